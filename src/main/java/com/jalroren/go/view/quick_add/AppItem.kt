/*
 * Describes one item as Gson reads it from JSON, binding each property to the key named in its
 * @SerializedName, so renaming a Kotlin property leaves the wire format unchanged. The class
 * implements Serializable so whole instances can pass through Java serialization. Most properties
 * are nullable to accept absent keys; currentStock and locationPrice are not.
 */
package com.jalroren.go.view.quick_add

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties typed Any? take whatever Gson builds from the JSON value: a number such as 12 arrives
 * as the Double 12.0, and an object arrives as a map.
 */
data class AppItem(
    @SerializedName("altCategoryName")
    var altCategoryName: String?,
    @SerializedName("altName")
    var altName: String?,
    @SerializedName("altSubCategoryName")
    var altSubCategoryName: String?,
    @SerializedName("barcode")
    var barcode: String?,
    @SerializedName("categoryID")
    var categoryID: Int?,
    @SerializedName("categoryName")
    var categoryName: String?,
    @SerializedName("cost")
    var cost: Any?,
    @SerializedName("currentStock")
    var currentStock: Int,
    @SerializedName("description")
    var description: String?,
    @SerializedName("displayOrder")
    var displayOrder: Any?,
    @SerializedName("itemID")
    var itemID: Int?,
    @SerializedName("itemImage")
    var itemImage: String?,
    @SerializedName("locationOption")
    var locationOption: Int?,
    @SerializedName("locationPrice")
    var locationPrice: Double,
    @SerializedName("modifiers")
    var modifiers: String = "",
    @SerializedName("name")
    var name: String?,
    @SerializedName("price")
    var price: Double?,
    @SerializedName("priceType")
    var priceType: Int?,
    @SerializedName("rowVersion")
    var rowVersion: Long?,
    @SerializedName("subCategoryID")
    var subCategoryID: Int?,
    @SerializedName("subCategoryName")
    var subCategoryName: String?,
    @SerializedName("trackInventory")
    var trackInventory: Boolean?,
    @SerializedName("uItemID")
    var uItemID: Int?,
    @SerializedName("unit")
    var unit: String?,
    @SerializedName("unitID")
    var unitID: Int?,
    @SerializedName("user")
    var user: Any?
) : Serializable
