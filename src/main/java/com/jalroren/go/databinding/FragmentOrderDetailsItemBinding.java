/*
 * Binds the fragment_order_details_item layout to a holder holding a RecyclerView and two plain
 * View fields. A caller inflates the layout, optionally attaches it to a parent by hand, and then
 * calls bind. bind requires divider, recyclerView and top_divider in that order and throws
 * NullPointerException naming the first one not found.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentOrderDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods such as setVisibility without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topDivider;

  private FragmentOrderDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached by the inflater itself.
    // Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_order_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new FragmentOrderDetailsItemBinding((ConstraintLayout) rootView, divider, recyclerView,
          topDivider);
    }
    // For example, a layout lacking top_divider but having the other two gives a message ending in
    // id/top_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
