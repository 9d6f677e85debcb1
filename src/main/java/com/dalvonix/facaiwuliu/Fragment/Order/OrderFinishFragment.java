/*
 * Shows a paged, vertical list of orders and reloads it on demand. onInitData fixes whether
 * fetches go to OrderMapper.myPublish (stored user type "1") or DriverMapper.getRobList (any other
 * type), both with "5". Fetches append to the list shared with OrderAdapter. Reloads from
 * pull-to-refresh, showing the fragment again or an EventBus keyword first reset page to 1 and
 * clear the list. Each network callback refreshes the adapter and ends the SmartRefreshLayout
 * loading state.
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
import com.dalvonix.facaiwuliu.Adapter.OrderAdapter;
import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.dalvonix.facaiwuliu.Bean.OrderBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.DriverMapper;
import com.dalvonix.facaiwuliu.Request.OrderMapper;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFinishFragment extends BaseFragment {
    /**
     * 1 when App reports user type "1", otherwise 2. Load-more and onBB branch on it, and it is
     * passed to the adapter.
     */
    private int userType;
    /**
     * Next page to request. It is reset to 1 on reload and goes up after every successful
     * response, even an empty one.
     */
    private int page = 1;
    /**
     * Same instance the adapter renders. Click handlers read order numbers from it by position.
     */
    private List<OrderBean.Data> list = new ArrayList<>();
    private OrderAdapter orderAdapter;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Taken from OrderActivity.instance at construction, so that instance must exist first. onBB
     * replaces it.
     */
    private String like = OrderActivity.instance.searchStr;
    /**
     * Starts true, so keyword events do not reload until the fragment has been shown once.
     */
    private boolean isHidden = true;//判断界面是否隐藏

    @Override
    protected void onInitView(Bundle bundle) {

    }

    @Override
    protected void onInitData() {
        if (App.getUserType(mContext).equals("1")) {
            userType = 1;
        } else {
            userType = 2;
        }
        // createAdapter runs before the listener, because the listener callbacks and the loaders
        // use orderAdapter.
        createAdapter();
        smart.setEnableRefresh(true);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (userType == 1) {
                    getData(like);
                } else {
                    getRobList(like);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                // Refresh re-reads App's user type instead of using userType, while load-more uses
                // the field.
                if (App.getUserType(mContext).equals("1")) {
                    getData(like);
                } else {
                    getRobList(like);
                }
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
        // On show it resets to page 1 and reloads with the current keyword.
        if (!hidden) {
            isHidden = false;
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            if (App.getUserType(mContext).equals("1")) {
                getData(like);
            } else {
                getRobList(like);
            }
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
            if (userType == 1) {
                getData(this.like);
            } else {
                getRobList(this.like);
            }
        }
    }


    private void createAdapter() {
        // The adapter shares list, so list changes show up after notifyDataSetChanged. The 2 and
        // userType are passed through unchanged.
        orderAdapter = new OrderAdapter(list, 2, userType, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both click kinds open OrderDetailActivity with the same type extra and the row's
                // order number as "id".
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("type", "发布");
                intent.putExtra("id", list.get(position).getOrder_no());
                startActivity(intent);
            }

            @Override
            public void onBtnClick(int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("type", "发布");
                intent.putExtra("id", list.get(position).getOrder_no());
                startActivity(intent);
            }
        });

    }

    private void getData(String keyword) {
        OrderMapper.myPublish("5", page, keyword, new OkGoStringCallBack<OrderBean>(mContext, OrderBean.class, true) {
            @Override
            protected void onSuccess2Bean(OrderBean bean) {
                // Example: the response for page 1 moves page to 2, so the next load-more asks for
                // page 2.
                page++;
                if (bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                }
                orderAdapter.notifyDataSetChanged();
                smart.finishLoadMore();
                smart.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                // Page is not advanced on error, so the next load-more asks for the same page
                // again.
                super.onError(response);
                smart.finishLoadMore();
                smart.finishRefresh();
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getRobList(String keyword) {
        // getRobList takes the keyword before page, while myPublish takes page before the keyword.
        DriverMapper.getRobList("5", keyword, page, new OkGoStringCallBack<OrderBean>(mContext, OrderBean.class, true) {
            @Override
            protected void onSuccess2Bean(OrderBean bean) {
                page++;
                if (bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                }
                orderAdapter.notifyDataSetChanged();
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
