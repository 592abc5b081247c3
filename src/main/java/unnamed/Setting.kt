/*
 * Carries store settings read by Gson from capitalized JSON keys, with tax as a Double,
 * serviceCharges as an Int, priceIncludeTax as a Boolean and the opening and closing times as
 * Strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Setting(
    @SerializedName("Currency")
    val currency: String,
    @SerializedName("IndustryType")
    val industryType: String,
    @SerializedName("ServiceCharges")
    val serviceCharges: Int,
    @SerializedName("Tax")
    val tax: Double,
    @SerializedName("TaxId")
    val taxId: String,
    @SerializedName("PriceIncludeTax")
    val priceIncludeTax: Boolean,
    @SerializedName("OpeningTime")
    val openingTime: String,
    @SerializedName("ClosingTime")
    val closingTime: String
)
