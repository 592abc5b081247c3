/*
 * Tests for the settings list opened from the side menu and for each screen it opens. Most tests
 * toggle controls and then check both the value stored through SharedPreferencesManager and what
 * other screens do with it: checkout icons, printing, the payment app launched, pinpad totals,
 * syncing to the test server and the status screen. The private helpers read the fragment in
 * fragment_container, visibility, TextView text and the next started intent. Several tests rely on
 * the SignedInTestBase helpers click, waitFor, idle, settle and install, and on its activity field
 * and server.
 */
package com.jalroren.go.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import com.jalroren.go.BuildConfig;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.SignedInTestBase;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.utils.DateUtil;
import com.jalroren.go.utils.FragmentUtil;
import com.jalroren.go.utils.GsonUtils;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.LoadingActivity;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.checkout.CheckoutFragment;
import com.jalroren.go.view.payment.PaymentTestSupport;
import com.jalroren.go.view.viewmodel.ViewModel;
import com.nexgo.oaf.apiv3.device.printer.Printer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * The settings list opened from the side menu, each settings screen it opens, and what the rest of
 * the app does with the stored choice.
 */
public class SettingsScreensTest extends SignedInTestBase {

    private SharedPreferencesManager prefs() {
        return SharedPreferencesManager.getInstance();
    }

    private Fragment current() {
        // The fragment currently in fragment_container, which is how the tests tell which settings
        // screen is open.
        return FragmentUtil.getCurrentFragment(activity.getSupportFragmentManager(), R.id.fragment_container);
    }

    /** Side menu "settings", then the row; the settings screen opens over the list. */
    private void openSetting(int row) {
        click(R.id.settings);
        click(row);
    }

    private boolean visible(int id) {
        View view = activity.findViewById(id);
        // A view that is not inflated (null) counts as not visible, so callers can ask before a
        // screen exists.
        return view != null && view.isShown();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreenAndBackReturnsToTheList() {
        // rows and screens are parallel arrays: the row at index i must open an instance of the
        // class at the same index. Adding a row means adding its class at the same position.
        int[] rows = {R.id.rl_general, R.id.rl_printer, R.id.cash_box_rl, R.id.rl_card_readers, R.id.rl_pin_pad,
                R.id.rl_barcode, R.id.rl_language, R.id.rl_syncing, R.id.rl_status};
        Class<?>[] screens = {GeneralSettingFragment.class, PrinterSettingFragment.class, CashBoxSettingFragment.class,
                CardReaderSettingFragment.class, PinpadSettingFragment.class, BarcodeScannerSettingFragment.class,
                AppLanguageSettingFragment.class, SyncSettingFragment.class, StatusSettingFragment.class};
        click(R.id.settings);
        assertEquals(activity.getString(R.string.side_menu_settings_label), activity.getTitle().toString());
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            assertTrue(screens[i].isInstance(current()));
            // Back followed by idle must return to SettingsFragment each time, or the next row
            // would not be found.
            activity.onBackPressed();
            idle();
            assertTrue(current() instanceof SettingsFragment);
        }
        // The business info row opens no separate screen, so SettingsFragment stays current.
        click(R.id.rl_business_info);
        assertTrue(current() instanceof SettingsFragment);
    }

    @Test
    public void generalSwitchesAreStoredAndShowOnCheckout() {
        openSetting(R.id.rl_general);
        // Each switch starts off, so one click stores true. The number keypad switch is checked
        // later through the checkout icon, not through a stored key.
        click(R.id.number_keypad_icon_switch);
        click(R.id.hide_empty_category_switch);
        click(R.id.lookup_item_in_search_switch);
        // The universal library switch appears only after lookup in search has been turned on.
        assertTrue(visible(R.id.search_in_universal_library_switch));
        click(R.id.search_in_universal_library_switch);
        click(R.id.show_customer_vat_number_switch);
        assertTrue(prefs().isHideEmptyCategoryEnable());
        assertTrue(prefs().getBoolean("IS_LOOKUP_ITEM_IN_SEARCH_ENABLED", false));
        assertTrue(prefs().getBoolean("is_universal_search_enabled", false));
        assertTrue(prefs().getBoolean("is_show_customer_in_receipt_enabled", false));

        click(R.id.checkout);
        // what checkout does when its empty search field takes focus (the field has no size here to focus)
        ((CheckoutFragment) current()).showNumberKeypadIcon();
        assertTrue(visible(R.id.dial_pad_ic));
    }

