/*
 * Binds the views of the fragment_x_report layout to typed fields so callers can fill in report
 * values without repeating id lookups. Callers get an instance through either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind on a root that was
 * already inflated. bind looks up each required child view in a fixed order. If all are found, the
 * private constructor stores them; the first one missing aborts with an exception that names its
 * resource id. The root must be a ConstraintLayout because bind casts it before construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * Implements ViewBinding so that getRoot can be returned wherever a root view is expected, such as
 * from a fragment's onCreateView. Instances hold only final view references and cannot change
 * after construction.
 */
public final class FragmentXReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind supplies it
   * by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and non-null, because bind returns an instance only
   * after each lookup has succeeded, so readers need no null checks.
   */
  @NonNull
  public final TextView businessDateTxt;

  @NonNull
  public final TextView businessDateValue;

  /**
   * The only Button among the bound views; this class attaches no click handling, so any listener
   * must be set by the caller.
   */
  @NonNull
  public final Button cartItemsButton;

  @NonNull
  public final TextView complementoryOrdersValue;

  @NonNull
  public final TextView couponOrdersValue;

  @NonNull
  public final TextView deliveryChargesOrdersValue;

  @NonNull
  public final TextView giftCardsOrdersValue;

  @NonNull
  public final TextView gratuityValue;

  /**
   * Declared as LinearLayout, so the layout's ll_bottom element must be a LinearLayout or a
   * subclass; any other type throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView loyaltyOrdersValue;

  /**
   * Held as NestedScrollView so callers can scroll the report in code; like the other fields, it
   * comes from a lookup among the root's descendants, never from the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView netSalesValue;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView totalByTransactionTypeValue;

  @NonNull
  public final TextView totalCardOrdersValue;

  @NonNull
  public final TextView totalCashOrdersValue;

  @NonNull
  public final TextView totalCashValue;

  @NonNull
  public final TextView totalCouponOrdersValue;

  @NonNull
  public final TextView totalCreditCardValue;

  @NonNull
  public final TextView totalDiscountValue;

  @NonNull
  public final TextView totalGiftCardOrdersValue;

  @NonNull
  public final TextView totalLoyaltyOrdersValue;

  @NonNull
  public final TextView totalMultiPayOrdersValue;

  @NonNull
  public final TextView totalOrdersValue;

  @NonNull
  public final TextView totalRefundValue;

  @NonNull
  public final TextView totalRefundedOrdersReportValue;

  @NonNull
  public final TextView totalSalesValue;

  @NonNull
  public final TextView totalTenderedValue;

  @NonNull
  public final TextView totalVoidOrdersValue;

  @NonNull
  public final TextView totalVoidValue;

  @NonNull
  public final TextView totalWalletOrdersValue;

  @NonNull
  public final TextView walletValue;

  /**
   * Private so that instances only come from bind, which guarantees each argument was found.
   * Parameter order must match the argument list in bind exactly: most parameters share the
   * TextView type, so swapping two would still compile and bind the wrong views.
   */
  private FragmentXReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView businessDateTxt, @NonNull TextView businessDateValue,
      @NonNull Button cartItemsButton, @NonNull TextView complementoryOrdersValue,
      @NonNull TextView couponOrdersValue, @NonNull TextView deliveryChargesOrdersValue,
      @NonNull TextView giftCardsOrdersValue, @NonNull TextView gratuityValue,
      @NonNull LinearLayout llBottom, @NonNull TextView loyaltyOrdersValue,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView netSalesValue,
      @NonNull TextView taxValue, @NonNull TextView totalByTransactionTypeValue,
      @NonNull TextView totalCardOrdersValue, @NonNull TextView totalCashOrdersValue,
      @NonNull TextView totalCashValue, @NonNull TextView totalCouponOrdersValue,
      @NonNull TextView totalCreditCardValue, @NonNull TextView totalDiscountValue,
      @NonNull TextView totalGiftCardOrdersValue, @NonNull TextView totalLoyaltyOrdersValue,
      @NonNull TextView totalMultiPayOrdersValue, @NonNull TextView totalOrdersValue,
      @NonNull TextView totalRefundValue, @NonNull TextView totalRefundedOrdersReportValue,
      @NonNull TextView totalSalesValue, @NonNull TextView totalTenderedValue,
      @NonNull TextView totalVoidOrdersValue, @NonNull TextView totalVoidValue,
      @NonNull TextView totalWalletOrdersValue, @NonNull TextView walletValue) {
    // Plain assignments with no validation; bind enforces the non-null contract before this
    // constructor runs.
    this.rootView = rootView;
    this.businessDateTxt = businessDateTxt;
    this.businessDateValue = businessDateValue;
    this.cartItemsButton = cartItemsButton;
    this.complementoryOrdersValue = complementoryOrdersValue;
    this.couponOrdersValue = couponOrdersValue;
    this.deliveryChargesOrdersValue = deliveryChargesOrdersValue;
    this.giftCardsOrdersValue = giftCardsOrdersValue;
    this.gratuityValue = gratuityValue;
    this.llBottom = llBottom;
    this.loyaltyOrdersValue = loyaltyOrdersValue;
    this.nestedScrollView = nestedScrollView;
    this.netSalesValue = netSalesValue;
    this.taxValue = taxValue;
    this.totalByTransactionTypeValue = totalByTransactionTypeValue;
    this.totalCardOrdersValue = totalCardOrdersValue;
    this.totalCashOrdersValue = totalCashOrdersValue;
    this.totalCashValue = totalCashValue;
    this.totalCouponOrdersValue = totalCouponOrdersValue;
    this.totalCreditCardValue = totalCreditCardValue;
    this.totalDiscountValue = totalDiscountValue;
    this.totalGiftCardOrdersValue = totalGiftCardOrdersValue;
    this.totalLoyaltyOrdersValue = totalLoyaltyOrdersValue;
    this.totalMultiPayOrdersValue = totalMultiPayOrdersValue;
    this.totalOrdersValue = totalOrdersValue;
    this.totalRefundValue = totalRefundValue;
    this.totalRefundedOrdersReportValue = totalRefundedOrdersReportValue;
    this.totalSalesValue = totalSalesValue;
    this.totalTenderedValue = totalTenderedValue;
    this.totalVoidOrdersValue = totalVoidOrdersValue;
    this.totalVoidValue = totalVoidValue;
    this.totalWalletOrdersValue = totalWalletOrdersValue;
    this.walletValue = walletValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; this is the view to attach to a container
    // or return from a fragment.
    return rootView;
  }

  @NonNull
  public static FragmentXReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no layout params derived from a parent and is not
    // attached anywhere, so the caller must add it or return it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing parent still lets the inflater create layout params that suit that
    // parent type.
    View root = inflater.inflate(R.layout.fragment_x_report, parent, false);
    // Attaching happens by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks any required id fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentXReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below while id still
    // holds the failing id; reaching the return inside the block means every lookup succeeded.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is ever
      // reported. For example, if both tax_value and wallet_value were absent, the message would
      // name tax_value only.
      id = R.id.business_date_txt;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches; each null check below catches that case.
      TextView businessDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (businessDateTxt == null) {
        break missingId;
      }

      id = R.id.business_date_value;
      TextView businessDateValue = ViewBindings.findChildViewById(rootView, id);
      if (businessDateValue == null) {
        break missingId;
      }

      id = R.id.cart_items_button;
      // The declared type of each local must match the real view class; a mismatch throws
      // ClassCastException at the assignment instead of the missing-view exception.
      Button cartItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsButton == null) {
        break missingId;
      }

      id = R.id.complementory_orders_value;
      TextView complementoryOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (complementoryOrdersValue == null) {
        break missingId;
      }

      id = R.id.coupon_orders_value;
      TextView couponOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (couponOrdersValue == null) {
        break missingId;
      }

      id = R.id.delivery_charges_orders_value;
      TextView deliveryChargesOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargesOrdersValue == null) {
        break missingId;
      }

      id = R.id.gift_cards_orders_value;
      TextView giftCardsOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsOrdersValue == null) {
        break missingId;
      }

      id = R.id.gratuity_value;
      TextView gratuityValue = ViewBindings.findChildViewById(rootView, id);
      if (gratuityValue == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loyalty_orders_value;
      TextView loyaltyOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyOrdersValue == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.net_sales_value;
      TextView netSalesValue = ViewBindings.findChildViewById(rootView, id);
      if (netSalesValue == null) {
        break missingId;
      }

      id = R.id.tax_value;
      TextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.total_by_transaction_type_value;
      TextView totalByTransactionTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (totalByTransactionTypeValue == null) {
        break missingId;
      }

      id = R.id.total_card_orders_value;
      TextView totalCardOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCardOrdersValue == null) {
        break missingId;
      }

      id = R.id.total_cash_orders_value;
      TextView totalCashOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCashOrdersValue == null) {
        break missingId;
      }

      id = R.id.total_cash_value;
      TextView totalCashValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCashValue == null) {
        break missingId;
      }

      id = R.id.total_coupon_orders_value;
      TextView totalCouponOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCouponOrdersValue == null) {
        break missingId;
      }

      id = R.id.total_credit_card_value;
      TextView totalCreditCardValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCreditCardValue == null) {
        break missingId;
      }

      id = R.id.total_discount_value;
      TextView totalDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscountValue == null) {
        break missingId;
      }

      id = R.id.total_gift_card_orders_value;
      TextView totalGiftCardOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (totalGiftCardOrdersValue == null) {
        break missingId;
      }

      id = R.id.total_loyalty_orders_value;
      TextView totalLoyaltyOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (totalLoyaltyOrdersValue == null) {
        break missingId;
      }

      id = R.id.total_multi_pay_orders_value;
      TextView totalMultiPayOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (totalMultiPayOrdersValue == null) {
        break missingId;
      }

      id = R.id.total_orders_value;
      TextView totalOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (totalOrdersValue == null) {
        break missingId;
      }

      id = R.id.total_refund_value;
      TextView totalRefundValue = ViewBindings.findChildViewById(rootView, id);
      if (totalRefundValue == null) {
        break missingId;
      }

      id = R.id.total_refunded_orders_report_value;
      TextView totalRefundedOrdersReportValue = ViewBindings.findChildViewById(rootView, id);
      if (totalRefundedOrdersReportValue == null) {
        break missingId;
      }

      id = R.id.total_sales_value;
      TextView totalSalesValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSalesValue == null) {
        break missingId;
      }

      id = R.id.total_tendered_value;
      TextView totalTenderedValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTenderedValue == null) {
        break missingId;
      }

      id = R.id.total_void_orders_value;
      TextView totalVoidOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (totalVoidOrdersValue == null) {
        break missingId;
      }

      id = R.id.total_void_value;
      TextView totalVoidValue = ViewBindings.findChildViewById(rootView, id);
      if (totalVoidValue == null) {
        break missingId;
      }

      id = R.id.total_wallet_orders_value;
      TextView totalWalletOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (totalWalletOrdersValue == null) {
        break missingId;
      }

      id = R.id.wallet_value;
      TextView walletValue = ViewBindings.findChildViewById(rootView, id);
      if (walletValue == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here even when every child was found. The argument order mirrors the
      // constructor parameters.
      return new FragmentXReportBinding((ConstraintLayout) rootView, businessDateTxt,
          businessDateValue, cartItemsButton, complementoryOrdersValue, couponOrdersValue,
          deliveryChargesOrdersValue, giftCardsOrdersValue, gratuityValue, llBottom,
          loyaltyOrdersValue, nestedScrollView, netSalesValue, taxValue, totalByTransactionTypeValue,
          totalCardOrdersValue, totalCashOrdersValue, totalCashValue, totalCouponOrdersValue,
          totalCreditCardValue, totalDiscountValue, totalGiftCardOrdersValue,
          totalLoyaltyOrdersValue, totalMultiPayOrdersValue, totalOrdersValue, totalRefundValue,
          totalRefundedOrdersReportValue, totalSalesValue, totalTenderedValue,
          totalVoidOrdersValue, totalVoidValue, totalWalletOrdersValue, walletValue);
    }
    // Reached only by a break from the block above. getResourceName turns the numeric id into its
    // qualified package:type/entry name for the message. The local variable reuses the label's
    // name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal a required view that resolved to null; callers of
    // either inflate overload or of bind all receive this same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
