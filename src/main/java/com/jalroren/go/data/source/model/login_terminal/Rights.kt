/*
 * Holds one right's number, name and Access flag, read by Gson from the annotated keys.
 */
package com.jalroren.go.data.source.model.login_terminal

import com.google.gson.annotations.SerializedName

data class Rights(
    @SerializedName("RightId")
    val rightId: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Access")
    val access: Boolean
)
