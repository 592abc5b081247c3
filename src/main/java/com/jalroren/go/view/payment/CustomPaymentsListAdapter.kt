/*
 * Draws payment transactions as rows showing a formatted amount and a badge image. Rows for
 * payment-details items also get a method name and a remove button. The layout is chosen once for
 * all rows by the constructor's viewType, but each item's own itemType picks the binding branch
 * through getItemViewType. Remove taps are passed to the supplied OnItemClickListener along with
 * the bound item.
 */
package com.jalroren.go.view.payment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jalroren.go.R
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder

/**
 * The list is handed to the base adapter once in init; mListener receives remove taps from every
 * row, and viewType only selects the row layout.
 */
class CustomPaymentsListAdapter(
    context: Context?,
    list: List<CustomPaymentsTransactionListModel?>?,
    private val mListener: OnItemClickListener,
    private var viewType: Int
) :
    BaseAdapter<CustomPaymentsTransactionListModel?>(context) {

    interface OnItemClickListener {
        /**
         * Called with the row's bound item, which may be null, when its remove image is tapped.
         */
        fun onCustomPaymentRemovedClicked(businessObject: CustomPaymentsTransactionListModel?)
    }

    init {
        setDataList(list)
    }

    override fun getHolderInstance(view: View): BaseViewHolder<*>? {
        return ViewHolder(view)
    }

    override fun getHolderResourceId(): Int {
        // viewType 1 gives the list layout and 2 the grid layout; any other value, such as 0,
        // falls back to the list layout.
        if (viewType == 1) {
            return R.layout.list_item_custom_payments_list_view
        } else if (viewType == 2) {
            return R.layout.list_item_custom_payments_grid_view
        }

        return R.layout.list_item_custom_payments_list_view
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from each item's itemType, not from the constructor's viewType; an item
        // with itemType 2 reports 2 even in an adapter built with viewType 1. Null items and other
        // types take the base adapter's type.
        if (dataList?.get(position)?.itemType == PAYMENT_DETAILS_DIALOG_TYPE) {
            return PAYMENT_DETAILS_DIALOG_TYPE
        } else if (dataList?.get(position)?.itemType == ORDER_DETAILS_TYPE) {
            return ORDER_DETAILS_TYPE
        }
        return super.getItemViewType(position)
    }

    companion object {
        /**
         * The same numbers serve as layout choices and item types, so 1 means both the list layout
         * and the payment-details binding.
         */
        const val PAYMENT_DETAILS_DIALOG_TYPE = 1
        const val ORDER_DETAILS_TYPE = 2
    }

    inner class ViewHolder(itemView: View?) :
        BaseViewHolder<CustomPaymentsTransactionListModel?>(itemView) {
        override fun bindViewData(businessObject: CustomPaymentsTransactionListModel?, position: Int) {
            // itemViewType is the value getItemViewType returned for this position, so only rows
            // with itemType 1 get a method name and a remove button.
            when(itemViewType) {
                PAYMENT_DETAILS_DIALOG_TYPE -> {
                    itemView.findViewById<TextView?>(R.id.payment_method)?.text =
                        businessObject?.paymentMethod?.let {
                            OrderUtil.getPaymentTypeName(
                                it
                            )
                        }

                    // The listener is set again on every bind, so a recycled row reports the item
                    // it currently shows.
                    itemView.findViewById<ImageView?>(R.id.remove_image)?.setOnClickListener {
                        mListener.onCustomPaymentRemovedClicked(businessObject) }

                    // Only cash payments (method 1) and manual payments can be removed
                    businessObject?.paymentMethod?.let {
                        // When paymentMethod is null this block is skipped and the remove image
                        // keeps its earlier visibility.
                        if (it == 1 || businessObject.manualPayment == true) {
                            itemView.findViewById<ImageView?>(R.id.remove_image)?.visibility = View.VISIBLE
                        } else {
                            itemView.findViewById<ImageView?>(R.id.remove_image)?.visibility = View.GONE
                        }
                    }
                }
                ORDER_DETAILS_TYPE -> {

                }
                else -> {

                }
            }

            // Runs for every item type; a null amount sets the text to null.
            itemView.findViewById<TextView>(R.id.amount_txt)?.text = businessObject?.amount?.let {
                PriceUtil.getAmountFormattedForPresentation(it)
            }

            // Uses plain let rather than ?.let, so a null paymentMethod still enters the chain and
            // ends in the card-scheme branch.
            businessObject?.paymentMethod.let {
                if (it == 10) {
                    itemView.findViewById<ImageView>(R.id.payment_logo)?.setImageResource(
                        R.drawable.st_cpay_badge
                    )
                } else if (it == 1) {
                    itemView.findViewById<ImageView>(R.id.payment_logo)?.setImageResource(
                        R.drawable.cash_badge
                    )
                } else if (it == 13) {
                    itemView.findViewById<ImageView>(R.id.payment_logo)?.setImageResource(
                        R.drawable.card_badge
                    )
                } else {
                    // Pick the badge from the card scheme
                    when (OrderUtil.getCardType(businessObject?.cardScheme)) {
                        // Card type results 1 to 4 each select their own scheme badge.
                        1 -> {
                            itemView.findViewById<ImageView>(R.id.payment_logo)?.setImageResource(
                                R.drawable.mada_badge
                            )
                        }
                        2 -> {
                            itemView.findViewById<ImageView>(R.id.payment_logo)?.setImageResource(
                                R.drawable.visa_badge
                            )
                        }
                        3 -> {
                            itemView.findViewById<ImageView>(R.id.payment_logo)?.setImageResource(
                                R.drawable.master_card_badge
                            )
                        }
                        4 -> {
                            itemView.findViewById<ImageView>(R.id.payment_logo)?.setImageResource(
                                R.drawable.american_express_badge
                            )
                        }
                        else -> {
                            // Any other card type result shows the generic card_badge, which is
                            // the same image used for payment method 13.
                            itemView.findViewById<ImageView>(R.id.payment_logo)?.setImageResource(
                                R.drawable.card_badge
                            )
                        }
                    }
                }
            }
        }
    }
}
