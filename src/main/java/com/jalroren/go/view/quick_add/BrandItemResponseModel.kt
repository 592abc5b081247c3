/*
 * Gson maps a response that carries a list of AppItem entries, a desc text and a status code, on
 * top of RetailErrorModel.
 */
package com.jalroren.go.view.quick_add

import com.google.gson.annotations.SerializedName
import com.jalroren.go.domain.error.RetailErrorModel

data class BrandItemResponseModel(
    @SerializedName("appItems")
    val appItems: List<AppItem>,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("status")
    val status: Int
) : RetailErrorModel()
