/*
 * Shows the order lists on one screen: nine list fragments share one FrameLayout, and only one is
 * visible at a time. The two title tabs pick a set, stored in showType as "left" (fragment indexes
 * 0 to 4) or "right" (5 to 8), and the five sub-tabs pick the list within that set. setChoiceItem
 * swaps the visible fragment, while selectTab and selectFrame only restyle the tabs, so each click
 * handler calls both kinds. The user type from App decides the title texts and whether the second
 * sub-tab appears. initData opens the sub-tab named by the "type" intent extra, and the search
 * button posts the trimmed query through EventBus and also keeps it in searchStr.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Fragment.Order.OrderAllFragment;
import com.dalvonix.facaiwuliu.Fragment.Order.OrderAllTwoFragment;
import com.dalvonix.facaiwuliu.Fragment.Order.OrderCancelFragment;
import com.dalvonix.facaiwuliu.Fragment.Order.OrderCancelTwoFragment;
import com.dalvonix.facaiwuliu.Fragment.Order.OrderFinishFragment;
import com.dalvonix.facaiwuliu.Fragment.Order.OrderFinishTwoFragment;
import com.dalvonix.facaiwuliu.Fragment.Order.OrderNotarizeFragment;
import com.dalvonix.facaiwuliu.Fragment.Order.OrderNotarizeTwoFragment;
import com.dalvonix.facaiwuliu.Fragment.Order.OrderRobFragment;
import com.dalvonix.facaiwuliu.R;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

//订单
public class OrderActivity extends BaseActivity{

    /**
     * ButterKnife fills these bound fields from activity_order. ll_1 to ll_5 are the five
     * clickable sub-tabs, and tv_n and vbg_n are the label and background of each one, as styled
     * by selectTab.
     */
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.vbg_1)
    View vbg1;
    @BindView(R.id.vbg_2)
    View vbg2;
    @BindView(R.id.vbg_3)
    View vbg3;
    @BindView(R.id.vbg_4)
    View vbg4;
    @BindView(R.id.vbg_5)
    View vbg5;
    /**
     * Title row: ll_title_1 and ll_title_2 receive the clicks, and tv_title_n and view_n are the
     * text and underline that selectFrame styles.
     */
    @BindView(R.id.ll_title_1)
    LinearLayout llTitle1;
    @BindView(R.id.ll_title_2)
    LinearLayout llTitle2;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    /**
     * Search box: et_content holds the query, tv_search sends it and rl_clear empties it.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * One manager serves every transaction on this screen; hideFragments also asks it for
     * fragments already attached to the container.
     */
    private FragmentManager fManager = getSupportFragmentManager();
    /**
     * Holds only the most recent transaction; setChoiceItem replaces it and commits it on each
     * call.
     */
    private FragmentTransaction transaction;
    /**
     * The nine lists are created by hideFragments on the first setChoiceItem and kept for the life
     * of this activity object. The first five form the left set and the Two ones form the right
     * set, which has no counterpart to the Rob list.
     */
    private OrderAllFragment orderAllFragment;
    private OrderRobFragment orderRobFragment;
    private OrderNotarizeFragment orderNotarizeFragment;
    private OrderFinishFragment orderFinishFragment;
    private OrderCancelFragment orderCancelFragment;
    private OrderAllTwoFragment orderAllTwoFragment;
    private OrderNotarizeTwoFragment orderNotarizeTwoFragment;
    private OrderFinishTwoFragment orderFinishTwoFragment;
    private OrderCancelTwoFragment orderCancelTwoFragment;
    /**
     * Holds the intent's "type" extra once initData reads it; "0" to "4" name the sub-tab to open.
     */
    private String type="";
    /**
     * Either "left" or "right" and written only by selectFrame; sub-tab clicks read it to choose
     * between fragment indexes 0 to 4 and 5 to 8.
     */
    private String showType="left";
    /**
     * The last query sent by the search button, or empty after a clear; it is public so other
     * classes can read it.
     */
    public String searchStr="";
    /**
     * Being static, it outlives a single screen; initData sets it and onDestroy clears it.
     */
    public static OrderActivity instance;
    /**
     * Layout for this screen; every bound view above must exist in it.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void initData() {
        // Paints the status bar white with no translucent overlay, and light mode switches it to
        // dark icons so they stay visible on white.
        StatusBarUtil.setColor(OrderActivity.this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(OrderActivity.this);
        // instance points at the most recently initialized OrderActivity until it is finished.
        instance=this;

        // This runs before the intent is read, so showType is already "left" when the switch below
        // maps type onto indexes 0 to 4. User type "1" gets frame 1 and every other type gets
        // frame 3.
        if (App.getUserType(mContext).equals("1")){
            selectFrame(1);
        }else {
            selectFrame(3);
        }
        if (getIntent()!=null){
            type=getIntent().getStringExtra("type");
        }
        // Only "0" to "4" match, and each opens that sub-tab in the left set. With any other
        // string, no tab is highlighted and no list is shown, and the fragments are not even added
        // until a later click calls setChoiceItem.
        switch (type){
            case "0":
                setChoiceItem(0);
                selectTab(0);
                break;
            case "1":
                setChoiceItem(1);
                selectTab(1);
                break;
            case "2":
                setChoiceItem(2);
                selectTab(2);
                break;
            case "3":
                setChoiceItem(3);
                selectTab(3);
                break;
            case "4":
                setChoiceItem(4);
                selectTab(4);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept while the screen is only made anew: the lists it restores read searchStr from it.
        if (instance == this && isFinishing()) instance = null;
    }

    /**
     * Each call builds a fresh transaction: hideFragments creates any missing fragment and hides
     * all nine, then the one for the index is shown, so after commit only it is visible. Any index
     * outside 0 to 8 leaves all nine hidden. commit only schedules the change, so the swap runs
     * later on the main thread.
     */
    public void setChoiceItem(int index){
        transaction = fManager.beginTransaction();
        hideFragments(transaction);
        switch (index){
            case 0:
                transaction.show(orderAllFragment);
                break;
            case 1:
                transaction.show(orderRobFragment);
                break;
            case 2:
                transaction.show(orderNotarizeFragment);
                break;
            case 3:
                transaction.show(orderFinishFragment);
                break;
            case 4:
                transaction.show(orderCancelFragment);
                break;
            case 5:
                transaction.show(orderAllTwoFragment);
                break;
            case 6:
                transaction.show(orderNotarizeTwoFragment);
                break;
            case 7:
                transaction.show(orderFinishTwoFragment);
                break;
            case 8:
                transaction.show(orderCancelTwoFragment);
                break;
        }
        transaction.commit();
    }


    /**
     * Each fragment is created and added only while its field is null, so each one is added to
     * R.id.framelayout once. The adds are queued in the same transaction before the hides, so a
     * new fragment starts hidden and only the one shown afterwards becomes visible. Lists that the
     * manager restored when the screen was made anew are removed first, as the fields are null.
     */
    private void hideFragments(FragmentTransaction localTransaction) {
        if (orderAllFragment == null) {
            // Testing only orderAllFragment is enough to detect the first call, because all nine
            // fields are filled in that same call.
            for (Fragment fragment : fManager.getFragments()) {
                if (fragment.getId() == R.id.framelayout) localTransaction.remove(fragment);
            }
            orderAllFragment = new OrderAllFragment();
            localTransaction.add(R.id.framelayout, orderAllFragment);
        }
        if (orderRobFragment == null) {
            orderRobFragment = new OrderRobFragment();
            localTransaction.add(R.id.framelayout, orderRobFragment);
        }
        if (orderNotarizeFragment == null) {
            orderNotarizeFragment = new OrderNotarizeFragment();
            localTransaction.add(R.id.framelayout, orderNotarizeFragment);
        }
        if (orderFinishFragment == null) {
            orderFinishFragment = new OrderFinishFragment();
            localTransaction.add(R.id.framelayout, orderFinishFragment);
        }
        if (orderCancelFragment == null) {
            orderCancelFragment = new OrderCancelFragment();
            localTransaction.add(R.id.framelayout, orderCancelFragment);
        }
        if (orderAllTwoFragment == null) {
            orderAllTwoFragment = new OrderAllTwoFragment();
            localTransaction.add(R.id.framelayout, orderAllTwoFragment);
        }
        if (orderNotarizeTwoFragment == null) {
            orderNotarizeTwoFragment = new OrderNotarizeTwoFragment();
            localTransaction.add(R.id.framelayout, orderNotarizeTwoFragment);
        }
        if (orderFinishTwoFragment == null) {
            orderFinishTwoFragment = new OrderFinishTwoFragment();
            localTransaction.add(R.id.framelayout, orderFinishTwoFragment);
        }
        if (orderCancelTwoFragment == null) {
            orderCancelTwoFragment = new OrderCancelTwoFragment();
            localTransaction.add(R.id.framelayout, orderCancelTwoFragment);
        }
        // Every call queues hides for all nine, even the ones already hidden, so callers never
        // need to know which list was visible.
        localTransaction.hide(orderAllFragment);
        localTransaction.hide(orderRobFragment);
        localTransaction.hide(orderNotarizeFragment);
        localTransaction.hide(orderFinishFragment);
        localTransaction.hide(orderCancelFragment);
        localTransaction.hide(orderAllTwoFragment);
        localTransaction.hide(orderNotarizeTwoFragment);
        localTransaction.hide(orderFinishTwoFragment);
        localTransaction.hide(orderCancelTwoFragment);
    }

    /**
     * Each case sets all five labels and backgrounds, so one sub-tab gets blue text and the
     * tab_select background while the other four return to textColor_1 and white. Only 0 to 4
     * match, and any other number changes nothing. This is visual only, so callers must also call
     * setChoiceItem to change the list.
     */
    private void selectTab(int tabNumber) {
        switch (tabNumber) {
            case 0:
                tv1.setTextColor(getResources().getColor(R.color.textBlue));
                tv2.setTextColor(getResources().getColor(R.color.textColor_1));
                tv3.setTextColor(getResources().getColor(R.color.textColor_1));
                tv4.setTextColor(getResources().getColor(R.color.textColor_1));
                tv5.setTextColor(getResources().getColor(R.color.textColor_1));

                vbg1.setBackgroundResource(R.drawable.tab_select);
                vbg2.setBackgroundResource(R.color.white);
                vbg3.setBackgroundResource(R.color.white);
                vbg4.setBackgroundResource(R.color.white);
                vbg5.setBackgroundResource(R.color.white);
                break;
            case 1:
                tv1.setTextColor(getResources().getColor(R.color.textColor_1));
                tv2.setTextColor(getResources().getColor(R.color.textBlue));
                tv3.setTextColor(getResources().getColor(R.color.textColor_1));
                tv4.setTextColor(getResources().getColor(R.color.textColor_1));
                tv5.setTextColor(getResources().getColor(R.color.textColor_1));


                vbg1.setBackgroundResource(R.color.white);
                vbg2.setBackgroundResource(R.drawable.tab_select);
                vbg3.setBackgroundResource(R.color.white);
                vbg4.setBackgroundResource(R.color.white);
                vbg5.setBackgroundResource(R.color.white);
                break;
            case 2:
                tv1.setTextColor(getResources().getColor(R.color.textColor_1));
                tv2.setTextColor(getResources().getColor(R.color.textColor_1));
                tv3.setTextColor(getResources().getColor(R.color.textBlue));
                tv4.setTextColor(getResources().getColor(R.color.textColor_1));
                tv5.setTextColor(getResources().getColor(R.color.textColor_1));

                vbg1.setBackgroundResource(R.color.white);
                vbg2.setBackgroundResource(R.color.white);
                vbg3.setBackgroundResource(R.drawable.tab_select);
                vbg4.setBackgroundResource(R.color.white);
                vbg5.setBackgroundResource(R.color.white);
                break;
            case 3:
                tv1.setTextColor(getResources().getColor(R.color.textColor_1));
                tv2.setTextColor(getResources().getColor(R.color.textColor_1));
                tv3.setTextColor(getResources().getColor(R.color.textColor_1));
                tv4.setTextColor(getResources().getColor(R.color.textBlue));
                tv5.setTextColor(getResources().getColor(R.color.textColor_1));

                vbg1.setBackgroundResource(R.color.white);
                vbg2.setBackgroundResource(R.color.white);
                vbg3.setBackgroundResource(R.color.white);
                vbg4.setBackgroundResource(R.drawable.tab_select);
                vbg5.setBackgroundResource(R.color.white);
                break;
            case 4:
                tv1.setTextColor(getResources().getColor(R.color.textColor_1));
                tv2.setTextColor(getResources().getColor(R.color.textColor_1));
                tv3.setTextColor(getResources().getColor(R.color.textColor_1));
                tv4.setTextColor(getResources().getColor(R.color.textColor_1));
                tv5.setTextColor(getResources().getColor(R.color.textBlue));


                vbg1.setBackgroundResource(R.color.white);
                vbg2.setBackgroundResource(R.color.white);
                vbg3.setBackgroundResource(R.color.white);
                vbg4.setBackgroundResource(R.color.white);
                vbg5.setBackgroundResource(R.drawable.tab_select);
                break;
        }
    }

    /**
     * Odd cases make title 1 active and set showType to "left"; even cases make title 2 active and
     * set "right". The active title is 18 with the tab_bottom underline, and the other is 16 on
     * white. Cases 1 and 2 serve user type "1" and cases 3 and 4 serve other types, differing in
     * the first title's text. Only case 1 makes ll_2 visible. The visible fragment is not changed,
     * and any number outside 1 to 4 changes nothing.
     */
    private void selectFrame(int tabNumber) {
        switch (tabNumber) {
            case 1:
                tvTitle1.setTextColor(getResources().getColor(R.color.textColor));
                tvTitle1.setTextSize(18);
                tvTitle1.setText("我的发布");
                tvTitle2.setTextColor(getResources().getColor(R.color.textColor_2));
                tvTitle2.setTextSize(16);
                tvTitle2.setText("我的预约");
                view1.setBackground(getResources().getDrawable(R.drawable.tab_bottom));
                view2.setBackground(getResources().getDrawable(R.color.white));
                ll2.setVisibility(View.VISIBLE);
                showType="left";
                break;
            case 2:
                tvTitle2.setTextColor(getResources().getColor(R.color.textColor));
                tvTitle2.setTextSize(18);
                tvTitle2.setText("我的预约");
                tvTitle1.setTextColor(getResources().getColor(R.color.textColor_2));
                tvTitle1.setTextSize(16);
                tvTitle1.setText("我的发布");
                view2.setBackground(getResources().getDrawable(R.drawable.tab_bottom));
                view1.setBackground(getResources().getDrawable(R.color.white));
                ll2.setVisibility(View.GONE);
                showType="right";
                break;
            case 3:
                tvTitle1.setTextColor(getResources().getColor(R.color.textColor));
                tvTitle1.setTextSize(18);
                tvTitle1.setText("我的抢单");
                tvTitle2.setTextColor(getResources().getColor(R.color.textColor_2));
                tvTitle2.setTextSize(16);
                tvTitle2.setText("我的预约");
                view1.setBackground(getResources().getDrawable(R.drawable.tab_bottom));
                view2.setBackground(getResources().getDrawable(R.color.white));
                ll2.setVisibility(View.GONE);
                showType="left";
                break;
            case 4:
                tvTitle2.setTextColor(getResources().getColor(R.color.textColor));
                tvTitle2.setTextSize(18);
                tvTitle2.setText("我的预约");
                tvTitle1.setTextColor(getResources().getColor(R.color.textColor_2));
                tvTitle1.setTextSize(16);
                tvTitle1.setText("我的抢单");
                view2.setBackground(getResources().getDrawable(R.drawable.tab_bottom));
                view1.setBackground(getResources().getDrawable(R.color.white));
                ll2.setVisibility(View.GONE);
                showType="right";
                break;

        }
    }

    /**
     * Sub-tab clicks restyle the tab, then map it through showType; for example, ll_1 while
     * "right" calls selectTab(0) and then setChoiceItem(5). Title clicks switch the set and reset
     * to its first sub-tab.
     */
    @OnClick({R.id.backs_toolBar, R.id.ll_title_1,R.id.tv_search,  R.id.ll_title_2, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.rl_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                this.finish();
                break;
            case R.id.ll_1:
                selectTab(0);
                if (showType.equals("left")){
                    setChoiceItem(0);
                }else {
                    setChoiceItem(5);
                }

                break;
            case R.id.ll_2:
                selectTab(1);
                // The right set has no list for this tab, so only the left set swaps. ll_2 can be
                // clicked only while selectFrame case 1 keeps it visible.
                if (showType.equals("left")){
                    setChoiceItem(1);
                }
                break;
            case R.id.ll_3:
                selectTab(2);
                if (showType.equals("left")){
                    setChoiceItem(2);
                }else {
                    setChoiceItem(6);
                }
                break;
            case R.id.ll_4:
                selectTab(3);
                if (showType.equals("left")){
                    setChoiceItem(3);
                }else {
                    // Example: ll_4 while showType is "right" calls selectTab(3) and then
                    // setChoiceItem(7), which shows OrderFinishTwoFragment.
                    setChoiceItem(7);
                }
                break;
            case R.id.ll_5:
                selectTab(4);
                if (showType.equals("left")){
                    setChoiceItem(4);
                }else {
                    setChoiceItem(8);
                }
                break;
            case R.id.ll_title_1:
                // The user type is read again on each click, so the title texts follow whatever
                // App returns at that moment.
                if (App.getUserType(mContext).equals("1")){
                    selectFrame(1);
                }else {
                    selectFrame(3);
                }
                setChoiceItem(0);
                selectTab(0);
                break;
            case R.id.ll_title_2:
                if (App.getUserType(mContext).equals("1")){
                    selectFrame(2);
                }else {
                    selectFrame(4);
                }
                setChoiceItem(5);
                selectTab(0);
                break;
            case R.id.tv_search:
                // Trimmed, so "  abc " becomes "abc", and an empty box yields an empty string that
                // is still posted.
                searchStr=etContent.getText().toString().trim();
                // The String itself is the event, so it reaches subscribers on the default bus
                // that take a String.
                EventBus.getDefault().post(searchStr);
                break;
            case R.id.rl_clear:
                // Clearing posts no event, so lists already showing search results keep them until
                // the next search.
                etContent.setText("");
                searchStr="";
                break;
        }
    }
}
