/*
 * Holds, as read-only strings, the company contact details, tag lines, logo URL, footer text and
 * social links for a receipt. Gson fills each property from the JSON key named in its annotation,
 * so a property can be renamed without changing parsing.
 */
package com.jalroren.go.data.source.model.login_terminal

import com.google.gson.annotations.SerializedName

/**
 * Keys match only as written, capitals included, and the data class gives equality and copy over
 * all fourteen fields.
 */
data class Receipt(

    @SerializedName("CompanyTitle")
    val companyTitle: String,
    @SerializedName("CompanyAddress")
    val companyAddress: String,
    @SerializedName("CompanyPhones")
    val companyPhones: String,
    @SerializedName("CompanyFax")
    val companyFax: String,
    @SerializedName("CompanyEmail")
    val companyEmail: String,
    @SerializedName("CompanyWebsite")
    val companyWebsite: String,
    @SerializedName("PromotionTagLine")
    val promotionTagLine: String,
    @SerializedName("CompanyTagLine")
    val companyTagLine: String,
    @SerializedName("CompanyLogoUrl")
    val companyLogoUrl: String,
    @SerializedName("Footer")
    val footer: String,
    @SerializedName("FacebookLink")
    val facebookLink: String,
    @SerializedName("TwitterLink")
    val twitterLink: String,
    @SerializedName("InstagramLink")
    val instagramLink: String,
    @SerializedName("SnapchatLink")
    val snapchatLink: String
)
