/*
 * Describes one entry of the login response's Merchants list, and Gson sets each property from the
 * capitalised JSON key in its annotation, such as MerchantID.
 */
package com.jalroren.go.data.source.model.login_terminal

import com.google.gson.annotations.SerializedName

data class Merchant(
    @SerializedName("Company")
    val company: String,
    @SerializedName("MerchantCategory")
    val merchantCategory: String,
    @SerializedName("MerchantID")
    val merchantID: String,
    @SerializedName("MerchantName")
    val merchantName: String,
    @SerializedName("MerchantUrl")
    val merchantUrl: String,
    @SerializedName("StatusID")
    val statusID: Int
)