    @Test
    public void turningLookupOffHidesAndClearsUniversalSearch() {
        // Both flags are stored true beforehand, so the click below turns lookup off.
        prefs().saveBoolean("IS_LOOKUP_ITEM_IN_SEARCH_ENABLED", true);
        prefs().saveBoolean("is_universal_search_enabled", true);
        openSetting(R.id.rl_general);
        click(R.id.lookup_item_in_search_switch);
        assertFalse(visible(R.id.search_in_universal_library_cell));
        // The default of true means the test passes only if false is actually stored, not merely
        // if the key is absent.
        assertFalse(prefs().getBoolean("is_universal_search_enabled", true));
    }

    @Test
    public void languageIsStoredAndTheAppRestartsInIt() {
        openSetting(R.id.rl_language);
        click(R.id.arabic_cell);
        assertEquals("ar", prefs().getString("app_language"));
        // Picking Arabic stores "ar", starts LoadingActivity and finishes the current activity.
        Intent restart = nextStarted();
        assertEquals(LoadingActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // the restart as Android runs it: the splash screen hands the signed-in user over to MainActivity
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, restart).setup().get();
        // peek leaves the intent queued, so the get on the next line can still take it to build
        // MainActivity.
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        idle();
        // The restarted activity's locale, title and layout direction must all come from the
        // stored language.
        assertEquals("ar", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("البيع", restarted.getTitle().toString()); // the checkout screen's title
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void printerSwitchesAreStoredAndPrintingOffIsObeyed() throws Exception {
        openSetting(R.id.rl_printer);
        // Receipt printing is on by default. It is clicked last, after the two switches it does
        // not affect.
        assertTrue(((Checkable) activity.findViewById(R.id.print_receipt_switch)).isChecked());
        click(R.id.print_barcode_switch);
        click(R.id.print_double_copies_switch);
        click(R.id.print_receipt_switch);
        assertTrue(prefs().getBoolean("is_print_barcode_accepted", false));
        assertTrue(prefs().getBoolean("is_print_double_copies", false));
        // Defaults are the opposite of the expected values, so each check needs a stored value.
        assertFalse(prefs().getBoolean("print_receipt_accepted", true));

        // the next sale is saved, and its receipt not printed
        PaymentTestSupport.addCoffees(1);
        PaymentTestSupport.openPayment(activity);
        click(R.id.charge_button);
        PaymentTestSupport.savedOrder();
        // Gives any receipt printing time to happen before the test asserts that nothing was
        // printed.
        settle(500);
        assertTrue(Printer.printedText.isEmpty());
    }

    @Test
    public void theCardReaderChosenIsTheOnePaymentUses() throws Exception {
        // The card-reader screen and payment launch need this package to exist.
        install("com.sa.digitalpay");
        openSetting(R.id.rl_card_readers);
        click(R.id.pax_cell);
        // Choosing the second reader deselects the first, so only the last choice stays selected.
        click(R.id.digital_pay_cell);
        assertFalse(prefs().isPaxCardProcessSelected());
        assertTrue(prefs().isDigitalProcessSelected());

        PaymentTestSupport.addCoffees(1);
        PaymentTestSupport.openPayment(activity);
        click(R.id.credit_view);
        // A card payment launches the chosen reader's package for a result.
        assertEquals("com.sa.digitalpay", shadowOf(activity).peekNextStartedActivityForResult().intent.getPackage());
    }

    @Test
    public void softPosOffersItsMissingAppsAndAsksForItsTerminalId() {
        // The device is made to report NFC before the card-reader screen opens.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        openSetting(R.id.rl_card_readers);
        click(R.id.softpos_cell);
        assertTrue(prefs().isGeideaSoftPosProcessSelected());
        // the SoftPos apps are missing: their store page opens
        assertEquals("market://details?id=geidea.net.softpos", nextStarted().getDataString());
        // Selecting SoftPos also opens a terminal id dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving with an empty field only shows a toast and keeps the dialog open, so the same
        // button can be used again.
        dialog.findViewById(R.id.btn_save_terminal_id).performClick();
        assertEquals("Enter Terminal Id", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.terminal_edit)).getText().append("GD-4711");
        dialog.findViewById(R.id.btn_save_terminal_id).performClick();
        assertEquals("GD-4711", prefs().getString("TERMINAL_ID_SOFTPOS_GEIDEA", ""));
        // After saving, the id is stored and shown with the "Terminal Id = " prefix.
        assertEquals("Terminal Id = GD-4711", ((TextView) activity.findViewById(R.id.terminal_id_text)).getText().toString());
    }

    @Test
    public void formattingSoftPosDataClearsItsTerminalIdAndOpensItsAppData() {
        // A stored id is needed so that formatting has something to clear.
        prefs().saveString("TERMINAL_ID_SOFTPOS_GEIDEA", "GD-4711");
        openSetting(R.id.rl_card_readers);
        click(R.id.format_softpos_data);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Formatting stores an empty id, hides its label and opens the app details settings for
        // the SoftPos package.
        assertEquals("", prefs().getString("TERMINAL_ID_SOFTPOS_GEIDEA", ""));
        assertFalse(visible(R.id.terminal_id_text));
        Intent format = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, format.getAction());
        assertEquals("package:geidea.net.softpos", format.getDataString());
    }

