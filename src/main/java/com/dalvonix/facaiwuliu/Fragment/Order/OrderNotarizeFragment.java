/*
 * Shows a paged list of OrderBean orders whose source depends on the user type read from App. Type
 * "1" loads through OrderMapper.myPublish and any other type through DriverMapper.getRobList, both
 * with the first argument "2". Both sources share page and list. Load-more appends the next page.
 * Showing the fragment, receiving a search term over EventBus, or resuming after a row's details
 * were opened each reset to page 1 and reload. A row's button cancels that order through
 * OrderMapper.cancelOrder, with a cancel type that matches the user type. A successful cancel
 * removes the row without reloading.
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
import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.dalvonix.facaiwuliu.Bean.OrderBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.DriverMapper;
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

public class OrderNotarizeFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private OrderAdapter orderAdapter;
    private int page = 1;
    private List<OrderBean.Data> list = new ArrayList<>();
    /**
     * Read when the fragment is constructed, so OrderActivity.instance must already exist; onBB
     * replaces it with later search terms.
     */
    private String like = OrderActivity.instance.searchStr;
    /**
     * 1 when App reports user type "1", otherwise 2; assigned in onInitData, so it reads 0 until
     * that has run.
     */
    private int userType;
    /**
     * Starts true, so search terms that arrive before the first show are stored without fetching.
     */
    private boolean isHidden = true;
    /**
     * Set when a row's details are opened; onResume reloads once and clears it, so a resume with
     * nothing opened fetches nothing.
     */
    private boolean isRefreah = false;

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
        // Nothing is fetched here; the first page arrives through onHiddenChanged(false).
        createAdapter();

        // getUserType's result is compared with equals, so it must not return null.
        if(App.getUserType(mContext).equals("1")){
            userType = 1;
        }else{
            userType = 2;
        }

        // Pull-to-refresh is switched off; the list is reset by showing the fragment, by a search
        // term or by resuming after details, while load-more stays on.
        smart.setEnableRefresh(false);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not reset, so this appends the page after the last successful one from
                // whichever source matches the user type.
                if(userType == 1){
                    getData(like);
                }else{
                    getRobList(like);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                if(userType == 1){
                    getData(like);
                }else{
                    getRobList(like);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            isHidden = false;
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            // Reads the type from App again rather than from userType; both choose the same source
            // while the stored type stays the same.
            if(App.getUserType(mContext).equals("1")) {
                getData(like);
            }else{
                getRobList(like);
            }
        }else{
            isHidden = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows a row tap reloads: tap, view details, go back gives one fresh
        // page 1, and later resumes do not.
        if(isRefreah){
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            if(userType == 1){
                getData(like);
            }else{
                getRobList(like);
            }
            // Cleared after the request starts, so the next resume does not reload again unless
            // another row is opened.
            isRefreah = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBB(String like){
        // The term is stored even while hidden, so a later onHiddenChanged(false) fetches with it.
        this.like = like;
        if(!isHidden){
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            if(userType == 1){
                getData(this.like);
            }else{
                getRobList(this.like);
            }
        }
    }

    private void createAdapter() {
        orderAdapter = new OrderAdapter(list,2,1, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("type", "发布");
                intent.putExtra("id",list.get(position).getOrder_no());
                startActivity(intent);
                // Set after startActivity so that onResume reloads once when the user comes back.
                isRefreah = true;
            }

            @Override
            public void onBtnClick(int position) {
                // The cancel type is "1" for user type 1 and "2" otherwise, the same split that
                // chooses the list source.
                if(userType == 1){
                    cancel(list.get(position).getOrder_no(),"1",position);
                }else{
                    cancel(list.get(position).getOrder_no(),"2",position);
                }
            }
        });
    }

    private void getData(String like) {
        OrderMapper.myPublish("2", page, like, new OkGoStringCallBack<OrderBean>(mContext,OrderBean.class,true) {
            @Override
            protected void onSuccess2Bean(OrderBean bean) {
                // Advanced before the size check, so an empty page still moves page on: an empty
                // page 3 makes the next load-more ask for page 4.
                page++;
                if(bean.getData().size() > 0){
                    list.addAll(bean.getData());
                }
                orderAdapter.notifyDataSetChanged();
                // Both spinners are finished because this callback serves every reload path and
                // cannot tell which one started it.
                smart.finishLoadMore();
                smart.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // page stays unchanged on failure, so the next load-more asks for the same page
                // again.
                smart.finishLoadMore();
                smart.finishRefresh();
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getRobList(String like) {
        DriverMapper.getRobList("2", like, page, new OkGoStringCallBack<OrderBean>(mContext,OrderBean.class,true) {
            @Override
            protected void onSuccess2Bean(OrderBean bean) {
                // Uses the same paging rule as getData: every successful response moves page on by
                // one, even when it has no rows.
                page++;
                if(bean.getData().size() > 0){
                    list.addAll(bean.getData());
                }
                orderAdapter.notifyDataSetChanged();
                smart.finishLoadMore();
                smart.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure page is not advanced, so a retry asks for the same page.
                orderAdapter.notifyDataSetChanged();
                smart.finishLoadMore();
                smart.finishRefresh();
            }
        });
    }

    /**
     * On success, the row tapped is removed locally instead of reloading the page (unless a reload
     * has already replaced it).
     */
    private void cancel(String orderNo, String type, int position) {
        // The element is captured instead of the index, so rows removed before this one while the
        // request runs cannot make the callback remove a different order.
        final OrderBean.Data row = list.get(position);
        // Without an onError override, a failed cancel leaves the row in the list.
        OrderMapper.cancelOrder(orderNo, type, new OkGoStringCallBack<BaseBean>(mContext,BaseBean.class,true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext,bean.getMsg());
                list.remove(row);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }
}
