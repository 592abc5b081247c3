/*
 * Binds the checkout layout, whose only required view is a progress bar. inflate creates the tree
 * and passes its root to bind. bind either returns an instance holding the root and the bar, or
 * throws a NullPointerException with the bar's resource name.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root for bind. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bar is searched for beneath rootView.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        // Jumps out of the labeled block to the exception code, which is the only path that
        // reaches it.
        break missingId;
      }

      // The cast runs only after the bar is found, so a root of another type fails with
      // ClassCastException instead.
      return new FragmentCheckoutBinding((RelativeLayout) rootView, progressBar);
    }
    // The id still holds the progress bar's id, so the message names it in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
