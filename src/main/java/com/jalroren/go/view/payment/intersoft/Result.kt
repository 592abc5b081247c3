/*
 * Pairs the Arabic and English text of the result under keys Arabic and English.
 */
package com.jalroren.go.view.payment.intersoft

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Result(
    @SerializedName("Arabic")
    val arabic: String,
    @SerializedName("English")
    val english: String
) : Serializable
