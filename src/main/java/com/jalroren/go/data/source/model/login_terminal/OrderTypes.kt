/*
 * Describes one entry of the login response's OrderTypes list, with its name, numeric ID and
 * status.
 */
package com.jalroren.go.data.source.model.login_terminal

import com.google.gson.annotations.SerializedName

data class OrderTypes(
    @SerializedName("Name")
    val name: String,
    @SerializedName("OrderTypeID")
    val orderTypeID: Int,
    @SerializedName("StatusID")
    val statusID: Int
)
