/*
 * Robolectric tests that drive the reports screen of a signed-in MainActivity through the side
 * menu. Sales are first posted to the test server with postOrder. A test then opens the X or Z
 * report row and waits until the report's print button shows, which means the report has answered.
 * Assertions read the value TextViews, the text collected in Printer.printedText, the calls in
 * SunmiDevice.calls, the latest toast and the next started activity. The tests use the
 * SignedInTestBase helpers click, waitFor, idle, settle and install, and its activity field, which
 * a test may replace with a new MainActivity.
 */
package com.jalroren.go.view.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.jalroren.go.R;
import com.jalroren.go.SignedInTestBase;
import com.jalroren.go.SunmiDevice;
import com.jalroren.go.utils.DateUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.LoadingActivity;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.payment.PaymentTestSupport;
import com.jalroren.go.view.viewmodel.ViewModel;
import com.nexgo.oaf.apiv3.device.printer.Printer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The reports screen from the side menu: X and Z reports computed by the backend stand-in from the
 * orders it stores, their printing, and reconciliation with the Geidea SoftPos app.
 */
public class ReportsScreensTest extends SignedInTestBase {
    /**
     * Separates a label from its value on each printed line. Print assertions look for "\n" +
     * label + GAP + value, so a match must begin at the start of a line and must use exactly this
     * spacing.
     */
    private static final String GAP = "           ";

    /** A cash sale (100 + 15 tax, two items) and a Visa card sale (50 + 7.5 tax, one item) of the signed-in user today. */
    private void storeTwoSales() throws Exception {
        // Both orders share this fragment: the same SubUserID, today's date, the current business
        // day and the same Status. A report that filters on any of these fields therefore counts
        // both orders or neither.
        String today = "\"SubUserID\":1,\"ClientCreatedDate\":\"" + DateUtil.getCurrentDate()
                + "\",\"BusinessDate\":\"" + ViewModel.getInstance().getBusinessDay() + "\",\"Status\":303";
        // The cash sale, with PaymentTypeID 1. Its quantity of 2 adds to the card sale's 1, so the
        // Z report's sold-items total is 2 + 1 = 3.
        postOrder("{\"OfflineUniqueID\":\"s1\"," + today + ",\"OrderDetails\":[{\"Quantity\":2}],"
                + "\"OrderCheckout\":{\"TotalAmount\":100,\"TaxAmount\":15,\"GrandTotal\":115,\"PaymentTypeID\":1}}");
        // The card sale carries a CheckoutDetails entry with CardType 2. The Z report counts that
        // entry under visa_card_value (57.5), and mada_card_value stays 0.0.
        postOrder("{\"OfflineUniqueID\":\"s2\"," + today + ",\"OrderDetails\":[{\"Quantity\":1}],"
                + "\"OrderCheckout\":{\"TotalAmount\":50,\"TaxAmount\":7.5,\"GrandTotal\":57.5,\"PaymentTypeID\":2,"
                + "\"CheckoutDetails\":[{\"PaymentTypeID\":2,\"PaidAmount\":57.5,\"CardType\":2}]}}");
    }

