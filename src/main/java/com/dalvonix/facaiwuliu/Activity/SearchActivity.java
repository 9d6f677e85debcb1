/*
 * Shows the user's search history from the server in a vertical list and lets the user clear it.
 * initData hands the shared list to the adapter and then requests the history. The fetch callback
 * and the delete callback both change that same list in place and then call showList. showList
 * refreshes the adapter and swaps the empty label with the clear button. The list object is never
 * replaced, only cleared and refilled, because the adapter keeps its own reference to it.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Adapter.SearchHisAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.SearchHisBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.MainMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

//搜索记录
public class SearchActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private SearchHisAdapter searchHisAdapter;
    /**
     * Shared with searchHisAdapter, which was given this same instance, so it must only be changed
     * in place (clear, addAll); assigning a new list would leave the adapter showing the old one.
     */
    private List<SearchHisBean.Data> list = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText(R.string.search_title);
        // The adapter and layout manager are attached before the request starts, so showList
        // always has an adapter to notify when the callback arrives.
        searchHisAdapter = new SearchHisAdapter(list, mContext);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(searchHisAdapter);
        getSearchHis();
    }

    /**
     * One handler for both bound views, chosen by view id: the back bar closes the screen, and the
     * clear text asks the server to delete the history.
     */
    @OnClick({R.id.backs_toolBar, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.tv_clear:
                deleteSearchHis();
                break;
        }
    }

    private void getSearchHis() {
        MainMapper.getSearchHis(new OkGoStringCallBack<SearchHisBean>(mContext, SearchHisBean.class, true) {
            @Override
            protected void onSuccess2Bean(SearchHisBean bean) {
                // The server's data fully replaces the local contents rather than being appended,
                // so a repeat fetch never duplicates rows.
                list.clear();
                list.addAll(bean.getData());
                showList();
            }
        });
    }

    private void deleteSearchHis() {
        // The local list is emptied only inside the success callback, so the rows stay on screen
        // until the server confirms the deletion; its message is shown as a toast.
        MainMapper.deleteSearchHis(new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext, bean.getMsg());
                list.clear();
                showList();
            }
        });
    }

    /**
     * The empty label and the clear button are kept mutually exclusive: with 0 items the label
     * shows and clear is hidden, and with 1 or more items it is the other way round.
     */
    private void showList() {
        searchHisAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        tvClear.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
