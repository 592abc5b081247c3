/*
 * Binds the fragment_card_loading layout, a ConstraintLayout root with two nested sub-layouts.
 * Instead of their root views it holds LayoutCardLoadingErrorBinding and LayoutCardLoadingBinding
 * objects, made by handing each found view to that binding's own bind, so callers reach the nested
 * views through these two fields.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentCardLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCardLoadingErrorBinding cardLoadingErrorLayout;

  @NonNull
  public final LayoutCardLoadingBinding cardLoadingLayout;

  private FragmentCardLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCardLoadingErrorBinding cardLoadingErrorLayout,
      @NonNull LayoutCardLoadingBinding cardLoadingLayout) {
    this.rootView = rootView;
    this.cardLoadingErrorLayout = cardLoadingErrorLayout;
    this.cardLoadingLayout = cardLoadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_loading_error_layout;
      View cardLoadingErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadingErrorLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup, so any failure it raises surfaces
      // before card_loading_layout is even checked.
      LayoutCardLoadingErrorBinding binding_cardLoadingErrorLayout = LayoutCardLoadingErrorBinding.bind(cardLoadingErrorLayout);

      id = R.id.card_loading_layout;
      View cardLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadingLayout == null) {
        break missingId;
      }
      LayoutCardLoadingBinding binding_cardLoadingLayout = LayoutCardLoadingBinding.bind(cardLoadingLayout);

      // Reached only after both nested bindings were built; the cast assumes a ConstraintLayout
      // root.
      return new FragmentCardLoadingBinding((ConstraintLayout) rootView,
          binding_cardLoadingErrorLayout, binding_cardLoadingLayout);
    }
    // Only the outer lookups break here, so this message names card_loading_error_layout or
    // card_loading_layout, never a view inside them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
