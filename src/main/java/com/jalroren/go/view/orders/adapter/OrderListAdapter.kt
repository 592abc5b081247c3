/*
 * Renders each Order as a list_item_order_type row showing its number, formatted amount, uppercase
 * status, readable creation time, item count or pinpad label, sync icon and payment badge. The
 * constructor keeps the supplied list as dataList and holds the OnItemClickListener, and the two
 * overrides give BaseAdapter the row layout and the inner ViewHolder. All per-row work happens in
 * bindViewData, which looks up each view by id on every bind. When a row is tapped, the listener
 * receives a serialized copy of the order. The badge image depends on the order status, the number
 * of checkout details, the card type and the payment type name.
 */
package com.jalroren.go.view.orders.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalroren.go.R
import com.jalroren.go.data.source.model.order_list.Order
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder
import java.util.Locale
import org.apache.commons.lang3.SerializationUtils

class OrderListAdapter(
    context: Context?,
    list: List<Order>?,
    private val listener: OnItemClickListener
) : BaseAdapter<Order>(context) {

    init {
        dataList = list
    }

    override fun getHolderInstance(view: View): BaseViewHolder<*> {
        return ViewHolder(view)
    }

    /**
     * Counts by iterating orderDetails, so the result equals the number of entries, and an empty
     * list gives 0.
     */
    private fun getOrderItemsNumber(order: Order): Int {
        var count = 0
        for (item in order.orderDetails) {
            count++
        }
        return count
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_item_order_type
    }

    inner class ViewHolder(itemView: View?) : BaseViewHolder<Order>(itemView) {
        override fun bindViewData(businessObject: Order?, position: Int) {
            itemView.findViewById<TextView>(R.id.order_number_txt)?.apply {
                text = "${businessObject?.orderNo}"
            }

            itemView.findViewById<TextView>(R.id.order_amount_txt)?.apply {
                var amount: String? = null
                // The checkout grand total is used first. If it is missing or formats to null or
                // an empty string, the VAT-inclusive amount from OrderUtil is formatted instead. A
                // null order leaves the amount text null.
                if (businessObject != null) {
                    amount = businessObject.orderCheckout?.grandTotal?.let { PriceUtil.getAmountFormattedForPresentation(it) }
                    if (TextUtils.isEmpty(amount)){
                        amount = OrderUtil.getOrderAmountWithVat(businessObject)?.let {
                            PriceUtil.getAmountFormattedForPresentation(
                                it
                            )
                        }
                    }
                }
                text = amount
            }
            itemView.findViewById<TextView>(R.id.order_status_txt)?.apply {
                // OrderUtil.getOrderStatus also receives this same TextView and the context. The
                // returned label is uppercased with the device's default locale, and a null status
                // leaves the text null.
                val text = businessObject?.status?.let {
                    OrderUtil.getOrderStatus(
                        it,
                        itemView.findViewById<TextView>(R.id.order_status_txt),
                        mContext
                    )
                }
                this.text = text?.uppercase(Locale.getDefault())
            }
            itemView.findViewById<TextView>(R.id.order_time_txt)?.apply {
                text = OrderUtil.getClientCreatedDateAndTimeInReadableFormat(businessObject?.clientCreatedDate)
            }
            // For pinpad orders the items-number view becomes a gray rounded label with bold,
            // white, 10sp text and 10px padding on each side. It shows the pinpad title instead of
            // a count.
            if (businessObject?.isPinpad == true){
                itemView.findViewById<TextView>(R.id.order_items_number_txt)?.apply {
                    setTypeface(itemView.findViewById<TextView>(R.id.order_items_number_txt)!!.typeface, Typeface.BOLD)
                }
                itemView.findViewById<TextView>(R.id.order_items_number_txt)?.apply {
                    setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }
                itemView.findViewById<TextView>(R.id.order_items_number_txt)?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                }
                itemView.findViewById<TextView>(R.id.order_items_number_txt)?.apply {
                    text = mContext.getString(R.string.pinpad_screen_title)
                }
                itemView.findViewById<TextView>(R.id.order_items_number_txt)?.apply {
                    setPadding(10, 10, 10, 10)
                }
                itemView.findViewById<TextView>(R.id.order_items_number_txt)?.apply {
                    background = ContextCompat.getDrawable(mContext,R.drawable.rounded_gray_bg)
                }
            }else{
                // Non-pinpad rows show the entry count from getOrderItemsNumber followed by the
                // orders_items_number string, so an order with 3 details shows 3 followed by that
                // string.
                itemView.findViewById<TextView>(R.id.order_items_number_txt)?.apply {
                    text =
                        "${getOrderItemsNumber(businessObject!!)} ${mContext.getString(R.string.orders_items_number)}"
                }
            }
            // Only an explicit true isSynced shows the synced icon, while false or a null order
            // shows the unsynced one.
            if (businessObject?.isSynced == true){
                itemView.findViewById<ImageView>(R.id.syc_image)?.apply {
                    setImageResource(R.drawable.ic_synced)
                }
            }else{
                itemView.findViewById<ImageView>(R.id.syc_image)?.apply {
                    setImageResource(R.drawable.ic_unsynced)
                }
            }

            // On a tap, amountWithoutVat is computed by OrderUtil and written as a string onto the
            // bound order. SerializationUtils.clone then makes a deep copy through Java
            // serialization, so the listener gets a separate Order whose later changes do not
            // touch the adapter's item.
            itemView.setOnClickListener {
                businessObject?.amountWithoutVat = "${OrderUtil.getOrderAmountWithoutVAt(businessObject!!)}"
                listener.onOrderClick(SerializationUtils.clone(
                    businessObject
                ) as Order)
            }
            // paymentTypeName starts as an empty string and becomes null when the order or status
            // is missing. It is looked up only for statuses 303, 306 and 310, the same statuses
            // that make the badge visible.
            var paymentTypeName: String? = ""
            val status = businessObject?.status
            // The payment badge is hidden for orders outside these statuses
            if (businessObject == null || status == null) {
                paymentTypeName = null
            } else if (status == 303 || status == 306 || status == 310) {
                paymentTypeName = OrderUtil.getPaymentTypeName(businessObject)
                itemView.findViewById<ImageView>(R.id.card_badge)?.visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                    visibility = View.GONE
                }
            }
            // This branch covers exactly one checkout detail, since the list is non-empty and its
            // size is at most 1. A badge is chosen only when the payment name matches one of the
            // five payment strings.
            if (businessObject?.orderCheckout?.checkoutDetails?.isEmpty() == false && businessObject.orderCheckout?.checkoutDetails?.size!! <= 1) {
                if ((paymentTypeName == mContext.getString(R.string.payment_wallet)
                            || paymentTypeName == mContext.getString(R.string.payment_credit)
                            || paymentTypeName == mContext.getString(R.string.payment_cash)
                            || paymentTypeName == mContext.getString(R.string.payment_paylink)
                            || paymentTypeName == mContext.getString(R.string.payment_multi))
                ) {
                    // The first detail's cardType picks a card badge first: 6, 2, 4, 3 and 1 map
                    // to the st_cpay, visa, american_express, master_card and mada badges. For
                    // example, status 306 with one detail of cardType 3 and a name among the five
                    // shows master_card_badge, whichever of the five the name is.
                    val type = businessObject.orderCheckout?.checkoutDetails?.get(0)?.cardType
                    if (type?.equals(6) == true) {
                        itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                            setImageResource(R.drawable.st_cpay_badge)
                        }
                    } else if (type?.equals(2) == true) {
                        itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                            setImageResource(R.drawable.visa_badge)
                        }
                    } else if (type?.equals(4) == true) {
                        itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                            setImageResource(R.drawable.american_express_badge)
                        }
                    } else if (type?.equals(3) == true) {
                        itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                            setImageResource(R.drawable.master_card_badge)
                        }
                    } else if (type?.equals(1) == true) {
                        itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                            setImageResource(R.drawable.mada_badge)
                        }
                    } else {
                        // With any other or null cardType, the payment name alone chooses the
                        // badge. A name matching none of these leaves the image as it was.
                        if (paymentTypeName == mContext.getString(R.string.payment_cash)) {
                            itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                                setImageResource(R.drawable.cash_badge)
                            }
                        } else if (paymentTypeName == mContext.getString(R.string.payment_wallet)) {
                            itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                                setImageResource(R.drawable.st_cpay_badge)
                            }
                        } else if (paymentTypeName == mContext.getString(R.string.payment_credit)) {
                            itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                                setImageResource(R.drawable.card_badge)
                            }
                        } else if (paymentTypeName == mContext.getString(R.string.payment_multi)) {
                            itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                                setImageResource(R.drawable.multi_badge)
                            }
                        } else if (paymentTypeName == mContext.getString(R.string.payment_paylink)) {
                            itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                                setImageResource(R.drawable.paylink_badge)
                            }
                        }
                    }
                }
            } else if (businessObject?.orderCheckout?.checkoutDetails != null) {
                if (paymentTypeName == mContext.getString(R.string.payment_cash)) {
                    itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                        setImageResource(R.drawable.cash_badge)
                    }
                } else if (paymentTypeName == mContext.getString(R.string.payment_credit)) {
                    itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                        setImageResource(R.drawable.card_badge)
                    }
                } else if (paymentTypeName == mContext.getString(R.string.payment_paylink)) {
                    itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                        setImageResource(R.drawable.card_badge)
                    }
                } else if (paymentTypeName == mContext.getString(R.string.payment_wallet)) {
                    itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                        setImageResource(R.drawable.st_cpay_badge)
                    }
                } else if (paymentTypeName == mContext.getString(R.string.payment_multi)) {
                    itemView.findViewById<ImageView>(R.id.card_badge)?.apply {
                        setImageResource(R.drawable.multi_badge)
                    }
                }
            }
        }
    }

    /**
     * Receives the cloned Order built in the click handler, not the item held in dataList.
     */
    interface OnItemClickListener {
        fun onOrderClick(model: Order)
    }
}
