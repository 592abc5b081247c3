/*
 * Top level of the JSON that InterSoft returns in the "result" extra, which wraps the mada
 * transaction result.
 */
package com.jalroren.go.view.payment.intersoft

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IntersoftMadaResponse(@SerializedName("madaTransactionResult")
                                 val madaTransactionResult: MadaTransactionResult) : Serializable
