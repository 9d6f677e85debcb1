/*
 * Collects a delay application: three amounts, three yes/no options and a time chosen from a list
 * that the caller passes in, and sends them to the server through UserMapper.applyFee. initData
 * sets the white light-mode status bar and the title, and reads the selectable times from the
 * "time" Intent extra into stringList. Every click goes to onViewClicked. A row click toggles its
 * checkbox, the time row opens a picker over stringList, and submit checks that the fields are
 * filled before calling applyFee. On a successful response, ApplySuccessActivity is opened with
 * type "applyFee".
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.UserMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请延期
 */

public class ApplyFeeActivity extends BaseActivity {


    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.et_money_1)
    EditText etMoney1;
    @BindView(R.id.et_money_2)
    EditText etMoney2;
    @BindView(R.id.checkbox_1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox_2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox_3)
    CheckBox checkbox3;
    @BindView(R.id.et_money_3)
    EditText etMoney3;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_choose_time)
    LinearLayout llChooseTime;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_check_1)
    LinearLayout llCheck1;
    @BindView(R.id.ll_check_2)
    LinearLayout llCheck2;
    @BindView(R.id.ll_check_3)
    LinearLayout llCheck3;
    private String timeStr="";
    /**
     * Replaced in initData by the "time" extra. The picker shows these strings, and the index it
     * returns is mapped back into this list.
     */
    private List<String> stringList=new ArrayList<>();
    /**
     * Rebuilt from scratch on every click of the time row, so it always reflects the current
     * stringList.
     */
    private OptionsPickerView optionsPickerView;

    @Override
    public void initData() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);

        titleToolBar.setText("申请延期");

        //获取可选的时间列表
        stringList= (List<String>) getIntent().getSerializableExtra("time");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_apply_fee;
    }


    /**
     * The six ids here match the six click listeners set in ApplyFeeActivity_ViewBinding, and each
     * of them forwards to this method.
     */
    @OnClick({R.id.backs_toolBar, R.id.ll_choose_time, R.id.btn_submit,R.id.ll_check_1,R.id.ll_check_2,R.id.ll_check_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
                //点击第一个勾选框
            case R.id.ll_check_1:
                // Closing the keyboard first keeps it from staying open over the form after the
                // user leaves an amount field to tap a row.
                hideKeyboard(view);
                // The whole row flips the checkbox, so a tap anywhere on the row toggles it. Rows
                // 2 and 3 below follow the same pattern.
                if (checkbox1.isChecked()){
                    checkbox1.setChecked(false);
                }else {
                    checkbox1.setChecked(true);
                }
                break;
                //点击第二个勾选框
            case R.id.ll_check_2:
                hideKeyboard(view);
                if (checkbox2.isChecked()){
                    checkbox2.setChecked(false);
                }else {
                    checkbox2.setChecked(true);
                }
                break;
            case R.id.ll_check_3:
                hideKeyboard(view);
                if (checkbox3.isChecked()){
                    checkbox3.setChecked(false);
                }else {
                    checkbox3.setChecked(true);
                }
                break;
            //选择申请延期时间
            case R.id.ll_choose_time:
                hideKeyboard(view);
                chooseSpecial();
                break;
            case R.id.btn_submit:
                //申请延期费用
                String money1=etMoney1.getText().toString().trim();
                String money2=etMoney2.getText().toString().trim();
                String money3=etMoney3.getText().toString().trim();
                final String time = tvTime.getText().toString().trim();
                // All three amounts are required. Each is only checked for being non-empty after
                // trim, so " " becomes "" and is rejected, while any non-blank text passes.
                if (TextUtils.isEmpty(money1)||TextUtils.isEmpty(money2)||TextUtils.isEmpty(money3)){
                    ToastUtils.showShortToast(mContext,"请您真实填写所需的金额");
                    return;
                }
                // The time is read back from tvTime, which stays empty until a picker choice sets
                // it.
                if(TextUtils.isEmpty(time)){
                    ToastUtils.showShortToast(mContext,"请您选择申请延期时间");
                    return;
                }
                // Each checkbox is sent as "1" when checked and "0" when not. The argument order
                // is money1, money2, the three flags, money3, then time, which applyFee passes on
                // unchanged.
                applyFee(money1,money2,checkbox1.isChecked()?"1":"0",
                                    checkbox2.isChecked()?"1":"0",
                                    checkbox3.isChecked()?"1":"0",
                                    money3,time);
                break;
        }
    }


    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View v) {
        // The service is fetched through the view's own context, and the null check skips hiding
        // when no input method manager is returned.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 选择时间
     */
    private void chooseSpecial() {

        // Only the first picker column is used. options1 indexes stringList, and an empty list
        // sets tvTime to "", so submit would then ask for a time.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(ApplyFeeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = "";
                if(stringList.size()>0){
                    tx = stringList.get(options1);
                }
                tvTime.setText(tx);
            }
        });
        optionsPickerBuilder.setTitleText("选择时间");
        optionsPickerBuilder.setDividerColor(Color.GRAY);
        optionsPickerBuilder.setTextColorCenter(Color.BLACK);
        optionsPickerBuilder.setContentTextSize(20);

        optionsPickerView = optionsPickerBuilder.build();
        // stringList is passed as the picker's single column of options.
        optionsPickerView.setPicker(stringList);


        optionsPickerView.show();
    }




    private void applyFee(String money1,String money2,String ll_check_1,
                          String ll_check_2,String ll_check_3,String money3,String time){
        // The amounts, flags and time go to UserMapper.applyFee. The success callback starts
        // ApplySuccessActivity with type "applyFee", which selects that screen's tips and
        // back-home behaviour. This activity does not finish itself here.
        UserMapper.applyFee(money1,money2,ll_check_1,ll_check_2,ll_check_3,money3,time,
                new OkGoStringCallBack<BaseBean>(mContext,BaseBean.class,true) {
                    @Override
                    protected void onSuccess2Bean(BaseBean newMessageBean) {
                        Intent intent = new Intent(mContext, ApplySuccessActivity.class);
                        intent.putExtra("type","applyFee");
                        startActivity(intent);
                    }
                });

    }

}
