/*
 * Binds a grid-style checkout tile: a LinearLayout root holding a CardView, an image, title and
 * price texts, a lookup text and an inner LinearLayout. A typical use is inflate with a parent and
 * attachToParent false, then reading the six public fields; bind can also wrap a view already
 * inflated from the same layout. The wrapper is constructed only after every ID has been found, so
 * none of its fields is null.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class ListItemCheckoutGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView lookupText;

  @NonNull
  public final LinearLayout normalLinearLayout;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemTitle;

  private ListItemCheckoutGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardview, @NonNull ImageView ivItem, @NonNull TextView lookupText,
      @NonNull LinearLayout normalLinearLayout, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivItem = ivItem;
    this.lookupText = lookupText;
    this.normalLinearLayout = normalLinearLayout;
    this.tvItemPrice = tvItemPrice;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckoutGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a parent resolves no container layout parameters and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckoutGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout parameters; attachment happens only through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.list_item_checkout_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckoutGridViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first absent view, checked
    // in the order cardview, iv_item, lookup_text, normal_linear_layout, tv_item_price,
    // tv_item_title.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.lookup_text;
      TextView lookupText = ViewBindings.findChildViewById(rootView, id);
      if (lookupText == null) {
        break missingId;
      }

      id = R.id.normal_linear_layout;
      LinearLayout normalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a layout with a different root type
      // throws ClassCastException here rather than at the lookups.
      return new ListItemCheckoutGridViewBinding((LinearLayout) rootView, cardview, ivItem,
          lookupText, normalLinearLayout, tvItemPrice, tvItemTitle);
    }
    // Reached only after a break; getResourceName converts the stored ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
