/*
 * Binds OrderNotarizeFragment's recycle and smart fields to views found by id under the given
 * root, and clears those fields again in unbind.
 */
package com.dalvonix.facaiwuliu.Fragment.Order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderNotarizeFragment_ViewBinding implements Unbinder {
  private OrderNotarizeFragment target;

  public OrderNotarizeFragment_ViewBinding(OrderNotarizeFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderNotarizeFragment target = this.target;
    // unbind may run only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
