/*
 * Binds the views of the list_item_customer_details layout, whose root is a RelativeLayout, to
 * typed fields so callers need no id lookups of their own. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds the divider, both TextViews and the LinearLayout by
 * id, and only then calls the private constructor, so an instance exists only when all four were
 * found. Otherwise it throws a NullPointerException naming the missing resource.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class ListItemCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so bind is the only caller; it passes views it has already checked for null.
   */
  private ListItemCustomerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView itemDescription, @NonNull TextView itemName,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemDescription = itemDescription;
    this.itemName = itemName;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_width and layout_height attributes are not applied yet, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching in this method, while a given parent still supplies
    // LayoutParams; a true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.list_item_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomerDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a root
      // taken from another layout.
      return new ListItemCustomerDetailsBinding((RelativeLayout) rootView, divider, itemDescription,
          itemName, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
