/*
 * Wraps a Gson-parsed response that nests Terminal, Receipt and Setting objects beside a numeric
 * status and a text description.
 */
package com.jalroren.go.data.source.model.authenticated_terminal

import com.google.gson.annotations.SerializedName
import com.jalroren.go.data.source.model.login_terminal.Receipt
import com.jalroren.go.data.source.model.login_terminal.Setting
import unnamed.Terminal

/**
 * Receipt and Setting come from the login_terminal package, so their field mappings are defined
 * there.
 */
data class AuthenticatedTerminalResponseModel(
    @SerializedName("Terminal")
    val terminal: Terminal,
    @SerializedName("Receipt")
    val receipt: Receipt,
    @SerializedName("Setting")
    val setting: Setting,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("Desc")
    val desc: String
)
