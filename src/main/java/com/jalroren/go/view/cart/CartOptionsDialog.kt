/*
 * A bottom sheet that offers three cart actions: clear cart, add discount and add note. Each
 * option logs an event, calls the matching OnClickListener method, and then closes the sheet. The
 * sheet cannot work without a listener, and onStart raises its peek height so it opens taller.
 */
package com.jalroren.go.view.cart

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalroren.go.R
import com.jalroren.go.utils.EventsManager

class CartOptionsDialog(private val onClickListener: OnClickListener? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_cart_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() returns Unit, so this both closes the sheet and exits. The null check also
        // lets the click lambdas below use onClickListener without `?`. The listener is null
        // whenever the fragment is built through its no-argument form, for example when the system
        // recreates it.
        if (onClickListener == null) return dismiss()

        requireView().findViewById<RelativeLayout>(R.id.rl_clear_cart)?.setOnClickListener {
            EventsManager.logEvent("CLEAR_CART")
            onClickListener.onClearCartPressed()
            // The listener runs before the sheet closes, so it must not rely on the sheet still
            // being visible afterwards.
            dismiss()
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_add_discount)?.setOnClickListener {
            EventsManager.logEvent("ADD_DISCOUNT")
            onClickListener.onDiscountPressed()
            dismiss()
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_add_note)?.setOnClickListener {
            EventsManager.logEvent("ADD_NOTES")
            onClickListener.onNotesPressed()
            dismiss()
        }

    }


    interface OnClickListener {
        fun onClearCartPressed()
        fun onDiscountPressed()
        fun onNotesPressed()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // design_bottom_sheet is the Material container that BottomSheetBehavior is attached
            // to; if it is not found, the default peek height stays.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // peekHeight is measured in pixels, so how much of the sheet shows at first varies
                // with screen density.
                behavior.peekHeight = 1000
            }
        }
    }
}
