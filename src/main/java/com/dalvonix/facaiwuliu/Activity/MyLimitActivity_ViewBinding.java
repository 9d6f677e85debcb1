/*
 * Binds MyLimitActivity's nine view fields from its layout. Three of them, rl_back, tv_search_all
 * and ll_yy, also get debounced click listeners, and all three call the same onClick(View), which
 * switches on the view id. unbind nulls every field and detaches the three listeners, and it
 * throws if the binding was already cleared.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLimitActivity_ViewBinding implements Unbinder {
  private MyLimitActivity target;

  /**
   * Each clickable view is held here on its own so unbind can remove its listener after the
   * activity fields are nulled.
   */
  private View rlBackView;

  private View tvSearchAllView;

  private View llYyView;

  @UiThread
  public MyLimitActivity_ViewBinding(MyLimitActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLimitActivity_ViewBinding(final MyLimitActivity target, View source) {
    this.target = target;

    View view;
    // A missing rl_back makes findRequiredView throw, with the field and method named in the
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyYy = Utils.findRequiredViewAsType(source, R.id.tv_money_yy, "field 'tvMoneyYy'", TextView.class);
    target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_all, "field 'tvSearchAll' and method 'onClick'");
    target.tvSearchAll = Utils.castView(view, R.id.tv_search_all, "field 'tvSearchAll'", TextView.class);
    tvSearchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // ll_yy is bound after recycle; the lookup order has no effect, because each view is found by
    // id from the same root.
    view = Utils.findRequiredView(source, R.id.ll_yy, "field 'llYy' and method 'onClick'");
    target.llYy = Utils.castView(view, R.id.ll_yy, "field 'llYy'", LinearLayout.class);
    llYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLimitActivity target = this.target;
    // A cleared binding has a null target, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvMoney = null;
    target.tvMoneyYy = null;
    target.tvMoneyAll = null;
    target.tvSearchAll = null;
    target.recycle = null;
    target.llYy = null;
    target.smart = null;
    target.llTitle = null;

    // Listeners are removed only after the fields are nulled; the saved View references make this
    // possible.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSearchAllView.setOnClickListener(null);
    tvSearchAllView = null;
    llYyView.setOnClickListener(null);
    llYyView = null;
  }
}
