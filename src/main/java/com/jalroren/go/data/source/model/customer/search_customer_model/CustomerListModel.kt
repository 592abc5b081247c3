/*
 * Gson maps a customer search response into this holder: the matching customers, a numeric status
 * with its description, and the paging details.
 */
package com.jalroren.go.data.source.model.customer.search_customer_model

import com.google.gson.annotations.SerializedName
import com.jalroren.go.data.source.model.customer.Customer

data class CustomerListModel(
    @SerializedName("Customers")
    val customers: List<Customer>,
    @SerializedName("Desc")
    val desc: String,
    @SerializedName("PageFilter")
    val pageFilter: PageFilter,
    @SerializedName("Status")
    val status: Int
)
