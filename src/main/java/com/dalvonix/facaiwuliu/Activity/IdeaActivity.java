/*
 * Collects feedback text and posts it through SettingMapper.setIdea. The submit click trims the
 * input and stops with a toast when nothing is left. Otherwise only the request's success callback
 * closes the screen, so the activity stays open if the request fails.
 */
package com.dalvonix.facaiwuliu.Activity;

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
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

//意见反馈
public class IdeaActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public int bindLayout() {
        return R.layout.activity_idea;
    }

    @Override
    public void initData() {
        // Alpha 0 paints the status bar fully white, and setLightMode then switches its icons to
        // dark so they stay visible on it.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText(R.string.idea_title);
    }

    @OnClick({R.id.backs_toolBar, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.btn_submit:
                // Trimming comes first, so input made only of spaces, such as "   ", becomes empty
                // and is rejected below.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyIdea));
                    return;
                }
                setIdea(content);
                break;
        }
    }

    private void setIdea(String content) {
        SettingMapper.setIdea(content, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                // Shows the message text the server returned in the bean, then finishes. No finish
                // happens on the error path.
                ToastUtils.showShortToast(mContext, bean.getMsg());
                finish();
            }
        });
    }
}
