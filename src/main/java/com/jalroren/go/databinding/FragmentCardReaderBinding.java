/*
 * Holds direct references to the views of the card reader screen's layout, so callers reach them
 * without their own lookups. A caller gets an instance from one of the inflate methods, which
 * build the view tree and pass its root to bind. A caller can also call bind on a tree already
 * inflated from the same layout. bind finds each required view under that root and throws a
 * NullPointerException naming the first absent one. Otherwise it passes every view to the private
 * constructor, and the final fields never change after that.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalroren.go.R;

public final class FragmentCardReaderBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the view it receives to LinearLayout, so the layout's
   * outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind builds no instance
   * while any of them is missing. Callers can use the fields without null checks.
   */
  @NonNull
  public final TextView bluetoothStatus;

  @NonNull
  public final ConstraintLayout cardReaderCell;

  @NonNull
  public final MaterialRadioButton cardReaderNotProcessingRadioButton;

  @NonNull
  public final ConstraintLayout digitalPayCell;

  @NonNull
  public final MaterialRadioButton digitalPayRadioButton;

  /**
   * Bound from the id formatSOFTPOSData, which is spelled differently from this field name.
   * Searching the layout for the field name will not find it.
   */
  @NonNull
  public final Button formatSoftposData;

  @NonNull
  public final ConstraintLayout geideaGoCell;

  @NonNull
  public final TextView geideaGoLabel;

  @NonNull
  public final MaterialRadioButton geideaGoRadioButton;

  @NonNull
  public final ConstraintLayout intersoftPayCell;

  @NonNull
  public final MaterialRadioButton intersoftRadioButton;

  @NonNull
  public final ConstraintLayout martaCell;

  @NonNull
  public final MaterialRadioButton martaRadioButton;

  @NonNull
  public final ConstraintLayout paxCell;

  @NonNull
  public final MaterialRadioButton paxRadioButton;

  @NonNull
  public final TextView softPosDeideaText;

  @NonNull
  public final ConstraintLayout softposCell;

  @NonNull
  public final MaterialRadioButton softposRadioButton;

  @NonNull
  public final ConstraintLayout surepayCell;

  @NonNull
  public final MaterialRadioButton surepayRadioButton;

  @NonNull
  public final TextView terminalIdText;

  /**
   * Private, so bind is the only way to create an instance. The constructor only stores references
   * and checks nothing, so it depends on bind having verified every argument.
   */
  private FragmentCardReaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bluetoothStatus, @NonNull ConstraintLayout cardReaderCell,
      @NonNull MaterialRadioButton cardReaderNotProcessingRadioButton,
      @NonNull ConstraintLayout digitalPayCell, @NonNull MaterialRadioButton digitalPayRadioButton,
      @NonNull Button formatSoftposData, @NonNull ConstraintLayout geideaGoCell,
      @NonNull TextView geideaGoLabel, @NonNull MaterialRadioButton geideaGoRadioButton,
      @NonNull ConstraintLayout intersoftPayCell,
      @NonNull MaterialRadioButton intersoftRadioButton, @NonNull ConstraintLayout martaCell,
      @NonNull MaterialRadioButton martaRadioButton, @NonNull ConstraintLayout paxCell,
      @NonNull MaterialRadioButton paxRadioButton, @NonNull TextView softPosDeideaText,
      @NonNull ConstraintLayout softposCell, @NonNull MaterialRadioButton softposRadioButton,
      @NonNull ConstraintLayout surepayCell, @NonNull MaterialRadioButton surepayRadioButton,
      @NonNull TextView terminalIdText) {
    this.rootView = rootView;
    this.bluetoothStatus = bluetoothStatus;
    this.cardReaderCell = cardReaderCell;
    this.cardReaderNotProcessingRadioButton = cardReaderNotProcessingRadioButton;
    this.digitalPayCell = digitalPayCell;
    this.digitalPayRadioButton = digitalPayRadioButton;
    this.formatSoftposData = formatSoftposData;
    this.geideaGoCell = geideaGoCell;
    this.geideaGoLabel = geideaGoLabel;
    this.geideaGoRadioButton = geideaGoRadioButton;
    this.intersoftPayCell = intersoftPayCell;
    this.intersoftRadioButton = intersoftRadioButton;
    this.martaCell = martaCell;
    this.martaRadioButton = martaRadioButton;
    this.paxCell = paxCell;
    this.paxRadioButton = paxRadioButton;
    this.softPosDeideaText = softPosDeideaText;
    this.softposCell = softposCell;
    this.softposRadioButton = softposRadioButton;
    this.surepayCell = surepayCell;
    this.surepayRadioButton = surepayRadioButton;
    this.terminalIdText = terminalIdText;
  }

  /**
   * Returns the same object that was passed to bind. If the tree is later detached or replaced,
   * the other fields are not refreshed and still point into this tree.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater therefore cannot resolve the root element's layout_
   * attributes against a container, and the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentCardReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot set to false. This way parent only supplies layout
   * parameters, and bind receives the inflated root itself rather than the parent. If attaching is
   * requested, it happens afterwards through addView, so parent must then be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentCardReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. So when a view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout, because the ids are searched for
   * beneath it. The cast to LinearLayout happens only after all twenty-one lookups succeed, so a
   * wrong root type shows up as a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static FragmentCardReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception code after it. Full
    // success returns from inside the block, so control reaches the code after the block only on
    // failure.
    missingId: {
      id = R.id.bluetooth_status;
      // findChildViewById infers its return type from the assignment. If a view with this id
      // exists but is not a TextView, this line throws ClassCastException instead of taking the
      // null branch.
      TextView bluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothStatus == null) {
        // Lookups run in field order and stop at the first null, so when several views are absent
        // only the earliest in this sequence is reported.
        break missingId;
      }

      id = R.id.cardReaderCell;
      ConstraintLayout cardReaderCell = ViewBindings.findChildViewById(rootView, id);
      if (cardReaderCell == null) {
        break missingId;
      }

      id = R.id.cardReaderNotProcessingRadioButton;
      MaterialRadioButton cardReaderNotProcessingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cardReaderNotProcessingRadioButton == null) {
        break missingId;
      }

      id = R.id.digitalPayCell;
      ConstraintLayout digitalPayCell = ViewBindings.findChildViewById(rootView, id);
      if (digitalPayCell == null) {
        break missingId;
      }

      id = R.id.digitalPayRadioButton;
      MaterialRadioButton digitalPayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (digitalPayRadioButton == null) {
        break missingId;
      }

      id = R.id.formatSOFTPOSData;
      Button formatSoftposData = ViewBindings.findChildViewById(rootView, id);
      if (formatSoftposData == null) {
        break missingId;
      }

      id = R.id.geidea_go_cell;
      ConstraintLayout geideaGoCell = ViewBindings.findChildViewById(rootView, id);
      if (geideaGoCell == null) {
        break missingId;
      }

      id = R.id.geidea_go_label;
      TextView geideaGoLabel = ViewBindings.findChildViewById(rootView, id);
      if (geideaGoLabel == null) {
        break missingId;
      }

      id = R.id.geidea_go_radio_button;
      MaterialRadioButton geideaGoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (geideaGoRadioButton == null) {
        break missingId;
      }

      id = R.id.intersoftPayCell;
      ConstraintLayout intersoftPayCell = ViewBindings.findChildViewById(rootView, id);
      if (intersoftPayCell == null) {
        break missingId;
      }

      id = R.id.intersoftRadioButton;
      MaterialRadioButton intersoftRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (intersoftRadioButton == null) {
        break missingId;
      }

      id = R.id.martaCell;
      ConstraintLayout martaCell = ViewBindings.findChildViewById(rootView, id);
      if (martaCell == null) {
        break missingId;
      }

      id = R.id.martaRadioButton;
      MaterialRadioButton martaRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (martaRadioButton == null) {
        break missingId;
      }

      id = R.id.paxCell;
      ConstraintLayout paxCell = ViewBindings.findChildViewById(rootView, id);
      if (paxCell == null) {
        break missingId;
      }

      id = R.id.paxRadioButton;
      MaterialRadioButton paxRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (paxRadioButton == null) {
        break missingId;
      }

      id = R.id.soft_pos_deidea_text;
      TextView softPosDeideaText = ViewBindings.findChildViewById(rootView, id);
      if (softPosDeideaText == null) {
        break missingId;
      }

      id = R.id.softposCell;
      ConstraintLayout softposCell = ViewBindings.findChildViewById(rootView, id);
      if (softposCell == null) {
        break missingId;
      }

      id = R.id.softposRadioButton;
      MaterialRadioButton softposRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (softposRadioButton == null) {
        break missingId;
      }

      id = R.id.surepayCell;
      ConstraintLayout surepayCell = ViewBindings.findChildViewById(rootView, id);
      if (surepayCell == null) {
        break missingId;
      }

      id = R.id.surepayRadioButton;
      MaterialRadioButton surepayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (surepayRadioButton == null) {
        break missingId;
      }

      id = R.id.terminal_id_text;
      TextView terminalIdText = ViewBindings.findChildViewById(rootView, id);
      if (terminalIdText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Neighbouring parameters
      // share types such as ConstraintLayout and MaterialRadioButton, so a swap would still
      // compile but would bind the wrong view.
      return new FragmentCardReaderBinding((LinearLayout) rootView, bluetoothStatus, cardReaderCell,
          cardReaderNotProcessingRadioButton, digitalPayCell, digitalPayRadioButton,
          formatSoftposData, geideaGoCell, geideaGoLabel, geideaGoRadioButton, intersoftPayCell,
          intersoftRadioButton, martaCell, martaRadioButton, paxCell, paxRadioButton,
          softPosDeideaText, softposCell, softposRadioButton, surepayCell, surepayRadioButton,
          terminalIdText);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a missing
    // status text gives a message ending in :id/bluetooth_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
