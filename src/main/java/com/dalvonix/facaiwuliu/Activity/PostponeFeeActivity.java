/*
 * Shows a picture fetched from the server and a button leading to one of two forms, chosen by the
 * "type" extra. "1" gives the postponement-fee page; any other value, including a missing extra,
 * gives the purchase application. getBg loads the image and the list of selectable times into
 * timeList. Tapping the button sends that list to ApplyFeeActivity as the "time" extra. Because
 * the fetch is asynchronous, a tap before it succeeds sends an empty list.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.PostponeBgBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.MainMapper;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

/**
 * 延期费用 / 购车申请 (home's third button, extra "type" = user type): the back office's picture,
 * then the shipper's postponement form (with the times to choose from) or the driver's application.
 */
public class PostponeFeeActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Replaced in initData by the intent extra. It may become null, which every check treats the
     * same as any value other than "1".
     */
    private String type = "";
    //可选的延期时间，传给申请延期页
    private ArrayList<String> timeList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_postpone_fee;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // Titles and button labels are set before the fetch, so they never depend on whether it
        // succeeds.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            titleToolBar.setText("延期费用");
            btnSubmit.setText("申请延期");
        } else {
            titleToolBar.setText("购车申请");
            btnSubmit.setText("立即申请");
        }
        getBg();
    }

    @OnClick({R.id.backs_toolBar, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.btn_submit:
                if ("1".equals(type)) {
                    Intent intent = new Intent(mContext, ApplyFeeActivity.class);
                    // The ArrayList goes as a Serializable extra holding the times loaded by the
                    // time of the tap.
                    intent.putExtra("time", timeList);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, ApplyBuyActivity.class));
                }
                break;
        }
    }

    private void getBg() {
        MainMapper.getPostponeBg(new OkGoStringCallBack<PostponeBgBean>(mContext, PostponeBgBean.class, true) {
            @Override
            protected void onSuccess2Bean(PostponeBgBean bean) {
                // The picture is loaded for both types; only the time list matters just for type
                // "1".
                Glide.with(mContext).load(bean.getData().getImage()).into(ivBg);
                // The list is cleared before refilling so a repeated success does not duplicate
                // entries; a null time list leaves it empty.
                timeList.clear();
                if (bean.getData().getTime() != null) {
                    timeList.addAll(bean.getData().getTime());
                }
            }
        });
    }
}
