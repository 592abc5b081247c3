/*
 * Holds one universal catalogue item as Gson maps it from JSON, with each property bound by
 * @SerializedName to the key of the same spelling.
 */
package com.jalroren.go.view.quick_add

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON can leave a non-null
 * property null despite its Kotlin type.
 */
data class UniversalItemData(
    @SerializedName("averagePrice")
    var averagePrice: Double,
    @SerializedName("barcode")
    var barcode: String,
    @SerializedName("countriesAvailable")
    var countriesAvailable: Any,
    @SerializedName("description")
    var description: String,
    @SerializedName("descriptionAlt")
    var descriptionAlt: String,
    @SerializedName("images")
    var images: Any,
    @SerializedName("sellingUnitID")
    var sellingUnitID: Int,
    @SerializedName("suggestedPrice")
    var suggestedPrice: Double,
    @SerializedName("thumbnail")
    var thumbnail: Any,
    @SerializedName("uBrand")
    var uBrand: String,
    @SerializedName("uItemID")
    var uItemID: Int,
    @SerializedName("uItemName")
    var uItemName: String,
    @SerializedName("uItemNameAlt")
    var uItemNameAlt: String,
    @SerializedName("universalCategory")
    var universalCategory: String,
    @SerializedName("universalCategoryAlt")
    var universalCategoryAlt: String,
    @SerializedName("universalSubcategory")
    var universalSubcategory: String,
    @SerializedName("universalSubcategoryAlt")
    var universalSubcategoryAlt: String
)
