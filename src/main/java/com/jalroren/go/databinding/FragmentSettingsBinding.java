/*
 * Holds typed references to the root RelativeLayout of the fragment_settings layout and to
 * twenty-one child views found inside it. Both inflate overloads inflate that layout and pass the
 * root to bind. bind can also be called on a view that is already inflated; it finds every child
 * by resource id and hands them all to the private constructor. All fields are final and set once,
 * so an instance keeps pointing at the views that existed when bind ran.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * This is the same object the caller passed to bind, cast to RelativeLayout; it is private and
   * is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final ImageView businessInfoIcon;

  @NonNull
  public final ImageView cardReadersIcon;

  /**
   * The fields mix RelativeLayout and ImageView children, and bind looks each one up with its
   * declared type. None can be null, because bind refuses to build a binding when any lookup
   * fails.
   */
  @NonNull
  public final RelativeLayout cashBoxRl;

  @NonNull
  public final ImageView cashDrawerIcon;

  @NonNull
  public final ImageView generalIcon;

  @NonNull
  public final ImageView pinPadIcon;

  @NonNull
  public final ImageView printerIcon;

  @NonNull
  public final RelativeLayout rlBarcode;

  @NonNull
  public final ImageView rlBarcodeIcon;

  @NonNull
  public final RelativeLayout rlBusinessInfo;

  @NonNull
  public final RelativeLayout rlCardReaders;

  @NonNull
  public final RelativeLayout rlGeneral;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final ImageView rlLanguageIcon;

  @NonNull
  public final RelativeLayout rlPinPad;

  @NonNull
  public final RelativeLayout rlPrinter;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final ImageView rlSyncIcon;

  @NonNull
  public final RelativeLayout rlSyncing;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checking them and relies on bind having already rejected every null lookup.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
      @NonNull ImageView businessInfoIcon, @NonNull ImageView cardReadersIcon,
      @NonNull RelativeLayout cashBoxRl, @NonNull ImageView cashDrawerIcon,
      @NonNull ImageView generalIcon, @NonNull ImageView pinPadIcon,
      @NonNull ImageView printerIcon, @NonNull RelativeLayout rlBarcode,
      @NonNull ImageView rlBarcodeIcon, @NonNull RelativeLayout rlBusinessInfo,
      @NonNull RelativeLayout rlCardReaders, @NonNull RelativeLayout rlGeneral,
      @NonNull RelativeLayout rlLanguage, @NonNull ImageView rlLanguageIcon,
      @NonNull RelativeLayout rlPinPad, @NonNull RelativeLayout rlPrinter,
      @NonNull RelativeLayout rlStatus, @NonNull ImageView rlSyncIcon,
      @NonNull RelativeLayout rlSyncing, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.businessInfoIcon = businessInfoIcon;
    this.cardReadersIcon = cardReadersIcon;
    this.cashBoxRl = cashBoxRl;
    this.cashDrawerIcon = cashDrawerIcon;
    this.generalIcon = generalIcon;
    this.pinPadIcon = pinPadIcon;
    this.printerIcon = printerIcon;
    this.rlBarcode = rlBarcode;
    this.rlBarcodeIcon = rlBarcodeIcon;
    this.rlBusinessInfo = rlBusinessInfo;
    this.rlCardReaders = rlCardReaders;
    this.rlGeneral = rlGeneral;
    this.rlLanguage = rlLanguage;
    this.rlLanguageIcon = rlLanguageIcon;
    this.rlPinPad = rlPinPad;
    this.rlPrinter = rlPrinter;
    this.rlStatus = rlStatus;
    this.rlSyncIcon = rlSyncIcon;
    this.rlSyncing = rlSyncing;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done afterwards with addView. A non-null
    // parent still lets the inflater build layout params for the root. If attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the children inside the labeled block in the same order as the constructor's
   * parameters. Any failed lookup breaks out to the throw below, and the return inside the block
   * runs only when all twenty-one lookups succeed.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id that was not found.
    // Example: if arrow_img and business_info_icon are found but card_readers_icon is not, id
    // equals R.id.card_readers_icon at the break, the remaining lookups are skipped, and the
    // message names card_readers_icon.
    missingId: {
      id = R.id.arrow_img;
      // findChildViewById searches below rootView, not rootView itself. The result type is
      // inferred from the variable, so a view of another class under this id raises
      // ClassCastException here instead of returning null.
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.business_info_icon;
      ImageView businessInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (businessInfoIcon == null) {
        break missingId;
      }

      id = R.id.card_readers_icon;
      ImageView cardReadersIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardReadersIcon == null) {
        break missingId;
      }

      id = R.id.cash_box_rl;
      RelativeLayout cashBoxRl = ViewBindings.findChildViewById(rootView, id);
      if (cashBoxRl == null) {
        break missingId;
      }

      id = R.id.cash_drawer_icon;
      ImageView cashDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerIcon == null) {
        break missingId;
      }

      id = R.id.general_icon;
      ImageView generalIcon = ViewBindings.findChildViewById(rootView, id);
      if (generalIcon == null) {
        break missingId;
      }

      id = R.id.pin_pad_icon;
      ImageView pinPadIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinPadIcon == null) {
        break missingId;
      }

      id = R.id.printer_icon;
      ImageView printerIcon = ViewBindings.findChildViewById(rootView, id);
      if (printerIcon == null) {
        break missingId;
      }

      id = R.id.rl_barcode;
      RelativeLayout rlBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcode == null) {
        break missingId;
      }

      id = R.id.rl_barcode_icon;
      ImageView rlBarcodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcodeIcon == null) {
        break missingId;
      }

      id = R.id.rl_business_info;
      RelativeLayout rlBusinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessInfo == null) {
        break missingId;
      }

      id = R.id.rl_card_readers;
      RelativeLayout rlCardReaders = ViewBindings.findChildViewById(rootView, id);
      if (rlCardReaders == null) {
        break missingId;
      }

      id = R.id.rl_general;
      RelativeLayout rlGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rlGeneral == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_language_icon;
      ImageView rlLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguageIcon == null) {
        break missingId;
      }

      id = R.id.rl_pin_pad;
      RelativeLayout rlPinPad = ViewBindings.findChildViewById(rootView, id);
      if (rlPinPad == null) {
        break missingId;
      }

      id = R.id.rl_printer;
      RelativeLayout rlPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlPrinter == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.rl_sync_icon;
      ImageView rlSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncIcon == null) {
        break missingId;
      }

      id = R.id.rl_syncing;
      RelativeLayout rlSyncing = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncing == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Even after every child is found, the cast throws ClassCastException if the view passed to
      // bind is not a RelativeLayout.
      return new FragmentSettingsBinding((RelativeLayout) rootView, arrowImg, businessInfoIcon,
          cardReadersIcon, cashBoxRl, cashDrawerIcon, generalIcon, pinPadIcon, printerIcon,
          rlBarcode, rlBarcodeIcon, rlBusinessInfo, rlCardReaders, rlGeneral, rlLanguage,
          rlLanguageIcon, rlPinPad, rlPrinter, rlStatus, rlSyncIcon, rlSyncing, statusIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
