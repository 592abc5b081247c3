/*
 * Shows the Z report for the current business day and prints it on the device's receipt printer.
 * onViewCreated hides the report area and requests the report through ViewModel. A status-1
 * response is stored in reportBaseModel and its first reportCalc entry is written into the
 * screen's TextViews; status 420 clears the terminal's stored authentication entry, and any other
 * outcome shows a toast. showLoading and showContent bracket the request, and showItems reveals
 * the report only once that first entry exists. Printing reads the figures back from the
 * TextViews: NexGo devices receive text lines, while Sunmi and Pax devices receive the bitmap
 * drawn by getZReportBitmap.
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
import com.jalroren.go.data.source.model.reports.ZReportResponseModel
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
 * The TextView ids filled in onViewCreated are the same ids that print and getZReportBitmap read
 * back, so a renamed or removed id has to be changed in all three places or the printout loses
 * that figure.
 */
class ZReportFragment : BaseFragment() {
    companion object {
        /**
         * Takes no arguments. All report data is fetched in onViewCreated, so nothing has to be
         * passed in when the fragment is created.
         */
        fun newInstance(): ZReportFragment {
            val fragment = ZReportFragment()
            return fragment
        }
    }

    /**
     * Holds the most recent response with status 1 and stays null until one arrives. showItems
     * checks it to decide whether the report may be revealed, so a rejected or failed first
     * request leaves the report hidden.
     */
    var reportBaseModel: ZReportResponseModel? = null
    /**
     * Passed as the size argument to every plain appendPrnStr call in the NexGo printing path.
     */
    private val FONT_SIZE_NORMAL = 24
    /**
     * This font pair is used only for the company title on the NexGo receipt; every other NexGo
     * line uses FONT_SIZE_NORMAL.
     */
    private val fontBold = FontEntity(
        DotMatrixFontEnum.CH_SONG_24X24,
        DotMatrixFontEnum.ASC_SONG_BOLD_16X24
    )
    /**
     * Fetched again from the application on each print call, so it reflects the engine available
     * at the moment of the tap. A null engine sends print on to the Sunmi and Pax checks.
     */
    private var deviceEngine: DeviceEngine? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_z_report
    }


    /**
     * The steps run in this order: the report area is hidden, the request is enqueued, and the
     * print button is wired at once. A tap before the response arrives therefore prints whatever
     * the TextViews hold from the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // showLoading hides the scroll view and the bottom bar before the base loading state. This
        // keeps stale or empty figures off the screen while the request is pending.
        showLoading()
        ViewModel.getInstance().getZReport().enqueue(object : Callback<ZReportResponseModel> {
            override fun onResponse(
                call: Call<ZReportResponseModel?>,
                response: Response<ZReportResponseModel?>
            ) {
                // Only status 1 counts as success. A null body makes this check false and also
                // fails the 420 check, so it ends in the unknown-error toast, because its
                // description is null too.
                if (response.body()?.status == 1) {
                    // Stored even when the view is already gone, so reportBaseModel always
                    // reflects the latest successful response.
                    reportBaseModel = response.body()
                    // The fields are filled only while the fragment still has a view, because
                    // requireView() below throws once the view is gone.
                    reportBaseModel?.takeIf { this@ZReportFragment.view != null }?.let {
                        // Only the first reportCalc entry is shown. An empty or null list gives
                        // null here, so every field below is set to null and shows empty, and
                        // showItems then keeps the report hidden.
                        val cashDetailReportModel = reportBaseModel?.reportCalc?.getOrNull(0)
                        // The date shown is the business day held by ViewModel, not a date from
                        // the response and not today's date.
                        requireView().findViewById<TextView>(R.id.business_date_value)?.text =
                            OrderUtil.getClientCreatedDateInReadableFormat(ViewModel.getInstance().getBusinessDay())
                        // toInt() drops any fractional part for floating values, so 12.0 shows as
                        // "12". A missing value leaves the field empty.
                        requireView().findViewById<TextView>(R.id.total_orders_value)?.text =
                            cashDetailReportModel?.totalOrders?.toInt()?.toString()
                        // Amounts go through toString() as they arrive. Unlike the order and item
                        // counts, they are not truncated to whole numbers.
                        requireView().findViewById<TextView>(R.id.total_sales_value)?.text =
                            cashDetailReportModel?.totalSales?.toString()
                        requireView().findViewById<TextView>(R.id.total_void_value)?.text =
                            cashDetailReportModel?.void?.toString()
                        requireView().findViewById<TextView>(R.id.total_discount_value)?.text =
                            cashDetailReportModel?.discount?.toString()
                        // A missing netSales sets null, which leaves the TextView empty.
                        requireView().findViewById<TextView>(R.id.net_sales_value)?.text =
                            cashDetailReportModel?.netSales?.toString()
                        requireView().findViewById<TextView>(R.id.gratuity_value)?.text =
                            cashDetailReportModel?.gratuity?.toString()
                        requireView().findViewById<TextView>(R.id.tax_value)?.text =
                            cashDetailReportModel?.tax?.toString()
                        requireView().findViewById<TextView>(R.id.total_cash_value)?.text =
                            cashDetailReportModel?.cash?.toString()
                        requireView().findViewById<TextView>(R.id.total_creditCard_value)?.text =
                            cashDetailReportModel?.card?.toString()
                        requireView().findViewById<TextView>(R.id.total_loyalty_orders_value)?.text =
                            cashDetailReportModel?.loyalty?.toString()
                        requireView().findViewById<TextView>(R.id.total_gift_card_orders_value)?.text =
                            cashDetailReportModel?.giftCards?.toString()
                        requireView().findViewById<TextView>(R.id.total_void_orders_value)?.text =
                            cashDetailReportModel?.voidOrderCount?.toString()
                        requireView().findViewById<TextView>(R.id.complementory_orders_value)?.text =
                            cashDetailReportModel?.complimentary?.toString()
                        requireView().findViewById<TextView>(R.id.delivery_charges_orders_value)?.text =
                            cashDetailReportModel?.charges?.toString()
                        requireView().findViewById<TextView>(R.id.loyalty_orders_value)?.text =
                            cashDetailReportModel?.loyalty?.toString()
                        requireView().findViewById<TextView>(R.id.total_refund_value)?.text =
                            cashDetailReportModel?.cashRefunds?.toString()
                        // Same truncation as total orders: 37.0 items shows
                        // as "37".
                        requireView().findViewById<TextView>(R.id.total_sold_items_value)?.text =
                            cashDetailReportModel?.itemSold?.toInt()?.toString()
                        requireView().findViewById<TextView>(R.id.total_cash_in_hand_value)?.text =
                            cashDetailReportModel?.cashInHand?.toString()

                        // The card breakdown comes from the nested cardDetails object. A null
                        // cardDetails blanks all six card fields while the totals above still
                        // show.
                        requireView().findViewById<TextView>(R.id.mada_card_value)?.text =
                            cashDetailReportModel?.cardDetails?.mada?.toString()
                        requireView().findViewById<TextView>(R.id.visa_card_value)?.text =
                            cashDetailReportModel?.cardDetails?.visa?.toString()
                        requireView().findViewById<TextView>(R.id.master_card_value)?.text =
                            cashDetailReportModel?.cardDetails?.masterCard?.toString()
                        requireView().findViewById<TextView>(R.id.american_express_value)?.text =
                            cashDetailReportModel?.cardDetails?.americanExpress?.toString()
                        requireView().findViewById<TextView>(R.id.stcpay_card_value)?.text =
                            cashDetailReportModel?.cardDetails?.stcPay?.toString()
                        requireView().findViewById<TextView>(R.id.other_card_value)?.text =
                            cashDetailReportModel?.cardDetails?.other?.toString()

                    }

                } else if (response.body() != null && response.body()?.status == 420) {
                    // The stored terminal authentication entry is removed before the activity
                    // refreshes, so the entry is already gone when refreshUI runs.
                    SharedPreferencesManager.getInstance().removeEntry("authenticate_terminal")
                    // requireActivity() throws once the fragment is detached. The empty catch
                    // swallows that error and any error from refreshUI, so the callback still
                    // reaches the showContent check below.
                    try {
                        (requireActivity() as? BaseActivity)?.let { baseActivity ->
                            baseActivity.refreshUI()
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    // This path shows exactly one toast: the server's description when one is
                    // present, otherwise the generic unknown-error text. The generic text also
                    // covers a null body.
                    if (response.body() != null && response.body()?.description != null) {
                        // The toast uses the application context, so it does not depend on the
                        // fragment still being attached.
                        Toast.makeText(
                            MyBaseApplication.getInstance(), response.body()?.description,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (response.body()?.description == null) {
                        Toast.makeText(
                            MyBaseApplication.getInstance(),
                            MyBaseApplication.getInstance().getString(R.string.error_msg_unknown), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Runs after every path, so the loading state always ends while the view exists.
                // Whether the report itself appears is then decided by showItems from
                // reportBaseModel.
                if (this@ZReportFragment.view != null) showContent()
            }

            // Network and conversion failures go to the shared ErrorHandler. reportBaseModel keeps
            // its previous value, which is null on a first load, so the report stays hidden.
            override fun onFailure(call: Call<ZReportResponseModel?>, t: Throwable) {
                ErrorHandler.handleError(t)
                if (this@ZReportFragment.view != null) showContent()
            }
        })
        // The listener is attached straight away rather than after the response, so printing is
        // possible even when the report never loaded.
        val cartButton =
            requireView().findViewById<Button>(R.id.cart_items_button)
        cartButton?.setOnClickListener(View.OnClickListener {
            // Called with no arguments, this resolves to the fragment's own print(). The standard
            // library print always takes a message.
            print()
        })
    }


    /**
     * Sets the toolbar title and a black navigation icon. The unchecked cast requires the host
     * activity to be a MainActivity and throws ClassCastException otherwise.
     */
    override fun updateTitle() {
        super.updateTitle()
        requireActivity()?.let { activity ->
            (requireActivity() as MainActivity).setTitle(getString(R.string.z_report_label))
            (requireActivity() as MainActivity).setNavigationIconBlack()
        }
    }

    /**
     * Hiding comes before the base call, so the report area is gone before the loading state
     * appears.
     */
    override fun showLoading() {
        hideItems()
        super.showLoading()
    }

    /**
     * The base content state is shown first. showItems then decides whether the report area is
     * shown as well; it stays hidden when there is nothing to show.
     */
    override fun showContent() {
        super.showContent()
        showItems()
    }

    /**
     * Hides the scrollable report and the bottom bar. If findViewById returns null for either one,
     * that view is simply skipped.
     */
    private fun hideItems() {
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)?.let { scrollView ->
            scrollView.visibility = View.GONE
        }
        requireView().findViewById<LinearLayout>(R.id.ll_bottom)?.let { layout ->
            layout.visibility = View.GONE
        }
    }

    /**
     * Reveals the report area only when a successful response holds a non-null first reportCalc
     * entry. Otherwise the hidden state set by hideItems stays in place.
     */
    private fun showItems() {
        reportBaseModel?.let { reportResponceModel ->
            if (reportResponceModel.reportCalc != null && reportResponceModel.reportCalc?.getOrNull(0) != null) {
                requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)?.let { scrollView ->
                    scrollView.visibility = View.VISIBLE
                }
                requireView().findViewById<LinearLayout>(R.id.ll_bottom)?.let { layout ->
                    layout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Picks a printer in a fixed order: the NexGo engine first, then a Sunmi printer, then a Pax
     * device with the mada app installed. A device that matches several conditions takes the
     * first. When receipt printing is disabled or no printer applies, nothing prints and a toast
     * explains why.
     */
    private fun print() {
        deviceEngine = MyBaseApplication.getInstance().getNexGoDeviceEngine()
        // Checked before any device is probed, so no printer is touched while receipt printing is
        // disabled.
        val enablePrintReceipt = PrinterUtil.getInstance().isPrintReceiptAccepted()
        if (enablePrintReceipt) {
            if (deviceEngine != null) {
                val printer = deviceEngine?.printer!!
                // The printer is reset and given its typeface and letter spacing before any
                // content is appended. The appended lines go to paper only when startPrint is
                // called at the end.
                printer?.initPrinter()
                printer?.setTypeface(Typeface.DEFAULT)
                printer?.setLetterSpacing(5)
                // The company and user details come from the login response stored in shared
                // preferences.
                val companyDetail =
                    SharedPreferencesManager.getInstance().loginTerminalResponseModel.receipt
                val userDetail =
                    SharedPreferencesManager.getInstance().loginTerminalResponseModel.user
                val logoUrl = SharedPreferencesManager.getInstance()
                    .getString("Company_Logo_Url")
                // The stored value is handed to ImageUtil.decodeBase64, so it is treated as Base64
                // image data. TextUtils.isEmpty skips the logo when the value is null or empty.
                if (!TextUtils.isEmpty(logoUrl)) {
                    val bitmap = ImageUtil.decodeBase64(logoUrl)
                    printer?.appendImage(bitmap, AlignEnum.CENTER)
                }
                // The company title is the only line printed with the bold font pair.
                printer?.appendPrnStr(
                    companyDetail.companyTitle,
                    fontBold,
                    AlignEnum.CENTER
                )
                // The report label follows the title on its own line, centered like the title.
                printer?.appendPrnStr(
                    "\n" + getString(R.string.z_report_label),
                    FONT_SIZE_NORMAL,
                    AlignEnum.CENTER,
                    false
                )
                // The user's first and last name, a fixed run of spaces, then today's date in
                // dd.MM.yyyy form. This is the print date, not the business day shown on screen.
                printer?.appendPrnStr(
                    "\n" + userDetail.firstName + " " + userDetail.lastName + "           " + DateUtil.getDateFormatted(
                        DateUtil.getDate(), "dd.MM.yyyy"
                    ), FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                // This line has no leading newline, so the company address and the current time
                // follow the name line directly.
                printer?.appendPrnStr(
                    companyDetail.companyAddress + "   " + DateUtil.getCurrentTime(),
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                // The first separator, centered and without a leading newline.
                printer?.appendPrnStr(
                    getString(R.string.line),
                    FONT_SIZE_NORMAL,
                    AlignEnum.CENTER,
                    false
                )
                // Each row is a label, a fixed run of spaces and the text currently in the
                // matching TextView. Because the spacing is fixed, values line up only when labels
                // are equally long. Because the values are read from the screen, printing before a
                // successful load prints the layout's default text.
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_orders_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_orders_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                // The NexGo row order starts with orders, sales, sold items and cash in hand. This
                // differs from the grouped order used by getZReportBitmap.
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_sales_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_sales_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_of_sold_items_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_sold_items_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_cash_hand_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_cash_in_hand_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_void_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_void_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_discount_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_discount_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.net_sales_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.net_sales_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.gratuity_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.gratuity_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.tax_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.tax_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_cash_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_cash_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                // The card total printed here is the on-screen total_creditCard_value. The
                // per-brand rows after the card-details heading come from cardDetails.
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_creditCard_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_creditCard_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_loyalty_orders_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_loyalty_orders_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_gift_card_orders_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_gift_card_orders_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_void_orders_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_void_orders_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.total_refund_report_label) + "           " +
                            requireView().findViewById<TextView>(R.id.total_refund_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                // The card-details heading is printed with trailing spaces and no value; the six
                // card rows follow it.
                printer?.appendPrnStr(
                    "\n" + getString(R.string.card_details_report_label) + "           ",
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.mada_card_name) + "           " +
                            requireView().findViewById<TextView>(R.id.mada_card_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.visa_card_name) + "           " +
                            requireView().findViewById<TextView>(R.id.visa_card_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.master_card_name) + "           " +
                            requireView().findViewById<TextView>(R.id.master_card_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.american_express_card_name) + "           " +
                            requireView().findViewById<TextView>(R.id.american_express_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.payment_stc) + "           " +
                            requireView().findViewById<TextView>(R.id.stcpay_card_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                printer?.appendPrnStr(
                    "\n" + getString(R.string.other_card_name) + "           " +
                            requireView().findViewById<TextView>(R.id.other_card_value)?.text,
                    FONT_SIZE_NORMAL, AlignEnum.LEFT, false
                )
                // The closing separator. Unlike the first separator, it has a leading newline.
                printer?.appendPrnStr(
                    "\n" + getString(R.string.line),
                    FONT_SIZE_NORMAL,
                    AlignEnum.CENTER,
                    false
                )
                // activity?.let skips the toast when the fragment is no longer attached by the time
                // printing finishes; it tells of success only when the printer reports it.
                printer?.startPrint(true) { retCode ->
                    activity?.let {
                        Toast.makeText(
                            MyBaseApplication.getInstance(),
                            getString(if (retCode == 0) R.string.receipt_ready else R.string.error_msg_unknown),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else if (MyBaseApplication.getInstance().isSunmiPrinterFounded()) {
                // The whole receipt is drawn as one bitmap and then scaled to the printer width:
                // 500 px on T-model Sunmi devices, otherwise 390 px. The height is scaled by the
                // same factor as the width, so the receipt keeps its proportions.
                val zReportBitmap = getZReportBitmap()
                if (!TextUtils.isEmpty(zReportBitmap.toString())) {
                    val targetWidth = if (PhoneUtils.isTModelSunmiDevices()) PrinterUtil.RECEIPT_WIDTH_T2 else PrinterUtil.RECEIPT_WIDTH_V2
                    // The height is computed with integers, multiplying before dividing, so
                    // truncation happens only at the last step. For example, a 1200 x 3000 bitmap
                    // scaled to a target of 390 gets 3000 * 390 / 1200 = 975 rows.
                    val bitmap = Bitmap.createScaledBitmap(zReportBitmap, targetWidth, zReportBitmap.height * targetWidth / zReportBitmap.width, true)
                    SunmiPrintHelper.getInstance()
                        .printBitmap(bitmap, 1)
                    // T2 mini and V2s models get an extra printLine(3) before the paper is fed;
                    // other Sunmi models go straight to feed and cut.
                    if (PhoneUtils.isT2MiniModelSunmiDevices() or
                        PhoneUtils.isV2sModelSunmiDevices ){
                        SunmiPrintHelper.getInstance().printLine(3)
                    }
                    // The paper is fed and then cut, which ends the Sunmi job.
                    SunmiPrintHelper.getInstance()
                        .feedPaper()
                    SunmiPrintHelper.getInstance().cutpaper()
                }
            }
            else if (PhoneUtils.isPaxDevice()) {
                // Pax devices print only through the mada application. On Pax, getZReportBitmap
                // adds extra blank space at the end of the bitmap.
                if (MyBaseApplication.getInstance()
                        .isMadaAppInstalled()
                ) {
                    val zReportBitmap = getZReportBitmap()
                    if (!TextUtils.isEmpty(zReportBitmap.toString())) {
                        PrinterUtil.printReceiptThroughMadaApplication(
                            zReportBitmap
                        )
                    }
                }
                else {
                    // The toast is posted to the main looper. The click listener already runs
                    // print on the main thread, so posting only defers the toast to a later pass
                    // of the loop.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            MyBaseApplication.getInstance(),
                            MyBaseApplication.getInstance().resources.getString(R.string.mada_not_installed_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                // Reached when receipt printing is enabled but no NexGo engine, no Sunmi printer
                // and no Pax device is found.
                Toast.makeText(
                    MyBaseApplication.getInstance(),
                    MyBaseApplication.getInstance().resources.getString(R.string.printer_not_supported_devices),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // The message text comes from the activity held by initPushCallbacksInstance rather
            // than from this fragment.
            Toast.makeText(
                MyBaseApplication.getInstance(),
                MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.printer_not_enable),
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * Draws the whole report as one bitmap for Sunmi and Pax printing. The defaults set first
     * (center alignment, margins, black, size 70, semi-bold font) apply to all later text until
     * changed. The regular font is switched in only for the print-date footer. Rows are label and
     * value pairs read back from the TextViews, grouped between R.string.line separators. Every
     * value is read through requireView(), so the method must run while the view exists.
     */
    private fun getZReportBitmap(): Bitmap {
        val receiptBuilder = ReceiptBuilder(1200)
        receiptBuilder
            .setAlign(Paint.Align.CENTER)
            .setMargin(30, 20)
            .setColor(Color.BLACK)
            .setTextSize(70f)
            .setTypeface(
                MyBaseApplication.getInstance(),
                "fonts/inter_semi_bold.ttf"
            )

        // Uses the same stored login details as the NexGo path.
        val companyDetail =
            SharedPreferencesManager.getInstance().loginTerminalResponseModel.receipt
        val userDetail =
            SharedPreferencesManager.getInstance().loginTerminalResponseModel.user
        // The logo comes from PrinterUtil.getLogoImage, not from the Base64 preference that the
        // NexGo path decodes. A null logo skips both the image and its paragraph.
        val logoImage = PrinterUtil.getLogoImage()
        logoImage?.let {
            receiptBuilder
                .addImage(logoImage)
                .addParagraph()
        }
        // The header block is the title, the report label, the user name, the report date and the
        // company address. The report date is the business day, matching the date on screen. The
        // address goes in as an image made by PrinterUtil.splitLongTextToImage.
        receiptBuilder
            .addText(companyDetail.companyTitle)
            .addParagraph()
            .addText(getString(R.string.z_report_label))
            .addParagraph()
            .addText(userDetail.firstName + " " + userDetail.lastName)
            .addBlankSpace(5)
            .addParagraph()
            .addText(getString(R.string.report_date_title)).addBlankSpace(5)
            .addText(
                OrderUtil.getClientCreatedDateInReadableFormat(
                    ViewModel.getInstance().businessDay
                )
            ).addBlankSpace(5)
            .addImage(PrinterUtil.splitLongTextToImage(companyDetail.companyAddress, 30))
            .addParagraph()
        // Every row is built the same way, from a label and the TextView's text. If the TextView
        // were missing, the safe call gives null and toString() turns it into the text "null". A
        // field that was set to null on screen reads back as an empty string.
        var cash = arrayOf(
            getString(R.string.total_cash_report_label), requireView().findViewById<TextView>(
                R.id.total_cash_value
            )?.text.toString()
        )
        // The label is added with false and aligned through getRightAndLeftAlignForArabicLanguage
        // from LEFT, then the value from RIGHT, which gives each row its two sides. The builder
        // keeps the last alignment, so every row sets both alignments again.
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(cash[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(cash[1])

        var creditCard = arrayOf(
            getString(R.string.total_creditCard_report_label), requireView().findViewById<TextView>(
                R.id.total_creditCard_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(creditCard[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(creditCard[1])

        var netSales = arrayOf(
            getString(R.string.net_sales_report_label), requireView().findViewById<TextView>(
                R.id.net_sales_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(netSales[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(netSales[1])


        var tax = arrayOf(
            getString(R.string.tax_report_label), requireView().findViewById<TextView>(
                R.id.tax_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(tax[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(tax[1])

        // In the bitmap, total sales comes after net sales and tax, whereas the NexGo receipt
        // prints it second.
        var totalsales = arrayOf(
            getString(R.string.total_sales_report_label), requireView().findViewById<TextView>(
                R.id.total_sales_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(totalsales[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(totalsales[1])

        // Cash-in-hand row, labelled as on the NexGo receipt.
        var totalCashInHand = arrayOf(
            getString(R.string.total_cash_hand_report_label),
            requireView().findViewById<TextView>(
                R.id.total_cash_in_hand_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(totalCashInHand[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(totalCashInHand[1])

        // The void amount row belongs to the money group. The void order count appears in the next
        // group.
        var totalVoid = arrayOf(
            getString(R.string.total_void_report_label), requireView().findViewById<TextView>(
                R.id.total_void_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(totalVoid[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(totalVoid[1])

        var totalDiscount = arrayOf(
            getString(R.string.total_discount_report_label),
            requireView().findViewById<TextView>(
                R.id.total_discount_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(totalDiscount[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(totalDiscount[1])

        // A separator between groups. Alignment is forced back to center because the previous row
        // left it on the value's side.
        receiptBuilder
            .setAlign(Paint.Align.CENTER)
            .addText(
                MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(
                    R.string.line
                )
            )
        // The second group holds counts: total orders, void orders, refunds, loyalty orders, gift
        // card orders and sold items.
        var totalOrders = arrayOf(
            getString(R.string.total_orders_report_label),
            requireView().findViewById<TextView>(
                R.id.total_orders_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(totalOrders[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(totalOrders[1])

        var totalVoidOrders = arrayOf(
            getString(R.string.total_void_orders_report_label),
            requireView().findViewById<TextView>(
                R.id.total_void_orders_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(totalVoidOrders[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(totalVoidOrders[1])

        // The refund row shows the on-screen total_refund_value, which was filled from
        // cashRefunds.
        var totalRefund = arrayOf(
            getString(R.string.total_refund_report_label),
            requireView().findViewById<TextView>(
                R.id.total_refund_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(totalRefund[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(totalRefund[1])

        var totalLoyaltyOrder = arrayOf(
            getString(R.string.total_loyalty_orders_report_label),
            requireView().findViewById<TextView>(
                R.id.total_loyalty_orders_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(totalLoyaltyOrder[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(totalLoyaltyOrder[1])

        var totallGiftCardOrders = arrayOf(
            getString(R.string.total_gift_card_orders_report_label),
            requireView().findViewById<TextView>(
                R.id.total_gift_card_orders_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(totallGiftCardOrders[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(totallGiftCardOrders[1])

        // Sold items reads back the truncated whole number shown on screen, not the raw itemSold
        // value.
        var soldItems = arrayOf(
            getString(R.string.total_of_sold_items_report_label),
            requireView().findViewById<TextView>(
                R.id.total_sold_items_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(soldItems[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(soldItems[1])

        // A separator before the third group: complimentary, delivery charges, loyalty and
        // gratuity.
        receiptBuilder
            .setAlign(Paint.Align.CENTER)
            .addText(
                MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(
                    R.string.line
                )
            )
        var complementoryReport = arrayOf(
            getString(R.string.complementory_report_label), requireView().findViewById<TextView>(
                R.id.complementory_orders_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(complementoryReport[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(complementoryReport[1])

        var deliveryChargesReport = arrayOf(
            getString(R.string.delivery_charges_report_label),
            requireView().findViewById<TextView>(
                R.id.delivery_charges_orders_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(deliveryChargesReport[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(deliveryChargesReport[1])

        // This row reads loyalty_orders_value, a different TextView from the
        // total_loyalty_orders_value row in the group above.
        var loyaltyreport = arrayOf(
            getString(R.string.loyalty_report_label), requireView().findViewById<TextView>(
                R.id.loyalty_orders_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(loyaltyreport[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(loyaltyreport[1])

        var grauity = arrayOf(
            getString(R.string.gratuity_report_label), requireView().findViewById<TextView>(
                R.id.gratuity_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(grauity[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(grauity[1])

        // A separator before the card-details section.
        receiptBuilder
            .setAlign(Paint.Align.CENTER)
            .addText(
                MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(
                    R.string.line
                )
            )
        // The heading is a row with an empty value, so it takes the same two-sided layout as the
        // card rows under it.
        var cardDetailsHeader =
            arrayOf(getString(R.string.card_details_report_label), "")
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(cardDetailsHeader[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(cardDetailsHeader[1])

        // The card rows follow the same brand order as the screen and the NexGo receipt.
        var maadaDetails = arrayOf(
            getString(R.string.mada_card_name),
            requireView().findViewById<TextView>(
                R.id.mada_card_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(maadaDetails[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(maadaDetails[1])

        var visaDetails = arrayOf(
            getString(R.string.visa_card_name),
            requireView().findViewById<TextView>(
                R.id.visa_card_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(visaDetails[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(visaDetails[1])

        var masterDetails = arrayOf(
            getString(R.string.master_card_name),
            requireView().findViewById<TextView>(
                R.id.master_card_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(masterDetails[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(masterDetails[1])

        var americanXDetails = arrayOf(
            getString(R.string.american_express_card_name),
            requireView().findViewById<TextView>(
                R.id.american_express_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(americanXDetails[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(americanXDetails[1])

        var stcPaYDetails = arrayOf(
            getString(R.string.payment_stc), requireView().findViewById<TextView>(
                R.id.stcpay_card_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(stcPaYDetails[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(stcPaYDetails[1])

        var otherDetails = arrayOf(
            getString(R.string.other_card_name), requireView().findViewById<TextView>(
                R.id.other_card_value
            )?.text.toString()
        )
        receiptBuilder
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
            .addText(otherDetails[0], false)
            .setAlign(PrinterUtil.getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
            .addText(otherDetails[1])

        // The footer switches to the regular font for the print date: today's date in dd.MM.yyyy
        // form plus the current time. It differs from the business-day report date in the header.
        receiptBuilder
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
        // On Pax devices, addBlankSpace(300) between paragraphs is appended before build, so the
        // extra space becomes part of the bitmap itself.
        if (PhoneUtils.isPaxDevice()) {
            receiptBuilder
                .addParagraph()
                .addBlankSpace(300)
                .addParagraph()
        }
        // build() renders everything added so far into the returned bitmap. The Sunmi path scales
        // it, and the Pax path hands it over unchanged.
        return receiptBuilder.build()
    }

}
