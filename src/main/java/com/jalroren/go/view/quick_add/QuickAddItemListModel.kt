/*
 * Holds a response that Gson fills from JSON: a success flag, status ID, message texts and the
 * list of quick-add items.
 */
package com.jalroren.go.view.quick_add

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuickAddItemListModel(
        @SerializedName("isSuccessfull")
        var isSuccessfull : Boolean,
        @SerializedName("responseDescription")
        var responseDescription : String,
        @SerializedName("responseMessage")
        var responseMessage : String,
        @SerializedName("responseStatusID")
        var responseStatusID : Int,
        @SerializedName("universalItemsDataList")
        var quickAddItemModelList : List<QuickAddItemModel>

    ): Serializable
