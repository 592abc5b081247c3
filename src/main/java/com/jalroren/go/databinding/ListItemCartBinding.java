/*
 * Holds typed references to every view of a cart row: a LinearLayout root, the item cell with its
 * name, number, unit, price and refund texts, a modifier area with its RecyclerView, and the edit
 * and delete option layouts. Callers build it with inflate, or with bind on a view already
 * inflated from the same layout, and then use the public final fields instead of repeated
 * findViewById calls. bind checks all fifteen IDs in a fixed order before it constructs the
 * wrapper, so a returned instance never has a null field.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class ListItemCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cartItemCell;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout editModifiersLayout;

  @NonNull
  public final LinearLayout editPriceLayout;

  @NonNull
  public final LinearLayout editQuantityLayout;

  @NonNull
  public final TextView itemNameTxt;

  @NonNull
  public final TextView itemNumberTxt;

  @NonNull
  public final FrameLayout itemPriceFrame;

  @NonNull
  public final TextView itemPriceTxt;

  @NonNull
  public final TextView itemUnitTxt;

  @NonNull
  public final LinearLayout menuOptionsLayout;

  @NonNull
  public final LinearLayout modifierLayout;

  /**
   * This binding only holds the reference; it sets no adapter or layout manager on the nested
   * list.
   */
  @NonNull
  public final RecyclerView modifierList;

  @NonNull
  public final TextView refundLabelTxt;

  /**
   * Declared as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View topDivider;

  private ListItemCartBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cartItemCell, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout editModifiersLayout, @NonNull LinearLayout editPriceLayout,
      @NonNull LinearLayout editQuantityLayout, @NonNull TextView itemNameTxt,
      @NonNull TextView itemNumberTxt, @NonNull FrameLayout itemPriceFrame,
      @NonNull TextView itemPriceTxt, @NonNull TextView itemUnitTxt,
      @NonNull LinearLayout menuOptionsLayout, @NonNull LinearLayout modifierLayout,
      @NonNull RecyclerView modifierList, @NonNull TextView refundLabelTxt,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.cartItemCell = cartItemCell;
    this.deleteLayout = deleteLayout;
    this.editModifiersLayout = editModifiersLayout;
    this.editPriceLayout = editPriceLayout;
    this.editQuantityLayout = editQuantityLayout;
    this.itemNameTxt = itemNameTxt;
    this.itemNumberTxt = itemNumberTxt;
    this.itemPriceFrame = itemPriceFrame;
    this.itemPriceTxt = itemPriceTxt;
    this.itemUnitTxt = itemUnitTxt;
    this.menuOptionsLayout = menuOptionsLayout;
    this.modifierLayout = modifierLayout;
    this.modifierList = modifierList;
    this.refundLabelTxt = refundLabelTxt;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not resolved against any container
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout parameters while the
    // flag alone decides attachment; when attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.list_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: each step sets id before its lookup, so a break
    // leaves id naming the missing view. Example: if delete_layout is absent, the cart_item_cell
    // check passes, id becomes R.id.delete_layout, the lookup returns null, and the exception
    // below names that ID.
    missingId: {
      id = R.id.cart_item_cell;
      RelativeLayout cartItemCell = ViewBindings.findChildViewById(rootView, id);
      if (cartItemCell == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.edit_modifiers_layout;
      LinearLayout editModifiersLayout = ViewBindings.findChildViewById(rootView, id);
      if (editModifiersLayout == null) {
        break missingId;
      }

      id = R.id.edit_price_layout;
      LinearLayout editPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPriceLayout == null) {
        break missingId;
      }

      id = R.id.edit_quantity_layout;
      LinearLayout editQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (editQuantityLayout == null) {
        break missingId;
      }

      id = R.id.item_name_txt;
      TextView itemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTxt == null) {
        break missingId;
      }

      id = R.id.item_number_txt;
      TextView itemNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTxt == null) {
        break missingId;
      }

      id = R.id.item_price_frame;
      FrameLayout itemPriceFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceFrame == null) {
        break missingId;
      }

      id = R.id.item_price_txt;
      TextView itemPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTxt == null) {
        break missingId;
      }

      id = R.id.item_unit_txt;
      TextView itemUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitTxt == null) {
        break missingId;
      }

      id = R.id.menu_options_layout;
      LinearLayout menuOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLayout == null) {
        break missingId;
      }

      id = R.id.modifier_layout;
      LinearLayout modifierLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifierLayout == null) {
        break missingId;
      }

      id = R.id.modifier_list;
      RecyclerView modifierList = ViewBindings.findChildViewById(rootView, id);
      if (modifierList == null) {
        break missingId;
      }

      id = R.id.refund_label_txt;
      TextView refundLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (refundLabelTxt == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // Because the lookup is typed as View, any kind of view carrying this ID passes the check.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // All fifteen lookups have passed here; the cast requires the root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ListItemCartBinding((LinearLayout) rootView, cartItemCell, deleteLayout,
          editModifiersLayout, editPriceLayout, editQuantityLayout, itemNameTxt, itemNumberTxt,
          itemPriceFrame, itemPriceTxt, itemUnitTxt, menuOptionsLayout, modifierLayout,
          modifierList, refundLabelTxt, topDivider);
    }
    // This point is reached only after a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
