/*
 * Confirmation page that picks its title and two tip lines from the "type" extra. "yuyue" gives
 * the booking texts, "driver" gives the free-truck texts, and anything else, including a missing
 * extra, gives the cargo-published texts. Both the back bar and the back-home button just close
 * the page.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.R;
import com.jaeger.library.StatusBarUtil;

/**
 * The page after a publication: "user" (cargo published), "yuyue" (driver booked) or "driver"
 * (free truck published). The form that opened it has finished, so back returns home.
 */
public class PublishActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.tv_tips_1)
    TextView tvTips1;
    @BindView(R.id.tv_tips_2)
    TextView tvTips2;
    @BindView(R.id.btn_back_home)
    Button btnBackHome;

    @Override
    public int bindLayout() {
        return R.layout.activity_publish;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        // A null or unknown type falls through to the final branch.
        String type = getIntent().getStringExtra("type");
        if ("yuyue".equals(type)) {
            titleToolBar.setText("预约成功");
            tvTips1.setText("预约成功");
            tvTips2.setText("已通知司机，请等待司机确认，可在我的预约中查看");
        } else if ("driver".equals(type)) {
            titleToolBar.setText("发布成功");
            tvTips1.setText("发布成功");
            tvTips2.setText("您的空闲车辆已发布，请等待货主预约");
        } else {
            titleToolBar.setText("发布成功");
            tvTips1.setText("发布成功");
            tvTips2.setText("您的货源已发布，请等待司机抢单，可在我的发布中查看");
        }
    }

    /**
     * Both bound ids behave the same way, so the clicked view is not examined.
     */
    @OnClick({R.id.backs_toolBar, R.id.btn_back_home})
    public void onViewClicked(View view) {
        finish();
    }
}
