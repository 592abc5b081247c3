/*
 * Holds typed references to the five TextViews of the list_item_customer_order layout under its
 * ConstraintLayout root. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up amount, date, location, number and status in that order. It builds the instance
 * only after all five are found; otherwise it throws a NullPointerException naming the first id it
 * could not find.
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

public final class ListItemCustomerOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderLocation;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  private ListItemCustomerOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderAmount, @NonNull TextView orderDate, @NonNull TextView orderLocation,
      @NonNull TextView orderNumber, @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.orderAmount = orderAmount;
    this.orderDate = orderDate;
    this.orderLocation = orderLocation;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use layout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ListItemCustomerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root is not in
    // any view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for LayoutParams here; attaching happens in the next step, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.list_item_customer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomerOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups stop at the first missing view: if order_date and order_status are both absent, id
    // holds order_date when the block is left, and only that name appears in the error.
    missingId: {
      id = R.id.order_amount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_location;
      TextView orderLocation = ViewBindings.findChildViewById(rootView, id);
      if (orderLocation == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      return new ListItemCustomerOrderBinding((ConstraintLayout) rootView, orderAmount, orderDate,
          orderLocation, orderNumber, orderStatus);
    }
    // getResourceName turns the int id into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
