/*
 * Binds the layout_error layout, which is inflated straight into a caller's container rather than
 * into a root of its own. The single inflate overload attaches the layout to parent and then binds
 * parent itself. getRoot therefore returns that container, and the three children are found
 * beneath it.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

import java.util.Objects;

public final class LayoutErrorBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because bind stores whatever view it is given without a
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button errorBtnRetry;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTxtCause;

  private LayoutErrorBinding(@NonNull View rootView, @NonNull Button errorBtnRetry,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorTxtCause) {
    this.rootView = rootView;
    this.errorBtnRetry = errorBtnRetry;
    this.errorLayout = errorLayout;
    this.errorTxtCause = errorTxtCause;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: a null parent fails here with the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches to parent, so the layout's views join parent directly,
    // and parent, not a layout root, becomes the binding's root.
    inflater.inflate(R.layout.layout_error, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error_btn_retry;
      Button errorBtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorBtnRetry == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_txt_cause;
      TextView errorTxtCause = ViewBindings.findChildViewById(rootView, id);
      if (errorTxtCause == null) {
        break missingId;
      }

      // No cast on rootView, so bind accepts any View type as long as the three IDs are found
      // under it.
      return new LayoutErrorBinding(rootView, errorBtnRetry, errorLayout, errorTxtCause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
