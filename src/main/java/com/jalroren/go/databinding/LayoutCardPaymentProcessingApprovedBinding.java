/*
 * Binds the layout_card_payment_processing_approved layout to typed fields for a status text, an
 * icon, an error text and a start-new-sale TextView beneath a ConstraintLayout root. Either
 * inflate overload inflates without attaching, optionally adds the root to parent, then delegates
 * to bind. bind looks up the four children in field order and throws on the first absent one,
 * naming its resource.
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

public final class LayoutCardPaymentProcessingApprovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approvedStatus;

  @NonNull
  public final ImageView cardLoadingIcon;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final TextView startNewSaleButton;

  private LayoutCardPaymentProcessingApprovedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvedStatus, @NonNull ImageView cardLoadingIcon,
      @NonNull TextView errorTxt, @NonNull TextView startNewSaleButton) {
    this.rootView = rootView;
    this.approvedStatus = approvedStatus;
    this.cardLoadingIcon = cardLoadingIcon;
    this.errorTxt = errorTxt;
    this.startNewSaleButton = startNewSaleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardPaymentProcessingApprovedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardPaymentProcessingApprovedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps addView below as the single attaching step; with attachToParent true, a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_card_payment_processing_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardPaymentProcessingApprovedBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run approved_status, card_loading_icon, error_txt, start_new_sale_button in that
      // order; the first null one ends the block.
      id = R.id.approved_status;
      TextView approvedStatus = ViewBindings.findChildViewById(rootView, id);
      if (approvedStatus == null) {
        break missingId;
      }

      id = R.id.card_loading_icon;
      ImageView cardLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadingIcon == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.start_new_sale_button;
      TextView startNewSaleButton = ViewBindings.findChildViewById(rootView, id);
      if (startNewSaleButton == null) {
        break missingId;
      }

      // All four children are non-null here, and the root must be a ConstraintLayout for the cast
      // to pass.
      return new LayoutCardPaymentProcessingApprovedBinding((ConstraintLayout) rootView,
          approvedStatus, cardLoadingIcon, errorTxt, startNewSaleButton);
    }
    // If, say, approved_status is found but card_loading_icon is not, id is R.id.card_loading_icon
    // and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
