/*
 * Lists a customer's orders with number, date, location, amount and status, and hands a tapped
 * order to the listener. The base adapter holds the orders, and each ViewHolder fills one row from
 * its Order, using OrderUtil and PriceUtil for dates, amounts and status text. A click stores the
 * order's VAT-free amount on the row's Order and then passes the listener a serialized copy rather
 * than the adapter's own object.
 */
package com.jalroren.go.view.customer.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jalroren.go.R
import com.jalroren.go.data.source.model.order_list.Order
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder
import java.io.Serializable
import java.util.Locale
import org.apache.commons.lang3.SerializationUtils

class CustomerOrdersAdapter (
    objectView: Context,
    private val listener: OnItemClickListener,
    orderList: List<Order>
): BaseAdapter<Order>(objectView) {

    interface OnItemClickListener{
        fun onOrderItemClicked(model:Order)
    }

    init {
        this.setDataList(orderList)
        // The row binder passes mContext to OrderUtil.getOrderStatus, so it is set here from the
        // constructor's context.
        this.mContext = objectView
    }

    override fun getHolderInstance(view: View): BaseViewHolder<Order> {
        return ViewHolder(view)
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_item_customer_order
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<Order>(itemView){
        override fun bindViewData(businessObject: Order?, position: Int) {
            businessObject?.let {
                itemView.findViewById<TextView>(R.id.order_number)?.text = "#" + it.orderNo.toInt().toString()
                itemView.findViewById<TextView>(R.id.order_date)?.text = OrderUtil.getClientCreatedDateAndTimeInReadableFormat(it.clientCreatedDate)
                itemView.findViewById<TextView>(R.id.order_location)?.text = it.location
                itemView.findViewById<TextView>(R.id.order_amount)?.let {amount ->
                    var amountTag = businessObject!!.getOrderCheckout()?.getGrandTotal()?.let {
                        PriceUtil.getAmountFormattedForPresentation(
                            it.toDouble())
                    }
                    if (TextUtils.isEmpty(amountTag)){
                        amountTag = OrderUtil.getOrderAmountWithVat(businessObject)?.let {
                            PriceUtil.getAmountFormattedForPresentation(it)
                        }
                    }
                    amount.text =amountTag
                }

                itemView.findViewById<TextView>(R.id.order_status)?.let {txtViewOrderStatus ->
                    txtViewOrderStatus.text = it.status?.let { status ->
                        OrderUtil.getOrderStatus(status, txtViewOrderStatus, mContext)?.uppercase(
                            Locale.getDefault())
                    }
                }
            }
            itemView.setOnClickListener {
                businessObject?.let {
                    // This writes onto the adapter's own Order before copying, so both the copy
                    // and later binds of that item carry the VAT-free amount.
                    businessObject.amountWithoutVat = OrderUtil.getOrderAmountWithoutVAt(businessObject).toString() +""
                    // SerializationUtils.clone makes a deep copy through Java serialization, so
                    // changes the receiver makes do not reach the list; the cast fails at runtime
                    // if Order is not Serializable.
                    listener.onOrderItemClicked(SerializationUtils.clone(businessObject as Serializable) as Order)
                }
            }
        }
    }


}
