/*
 * Runs the company verification screen. Tapping the licence slot asks for camera and storage
 * permissions before the image picker opens, and onActivityResult stores the picked path in imgUrl
 * and shows a preview. Submit checks the inputs, opens a loading dialog, and chains upLoadImg into
 * authUser, passing along the path the server returns. A final success opens ApplySuccessActivity
 * and closes the form. imgUrl is the only state shared between the picker result and the submit.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.UpLoadBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.LoginMapper;
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.dalvonix.facaiwuliu.Utils.GlideEngine;
import com.dalvonix.facaiwuliu.Utils.ShowImgLocalUtils;
import com.dalvonix.facaiwuliu.Utils.ShowLoads;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 公司认证: company name, address, contact person and the business licence photo, which is uploaded
 * first and sent by its path, as DriverAuthActivity does with its photos.
 */
public class CompanyAuthActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.et_company_title)
    EditText etCompanyTitle;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_linkman)
    EditText etLinkman;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Used both as the permission request code passed to getPermissions and as the picker's result
     * code checked in onActivityResult.
     */
    private static final int REQUEST_CODE_IMG = 1;
    /** Local path of the picked licence photo, empty until one is picked. */
    private String imgUrl = "";
    /**
     * Filled in initData with the three permissions that are asked for before the picker opens.
     */
    private ArrayList<String> permissions = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_company_auth;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("公司认证");
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @OnClick({R.id.backs_toolBar, R.id.rl_business, R.id.tv_tips, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.rl_business:
                getPermissions(REQUEST_CODE_IMG, permissions);
                break;
            case R.id.tv_tips:
                Intent intentTips = new Intent(mContext, UserAgreementActivity.class);
                intentTips.putExtra("type", "公司认证");
                startActivity(intentTips);
                break;
            case R.id.btn_submit:
                String title = etCompanyTitle.getText().toString().trim();
                String address = etCompanyAddress.getText().toString().trim();
                String linkman = etLinkman.getText().toString().trim();
                // Checks stop at the first empty value, in field order. With a name but no
                // address, only the address prompt shows and no request is sent.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showShortToast(mContext, "请输入公司名称");
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShortToast(mContext, "请输入公司地址");
                } else if (TextUtils.isEmpty(linkman)) {
                    ToastUtils.showShortToast(mContext, "请输入联系人");
                } else if (TextUtils.isEmpty(imgUrl)) {
                    ToastUtils.showShortToast(mContext, "请选择营业执照");
                } else {
                    // One dialog for the upload and the submit; an error or the success closes it.
                    ShowLoads.showDialog(mContext);
                    upLoadImg(title, address, linkman);
                }
                break;
        }
    }

    /**
     * Opens the picker whatever code arrives; maxSelectable(1) limits the result to one path.
     */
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
                .forResult(REQUEST_CODE_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves imgUrl and the preview as they were.
        if (requestCode == REQUEST_CODE_IMG && resultCode == RESULT_OK && data != null) {
            // With only one selectable image, index 0 is the only path.
            imgUrl = Matisse.obtainPathResult(data).get(0);
            // Above SDK 28, ShowImgLocalUtils turns the file path into a content Uri before Glide
            // loads it. On 28 and below, Glide loads the path itself.
            if (ShowImgLocalUtils.getSDKVersionNumber() > 28) {
                Glide.with(mContext).load(ShowImgLocalUtils.getImageContentUri(mContext, imgUrl)).into(ivBusiness);
            } else {
                Glide.with(mContext).load(imgUrl).into(ivBusiness);
            }
            // Hides the placeholder icon once a preview is shown.
            ivIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the text values that were already checked, so they reach authUser unchanged after the
     * upload's round trip.
     */
    private void upLoadImg(final String title, final String address, final String linkman) {
        SettingMapper.upLoadImg(Collections.singletonList(new File(imgUrl)), new OkGoStringCallBack<UpLoadBean>(mContext, UpLoadBean.class, false) {
            @Override
            protected void onSuccess2Bean(UpLoadBean bean) {
                // Only the first returned path is used, matching the single file sent.
                authUser(title, address, linkman, bean.getData().get(0).getPath());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowLoads.dissMissDialog();
            }
        });
    }

    private void authUser(String title, String address, String linkman, String business) {
        LoginMapper.authUser(title, address, linkman, business, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, false) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                // Closes the dialog first, then shows the server's message and opens the success
                // screen. finish removes the form from the back stack.
                ShowLoads.dissMissDialog();
                ToastUtils.showShortToast(mContext, bean.getMsg());
                Intent intent = new Intent(mContext, ApplySuccessActivity.class);
                intent.putExtra("type", "公司认证");
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowLoads.dissMissDialog();
            }
        });
    }
}
