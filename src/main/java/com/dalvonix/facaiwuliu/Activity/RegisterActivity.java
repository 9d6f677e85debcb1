/*
 * Registration form. The user enters a phone number, requests an SMS code, sets a password and
 * picks shipper or driver, then submits. getCode asks the server for a code. When that succeeds,
 * TimeCount runs a 120-second countdown during which the get-code text shows the remaining seconds
 * and cannot be tapped. Register validates the fields in a fixed order, sends them through
 * LoginMapper.register, and closes the page on success.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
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
 * 注册: phone, SMS code (type 1), password and user type (1 货主 / 2 司机); back to login when done.
 */
public class RegisterActivity extends BaseActivity {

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
    @BindView(R.id.rb_shipper)
    RadioButton rbShipper;
    @BindView(R.id.rb_driver)
    RadioButton rbDriver;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * 120000 ms in 1000 ms steps gives a 120-second countdown. It starts only after a code request
     * succeeds.
     */
    private TimeCount time = new TimeCount(120000, 1000);

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("注册");
    }

    @OnClick({R.id.backs_toolBar, R.id.tv_getCode, R.id.tv_agreement, R.id.btn_register})
    public void onClick(View view) {
        // Read for every click, including back and agreement, though only get-code and register
        // use it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.tv_getCode:
                // Only the length is checked: 10 characters are rejected, and any 11 characters
                // pass.
                if (phone.length() != 11) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyPhone));
                    return;
                }
                getCode(phone);
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(mContext, UserAgreementActivity.class);
                // Tells the agreement page it was opened from registration.
                intent.putExtra("type", "注册");
                startActivity(intent);
                break;
            case R.id.btn_register:
                String code = etCode.getText().toString().trim();
                String password = etPws.getText().toString().trim();
                // 1 means shipper and 2 means driver; 0 means neither is checked and is rejected
                // below.
                int group = rbShipper.isChecked() ? 1 : rbDriver.isChecked() ? 2 : 0;
                // The checks run in order and only the first failure shows a toast. For example,
                // with an empty code and an empty password, only emptyCode appears.
                if (phone.length() != 11) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyPhone));
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyCode));
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyCPws));
                } else if (group == 0) {
                    ToastUtils.showShortToast(mContext, "请选择用户类型");
                } else {
                    register(phone, code, password, group);
                }
                break;
        }
    }

    private void getCode(String phone) {
        // The countdown starts only on success, so a failed request leaves the get-code text
        // tappable.
        LoginMapper.getCode(phone, 1, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                time.start();
                ToastUtils.showShortToast(mContext, bean.getMsg());
            }
        });
    }

    private void register(String phone, String code, String password, int group) {
        LoginMapper.register(phone, code, password, group, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext, bean.getMsg());
                // After success the page closes and the user returns to the previous screen.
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
            // Restores the label and re-enables tapping once the 120 seconds are over.
            tvGetCode.setText(R.string.get_code);
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disables tapping on every tick, so the lock takes effect from the first tick.
            tvGetCode.setClickable(false);
            // Integer division drops the fraction: 119400 ms remaining displays as "119s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
