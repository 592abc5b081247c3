/*
 * Holds typed references to the fragment_pinpad_setting layout: a LinearLayout root plus eight
 * required children, among them a switch, an apply button and two cells that each pair a radio
 * button with a title. Callers get an instance through inflate or bind. bind looks the eight ids
 * up in declaration order and fails on the first absent one, so every public field is non-null on
 * any instance. The two radio buttons are separate fields, and nothing here groups them or keeps
 * only one checked.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalroren.go.R;

public final class FragmentPinpadSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final SwitchCompat pinpadEnableSwitch;

  @NonNull
  public final ConstraintLayout taxExcludeCell;

  @NonNull
  public final MaterialRadioButton taxExcludeRadioButton;

  @NonNull
  public final TextView taxExcludeTitle;

  @NonNull
  public final ConstraintLayout taxIncludeCell;

  @NonNull
  public final MaterialRadioButton taxIncludeRadioButton;

  @NonNull
  public final TextView taxIncludeTitle;

  /**
   * Only reachable from bind, which passes views already checked for null.
   */
  private FragmentPinpadSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyButton, @NonNull SwitchCompat pinpadEnableSwitch,
      @NonNull ConstraintLayout taxExcludeCell,
      @NonNull MaterialRadioButton taxExcludeRadioButton, @NonNull TextView taxExcludeTitle,
      @NonNull ConstraintLayout taxIncludeCell,
      @NonNull MaterialRadioButton taxIncludeRadioButton, @NonNull TextView taxIncludeTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.pinpadEnableSwitch = pinpadEnableSwitch;
    this.taxExcludeCell = taxExcludeCell;
    this.taxExcludeRadioButton = taxExcludeRadioButton;
    this.taxExcludeTitle = taxExcludeTitle;
    this.taxIncludeCell = taxIncludeCell;
    this.taxIncludeRadioButton = taxIncludeRadioButton;
    this.taxIncludeTitle = taxIncludeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinpadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The view is attached afterwards only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static FragmentPinpadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pinpad_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinpadSettingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each step stores the id before searching, so a break leaves id at the view that was missing.
    // For example, if apply_button and pinpad_enable_switch resolve but tax_exclude_cell does not,
    // the exception names tax_exclude_cell and the remaining five ids are never searched.
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.pinpad_enable_switch;
      SwitchCompat pinpadEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinpadEnableSwitch == null) {
        break missingId;
      }

      id = R.id.tax_exclude_cell;
      ConstraintLayout taxExcludeCell = ViewBindings.findChildViewById(rootView, id);
      if (taxExcludeCell == null) {
        break missingId;
      }

      id = R.id.tax_exclude_radio_button;
      MaterialRadioButton taxExcludeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (taxExcludeRadioButton == null) {
        break missingId;
      }

      id = R.id.tax_exclude_title;
      TextView taxExcludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxExcludeTitle == null) {
        break missingId;
      }

      id = R.id.tax_include_cell;
      ConstraintLayout taxIncludeCell = ViewBindings.findChildViewById(rootView, id);
      if (taxIncludeCell == null) {
        break missingId;
      }

      id = R.id.tax_include_radio_button;
      MaterialRadioButton taxIncludeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (taxIncludeRadioButton == null) {
        break missingId;
      }

      id = R.id.tax_include_title;
      TextView taxIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxIncludeTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast throws ClassCastException
      // if the inflated root is not a LinearLayout.
      return new FragmentPinpadSettingBinding((LinearLayout) rootView, applyButton,
          pinpadEnableSwitch, taxExcludeCell, taxExcludeRadioButton, taxExcludeTitle,
          taxIncludeCell, taxIncludeRadioButton, taxIncludeTitle);
    }
    // getResourceName turns the int id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
