/*
 * Handles a password reset. The get-code link sends the phone to LoginMapper.getCode and, on
 * success, starts a countdown that keeps the link disabled. Submit checks phone, code and password
 * and sends them to LoginMapper.forget, closing the screen when the server accepts. The inner
 * TimeCount drives the link's label and clickability, and a single timer instance is shared by
 * every get-code request.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.LoginMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

/**
 * 忘记密码: phone, SMS code (type 2) and the new password; back to login when done.
 */
public class ForgetPwsActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_pws)
    EditText etPws;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Counts 120000 ms in steps of 1000 ms, so the link stays locked for about two minutes. It is
     * started only after the code request succeeds.
     */
    private TimeCount time = new TimeCount(120000, 1000);

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_pws;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("忘记密码");
    }

    @OnClick({R.id.backs_toolBar, R.id.tv_getCode, R.id.btn_submit})
    public void onClick(View view) {
        // Read once before the switch, so the code request and submit both use the same trimmed
        // phone.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.tv_getCode:
                // Only the length is checked: exactly 11 characters passes. A 10-character entry
                // shows the empty-phone prompt and sends nothing.
                if (phone.length() != 11) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyPhone));
                    return;
                }
                getCode(phone);
                break;
            case R.id.btn_submit:
                String code = etCode.getText().toString().trim();
                String password = etPws.getText().toString().trim();
                // Checks stop at the first failing value, so only one prompt shows per tap.
                if (phone.length() != 11) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyPhone));
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyCode));
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyCPws));
                } else {
                    forget(phone, code, password);
                }
                break;
        }
    }

    private void getCode(String phone) {
        LoginMapper.getCode(phone, 2, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                time.start();
                ToastUtils.showShortToast(mContext, bean.getMsg());
            }
        });
    }

    private void forget(String phone, String code, String password) {
        LoginMapper.forget(phone, code, password, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                // Shows the server's message, then finish returns to the previous screen.
                ToastUtils.showShortToast(mContext, bean.getMsg());
                finish();
            }
        });
    }

    //倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and lets the link be tapped again.
            tvGetCode.setText(R.string.get_code);
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, e.g. 45500 ms left displays "45s".
            // Clickability is dropped on each tick, so a tap during the countdown does nothing.
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
