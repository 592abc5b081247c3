/*
 * Adds the given item to the shared view model's selection a single time.
 */
package com.jalroren.go.view.cart

import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.view.viewmodel.ViewModel

fun addUnitPriceQuantity(item: ItemsDetails) {
    ViewModel.getInstance().addToSelectedItemsDetailsList(item, true)
}
