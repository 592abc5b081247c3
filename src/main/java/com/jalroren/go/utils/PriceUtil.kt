/*
 * Computes tax, subtotal, total and discount figures and formats amounts as text. The tax rate and
 * the tax-included flag are read from the terminal settings in SharedPreferencesManager on every
 * call. On the pinpad screen, flagged in ViewModel, a separate "pinpad_tax_mode" preference
 * decides instead. The order-based methods derive rates from an Order's checkout amounts and
 * return null when those amounts are missing.
 */
package com.jalroren.go.utils

import com.jalroren.go.data.source.model.order_list.Order
import com.jalroren.go.view.viewmodel.ViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object PriceUtil {
    /**
     * Source-only marker for the price type constants 1, 2 and 3, each one more than the last.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PriceType {
        companion object {
            const val FIXED = 1
            const val OPEN = FIXED + 1
            const val UNIT = OPEN + 1
        }
    }

    @JvmStatic
    fun getTaxAmount(totalPrice: Double): String {
        val tax = totalPrice * SharedPreferencesManager.getInstance().loginTerminalResponseModel.setting.tax
        // DecimalFormat needs an explicit Locale, because it uses Locale.getDefault()
        // as its default formatting locale.
        val decimalFormat = DecimalFormat("0.0000", DecimalFormatSymbols(Locale.US))
        return decimalFormat.format(tax)
    }

    @JvmStatic
    val taxInPercentage: String
        get() {
            val taxPercentage = SharedPreferencesManager.getInstance().loginTerminalResponseModel.setting.tax * 100
            return " (" + taxPercentage.roundToInt() + "%)"
        }

    @JvmStatic
    val isTaxIncluded: Boolean
        get() {
            return SharedPreferencesManager.getInstance().loginTerminalResponseModel.setting.priceIncludeTax
        }

    fun getTotalPriceBasedOnTaxType(totalPrice: Double): String {
        // On the pinpad screen the preference, not the terminal setting, says whether totalPrice
        // already includes tax. Tax is added by parsing getTaxAmount's four-decimal string, so
        // 10.0 at 0.2 gives "12.0".
        if (ViewModel.getInstance().isComFromPinpadscreen) {
            if (SharedPreferencesManager.getInstance().getBoolean("pinpad_tax_mode")) {
                return "" + totalPrice
            }
            return "" + (totalPrice + getTaxAmount(totalPrice).toDouble())
        } else if (isTaxIncluded) {
            return "" + totalPrice
        }
        return "" + (totalPrice + getTaxAmount(totalPrice).toDouble())
    }

    @JvmStatic
    fun getSubTotalPriceBasedOnTaxType(totalPrice: Double): String {
        val tax = SharedPreferencesManager.getInstance().loginTerminalResponseModel.setting.tax
        if (ViewModel.getInstance().isComFromPinpadscreen) {
            if (SharedPreferencesManager.getInstance().getBoolean("pinpad_tax_mode")) {
                return "" + totalPrice / (1 + tax)
            }
            return "" + totalPrice
        }
        return if (isTaxIncluded) {
            "" + totalPrice / (1 + tax)
        } else {
            "" + totalPrice
        }
    }

    @JvmStatic
    fun getAmountFormattedForPresentation(amount: Double): String {
        val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        return decimalFormat.format(amount)
    }

    @JvmStatic
    fun getAmountFormatted(amount: Double): String {
        // DecimalFormat needs an explicit Locale, because it uses Locale.getDefault()
        // as its default formatting locale.
        val decimalFormat = DecimalFormat("0.0000", DecimalFormatSymbols(Locale.US))
        return decimalFormat.format(amount)
    }

    @JvmStatic
    fun calculateDiscountUsingPercentage(subtotal: Double, discountPercentage: Double): Double {
        return try {
            // 80.0 at 15 percent gives 12.0; a NaN or infinite result, such as from a NaN input,
            // becomes 0.0.
            val discountAmount = subtotal / 100f * discountPercentage
            if (discountAmount.isNaN() || discountAmount.isInfinite()) {
                0.0
            } else {
                discountAmount
            }
        } catch (e: Exception) {
            0.0
        }
    }

    @JvmStatic
    fun getTaxInPercentageFromOrder(order: Order): Double? {
        if (order.orderCheckout == null) {
            return null
        }
        if (order.orderCheckout?.taxAmount == null) {
            return null
        }
        val taxAmount = order.orderCheckout?.taxAmount
        return if (taxAmount!! > 0) {
            val totalAmount = order.orderCheckout?.totalAmount
            val discount_lbl = order.orderCheckout?.discountAmount ?: 0.0
            taxAmount / (totalAmount!! - discount_lbl)
        } else 0.0
    }

    @JvmStatic
    fun getDiscountInPercentageFromOrder(order: Order): Double? {
        if (order.orderCheckout == null) {
            return null
        }
        if (order.orderCheckout?.discountAmount == null) {
            return null
        }
        val discountAmount = order.orderCheckout?.discountAmount
        val subTotalAmount = order.orderCheckout?.totalAmount
                ?: return null
        return getDiscountInPercentage(subTotalAmount, discountAmount!!)
    }

    @JvmStatic
    fun isFloatingPointValueOrNull(value: Double): Boolean {
        return value.isNaN() || value == Double.POSITIVE_INFINITY || value == Double.NEGATIVE_INFINITY
    }

    @JvmStatic
    fun getDiscountInPercentage(subtotal: Double, discount: Double): Double {
        return 100f * discount / subtotal
    }
}
