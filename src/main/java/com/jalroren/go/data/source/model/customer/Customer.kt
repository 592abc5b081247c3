/*
 * Customer holds one customer record, and Gson maps each field to its JSON key through
 * SerializedName. Each property also carries a Pos index from 0 to 16.
 * getClassMemberPropertiesSortedByPosition reads those indexes at runtime and returns the
 * properties ordered by them. mobile has no default, so every construction must supply it.
 */
package com.jalroren.go.data.source.model.customer

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

data class Customer(

    @Pos(0) @SerializedName("FullName")
    var fullName: String = "",
    @Pos(1) @SerializedName("Mobile")
    var mobile: String,
    @Pos(2) @SerializedName("Email")
    var email: String = "",
    @Pos(3) @SerializedName("Gender")
    var gender: String = "",
    @Pos(4) @SerializedName("Address")
    var address: String = "",
    @Pos(5) @SerializedName("City")
    var city: String = "",
    @Pos(6) @SerializedName("Country")
    var country: String = "",
    @Pos(7) @SerializedName("Area")
    var area: String = "",
    @Pos(8) @SerializedName("CarDetails")
    var carDetails: String = "",
    @Pos(9) @SerializedName("DOB")
    var dOB: String = "",
    @Pos(10) @SerializedName("EmpCode")
    var empCode: String = "",
    @Pos(11) @SerializedName("Notes")
    var notes: String = "",
    @Pos(12) @SerializedName("TelePhone")
    var telePhone: String = "",
    @Pos(13) @SerializedName("ZipCode")
    var zipCode: String = "",
    @Pos(14) @SerializedName("CustomerID")
    var customerID: Int = 0,
    @Pos(15) @SerializedName("LastOrder")
    var lastOrder: String = "",
    @Pos(16) @SerializedName("VatID")
    var vatId: String? = null

) : Serializable {
    /**
     * Pairs a reflected Customer property with its Pos index, so it can be sorted on that index.
     */
    class PropertyWithPosition(
        val pos: Int, val value: KProperty1<Customer, *>
    )

    fun getClassMemberPropertiesSortedByPosition(
    ) = javaClass.kotlin.memberProperties.map {
        /**
         * Every member property needs a Pos annotation, because a missing one makes find return
         * null and the cast to Pos throw.
         */
        PropertyWithPosition(
            (it.annotations.find { annotation -> annotation is Pos } as Pos).value,
            it
        )
    }.sortedBy {
        // The result follows Pos order whatever order reflection returns, so customerID (Pos 14)
        // comes fifteenth.
        it.pos
    }
}
