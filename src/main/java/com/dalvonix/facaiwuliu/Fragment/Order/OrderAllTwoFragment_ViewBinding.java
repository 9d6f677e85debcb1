/*
 * Binds the recycle and smart fields of an OrderAllTwoFragment to the views with those ids under a
 * given root view, and sets both fields back to null on unbind.
 */
package com.dalvonix.facaiwuliu.Fragment.Order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAllTwoFragment_ViewBinding implements Unbinder {
  private OrderAllTwoFragment target;

  @UiThread
  public OrderAllTwoFragment_ViewBinding(OrderAllTwoFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllTwoFragment target = this.target;
    // A binding unbinds only once: target is set to null before the fields are cleared, so a
    // second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
