/*
 * Shows one transaction record, fetched by the id passed in the intent, and lets the user open the
 * related order. initData reads "id" and calls getData. The response fills in the amount and
 * remark, stores the order number and a type label in fields, and decides whether btn_ok is shown.
 * onViewClicked either closes the screen or passes those stored fields to OrderDetailActivity.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.LimitDetailBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.jaeger.library.StatusBarUtil;

public class LsDetailActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private String id = "";
    /**
     * Both fields are filled by getData's response and stay empty strings until it arrives.
     */
    private String orderId = "";
    private String orderType = "";

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("流水详情");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        getData();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ls_detail;
    }


    @OnClick({R.id.backs_toolBar, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.btn_ok:
                // Sends whatever getData has stored, so a tap before the response arrives sends
                // empty strings.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("id", orderId);
                intent.putExtra("type", orderType);
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        SettingMapper.getLimitDetail(id, new OkGoStringCallBack<LimitDetailBean>(mContext, LimitDetailBean.class, true) {
            @Override
            protected void onSuccess2Bean(LimitDetailBean bean) {
                tvMoney.setText(bean.getData().getChange_money());
                tvContent.setText(bean.getData().getRemark());
                orderId = bean.getData().getOrder_no();
                // Type "1" maps to "预约" and anything else, a missing type too, to "发布".
                if ("1".equals(bean.getData().getOrder_type())) {
                    orderType = "预约";
                } else {
                    orderType = "发布";
                }
                // Change type "3" hides the order button; every other value, null included, shows
                // it.
                if ("3".equals(bean.getData().getChange_type())) {
                    btnOk.setVisibility(View.GONE);
                } else {
                    btnOk.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
