/*
 * Binds one modifier-group row from list_item_modifier_group: a divider, a description, a name, a
 * mandatory-symbol TextView and a nested RecyclerView, all under a ConstraintLayout root. inflate
 * creates the layout and calls bind. bind checks these five ids in a fixed order and builds the
 * instance only when none is missing. The first missing one ends in a NullPointerException naming
 * that id. The nested modifierList still needs its own adapter and layout manager from the caller;
 * nothing here sets them.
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

/**
 * Public fields are final, so a binding always points at the views found by bind; the private
 * rootView is exposed only through getRoot.
 */
public final class ListItemModifierGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView groupModifierDesc;

  @NonNull
  public final TextView groupModifierName;

  @NonNull
  public final TextView mandatorySymbol;

  @NonNull
  public final RecyclerView modifierList;

  /**
   * Private so that bind is the single entry point, which keeps all six references non-null.
   */
  private ListItemModifierGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView groupModifierDesc, @NonNull TextView groupModifierName,
      @NonNull TextView mandatorySymbol, @NonNull RecyclerView modifierList) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupModifierDesc = groupModifierDesc;
    this.groupModifierName = groupModifierName;
    this.mandatorySymbol = mandatorySymbol;
    this.modifierList = modifierList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemModifierGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from its XML attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemModifierGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build LayoutParams; a true attachToParent needs it
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.list_item_modifier_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemModifierGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // R.id.divider is one int for the whole app, so this matches whatever view under rootView
      // carries that id in this layout.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_modifier_desc;
      TextView groupModifierDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupModifierDesc == null) {
        break missingId;
      }

      id = R.id.group_modifier_name;
      TextView groupModifierName = ViewBindings.findChildViewById(rootView, id);
      if (groupModifierName == null) {
        break missingId;
      }

      id = R.id.mandatory_symbol;
      TextView mandatorySymbol = ViewBindings.findChildViewById(rootView, id);
      if (mandatorySymbol == null) {
        break missingId;
      }

      // A missing RecyclerView is treated like any other missing view: bind stops here and reports
      // modifier_list.
      id = R.id.modifier_list;
      RecyclerView modifierList = ViewBindings.findChildViewById(rootView, id);
      if (modifierList == null) {
        break missingId;
      }

      return new ListItemModifierGroupBinding((ConstraintLayout) rootView, divider,
          groupModifierDesc, groupModifierName, mandatorySymbol, modifierList);
    }
    // Reached only by a break from the block above; id then holds the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
