/*
 * Gson maps the reply to posting a universal item onto this class. Each property is bound by
 * @SerializedName to the JSON key with the same spelling, and the returned item data is nested
 * inside it.
 */
package com.jalroren.go.view.quick_add

import com.google.gson.annotations.SerializedName

data class PostUniversalItemResponseModel(
    @SerializedName("isSuccessfull")
    var isSuccessfull: Boolean,
    @SerializedName("responseDescription")
    var responseDescription: String,
    @SerializedName("responseMessage")
    var responseMessage: String,
    @SerializedName("responseStatusID")
    var responseStatusID: Int,
    @SerializedName("universalItemData")
    var universalItemData: UniversalItemData
)
