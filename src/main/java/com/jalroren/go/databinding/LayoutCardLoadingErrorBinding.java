/*
 * Binds the layout_card_loading_error layout to typed fields for its icon, error text and
 * try-again TextView under a ConstraintLayout root. Both inflate overloads end in bind, which
 * checks the three children in a fixed order and stops at the first missing one. Only that ID is
 * reported, even when later ones are absent too.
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

public final class LayoutCardLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardLoadingIcon;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final TextView tryAgainBt;

  private LayoutCardLoadingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardLoadingIcon, @NonNull TextView errorTxt, @NonNull TextView tryAgainBt) {
    this.rootView = rootView;
    this.cardLoadingIcon = cardLoadingIcon;
    this.errorTxt = errorTxt;
    this.tryAgainBt = tryAgainBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_card_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardLoadingErrorBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Shares its ID name with the icon in layout_card_loading, but each lookup is scoped to this
      // root, so the two layouts do not interfere.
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

      id = R.id.try_again_bt;
      TextView tryAgainBt = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBt == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type throws ClassCastException
      // before a binding is built.
      return new LayoutCardLoadingErrorBinding((ConstraintLayout) rootView, cardLoadingIcon,
          errorTxt, tryAgainBt);
    }
    // For example, if the icon and error text are found but try_again_bt is not, id stays at
    // R.id.try_again_bt, which names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
