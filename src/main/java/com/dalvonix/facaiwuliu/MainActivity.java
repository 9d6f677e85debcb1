/*
 * Home screen whose layout, menu and navigation depend on the stored user type. bindLayout reads
 * App.getUserType into userType and picks activity_main2 for "2", otherwise activity_main.
 * initData relies on that cached value to show or hide the limit entry and to request the banner
 * images. onResume reloads the drawer's profile header each time the screen returns to the
 * foreground. onClick sends taps to other activities and passes a "type" extra to several of them.
 * Banner URLs go from the MainMapper.getBanner response into listImg and then into initBanner.
 */
package com.dalvonix.facaiwuliu;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Activity.ContactUsActivity;
import com.dalvonix.facaiwuliu.Activity.DriverFreightActivity;
import com.dalvonix.facaiwuliu.Activity.DriverListActivity;
import com.dalvonix.facaiwuliu.Activity.IdeaActivity;
import com.dalvonix.facaiwuliu.Activity.MessageActivity;
import com.dalvonix.facaiwuliu.Activity.MyLimitActivity;
import com.dalvonix.facaiwuliu.Activity.OrderActivity;
import com.dalvonix.facaiwuliu.Activity.PersonActivity;
import com.dalvonix.facaiwuliu.Activity.PostponeFeeActivity;
import com.dalvonix.facaiwuliu.Activity.SearchActivity;
import com.dalvonix.facaiwuliu.Activity.SettingActivity;
import com.dalvonix.facaiwuliu.Activity.ShareActivity;
import com.dalvonix.facaiwuliu.Activity.UserFreightActivity;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.BannerBean;
import com.dalvonix.facaiwuliu.Bean.UserInfoBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.Request.MainMapper;
import com.dalvonix.facaiwuliu.Request.SettingMapper;
import com.dalvonix.facaiwuliu.Utils.GlideImageLoader;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rl_msg_icon)
    RelativeLayout rlMsgIcon;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.tv_search_all)
    TextView tvSearchAll;
    @BindView(R.id.ll_menu_btn1)
    LinearLayout llMenuBtn1;
    @BindView(R.id.ll_menu_btn2)
    LinearLayout llMenuBtn2;
    @BindView(R.id.ll_menu_btn3)
    LinearLayout llMenuBtn3;
    @BindView(R.id.ll_menu_btn4)
    LinearLayout llMenuBtn4;
    @BindView(R.id.rl_main_btn_1)
    RelativeLayout rlMainBtn1;
    @BindView(R.id.rl_main_btn_2)
    RelativeLayout rlMainBtn2;
    @BindView(R.id.rl_main_btn_3)
    RelativeLayout rlMainBtn3;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_sm_head)
    CircleImageView ivSmHead;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_userType)
    TextView tvUserType;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_idea)
    LinearLayout llIdea;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    /**
     * Cached by bindLayout. Most handlers use this copy, but the ll_menu_btn1 case and getUserInfo
     * read App.getUserType again.
     */
    private String userType = "";
    /**
     * Thumbnail URLs for the banner, filled in the getBanner callback and handed to the Banner in
     * initBanner.
     */
    private List<String> listImg = new ArrayList<>();
    @Override
    public int bindLayout() {
        // Any value other than "2", including the default "", selects activity_main.
        userType = App.getUserType(MainActivity.this);
        if(userType.equals("2")){
            return R.layout.activity_main2;
        }else{
            return R.layout.activity_main;
        }
    }

    @Override
    public void initData() {
        StatusBarUtil.setTranslucentForImageView(this, 0,null);
        // Only type "1" shows ll_limit; "2" and "" hide it.
        if(userType.equals("1")){
            llLimit.setVisibility(View.VISIBLE);
        }else{
            llLimit.setVisibility(View.GONE);
        }
        // The cached user type is sent as the banner request parameter, so each user type may get
        // different images.
        getBanner(userType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than initData so the name, phone and avatar are fetched again
        // whenever the user comes back from a screen opened here.
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //暂停Glide的图片请求
        Glide.with(getApplicationContext()).pauseRequests();
    }

    @OnClick({R.id.iv_back, R.id.rl_user, R.id.ll_menu_btn1, R.id.ll_menu_btn2, R.id.ll_menu_btn3,
            R.id.ll_menu_btn4, R.id.rl_main_btn_1, R.id.rl_main_btn_2, R.id.rl_main_btn_3,
            R.id.ll_idea, R.id.ll_contact, R.id.ll_setting, R.id.ll_search, R.id.ll_share,
            R.id.ll_person, R.id.rl_msg,R.id.tv_search_all,R.id.ll_limit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_msg:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.tv_search_all:
                // The search bar opens OrderActivity with type "0", the same extra ll_menu_btn1
                // sends for users whose type is not "1".
                Intent intent = new Intent(mContext, OrderActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);
                break;
            case R.id.ll_idea:
                startActivity(new Intent(mContext, IdeaActivity.class));
                break;
            case R.id.ll_contact:
                startActivity(new Intent(mContext, ContactUsActivity.class));
                break;
            case R.id.ll_limit:
                startActivity(new Intent(mContext, MyLimitActivity.class));
                break;
            case R.id.ll_share:
                startActivity(new Intent(mContext, ShareActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_person:
                startActivity(new Intent(mContext, PersonActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.iv_back:
                drawerlayout.closeDrawer(Gravity.START);
                break;
            case R.id.rl_user:
                drawerlayout.openDrawer(Gravity.START);
                break;
            case R.id.ll_menu_btn1:
                // This reads the stored type, not the cached field. For example, type "1" sends
                // extra "1", while "2" or "" sends "0".
                if(App.getUserType(mContext).equals("1")){
                    Intent intents = new Intent(mContext, OrderActivity.class);
                    intents.putExtra("type","1");
                    startActivity(intents);
                }else{
                    Intent intentss = new Intent(mContext, OrderActivity.class);
                    intentss.putExtra("type","0");
                    startActivity(intentss);
                }
                break;
            case R.id.ll_menu_btn2:
                // Buttons 2 to 4 send fixed extras "2", "3" and "4" whatever the user type is.
                Intent intents = new Intent(mContext, OrderActivity.class);
                intents.putExtra("type","2");
                startActivity(intents);
                break;
            case R.id.ll_menu_btn3:
                Intent intentsssss = new Intent(mContext, OrderActivity.class);
                intentsssss.putExtra("type","3");
                startActivity(intentsssss);
                break;
            case R.id.ll_menu_btn4:
                Intent intentss = new Intent(mContext, OrderActivity.class);
                intentss.putExtra("type","4");
                startActivity(intentss);
                break;
            case R.id.rl_main_btn_1:
                // Type "1" opens UserFreightActivity with the "首页" extra, and "2" opens
                // DriverFreightActivity. Any other value, such as "", falls through and opens
                // nothing.
                if(userType.equals("1")){
                    Intent i = new Intent(mContext, UserFreightActivity.class);
                    i.putExtra("type", "首页");
                    startActivity(i);
                }else if(userType.equals("2")){
                    startActivity(new Intent(mContext, DriverFreightActivity.class));
                }
                break;
            case R.id.rl_main_btn_2:
                // The raw cached type is passed on, so DriverListActivity gets "" when no type is
                // stored.
                Intent i = new Intent(mContext, DriverListActivity.class);
                i.putExtra("type", userType);
                startActivity(i);
                break;
            case R.id.rl_main_btn_3:
                Intent it = new Intent(mContext, PostponeFeeActivity.class);
                it.putExtra("type", userType);
                startActivity(it);
                break;
        }
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        //设置指示器位置
        banner.setImages(listImg).setIndicatorGravity(BannerConfig.CENTER)
                //设置轮播时间
                .setDelayTime(2000)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //设置是否自动轮播，然后启动轮播图
                .isAutoPlay(true).start();
    }

    private void getUserInfo() {
        // Fetches the profile for the drawer header. The role label comes from the stored user
        // type, not from the response.
        SettingMapper.getUserInfo(new OkGoStringCallBack<UserInfoBean>(mContext, UserInfoBean.class, false) {
            @Override
            protected void onSuccess2Bean(UserInfoBean bean) {
                // Putting the constant first keeps equals safe if the stored type is null. Every
                // value except "1" is labelled 司机.
                if("1".equals(App.getUserType(mContext))){
                    tvUserType.setText("货主");
                }else{
                    tvUserType.setText("司机");
                }
                String headImg = bean.getData().getHead_img();
                // A null or empty avatar URL leaves both images as they are. Otherwise the same
                // URL loads into the drawer's ivHead and into ivSmHead, falling back to
                // R.mipmap.logo on failure.
                if(!TextUtils.isEmpty(headImg)){
                    Glide.with(mContext).load(headImg).error(R.mipmap.logo).into(ivHead);
                    Glide.with(mContext).load(headImg).error(R.mipmap.logo).into(ivSmHead);
                }
                tvUserName.setText(bean.getData().getUser_nickname());
                tvUserPhone.setText(bean.getData().getMobile());
            }
        });
    }

    private void getBanner(String t) {
        // Called once from initData with the cached type, so the banner is not reloaded on resume.
        MainMapper.getBanner(t,new OkGoStringCallBack<BannerBean>(mContext, BannerBean.class, false) {
            @Override
            protected void onSuccess2Bean(BannerBean bean) {
                // The list is cleared first so a repeated response replaces the images instead of
                // appending duplicates.
                listImg.clear();
                List<BannerBean.Data> lists = new ArrayList<>();
                // addAll throws if getData() returns null. The response order is kept, so the
                // banner shows images in server order.
                lists.addAll(bean.getData());
                for(int i=0;i < lists.size();i++){
                    listImg.add(lists.get(i).getThumb());
                }
                // This restarts the Banner over the new listImg, auto-playing every 2000 ms with a
                // centred indicator.
                initBanner();
            }
        });
    }
}
