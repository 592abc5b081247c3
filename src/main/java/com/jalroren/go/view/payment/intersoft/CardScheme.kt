/*
 * Card scheme in an InterSoft answer, read by Gson; PaymentFragment records its ID as the
 * payment's card scheme.
 */
package com.jalroren.go.view.payment.intersoft

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CardScheme(@SerializedName("Arabic")
                      val arabic: String,
                      @SerializedName("English") val english: String,
                      @SerializedName("ID")
                      val iD: String) : Serializable
