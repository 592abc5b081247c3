/*
 * Binds the fragment_payment layout to a holder of twenty-six typed child views and its
 * RelativeLayout root. Inflation and binding are split: either inflate overload builds the tree
 * from the layout resource, then bind walks the ids in alphabetical order. bind stops at the first
 * id that is not found and raises an exception naming it. The holder is built only after all
 * twenty-six lookups succeed, so every public final field is non-null for its whole life.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView balanceAmountTxt;

  @NonNull
  public final TextView balanceLabelTxt;

  @NonNull
  public final RelativeLayout cashView;

  @NonNull
  public final Button chargeButton;

  /**
   * This field and customToolbar are androidx ConstraintLayout; the view under each id must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout chargeCustomLayout;

  @NonNull
  public final RelativeLayout creditView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final Button customButton;

  @NonNull
  public final ConstraintLayout customToolbar;

  /**
   * Typed as plain View, so any view class under divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Typed as TextView, so the view under hold_button may be a TextView or any subclass such as
   * Button; a view outside that hierarchy fails the cast in bind.
   */
  @NonNull
  public final TextView holdButton;

  @NonNull
  public final ImageView icAddCustomer;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivCredit;

  /**
   * This and the other LinearLayout fields need a LinearLayout or a subclass under their ids; a
   * view of another class makes bind throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout llItemsButton;

  @NonNull
  public final LinearLayout llPaymentDetails;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final TextView receiveAmountTxt;

  @NonNull
  public final LinearLayout receiveBalanceLayout;

  @NonNull
  public final TextView receiveLabelTxt;

  @NonNull
  public final TextView selectPaymentTypeTxt;

  @NonNull
  public final ImageView stcIcon;

  @NonNull
  public final RelativeLayout stcViewLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalAmountTxt;

  /**
   * Private and called only from bind; it stores the twenty-six views as given, so argument order
   * must match the call at the end of bind, since many parameters share a type and a swap would
   * still compile.
   */
  private FragmentPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView balanceAmountTxt, @NonNull TextView balanceLabelTxt,
      @NonNull RelativeLayout cashView, @NonNull Button chargeButton,
      @NonNull ConstraintLayout chargeCustomLayout, @NonNull RelativeLayout creditView,
      @NonNull TextView currency, @NonNull Button customButton,
      @NonNull ConstraintLayout customToolbar, @NonNull View divider, @NonNull TextView holdButton,
      @NonNull ImageView icAddCustomer, @NonNull ImageView ivCash, @NonNull ImageView ivCredit,
      @NonNull LinearLayout llItemsButton, @NonNull LinearLayout llPaymentDetails,
      @NonNull LinearLayout paymentMethodLayout, @NonNull TextView receiveAmountTxt,
      @NonNull LinearLayout receiveBalanceLayout, @NonNull TextView receiveLabelTxt,
      @NonNull TextView selectPaymentTypeTxt, @NonNull ImageView stcIcon,
      @NonNull RelativeLayout stcViewLayout, @NonNull TextView title,
      @NonNull TextView totalAmountTxt) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.balanceAmountTxt = balanceAmountTxt;
    this.balanceLabelTxt = balanceLabelTxt;
    this.cashView = cashView;
    this.chargeButton = chargeButton;
    this.chargeCustomLayout = chargeCustomLayout;
    this.creditView = creditView;
    this.currency = currency;
    this.customButton = customButton;
    this.customToolbar = customToolbar;
    this.divider = divider;
    this.holdButton = holdButton;
    this.icAddCustomer = icAddCustomer;
    this.ivCash = ivCash;
    this.ivCredit = ivCredit;
    this.llItemsButton = llItemsButton;
    this.llPaymentDetails = llPaymentDetails;
    this.paymentMethodLayout = paymentMethodLayout;
    this.receiveAmountTxt = receiveAmountTxt;
    this.receiveBalanceLayout = receiveBalanceLayout;
    this.receiveLabelTxt = receiveLabelTxt;
    this.selectPaymentTypeTxt = selectPaymentTypeTxt;
    this.stcIcon = stcIcon;
    this.stcViewLayout = stcViewLayout;
    this.title = title;
    this.totalAmountTxt = totalAmountTxt;
  }

  /**
   * Returns the same root the constructor received, which is either the view inflated from
   * fragment_payment or the one handed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the root then gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root that bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent; a null one makes
      // this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup below sets id before searching, so a break leaves id on the view that was not
    // found and skips the rest of the block.
    missingId: {
      id = R.id.back_icon;
      // The generic lookup casts to the declared local type; a view of an unrelated class under
      // back_icon throws a ClassCastException rather than being reported as missing.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.balance_amount_txt;
      TextView balanceAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmountTxt == null) {
        break missingId;
      }

      id = R.id.balance_label_txt;
      TextView balanceLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabelTxt == null) {
        break missingId;
      }

      id = R.id.cash_view;
      RelativeLayout cashView = ViewBindings.findChildViewById(rootView, id);
      if (cashView == null) {
        break missingId;
      }

      id = R.id.charge_button;
      Button chargeButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeButton == null) {
        break missingId;
      }

      id = R.id.charge_custom_layout;
      ConstraintLayout chargeCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeCustomLayout == null) {
        break missingId;
      }

      id = R.id.credit_view;
      RelativeLayout creditView = ViewBindings.findChildViewById(rootView, id);
      if (creditView == null) {
        break missingId;
      }

      // Example of the stop-at-first rule: if currency is absent, the seven lookups before it
      // succeed, the eighteen after it never run, and the message names currency.
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.custom_button;
      Button customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hold_button;
      TextView holdButton = ViewBindings.findChildViewById(rootView, id);
      if (holdButton == null) {
        break missingId;
      }

      id = R.id.ic_add_customer;
      ImageView icAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (icAddCustomer == null) {
        break missingId;
      }

      id = R.id.iv_cash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.iv_credit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.ll_items_button;
      LinearLayout llItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (llItemsButton == null) {
        break missingId;
      }

      id = R.id.ll_payment_details;
      LinearLayout llPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDetails == null) {
        break missingId;
      }

      id = R.id.payment_method_layout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.receive_amount_txt;
      TextView receiveAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (receiveAmountTxt == null) {
        break missingId;
      }

      id = R.id.receive_balance_layout;
      LinearLayout receiveBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveBalanceLayout == null) {
        break missingId;
      }

      id = R.id.receive_label_txt;
      TextView receiveLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (receiveLabelTxt == null) {
        break missingId;
      }

      id = R.id.select_payment_type_txt;
      TextView selectPaymentTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentTypeTxt == null) {
        break missingId;
      }

      id = R.id.stc_icon;
      ImageView stcIcon = ViewBindings.findChildViewById(rootView, id);
      if (stcIcon == null) {
        break missingId;
      }

      id = R.id.stc_view_layout;
      RelativeLayout stcViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (stcViewLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_amount_txt;
      TextView totalAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTxt == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view; the unchecked cast needs the
      // inflated root to be a RelativeLayout.
      return new FragmentPaymentBinding((RelativeLayout) rootView, backIcon, balanceAmountTxt,
          balanceLabelTxt, cashView, chargeButton, chargeCustomLayout, creditView, currency,
          customButton, customToolbar, divider, holdButton, icAddCustomer, ivCash, ivCredit,
          llItemsButton, llPaymentDetails, paymentMethodLayout, receiveAmountTxt,
          receiveBalanceLayout, receiveLabelTxt, selectPaymentTypeTxt, stcIcon, stcViewLayout, title,
          totalAmountTxt);
    }
    // getResourceName gives the full name in package:id/entry form, so for the currency example
    // above the message ends in id/currency.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout missing any required child fails here, at bind
    // time, with the id named, rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
