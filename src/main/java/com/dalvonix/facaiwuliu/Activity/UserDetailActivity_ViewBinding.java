/*
 * Connects UserDetailActivity to its layout. The constructor finds every annotated view by id,
 * checks its type and stores it in the activity field, and sends taps on the back bar and the
 * submit button to onViewClicked. unbind clears those fields and both listeners, and the object
 * can be unbound only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity the views were written into; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private UserDetailActivity target;

    /**
     * These two keep the clickable views so unbind can remove their listeners; the other views
     * need no such reference because only the activity field points at them.
     */
    private View backsToolBarView;
    private View btnSubmitView;

    public UserDetailActivity_ViewBinding(UserDetailActivity target) {
        // Ids are searched within the window's decor view, so the content layout must be set first
        // or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view is not
        // a RelativeLayout; the message string names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
        target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
        backsToolBarView = view;
        // Passes the tapped view on so onViewClicked can tell the two buttons apart by id; the
        // debouncing listener ignores taps that follow too soon after one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup must find a view of the stated class, or binding stops with an exception
        // naming the field.
        target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.llEnding = Utils.findRequiredViewAsType(source, R.id.ll_ending, "field 'llEnding'", LinearLayout.class);
        target.tvStart1 = Utils.findRequiredViewAsType(source, R.id.tv_start_1, "field 'tvStart1'", TextView.class);
        target.tvStart2 = Utils.findRequiredViewAsType(source, R.id.tv_start_2, "field 'tvStart2'", TextView.class);
        target.tvEnd1 = Utils.findRequiredViewAsType(source, R.id.tv_end_1, "field 'tvEnd1'", TextView.class);
        target.tvEnd2 = Utils.findRequiredViewAsType(source, R.id.tv_end_2, "field 'tvEnd2'", TextView.class);
        target.tvChangeEnd = Utils.findRequiredViewAsType(source, R.id.tv_change_end, "field 'tvChangeEnd'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvZcTime = Utils.findRequiredViewAsType(source, R.id.tv_zc_time, "field 'tvZcTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
        target.tvLongMax = Utils.findRequiredViewAsType(source, R.id.tv_long_max, "field 'tvLongMax'", TextView.class);
        target.tvWidthMax = Utils.findRequiredViewAsType(source, R.id.tv_width_max, "field 'tvWidthMax'", TextView.class);
        target.tvHeightMax = Utils.findRequiredViewAsType(source, R.id.tv_height_max, "field 'tvHeightMax'", TextView.class);
        target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.scroll1 = Utils.findRequiredViewAsType(source, R.id.scroll_1, "field 'scroll1'", ScrollView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // The submit button is bound the same way as the back bar and shares its handler.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserDetailActivity target = this.target;
        // A second call finds target already null and throws, since target is cleared before the
        // fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity no longer holds its views
        // after unbinding.
        target.backsToolBar = null;
        target.titleToolBar = null;
        target.recycle = null;
        target.llEnding = null;
        target.tvStart1 = null;
        target.tvStart2 = null;
        target.tvEnd1 = null;
        target.tvEnd2 = null;
        target.tvChangeEnd = null;
        target.tvStartTime = null;
        target.tvZcTime = null;
        target.tvEndTime = null;
        target.tvName = null;
        target.tvWeight = null;
        target.tvVolume = null;
        target.tvLongMax = null;
        target.tvWidthMax = null;
        target.tvHeightMax = null;
        target.tvSpecial = null;
        target.tvContent = null;
        target.scroll1 = null;
        target.tvMoney = null;
        target.btnSubmit = null;

        // Listeners are removed so the views no longer refer to the activity through the anonymous
        // listeners.
        backsToolBarView.setOnClickListener(null);
        backsToolBarView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
