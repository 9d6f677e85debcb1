/*
 * Shows a paged, pull-to-refresh list of either free drivers or cargo listings, filtered by a
 * departure city and a destination city; the "type" intent extra picks the list once. initData
 * chooses the mode, wires the matching adapter and refresh listener, starts the first fetch with
 * search type "3" and an empty word, and asks the handler to parse province.json on a worker
 * thread. Once the handler marks that parse as done, the start and end rows open a province–city
 * picker. Each pick sets startStr or endStr and restarts the search from page 1. Every fetch reads
 * the shared page counter, advances it on success and appends to the active mode's list. startStr,
 * endStr and searchType are shared by the picker, refresh and load-more paths.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalvonix.facaiwuliu.Adapter.SearchDriverAdapter;
import com.dalvonix.facaiwuliu.Adapter.SearchUserAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.FreeDriverBean;
import com.dalvonix.facaiwuliu.Bean.JsonBean;
import com.dalvonix.facaiwuliu.Bean.UserListBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.DriverMapper;
import com.dalvonix.facaiwuliu.Request.UserMapper;
import com.dalvonix.facaiwuliu.Utils.GetJsonDataUtil;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Both modes use one RecyclerView and one SmartRefreshLayout; whichever of createAdapter or
 * createAdapter1 runs installs its own adapter and refresh listener on them.
 */
