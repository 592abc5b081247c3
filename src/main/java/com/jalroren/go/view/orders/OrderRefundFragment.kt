/*
 * Lists an order's line items so the user can pick which to refund; on confirm it rewrites item
 * and order statuses, totals the refunded amount, saves the order locally, prints a receipt and
 * returns to the orders screen. A serialized deep copy of the order, taken when the view is
 * created, keeps the original quantities, which the select-all and refund handlers read by list
 * index to reset or compare the live order's quantities. The list adapter reports item checks
 * through onItemChecked, which clears the select-all box.
 */
package com.jalroren.go.view.orders

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroren.go.R
import com.jalroren.go.data.source.model.order_list.Order
import com.jalroren.go.data.source.model.order_list.OrderDetail
import com.jalroren.go.utils.DateUtil
import com.jalroren.go.utils.EventsManager
import com.jalroren.go.utils.KeyboardUtil
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.utils.PrinterUtil
import com.jalroren.go.utils.isFloatingPointValueOrNull
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.custom.RightActionBarCustomView
import com.jalroren.go.view.orders.adapter.OrderRefundListAdapter
import com.jalroren.go.view.viewmodel.ViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.SerializationUtils

class OrderRefundFragment : BaseFragment(), OrderRefundListAdapter.OnItemCheckedListener {

    var order: Order? = null
    var adapter: OrderRefundListAdapter? = null
    var isPartialRefundedOrder = false
    var originalOrder: Order? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails when no order argument is present, so the fragment must be built through
        // newInstance.
        order = arguments?.getSerializable(ORDER_DETAILS_ITEM) as Order
        // A deep copy, so later edits to the live order's details leave these quantities intact;
        // both lists keep the same order, which the index lookups below depend on.
        originalOrder = SerializationUtils.clone(order!!) as Order

        findViewByID<TextView>(R.id.order_number_txt)?.text = order?.orderNo.toString() + ""

        findViewByID<ImageView>(R.id.back_icon)?.setOnClickListener {
            activity?.onBackPressed()
        }

        findViewByID<RightActionBarCustomView>(R.id.refund_bt)?.drawCustomViewItems(getString(R.string.order_details_refund_order), R.drawable.ic_customer_payment)
        findViewByID<RightActionBarCustomView>(R.id.refund_bt)?.setRightImageVisibility(View.GONE)
        adapter = OrderRefundListAdapter(activity, order?.orderDetails!!, this, PriceUtil.getDiscountInPercentageFromOrder(order!!))
        findViewByID<RecyclerView>(R.id.recycler_view)?.adapter = adapter
        findViewByID<RecyclerView>(R.id.recycler_view)?.layoutManager = LinearLayoutManager(activity)
        adapter?.notifyDataSetChanged()

        // Every item starts unchecked, so pressing refund before choosing anything only shows the
        // toast.
        order?.orderDetails!!.forEach { orderDetail ->
            orderDetail.isChecked = false
        }

        findViewByID<CheckBox>(R.id.select_all_checkbox)
                ?.setOnCheckedChangeListener { buttonView, isChecked ->
                    KeyboardUtil.hideKeyboard(rootView, activity)
                    // Besides the check state, each item's quantity is reset to the original at
                    // the same index, so select-all always means refunding full quantities.
                    order?.orderDetails!!.forEachIndexed { index, orderDetail ->
                        orderDetail.isChecked = isChecked
                        orderDetail.quantity = originalOrder?.orderDetails?.get(index)?.quantity
                    }

                    // Queued on the view so the list refresh runs after this checkbox callback
                    // returns.
                    findViewByID<RecyclerView>(R.id.recycler_view)?.post {
                        adapter?.notifyDataSetChanged()
                    }
                }

