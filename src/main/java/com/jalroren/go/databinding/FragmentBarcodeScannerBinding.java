/*
 * Binds the fragment_barcode_scanner layout: a LinearLayout root holding three SwitchMaterial
 * toggles and two TextView titles. Both inflate overloads end in bind, which finds the five child
 * views in turn and passes them to the private constructor, so every public field is set and
 * non-null once an instance exists.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroren.go.R;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial cameraSwitch;

  @NonNull
  public final SwitchMaterial openCartSwitch;

  @NonNull
  public final TextView openCartSwitchTitle;

  @NonNull
  public final SwitchMaterial quantitySwitch;

  @NonNull
  public final TextView quantitySwitchTitle;

  private FragmentBarcodeScannerBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial cameraSwitch, @NonNull SwitchMaterial openCartSwitch,
      @NonNull TextView openCartSwitchTitle, @NonNull SwitchMaterial quantitySwitch,
      @NonNull TextView quantitySwitchTitle) {
    this.rootView = rootView;
    this.cameraSwitch = cameraSwitch;
    this.openCartSwitch = openCartSwitch;
    this.openCartSwitchTitle = openCartSwitchTitle;
    this.quantitySwitch = quantitySwitch;
    this.quantitySwitchTitle = quantitySwitchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout parameters,
    // and the addView below does the attaching, which throws if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookup order is camera_switch, open_cart_switch, open_cart_switch_title, quantity_switch,
    // quantity_switch_title; with open_cart_switch_title and quantity_switch both missing, the
    // exception names open_cart_switch_title because the first null ends the block.
    missingId: {
      id = R.id.camera_switch;
      SwitchMaterial cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.open_cart_switch;
      SwitchMaterial openCartSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openCartSwitch == null) {
        break missingId;
      }

      id = R.id.open_cart_switch_title;
      TextView openCartSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (openCartSwitchTitle == null) {
        break missingId;
      }

      id = R.id.quantity_switch;
      SwitchMaterial quantitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (quantitySwitch == null) {
        break missingId;
      }

      id = R.id.quantity_switch_title;
      TextView quantitySwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantitySwitchTitle == null) {
        break missingId;
      }

      // Runs only after all five views were found; a root that is not a LinearLayout fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentBarcodeScannerBinding((LinearLayout) rootView, cameraSwitch,
          openCartSwitch, openCartSwitchTitle, quantitySwitch, quantitySwitchTitle);
    }
    // id still holds the value of the failed lookup, so the name in the message matches the view
    // that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
