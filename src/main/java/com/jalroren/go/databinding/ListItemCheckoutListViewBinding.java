/*
 * Binds the list-style checkout row: a RelativeLayout root containing a CardView, an item image,
 * name and price texts, a lookup text and an inner RelativeLayout. inflate creates the hierarchy
 * and passes it to bind, which looks up the six children in order, returns a wrapper whose fields
 * are all set, and otherwise throws a NullPointerException that names the first missing ID. The
 * inner RelativeLayout is found by its own ID and is held separately from the root.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class ListItemCheckoutListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemNameTxt;

  @NonNull
  public final TextView itemPriceTxt;

  @NonNull
  public final TextView lookupText;

  @NonNull
  public final RelativeLayout normalItemRelativeLayout;

  private ListItemCheckoutListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView itemImg, @NonNull TextView itemNameTxt,
      @NonNull TextView itemPriceTxt, @NonNull TextView lookupText,
      @NonNull RelativeLayout normalItemRelativeLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemImg = itemImg;
    this.itemNameTxt = itemNameTxt;
    this.itemPriceTxt = itemPriceTxt;
    this.lookupText = lookupText;
    this.normalItemRelativeLayout = normalItemRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckoutListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckoutListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that addView alone honours the flag; a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.list_item_checkout_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckoutListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup. Example: if item_name_txt is missing, card_view and
    // item_img pass, id becomes R.id.item_name_txt, the break skips the constructor, and the
    // message below names that resource.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name_txt;
      TextView itemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTxt == null) {
        break missingId;
      }

      id = R.id.item_price_txt;
      TextView itemPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTxt == null) {
        break missingId;
      }

      id = R.id.lookup_text;
      TextView lookupText = ViewBindings.findChildViewById(rootView, id);
      if (lookupText == null) {
        break missingId;
      }

      id = R.id.normal_item_relative_layout;
      RelativeLayout normalItemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalItemRelativeLayout == null) {
        break missingId;
      }

      // All lookups succeeded; the cast requires the root to be a RelativeLayout and throws
      // ClassCastException for any other root.
      return new ListItemCheckoutListViewBinding((RelativeLayout) rootView, cardView, itemImg,
          itemNameTxt, itemPriceTxt, lookupText, normalItemRelativeLayout);
    }
    // getResourceName resolves the ID left by the break into a readable name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
