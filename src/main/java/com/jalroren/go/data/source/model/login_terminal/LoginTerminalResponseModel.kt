/*
 * Gson fills this holder from a terminal login response: the user, setting and receipt objects,
 * the order types and merchants lists, and a numeric status with its description.
 */
package com.jalroren.go.data.source.model.login_terminal

import com.google.gson.annotations.SerializedName

data class LoginTerminalResponseModel(
    @SerializedName("User")
    val user: User,
    @SerializedName("Setting")
    val setting: Setting,
    @SerializedName("Receipt")
    val receipt: Receipt,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("Desc")
    val desc: String,
    @SerializedName("OrderTypes")
    val orderTypes: List<OrderTypes>,
    @SerializedName("Merchants")
    val merchants: List<Merchant>
)
