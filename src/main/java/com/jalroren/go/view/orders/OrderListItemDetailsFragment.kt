/*
 * Shows one order's details. It reads an Order from the fragment arguments, builds a tabbed pager
 * of sub-screens, fills the header fields, and sets up the action buttons according to the order
 * status. Held orders (PENDING or ACCEPTED) get a debounced print icon and a button that hands the
 * order, and later its customer, to the shared ViewModel before opening checkout. Completed or
 * refunded orders created today get a print-bill button instead. The payment badge and card-type
 * label are chosen last, from the status and the checkout details. printOrder and
 * setOrderItemsBarcode are reached only through the click listeners, so they rely on order having
 * been set in onViewCreated.
 */
package com.jalroren.go.view.orders

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalroren.go.R
import com.jalroren.go.data.source.model.customer.Customer
import com.jalroren.go.data.source.model.order_list.Order
import com.jalroren.go.data.source.model.order_list.OrderDetail
import com.jalroren.go.utils.DateUtil
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PhoneUtils
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.utils.PrinterUtil
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.adapter.MyPager2Adapter
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.viewmodel.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Order detail screen; all setup happens in onViewCreated, which must run before any button
 * handler uses order.
 */
class OrderListItemDetailsFragment : BaseFragment() {
    /**
     * Assigned from the arguments in onViewCreated; later code dereferences it with !!, so it is
     * non-null from then on.
     */
    var order: Order? = null
    var adapter: MyPager2Adapter? = null
    /**
     * Kept in step with tabsNameList: index i in both lists is the same tab, and TabLayoutMediator
     * reads tabsNameList[position] for the page the adapter shows at that position.
     */
    var fragmentList: MutableList<Fragment> = ArrayList()
    var tabsNameList: MutableList<String> = ArrayList()
    /**
     * elapsedRealtime of the last print click on image_printer that was accepted; it drives the
     * 2-second debounce below.
     */
    var mLastClickTime: Long = 0

