/*
 * Carries a company's receipt text, contact details and social links read from JSON by Gson, each
 * SerializedName tying a capitalized JSON key to its camel-case property.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * All fourteen properties are non-null Strings without defaults, yet Gson can build instances
 * without this constructor, so a missing key may still leave one null.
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