    @Test
    public void pinpadShowsInTheMenuAndItsTaxModeAppliesToPinpadSales() {
        // The pinpad menu entry is hidden until the enable switch stores true.
        assertFalse(visible(R.id.pinpad));
        openSetting(R.id.rl_pin_pad);
        click(R.id.pinpad_enable_switch);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pinpad).getVisibility());
        click(R.id.tax_include_radio_button);
        // Tax included: the keyed 10.00 is already the total.
        assertEquals("10.00", pinpadSaleTotal());

        // The screen is reopened because pinpadSaleTotal has left the settings.
        openSetting(R.id.rl_pin_pad);
        click(R.id.tax_exclude_radio_button);
        // Tax excluded: tax is added on top, taking 10.00 to 11.50, that is 10.00 × 1.15.
        assertEquals("11.50", pinpadSaleTotal());
    }

    /** Side menu "pinpad", 10.00 on its keypad, charge: the total the payment screen asks for. */
    private String pinpadSaleTotal() {
        // Opens the pinpad from the side menu. The keypad children are then clicked by index.
        click(R.id.pinpad);
        GridLayout keypad = activity.findViewById(R.id.pinpad_gridlayout);
        for (int key : new int[]{0, 10, 10, 10, 11}) keypad.getChildAt(key).performClick(); // 1, 0, 0, 0, charge
        // Lets the charge open the payment screen before its total is read.
        idle();
        return text(R.id.total_amount_txt);
    }

    @Test
    public void barcodeSwitchesAreStoredAndTheCameraIconShowsOnCheckout() {
        openSetting(R.id.rl_barcode);
        // The camera switch is checked through the barcode icon on checkout. The other two are
        // checked through stored values.
        click(R.id.camera_switch);
        click(R.id.quantity_switch);
        click(R.id.open_cart_switch);
        assertTrue(prefs().getBoolean("is_enable_quantity_dialog_switch", false));
        assertTrue(prefs().isOpenCartAfterBarcodeScanningEnable());
        click(R.id.checkout);
        assertTrue(visible(R.id.iv_barcode_scanner));
    }

    @Test
    public void syncProductsShowsProgressUntilTheCatalogueIsStored() throws Exception {
        openSetting(R.id.rl_syncing);
        settle(500); // the screen's first look at the stored catalogue
        click(R.id.sync_products_layout);
        // The progress shows right after the click, while the catalogue request runs.
        assertTrue(visible(R.id.sync_products_progress));
        // Both conditions must hold: the progress is hidden and the categories are stored.
        waitFor(() -> !visible(R.id.sync_products_progress) && catalogueStored());
    }

    private boolean catalogueStored() {
        try {
            // The DAO is queried on a separate thread, because Room refuses queries on the main
            // thread by default. get() blocks until the result arrives, and any failure becomes an
            // AssertionError.
            return Executors.newSingleThreadExecutor().submit(
                    () -> MyBaseApplication.getInstance().getDaggerComponent().ProductCategoryDao().getAllCategorise()).get() != null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void syncOrdersSendsTheWaitingOrdersWithProgress() throws Exception {
        // An order as if made offline, with the same user and today's date as a real sale.
        Order order = GsonUtils.getInstance().fromJson("{\"OfflineUniqueID\":\"local-1\",\"Status\":303,\"SubUserID\":1,"
                + "\"ClientCreatedDate\":\"" + DateUtil.getCurrentDate() + "\",\"OrderDetails\":[{\"Quantity\":1}],"
                + "\"OrderCheckout\":{\"TotalAmount\":10,\"GrandTotal\":11.5,\"PaymentTypeID\":1}}", Order.class);
        ViewModel.getInstance().saveOrdersLocally(Collections.singletonList(order));
        // Waits until the activity sees the saved order as not yet synced, so that the sync screen
        // finds it.
        waitFor(activity::isThereOrdersUnSynced);
        openSetting(R.id.rl_syncing);
        settle(500); // the screen's first look at the stored orders
        click(R.id.sync_orders_layout);
        // The progress shows while the waiting orders are sent.
        assertTrue(visible(R.id.sync_order_progress));
        waitFor(() -> !visible(R.id.sync_order_progress) && !activity.isThereOrdersUnSynced());
        String code = prefs().getLoggedTerminalAuthenticatedModel().getTerminal().getAuthenticatedCode();
        // Reads the orders the server holds for this terminal's authenticated code. The sent order
        // must be among them.
        try (InputStream in = new URL(server.baseUrl() + "Orders?authenticatedCode=" + code).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"OfflineUniqueID\":\"local-1\""));
        }
    }

    @Test
    public void offlineSyncShowsNoInternet() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, syncing is refused with the no-internet toast before any
        // progress shows.
        shadowOf(cm).setActiveNetworkInfo(null);
        openSetting(R.id.rl_syncing);
        click(R.id.sync_products_layout);
        assertEquals(activity.getString(R.string.error_msg_no_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(visible(R.id.sync_products_progress));
    }

    @Test
    public void syncOrdersWithNoneWaitingSaysAllAreSynced() throws Exception {
        openSetting(R.id.rl_syncing);
        settle(500); // the screen's first look at the stored orders
        click(R.id.sync_orders_layout);
        // With no order waiting, syncing only reports that all orders are synced.
        assertEquals(activity.getString(R.string.orders_synced_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusShowsTheDeviceAndConnectionAndOffersClearDataAndUpdate() throws Exception {
        openSetting(R.id.rl_status);
        assertEquals(BuildConfig.VERSION_NAME, text(R.id.app_version_value));
        // Brand and model are read from the build properties that are in effect.
        assertEquals(android.os.Build.BRAND, text(R.id.device_brand_value));
        assertEquals(android.os.Build.MODEL, text(R.id.device_name_value));
        assertEquals("482913657", text(R.id.terminal_status_value));
        String online = activity.getString(R.string.online_internet_status);
        // Sending the connectivity broadcast makes the screen re-check the internet and the
        // server. Both values must reach the online label.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // as the system does on a network change
        waitFor(() -> online.equals(text(R.id.internet_status_value)) && online.equals(text(R.id.server_connection_value)));
        // The uninstall option is not shown on this device.
        assertFalse(visible(R.id.uninstall_layout));

        click(R.id.update_app_layout);
        // Update opens the store page of the app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());
        click(R.id.clear_app_data_layout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }

    @Test
    public void leavingTheStatusScreenBeforeTheServerAnswersKeepsTheAppRunning() throws Exception {
        // A thread-safe list, because the handler may run on any thread that throws.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // An uncaught exception on any thread is recorded instead of ending the run, the way it
        // would end the app on a device.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // as Android would end the app
        click(R.id.settings);
        activity.findViewById(R.id.rl_status).performClick();
        // Attaching the status screen starts its server probe. Back is pressed before that probe
        // answers.
        activity.getSupportFragmentManager().executePendingTransactions(); // the screen probes the server
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions(); // and is left before the answer
        settle(1000);
        // The previous handler is restored before the assertion, so a failure does not leave the
        // recording handler in place.
        Thread.setDefaultUncaughtExceptionHandler(before);
        // The late answer to the detached status screen must not throw on any thread.
        assertEquals(Collections.emptyList(), crashes);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
