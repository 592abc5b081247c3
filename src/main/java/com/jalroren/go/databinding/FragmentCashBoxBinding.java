/*
 * Wraps the cash box screen's root together with a cell layout, an open button and a switch.
 * inflate creates the tree and calls bind. bind either finds all three views beneath the root and
 * stores them, or throws a NullPointerException naming the first id it cannot find.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroren.go.R;

public final class FragmentCashBoxBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, because bind casts it to that type. The cell below is
   * another RelativeLayout found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cashBoxCell;

  @NonNull
  public final Button cashBoxOpenButton;

  @NonNull
  public final SwitchMaterial openCashBoxSwitch;

  private FragmentCashBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cashBoxCell, @NonNull Button cashBoxOpenButton,
      @NonNull SwitchMaterial openCashBoxSwitch) {
    this.rootView = rootView;
    this.cashBoxCell = cashBoxCell;
    this.cashBoxOpenButton = cashBoxOpenButton;
    this.openCashBoxSwitch = openCashBoxSwitch;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the new root, which bind needs.
   * parent only shapes the layout parameters unless attachToParent asks for addView, and in that
   * case parent must not be null.
   */
  @NonNull
  public static FragmentCashBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cash_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The search covers only views beneath rootView. A missing cell stops the sequence here,
      // before the button or switch is looked up.
      id = R.id.cash_box_cell;
      RelativeLayout cashBoxCell = ViewBindings.findChildViewById(rootView, id);
      if (cashBoxCell == null) {
        break missingId;
      }

      id = R.id.cashBoxOpenButton;
      Button cashBoxOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (cashBoxOpenButton == null) {
        break missingId;
      }

      id = R.id.openCashBoxSwitch;
      // If a view with this id exists but is not a SwitchMaterial, this assignment throws
      // ClassCastException rather than falling into the null branch.
      SwitchMaterial openCashBoxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openCashBoxSwitch == null) {
        break missingId;
      }

      return new FragmentCashBoxBinding((RelativeLayout) rootView, cashBoxCell, cashBoxOpenButton,
          openCashBoxSwitch);
    }
    // Only a failed lookup reaches this point. The id still holds the failed view's id, which
    // getResourceName turns into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
