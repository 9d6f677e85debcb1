/*
 * Gives a ViewPager one page per string in the list it was handed, and builds a new PicFragment
 * from that string each time the pager asks for a page. The list is held by reference, so after
 * any change to it the caller must call notifyDataSetChanged.
 */
package com.dalvonix.facaiwuliu.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalvonix.facaiwuliu.Fragment.Pic.PicFragment;

import java.util.List;

/**
 * One page per picture URL, each a PicFragment.
 */
public class FragAdapter extends FragmentStatePagerAdapter {

    private List<String> list;

    public FragAdapter(FragmentManager fm, List<String> list) {
        // With this behavior only the page on screen is resumed. Neighbouring pages that the pager
        // keeps alive stop at the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return PicFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
