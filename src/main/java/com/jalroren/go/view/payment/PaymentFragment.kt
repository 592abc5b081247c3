package com.jalroren.go.view.payment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.utils.FragmentUtil
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PhoneUtils
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.utils.PrinterUtil
import com.jalroren.go.utils.STCDialogFragment
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.payment.digitalpayment.ECRResponseModel
import com.jalroren.go.view.payment.digitalpayment.ECR_CONSTANTS
import com.jalroren.go.view.payment.digitalpayment.EcrResponseCode
import com.jalroren.go.view.payment.intersoft.IntersoftMadaResponse
import com.jalroren.go.view.pinpad.InsertAndWaveCardFragment
import com.jalroren.go.view.viewmodel.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.math.abs
import kotlin.math.min

/**
 * Takes the payment of the cart, or of a pinpad amount: cash with change, card through the card
 * reader chosen in the settings, STC Pay, PayLink, or splits of these (custom). Each payment is a
 * transaction in ViewModel.customPaymentTransactions (listed by the payment details dialog); once
 * the received amount covers the total, the order is punched: saved for upload and printed. Hold
 * saves it unpaid. Card readers are other apps, started with the amount in minor units ("amount")
 * and answering with an activity result; pinpad sales on a NexGo terminal without one read the
 * card on the terminal itself.
 */
class PaymentFragment : BaseFragment(), STCDialogFragment.OnClickListener {

