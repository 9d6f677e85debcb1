/*
 * Binds DriverListActivity's annotated view fields and its click handler in ButterKnife style. The
 * constructor looks up each view by id under a source view, casts it and assigns it to the
 * target's field. It also wires four clickable views to onViewClicked. Those four views are kept
 * so that unbind can clear their listeners after nulling every bound field on the target. unbind
 * may run only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverListActivity_ViewBinding implements Unbinder {
    private DriverListActivity target;

    /**
     * The four views given click listeners, held only so unbind can remove those listeners.
     */
    private View backsToolBarClick;
    private View rightIconClick;
    private View llStartClick;
    private View llEndClick;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set when this runs.
     */
    public DriverListActivity_ViewBinding(DriverListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DriverListActivity_ViewBinding(final DriverListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description naming the field and method, if the id is
        // absent; castView throws likewise if the view is not of the field's type.
        view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
        target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
        backsToolBarClick = view;
        // The debouncing listener collapses rapid repeated taps. Each of the four passes along the
        // clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        rightIconClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // view1 and view2 are bound as plain Views because the activity only changes their
        // background.
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
        target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
        llStartClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
        target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
        llEndClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DriverListActivity target = this.target;
        // A second call throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backsToolBar = null;
        target.titleToolBar = null;
        target.rightIcon = null;
        target.tvStart = null;
        target.ivLeft = null;
        target.view1 = null;
        target.llStart = null;
        target.tvEnd = null;
        target.ivRight = null;
        target.view2 = null;
        target.llEnd = null;
        target.recycle = null;
        target.smart = null;

        backsToolBarClick.setOnClickListener(null);
        backsToolBarClick = null;
        rightIconClick.setOnClickListener(null);
        rightIconClick = null;
        llStartClick.setOnClickListener(null);
        llStartClick = null;
        llEndClick.setOnClickListener(null);
        llEndClick = null;
    }
}
