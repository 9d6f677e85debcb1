/*
 * Shows a paged list of records from SettingMapper.getMylimitAll with first argument "0", and the
 * user loads more by pulling up. The list field is shared with the adapter, so each accepted reply
 * is appended to it and the adapter is then notified. A String posted on the EventBus replaces the
 * time filter, resets to page 1, empties the list and fetches again. createAdapter, run in
 * onInitData, must come before any onBB, because onBB uses limitAdapter.
 */
package com.dalvonix.facaiwuliu.Fragment.Limit;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvonix.facaiwuliu.Activity.LsDetailActivity;
import com.dalvonix.facaiwuliu.Adapter.LimitAllAdapter;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.dalvonix.facaiwuliu.Bean.MyLimitAllBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LimitAllFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private LimitAllAdapter limitAdapter;

    /**
     * Same instance the adapter reads; it is only cleared and appended to, never replaced, so the
     * adapter keeps seeing current data.
     */
    private List<MyLimitAllBean.Data.arr> list = new ArrayList<>();
    /**
     * Current time filter; it is sent with every fetch, and replies for any other filter are
     * dropped.
     */
    private String timeStr = "";
    /**
     * Next page to request; starts at 1 and rises by one for each accepted reply.
     */
    private int page = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_limit;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Only pull-up loading is on; a new time filter, not a pull-down, restarts the list.
        smart.setEnableRefresh(false);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(timeStr);
            }
        });
    }

    @Override
    protected void onInitData() {
        createAdapter();
        getData(timeStr);
    }

    @Override
    protected boolean isNeedInitEventBus() {
        return true;
    }

    /**
     * Subscribed by type, so any String posted on the bus lands here on the main thread. Example:
     * with page at 4 after three loaded pages, a new filter sets page to 1, empties the list and
     * requests page 1 for that filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBB(String time) {
        timeStr = time;
        page = 1;
        list.clear();
        // The adapter is notified before the fetch so old rows disappear at once instead of when
        // the reply arrives.
        limitAdapter.notifyDataSetChanged();
        getData(timeStr);
    }

    private void createAdapter() {
        limitAdapter = new LimitAllAdapter(list, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(limitAdapter);

        limitAdapter.setOnItemClickListener(new LimitAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, LsDetailActivity.class);
                // position indexes the shared list, so it matches the row the adapter shows.
                intent.putExtra("id", list.get(position).getAid());
                startActivity(intent);
            }
        });
    }

    private void getData(String timeType) {

        SettingMapper.getMylimitAll("0", timeType, page, new OkGoStringCallBack<MyLimitAllBean>
                (mContext, MyLimitAllBean.class, true) {

            @Override
            protected void onSuccess2Bean(MyLimitAllBean bean) {
                // A reply to a filter that has since been replaced is dropped.
                if (!timeType.equals(timeStr)) return;
                // Page advances even on an empty reply. For example, if page 2 returns nothing,
                // page becomes 3 and the next pull-up asks for page 3.
                page++;
                if (bean.getData().getArr().size() > 0) {
                    list.addAll(bean.getData().getArr());
                }
                limitAdapter.notifyDataSetChanged();
                // A stale reply returns before this line; the newer request's own reply ends the
                // spinner.
                smart.finishLoadMore();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors leave page unchanged, so the next pull-up asks for the same page again.
                smart.finishLoadMore();
            }
        });
    }
}
