package com.jalroren.go.data.source.model.customer

/**
 * genderName is what is stored in Customer.gender. It equals the constant's name, because stored
 * values are later compared with name.
 */
enum class Gender(val genderName: String) {
    Male("Male"),
    Female("Female")
}
