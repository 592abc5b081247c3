/*
 * Binds the fragment_card_payment_processing layout, a ConstraintLayout root mixing plain views
 * with nested bindings: a DotProgressBar and a processing TextView are stored directly, while two
 * sub-layouts are wrapped in LayoutCardLoadingErrorBinding and
 * LayoutCardPaymentProcessingApprovedBinding. inflate hands the tree to bind, which walks the four
 * ids in order, binding each sub-layout as soon as its view is found, and only then builds the
 * instance.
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

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.jalroren.go.R;

public final class FragmentCardPaymentProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCardLoadingErrorBinding cardLoadingErrorLayout;

  @NonNull
  public final DotProgressBar dotProgressBar;

  @NonNull
  public final LayoutCardPaymentProcessingApprovedBinding paymentProcessingApprovedLayout;

  @NonNull
  public final TextView processingTxt;

  private FragmentCardPaymentProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCardLoadingErrorBinding cardLoadingErrorLayout,
      @NonNull DotProgressBar dotProgressBar,
      @NonNull LayoutCardPaymentProcessingApprovedBinding paymentProcessingApprovedLayout,
      @NonNull TextView processingTxt) {
    this.rootView = rootView;
    this.cardLoadingErrorLayout = cardLoadingErrorLayout;
    this.dotProgressBar = dotProgressBar;
    this.paymentProcessingApprovedLayout = paymentProcessingApprovedLayout;
    this.processingTxt = processingTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_payment_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPaymentProcessingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Order is card_loading_error_layout, dot_progress_bar, payment_processing_approved_layout,
    // processing_txt; with dot_progress_bar and processing_txt both missing, only dot_progress_bar
    // is reported.
    missingId: {
      id = R.id.card_loading_error_layout;
      View cardLoadingErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadingErrorLayout == null) {
        break missingId;
      }
      // Wrapped at once, before dot_progress_bar is searched for, so anything thrown by the nested
      // bind comes ahead of the outer checks that follow.
      LayoutCardLoadingErrorBinding binding_cardLoadingErrorLayout = LayoutCardLoadingErrorBinding.bind(cardLoadingErrorLayout);

      id = R.id.dot_progress_bar;
      // findChildViewById is generic, so assigning to DotProgressBar casts the result; a view of
      // another type under this id would throw ClassCastException here.
      DotProgressBar dotProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dotProgressBar == null) {
        break missingId;
      }

      id = R.id.payment_processing_approved_layout;
      View paymentProcessingApprovedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentProcessingApprovedLayout == null) {
        break missingId;
      }
      LayoutCardPaymentProcessingApprovedBinding binding_paymentProcessingApprovedLayout = LayoutCardPaymentProcessingApprovedBinding.bind(paymentProcessingApprovedLayout);

      id = R.id.processing_txt;
      TextView processingTxt = ViewBindings.findChildViewById(rootView, id);
      if (processingTxt == null) {
        break missingId;
      }

      // Reached only when all four ids were found and both nested bindings were built.
      return new FragmentCardPaymentProcessingBinding((ConstraintLayout) rootView,
          binding_cardLoadingErrorLayout, dotProgressBar, binding_paymentProcessingApprovedLayout,
          processingTxt);
    }
    // The message can name only these four ids, not views inside the nested layouts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
