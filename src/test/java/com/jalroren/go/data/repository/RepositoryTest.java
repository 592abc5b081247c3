/*
 * Exercises Repository end to end: setUp starts TestBackend and builds a Repository from the
 * application's Dagger component, so every test reads and writes the app's own Room tables and
 * reaches the backend through the app's request manager. Tests log in through TestBackend first,
 * because the order helper reads the logged-in user from SharedPreferencesManager and the calls
 * take TestBackend.authenticatedCode(). Room reads go through onDb to leave the main thread.
 * Asynchronous replies are waited for with TestBackend.await, and order ids embed System.nanoTime
 * so each run works with its own records.
 */
package com.jalroren.go.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.TestBackend;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticateTerminalRequestModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.customer.Customer;
import com.jalroren.go.data.source.model.customer.CustomerResponseModel;
import com.jalroren.go.data.source.model.login_terminal.LoginTerminalResponseModel;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderCheckout;
import com.jalroren.go.data.source.model.order_list.OrderDetail;
import com.jalroren.go.data.source.model.product.Category;
import com.jalroren.go.data.source.model.reports.ReportCalcZ;
import com.jalroren.go.di.components.ApplicationComponent;
import com.jalroren.go.domain.error.ErrorModel;
import com.jalroren.go.utils.DateUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.viewmodel.ViewModel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Repository as DaggerApplicationComponent builds it, on the app's Room database, against the
 * in-process backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    /**
     * Built anew in setUp for each test from the component's request manager and DAOs.
     */
    private Repository repository;

    @Before
    public void setUp() {
        // Started first so that the requests each test makes have a server to answer them.
        TestBackend.start();
        ApplicationComponent c = MyBaseApplication.getInstance().getDaggerComponent();
        // Arguments follow Repository's constructor order: the request manager, then the item,
        // category, product-category, order and customer DAOs that the app itself uses.
        repository = new Repository(c.requestManager(), c.itemDao(), c.categoryDao(), c.ProductCategoryDao(),
                c.orderDao(), c.customerDao());
    }

    @Test
    public void databaseOfAnOlderVersionIsRebuiltAtVersion32() {
        // Same file name as the app's Room database, so the file written below is the one Room
        // opens on the first read.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("marn_pos_db");
        // In a fresh Robolectric sandbox the databases directory may not exist yet, and
        // openOrCreateDatabase would fail without it.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE order_table (offlineUniqueID TEXT PRIMARY KEY)");
        // The file is left at version 30 with a one-column order_table, a schema Room has to
        // handle on open.
        old.setVersion(30);
        old.close();

        // The first repository read opens the old file; the test passes only if that read succeeds
        // and the order table comes back with no rows.
        assertEquals(0, onDb(() -> repository.loadOrdersLocally().blockingGet()).size());
    }

    @Test
    public void authenticatesTerminalAndLogsInOnlyWithRightPasscode() {
        AuthenticateTerminalRequestModel request = new AuthenticateTerminalRequestModel();
        // The code is sent with its spaces; the backend must accept this one and refuse the
        // unknown code set further down.
        request.setTerminalCode("482 913 657");
        AuthenticatedTerminalResponseModel terminal = TestBackend.await(repository.authenticateTerminal(request));
        assertEquals(1, terminal.getStatus());
        // loginTerminal takes this authenticated code from the reply, not the terminal code that
        // was typed.
        String code = terminal.getTerminal().getAuthenticatedCode();

        // Status 1 marks success in both replies; the manager passcode must log in the user whose
        // first name is Sara.
        LoginTerminalResponseModel user = TestBackend.await(repository.loginTerminal(code, TestBackend.MANAGER_PASSCODE));
        assertEquals(1, user.getStatus());
        assertEquals("Sara", user.getUser().getFirstName());

        // A wrong passcode on the same terminal, and then an unknown terminal code on the reused
        // request, must both come back with a status other than 1.
        assertNotEquals(1, TestBackend.await(repository.loginTerminal(code, "0000")).getStatus());
        request.setTerminalCode("111111111");
        assertNotEquals(1, TestBackend.await(repository.authenticateTerminal(request)).getStatus());
    }

    @Test
    public void productTreeIsStoredAndReadBackFromRoom() {
        // Logging in first makes TestBackend.authenticatedCode() valid for the product sync.
        TestBackend.logIn(TestBackend.MANAGER_PASSCODE);
        repository.getProductToSync(TestBackend.authenticatedCode(), false);

        // The root Category holds the top-level categories in order: Drinks, then Grocery, with
        // Coffee as the first item of Drinks' first subcategory.
        Category root = TestBackend.await(repository.getAllCategoriseAsLiveData());
        assertEquals(Arrays.asList("Drinks", "Grocery"),
                Arrays.asList(root.getCategory().get(0).getName(), root.getCategory().get(1).getName()));
        assertEquals("Coffee", root.getCategory().get(0).getSubCategory().get(0).getItems().get(0).getName());
        // loadCategoryLocally is static and reads Room directly, so it goes through onDb; seeing
        // both of Drinks' subcategories there shows the tree was stored, not only handed to the
        // LiveData.
        assertEquals(2, onDb(Repository::loadCategoryLocally).getCategory().get(0).getSubCategory().size());
    }

    @Test
    public void staleTerminalCodeReportsError420() {
        // The error does not surface from this call; it is published through getErrorModel.
        repository.getProductToSync("no-longer-valid", true);

        ErrorModel error = TestBackend.await(repository.getErrorModel());
        // Compared as a string, since ErrorModel carries the code as text.
        assertEquals("420", error.getErrorCode());
    }

    @Test
    public void savedOrderIsUploadedListedByServerAndCountedInXReport() throws Exception {
        // The cashier's sub-user id is kept because getOrderList needs it later to fetch this
        // user's orders.
        int cashier = TestBackend.logIn(TestBackend.CASHIER_PASSCODE).getUser().getSubUserId();
        // The X report is read before any order is saved, so the checks at the end compare
        // differences and do not depend on what the server already held; getXReport returns a Call
        // run synchronously with execute().
        ReportCalcZ before = repository.getXReport().execute().body().getReportCalcZ().get(0);
        // the server outlives the test: ids of this run only
        String saleId = "1-" + System.nanoTime(), refusedId = saleId + "0";
        Order refused = order(refusedId, 6.0);
        // With no checkout this order is one the backend turns down, which gives the upload a
        // failing case next to the good one.
        refused.setOrderCheckout(null);
        repository.saveOrdersLocally(Arrays.asList(order(saleId, 10.0), refused));
        // Both orders must come back from Room unsynced, and exactly this list is handed to the
        // upload.
        List<Order> unSynced = onDb(() -> repository.loadUnSyncedOrdersLocally().blockingGet());
        assertEquals(2, unSynced.size());

        // punchBulkOrder returns while the upload is still running with the preference flag set;
        // the test waits for the flag to clear as the end of the upload.
        repository.punchBulkOrder(unSynced, false);
        assertTrue(SharedPreferencesManager.getInstance().isPunchingOrderRunning());
        TestBackend.await(() -> !SharedPreferencesManager.getInstance().isPunchingOrderRunning());
        // On success the row is marked synced and its order id, 0 when saved, is replaced by the
        // server's positive id.
        assertTrue(stored(saleId).isSynced());
        assertTrue(stored(saleId).getOrderID() > 0);
        // a refused order stays unsynced and is marked as given up
        assertFalse(stored(refusedId).isSynced());
        assertTrue(stored(refusedId).getDesc().startsWith("Failed to save order"));

        // Deleting the local copy and then fetching the cashier's orders for today must bring the
        // sale back from the server as synced; await keeps calling stored until the row is there.
        onDb(() -> { repository.deleteOrderById(saleId); return true; });
        repository.getOrderList(TestBackend.authenticatedCode(), cashier, DateUtil.getCurrentDate());
        assertTrue(TestBackend.await(() -> stored(saleId)).isSynced());

        // Only the accepted sale counts: orders go up by 1 and sales by 10.0, while the refused
        // 6.0 order adds to neither.
        ReportCalcZ x = repository.getXReport().execute().body().getReportCalcZ().get(0);
        assertEquals(before.getTotalOrders() + 1, x.getTotalOrders(), 0);
        assertEquals(before.getTotalSales() + 10.0, x.getTotalSales(), 0);
    }

    @Test
    public void orderVoidedOrDeletedWhileItIsUploadedKeepsThatChange() throws Exception {
        TestBackend.logIn(TestBackend.MANAGER_PASSCODE);
        // Two ids unique to this run; both orders are saved and read back unsynced before the
        // upload starts.
        String voidedId = "1-" + System.nanoTime(), deletedId = voidedId + "0";
        repository.saveOrdersLocally(Arrays.asList(order(voidedId, 10.0), order(deletedId, 6.0)));
        List<Order> unSynced = onDb(() -> repository.loadUnSyncedOrdersLocally().blockingGet());

        repository.punchBulkOrder(unSynced, false);
        // the reply is handled on the main looper, which runs only from the await below
        Order voided = order(voidedId, 10.0);
        // While the upload is still in flight, the voided copy with status 304 overwrites the row
        // and the other order is deleted; applying the reply later must undo neither change.
        voided.setStatus(304);
        repository.saveOrdersLocally(Collections.singletonList(voided));
        onDb(() -> { repository.deleteOrderById(deletedId); return true; });
        TestBackend.await(() -> !SharedPreferencesManager.getInstance().isPunchingOrderRunning());
        // The void holds and the row stays unsynced, yet the server id from the reply is still
        // written; the deleted order is not brought back.
        assertEquals(304, (int) stored(voidedId).getStatus());
        assertFalse(stored(voidedId).isSynced());
        assertTrue(stored(voidedId).getOrderID() > 0);
        assertNull(stored(deletedId));
    }

    @Test
    public void orderVoidedWhileTheDaysListIsFetchedKeepsTheVoid() throws Exception {
        int cashier = TestBackend.logIn(TestBackend.CASHIER_PASSCODE).getUser().getSubUserId();
        String voidedId = "1-" + System.nanoTime(), otherId = voidedId + "0";
        repository.saveOrdersLocally(Arrays.asList(order(voidedId, 10.0), order(otherId, 6.0)));
        // Both orders are uploaded first so the server holds them; otherId is then deleted
        // locally, and its return later shows that the fetched list has been applied.
        repository.punchBulkOrder(onDb(() -> repository.loadUnSyncedOrdersLocally().blockingGet()), false);
        TestBackend.await(() -> !SharedPreferencesManager.getInstance().isPunchingOrderRunning());
        assertTrue(stored(voidedId).isSynced());
        onDb(() -> { repository.deleteOrderById(otherId); return true; });

        repository.getOrderList(TestBackend.authenticatedCode(), cashier, DateUtil.getCurrentDate());
        // the reply is handled on the main looper, which runs only from the await below
        Order voided = stored(voidedId);
        voided.setStatus(304);
        voided.setSynced(false);
        repository.saveOrdersLocally(Collections.singletonList(voided));
        // otherId now exists only on the server, so once it is stored the day's list has been
        // written; the voided row must still hold 304 and stay unsynced instead of taking the
        // server's copy.
        TestBackend.await(() -> stored(otherId));
        assertEquals(304, (int) stored(voidedId).getStatus());
        assertFalse(stored(voidedId).isSynced());
    }

    @Test
    public void createdCustomerIsFoundBySearch() throws Exception {
        TestBackend.logIn(TestBackend.MANAGER_PASSCODE);
        // A mobile number tied to this run: 9665 followed by nanoTime modulo 100000000, without
        // padding, so nanoTime 123456789012 gives 966556789012; the search below expects exactly
        // one match.
        String mobile = "9665" + System.nanoTime() % 100_000_000;
        // Only the full name and mobile are filled; the other text fields are empty, the int
        // argument is 0 and the last is null.
        Customer customer = new Customer("Nour Saleh", mobile, "", "", "", "", "", "", "", "", "", "", "", "", 0, "", null);

        // postCustomer and searchForCustomers return Calls run synchronously with execute(), and
        // body() is the parsed reply.
        CustomerResponseModel created = repository.postCustomer(customer).execute().body();
        assertEquals(1, created.getStatus());
        assertTrue(created.getCustomer().getCustomerID() > 0);

        List<Customer> found = repository.searchForCustomers(mobile).execute().body().getCustomers();
        assertEquals(1, found.size());
        assertEquals("Nour Saleh", found.get(0).getFullName());
        // Matching by id proves the search found the record just created, not merely one with the
        // same name.
        assertEquals(created.getCustomer().getCustomerID(), found.get(0).getCustomerID());
    }

    /** Room refuses the main thread; Repository's own writes run on RxJava's single thread before this. */
    private static <T> T onDb(Callable<T> read) {
        // blockingGet waits on the test thread, and an exception thrown by the callable is
        // rethrown to the test.
        return Single.fromCallable(read).subscribeOn(Schedulers.single()).blockingGet();
    }

    /**
     * Loads every local order and scans for the offline id, returning null when none matches; the
     * tests use null both to assert a deletion and as the not-yet-there value while awaiting.
     */
    private Order stored(String offlineUniqueID) {
        for (Order order : onDb(() -> repository.loadOrdersLocally().blockingGet())) {
            if (order.getOfflineUniqueID().equals(offlineUniqueID)) {
                return order;
            }
        }
        return null;
    }

    /** A paid cash order of one line, made as the checkout makes it. */
    private static Order order(String offlineUniqueID, double total) {
        // Needs a prior logIn, since the sub-user id comes from the stored login response.
        LoginTerminalResponseModel login = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel();
        Order order = new Order();
        order.setOfflineUniqueID(offlineUniqueID);
        // The order id starts at 0; the sync tests expect a positive server id here after upload.
        order.setOrderID(0);
        order.setStatus(303);
        order.setClientCreatedDate(DateUtil.getCurrentDate());
        // The business date comes from the ViewModel singleton, as it does for orders made at the
        // checkout.
        order.setBusinessDate(ViewModel.getInstance().getBusinessDay());
        order.setSubUserID(login.getUser().getSubUserId());
        order.setAuthenticatedCode(TestBackend.authenticatedCode());
        OrderDetail line = new OrderDetail();
        line.setItemId(100);
        line.setName("Coffee");
        // One line at price total with quantity 1, and no tax or discount, so the total, grand
        // total and paid amount all equal total; order(saleId, 10.0) sets each of them to 10.0.
        line.setPrice(total);
        line.setQuantity(1L);
        order.setOrderDetails(new ArrayList<>(Collections.singletonList(line)));
        OrderCheckout checkout = new OrderCheckout();
        checkout.setPaymentTypeID(1);
        checkout.setTotalAmount(total);
        checkout.setGrandTotal(total);
        checkout.setPaidAmount(total);
        order.setOrderCheckout(checkout);
        return order;
    }
}
