/*
 * Sets the displayed price on item, re-adds details to the view model selection, then refreshes
 * the cart on the main thread.
 */
package com.jalroren.go.view.cart

import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.view.viewmodel.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveDisplayedPrice(
    item: ItemsDetails,
    displayedPrice: Double?,
    position: Int,
    details: ItemsDetails,
    fragment: CartFragment
) {
    item.displayedPrice = displayedPrice
    // Position -1 adds details once; otherwise it is re-added selectedItems times, so zero adds
    // nothing.
    if (position != -1) {
        // The count is read once before re-adding the item that many times
        val selectedItems = details.selectedItems
        var x = 0L
        while (x < selectedItems) {
            ViewModel.getInstance().addToSelectedItemsDetailsList(details, true)
            ++x
        }
    } else {
        ViewModel.getInstance().addToSelectedItemsDetailsList(details, true)
    }

    // Views are only touched on the main thread.
    withContext(Dispatchers.Main) {
        refreshCartLabels(fragment)
    }
}
