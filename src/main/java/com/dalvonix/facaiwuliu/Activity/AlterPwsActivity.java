/*
 * Lets the user change their password through three fields: the old password, the new one and a
 * repeat. Each field has its own toggle that switches between masked and plain text and swaps the
 * eye icon. On submit the trimmed values are checked for emptiness and sent together through
 * SettingMapper.alterPws. The server's message is then shown and the screen closes.
 */
package com.dalvonix.facaiwuliu.Activity;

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

import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

public class AlterPwsActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.et_pws_old)
    EditText etPwsOld;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.rl_show_1)
    RelativeLayout rlShow1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.et_pws_new)
    EditText etPwsNew;
    @BindView(R.id.rl_show_2)
    RelativeLayout rlShow2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.et_pws_second)
    EditText etPwsSecond;
    @BindView(R.id.rl_show_3)
    RelativeLayout rlShow3;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Each flag records whether its field is currently in plain-text mode; false means the next
     * tap on its toggle will show the text.
     */
    private boolean show_1 = false;
    private boolean show_2 = false;
    private boolean show_3 = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_alter_pws;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(AlterPwsActivity.this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(AlterPwsActivity.this);
        titleToolBar.setText(R.string.alter_pws);
    }

    @OnClick({R.id.backs_toolBar, R.id.rl_show_1, R.id.rl_show_2, R.id.rl_show_3, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.rl_show_1:
                // Both branches follow the same order: set the transformation, move the cursor
                // after the last character, swap the icon, then flip the flag. For example, with
                // "abc" entered the cursor lands at position 3.
                if (show_1) {
                    etPwsOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwsOld.setSelection(etPwsOld.getText().toString().length());
                    iv1.setImageResource(R.mipmap.invisible_pws);
                    show_1 = false;
                } else {
                    // HideReturnsTransformationMethod shows the characters as typed.
                    // PasswordTransformationMethod, used in the other branch, masks them again.
                    etPwsOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwsOld.setSelection(etPwsOld.getText().toString().length());
                    iv1.setImageResource(R.mipmap.show_pws);
                    show_1 = true;
                }
                break;
            case R.id.rl_show_2:
                // The second and third toggles repeat the first toggle's steps for their own
                // field, icon and flag.
                if (show_2) {
                    etPwsNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwsNew.setSelection(etPwsNew.getText().toString().length());
                    iv2.setImageResource(R.mipmap.invisible_pws);
                    show_2 = false;
                } else {
                    etPwsNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwsNew.setSelection(etPwsNew.getText().toString().length());
                    iv2.setImageResource(R.mipmap.show_pws);
                    show_2 = true;
                }
                break;
            case R.id.rl_show_3:
                if (show_3) {
                    etPwsSecond.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwsSecond.setSelection(etPwsSecond.getText().toString().length());
                    iv3.setImageResource(R.mipmap.invisible_pws);
                    show_3 = false;
                } else {
                    etPwsSecond.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwsSecond.setSelection(etPwsSecond.getText().toString().length());
                    iv3.setImageResource(R.mipmap.show_pws);
                    show_3 = true;
                }
                break;
            case R.id.btn_submit:
                // trim() means a field holding only spaces counts as empty below, and surrounding
                // spaces are not sent.
                String oldPws = etPwsOld.getText().toString().trim();
                String newPws = etPwsNew.getText().toString().trim();
                String secondPws = etPwsSecond.getText().toString().trim();

                // If any one field is empty, a single toast appears and nothing is sent.
                if (TextUtils.isEmpty(oldPws) || TextUtils.isEmpty(newPws) || TextUtils.isEmpty(secondPws)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyCPws));
                    return;
                }

                // All three values are passed on as entered; this method does not compare the new
                // and repeated passwords itself.
                alterPws(oldPws, newPws, secondPws);

                break;
        }
    }

    //修改密码
    private void alterPws(String pws1, String pws2, String pws3) {
        // finish() is called only inside onSuccess2Bean, so the screen stays open with the typed
        // values until that callback runs.
        SettingMapper.alterPws(pws1, pws2, pws3, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean baseBean) {
                ToastUtils.showShortToast(mContext, baseBean.getMsg());
                AlterPwsActivity.this.finish();
            }
        });
    }
}
