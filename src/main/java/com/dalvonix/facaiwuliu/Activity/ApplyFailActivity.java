/*
 * Failure screen for an authentication review. It shows the rejection reason passed in the
 * "content" extra and offers a way back to the matching authentication form. The user type stored
 * in App selects the company or driver form, and this screen finishes after launching it.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.R;
import com.jaeger.library.StatusBarUtil;

//审核失败
public class ApplyFailActivity extends BaseActivity {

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

    private String content = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_apply_fail;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        titleToolBar.setText("审核失败");

        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
            // If the extra is missing, tvTips2 keeps its layout text.
            if(content != null){
                tvTips2.setText("未通过原因    "+content);
            }
        }
    }

    @OnClick({R.id.backs_toolBar, R.id.btn_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.btn_back_home:
                // Calling equals on the constant first tolerates a null user type, which falls
                // through to the driver form.
                if ("1".equals(App.getUserType(mContext))) {
                    startActivity(new Intent(mContext, CompanyAuthActivity.class));
                } else {
                    startActivity(new Intent(mContext, DriverAuthActivity.class));
                }
                finish();
                break;
        }
    }
}
