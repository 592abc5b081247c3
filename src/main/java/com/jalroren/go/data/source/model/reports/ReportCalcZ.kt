/*
 * Holds one block of sales report figures parsed from JSON by Gson, with each property bound to
 * its exact JSON key through @SerializedName. Only Open and Close are text. Every other value is a
 * Double, so a whole count such as TotalOrders 5 arrives as 5.0.
 */
package com.jalroren.go.data.source.model.reports

import com.google.gson.annotations.SerializedName

/**
 * Gson fills instances reflectively rather than through this constructor, so Kotlin's non-null
 * types are not checked. If a key is missing, Open or Close comes back null and a numeric field
 * reads 0.0. Being a data class, it compares and copies by all thirty values.
 */
data class ReportCalcZ(
    @SerializedName("Close")
    val close: String,
    @SerializedName("Complementory")
    val complementory: Double,
    @SerializedName("Coupon")
    val coupon: Double,
    @SerializedName("Deliverycharges")
    val deliverycharges: Double,
    @SerializedName("Giftcards")
    val giftcards: Double,
    @SerializedName("Gratuity")
    val gratuity: Double,
    @SerializedName("Loyalty")
    val loyalty: Double,
    @SerializedName("Netsales")
    val netsales: Double,
    @SerializedName("Open")
    val open: String,
    @SerializedName("Tax")
    val tax: Double,
    @SerializedName("TotalByTransactionType")
    val totalByTransactionType: Double,
    @SerializedName("TotalCardOrders")
    val totalCardOrders: Double,
    @SerializedName("TotalCash")
    val totalCash: Double,
    @SerializedName("TotalCashOrders")
    val totalCashOrders: Double,
    @SerializedName("TotalCityLedger")
    val totalCityLedger: Double,
    @SerializedName("TotalCouponOrders")
    val totalCouponOrders: Double,
    @SerializedName("TotalCreditCard")
    val totalCreditCard: Double,
    @SerializedName("TotalGiftcardOrders")
    val totalGiftcardOrders: Double,
    @SerializedName("TotalLoyaltyOrders")
    val totalLoyaltyOrders: Double,
    @SerializedName("TotalMultiPayOrders")
    val totalMultiPayOrders: Double,
    @SerializedName("TotalOrders")
    val totalOrders: Double,
    @SerializedName("TotalRefund")
    val totalRefund: Double,
    @SerializedName("TotalRefundOrders")
    val totalRefundOrders: Double,
    @SerializedName("TotalSales")
    val totalSales: Double,
    @SerializedName("TotalTendered")
    val totalTendered: Double,
    @SerializedName("TotalVoid")
    val totalVoid: Double,
    @SerializedName("TotalVoidOrders")
    val totalVoidOrders: Double,
    @SerializedName("TotalWalletOrders")
    val totalWalletOrders: Double,
    @SerializedName("Totaldiscount")
    val totaldiscount: Double,
    @SerializedName("Wallet")
    val wallet: Double
)
