/*
 * Lets the user pick arrival photos, uploads them one by one, then reports arrival for the order
 * given by the "id" extra. listImg feeds the three-column grid and ends with an empty string that
 * shows as the add cell, and picker results are put in front of it. On submit the paths without
 * that entry are copied to listImgData. upLoadImg walks that copy by index, appending each
 * returned id to imgParams and starting the next upload. After the last upload, the "type" extra
 * picks arriveTop1 or arriveTop2 to send the joined ids.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Adapter.ChooseImgAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.UpLoadBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.OrderMapper;
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.dalvonix.facaiwuliu.Utils.CommonItemDecoration;
import com.dalvonix.facaiwuliu.Utils.GlideEngine;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//到达目的地
public class ArriveActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private ChooseImgAdapter chooseImgAdapter;
    /**
     * Paths shown in the grid; the trailing "" entry is the add cell and counts toward every size
     * check below.
     */
    private List<String> listImg = new ArrayList<>();
    /**
     * Copy of listImg without the "" entry, filled only on submit and read by index while
     * uploading.
     */
    private List<String> listImgData = new ArrayList<>();
    private static int REQUEST_CODE_CHOOSE_PIC = 1;
    /**
     * imgParams collects uploaded ids joined by commas, so after ids A then B it holds "A,B".
     */
    private String type = "", id = "", imgParams = "";
    /**
     * Asked for together before the picker opens; initData adds the three entries each time it
     * runs.
     */
    private ArrayList<String> permissions = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_arrive;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("到达目的地");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");
        }
        //选择图片
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Start with only the add cell, so a size of 1 means no photo has been chosen yet.
        listImg.clear();
        listImg.add("");
        createAdapter();
    }

    private void createAdapter() {
        chooseImgAdapter = new ChooseImgAdapter(listImg, mContext);
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        recycle.addItemDecoration(new CommonItemDecoration(3, 15, false));
        recycle.setAdapter(chooseImgAdapter);
        chooseImgAdapter.setOnItemClickListener(new ChooseImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the add-photo cell opens the picker, and only while fewer than nine photos
                // are chosen. Taps on chosen photos do nothing here.
                if ("".equals(listImg.get(position)) && listImg.size() < 10) {
                    // The 201 passed here is the code that doSomeThings handles to open the
                    // picker.
                    getPermissions(201, permissions);
                }
            }
        });
    }


    @Override
    public void doSomeThings(int code) {
        switch (code) {
            case 201:
                // The picker allows at most 10 - listImg.size() images: with only the add cell
                // that is 9, and with 4 photos plus the add cell it is 5, so the grid never holds
                // more than nine photos.
                Matisse.from(ArriveActivity.this)//图片选择器
                        .choose(MimeType.ofImage()) //选择mime的类型
                        .countable(true)   //显示选中的数目
                        .maxSelectable(10 - listImg.size())//最大选择数量
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像选择和预览活动所需的方向
                        .thumbnailScale(0.85f)//缩放比例
                        .imageEngine(new GlideEngine())//图片加载引擎
                        .forResult(REQUEST_CODE_CHOOSE_PIC);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> strings = new ArrayList<String>();
                strings.clear();
                // The picked paths come first and the old entries, add cell last, are appended
                // after them, so the newest photos lead the grid and the add cell stays at the
                // end.
                strings = Matisse.obtainPathResult(data);
                //真实地址
                for (String s : listImg) {
                    strings.add(s);
                }
                listImg.clear();
                listImg.addAll(strings);
                chooseImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.backs_toolBar, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.btn_submit:
                // A size below 2 means only the add cell is left, so no photo has been chosen.
                if (listImg.size() < 2) {
                    ToastUtils.showShortToast(mContext, "请选择到达图片");
                } else {
                    listImgData.clear();
                    listImgData.addAll(listImg);
                    //移除空数据
                    for (int i = 0; i < listImgData.size(); i++) {
                        if (listImgData.get(i).equals("")) {
                            listImgData.remove(i);
                        }
                    }
                    //上传图片
                    List<File> fileList = new ArrayList<>();
                    fileList.add(new File(listImgData.get(0)));
                    // Reset so ids from an earlier submit are not joined into this one.
                    imgParams = "";
                    // Uploads start at index 0, and each later one is sent from the previous
                    // upload's success callback.
                    upLoadImg(fileList, 0);
                }
                break;
            default:
                break;
        }
    }

    //逐张上传图片
    private void upLoadImg(List<File> fileList, int num) {
        // One file goes per request and the next request is sent only from this success callback,
        // so uploads run strictly in order and stop at the first one that never reaches
        // onSuccess2Bean. Only the first entry of the response data is read for the id.
        SettingMapper.upLoadImg(fileList, new OkGoStringCallBack<UpLoadBean>(mContext, UpLoadBean.class, true) {
            @Override
            protected void onSuccess2Bean(UpLoadBean resBean) {
                if (TextUtils.isEmpty(imgParams)) {
                    imgParams = resBean.getData().get(0).getId();
                } else {
                    imgParams = imgParams + "," + resBean.getData().get(0).getId();
                }
                // num is the index just uploaded; with three photos, indices 0 and 1 start the
                // next upload and index 2 sends the report.
                if (num != listImgData.size() - 1) {
                    List<File> fileList = new ArrayList<>();
                    fileList.add(new File(listImgData.get(num + 1)));
                    upLoadImg(fileList, num + 1);
                } else {
                    // type comes from the launching Intent; any value other than "发布" goes to
                    // arriveTop2.
                    if (type.equals("发布")) {
                        setArriveTop1(id, imgParams);
                    } else {
                        setArriveTop2(id, imgParams);
                    }
                }
            }
        });
    }

    private void setArriveTop1(String id, String ids) {
        // Sends the order id with the comma-joined image ids; on success it shows the server
        // message and closes the screen.
        OrderMapper.arriveTop1(id, ids, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean resBean) {
                ToastUtils.showShortToast(mContext, resBean.getMsg());
                finish();
            }
        });
    }

    private void setArriveTop2(String id, String ids) {
        // Same as setArriveTop1 but through arriveTop2, used for every type other than "发布".
        OrderMapper.arriveTop2(id, ids, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean resBean) {
                ToastUtils.showShortToast(mContext, resBean.getMsg());
                finish();
            }
        });
    }
}
