/*
 * Gives typed access to the two TextViews of the list_item_customers layout, the name and the
 * email-or-mobile line, under a ConstraintLayout root. Both inflate methods end in bind, which
 * must find both views before it calls the private constructor; otherwise it throws a
 * NullPointerException that names the missing id.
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

public final class ListItemCustomersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerEmailMobileText;

  @NonNull
  public final TextView customerName;

  /**
   * Only bind calls this, with both views already found.
   */
  private ListItemCustomersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerEmailMobileText, @NonNull TextView customerName) {
    this.rootView = rootView;
    this.customerEmailMobileText = customerEmailMobileText;
    this.customerName = customerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next step; the parent, when given, still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.list_item_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // customer_email_mobile_text is checked first, so if both views are absent the error names it
    // and not customer_name.
    missingId: {
      id = R.id.customer_email_mobile_text;
      TextView customerEmailMobileText = ViewBindings.findChildViewById(rootView, id);
      if (customerEmailMobileText == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ListItemCustomersBinding((ConstraintLayout) rootView, customerEmailMobileText,
          customerName);
    }
    // getResourceName gives a "package:id/name" string, so a missing name view yields a message
    // ending in "id/customer_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
