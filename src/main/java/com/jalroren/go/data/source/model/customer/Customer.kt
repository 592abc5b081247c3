package com.jalroren.go.data.source.model.customer

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * Without a default for mobile there is no no-argument constructor, so Gson bypasses the defaults:
 * an absent JSON key leaves that field null, not empty or 0.
 */
data class Customer(

    @SerializedName("FullName")
    var fullName: String = "",
    @SerializedName("Mobile")
    var mobile: String,
    @SerializedName("Email")
    var email: String = "",
    @SerializedName("Gender")
    var gender: String = "",
    @SerializedName("Address")
    var address: String = "",
    @SerializedName("City")
    var city: String = "",
    @SerializedName("Country")
    var country: String = "",
    @SerializedName("Area")
    var area: String = "",
    @SerializedName("CarDetails")
    var carDetails: String = "",
    @SerializedName("DOB")
    var dOB: String = "",
    @SerializedName("EmpCode")
    var empCode: String = "",
    @SerializedName("Notes")
    var notes: String = "",
    @SerializedName("TelePhone")
    var telePhone: String = "",
    @SerializedName("ZipCode")
    var zipCode: String = "",
    @SerializedName("CustomerID")
    var customerID: Int = 0,
    @SerializedName("LastOrder")
    var lastOrder: String = "",
    @SerializedName("VatID")
    var vatId: String? = null

) : Serializable {
    class PropertyWithPosition(
        val pos: Int, val value: KProperty1<Customer, *>
    )

    /**
     * Orders properties by their Pos value, not declaration order; sortedBy is stable, so equal
     * values keep reflection order.
     */
    fun getClassMemberPropertiesSortedByPosition(
    ) = javaClass.kotlin.memberProperties.map {
        PropertyWithPosition(
            (it.annotations.find { annotation -> annotation is Pos } as Pos).value,
            it
        )
    }.sortedBy {
        it.pos
    }
}
