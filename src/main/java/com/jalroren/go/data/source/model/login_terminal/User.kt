/*
 * Gson maps one sub-user JSON record onto these properties by their capitalized keys.
 */
package com.jalroren.go.data.source.model.login_terminal

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so an absent key leaves numbers at 0 and strings or rights null
 * despite the non-null types.
 */
data class User(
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
    val startingOrderNo: Int,
    @SerializedName("Rights")
    val rights: List<Rights>
)
