/*
 * Binds a list of customer detail rows, each showing a name and a description, into the
 * list_item_customer_details layout. The constructor stores the given list as dataList, and the
 * two overrides give BaseAdapter the row layout and the inner ViewHolder, whose bindViewData fills
 * both text views.
 */
package com.jalroren.go.view.orders.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.jalroren.go.R
import com.jalroren.go.data.source.model.customer.CustomerDetailsListItem
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder

class OrderCustomerDetailsAdapter(context: Context?, list: List<CustomerDetailsListItem>?) :
    BaseAdapter<CustomerDetailsListItem>(context) {

    init {
        dataList = list
    }

    override fun getHolderInstance(view: View?): BaseViewHolder<*> {
        return ViewHolder(view)
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_item_customer_details
    }

    inner class ViewHolder(itemView: View?) : BaseViewHolder<CustomerDetailsListItem>(itemView) {
        override fun bindViewData(businessObject: CustomerDetailsListItem?, position: Int) {
            itemView.findViewById<TextView>(R.id.item_name).text = businessObject?.itemName
            // The name check ignores case, so "LastOrder" or "LASTORDER" also match. Only then is
            // the description treated as a client-created date and passed to OrderUtil to be made
            // readable. A null row fails the check, so both texts end up null.
            if (businessObject?.itemName?.contains("lastOrder", true) == true) {
                itemView.findViewById<TextView>(R.id.item_description).text =
                        OrderUtil.getClientCreatedDateAndTimeInReadableFormat(businessObject.itemDescription)
            } else {
                itemView.findViewById<TextView>(R.id.item_description).text =
                        businessObject?.itemDescription
            }
        }
    }
}
