/*
 * Gson parses one report calculation from JSON into this class: totals and counts as Doubles, the
 * date kept as text, a nested CardDetails breakdown and two web-order lists.
 */
package com.jalroren.go.data.source.model.reports

import com.google.gson.annotations.SerializedName

/**
 * Counts such as totalOrders and itemSold are Doubles, so whole-number JSON values still arrive as
 * fractions. The web-order lists are List<Any>, so Gson fills them with its default types (maps,
 * lists, doubles, strings) and callers must cast each element.
 */
data class ReportCalcX(
    @SerializedName("Card")
    val card: Double,
    @SerializedName("CardDetails")
    val cardDetails: CardDetails,
    @SerializedName("Cash")
    val cash: Double,
    @SerializedName("CashInHand")
    val cashInHand: Double,
    @SerializedName("CashRefunds")
    val cashRefunds: Double,
    @SerializedName("Charges")
    val charges: Double,
    @SerializedName("Complimentary")
    val complimentary: Double,
    @SerializedName("Date")
    val date: String,
    @SerializedName("Discount")
    val discount: Double,
    @SerializedName("GiftCards")
    val giftCards: Double,
    @SerializedName("Gratuity")
    val gratuity: Double,
    @SerializedName("ItemSold")
    val itemSold: Double,
    @SerializedName("Loyalty")
    val loyalty: Double,
    @SerializedName("NetSales")
    val netSales: Double,
    @SerializedName("RefundedItems")
    val refundedItems: Double,
    @SerializedName("Refunds")
    val refunds: Double,
    @SerializedName("Tax")
    val tax: Double,
    @SerializedName("TotalOrders")
    val totalOrders: Double,
    @SerializedName("TotalSales")
    val totalSales: Double,
    @SerializedName("Void")
    val void: Double,
    @SerializedName("VoidOrderCount")
    val voidOrderCount: Double,
    @SerializedName("Voucher")
    val voucher: Double,
    @SerializedName("WebOrderCounts")
    val webOrderCounts: List<Any>,
    @SerializedName("WebOrderSales")
    val webOrderSales: List<Any>
)
