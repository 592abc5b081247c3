package com.jalroren.go.data.source.model.customer

/**
 * One name/value row of the customer details list.
 */
class CustomerDetailsListItem {
    var itemName: String? = null
    var itemDescription: String? = null
}
