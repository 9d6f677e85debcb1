/*
 * Connects OrderActivity's layout to twenty-six fields. These are five rows ll1 to ll5, their
 * TextViews tv1 to tv5, plain views vbg1 to vbg5, two title rows with their TextViews and plain
 * views view1 and view2, a FrameLayout, an EditText and clear and search controls. The constructor
 * resolves every view under one root, and each lookup is required. unbind runs once: it nulls
 * every field and detaches all ten listeners.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

/**
 * Binds the views of activity_order to OrderActivity and routes its ten clickable views to
 * onViewClicked.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a second unbind is detected.
   */
  private OrderActivity target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can remove its listener. Views
   * that have no listener need no such field.
   */
  private View backsToolBarView;

  private View llTitle1View;

  private View tvSearchView;

  private View llTitle2View;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  private View ll5View;

  private View rlClearView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Delegates with the window's decor view as root, so the activity's content must be set before
    // construction or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first so the same reference can be kept for unbinding.
    // castView then checks that it really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // Debouncing ignores taps on any debounced view until the main thread has re-enabled clicks,
    // so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners use findRequiredViewAsType, which does the lookup and type check in
    // one call and throws with the quoted field name on failure.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    // ll_1 to ll_5 all share onViewClicked, so a sixth row would need its id bound here and
    // handled in that method's id branches.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    // vbg1 to vbg5 are bound as plain View, so any view type in the layout passes this cast.
    target.vbg1 = Utils.findRequiredViewAsType(source, R.id.vbg_1, "field 'vbg1'", View.class);
    target.vbg2 = Utils.findRequiredViewAsType(source, R.id.vbg_2, "field 'vbg2'", View.class);
    target.vbg3 = Utils.findRequiredViewAsType(source, R.id.vbg_3, "field 'vbg3'", View.class);
    target.vbg4 = Utils.findRequiredViewAsType(source, R.id.vbg_4, "field 'vbg4'", View.class);
    target.vbg5 = Utils.findRequiredViewAsType(source, R.id.vbg_5, "field 'vbg5'", View.class);
    // The title rows follow the same pattern as ll_1: lookup, cast, keep the reference for unbind,
    // then attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_title_1, "field 'llTitle1' and method 'onViewClicked'");
    target.llTitle1 = Utils.castView(view, R.id.ll_title_1, "field 'llTitle1'", LinearLayout.class);
    llTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_2, "field 'llTitle2' and method 'onViewClicked'");
    target.llTitle2 = Utils.castView(view, R.id.ll_title_2, "field 'llTitle2'", LinearLayout.class);
    llTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", View.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", View.class);
    // etContent gets no listener here; only rl_clear and tv_search react to taps next to it.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSearch is bound last. A missing id earlier in the constructor throws before this point,
    // and the fields assigned before the throw stay set.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means a repeated unbind throws above rather than clearing
    // fields twice.
    this.target = null;

    // Nulling all twenty-six fields stops the activity from holding the view tree after unbinding.
    target.backsToolBar = null;
    target.framelayout = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.vbg1 = null;
    target.vbg2 = null;
    target.vbg3 = null;
    target.vbg4 = null;
    target.vbg5 = null;
    target.llTitle1 = null;
    target.llTitle2 = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.view1 = null;
    target.view2 = null;
    target.etContent = null;
    target.rlClear = null;
    target.tvSearch = null;

    // Listeners are removed in a different order from the one used when binding. Each view's
    // removal is independent, so the order has no effect.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    llTitle1View.setOnClickListener(null);
    llTitle1View = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llTitle2View.setOnClickListener(null);
    llTitle2View = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
  }
}
