/*
 * Shows the contact details. initData styles the status bar, sets the title, and asks
 * SettingMapper.contactUs for phone, email, address and work time, which fill four text views when
 * the response arrives. The back bar only closes the screen.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.ContactBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.jaeger.library.StatusBarUtil;

//联系我们
public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;

    @Override
    public int bindLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText(R.string.contact_title);
        // The views are filled only on success; after a failed request they keep whatever text
        // they had.
        SettingMapper.contactUs(new OkGoStringCallBack<ContactBean>(mContext, ContactBean.class, true) {
            @Override
            protected void onSuccess2Bean(ContactBean bean) {
                tvPhone.setText(bean.getData().getMobile());
                tvEmail.setText(bean.getData().getEmail());
                tvAddress.setText(bean.getData().getAddress());
                tvWorkTime.setText(bean.getData().getWork_time());
            }
        });
    }

    /**
     * Takes no View, because the binding calls it without one for its single id.
     */
    @OnClick(R.id.backs_toolBar)
    public void onClick() {
        finish();
    }
}
