package com.jalroren.go.view.cart

import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.view.viewmodel.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveModifier(
    item: ItemsDetails,
    details: ItemsDetails,
    position: Int,
    fragment: CartFragment
) {
    // Unit-priced items get the modifier amount in priceAfterUnit, others in displayedPrice. Each
    // call adds it again, so repeated calls stack.
    if (ViewModel.getInstance().isUnitPricedItem(item))
        details.priceAfterUnit = details.priceAfterUnit + ViewModel.getInstance()
            .getModifiersAmount(details)
    else details.displayedPrice = details.displayedPrice + ViewModel.getInstance()
        .getModifiersAmount(details)
    // Position -1 adds details once. Otherwise it is re-added selectedItems times, so 2 gives 2
    // calls.
    if (position != -1) {
        // The count is read once before re-adding the item that many times
        val selectedItems = details.selectedItems
        var x: Long = 0
        while (x < selectedItems) {
            ViewModel.getInstance().addToSelectedItemsDetailsList(details, true)
            ++x
        }
    } else {
        ViewModel.getInstance().addToSelectedItemsDetailsList(details, true)
    }
    // Labels are refreshed on the main thread after the list changes.
    withContext(Dispatchers.Main) {
        refreshCartLabels(fragment)
    }
}
