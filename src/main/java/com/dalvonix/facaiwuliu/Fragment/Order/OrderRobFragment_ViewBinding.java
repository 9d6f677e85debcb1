/*
 * Wires the fragment's recycle and smart fields to the views found under source, and clears them
 * on unbind. The constructor assigns straight into the target's fields, so those fields must stay
 * visible to this class and not be private. Unbind nulls them so the fragment holds no view
 * references once its view is gone.
 */
package com.dalvonix.facaiwuliu.Fragment.Order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and its refresh layout from fragment_order. findRequiredViewAsType throws if a
 * view is missing or has another type.
 */
public class OrderRobFragment_ViewBinding implements Unbinder {
    private OrderRobFragment target;

    public OrderRobFragment_ViewBinding(OrderRobFragment target, View source) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderRobFragment target = this.target;
        // Clearing twice throws, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target before clearing the fields is what makes a later second call fail the
        // check above.
        this.target = null;

        // Only the two bound fields are reset, and the fragment object stays usable for a new
        // binding.
        target.recycle = null;
        target.smart = null;
    }
}
