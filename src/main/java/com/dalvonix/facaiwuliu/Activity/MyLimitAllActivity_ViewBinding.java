/*
 * Wires MyLimitAllActivity's layout into eight fields under a given root view. Three of those
 * views get debounced listeners, and all three call the same onViewClicked, so that method has to
 * tell them apart by view id. unbind may run only once. It nulls all eight fields and removes the
 * three listeners, so neither the activity nor the views keep referencing the other through this
 * object.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds MyLimitAllActivity's views; the back area, the date icon and the clear button call onViewClicked.
 */
public class MyLimitAllActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; its null state is how a repeated unbind is detected.
   */
  private MyLimitAllActivity target;

  private View viewBacksToolBar;

  private View viewRightIcon;

  private View viewRlDelete;

  @UiThread
  public MyLimitAllActivity_ViewBinding(MyLimitAllActivity target) {
    // Delegates with the window's decor view as the root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLimitAllActivity_ViewBinding(final MyLimitAllActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is what the exception reports if backs_toolBar is missing from the layout.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    viewBacksToolBar = view;
    // Debouncing ignores a repeat tap that arrives before clicks are re-enabled on the main
    // thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    viewRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and type-checked in one call; a wrong type, such as a
    // tab_1 that is not a TabLayout, throws here.
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    viewRlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLimitAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call hit the exception above instead of touching fields
    // that are already null.
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.rightIcon = null;
    target.tab1 = null;
    target.viewpager = null;
    target.tvDate = null;
    target.rlDelete = null;
    target.llDate = null;

    // Detaching each listener releases the anonymous class holding target, so views that outlive
    // the binding do not keep the activity alive.
    viewBacksToolBar.setOnClickListener(null);
    viewBacksToolBar = null;
    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
    viewRlDelete.setOnClickListener(null);
    viewRlDelete = null;
  }
}
