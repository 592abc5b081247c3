/*
 * Carries the page number, page size, search term and total page count of a customer search, read
 * by Gson from each annotated JSON key.
 */
package com.jalroren.go.data.source.model.customer.search_customer_model

import com.google.gson.annotations.SerializedName

data class PageFilter(
    @SerializedName("PageNumber")
    val pageNumber: Int,
    @SerializedName("PageSize")
    val pageSize: Int,
    @SerializedName("SearchTerm")
    val searchTerm: String,
    @SerializedName("TotalPages")
    val totalPages: Int
)
