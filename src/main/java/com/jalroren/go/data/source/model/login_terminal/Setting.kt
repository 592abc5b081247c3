/*
 * Groups the currency, industry type, service charges, tax values, opening hours, brand ID and
 * transaction counts that Gson reads from the annotated JSON keys.
 */
package com.jalroren.go.data.source.model.login_terminal

import com.google.gson.annotations.SerializedName

/**
 * Opening and closing times stay as unparsed strings, and tax is a Double while service charges
 * and both transaction counts are Ints.
 */
data class Setting(

    @SerializedName("Currency")
    val currency: String,
    @SerializedName("IndustryType")
    val industryType: String,
    @SerializedName("ServiceCharges")
    val serviceCharges: Int,
    @SerializedName("Tax")
    val tax: Double,
    @SerializedName("TaxId")
    val taxId: String,
    @SerializedName("PriceIncludeTax")
    val priceIncludeTax: Boolean,
    @SerializedName("OpeningTime")
    val openingTime: String,
    @SerializedName("ClosingTime")
    val closingTime: String,
    @SerializedName("BrandID")
    val brandId: String,
    @SerializedName("LastDeviceTransaction")
    val lastDeviceTransaction: Int,
    @SerializedName("Transactions")
    val transactions: Int
)
