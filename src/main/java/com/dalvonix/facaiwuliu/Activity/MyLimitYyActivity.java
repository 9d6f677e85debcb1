/*
 * Shows a list of booking-limit records that only grows through load-more. initData connects
 * LimitAdapter to the shared list, disables pull-to-refresh and calls getData once. Each later
 * load-more calls getData again, which appends the returned records and advances page only on
 * success. The item click reads from the same list, so the positions it receives index the
 * appended records.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Adapter.LimitAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.MyLimitBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约额度: the paged records of the booking limit. Tapping one opens LsDetailActivity for it.
 */
public class MyLimitYyActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private LimitAdapter limitAdapter;
    /**
     * Owned here and handed to the adapter by reference. getData appends to this same object, and
     * notifyDataSetChanged makes the adapter redraw it.
     */
    private List<MyLimitBean.Data.money_log> list = new ArrayList<>();
    /**
     * The next page to request, starting at 1. For example, after two successful loads it is 3.
     */
    private int page = 1;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_limit_yy;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("预约额度");
        limitAdapter = new LimitAdapter(list, mContext);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(limitAdapter);
        limitAdapter.setOnItemClickListener(new LimitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, LsDetailActivity.class);
                // Passes the record's aid, not its list position, as the "id" extra.
                intent.putExtra("id", list.get(position).getAid());
                startActivity(intent);
            }
        });
        // Refresh is off, so the empty onRefresh below is never triggered and only load-more
        // reaches getData.
        smart.setEnableRefresh(false);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        getData();
    }

    @OnClick(R.id.backs_toolBar)
    public void onViewClicked(View view) {
        finish();
    }

    private void getData() {
        SettingMapper.getMylimitYy(page, new OkGoStringCallBack<MyLimitBean>(mContext, MyLimitBean.class, true) {
            @Override
            protected void onSuccess2Bean(MyLimitBean bean) {
                // Incrementing only here means a failed request leaves page unchanged, so the next
                // load-more retries the same page. If page is 1 and the call fails, page stays 1.
                page++;
                list.addAll(bean.getData().getMoney_log());
                limitAdapter.notifyDataSetChanged();
                // Both callbacks end the load-more state; without the call in onError the footer
                // would keep showing loading.
                smart.finishLoadMore();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                smart.finishLoadMore();
            }
        });
    }
}
