/*
 * Runs MainActivity under Robolectric against TestBackend after a manager login and checks what a
 * user meets: the drawer and its header, logout, the toolbar's order type, the daily reset worker,
 * the update offer and in-app support. signIn waits until the checkout's first catalogue page has
 * a view before any test begins. current reads the fragment shown in R.id.fragment_container, and
 * openFromDrawer clicks an entry and waits for a fragment there. TestBackend.await is used
 * throughout to wait for the app's asynchronous work to reach a given state.
 */
package com.jalroren.go.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.jalroren.go.BuildConfig;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.TestBackend;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.data.source.room.OrderDao;
import com.jalroren.go.utils.FragmentUtil;
import com.jalroren.go.utils.MyResetOrderWorker;
import com.jalroren.go.utils.PrefConstants;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.Inappbrowser.InAppBrowserFragment;
import com.jalroren.go.view.checkout.CheckoutFragment;
import com.jalroren.go.view.checkout.CheckoutItemsFragment;
import com.jalroren.go.view.customer.CustomerListFragment;
import com.jalroren.go.view.items.fragment.ProductFragment;
import com.jalroren.go.view.login.LoginSecondTerminalFragment;
import com.jalroren.go.view.orders.OrdersFragment;
import com.jalroren.go.view.reports.ReportsFragment;
import com.jalroren.go.view.setting.SettingsFragment;
import com.jalroren.go.view.viewmodel.ViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A catalogue item id the backend's products must contain; the order type test puts it in the
     * cart.
     */
    private static final int ITEM_ID = 101;

    private MainActivity activity;

    @Before
    public void signIn() {
        TestBackend.logIn(TestBackend.MANAGER_PASSCODE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the catalogue's first page is on screen, as it is long before a user opens the drawer
        TestBackend.await(() -> current() != null && current().getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof CheckoutItemsFragment && page.getView() != null));
    }

    private Fragment current() {
        // May be null before the first fragment is attached, which signIn's wait allows for.
        return FragmentUtil.getCurrentFragment(activity.getSupportFragmentManager(), R.id.fragment_container);
    }

    private Fragment openFromDrawer(int entry) {
        activity.findViewById(entry).performClick();
        // await returns the fragment once current() yields one.
        return TestBackend.await(this::current);
    }

    @Test
    public void drawerOpensEachScreenAndHeaderNamesTheLogin() {
        // The header shows the logged-in manager's full name, a non-empty title and the build's
        // version name.
        assertEquals("Sara Hamdan", ((TextView) activity.findViewById(R.id.tv_header_subtitle)).getText().toString());
        assertFalse(((TextView) activity.findViewById(R.id.tv_headername)).getText().toString().isEmpty());
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) activity.findViewById(R.id.app_version_text)).getText().toString());
        assertTrue(openFromDrawer(R.id.orders) instanceof OrdersFragment);
        assertTrue(openFromDrawer(R.id.customers) instanceof CustomerListFragment);
        assertTrue(openFromDrawer(R.id.rl_reports) instanceof ReportsFragment);
        assertTrue(openFromDrawer(R.id.items) instanceof ProductFragment);
        assertTrue(openFromDrawer(R.id.settings) instanceof SettingsFragment);
        assertTrue(openFromDrawer(R.id.checkout) instanceof CheckoutFragment);
        // Back on the checkout, the pinpad stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.pinpad).getVisibility());
    }

    @Test
    public void logoutAsksFirstThenReturnsToThePasscodeScreen() {
        // The first logout is cancelled with the dialog's negative button, so the stored login
        // must remain.
        activity.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(SharedPreferencesManager.getInstance().getLoginTerminalResponseModel());

        // The second is confirmed: the login response is removed while the terminal's
        // authentication stays, and LoadingActivity is started next.
        activity.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An await that holds at once, giving the queued work from the confirmation a chance to
        // run before the checks.
        TestBackend.await(() -> true);
        assertFalse(SharedPreferencesManager.getInstance().contains(PrefConstants.KEY_PREF_LOGIN_TERMINAL_RESPONSE));
        assertTrue(SharedPreferencesManager.getInstance().contains("authenticate_terminal"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();
        // Moves the main looper three seconds ahead so timed work posted by LoadingActivity runs
        // and it can show the passcode screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestBackend.await(() -> loading.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginSecondTerminalFragment);
    }

    @Test
    public void orderTypeChosenInTheToolbarReachesTheOrder() {
        // Waits until the catalogue holds the item, then puts it in the cart and opens the cart
        // screen, where the order type spinner appears.
        ItemsDetails item = TestBackend.await(() -> ViewModel.getInstance().getItemFromProductsById(ITEM_ID));
        ViewModel.getInstance().addToSelectedItemsDetailsList(item, false);
        activity.goToCartScreen(false);
        TestBackend.await(() -> activity.getOrderTypeSpinner().getVisibility() == View.VISIBLE);
        // Picks the second order type; its name is read back from the spinner instead of being
        // assumed.
        activity.getOrderTypeSpinner().setSelection(1);
        TestBackend.await(() -> true);
        String chosen = activity.getOrderTypeSpinner().getSelectedItem().toString();
        // the charge button ignores taps within 2 s of the last one; a device's clock has long passed that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The type chosen in the toolbar must be the one the ViewModel holds once the cart is
        // charged.
        activity.findViewById(R.id.cart_items_button).performClick();
        assertEquals(chosen, ViewModel.getInstance().getOrderTypeSelected().getName());
    }

    @Test
    public void dailyResetWorkerResetsTheOrderNumberAndDropsOldSyncedOrders() throws Exception {
        // The app enqueues the unique ResetOrderJob when it starts, so it is already waiting
        // before the test runs the worker by hand.
        WorkManager workManager = WorkManager.getInstance(activity);
        List<WorkInfo> scheduled = workManager.getWorkInfosForUniqueWork("ResetOrderJob").get();
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        // Seeds last order number 41 and two orders with the same old creation date, one synced
        // and one not.
        SharedPreferencesManager.getInstance().saveInt(PrefConstants.KEY_LAST_ORDER_NUMBER, 41);
        Order old = new Order();
        old.setOfflineUniqueID(UUID.randomUUID().toString());
        old.setClientCreatedDate("2020-01-01-10-00-00");
        old.setSynced(true);
        Order unsynced = new Order();
        unsynced.setOfflineUniqueID(UUID.randomUUID().toString());
        unsynced.setClientCreatedDate("2020-01-01-10-00-00");
        OrderDao orders = MyBaseApplication.getInstance().getDaggerComponent().orderDao();
        // Room refuses the main thread, so the insert runs on its own executor and get() waits for
        // it to finish.
        Executors.newSingleThreadExecutor().submit(() -> orders.insertAll(Arrays.asList(old, unsynced))).get();
        TestBackend.await(() -> ViewModel.getInstance().getAllLocalOrders().size() == 2);

        // Runs the worker once now instead of waiting for its schedule.
        OneTimeWorkRequest run = OneTimeWorkRequest.from(MyResetOrderWorker.class);
        workManager.enqueue(run);
        TestBackend.await(() -> workManager.getWorkInfoById(run.getId()).get().getState().isFinished());
        // The worker sets the last order number back to 0 and deletes the old synced order,
        // leaving only the unsynced one.
        assertEquals(0, SharedPreferencesManager.getInstance().getInt(PrefConstants.KEY_LAST_ORDER_NUMBER, -1));
        // Keeps polling until exactly one local order is left, then returns that list.
        List<Order> left = TestBackend.await(() -> ViewModel.getInstance().getAllLocalOrders().size() == 1 ? ViewModel.getInstance().getAllLocalOrders() : null);
        assertEquals(unsynced.getOfflineUniqueID(), left.get(0).getOfflineUniqueID());
    }

    @Test
    public void updateIsOfferedOnlyWhenTheServerHasANewerVersion() {
        // With the server's version code equal to the build's, no dialog may appear; the sleeping
        // await gives the check time to finish.
        activity.checkAppUpdates();
        TestBackend.await(() -> { Thread.sleep(300); return true; });
        assertNull(ShadowDialog.getLatestDialog());

        // One above the build's version code makes the server newer, so the offer appears and its
        // positive button starts an activity whose data contains the application id; the finally
        // block restores the matching version for later tests.
        TestBackend.setLatestVersionCode(BuildConfig.VERSION_CODE + 1);
        try {
            activity.checkAppUpdates();
            AlertDialog offer = TestBackend.await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().contains(BuildConfig.APPLICATION_ID));
        } finally {
            TestBackend.setLatestVersionCode(BuildConfig.VERSION_CODE);
        }
    }

    @Test
    public void supportOpensInTheAppWithoutABrowser() {
        // The support entry shows InAppBrowserFragment in the app's own fragment container.
        assertTrue(openFromDrawer(R.id.support) instanceof InAppBrowserFragment);
    }
}
