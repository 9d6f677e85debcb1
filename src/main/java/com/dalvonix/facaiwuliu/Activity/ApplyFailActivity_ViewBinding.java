/*
 * Wires the review-failure screen's views into an ApplyFailActivity and later undoes it. The back
 * bar and the home button forward clicks to onViewClicked and are kept here for unbind. The title
 * and the two tip texts are bound without listeners. unbind nulls all five fields and removes both
 * listeners, and it can run only once.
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

public class ApplyFailActivity_ViewBinding implements Unbinder {
  private ApplyFailActivity target;

  private View backsToolBarView;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View btnBackHomeView;

  public ApplyFailActivity_ViewBinding(ApplyFailActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyFailActivity_ViewBinding(final ApplyFailActivity target, View source) {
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
    // A missing id or a view of the wrong type throws, with the description string in the message.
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
    ApplyFailActivity target = this.target;
    // Clearing target before the rest makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.btnBackHome = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    btnBackHomeView.setOnClickListener(null);
    btnBackHomeView = null;
  }
}
