/*
 * Shows the stored phone number and checks a verification code for it before moving to the screen
 * that binds a new number. Tapping the code link passes the phone to LoginMapper.getCode, and on
 * success a two-minute countdown starts and disables the link. Submitting sends the typed code
 * with the phone to InfoMapper.bindPhone, and on success opens BindPhoneActivity and closes this
 * screen. Taps on the back area, the link and the submit button all go through onClick, which
 * switches on the view id.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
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

//获取或者修改手机验证框
public class VerifyPhoneActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Created in initData and restarted by every successful code request.
     */
    private TimeCount time;

    @Override
    public int bindLayout() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText(R.string.verify_title);
        // 2 * 60 * 1000 gives 120000 ms in total, ticking every 1000 ms, so the link counts down
        // from about 119s.
        time = new TimeCount(2 * 60 * 1000, 1000);
        tvPhone.setText(App.getPhone(mContext));
    }

    @OnClick({R.id.backs_toolBar, R.id.btn_submit, R.id.tv_getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.btn_submit:
                String code = etCode.getText().toString().trim();
                // An entry that is empty, or only whitespace and so trimmed to empty, shows a
                // toast and returns without making the request.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyCode));
                    return;
                }
                // The phone comes from App rather than from tvPhone, so the check always uses the
                // stored number.
                yzPhone(App.getPhone(mContext), code, "1");
                break;
            case R.id.tv_getCode:
                getCode(App.getPhone(mContext));
                break;
        }
    }

    //获取验证码：
    private void getCode(String phone) {
        LoginMapper.getCode(phone, 5, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                // The countdown starts only inside this success override, so a request that does
                // not reach it leaves the link clickable for another try.
                time.start();
                ToastUtils.showShortToast(mContext, bean.getMsg());
            }
        });
    }

    //验证成功修改手机界面
    private void yzPhone(String phone, String code, String type) {
        InfoMapper.bindPhone(phone, code, type, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText(R.string.get_code);
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division truncates, so 59500 ms left shows "59s"; clickability is turned off
            // on each tick and restored only in onFinish.
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
