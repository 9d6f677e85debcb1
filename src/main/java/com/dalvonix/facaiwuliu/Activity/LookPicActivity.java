/*
 * Shows a pageable set of pictures, starting at a chosen index, with a "current/total" counter.
 * initData reads the string list from the "data" extra and the start index from "num", hands the
 * list to FragAdapter on the ViewPager, and updates the counter while the user scrolls. The static
 * instance points at the live screen and is cleared in onDestroy.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalvonix.facaiwuliu.Adapter.FragAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.R;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class LookPicActivity extends BaseActivity {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private FragAdapter fragAdapter;
    /**
     * Static handle to the screen currently shown. initData sets it, and only the same instance
     * clears it on destroy.
     */
    public static LookPicActivity instance = null;

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.title_toor_ba), 0);
        instance = this;
        if (getIntent() != null) {
            final List<String> list = (List<String>) getIntent().getSerializableExtra("data");
            int num = getIntent().getIntExtra("num", 0);
            // The index is zero-based, so num 2 with five items shows "3/5".
            tvNum.setText(num + 1 + "/" + list.size());
            fragAdapter = new FragAdapter(getSupportFragmentManager(), list);
            viewPager.setAdapter(fragAdapter);
            viewPager.setCurrentItem(num);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // The counter is updated during scrolling from the position the pager reports,
                    // not on page selection.
                    tvNum.setText(i + 1 + "/" + list.size());
                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_look_pic;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check keeps an older instance's destroy from clearing a newer instance that already
        // replaced it.
        if (instance == this) {
            instance = null;
        }
    }

}
