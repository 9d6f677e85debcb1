/*
 * Shows every city from the local database, sorted by LetterComparator, and returns the one the
 * user taps. mAllCities keeps the full list. mCityModel holds what is shown: the search box
 * refills it in place, and the side bar and item clicks read from it. The side bar scrolls to the
 * first shown city whose index matches the touched letter. Tapping a city puts its name in the
 * "choose" extra, sets result code 202 and finishes.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Adapter.CityAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.City;
import com.dalvonix.facaiwuliu.Db.DBManager;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Utils.LetterComparator;
import com.dalvonix.facaiwuliu.Utils.Trans2PinYinUtil;
import com.dalvonix.facaiwuliu.View.SearchEditText;
import com.dalvonix.facaiwuliu.View.WaveSideBarView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCityActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.city_search)
    SearchEditText citySearch;
    @BindView(R.id.search_toolBar)
    RelativeLayout searchToolBar;
    @BindView(R.id.side_bar)
    WaveSideBarView sideBar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    //城市名称
    private List<City> mCityModel = new ArrayList<>();
    /**
     * Full list from DBManager, kept in database order and never filtered; each search starts
     * again from it.
     */
    private List<City> mAllCities = new ArrayList<>();
    private DBManager dbManager;
    private CityAdapter cityAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        if (getIntent() != null) {
            String location = getIntent().getStringExtra("location");
            tvLocation.setText("当前城市：" + location);
        }

        dbManager = new DBManager(this);
        // Loaded once here; searches later filter this list and do not query the database again.
        mAllCities = dbManager.getAllCities();
        //从数据库获取数据
        mCityModel.addAll(getContacts(mAllCities));
        createAdapter();
        //触摸监听
        sideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                //查找第一个符合的item
                for (int i = 0; i < mCityModel.size(); i++) {
                    // mCityModel is sorted by initial, so the first match starts that letter's
                    // group; if no city matches, the list does not move.
                    if (mCityModel.get(i).getIndex().equals(letter)) {
                        // The cast holds because createAdapter set a LinearLayoutManager, and
                        // offset 0 puts the matched item at the top.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recycle.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });

        //搜索监听
        citySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty query matches every city, so clearing the box restores all cities. The
                // matches are sorted by initial as at the start, for the groups and the index bar.
                mCityModel.clear();
                for (City city : mAllCities) {
                    // A city matches when its converted name or its plain name contains the query
                    // as typed, so the check is case-sensitive.
                    if (Trans2PinYinUtil.trans2PinYin(city.getName()).contains(s.toString()) ||
                            city.getName().contains(s.toString())) {
                        mCityModel.add(city);
                    }
                }
                Collections.sort(mCityModel, new LetterComparator());
                cityAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    //加载适配器
    private void createAdapter() {
        cityAdapter = new CityAdapter(mCityModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The Intent only carries the result back; AddAddressActivity is not started by
                // it.
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("choose", mCityModel.get(position).getName());
                // position indexes the current filtered list, so the name returned is the city
                // that was shown; the caller must look for result code 202.
                setResult(202, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.backs_toolBar, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            // The right text has no action.
            case R.id.right_text:
                break;
            default:
                break;
        }
    }

    //首字母排序
    public List<City> getContacts(List<City> cities) {
        // The sort runs on a new list, so the list passed in keeps its order: mAllCities stays
        // unsorted while mCityModel gets the sorted copy.
        List<City> contactList = new ArrayList<>();
        contactList.addAll(cities);
        Collections.sort(contactList, new LetterComparator());
        return contactList;
    }
}
