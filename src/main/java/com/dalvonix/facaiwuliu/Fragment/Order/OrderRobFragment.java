/*
 * Loads pages of the shipper's open cargo into a pull-to-refresh list and lets each row open its
 * detail or cancel it. Four triggers reload from page one, clearing the list first: a pull to
 * refresh, the tab becoming visible, a return from the detail screen, and a search term posted on
 * the EventBus while the tab is shown. Load-more keeps the page counter, which getData raises
 * after each successful reply, and every request reuses the term held in like.
 */
package com.dalvonix.facaiwuliu.Fragment.Order;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvonix.facaiwuliu.Activity.OrderActivity;
import com.dalvonix.facaiwuliu.Activity.OrderDetailActivity;
import com.dalvonix.facaiwuliu.Adapter.OrderAdapter;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.dalvonix.facaiwuliu.Bean.OrderBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.OrderMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The shipper's published cargo still open for bids (抢单中, list type "1"). Only the shipper's
 * "我的发布" side shows this tab; its button cancels the cargo.
 */
public class OrderRobFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private OrderAdapter orderAdapter;
    /**
     * The next page to request. Each reload resets it to 1, and every successful reply raises it
     * by one, even an empty reply, so after a successful refresh the first load-more asks for page
     * 2.
     */
    private int page = 1;
    private List<OrderBean.Data> list = new ArrayList<>();
    /**
     * Read once when the fragment object is created, so OrderActivity.instance must already be
     * set; later terms arrive only through onBB.
     */
    private String like = OrderActivity.instance.searchStr;
    /**
     * Starts true, so a search event that arrives before onHiddenChanged reports the tab shown
     * only stores the term without loading.
     */
    private boolean isHidden = true;
    /**
     * Set when a row opens the detail screen, so that onResume reloads the list once on return.
     */
    private boolean isRefreah = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    protected boolean isNeedInitEventBus() {
        return true;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
        createAdapter();
        smart.setEnableRefresh(true);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps page and list as they are, so the reply is appended to the rows already
                // shown.
                getData(like);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts over by resetting the counter, dropping the old rows and notifying the
                // adapter before the request, so the first page is not appended after stale rows.
                page = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                getData(like);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab always reloads from page 1; hiding it only sets isHidden, so later
        // search events just store the term.
        if (!hidden) {
            isHidden = false;
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            getData(like);
        } else {
            isHidden = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a row has opened the detail screen, and clears the flag so that other
        // resumes leave the list alone.
        if (isRefreah) {
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            getData(like);
            isRefreah = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBB(String search) {
        // Stored even while hidden, so the reload when the tab is next shown already uses the new
        // term.
        like = search;
        if (!isHidden) {
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            getData(like);
        }
    }

    private void createAdapter() {
        orderAdapter = new OrderAdapter(list, 2, 1, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("type", "发布");
                intent.putExtra("id", list.get(position).getOrder_no());
                startActivity(intent);
                // Set after startActivity so that onResume, which runs when the user comes back,
                // reloads the list.
                isRefreah = true;
            }

            @Override
            public void onBtnClick(int position) {
                cancel(list.get(position).getOrder_no(), position);
            }
        });
    }

    private void getData(String like) {
        OrderMapper.myPublish("1", page, like, new OkGoStringCallBack<OrderBean>(mContext, OrderBean.class, true) {
            @Override
            protected void onSuccess2Bean(OrderBean bean) {
                // Raised before the size check, so an empty page still moves the counter on.
                page++;
                if (bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                }
                orderAdapter.notifyDataSetChanged();
                // One callback serves both gestures, so success and error each stop both the
                // load-more and the refresh animation.
                smart.finishLoadMore();
                smart.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                // page is not raised on failure, so the next load-more retries the same page.
                super.onError(response);
                orderAdapter.notifyDataSetChanged();
                smart.finishLoadMore();
                smart.finishRefresh();
            }
        });
    }

    /**
     * The publisher cancels ("1"); on success the row leaves this list.
     */
    private void cancel(String orderNo, final int position) {
        // Captures the row object because the reply comes later: remove(row) uses the object
        // overload, so it still hits the right row if earlier rows have moved, and removes nothing
        // if a reload has since cleared the list.
        final OrderBean.Data row = list.get(position);
        // Only success is overridden, so on failure the row stays and the callback's own error
        // handling applies.
        OrderMapper.cancelOrder(orderNo, "1", new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext, bean.getMsg());
                list.remove(row);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }
}
