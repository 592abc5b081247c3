/*
 * Inflates fragment_login_second and binds its ConstraintLayout root and eleven child views to
 * final fields, following the same inflate, bind and constructor path as the first login binding.
 * bind checks the children in field order, alphabetical by name, and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding never holds a null view. Here the
 * business code view is read as a TextView, and the LinePinField is the password field.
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

public final class FragmentLoginSecondBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose ConstraintLayout return type narrows ViewBinding's View so
   * callers can skip a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appFlavorTxt;

  /**
   * Despite the edit_text id, this layout's view is bound as a plain TextView, so only TextView
   * methods are reachable through this field; fragment_login_first binds the same id as a
   * LinePinField.
   */
  @NonNull
  public final TextView businessCodeEditText;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final LinePinField passwordEditText;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Comes from re_authenticate_bt: the field name drops the underscores and capitalises each
   * following letter.
   */
  @NonNull
  public final Button reAuthenticateBt;

  @NonNull
  public final TextView terminalLabel;

  @NonNull
  public final LinearLayout terminalLayout;

  /**
   * The argument order must match the call in bind; swapping two same-typed arguments, such as
   * loginButton and createAccountButton, would compile but wire each field to the wrong button.
   */
  private FragmentLoginSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appFlavorTxt, @NonNull TextView businessCodeEditText,
      @NonNull Button createAccountButton, @NonNull Button loginButton, @NonNull ImageView logoImg,
      @NonNull LinePinField passwordEditText, @NonNull LinearLayout passwordLayout,
      @NonNull ProgressBar progressBar, @NonNull Button reAuthenticateBt,
      @NonNull TextView terminalLabel, @NonNull LinearLayout terminalLayout) {
    this.rootView = rootView;
    this.appFlavorTxt = appFlavorTxt;
    this.businessCodeEditText = businessCodeEditText;
    this.createAccountButton = createAccountButton;
    this.loginButton = loginButton;
    this.logoImg = logoImg;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
    this.reAuthenticateBt = reAuthenticateBt;
    this.terminalLabel = terminalLabel;
    this.terminalLayout = terminalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so XML layout attributes on the root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the layout's own root, not parent, comes back to be
    // passed to bind.
    View root = inflater.inflate(R.layout.fragment_login_second, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSecondBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the failing id survives the break.
    int id;
    missingId: {
      id = R.id.app_flavor_txt;
      TextView appFlavorTxt = ViewBindings.findChildViewById(rootView, id);
      if (appFlavorTxt == null) {
        break missingId;
      }

      id = R.id.business_code_edit_text;
      TextView businessCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessCodeEditText == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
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

      // The password_edit_text lookup runs sixth, so a layout lacking both it and progressBar
      // reports password_edit_text.
      id = R.id.password_edit_text;
      LinePinField passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.re_authenticate_bt;
      Button reAuthenticateBt = ViewBindings.findChildViewById(rootView, id);
      if (reAuthenticateBt == null) {
        break missingId;
      }

      id = R.id.terminal_label;
      TextView terminalLabel = ViewBindings.findChildViewById(rootView, id);
      if (terminalLabel == null) {
        break missingId;
      }

      id = R.id.terminal_layout;
      LinearLayout terminalLayout = ViewBindings.findChildViewById(rootView, id);
      if (terminalLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentLoginSecondBinding((ConstraintLayout) rootView, appFlavorTxt,
          businessCodeEditText, createAccountButton, loginButton, logoImg, passwordEditText,
          passwordLayout, progressBar, reAuthenticateBt, terminalLabel, terminalLayout);
    }
    // Only reached after a break; the message carries the full resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
