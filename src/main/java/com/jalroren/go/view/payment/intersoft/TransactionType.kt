/*
 * Gives the transaction type as Arabic and English text, in the same JSON shape as Result.
 */
package com.jalroren.go.view.payment.intersoft

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionType(
    @SerializedName("Arabic")
    val arabic: String,
    @SerializedName("English")
    val english: String
) : Serializable
