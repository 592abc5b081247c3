/*
 * Three location choices, each carrying a fixed integer from 1 to 3.
 */
package com.jalroren.go.view.quick_add

enum class LocationOption(val value: Int) {
    NONE(1),
    CURRENT(2),
    ALL(3);
}
