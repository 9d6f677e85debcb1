/*
 * Binds LimitPaymentFragment's RecyclerView and SmartRefreshLayout from the inflated layout and
 * nulls both on unbind. A missing or wrongly typed view fails at bind time.
 */
package com.dalvonix.facaiwuliu.Fragment.Limit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LimitPaymentFragment_ViewBinding implements Unbinder {
  private LimitPaymentFragment target;

  public LimitPaymentFragment_ViewBinding(LimitPaymentFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LimitPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
