/*
 * Shows one text document chosen by the "type" intent extra. The toolbar title is set and one of
 * three server requests fills a single text view when its answer arrives. Registration and booking
 * share the agreement request and differ only in which field of the answer is shown. Company and
 * driver certification each call their own endpoint. The back button only closes the screen.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.AgreeBean;
import com.dalvonix.facaiwuliu.Bean.AuthBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.LoginMapper;
import com.jaeger.library.StatusBarUtil;

public class UserAgreementActivity extends BaseActivity {


    /**
     * Holds the extra read in initData; the agreement callback reads it again later to choose the
     * field, so it must not change between the request and the answer.
     */
    private String type = "";
    private String content;

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_agreement;
    }


    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        //绑定数据
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }
        // Any value other than the four cases sets no title and sends no request, which leaves the
        // screen blank.
        switch (type) {
            case "注册":
                getContent();
                titleToolBar.setText("用户协议");
                break;
            case "预约":
                getContent();
                titleToolBar.setText("平台预约规则");
                break;
            case "公司认证":
                titleToolBar.setText("认证须知");
                getAuthCompanyStr();
                break;
            case "司机认证":
                titleToolBar.setText("认证须知");
                getAuthDriverStr();
                break;
        }
    }


    @OnClick(R.id.backs_toolBar)
    public void onClick() {
        finish();
    }


    /**
     * 获取协议
     */
    private void getContent() {
        LoginMapper.getAgreee(new OkGoStringCallBack<AgreeBean>(mContext, AgreeBean.class, true) {
            @Override
            protected void onSuccess2Bean(AgreeBean bean) {
                // Both checks run on the same type: for "注册" the register text is kept and for
                // "预约" the platform text, so one request serves two screens.
                if (type.equals("注册")) {
                    content = bean.getData().getRegister();
                }
                if (type.equals("预约")) {
                    content = bean.getData().getPlatform();
                }
                // An empty or null text leaves the view as it was rather than clearing it.
                if (!TextUtils.isEmpty(content)) {
                    tvContent.setText(content);
                }

            }
        });
    }


    /**
     * 认证须知(公司)
     */
    private void getAuthCompanyStr() {
        LoginMapper.authUserAgree(new OkGoStringCallBack<AuthBean>(mContext, AuthBean.class, true) {
            @Override
            protected void onSuccess2Bean(AuthBean bean) {
                // Only the notice field is shown; the company and driver callbacks are the same
                // apart from the endpoint they are passed to.
                String rule = bean.getData().getNotice();
                if (!TextUtils.isEmpty(rule)) {
                    tvContent.setText(rule);

                }
            }
        });
    }

    /**
     * 认证须知(司机)
     */
    private void getAuthDriverStr() {
        LoginMapper.authDriverAgree(new OkGoStringCallBack<AuthBean>(mContext, AuthBean.class, true) {
            @Override
            protected void onSuccess2Bean(AuthBean bean) {
                String rule = bean.getData().getNotice();
                if (!TextUtils.isEmpty(rule)) {
                    tvContent.setText(rule);

                }
            }
        });
    }
}
