/*
 * Shows the full money record as three tabs in a ViewPager ("全部", "消费", "还款"), plus a date-range
 * filter. The right toolbar icon opens a date picker that is used twice in a row. The first pick
 * sets startTime and the second sets endTime, shows the range and posts "start & end" on the
 * default EventBus. The rl_delete area clears the range and posts an empty string. startTime,
 * endTime and the static instance are public, so they can be read from outside this class.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Fragment.Limit.LimitAllFragment;
import com.dalvonix.facaiwuliu.Fragment.Limit.LimitPayFragment;
import com.dalvonix.facaiwuliu.Fragment.Limit.LimitPaymentFragment;
import com.dalvonix.facaiwuliu.R;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyLimitAllActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.tab_1)
    TabLayout tab1;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    /**
     * Rebuilt each time the picker opens; the select callback uses this field to retitle or
     * dismiss the picker that fired it.
     */
    private TimePickerView timePickerView;
    /**
     * A value of 1 means the next picked date is the start date, and 2 means it is the end date.
     * It goes back to 1 once the end date is taken, and when the picker is opened again.
     */
    private int clickNum = 1;
    /**
     * Empty while no range is chosen; otherwise a yyyy-MM-dd string from getTimes.
     */
    public String startTime = "";
    public String endTime = "";
    private List<String> tabList1 = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the most recently created instance and is set in initData; cleared when it is destroyed.
     */
    public static MyLimitAllActivity instance;

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("全部记录");
        rightIcon.setImageResource(R.mipmap.limit_right);
        rightIcon.setVisibility(View.VISIBLE);
        // Set before initLayout, so instance already points at this screen while the tab fragments
        // are being created.
        instance = this;
        initLayout();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_limit_all;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears instance only if it still refers to this screen, so a newer instance stays in
        // place.
        if (instance == this) instance = null;
    }


    private void initLayout() {
        // Clearing first means a second call rebuilds the three tabs instead of adding three more.
        tabList1.clear();
        fragmentList.clear();
        tabList1.add("全部");
        tabList1.add("消费");
        tabList1.add("还款");
        fragmentList.add(new LimitAllFragment());
        fragmentList.add(new LimitPayFragment());
        fragmentList.add(new LimitPaymentFragment());
        // The limit equals the page count of 3, so every fragment stays attached and keeps its
        // state while the user switches tabs.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Returns the instances held in fragmentList, whose indices line up with tabList1:
        // position 0 is titled "全部" and shows LimitAllFragment.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {


            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabList1.get(position);
            }
        });
        // The tab labels come from the adapter's getPageTitle, that is, from tabList1.
        tab1.setupWithViewPager(viewpager);
        tab1.setTabIndicatorFullWidth(false);
    }

    @OnClick({R.id.backs_toolBar, R.id.right_icon, R.id.rl_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.right_icon:
                // Resets the step, so a range left half-picked earlier starts again from the start
                // date.
                clickNum = 1;
                getStartTime("起始时间", view);
                break;
            case R.id.rl_delete:
                llDate.setVisibility(View.GONE);
                tvDate.setText("");
                startTime = "";
                endTime = "";
                // An empty string marks a cleared filter, while a chosen range is posted as "start
                // & end".
                EventBus.getDefault().post("");
                break;
        }
    }

    /**
     * Opens the picker on today's date; title becomes the picker's heading.
     */
    void getStartTime(String title, View view) {
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        chooseTime(title, view, year, month, day);
    }

    private void chooseTime(String title, View view, int selectedYear, int selectedMonth, int selectedDay) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and 11 is December; these two
        // calendars set the range the picker allows.
        startDate.set(2020, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // First pick: the picker stays open and is retitled, so the same dialog then
                // collects the end date.
                if (clickNum == 1) {
                    startTime = getTimes(date);
                    clickNum += 1;
                    timePickerView.setTitleText("截止时间");
                } else if (clickNum == 2) {
                    // Second pick: clickNum goes back to 1, the picker closes, the label shows
                    // "start-end", and the pair is posted with " & " between the dates.
                    endTime = getTimes(date);
                    clickNum = 1;
                    timePickerView.dismiss();
                    llDate.setVisibility(View.VISIBLE);
                    tvDate.setText(startTime + "-" + endTime);
                    EventBus.getDefault().post(startTime + " & " + endTime);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(18)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.BLUE)
                .setTitleSize(18)
                .setTitleText(title)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        // show(view) passes the clicked icon to the picker as it appears;
        // setOutSideCancelable(false) above keeps a tap outside from closing it.
        timePickerView.show(view);
    }

    private String getTimes(Date date) {
        // Gives yyyy-MM-dd, the form used both in the date label and in the EventBus message;
        // year, month and day are shown because setType above turns off the time columns.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
