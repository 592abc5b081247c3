/*
 * EMV tag values of an InterSoft card answer, read by Gson from the keys shown. PaymentFragment
 * approves the card only when EcrResponseCode parses ResponseCode as APPROVED; it does not use the
 * other tags.
 */
package com.jalroren.go.view.payment.intersoft

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EMVTags(@SerializedName("AC")
                   val aC: String,
                   @SerializedName("ACI")
                   val aCI: String,
                   @SerializedName("AID")
                   val aID: String,
                   @SerializedName("PosEntryMode")
                   val posEntryMode: String,
                   @SerializedName("ResponseCode")
                   val responseCode: String,
                   @SerializedName("TSI")
                   val tSI: String,
                   @SerializedName("TVR")
                   val tVR: String) : Serializable
