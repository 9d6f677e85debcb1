/*
 * Shows a paged, pull-to-refresh list of reservation orders loaded from OrderMapper.myYuyue for
 * both user types. Reloads reset page to 1, clear the list shared with OrderTwoAdapter, then fetch
 * again: refresh, becoming visible, a search string posted on EventBus, resuming after a row's
 * screen, and a successful finish or accept. A successful cancel instead removes the row from the
 * list without refetching. Row buttons choose an action from cargo status and user type, and a
 * separate accept action lets a type "2" user confirm a reservation still in "确认中".
 */
package com.dalvonix.facaiwuliu.Fragment.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvonix.facaiwuliu.Activity.ArriveActivity;
import com.dalvonix.facaiwuliu.Activity.OrderActivity;
import com.dalvonix.facaiwuliu.Activity.OrderDetailActivity;
import com.dalvonix.facaiwuliu.Adapter.OrderTwoAdapter;
import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.dalvonix.facaiwuliu.Bean.YuyueBean;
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
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllTwoFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Search filter read from OrderActivity when the fragment is constructed, so
     * OrderActivity.instance must already be set. Each onBB event replaces it.
     */
    private String like = OrderActivity.instance.searchStr;
    private OrderTwoAdapter orderAdapter;
    /**
     * Next page to request. It is reset to 1 on every reload and advanced only after a successful
     * fetch.
     */
    private int page = 1;
    /**
     * The adapter holds this same list object, so it is only changed in place.
     */
    private List<YuyueBean.Data> list = new ArrayList<>();
    private boolean isHidden = true;
    private boolean isRefreah = false;
    private NiceDialog affirmDialog;
    /**
     * Set once in onInitData: 1 when App reports "1", otherwise 2.
     */
    private int userType;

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
        if (App.getUserType(mContext).equals("1")) {
            userType = 1;
        } else {
            userType = 2;
        }
        createAdapter();
        smart.setEnableLoadMore(true);
        smart.setEnableRefresh(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both user types load the same endpoint, so neither loading path branches on
                // userType.
                getData(like);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
        // Becoming visible reloads from page 1; while hidden, search events are only stored.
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
        // Reloads once after returning from a screen opened from a row, then clears the flag.
        if (isRefreah) {
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            getData(like);
            isRefreah = false;
        }
    }

    /**
     * Main-thread EventBus handler for search text. It always stores the text but loads only while
     * the fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBB(String search) {
        like = search;
        if (!isHidden) {
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            getData(like);
        }
    }


    private void createAdapter() {
        // The adapter receives the shared list and the user type.
        orderAdapter = new OrderTwoAdapter(list, 1, userType, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OrderTwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("type", "预约");
                // The position indexes the shared list directly.
                intent.putExtra("id", list.get(position).getOrder_no());
                startActivity(intent);
                isRefreah = true;
            }

            @Override
            public void onBtnClick(int position) {
                if (list.get(position).getCargo_status().equals("确认中")) {// 确认中时 发布方和跑单方都能取消订单
                    // The cancel type sent is "1" for a type 1 user and "2" for a type 2 user.
                    if (userType == 1) {
                        cancel(list.get(position).getOrder_no(), "1", position);
                    } else {
                        cancel(list.get(position).getOrder_no(), "2", position);
                    }
                } else if (list.get(position).getCargo_status().equals("进行中") && userType == 2) {
                    // Only a type 2 user opens ArriveActivity for an order in "进行中"; a type 1 user
                    // falls through to the detail screen.
                    Intent intent = new Intent(mContext, ArriveActivity.class);
                    intent.putExtra("id", list.get(position).getOrder_no());
                    intent.putExtra("type", "预约");
                    startActivity(intent);
                    isRefreah = true;
                } else if (list.get(position).getCargo_status().equals("已到达") && userType == 1) { // 到达之后的操作权只在发布方才有
                    showAffirmDialog(list.get(position).getOrder_no());
                } else {
                    // Every other status and type combination opens the detail screen and marks
                    // the list for reload on resume.
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("type", "预约");
                    intent.putExtra("id", list.get(position).getOrder_no());
                    startActivity(intent);
                    isRefreah = true;
                }
            }

            @Override
            public void onSureClick(int position) {
                //跑单方同意预约单
                if (list.get(position).getCargo_status().equals("确认中") && App.getUserType(mContext).equals("2")) {
                    // Runs only for a "确认中" row when App reports type "2"; any other tap on accept
                    // does nothing.
                    String order_no = list.get(position).getOrder_no();
                    sureOrder(order_no);
                }
            }
        });
    }

    /**
     * Shows a centered, dimmed dialog that a tap outside cannot close. OK calls finish2 and
     * dismisses it; cancel only dismisses it.
     */
    private void showAffirmDialog(final String id) {
        NiceDialog.init().setLayoutId(R.layout.popup_order_affirm).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish2(id);
                        dialog.dismiss();
                    }
                });
                holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3F).setGravity(Gravity.CENTER).setOutCancel(false).show(getActivity().getSupportFragmentManager());
    }

    private void getData(String like) {
        // Here the search argument comes before page. page advances only on success: after page 1
        // loads, page becomes 2, so the next load-more asks for page 2.
        OrderMapper.myYuyue("0", like, page, new OkGoStringCallBack<YuyueBean>(mContext, YuyueBean.class, true) {
            @Override
            protected void onSuccess2Bean(YuyueBean bean) {
                page++;
                // An empty response appends nothing, but page still advances.
                if (bean.getData().size() > 0)
                    list.addAll(bean.getData());
                orderAdapter.notifyDataSetChanged();
                smart.finishLoadMore();
                smart.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                // On error the list and page stay as they were; only the refresh and load-more
                // indicators stop.
                super.onError(response);
                orderAdapter.notifyDataSetChanged();
                smart.finishLoadMore();
                smart.finishRefresh();
            }
        });
    }

    private void cancel(String id, String userType, final int position) {
        // The row is captured before the request and later removed as an object rather than by
        // index, so rows appended by a load-more in the meantime do not shift which entry is
        // removed.
        final YuyueBean.Data row = list.get(position);
        OrderMapper.cancelYuyue(id, userType, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext, bean.getMsg());
                // Removes the tapped row locally instead of reloading. A reload in between has
                // already replaced it, and then nothing is removed.
                list.remove(row);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    private void finish2(String id) {
        // Sends the completion confirmation for an arrived reservation; on success it shows the
        // message and reloads from page 1.
        OrderMapper.finishEnd2(id, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext, bean.getMsg());
                page = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                getData(like);
            }
        });
    }

    private void sureOrder(String id) {
        // Accepts the reservation on the driver's side; on success it shows the message and
        // reloads from page 1 so the row's new status appears.
        DriverMapper.sureOrder(id, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext, bean.getMsg());
                page = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                getData(like);
            }
        });
    }
}
