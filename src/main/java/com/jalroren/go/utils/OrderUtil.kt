/*
 * Defines the order, payment and card codes used by this point-of-sale app, and the helpers that
 * turn the current checkout session into a stored Order. The nested annotation classes group
 * integer and string constants that the companion methods compare against and write into orders.
 * punchOrders drives the main path. orderRequestOrder reads the selected items, the hold order,
 * the payments and the customer from the ViewModel singleton, and terminal and user data from
 * SharedPreferencesManager. It builds one Order with details, modifiers and a checkout, and
 * setPaymentState derives its pay status. The list is then saved locally and, unless held,
 * printed. The remaining helpers map codes to display text, reformat client-created date strings,
 * and build receipt links or QR payloads.
 */
package com.jalroren.go.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.annotation.StringDef
import androidx.core.content.ContextCompat
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.login_terminal.OrderTypes
import com.jalroren.go.data.source.model.order_list.CheckoutDetail
import com.jalroren.go.data.source.model.order_list.Order
import com.jalroren.go.data.source.model.order_list.OrderCheckout
import com.jalroren.go.data.source.model.order_list.OrderDetail
import com.jalroren.go.data.source.model.order_list.OrderModifier
import com.jalroren.go.data.source.model.product.GroupModifiers
import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.data.source.model.product.Modifier
import com.jalroren.go.view.payment.CustomPaymentsTransactionListModel
import com.jalroren.go.view.viewmodel.ViewModel
import java.util.Date
import org.hashids.Hashids

/**
 * OrderUtil has no instance state. Everything callable lives in the companion object, and the
 * nested annotation classes only narrow which Int or String values lint accepts for annotated
 * parameters.
 */
class OrderUtil {

