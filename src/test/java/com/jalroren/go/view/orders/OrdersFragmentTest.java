/*
 * Robolectric tests that drive MainActivity's order screens and check what they store and upload.
 * Orders are built in memory by order(), then stored through ViewModel.saveOrdersLocally or posted
 * straight to the backend API. Each test opens the orders list, the details tabs or the refund
 * screen by clicking views, then polls with await until a fragment, row or stored field changes.
 * Results are read back through local(), which scans the ViewModel's stored orders, and
 * backendOrder(), which asks the backend for today's orders. The tests share state through the
 * static ids counter, the login that setUp writes to SharedPreferencesManager,
 * Printer.printedText, and the network state set by setOnline. The order of calls matters: logIn
 * runs before start, and start (or openOrders, which calls it when needed) runs before any view
 * lookup.
 */
package com.jalroren.go.view.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.TestBackend;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.customer.CustomerDetailsListItem;
import com.jalroren.go.data.source.model.order_list.CheckoutDetail;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderCheckout;
import com.jalroren.go.data.source.model.order_list.OrderDetail;
import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.utils.DateUtil;
import com.jalroren.go.utils.NetworkConnectionUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.LoadingActivity;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.checkout.CheckoutFragment;
import com.jalroren.go.view.viewmodel.ViewModel;
import com.nexgo.oaf.apiv3.device.printer.Printer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The order screens as MainActivity shows them after sign-in, against the backend replacement
 * (stubs/backend, one server per JVM; it keeps the orders of every test).
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersFragmentTest {
    /**
     * Incremented before use in order(), so the first order built gets id 1 and order number 701;
     * it feeds both the offline id and the order number.
     */
    private static int ids;
    /**
     * Null until start() runs; tearDown only tears down an activity that was actually built.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The activity held by controller; openOrders starts one when this is still null.
     */
    private MainActivity activity;

    /**
     * Runs before each test: signs in as manager and empties the printer buffer, so the receipt
     * check in the refund test only sees this test's printing.
     */
    @Before
    public void setUp() {
        logIn(TestBackend.MANAGER_PASSCODE);
        Printer.printedText.clear();
    }

    /** Its screens would otherwise go on answering this test's late replies in the next test. */
    @After
    public void tearDown() {
        // Steps the activity through pause, stop and destroy in lifecycle order.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void orderListShowsTodaysLocalAndBackendOrdersByStatusWithSyncState() throws Exception {
        // Posted straight to the backend and never stored locally, so the list can only show it by
        // merging in the backend's orders.
        Order atBackend = order(303, 1);
        upload(atBackend);
        Order old = order(303, 1);
        // Dated yesterday; with the opening time set to midnight in logIn, it falls before today's
        // opening.
        old.setClientCreatedDate(DateUtil.getOneDayBeforeToday());
        save(old);
        start();
        // Starting the activity uploads the stored order, which must happen before the list can
        // drop it.
        await(() -> local(old).isSynced());
        OrdersFragment orders = openOrders();
        await(() -> rows(orders, 0).contains(atBackend.getOfflineUniqueID()));
        // Tab positions used throughout follow this order: 0 ALL, 1 HOLD, 2 PAID, 5 PARTIALLY
        // REFUNDED. So status 301 orders are opened on tab 1, 303 on tab 2 and 310 on tab 5.
        assertEquals(Arrays.asList("ALL", "HOLD", "PAID", "VOID", "REFUNDED", "PARTIALLY REFUNDED"), tabTitles(orders));
        // Once synced, yesterday's order is expected to leave the local store.
        await(() -> local(old) == null);
        assertEquals(R.drawable.ic_synced, syncIcon(orders, 0, atBackend));

        // Offline from here on, so the held order below stays unsynced and its row must show the
        // unsynced icon.
        setOnline(false);
        Order held = order(301, 2);
        save(held);
        await(() -> rows(orders, 1).contains(held.getOfflineUniqueID()));
        assertFalse(rows(orders, 1).contains(atBackend.getOfflineUniqueID()));
        assertEquals(R.drawable.ic_unsynced, syncIcon(orders, 1, held));
        // The toolbar sync button that offlineOrdersAreUploadedAtStartAndByTheToolbarButton taps;
        // it shows while an unsynced order is stored.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.custom_right_layout).getVisibility());
    }

    @Test
    public void paidOrderShownInARowThatHeldAnOrderOnHoldShowsItsPaymentBadge() throws Exception {
        setOnline(false);
        Order paid = order(303, 1);
        save(paid);
        // Twelve held orders make the list long enough that rows get recycled. The paid order's
        // row can then reuse a holder that was last bound to a held order.
        for (int i = 0; i < 12; i++) save(order(301, 1));
        OrdersFragment orders = openOrders();
        RecyclerView list = page(orders, 0).recyclerView;
        int position = rows(orders, 0).indexOf(paid.getOfflineUniqueID());
        // scrolled row by row, so that the rows of held orders leaving the screen are bound again
        while (list.findViewHolderForAdapterPosition(position) == null) {
            // Scrolls 40 px at a time and idles after each step, so layout and binding run before
            // the next check.
            list.scrollBy(0, 40);
            idle();
        }
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_badge).getVisibility());
    }

    @Test
    public void orderWithoutAStatusIsListedWithoutALabel() throws Exception {
        setOnline(false);
        Order order = order(303, 1);
        // A null status must give an empty label rather than fail, and must keep the order out of
        // the PAID tab.
        order.setStatus(null);
        save(order);
        OrdersFragment orders = openOrders();
        assertEquals("", ((TextView) row(orders, 0, order).findViewById(R.id.order_status_txt)).getText().toString());
        assertFalse(rows(orders, 2).contains(order.getOfflineUniqueID()));
    }

    @Test
    public void orderDetailsShowItemsDetailsAndCustomerTabs() throws Exception {
        cacheCustomers();
        // Quantities 3 and 1 give a total of 3×10 + 6 = 36.00 and a VAT total of 34.5 + 6.9 =
        // 41.40. The grand total is 41.40 × 0.9 = 37.26.
        Order paid = order(303, 3, 1);
        // Customer 1 is one of the customers cached just above, so the Customer tab has a record
        // to show.
        paid.setCustomerId(1);
        CheckoutDetail card = new CheckoutDetail();
        card.setPaymentTypeID(2);
        // The card pays 37.26 − 20 = 17.26, and the cash line is cut to 20 below, so the two
        // payments add up to the grand total.
        card.setPaidAmount(paid.getOrderCheckout().getGrandTotal() - 20);
        card.setCardType(2);
        paid.getOrderCheckout().getCheckoutDetails().get(0).setPaidAmount(20.0);
        paid.getOrderCheckout().getCheckoutDetails().add(card);
        save(paid);
        OrderListItemDetailsFragment details = openDetails(paid, 2);
        assertEquals(Arrays.asList("Items", "Details", "Customer"), details.getTabsNameList());
        OrderDetailsItemFragment items = (OrderDetailsItemFragment) showTab(details, 0);
        // One adapter item for each of the two order lines.
        assertEquals(2, items.adapter.getItemCount());
        OrderDetailsDetailsFragment tab = (OrderDetailsDetailsFragment) showTab(details, 1);
        assertEquals("36.00", this.<TextView>view(tab, R.id.order_total_price_value).getText().toString());
        assertEquals(View.VISIBLE, view(tab, R.id.order_refund_layout).getVisibility());
        // a split payment: each payment in a row of its own
        RecyclerView payments = view(tab, R.id.recycler_view_payments);
        // The payments adapter is filled asynchronously, so the test waits for both rows before
        // measuring.
        await(() -> payments.getAdapter() != null && payments.getAdapter().getItemCount() == 2);
        idle();
        assertEquals(2, payments.getChildCount());
        assertEquals(Arrays.asList("20.00", "17.26"), Arrays.asList(amount(payments, 0), amount(payments, 1)));
        // Each payment row must be shorter than the list, not stretched to fill it.
        assertTrue(payments.getChildAt(0).getHeight() < payments.getHeight());
        OrderCustomerDetailsFragment customer = (OrderCustomerDetailsFragment) showTab(details, 2);
        // The adapter stays null until the customer loads; await then returns its row list.
        List<CustomerDetailsListItem> rows = await(() -> customer.getAdapter() == null ? null : customer.getAdapter().getDataList());
        assertEquals(Arrays.asList("FullName", "Lina Haddad"), Arrays.asList(rows.get(0).getItemName(), rows.get(0).getItemDescription()));
        assertEquals("Mobile", rows.get(1).getItemName());
    }

    @Test
    public void continueRebuildsTheCartAndCustomerOfAHeldOrder() throws Exception {
        cacheCustomers();
        // Lines of quantity 2 and 1; the assertion below expects the rebuilt cart to hold three
        // entries for them.
        Order held = order(301, 2, 1);
        held.setCustomerId(1);
        save(held);
        OrderListItemDetailsFragment details = openDetails(held, 1);
        view(details, R.id.continue_button).performClick();
        await(() -> current() instanceof CheckoutFragment);
        assertEquals(3, ViewModel.getInstance().getSelectedItemsDetailsList().size());
        // await returns the customer once the ViewModel has set it, then its id is compared.
        assertEquals(1, await(() -> ViewModel.getInstance().getCreatedCustomer()).getCustomerID());
    }

    @Test
    public void voidedHeldOrderIsSavedCancelledAndUploadedByTheNextSync() throws Exception {
        setOnline(false);
        Order held = order(301, 1);
        save(held);
        // Tab 1 of the details is the Details tab, which holds the void and refund controls.
        OrderDetailsDetailsFragment tab = (OrderDetailsDetailsFragment) showTab(openDetails(held, 1), 1);
        view(tab, R.id.order_void_layout).performClick();
        confirm();
        // Voiding is expected to store status 304 with mode 2, still unsynced while offline.
        await(() -> local(held).getStatus() == 304);
        assertEquals(2, (int) local(held).getMode());
        assertFalse(local(held).isSynced());

        setOnline(true);
        // An explicit sync after going back online must upload the voided order with its status.
        activity.syncLocalOrders(false);
        await(() -> local(held).isSynced());
        assertEquals(304, (int) backendOrder(held).getStatus());
    }

    @Test
    public void managerRefundsTheChosenLinesAndACashierSeesNoRefund() throws Exception {
        Order paid = order(303, 3, 1);
        save(paid);
        start();
        await(() -> local(paid).isSynced());
        // the refund stays offline until the sync below
        setOnline(false);
        OrderRefundFragment refund = openRefund(paid);
        // With no line ticked, the refund is refused with a toast.
        view(refund, R.id.refund_bt).performClick();
        assertEquals(activity.getString(R.string.select_items_to_refund_message), ShadowToast.getTextOfLatestToast());

        // Refunds 2 of the 3 coffees: 2 × 11.5 × 0.9 = 20.70, the amount asserted below.
        tick(refund, 0, "2");
        view(refund, R.id.refund_bt).performClick();
        await(() -> current() instanceof OrdersFragment);
        Order refunded = await(() -> local(paid).getStatus() == 310 ? local(paid) : null);
        assertEquals(20.7, refunded.getOrderCheckout().getRefundAmount(), 1e-9);
        OrderDetail coffee = refunded.getOrderDetails().get(0);
        // The coffee line keeps quantity 3 with 2 refunded and takes status 110. The untouched tea
        // line takes 104, and the order takes 310.
        assertEquals(Arrays.asList(110, 3L, 2L, 104), Arrays.asList(coffee.getStatus(), coffee.getQuantity(), coffee.getRefundedQty(), refunded.getOrderDetails().get(1).getStatus()));
        setOnline(true);
        activity.syncLocalOrders(false);
        await(() -> local(paid).isSynced());
        assertEquals(310, (int) backendOrder(paid).getStatus());
        // After the sync, a receipt carrying the order number is expected in the printer buffer.
        await(() -> Printer.printedText.contains(String.valueOf(paid.getOrderNo())));

        // Replaces the stored login with a cashier's while the same activity keeps running; the
        // Details tab of a new order must then hide the refund control.
        logIn(TestBackend.CASHIER_PASSCODE);
        Order other = order(303, 1);
        save(other);
        OrderDetailsDetailsFragment tab = (OrderDetailsDetailsFragment) showTab(openDetails(other, 2), 1);
        assertEquals(View.GONE, view(tab, R.id.order_refund_layout).getVisibility());
    }

    @Test
    public void offlineOrdersAreUploadedAtStartAndByTheToolbarButton() throws Exception {
        Order first = order(303, 1);
        save(first);
        start();
        await(() -> local(first).isSynced());
        assertNotNull(backendOrder(first));

        setOnline(false);
        OrdersFragment orders = openOrders();
        Order second = order(303, 2);
        save(second);
        // The sync button shows once an unsynced order is stored.
        await(() -> activity.findViewById(R.id.custom_right_layout).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.custom_right_layout).performClick();
        // Tapping it offline only shows the no-internet toast and uploads nothing.
        assertEquals(activity.getString(R.string.error_msg_no_internet), ShadowToast.getTextOfLatestToast());
        setOnline(true);
        activity.findViewById(R.id.custom_right_layout).performClick();
        await(() -> local(second).isSynced());
        // The row's icon must update in place after the upload, without reopening the screen.
        await(() -> syncIcon(orders, 0, second) == R.drawable.ic_synced);
        assertNotNull(backendOrder(second));
    }

    @Test
    public void anUploadTheBackendRefusesWith420ReturnsToTheTerminalCodeScreen() throws Exception {
        start();
        AuthenticatedTerminalResponseModel terminal = SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel();
        // Copies the stored terminal as a JSON tree so that only its authenticated code changes.
        // The altered copy is saved back, and the next upload sends a code the test expects the
        // backend to refuse.
        JsonObject unknown = new Gson().toJsonTree(terminal).getAsJsonObject();
        unknown.getAsJsonObject("Terminal").addProperty("AuthenticatedCode", "unknown");
        SharedPreferencesManager.getInstance().saveString("authenticate_terminal", unknown.toString());
        save(order(303, 1));
        openOrders();
        // The refusal must start LoadingActivity and clear the stored terminal.
        assertEquals(LoadingActivity.class.getName(), await(() -> shadowOf(activity).getNextStartedActivity()).getComponent().getClassName());
        assertEquals("", SharedPreferencesManager.getInstance().getString("authenticate_terminal"));
    }

    @Test
    public void refundAmountsQuantitiesAndStatusesFollowTheTickedLines() throws Exception {
        setOnline(false);
        Order paid = order(303, 3, 1);
        save(paid);
        OrderRefundFragment refund = openRefund(paid);
        // Asks for 9 of 3 coffees; the stored refunded quantity is expected to stop at 3. The
        // amount is 3 × 11.5 × 0.9 = 31.05.
        tick(refund, 0, "9");
        view(refund, R.id.refund_bt).performClick();
        Order partial = await(() -> local(paid).getStatus() == 310 ? local(paid) : null);
        OrderDetail coffee = partial.getOrderDetails().get(0), tea = partial.getOrderDetails().get(1);
        assertEquals(Arrays.asList(107, 3L, 3L, 2), Arrays.asList(coffee.getStatus(), coffee.getQuantity(), coffee.getRefundedQty(), coffee.getItemState()));
        // Only the coffee line is ticked, so tea gets status 102 and a detail id of 0, and the
        // order stays partly refunded (310).
        assertEquals(Arrays.asList(102, 0), Arrays.asList(tea.getStatus(), tea.getOrderDetailId()));
        assertEquals(1, (int) partial.getMode());
        assertEquals(1, (int) partial.getOrderCheckout().getRefundMethodID());
        assertEquals(31.05, partial.getOrderCheckout().getRefundAmount(), 1e-9);

        Order paid2 = order(303, 3, 1);
        save(paid2);
        refund = openRefund(paid2);
        view(refund, R.id.refund_bt).performClick(); // nothing ticked yet: no partial refund is left pending
        ((CheckBox) view(refund, R.id.select_all_checkbox)).setChecked(true);
        idle();
        view(refund, R.id.refund_bt).performClick();
        Order full = await(() -> local(paid2).getStatus() == 306 ? local(paid2) : null);
        assertEquals(Arrays.asList(107, 107), Arrays.asList(full.getOrderDetails().get(0).getStatus(), full.getOrderDetails().get(1).getStatus()));
        assertEquals(37.26, full.getOrderCheckout().getRefundAmount(), 1e-9);
    }

    @Test
    public void theRestOfAPartlyRefundedOrderIsRefundedInFullForItsGrandTotal() throws Exception {
        setOnline(false);
        Order partly = order(310, 3, 1);
        // Two of three coffees already refunded; the rest must be refunded through the full-refund
        // cell, because the per-line refund control is hidden.
        partly.getOrderDetails().get(0).setRefundedQty(2L);
        save(partly);
        OrderDetailsDetailsFragment tab = (OrderDetailsDetailsFragment) showTab(openDetails(partly, 5), 1);
        assertEquals(View.GONE, view(tab, R.id.order_refund_layout).getVisibility());
        view(tab, R.id.full_refund_cell).performClick();
        confirm();
        Order full = await(() -> local(partly).getStatus() == 306 ? local(partly) : null);
        // Every line ends fully refunded, yet the refund amount is the whole grand total, not just
        // the part still left.
        assertEquals(Arrays.asList(3L, 1L), Arrays.asList(full.getOrderDetails().get(0).getRefundedQty(), full.getOrderDetails().get(1).getRefundedQty()));
        assertEquals(partly.getOrderCheckout().getGrandTotal(), full.getOrderCheckout().getRefundAmount());
    }

    @Test
    public void tickedLineStaysTickedWhenTheRefundListScrolls() throws Exception {
        setOnline(false);
        long[] quantities = new long[30];
        Arrays.fill(quantities, 1);
        // Thirty lines of quantity 1; every line after the first is a Tea line.
        Order paid = order(303, quantities);
        save(paid);
        OrderRefundFragment refund = openRefund(paid);
        tick(refund, 0, "1");
        RecyclerView list = view(refund, R.id.recycler_view);
        // Forty steps of 50 px scroll the first row far off screen, so its holder is recycled
        // before the checked flag is read.
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, 50);
            idle();
        }
        assertTrue(refund.getOrder().getOrderDetails().get(0).isChecked());
    }

    @Test
    public void backFromTheRefundScreenShowsTheDetailsTabsOnce() throws Exception {
        setOnline(false);
        Order paid = order(303, 1);
        save(paid);
        openRefund(paid);
        // Back from the refund screen must return to the details fragment; the wait also needs its
        // view to exist.
        activity.onBackPressed();
        OrderListItemDetailsFragment details = await(() -> current() instanceof OrderListItemDetailsFragment && current().getView() != null ? (OrderListItemDetailsFragment) current() : null);
        idle();
        // The tab count must not grow from tabs being added a second time.
        assertEquals(2, this.<TabLayout>view(details, R.id.tabs).getTabCount());
    }

    @Test
    public void ordersGoUpInBatchesOfTen() throws Exception {
        start();
        List<Order> orders = new ArrayList<>();
        for (int i = 0; i < 25; i++) orders.add(order(303, 1));
        save(orders.toArray(new Order[0]));
        List<String> batches = new ArrayList<>();
        // Overrides subList to log each range requested. For 25 orders the expected batches are
        // 0-10, 10-20 and 20-25.
        ViewModel.getInstance().punchBulkOrders(new ArrayList<Order>(orders) {
            @Override
            public List<Order> subList(int from, int to) {
                batches.add(from + "-" + to);
                return super.subList(from, to);
            }
        }, false);
        await(() -> orders.stream().allMatch(o -> local(o).isSynced()));
        assertEquals(Arrays.asList("0-10", "10-20", "20-25"), batches);
        // The punching flag must be cleared once all batches are done.
        assertFalse(SharedPreferencesManager.getInstance().isPunchingOrderRunning());
    }

    @Test
    public void uploadRenumbersAfterTheBackendsLastNumberAndGivesUpRefusedOrders() throws Exception {
        start();
        // The backend's last device transaction number, read directly, is the base for the numbers
        // expected below.
        int last = RequestManager.getInstance().getApi().getGeneralUpdates(TestBackend.authenticatedCode()).execute().body().getLastDeviceTransaction();
        Order a = order(303, 1), b = order(303, 1), refused = order(303, 1), givenUp = order(303, 1);
        // With no checkout, this order is expected to be refused by the backend.
        refused.setOrderCheckout(null);
        // Creation times one second apart fix the upload order: a, b, then refused.
        b.setClientCreatedDate(later(a.getClientCreatedDate()));
        refused.setClientCreatedDate(later(b.getClientCreatedDate()));
        // Its description already marks an earlier failure, so the sync is expected to give it up
        // without uploading it.
        givenUp.setDesc("Failed to save order: earlier");
        save(a, b, refused, givenUp);
        activity.syncLocalOrders(false);
        await(() -> local(a).isSynced() && local(b).isSynced() && local(refused).getDesc().startsWith("Failed to save order"));
        // Numbers follow creation order from last + 1; the refused order still uses up last + 3,
        // which is also the number saved as the last one.
        assertEquals(Arrays.asList(last + 1, last + 2, last + 3), Arrays.asList(local(a).getDeviceTransactionNo(), local(b).getDeviceTransactionNo(), local(refused).getDeviceTransactionNo()));
        assertEquals(last + 2, backendOrder(b).getDeviceTransactionNo());
        assertEquals(last + 3, SharedPreferencesManager.getInstance().getInt("last_device_transaction_number", 0));
        // Given up means marked synced with sync status 200 while the backend never got it.
        assertTrue(local(givenUp).isSynced());
        assertEquals(200, (int) local(givenUp).getSyncStatus());
        assertNull(backendOrder(givenUp));
        assertFalse(local(refused).isSynced());

        // A second sync is expected to upload the refused order, leaving nothing unsynced.
        activity.syncLocalOrders(false);
        await(() -> local(refused).isSynced());
        assertFalse(activity.isThereOrdersUnSynced());
    }

    /** Signs in, with the shop opening at midnight: yesterday's orders are then always before the opening time. */
    private static void logIn(String passcode) {
        // Turns the backend's login reply into a JSON tree so that only the opening time is
        // overwritten before it is stored.
        JsonObject login = new Gson().toJsonTree(TestBackend.logIn(passcode)).getAsJsonObject();
        login.getAsJsonObject("Setting").addProperty("OpeningTime", "00:00:00");
        SharedPreferencesManager.getInstance().saveString("logged_terminal", login.toString());
    }

    /**
     * A new order of this terminal created now, not yet uploaded: a Coffee line (10.00, 11.50 with VAT) and a Tea
     * line (6.00, 6.90) of these quantities, 10% discount, paid in cash.
     */
    private static Order order(int status, long... quantities) {
        Order order = new Order();
        // Combines the counter with System.nanoTime, so ids stay distinct even if the counter
        // repeats a value.
        order.setOfflineUniqueID("1-test-" + (++ids) + "-" + System.nanoTime());
        order.setOrderID(0);
        order.setOrderNo(700 + ids);
        order.setStatus(status);
        order.setMode(0);
        order.setSubUserID(1);
        order.setOrderTypeId(1);
        order.setClientCreatedDate(DateUtil.getCurrentDate());
        // Totals use the formulas below. For quantities (1): total 10, discount 1, VAT total 11.5,
        // grand total 10.35, tax 1.35.
        double total = 0, totalWithVat = 0;
        List<OrderDetail> lines = new ArrayList<>();
        for (int i = 0; i < quantities.length; i++) {
            OrderDetail line = new OrderDetail();
            // Detail ids start at 1; the refund test expects an unticked line's id to end up as 0.
            line.setOrderDetailId(i + 1);
            line.setItemId(100 + i);
            line.setName(i == 0 ? "Coffee" : "Tea");
            line.setPrice(i == 0 ? 10.0 : 6.0);
            line.setPriceWithVat(i == 0 ? 11.5 : 6.9);
            line.setQuantity(quantities[i]);
            line.setStatus(1);
            lines.add(line);
            total += quantities[i] * line.getPrice();
            totalWithVat += quantities[i] * line.getPriceWithVat();
        }
        order.setOrderDetails(lines);
        OrderCheckout checkout = new OrderCheckout();
        checkout.setTotalAmount(total);
        checkout.setDiscountAmount(total / 10);
        checkout.setTaxAmount((totalWithVat - total) * 0.9);
        checkout.setGrandTotal(totalWithVat * 0.9);
        checkout.setPaymentTypeID(1);
        CheckoutDetail cash = new CheckoutDetail();
        cash.setPaymentTypeID(1);
        cash.setPaidAmount(checkout.getGrandTotal());
        cash.setCardType(5);
        // A mutable list, because orderDetailsShowItemsDetailsAndCustomerTabs adds a card payment
        // to it.
        checkout.setCheckoutDetails(new ArrayList<>(List.of(cash)));
        order.setOrderCheckout(checkout);
        return order;
    }

    private static String later(String clientCreatedDate) {
        // Parses the date, adds one second and formats it again in DATE_FORMAT_3, giving a
        // strictly later creation time.
        Calendar c = DateUtil.getDateFromString(clientCreatedDate);
        c.add(Calendar.SECOND, 1);
        return DateUtil.getDateFormatted(c.getTime(), DateUtil.DATE_FORMAT_3);
    }

    /** Stores orders the way the payment screens do. */
    private static void save(Order... orders) {
        ViewModel.getInstance().saveOrdersLocally(new ArrayList<>(Arrays.asList(orders)));
        // Only the last order is awaited, so it should be the last one to be stored.
        await(() -> local(orders[orders.length - 1]));
    }

    /**
     * Scans every stored order linearly and returns null when the id is absent. Checked exceptions
     * are wrapped so that await lambdas can call it.
     */
    private static Order local(Order order) {
        try {
            for (Order o : ViewModel.getInstance().getAllLocalOrders()) {
                if (o.getOfflineUniqueID().equals(order.getOfflineUniqueID())) return o;
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void upload(Order order) throws Exception {
        // Posts one order to the backend under this terminal's code without storing it locally;
        // the response is not checked.
        RequestManager.getInstance().getApi().punchBulkOrders(TestBackend.authenticatedCode(), 1, List.of(order)).execute();
    }

    private static Order backendOrder(Order order) throws Exception {
        // Looks only at the backend's orders for today's date and returns null when the id is not
        // among them.
        for (Order o : RequestManager.getInstance().getApi().getOrders(TestBackend.authenticatedCode(), 1, DateUtil.getCurrentDate()).execute().body().getOrders()) {
            if (o.getOfflineUniqueID().equals(order.getOfflineUniqueID())) return o;
        }
        return null;
    }

    private static void cacheCustomers() throws Exception {
        // Fetches the backend's customers and stores them locally, so the Customer tab and the
        // continue flow can find customer 1.
        ViewModel.getInstance().saveCustomerLocally(ViewModel.getInstance().getAllCustomers(1).execute().body().getCustomers());
    }

    private void start() {
        // setup() takes the activity through create, start and resume; the idle after it runs the
        // work those steps posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private Fragment current() {
        // Whatever fragment currently fills the container, or null.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private OrdersFragment openOrders() {
        if (activity == null) start();
        activity.findViewById(R.id.orders).performClick();
        // tabsNameList is non-null only once the orders screen has built its tabs, so waiting on
        // it keeps the tests off a half-built screen.
        return await(() -> current() instanceof OrdersFragment && ((OrdersFragment) current()).tabsNameList != null ? (OrdersFragment) current() : null);
    }

    /** Taps the order in the tab of this position on the orders screen. */
    private OrderListItemDetailsFragment openDetails(Order order, int tab) {
        // Reuses the orders screen when it is already showing and opens it otherwise.
        OrdersFragment orders = activity != null && current() instanceof OrdersFragment ? (OrdersFragment) current() : openOrders();
        // Each change of the stored orders (an upload too) rebuilds the tab pages.
        await(() -> !NetworkConnectionUtil.isNetworkAvailable(activity) || !activity.isThereOrdersUnSynced());
        // Waits until the order is listed in the given tab before tapping its row.
        await(() -> rows(orders, tab).contains(order.getOfflineUniqueID()));
        row(orders, tab, order).performClick();
        return await(() -> current() instanceof OrderListItemDetailsFragment ? (OrderListItemDetailsFragment) current() : null);
    }

    private OrderRefundFragment openRefund(Order order) {
        // Goes through the PAID tab, so only status 303 orders can be opened this way.
        OrderDetailsDetailsFragment tab = (OrderDetailsDetailsFragment) showTab(openDetails(order, 2), 1);
        view(tab, R.id.order_refund_layout).performClick();
        return await(() -> current() instanceof OrderRefundFragment ? (OrderRefundFragment) current() : null);
    }

    /** Ticks the refund line and types the quantity to refund when its field shows. */
    private void tick(OrderRefundFragment refund, int line, String quantity) {
        RecyclerView list = view(refund, R.id.recycler_view);
        // The row may not be laid out yet, so the test waits for its holder.
        View row = await(() -> list.findViewHolderForAdapterPosition(line)).itemView;
        row.findViewById(R.id.checkbox).performClick();
        ((EditText) row.findViewById(R.id.qty_edit_text)).setText(quantity);
        idle();
    }

    private Fragment showTab(OrderListItemDetailsFragment details, int position) {
        // Jumps without smooth scrolling, then waits until the page fragment is resumed and its
        // views exist.
        this.<androidx.viewpager2.widget.ViewPager2>view(details, R.id.viewPager2).setCurrentItem(position, false);
        Fragment page = details.getFragmentList().get(position);
        return await(() -> page.isResumed() ? page : null);
    }

    private static String amount(RecyclerView list, int row) {
        // Reads the amount from the laid-out child at that index.
        return ((TextView) list.getChildAt(row).findViewById(R.id.amount_txt)).getText().toString();
    }

    private static List<String> tabTitles(OrdersFragment orders) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < orders.tabLayout.getTabCount(); i++) titles.add(orders.tabLayout.getTabAt(i).getText().toString());
        return titles;
    }

    private OrderListFragment page(OrdersFragment orders, int tab) {
        // Selecting the tab makes ViewPager2 create its page; the idle lets that happen before the
        // page is read from the list.
        orders.viewPager2.setCurrentItem(tab, false);
        idle();
        return (OrderListFragment) orders.orderSectionFragmentList.get(tab);
    }

    /** The offline ids of the orders listed in this tab. */
    private List<String> rows(OrdersFragment orders, int tab) {
        List<String> ids = new ArrayList<>();
        OrderListFragment page = page(orders, tab);
        // The adapter stays null until the page loads, which yields an empty list so that await
        // retries.
        if (page.orderListAdapter != null) {
            for (Order o : page.orderListAdapter.getDataList()) ids.add(o.getOfflineUniqueID());
        }
        return ids;
    }

    /** The order's row on the tab as it shows now; the pages are rebuilt on each change of the stored orders. */
    private View row(OrdersFragment orders, int tab, Order order) {
        // Rebuilt on each try because the pages can be replaced at any time. A holder counts only
        // if its page is still added and is still the one in the list.
        return await(() -> {
            int position = rows(orders, tab).indexOf(order.getOfflineUniqueID());
            OrderListFragment page = (OrderListFragment) orders.orderSectionFragmentList.get(tab);
            page.recyclerView.scrollToPosition(position);
            idle();
            RecyclerView.ViewHolder holder = page.recyclerView.findViewHolderForAdapterPosition(position);
            return holder != null && page.isAdded() && page == orders.orderSectionFragmentList.get(tab) ? holder.itemView : null;
        });
    }

    private int syncIcon(OrdersFragment orders, int tab, Order order) {
        ImageView icon = row(orders, tab, order).findViewById(R.id.syc_image);
        // The resource id the drawable was created from, compared with R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Fragment fragment, int id) {
        // Casts unchecked to whatever view type the caller expects.
        return (T) fragment.requireView().findViewById(id);
    }

    private static void confirm() {
        // Taps the positive button of the latest dialog, then runs its posted work.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) MyBaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With null active network info the shadow reports no network; otherwise it reports a
        // connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static void idle() {
        // Runs all work already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition gives a value other than null or false. */
    private static <T> T await(Callable<T> condition) {
        // A 15-second wall-clock deadline; past it the wait fails with an AssertionError.
        long end = System.currentTimeMillis() + 15_000;
        try {
            while (true) {
                // Moves the looper clock 100 ms on each turn, so delayed posts also run.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                T value = condition.call();
                // Any value other than null or Boolean.FALSE ends the wait and is returned to the
                // caller.
                if (value != null && !Boolean.FALSE.equals(value)) return value;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                // The short real sleep gives background threads such as network and database work
                // time to finish.
                Thread.sleep(20);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
