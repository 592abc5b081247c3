/*
 * Binds the fragment_price layout, whose root is a RelativeLayout, to three required children: an
 * EditText, a LinearLayout and a Button. inflate builds the view tree and hands it to bind. bind
 * resolves the children by id and either returns a fully populated holder or throws a
 * NullPointerException naming the absent id.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final LinearLayout llItemsButton;

  @NonNull
  public final Button sendToCartButton;

  /**
   * Fields are final and set once here, so a binding keeps pointing at the same views for its
   * whole life.
   */
  private FragmentPriceBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPrice,
      @NonNull LinearLayout llItemsButton, @NonNull Button sendToCartButton) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.llItemsButton = llItemsButton;
    this.sendToCartButton = sendToCartButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attachToParent is applied by the explicit addView
    // below, so root is always the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order et_price, ll_items_button, send_to_cart_button; if only the last
      // is absent, the message names send_to_cart_button.
      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ll_items_button;
      LinearLayout llItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (llItemsButton == null) {
        break missingId;
      }

      id = R.id.send_to_cart_button;
      Button sendToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (sendToCartButton == null) {
        break missingId;
      }

      // Casts to RelativeLayout to match getRoot's declared type; a layout with a different root
      // type throws ClassCastException here.
      return new FragmentPriceBinding((RelativeLayout) rootView, etPrice, llItemsButton,
          sendToCartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
