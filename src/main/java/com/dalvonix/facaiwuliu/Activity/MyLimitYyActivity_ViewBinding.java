/*
 * Wires MyLimitYyActivity's four views from a root view and sends debounced back-area clicks to
 * onViewClicked. unbind is permitted once: it nulls the four fields and detaches that single
 * listener. Only the back area has a retained view field, because it is the only view whose
 * listener must later be removed.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyLimitYyActivity's views; the back area calls onViewClicked.
 */
public class MyLimitYyActivity_ViewBinding implements Unbinder {
  private MyLimitYyActivity target;

  private View viewBacksToolBar;

  @UiThread
  public MyLimitYyActivity_ViewBinding(MyLimitYyActivity target) {
    // Delegates with the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLimitYyActivity_ViewBinding(final MyLimitYyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    viewBacksToolBar = view;
    // The debouncing listener skips taps that arrive before clicks are re-enabled on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    // The recycler and refresh layout are both required. A layout lacking either id throws here
    // rather than failing later when initData uses them.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLimitYyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind throw above.
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.recycle = null;
    target.smart = null;

    // Detaching the listener releases the anonymous class that holds target.
    viewBacksToolBar.setOnClickListener(null);
    viewBacksToolBar = null;
  }
}
