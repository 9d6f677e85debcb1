/*
 * Shows the signed-in user's profile, lets them change the avatar, nickname, sex and address, and
 * saves the changes. On start getUserInfo fills the form and calls showHead, which stores the
 * avatar path in headImg. Tapping the avatar row asks for storage-read permission, and
 * doSomeThings opens a one-image picker. onActivityResult uploads the chosen file, and the
 * returned server path replaces headImg. Submit sends headImg with the form values, so the avatar
 * sent is the one loaded at start or the latest one uploaded. The page closes once the update
 * succeeds.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.UpLoadBean;
import com.dalvonix.facaiwuliu.Bean.UserInfoBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.InfoMapper;
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.dalvonix.facaiwuliu.Utils.GlideEngine;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//个人信息
public class PersonActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Used both as the permission request code and as the picker's result code; onActivityResult
     * only handles results carrying it.
     */
    private static final int REQUEST_CODE_HEAD = 1;
    /**
     * Holds only READ_EXTERNAL_STORAGE, added in initData, and is handed to getPermissions when
     * the avatar row is tapped.
     */
    private List<String> permissions = new ArrayList<>();
    /**
     * Never null, because showHead maps a null path to "". If no avatar was ever loaded or
     * uploaded, submit sends the empty string.
     */
    private String headImg = "";//头像地址

    @Override
    public int bindLayout() {
        return R.layout.activity_person;
    }

    @Override
    public void initData() {
        // White status bar with alpha 0; light mode switches to dark icons so they stay visible on
        // the white bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText(R.string.person_title);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The form is filled asynchronously, so until this request succeeds the fields are blank
        // and headImg is "".
        getUserInfo();
    }

    @OnClick({R.id.backs_toolBar, R.id.rl_head, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.rl_head:
                // The picker is not opened here; it opens in doSomeThings.
                getPermissions(REQUEST_CODE_HEAD, permissions);
                break;
            case R.id.btn_submit:
                // Only the nickname is required; an empty address is sent as an empty string.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.emptyName));
                    return;
                }
                // Encodes sex as "1" for man and "2" for woman, or "" when neither button is
                // checked. These are the same codes getUserInfo reads back.
                String sex = rbMan.isChecked() ? "1" : rbWoman.isChecked() ? "2" : "";
                alterInfo(headImg, name, sex, etAddress.getText().toString().trim());
                break;
        }
    }

    @Override
    public void doSomeThings(int code) {
        super.doSomeThings(code);
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_HEAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results are ignored. Only the first path
        // is used, which matches maxSelectable(1).
        if (requestCode == REQUEST_CODE_HEAD && resultCode == RESULT_OK && data != null) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && !paths.isEmpty()) {
                List<File> files = new ArrayList<>();
                files.add(new File(paths.get(0)));
                upLoadHead(files);
            }
        }
    }

    private void getUserInfo() {
        SettingMapper.getUserInfo(new OkGoStringCallBack<UserInfoBean>(mContext, UserInfoBean.class, true) {
            @Override
            protected void onSuccess2Bean(UserInfoBean bean) {
                // A sex value other than "1" or "2" leaves both buttons unchecked, so a later
                // submit sends "".
                UserInfoBean.Data info = bean.getData();
                showHead(info.getHead_img());
                tvPhone.setText(info.getMobile());
                etName.setText(info.getUser_nickname());
                rbMan.setChecked("1".equals(info.getSex()));
                rbWoman.setChecked("2".equals(info.getSex()));
                etAddress.setText(info.getAddress());
            }
        });
    }

    //上传头像
    private void upLoadHead(List<File> files) {
        SettingMapper.upLoadImg(files, new OkGoStringCallBack<UpLoadBean>(mContext, UpLoadBean.class, true) {
            @Override
            protected void onSuccess2Bean(UpLoadBean bean) {
                // Only the first entry of the upload result is used. Uploading alone does not call
                // alterInfo; the new path is only saved on the next submit.
                showHead(bean.getData().get(0).getPath());
            }
        });
    }

    private void showHead(String path) {
        // An empty path skips loading and leaves ivHead as it was. If a load fails, R.mipmap.logo
        // is shown instead.
        headImg = path == null ? "" : path;
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(mContext).load(headImg).error(R.mipmap.logo).into(ivHead);
        }
    }

    //更新个人信息
    private void alterInfo(String head, String name, String sex, String address) {
        InfoMapper.alterInfo(head, name, sex, address, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                // Shows the server's message and closes the page only on success; on failure the
                // user stays on the form.
                ToastUtils.showShortToast(mContext, bean.getMsg());
                finish();
            }
        });
    }
}
