/*
 * Logs a user in with either phone plus password or phone plus a verification code requested from
 * the server, then routes them by account group and audit status. Every clickable view goes
 * through onClick, which checks the input and calls login or codeLogin. Both store the returned
 * token, the phone and the group in App, then call getCompanyAuthStatus for group "1" and
 * getDriverAuthStatus for any other group. The audit status decides whether MainActivity opens and
 * this screen finishes, or a pending, rejected or authentication screen opens instead. loginType,
 * isPws and the TimeCount timer are the state shared by the mode switch, the password toggle and
 * the code request.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.AuthStatusBean;
import com.dalvonix.facaiwuliu.Bean.LoginBean;
import com.dalvonix.facaiwuliu.MainActivity;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.LoginMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pws)
    EditText etPws;
    @BindView(R.id.rl_showPws)
    RelativeLayout rlShowPws;
    @BindView(R.id.tv_loginCode)
    TextView tvLoginCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_getCode)
    RelativeLayout rlGetCode;
    @BindView(R.id.tv_pws_title)
    TextView tvPwsTitle;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    /**
     * Login mode: 1 is password login and 2 is code login. The tv_loginCode tap flips it, and
     * onClick uses it to pick both the empty-field message and the request to send.
     */
    private int loginType = 1;
    /**
     * Cooldown timer for the get-code button. initData creates it, and it is started only after a
     * code request succeeds.
     */
    private TimeCount time;
    /**
     * True while the password field is masked. The rl_showPws tap flips it, and the mode switch
     * resets it to match the mode it enters.
     */
    private boolean isPws = true;

    @Override
    public void initData() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        //设置时间
        time = new TimeCount(120000, 1000);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callbacks no longer update this screen's views after
        // destroy. It relies on initData having created the timer.
        time.cancel();
    }

    @OnClick({R.id.btn_login, R.id.rl_getCode, R.id.rl_showPws, R.id.tv_forget, R.id.tv_loginCode, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both fields are trimmed, so input made only of spaces counts as empty.
                final String phone = etPhone.getText().toString().trim();
                final String password = etPws.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyPhone));
                    return;
                }
                // Only exactly 11 characters pass. A 10-character entry, for example, shows the
                // same message as an empty field.
                if (phone.length() != 11) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyPhone));
                    return;
                }
                // The message depends on the mode: the password message in mode 1 and the code
                // message in mode 2.
                if (TextUtils.isEmpty(password)) {
                    if (loginType == 1) {
                        ToastUtils.showShortToast(mContext, getString(R.string.emptyCPws));
                    } else {
                        ToastUtils.showShortToast(mContext, getString(R.string.emptyCode));
                    }
                    return;
                }
                // The same field holds the password in mode 1 and the verification code in mode 2.
                if (loginType == 1) {
                    login(phone, password);
                } else {
                    codeLogin(phone, password);
                }
                break;
            case R.id.rl_getCode:
                // Requesting a code repeats the phone checks from the login branch but skips the
                // password check.
                final String getPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(getPhone)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyPhone));
                    return;
                }
                if (getPhone.length() != 11) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyPhone));
                    return;
                }
                // The countdown starts only in getCode's success callback, so a failed request
                // leaves the button clickable.
                getCode(getPhone);
                break;
            case R.id.rl_showPws:
                // Changing the transformation method moves the cursor, so each branch puts it back
                // at the end of the text. The icon and isPws change together so that the next tap
                // reverses the change.
                if (isPws) {
                    etPws.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPws.setSelection(etPws.getText().toString().length());
                    ivShow.setImageResource(R.mipmap.show_pws);
                    isPws = false;
                } else {
                    etPws.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPws.setSelection(etPws.getText().toString().length());
                    ivShow.setImageResource(R.mipmap.invisible_pws);
                    isPws = true;
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(mContext, ForgetPwsActivity.class));
                break;
            case R.id.tv_loginCode:
                // Entering code mode hides the show-password toggle, shows the get-code button,
                // clears the field, limits input to numbers and shows it unmasked. Returning to
                // password mode reverses each of these and masks the field again. Clearing the
                // text keeps a typed password from being sent as a code, and the reverse.
                if (loginType == 1) {
                    loginType = 2;
                    rlShowPws.setVisibility(View.GONE);
                    rlGetCode.setVisibility(View.VISIBLE);
                    tvLoginCode.setText(R.string.pws_login);
                    tvPwsTitle.setText("验证码");
                    etPws.setHint("请输入验证码");
                    etPws.setText("");
                    etPws.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etPws.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPws.setSelection(etPws.getText().toString().length());
                    ivShow.setImageResource(R.mipmap.show_pws);
                    isPws = false;
                } else if (loginType == 2) {
                    loginType = 1;
                    rlShowPws.setVisibility(View.VISIBLE);
                    rlGetCode.setVisibility(View.GONE);
                    tvLoginCode.setText(R.string.code_pws);
                    tvPwsTitle.setText("密码");
                    etPws.setHint("请输入密码(6-12位)");
                    etPws.setText("");
                    etPws.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPws.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPws.setSelection(etPws.getText().toString().length());
                    ivShow.setImageResource(R.mipmap.invisible_pws);
                    isPws = true;
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
        }
    }

    /**
     * Sends a password login with App's push id. On success it stores the user token as the
     * cookie, plus the phone and the group, shows the server message and continues with that
     * group's audit-status check.
     */
    private void login(final String phone, String password) {
        LoginMapper.login(phone, password, App.jPushId, new OkGoStringCallBack<LoginBean>(mContext, LoginBean.class, true) {
            @Override
            protected void onSuccess2Bean(LoginBean bean) {
                //存cookie
                App.setCookie(mContext, bean.getData().getUserinfo().getUser_token());
                //存手机号
                App.setPhone(mContext, phone);
                String group = bean.getData().getUserinfo().getGroup();
                App.setUserType(mContext, group);
                ToastUtils.showShortToast(mContext, bean.getMsg());
                // Group "1" goes to the company check; any other value, null included, goes to the
                // driver check.
                if ("1".equals(group)) {
                    //货主
                    getCompanyAuthStatus();
                } else {
                    //司机
                    getDriverAuthStatus();
                }

            }
        });
    }

    /**
     * Requests a code for the phone. On success it starts the cooldown and shows the server
     * message.
     */
    private void getCode(String phone) {
        LoginMapper.getCode(phone, 3, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                time.start();
                ToastUtils.showShortToast(mContext, bean.getMsg());
            }
        });
    }

    /**
     * Same flow as login but sends the code instead of the password, so both paths end in the same
     * audit-status routing.
     */
    private void codeLogin(final String phone, String code) {
        LoginMapper.codeLogin(phone, code, App.jPushId, new OkGoStringCallBack<LoginBean>(mContext, LoginBean.class, true) {
            @Override
            protected void onSuccess2Bean(LoginBean bean) {
                //存cookie
                App.setCookie(mContext, bean.getData().getUserinfo().getUser_token());
                //存手机号
                App.setPhone(mContext, phone);
                String group = bean.getData().getUserinfo().getGroup();
                App.setUserType(mContext, group);
                ToastUtils.showShortToast(mContext, bean.getMsg());
                if ("1".equals(group)) {
                    //货主
                    getCompanyAuthStatus();
                } else {
                    //司机
                    getDriverAuthStatus();
                }
            }
        });
    }

    /**
     * 计时器计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the get-code label and clickability once the two-minute window ends.
         */
        @Override
        public void onFinish() {// 计时完毕
            tvCode.setText(R.string.get_code);
            rlGetCode.setClickable(true);
        }

        /**
         * Each tick keeps the get-code area unclickable and shows the whole seconds left, rounded
         * down. For example, 119400 ms left shows "119s".
         */
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            rlGetCode.setClickable(false);
            tvCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Fetches the company account's audit status and opens the screen that matches it.
     */
    private void getCompanyAuthStatus() {
        LoginMapper.getCompanyAuth(new OkGoStringCallBack<AuthStatusBean>(mContext, AuthStatusBean.class, true) {
            @Override
            protected void onSuccess2Bean(AuthStatusBean bean) {
                String auditStatus = bean.getData().getAudit_status(); //0待审核1审核通过2审核不通过3未认证
                // The string maps to 0 through 3. Any other value leaves status at -1, which
                // matches no case, so no screen opens and the user stays here.
                int status = -1;
                switch (auditStatus) {
                    case "0":
                        status = 0;
                        break;
                    case "1":
                        status = 1;
                        break;
                    case "2":
                        status = 2;
                        break;
                    case "3":
                        status = 3;
                        break;
                }
                switch (status) {
                    case 0:
                        //跳转等待审核界面
                        Intent intent1 = new Intent(mContext, ApplySuccessActivity.class);
                        // This type value differs from the driver path's "login_driver", so the
                        // two flows hand ApplySuccessActivity different values.
                        intent1.putExtra("type", "login_user");
                        intent1.putExtra("content", bean.getData().getDesc());
                        startActivity(intent1);
                        break;
                    // Only the approved state marks App as logged in and finishes this screen. The
                    // other states keep the login screen on the back stack.
                    case 1:
                        //已登录
                        App.setLogin(mContext, true);
                        Intent intent2 = new Intent(mContext, MainActivity.class);
                        startActivity(intent2);
                        finish();
                        break;
                    case 2:
                        //跳转审核未通过界面
                        Intent intent3 = new Intent(mContext, ApplyFailActivity.class);
                        intent3.putExtra("content", bean.getData().getDesc());
                        startActivity(intent3);
                        break;
                    case 3:
                        //跳转至用户认证
                        Intent intent4 = new Intent(mContext, CompanyAuthActivity.class);
                        startActivity(intent4);
                        break;
                }
            }
        });
    }

    /**
     * Driver counterpart of getCompanyAuthStatus. It uses the same status mapping, but the pending
     * screen gets type "login_driver" and status 3 opens DriverAuthActivity.
     */
    private void getDriverAuthStatus() {
        LoginMapper.getDriverAuth(new OkGoStringCallBack<AuthStatusBean>(mContext, AuthStatusBean.class, true) {
            @Override
            protected void onSuccess2Bean(AuthStatusBean bean) {
                String auditStatus = bean.getData().getAudit_status(); //0待审核1审核通过2审核不通过3未认证
                int status = -1;
                switch (auditStatus) {
                    case "0":
                        status = 0;
                        break;
                    case "1":
                        status = 1;
                        break;
                    case "2":
                        status = 2;
                        break;
                    case "3":
                        status = 3;
                        break;
                }
                switch (status) {
                    case 0:
                        //跳转等待审核界面
                        Intent intent1 = new Intent(mContext, ApplySuccessActivity.class);
                        intent1.putExtra("type", "login_driver");
                        intent1.putExtra("content", bean.getData().getDesc());
                        startActivity(intent1);
                        break;
                    case 1:
                        //已登录
                        App.setLogin(mContext, true);
                        Intent intent2 = new Intent(mContext, MainActivity.class);
                        startActivity(intent2);
                        finish();
                        break;
                    case 2:
                        //跳转审核未通过界面
                        Intent intent3 = new Intent(mContext, ApplyFailActivity.class);
                        intent3.putExtra("content", bean.getData().getDesc());
                        startActivity(intent3);
                        break;
                    case 3:
                        //跳转至用户认证
                        Intent intent4 = new Intent(mContext, DriverAuthActivity.class);
                        startActivity(intent4);
                        break;
                }
            }
        });
    }
}
