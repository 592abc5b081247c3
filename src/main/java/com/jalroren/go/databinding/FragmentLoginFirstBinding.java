/*
 * Inflates the fragment_login_first layout and exposes its ConstraintLayout root plus eleven child
 * views as final fields. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds each child by id and calls the private constructor only after every lookup has
 * succeeded. A missing child stops bind with a NullPointerException naming the first id not found,
 * so no instance is ever built with a null field. bind can also be called directly on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;
import com.poovam.pinedittextfield.LinePinField;

public final class FragmentLoginFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalised, so
   * R.id.app_flavor_txt becomes appFlavorTxt, while ids already in camel case such as changeBt and
   * loginButton keep their spelling.
   */
  @NonNull
  public final TextView appFlavorTxt;

  @NonNull
  public final LinePinField businessCodeEditText;

  @NonNull
  public final TextView businessCodeTextView;

  @NonNull
  public final Button changeBt;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final LinearLayout deviceEditTextCodeLayout;

  @NonNull
  public final LinearLayout deviceTextViewCodeLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout terminalLayout;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private FragmentLoginFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appFlavorTxt, @NonNull LinePinField businessCodeEditText,
      @NonNull TextView businessCodeTextView, @NonNull Button changeBt,
      @NonNull Button createAccountButton, @NonNull LinearLayout deviceEditTextCodeLayout,
      @NonNull LinearLayout deviceTextViewCodeLayout, @NonNull Button loginButton,
      @NonNull ImageView logoImg, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout terminalLayout) {
    this.rootView = rootView;
    this.appFlavorTxt = appFlavorTxt;
    this.businessCodeEditText = businessCodeEditText;
    this.businessCodeTextView = businessCodeTextView;
    this.changeBt = changeBt;
    this.createAccountButton = createAccountButton;
    this.deviceEditTextCodeLayout = deviceEditTextCodeLayout;
    this.deviceTextViewCodeLayout = deviceTextViewCodeLayout;
    this.loginButton = loginButton;
    this.logoImg = logoImg;
    this.progressBar = progressBar;
    this.terminalLayout = terminalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout params for
    // any container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params. The
    // returned view stays the layout's own root rather than the parent, which inflate returns when
    // it attaches.
    View root = inflater.inflate(R.layout.fragment_login_first, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginFirstBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in field order, which is alphabetical by name, and each one assigns id before
    // searching; if both app_flavor_txt and logo_img were absent, the message would name
    // app_flavor_txt.
    missingId: {
      id = R.id.app_flavor_txt;
      TextView appFlavorTxt = ViewBindings.findChildViewById(rootView, id);
      if (appFlavorTxt == null) {
        break missingId;
      }

      id = R.id.business_code_edit_text;
      LinePinField businessCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessCodeEditText == null) {
        break missingId;
      }

      id = R.id.business_code_text_view;
      TextView businessCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessCodeTextView == null) {
        break missingId;
      }

      id = R.id.changeBt;
      Button changeBt = ViewBindings.findChildViewById(rootView, id);
      if (changeBt == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.device_edit_text_code_layout;
      LinearLayout deviceEditTextCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditTextCodeLayout == null) {
        break missingId;
      }

      id = R.id.device_text_view_code_layout;
      LinearLayout deviceTextViewCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceTextViewCodeLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terminal_layout;
      LinearLayout terminalLayout = ViewBindings.findChildViewById(rootView, id);
      if (terminalLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child was found.
      return new FragmentLoginFirstBinding((ConstraintLayout) rootView, appFlavorTxt,
          businessCodeEditText, businessCodeTextView, changeBt, createAccountButton,
          deviceEditTextCodeLayout, deviceTextViewCodeLayout, loginButton, logoImg, progressBar,
          terminalLayout);
    }
    // Reached only after a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