public class DriverListActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private SearchDriverAdapter searchDriverAdapter;
    /**
     * Rows of the driver mode, filled in place by getDriverList and cleared before each new
     * search; only used when wType is "1".
     */
    private List<FreeDriverBean.Data> list_driver = new ArrayList<>();

    private SearchUserAdapter searchUserAdapter;
    /**
     * Rows of the cargo mode, filled in place by getUserList and cleared before each new search;
     * used for any wType other than "1".
     */
    private List<UserListBean.Data> list_user = new ArrayList<>();
    private OptionsPickerView pvOptions1;
    /**
     * Read once from the "type" extra. "1" selects the driver mode; any other value, null
     * included, selects the cargo mode. showPickerView1 checks it again to decide which list to
     * fetch.
     */
    private String wType;

    @Override
    public int bindLayout() {
        return R.layout.activity_driver_list;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        if (getIntent() != null) {
            wType = getIntent().getStringExtra("type");
        }
        // Role "1" goes with the driver list and role "2" with the cargo list on every fetch in
        // this class.
        if ("1".equals(wType)) {
            titleToolBar.setText("空闲司机");
            rightIcon.setImageResource(R.mipmap.right_search);
            rightIcon.setVisibility(View.VISIBLE);
            createAdapter();
            list_driver.clear();
            getDriverList("3", "", "1");
        } else {
            titleToolBar.setText("全部货源");
            rightIcon.setVisibility(View.GONE);
            createAdapter1();
            list_user.clear();
            getUserList("3", "", "2");
        }
        // Starts the background parse of the region data; until it finishes, isLoaded stays false
        // and the start/end rows only show a toast.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

    }

    private void createAdapter() {
        searchDriverAdapter = new SearchDriverAdapter(list_driver, mContext);
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(OrientationHelper.VERTICAL);
        recycle.setLayoutManager(ms);
        recycle.setAdapter(searchDriverAdapter);
        searchDriverAdapter.setOnItemClickListener(new SearchDriverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, DriverDetailActivity.class);
                // position indexes list_driver directly, so the list must hold exactly the rows
                // the adapter shows; the driver's aid is passed as "id".
                intent.putExtra("id", list_driver.get(position).getAid());
                startActivity(intent);
            }

            @Override
            public void onBtnClick(int positon) {

                // The item's button opens UserFreightActivity with the booking type for the same
                // driver aid.
                Intent intent = new Intent(mContext, UserFreightActivity.class);
                intent.putExtra("type", "预约");
                intent.putExtra("id", list_driver.get(positon).getAid());
                startActivity(intent);
            }
        });
        // Both gestures are enabled; this listener replaces any earlier one on the shared layout.
        smart.setEnableRefresh(true);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Continues from the page counter, which only a successful fetch advances, and
                // keeps the current searchType; type 4 joins both cities with a comma as refresh does.
                getDriverList(searchType, "4".equals(searchType) ? startStr + "," + endStr : startStr + endStr, "1");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Refresh restarts at page 1 and empties the list before the request, so the first
                // successful response replaces the old rows.
                page = 1;
                list_driver.clear();
                String searchword;
                // The search type is rebuilt from the two cities. startStr "X" with endStr ""
                // gives type "1" and word "X". Both empty gives type "3" and "". "X" and "Y" give
                // type "4" and "X,Y".
                if ("".equals(startStr) && !"".equals(endStr)) {
                    searchType = "2";
                    searchword = endStr;
                } else if (!"".equals(startStr) && "".equals(endStr)) {
                    searchType = "1";
                    searchword = startStr;
                } else if ("".equals(startStr) && "".equals(endStr)) {
                    searchType = "3";
                    searchword = "";
                } else {
                    searchType = "4";
                    searchword = startStr + "," + endStr;
                }
                getDriverList(searchType, searchword, "1");

            }
        });
    }
    /**
     * Cargo-mode counterpart of createAdapter, with the same refresh and search-type rules. It
     * fetches through getUserList with role "2", and its items have only a tap action that opens
     * UserDetailActivity.
     */
    private void createAdapter1() {
        searchUserAdapter = new SearchUserAdapter(list_user, mContext);
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(OrientationHelper.VERTICAL);
        recycle.setLayoutManager(ms);
        recycle.setAdapter(searchUserAdapter);
        searchUserAdapter.setOnItemClickListener(new SearchUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, UserDetailActivity.class);
                intent.putExtra("id", list_user.get(position).getAid());
                startActivity(intent);
            }
        });
        smart.setEnableRefresh(true);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Continues from the current page with the current searchType; type "4" joins both
                // cities with a comma, as refresh does.
                getUserList(searchType, "4".equals(searchType) ? startStr + "," + endStr : startStr + endStr, "2");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Same reset as the driver refresh: page 1 and an empty list before the request.
                page = 1;
                list_user.clear();
                String searchword;
                if ("".equals(startStr) && !"".equals(endStr)) {
                    searchType = "2";
                    searchword = endStr;
                } else if (!"".equals(startStr) && "".equals(endStr)) {
                    searchType = "1";
                    searchword = startStr;
                } else if ("".equals(startStr) && "".equals(endStr)) {
                    searchType = "3";
                    searchword = "";
                } else {
                    searchType = "4";
                    searchword = startStr + "," + endStr;
                }
                getUserList(searchType, searchword, "2");

            }
        });
    }

    /**
     * The start and end rows wait for isLoaded because the picker reads option lists filled by the
     * worker thread. The search icon opens SearchActivity; the icon is visible only in driver
     * mode.
     */
    @OnClick({R.id.backs_toolBar, R.id.right_icon, R.id.ll_start, R.id.ll_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.ll_start:
                if (isLoaded) {
                    showPickerView1("出发地");
                } else {
                    ToastUtils.showShortToast(mContext, "数据加载中，请稍后再试");
                }
                break;
            case R.id.ll_end:
                if (isLoaded) {
                    showPickerView1("目的地");
                } else {
                    ToastUtils.showShortToast(mContext, "数据加载中，请稍后再试");
                }
                break;
            case R.id.right_icon:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh two-level province/city picker on each call. title1 both labels the picker
     * and decides whether the pick sets the departure or the destination.
     */
    private void showPickerView1(String title1) {
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx1 = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                // The city at (options1, options2) becomes the search value; it falls back to ""
                // when the province has no cities.
                String tx2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";

                String tx3 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";
                String searchword = "";
                // For the departure, the type becomes "1" when no destination is set yet and "4"
                // otherwise; the destination branch mirrors this with "2" and "4".
                if ("出发地".equals(title1)) {
                    startStr = tx2;
                    if ("".equals(endStr)) {
                        searchType = "1";
                    } else {
                        searchType = "4";
                    }
                    tvStart.setText(tx2);
                    // Recolours the start row to show that a departure is set; the destination
                    // branch does the same for the end row.
                    tvStart.setTextColor(getResources().getColor(R.color.textBlue));
                    ivLeft.setImageResource(R.mipmap.search_bottom_true);
                    view1.setBackgroundResource(R.color.textBlue);
                } else {
                    endStr = tx2;
                    if ("".equals(startStr)) {
                        searchType = "2";

                    } else {
                        searchType = "4";

                    }
                    tvEnd.setText(tx2);
                    tvEnd.setTextColor(getResources().getColor(R.color.textBlue));

                    ivRight.setImageResource(R.mipmap.search_bottom_true);
                    view2.setBackgroundResource(R.color.textBlue);
                }

                // A new pick restarts from page 1 and clears both lists. Only the active adapter
                // is notified, so its old rows disappear before the response arrives.
                page = 1;
                list_driver.clear();
                list_user.clear();
                // startStr "X" and endStr "Y" give "X,Y"; with one side empty, the concatenation
                // is just the other city.
                if (!TextUtils.isEmpty(startStr) && !TextUtils.isEmpty(endStr)) {
                    searchword = startStr + "," + endStr;
                } else {
                    searchword = startStr + endStr;
                }
                if ("1".equals(wType)){
                    searchDriverAdapter.notifyDataSetChanged();
                    getDriverList(searchType, searchword, "1");
                }else {
                    searchUserAdapter.notifyDataSetChanged();
                    getUserList(searchType, searchword, "2");
                }

            }
        })
                .setTitleText(title1)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Only provinces and cities are handed to the picker; the area lists in options3Items are
        // not passed.
        pvOptions1.setPicker(options1Items, options2Items);//二级选择器
        pvOptions1.show();
    }

    /**
     * Each instance parses its own lists, so this turns true only once this instance's parse is done.
     */
    private boolean isLoaded = false;
    /**
     * Message codes for mHandler: request the parse, parse finished, parse failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Worker thread for the region parse; holding it lets MSG_LOAD_DATA start at most one parse
     * per activity instance.
     */
    private Thread thread;

    /**
     * Created while the activity is constructed, so it uses the main thread's looper. isLoaded is
     * therefore set on the same thread as the click handlers that read it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // Nothing is done on failure here. initJsonData still goes on to send
                    // MSG_LOAD_SUCCESS with whatever parseData returned, so isLoaded becomes true
                    // even then.
                    break;
            }
        }
    };

    /**
     * Parallel picker data: options1Items[i] is province i, options2Items[i] holds its city names,
     * and options3Items[i][c] holds the areas of city c. The picker callback relies on these
     * indices lining up.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Runs on the worker thread. options1Items is replaced, but options2Items and options3Items
     * are appended to, so a second run on one instance would misalign the levels; the thread guard
     * in the handler keeps it to one run.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                // Area lists are added in city order, so options3Items[i][c] matches the city name
                // at options2Items[i][c].
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Posted to the main-thread handler, which sets isLoaded only after all three lists are
        // built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Reads a JSON array of province objects and maps each one with Gson. On any exception it
     * posts MSG_LOAD_FAILED and returns the entries parsed so far, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {

                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    //搜索方式：1 仅出发地，2 仅目的地，3 全部，4 出发地和目的地
    private String searchType = "3";
    /**
     * Next page to request, shared by both modes. It starts at 1, goes back to 1 on refresh or a
     * new pick, and advances only on a successful response.
     */
    private int page = 1;
    /**
     * Departure and destination city names, "" when unset; the equals checks in refresh and the
     * picker compare against "" and assume these are never null.
     */
    private String startStr = "";
    private String endStr = "";
    /**
     * 按出发地/目的地分页获取空闲司机
     *
     * @param type       搜索方式
     * @param searchword 搜索地址
     * @param role       角色
     */
    private void getDriverList(String type, String searchword, String role) {
        // page is read when the request is made. On success it is incremented and the rows are
        // appended, so callers that start a new search must clear the list and reset page first.
        UserMapper.getDriverList(type, searchword, role, page, new OkGoStringCallBack<FreeDriverBean>(mContext, FreeDriverBean.class, true) {
            @Override
            protected void onSuccess2Bean(FreeDriverBean bean) {
                page++;
                List<FreeDriverBean.Data> data = bean.getData();
                if (data.size() > 0) {

                    list_driver.addAll(data);
                }
                // Both finish calls are made whichever gesture started the request; ending the one
                // that is not running has no visible effect.
                searchDriverAdapter.notifyDataSetChanged();
                smart.finishRefresh();
                smart.finishLoadMore();
            }

            @Override
            public void onError(Response<String> response) {
                // A failure ends the refresh or load-more spinner without touching page, so
                // retrying load-more asks for the same page again.
                super.onError(response);
                smart.finishRefresh();
                smart.finishLoadMore();
            }
        });
    }

    /**
     * 按出发地/目的地分页获取货源
     *
     * @param type       搜索方式
     * @param searchword 搜索地址
     * @param role       角色
     */
    private void getUserList(String type, String searchword, String role) {
        // Cargo counterpart of getDriverList with the same paging rules, appending to list_user
        // and notifying searchUserAdapter.
        DriverMapper.getUserList(type, searchword, role, page, new OkGoStringCallBack<UserListBean>(mContext, UserListBean.class, true) {
            @Override
            protected void onSuccess2Bean(UserListBean bean) {
                page++;
                List<UserListBean.Data> data = bean.getData();
                if (data.size() > 0) {

                    list_user.addAll(data);
                }
                searchUserAdapter.notifyDataSetChanged();
                smart.finishRefresh();
                smart.finishLoadMore();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                smart.finishRefresh();
                smart.finishLoadMore();
            }
        });
    }

}
