/*
 * Binds ShareActivity's three views from a source view. Only the back bar is clickable, and it
 * calls the activity's no-argument onClick. unbind clears the fields and the listener and may be
 * called only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

/**
 * Binds ShareActivity's views; the back bar calls target.onClick.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding is already released.
   */
  private ShareActivity target;

  /**
   * Held only so unbind can remove the back bar's listener.
   */
  private View viewBacksToolBar;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Looked up, then cast separately, because the same view also gets a listener and is stored.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onClick'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    viewBacksToolBar = view;
    // The debounced listener passes the clicked view in as p0, but ShareActivity's handler takes
    // no argument, so p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    // Required lookup: construction fails if the layout has no iv_share view.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.ivShare = null;

    // Removing the listener lets the back bar drop its reference to the activity.
    viewBacksToolBar.setOnClickListener(null);
    viewBacksToolBar = null;
  }
}
