/*
 * Binds the layout_payment_processing_error layout, holding only its ConstraintLayout root because
 * no children are looked up. Inflation goes through the inflate overloads to bind, which
 * null-checks and casts the root.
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

public final class LayoutPaymentProcessingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutPaymentProcessingErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentProcessingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentProcessingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here; attaching happens only through addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_payment_processing_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentProcessingErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutPaymentProcessingErrorBinding((ConstraintLayout) rootView);
  }
}
