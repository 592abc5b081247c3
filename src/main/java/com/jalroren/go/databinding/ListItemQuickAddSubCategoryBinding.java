/*
 * Binds a subcategory row from list_item_quick_add_sub_category: a MaterialRadioButton and a name
 * TextView under a ConstraintLayout root. inflate creates the layout and passes it to bind. bind
 * finds both views by id before calling the private constructor, and throws a NullPointerException
 * naming the id if either is missing.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalroren.go.R;

public final class ListItemQuickAddSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton btnToggle;

  @NonNull
  public final TextView subCategoryName;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private ListItemQuickAddSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton btnToggle, @NonNull TextView subCategoryName) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.subCategoryName = subCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickAddSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from its XML attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuickAddSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_quick_add_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickAddSubCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // btnToggle is checked before subCategory_name, so if both are absent only btnToggle is named.
    missingId: {
      // btnToggle is the same app-wide id used in the modifier row layout; the lookup is limited
      // to this rootView, so there is no clash.
      id = R.id.btnToggle;
      MaterialRadioButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.subCategory_name;
      TextView subCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ListItemQuickAddSubCategoryBinding((ConstraintLayout) rootView, btnToggle,
          subCategoryName);
    }
    // getResourceName turns the int id into "package:id/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
