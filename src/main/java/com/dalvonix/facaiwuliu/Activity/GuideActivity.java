/*
 * Acts as the entry screen. When App.getFirst reports false, it jumps straight to MainActivity or
 * LoginActivity, chosen by App.getLogin, and closes itself. Otherwise it shows a two-page
 * ViewPager of GuideFragment1 and GuideFragment2.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Fragment.Guide.GuideFragment1;
import com.dalvonix.facaiwuliu.Fragment.Guide.GuideFragment2;
import com.dalvonix.facaiwuliu.MainActivity;
import com.dalvonix.facaiwuliu.R;

/**
 * The launcher: the two guide pages on a first run, otherwise home when logged in, else login.
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        // Calling finish() after startActivity removes this screen from the back stack. The return
        // skips binding a pager that would never be seen.
        if (!App.getFirst(mContext)) {
            startActivity(new Intent(mContext, App.getLogin(mContext) ? MainActivity.class : LoginActivity.class));
            finish();
            return;
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the second page, and getCount limits positions
                // to 0 and 1.
                return position == 0 ? new GuideFragment1() : new GuideFragment2();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
}
