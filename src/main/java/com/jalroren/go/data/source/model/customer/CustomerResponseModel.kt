/*
 * Gson-mapped response that wraps a Customer together with a description text and an integer
 * status.
 */
package com.jalroren.go.data.source.model.customer

import com.google.gson.annotations.SerializedName

data class CustomerResponseModel(

    @SerializedName("Customer")
    val customer: Customer,
    @SerializedName("Desc")
    val desc: String,
    @SerializedName("Status")
    val status: Int

)
