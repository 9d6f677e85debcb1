/*
 * Runs a driver verification form: the user types seven text values, picks eight images one at a
 * time through a permission check and the Matisse picker, and ticks an agreement box. Each picked
 * image is kept as a local path and previewed with Glide. On submit the text is checked, a loading
 * dialog appears, and the eight images are uploaded strictly one after another, with each upload's
 * success starting the next. When the eighth server path arrives, the text and all eight paths go
 * to LoginMapper.authDriver; success opens ApplySuccessActivity and closes this screen, while any
 * upload or submit error only dismisses the dialog.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import java.util.List;

/**
 * 司机认证
 */
public class DriverAuthActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.rl_bd_t)
    RelativeLayout rlBdT;
    @BindView(R.id.et_driver_name)
    EditText etDriverName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_vehicle_long)
    EditText etVehicleLong;
    @BindView(R.id.et_vehicle_width)
    EditText etVehicleWidth;
    @BindView(R.id.et_vehicle_height)
    EditText etVehicleHeight;
    @BindView(R.id.et_vehicle_lifang)
    EditText etVehicleLifang;
    @BindView(R.id.et_vehicle_dun)
    EditText etVehicleDun;
    @BindView(R.id.rl_card_t)
    RelativeLayout rlCardT;
    @BindView(R.id.rl_card_f)
    RelativeLayout rlCardF;
    @BindView(R.id.rl_dr_f)
    RelativeLayout rlDrF;
    @BindView(R.id.iv_dr_t)
    ImageView ivDrT;
    @BindView(R.id.iv_dr_f)
    ImageView ivDrF;
    @BindView(R.id.rl_dr_t)
    RelativeLayout rlDrT;
    @BindView(R.id.iv_icon_4)
    ImageView ivIcon4;
    @BindView(R.id.iv_icon_3)
    ImageView ivIcon3;
    @BindView(R.id.rl_yy_t)
    RelativeLayout rlYyT;
    @BindView(R.id.iv_yy_t)
    ImageView ivYyT;
    @BindView(R.id.iv_bd_t)
    ImageView ivBdT;
    @BindView(R.id.iv_icon_5)
    ImageView ivIcon5;
    @BindView(R.id.iv_add_t)
    ImageView ivAddT;
    @BindView(R.id.iv_add_f)
    ImageView ivAddF;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_card_t)
    ImageView ivCardT;
    @BindView(R.id.iv_card_f)
    ImageView ivCardF;
    @BindView(R.id.iv_icon_1)
    ImageView ivIcon1;
    @BindView(R.id.iv_icon_2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon_6)
    ImageView ivIcon6;

    /**
     * Local paths of the picked images for slots 1 to 8, set in onActivityResult. Each stays empty
     * until a pick succeeds, and submit refuses to start while any of them is empty.
     */
    private String ImgUrl_1 = "";
    private String ImgUrl_2 = "";
    private String ImgUrl_3 = "";
    private String ImgUrl_4 = "";
    private String ImgUrl_5 = "";
    private String ImgUrl_6 = "";
    private String ImgUrl_7 = "";
    private String ImgUrl_8 = "";

    /**
     * Server paths returned by the uploads, filled in order 1 to 8 during the submit chain and
     * sent to authDriver once slot 8 arrives.
     */
    private String ImgPath_1 = "";
    private String ImgPath_2 = "";
    private String ImgPath_3 = "";
    private String ImgPath_4 = "";
    private String ImgPath_5 = "";
    private String ImgPath_6 = "";
    private String ImgPath_7 = "";
    private String ImgPath_8 = "";

    /**
     * Trimmed copies of the text inputs, read only when submit is pressed, so the upload chain
     * uses the values from that moment.
     */
    private String driverName = ""; //司机姓名
    private String cardNum = ""; //车牌号
    private String vehicleLong = ""; //车长
    private String vehicleWidth = ""; //车宽
    private String vehicleHeight = ""; //车高
    private String vehicleLifang = ""; //立方数
    private String vehicleDun = ""; //吨数

    /**
     * Picker request codes; each value also chooses which slot and preview onActivityResult fills,
     * because that switch uses the literal cases 1 to 8.
     */
    private static int REQUEST_CODE_IMG_1 = 1;
    private static int REQUEST_CODE_IMG_2 = 2;
    private static int REQUEST_CODE_IMG_3 = 3;
    private static int REQUEST_CODE_IMG_4 = 4;
    private static int REQUEST_CODE_IMG_5 = 5;
    private static int REQUEST_CODE_IMG_6 = 6;
    private static int REQUEST_CODE_IMG_7 = 7;
    private static int REQUEST_CODE_IMG_8 = 8;

    /**
     * Permissions passed to getPermissions before every image pick; filled in initData.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Paths from the latest picker result; the whole list is replaced on each successful return
     * and read only at index 0.
     */
    private List<String> result_list = new ArrayList<>();
    /**
     * Single-entry list shared by every upload; compress clears it before adding the next file, so
     * only one file is sent per request.
     */
    private List<File> fileList = new ArrayList<>();
    private int upDataNum = 0;

    @Override
    public void initData() {
        // Makes the status bar white with alpha 0 and switches to light mode, so the status bar
        // icons show on the white background.
        StatusBarUtil.setColor(DriverAuthActivity.this, getResources().getColor(com.dalvonix.facaiwuliu.R.color.white)
                , 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("司机认证");
        // The same three permissions are requested for every image slot, so the picker can use the
        // camera and read and write storage.
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_driver_auth;
    }

    /**
     * Handles every tap on the form. Each of the eight image areas starts a permission request
     * tagged with its own code. rl_dr_t uses code 3 and rl_dr_f uses code 4, which matches slots 3
     * (ivDrT) and 4 (ivDrF) in onActivityResult even though the cases here are listed in the other
     * order.
     */
    @OnClick({R.id.backs_toolBar, R.id.rl_card_t, R.id.rl_card_f, R.id.rl_dr_f,
            R.id.rl_dr_t, R.id.rl_yy_t, R.id.rl_bd_t, R.id.iv_add_t,
            R.id.iv_add_f, R.id.tv_tips, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.rl_card_t:
                getPermissions(REQUEST_CODE_IMG_1, permissions);
                break;
            case R.id.rl_card_f:
                getPermissions(REQUEST_CODE_IMG_2, permissions);
                break;
            case R.id.rl_dr_f:
                getPermissions(REQUEST_CODE_IMG_4, permissions);
                break;
            case R.id.rl_dr_t:
                getPermissions(REQUEST_CODE_IMG_3, permissions);
                break;
            case R.id.rl_yy_t:
                getPermissions(REQUEST_CODE_IMG_5, permissions);
                break;
            case R.id.rl_bd_t:
                getPermissions(REQUEST_CODE_IMG_6, permissions);
                break;
            case R.id.iv_add_t:
                getPermissions(REQUEST_CODE_IMG_7, permissions);
                break;
            case R.id.iv_add_f:
                getPermissions(REQUEST_CODE_IMG_8, permissions);
                break;
            case R.id.tv_tips:
                // Opens the agreement screen. The type extra carries the same tag that is later
                // passed to ApplySuccessActivity.
                Intent intentTips = new Intent(mContext, UserAgreementActivity.class);
                intentTips.putExtra("type", "司机认证");
                startActivity(intentTips);
                break;
            case R.id.btn_submit:
                // The inputs are read and trimmed only here. A field holding only spaces therefore
                // counts as empty in the checks below.
                driverName = etDriverName.getText().toString().trim();
                cardNum = etCardNum.getText().toString().trim();
                vehicleLong = etVehicleLong.getText().toString().trim();
                vehicleWidth = etVehicleWidth.getText().toString().trim();
                vehicleHeight = etVehicleHeight.getText().toString().trim();
                vehicleLifang = etVehicleLifang.getText().toString().trim();
                vehicleDun = etVehicleDun.getText().toString().trim();

                // The checks run in a fixed order: name, plate, the five vehicle values, then
                // images, then the agreement box. The first failure shows its own toast and
                // returns before the loading dialog opens, so no upload starts.
                if (TextUtils.isEmpty(driverName)) {
                    ToastUtils.showShortToast(mContext, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardNum)) {
                    ToastUtils.showShortToast(mContext, "请输入车牌号");
                    return;
                }
                if (TextUtils.isEmpty(vehicleLong)) {
                    ToastUtils.showShortToast(mContext, "请输入车长");
                    return;
                }
                if (TextUtils.isEmpty(vehicleWidth)) {
                    ToastUtils.showShortToast(mContext, "请输入车宽");
                    return;
                }
                if (TextUtils.isEmpty(vehicleHeight)) {
                    ToastUtils.showShortToast(mContext, "请输入车高");
                    return;
                }
                if (TextUtils.isEmpty(vehicleLifang)) {
                    ToastUtils.showShortToast(mContext, "请输入立方数");
                    return;
                }
                if (TextUtils.isEmpty(vehicleDun)) {
                    ToastUtils.showShortToast(mContext, "请输入吨数");
                    return;
                }
                // All eight local paths must be set. Picking a slot again overwrites its old path,
                // so a replaced image passes this check without any reset.
                if (TextUtils.isEmpty(ImgUrl_1) || TextUtils.isEmpty(ImgUrl_2) || TextUtils.isEmpty(ImgUrl_3) ||
                        TextUtils.isEmpty(ImgUrl_4) || TextUtils.isEmpty(ImgUrl_5) ||
                        TextUtils.isEmpty(ImgUrl_6) || TextUtils.isEmpty(ImgUrl_7)
                        || TextUtils.isEmpty(ImgUrl_8)) {
                    ToastUtils.showShortToast(mContext, "请选择所需的图片");
                    return;
                }
                // The agreement box is checked last, so the user sees field and image errors
                // before this one.
                if (!checkbox.isChecked()) {
                    ToastUtils.showShortToast(mContext, "请您阅读并勾选同意协议");
                    return;
                }

                // Only the first upload starts here. Uploads 2 to 8 and the final submit are
                // started one by one from upLoadImg's success callback, and the dialog stays up
                // until authDriver finishes or an error comes back.
                ShowLoads.showDialog(mContext);
                compress(ImgUrl_1, 1);
        }
    }

    /**
     * 执行某项需要权限的工作
     */
    @Override
    public void doSomeThings(int imgIndex) {
        // Opens the picker for the given slot index. The cases mirror the request codes that
        // onViewClicked hands to getPermissions.
        super.doSomeThings(imgIndex);
        // Each index opens the picker with the request code of the same number, so the picked path
        // returns to the matching slot.
        switch (imgIndex) {
            case 1:
                chooseImg(REQUEST_CODE_IMG_1);
                break;
            case 2:
                chooseImg(REQUEST_CODE_IMG_2);
                break;
            case 3:
                chooseImg(REQUEST_CODE_IMG_3);
                break;
            case 4:
                chooseImg(REQUEST_CODE_IMG_4);
                break;
            case 5:
                chooseImg(REQUEST_CODE_IMG_5);
                break;
            case 6:
                chooseImg(REQUEST_CODE_IMG_6);
                break;
            case 7:
                chooseImg(REQUEST_CODE_IMG_7);
                break;
            case 8:
                chooseImg(REQUEST_CODE_IMG_8);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled pick leaves the slot's earlier path and preview
        // as they were.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // With maxSelectable(1) the picker returns a single path, which each case below
                // reads at index 0.
                result_list.clear();
                result_list = Matisse.obtainPathResult(data);
            }
            // Each case stores the path in its ImgUrl slot and previews it. Slots 1 to 6 also hide
            // their matching ivIcon view. Slots 7 and 8 draw into the tapped views iv_add_t and
            // iv_add_f and change no icon.
            switch (requestCode) {
                case 1:
                    ImgUrl_1 = result_list.get(0);
                    if (!TextUtils.isEmpty(ImgUrl_1)) {
                        // When the reported SDK number is above 28 (for example 29), Glide is
                        // given a content Uri built by getImageContentUri from the path. At 28 or
                        // below it is given the raw path string.
                        if (ShowImgLocalUtils.getSDKVersionNumber() > 28) {
                            Glide.with(mContext).load(ShowImgLocalUtils.getImageContentUri(mContext, ImgUrl_1)).into(ivCardT);
                        } else {
                            Glide.with(mContext).load(ImgUrl_1).into(ivCardT);
                        }
                    }
                    ivIcon1.setVisibility(View.GONE);
                    break;
                case 2:
                    ImgUrl_2 = result_list.get(0);
                    if (!TextUtils.isEmpty(ImgUrl_2)) {
                        if (ShowImgLocalUtils.getSDKVersionNumber() > 28) {
                            Glide.with(mContext).load(ShowImgLocalUtils.getImageContentUri(mContext, ImgUrl_2)).into(ivCardF);
                        } else {
                            Glide.with(mContext).load(ImgUrl_2).into(ivCardF);
                        }
                    }
                    ivIcon2.setVisibility(View.GONE);
                    break;
                case 3:
                    ImgUrl_3 = result_list.get(0);
                    if (!TextUtils.isEmpty(ImgUrl_3)) {
                        if (ShowImgLocalUtils.getSDKVersionNumber() > 28) {
                            Glide.with(mContext).load(ShowImgLocalUtils.getImageContentUri(mContext, ImgUrl_3)).into(ivDrT);
                        } else {
                            Glide.with(mContext).load(ImgUrl_3).into(ivDrT);
                        }
                    }
                    ivIcon3.setVisibility(View.GONE);
                    break;
                case 4:
                    ImgUrl_4 = result_list.get(0);
                    if (!TextUtils.isEmpty(ImgUrl_4)) {
                        if (ShowImgLocalUtils.getSDKVersionNumber() > 28) {
                            Glide.with(mContext).load(ShowImgLocalUtils.getImageContentUri(mContext, ImgUrl_4)).into(ivDrF);
                        } else {
                            Glide.with(mContext).load(ImgUrl_4).into(ivDrF);
                        }
                    }
                    ivIcon4.setVisibility(View.GONE);
                    break;
                case 5:
                    ImgUrl_5 = result_list.get(0);
                    if (!TextUtils.isEmpty(ImgUrl_5)) {
                        if (ShowImgLocalUtils.getSDKVersionNumber() > 28) {
                            Glide.with(mContext).load(ShowImgLocalUtils.getImageContentUri(mContext, ImgUrl_5)).into(ivYyT);
                        } else {
                            Glide.with(mContext).load(ImgUrl_5).into(ivYyT);
                        }
                    }
                    ivIcon5.setVisibility(View.GONE);
                    break;
                case 6:
                    ImgUrl_6 = result_list.get(0);
                    if (!TextUtils.isEmpty(ImgUrl_6)) {
                        if (ShowImgLocalUtils.getSDKVersionNumber() > 28) {
                            Glide.with(mContext).load(ShowImgLocalUtils.getImageContentUri(mContext, ImgUrl_6)).into(ivBdT);
                        } else {
                            Glide.with(mContext).load(ImgUrl_6).into(ivBdT);
                        }
                    }
                    ivIcon6.setVisibility(View.GONE);
                    break;
                case 7:
                    ImgUrl_7 = result_list.get(0);
                    if (!TextUtils.isEmpty(ImgUrl_7)) {
                        if (ShowImgLocalUtils.getSDKVersionNumber() > 28) {
                            Glide.with(mContext).load(ShowImgLocalUtils.getImageContentUri(mContext, ImgUrl_7))
                                    .into(ivAddT);
                        } else {
                            Glide.with(mContext).load(ImgUrl_7).into(ivAddT);
                        }
                    }
                    break;
                case 8:
                    ImgUrl_8 = result_list.get(0);
                    if (!TextUtils.isEmpty(ImgUrl_8)) {
                        if (ShowImgLocalUtils.getSDKVersionNumber() > 28) {
                            Glide.with(mContext).load(ShowImgLocalUtils.getImageContentUri(mContext, ImgUrl_8))
                                    .into(ivAddF);
                        } else {
                            Glide.with(mContext).load(ImgUrl_8).into(ivAddF);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses Glide requests on the application context when this screen closes.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    /**
     * 选择图片
     */
    private void chooseImg(int REQUEST_CODE) {
        // Configures Matisse for images only, with at most one pick, numbered thumbnails at 0.85
        // scale, no orientation lock and Glide loading. The chosen path comes back to
        // onActivityResult under REQUEST_CODE.
        Matisse.from(this)
                .choose(MimeType.ofImage())//相册类型,所有/图片/视频
                .countable(true)//显示照片个数
                .maxSelectable(1)//最大选择数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//选择方向
                .thumbnailScale(0.85f)//缩放程度
                .imageEngine(new GlideEngine())//加载方式
                .forResult(REQUEST_CODE);
    }

    /**
     * 上传第 index 张图片
     */
    public void compress(String path, int index) {
        // Wraps the local path in a File, makes it the only entry of the shared fileList and
        // uploads it tagged with index, so the callback knows which slot it belongs to. The file
        // is sent as it is, with no resizing here.
        fileList.clear();
        File file = new File(path);
        fileList.add(file);
        upLoadImg(fileList, index);
    }

    private void upLoadImg(List<File> fileList, int num) {
        // One upload request per image. The callback closes over num to decide which ImgPath slot
        // to fill and what to do next.
        SettingMapper.upLoadImg(fileList, new OkGoStringCallBack<UpLoadBean>(mContext
                , UpLoadBean.class, false) {
            @Override
            protected void onSuccess2Bean(UpLoadBean response) {
                // Drives the chain. For example, num 1 stores ImgPath_1 and calls
                // compress(ImgUrl_2, 2), whose success stores ImgPath_2 and moves on to 3, and so
                // on. num 8 stores ImgPath_8 and submits everything through authDriver. Only the
                // first entry of getData() is read, since each request carries one file.
                switch (num) {
                    case 1:
                        ImgPath_1 = response.getData().get(0).getPath();
                        compress(ImgUrl_2, 2);
                        break;
                    case 2:
                        ImgPath_2 = response.getData().get(0).getPath();
                        compress(ImgUrl_3, 3);
                        break;
                    case 3:
                        ImgPath_3 = response.getData().get(0).getPath();
                        compress(ImgUrl_4, 4);
                        break;
                    case 4:
                        ImgPath_4 = response.getData().get(0).getPath();
                        compress(ImgUrl_5, 5);
                        break;
                    case 5:
                        ImgPath_5 = response.getData().get(0).getPath();
                        compress(ImgUrl_6, 6);
                        break;
                    case 6:
                        ImgPath_6 = response.getData().get(0).getPath();
                        compress(ImgUrl_7, 7);
                        break;
                    case 7:
                        ImgPath_7 = response.getData().get(0).getPath();
                        compress(ImgUrl_8, 8);
                        break;
                    case 8:
                        ImgPath_8 = response.getData().get(0).getPath();
                        authDriver(driverName, cardNum, vehicleLong, vehicleWidth,
                                vehicleHeight, vehicleLifang, vehicleDun,
                                ImgPath_1, ImgPath_2, ImgPath_3, ImgPath_4, ImgPath_5
                                , ImgPath_6, ImgPath_7, ImgPath_8);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the dialog closes and the chain stops. Paths already stored stay set,
                // and the next submit starts again from image 1 and overwrites them.
                super.onError(response);
                ShowLoads.dissMissDialog();
            }
        });
    }

    private void authDriver(String driverName, String cardNum, String vehicleLong, String vehicleWidth,
                            String vehicleHeight, String vehicleLifang, String vehicleDun, String imgPath_1, String imgPath_2,
                            String imgPath_3, String imgPath_4, String imgPath_5, String imgPath_6, String imgPath_7, String imgPath_8) {
        // Sends the seven text values and the eight server paths in the order given by the
        // parameter list.
        LoginMapper.authDriver(driverName, cardNum,
                vehicleLong, vehicleWidth,
                vehicleHeight, vehicleLifang,
                vehicleDun, imgPath_1, imgPath_2
                , imgPath_3, imgPath_4, imgPath_5
                , imgPath_6, imgPath_7, imgPath_8, new OkGoStringCallBack<BaseBean>(mContext
                        , BaseBean.class, false) {
                    @Override
                    protected void onSuccess2Bean(BaseBean response) {
                        // On success the dialog closes, the server message is shown as a toast,
                        // and ApplySuccessActivity opens with the same type tag. finish() removes
                        // this form, so going back does not return to it.
                        ShowLoads.dissMissDialog();
                        ToastUtils.showShortToast(mContext, response.getMsg());
                        Intent intent = new Intent(mContext, ApplySuccessActivity.class);
                        intent.putExtra("type", "司机认证");
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a submit error only the dialog is dismissed. The uploaded paths stay
                        // in their fields, but pressing submit again uploads all eight images
                        // again.
                        super.onError(response);
                        ShowLoads.dissMissDialog();
                    }
                });
    }
}
