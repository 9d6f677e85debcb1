/*
 * Collects a shipment's route, times, cargo details and price on one form, then sends them either
 * as a new freight publication or as a booking against an existing order id. Address choices go
 * out to AddressListActivity and come back through onActivityResult, which keeps the place ids.
 * Time, loading-hours and special-goods choices come from pickers that write straight into text
 * views. The loading-hours and special-goods options are fetched from the server, cached in two
 * lists and reused. On submit the values are read back from the views, checked and sent; on
 * success PublishActivity opens and this screen closes.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalvonix.facaiwuliu.Adapter.AddressAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.AdressBean;
import com.dalvonix.facaiwuliu.Bean.ZcSpDataBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.UserMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发货
 */
public class UserFreightActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.iv_start_lo)
    ImageView ivStartLo;
    @BindView(R.id.ll_start_lo)
    LinearLayout llStartLo;
    @BindView(R.id.iv_end_lo)
    ImageView ivEndLo;
    @BindView(R.id.ll_end_lo)
    LinearLayout llEndLo;
    @BindView(R.id.tv_start_1)
    TextView tvStart1;
    @BindView(R.id.tv_start_2)
    TextView tvStart2;
    @BindView(R.id.tv_end_1)
    TextView tvEnd1;
    @BindView(R.id.tv_end_2)
    TextView tvEnd2;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_zcTime)
    LinearLayout llZcTime;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.tv_zc)
    LinearLayout tvZc;
    @BindView(R.id.tv_zc_time)
    TextView tvZcTime;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_volume)
    EditText etVolume;
    @BindView(R.id.et_max_long)
    EditText etMaxLong;
    @BindView(R.id.et_max_width)
    EditText etMaxWidth;
    @BindView(R.id.et_max_height)
    EditText etMaxHeight;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    private boolean isLoad = false;
    private PopupWindow popupWindow;
    //选择地址 标识
    private String chooseType = "";
    //订单id
    private String id = "";
    //发货地点id
    private String startId = "";
    //送达地点id
    private String endId = "";
    //出发时间
    private String startTime = "";
    //装车时间
    private String zcTime = "";
    //到达时间
    private String endTime = "";
    //货物信息
    private String cargoName = "";
    /**
     * Weight, volume, longest, widest and tallest dimensions, and the quoted price are read
     * trimmed from their edit texts only when submit is pressed, not as the user types.
     */
    private String cargoWeight = "";
    private String cargoVolume = "";
    private String cargoLong = "";
    private String cargoWidth = "";
    private String cargoHeight = "";
    private String qMoney = "";
    //特殊物品
    private String specialType = "";
    //备注
    private String cargoContent = "";
    //预约类型
    private String type = "";

    //地址列表
    private List<AdressBean.Data> list_address = new ArrayList<>();
    //装车时间列表
    private List<String> options1Items_zc = new ArrayList<>();
    //特殊物品列表
    private List<String> options1Items_sp = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    //适配器
    private AddressAdapter addressAdapter;

    //时间选择器
    private TimePickerView timePickerView;

    private OptionsPickerView spPickerView;
    /**
     * Both chooseZcTime and chooseSpecial assign this field, so it holds whichever options picker
     * was built last.
     */
    private OptionsPickerView zcPickerView;

    @Override
    public int bindLayout() {
        // The layout whose ids the @BindView fields above refer to.
        return R.layout.activity_user_freight;
    }

    @Override
    public void initData() {
        // Paints the status bar white with zero alpha, so the colour is not darkened, and switches
        // to light mode so the bar's icons stay visible on white.
        StatusBarUtil.setColor(UserFreightActivity.this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(UserFreightActivity.this);

        this.titleToolBar.setText("我要运货");

        // A "type" of "预约" means booking an existing order, whose id then comes in the "id" extra;
        // otherwise id stays "" and submit publishes new freight.
        if (getIntent() != null) {
            this.type = getIntent().getStringExtra("type");
            if (this.type.equals("预约")){
                this.id = getIntent().getStringExtra("id");
            }
        }
    }

    @OnClick({R.id.backs_toolBar, R.id.iv_start_lo, R.id.ll_start_lo, R.id.iv_end_lo, R.id.ll_end_lo,
            R.id.ll_start, R.id.ll_end, R.id.ll_zcTime, R.id.ll_special, R.id.btn_submit,R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            // The icon and the row open the same screen; chooseType tells AddressListActivity
            // which end is being picked, and request code 201 pairs with result 202 in
            // onActivityResult.
            case R.id.iv_start_lo:
            case R.id.ll_start_lo:
                //发货地址
                chooseType = "发货地址";
                Intent intent1 = new Intent(mContext, AddressListActivity.class);
                intent1.putExtra("type", chooseType);
                startActivityForResult(intent1, 201);
                break;
            // Same flow for the destination, with request code 301 paired with result 302.
            case R.id.iv_end_lo:
            case R.id.ll_end_lo:
                //送达地址
                chooseType = "送达地址";
                Intent intent2 = new Intent(mContext, AddressListActivity.class);
                intent2.putExtra("type", chooseType);
                startActivityForResult(intent2, 301);
                break;
            // The keyboard is hidden first because an edit text on the form may still have focus,
            // and the open keyboard would sit over the picker.
            case R.id.ll_start:
                //出发时间
                hideKeyboard(view);
                getStartTime("出发时间", view);
                break;
            case R.id.ll_end:
                //到达时间
                hideKeyboard(view);
                getStartTime("到达时间", view);
                break;
            // On the first tap the options list is empty, so the server is asked and its callback
            // opens the picker; later taps reuse the cached list.
            case R.id.ll_zcTime:
                //装车时间
                hideKeyboard(view);
                if (this.options1Items_zc.size() == 0) {
                    //获取装车时间 特殊物品
                    getChoData("zc");
                } else {
                    chooseZcTime();
                }
                break;
            // The special-goods branch also tests the loading-hours list; one request fills both
            // lists, and getChoData opens the special-goods picker when the type is "sp".
            case R.id.ll_special:
                //特殊物品
                hideKeyboard(view);
                if (this.options1Items_zc.size() == 0) {
                    //获取装车时间 特殊物品
                    getChoData("sp");
                } else {
                    chooseSpecial();
                }
                break;
            case R.id.tv_rule:
                //预约规则
                Intent intent=new Intent(mContext,UserAgreementActivity.class);
                intent.putExtra("type","预约");
                startActivity(intent);
                break;
            case R.id.btn_submit:
                //获取数据
                this.startTime = this.tvStartTime.getText().toString().trim();
                // chooseZcTime appends "小时" for display, and it is removed here so only the number
                // is sent, e.g. "2小时" becomes "2".
                this.zcTime = this.tvZcTime.getText().toString().trim().replace("小时", "");
                this.endTime = this.tvEndTime.getText().toString().trim();
                this.cargoName = this.etName.getText().toString().trim();
                this.cargoWeight = this.etWeight.getText().toString().trim();
                this.cargoVolume = this.etVolume.getText().toString().trim();
                this.cargoLong = this.etMaxLong.getText().toString().trim();
                this.cargoWidth = this.etMaxWidth.getText().toString().trim();
                this.cargoHeight = this.etMaxHeight.getText().toString().trim();
                this.qMoney = this.etMoney.getText().toString().trim();
                this.specialType = this.tvSpecial.getText().toString().trim();
                this.cargoContent = this.etContent.getText().toString().trim();

                // Every field except the remark cargoContent must be non-empty. startId and endId
                // are set only by a returned address choice, so both ends must have been picked
                // from the list.
                if (!TextUtils.isEmpty(this.startId) && !TextUtils.isEmpty(this.endId) &&
                        !TextUtils.isEmpty(this.startTime) && !TextUtils.isEmpty(this.endTime) &&
                        !TextUtils.isEmpty(this.zcTime) && !TextUtils.isEmpty(this.cargoName) &&
                        !TextUtils.isEmpty(this.cargoWeight) && !TextUtils.isEmpty(this.cargoVolume) &&
                        !TextUtils.isEmpty(this.cargoLong) && !TextUtils.isEmpty(this.cargoWidth) &&
                        !TextUtils.isEmpty(this.cargoHeight) && !TextUtils.isEmpty(this.qMoney) &&
                        !TextUtils.isEmpty(this.specialType)) {

                    //判断是否勾选同意预约规则
                    if (!checkbox.isChecked()){
                        //没有勾选
                        ToastUtils.showShortToast(mContext,"请阅读并勾选同意平台预约规则");
                        // Returns without sending anything; the entered values stay on the form
                        // for another try.
                        return;
                    }

                    // The literal comes first so a null type, possible if the extra was missing,
                    // falls through to publishing instead of throwing.
                    if ("预约".equals(this.type)) {
                        //预约
                        bookData();
                    } else {
                        //发货
                        publishData();
                    }
                } else {
                    ToastUtils.showShortToast(mContext, "您有未选择或未填写的数据");
                }
                break;
        }
    }

    //收起软键盘
    public static void hideKeyboard(View v) {
        // Works from any view because the service and the window token are both taken from the
        // view itself.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code must match the request: 202 for 201. Any other result, such as backing
        // out, leaves the previous choice and id unchanged. lo_1 and lo_2 fill the two address
        // lines, and lo_id is kept for submit.
        if (requestCode == 201 && resultCode == 202) {
            //选择发货地点
            String lo_1 = data.getStringExtra("lo_1");
            String lo_2 = data.getStringExtra("lo_2");

            this.tvStart1.setText(lo_1);
            this.tvStart2.setText(lo_2);

            this.startId = data.getStringExtra("lo_id");
        }

        // Same handling for the destination, with result 302 answering request 301.
        if (requestCode == 301 && resultCode == 302) {
            //选择送达地点
            String lo_1 = data.getStringExtra("lo_1");
            String lo_2 = data.getStringExtra("lo_2");

            this.tvEnd1.setText(lo_1);
            this.tvEnd2.setText(lo_2);

            this.endId = data.getStringExtra("lo_id");
        }
    }

    void getStartTime(String type, View view) {
        // Today's year, month and day become the lower bound of the picker's range, so earlier
        // days cannot be chosen. Calendar.MONTH is zero-based and is passed back into Calendar.set
        // unchanged, so no adjustment is needed.
        Calendar selectedDate = Calendar.getInstance();
        int year_s = selectedDate.get(Calendar.YEAR);
        int month_s = selectedDate.get(Calendar.MONTH);
        int day_s = selectedDate.get(Calendar.DAY_OF_MONTH);
        chooseTime(type, view, year_s, month_s, day_s);
    }

    //选择时间
    private void chooseTime(final String type, View view, int year, int month, int day) {
        Calendar nowDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // set(year, month, day) changes only the date fields; the time of day from getInstance
        // stays, so the lower bound is the current moment, not midnight.
        selectedDate.set(year, month, day);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December: the range ends on the last day of
        // year 2100.
        endDate.set(2100, 11, 31);

        // The setType flags below show month, day, hour and minute and hide year and seconds, so
        // the year comes from the initial date. The captured type decides which text view gets the
        // formatted value.
        this.timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选择了日期
                if (type.equals("出发时间")) {
                    tvStartTime.setText(getTimes(date));
                }
                if (type.equals("到达时间")) {
                    tvEndTime.setText(getTimes(date));
                }
                timePickerView.dismiss();
            }
        })
                .setType(new boolean[]{false, true, true, true, true, false})
                .setContentTextSize(18)
                .setCancelColor(Color.GRAY)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setSubmitColor(Color.BLUE)
                .setTitleSize(18)
                .setTitleText(type)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(nowDate)
                .setRangDate(selectedDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false)
                .build();

        // show(view) passes the clicked row to the picker as the view that triggered it.
        timePickerView.show(view);
    }

    /**
     * A new picker is built on every call over the cached list, so it always shows the latest
     * server options.
     */
    private void chooseZcTime() {
        //选择装车时间
        this.zcPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The guard turns an empty list into "", leaving just "小时". With a cached list of
                // "1", "2", "3" and index 1 chosen, the text becomes "2小时".
                String opt1tx = options1Items_zc.size() > 0 ?
                        options1Items_zc.get(options1) : "";
                tvZcTime.setText(opt1tx + "小时");
            }
        }).setTitleText("装车时间")
                .setDividerColor(Color.GRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.BLUE)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        this.zcPickerView.setPicker(options1Items_zc);//一级选择器
        this.zcPickerView.show();
    }

    /**
     * Works like chooseZcTime but writes the chosen text to tvSpecial unchanged, with no unit
     * added.
     */
    private void chooseSpecial() {
        //选择特殊物品
        this.zcPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String opt1tx = options1Items_sp.size() > 0 ?
                        options1Items_sp.get(options1) : "";
                tvSpecial.setText(opt1tx);
            }
        }).setTitleText("特殊物品")
                .setDividerColor(Color.GRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.BLUE)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        this.zcPickerView.setPicker(options1Items_sp);//一级选择器
        this.zcPickerView.show();
    }

    private String getTimes(Date date) {
        // A new formatter is made on each call and uses the device's default time zone. Minutes
        // are the finest unit, matching the picker's columns.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    //装车时间 特殊物品
    private void getChoData(final String type) {
        UserMapper.getChooseData(new OkGoStringCallBack<ZcSpDataBean>(this.mContext,ZcSpDataBean.class,true) {

            @Override
            protected void onSuccess2Bean(ZcSpDataBean zcSpDataBean) {
                // Loading hours and special goods arrive in the same response.
                List<String> list_zc=zcSpDataBean.getData().getTruckTime();
                List<String> list_sp=zcSpDataBean.getData().getSpecialGoods();

                // A list is replaced only when the server sends a non-empty one, so an empty
                // answer keeps the earlier cache. While the loading-hours list stays empty, the
                // next tap requests again.
                if (list_zc.size()>0){
                    options1Items_zc.clear();
                    options1Items_zc.addAll(list_zc);
                }

                if (list_sp.size()>0){
                    options1Items_sp.clear();
                    options1Items_sp.addAll(list_sp);
                }

                // Once the lists are cached, this opens the picker that triggered the request.
                if ("zc".equals(type)){
                    //选择装车时间
                    chooseZcTime();
                }else {
                    //选择特殊物品
                    chooseSpecial();
                }
            }
        });
    }

    //发货
    private void publishData() {
        // All values go in the field order shown. Success opens PublishActivity marked "user" and
        // finishes this activity, so Back does not return to the filled form.
        UserMapper.publishData(this.startId, this.endId, this.startTime, this.zcTime, this.endTime,
                this.cargoName, this.cargoWeight, this.cargoVolume, this.cargoLong, this.cargoWidth,
                this.cargoHeight, this.qMoney, this.specialType, this.cargoContent,
                new OkGoStringCallBack<BaseBean>(this.mContext, BaseBean.class, true) {
                    @Override
                    protected void onSuccess2Bean(BaseBean baseBean) {
                        Intent intent = new Intent(mContext, PublishActivity.class);
                        intent.putExtra("type", "user");
                        startActivity(intent);

                        finish();
                    }
                });
    }

    private void bookData(){
        // Sends the same payload as publishData with the order id in front. Success opens
        // PublishActivity marked "yuyue" and closes this form.
        UserMapper.bookData(this.id, this.startId, this.endId, this.startTime, this.zcTime,
                this.endTime, this.cargoName, this.cargoWeight, this.cargoVolume, this.cargoLong,
                this.cargoWidth, this.cargoHeight, this.qMoney, this.specialType,
                this.cargoContent, new OkGoStringCallBack<BaseBean>(this.mContext, BaseBean.class, true) {

                    @Override
                    protected void onSuccess2Bean(BaseBean baseBean) {

                        Intent intent = new Intent(mContext, PublishActivity.class);
                        intent.putExtra("type", "yuyue");
                        startActivity(intent);

                        finish();

                    }
                });
    }

}
