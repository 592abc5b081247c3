/*
 * Binds a checkout row laid out in a RelativeLayout: a CardView plus the card name, product name
 * and price texts. inflate builds the views and calls bind, which resolves four IDs in order and
 * either returns a fully filled wrapper or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class ListItemCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardNameTxt;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView itemPriceTxt;

  @NonNull
  public final TextView productNameTxt;

  private ListItemCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardNameTxt, @NonNull CardView cardView, @NonNull TextView itemPriceTxt,
      @NonNull TextView productNameTxt) {
    this.rootView = rootView;
    this.cardNameTxt = cardNameTxt;
    this.cardView = cardView;
    this.itemPriceTxt = itemPriceTxt;
    this.productNameTxt = productNameTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is set, addView below does it, and it fails
    // on a null parent.
    View root = inflater.inflate(R.layout.list_item_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is card name, card view, price, then product name; if both card_view and
    // product_name_txt are missing, only card_view is reported, because the first break ends the
    // search.
    missingId: {
      id = R.id.card_name_txt;
      TextView cardNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTxt == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_price_txt;
      TextView itemPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTxt == null) {
        break missingId;
      }

      id = R.id.product_name_txt;
      TextView productNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (productNameTxt == null) {
        break missingId;
      }

      // All four children are present at this point; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ListItemCheckoutBinding((RelativeLayout) rootView, cardNameTxt, cardView,
          itemPriceTxt, productNameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
