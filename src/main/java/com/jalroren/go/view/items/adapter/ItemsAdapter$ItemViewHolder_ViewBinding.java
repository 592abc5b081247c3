/*
 * Binds the three text views of ItemsAdapter.ItemViewHolder from a row view and clears them on
 * unbind. Unbinding can be done only once.
 */
package com.jalroren.go.view.items.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;

public class ItemsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ItemsAdapter.ItemViewHolder target;

    public ItemsAdapter$ItemViewHolder_ViewBinding(ItemsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.cardNameTextView = Utils.findRequiredViewAsType(source, R.id.card_name_txt, "field 'cardNameTextView'", TextView.class);
        target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name_txt, "field 'productNameTextView'", TextView.class);
        // The price view is looked up by the same numeric id that the holder's annotation uses.
        target.priceTextView = Utils.findRequiredViewAsType(source, 2131362180, "field 'priceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemsAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so that a second unbind throws instead of repeating the
        // work.
        this.target = null;

        target.cardNameTextView = null;
        target.productNameTextView = null;
        target.priceTextView = null;
    }
}
