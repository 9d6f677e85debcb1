/*
 * Shows a paged, pull-to-refresh list of orders for the current user and fetches one of two server
 * lists based on the user type read from App. Type "1" loads the user's published orders through
 * OrderMapper.myPublish, and any other type loads the driver list through DriverMapper.getRobList.
 * Each reload path resets page to 1, clears the list shared with OrderAdapter, then fetches again:
 * pull-to-refresh, becoming visible, a search string posted on EventBus, resuming after a screen
 * opened from a row, and a successful cancel or finish. Load-more appends the next page instead.
 * Row buttons choose an action from the row's cargo status and the user type.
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
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private OrderAdapter orderAdapter;
    /**
     * Next page to request. It starts at 1, goes back to 1 on each reload, and is incremented only
     * after a successful fetch, so load-more asks for the following page.
     */
    private int page = 1;
    /**
     * The adapter holds this same list object, so it is cleared and appended to in place rather
     * than replaced; notifyDataSetChanged then sees the changes.
     */
    private List<OrderBean.Data> list = new ArrayList<>();
    /**
     * Search filter taken from OrderActivity when the fragment is constructed, so
     * OrderActivity.instance must already be set by then. onBB replaces it later.
     */
    private String like = OrderActivity.instance.searchStr;
    /**
     * Stays true until onHiddenChanged reports the fragment shown. While it is true, onBB stores
     * the search text without loading.
     */
    private boolean isHidden = true;
    /**
     * Set when a row opens another screen, so the next onResume reloads the list and picks up
     * status changes made there.
     */
    private boolean isRefreah = false;
    private NiceDialog affirmDialog;
    private int userType; // 1: 发布 2: 跑单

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
        //如果是司机，则 userType = 2
        if (App.getUserType(mContext).equals("1")) {
            // Only the exact string "1" selects type 1; any other value falls to type 2 below.
            userType = 1;
        } else {
            userType = 2;
        }
        // The adapter must exist before any listener fires, since the refresh path calls
        // notifyDataSetChanged on it.
        createAdapter();
        smart.setEnableRefresh(true);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current list and page, so the fetched page is appended after
                // the rows already shown.
                if (userType == 1) {
                    getData(like);
                } else {
                    getRobList(like);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before fetching, so page 1 is not appended after the old rows.
                page = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                if (userType == 1) {
                    getData(like);
                } else {
                    getRobList(like);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible always reloads from page 1 with the current search; hiding only sets
        // the flag.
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

    /**
     * Main-thread EventBus handler for search text. The text is always stored, but the list
     * reloads only while the fragment is visible; a hidden fragment uses it on its next reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBB(String search) {
        like = search;
        if (!isHidden) {
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            if (userType == 1) {
                getData(like);
            } else {
                getRobList(like);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once after returning from a screen opened from a row, then clears the flag so
        // later resumes don't refetch.
        if (isRefreah) {
            page = 1;
            list.clear();
            orderAdapter.notifyDataSetChanged();
            if (userType == 1) {
                getData(like);
            } else {
                getRobList(like);
            }
            isRefreah = false;
        }
    }

    private void createAdapter() {
        // The adapter receives the shared list and the user type.
        orderAdapter = new OrderAdapter(list, 2, userType, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("type", "发布");
                // The position indexes the shared list directly, so it must match the adapter's
                // current data.
                intent.putExtra("id", list.get(position).getOrder_no());
                startActivityForResult(intent, 201);
                // The flag is set whatever result the detail screen returns, so onResume reloads
                // in every case.
                isRefreah = true;
            }

            @Override
            public void onBtnClick(int position) {
                // The action depends on status and user type. A "确认中" row cancels for either type,
                // sending "1" or "2" as the cancel type. "进行中" opens ArriveActivity only for type
                // 2, and "已到达" asks type 1 to confirm. Any other combination, such as "已到达" for
                // type 2, opens the detail screen.
                if (list.get(position).getCargo_status().equals("确认中")) {
                    if (userType == 1) {
                        cancel(list.get(position).getOrder_no(), "1", position);
                    } else {
                        cancel(list.get(position).getOrder_no(), "2", position);
                    }
                } else if (list.get(position).getCargo_status().equals("进行中") && userType == 2) {
                    Intent intent = new Intent(mContext, ArriveActivity.class);
                    intent.putExtra("id", list.get(position).getOrder_no());
                    intent.putExtra("type", "发布");
                    startActivity(intent);
                    isRefreah = true;
                } else if (list.get(position).getCargo_status().equals("已到达") && userType == 1) {
                    showAffirmDialog(list.get(position).getOrder_no());
                } else {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("type", "发布");
                    intent.putExtra("id", list.get(position).getOrder_no());
                    isRefreah = true;
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows a centered, dimmed dialog that a tap outside cannot close. OK calls finish1 with the
     * order number and dismisses the dialog; cancel only dismisses it.
     */
    private void showAffirmDialog(final String id) {
        NiceDialog.init().setLayoutId(R.layout.popup_order_affirm).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish1(id);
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

    private void getData(String search) {
        // The current page is sent with the request and advanced only on success. A failed request
        // leaves page unchanged, so the next load-more asks for the same page again. For example,
        // after pages 1 and 2 succeed, page is 3 and the list holds both pages in order.
        OrderMapper.myPublish("0", page, search, new OkGoStringCallBack<OrderBean>(mContext, OrderBean.class, true) {
            @Override
            protected void onSuccess2Bean(OrderBean orderBean) {
                page++;
                // An empty page appends nothing, but page has already advanced.
                if (orderBean.getData().size() > 0)
                    list.addAll(orderBean.getData());
                orderAdapter.notifyDataSetChanged();
                // Both finish calls are made whichever gesture started the fetch, so any running
                // refresh or load-more indicator stops.
                smart.finishLoadMore();
                smart.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error the list and page are left as they were; only the indicators are
                // stopped.
                orderAdapter.notifyDataSetChanged();
                smart.finishLoadMore();
                smart.finishRefresh();
            }
        });
    }

    private void getRobList(String search) {
        //司机抢单列表
        DriverMapper.getRobList("0", search, page, new OkGoStringCallBack<OrderBean>(mContext, OrderBean.class, true) {
            @Override
            protected void onSuccess2Bean(OrderBean orderBean) {
                page++;
                if (orderBean.getData().size() > 0)
                    list.addAll(orderBean.getData());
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

    private void cancel(String id, String type, int position) {
        // On success this shows the server message and reloads from page 1, so the cancelled order
        // appears with its new state. Failure has no override here.
        OrderMapper.cancelOrder(id, type, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext, bean.getMsg());
                page = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                if (userType == 1) {
                    getData(like);
                } else {
                    getRobList(like);
                }
            }
        });
    }

    private void finish1(String id) {
        // Sends the completion confirmation for an arrived order; on success it shows the message
        // and reloads from page 1.
        OrderMapper.finishEnd1(id, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext, bean.getMsg());
                page = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                if (userType == 1) {
                    getData(like);
                } else {
                    getRobList(like);
                }
            }
        });
    }

}
