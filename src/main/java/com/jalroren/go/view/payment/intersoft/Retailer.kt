/*
 * Holds the retailer's name and two address lines in both Arabic and English, plus download_phone,
 * all as plain strings.
 */
package com.jalroren.go.view.payment.intersoft

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Retailer(
    @SerializedName("address_arb_1")
    val addressArb1: String,
    @SerializedName("address_arb_2")
    val addressArb2: String,
    @SerializedName("address_eng_1")
    val addressEng1: String,
    @SerializedName("address_eng_2")
    val addressEng2: String,
    @SerializedName("download_phone")
    val downloadPhone: String,
    @SerializedName("RetailerNameArb")
    val retailerNameArb: String,
    @SerializedName("RetailerNameEng")
    val retailerNameEng: String
) : Serializable
