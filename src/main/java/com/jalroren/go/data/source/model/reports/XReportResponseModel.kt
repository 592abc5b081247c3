/*
 * Wraps a report reply: Gson maps Description, Status and the ReportCalc array of ReportCalcZ
 * entries.
 */
package com.jalroren.go.data.source.model.reports

import com.google.gson.annotations.SerializedName

data class XReportResponseModel(
    @SerializedName("Description")
    val description: String,
    @SerializedName("ReportCalc")
    val reportCalcZ: List<ReportCalcZ>,
    @SerializedName("Status")
    val status: Int,
)
