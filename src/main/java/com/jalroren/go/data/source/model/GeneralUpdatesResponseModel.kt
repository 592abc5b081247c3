/*
 * Holds a Gson-parsed response with a numeric status, a description and two transaction counters.
 */
package com.jalroren.go.data.source.model

import com.google.gson.annotations.SerializedName

/**
 * A missing JSON key leaves a String property null and an Int property zero, despite the non-null
 * types.
 */
data class GeneralUpdatesResponseModel(

    @SerializedName("Desc")
    val desc: String,
    @SerializedName("LastDeviceTransaction")
    val lastDeviceTransaction: Int,
    @SerializedName("LastTransactions")
    val lastTransactions: Int,
    @SerializedName("Status")
    val status: Int
)
