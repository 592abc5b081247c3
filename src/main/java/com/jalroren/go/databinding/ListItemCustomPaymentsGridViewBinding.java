/*
 * Binds a grid cell for a custom payment: a ConstraintLayout root with an amount TextView and a
 * payment logo ImageView. inflate creates the views and defers to bind, which returns the wrapper
 * only when both IDs are found and otherwise throws a NullPointerException naming the missing one.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class ListItemCustomPaymentsGridViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final ImageView paymentLogo;

  private ListItemCustomPaymentsGridViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTxt, @NonNull ImageView paymentLogo) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.paymentLogo = paymentLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomPaymentsGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomPaymentsGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, but attachment waits for addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_custom_payments_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomPaymentsGridViewBinding bind(@NonNull View rootView) {
    int id;
    // The amount is checked before the logo, so if both are missing only the amount ID is
    // reported.
    missingId: {
      id = R.id.amountTxt;
      TextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.payment_logo;
      ImageView paymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ListItemCustomPaymentsGridViewBinding((ConstraintLayout) rootView, amountTxt,
          paymentLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
