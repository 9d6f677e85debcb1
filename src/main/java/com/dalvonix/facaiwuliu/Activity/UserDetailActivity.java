/*
 * Shows one freight listing and lets the user place a grab request on it. initData reads the
 * listing id from the intent, asks the server for the details and builds the confirmation dialog;
 * the detail callback copies each field into its text view with a unit suffix. The submit button
 * sends the same id, and the dialog is opened from that request's callback. The dialog's right
 * button closes the screen, while the left one just hides the dialog.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.POrderDetailBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.DriverMapper;
import com.dalvonix.facaiwuliu.View.ActionDialog;
import com.jaeger.library.StatusBarUtil;

public class UserDetailActivity extends BaseActivity {


    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_ending)
    LinearLayout llEnding;
    @BindView(R.id.tv_start_1)
    TextView tvStart1;
    @BindView(R.id.tv_start_2)
    TextView tvStart2;
    @BindView(R.id.tv_end_1)
    TextView tvEnd1;
    @BindView(R.id.tv_end_2)
    TextView tvEnd2;
    @BindView(R.id.tv_change_end)
    TextView tvChangeEnd;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_zc_time)
    TextView tvZcTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_long_max)
    TextView tvLongMax;
    @BindView(R.id.tv_width_max)
    TextView tvWidthMax;
    @BindView(R.id.tv_height_max)
    TextView tvHeightMax;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.scroll_1)
    ScrollView scroll1;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private ActionDialog actionDialog;

    /**
     * Listing id shared by the detail and grab requests; it stays empty when no intent is present,
     * and then no detail request is sent.
     */
    private String id = "";


    @Override
    public int bindLayout() {
        return R.layout.activity_user_detail;
    }


    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("货源详情");
        if (getIntent() != null) {
            //货源详情id
            id = getIntent().getStringExtra("id");
            //异步请求货源详情
            getData();
        }
        //初始化弹窗
        actionDialog = new ActionDialog(mContext);
        // The dialog is shown only from the grab callback, so it must exist before any tap on
        // submit. Right calls finish and then dismisses the dialog; left only dismisses it,
        // leaving the user on the listing.
        actionDialog.setOnActionClickListener(new ActionDialog.OnActionClickListener() {
            @Override
            public void onLeftClick() {
                actionDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                finish();
                actionDialog.dismiss();
            }
        });

    }


    @OnClick({R.id.backs_toolBar, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Both bound views route here; the view id selects between closing the screen and sending
        // the grab request.
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.btn_submit:
                submitRob();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses image loads of the Glide request manager tied to the application context when
        // this screen is destroyed.
        Glide.with(this.getApplicationContext()).pauseRequests();
    }

    /**
     * 获取详情数据
     */
    private void getData() {
        DriverMapper.getUserDetail(id, new OkGoStringCallBack<POrderDetailBean>(mContext, POrderDetailBean.class, true) {
            @Override
            protected void onSuccess2Bean(POrderDetailBean bean) {
                tvStart1.setText(bean.getData().getF_address_info());
                tvStart2.setText(bean.getData().getF_address());
                tvEnd1.setText(bean.getData().getS_address_info());
                tvEnd2.setText(bean.getData().getS_address());
                tvStartTime.setText(bean.getData().getStart_time());
                // Values are shown as returned with a unit appended. For example, a truck_time of
                // 2 becomes "2小时" and a cargo_tonnage of 10 becomes "10吨"; lengths get "m" and the
                // freight gets a leading "￥".
                tvZcTime.setText(bean.getData().getTruck_time() + "小时");
                tvEndTime.setText(bean.getData().getArrive_time());
                tvName.setText(bean.getData().getCargo_title());
                tvWeight.setText(bean.getData().getCargo_tonnage() + "吨");
                tvVolume.setText(bean.getData().getCargo_cube() + "立方");
                tvLongMax.setText(bean.getData().getCargo_length() + "m");
                tvWidthMax.setText(bean.getData().getCargo_wide() + "m");
                tvHeightMax.setText(bean.getData().getCargo_high() + "m");
                tvSpecial.setText(bean.getData().getSpecial_goods());
                tvContent.setText(bean.getData().getCargo_desc());
                tvMoney.setText("￥" + bean.getData().getFreight());
            }
        });

    }

    /**
     * 请求抢单
     */
    private void submitRob() {
        // The dialog is opened only from this callback, so the user is asked to leave the screen
        // only after the grab answer arrives.
        DriverMapper.submitRob(id, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                //显示Dialog
                actionDialog.show();
            }
        });
    }

}
