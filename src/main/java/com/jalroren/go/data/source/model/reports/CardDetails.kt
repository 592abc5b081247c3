/*
 * Gson reads the nested card-amount breakdown of a report into these Double fields, one per JSON
 * key.
 */
package com.jalroren.go.data.source.model.reports

import com.google.gson.annotations.SerializedName

data class CardDetails(
    @SerializedName("AmericanExpress")
    val americanExpress: Double,
    @SerializedName("Mada")
    val mada: Double,
    @SerializedName("MasterCard")
    val masterCard: Double,
    @SerializedName("Other")
    val other: Double,
    @SerializedName("StcPay")
    val stcPay: Double,
    @SerializedName("Visa")
    val visa: Double
)
