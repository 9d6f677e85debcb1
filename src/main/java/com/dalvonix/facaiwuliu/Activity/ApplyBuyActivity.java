/*
 * Application screen with two opt-in checkboxes and two document previews. initData styles the
 * status bar and title, then requests the two PDF addresses. Their callback fills PDFUrl1 and
 * PDFUrl2, which the image taps read later. Submitting turns the checkbox states into "1"/"0"
 * strings and posts them. On success it opens the confirmation screen, tagged "applyBuy".
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.PDFBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.DriverMapper;
import com.jaeger.library.StatusBarUtil;

//立即申请
public class ApplyBuyActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.checkbox_1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox_2)
    CheckBox checkbox2;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_check_1)
    LinearLayout llCheck1;
    @BindView(R.id.ll_check_2)
    LinearLayout llCheck2;

    /**
     * Stays empty until getPDF's callback succeeds. While it is empty, tapping the matching image
     * does nothing.
     */
    private String PDFUrl1 = "";
    private String PDFUrl2 = "";
    private String is_register = "";  //是否注册1:是0:否
    private String is_make = "";  //是否制作1:是0:否


    @Override
    public int bindLayout() {
        return R.layout.activity_apply_buy;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        titleToolBar.setText("立即申请");



        getPDF();

    }

    @OnClick({R.id.backs_toolBar, R.id.btn_submit,R.id.iv_person,R.id.iv_company,R.id.ll_check_1,R.id.ll_check_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            // Tapping the whole row flips its checkbox, so the row acts as a larger touch area for
            // the box.
            case R.id.ll_check_1:
                if(checkbox1.isChecked()){
                    checkbox1.setChecked(false);
                }else{
                    checkbox1.setChecked(true);
                }
                break;
            case R.id.ll_check_2:
                if(checkbox2.isChecked()){
                    checkbox2.setChecked(false);
                }else{
                    checkbox2.setChecked(true);
                }
                break;
            case R.id.btn_submit:

                // Example: if only the second box is checked, the call is applyBuy("0", "1").
                if(checkbox1.isChecked()){
                    is_register = "1";
                }else{
                    is_register = "0";
                }
                if(checkbox2.isChecked()){
                    is_make = "1";
                }else{
                    is_make = "0";
                }

                applyBuy(is_register,is_make);

                break;

            case R.id.iv_person:
                // TextUtils.isEmpty also returns true for null, so a missing address from the
                // response never opens the viewer.
                if(!TextUtils.isEmpty(PDFUrl1)){
                    Intent intent = new Intent(mContext,ShowPDFActivity.class);
                    intent.putExtra("url",PDFUrl1);
                    startActivity(intent);
                }
                break;

            case R.id.iv_company:
                if(!TextUtils.isEmpty(PDFUrl2)){
                    Intent intent = new Intent(mContext,ShowPDFActivity.class);
                    intent.putExtra("url",PDFUrl2);
                    startActivity(intent);
                }
                break;

        }
    }

    private void getPDF() {
        // This override runs only when the response parses into a PDFBean. The context and flag
        // are handed to the shared callback.
        DriverMapper.getPDF(new OkGoStringCallBack<PDFBean>(mContext, PDFBean.class, true) {
            @Override
            protected void onSuccess2Bean(PDFBean bean) {
                // PDFUrl1 feeds the person image and PDFUrl2 feeds the company image.
                PDFUrl1 = bean.getData().getAutotrophy();
                PDFUrl2 = bean.getData().getF_autotrophy();
            }
        });
    }

    /**
     * The parameters shadow the fields of the same name. The values sent are the ones passed in
     * from the submit branch.
     */
    private void applyBuy(String is_register, String is_make) {
        DriverMapper.ApplyBuy(is_register, is_make, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                //跳转申请提交页面
                Intent intent = new Intent(mContext,ApplySuccessActivity.class);
                // Launches with type "applyBuy". This activity is not finished, so pressing back
                // returns here.
                intent.putExtra("type","applyBuy");
                startActivity(intent);
            }
        });
    }

}
