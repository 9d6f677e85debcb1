/*
 * Binds ShowPDFActivity's three views from a source view and sends back-bar clicks to
 * onViewClicked with the clicked view. unbind clears the fields and the listener and may run only
 * once. Both constructors and unbind are marked for the UI thread or for override chaining.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

/**
 * Binds ShowPDFActivity's views; the back area calls onViewClicked.
 */
public class ShowPDFActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes a second unbind throw.
   */
  private ShowPDFActivity target;

  /**
   * Kept only to detach the back bar's listener on unbind.
   */
  private View viewBacksToolBar;

  @UiThread
  public ShowPDFActivity_ViewBinding(ShowPDFActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPDFActivity_ViewBinding(final ShowPDFActivity target, View source) {
    this.target = target;

    View view;
    // Looked up, then cast separately, because the same view is stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    viewBacksToolBar = view;
    // A debounced click passes the view through, matching onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    // llPages is where showPages later adds one ImageView per rendered page.
    target.llPages = Utils.findRequiredViewAsType(source, R.id.ll_pages, "field 'llPages'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPDFActivity target = this.target;
    // Releasing twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.llPages = null;

    // Dropping the listener removes the view's reference back to the activity.
    viewBacksToolBar.setOnClickListener(null);
    viewBacksToolBar = null;
  }
}
