/*
 * Turns a save in the custom payment dialog, or a tap on a payment screen button, into a payment
 * on PaymentFragment. It logs the click, clears the last card answer in the ViewModel and sets the
 * ViewModel's payment method. It then passes cash to updateReceivedAmount and the other methods to
 * performPaymentProcess, which reads that method back.
 */
package com.jalroren.go.view.payment

import android.os.Bundle

import com.jalroren.go.utils.EventsManager
import com.jalroren.go.view.viewmodel.ViewModel

class CustomPaymentListener(private val fragment: PaymentFragment) : CustomPaymentDialogFragment.OnCustomPaymentClicked {
    override fun onSaveButtonClicked(paymentMethod: Int, amount: Double?) {
        val params = Bundle()
        params.putString("payment_type", paymentMethod.toString())
        params.putString("CUSTOM_AMOUNT", amount?.toString())
        EventsManager.logEvent("CHARGE_CUSTOM_CLICKED", params)
        // Cleared on every click so a new payment starts without the earlier card answer.
        ViewModel.getInstance().cardScheme = ""
        ViewModel.getInstance().cardTransactionNumber = ""
        // Any other code is only logged.
        when (paymentMethod) {
            1 -> {
                ViewModel.getInstance().paymentMethod = 1
                fragment.updateReceivedAmount(amount)
            }
            2 -> {
                ViewModel.getInstance().paymentMethod = 2
                fragment.setCreditSelected(true)
                // With no amount, only the method is marked.
                if (amount != null) {
                    fragment.performPaymentProcess(amount)
                }
            }
            10 -> {
                ViewModel.getInstance().paymentMethod = 10
                fragment.setStcSelected(true)
                if (amount != null) {
                    fragment.performPaymentProcess(amount)
                }
            }
            13 -> {
                ViewModel.getInstance().paymentMethod = 13
                if (amount != null) {
                    fragment.performPaymentProcess(amount)
                }
            }
        }
    }

    override fun onDismiss() {}


}
