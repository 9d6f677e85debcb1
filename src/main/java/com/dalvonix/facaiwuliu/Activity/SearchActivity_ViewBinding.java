/*
 * Wires SearchActivity's views, found under the given source view, into the activity's fields. It
 * routes clicks on the back bar and the clear text to target.onClick. The constructor must run
 * after the layout is inflated, because every lookup is a required one. unbind undoes all of this
 * and may be called only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

/**
 * Binds SearchActivity's views; the back bar and the clear text call target.onClick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as released, and a second unbind
   * then throws.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view later.
   */
  private View viewBacksToolBar;

  private View viewTvClear;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up and cast in two steps, because the same instance is also stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onClick'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    viewBacksToolBar = view;
    // Butter Knife's debouncing listener filters out clicks that repeat in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Releasing twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.tvClear = null;
    target.tvEmpty = null;
    target.recycle = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes.
    viewBacksToolBar.setOnClickListener(null);
    viewBacksToolBar = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
  }
}
