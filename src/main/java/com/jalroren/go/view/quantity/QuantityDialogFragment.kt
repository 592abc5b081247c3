package com.jalroren.go.view.quantity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalroren.go.R
import com.jalroren.go.data.source.model.product.ItemsDetails

/**
 * Edits one item's quantity as text on a keypad. The caller's position and item are handed back
 * unchanged to the listener when Done is pressed, and a null item makes the dialog dismiss itself
 * before any view is built.
 */
class QuantityDialogFragment(private val listener: OnQuantityNumberClickListener? = null, private val position: Int = 0, private val item: ItemsDetails? = null) : DialogFragment(), View.OnClickListener {
    private var tvNumber: TextView? = null
    private var tvItemName: TextView? = null
    /**
     * Set in onResume and cleared by the first addNumber call, so the first keypad press replaces
     * the preset quantity instead of appending to it.
     */
    private var firstShow: Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Returning null here avoids inflating a layout that setUI would then fill from a missing
        // item.
        if (item == null) {
            dismiss()
            return null
        }
        val view: View = inflater.inflate(R.layout.dialog_quantity, container)
        setUI(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        firstShow = true
        // Consume every key event, so the back key can't close the dialog
        dialog?.setOnKeyListener { dialog, keyCode, event -> true }
    }

    private fun setUI(view: View) {
        tvNumber = view.findViewById(R.id.tvNumber)
        tvItemName = view.findViewById(R.id.tvItemName)
        // The item's current selectedItems value is shown as the starting quantity.
        tvNumber?.text = item!!.selectedItems.toString()
        tvItemName?.text = item.title.toString()
        view.findViewById<View>(R.id.btn0).setOnClickListener(this)
        view.findViewById<View>(R.id.btn1).setOnClickListener(this)
        view.findViewById<View>(R.id.btn2).setOnClickListener(this)
        view.findViewById<View>(R.id.btn3).setOnClickListener(this)
        view.findViewById<View>(R.id.btn4).setOnClickListener(this)
        view.findViewById<View>(R.id.btn5).setOnClickListener(this)
        view.findViewById<View>(R.id.btn6).setOnClickListener(this)
        view.findViewById<View>(R.id.btn7).setOnClickListener(this)
        view.findViewById<View>(R.id.btn8).setOnClickListener(this)
        view.findViewById<View>(R.id.btn9).setOnClickListener(this)
        view.findViewById<View>(R.id.clearBtn).setOnClickListener(this)
        view.findViewById<View>(R.id.tvQtyDone).setOnClickListener(this)
    }

    /**
     * Done, clear and the keypad share this handler; any other registered view is treated as a key
     * whose label text is the character to add.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvQtyDone -> {
                val text = tvNumber?.text
                // An empty value or "0" keeps the dialog open and notifies no one.
                if (!TextUtils.isEmpty(text)) {
                    if (text != "0") {
                        listener?.onQuantityNumberClick(text as String, position, item!!)
                        dialog?.dismiss()
                    }
                }
            }
            // Clear resets to "0" rather than empty, so the next key press replaces it through
            // addNumber's single-zero branch.
            R.id.clearBtn -> tvNumber?.text = "0"
            else -> {
                val digit = (v as TextView).text.toString()
                addNumber(digit)
            }
        }
    }

    private fun addNumber(digit: String) {
        // The first key press after the dialog is shown replaces the preset value
        val text = if (firstShow) {
            firstShow = false
            ""
        } else tvNumber?.text
        // For example, "0" then "5" gives "5", "0" then "." gives "0.", "12" then "." gives "12.",
        // and "12.5" then "." stays "12.5".
        if (!TextUtils.isEmpty(text)) {
            // A single character other than "0" just gets the key appended, so "3" then "." gives
            // "3.".
            if (text?.length == 1) {
                if (text == "0") {
                    if (digit == ".")
                        tvNumber?.text = "0$digit"
                    else
                        tvNumber?.text = digit
                } else {
                    tvNumber?.text = (text as String) + digit
                }
            } else {
                // Only values of two or more characters are checked for an existing point.
                if (digit == ".") {
                    if (text?.contains(".") == false)
                        tvNumber?.text = (text as String) + digit
                } else {
                    tvNumber?.text = (text as String) + digit
                }
            }
        } else {
            // Empty text, including the first press after the dialog is shown, starts a new value,
            // and a leading point gets a "0" prefix.
            if (digit == ".") tvNumber?.text = "0$digit" else tvNumber?.text = digit
        }
    }

    /**
     * Receives the entered quantity string together with the position and item the dialog was
     * opened with.
     */
    interface OnQuantityNumberClickListener {
        fun onQuantityNumberClick(number: String, position: Int, item: ItemsDetails)
    }
}
