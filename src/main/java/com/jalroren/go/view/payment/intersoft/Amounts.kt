/*
 * Gson model of the amounts block in an InterSoft card answer: the purchase amount and the Arabic
 * and English currency names, all strings.
 */
package com.jalroren.go.view.payment.intersoft

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Amounts(@SerializedName("ArabicCurrency")
                   val arabicCurrency: String,
                   @SerializedName("EnglishCurrency")
                   val englishCurrency: String,
                   @SerializedName("PurchaseAmount")
                   val purchaseAmount: String) : Serializable
