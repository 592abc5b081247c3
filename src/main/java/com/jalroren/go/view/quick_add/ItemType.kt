/*
 * Kinds of quick-add item; the item list shows its green icon only for UNIVERSAL.
 */
package com.jalroren.go.view.quick_add

enum class ItemType {
    BRAND,
    UNIVERSAL,
}
