/*
 * Connects DriverDetailActivity's fields to views looked up by resource id, and sends clicks on
 * the back area and the submit button to its onViewClicked. These are the two ids named in the
 * activity's @OnClick. The constructor finds and type-checks each view once. unbind clears the
 * fields and detaches both listeners, and it throws if it is called a second time.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverDetailActivity_ViewBinding implements Unbinder {
  private DriverDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View backsToolBarView;

  private View btnSubmitView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity content.
   */
  public DriverDetailActivity_ViewBinding(DriverDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverDetailActivity_ViewBinding(final DriverDetailActivity target, View source) {
    this.target = target;

    View view;
    // Uses an untyped lookup plus a cast because the raw View is also needed to attach and later
    // remove the click listener.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on back or
    // submit acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one step. A missing id or a wrong class throws,
    // naming the field in the message.
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverTime = Utils.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'tvDriverTime'", TextView.class);
    target.tvStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tvStartLocation'", TextView.class);
    target.tvEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_end_location, "field 'tvEndLocation'", TextView.class);
    target.tvResidueWeight = Utils.findRequiredViewAsType(source, R.id.tv_residue_weight, "field 'tvResidueWeight'", TextView.class);
    target.tvResidueCube = Utils.findRequiredViewAsType(source, R.id.tv_residue_cube, "field 'tvResidueCube'", TextView.class);
    target.tvContentDriver = Utils.findRequiredViewAsType(source, R.id.tv_content_driver, "field 'tvContentDriver'", TextView.class);
    // Only the RecyclerView is bound here. Its layout manager, decoration and adapter are set
    // later by the activity's createAdapter.
    target.recycleDriver = Utils.findRequiredViewAsType(source, R.id.recycle_driver, "field 'recycleDriver'", RecyclerView.class);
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
    // Nulls this.target before clearing anything, so a second call hits the null check and throws
    // instead of running on cleared state.
    DriverDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.ivHead = null;
    target.tvDriverName = null;
    target.tvDriverTime = null;
    target.tvStartLocation = null;
    target.tvEndLocation = null;
    target.tvResidueWeight = null;
    target.tvResidueCube = null;
    target.tvContentDriver = null;
    target.recycleDriver = null;
    target.btnSubmit = null;

    // Detaches the listeners, which hold the activity, so the views no longer keep it reachable.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
