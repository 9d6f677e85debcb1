/*
 * Shows the first guide page. When the fragment reaches its data step, it asks LoginMapper for
 * guide picture 1. On a successful reply it loads that reply's image URL into the full-page
 * background with Glide. An empty or null URL leaves the layout's own background in place.
 */
package com.dalvonix.facaiwuliu.Fragment.Guide;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.dalvonix.facaiwuliu.Bean.GuideBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.LoginMapper;

public class GuideFragment1 extends BaseFragment {

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_guide_1;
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
        LoginMapper.getGuidePic(1, new OkGoStringCallBack<GuideBean>
                (mContext, GuideBean.class, false) {
            @Override
            protected void onSuccess2Bean(GuideBean bean) {
                // Reads getImage4 although page 1 is requested; GuideFragment2 reads the same
                // field for page 2.
                String imgPath = bean.getData().getImage4();
                if (!TextUtils.isEmpty(imgPath)) {
                    Glide.with((Context) mContext).load(imgPath).into(ivBg);
                }
            }
        });
    }
}
