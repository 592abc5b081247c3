/*
 * Drives the customer screens of a signed-in MainActivity through their views, while the backend
 * answers over HTTP from the server held by the base class. Tests seed data with post, which
 * writes JSON straight to that backend. They then tap views, type text and scroll lists, and use
 * waitFor, idle and settle until the answers reach the UI. Results are read from the views, the
 * ViewModel singleton, toasts and dialogs, and once from the backend API again. The private
 * helpers open the list, a profile and the add-customer form the same way in each test that needs
 * them, and assert each screen they reach.
 */
package com.jalroren.go.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.SignedInTestBase;
import com.jalroren.go.TestBackend;
import com.jalroren.go.data.source.model.customer.Customer;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.utils.FragmentUtil;
import com.jalroren.go.utils.OrderUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.checkout.CheckoutFragment;
import com.jalroren.go.view.orders.OrderListItemDetailsFragment;
import com.jalroren.go.view.viewmodel.ViewModel;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;


/**
 * The customer screens as MainActivity shows them after sign-in, against the backend stand-in
 * (seeded customers: 1 Lina Haddad +966501234567, 2 Khalid Nasser +966551112233).
 */
public class CustomerScreensTest extends SignedInTestBase {

    @Test
    public void customerListIsPagedKeptLocallyAndSearchedWithTheMatchInBold() throws Exception {
        // Ten rows load first from the two seeded customers plus nine guests.
        RecyclerView list = openListOfTenCustomers();

        // the list shows the local store, which the second page joins at the bottom of the list
        list.smoothScrollBy(0, 100_000);
        // 11 is the 2 seeded customers plus the 9 guests; the first page held 10, so the second
        // page brings exactly one row, appended after the first ten.
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        TextView search = view(R.id.search_edit);
        search.setText("50123");
        // These digits leave a single row, the first seeded customer.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Lina Haddad", ((TextView) list.getChildAt(0).findViewById(R.id.customer_name)).getText().toString());
        TextView mobile = list.getChildAt(0).findViewById(R.id.customer_email_mobile_text);
        assertEquals("(+966) 501234567", mobile.getText().toString());
        StyleSpan bold = ((Spanned) mobile.getText()).getSpans(0, mobile.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        // The prefix "(+966) " is seven characters, so the match "50123" at the start of the
        // number begins at index 7.
        assertEquals(7, ((Spanned) mobile.getText()).getSpanStart(bold));

        // A lower-case name still finds the second seeded customer, so the search ignores case and
        // looks at names as well as mobiles.
        search.setText("khalid");
        waitFor(() -> list.getChildCount() == 1
                && "Khalid Nasser".equals(((TextView) list.getChildAt(0).findViewById(R.id.customer_name)).getText().toString()));
    }

    @Test
    public void profileShowsNoOrdersOpensTheFilledFormAndAssignsTheCustomer() throws Exception {
        openProfile("Lina Haddad");
        // The empty-orders message in the recent-list title shows the profile has read this
        // customer's orders and found none.
        waitFor(() -> getString(R.string.customer_has_no_orders_message).equals(this.<TextView>view(R.id.recent_list_title).getText().toString()));
        assertEquals("Lina Haddad", this.<TextView>view(R.id.customer_name).getText().toString());

        // Page 1 of the pager carries the edit icon; switching without a smooth scroll changes
        // page at once, and idle lays it out before the icon is read.
        this.<ViewPager2>view(R.id.viewPager2).setCurrentItem(1, false);
        idle();
        assertEquals(View.VISIBLE, view(R.id.edit_icon).getVisibility());
        click(R.id.edit_icon);
        waitFor(() -> view(R.id.full_name_edit) != null);
        assertTrue(current() instanceof AddCustomerFragment);
        // The form gets the mobile as nine digits without the country code, and shows the edit
        // title instead of the add title.
        assertEquals("501234567", this.<TextView>view(R.id.phone_number_edit).getText().toString());
        assertEquals("Lina Haddad", this.<TextView>view(R.id.full_name_edit).getText().toString());
        assertEquals(getString(R.string.edit_customer_screen_title), this.<TextView>view(R.id.orderNumberTxt).getText().toString());

        // Back returns to the profile and its two tabs; assigning then opens checkout and puts the
        // shown customer, id 1, into the ViewModel as the created customer.
        activity.onBackPressed();
        idle();
        assertEquals(2, this.<TabLayout>view(R.id.tabs).getTabCount());
        click(R.id.assign_to_order_button);
        assertTrue(current() instanceof CheckoutFragment);
        assertEquals(1, ViewModel.getInstance().getCreatedCustomer().getCustomerID());
    }

    @Test
    public void heldOrderOfTheCustomerOpensItsDetailsAfterClearingTheCart() throws Exception {
        // One held order (status 301) for customer 1 is seeded, and one item is put in the cart,
        // so opening that order first asks through a dialog.
        post("Orders/Bulk", "[{\"OfflineUniqueID\":\"held-1\",\"OrderNo\":7,\"Status\":301,\"CustomerId\":1,"
                + "\"ClientCreatedDate\":\"2024-05-01-10-00-00\",\"OrderTypeId\":1,\"OrderCheckout\":{\"GrandTotal\":11.5,"
                + "\"TotalAmount\":10.0,\"TaxAmount\":1.5,\"DiscountAmount\":0.0,\"CheckoutDetails\":[]},"
                + "\"OrderDetails\":[{\"ItemId\":1,\"Name\":\"Tea\",\"Price\":10.0,\"PriceWithVat\":11.5,\"Quantity\":1,\"Status\":1}]}]");
        ViewModel.getInstance().addToSelectedItemsDetailsList(new ItemsDetails(1, "Tea", 11.5, "", "tea", "", 10.0, 11.5, 1, ""), false);
        openProfile("Lina Haddad");
        RecyclerView open = view(R.id.open_orders_list);
        waitFor(() -> open.getAdapter() != null && open.getChildCount() == 1);
        // The title carries the number of open orders in brackets.
        assertEquals(getString(R.string.open_orders_list_title) + " (1)", this.<TextView>view(R.id.open_list_title).getText().toString());

        open.getChildAt(0).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming empties the cart, opens the order's details and keeps the profile's customer
        // as the created customer.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ViewModel.getInstance().getSelectedItemsDetailsList().isEmpty());
        assertTrue(current() instanceof OrderListItemDetailsFragment);
        assertEquals("Lina Haddad", ViewModel.getInstance().getCreatedCustomer().getFullName());
    }

    @Test
    public void nextPageOfTheCustomersOrdersJoinsTheOrdersShown() throws Exception {
        StringBuilder orders = new StringBuilder();
        // Twelve held orders for customer 1, each with its own unique id, order number and created
        // time, so the open list needs two pages of 10.
        for (int i = 1; i <= 12; i++) {
            orders.append(i > 1 ? "," : "").append("{\"OfflineUniqueID\":\"held-").append(i).append("\",\"OrderNo\":").append(i)
                    .append(",\"Status\":301,\"CustomerId\":1,\"ClientCreatedDate\":\"2024-05-01-10-00-").append(10 + i)
                    .append("\",\"OrderTypeId\":1,\"OrderCheckout\":{\"GrandTotal\":11.5},\"OrderDetails\":[]}");
        }
        post("Orders/Bulk", "[" + orders + "]");
        openProfile("Lina Haddad");
        RecyclerView open = view(R.id.open_orders_list);
        waitFor(() -> open.getAdapter() != null && open.getAdapter().getItemCount() == 10);
        // Scrolling to the bottom of the first 10 fetches the remaining 2.
        open.smoothScrollBy(0, 100_000);
        waitFor(() -> open.getAdapter().getItemCount() == 12);
        // The bracketed count is the full 12 once both pages are shown.
        assertEquals(getString(R.string.open_orders_list_title) + " (12)", this.<TextView>view(R.id.open_list_title).getText().toString());
    }

    @Test
    public void customerOpenedAgainLeavesNoPagesOfTheLastOneBehind() throws Exception {
        // The profile is opened and left twice; afterwards no CustomerOrdersFragment may remain in
        // the fragment manager, so each visit's order pages go away with the profile.
        for (int i = 0; i < 2; i++) {
            openProfile("Lina Haddad");
            waitFor(() -> getString(R.string.customer_has_no_orders_message).equals(this.<TextView>view(R.id.recent_list_title).getText().toString()));
            activity.onBackPressed();
            idle();
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof CustomerOrdersFragment);
        }
    }

