package com.jalroren.go.data.source.model.order_list

import com.google.gson.annotations.SerializedName
import com.jalroren.go.data.source.model.customer.search_customer_model.PageFilter

/**
 * A page of orders. Status 1 is success and 404 means there are no orders. Gson leaves absent keys
 * null despite the types.
 */
data class OrderListResponseModel(
    @SerializedName("Orders")
    val orders: List<Order>?,
    @SerializedName("Desc")
    val desc: String?,
    @SerializedName("PageFilter")
    val pageFilter: PageFilter?,
    @SerializedName("Status")
    val status: Int
)
