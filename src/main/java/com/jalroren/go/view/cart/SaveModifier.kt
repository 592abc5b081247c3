package com.jalroren.go.view.cart

import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.view.viewmodel.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveModifier(
    item: ItemsDetails,
    details: ItemsDetails,
    position: Int,
    fragment: CartFragment
) {
    // Unit-priced items get the modifier amount in priceAfterUnit, others in displayedPrice. The
    // price already holds the modifiers chosen before: getModifiersAmount takes off those unticked
    // and adds those ticked, so the ones still ticked (checked and selected) come off once here.
    val stillTicked = details.groupModifiers.orEmpty().flatMap { it.modifiers.orEmpty() }
        .filter { it != null && it.isChecked && it.isSelected }
        .sumOf { if (PriceUtil.isTaxIncluded) it.priceWithVat else it.price }
    if (ViewModel.getInstance().isUnitPricedItem(item))
        details.priceAfterUnit = details.priceAfterUnit + ViewModel.getInstance()
            .getModifiersAmount(details) - stillTicked
    else details.displayedPrice = details.displayedPrice + ViewModel.getInstance()
        .getModifiersAmount(details) - stillTicked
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
