/*
 * Shows an X report for the current business day and prints it on whichever receipt printer the
 * device offers. onViewCreated puts the screen into its loading state, requests the report through
 * ViewModel, and writes the first reportCalcZ entry into one TextView per figure. It then ends the
 * loading state, which reveals the report only when that entry exists. The print path never reads
 * reportBaseModel again: every printed report figure is read back from those TextViews, so the
 * printout matches what is on screen at click time. The NexGo path appends text lines straight to
 * the device printer, while the Sunmi and PAX paths print a bitmap drawn by getXReportBitmap.
 */
package com.jalroren.go.view.reports

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import com.github.jaldemex.drawreceiptlib.ReceiptBuilder
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.reports.ReportCalcZ
import com.jalroren.go.data.source.model.reports.XReportResponseModel
import com.jalroren.go.domain.error.ErrorHandler
import com.jalroren.go.utils.DateUtil
import com.jalroren.go.utils.ImageUtil
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PhoneUtils
import com.jalroren.go.utils.PrinterUtil
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.utils.sunmi_printer.utils.SunmiPrintHelper
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.viewmodel.ViewModel
import com.nexgo.oaf.apiv3.DeviceEngine
import com.nexgo.oaf.apiv3.device.printer.AlignEnum
import com.nexgo.oaf.apiv3.device.printer.DotMatrixFontEnum
import com.nexgo.oaf.apiv3.device.printer.FontEntity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the fetched response in reportBaseModel and the most recent NexGo engine in deviceEngine.
 * Neither field is ever reset to null, so a later successful load or a later print call simply
 * overwrites it. The fragment takes no arguments and keeps no saved state; everything it shows is
 * fetched again each time its view is created.
 */
class XReportFragment : BaseFragment() {
    /**
     * Reassigned on every print() call from the application. When it is null, print() skips the
     * NexGo branch and goes on to the Sunmi and PAX checks.
     */
    private var deviceEngine: DeviceEngine? = null

