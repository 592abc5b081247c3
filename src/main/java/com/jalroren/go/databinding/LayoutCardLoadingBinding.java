/*
 * Binds the layout_card_loading layout, a ConstraintLayout root holding one ImageView, to typed
 * fields. The inflate overloads funnel into bind, which requires the icon child and throws, naming
 * its resource, if it is absent.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class LayoutCardLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardLoadingIcon;

  private LayoutCardLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardLoadingIcon) {
    this.rootView = rootView;
    this.cardLoadingIcon = cardLoadingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing attaches the root and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attachToParent true adds the root through addView and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardLoadingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_loading_icon;
      ImageView cardLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadingIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LayoutCardLoadingBinding((ConstraintLayout) rootView, cardLoadingIcon);
    }
    // id can only be R.id.card_loading_icon here, the single lookup, so the message always names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
