/*
 * Collects the views of the fragment_order_details_details layout into one holder whose root is a
 * NestedScrollView, with a typed final field for each of its forty-one required children. Both
 * inflate methods inflate the layout without letting the inflater attach it, attach it by hand
 * when asked, and pass the result to bind. bind looks the children up one by one in a fixed order
 * and builds the holder only when all are present. Otherwise it throws NullPointerException naming
 * the first id it could not find. The holder keeps no other state, and its fields never change
 * after construction.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * Every public field is final and non-null once built, because the private constructor is called
 * only from bind after each lookup has passed its null check. Callers can use the fields directly
 * without null checks of their own.
 */
public final class FragmentOrderDetailsDetailsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than ConstraintLayout, unlike the other bindings in this
   * package. getRoot and the cast in bind both depend on the layout's top element being that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Keeps the capital O of the id R.id.Order_taken_by_label it is looked up by. Renaming the field
   * does not change which view is found; only the id in bind decides that.
   */
  @NonNull
  public final TextView OrderTakenByLabel;

  @NonNull
  public final TextView OrderTakenByValue;

  /**
   * The only ImageView in this holder; all other leaf views here are TextViews or plain Views.
   */
  @NonNull
  public final ImageView cardBadge;

  @NonNull
  public final TextView cardTypeLabel;

  /**
   * Declared as LinearLayout, so the view with id card_type_layout must be a LinearLayout or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout cardTypeLayout;

  @NonNull
  public final TextView cardTypeValue;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView discountValue;

  /**
   * div, dive and divider are typed only as View, so any view class carrying these ids passes
   * bind. Callers get only View methods, such as setVisibility, without a cast of their own.
   */
  @NonNull
  public final View div;

  @NonNull
  public final View dive;

  @NonNull
  public final View divider;

  /**
   * A RelativeLayout container found by id full_refund_cell; like every field here it must exist
   * in the layout, even when a caller only hides it.
   */
  @NonNull
  public final RelativeLayout fullRefundCell;

  @NonNull
  public final TextView fullRefundLabel;

  @NonNull
  public final TextView orderNotesLabel;

  @NonNull
  public final RelativeLayout orderNotesLayout;

  @NonNull
  public final TextView orderNotesValue;

  @NonNull
  public final TextView orderPayStateLabel;

  @NonNull
  public final TextView orderPayStateValue;

  @NonNull
  public final TextView orderPaymentLabel;

  @NonNull
  public final TextView orderPaymentValue;

  @NonNull
  public final TextView orderRefundLabel;

  @NonNull
  public final RelativeLayout orderRefundLayout;

  @NonNull
  public final TextView orderStateLabel;

  @NonNull
  public final TextView orderStateValue;

  @NonNull
  public final TextView orderTotalPriceLabel;

  @NonNull
  public final TextView orderTotalPriceValue;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final TextView orderTypeValue;

  @NonNull
  public final TextView orderVatLabel;

  @NonNull
  public final TextView orderVatValue;

  @NonNull
  public final TextView orderVoidLabel;

  @NonNull
  public final RelativeLayout orderVoidLayout;

  @NonNull
  public final LinearLayout payStateLayout;

  @NonNull
  public final LinearLayout paymentTypeLayout;

  /**
   * The single RecyclerView in this layout; the holder stores it without an adapter or layout
   * manager, so whatever uses it must set both.
   */
  @NonNull
  public final RecyclerView recyclerViewPayments;

  @NonNull
  public final RelativeLayout refundAmountCell;

  @NonNull
  public final TextView refundAmountLabel;

  @NonNull
  public final TextView refundAmountValue;

  @NonNull
  public final RelativeLayout subtotalLayout;

  /**
   * Last field and last lookup in bind. A layout missing only this view still runs all forty other
   * lookups before failing.
   */
  @NonNull
  public final RelativeLayout taxCell;

  /**
   * Takes the root plus forty-one children in the same order as the call in bind. Many
   * neighbouring parameters share the type TextView, so swapping two of them would still compile
   * but bind the wrong views. Keep this list and the call in step when adding or removing a view.
   */
  private FragmentOrderDetailsDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView OrderTakenByLabel, @NonNull TextView OrderTakenByValue,
      @NonNull ImageView cardBadge, @NonNull TextView cardTypeLabel,
      @NonNull LinearLayout cardTypeLayout, @NonNull TextView cardTypeValue,
      @NonNull TextView discountLabel, @NonNull RelativeLayout discountLayout,
      @NonNull TextView discountValue, @NonNull View div, @NonNull View dive,
      @NonNull View divider, @NonNull RelativeLayout fullRefundCell,
      @NonNull TextView fullRefundLabel, @NonNull TextView orderNotesLabel,
      @NonNull RelativeLayout orderNotesLayout, @NonNull TextView orderNotesValue,
      @NonNull TextView orderPayStateLabel, @NonNull TextView orderPayStateValue,
      @NonNull TextView orderPaymentLabel, @NonNull TextView orderPaymentValue,
      @NonNull TextView orderRefundLabel, @NonNull RelativeLayout orderRefundLayout,
      @NonNull TextView orderStateLabel, @NonNull TextView orderStateValue,
      @NonNull TextView orderTotalPriceLabel, @NonNull TextView orderTotalPriceValue,
      @NonNull TextView orderTypeLabel, @NonNull TextView orderTypeValue,
      @NonNull TextView orderVatLabel, @NonNull TextView orderVatValue,
      @NonNull TextView orderVoidLabel, @NonNull RelativeLayout orderVoidLayout,
      @NonNull LinearLayout payStateLayout, @NonNull LinearLayout paymentTypeLayout,
      @NonNull RecyclerView recyclerViewPayments, @NonNull RelativeLayout refundAmountCell,
      @NonNull TextView refundAmountLabel, @NonNull TextView refundAmountValue,
      @NonNull RelativeLayout subtotalLayout, @NonNull RelativeLayout taxCell) {
    this.rootView = rootView;
    this.OrderTakenByLabel = OrderTakenByLabel;
    this.OrderTakenByValue = OrderTakenByValue;
    this.cardBadge = cardBadge;
    this.cardTypeLabel = cardTypeLabel;
    this.cardTypeLayout = cardTypeLayout;
    this.cardTypeValue = cardTypeValue;
    this.discountLabel = discountLabel;
    this.discountLayout = discountLayout;
    this.discountValue = discountValue;
    this.div = div;
    this.dive = dive;
    this.divider = divider;
    this.fullRefundCell = fullRefundCell;
    this.fullRefundLabel = fullRefundLabel;
    this.orderNotesLabel = orderNotesLabel;
    this.orderNotesLayout = orderNotesLayout;
    this.orderNotesValue = orderNotesValue;
    this.orderPayStateLabel = orderPayStateLabel;
    this.orderPayStateValue = orderPayStateValue;
    this.orderPaymentLabel = orderPaymentLabel;
    this.orderPaymentValue = orderPaymentValue;
    this.orderRefundLabel = orderRefundLabel;
    this.orderRefundLayout = orderRefundLayout;
    this.orderStateLabel = orderStateLabel;
    this.orderStateValue = orderStateValue;
    this.orderTotalPriceLabel = orderTotalPriceLabel;
    this.orderTotalPriceValue = orderTotalPriceValue;
    this.orderTypeLabel = orderTypeLabel;
    this.orderTypeValue = orderTypeValue;
    this.orderVatLabel = orderVatLabel;
    this.orderVatValue = orderVatValue;
    this.orderVoidLabel = orderVoidLabel;
    this.orderVoidLayout = orderVoidLayout;
    this.payStateLayout = payStateLayout;
    this.paymentTypeLayout = paymentTypeLayout;
    this.recyclerViewPayments = recyclerViewPayments;
    this.refundAmountCell = refundAmountCell;
    this.refundAmountLabel = refundAmountLabel;
    this.refundAmountValue = refundAmountValue;
    this.subtotalLayout = subtotalLayout;
    this.taxCell = taxCell;
  }

  /**
   * Returns NestedScrollView, a narrower type than ViewBinding's View, so callers can scroll the
   * root without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left to the code below,
    // because letting the inflater attach would make this call return the parent and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_order_details_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Labeled block that every failed lookup leaves through break. id is assigned before each
    // break, so after the block it always holds the id that was not found. Lookups run in the
    // order written, so with several views missing, only the first in that order is reported.
    missingId: {
      // findChildViewById searches the descendants of rootView, so a view nested inside a cell or
      // layout is still found.
      id = R.id.Order_taken_by_label;
      TextView OrderTakenByLabel = ViewBindings.findChildViewById(rootView, id);
      if (OrderTakenByLabel == null) {
        break missingId;
      }

      id = R.id.Order_taken_by_value;
      TextView OrderTakenByValue = ViewBindings.findChildViewById(rootView, id);
      if (OrderTakenByValue == null) {
        break missingId;
      }

      id = R.id.card_badge;
      ImageView cardBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardBadge == null) {
        break missingId;
      }

      id = R.id.card_type_label;
      TextView cardTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeLabel == null) {
        break missingId;
      }

      id = R.id.card_type_layout;
      LinearLayout cardTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeLayout == null) {
        break missingId;
      }

      id = R.id.card_type_value;
      TextView cardTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeValue == null) {
        break missingId;
      }

      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      RelativeLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      // Assigned to a plain View, so no type check applies beyond the view existing.
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.dive;
      View dive = ViewBindings.findChildViewById(rootView, id);
      if (dive == null) {
        break missingId;
      }

      // R.id.divider is the same id constant that FragmentOrderDetailsItemBinding looks up. The
      // search is limited to this rootView's tree, so the two bindings do not pick up each other's
      // views.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.full_refund_cell;
      RelativeLayout fullRefundCell = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundCell == null) {
        break missingId;
      }

      id = R.id.full_refund_label;
      TextView fullRefundLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundLabel == null) {
        break missingId;
      }

      id = R.id.order_notes_label;
      TextView orderNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderNotesLabel == null) {
        break missingId;
      }

      id = R.id.order_notes_layout;
      RelativeLayout orderNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNotesLayout == null) {
        break missingId;
      }

      id = R.id.order_notes_value;
      TextView orderNotesValue = ViewBindings.findChildViewById(rootView, id);
      if (orderNotesValue == null) {
        break missingId;
      }

      id = R.id.order_pay_state_label;
      TextView orderPayStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderPayStateLabel == null) {
        break missingId;
      }

      id = R.id.order_pay_state_value;
      TextView orderPayStateValue = ViewBindings.findChildViewById(rootView, id);
      if (orderPayStateValue == null) {
        break missingId;
      }

      id = R.id.order_payment_label;
      TextView orderPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentLabel == null) {
        break missingId;
      }

      id = R.id.order_payment_value;
      TextView orderPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentValue == null) {
        break missingId;
      }

      id = R.id.order_refund_label;
      TextView orderRefundLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderRefundLabel == null) {
        break missingId;
      }

      id = R.id.order_refund_layout;
      RelativeLayout orderRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRefundLayout == null) {
        break missingId;
      }

      id = R.id.order_state_label;
      TextView orderStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderStateLabel == null) {
        break missingId;
      }

      id = R.id.order_state_value;
      TextView orderStateValue = ViewBindings.findChildViewById(rootView, id);
      if (orderStateValue == null) {
        break missingId;
      }

      id = R.id.order_total_price_label;
      TextView orderTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.order_total_price_value;
      TextView orderTotalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPriceValue == null) {
        break missingId;
      }

      id = R.id.order_type_label;
      TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      id = R.id.order_type_value;
      TextView orderTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeValue == null) {
        break missingId;
      }

      id = R.id.order_vat_label;
      TextView orderVatLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderVatLabel == null) {
        break missingId;
      }

      id = R.id.order_vat_value;
      TextView orderVatValue = ViewBindings.findChildViewById(rootView, id);
      if (orderVatValue == null) {
        break missingId;
      }

      id = R.id.order_void_label;
      TextView orderVoidLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderVoidLabel == null) {
        break missingId;
      }

      id = R.id.order_void_layout;
      RelativeLayout orderVoidLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderVoidLayout == null) {
        break missingId;
      }

      id = R.id.pay_state_layout;
      LinearLayout payStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (payStateLayout == null) {
        break missingId;
      }

      id = R.id.payment_type_layout;
      LinearLayout paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }

      // The id is written in camel case, unlike most ids here; the field name matches it directly.
      id = R.id.recyclerViewPayments;
      RecyclerView recyclerViewPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayments == null) {
        break missingId;
      }

      id = R.id.refund_amount_cell;
      RelativeLayout refundAmountCell = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountCell == null) {
        break missingId;
      }

      id = R.id.refund_amount_label;
      TextView refundAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLabel == null) {
        break missingId;
      }

      id = R.id.refund_amount_value;
      TextView refundAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountValue == null) {
        break missingId;
      }

      id = R.id.subtotal_layout;
      RelativeLayout subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }

      // Only after this lookup passes are all forty-one children known to be non-null.
      id = R.id.tax_cell;
      RelativeLayout taxCell = ViewBindings.findChildViewById(rootView, id);
      if (taxCell == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a NestedScrollView; any other root type
      // throws ClassCastException here. Arguments must follow the constructor's parameter order
      // exactly.
      return new FragmentOrderDetailsDetailsBinding((NestedScrollView) rootView, OrderTakenByLabel,
          OrderTakenByValue, cardBadge, cardTypeLabel, cardTypeLayout, cardTypeValue, discountLabel,
          discountLayout, discountValue, div, dive, divider, fullRefundCell, fullRefundLabel,
          orderNotesLabel, orderNotesLayout, orderNotesValue, orderPayStateLabel,
          orderPayStateValue, orderPaymentLabel, orderPaymentValue, orderRefundLabel,
          orderRefundLayout, orderStateLabel, orderStateValue, orderTotalPriceLabel,
          orderTotalPriceValue, orderTypeLabel, orderTypeValue, orderVatLabel, orderVatValue,
          orderVoidLabel, orderVoidLayout, payStateLayout, paymentTypeLayout, recyclerViewPayments,
          refundAmountCell, refundAmountLabel, refundAmountValue, subtotalLayout, taxCell);
    }
    // For example, if discount_value is absent but every view before it exists, id still holds
    // R.id.discount_value. getResourceName then gives a name ending in id/discount_value, and that
    // name is appended to the message. getResourceName itself throws if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