    /**
     * Lint-only set of transaction result codes. The values are 0, 1 and 3, with no constant for
     * 2, so a parameter annotated with this type is flagged by lint if it receives 2.
     */
    @IntDef(
        SURETransactionStatus.APPROVED,
        SURETransactionStatus.CANCELED,
        SURETransactionStatus.DECLINED
    )
    /**
     * With SOURCE retention the annotation is dropped at compile time. It gives lint checks only
     * and never validates values at runtime, and the same holds for every annotation class below.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SURETransactionStatus {
        companion object {
            const val APPROVED = 0
            const val DECLINED = 1
            const val CANCELED = 3
        }
    }

    /**
     * String statuses for comparison against response text. As with any String equality in Kotlin,
     * the match is case-sensitive, so "approved" does not equal APPROVED.
     */
    @StringDef(
        MadaTransactionStatus.ABORTED,
        MadaTransactionStatus.APPROVED,
        MadaTransactionStatus.DECLINED
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class MadaTransactionStatus {
        companion object {
            const val ABORTED = "Aborted"
            const val APPROVED = "Approved"
            const val DECLINED = "Declined"
        }
    }

    /**
     * Card scheme strings. getCardType maps them to CardType integers and getCardScheme maps back,
     * with Other as the fallback string in both directions.
     */
    @StringDef(
        MadaResponseCardType.Mada,
        MadaResponseCardType.Visa,
        MadaResponseCardType.MasterCard,
        MadaResponseCardType.AmericanExpress,
        MadaResponseCardType.Other
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class MadaResponseCardType {
        companion object {
            const val Mada = "P1"
            const val Visa = "VC"
            const val MasterCard = "MC"
            const val AmericanExpress = "AX"
            const val Other = "other"
        }
    }

    /**
     * Values stored in CheckoutDetail.cardType. getCheckoutDetails assigns None to cash payments,
     * StcPay to Wallet payments and Other to PayLink payments, and derives the rest from the card
     * scheme string.
     */
    @IntDef(
        CardType.None,
        CardType.Mada,
        CardType.Visa,
        CardType.MasterCard,
        CardType.AmericanExpress,
        CardType.Other,
        CardType.StcPay
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class CardType {
        companion object {
            const val None = 0
            const val Mada = 1
            const val Visa = 2
            const val MasterCard = 3
            const val AmericanExpress = 4
            const val Other = 5
            const val StcPay = 6
        }
    }

    /**
     * The codes are neither contiguous nor in declaration order (1, 2, 13, 9, 10, 3).
     * getPaymentTypeName has no branch for Void, so that code yields an empty name.
     */
    @IntDef(
        PaymentMethodType.Cash,
        PaymentMethodType.Card,
        PaymentMethodType.PayLink,
        PaymentMethodType.MULTI,
        PaymentMethodType.Wallet,
        PaymentMethodType.Void
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class PaymentMethodType {
        companion object {
            const val Cash = 1
            const val Card = 2
            const val PayLink = 13
            const val MULTI = 9
            const val Wallet = 10
            const val Void = 3
        }
    }

    /**
     * orderRequestOrder writes ACCEPTED for held orders and DONE otherwise. setPaymentState treats
     * only DONE as paid, and getOrderStatus styles VOID, REFUND and PARTIAL_REFUND alike in red.
     */
    @IntDef(
        OrderStatus.VOID,
        OrderStatus.BAD_ORDER,
        OrderStatus.REFUND,
        OrderStatus.PARTIAL_REFUND,
        OrderStatus.PENDING,
        OrderStatus.REJECTED,
        OrderStatus.ACCEPTED,
        OrderStatus.DONE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class OrderStatus {
        companion object {
            const val VOID = 304
            const val BAD_ORDER = 308
            const val REFUND = 306
            const val PARTIAL_REFUND = 310
            const val DONE = 303
            const val PENDING = 300
            const val REJECTED = 302
            const val ACCEPTED = 301
        }
    }

    /**
     * Shared by OrderDetail and OrderModifier. Details of a hold order already marked DELETE are
     * carried into the new order by checkIfThereItemsDeletedFromHoldOrder, and createOrderModifier
     * picks DELETE, UPDATE or NEW from modifier flags.
     */
    @IntDef(
        ItemStatus.DELETE,
        ItemStatus.NEW,
        ItemStatus.UPDATE,
        ItemStatus.REFUND,
        ItemStatus.PARTIAL_REFUND,
        ItemStatus.CANCELED
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ItemStatus {
        companion object {
            const val DELETE = 101
            const val NEW = 102
            const val UPDATE = 104
            const val REFUND = 107
            const val PARTIAL_REFUND = 110
            const val CANCELED=103
        }
    }


    /**
     * Per-item preparation state. orderRequestOrder creates every detail as INKITCHEN, and each
     * modifier copies its parent detail's value.
     */
    @IntDef(
        ItemState.WAITING,
        ItemState.INKITCHEN,
        ItemState.READY,
        ItemState.SERVED
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ItemState {
        companion object {
            const val WAITING = 1
            const val INKITCHEN = 2
            const val READY = 3
            const val SERVED = 4

        }
    }
    /**
     * Set only by setPaymentState in this code: PAID for DONE orders and PENDING for every other
     * status. CASHONDELIVERY is never assigned here.
     */
    @IntDef(
        OrderPayStatus.PENDING,
        OrderPayStatus.PAID,
        OrderPayStatus.CASHONDELIVERY
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class OrderPayStatus {
        companion object {
            const val PENDING = 0
            const val PAID = 1
            const val CASHONDELIVERY = 2
        }
    }

    /**
     * Order-level state. Its values repeat ItemState's for 1 to 4 and add ONTHEWAY and DELIVERED.
     * orderStateMap holds an uppercase name for each value.
     */
    @IntDef(
        OrderState.WAITING,
        OrderState.INKITCHEN,
        OrderState.READY,
        OrderState.SERVED,
        OrderState.ONTHEWAY,
        OrderState.DELIVERED
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class OrderState {
        companion object {
            const val WAITING = 1
            const val INKITCHEN = 2
            const val READY = 3
            const val SERVED = 4
            const val ONTHEWAY = 5
            const val DELIVERED = 6

        }
    }

    /**
     * generateReceiptURL builds a link only when the mode equals DigitalReceiptURL. Every other
     * value, including null, takes the QR payload branch.
     */
    @IntDef(
        ReceiptMode.DigitalReceiptURL,
        ReceiptMode.ZatcaBase64
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ReceiptMode {
        companion object
        {
            const val DigitalReceiptURL=1
            const val ZatcaBase64 =2
        }
    }


    /**
     * orderRequestOrder sets New when there is no hold order or its orderID is 0, and Update
     * otherwise. It never picks Delete.
     */
    @IntDef(
        OrderMode.New,
        OrderMode.Update,
        OrderMode.Delete
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class OrderMode {
        companion object
        {
            const val New=0
            const val Update =1
            const val Delete=2
        }
    }

    /**
     * Many helpers here read process-wide state from ViewModel.getInstance() and
     * SharedPreferencesManager.getInstance() instead of taking parameters. Their results therefore
     * depend on the checkout session and login data current at call time.
     */
    companion object {
        /**
         * Looks the value up in orderStateMap. Any number outside OrderState, for example 7,
         * returns null.
         */
        fun getOrderStateName(status: Int): String? {
            return orderStateMap[status]
        }

        /**
         * Sums priceWithVat times quantity over the details. The Int quantity is widened to Long
         * before it multiplies the Double. Example: details of 11.5 x 2 and 5.75 x 1 give 28.75.
         * Every detail must have non-null priceWithVat and quantity because of the !! operators.
         */
        fun getOrderAmountWithVat(order: Order): Double? {
            val orderDetails: MutableList<OrderDetail> =
                ArrayList<OrderDetail>()
            // The details are iterated from a separate list, so the loop does not walk the order's
            // own collection.
            orderDetails.addAll(order.orderDetails)
            var itemTotalPrice = 0.0
            for (detail in orderDetails) {
                itemTotalPrice += detail.priceWithVat!!.times(detail.quantity!!.toLong())
            }
            // The checkout's paidAmount is used only when the detail sum is exactly 0.0 (no
            // details, or all prices zero) and a checkout exists. Otherwise the detail sum is
            // returned as is.
            if (itemTotalPrice == 0.0 && order.orderCheckout != null) {
                itemTotalPrice += order.orderCheckout!!.paidAmount!!
            }
            return itemTotalPrice
        }

        /**
         * Same pattern as getOrderAmountWithVat but sums the pre-VAT price. Its fallback for a
         * zero sum is the checkout's totalAmount instead of paidAmount. Example: details of 10.0 x
         * 2 and 5.0 x 1 give 25.0.
         */
        fun getOrderAmountWithoutVAt(order: Order): Double? {
            val orderDetails: MutableList<OrderDetail> =
                ArrayList<OrderDetail>()
            orderDetails.addAll(order.orderDetails)
            var itemTotalPrice = 0.0
            for (detail in orderDetails) {
                itemTotalPrice += detail.price!!.times(detail.quantity!!.toLong())
            }
            if (itemTotalPrice == 0.0 && order.orderCheckout != null) {
                itemTotalPrice += order.orderCheckout!!.totalAmount!!
            }
            return itemTotalPrice
        }

        /**
         * Styles the TextView as a badge (text colour, 10 px padding on each side, rounded
         * background) and returns its label. ACCEPTED and raw 0 share the grey hold branch, and
         * DONE and raw 1 share the green paid branch; both read strings from mContext. VOID,
         * REFUND and PARTIAL_REFUND use the red style and read labels through the activity held by
         * the push-callbacks instance, so they return null when no activity is set. Any other
         * status leaves the view untouched and returns the number as text, for example "300".
         */
        fun getOrderStatus(status: Int, textView: TextView, mContext: Context): String? {
            when (status) {
                OrderStatus.ACCEPTED, 0 -> {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.order_type_grey))
                    textView.setPadding(10, 10, 10, 10)
                    textView.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.rounded_light_grey_bg
                    )
                    return mContext.resources.getString(R.string.orders_hold_type)
                }
                OrderStatus.DONE, 1 -> {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.order_type_green))
                    textView.setPadding(10, 10, 10, 10)
                    textView.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.rounded_light_green_bg
                    )
                    return mContext.resources.getString(R.string.orders_paid_type)
                }
                OrderStatus.VOID -> {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.order_type_red))
                    textView.setPadding(10, 10, 10, 10)
                    textView.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.rounded_light_red_bg
                    )
                    return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.order_void_type)
                }
                OrderStatus.REFUND -> {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.order_type_red))
                    textView.setPadding(10, 10, 10, 10)
                    textView.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.rounded_light_red_bg
                    )
                    return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.order_refund_type)
                }
                OrderStatus.PARTIAL_REFUND -> {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.order_type_red))
                    textView.setPadding(10, 10, 10, 10)
                    textView.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.rounded_light_red_bg
                    )
                    return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.order_partial_refund_type)
                }
                else -> return "" + status
            }
        }

        /**
         * Linear search of the order types cached in the login response, returning the name of the
         * first type whose orderTypeID equals id. Returns an empty string, not null, when the list
         * is null or empty or has no match.
         */
        fun getOrderTypeName(id: Int): String? {
            val orderTypes: List<OrderTypes>? =
                SharedPreferencesManager.getInstance().loginTerminalResponseModel.orderTypes
            if (orderTypes != null && !orderTypes.isEmpty()) {
                for (obj in orderTypes) {
                    if (obj.orderTypeID == id) {
                        return obj.name
                    }
                }
            }
            return ""
        }

        /**
         * Returns the first order type whose name equals the argument exactly (case-sensitive), or
         * null when none matches.
         */
        fun getSelectedOrderType(name: String): OrderTypes? {
            for (obj in SharedPreferencesManager.getInstance().loginTerminalResponseModel.orderTypes) {
                if (obj.name?.equals(name)!!) {
                    return obj
                }
            }
            return null
        }

        /**
         * Maps a payment code to its localized label through the current activity. Cash, Card,
         * MULTI, Wallet and PayLink have labels. Void and unknown codes keep the initial empty
         * string, and a mapped code yields null when no activity is set.
         */
        fun getPaymentTypeName(type: Int): String? {
            var paymentType: String? = ""
            when (type) {
                PaymentMethodType.Cash -> paymentType = MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.payment_cash)
                PaymentMethodType.Card -> paymentType = MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.payment_credit)
                PaymentMethodType.MULTI -> paymentType = MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.payment_multi)
                PaymentMethodType.Wallet -> paymentType = MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.payment_wallet)
                PaymentMethodType.PayLink -> paymentType = MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.payment_paylink)
            }
            return paymentType
        }


        /**
         * Empty when the order has no checkout or no paymentTypeID. If the delegated lookup
         * returns null, the elvis operator also gives an empty string, so this overload never
         * returns null.
         */
        fun getPaymentTypeName(order: Order): String {
            return order.orderCheckout?.paymentTypeID?.let { getPaymentTypeName(it) } ?: ""
        }

        /**
         * Entry point for finishing a checkout. orderRequestOrder builds the one-order list,
         * setPaymentState sets payStatus, the list is saved locally through the ViewModel, and
         * printReceipt prints it unless isHold is true. Saving comes before printing, so the order
         * is stored even if printing later throws.
         */
        fun punchOrders(isHold: Boolean) {
            val orderList: MutableList<Order> =
                setPaymentState(orderRequestOrder(isHold))
                ViewModel.getInstance().saveOrdersLocally(orderList)
                printReceipt(isHold, orderList)
        }

        /**
         * Mutates each Order in place and returns the same objects in a new list. DONE becomes
         * PAID and every other status becomes PENDING. orderRequestOrder always sets status, which
         * the !! on status relies on.
         */
        private fun setPaymentState(orderList: List<Order>): MutableList<Order> {
            val orderListWithChangedPaymentStatus: MutableList<Order> =
                ArrayList<Order>()
            for (order in orderList) {
                if (order.status?.equals(OrderStatus.DONE)!!) {
                    order.payStatus = OrderPayStatus.PAID
                } else {
                    order.payStatus = OrderPayStatus.PENDING
                }
                orderListWithChangedPaymentStatus.add(order)
            }
            return orderListWithChangedPaymentStatus
        }


        /**
         * Builds one Order from the current checkout session and returns it in a one-element list.
         * Identity fields come from the hold order being checked out, or are freshly generated
         * when there is none. Then come the header fields, one OrderDetail per selected item,
         * carried-over DELETE details, an OrderCheckout with totals and a payment breakdown, and
         * the customer id.
         */
        private fun orderRequestOrder(isHold: Boolean): MutableList<Order> {
            val orderList = ArrayList<Order>()
            val order = Order()
            val selectedOrders: MutableList<ItemsDetails> =
                ArrayList<ItemsDetails>()
            // The selected items are copied from the ViewModel's deduplicated list before the loop
            // below iterates them.
            selectedOrders.addAll(ViewModel.getInstance().selectedItemsWithoutDuplicate)
            val orderDetailList = ArrayList<OrderDetail>()
            val holdToCheckoutOrder = ViewModel.getInstance().getHoldToCheckoutOrder()
            // Reusing the hold order's offlineUniqueID, orderNo, hashKey, clientCreatedDate and
            // deviceTransactionNo makes the checkout carry the same identity as the held order. A
            // hold order whose orderID is 0 is still sent as New, and any other id is sent as
            // Update under that id.
            if (holdToCheckoutOrder != null) {
                if (holdToCheckoutOrder.orderID == 0) {
                    order.orderID = 0
                    order.mode = OrderMode.New
                } else {
                    order.orderID = holdToCheckoutOrder.orderID
                    order.mode = OrderMode.Update
                }
                order.offlineUniqueID = holdToCheckoutOrder.offlineUniqueID
                order.orderNo = holdToCheckoutOrder.orderNo
                // transactionNo always mirrors orderNo, in both branches.
                order.transactionNo = order.orderNo
                order.clientCreatedDate = holdToCheckoutOrder.clientCreatedDate
                order.hashKey = holdToCheckoutOrder.hashKey
                order.deviceTransactionNo =
                    holdToCheckoutOrder.deviceTransactionNo
            } else {
                // offlineUniqueID is the terminal id, a dash and the epoch seconds from integer
                // division of the milliseconds. Example: terminal 12 at 1234567890123 ms gives
                // "12-1234567890". getNewOrderNumber advances the stored counter, so each new,
                // unheld order uses up one number.
                order.orderID = 0
                order.mode = OrderMode.New
                order.offlineUniqueID = SharedPreferencesManager.getInstance()
                    .getLoggedTerminalAuthenticatedModel().terminal.terminalId
                    .toString() + "-" + System.currentTimeMillis() / 1000
                order.orderNo = getNewOrderNumber()
                order.transactionNo = order.orderNo
                order.clientCreatedDate = DateUtil.getCurrentDate()
                // getOrderHashKey reads orderNo, so orderNo must be assigned before this line;
                // with a null orderNo it returns null.
                order.hashKey = getOrderHashKey(order)
                order.deviceTransactionNo = getNewLastDeviceTransactionNumber()
            }
            // These header fields are set in both branches, so a checked-out hold order takes the
            // current business day, order type, user and status, not the values it was held with.
            order.businessDate = ViewModel.getInstance().getBusinessDay()
            order.orderTypeId =
                ViewModel.getInstance().orderTypeSelected?.orderTypeID
            order.orderState = OrderState.INKITCHEN
            order.processedOffline = false
            // The same logged-in subUserId fills orderTakenBy, subUserID and checkoutBy, and it is
            // also stamped on each detail below.
            order.orderTakenBy =
                SharedPreferencesManager.getInstance().loginTerminalResponseModel.user.subUserId
            order.subUserID =
                SharedPreferencesManager.getInstance().loginTerminalResponseModel.user.subUserId
            order.checkoutBy =
                SharedPreferencesManager.getInstance().loginTerminalResponseModel.user.subUserId
            // A held order is sent as ACCEPTED and a completed one as DONE. setPaymentState later
            // turns this status into the pay status.
            if (isHold) {
                order.status = OrderStatus.ACCEPTED
            } else {
                order.status = OrderStatus.DONE
            }
            // The terminal's authenticatedCode is copied from the logged-terminal model onto every
            // order built here.
            order.authenticatedCode = SharedPreferencesManager.getInstance()
                .getLoggedTerminalAuthenticatedModel().terminal.authenticatedCode
            for (itemsDetails in selectedOrders) {
                val orderDetail = OrderDetail()
                // A non-zero orderDetailedId marks an item that already belongs to the held order;
                // it is sent as UPDATE with that id. A null or 0 id makes the detail NEW with
                // orderDetailId 0.
                if (itemsDetails.orderDetailedId != null) {
                    if (itemsDetails.orderDetailedId != null && itemsDetails.orderDetailedId != 0) {
                        orderDetail.status = ItemStatus.UPDATE
                        orderDetail.orderDetailId = itemsDetails.orderDetailedId
                    } else {
                        orderDetail.status = ItemStatus.NEW
                        orderDetail.orderDetailId = 0
                    }
                } else {
                    orderDetail.status = ItemStatus.NEW
                    orderDetail.orderDetailId = 0
                }
                orderDetail.itemId = itemsDetails.id
                // Only an empty title falls back to searchName. A null title makes the condition
                // false, so name becomes null.
                val itemTitle = itemsDetails.title
                if (itemTitle?.isEmpty() == true) {
                    orderDetail.name = itemsDetails.searchName
                } else {
                    orderDetail.name = itemTitle
                }
                orderDetail.searchName = itemsDetails.searchName
                // searchName is used as the alternate name. When it is empty the detail's name is
                // reused, and a null searchName is passed through as null.
                val alternateItemTitle = itemsDetails.searchName
                if (alternateItemTitle?.isEmpty() == true) {
                    orderDetail.setmAlternateName(orderDetail.name)
                } else {
                    orderDetail.setmAlternateName(alternateItemTitle)
                }
                // Items with priceType 3 are priced from priceAfterUnit and all others from
                // displayedPrice. When tax is included in shown prices, price stores the pre-tax
                // subtotal from PriceUtil.getSubTotalPriceBasedOnTaxType. Otherwise the shown
                // value is stored as is.
                if (itemsDetails.priceType != null && itemsDetails.priceType == 3) {
                    if (PriceUtil.isTaxIncluded) {
                        orderDetail.price =
                            PriceUtil.getSubTotalPriceBasedOnTaxType(itemsDetails.priceAfterUnit)
                                .toDouble()
                    } else {
                        orderDetail.price = itemsDetails.priceAfterUnit
                    }
                } else {
                    if (PriceUtil.isTaxIncluded) {
                        orderDetail.price =
                            PriceUtil.getSubTotalPriceBasedOnTaxType(itemsDetails.displayedPrice)
                                .toDouble()
                    } else {
                        orderDetail.price = itemsDetails.displayedPrice
                    }
                }
                // unitAmount is kept only for priceType 3 items whose unitAmount is non-null and
                // fails isFloatingPointValueOrNull. A null unitAmount, a value that passes that
                // check, any other price type or any exception gives 0.0.
                var unitAmount = 0.0
                unitAmount = try {
                    if (itemsDetails.priceType == 3) {
                        val itemUnitAmount = itemsDetails?.unitAmount
                        if (itemUnitAmount != null && itemUnitAmount.isFloatingPointValueOrNull()) {
                            0.0
                        } else {
                            itemUnitAmount ?: 0.0
                        }
                    } else {
                        0.0
                    }
                } catch (e: Exception) {
                    0.0
                }
                orderDetail.unitAmount = unitAmount


                // quantity is the selected count from ItemsDetails, and the total helpers above
                // multiply prices by it.
                orderDetail.quantity = itemsDetails.selectedItems
                // priceWithVat mirrors price. With tax included, the shown price already contains
                // VAT and is stored directly. Otherwise PriceUtil.getTaxAmount is added; for
                // example, a shown 10.0 with a tax amount of 1.5 gives 11.5.
                if (PriceUtil.isTaxIncluded) {
                    if (itemsDetails.priceType != null && itemsDetails.priceType == 3) {
                        orderDetail.priceWithVat = itemsDetails.priceAfterUnit
                    } else {
                        orderDetail.priceWithVat = itemsDetails.displayedPrice
                    }
                } else {
                    if (itemsDetails.priceType != null && itemsDetails.priceType == 3) {
                        orderDetail.priceWithVat =
                            itemsDetails.priceAfterUnit + PriceUtil.getTaxAmount(itemsDetails.priceAfterUnit).toDouble()
                    } else {
                        orderDetail.priceWithVat =
                            itemsDetails.displayedPrice + PriceUtil.getTaxAmount(itemsDetails.displayedPrice).toDouble()
                    }
                }
                // Every detail is created non-complimentary and INKITCHEN, stamped with the
                // logged-in sub-user and the current date. createOrderModifier copies the date and
                // state onto the detail's modifiers.
                orderDetail.setIsComplimentary(false)
                orderDetail.itemState = ItemState.INKITCHEN
                orderDetail.subUserId =
                    SharedPreferencesManager.getInstance().loginTerminalResponseModel.user.subUserId
                orderDetail.clientDateStamp = DateUtil.getCurrentDate()
                orderDetail.barcode = itemsDetails.barcode
                // The modifier list is cleared first, then replaced with a new list when the item
                // has modifiers selected. An item without them keeps whatever list OrderDetail
                // starts with, emptied.
                if (orderDetail.orderModifiers != null) {
                    orderDetail.orderModifiers!!.clear()
                }
                // Only modifiers that are checked or selected are considered. createOrderModifier
                // may still return null for one of them, which drops it from the list.
                if (ViewModel.getInstance().isItemHasModifiersSelected(itemsDetails)) {
                    orderDetail.orderModifiers = ArrayList<OrderModifier>()
                    if (itemsDetails.groupModifiers != null) {
                        for (groupModifiers in itemsDetails.groupModifiers) {
                            if (groupModifiers != null && groupModifiers.modifiers != null) {
                                for (modifier in groupModifiers.modifiers) {
                                    if (modifier != null && (modifier.isChecked || modifier.isSelected)) {
                                        val childOrderModifier =
                                            createOrderModifier(modifier, orderDetail)
                                        if (childOrderModifier != null) {
                                            orderDetail.orderModifiers?.add(childOrderModifier)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                orderDetailList.add(orderDetail)
            }
            // This runs after the item loop, so details the hold order already marked DELETE are
            // appended after the newly built ones and sent with this order.
            checkIfThereItemsDeletedFromHoldOrder(orderDetailList)
            order.orderDetails = orderDetailList
            // The analytics event counts detail rows, including carried-over DELETE rows and
            // ignoring quantities. It is skipped when there are no rows.
            if (orderDetailList.size > 0) {
                logEventSoldItemsNumbers(orderDetailList.size)
            }
            // paymentTypeID is the whole-order method chosen in the ViewModel. getCheckoutDetails
            // records each individual payment separately.
            val orderCheckout = OrderCheckout()
            orderCheckout.paymentTypeID = ViewModel.getInstance()?.wholeOrderPaymentMethod
            orderCheckout.clientCheckoutDate = DateUtil.getCurrentDate()
            // totalAmount parses the ViewModel's subtotal string, and an empty string gives 0.0.
            // subTotalPrice and discount must be non-null here, because the tax and grand-total
            // lines dereference both with !!.
            val subTotalPrice = ViewModel.getInstance().subTotalPrice
            orderCheckout.totalAmount = if (subTotalPrice != null) {
                if (subTotalPrice.isEmpty()) 0.0 else subTotalPrice.toDouble()
            } else {
                null
            }
            orderCheckout.discountAmount = ViewModel.getInstance().discount
            // Tax is computed on the discounted subtotal. Example: total 100.0 and discount 10.0
            // give tax on 90.0; if that tax is 13.5, grandTotal is the formatted 103.5. A value
            // that passes isFloatingPointValueOrNull is replaced by 0.0 for tax and grand total
            // alike.
            orderCheckout.taxAmount = PriceUtil.getTaxAmount(
                orderCheckout.totalAmount!! - orderCheckout.discountAmount!!
            ).toDouble()
            if (orderCheckout.taxAmount!!.isFloatingPointValueOrNull()) {
                orderCheckout.taxAmount = 0.0
            }
            orderCheckout.grandTotal = PriceUtil.getAmountFormatted(
                orderCheckout.totalAmount!! - orderCheckout.discountAmount!! + orderCheckout.taxAmount!!
            ).toDouble()
            if (orderCheckout.grandTotal!!.isFloatingPointValueOrNull()) {
                orderCheckout.grandTotal = 0.0
            }
            // paidAmount is set equal to grandTotal, and complimentary, service and gratuity
            // amounts are always zero for orders built here.
            orderCheckout.paidAmount = orderCheckout.grandTotal
            orderCheckout.complimentaryAmount = 0.0
            orderCheckout.serviceCharges = 0.0
            orderCheckout.gratuityAmount = 0.0
            // discountWithTaxes is the discount plus the tax on it. For example, a discount of
            // 10.0 with a tax amount of 1.5 gives 11.5. A null or non-positive discount gives 0.0.
            if (orderCheckout.discountAmount != null && orderCheckout.discountAmount!! > 0.0) {
                orderCheckout.discountWithTaxes = orderCheckout.discountAmount!! + PriceUtil.getTaxAmount(
                    orderCheckout.discountAmount!!
                ).toDouble()
            } else {
                orderCheckout.discountWithTaxes = 0.0
            }
            // getCheckoutDetails copies orderCheckout.discountAmount into every payment row, so it
            // must run after the discount is set.
            orderCheckout.checkoutDetails = getCheckoutDetails(orderCheckout)
            order.orderCheckout = orderCheckout
            // isPinpad and comments come straight from the ViewModel's current session values.
            order.isPinpad = ViewModel.getInstance().isComFromPinpadscreen
            order.comments = ViewModel.getInstance().getNote()
            // A retrieved customer sets customerId only when its mobile number is non-empty. A
            // created customer is used only when no customer was retrieved at all. So a retrieved
            // customer with an empty mobile leaves customerId unset even if a created customer
            // exists.
            val retrievedCustomer = ViewModel.getInstance().getRetrievedCustomer()
            if (retrievedCustomer != null) {
                if (retrievedCustomer.mobile.length > 0) {
                    order.customerId = retrievedCustomer.customerID
                }
            }
            if (ViewModel.getInstance().getRetrievedCustomer() == null) {
                val createdCustomer = ViewModel.getInstance().getCreatedCustomer()
                if (createdCustomer != null) {
                    order.customerId = createdCustomer.customerID
                }
            }
            orderList.add(order)
            return orderList
        }

        /**
         * Appends, unchanged, every non-null detail of the current hold order whose status is
         * DELETE. Does nothing when there is no hold order or it has no details.
         */
        private fun checkIfThereItemsDeletedFromHoldOrder(orderDetailList: MutableList<OrderDetail>) {
            val holdToCheckoutOrder = ViewModel.getInstance().getHoldToCheckoutOrder()
            if (holdToCheckoutOrder != null) {
                if (holdToCheckoutOrder.orderDetails != null) {
                    for (orderDetail in holdToCheckoutOrder.orderDetails) {
                        if (orderDetail != null) {
                            if (orderDetail.status == ItemStatus.DELETE) orderDetailList.add(
                                orderDetail
                            )
                        }
                    }
                }
            }
        }

        /**
         * Copies the modifier's ids, name, alternate name and prices, takes clientDateStamp and
         * itemState from the parent detail, and fixes quantity at 1. For a selected modifier,
         * status follows isSynced and isChecked: synced and unchecked gives DELETE, synced and
         * checked gives UPDATE, unsynced and checked gives NEW. An unsynced, unchecked one returns
         * null and is dropped. When isSelected is false, the modifier's own status is kept.
         */
        private fun createOrderModifier(
            modifier: Modifier,
            orderDetail: OrderDetail
        ): OrderModifier? {
            val orderModifier = OrderModifier()
            orderModifier.groupModifierId = modifier.groupId
            orderModifier.modifierId = modifier.modifierId
            // The name is overwritten only when the modifier has one, and the alternate name is
            // likewise set only when non-null.
            modifier.name?.let {
                orderModifier.name = it
            }
            if (modifier.getAlternateName() != null) {
                orderModifier.setmAlternateName(modifier.getAlternateName())
            }
            orderModifier.price = modifier.price
            orderModifier.priceWithVat = modifier.priceWithVat
            orderModifier.clientDateStamp = orderDetail.clientDateStamp
            orderModifier.setIsComplimentary(false)
            orderModifier.itemState = orderDetail.itemState
            orderModifier.status = orderDetail.status
            orderModifier.status = modifier.status
            orderModifier.detailFMId = modifier.detailFMId
            orderModifier.quantity = 1
            if (modifier.isSelected && modifier.isSynced && !modifier.isChecked) {
                orderModifier.status = ItemStatus.DELETE
            } else if (modifier.isSelected && modifier.isSynced && modifier.isChecked) {
                orderModifier.status = ItemStatus.UPDATE
            } else if (modifier.isSelected && !modifier.isSynced && modifier.isChecked) {
                orderModifier.status = ItemStatus.NEW
            } else if (modifier.isSelected && !modifier.isSynced && !modifier.isChecked) {
                return null
            }
            return orderModifier
        }

        /**
         * Logs the count of distinct detail rows as a string parameter of the SOLD_ITEMS event.
         */
        private fun logEventSoldItemsNumbers(itemsNumber: Int) {
            val bundle = Bundle()
            bundle.putString("SOLD_ITEMS_NUMBER_WITHOUT_QUANTITY", itemsNumber.toString())
            EventsManager.logEvent("SOLD_ITEMS", bundle)
        }




        /**
         * Flattens every transaction list in the ViewModel's paymentsHashMap into CheckoutDetail
         * rows, in the map's iteration order. Each row repeats the whole-order discountAmount,
         * leaves the card number and holder empty, and stores the transaction number as
         * thirdPartyReference. Returns an empty list when there is no payments map.
         */
        private fun getCheckoutDetails(orderCheckout: OrderCheckout): MutableList<CheckoutDetail> {
            val checkoutDetailList: MutableList<CheckoutDetail> = java.util.ArrayList<CheckoutDetail>()
            val selectedPayments = ViewModel.getInstance()?.paymentsHashMap
            val paymentLists = selectedPayments?.values

            if (paymentLists != null) {
                for (customPayment: List<CustomPaymentsTransactionListModel> in paymentLists) {
                    for (customPaymentsTransactionListModel in customPayment) {
                        val checkoutDetail = CheckoutDetail()
                        checkoutDetail.paymentTypeID = customPaymentsTransactionListModel.paymentMethod
                        checkoutDetail.paidAmount = customPaymentsTransactionListModel.amount
                        checkoutDetail.discountAmount = orderCheckout.discountAmount
                        checkoutDetail.cardNumber = ""
                        checkoutDetail.cardHolder = ""
                        checkoutDetail.thirdPartyReference = customPaymentsTransactionListModel.transactionNumber

                        // Cash maps to None, Wallet to StcPay and PayLink to Other. Any other
                        // method, such as Card, is classified from the transaction's cardScheme
                        // string by getCardType.
                        checkoutDetail.cardType = when (customPaymentsTransactionListModel.paymentMethod) {
                            PaymentMethodType.Cash -> CardType.None
                            PaymentMethodType.Wallet -> CardType.StcPay
                            PaymentMethodType.PayLink -> CardType.Other
                            else -> getCardType(customPaymentsTransactionListModel.cardScheme)
                        }
                        checkoutDetailList.add(checkoutDetail)

                    }

                }
            }



            return checkoutDetailList
        }

        /**
         * Exact string match against the scheme constants. Null, the Other string and any unknown
         * scheme all give CardType.Other.
         */
        fun getCardType(cardScheme: String?): Int {
            when (cardScheme) {
                MadaResponseCardType.AmericanExpress -> return CardType.AmericanExpress
                MadaResponseCardType.MasterCard -> return CardType.MasterCard
                MadaResponseCardType.Mada -> return CardType.Mada
                MadaResponseCardType.Visa -> return CardType.Visa
            }
            return CardType.Other
        }


        /**
         * Inverse of getCardType. None, StcPay, null and unknown values all give the Other scheme
         * string, the same as CardType.Other.
         */
        fun getCardScheme(cardType: Int?): String {
            when (cardType) {
                CardType.AmericanExpress -> return MadaResponseCardType.AmericanExpress
                CardType.MasterCard -> return MadaResponseCardType.MasterCard
                CardType.Mada -> return MadaResponseCardType.Mada
                CardType.Visa -> return MadaResponseCardType.Visa
                CardType.Other -> return MadaResponseCardType.Other
            }
            return MadaResponseCardType.Other
        }


        /**
         * Uses only the cardType of the first checkout detail, so a multi-payment order is
         * labelled by its first payment. Returns an empty string when there is no checkout, the
         * detail list is empty, or the type is Other or unknown. None yields the generic credit
         * label.
         */
        fun getCardNameForReceipt(order: Order): String? {
            if (order.orderCheckout == null ||
                order.orderCheckout!!.checkoutDetails.isNullOrEmpty()
            ) {
                return ""
            }
            when (order.orderCheckout?.checkoutDetails?.get(0)?.cardType) {
                CardType.AmericanExpress -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.american_express_card_name)
                CardType.MasterCard -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.master_card_name)
                CardType.Mada -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.mada_card_name)
                CardType.Visa -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.visa_card_name)
                CardType.None -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.payment_credit)
                CardType.StcPay -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.payment_stc)
            }
            return ""
        }


        /**
         * Unlike the Order overload, None, Other, null and unknown types all fall through to the
         * generic credit label. Every branch returns null when no activity is set.
         */
        fun getCardNameForReceipt(cardType: Int?): String? {
            when (cardType) {
                CardType.AmericanExpress -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.american_express_card_name)
                CardType.MasterCard -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.master_card_name)
                CardType.Mada -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.mada_card_name)
                CardType.Visa -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.visa_card_name)
                CardType.StcPay -> return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.payment_stc)
            }
          return MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.payment_credit)

        }

        /**
         * Prints only completed orders. Held orders and null or empty lists are skipped, and the
         * flag passed to printReceipt is always true here.
         */
        private fun printReceipt(isHold: Boolean, orderList: List<Order>?) {
            if (!isHold && orderList != null && orderList.isNotEmpty()) {
                PrinterUtil.getInstance().printReceipt(orderList, true)
            }
        }

        /**
         * Parses the stored dash-separated "yyyy-MM-dd-HH-mm-ss" string and joins a "dd.MM.yyyy"
         * date with DateUtil's time text, separated by a space. The input is passed to DateUtil
         * even when null or empty.
         */
        fun getClientCreatedDateAndTimeInReadableFormat(clientCreatedDate: String?): String {
            val clientCreatedDateInDateFormat =
                DateUtil.getDateFromString(clientCreatedDate, "yyyy-MM-dd-HH-mm-ss")
            return (DateUtil.getDateFormatted(
                clientCreatedDateInDateFormat, "dd.MM.yyyy"
            ) + " " + DateUtil.getTimeFromDate(clientCreatedDateInDateFormat))
        }


        /**
         * Same parsing as above, returning only the "dd.MM.yyyy" part. The string template adds
         * nothing to the formatted value.
         */
        fun getClientCreatedDateInReadableFormat(clientCreatedDate: String?): String {
            val clientCreatedDateInDateFormat =
                DateUtil.getDateFromString(clientCreatedDate, "yyyy-MM-dd-HH-mm-ss")
            return "${DateUtil.getDateFormatted(clientCreatedDateInDateFormat, "dd.MM.yyyy")}"
        }


        /**
         * Empty or null input returns an empty string before parsing. Otherwise the stored
         * timestamp is reformatted as "d MMM yyyy", with the month in short text form.
         */
        fun getClientCreatedDateInReadableFormatForReceipt(clientCreatedDate: String?): String {
            if (TextUtils.isEmpty(clientCreatedDate)) return ""

            val clientCreatedDateInDateFormat =
                DateUtil.getDateFromString(clientCreatedDate, "yyyy-MM-dd-HH-mm-ss")
            return DateUtil.getDateFormatted(clientCreatedDateInDateFormat, "d MMM yyyy")
        }

        /**
         * Produces the "yyyy-MM-dd HH:mm:ss" form that generateReceiptURL passes to the QR builder
         * as the invoice date. Empty input returns an empty string.
         */
        fun getClientCreatedDateInFatoorahFormat(clientCreatedDate: String?): String {
            if (TextUtils.isEmpty(clientCreatedDate)) return ""

            val clientCreatedDateInDateFormat =
                DateUtil.getDateFromString(clientCreatedDate, "yyyy-MM-dd-HH-mm-ss")
            return DateUtil.getDateFormatted(clientCreatedDateInDateFormat, "yyyy-MM-dd HH:mm:ss")
        }

        /**
         * Normalizes two input shapes to the dash form. Strings containing "/" are parsed with
         * "MM/dd/yyyy HH:mm:ss aa", and strings containing "-" with "yyyy-MM-dd-HH-mm-ss". A
         * string with neither separator leaves the date null, and the !! then throws.
         */
        fun getDateInServerFormatForBulkOrders(clientCreatedDate: String?): String {
            if (TextUtils.isEmpty(clientCreatedDate)) return ""

            var clientCreatedDateInDateFormat: Date? = null
            if (clientCreatedDate?.contains("/")!!) {
                clientCreatedDateInDateFormat =
                    DateUtil.getDateFromString(clientCreatedDate, "MM/dd/yyyy HH:mm:ss aa")
            } else if (clientCreatedDate?.contains("-")!!) {
                clientCreatedDateInDateFormat =
                    DateUtil.getDateFromString(clientCreatedDate, "yyyy-MM-dd-HH-mm-ss")
            }

            return DateUtil.getDateFormatted(clientCreatedDateInDateFormat!!, "yyyy-MM-dd-HH-mm-ss")
        }

        fun getClientCreatedTimeInReadableFormatForReceipt(clientCreatedDate: String?): String {
            if (TextUtils.isEmpty(clientCreatedDate)) return ""

            val clientCreatedDateInDateFormat =
                DateUtil.getDateFromString(clientCreatedDate, "yyyy-MM-dd-HH-mm-ss")
            return DateUtil.getTimeFromDate(clientCreatedDateInDateFormat)
        }

        /**
         * Increments and saves last_order_number before building the result, so the counter
         * advances even if the parse below fails. The result is the user's orderNoPrefix text
         * followed by the counter digits, parsed as Int. Example: prefix 5 and stored 41 save 42
         * and return 542. A concatenation too long for Int makes toInt throw
         * NumberFormatException.
         */
        private fun getNewOrderNumber(): Int {
            var lastOrderNumber =
                SharedPreferencesManager.getInstance().getInt("last_order_number", 0)
            SharedPreferencesManager.getInstance()
                .saveInt("last_order_number", ++lastOrderNumber)
            return (SharedPreferencesManager.getInstance()
                .getLoginTerminalResponseModel().user.orderNoPrefix.toString() + lastOrderNumber)
                .toInt()
        }

        /**
         * Reads last_device_transaction_number and writes back the incremented value only when the
         * stored one is above zero. Example: stored 7 saves and returns 8, while stored 0 returns
         * 0 and saves nothing.
         */
        private fun getNewLastDeviceTransactionNumber(): Int {
            var lastDeviceTransactionNumber =
                SharedPreferencesManager.getInstance()
                    .getInt("last_device_transaction_number", 0)
            if (lastDeviceTransactionNumber > 0) SharedPreferencesManager.getInstance()
                .saveInt("last_device_transaction_number", ++lastDeviceTransactionNumber)
            return lastDeviceTransactionNumber
        }

        /**
         * Returns the barcode of the first checkout list item whose id equals id, skipping null
         * items and ids. Returns an empty string when none matches.
         */
        fun getItemBarcode(id: Int): String? {
            for (itemsDetails in ViewModel.getInstance().getCheckoutListItems()) {
                if (itemsDetails != null && itemsDetails.id != null && itemsDetails.id == id) {
                    return itemsDetails.barcode
                }
            }
            return ""
        }

        /**
         * Rebuilds one GroupModifiers holding every OrderModifier with a non-null price, each
         * marked checked. Grouping is not restored: all modifiers land in the same group, though
         * each keeps its groupId. Null or empty input still returns a one-element list containing
         * a group with no modifiers.
         */
        fun generateGroupModifiers(modifiers: List<OrderModifier>?): MutableList<GroupModifiers?>? {
            val groupModifiersList: MutableList<GroupModifiers?>? =
                ArrayList<GroupModifiers?>()
            val groupModifiers = GroupModifiers()

            val modifierList: MutableList<Modifier?> = ArrayList<Modifier?>()
            if (modifiers != null && !modifiers.isEmpty()) {
                for (orderModifier in modifiers) {
                    if (orderModifier.price != null) {
                        val modifier = Modifier()
                        modifier.isChecked = true
                        modifier.name = orderModifier.name
                        modifier.alternateName = orderModifier.getmAlternateName()
                        modifier.price = orderModifier.price
                        modifier.priceWithVat = orderModifier.priceWithVat
                        modifier.groupId = orderModifier.groupModifierId
                        modifier.modifierId = orderModifier.modifierId
                        modifier.detailFMId = orderModifier.detailFMId
                        modifier.status = orderModifier.status
                        modifierList.add(modifier)
                    }
                }
            }
            groupModifiers.modifiers = modifierList
            groupModifiersList?.add(groupModifiers)
            return groupModifiersList
        }

        /**
         * Returns true as soon as any non-null group has fewer checked modifiers than its min. For
         * example, min 2 with one checked gives true. Groups are checked in order, and no groups
         * at all gives false.
         */
        fun isMandatoryModifiersNotSelected(itemsDetails: ItemsDetails): Boolean {
            if (itemsDetails.groupModifiers != null) {
                for (groupModifier in itemsDetails.groupModifiers) {
                    var selectedItemsNumber = 0
                    if (groupModifier != null) {
                        for (modifier in groupModifier.modifiers) {
                            if (modifier != null && modifier.isChecked) {
                                selectedItemsNumber++
                            }
                        }
                        if (selectedItemsNumber < groupModifier.min) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * True when any non-null group has min above zero, meaning at least one modifier must be
         * chosen. Selection state is not checked.
         */
        fun isItemHasMandatoryModifiers(itemsDetails: ItemsDetails): Boolean {
            if (itemsDetails.groupModifiers != null) {
                for (groupModifier in itemsDetails.groupModifiers) {
                    if (groupModifier != null && groupModifier.min > 0) {
                        return true
                    }
                }
            }
            return false
        }

        // Returns a receipt link for the digital receipt mode, otherwise a base64 ZATCA QR payload
        fun generateReceiptURL(receiptMode: Int?, order: Order?,hashKey:String?): String? {

            var receiptUrl:String?=""
            val url = "http://receipts.example/2/"

            val brandId = SharedPreferencesManager.getInstance().loginTerminalResponseModel?.setting?.brandId
            val orderNo = order?.orderNo

            // Kotlin string concatenation writes a null brandId, orderNo or hashKey as the text
            // "null".
            if(receiptMode==ReceiptMode.DigitalReceiptURL) {
                // Link branch: the base address, brandId, orderNo and hashKey, joined by slashes.
                receiptUrl = url + brandId + "/" + orderNo+"/"+hashKey
            }
            else{

                // QR branch. totalAmount is grandTotal minus refundAmount (0.0 when none); for
                // example, 115.0 with 15.0 refunded gives 100.0. taxAmount is 0.0 when
                // refundAmount equals grandTotal, and the checkout's taxAmount otherwise.
                val sellerName = SharedPreferencesManager.getInstance().loginTerminalResponseModel?.receipt?.companyTitle
                val taxNumber = SharedPreferencesManager.getInstance().loginTerminalResponseModel?.setting?.taxId
                val orderDate = OrderUtil.getClientCreatedDateInFatoorahFormat(order?.clientCreatedDate)
                val totalAmount = order?.orderCheckout?.grandTotal?.minus(if (order.orderCheckout?.refundAmount != null) order.orderCheckout!!.refundAmount!! else 0.0)
                val taxAmount=if(order?.orderCheckout?.refundAmount==order?.orderCheckout?.grandTotal) 0.0 else order?.orderCheckout?.taxAmount
                val sellerNameValue =
                    if (sellerName?.isEmpty() == true)
                        ""
                    else
                        sellerName

                // An empty tax number is replaced by "0". A null one stays null and is passed to
                // the builder as is.
                val taxNumbervalue =

                    if (taxNumber?.isEmpty() == true)
                        "0"
                    else
                        taxNumber


                // A null or zero tax or total falls back to PrinterUtil's hold-order calculations
                // for the same order, so a fully refunded order also gets its tax from that
                // helper.
                val taxAmountValue = if(taxAmount==null||taxAmount==0.0)
                    PrinterUtil.getInstance().getHoldOrderTaxes(order)
                else
                    taxAmount

                val totalAmountValue = if(totalAmount==null||totalAmount==0.0)
                    PrinterUtil.getInstance().getHoldOrderTotal(order)
                else
                    totalAmount

                // The QR payload is built from the seller name, tax number, formatted invoice date
                // and both amounts, formatted with PriceUtil.getAmountFormattedForPresentation,
                // and returned in base64 as receiptUrl.
                receiptUrl= ZatcaQRCodeGeneration.Builder()
                    .sellerName(sellerNameValue)
                    .taxNumber(taxNumbervalue)
                    .invoiceDate(orderDate)
                    .totalAmount(PriceUtil.getAmountFormattedForPresentation(totalAmountValue))
                    .taxAmount(PriceUtil.getAmountFormattedForPresentation(taxAmountValue))
                    .getBase64()

            }
            return receiptUrl
        }

        /**
         * Builds a Hashids instance salted with orderNo, the current milliseconds and the terminal
         * id concatenated as text, then encodes the fixed numbers 1, 2, 3, 4. Example: orderNo
         * 542, millis 1234567890000 and terminal 12 give the salt "542123456789000012". The salt
         * includes the time, so repeated calls for the same order give different keys. Returns
         * null when orderNo or terminalId is null.
         */
        private fun getOrderHashKey(order: Order): String? {
            var hashKey: String? = null
            val terminalId =
                SharedPreferencesManager.getInstance().loggedTerminalAuthenticatedModel?.terminal?.terminalId

            if (order.orderNo != null) {
                if (terminalId != null) {
                    hashKey = Hashids(
                        order.orderNo.toString() + System.currentTimeMillis() + terminalId
                            .toLong()
                    )
                        .encode(1, 2, 3, 4)
                }
            }
            return hashKey
        }

        /**
         * Backs getOrderStateName. It is a public var holding a mutable HashMap, so any caller can
         * replace or edit it and change the names returned.
         */
        var orderStateMap: HashMap<Int, String> =
            HashMap<Int, String>().apply {
                put(OrderState.WAITING, "WAITING")
                put(OrderState.INKITCHEN, "INKITCHEN")
                put(OrderState.READY, "READY")
                put(OrderState.SERVED, "SERVED")
                put(OrderState.ONTHEWAY, "ONTHEWAY")
                put(OrderState.DELIVERED, "DELIVERED")
            }

    }


}
