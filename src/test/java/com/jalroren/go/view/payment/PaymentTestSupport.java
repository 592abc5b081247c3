package com.jalroren.go.view.payment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticateTerminalRequestModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.utils.PrinterUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.viewmodel.ViewModel;
import com.nexgo.oaf.apiv3.device.printer.Printer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import CTOS.CtPrint;
import backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as a signed-in terminal against the backend stand-in (one server for the test run, also
 * standing in for the card gateway): Sara (Manager, order prefix 1) on terminal 482913657, tax 15%
 * excluded. The app's singletons outlive a Robolectric test, so they are dropped first.
 */
public final class PaymentTestSupport {
    private static BackendServer server;

    private PaymentTestSupport() {
    }

    /** The app on a terminal that is no NexGo device: the NexGo SDK gives it no device engine. */
    public static class NotNexGoApplication extends MyBaseApplication {
        @Override
        public void takeOffNexGoSDK() {
        }
    }

    public static MainActivity signIn() throws Exception {
        if (server == null) server = BackendServer.start(0);
        System.setProperty("pos.base_url", server.baseUrl());
        System.setProperty("pos.payment_url", server.baseUrl());
        for (Class<?> type : new Class<?>[]{ViewModel.class, SharedPreferencesManager.class, PrinterUtil.class, RequestManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // Robolectric runs no manifest providers, so WorkManager's start-up initializer doesn't run.
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        Printer.printedText.clear();
        CtPrint.printedPages.clear();
        RequestManager.Api api = RequestManager.getInstance().getApi();
        AuthenticateTerminalRequestModel request = new AuthenticateTerminalRequestModel();
        request.setTerminalCode("482913657");
        AuthenticatedTerminalResponseModel terminal = api.authenticateTerminal(request).execute().body();
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance();
        prefs.saveString("authenticate_terminal", new Gson().toJson(terminal));
        prefs.saveString("authenticated_code", "482913657");
        prefs.saveString("logged_terminal", new Gson().toJson(
                api.loginTerminal(terminal.getTerminal().getAuthenticatedCode(), "1234").execute().body()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Coffee at 10.00 before tax, in the cart as the catalogue adds it. */
    public static void addCoffees(int count) {
        addCoffees(count, 10.0);
    }

    public static void addCoffees(int count, double price) {
        for (int i = 0; i < count; i++) {
            ItemsDetails coffee = new ItemsDetails();
            coffee.setId(100);
            coffee.setTitle("Coffee");
            coffee.setPriceType(1);
            coffee.setDisplayedPrice(price);
            coffee.setSelectedItems(1);
            coffee.setBarcode("6281000000017");
            ViewModel.getInstance().addToSelectedItemsDetailsList(coffee, true);
        }
    }

    /** The cart's charge button, as after adding items on the checkout screen. */
    public static PaymentFragment openPayment(MainActivity activity) {
        activity.goToCartScreen(false);
        // the button ignores taps in the first 2 s of the clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(activity, R.id.cart_items_button);
        return (PaymentFragment) current(activity);
    }

    public static Fragment current(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work also runs on background threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Types the digits on a keypad (children 0-8 are 1-9, 10 is 0) and presses child 11 (save, charge). */
    public static void keypad(View root, String digits) {
        GridLayout grid = root.findViewById(R.id.pinpad_gridlayout);
        for (char digit : digits.toCharArray()) {
            grid.getChildAt(digit == '0' ? 10 : digit - '1').performClick();
        }
        grid.getChildAt(11).performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static List<Order> orders() {
        try {
            return ViewModel.getInstance().getAllLocalOrders();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The single order saved locally, once it is there. */
    public static Order savedOrder() throws InterruptedException {
        waitFor(() -> orders().size() == 1);
        return orders().get(0);
    }
}
