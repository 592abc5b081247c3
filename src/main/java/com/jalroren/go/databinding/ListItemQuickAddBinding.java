/*
 * Binds a quick-add item row from list_item_quick_add: two ImageViews and three TextViews under a
 * RelativeLayout root. inflate builds the layout and hands it to bind. bind finds the five views
 * by id in a fixed order and constructs the binding only when none is missing. The first missing
 * id ends in a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class ListItemQuickAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView greenUniversalIcon;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemNameTxt;

  @NonNull
  public final TextView itemPriceTxt;

  @NonNull
  public final TextView secondaryText;

  /**
   * Only bind calls this, once all five views have been found.
   */
  private ListItemQuickAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView greenUniversalIcon, @NonNull ImageView itemImg,
      @NonNull TextView itemNameTxt, @NonNull TextView itemPriceTxt,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.greenUniversalIcon = greenUniversalIcon;
    this.itemImg = itemImg;
    this.itemNameTxt = itemNameTxt;
    this.itemPriceTxt = itemPriceTxt;
    this.secondaryText = secondaryText;
  }

  /**
   * Returns RelativeLayout rather than View, so layout-specific calls need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML attributes and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here and addView below keep inflating and attaching separate; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_quick_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // green_universal_icon is checked first, so if it and secondary_text are both missing, the
    // error names green_universal_icon.
    missingId: {
      id = R.id.green_universal_icon;
      ImageView greenUniversalIcon = ViewBindings.findChildViewById(rootView, id);
      if (greenUniversalIcon == null) {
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

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ListItemQuickAddBinding((RelativeLayout) rootView, greenUniversalIcon, itemImg,
          itemNameTxt, itemPriceTxt, secondaryText);
    }
    // getResourceName produces "package:id/name", so a missing price view gives a message ending
    // in "id/item_price_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
