/*
 * Binds the cart row holder's view fields by looking up each required view by id inside the row's
 * root view and casting it to the field's type. The constructor fills every field at once and
 * unbind clears them all again. The two steps pair up: one binding object serves one holder, and
 * unbind may run only once.
 */
package com.jalroren.go.view.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;

public class CartItemAdapter$ViewHolder_ViewBinding implements Unbinder {
	private CartItemAdapter.ViewHolder target;

	/**
	 * Each lookup throws if the id is missing from the source view or the view has a different
	 * type. The quoted field name is only used in that error message.
	 */
	public CartItemAdapter$ViewHolder_ViewBinding(CartItemAdapter.ViewHolder target, View source) {
		this.target = target;

		target.itemNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_number_txt, "field 'itemNumberTextView'", TextView.class);
		target.itemPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_price_txt, "field 'itemPriceTextView'", TextView.class);
		target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_name_txt, "field 'nameTextView'", TextView.class);
		target.refundItemQty = Utils.findRequiredViewAsType(source, R.id.refund_label_txt, "field 'refundItemQty'", TextView.class);
		target.menuOptionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_options_layout, "field 'menuOptionConstraintLayout'", LinearLayout.class);
		target.deleteLinearLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLinearLayout'", LinearLayout.class);
		target.editPriceLayout = Utils.findRequiredViewAsType(source, R.id.edit_price_layout, "field 'editPriceLayout'", LinearLayout.class);
		target.editQuantityLinearLayout = Utils.findRequiredViewAsType(source, R.id.edit_quantity_layout, "field 'editQuantityLinearLayout'", LinearLayout.class);
		target.editModifiersLayout = Utils.findRequiredViewAsType(source, R.id.edit_modifiers_layout, "field 'editModifiersLayout'", LinearLayout.class);
		target.cartItemRelativeLayout = Utils.findRequiredViewAsType(source, R.id.cart_item_cell, "field 'cartItemRelativeLayout'", RelativeLayout.class);
		target.itemPriceFrameLayout = Utils.findRequiredViewAsType(source, R.id.item_price_frame, "field 'itemPriceFrameLayout'", FrameLayout.class);
		target.modifiersRecyclerView = Utils.findRequiredViewAsType(source, R.id.modifiers_recycler_view, "field 'modifiersRecyclerView'", RecyclerView.class);
		target.modifierLinearLayout = Utils.findRequiredViewAsType(source, R.id.modifiers_layout, "field 'modifierLinearLayout'", LinearLayout.class);
		target.unitTextView = Utils.findRequiredViewAsType(source, R.id.item_unit_txt, "field 'unitTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		// The target is read and then nulled before its fields are cleared, so a second unbind
		// call finds null and throws instead of running silently.
		CartItemAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls every field that the constructor set, so the holder keeps no references to the
		// row's views.
		target.itemNumberTextView = null;
		target.itemPriceTextView = null;
		target.nameTextView = null;
		target.refundItemQty = null;
		target.menuOptionConstraintLayout = null;
		target.deleteLinearLayout = null;
		target.editPriceLayout = null;
		target.editQuantityLinearLayout = null;
		target.editModifiersLayout = null;
		target.cartItemRelativeLayout = null;
		target.itemPriceFrameLayout = null;
		target.modifiersRecyclerView = null;
		target.modifierLinearLayout = null;
		target.unitTextView = null;
	}
}
