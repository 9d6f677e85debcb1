/*
 * Binds DriverFreightActivity's annotated fields to views found under a root view, and forwards
 * clicks on four of them to onViewClicked. Each bound view must exist with the expected type. The
 * four clickable views are kept so that unbind can remove their listeners. Call unbind once when
 * the screen is torn down: it clears the activity's view fields and the listeners, and a second
 * call throws.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class DriverFreightActivity_ViewBinding implements Unbinder {
  private DriverFreightActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same pattern applies to the other three
   * view fields.
   */
  private View backsToolBarView;

  private View llFreeTimeView;

  private View llAddView;

  private View btnSubmitView;

  @UiThread
  public DriverFreightActivity_ViewBinding(DriverFreightActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverFreightActivity_ViewBinding(final DriverFreightActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing. The view is then cast to the declared
    // field type and becomes the click source.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // The debouncing listener passes each click through to onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.tvFreeTime = Utils.findRequiredViewAsType(source, R.id.tv_free_time, "field 'tvFreeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_free_time, "field 'llFreeTime' and method 'onViewClicked'");
    target.llFreeTime = Utils.castView(view, R.id.ll_free_time, "field 'llFreeTime'", LinearLayout.class);
    llFreeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleLocation = Utils.findRequiredViewAsType(source, R.id.recycle_location, "field 'recycleLocation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'etVolume'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclePic = Utils.findRequiredViewAsType(source, R.id.recycle_pic, "field 'recyclePic'", RecyclerView.class);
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
  @CallSuper
  public void unbind() {
    DriverFreightActivity target = this.target;
    // target doubles as a "still bound" flag: it is nulled before the fields are cleared, so a
    // repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.tvFreeTime = null;
    target.llFreeTime = null;
    target.recycleLocation = null;
    target.llAdd = null;
    target.etWeight = null;
    target.etVolume = null;
    target.etContent = null;
    target.recyclePic = null;
    target.btnSubmit = null;

    // Detaches listeners so the views no longer call into the activity, then drops the stored
    // references.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    llFreeTimeView.setOnClickListener(null);
    llFreeTimeView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
