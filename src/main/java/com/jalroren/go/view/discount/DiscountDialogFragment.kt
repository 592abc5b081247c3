/*
 * Shows a keypad dialog for entering a discount, either as a percentage or as an amount in the app
 * currency, chosen with a switch. Digit, dot and clear keys edit the text of tvNumber through
 * onClick and addNumber. The done key checks that text and passes it to the listener with the
 * mode, then dismisses the dialog. The firstShow flag is set in onResume and on every switch
 * toggle, and makes the next key press replace the shown value instead of appending to it.
 */
package com.jalroren.go.view.discount

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.view.viewmodel.ViewModel

/**
 * The discount string fills the display at first; total is the upper bound for an amount discount
 * when done is pressed.
 */
class DiscountDialogFragment(private val listener: OnApplyDiscountClickListener, private val discount: String, var total: Double) : DialogFragment(), View.OnClickListener {
    private var tvNumber: TextView? = null
    /**
     * When true, the next keypad entry starts a new number; addNumber sets it back to false after
     * one use.
     */
    private var firstShow: Boolean = false
    /**
     * Starts as percentage, matching the switch being off; the switch listener keeps it in step.
     */
    private var isPercentage: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_discount, container)
        setUI(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        firstShow = true

        // Consume every key event so keys such as back can't dismiss the dialog
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            true
        }
    }

    private fun setUI(view: View) {
        tvNumber = view.findViewById(R.id.tvNumber)
        tvNumber?.text = discount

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
        view.findViewById<View>(R.id.btnDot).setOnClickListener(this)
        view.findViewById<View>(R.id.clearBtn).setOnClickListener(this)
        view.findViewById<View>(R.id.tvQtyDone).setOnClickListener(this)

        val discountSwitch: SwitchCompat? = view.findViewById(R.id.discount_switch)
        // The switch's on label shows the app currency, since on means an amount discount.
        discountSwitch?.textOn = ViewModel.getInstance().appCurrency

        discountSwitch?.setOnCheckedChangeListener { compoundButton, isChecked ->
            firstShow = true
            // Each toggle loads the stored value for the new mode from ViewModel: the amount when
            // switched on, the percentage when off.
            if (isChecked) {
                tvNumber?.text = PriceUtil.getAmountFormattedForPresentation(ViewModel.getInstance().discount)
                isPercentage = false
            } else {
                tvNumber?.text = PriceUtil.getAmountFormattedForPresentation(ViewModel.getInstance().discountInPercentage)
                isPercentage = true
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.clearBtn -> {
                tvNumber?.text = "0"
            }
            R.id.tvQtyDone -> {
                if (!TextUtils.isEmpty(tvNumber?.text)) {
                    // Only the exact texts "0" and "0.0" count as no discount, so done then does
                    // nothing and the dialog stays open.
                    if (tvNumber?.text != "0" && tvNumber?.text != "0.0") {

                        // An amount may equal total but not exceed it; with total 50.0, "50"
                        // passes and "50.5" shows the alert and keeps the dialog open.
                        if (!isPercentage && tvNumber?.text?.toString()?.toDouble()!! > total) {
                            Toast.makeText(MyBaseApplication.getInstance(), MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.discount_amount_less_total_alert), Toast.LENGTH_SHORT).show()
                            return
                        }
                        // A percentage is capped at 100 in the same way.
                        if (isPercentage && tvNumber?.text?.toString()?.toDouble()!! > 100) {
                            Toast.makeText(MyBaseApplication.getInstance(), MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.discount_amount_less_total_alert), Toast.LENGTH_SHORT).show()
                            return
                        }

                        listener.onApplyClicked(tvNumber?.text as String, isPercentage)
                        dialog?.dismiss()
                    }
                }
            }
            else -> {
                // Any other clicked view is a keypad key, so its label is the character to add.
                val str: String = (view as TextView).text.toString()
                addNumber(str)
            }
        }
    }

    private fun addNumber(digit: String) {
        var txt: CharSequence? = ""
        // After firstShow, txt stays empty, so the key replaces the value: showing "12" and
        // pressing 5 gives "5".
        if (firstShow) {
            firstShow = false
        } else {
            txt = tvNumber?.text
        }

        if (!TextUtils.isEmpty(txt)) {
            // A lone "0" is replaced by a digit but kept before a dot, so 7 gives "7" and a dot
            // gives "0.".
            if (txt?.length == 1) {
                if (txt == "0") {
                    if (digit == ".") {
                        tvNumber?.text = "0${digit}"
                    } else {
                        tvNumber?.text = digit
                    }
                } else {
                    tvNumber?.text = txt as String + digit
                }
            } else {
                // A second dot is ignored, so "1.5" stays "1.5".
                if (digit == ".") {
                    if (txt?.contains(".") == false) {
                        tvNumber?.text = txt as String + digit
                    }
                } else {
                    tvNumber?.text = txt as String + digit
                }
            }
        } else {
            if (digit == ".") {
                tvNumber?.text = "0${digit}"
            } else {
                tvNumber?.text = digit
            }
        }
    }

    /**
     * Receives the entered text as a string, not parsed, together with whether it is a percentage.
     */
    interface OnApplyDiscountClickListener {
        fun onApplyClicked(qty: String, isPercentage: Boolean)
    }
}
