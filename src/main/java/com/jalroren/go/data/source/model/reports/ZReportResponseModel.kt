package com.jalroren.go.data.source.model.reports

import com.google.gson.annotations.SerializedName

/**
 * Holds ReportCalcX, the calculation the Z report screen reads. A missing "ReportCalc" key leaves
 * the list null.
 */
data class ZReportResponseModel(
    @SerializedName("Description")
    val description: String?,
    @SerializedName("ReportCalc")
    val reportCalc: List<ReportCalcX>?,
    @SerializedName("Status")
    val status: Int,
)
