/*
 * Shows a paged list of YuyueBean orders in a RecyclerView inside a SmartRefreshLayout, fetched
 * through OrderMapper.myYuyue with the first argument "5". Every path shares the fields page and
 * list. Pull-to-refresh, showing the fragment again and a search term arriving over EventBus each
 * reset page to 1, clear list and fetch again. Load-more asks for the page after the last
 * successful one and appends its rows. Tapping a row opens OrderDetailActivity for its order
 * number. The row's button does the same, but only when the row's cargo status is "已完成".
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

public class OrderFinishTwoFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private OrderTwoAdapter orderAdapter;
    /**
     * Read when the fragment object is constructed, so OrderActivity.instance must already be set
     * by then; later search terms replace it through onBB.
     */
    private String like = OrderActivity.instance.searchStr;
    /**
     * Next page to request, starting at 1; only a successful response moves it forward.
     */
    private int page = 1;
    /**
     * Only changed in place by clear, addAll and nothing else, and each change is followed by
     * notifyDataSetChanged so the adapter's rows match it.
     */
    private List<YuyueBean.Data> list = new ArrayList<>();
    /**
     * Starts true, so a search term that arrives before the fragment is first shown is only
     * stored, not fetched.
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
        // Nothing is fetched here; the first page arrives through onHiddenChanged(false) or a pull
        // gesture.
        createAdapter();

        smart.setEnableLoadMore(true);
        smart.setEnableRefresh(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not reset, so this requests the page after the last successful one:
                // after two successful loads page is 3 and page 3 is appended.
                getData(like);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before clearing and notifying keeps the counter and the emptied
                // list in step, so the reload starts again from the first page.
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
        // Each time the fragment becomes visible it starts again from page 1 with the stored
        // search text.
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
        // The term is kept even while hidden, so a later onHiddenChanged(false) fetches with it.
        this.like = like;
        if(!isHidden){
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            getData(this.like);
        }
    }

    private void createAdapter() {
        orderAdapter = new OrderTwoAdapter(list,1,2, mContext);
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
                // Other statuses make the button do nothing; getCargo_status() is compared with
                // equals, so it must not be null.
                if(list.get(position).getCargo_status().equals("已完成")) {
                    Intent intent1 = new Intent(mContext, OrderDetailActivity.class);
                    intent1.putExtra("type", "预约");
                    intent1.putExtra("id", list.get(position).getOrder_no());
                    startActivity(intent1);
                }
            }

            @Override
            public void onSureClick(int position) {

            }
        });
    }

    private void getData(String like) {
        OrderMapper.myYuyue("5", like, page, new OkGoStringCallBack<YuyueBean>(mContext,YuyueBean.class,true) {
            @Override
            protected void onSuccess2Bean(YuyueBean bean) {
                // Advanced before the size check, so an empty response still moves page on: if
                // page 4 returns no rows, the next load-more asks for page 5.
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
                // page is left as it was on failure, so the next load-more asks for the same page
                // again.
                orderAdapter.notifyDataSetChanged();
                smart.finishLoadMore();
                smart.finishRefresh();
            }
        });
    }
}
