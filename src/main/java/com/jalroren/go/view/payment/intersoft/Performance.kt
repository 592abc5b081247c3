/*
 * Keeps the transaction's start and end times as the raw strings Gson reads, without parsing them.
 */
package com.jalroren.go.view.payment.intersoft

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Performance(
    @SerializedName("EndDateTime")
    val endDateTime: String,
    @SerializedName("StartDateTime")
    val startDateTime: String
) : Serializable
