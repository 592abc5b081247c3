/*
 * Shows one order handed in as a serialized argument and lets the user void it or refund it.
 * onViewCreated reads the Order from the arguments, fills the labels for type, taker, pay state,
 * order state, VAT, total, payment type and card scheme, then shows or hides rows by the order's
 * status and checkout data. The void and full-refund dialogs change that same order field in
 * memory, save it through ViewModel.saveOrdersLocally and go back; a full refund also prints a
 * receipt on a background coroutine. The fragment must be built with newInstance so the order is
 * in its arguments before the view is created.
 */
package com.jalroren.go.view.orders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroren.go.R
import com.jalroren.go.data.source.model.order_list.Order
import com.jalroren.go.utils.DateUtil
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.utils.PrinterUtil
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.payment.CustomPaymentsListAdapter
import com.jalroren.go.view.payment.CustomPaymentsTransactionListModel
import com.jalroren.go.view.viewmodel.ViewModel
import java.io.Serializable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.SerializationUtils

/**
 * Screen for one order's details, and the listener for the split-payments list that is built when
 * the order has more than one checkout detail.
 */
class OrderDetailsDetailsFragment : BaseFragment(), CustomPaymentsListAdapter.OnItemClickListener {

    /**
     * Set from the arguments in onViewCreated; the void and full-refund dialog callbacks change
     * this object in place before saving it.
     */
    var order: Order? = null
    /**
     * Only assigned when the order has more than one checkout detail; otherwise it stays null.
     */
    var adapter: CustomPaymentsListAdapter? = null
    /**
     * Computed in onViewCreated from the logged-in user's designation; together with a DONE status
     * it decides whether the refund row is shown.
     */
    var isRefundAccessed = false


