/*
 * Gives typed access to the views of the list_item_refund layout, whose root is a LinearLayout
 * holding a checkbox, a price text, a modifier section with a RecyclerView, and a quantity
 * EditText inside a RelativeLayout. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up every child by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * @Description ListItemRefundBinding
 * ListItemRefundBinding class is used to access the views in the resources
 */
public final class ListItemRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView itemPriceTxt;

  @NonNull
  public final LinearLayout modifierLayout;

  @NonNull
  public final RecyclerView modifierList;

  @NonNull
  public final EditText qtyEditText;

  @NonNull
  public final RelativeLayout qtyToRefundLayout;

  private ListItemRefundBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView itemPriceTxt, @NonNull LinearLayout modifierLayout,
      @NonNull RecyclerView modifierList, @NonNull EditText qtyEditText,
      @NonNull RelativeLayout qtyToRefundLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemPriceTxt = itemPriceTxt;
    this.modifierLayout = modifierLayout;
    this.modifierList = modifierList;
    this.qtyEditText = qtyEditText;
    this.qtyToRefundLayout = qtyToRefundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself, which bind needs, while a
    // given parent still supplies layout params. Attaching is done by hand below, so parent must
    // be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRefundBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out of the block with its id in id.
    int id;
    missingId: {
      // This id comes from the appcompat library's R class, not the app's, so the layout's
      // checkbox must use that id for the lookup to succeed.
      id = androidx.appcompat.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_price_txt;
      TextView itemPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTxt == null) {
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

      id = R.id.qty_edit_text;
      EditText qtyEditText = ViewBindings.findChildViewById(rootView, id);
      if (qtyEditText == null) {
        break missingId;
      }

      id = R.id.qty_to_refund_layout;
      RelativeLayout qtyToRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyToRefundLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException
      // unless rootView is a LinearLayout.
      return new ListItemRefundBinding((LinearLayout) rootView, checkbox, itemPriceTxt,
          modifierLayout, modifierList, qtyEditText, qtyToRefundLayout);
    }
    // getResourceName turns the int id into package:type/entry text. For example, if qty_edit_text
    // is absent, id still holds R.id.qty_edit_text and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