    /** Side menu "reports", then the row; waits until the report has answered. */
    private void openReport(int row) throws Exception {
        // Opening the side menu entry shows the list of report rows. The row is clicked next.
        click(R.id.rl_reports);
        click(row);
        // The null check comes first because findViewById returns null until the report fragment
        // has inflated its layout. The print button shows only after the report has answered.
        waitFor(() -> activity.findViewById(R.id.cart_items_button) != null && activity.findViewById(R.id.cart_items_button).isShown());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String label(int id) {
        return activity.getString(id);
    }

    @Test
    public void xReportShowsTheShiftByPaymentTypeAndPrintsIt() throws Exception {
        storeTwoSales();
        openReport(R.id.rl_x_report);
        assertEquals(label(R.string.x_report_label), activity.getTitle().toString());
        // Counts show as plain integers, and amounts as doubles with ".0".
        assertEquals("2", text(R.id.total_orders_value));
        // Total sales add the pre-tax TotalAmount values (100 + 50 = 150.0). Tax adds TaxAmount
        // (15 + 7.5 = 22.5).
        assertEquals("150.0", text(R.id.total_sales_value));
        assertEquals("22.5", text(R.id.tax_value));
        assertEquals("115.0", text(R.id.total_cash_value));
        assertEquals("57.5", text(R.id.total_creditCard_value));
        // Tendered adds the GrandTotal values of both payment types: 115 cash + 57.5 card = 172.5.
        assertEquals("172.5", text(R.id.total_tendered_value));

        // Printer.printedText collects what the report prints, so the lines below are searched in
        // it.
        click(R.id.cart_items_button);
        assertTrue(Printer.printedText.contains("\n" + label(R.string.total_orders_report_label) + GAP + "2"));
        assertTrue(Printer.printedText.contains("\n" + label(R.string.total_cash_report_label) + GAP + "115.0"));
        assertTrue(Printer.printedText.contains("\n" + label(R.string.total_creditCard_report_label) + GAP + "57.5"));
    }

    @Test
    public void zReportShowsTheDayWithCardDetailsAndPrintsIt() throws Exception {
        storeTwoSales();
        openReport(R.id.rl_z_report);
        assertEquals(label(R.string.z_report_label), activity.getTitle().toString());
        assertEquals("2", text(R.id.total_orders_value));
        // 3 is the quantity of 2 from the cash sale plus the quantity of 1 from the card sale.
        assertEquals("3", text(R.id.total_sold_items_value));
        // Cash in hand equals the cash sale's GrandTotal of 115.0, not its pre-tax amount.
        assertEquals("115.0", text(R.id.total_cash_in_hand_value));
        assertEquals("57.5", text(R.id.total_creditCard_value));
        assertEquals("57.5", text(R.id.visa_card_value));
        assertEquals("0.0", text(R.id.mada_card_value));

        click(R.id.cart_items_button);
        assertTrue(Printer.printedText.contains("\n" + label(R.string.total_of_sold_items_report_label) + GAP + "3"));
    }

    @Test
    public void reportsWithoutSalesShowZeros() throws Exception {
        // No sales are stored, so the report shows "0" for the count and "0.0" for the amount.
        openReport(R.id.rl_x_report);
        assertEquals("0", text(R.id.total_orders_value));
        assertEquals("0.0", text(R.id.total_sales_value));
        // Back returns to the report list. Idle runs the pending fragment transaction, so the Z
        // row can then be clicked without reopening the side menu.
        activity.onBackPressed();
        idle();
        click(R.id.rl_z_report);
        waitFor(() -> activity.findViewById(R.id.cart_items_button).isShown());
        assertEquals("0", text(R.id.total_orders_value));
        assertEquals("0.0", text(R.id.total_cash_in_hand_value));
    }

    @Test
    public void printingTurnedOffPrintsNothing() throws Exception {
        // Storing false under print_receipt_accepted turns printing off. The print button then
        // only shows the printer_not_enable toast.
        SharedPreferencesManager.getInstance().saveBoolean("print_receipt_accepted", false);
        openReport(R.id.rl_z_report);
        click(R.id.cart_items_button);
        assertEquals(label(R.string.printer_not_enable), ShadowToast.getTextOfLatestToast());
        assertTrue(Printer.printedText.isEmpty());
    }

    @Test
    @Config(application = SunmiDevice.class)
    public void aSunmiTerminalPrintsTheReportAsAnImage() throws Exception {
        // The test application comes from SunmiDevice, and the build properties are set so that
        // the app takes the image-printing path. The assertion requires exactly printBitmap
        // followed by cutPaper, and no text printing at all.
        ShadowBuild.setManufacturer("SUNMI");
        ShadowBuild.setModel("V2s");
        openReport(R.id.rl_x_report);
        click(R.id.cart_items_button);
        assertEquals(Arrays.asList("printBitmap", "cutPaper"), SunmiDevice.calls);
        assertTrue(Printer.printedText.isEmpty());
    }

    @Test
    @Config(application = PaymentTestSupport.NotNexGoApplication.class)
    public void aPaxTerminalNeedsItsMadaAppAndOtherTerminalsCannotPrint() throws Exception {
        // With NotNexGoApplication and no manufacturer set, printing is refused with the
        // not-supported toast.
        openReport(R.id.rl_z_report);
        click(R.id.cart_items_button);
        assertEquals(label(R.string.printer_not_supported_devices), ShadowToast.getTextOfLatestToast());

        // Changing only the manufacturer sends the same button down another path. That path asks
        // for the card app, which is not installed here.
        ShadowBuild.setManufacturer("PAX");
        click(R.id.cart_items_button);
        assertEquals(label(R.string.mada_not_installed_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownTerminalGoesBackToTheTerminalCodeScreen() throws Exception {
        // Each pass breaks the stored terminal, opens one report, checks the sign-out, and then
        // restores everything for the next pass.
        for (int row : new int[]{R.id.rl_x_report, R.id.rl_z_report}) {
            SharedPreferencesManager prefs = SharedPreferencesManager.getInstance();
            String terminal = prefs.getString("authenticate_terminal", "");
            // Replaces the authenticated code inside the stored terminal JSON with "expired". The
            // server then no longer recognises the terminal when the report asks it.
            prefs.saveString("authenticate_terminal", terminal.replace(
                    prefs.getLoggedTerminalAuthenticatedModel().getTerminal().getAuthenticatedCode(), "expired"));
            click(R.id.rl_reports);
            click(row);
            // The report's rejected request must finish the activity, clear the stored terminal
            // model and start LoadingActivity.
            waitFor(() -> activity.isFinishing());
            assertNull(prefs.getLoggedTerminalAuthenticatedModel());
            assertEquals(LoadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Restores the original terminal JSON and builds a fresh MainActivity. The next pass
            // then starts signed in again, because the old activity has finished.
            prefs.saveString("authenticate_terminal", terminal);
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
    }

    @Test
    public void reconciliationShowsOnlyWithSoftPosAndOffersTheMissingApps() {
        click(R.id.rl_reports);
        // Without the SoftPos preference, the reconciliation row stays hidden in the report list.
        assertFalse(activity.findViewById(R.id.rl_reconciliation).isShown());

        SharedPreferencesManager.getInstance().saveBoolean("IS_SOFTPOS_PAYMENT_ACCEPTED", true);
        // The side menu is opened again after the preference changes, so that the list reflects
        // the new value.
        click(R.id.rl_reports);
        click(R.id.rl_reconciliation);
        assertEquals("SoftPos apps are not installed to process transaction", ShadowToast.getTextOfLatestToast());
        // With neither SoftPos app installed, reconciliation opens the store page for the missing
        // package.
        assertEquals("market://details?id=geidea.net.softpos", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void reconciliationStartsTheInstalledSoftPosApp() throws Exception {
        // Installing both packages lets reconciliation launch the app directly instead of offering
        // the store.
        install("geidea.net.softpos");
        install("com.paycore.softpos.pin");
        SharedPreferencesManager.getInstance().saveBoolean("IS_SOFTPOS_PAYMENT_ACCEPTED", true);
        click(R.id.rl_reports);
        // Clears the activities already queued, so the intent read next comes from the
        // reconciliation click itself.
        shadowOf(activity).clearNextStartedActivities();
        click(R.id.rl_reconciliation);
        assertEquals("geidea.net.softpos", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void leavingAReportBeforeItAnswersKeepsTheAppRunning() throws Exception {
        for (int row : new int[]{R.id.rl_x_report, R.id.rl_z_report}) {
            click(R.id.rl_reports);
            // performClick followed by executePendingTransactions only attaches the report
            // fragment, which sends its backend request. Back is pressed while that request is
            // still unanswered.
            activity.findViewById(row).performClick();
            activity.getSupportFragmentManager().executePendingTransactions(); // the report asks the backend
            activity.onBackPressed();
            activity.getSupportFragmentManager().executePendingTransactions(); // and is left before the answer
            // Gives the late answer time to arrive at the detached report. It must not finish the
            // activity.
            settle(500);
            assertFalse(activity.isFinishing());
        }
    }
}
