/*
 * Binds ApplySuccessActivity's five views to its fields and routes clicks on the back area and the
 * back-home button through debounced listeners to onViewClicked. unbind nulls the fields, removes
 * both listeners, and may be called only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here makes a second unbind throw.
   */
  private ApplySuccessActivity target;

  private View backsToolBarView;

  private View btnBackHomeView;

  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
    // Looks views up under the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and both tip views take text from initData but have no click handling.
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'tvTips2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_home, "field 'btnBackHome' and method 'onViewClicked'");
    target.btnBackHome = Utils.castView(view, R.id.btn_back_home, "field 'btnBackHome'", Button.class);
    btnBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplySuccessActivity target = this.target;
    // Guards against a repeated unbind after the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.btnBackHome = null;

    // The listeners are removed because each one holds a reference to the activity.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    btnBackHomeView.setOnClickListener(null);
    btnBackHomeView = null;
  }
}
