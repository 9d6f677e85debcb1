/*
 * Shows a paged list of messages. initData styles the status bar, sets the title, builds the
 * adapter and requests page 1 for the current user type. Pull-to-refresh is off, and each
 * load-more gesture requests the next page. A successful reply appends its items to the shared
 * list, advances page and notifies the adapter. MessageAdapter gets this list instance once, so
 * items are added in place and the list is never replaced.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Adapter.MessageAdapter;
import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.MessageBean;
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

public class MessageActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private MessageAdapter messageAdapter;
    /**
     * Same instance the adapter reads from; it only grows, since nothing here clears it.
     */
    private List<MessageBean.Data> list=new ArrayList<>();
    /**
     * Next page to request. It advances only in onSuccess2Bean, so a failed load asks for the same
     * page again on the next pull.
     */
    private int page=1;
    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText(R.string.mes);
        smart.setEnableRefresh(false);
        smart.setEnableLoadMore(true);
        creatAdapter();
        getMessage(App.getUserType(mContext));



    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message;
    }

    private void creatAdapter() {
        messageAdapter = new MessageAdapter(list, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(messageAdapter);
        // Repeats the flags set in initData, so the enabled state is the same whichever call runs
        // last.
        smart.setEnableRefresh(false);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMessage(App.getUserType(mContext));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

    }

    @OnClick(R.id.backs_toolBar)
    public void onClick() {
        finish();
    }


    /**
     * user_type comes from App.getUserType and is passed unchanged to the list request for every
     * page.
     */
    private void getMessage(String user_type){

        SettingMapper.getMsgList(page, user_type, new OkGoStringCallBack<MessageBean>(mContext, MessageBean.class,true)
        {

            @Override
            protected void onSuccess2Bean(MessageBean data) {



                page++;
                // Appends after existing items, so page 2 follows page 1. notifyDataSetChanged
                // then redraws the whole list rather than only the new range.
                list.addAll(data.getData());
                messageAdapter.notifyDataSetChanged();
                smart.finishLoadMore();


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Also ends the load-more footer on failure; otherwise the layout would stay in
                // its loading state and ignore further pulls.
                smart.finishLoadMore();
            }
        });

    }
}