    @Test
    public void formCreatesANewCustomerAfterTheMobileLookupWithThePickedBirthday() throws Exception {
        openAddCustomerScreen();
        // An unknown nine-digit mobile makes the form look it up and toast that the customer is
        // new.
        this.<TextView>view(R.id.phone_number_edit).setText("512345678");
        waitFor(() -> getString(R.string.customer_new_message).equals(ShadowToast.getTextOfLatestToast()));
        this.<TextView>view(R.id.full_name_edit).setText("Noura Saleh");
        click(R.id.birthday_edit);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 shows as 05 in the field.
        picker.updateDate(1990, 4, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1990-05-07", this.<TextView>view(R.id.birthday_edit).getText().toString());

        // Saving returns to the list, and the new customer becomes both the created and the
        // retrieved customer, with customerAdded set to true.
        click(R.id.saveBt);
        waitFor(() -> current() instanceof CustomerListFragment);
        Customer created = ViewModel.getInstance().getCreatedCustomer();
        assertEquals("Noura Saleh", created.getFullName());
        assertEquals("1990-05-07", created.getDOB());
        assertEquals(created.getCustomerID(), ViewModel.getInstance().getRetrievedCustomer().getCustomerID());
        assertEquals(Boolean.TRUE, ViewModel.getInstance().getCustomerAdded().getValue());
        // on the backend under the mobile the app looks up, and in the local list
        assertEquals(created.getCustomerID(), RequestManager.getInstance().getApi()
                .getCustomerByMobileNumber("966512345678", TestBackend.authenticatedCode()).execute().body().getCustomer().getCustomerID());
        RecyclerView list = view(R.id.customer_list);
        // Three rows now: the two seeded customers and the new one.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void scannedCustomerReferenceIsFetchedAndAttached() throws Exception {
        // The camera feature and permission are granted so the scanner page can open under
        // Robolectric.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Every media source gets a 200 ms length and no preparation delay, so any MediaPlayer
        // used on the scan path can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        openAddCustomerScreen();
        this.<ViewPager2>view(R.id.viewPager2).setCurrentItem(1, false);
        waitFor(() -> view(R.id.barcode_scanner_view) != null);
        DecoratedBarcodeView scanner = view(R.id.barcode_scanner_view);
        // The scanner's callback is read from its private field and called with a QR result
        // holding "2", which gives a decoded scan without any camera frames.
        BarcodeCallback callback = ReflectionHelpers.getField(scanner.getBarcodeView(), "callback");
        callback.barcodeResult(new BarcodeResult(new Result("2", null, null, BarcodeFormat.QR_CODE), null));
        assertEquals("2", this.<TextView>view(R.id.customer_reference_value).getText().toString());

        // Saving with only a reference fetches customer 2 and makes it both the created and the
        // retrieved customer.
        click(R.id.saveBt);
        waitFor(() -> current() instanceof CustomerListFragment);
        assertEquals("Khalid Nasser", ViewModel.getInstance().getCreatedCustomer().getFullName());
        assertEquals(2, ViewModel.getInstance().getRetrievedCustomer().getCustomerID());
    }

    @Test
    public void attachedCustomerChangesTheToolbarIconAndGoesWithThePaidOrder() throws Exception {
        ImageView icon = view(R.id.add_customer_imageview);
        // With no customer attached, the toolbar icon is visible and drawn from ic_customer, and
        // it leads to the customer list.
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.ic_customer, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        idle();
        assertTrue(current() instanceof CustomerListFragment);
        openProfileFromList("Khalid Nasser");
        click(R.id.assign_to_order_button);
        assertTrue(current() instanceof CheckoutFragment);
        // Once a customer is assigned, the icon is redrawn from ic_customer_added.
        assertEquals(R.drawable.ic_customer_added, shadowOf(this.<ImageView>view(R.id.add_customer_imageview).getDrawable()).getCreatedFromResId());

        // One item goes into the cart so that punching stores exactly one order.
        ViewModel.getInstance().addToSelectedItemsDetailsList(new ItemsDetails(1, "Tea", 11.5, "", "tea", "", 10.0, 11.5, 1, ""), false);
        idle();
        // what the payment screen does once the order is paid
        OrderUtil.Companion.punchOrders(false);
        LiveData<List<Order>> orders = ViewModel.getInstance().getOrdersLocally();
        // An empty observer keeps the LiveData active so its value fills and can be waited for.
        orders.observeForever(o -> { });
        waitFor(() -> orders.getValue() != null && orders.getValue().size() == 1);
        // The stored order carries customer 2, the one attached before payment.
        assertEquals(Integer.valueOf(2), orders.getValue().get(0).getCustomerId());
    }

    @Test
    public void formChecksTheMobileAndEmailFillsAKnownCustomerAndClears() throws Exception {
        openAddCustomerScreen();
        TextView phone = view(R.id.phone_number_edit);
        // A mobile starting with 4 is flagged as soon as it is typed, and save keeps the form
        // open.
        phone.setText("412345678");
        assertEquals(getString(R.string.customer_phone_should_start_with_alert), phone.getError().toString());
        click(R.id.saveBt);
        assertTrue(current() instanceof AddCustomerFragment);

        phone.setText("5123");
        // Clearing the error first shows that save itself flags the four-digit mobile with the
        // same alert.
        phone.setError(null);
        click(R.id.saveBt);
        assertEquals(getString(R.string.customer_phone_should_start_with_alert), phone.getError().toString());

        TextView email = view(R.id.email_edit);
        // An address with nothing after "@" is flagged as it is typed and blocks the save.
        email.setText("noura@");
        assertEquals(getString(R.string.customer_email_not_valid_alert), email.getError().toString());
        click(R.id.saveBt);
        assertTrue(current() instanceof AddCustomerFragment);

        // a known mobile fills the form with the stored customer
        phone.setText("501234567");
        // A known mobile fills the name, email and gender from the backend and makes customer 1
        // the retrieved customer.
        waitFor(() -> getString(R.string.customer_retrived_success_message).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Lina Haddad", this.<TextView>view(R.id.full_name_edit).getText().toString());
        assertEquals("lina@mail.example", email.getText().toString());
        assertTrue(this.<RadioButton>view(R.id.radioFemale).isChecked());
        assertEquals(1, ViewModel.getInstance().getRetrievedCustomer().getCustomerID());

        // Clear goes back to the list and drops both the created and the retrieved customer.
        click(R.id.clear_button);
        assertTrue(current() instanceof CustomerListFragment);
        assertNull(ViewModel.getInstance().getCreatedCustomer());
        assertNull(ViewModel.getInstance().getRetrievedCustomer());
    }

    @Test
    public void customersPageThatFailedOfflineIsFetchedOnTheNextScroll() throws Exception {
        RecyclerView list = openListOfTenCustomers();
        // With no active network, scrolling to the bottom fetches nothing, and the list keeps its
        // 10 rows through the 500 ms settle.
        setOnline(false);
        list.smoothScrollBy(0, 100_000);
        settle(500);
        assertEquals(10, list.getAdapter().getItemCount());
        setOnline(true);
        // Back online, a short scroll up and then to the bottom makes the list ask for the failed
        // page again, bringing it to 11.
        list.smoothScrollBy(0, -200);
        settle(300);
        list.smoothScrollBy(0, 100_000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void newMobileAfterAKnownOneClearsItsVatNumber() throws Exception {
        // The setting that shows the customer on receipts is turned on before the form opens.
        SharedPreferencesManager.getInstance().saveBoolean("is_show_customer_in_receipt_enabled", true);
        // A customer with a VAT number is stored first, under the mobile that the form is then
        // given.
        post("Customers", "{\"FullName\":\"Vat Co\",\"Mobile\":\"+966509998887\",\"VatID\":\"300000000000003\",\"Email\":\"\",\"Gender\":\"\",\"Address\":\"\",\"City\":\"\",\"Country\":\"\",\"Area\":\"\","
                + "\"CarDetails\":\"\",\"DOB\":\"\",\"EmpCode\":\"\",\"Notes\":\"\",\"TelePhone\":\"\",\"ZipCode\":\"\",\"LastOrder\":\"\"}");
        openAddCustomerScreen();
        TextView phone = view(R.id.phone_number_edit);
        phone.setText("509998887");
        waitFor(() -> getString(R.string.customer_retrived_success_message).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("300000000000003", this.<TextView>view(R.id.vat_number_edit).getText().toString());
        // Switching to an unknown mobile must empty the VAT field instead of keeping the previous
        // customer's number.
        phone.setText("512345678");
        waitFor(() -> getString(R.string.customer_new_message).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", this.<TextView>view(R.id.vat_number_edit).getText().toString());
    }

    /** The customer screens are left before the backend answers: the app goes on. */
    @Test
    public void leavingTheAddCustomerScreensBeforeTheAnswerKeepsTheAppRunning() throws Exception {
        openAddCustomerScreen();
        // The lookup is started and the form popped inside one block synchronized on server; the
        // 1.5 s settle then lets a late answer arrive after the form is gone, and the app must
        // still be on the list.
        synchronized (server) {
            this.<TextView>view(R.id.phone_number_edit).setText("501234567");
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        settle(1500);
        assertTrue(current() instanceof CustomerListFragment);

        openAddCustomerScreen();
        this.<ViewPager2>view(R.id.viewPager2).setCurrentItem(1, false);
        waitFor(() -> view(R.id.customer_reference_value) != null);
        // An unknown reference is saved, and the form is popped right after the click, before the
        // backend can answer.
        this.<TextView>view(R.id.customer_reference_value).setText("999");
        activity.findViewById(R.id.saveBt).performClick();
        activity.getSupportFragmentManager().popBackStackImmediate();
        settle(1500);
        assertTrue(current() instanceof CustomerListFragment);
    }

    /** Adds 9 guests to the seeded customers and opens the list at its first page of 10. */
    private RecyclerView openListOfTenCustomers() throws Exception {
        // Guest mobiles differ only in the last digit, 0 to 8, so all nine are distinct.
        for (int i = 0; i < 9; i++) post("Customers", "{\"FullName\":\"Guest " + i + "\",\"Mobile\":\"+96657000000" + i + "\"}");
        click(R.id.customers);
        RecyclerView list = activity.findViewById(R.id.customer_list);
        // 11 customers in all, so the first page shows 10 and leaves one for the second.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        return list;
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) MyBaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // For the shadowed ConnectivityManager, a null active network means offline and a
        // connected Wi-Fi info means online.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private void openAddCustomerScreen() {
        click(R.id.customers);
        click(R.id.ic_plus);
        // Waits until the form's phone field exists, then checks that the fragment is the add
        // screen.
        waitFor(() -> view(R.id.phone_number_edit) != null);
        assertTrue(current() instanceof AddCustomerFragment);
    }

    private void openProfile(String name) {
        click(R.id.customers);
        openProfileFromList(name);
    }

    private void openProfileFromList(String name) {
        RecyclerView list = activity.findViewById(R.id.customer_list);
        // Waits for the two seeded rows and searches only these first two children; a name that
        // matches neither clicks nothing and fails the assertion below.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.customer_name)).getText().toString())) row.performClick();
        }
        idle();
        assertTrue(current() instanceof CustomerListItemFragment);
    }

    private Fragment current() {
        // Every screen check goes through FragmentUtil on fragment_container, so all tests use the
        // same lookup.
        return FragmentUtil.getCurrentFragment(activity.getSupportFragmentManager(), R.id.fragment_container);
    }

    private String getString(int id) {
        return activity.getString(id);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // Unchecked cast to whatever view type the caller expects; a missing id gives null, which
        // the waits use to tell that a screen has not appeared yet.
        return (T) activity.findViewById(id);
    }

    /** Sends JSON to the backend stand-in as the app's terminal. */
    private void post(String path, String json) throws Exception {
        // The terminal's authenticated code goes in the query string of every seeding request.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + "?authenticatedCode=" + TestBackend.authenticatedCode()).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than 200 fails the test at once; closing the input stream ends the
        // exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
