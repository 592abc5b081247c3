/*
 * Binds the views of the fragment_z_report layout to typed fields through the same
 * inflate-then-bind flow. Either inflate overload inflates the layout and passes its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves each required child in a
 * fixed order. The private constructor stores them only when all are present; otherwise the first
 * absent id is reported in an exception. The root view is cast to ConstraintLayout, so the
 * layout's top element must be one.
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
 * Holder of final view references that implements ViewBinding; it keeps no other state, so each
 * inflated layout needs its own instance.
 */
public final class FragmentZReportBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind obtains it by casting its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and non-null, because bind builds an instance only after each
   * lookup has returned a view.
   */
  @NonNull
  public final TextView americanExpressValue;

  @NonNull
  public final TextView businessDateTxt;

  @NonNull
  public final TextView businessDateValue;

  /**
   * The only Button bound here; this class sets no listener on it.
   */
  @NonNull
  public final Button cartItemsButton;

  @NonNull
  public final TextView complementoryOrdersValue;

  @NonNull
  public final TextView deliveryChargesOrdersValue;

  @NonNull
  public final TextView gratuityValue;

  /**
   * Field types dictate what the layout must contain: ll_bottom must be a LinearLayout and
   * nested_scroll_view a NestedScrollView, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView loyaltyOrdersValue;

  @NonNull
  public final TextView madaCardValue;

  @NonNull
  public final TextView masterCardValue;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView netSalesValue;

  @NonNull
  public final TextView otherCardValue;

  @NonNull
  public final TextView stcpayCardValue;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView totalCashInHandValue;

  @NonNull
  public final TextView totalCashValue;

  @NonNull
  public final TextView totalCreditCardValue;

  @NonNull
  public final TextView totalDiscountValue;

  @NonNull
  public final TextView totalGiftCardOrdersValue;

  @NonNull
  public final TextView totalLoyaltyOrdersValue;

  @NonNull
  public final TextView totalOrdersValue;

  @NonNull
  public final TextView totalRefundValue;

  @NonNull
  public final TextView totalSalesValue;

  @NonNull
  public final TextView totalSoldItemsValue;

  @NonNull
  public final TextView totalVoidOrdersValue;

  @NonNull
  public final TextView totalVoidValue;

  @NonNull
  public final TextView visaCardValue;

  /**
   * Parameter order must match the call in bind. Nearly all parameters are TextView, so a
   * transposed pair would compile and bind the wrong views.
   */
  private FragmentZReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView americanExpressValue, @NonNull TextView businessDateTxt,
      @NonNull TextView businessDateValue, @NonNull Button cartItemsButton,
      @NonNull TextView complementoryOrdersValue, @NonNull TextView deliveryChargesOrdersValue,
      @NonNull TextView gratuityValue, @NonNull LinearLayout llBottom,
      @NonNull TextView loyaltyOrdersValue, @NonNull TextView madaCardValue,
      @NonNull TextView masterCardValue, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView netSalesValue, @NonNull TextView otherCardValue,
      @NonNull TextView stcpayCardValue, @NonNull TextView taxValue,
      @NonNull TextView totalCashInHandValue, @NonNull TextView totalCashValue,
      @NonNull TextView totalCreditCardValue, @NonNull TextView totalDiscountValue,
      @NonNull TextView totalGiftCardOrdersValue, @NonNull TextView totalLoyaltyOrdersValue,
      @NonNull TextView totalOrdersValue, @NonNull TextView totalRefundValue,
      @NonNull TextView totalSalesValue, @NonNull TextView totalSoldItemsValue,
      @NonNull TextView totalVoidOrdersValue, @NonNull TextView totalVoidValue,
      @NonNull TextView visaCardValue) {
    // No checks here; bind has already made sure every argument is non-null.
    this.rootView = rootView;
    this.americanExpressValue = americanExpressValue;
    this.businessDateTxt = businessDateTxt;
    this.businessDateValue = businessDateValue;
    this.cartItemsButton = cartItemsButton;
    this.complementoryOrdersValue = complementoryOrdersValue;
    this.deliveryChargesOrdersValue = deliveryChargesOrdersValue;
    this.gratuityValue = gratuityValue;
    this.llBottom = llBottom;
    this.loyaltyOrdersValue = loyaltyOrdersValue;
    this.madaCardValue = madaCardValue;
    this.masterCardValue = masterCardValue;
    this.nestedScrollView = nestedScrollView;
    this.netSalesValue = netSalesValue;
    this.otherCardValue = otherCardValue;
    this.stcpayCardValue = stcpayCardValue;
    this.taxValue = taxValue;
    this.totalCashInHandValue = totalCashInHandValue;
    this.totalCashValue = totalCashValue;
    this.totalCreditCardValue = totalCreditCardValue;
    this.totalDiscountValue = totalDiscountValue;
    this.totalGiftCardOrdersValue = totalGiftCardOrdersValue;
    this.totalLoyaltyOrdersValue = totalLoyaltyOrdersValue;
    this.totalOrdersValue = totalOrdersValue;
    this.totalRefundValue = totalRefundValue;
    this.totalSalesValue = totalSalesValue;
    this.totalSoldItemsValue = totalSoldItemsValue;
    this.totalVoidOrdersValue = totalVoidOrdersValue;
    this.totalVoidValue = totalVoidValue;
    this.visaCardValue = visaCardValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout for the lifetime of the binding.
    return rootView;
  }

  @NonNull
  public static FragmentZReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is neither attached nor given layout params based on a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself is always told not to attach, so it returns the layout root. parent is
    // passed only so the layout params suit that parent.
    View root = inflater.inflate(R.layout.fragment_z_report, parent, false);
    // Attaching is done by hand. It needs a non-null parent when attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each miss breaks out of this labeled block with id set to the failing lookup, which skips
    // the return and lands on the error path below.
    missingId: {
      // Lookups run in field order and stop at the first miss. american_express_value is checked
      // first, so if it is absent, it is the id reported even when later ids are absent too.
      id = R.id.american_express_value;
      // findChildViewById returns null when no child of rootView carries the id; the check below
      // turns that into a break.
      TextView americanExpressValue = ViewBindings.findChildViewById(rootView, id);
      if (americanExpressValue == null) {
        break missingId;
      }

      id = R.id.business_date_txt;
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
      Button cartItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsButton == null) {
        break missingId;
      }

      id = R.id.complementory_orders_value;
      TextView complementoryOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (complementoryOrdersValue == null) {
        break missingId;
      }

      id = R.id.delivery_charges_orders_value;
      TextView deliveryChargesOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargesOrdersValue == null) {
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

      id = R.id.mada_card_value;
      TextView madaCardValue = ViewBindings.findChildViewById(rootView, id);
      if (madaCardValue == null) {
        break missingId;
      }

      id = R.id.master_card_value;
      TextView masterCardValue = ViewBindings.findChildViewById(rootView, id);
      if (masterCardValue == null) {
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

      id = R.id.other_card_value;
      TextView otherCardValue = ViewBindings.findChildViewById(rootView, id);
      if (otherCardValue == null) {
        break missingId;
      }

      id = R.id.stcpay_card_value;
      TextView stcpayCardValue = ViewBindings.findChildViewById(rootView, id);
      if (stcpayCardValue == null) {
        break missingId;
      }

      id = R.id.tax_value;
      TextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.total_cash_in_hand_value;
      TextView totalCashInHandValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCashInHandValue == null) {
        break missingId;
      }

      id = R.id.total_cash_value;
      TextView totalCashValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCashValue == null) {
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

      id = R.id.total_sales_value;
      TextView totalSalesValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSalesValue == null) {
        break missingId;
      }

      id = R.id.total_sold_items_value;
      TextView totalSoldItemsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSoldItemsValue == null) {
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

      id = R.id.visa_card_value;
      TextView visaCardValue = ViewBindings.findChildViewById(rootView, id);
      if (visaCardValue == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is some other type, even
      // when every child is present. The arguments follow the constructor's parameter order.
      return new FragmentZReportBinding((ConstraintLayout) rootView, americanExpressValue,
          businessDateTxt, businessDateValue, cartItemsButton, complementoryOrdersValue,
          deliveryChargesOrdersValue, gratuityValue, llBottom, loyaltyOrdersValue, madaCardValue,
          masterCardValue, nestedScrollView, netSalesValue, otherCardValue, stcpayCardValue,
          taxValue, totalCashInHandValue, totalCashValue, totalCreditCardValue, totalDiscountValue,
          totalGiftCardOrdersValue, totalLoyaltyOrdersValue, totalOrdersValue, totalRefundValue,
          totalSalesValue, totalSoldItemsValue, totalVoidOrdersValue, totalVoidValue,
          visaCardValue);
    }
    // Reachable only through a break. getResourceName yields the qualified package:type/entry
    // name, so a missing visa_card_value, for example, is reported by its resource name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both inflate overloads and of bind receive this NullPointerException when the
    // layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
