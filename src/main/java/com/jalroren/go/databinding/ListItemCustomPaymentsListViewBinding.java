/*
 * Binds a list row for a custom payment: a ConstraintLayout root holding amount and payment-method
 * texts, a payment logo and a remove image. Callers get the wrapper from inflate, or from bind on
 * a view already inflated from the same layout, and then reach the four views through the final
 * fields. bind checks the IDs in the order amount, logo, method, remove image, and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ListItemCustomPaymentsListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final ImageView paymentLogo;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ImageView removeImage;

  private ListItemCustomPaymentsListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTxt, @NonNull ImageView paymentLogo,
      @NonNull TextView paymentMethod, @NonNull ImageView removeImage) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.paymentLogo = paymentLogo;
    this.paymentMethod = paymentMethod;
    this.removeImage = removeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomPaymentsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the row unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomPaymentsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does so only when asked, and it throws if
    // the parent is null.
    View root = inflater.inflate(R.layout.list_item_custom_payments_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomPaymentsListViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. Example: if removeImage is absent, the
    // first three lookups pass, id becomes R.id.removeImage, and the exception below names it.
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

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.removeImage;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      // All four children were found; the cast requires the root to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ListItemCustomPaymentsListViewBinding((ConstraintLayout) rootView, amountTxt,
          paymentLogo, paymentMethod, removeImage);
    }
    // Reached only after a break; the numeric ID is turned into its resource name so the message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
