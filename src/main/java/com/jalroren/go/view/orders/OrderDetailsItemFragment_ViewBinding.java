/*
 * Fills OrderDetailsItemFragment's recyclerView field from its inflated view and clears it on
 * unbind.
 */
package com.jalroren.go.view.orders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;

public class OrderDetailsItemFragment_ViewBinding implements Unbinder {
    private OrderDetailsItemFragment target;

    public OrderDetailsItemFragment_ViewBinding(OrderDetailsItemFragment target, View source) {
        this.target = target;

        // Throws if R.id.recycler_view is absent or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsItemFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
