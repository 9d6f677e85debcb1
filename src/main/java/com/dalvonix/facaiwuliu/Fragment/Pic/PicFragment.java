/*
 * A pager page that shows one picture. newInstance stores the URL in the arguments bundle, and
 * onInitData hands it to Glide for ivPic, which the @BindView binding fills.
 */
package com.dalvonix.facaiwuliu.Fragment.Pic;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Base.BaseFragment;
import com.dalvonix.facaiwuliu.R;

/**
 * One page of LookPicActivity: the picture at the "url" argument, whole on screen.
 */
public class PicFragment extends BaseFragment {

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    /**
     * Keeping the URL in the arguments rather than in a field lets the system rebuild the fragment
     * with it.
     */
    public static PicFragment newInstance(String url) {
        PicFragment fragment = new PicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pic;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
        // Pages must come from newInstance, because getArguments() is otherwise null and this line
        // would throw.
        Glide.with(this).load(getArguments().getString("url")).into(ivPic);
    }
}
