/*
 * Binds the layout_payment_processing_approved layout, exposing only its ConstraintLayout root
 * because no child views are referenced. The inflate overloads inflate unattached, optionally add
 * the root to parent, then wrap it through bind.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroren.go.R;

public final class LayoutPaymentProcessingApprovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutPaymentProcessingApprovedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentProcessingApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentProcessingApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_payment_processing_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentProcessingApprovedBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are bind's only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new LayoutPaymentProcessingApprovedBinding((ConstraintLayout) rootView);
  }
}
