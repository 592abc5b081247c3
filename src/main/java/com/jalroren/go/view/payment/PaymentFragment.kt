package com.jalroren.go.view.payment

import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PhoneUtils
import com.jalroren.go.utils.PrinterUtil
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_payment

    fun updateReceivedAmount(amount: Double?) {}

    fun setCreditSelected(selected: Boolean) {}

    fun setStcSelected(selected: Boolean) {}

    fun performPaymentProcess(amount: Double) {}

    fun goToCheckoutScreen() {
        (activity as? MainActivity)?.goToCheckoutScreen()
    }

    /**
     * Orders are punched on the caller's context; only the UI work switches to Main.
     */
    private suspend fun punchOrdersAndShowContent(isHold: Boolean) {
        OrderUtil.punchOrders(isHold)
        withContext(Dispatchers.Main) {
            showContent()
            // Checkout opens right away when held, when receipts are not accepted, or on castle
            // devices; otherwise the screen stays on content.
            if (isHold || !PrinterUtil.getInstance()
                    .isPrintReceiptAccepted || PhoneUtils.isCastleDevice
            ) {
                // Navigation happens only if the current activity is MainActivity.
                if (MyBaseApplication.getInstance()
                        .initPushCallbacksInstance().activity is MainActivity
                ) {
                    (MyBaseApplication.getInstance()
                        .initPushCallbacksInstance().activity as? MainActivity)?.goToCheckoutScreenAfterPaxPrinting()
                }
            }
        }
    }


    private suspend fun punchOrdersAndGoToCheckout(isHold: Boolean) {
        OrderUtil.punchOrders(isHold)
        withContext(Dispatchers.Main) {
            goToCheckoutScreen()
        }
    }
}