    private val customPaymentListener = CustomPaymentListener(this)
    private val cardAppLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCardAppResult(it.resultCode, it.data) }

    /** The order's total with tax, to two decimals. */
    private var total = 0.0
    private var received = 0.0

    /** Set when the order is punched (or held); the screen then only leads back to checkout. */
    private var isOrderPunched = false

    private val due: Double
        get() = maxOf(total - received, 0.0)

    override fun getLayoutRes(): Int {
        return R.layout.fragment_payment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModel.getInstance()
        // punchOrders takes the order's subtotal from here.
        viewModel.subTotalPrice = PriceUtil.getSubTotalPriceBasedOnTaxType(viewModel.totalPrice)
        val priceAfterDiscount = viewModel.priceAfterDiscountDeducted
        total = PriceUtil.getAmountFormattedForPresentation(priceAfterDiscount + PriceUtil.getTaxAmount(priceAfterDiscount).toDouble()).toDouble()
        received = viewModel.receivedPayment.value ?: 0.0
        view.findViewById<TextView>(R.id.total_amount_txt).text = PriceUtil.getAmountFormattedForPresentation(total)
        view.findViewById<TextView>(R.id.currency).text = viewModel.appCurrency
        showAmounts()
        // Removing a split in the payment details dialog lowers the received amount.
        viewModel.receivedPayment.observe(viewLifecycleOwner) {
            received = it ?: 0.0
            showAmounts()
        }

        view.findViewById<View>(R.id.back_icon).setOnClickListener { activity?.onBackPressed() }
        view.findViewById<View>(R.id.ic_add_customer).setOnClickListener { (activity as MainActivity?)?.goToAddCustomerScreen() }
        view.findViewById<View>(R.id.ll_payment_details).setOnClickListener {
            PaymentDetailsDialogFragment().show(childFragmentManager, "payment details")
        }
        view.findViewById<View>(R.id.hold_button).setOnClickListener {
            if (!isOrderPunched) {
                isOrderPunched = true
                showLoading()
                GlobalScope.launch(Dispatchers.IO) { punchOrdersAndGoToCheckout(true) }
            }
        }
        view.findViewById<View>(R.id.cash_view).setOnClickListener { showCustomPaymentDialog(OrderUtil.PaymentMethodType.Cash) }
        view.findViewById<View>(R.id.credit_view).setOnClickListener {
            customPaymentListener.onSaveButtonClicked(OrderUtil.PaymentMethodType.Card, due)
        }
        view.findViewById<View>(R.id.stc_view_layout).setOnClickListener {
            customPaymentListener.onSaveButtonClicked(OrderUtil.PaymentMethodType.Wallet, due)
        }
        // A part of the total in one of the payment methods.
        view.findViewById<View>(R.id.custom_button).setOnClickListener {
            val types = intArrayOf(OrderUtil.PaymentMethodType.Cash, OrderUtil.PaymentMethodType.Card,
                OrderUtil.PaymentMethodType.Wallet, OrderUtil.PaymentMethodType.PayLink)
            AlertDialog.Builder(requireContext())
                .setItems(types.map { OrderUtil.getPaymentTypeName(it) }.toTypedArray()) { _, which -> showCustomPaymentDialog(types[which]) }
                .show()
        }
        // The rest in cash; once the order is done, the next sale.
        view.findViewById<View>(R.id.charge_button).setOnClickListener {
            if (isOrderPunched) goToCheckoutScreen()
            else customPaymentListener.onSaveButtonClicked(OrderUtil.PaymentMethodType.Cash, due)
        }
    }

    override fun updateTitle() {
        (activity as MainActivity?)?.hideToolbar()
    }

    private fun showCustomPaymentDialog(paymentMethod: Int) {
        if (!isOrderPunched) CustomPaymentDialogFragment(paymentMethod, customPaymentListener).show(childFragmentManager, "custom payment")
    }

    /** Balance still due, or the change once more than the total was received. */
    private fun showAmounts() {
        val balance = total - received
        ViewModel.getInstance().setBalancePayment(balance)
        val view = view ?: return
        view.findViewById<TextView>(R.id.receive_amount_txt).text = PriceUtil.getAmountFormattedForPresentation(received)
        view.findViewById<TextView>(R.id.balance_label_txt).setText(if (balance < 0) R.string.change else R.string.balance)
        view.findViewById<TextView>(R.id.balance_amount_txt).text = PriceUtil.getAmountFormattedForPresentation(abs(balance))
    }

    /** Cash received; 0 or nothing is ignored. */
    fun updateReceivedAmount(amount: Double?) {
        if (amount != null && amount > 0) addPayment(OrderUtil.PaymentMethodType.Cash, amount, "", false, "")
    }

    /**
     * Records a payment; the part beyond what is due (cash change) is received but not paid. The
     * order is punched once the total is covered.
     */
    private fun addPayment(paymentMethod: Int, amount: Double, cardScheme: String?, manualPayment: Boolean, transactionNumber: String) {
        if (isOrderPunched) return
        ViewModel.getInstance().addCustomPaymentTransactions(CustomPaymentsTransactionListModel(min(amount, due), paymentMethod,
            cardScheme, amount, manualPayment, CustomPaymentsListAdapter.PAYMENT_DETAILS_DIALOG_TYPE, transactionNumber))
        received += amount
        ViewModel.getInstance().setReceivedPayment(received)
        showAmounts()
        if (received >= total - 0.001) {
            isOrderPunched = true
            showLoading()
            // The payment reaches the ViewModel's LiveData by postValue: the order is built only
            // after the main thread has applied it.
            GlobalScope.launch(Dispatchers.Main) { withContext(Dispatchers.IO) { punchOrdersAndShowContent(false) } }
        }
    }

    fun setCreditSelected(selected: Boolean) {
        view?.findViewById<View>(R.id.credit_view)?.isSelected = selected
    }

    fun setStcSelected(selected: Boolean) {
        view?.findViewById<View>(R.id.stc_view_layout)?.isSelected = selected
    }

    /** Takes the amount in the payment method set in the ViewModel: STC Pay (wallet), or card (credit, PayLink). */
    fun performPaymentProcess(amount: Double) {
        if (isOrderPunched || amount <= 0) return
        val viewModel = ViewModel.getInstance()
        viewModel.amountToProcessingToCard = amount
        if (viewModel.paymentMethod != OrderUtil.PaymentMethodType.Wallet) {
            startCardPayment(amount)
        } else if (SharedPreferencesManager.getInstance().isSTCPayMerchantIDFounded) {
            STCDialogFragment(PriceUtil.getAmountFormattedForPresentation(amount), this).show(childFragmentManager, "stc pay")
        } else {
            Toast.makeText(activity, R.string.stc_pay_not_available, Toast.LENGTH_SHORT).show()
        }
    }

    /** STC Pay reported paid, or the cashier marked it paid. */
    override fun onSelectedAsPaidCLicked() {
        val viewModel = ViewModel.getInstance()
        addPayment(OrderUtil.PaymentMethodType.Wallet, viewModel.amountToProcessingToCard, "", viewModel.isPaymentDoneManually, "")
    }

    /**
     * Starts the card reader app chosen in the settings. The apps without a known sale action
     * take "<package>.SALE", after PAX's "com.pax.edc.PRINT". With no reader app, a pinpad sale on
     * a NexGo terminal reads the card there; otherwise the card is charged outside the app and
     * recorded by hand.
     */
    private fun startCardPayment(amount: Double) {
        val prefs = SharedPreferencesManager.getInstance()
        val app = MyBaseApplication.getInstance()
        val (installed, intent) = when {
            prefs.isPaxCardProcessSelected -> app.isMadaAppInstalled to saleIntent("com.pax.edc")
            prefs.isSurePayCardProcessSelected -> app.isMadaAppInstalled to saleIntent("com.surepay.mada")
            prefs.isGeideaSoftPosProcessSelected -> (app.isGeideaSoftPosAppInstalled && app.isPINGeideaSoftposAppInstalled) to
                    saleIntent("geidea.net.softpos").putExtra("terminal_id", prefs.getString("TERMINAL_ID_SOFTPOS_GEIDEA"))
            prefs.isMartaSoftPosProcessSelected -> app.isMartaSoftPosAppInstalled to saleIntent("uz.mayasoft.softpos")
            prefs.isDigitalProcessSelected -> app.isDigitalPayMadaAppInstalled to Intent(ECR_CONSTANTS.ECR_INTENT_ACTION)
                .setPackage("com.sa.digitalpay").putExtra(ECR_CONSTANTS.ECR_KEY_REQUEST, ECR_CONSTANTS.REQ_SALE)
            prefs.isInterSoftProcessSelected -> app.isInterSoftAppInstalled to Intent("android.intent.action.intersoft.PAYMENT")
                .setPackage("com.intersoft.acquire.mada").putExtra("channelId", "acquire")
            ViewModel.getInstance().isComFromPinpadscreen && app.nexGoDeviceEngine != null -> {
                FragmentUtil.replaceFragment(activity, parentFragmentManager, R.id.fragment_container, InsertAndWaveCardFragment.newInstance(
                    PriceUtil.getAmountFormattedForPresentation(amount) + " " + ViewModel.getInstance().appCurrency), tag)
                return
            }
            else -> {
                addPayment(ViewModel.getInstance().paymentMethod, amount, "", true, "")
                return
            }
        }
        try {
            if (!installed) throw ActivityNotFoundException()
            cardAppLauncher.launch(intent.putExtra("amount", Math.round(amount * 100).toString()))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.mada_not_installed_message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun saleIntent(packageName: String) = Intent("$packageName.SALE").setPackage(packageName)

    /**
     * The reader app's answer. DigitalPay hands an ECRResponseModel as JSON in "Response", InterSoft
     * an IntersoftMadaResponse as JSON in "result" (both approved on a mada response code that
     * reads APPROVED); the others (PAX and the like) "status" (Approved, or SurePay's 0) and
     * "result", JSON with the keys the card copy prints plus "card_scheme". An approved card is
     * recorded with its scheme and transaction number; anything else leaves the order unpaid.
     */
    private fun onCardAppResult(resultCode: Int, data: Intent?) {
        val viewModel = ViewModel.getInstance()
        val prefs = SharedPreferencesManager.getInstance()
        var approved = false
        var cardScheme: String? = null
        var transactionNumber: String? = null
        if (resultCode == Activity.RESULT_OK && data != null) try {
            if (prefs.isDigitalProcessSelected) {
                val response = Gson().fromJson(data.getStringExtra("Response"), ECRResponseModel::class.java)
                viewModel.digitalPayResponseModel = response
                approved = EcrResponseCode.parseEcrTerminalMessage(response.responseCode) == "APPROVED"
                cardScheme = response.cardScheme
                transactionNumber = response.rrn
            } else if (prefs.isInterSoftProcessSelected) {
                val result = Gson().fromJson(data.getStringExtra("result"), IntersoftMadaResponse::class.java).madaTransactionResult
                approved = EcrResponseCode.parseEcrTerminalMessage(result.eMVTags.responseCode) == "APPROVED"
                cardScheme = result.cardScheme.iD
                transactionNumber = result.rRN
            } else {
                viewModel.approveAndDeclinedMadaResponse = data
                approved = data.getStringExtra("status") == OrderUtil.MadaTransactionStatus.APPROVED ||
                        data.getIntExtra("status", -1) == OrderUtil.SURETransactionStatus.APPROVED
                val result = JSONObject(data.getStringExtra("result") ?: "{}")
                cardScheme = result.optString("card_scheme")
                transactionNumber = result.optString("rrn")
            }
        } catch (e: Exception) {
            approved = false
        }
        if (approved) {
            viewModel.cardScheme = cardScheme
            viewModel.cardTransactionNumber = transactionNumber
            addPayment(viewModel.paymentMethod, viewModel.amountToProcessingToCard, cardScheme, false, transactionNumber ?: "")
        } else {
            Toast.makeText(activity, R.string.card_payment_declined, Toast.LENGTH_SHORT).show()
        }
    }

    /** Runs on the main thread right after an order is punched: what belonged to it is cleared before checkout opens. */
    override fun showContent() {
        super.showContent()
        if (isOrderPunched) clearOrderState()
    }

    override fun onBackPressed(): Boolean {
        if (!isOrderPunched) return false
        goToCheckoutScreen()
        return true
    }

    fun goToCheckoutScreen() {
        clearOrderState()
        (activity as MainActivity?)?.goToCheckoutScreen()
    }

    /** The held order being checked out, discount, note, customer, card answer and pinpad mark; checkout empties the cart. */
    private fun clearOrderState() {
        ViewModel.getInstance().removeSelectedHoldOrders()
        ViewModel.getInstance().approveAndDeclinedMadaResponse = Intent()
        ViewModel.getInstance().setIsComeFromPinpadScreen(false)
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
