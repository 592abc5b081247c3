/*
 * Adds the item to the shared view model's selection once per unit of the parsed quantity string.
 */
package com.jalroren.go.view.cart

import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.view.viewmodel.ViewModel

fun addQuantityItems(number: String, item: ItemsDetails) {
    // Zero or negative counts add nothing, and a non-numeric string throws.
    for (i in 0 until number.toInt()) {
        ViewModel.getInstance().addToSelectedItemsDetailsList(item, true)
    }
}
