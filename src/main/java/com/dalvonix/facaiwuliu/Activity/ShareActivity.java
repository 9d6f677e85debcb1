/*
 * Shows the share image whose address the server returns. When initData runs, it asks InfoMapper
 * for the image and loads it into ivShare with Glide. The back bar closes the screen.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.ShareBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.InfoMapper;
import com.jaeger.library.StatusBarUtil;

//分享：显示分享二维码
public class ShareActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @Override
    public int bindLayout() {
        return R.layout.activity_share;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText(R.string.share_title);
        // The request is sent from initData, after the views are bound, so ivShare is already set
        // when the callback uses it.
        InfoMapper.shareImg(new OkGoStringCallBack<ShareBean>(mContext, ShareBean.class, true) {
            @Override
            protected void onSuccess2Bean(ShareBean bean) {
                String image = bean.getData().getImage();
                // A null or empty address skips the load, so the image view keeps whatever the
                // layout gives it.
                if (!TextUtils.isEmpty(image)) {
                    Glide.with(mContext).load(image).into(ivShare);
                }
            }
        });
    }

    /**
     * This handler takes no View parameter, which is why the binding calls target.onClick() with
     * no argument.
     */
    @OnClick(R.id.backs_toolBar)
    public void onClick() {
        finish();
    }
}
