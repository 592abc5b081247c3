/*
 * Wraps one modifier row, a ConstraintLayout root with two TextViews, and exposes those views as
 * final fields. Both inflate overloads pass the new view to bind, which finds each child by ID,
 * builds the wrapper, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class ListCartItemModifierRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modifierNameTxt;

  @NonNull
  public final TextView modifierPriceTxt;

  private ListCartItemModifierRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView modifierNameTxt, @NonNull TextView modifierPriceTxt) {
    this.rootView = rootView;
    this.modifierNameTxt = modifierNameTxt;
    this.modifierPriceTxt = modifierPriceTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCartItemModifierRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCartItemModifierRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view;
    // attachment is left to addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.list_cart_item_modifier_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCartItemModifierRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view, checked in the order name then price.
    missingId: {
      id = R.id.modifier_name_txt;
      TextView modifierNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (modifierNameTxt == null) {
        break missingId;
      }

      id = R.id.modifier_price_txt;
      TextView modifierPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (modifierPriceTxt == null) {
        break missingId;
      }

      // Both children were found by this point; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException for any other type.
      return new ListCartItemModifierRowBinding((ConstraintLayout) rootView, modifierNameTxt,
          modifierPriceTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
