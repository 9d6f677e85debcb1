/*
 * Settings screen with a titled toolbar and two rows: one opens password change and one opens
 * phone verification. A logout button wipes the stored login data and starts the login screen.
 * Every action goes through a single onClick, chosen by view id.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.ActivityManager;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.R;
import com.jaeger.library.StatusBarUtil;

//设置
public class SettingActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.ll_alter_pws)
    LinearLayout llAlterPws;
    @BindView(R.id.ll_alter_phone)
    LinearLayout llAlterPhone;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText(R.string.setting_title);
    }

    /**
     * The ids listed here must match the views the binding class attaches listeners to; each of
     * them arrives in this one method.
     */
    @OnClick({R.id.backs_toolBar, R.id.ll_alter_pws, R.id.ll_alter_phone, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.ll_alter_pws:
                // Password change and phone verification open on top of settings, so going back
                // returns here.
                startActivity(new Intent(mContext, AlterPwsActivity.class));
                break;
            case R.id.ll_alter_phone:
                startActivity(new Intent(mContext, VerifyPhoneActivity.class));
                break;
            case R.id.btn_logout:
                // 退出登录：清除登录信息，关闭所有界面，回到登录页（同 JsonUtils）
                App.setCookie(mContext, "");
                // Every stored login value is blanked or set false before anything else runs, so
                // whatever starts afterwards finds the user logged out.
                App.setLogin(mContext, false);
                App.setPhone(mContext, "");
                App.setPwd(mContext, "");
                App.setUserType(mContext, "");
                // The stack is torn down through ActivityManager first, and only then is the login
                // screen started.
                ActivityManager.getInstance().exit();
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
        }
    }
}
