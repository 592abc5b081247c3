/*
 * Holds one quick-add item as a mutable record that Gson can fill from JSON and that Java
 * serialization can write out whole. Every property is nullable except modifiers, which defaults
 * to an empty string.
 */
package com.jalroren.go.view.quick_add

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The first seventeen properties name their JSON keys explicitly, and each key equals its property
 * name. The rest have no annotation, so Gson matches them by property name. Gson fills the Any?
 * properties with whatever JSON value appears, such as a number, string, list or map.
 */
data class QuickAddItemModel(
    @SerializedName("averagePrice")
    var averagePrice: Double?,
    @SerializedName("barcode")
    var barcode: String?,
    @SerializedName("countriesAvailable")
    var countriesAvailable: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("descriptionAlt")
    var descriptionAlt: String?,
    @SerializedName("images")
    var images: String?,
    @SerializedName("sellingUnitID")
    var sellingUnitID: Int?,
    @SerializedName("suggestedPrice")
    var suggestedPrice: Double?,
    @SerializedName("thumbnail")
    var thumbnail: String?,
    @SerializedName("uBrand")
    var uBrand: String?,
    @SerializedName("uItemID")
    var uItemID: Int?,
    @SerializedName("uItemName")
    var uItemName: String?,
    @SerializedName("uItemNameAlt")
    var uItemNameAlt: String?,
    @SerializedName("universalCategory")
    var universalCategory: String?,
    @SerializedName("universalCategoryAlt")
    var universalCategoryAlt: String?,
    @SerializedName("universalSubcategory")
    var universalSubcategory: String?,
    @SerializedName("universalSubcategoryAlt")
    var universalSubcategoryAlt: String?,

    var itemType: ItemType?,
    var unit:String?,
    var unitId:Int?,
    var categoryId:Int?,
    var cost:Any?,
    var user:Any?,
    var rowVersion:Long?,
    var subCategoryID:Int?,
    var displayOrder:Any?,
    var priceType:Int?,
    var trackInventory:Boolean?,
    var modifiers: String = "",
    var locationOption: Int?,
): Serializable
