/*
 * Binds a single modifier row from list_item_modifier_row: a MaterialCheckBox, a
 * MaterialRadioButton, a name and a price, under a ConstraintLayout root. The inflate methods
 * create the layout and pass it to bind. bind looks up the four ids in a fixed order and only
 * constructs the binding when every one is found, so callers get both selection controls together.
 * If any is missing, it throws a NullPointerException naming it.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalroren.go.R;

/**
 * Both the checkbox and the radio button are required fields; bind fails if either is absent from
 * the layout.
 */
public final class ListItemModifierRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox btnCheckBox;

  @NonNull
  public final MaterialRadioButton btnToggle;

  @NonNull
  public final TextView modifierName;

  @NonNull
  public final TextView modifierPrice;

  /**
   * Called only from bind once all four lookups have returned non-null views.
   */
  private ListItemModifierRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox btnCheckBox, @NonNull MaterialRadioButton btnToggle,
      @NonNull TextView modifierName, @NonNull TextView modifierPrice) {
    this.rootView = rootView;
    this.btnCheckBox = btnCheckBox;
    this.btnToggle = btnToggle;
    this.modifierName = modifierName;
    this.modifierPrice = modifierPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemModifierRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no LayoutParams from its XML attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemModifierRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below keeps the two steps apart; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_modifier_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemModifierRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Order matters for the error only: with both btnToggle and modifier_price missing, the loop
    // of checks stops at btnToggle and reports that name.
    missingId: {
      id = R.id.btnCheckBox;
      MaterialCheckBox btnCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckBox == null) {
        break missingId;
      }

      // btnToggle is an app-wide id also used for a radio button in another row layout; here it is
      // looked up only within this rootView.
      id = R.id.btnToggle;
      MaterialRadioButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.modifier_name;
      TextView modifierName = ViewBindings.findChildViewById(rootView, id);
      if (modifierName == null) {
        break missingId;
      }

      id = R.id.modifier_price;
      TextView modifierPrice = ViewBindings.findChildViewById(rootView, id);
      if (modifierPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemModifierRowBinding((ConstraintLayout) rootView, btnCheckBox, btnToggle,
          modifierName, modifierPrice);
    }
    // getResourceName yields a "package:id/name" string, so a missing price view is reported as
    // ".../id/modifier_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