    companion object {
        /**
         * Puts the order under the "Order_Details" key, the same key onViewCreated reads back, so
         * the two strings must stay in step.
         */
        fun newInstance(order: Order): OrderDetailsDetailsFragment {
            val args = Bundle()
            val fragment = OrderDetailsDetailsFragment()
            args.putSerializable("Order_Details", order)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_order_details_details
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold an Order under this key; if they don't, the non-null cast throws
        // before any view is filled.
        order = this.arguments?.getSerializable("Order_Details") as Order
        // The lookup is cast to a nullable type, so a layout without this view just skips the
        // order type.
        val order_type_value = requireView().findViewById(R.id.order_type_value) as TextView?
        if (order_type_value != null) {
            val orderType_id = order?.orderTypeId
            val orderTypeName = orderType_id?.let { OrderUtil.getOrderTypeName(it) }
            order_type_value.text = orderTypeName
        }
        val Order_taken_by_value = requireView().findViewById(R.id.Order_taken_by_value) as TextView
        // The taker's name comes from the locally stored user matching subUserID; if the id or the
        // stored user is missing the label is set to null and shows empty.
        val orderTakerName = order?.subUserID?.let {
            val createdOrderUser = SharedPreferencesManager.getInstance().getCreatedOrderUser(it)
            createdOrderUser?.let { user -> user.firstName + " " + user.lastName }
        }
        Order_taken_by_value.text = orderTakerName


        val tvPayState = requireView().findViewById(R.id.order_pay_state_value) as TextView
        // A null payStatus skips the lookup and leaves the label empty; otherwise the returned
        // status name is shown in upper case.
        val pay_state_value = order?.payStatus?.let { OrderUtil.getOrderStatus(it, tvPayState, mContext) }
        tvPayState.text = pay_state_value?.toUpperCase()


        val tvOrderState = requireView().findViewById(R.id.order_state_value) as TextView
        val orderStateName = order?.orderState?.let { OrderUtil.getOrderStateName(it) }
        tvOrderState.text = orderStateName

        val tvVatLabel = requireView().findViewById(R.id.order_vat_label) as TextView
        // The VAT percentage is appended directly to the label text, with no separator added here.
        tvVatLabel.text = getString(R.string.vat) + PriceUtil.taxInPercentage


        // Formatted tax amount; it is null when the order, its checkout or the tax amount is
        // missing.
        var vatValue = order?.orderCheckout?.taxAmount?.let { PriceUtil.getAmountFormattedForPresentation(it) }


        val vat_value = requireView().findViewById(R.id.order_vat_value) as TextView
        // The tax row is hidden when the formatted VAT is null or empty, or is one of the zero
        // forms "0.00", "0.0" or "0". The text is still set below, so only the row's visibility
        // changes.
        if (TextUtils.isEmpty(vatValue) || vatValue.equals("0.00") || vatValue.equals("0.0") || vatValue.equals("0")) {
            val taxCell = requireView().findViewById(R.id.tax_cell) as RelativeLayout?
            taxCell?.visibility = View.GONE
        }
        vat_value.text = vatValue

        val tvTotal = requireView().findViewById(R.id.order_total_price_value) as TextView
        val totalAmount = order?.orderCheckout?.totalAmount?.let { PriceUtil.getAmountFormattedForPresentation(it) }
        tvTotal.text = totalAmount

        // Stays empty unless a branch below sets it. A single space counts as non-empty for
        // TextUtils.isEmpty, so " " keeps the card type row visible with blank text, while ""
        // hides it.
        var cardSchemeName = ""

        val tvPaymentType = requireView().findViewById(R.id.order_payment_value) as TextView
        // For a DONE order the payment type name is shown. Any other non-null status hides the
        // payment type, pay state and card type rows and shows "". A null status, which includes a
        // null order, sets the text to null.
        tvPaymentType.text = when {
            order?.status == OrderUtil.OrderStatus.DONE -> {
                OrderUtil.getPaymentTypeName(order!!)
            }

            order?.status != null -> {
                requireView().findViewById<LinearLayout>(R.id.payment_type_layout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.pay_state_layout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.card_type_layout).visibility = View.GONE
                ""
            }

            else -> {
                null
            }

        }

        // The payment name is read back from the label, so the checks below compare against the
        // displayed, localized text and not against the order's own fields.
        val paymentName = requireView().findViewById<TextView>(R.id.order_payment_value)?.text


        // True only when the shown name equals one of the five localized names for wallet, credit,
        // paylink, cash or multi. Any other payment, or an empty name, skips all the badge logic
        // below, leaving cardSchemeName empty.
        val isNotPinPad = paymentName == getString(R.string.payment_wallet) ||
                paymentName == getString(R.string.payment_credit) ||
                paymentName == getString(R.string.payment_paylink) ||
                paymentName == getString(R.string.payment_cash) ||
                paymentName == getString(R.string.payment_multi)

        if (isNotPinPad) {
            // With no checkout details, the badge is chosen only from the payment name, and the
            // scheme text becomes a space.
            if (order?.orderCheckout?.checkoutDetails.isNullOrEmpty()) {
                when (requireView().findViewById<TextView>(R.id.order_payment_value).text) {
                    getString(R.string.payment_cash) -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.cash_badge)
                    }

                    getString(R.string.payment_wallet) -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.st_cpay_badge)

                    }

                    getString(R.string.payment_credit) -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.card_badge)
                    }

                    getString(R.string.payment_multi) -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.multi_badge)
                    }

                    mContext.getString(R.string.payment_paylink) -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.paylink_badge)

                    }
                }
                cardSchemeName = " "
            } else {
                // card type of the first checkout detail decides the badge and scheme name
                when (order?.orderCheckout?.checkoutDetails?.get(0)?.cardType) {
                    // A card type of None gets the generic card badge and a blank scheme name,
                    // which still keeps the card type row visible.
                    OrderUtil.CardType.None -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.card_badge)
                        cardSchemeName = " "
                    }

                    // The named card schemes each set their own badge and a localized scheme name,
                    // which is shown in the card type row.
                    OrderUtil.CardType.Mada -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.mada_badge)
                        cardSchemeName = getString(R.string.mada_card_name)

                    }

                    OrderUtil.CardType.Visa -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.visa_badge)
                        cardSchemeName = getString(R.string.visa_card_name)
                    }

                    OrderUtil.CardType.MasterCard -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.master_card_badge)
                        cardSchemeName = getString(R.string.master_card_name)

                    }

                    OrderUtil.CardType.AmericanExpress -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.american_express_badge)
                        cardSchemeName = getString(R.string.american_express_card_name)

                    }

                    // Card type Other falls back to the displayed payment name. The paylink and
                    // credit branches, and a name that matches no branch, leave cardSchemeName
                    // empty, which hides the card type row further down.
                    OrderUtil.CardType.Other -> {
                        when (requireView().findViewById<TextView>(R.id.order_payment_value)?.text) {
                            mContext.getString(R.string.payment_cash) -> {
                                requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.cash_badge)
                                cardSchemeName = " "

                            }

                            mContext.getString(R.string.payment_wallet) -> {
                                requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.st_cpay_badge)
                                cardSchemeName = " "

                            }

                            getString(R.string.payment_paylink) -> {
                                requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.paylink_badge)

                            }

                            mContext.getString(R.string.payment_multi) -> {
                                requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.multi_badge)
                                cardSchemeName = " "

                            }

                            getString(R.string.payment_credit) -> {
                                requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.card_badge)
                            }
                        }
                    }

                    // StcPay reuses the wallet badge and shows the stc payment string as the
                    // scheme name.
                    OrderUtil.CardType.StcPay -> {
                        requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.st_cpay_badge)
                        cardSchemeName = getString(R.string.payment_stc)

                    }

                    else -> {
                        // Any other card type, including a null one, picks the badge from the
                        // payment name and always ends with a blank scheme name.
                        when (requireView().findViewById<TextView>(R.id.order_payment_value).text) {
                            getString(R.string.payment_cash) -> {
                                requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.cash_badge)

                            }

                            getString(R.string.payment_wallet) -> {
                                requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.st_cpay_badge)

                            }

                            getString(R.string.payment_paylink) -> {
                                requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.paylink_badge)

                            }

                            getString(R.string.payment_multi) -> {
                                requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.multi_badge)

                            }

                            getString(R.string.payment_credit) -> {
                                requireView().findViewById<ImageView>(R.id.card_badge)?.setImageResource(R.drawable.card_badge)
                            }
                        }
                        cardSchemeName = " "
                    }
                }
            }
        }


        // Hiding happens whenever no branch set a value, for example for a payment name outside
        // the five listed, or Other combined with paylink.
        if (TextUtils.isEmpty(cardSchemeName)) {
            val cardTypeLayout = requireView().findViewById<LinearLayout>(R.id.card_type_layout)
            cardTypeLayout.visibility = View.GONE
        } else {
            val tvCardType = requireView().findViewById(R.id.card_type_value) as TextView?
            if (tvCardType != null) {
                tvCardType.text = cardSchemeName
            }
        }
        // Tapping the void row bounces it and then opens the cancellation dialog.
        val order_void_layout = requireView().findViewById(R.id.order_void_layout) as RelativeLayout?
        if (order_void_layout != null) {
            order_void_layout.setOnClickListener(View.OnClickListener {
                bubbleDeleteIcon()
            })
        }

        // Voiding is offered only for ACCEPTED orders; every other status hides the row.
        if (order?.status == OrderUtil.OrderStatus.ACCEPTED) {
            (requireView().findViewById(R.id.order_void_layout) as RelativeLayout?)?.visibility = View.VISIBLE
        } else {
            (requireView().findViewById(R.id.order_void_layout) as RelativeLayout?)?.visibility = View.GONE
        }


        // The refund amount row is shown for REFUND and PARTIAL_REFUND orders. It is hidden again
        // when the formatted refund amount is null or empty, for instance when refundAmount is
        // missing.
        var isRefundStatus = order?.status == OrderUtil.OrderStatus.REFUND
        if (isRefundStatus || order?.status == OrderUtil.OrderStatus.PARTIAL_REFUND) {
            requireView().findViewById<RelativeLayout>(R.id.refund_amount_cell)?.visibility = View.VISIBLE
            val tvrefund_amount_value = requireView().findViewById(R.id.refund_amount_value) as TextView?
            if (tvrefund_amount_value != null) {
                var refund_amount_value_value = order?.orderCheckout?.refundAmount?.let { PriceUtil.getAmountFormattedForPresentation(it) }
                if (TextUtils.isEmpty(refund_amount_value_value)) {
                    val refundCell = requireView().findViewById<RelativeLayout>(R.id.refund_amount_cell)
                    refundCell?.visibility = View.GONE
                }
                tvrefund_amount_value.text = refund_amount_value_value
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.refund_amount_cell)?.visibility = View.GONE
        }


        (requireView().findViewById(R.id.order_refund_layout) as RelativeLayout?)?.setOnClickListener(View.OnClickListener {
            // Pin pad orders go straight to the full-refund dialog, which then leaves their line
            // items unchanged. Other orders open the refund screen with a copy of the order.
            order?.let {
                if (it.isPinpad) {
                    askFoFullRefund()
                } else {
                    openRefundScreen(it)
                }
            }
        })


        // The designation comes from the login response stored in preferences; a missing response
        // or user leaves it null.
        val terminalResponseModel = SharedPreferencesManager.getInstance().loginTerminalResponseModel
        val designation = terminalResponseModel?.user?.designation
        // Access needs the exact text "Manager". The check is case-sensitive, so "manager" is
        // refused, and a null or empty designation gives false.
        this.isRefundAccessed = !designation.isNullOrEmpty() && designation.contentEquals("Manager")

        // Refunds can start only from a DONE order and only for a manager.
        if (order?.status == OrderUtil.OrderStatus.DONE && isRefundAccessed) {
            (requireView().findViewById(R.id.order_refund_layout) as RelativeLayout?)?.visibility = View.VISIBLE
        } else {
            (requireView().findViewById(R.id.order_refund_layout) as RelativeLayout?)?.visibility = View.GONE
        }

        (requireView().findViewById(R.id.full_refund_cell) as RelativeLayout?)?.setOnClickListener(View.OnClickListener {
            // The full-refund cell opens the same confirmation dialog used for pin pad orders.
            askFoFullRefund()
        })
        // The full-refund cell shows only for PARTIAL_REFUND orders. Unlike the refund row, it
        // does not check isRefundAccessed.
        if (order?.status == OrderUtil.OrderStatus.PARTIAL_REFUND) {
            requireView().findViewById<RelativeLayout>(R.id.full_refund_cell)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.full_refund_cell)?.visibility = View.GONE
        }

        // A null discount leaves the discount row as the layout defines it. A positive one shows
        // the amount and a label with the percentage the order yields; zero or less hides the row.
        val discountAmount = order?.orderCheckout?.discountAmount
        if (discountAmount != null) {
            if (discountAmount > 0) {
                val layoutDiscount = requireView().findViewById<RelativeLayout>(R.id.discount_layout)
                layoutDiscount?.visibility = View.VISIBLE
                val tvDiscountValue = requireView().findViewById<TextView>(R.id.discount_value)
                tvDiscountValue?.text = PriceUtil.getAmountFormattedForPresentation(discountAmount)
                val tvDiscountLabel = requireView().findViewById<TextView>(R.id.discount_label)
                tvDiscountLabel?.text =
                    getString(R.string.discount) + " (" + PriceUtil.getDiscountInPercentageFromOrder(order!!)
                        ?.let { PriceUtil.getAmountFormattedForPresentation(it.toDouble()) } + "%)"
            } else {
                val layoutDiscount = requireView().findViewById<RelativeLayout>(R.id.discount_layout)
                layoutDiscount?.visibility = View.GONE
            }
        }

        // Runs after the VAT and discount handling, so for ACCEPTED orders the tax, subtotal and
        // discount rows stay hidden whatever was decided above.
        if (order?.status == OrderUtil.OrderStatus.ACCEPTED) {
            val taxCell = requireView().findViewById<RelativeLayout>(R.id.tax_cell)
            taxCell?.visibility = View.GONE
            val layoutSubTotal = requireView().findViewById<RelativeLayout>(R.id.subtotal_layout)
            layoutSubTotal?.visibility = View.GONE
            val layoutDiscount = requireView().findViewById<RelativeLayout>(R.id.discount_layout)
            layoutDiscount?.visibility = View.GONE

        }

        // Null comments leave the notes row untouched. An empty string hides it, and any other
        // text is shown.
        val notes = order?.comments
        if (notes != null) {
            if (!TextUtils.isEmpty(notes)) {
                (requireView().findViewById(R.id.order_notes_layout) as RelativeLayout?)?.visibility = View.VISIBLE
                (requireView().findViewById(R.id.order_notes_value) as TextView?)?.text = notes

            } else {
                (requireView().findViewById(R.id.order_notes_layout) as RelativeLayout?)?.visibility = View.GONE
            }
        }
        // The size check uses !! only after the null check above. With two or more payments, a
        // list of them replaces the single card type row.
        if (order?.orderCheckout?.checkoutDetails != null) {
            if (order?.orderCheckout?.checkoutDetails?.size!! > 1) {
                if (order != null) {

                    // This fragment is passed as the item-click listener, and the adapter runs in
                    // the order-details mode.
                    adapter = CustomPaymentsListAdapter(
                        activity as Context,
                        getCustomPaymentTypesList(order),
                        this,
                        CustomPaymentsListAdapter.ORDER_DETAILS_TYPE
                    )

                    // The adapter is set before the layout manager; the RecyclerView lays out
                    // nothing until both are in place.
                    requireView().findViewById<RecyclerView>(R.id.recycler_view_payments)?.adapter = adapter
                    requireView().findViewById<RecyclerView>(R.id.recycler_view_payments)?.layoutManager =
                        LinearLayoutManager(activity as Context?)
                    adapter?.notifyDataSetChanged()

                    requireView().findViewById<LinearLayout>(R.id.card_type_layout)?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds one list row per checkout detail from its paid amount, payment type id and card
     * scheme name. The other fields are fixed to 0.0, false, the order-details type and "". A null
     * detail entry still gives a row with null values, and a null list gives an empty list.
     */
    private fun getCustomPaymentTypesList(order: Order?): List<CustomPaymentsTransactionListModel> {
        val checkoutDetails = order?.orderCheckout?.checkoutDetails
        val customPaymentsTransactionList = ArrayList<CustomPaymentsTransactionListModel>()
        if (checkoutDetails != null) {
            for (checkoutDetail in checkoutDetails) {
                customPaymentsTransactionList.add(
                    CustomPaymentsTransactionListModel(
                        checkoutDetail?.paidAmount,
                        checkoutDetail?.paymentTypeID,
                        checkoutDetail?.cardType?.let {
                            OrderUtil.getCardScheme(
                                it
                            )
                        },
                        0.0,
                        false,
                        CustomPaymentsListAdapter.ORDER_DETAILS_TYPE,
                        ""
                    )
                )
            }
        }

        return customPaymentsTransactionList

    }

    /**
     * Hides the main activity's toolbar while this screen is attached and visible; a host other
     * than MainActivity makes the cast fail.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded && isVisible) {
            (activity as MainActivity?)?.hideToolbar()
        }
    }

    /**
     * Nothing to do here; the method exists only to satisfy the listener interface, whose removal
     * action this screen does not use.
     */
    override fun onCustomPaymentRemovedClicked(businessObject: CustomPaymentsTransactionListModel?) {

    }


    /**
     * The dialog cannot be dismissed by tapping outside it. On OK the order is marked VOID with
     * mode 2, saved locally as a one-item list, and the screen goes back. Cancel only closes the
     * dialog.
     */
    private fun askForOrderCancellation() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        alertDialog.setMessage(getString(R.string.cancel_order_alert_message))
            .setCancelable(false)
            .setPositiveButton(R.string.logout_ok_text) { dialog, which -> // set order as cancelled
                order?.status = OrderUtil.OrderStatus.VOID
                order?.mode = 2
                // saveOrdersLocally takes a list, so the single order is wrapped in one.
                val orderList: MutableList<Order?> = java.util.ArrayList()
                orderList.add(order)
                ViewModel.getInstance().saveOrdersLocally(orderList)
                activity?.onBackPressed()


            }
            .setNegativeButton(R.string.logout_cancel_text) { dialog, id ->
                dialog.dismiss()

            }
        alertDialog.show()

    }

    /**
     * On OK the order is marked fully refunded, saved and printed. Cancel only closes the dialog.
     */
    private fun askFoFullRefund() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireActivity())


        alertDialog.setMessage(getString(R.string.fully_refunded_order_alert_message))
            .setCancelable(false)
            .setPositiveButton(R.string.logout_ok_text) { dialog, which -> // mark order as fully refunded
                val orderBackup = order?.let { SerializationUtils.clone(it as Serializable) as Order }
                // orderBackup is a deep copy made before any change, through Java serialization,
                // so the catch block can put back the untouched order.
                try {
                    // For orders not taken on the pin pad, each line item's refunded quantity is
                    // set to its full quantity with status REFUND; for example, a line with
                    // quantity 3 gets refundedQty 3.
                    if (order != null && !order!!.isPinpad) {
                        for ((index, value) in order?.orderDetails?.withIndex()!!) {

                            val refundValue = order?.orderDetails?.get(index)?.quantity
                            order?.orderDetails?.get(index)?.refundedQty = refundValue
                            order?.orderDetails?.get(index)?.status = OrderUtil.ItemStatus.REFUND

                        }
                    }


                    // The refund amount is the whole grand total, dated now, with refund method id
                    // 1 and mode 1.
                    order?.mode = 1
                    order?.status = OrderUtil.OrderStatus.REFUND
                    order?.orderCheckout?.refundAmount = order?.orderCheckout?.grandTotal
                    order?.orderCheckout?.refundDate = DateUtil.getCurrentDate()
                    order?.orderCheckout?.refundMethodID = 1

                    val orderList: MutableList<Order?> = java.util.ArrayList()
                    orderList.add(order)
                    // The order is saved and the screen closed before printing starts, so a slow
                    // printer does not hold up the navigation.
                    ViewModel.getInstance().saveOrdersLocally(orderList)
                    activity?.onBackPressed()
                    // GlobalScope is not bound to this fragment, so printing continues after the
                    // screen has gone back. It prints the same list that was just saved.
                    GlobalScope.launch {
                        PrinterUtil.getInstance().printReceipt(orderList, false)

                    }
                } catch (e: Exception) {
                    // On any exception the field is pointed back at the pre-refund copy, the error
                    // is logged and a toast is shown if the fragment is still attached. The order
                    // was already changed in place, so anything saved before the failure stays
                    // saved.
                    order = orderBackup
                    Log.e("OrderDetailsDetails", "Full refund failed", e)
                    activity?.let {
                        Toast.makeText(it, R.string.error_msg_unknown, Toast.LENGTH_LONG).show()
                    }
                }

            }
            .setNegativeButton(R.string.logout_cancel_text) { dialog, id ->
                dialog.dismiss()

            }
        alertDialog.show()

    }


    /**
     * The bounce runs only while attached to an activity, but the cancellation dialog is always
     * requested; the dialog itself uses requireActivity.
     */
    private fun bubbleDeleteIcon() {
        if (activity !== null) {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
            requireView().findViewById<RelativeLayout>(R.id.order_void_layout)?.startAnimation(animation)
        }
        askForOrderCancellation()
    }

    /**
     * The refund screen gets a serialized deep copy, so its edits do not reach this fragment's
     * order. A null order or a host other than MainActivity does nothing.
     */
    private fun openRefundScreen(currentSelectedOrder: Order?) {
        if (currentSelectedOrder != null) {

            (activity as? MainActivity)?.openRefundScreen(
                SerializationUtils.clone(
                    currentSelectedOrder as Serializable
                ) as Order
            )
        }
    }

}
