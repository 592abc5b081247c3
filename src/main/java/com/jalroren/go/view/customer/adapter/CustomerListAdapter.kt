/*
 * Shows customers in a list and narrows them by a search term through Android's Filter. The
 * constructor's list is kept as actualList, the unfiltered source, and is also handed to the base
 * adapter. getFilter matches the query against actualList, and publishResults puts the filtered
 * list into the base adapter, reports whether it is empty and redraws. searchText is shared state:
 * the filter stores the query there, and the view holder reads it to bold matching text in the
 * contact line. The listener receives row clicks and the empty-result signal.
 */
package com.jalroren.go.view.customer.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.jalroren.go.R
import com.jalroren.go.data.source.model.customer.Customer
import com.jalroren.go.utils.setSubstringTypeface
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder
import java.util.Locale

class CustomerListAdapter(
    objectView: Context,
    private val listener:OnItemClickListener,
    customersList: List<Customer>)
    : BaseAdapter<Customer>(objectView), Filterable
{
    // Holds the most recent filter result and stays null until the filter first runs.
    var customerFilterList: List<Customer>? = null
    // Every search is matched against this list and filtering never changes it, so clearing the
    // query brings back all customers.
    var actualList: List<Customer> = customersList
    // Last query given to the filter; it is set in performFiltering and read each time a row
    // binds.
    var searchText: String = ""

    // Callbacks the host implements: a tapped row, and whether the shown list is empty after each
    // filter pass.
    interface OnItemClickListener {
        fun onCustomerItemClicked(model: Customer)
        fun isListItemEmpty(isListEmpty : Boolean)
    }

    init {
        this.setDataList(customersList)
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_item_customers
    }

    override fun getHolderInstance(view: View): com.jalroren.go.view.base.adapter.BaseViewHolder<Customer> {
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View): BaseViewHolder<Customer>(itemView) {
        override fun bindViewData(businessObject: Customer?, position: Int) {
                businessObject?.let {
                    (it.fullName ?: "").let {
                        if(it.isEmpty())
                            // An empty or null name falls back to an ID label.
                            itemView.findViewById<TextView>(R.id.customer_name)?.text = "Customer id:" + businessObject.customerID
                                .toString()
                        else
                            itemView.findViewById<TextView>(R.id.customer_name)?.text = businessObject.fullName
                    }
                }
                businessObject?.let {
                    (it.mobile ?: "").let {
                        if (it.isEmpty()){
                            // When there is no mobile number the email is shown instead, even if
                            // that email is null.
                            itemView.findViewById<TextView>(R.id.customer_email_mobile_text)?.text = businessObject.email
                        }
                        else {
                            businessObject.mobile?.let {
                                // A matching country code gets brackets and a space, so
                                // "+966501234567" becomes "(+966) 501234567".
                                if (it.contains("+966")) {
                                    itemView.findViewById<TextView>(R.id.customer_email_mobile_text)?.text =
                                        businessObject.mobile?.replace("+966", "(+966) ", true)
                                } else {
                                    itemView.findViewById<TextView>(R.id.customer_email_mobile_text)?.text =
                                        businessObject.mobile
                                }
                            }
                            // The query is bolded only on mobile numbers, not on the email
                            // fallback or the name.
                            if (!searchText.isNullOrEmpty()) {
                                if (position > -1) {
                                    itemView.findViewById<TextView>(R.id.customer_email_mobile_text)?.let {
                                        it.setSubstringTypeface(
                                            Pair(searchText, Typeface.BOLD)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            // The click listener is set again on each bind, so a recycled row reports the customer
            // it currently shows.
            itemView.setOnClickListener {
                businessObject?.let { it1 -> listener.onCustomerItemClicked(it1) }
            }
        }
    }
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Android runs performFiltering on a worker thread; the query is stored so that
                // rows bound after publishing can bold it.
                searchText = charSequence.toString()
                customerFilterList = if (searchText.isEmpty()) {
                    actualList
                }
                else {
                    val filteredList = ArrayList<Customer>()
                    actualList.let {
                        for (item in it) {
                            // Matching is a case-insensitive substring test over name, mobile,
                            // email and the ID's decimal text, so the query "15" keeps a customer
                            // whose ID is 2150 even if no other field contains it.
                            if ((item.fullName?.toLowerCase(Locale.getDefault())?.contains(charSequence.toString().toLowerCase(Locale.getDefault())) == true)
                                ||(item.mobile?.toLowerCase(Locale.getDefault())?.contains(charSequence.toString().toLowerCase(Locale.getDefault())) == true)
                                ||(item.email?.toLowerCase(Locale.getDefault())?.contains(charSequence.toString().toLowerCase(Locale.getDefault())) == true)
                                ||(item.customerID.toString().toLowerCase(Locale.getDefault()).contains(charSequence.toString().toLowerCase(Locale.getDefault())))
                            ) {
                                filteredList.add(item)
                            }
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = customerFilterList
                return filterResults
            }

            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {

                // The values are cast back to the list built in performFiltering.
                customerFilterList = p1?.values as List<Customer>

                customerFilterList?.let {
                    setDataList(it)
                }

                // Emptiness is read from the base adapter's dataList after the update, so the
                // listener learns whether anything is left to show.
                dataList?.let {
                    var status = it.isEmpty()
                    listener.isListItemEmpty(status)
                }
                notifyDataSetChanged()
            }

        }

    }




}
