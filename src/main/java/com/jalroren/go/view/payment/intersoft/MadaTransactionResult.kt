/*
 * Holds one transaction result decoded by Gson from JSON, with each property bound to the exact
 * key in its @SerializedName, so renaming a Kotlin property leaves the JSON mapping unchanged.
 */
package com.jalroren.go.view.payment.intersoft

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields without calling this constructor, so a missing key can leave a non-null
 * property holding null. Serializable works for the whole record only if every nested type also
 * supports it.
 */
data class MadaTransactionResult(
    @SerializedName("Amounts")
    val amounts: Amounts,
    @SerializedName("ApplicationLabel")
    val applicationLabel: String,
    @SerializedName("BankId")
    val bankId: String,
    @SerializedName("CardExpiryDate")
    val cardExpiryDate: String,
    @SerializedName("CardScheme")
    val cardScheme: CardScheme,
    @SerializedName("EMV_Tags")
    val eMVTags: EMVTags,
    @SerializedName("MerchantID")
    val merchantID: String,
    @SerializedName("PAN")
    val pAN: String,
    @SerializedName("Performance")
    val performance: Performance,
    @SerializedName("RRN")
    val rRN: String,
    @SerializedName("Result")
    val result: Result,
    @SerializedName("Retailer")
    val retailer: Retailer,
    @SerializedName("STAN")
    val sTAN: String,
    @SerializedName("StatusCode")
    val statusCode: String,
    @SerializedName("TerminalID")
    val terminalID: String,
    @SerializedName("TransactionType")
    val transactionType: TransactionType,
    @SerializedName("Version")
    val version: String
) : Serializable
