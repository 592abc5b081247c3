/*
 * Describes one sub-user as parsed by Gson, with name, type and designation fields, a numeric
 * passcode, order-numbering settings and a list of Rights.
 */
package com.jalroren.go.data.source.model.authenticated_terminal

import com.google.gson.annotations.SerializedName
import com.jalroren.go.data.source.model.login_terminal.Rights

/**
 * StartingOrderNo is a String while Passcode is an Int; if the Rights key is absent, the list is
 * left null despite its non-null type.
 */
data class Users(

    @SerializedName("SubUserId")
    val subUserId: Int,
    @SerializedName("UserType")
    val userType: String,
    @SerializedName("Designation")
    val designation: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("Passcode")
    val passcode: Int,
    @SerializedName("OrderNoPrefix")
    val orderNoPrefix: String,
    @SerializedName("StartingOrderNo")
    val startingOrderNo: String,
    @SerializedName("Rights")
    val rights: List<Rights>
)
