/*
 * Refreshes the cart fragment's item list first, then its price labels.
 */
package com.jalroren.go.view.cart

fun refreshCartLabels(fragment: CartFragment) {
    fragment.updateCartListItems()
    fragment.updateLabelPrices()
}