    override fun getLayoutRes(): Int = R.layout.fragment_order_list_item_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        // newInstance accepts a null order, but this non-null cast throws on a missing or null
        // argument, so callers must pass a real order.
        order = bundle.getSerializable(ORDER_DETAILS_ITEM) as Order
        // Both lists are cleared first so that a recreated view does not append a second copy of
        // every tab.
        tabsNameList.clear()
        fragmentList.clear()
        // Pinpad orders skip the items tab. The tabs are therefore items, details and customer, or
        // just details and customer; for a pinpad order with a customer, details is position 0 and
        // customer is position 1.
        if (!order!!.isPinpad) {
            tabsNameList.add(getString(R.string.items_title))
            fragmentList.add(OrderDetailsItemFragment.newInstance(order!!))
        }
        tabsNameList.add(getString(R.string.order_details))
        fragmentList.add(OrderDetailsDetailsFragment.newInstance(order!!))
        if (order!!.customerId != null) {
            tabsNameList.add(getString(R.string.customer_details_section_title))
            fragmentList.add(OrderCustomerDetailsFragment.newInstance(order!!.customerId!!))
        }
        // The adapter takes the same list instance, so page positions match the titles added
        // above.
        adapter = MyPager2Adapter(this, fragmentList)
        requireView().findViewById<ViewPager2>(R.id.viewPager2)?.adapter = adapter
        requireView().findViewById<ViewPager2>(R.id.viewPager2)
            ?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabs)!!
        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager2)!!
        // The third argument turns on auto-refresh, so the mediator repopulates the tabs when the
        // adapter's data changes; each title is shown uppercased.
        TabLayoutMediator(
            tabLayout, viewPager, true
        ) { tab: TabLayout.Tab, position: Int -> tab.setText(tabsNameList[position].uppercase()) }.attach()
        val backImageView = requireView().findViewById<ImageView?>(R.id.back_icon)
        backImageView?.setOnClickListener { activity?.onBackPressed() }
        // The name shown in the header comes from the stored login response, that is, the
        // logged-in user, not from any field of the order.
        val user = SharedPreferencesManager.getInstance().loginTerminalResponseModel.user
        val orderNumberTextView = requireView().findViewById<TextView?>(R.id.order_number_txt)
        orderNumberTextView?.text = "" + order!!.orderNo
        val orderTimeTextView = requireView().findViewById<TextView?>(R.id.order_time_txt)
        // The stored creation time is parsed with a pattern that separates every field with a
        // dash, and only the time part is displayed.
        orderTimeTextView?.text = DateUtil.getTimeFromDate(
            DateUtil.getDateFromString(
                order!!.clientCreatedDate, "yyyy-MM-dd-HH-mm-ss"
            )
        )
        val orderUserNameTextView = requireView().findViewById<TextView?>(R.id.order_user_name_txt)
        orderUserNameTextView?.text =
            "#" + order!!.orderID + " " + user.firstName + " " + user.lastName
        val orderAmountTextView = requireView().findViewById<TextView?>(R.id.order_amount_txt)
        if (orderAmountTextView != null) {
            // Starts as null so that a missing grand total and a grand total that formats to an
            // empty string both reach the fallback; if that also yields null, the view is given
            // null text.
            var totalAmount: String? = null
            if (order!!.orderCheckout?.grandTotal != null) totalAmount =
                PriceUtil.getAmountFormattedForPresentation(order!!.orderCheckout!!.grandTotal)
            // Fall back to the computed amount with VAT when no grand total is available
            if (TextUtils.isEmpty(totalAmount)) totalAmount =
                OrderUtil.getOrderAmountWithVat(order!!)?.let {
                    PriceUtil.getAmountFormattedForPresentation(it)
                }
            orderAmountTextView.text = totalAmount
        }

        val orderCurrencyTextView = requireView().findViewById<TextView?>(R.id.order_currency_txt)

        // The currency is the app-wide setting from the ViewModel, not a value stored on the
        // order.
        orderCurrencyTextView?.text = ViewModel.getInstance().appCurrency

        val drawable = requireView().findViewById<ImageView?>(R.id.back_icon)?.getDrawable()
        // Auto-mirroring flips the back arrow in right-to-left layouts.
        drawable?.setAutoMirrored(true)
        val orderStatusTextView = requireView().findViewById<TextView?>(R.id.order_status_txt)
        orderStatusTextView?.setText(
            OrderUtil.getOrderStatus(
                order!!.status,
                requireView().findViewById<TextView?>(R.id.order_status_txt)!!,
                mContext
            )?.uppercase()
        )
        // Held orders can be resumed at checkout or printed
        if (order!!.status == OrderUtil.OrderStatus.PENDING || order!!.status == OrderUtil.OrderStatus.ACCEPTED) {
            requireView().findViewById<Button?>(R.id.continue_button)
                ?.setText(getString(R.string.continue_to_checkout_from_hold_button))
            requireView().findViewById<Button?>(R.id.image_printer)?.setVisibility(View.VISIBLE)
            requireView().findViewById<Button?>(R.id.image_printer)?.setOnClickListener {
                // A click within 2000 ms of the last accepted one is dropped. For example, last at
                // 10000 and a click at 11500 gives 1500, which is ignored; a click at 12100 prints
                // and resets the time.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                printOrder()
            }
            requireView().findViewById<Button?>(R.id.continue_button)
                ?.setOnClickListener {
                    // The customer lookup is asynchronous and does not hold up navigation, because
                    // the order is handed over and checkout opens right after this block. If the
                    // order has no customer, or no LiveData comes back, only the order is passed
                    // on.
                    val customerId = order?.customerId
                    if (customerId != null) {
                        val customerLiveData =
                            ViewModel.getInstance().getCustomerByIdLiveData(customerId)
                        if (customerLiveData != null) {
                            // Observed by the activity once: this screen is gone before the read ends.
                            val owner = requireActivity()
                            customerLiveData.observe(
                                owner
                            ) { value: Customer? ->
                                customerLiveData.removeObservers(owner)
                                // GlobalScope is not tied to this fragment, so the customer is
                                // still stored after the screen has closed.
                                GlobalScope.launch {
                                    if (value != null) {
                                        ViewModel.getInstance()
                                            .setCreatedCustomer(value.copy())
                                    }
                                }
                            }
                        }
                    }

                    ViewModel.getInstance().setHoldOrderToCheckout(order)
                    (requireActivity() as MainActivity?)?.goToCheckoutScreen()
                }
        } else if (order!!.status == OrderUtil.OrderStatus.DONE || order!!.status == OrderUtil.OrderStatus.PARTIAL_REFUND || order!!.status == OrderUtil.OrderStatus.REFUND) {
            // Completed and refunded orders lose the print icon; they can be printed only through
            // the continue button, and only when they were created today.
            requireView().findViewById<Button?>(R.id.image_printer)?.setVisibility(View.GONE)

            // An order created before today hides the continue button and returns early. That
            // skips all the badge and card-type code below, so those views keep their layout
            // defaults.
            if (DateUtil.isDateBeforeToday(
                    DateUtil.getDateFromString(
                        order?.clientCreatedDate, "yyyy-MM-dd-HH-mm-ss"
                    )
                )
            ) {
                requireView().findViewById<Button?>(R.id.continue_button)?.setVisibility(View.GONE)
                return
            } else {
                requireView().findViewById<Button?>(R.id.continue_button)
                    ?.setText(getString(R.string.print_bill))
                requireView().findViewById<Button?>(R.id.continue_button)
                    ?.setOnClickListener {
                        printOrder()
                    }
            }
        } else {
            // Any other status offers no action at all.
            requireView().findViewById<Button?>(R.id.continue_button)?.setVisibility(View.GONE)
            requireView().findViewById<Button?>(R.id.image_printer)?.setVisibility(View.GONE)
        }

        // Only DONE orders get a real payment name. Other non-null statuses get an empty string
        // and hide the card views, and a null status leaves the name null, so no badge branch
        // below matches.
        var paymentMethodName: String? = null

        if (order?.status != null) {
            if (order!!.status == OrderUtil.OrderStatus.DONE) {
                paymentMethodName = OrderUtil.getPaymentTypeName(order!!)
            } else {
                paymentMethodName = ""
                requireView().findViewById<TextView?>(R.id.card_type_value)?.setVisibility(View.GONE)
                requireView().findViewById<ImageView?>(R.id.card_badge)?.setVisibility(View.GONE)
            }
        }

        // A single payment shows the badge and name of its card type
        if (!order?.orderCheckout?.checkoutDetails.isNullOrEmpty()
            && order!!.orderCheckout!!.checkoutDetails.size == 1
        ) {
            var cardTypeName = ""
            // The card-type switch runs only for these four method names; for any other name
            // cardTypeName stays empty and the label is hidden at the end.
            if (paymentMethodName == getString(R.string.payment_wallet) || paymentMethodName == getString(
                    R.string.payment_credit
                ) || paymentMethodName == getString(R.string.payment_cash) || paymentMethodName == getString(
                    R.string.payment_multi
                )
            ) {
                when (order?.orderCheckout?.checkoutDetails?.get(0)?.cardType) {
                    OrderUtil.CardType.Mada -> {
                        requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.mada_badge)
                        cardTypeName = getString(R.string.mada_card_name)
                    }

                    OrderUtil.CardType.Visa -> {
                        requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.visa_badge)
                        cardTypeName = getString(R.string.visa_card_name)
                    }

                    OrderUtil.CardType.MasterCard -> {
                        requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.master_card_badge)
                        cardTypeName = getString(R.string.master_card_name)
                    }

                    OrderUtil.CardType.AmericanExpress -> {
                        requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.american_express_badge)
                        cardTypeName = getString(R.string.american_express_card_name)
                    }

                    OrderUtil.CardType.StcPay -> {
                        requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.st_cpay_badge)
                        cardTypeName = getString(R.string.payment_stc)
                    }

                    // Here the badge follows the payment method name, and cardTypeName is not set,
                    // so the label ends up hidden.
                    OrderUtil.CardType.Other -> {
                        if (paymentMethodName == mContext.getString(R.string.payment_cash)) requireView().findViewById<ImageView?>(
                            R.id.card_badge
                        )?.setImageResource(R.drawable.cash_badge) else if (paymentMethodName == mContext.getString(
                                R.string.payment_wallet
                            )
                        ) requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.st_cpay_badge) else if (paymentMethodName == getString(
                                R.string.payment_credit
                            )
                        ) requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.card_badge) else if (paymentMethodName == mContext.getString(
                                R.string.payment_multi
                            )
                        ) requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.multi_badge)
                    }

                    // No card type gets the generic card badge and no label.
                    OrderUtil.CardType.None -> {
                        requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.card_badge)
                    }

                    else -> {
                        if (paymentMethodName == getString(R.string.payment_cash)) requireView().findViewById<ImageView?>(
                            R.id.card_badge
                        )?.setImageResource(R.drawable.cash_badge) else if (paymentMethodName == mContext.getString(
                                R.string.payment_wallet
                            )
                        ) requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.st_cpay_badge) else if (paymentMethodName == getString(
                                R.string.payment_credit
                            )
                        ) requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.card_badge) else if (paymentMethodName == getString(
                                R.string.payment_multi
                            )
                        ) requireView().findViewById<ImageView?>(R.id.card_badge)
                            ?.setImageResource(R.drawable.multi_badge)
                        // A single space is not empty to TextUtils.isEmpty, so in this case the
                        // label stays visible and shows a blank.
                        cardTypeName = " "
                    }
                }
            }
            // isEmpty is true only for null or a zero-length string.
            if (TextUtils.isEmpty(cardTypeName)) {
                requireView().findViewById<TextView?>(R.id.card_type_value)?.setVisibility(View.GONE)
            } else {
                requireView().findViewById<TextView?>(R.id.card_type_value)?.setText(cardTypeName)
            }
        } else {
            // Zero or several payments: the badge is chosen from the method name alone; for
            // example, the multi-payment name gets the multi badge.
            if (paymentMethodName == getString(R.string.payment_cash)) requireView().findViewById<ImageView?>(
                R.id.card_badge
            )?.setImageResource(R.drawable.cash_badge) else if (paymentMethodName == mContext.getString(
                    R.string.payment_wallet
                )
            ) requireView().findViewById<ImageView?>(R.id.card_badge)
                ?.setImageResource(R.drawable.st_cpay_badge) else if (paymentMethodName == getString(
                    R.string.payment_credit
                )
            ) requireView().findViewById<ImageView?>(R.id.card_badge)
                ?.setImageResource(R.drawable.card_badge) else if (paymentMethodName == getString(
                    R.string.payment_multi
                )
            ) requireView().findViewById<ImageView?>(R.id.card_badge)
                ?.setImageResource(R.drawable.multi_badge)

            // This is always empty here, so the label is always hidden in this branch.
            val cardTypeName = ""
            if (TextUtils.isEmpty(cardTypeName)) {
                requireView().findViewById<TextView?>(R.id.card_type_value)?.setVisibility(View.GONE)
            } else {
                requireView().findViewById<TextView?>(R.id.card_type_value)?.setText(cardTypeName)
            }
        }
    }

    private fun printOrder() {
        // The ViewModel flag is set before printing starts.
        ViewModel.getInstance().setOrderPrintedBefore(true)
        // When barcode printing is enabled, barcodes are written into this order's own items
        // before the receipt is built.
        if (PrinterUtil.getInstance().isPrintBarcodeAccepted) setOrderItemsBarcode(order!!)
        // printReceipt takes a list, so the single order is wrapped in a one-element list.
        val currentOrder: MutableList<Order?> = mutableListOf<Order?>(order)
        // On Pax or NewLand devices with receipt printing enabled, the print runs in a background
        // coroutine behind a loading indicator, which is hidden on the main thread afterwards.
        // Otherwise printReceipt runs on the calling thread.
        if ((PhoneUtils.isPaxDevice() || PhoneUtils.isNewLandDevice()) && PrinterUtil.getInstance().isPrintReceiptAccepted) {
            showLoading()
            GlobalScope.launch {
                PrinterUtil.getInstance().printReceipt(currentOrder, false)
                withContext(Dispatchers.Main) {
                    hideLoading()
                }
            }
        } else {
            PrinterUtil.getInstance().printReceipt(currentOrder, false)
        }
    }

    /**
     * Looks up each item's barcode by itemId and stores it on the item in place; the new list
     * holds the same item objects.
     */
    private fun setOrderItemsBarcode(order: Order) {
        val orderDetails: MutableList<OrderDetail> = ArrayList()
        for (item in order.orderDetails) {
            item.barcode = OrderUtil.getItemBarcode(item.itemId)
            orderDetails.add(item)
        }
        // An order with no items keeps its original orderDetails list.
        if (orderDetails.isNotEmpty()) {
            order.orderDetails = orderDetails
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes while it is attached and visible, the activity toolbar is
        // hidden.
        if (isAdded && isVisible) {
            (activity as MainActivity?)?.hideToolbar()
        }
    }

    companion object {
        /**
         * The key under which newInstance writes the order argument and onViewCreated reads it.
         */
        const val ORDER_DETAILS_ITEM = "Order_Details"

        @JvmStatic
        fun newInstance(model: Order?): OrderListItemDetailsFragment {
            val fragment = OrderListItemDetailsFragment()
            val args = Bundle()
            args.putSerializable(ORDER_DETAILS_ITEM, model)
            fragment.setArguments(args)
            return fragment
        }
    }
}
