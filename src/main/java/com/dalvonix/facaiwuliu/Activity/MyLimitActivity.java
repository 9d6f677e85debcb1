/*
 * Shows the user's balances and a paged money log. initData makes the status bar translucent,
 * builds the adapter and load-more listener, and fetches page 1 with show set to true. That first
 * reply fills the three amount labels; later pages only append log entries. Tapping an entry opens
 * LsDetailActivity with that entry's aid and change type. The ll_yy and tv_search_all views open
 * MyLimitYyActivity and MyLimitAllActivity.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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

public class MyLimitActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_yy)
    TextView tvMoneyYy;
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.tv_search_all)
    TextView tvSearchAll;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_yy)
    LinearLayout llYy;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    private LimitAdapter limitAdapter;
    /**
     * Shared with LimitAdapter and only ever appended to; onItemClick indexes straight into it by
     * adapter position.
     */
    private List<MyLimitBean.Data.money_log> list=new ArrayList<>();
    /**
     * Next page to fetch. It advances after every successful reply, even when that page held no
     * entries.
     */
    private int page=1;

    @Override
    public void initData() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        createAdapter();
        getData(true);
        
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_limit;
    }
    private void createAdapter() {
        limitAdapter = new LimitAdapter(list, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(limitAdapter);
        limitAdapter.setOnItemClickListener(new LimitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(mContext,LsDetailActivity.class);
                // Passes the entry's aid as "id" and its change type as "type"; position comes
                // from the adapter and has to fall within list.
                intent.putExtra("id", list.get(position).getAid());
                intent.putExtra("type", list.get(position).getChange_type());
                startActivity(intent);
            }
        });
        smart.setEnableRefresh(false);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull  RefreshLayout refreshLayout) {
                // false keeps the amount labels as the first page set them, so paging only adds
                // log rows.
                getData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

    }

    @OnClick({R.id.rl_back, R.id.ll_yy, R.id.tv_search_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_yy:
                startActivity(new Intent(mContext,MyLimitYyActivity.class));
                break;
            case R.id.tv_search_all:
                startActivity(new Intent(mContext,MyLimitAllActivity.class));
                break;
        }
    }

    /**
     * show chooses whether this reply also rewrites the three amount labels; only the initial call
     * passes true.
     */
    private void getData(boolean show){
    SettingMapper.getMylimit(page, new OkGoStringCallBack<MyLimitBean>(mContext, MyLimitBean.class, true) {
        @Override
        protected void onSuccess2Bean(MyLimitBean data) {
            if (show){
                tvMoneyAll.setText(data.getData().getTotal_money());
                tvMoneyYy.setText(data.getData().getLading_money());
                tvMoney.setText(data.getData().getUser_money());
            }
            page++;
            // An empty page adds nothing, yet page was already incremented, so the next pull asks
            // for the page after it.
            if (data.getData().getMoney_log().size()>0) {
                list.addAll(data.getData().getMoney_log());
            }
            // llTitle is only ever set visible here, once list holds at least one entry, and this
            // code never hides it again.
            if (list.size()!=0) {
                llTitle.setVisibility(View.VISIBLE);
            }

            limitAdapter.notifyDataSetChanged();
            smart.finishLoadMore();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Ends the load-more footer on error too, so the user can pull again.
            smart.finishLoadMore();
        }
    });

}

}
