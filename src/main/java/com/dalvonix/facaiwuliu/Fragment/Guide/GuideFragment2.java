/*
 * Shows the second and last guide page. It loads guide picture 2 into the background the same way
 * the first page does. Its enter button leaves the guide: it starts LoginActivity, finishes the
 * hosting activity and records through App.setFirst that the guide has been seen. That flag is
 * cleared only when the user presses the button.
 */
package com.dalvonix.facaiwuliu.Fragment.Guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Activity.LoginActivity;
import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.dalvonix.facaiwuliu.Bean.GuideBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.LoginMapper;

public class GuideFragment2 extends BaseFragment {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.btn_enter)
    Button btnEnter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_guide_2;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitData() {
        getGuidePic();
    }

    /**
     * 获取引导页
     */
    private void getGuidePic() {
        LoginMapper.getGuidePic(2, new OkGoStringCallBack<GuideBean>
                (mContext, GuideBean.class, false) {
            @Override
            protected void onSuccess2Bean(GuideBean bean) {
                // Same image field as the first page; only the requested page number differs.
                String imgPath = bean.getData().getImage4();
                if (!TextUtils.isEmpty(imgPath)) {
                    Glide.with((Context) mContext).load(imgPath).into(ivBg);
                }
            }
        });
    }


    @OnClick(R.id.btn_enter)
    public void onClick() {
        // setFirst runs after finish(); finish only schedules the activity's end, so mContext is
        // still usable here.
        startActivity(new Intent(mContext, LoginActivity.class));
        getActivity().finish();
        App.setFirst(mContext, false);
    }
}