        findViewByID<RightActionBarCustomView>(R.id.refund_bt)?.setOnClickListener {
            // Despite the name, this becomes true once any single item is checked.
            var allItemsSelected = false
            var totalDeductedAmount = 0.0
            isPartialRefundedOrder = false
            order?.orderDetails!!.forEachIndexed { index, orderDetail ->
                val discountInPercentage = PriceUtil.getDiscountInPercentageFromOrder(order!!)
                if (orderDetail.isChecked) {
                    allItemsSelected = true
                    // Full original quantity gives REFUND; a smaller one gives PARTIAL_REFUND and
                    // marks the whole order as partial.
                    if (orderDetail.quantity == originalOrder?.orderDetails?.get(index)?.quantity) {
                        orderDetail.status = OrderUtil.ItemStatus.REFUND
                        try {
                            val item = ViewModel.getInstance().getItemFromHashMap(orderDetail.itemId.toInt())
                            val price: Double = if (PriceUtil.isTaxIncluded) item.priceWithVAT else item.price
                            // Only items whose catalog priceType is 3 get a unit amount: line
                            // price over catalog price, e.g. 5.0 / 2.5 = 2.0. Other types, a
                            // flagged result or any exception give 0.0.
                            orderDetail.unitAmount = try {
                                val amount =
                                        (if (item?.priceType == 3) (orderDetail.price / price)
                                        else 0.0)
                                (if (amount.isFloatingPointValueOrNull()) 0.0 else amount)
                            } catch (e: Exception) {
                                0.0
                            }
                        } catch (e: Exception) {
                            // A failed catalog lookup also leaves the unit amount at 0.0.
                            orderDetail.unitAmount = 0.0
                        }
                    } else {
                        isPartialRefundedOrder = true
                        orderDetail.status = OrderUtil.ItemStatus.PARTIAL_REFUND
                    }
                    // Adds the line total after the order-wide discount: quantity 2 at
                    // priceWithVat 10.0 adds 20.0 minus the discount PriceUtil computes on 20.0
                    // for the order's percentage.
                    totalDeductedAmount += (orderDetail.quantity!!.toDouble() * orderDetail.priceWithVat!!) - (PriceUtil.calculateDiscountUsingPercentage((orderDetail.quantity!! * orderDetail.priceWithVat!!), discountInPercentage!!))
                    // The chosen quantity is kept as refundedQty, then quantity goes back to the
                    // original so the saved line keeps its full count.
                    orderDetail.refundedQty = orderDetail.quantity
                    orderDetail.quantity = originalOrder?.orderDetails?.get(index)?.quantity
                } else {
                    // Any unchecked item makes the refund partial; such items are marked NEW with
                    // a zeroed detail id when the order's id is 0, otherwise UPDATE.
                    isPartialRefundedOrder = true
                    if (order?.orderID == 0) {
                        orderDetail.status = OrderUtil.ItemStatus.NEW
                        orderDetail.orderDetailId = 0
                    } else {
                        orderDetail.status = OrderUtil.ItemStatus.UPDATE
                    }
                }
                // Set on every item, checked or not.
                orderDetail.itemState = 2
            }
            if (allItemsSelected) {
                val deductedAmount = when {
                    // A flagged or negative total is stored and logged as 0.0.
                    totalDeductedAmount.isFloatingPointValueOrNull() -> 0.0
                    totalDeductedAmount < 0 -> 0.0
                    else -> totalDeductedAmount
                }
                if (isPartialRefundedOrder) {
                    order?.status = OrderUtil.OrderStatus.PARTIAL_REFUND
                    logEventPartiallyRefund(deductedAmount)
                } else {
                    order?.status = OrderUtil.OrderStatus.REFUND
                    logEventFullyRefund(deductedAmount)
                }
                order?.mode = 1
                //Payment Details
                order?.orderCheckout?.refundAmount = deductedAmount
                order?.orderCheckout?.refundDate = DateUtil.getCurrentDate()
                order?.orderCheckout?.refundMethodID = 1
                // Saving edited order state locally
                val editedOrderList = arrayListOf(order) as ArrayList<Order>
                // Saved before printing and navigation, so the edited order is stored even if
                // printing fails.
                ViewModel.getInstance().saveOrdersLocally(editedOrderList)
                // Print the refund receipt
                GlobalScope.launch {
                    PrinterUtil.getInstance().printReceipt(editedOrderList, false)
                }
                (activity as MainActivity).gotToOrdersFragment()
            } else {
                Toast.makeText(activity, getString(R.string.select_items_to_refund_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The amount is sent as a string under the same key used for partial refunds.
     */
    private fun logEventFullyRefund(deductedAmount: Double) {
        val params = Bundle()
        params.putString("REFUNDED_AMOUNT", deductedAmount.toString())
        EventsManager.logEvent("REFUND_FULLY", params)
    }

    private fun logEventPartiallyRefund(deductedAmount: Double) {
        val params = Bundle()
        params.putString("REFUNDED_AMOUNT", deductedAmount.toString())
        EventsManager.logEvent("REFUND_PARTIALLY", params)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_order_refund
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is hidden only while the fragment is attached and showing.
        if (isAdded && isVisible) {
            (activity as MainActivity?)?.hideToolbar()
        }
    }

    override fun onItemChecked(orderDetail: OrderDetail, qty: Long) {
        // Any individual item change unchecks the select-all box.
        findViewByID<CheckBox>(R.id.select_all_checkbox)?.isChecked = false
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    companion object {
        const val ORDER_DETAILS_ITEM = "Order_Details"

        @JvmStatic
        fun newInstance(model: Order): OrderRefundFragment {
            val fragment = OrderRefundFragment()
            val args = Bundle()
            args.putSerializable(ORDER_DETAILS_ITEM, model)
            fragment.arguments = args
            return fragment
        }
    }
}