    /**
     * Text size passed to every NexGo line except the company title, which is printed with
     * fontBold instead.
     */
    private val FONT_SIZE_NORMAL = 24
    /**
     * Font entity used only for the company title line in the NexGo path; no other line in this
     * class uses it.
     */
    private val fontBold: FontEntity =
        FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_BOLD_16X24)

    /**
     * Set only when a response arrives with status 1, and then to that response's body. showItems
     * checks its first reportCalcZ entry to decide whether the report becomes visible. It stays at
     * its previous value, null on a fresh instance, after a failed request, a 420 status or any
     * other error status.
     */
    var reportBaseModel: XReportResponseModel? = null

    companion object {
        /**
         * Builds the fragment with no arguments, because all report data is requested once its
         * view exists rather than being passed in.
         */
        fun newInstance(): XReportFragment {
            return XReportFragment()
        }
    }

    /**
     * The layout must contain one TextView per report figure, the views with ids nestedScrollView
     * and ll_bottom, and the print button. Every lookup below uses a nullable type with a safe
     * call, so an id missing from the layout is skipped instead of crashing.
     */
    protected override fun getLayoutRes(): Int {
        return R.layout.fragment_x_report
    }

    /**
     * Starts the report request and wires the print button in the same call. The request runs
     * asynchronously, so the click listener is in place before any data arrives. A click at that
     * point prints whatever text the TextViews hold from the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the report views before the request is sent, so a half-filled report is never
        // seen. showContent in the callback later ends this state.
        showLoading()

        // Retrofit on Android delivers these callbacks on the main thread, so views can be touched
        // directly. The callback may still run after the fragment has lost its view, which is why
        // the success and final steps check view first and the 420 branch guards requireActivity.
        ViewModel.getInstance().getXReport().enqueue(object : Callback<XReportResponseModel> {
            override fun onResponse(
                call: Call<XReportResponseModel>,
                response: Response<XReportResponseModel>
            ) {
                // Status 1 marks success. A missing body makes the safe call yield null, which
                // fails this test and also the 420 test, so a null body ends in the unknown-error
                // toast below.
                if (response.body()?.status == 1) {
                    // The !! cannot throw here, because status 1 was just read from a non-null
                    // body.
                    reportBaseModel = response.body()!!
                    // If the view was destroyed while waiting, the method returns at once: the
                    // data stays in reportBaseModel, nothing is written to the screen, and the
                    // showContent call at the end is skipped too.
                    if (this@XReportFragment.view == null) return
                    // Only the first entry of reportCalcZ is shown. If that list is empty, every
                    // value below is shown as null.
                    val reportCalcZ: ReportCalcZ? = reportBaseModel?.reportCalcZ?.firstOrNull()
                    // The business date comes from ViewModel rather than from the response, so it
                    // is filled in even when the reportCalcZ list is empty and every figure below
                    // shows null.
                    requireView().findViewById<TextView?>(R.id.business_date_value)?.text =
                        OrderUtil.getClientCreatedDateInReadableFormat(ViewModel.getInstance().businessDay)
                    // Only the order count goes through toInt() before becoming text; every other
                    // figure is written using its own toString() form.
                    requireView().findViewById<TextView?>(R.id.total_orders_value)?.text =
                        reportCalcZ?.totalOrders?.toInt()?.toString()
                    requireView().findViewById<TextView?>(R.id.total_sales_value)?.text =
                        reportCalcZ?.totalSales?.toString()
                    // This is the void amount. The count of void orders is a separate field
                    // written further down under total_void_orders_value.
                    requireView().findViewById<TextView?>(R.id.total_void_value)?.text =
                        reportCalcZ?.totalVoid?.toString()
                    requireView().findViewById<TextView?>(R.id.total_discount_value)?.text =
                        reportCalcZ?.totaldiscount?.toString()
                    // Net sales is taken exactly as delivered by the server. Nothing here derives
                    // it from total sales, void or discount.
                    requireView().findViewById<TextView?>(R.id.net_sales_value)?.text =
                        reportCalcZ?.netsales?.toString()
                    requireView().findViewById<TextView?>(R.id.gratuity_value)?.text =
                        reportCalcZ?.gratuity?.toString()
                    requireView().findViewById<TextView?>(R.id.tax_value)?.text =
                        reportCalcZ?.tax?.toString()
                    requireView().findViewById<TextView?>(R.id.total_cash_value)?.text =
                        reportCalcZ?.totalCash?.toString()
                    requireView().findViewById<TextView?>(R.id.total_creditCard_value)?.text =
                        reportCalcZ?.totalCreditCard?.toString()
                    requireView().findViewById<TextView?>(R.id.total_loyalty_orders_value)?.text =
                        reportCalcZ?.totalLoyaltyOrders?.toString()
                    requireView().findViewById<TextView?>(R.id.total_coupon_orders_value)?.text =
                        reportCalcZ?.totalCouponOrders?.toString()
                    requireView().findViewById<TextView?>(R.id.total_gift_card_orders_value)?.text =
                        reportCalcZ?.totalGiftcardOrders?.toString()
                    requireView().findViewById<TextView?>(R.id.total_wallet_orders_value)?.text =
                        reportCalcZ?.totalWalletOrders?.toString()
                    requireView().findViewById<TextView?>(R.id.total_void_orders_value)?.text =
                        reportCalcZ?.totalVoidOrders?.toString()
                    // The refunded-order count goes to total_refunded_orders_report_value. print()
                    // and getXReportBitmap read that same id back when printing.
                    requireView().findViewById<TextView?>(R.id.total_refunded_orders_report_value)?.text =
                        reportCalcZ?.totalRefundOrders?.toString()
                    requireView().findViewById<TextView?>(R.id.total_cash_orders_value)?.text =
                        reportCalcZ?.totalCashOrders?.toString()
                    requireView().findViewById<TextView?>(R.id.total_multi_pay_orders_value)?.text =
                        reportCalcZ?.totalMultiPayOrders?.toString()
                    requireView().findViewById<TextView?>(R.id.total_card_orders_value)?.text =
                        reportCalcZ?.totalMultiPayOrders?.toString()
                    requireView().findViewById<TextView?>(R.id.total_card_orders_value)?.text =
                        reportCalcZ?.totalCardOrders?.toString()
                    requireView().findViewById<TextView?>(R.id.complementory_orders_value)?.text =
                        reportCalcZ?.complementory?.toString()
                    requireView().findViewById<TextView?>(R.id.delivery_charges_orders_value)?.text =
                        reportCalcZ?.deliverycharges?.toString()
                    requireView().findViewById<TextView?>(R.id.gift_cards_orders_value)?.text =
                        reportCalcZ?.giftcards?.toString()
                    requireView().findViewById<TextView?>(R.id.loyalty_orders_value)?.text =
                        reportCalcZ?.loyalty?.toString()
                    requireView().findViewById<TextView?>(R.id.coupon_orders_value)?.text =
                        reportCalcZ?.coupon?.toString()
                    requireView().findViewById<TextView?>(R.id.wallet_value)?.text =
                        reportCalcZ?.wallet?.toString()
                    requireView().findViewById<TextView?>(R.id.total_refund_value)?.text =
                        reportCalcZ?.totalRefund?.toString()
                    requireView().findViewById<TextView?>(R.id.total_tendered_value)?.text =
                        reportCalcZ?.totalTendered?.toString()
                    // This is the last figure written. print() prints the figures in the same
                    // order as they are written here; getXReportBitmap groups them differently.
                    requireView().findViewById<TextView?>(R.id.total_by_transaction_type_value)?.text =
                        reportCalcZ?.totalByTransactionType?.toString()
                } else {
                    // 420: drop the stored terminal authentication and refresh the UI
                    if (response.body()?.status == 420) {
                        SharedPreferencesManager.getInstance()
                            .removeEntry("authenticate_terminal")

                        // requireActivity throws IllegalStateException once the fragment is no
                        // longer attached. The empty catch lets a late 420 response finish
                        // quietly; by then the preference entry has already been removed.
                        try {
                            val activity = requireActivity()

                            // Only a BaseActivity host gets refreshUI. Any other host keeps its
                            // current screen, although the stored entry is gone either way.
                            if (activity is BaseActivity) {
                                activity.refreshUI()
                            }

                        } catch (e: Exception) {
                        }

                    } else {
                        // Both toasts use the application context, so they appear even if the
                        // fragment has been detached meanwhile. Exactly one of the two conditions
                        // holds for any response, and a null body takes the second one.
                        if (response.body()?.description != null)
                            Toast.makeText(
                                MyBaseApplication.getInstance(),
                                response.body()?.description,
                                Toast.LENGTH_SHORT
                            ).show()
                        if (response.body()?.description == null)
                            Toast.makeText(
                                MyBaseApplication.getInstance(),
                                MyBaseApplication.getInstance().getString(R.string.error_msg_unknown),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
                // Reached after success, 420 and every other status alike, so the loading state
                // always ends once a response arrives while the view still exists. On error,
                // showItems keeps the report hidden unless reportBaseModel already held an entry.
                if (this@XReportFragment.view != null) showContent()
            }

            override fun onFailure(call: Call<XReportResponseModel>, t: Throwable) {
                // Transport and parsing failures are handed to ErrorHandler. reportBaseModel is
                // not cleared here, so whatever it held before stays in place.
                ErrorHandler.handleError(t)
                // Loading ends on failure too; showItems then keeps the report hidden unless
                // reportBaseModel already has a first entry.
                if (this@XReportFragment.view != null) showContent()
            }
        })

        // Print
        val printButton: Button? = requireView().findViewById(R.id.cart_items_button)
        // print() reads the figures from the TextViews at click time. What gets printed therefore
        // depends on whether the response has already filled them in.
        printButton?.setOnClickListener {
            print()
        }
    }

    /**
     * Assumes the host is MainActivity. The casts throw ClassCastException under any other
     * activity, and requireActivity throws if the fragment is detached.
     */
    override fun updateTitle() {
        super.updateTitle()
        (requireActivity() as MainActivity).setTitle(getString(R.string.x_report_label))
        (requireActivity() as MainActivity).setNavigationIconBlack()
    }

    /**
     * Hides the report first, then lets the base class show its loading state, so the report and
     * the loading state are never visible together.
     */
    override fun showLoading() {
        hideItems()
        super.showLoading()
    }

    /**
     * The base content state is restored first, and then showItems decides separately whether the
     * report views, left GONE by hideItems, become visible.
     */
    override fun showContent() {
        super.showContent()
        showItems()
    }

    /**
     * Uses requireView, so it may only run while the view exists. onViewCreated reaches it through
     * showLoading right after the view is created.
     */
    private fun hideItems() {
        requireView().findViewById<NestedScrollView?>(R.id.nestedScrollView)?.visibility = View.GONE
        requireView().findViewById<LinearLayout?>(R.id.ll_bottom)?.visibility = View.GONE
    }

    /**
     * The report is revealed only once a response has filled reportBaseModel with a non-null first
     * entry. Until then the loading state ends with an empty screen. An empty reportCalcZ list
     * keeps the report hidden as well.
     */
    private fun showItems() {
        if (reportBaseModel?.reportCalcZ?.firstOrNull() != null) {
            requireView().findViewById<NestedScrollView?>(R.id.nestedScrollView)?.visibility =
                View.VISIBLE
            // ll_bottom is shown together with the scroll view, just as hideItems hides both, so
            // the two views are always visible or hidden as a pair.
            requireView().findViewById<LinearLayout?>(R.id.ll_bottom)?.visibility = View.VISIBLE
        }
    }

    /**
     * Picks one printing path in a fixed order. Nothing prints unless PrinterUtil reports receipt
     * printing as accepted. After that, a NexGo engine is used first, then a Sunmi printer, then a
     * PAX device when isMadaAppInstalled is true; otherwise a not-supported toast is shown. Only
     * the NexGo path shows a toast when printing finishes; the Sunmi and mada paths show nothing
     * on success.
     */
    private fun print() {
        // Fetched again on each click and stored in the field. A null result sends printing on to
        // the Sunmi and PAX branches.
        deviceEngine = MyBaseApplication.getInstance().getNexGoDeviceEngine()

        if (PrinterUtil.getInstance().isPrintReceiptAccepted()) {
            if (deviceEngine != null) {
                deviceEngine?.apply {
                    // The lines below are appended in order, and startPrint is called once at the
                    // end to print them.
                    val printer = getPrinter()

                    // initPrinter runs before any typeface, letter spacing or text is set on the
                    // printer.
                    printer.initPrinter()

                    printer.setTypeface(Typeface.DEFAULT)
                    printer.setLetterSpacing(5)

                    // Header text comes from the stored login response, not from the report
                    // response, and it is read again on every print.
                    val receiptData =
                        SharedPreferencesManager.getInstance().loginTerminalResponseModel.receipt
                    val user = SharedPreferencesManager.getInstance().loginTerminalResponseModel.user

                    // The value stored under this key is decoded with ImageUtil.decodeBase64 below
                    // before it is printed.
                    val imageURL =
                        SharedPreferencesManager.getInstance().getString("Company_Logo_Url")

                    // TextUtils.isEmpty is true for null as well as for an empty string, so a
                    // missing value skips the logo line entirely.
                    if (!TextUtils.isEmpty(imageURL)) {
                        printer.appendImage(imageURL?.let { ImageUtil.decodeBase64(it) }, AlignEnum.CENTER)
                    }

                    // Only the company title uses fontBold. Every later line passes
                    // FONT_SIZE_NORMAL and false instead.
                    printer.appendPrnStr(
                        receiptData.companyTitle,
                        fontBold,
                        AlignEnum.CENTER
                    )

                    // A leading \n adds a line break before the text, which separates each line
                    // from the one before it.
                    printer.appendPrnStr(
                        "\n" + getString(R.string.x_report_label),
                        FONT_SIZE_NORMAL,
                        AlignEnum.CENTER,
                        false
                    )

                    // The cashier name and the print date share a line, separated by a fixed run
                    // of spaces. The date is today's date in dd.MM.yyyy form, not the business
                    // date shown on screen.
                    printer.appendPrnStr(
                        "\n" + user.firstName + " " + user.lastName + "           " + DateUtil.getDateFormatted(
                            DateUtil.getDate(),
                            "dd.MM.yyyy"
                        ),
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )

                    // The company address is followed on the same line by the current time from
                    // DateUtil.
                    printer.appendPrnStr(
                        receiptData.companyAddress + "   " + DateUtil.getCurrentTime(),
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )

                    // Separator text taken from the string resource line, centred, between the
                    // header and the figures.
                    printer.appendPrnStr(
                        getString(R.string.line),
                        FONT_SIZE_NORMAL,
                        AlignEnum.CENTER,
                        false
                    )

                    // Each figure row is \n, the label, eleven spaces, then the text read back
                    // from the screen. Because the gap is fixed, values do not line up in a column
                    // when labels differ in length. A missing TextView makes ?.text null, and
                    // string concatenation then prints the word null.
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_orders_report_label) + "           " + (requireView().findViewById(R.id.total_orders_value) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_sales_report_label) + "           " + (requireView().findViewById(R.id.total_sales_value) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_void_report_label) + "           " + (requireView().findViewById(R.id.total_void_value) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    // The same row pattern repeats for every remaining figure, in the order
                    // onViewCreated fills them, so adding a figure means adding both a TextView
                    // write there and a row here.
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_discount_report_label) + "           " + (requireView().findViewById(
                            R.id.total_discount_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.net_sales_report_label) + "           " + (requireView().findViewById(R.id.net_sales_value) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.gratuity_report_label) + "           " + (requireView().findViewById(R.id.gratuity_value) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.tax_report_label) + "           " + (requireView().findViewById(R.id.tax_value) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_cash_report_label) + "           " + (requireView().findViewById(R.id.total_cash_value) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_creditCard_report_label) + "           " + (requireView().findViewById(
                            R.id.total_creditCard_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_loyalty_orders_report_label) + "           " + (requireView().findViewById(
                            R.id.total_loyalty_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_coupon_orders_report_label) + "           " + (requireView().findViewById(
                            R.id.total_coupon_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_gift_card_orders_report_label) + "           " + (requireView().findViewById(
                            R.id.total_gift_card_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_wallet_orders_report_label) + "           " + (requireView().findViewById(
                            R.id.total_wallet_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_void_orders_report_label) + "           " + (requireView().findViewById(
                            R.id.total_void_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    // This row reads total_refunded_orders_report_value, the id written from
                    // totalRefundOrders in onViewCreated.
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_refunded_orders_report_label) + "           " + (requireView().findViewById(
                            R.id.total_refunded_orders_report_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_cash_orders_report_label) + "           " + (requireView().findViewById(
                            R.id.total_cash_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_multi_pay_orders_report_label) + "           " + (requireView().findViewById(
                            R.id.total_multi_pay_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_card_orders_report_label) + "           " + (requireView().findViewById(
                            R.id.total_card_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.complementory_report_label) + "           " + (requireView().findViewById(
                            R.id.complementory_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.delivery_charges_report_label) + "           " + (requireView().findViewById(
                            R.id.delivery_charges_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.gift_cards_report_label) + "           " + (requireView().findViewById(
                            R.id.gift_cards_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.loyalty_report_label) + "           " + (requireView().findViewById(
                            R.id.loyalty_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.coupon_report_label) + "           " + (requireView().findViewById(
                            R.id.coupon_orders_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.wallet_report_label) + "           " + (requireView().findViewById(R.id.wallet_value) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_refund_report_label) + "           " + (requireView().findViewById(
                            R.id.total_refund_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_tendered_report_label) + "           " + (requireView().findViewById(
                            R.id.total_tendered_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )
                    // This row puts three spaces, not eleven, between its label and value.
                    printer.appendPrnStr(
                        "\n" + getString(R.string.total_by_transaction_type_report_label) + "   " + (requireView().findViewById(
                            R.id.total_by_transaction_type_value
                        ) as TextView?)?.text,
                        FONT_SIZE_NORMAL,
                        AlignEnum.LEFT,
                        false
                    )

                    // Closing separator, with a line break before it, after the last figure row.
                    printer.appendPrnStr(
                        "\n" + getString(R.string.line),
                        FONT_SIZE_NORMAL,
                        AlignEnum.CENTER,
                        false
                    )

                    // The completion toast is shown only when the printer reports success;
                    // otherwise an error message is shown. Strings come from the application, so
                    // the fragment need not be attached when printing finishes.
                    printer.startPrint(true) { retCode ->
                        Toast.makeText(
                            MyBaseApplication.getInstance(),
                            MyBaseApplication.getInstance().getString(
                                if (retCode == 0) R.string.receipt_ready else R.string.error_msg_unknown
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else if (MyBaseApplication.getInstance().isSunmiPrinterFounded()) {
                // The bitmap is drawn 1200 px wide by getXReportBitmap and then scaled down to the
                // printer width below.
                var bitmap = getXReportBitmap()
                if (!TextUtils.isEmpty(bitmap.toString())) {
                    // The 1200 px receipt is scaled to the printer width: 500 px on T-model
                    // devices, 390 px otherwise. Height is scaled by the same factor, so the
                    // receipt keeps its proportions.
                    val width = if (PhoneUtils.isTModelSunmiDevices()) PrinterUtil.RECEIPT_WIDTH_T2 else PrinterUtil.RECEIPT_WIDTH_V2
                    // With filter set to true the downscale is smoothed. The height is computed in
                    // Int arithmetic with the multiplication first: for example, a 1200 x 2500
                    // bitmap at a target width of 390 gets 2500 * 390 / 1200 = 975000 / 1200 =
                    // 812, with the .5 dropped.
                    val resized = Bitmap.createScaledBitmap(
                        bitmap,
                        width,
                        bitmap.height * width / bitmap.width, true
                    )

                    // The steps run in order: the bitmap is printed, then the optional printLine,
                    // then feedPaper, and cutpaper last.
                    SunmiPrintHelper.getInstance().printBitmap(resized, 1)
                    // or is Kotlin's non-short-circuit Boolean operator, so both device checks
                    // always run before the extra printLine(3) is decided.
                    if (PhoneUtils.isT2MiniModelSunmiDevices() or PhoneUtils.isV2sModelSunmiDevices())
                        SunmiPrintHelper.getInstance().printLine(3)
                    SunmiPrintHelper.getInstance().feedPaper()
                    SunmiPrintHelper.getInstance().cutpaper()
                }
            } else {
                // On PAX devices the bitmap is passed to
                // PrinterUtil.printReceiptThroughMadaApplication, which runs only when
                // isMadaAppInstalled is true.
                if (PhoneUtils.isPaxDevice()) {
                    if (MyBaseApplication.getInstance().isMadaAppInstalled()) {
                        var bitmap = getXReportBitmap()
                        if (!TextUtils.isEmpty(bitmap.toString())) {
                            PrinterUtil.printReceiptThroughMadaApplication(bitmap)
                        }
                    } else {
                        // The toast is posted to the main looper, so it is shown on the main
                        // thread whichever thread reaches this line.
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(
                                MyBaseApplication.getInstance(),
                                MyBaseApplication.getInstance().getResources()
                                    .getString(R.string.mada_not_installed_message),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // Reached when there is no NexGo engine, no Sunmi printer and no PAX device.
                    Toast.makeText(
                        MyBaseApplication.getInstance(),
                        MyBaseApplication.getInstance().getResources()
                            .getString(R.string.printer_not_supported_devices),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            // Shown when PrinterUtil reports receipt printing as not accepted. In that case no
            // printer is touched and no bitmap is built.
            Toast.makeText(
                MyBaseApplication.getInstance(),
                MyBaseApplication.getInstance().initPushCallbacksInstance().activity
                    ?.getString(R.string.printer_not_enable),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Draws the report as one bitmap for the Sunmi and PAX paths. Header values come from the
     * stored login response and from ViewModel, while figures are read from the TextViews through
     * requireView, so it needs a live view. Figures are arranged in four groups split by separator
     * lines: payment totals, adjustments, extras, then order counts. The tendered total is not
     * included.
     */
    private fun getXReportBitmap(): Bitmap {
        // 1200 is the bitmap width in pixels that the Sunmi branch scales down from. The margins,
        // the 70f text size and the semi-bold font apply until they are changed later in the
        // chain.
        val builder = ReceiptBuilder(1200)
        builder.setAlign(Paint.Align.CENTER)
            .setMargin(30, 20)
            .setColor(Color.BLACK)
            .setTextSize(70f)
            .setTypeface(
                MyBaseApplication.getInstance(),
                "fonts/inter_semi_bold.ttf"
            )

        // Read here again rather than passed in, so each call reflects the currently stored login
        // response.
        val receiptData =
            SharedPreferencesManager.getInstance().loginTerminalResponseModel.receipt
        val user = SharedPreferencesManager.getInstance().loginTerminalResponseModel.user
        // Unlike the NexGo path, which decodes a stored Base64 string, this path takes the logo
        // from PrinterUtil.getLogoImage.
        val companyLogoBitmap = PrinterUtil.getLogoImage()

        // A null logo is simply left out, and the paragraph after it is added only when the logo
        // exists.
        if (companyLogoBitmap != null) builder.addImage(companyLogoBitmap).addParagraph()

        // Header lines are centred. The report date is the business day from ViewModel, not the
        // print date, and the address goes through PrinterUtil.splitLongTextToImage, so it is
        // drawn as an image. Each figure row adds its label with false under one side from
        // getRightAndLeftAlignForArabicLanguage, then its value under the opposite side. A missing
        // TextView yields the text null. The footer switches to the regular font for the print
        // date and time.
        builder.addText(receiptData.companyTitle).addParagraph()
            .addText(getString(R.string.x_report_label)).addParagraph()
            .addText(user.firstName + " " + user.lastName).addParagraph()
            .addText(getString(R.string.report_date_title)).addBlankSpace(5)
            .addText(
                OrderUtil.getClientCreatedDateInReadableFormat(ViewModel.getInstance().businessDay)
            ).addBlankSpace(5)
            .addImage(
                PrinterUtil.splitLongTextToImage(
                    receiptData.companyAddress,
                    30
                )
            ).addParagraph()
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_cash_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_cash_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_creditCard_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_creditCard_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.net_sales_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.net_sales_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.tax_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.tax_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_sales_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_sales_value) as TextView?)?.text.toString())
            .setAlign(Paint.Align.CENTER)
            .addText(
                MyBaseApplication.getInstance().initPushCallbacksInstance().activity
                    ?.getString(R.string.line)
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_void_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_void_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_discount_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_discount_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_refund_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_refund_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_by_transaction_type_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_by_transaction_type_value) as TextView?)?.text.toString())
            .setAlign(Paint.Align.CENTER)
            .addText(
                MyBaseApplication.getInstance().initPushCallbacksInstance().activity
                    ?.getString(R.string.line)
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.gratuity_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.gratuity_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.complementory_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.complementory_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.delivery_charges_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.delivery_charges_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.gift_cards_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.gift_cards_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.loyalty_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.loyalty_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.coupon_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.coupon_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.wallet_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.wallet_value) as TextView?)?.text.toString())
            .setAlign(Paint.Align.CENTER)
            .addText(
                MyBaseApplication.getInstance().initPushCallbacksInstance().activity
                    ?.getString(R.string.line)
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_orders_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_cash_orders_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_cash_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_card_orders_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_card_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_multi_pay_orders_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_multi_pay_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_void_orders_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_void_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_refunded_orders_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_refunded_orders_report_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_loyalty_orders_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_loyalty_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_coupon_orders_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_coupon_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_gift_card_orders_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_gift_card_orders_value) as TextView?)?.text.toString())
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(
                getString(R.string.total_wallet_orders_report_label),
                false
            )
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText((requireView().findViewById(R.id.total_wallet_orders_value) as TextView?)?.text.toString())
            .addParagraph()
            .setTypeface(
                MyBaseApplication.getInstance(),
                "fonts/inter_regular.ttf"
            )
            .setAlign(Paint.Align.CENTER)
            .addText(
                getString(R.string.print_date_label) + ": " + DateUtil.getDateFormatted(
                    DateUtil.getDate(),
                    "dd.MM.yyyy"
                ) + " " + DateUtil.getCurrentTime()
            )

            .addParagraph()
        // PAX devices get an extra paragraph, a blank space of 300 and another paragraph at the
        // bottom, which makes the image taller before it is handed on to
        // PrinterUtil.printReceiptThroughMadaApplication.
        if (PhoneUtils.isPaxDevice()) {
            builder.addParagraph().addBlankSpace(300).addParagraph()
        }
        // build() renders everything added above into the returned Bitmap, so later changes to the
        // TextViews do not affect an image that has already been built.
        return builder.build()
    }
}
