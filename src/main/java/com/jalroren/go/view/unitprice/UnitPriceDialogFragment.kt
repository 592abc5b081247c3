/*
 * Collects an amount for a unit-priced item through a full-screen pinpad dialog and reports it to
 * a listener. The digits pressed build a raw string that is always shown with two implied
 * decimals. After each key the shown amount is multiplied by the item's current price from the
 * shared ViewModel to display a total. The item, list position and listener arrive through the
 * constructor, and onCreateView binds the views through setUI before onViewCreated wires the
 * pinpad to them. Confirming hands back the formatted amount, the position and a cloned item, then
 * dismisses.
 */
package com.jalroren.go.view.unitprice

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.gridlayout.widget.GridLayout

import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.utils.FontUtil
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.view.viewmodel.ViewModel

import org.apache.commons.lang3.SerializationUtils

/**
 * The position is never read here except to be passed back unchanged to the listener on confirm,
 * while item drives every label and price lookup.
 */
class UnitPriceDialogFragment(
    private val listener: OnUnitPriceQuantityClickListener? = null,
    private val position: Int = 0,
    private val item: ItemsDetails? = null
) : DialogFragment() {
    private var tvNumber: TextView? = null
    private var tvItemName: TextView? = null
    private var tvSellBy: TextView? = null
    private var tvUnitPrice: TextView? = null
    private var tvTotalPrice: TextView? = null
    private var unitPriceLayout: ConstraintLayout? = null
    private var unitSymbol: TextView? = null
    private var pinpadGridLayout: GridLayout? = null
    private var closeIcon: ImageView? = null
    private var firstShow = false
    /**
     * Holds only the digits typed since the dialog opened, with no decimal point. It starts empty,
     * so the first digit replaces the initial amount shown instead of extending it.
     */
    var insertedNumber: String = ""

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Stretches the dialog window to fill the screen in both directions.
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no item there is nothing to show or price, so the dialog closes itself and returns
        // no view.
        if (item == null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(
            R.layout.dialog_unit_price,
            container
        )
        setUI(view)
        setUnitSymbolBackground()
        // Overwrites the selectedItems text set in setUI, so the amount first shown is the item's
        // unitAmount, and the total computed next is based on this text.
        tvNumber?.text = item.unitAmount?.toString()
        updateUnitAmountsFields()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pinpadGridLayout?.run {
            for (i in 0 until childCount) {
                // Every child of the grid is cast to Button, so the layout must hold only buttons.
                // Index 9 deletes, index 11 confirms, and every other index appends its own label
                // as a digit.
                val button = getChildAt(i) as Button

                when (i) {
                    9 -> {
                        button.setOnClickListener {
                            // Deleting with no typed digits leaves the text as it is.
                            // removeLastInputNumber is reached only with at least one digit,
                            // because it trims one character.
                            if (insertedNumber.isNotEmpty())
                                tvNumber?.text = removeLastInputNumber()
                            updateUnitAmountsFields()
                        }
                    }
                    11 -> {
                        button.setOnClickListener {
                            // Confirming is ignored while the amount is zero ("0.0" from a new
                            // item or "0.00" typed), so a zero amount is never reported.
                            if (tvNumber?.text.toString().toDouble() > 0) {
                                listener?.onUnitPriceQuantityClicked(
                                    tvNumber?.text as String,
                                    position,
                                    SerializationUtils.clone(item!!)
                                )
                                dialog?.dismiss()
                            }
                        }
                    }
                    else -> {
                        button.setOnClickListener {
                            // Caps the shown text at 10 characters. For example, nine digits
                            // 123456789 show as "1234567.89", so a tenth digit is ignored.
                            if (tvNumber?.text?.length == 10) return@setOnClickListener
                            tvNumber?.text = appendInput(button.text as String)
                            updateUnitAmountsFields()
                        }
                    }

                }
            }
        }


    }

    private fun setUnitSymbolBackground() {
        unitSymbol?.setTypeface(
            FontUtil.getTypeface(
                MyBaseApplication.getInstance().applicationContext,
                FontUtil.FontType.inter_SEMI_BOLD.toString()
            ), Typeface.BOLD
        )

        unitSymbol?.setTextColor(
            ContextCompat.getColor(
                MyBaseApplication.getInstance().applicationContext,
                R.color.white
            )
        )
        unitSymbol?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        unitSymbol?.text = item?.unit
        unitSymbol?.setPadding(5, 5, 5, 5)
        unitSymbol?.background =
            ContextCompat.getDrawable(
                MyBaseApplication.getInstance().applicationContext,
                R.drawable.rounded_gray_bg
            )
    }

    override fun onResume() {
        super.onResume()
        firstShow = true
        // Re-applies the formatting of the typed digits when the dialog comes back to the
        // foreground.
        if (insertedNumber.isNotEmpty())
            tvNumber?.text = getFormattedNumber()
        // Consuming every key event means the Back key cannot dismiss the dialog, so it closes
        // only through the close icon or a confirmed amount.
        dialog?.setOnKeyListener { _: DialogInterface?, _: Int, _: KeyEvent? ->
            true // pretend we've processed it
        }
    }

    private fun setUI(view: View) {
        tvNumber = view.findViewById(R.id.tvNumber)
        tvItemName = view.findViewById(R.id.tv_product_unit_title)
        tvSellBy = view.findViewById(R.id.sell_by_unit_label)
        tvUnitPrice = view.findViewById(R.id.unit_price_text)
        tvTotalPrice = view.findViewById(R.id.item_total_price)
        unitPriceLayout = view.findViewById(R.id.unit_price_layout)
        unitSymbol = view.findViewById(R.id.unit_symbol)
        pinpadGridLayout = view.findViewById(R.id.pinpad_gridlayout)
        closeIcon = view.findViewById(R.id.iv_close_unit_price)
        // Initial amount text, which onCreateView replaces with unitAmount right after this
        // returns.
        tvNumber?.text = item!!.selectedItems.toString()
        tvItemName?.text = item.title.toString()
        tvSellBy?.text = getString(R.string.enter_amount_by)


        closeIcon?.setOnClickListener {
            dismiss()
        }

    }

    private fun updateUnitAmountsFields() {
        // The price is taken from the ViewModel's stored item with the same id, not from the item
        // passed in, so the price shown is whatever that stored copy holds when a key is pressed.
        val item = ViewModel.getInstance().getItemFromHashMap(this.item!!.id)
        val price = if (PriceUtil.isTaxIncluded) {
            item.priceWithVAT
        } else {
            item.price
        }
        val qty: Double? = tvNumber?.text?.toString()?.toDouble()
        tvUnitPrice?.text = price?.toString()
        // Multiplies the shown amount by the price. For example, "1.50" and a price of 4.0 give
        // 6.0. If either value is null, the product is null.
        val finalTotalPrice = qty?.let { dTotal -> price?.let { dQty -> dTotal * dQty } }

        // The formatted total, followed by a space and the app currency.
        val totalPrice = finalTotalPrice?.let { PriceUtil.getAmountFormattedForPresentation(it) } +
                " " + ViewModel.getInstance().appCurrency

        tvTotalPrice?.text = totalPrice

    }

    private fun appendInput(input: String): String {
        insertedNumber += input
        val formattedNumber = getFormattedNumber()
        return formattedNumber
    }

    private fun getFormattedNumber(): String {
        var formattedNumber = ""
        when {
            // Examples: no digits show "0.00", "5" shows "0.05", "52" shows "0.52", and "1234"
            // shows "12.34".
            insertedNumber.isEmpty() -> formattedNumber = "0.00"
            insertedNumber.length == 1 -> formattedNumber = "0.0$insertedNumber"
            insertedNumber.length == 2 -> formattedNumber = "0.$insertedNumber"
            insertedNumber.length >= 3 -> formattedNumber =
                insertedNumber.substring(
                    0, insertedNumber.length - 2
                ) + "." + insertedNumber.substring(insertedNumber.length - 2)
        }
        return formattedNumber
    }

    private fun removeLastInputNumber(): String {
        // Drops the last digit, so "1234" becomes "123" and shows as "1.23".
        insertedNumber = insertedNumber.substring(0, insertedNumber.length - 1)
        val formattedNumber = getFormattedNumber()
        return formattedNumber
    }

    /**
     * Called once per confirmed non-zero amount, with the formatted text, the position the dialog
     * was built with and a cloned item.
     */
    interface OnUnitPriceQuantityClickListener {
        fun onUnitPriceQuantityClicked(number: String, position: Int, item: ItemsDetails)
    }
}
