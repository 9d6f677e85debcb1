/*
 * Shows a paged list of YuyueBean orders, fetched through OrderMapper.myYuyue with the first
 * argument "2", in a RecyclerView inside a SmartRefreshLayout. Every path shares page and list.
 * Pull-to-refresh, showing the fragment and a search term from EventBus each reset to page 1 and
 * reload. Load-more appends the next page. Tapping a row opens OrderDetailActivity with its order
 * number. The row's button cancels the order through OrderMapper.cancelYuyue, but only while its
 * cargo status is "确认中". A successful cancel removes just that row.
 */
package com.dalvonix.facaiwuliu.Fragment.Order;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvonix.facaiwuliu.Activity.OrderActivity;
import com.dalvonix.facaiwuliu.Activity.OrderDetailActivity;
import com.dalvonix.facaiwuliu.Adapter.OrderTwoAdapter;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.dalvonix.facaiwuliu.Bean.YuyueBean;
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

public class OrderNotarizeTwoFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private OrderTwoAdapter orderAdapter;
    /**
     * Read at construction, so OrderActivity.instance must already be set; onBB replaces it with
     * later search terms.
     */
    private String like = OrderActivity.instance.searchStr;
    /**
     * Next page to request, starting at 1; only a successful response advances it.
     */
    private int page = 1;
    private List<YuyueBean.Data> list = new ArrayList<>();
    /**
     * Starts true, so search terms that arrive before the first show are stored without a fetch.
     */
    private boolean isHidden = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isNeedInitEventBus() {
        return true;
    }

    @Override
    protected void onInitData() {
        // Nothing is fetched here; the first page comes from onHiddenChanged(false) or a pull
        // gesture.
        createAdapter();

        smart.setEnableLoadMore(true);
        smart.setEnableRefresh(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not reset, so this appends the page after the last successful one, e.g.
                // page 2 after one successful load.
                getData(like);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page together with clearing the list keeps them in step, so the reload
                // starts again from the first page.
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
        // Each time the fragment becomes visible it restarts from page 1 with the stored search
        // text.
        if(!hidden) {
            isHidden = false;
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            getData(like);
        }else{
            isHidden = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBB(String like){
        // The term is kept even while hidden, so the next onHiddenChanged(false) fetches with it.
        this.like = like;
        if(!isHidden){
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            getData(this.like);
        }
    }

    private void createAdapter() {
        orderAdapter = new OrderTwoAdapter(list, 1, 2, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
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
                // Rows with any other status ignore the button; getCargo_status() is compared with
                // equals, so it must not be null.
                if(list.get(position).getCargo_status().equals("确认中")) {
                    cancel(list.get(position).getOrder_no(), "1", position);
                }
            }

            @Override
            public void onSureClick(int position) {

            }
        });
    }

    private void getData(String like) {
        OrderMapper.myYuyue("2", like, page, new OkGoStringCallBack<YuyueBean>(mContext,YuyueBean.class,true) {
            @Override
            protected void onSuccess2Bean(YuyueBean bean) {
                // Advanced before the size check, so an empty page still moves page on: an empty
                // page 3 makes the next load-more ask for page 4.
                page++;
                if(bean.getData().size() > 0){
                    list.addAll(bean.getData());
                }
                orderAdapter.notifyDataSetChanged();
                // Both spinners are finished because the same callback serves refresh and
                // load-more and cannot tell which one started the request.
                smart.finishLoadMore();
                smart.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // page is not advanced on failure, so the next load-more asks for the same page
                // again.
                orderAdapter.notifyDataSetChanged();
                smart.finishLoadMore();
                smart.finishRefresh();
            }
        });
    }

    private void cancel(String order_no, String type, int position) {
        // The cancel type is always "1" here. On success, the tapped row is removed locally
        // without reloading (if a reload has not already replaced it).
        final YuyueBean.Data row = list.get(position);
        // There is no onError override, so a failed cancel leaves the row in the list.
        OrderMapper.cancelYuyue(order_no, type, new OkGoStringCallBack<BaseBean>(mContext,BaseBean.class,true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext,bean.getMsg());
                // row was captured before the request, so rows shifting in the meantime cannot
                // make this remove a different order.
                list.remove(row);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }
}
