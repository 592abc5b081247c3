/*
 * Gives typed access to the fragment_add_customer_scan layout, whose root is a ConstraintLayout
 * holding a barcode scanner view and two text views. inflate builds the tree and calls bind, which
 * resolves the three ids in declaration order. It builds the binding only when all three are
 * present and otherwise throws, naming the first missing id.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.jalroren.go.R;

public final class FragmentAddCustomerScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the barcode library's DecoratedBarcodeView, so the element with id barcodeScannerView
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScannerView;

  @NonNull
  public final TextView customerReferenceLabel;

  @NonNull
  public final TextView customerReferenceValue;

  private FragmentAddCustomerScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScannerView,
      @NonNull TextView customerReferenceLabel, @NonNull TextView customerReferenceValue) {
    this.rootView = rootView;
    this.barcodeScannerView = barcodeScannerView;
    this.customerReferenceLabel = customerReferenceLabel;
    this.customerReferenceValue = customerReferenceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomerScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. With attachToParent true, parent
    // must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_add_customer_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomerScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor and falls through to the throw with id naming the failed
    // lookup.
    missingId: {
      id = R.id.barcodeScannerView;
      DecoratedBarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      // This id is spelled customer_reference_label while the next is customerReferenceValue. Each
      // lookup must use the exact resource name from the layout.
      id = R.id.customer_reference_label;
      TextView customerReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerReferenceLabel == null) {
        break missingId;
      }

      id = R.id.customerReferenceValue;
      TextView customerReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (customerReferenceValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a ConstraintLayout.
      return new FragmentAddCustomerScanBinding((ConstraintLayout) rootView, barcodeScannerView,
          customerReferenceLabel, customerReferenceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only customerReferenceValue missing, the first two lookups succeed and the message ends
    // in ":id/customerReferenceValue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
