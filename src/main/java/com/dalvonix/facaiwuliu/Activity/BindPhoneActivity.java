/*
 * Binds a phone number to the account: the user asks for a verification code, then submits the
 * number and the code. A successful code request starts the TimeCount countdown, which keeps the
 * get-code text unclickable and shows the seconds left until it ends. A successful bind stores the
 * number through App.setPhone, shows the server message and closes the screen. An empty phone or
 * code field is rejected with a toast before any request is sent.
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

import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.InfoMapper;
import com.dalvonix.facaiwuliu.Request.LoginMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

//绑定手机
public class BindPhoneActivity extends BaseActivity {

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
    @BindView(R.id.btn_bind)
    Button btnBind;
    /**
     * One 120-second countdown that ticks every second; it is created with the activity and
     * started only after a code request succeeds.
     */
    private TimeCount time = new TimeCount(120000, 1000);

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText(R.string.bind_title);
    }

    @OnClick({R.id.backs_toolBar, R.id.tv_getCode, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.tv_getCode:
                // Only the phone is checked here; the code field may still be empty.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyPhone));
                } else {
                    getCode(phone);
                }
                break;
            case R.id.btn_bind:
                String phone2 = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone2)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyPhone));
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyCode));
                } else {
                    // Both fields are trimmed and non-empty at this point.
                    bindPhone(phone2, code, "2");
                }
                break;
            default:
                break;
        }
    }

    //获取验证码
    private void getCode(String phone) {
        LoginMapper.getCode(phone, 5, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean resBean) {
                // The countdown starts only here, so if this callback is not reached the get-code
                // text stays clickable for another try.
                time.start();
                ToastUtils.showShortToast(mContext, resBean.getMsg());
            }
        });
    }

    //绑定手机
    private void bindPhone(String phone, String code, String type) {
        InfoMapper.bindPhone(phone, code, type, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean resBean) {
                // phone is the trimmed number that was sent, captured from the method's parameter.
                App.setPhone(mContext, phone);//保存手机号
                ToastUtils.showShortToast(mContext, resBean.getMsg());
                finish();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_phone;
    }

    //倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the get-code label and lets it be tapped again once the 120 seconds are up.
            tvGetCode.setText(R.string.get_code);//重新获取
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is switched off on each tick and back on only in onFinish. With 119400 ms
            // left the text reads "119s", since integer division drops the remainder.
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
