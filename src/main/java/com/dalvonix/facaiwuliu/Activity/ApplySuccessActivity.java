/*
 * Shows a confirmation screen after a submission. The "type" extra and the optional "content"
 * extra choose the two tip texts and the button label, and the same type decides what the
 * back-home button does. The two certification types and the two login types just finish the
 * screen. "applyBuy" and "applyFee" start MainActivity, and any other type starts LoginActivity;
 * both of those paths then call ActivityManager.exit.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Base.ActivityManager;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.MainActivity;
import com.dalvonix.facaiwuliu.R;
import com.jaeger.library.StatusBarUtil;

public class ApplySuccessActivity extends BaseActivity {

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
    /**
     * Starts as "" but is overwritten in initData by the "type" extra. onViewClicked reads it
     * again later.
     */
    private String type="";
    private String content="";

    @Override
    public void initData() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);

        titleToolBar.setText("提交成功");
        if (getIntent()!=null){
            type=getIntent().getStringExtra("type");
            content=getIntent().getStringExtra("content");
            // Both certification types show the same fixed review message and label the button
            // "返回".
            if (type.equals("公司认证")){
                tvTips1.setText("审核中");
                tvTips2.setText("已经提交后台进行审核,请耐心等待");
                btnBackHome.setText("返回");
            }else if (type.equals("司机认证")){
                tvTips1.setText("审核中");
                tvTips2.setText("已经提交后台进行审核,请耐心等待");
                btnBackHome.setText("返回");
            }else {
                // The login types show the passed-in content when present; otherwise tvTips2 keeps
                // the text the layout gave it.
                if (type.equals("login_driver")){
                    tvTips1.setText("审核中");
                    if (content!=null){
                        tvTips2.setText(content);
                    }
                    btnBackHome.setText("返回");
                }else if (type.equals("login_user")){
                    tvTips1.setText("审核中");
                    if (content!=null){
                        tvTips2.setText(content);
                    }
                    btnBackHome.setText("返回");
                }else if(type.equals("applyBuy")){
                    tvTips1.setText("审核中");
                    tvTips2.setText("        请您耐心等待，工作人员将与您取得联系。请您保持电话畅通，注意接听电话");
                }
                // This is a separate if instead of an else-if, but the type can match only one
                // string, so the result is the same.
                if(type.equals("applyFee")){
                    tvTips1.setText("审核中");
                    tvTips2.setText("        请您耐心等待，工作人员将与您取得联系。请您保持电话畅通，注意接听电话");
                }

            }

        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_apply_success;
    }

    @OnClick({R.id.backs_toolBar, R.id.btn_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.btn_back_home:
                if (type.equals("公司认证")||type.equals("司机认证")
                        ||type.equals("login_driver")||type.equals("login_user")){
                    finish();
                }else if(type.equals("applyBuy")||type.equals("applyFee")){
                    // The new screen is started first, and only then is ActivityManager.exit
                    // called.
                    startActivity(new Intent(mContext, MainActivity.class));
                    ActivityManager.getInstance().exit();
                }else {
                    // Any type matching none of the strings above, including an unexpected one,
                    // leads to LoginActivity.
                    startActivity(new Intent(mContext, LoginActivity.class));
                    ActivityManager.getInstance().exit();
                }
                break;
        }
    }
}
