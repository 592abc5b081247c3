/*
 * Binds the fragment_burgers layout, whose root is a FrameLayout and which exposes no child views.
 * inflate builds the tree and passes it to bind, which only checks and casts the root.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroren.go.R;

public final class FragmentBurgersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBurgersBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBurgersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBurgersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_burgers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBurgersBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null handling; without it a null would pass the cast
    // unchanged and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentBurgersBinding((FrameLayout) rootView);
  }
}
