/*
 * Shows a paged, vertical list of YuyueBean rows fetched from OrderMapper.myYuyue with "6" and the
 * current keyword. No user-type branch is used. The list is shared with an OrderTwoAdapter.
 * Load-more appends the next page. Pull-to-refresh, showing the fragment again and an EventBus
 * keyword event each reset page to 1, clear the list and fetch again.
 */
package com.dalvonix.facaiwuliu.Fragment.Order;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvonix.facaiwuliu.Activity.OrderActivity;
import com.dalvonix.facaiwuliu.Activity.OrderDetailActivity;
import com.dalvonix.facaiwuliu.Adapter.OrderTwoAdapter;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.dalvonix.facaiwuliu.Bean.YuyueBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.OrderMapper;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCancelTwoFragment extends BaseFragment {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private OrderTwoAdapter orderAdapter;
    /**
     * Read at construction, so OrderActivity.instance must be set by then. Each onBB event
     * replaces it.
     */
    private String like = OrderActivity.instance.searchStr;


    /**
     * Starts at 1 and goes up after each successful response, including an empty one. Errors leave
     * it unchanged, so the next load-more retries that page.
     */
    private int page = 1;

    /**
     * Shared with orderAdapter and indexed by position in the click callbacks.
     */
    private List<YuyueBean.Data> list = new ArrayList<>();

    /**
     * While true, onBB stores the keyword but does not reload. It becomes false only in
     * onHiddenChanged(false).
     */
    private boolean isHidden = true;//判断界面是否隐藏

    @Override
    protected void onInitView(Bundle bundle) {

    }

    @Override
    protected void onInitData() {
        // The adapter must exist before any listener or fetch calls notifyDataSetChanged on it.
        createAdapter();
        smart.setEnableLoadMore(true);
        smart.setEnableRefresh(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(like);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset and the list cleared before the fetch, so page 1 replaces the
                // old rows instead of being appended after them.
                page = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                getData(like);
            }
        });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    protected boolean isNeedInitEventBus() {
        return true;
    }

    //界面重新显示时从第一页重新加载
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isHidden = false;
            // Reloads from page 1 each time the fragment becomes visible.
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            getData(like);
        } else {
            isHidden = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBB(String like) {
        this.like = like;
        if (!isHidden) {
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            getData(this.like);
        }
    }


    private void createAdapter() {
        // 1 and 2 are passed to OrderTwoAdapter unchanged.
        orderAdapter = new OrderTwoAdapter(list, 1, 2, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OrderTwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("type", "预约");
                intent.putExtra("id", list.get(position).getOrder_no());
                startActivity(intent);
            }

            @Override
            public void onBtnClick(int position) {
                // The button opens the detail screen only when the row's cargo_status equals this
                // exact string. Other statuses do nothing.
                if (list.get(position).getCargo_status().equals("已取消")) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("type", "预约");
                    intent.putExtra("id", list.get(position).getOrder_no());
                    startActivity(intent);
                }
            }

            @Override
            public void onSureClick(int position) {
            }
        });

    }

    private void getData(String keyword) {
        OrderMapper.myYuyue("6", keyword, page, new OkGoStringCallBack<YuyueBean>(mContext, YuyueBean.class, true) {
            @Override
            protected void onSuccess2Bean(YuyueBean bean) {
                // Example: after page 1 loads, page is 2, and the next load-more requests page 2.
                page++;
                if (bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                }
                orderAdapter.notifyDataSetChanged();
                // Both finish calls run, so the indicator stops whether the fetch started from
                // refresh or from load-more.
                smart.finishLoadMore();
                smart.finishRefresh();


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                orderAdapter.notifyDataSetChanged();
                smart.finishLoadMore();
                smart.finishRefresh();
            }
        });

    }
}
