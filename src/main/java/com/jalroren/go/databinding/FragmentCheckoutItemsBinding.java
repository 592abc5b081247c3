/*
 * Binds the checkout items layout, whose only required view is a RecyclerView beneath a
 * RelativeLayout root. inflate creates the tree and hands the root to bind. bind returns an
 * instance holding both views, or throws a NullPointerException naming the list's id when the list
 * is missing.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentCheckoutItemsBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, because bind casts the root to that type after the lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCheckoutItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent. Attaching
    // happens afterwards, and only when it is requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Other layouts use the same id name. The lookup searches only beneath rootView, so it finds
      // the list from this layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when the list was found. A root of the wrong type fails here with
      // ClassCastException.
      return new FragmentCheckoutItemsBinding((RelativeLayout) rootView, recyclerView);
    }
    // The failed lookup's id is resolved to its full resource name, so the exception message names
    // the missing list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
