/*
 * Binds a category block from list_item_quick_add_category: a name TextView and a nested
 * RecyclerView of subcategories under a ConstraintLayout root. Either inflate overload creates the
 * layout and calls bind. bind must find both ids before it builds the instance; otherwise it
 * throws a NullPointerException naming the missing one. The nested list's adapter is not set here.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class ListItemQuickAddCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RecyclerView subCategoryList;

  /**
   * Private, so instances only come from bind with both views present.
   */
  private ListItemQuickAddCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull RecyclerView subCategoryList) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.subCategoryList = subCategoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's XML layout size attributes are not turned into
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuickAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies LayoutParams only; with attachToParent true the parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.list_item_quick_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickAddCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // category_name is looked up first, so with both views missing the error reports
    // category_name.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.subCategoryList;
      RecyclerView subCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemQuickAddCategoryBinding((ConstraintLayout) rootView, categoryName,
          subCategoryList);
    }
    // getResourceName yields "package:id/name" for the message, for example ending in
    // "id/subCategoryList" when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
