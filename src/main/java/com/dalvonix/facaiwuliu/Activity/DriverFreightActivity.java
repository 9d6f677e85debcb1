/*
 * Runs the driver's "free truck" posting screen: the driver picks a free date, an origin and up to
 * five destinations, enters remaining tonnage, volume and a description, and chooses vehicle
 * photos. Province and city data is parsed from the assets file on a worker thread, and a
 * main-thread Handler flips isLoaded when parsing finishes. On submit the form is validated and
 * the photos are uploaded one at a time, each success starting the next upload. After the last
 * upload the collected image ids and the form values go to DriverMapper.publishDriver, and success
 * opens PublishActivity.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalvonix.facaiwuliu.Adapter.ChoosePIcAdapter;
import com.dalvonix.facaiwuliu.Adapter.MudiListAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.JsonBean;
import com.dalvonix.facaiwuliu.Bean.MudiBean;
import com.dalvonix.facaiwuliu.Bean.UpLoadBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.DriverMapper;
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.dalvonix.facaiwuliu.Utils.GetJsonDataUtil;
import com.dalvonix.facaiwuliu.Utils.GlideEngine;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class DriverFreightActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.tv_free_time)
    TextView tvFreeTime;
    @BindView(R.id.ll_free_time)
    LinearLayout llFreeTime;
    @BindView(R.id.recycle_location)
    RecyclerView recycleLocation;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_volume)
    EditText etVolume;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycle_pic)
    RecyclerView recyclePic;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Index 0 is the origin and every later index is a destination; a MudiBean with an empty
     * province marks a row not yet chosen.
     */
    private List<MudiBean> listLocation = new ArrayList<>();
    /**
     * Chosen photo paths, always followed by one "" entry that the adapter shows as the add-photo
     * tile.
     */
    private List<String> listImg = new ArrayList<>();
    /**
     * Photo paths with the "" tile removed, filled at submit time and walked by index through the
     * upload chain.
     */
    private List<String> listImgData = new ArrayList<>();

    private MudiListAdapter mudiListAdapter;
    private ChoosePIcAdapter choosePIcAdapter;

    private static int REQUEST_CODE_CHOOSE_PIC = 1;

    private OptionsPickerView pvOptions1, freeOption;

    /**
     * Picker data built by initJsonData: options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(c) holds the areas of city c, so all three lists share the
     * province index.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Parallel lists from initFreeTime: listFree holds the display text ("MM月dd日") and
     * listFreeData holds the same day as "yyyy-MM-dd", which is the value actually submitted.
     */
    private List<String> listFree = new ArrayList<>();
    private List<String> listFreeData = new ArrayList<>();

    /**
     * Becomes true once this screen's region lists are filled, and location taps are ignored until
     * then.
     */
    private boolean isLoaded = false;
    /**
     * Worker thread that runs initJsonData; the Handler creates it at most once.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private ArrayList<String> permissions = new ArrayList<>();

    /**
     * Copies of the origin's province and city, set together with listLocation entry 0 and sent as
     * the last two publish arguments.
     */
    private String startPrivince = "";
    private String startCity = "";

    /**
     * Comma-joined image ids built up by the upload chain, reset to "" before each submit.
     */
    private String imgParams = "";

    /**
     * Form values captured when submit is pressed and read again by upLoadImg once the last photo
     * has uploaded.
     */
    private String p_freeTime = "";
    private String p_purpose = "";
    private String p_surplus_tonnage = "";
    private String p_surplus_cube = "";
    private String p_car_desc = "";


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Posted by initJsonData after all three option lists are built; until then
                // location taps are ignored.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };


    @Override
    public int bindLayout() {
        return R.layout.activity_driver_freight;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        titleToolBar.setText("我有空闲车");

        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        initListData();
        createAdapter();

        // Starts province/city parsing after the adapters are set up, so the screen shows before
        // the data is ready.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private void initListData() {

        listLocation.clear();
        listImg.clear();

        // Three rows at start: the origin plus two destination rows. The ll_add button can add
        // more.
        listLocation.add(new MudiBean());
        listLocation.add(new MudiBean());
        listLocation.add(new MudiBean());

        // Placeholder for the add-photo tile; onActivityResult inserts new paths in front of it so
        // it stays last.
        listImg.add("");

        initFreeTime();
    }

    /**
     * Builds 31 choices, today and the next 30 days, by stepping the current time forward one day
     * at a time. Both lists get one entry per day so a picker index maps to both.
     */
    private void initFreeTime() {
        long timeStamp = new Date().getTime();
        String freeTime = stampToDate("" + timeStamp);
        String freeTime1 = stampToDate1("" + timeStamp);
        listFree.add(freeTime);
        listFreeData.add(freeTime1);

        for (int i = 0; i < 30; i++) {
            timeStamp += DateUtils.DAY_IN_MILLIS;
            freeTime = stampToDate("" + timeStamp);
            freeTime1 = stampToDate1("" + timeStamp);
            listFree.add(freeTime);
            listFreeData.add(freeTime1);
        }

    }

    // 时间戳转换日期
    public static String stampToDate(String time) {
        // Uses the default locale and time zone. For example, a timestamp on 5 March gives
        // "03月05日".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        long lt = new Long(time);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    // 时间戳转换日期1
    public static String stampToDate1(String time) {
        // Same conversion, but as "yyyy-MM-dd", for example "2020-03-05"-style text; this form is
        // what the server receives.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long lt = new Long(time);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    private void createAdapter() {
        choosePIcAdapter = new ChoosePIcAdapter(listImg, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclePic.setLayoutManager(layoutManager);
        recyclePic.setAdapter(choosePIcAdapter);

        choosePIcAdapter.setOnItemClickListener(new ChoosePIcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the "" tile opens the picker, while fewer than nine photos are chosen;
                // tapping a chosen photo does nothing here.
                if ("".equals(listImg.get(position)) && listImg.size() < 10) {
                    getPermissions(201, permissions);
                }
            }
        });

        // Location rows are chosen in order: row 0 opens the origin picker, and row n opens the
        // destination picker only when row n-1 already has a province. For example, tapping row 2
        // while row 1 is empty shows a toast.
        mudiListAdapter = new MudiListAdapter(listLocation, mContext);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        recycleLocation.setLayoutManager(layoutManager1);
        recycleLocation.setAdapter(mudiListAdapter);

        mudiListAdapter.setOnItemClickListener(new MudiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isLoaded == true) {
                    if (position == 0) {
                        showPickerView1("出发地", 0);
                    } else {
                        if (TextUtils.isEmpty(listLocation.get(position - 1).getProvince())) {
                            ToastUtils.showShortToast(mContext, "请按照顺序选择目的地");
                        } else {
                            showPickerView1("目的地", position);
                        }
                    }

                }
            }
        });

    }

    @Override
    public void doSomeThings(int code) {
        switch (code) {
            // 201 is the code passed to getPermissions from the photo tile. maxSelectable is 10
            // minus the current list size, so with only the "" tile present (size 1) up to nine
            // photos can be picked.
            case 201:
                //选择图片
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(10 - listImg.size())
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_PIC);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // New paths are placed first and the old entries, including the trailing "" tile, are
        // appended after them, which keeps the add tile at the end.
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == RESULT_OK && data != null) {
            List<String> pathLlist = new ArrayList<>();
            pathLlist.clear();
            pathLlist = Matisse.obtainPathResult(data);

            for (String image : listImg) {
                pathLlist.add(image);
            }
            listImg.clear();
            listImg.addAll(pathLlist);

            Log.i("TAG", "onActivityResult: " + listImg.size());
            choosePIcAdapter.notifyDataSetChanged();

        }
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @OnClick({R.id.backs_toolBar, R.id.ll_free_time, R.id.ll_add, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;

            case R.id.ll_free_time:
                // Closes the soft keyboard left open by the text fields before the date picker is
                // shown.
                hideKeyboard(view);
                chooseZcTime();
                break;

            case R.id.ll_add:
                // The check runs before the add, so the list can grow from five to six entries
                // (origin plus five destinations) but not beyond.
                if (listLocation.size() > 5) {
                    ToastUtils.showShortToast(mContext, "目的地最多选择五个");
                    return;
                }

                listLocation.add(new MudiBean());
                mudiListAdapter.notifyDataSetChanged();
                break;

            case R.id.btn_submit:
                // Copies the rows and drops index 0 so only destinations are sent. Destination
                // rows left empty are still included in the JSON.
                List<MudiBean> listMudi = new ArrayList<>();
                listMudi.addAll(listLocation);
                listMudi.remove(0);

                p_purpose = new Gson().toJson(listMudi);

                p_surplus_tonnage = etWeight.getText().toString().trim();
                p_surplus_cube = etVolume.getText().toString().trim();
                p_car_desc = etContent.getText().toString().trim();

                if (TextUtils.isEmpty(p_freeTime)) {
                    ToastUtils.showShortToast(mContext, "请选择空闲时间");
                    return;
                }

                // Fails only when both the origin province and the origin city are empty.
                if (TextUtils.isEmpty(startPrivince) && TextUtils.isEmpty(startCity)) {
                    ToastUtils.showShortToast(mContext, "请选择出发地");
                    return;
                }

                // Only the first destination (listLocation index 1) must be filled.
                if (TextUtils.isEmpty(listMudi.get(0).getProvince())) {
                    ToastUtils.showShortToast(mContext, "请选择目的地");
                    return;
                }

                if (TextUtils.isEmpty(p_surplus_tonnage)) {
                    ToastUtils.showShortToast(mContext, "请输入剩余吨数");
                    return;
                }

                if (TextUtils.isEmpty(p_surplus_cube)) {
                    ToastUtils.showShortToast(mContext, "请输入剩余立方数");
                    return;
                }

                if (TextUtils.isEmpty(p_car_desc)) {
                    ToastUtils.showShortToast(mContext, "请输入货车现状描述");
                    return;
                }

                // A size below two means only the "" tile is present, i.e. no photo was chosen.
                if (listImg.size() < 2) {
                    ToastUtils.showShortToast(mContext, "请选择上传车辆图片");
                    return;
                }

                listImgData.clear();
                listImgData.addAll(listImg);

                for (int j = 0; j < listImgData.size(); j++) {
                    if (listImgData.get(j).equals("")) {
                        listImgData.remove(j);
                    }
                }

                // Uploads only the first photo here; upLoadImg continues with the rest in order.
                List<File> fileList = new ArrayList<>();
                fileList.add(new File(listImgData.get(0)));
                imgParams = "";
                upLoadImg(fileList, 0);
                break;
        }
    }

    /**
     * Builds a new single-column picker on every tap, listing the 31 display strings from
     * listFree.
     */
    private void chooseZcTime() {
        freeOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String free = "";

                if (listFree.size() > 0) {
                    free = listFree.get(options1);
                }

                tvFreeTime.setText(free);
                // The picked index reads the display list for the label and the parallel list for
                // the value sent to the server.
                p_freeTime = listFreeData.get(options1);

            }
        })
                .setTitleText("空闲时间")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        freeOption.setPicker(listFree);
        freeOption.show();

    }


    /**
     * Shows a two-level province/city picker over options1Items and options2Items. postion is the
     * listLocation row to fill, and title "出发地" selects the origin branch.
     */
    private void showPickerView1(String title, int postion) {// 弹出选择器

        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                String city = "";
                String town = "";

                if (options1Items.size() > 0) {
                    tx = options1Items.get(options1).getPickerViewText();
                }
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(options2) ;
                }
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    town = options3Items.get(options1).get(options2).get(options3);
                }

                String cityTotal = tx + city ;

                // Rejects a pick whose province+city equals any destination row (index 1 and up),
                // including the row being replaced. The origin itself may match a destination.
                for (int i = 0; i < listLocation.size(); i++) {
                    if (cityTotal.equals(listLocation.get(i).getProvince() + listLocation.get(i).getCity()) && i != 0) {
                        ToastUtils.showShortToast(mContext, "目的地已存在");
                        return;
                    }
                }

                // Origin picks update both startPrivince/startCity and row 0. Destination picks
                // replace only the tapped row.
                if ("出发地".equals(title)) {
                    startPrivince = tx;
                    startCity = city;

                    MudiBean mudiBean = new MudiBean();
                    mudiBean.setProvince(tx);
                    mudiBean.setCity(city);
                    listLocation.set(0, mudiBean);
                    mudiListAdapter.notifyDataSetChanged();

                } else {
                    MudiBean mudiBean = new MudiBean();
                    mudiBean.setProvince(tx);
                    mudiBean.setCity(city);
                    listLocation.set(postion, mudiBean);
                    mudiListAdapter.notifyDataSetChanged();
                }
            }
        })

                .setTitleText(title)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions1.setPicker(options1Items, options2Items);//二级选择器
        pvOptions1.show();

    }


    /**
     * Runs on the worker thread. It replaces options1Items and appends to
     * options2Items/options3Items, then posts MSG_LOAD_SUCCESS so location taps become active.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, collects its city names and, per city, a copy of its area list. This
        // keeps the index alignment the picker relies on.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            // 添加城市数据
            options2Items.add(cityList);
            // 添加地区数据
            options3Items.add(province_AreaList);
        }
        // Posted even when parseData failed, in which case the lists are simply empty or partial.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Parses a JSON array and maps each element to a JsonBean with Gson. On any exception it posts
     * MSG_LOAD_FAILED and returns the entries parsed before the error, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Sends the finished post. On a successful response it opens PublishActivity with extra type
     * "driver" and closes this screen.
     */
    private void submit(String freeTime, String purpose, String surplus_tonnage, String surplus_cube,
                        String car_desc, String img, String priAdress, String cityAdress) {

        DriverMapper.publishDriver(freeTime, purpose, surplus_tonnage, surplus_cube, car_desc, img, priAdress, cityAdress,
                new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
                    @Override
                    protected void onSuccess2Bean(BaseBean baseBean) {
                        Intent intent = new Intent(mContext, PublishActivity.class);
                        intent.putExtra("type", "driver");
                        startActivity(intent);
                        finish();
                    }
                });

    }

    /**
     * Uploads one file and, on success, appends the returned first id to imgParams. It then calls
     * itself with position+1 until the last index of listImgData, then submits. For example, with
     * three photos the calls run 0, 1, 2, and imgParams becomes "id0,id1,id2" before submit.
     */
    private void upLoadImg(List<File> files, int position) {
        SettingMapper.upLoadImg(files, new OkGoStringCallBack<UpLoadBean>(mContext, UpLoadBean.class, true) {
            @Override
            protected void onSuccess2Bean(UpLoadBean upLoadBean) {

                // The first id is written without a leading comma; later ids are appended with
                // one.
                if (TextUtils.isEmpty(imgParams)) {
                    imgParams = upLoadBean.getData().get(0).getId();
                } else {
                    imgParams += "," + upLoadBean.getData().get(0).getId();
                }

                if (position != listImgData.size() - 1) {
                    List<File> filesL = new ArrayList<>();
                    filesL.add(new File(listImgData.get(position + 1)));
                    upLoadImg(filesL, position + 1);
                } else {
                    submit(p_freeTime, p_purpose, p_surplus_tonnage, p_surplus_cube,
                            p_car_desc, imgParams, startPrivince, startCity);
                }
            }

        });

    }

}
