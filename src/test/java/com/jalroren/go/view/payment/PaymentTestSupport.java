package com.jalroren.go.view.payment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.TestBackend;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.viewmodel.ViewModel;
import com.nexgo.oaf.apiv3.device.printer.Printer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import CTOS.CtPrint;
import org.robolectric.Robolectric;

/**
 * The app as a signed-in terminal against the backend stand-in (TestBackend, here also the card
 * gateway): Sara (Manager, order prefix 1) on terminal 482913657, tax 15% excluded.
 */
public final class PaymentTestSupport {
    private PaymentTestSupport() {
    }

    /** The app on a terminal that is no NexGo device: the NexGo SDK gives it no device engine. */
    public static class NotNexGoApplication extends MyBaseApplication {
        @Override
        public void takeOffNexGoSDK() {
        }
    }

    public static MainActivity signIn() {
        // The server stands in for the card gateway too; RequestManager reads its addresses when it is built.
        if (System.getProperty("pos.payment_url") == null) {
            System.setProperty("pos.payment_url", TestBackend.start());
            try {
                Field instance = RequestManager.class.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        Printer.printedText.clear();
        CtPrint.printedPages.clear();
        TestBackend.logIn(TestBackend.MANAGER_PASSCODE);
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
        awaitSecondAfterLastOrder();
        activity.goToCartScreen(false);
        // the button ignores taps in the first 2 s of the clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(activity, R.id.cart_items_button);
        return (PaymentFragment) current(activity);
    }

    private static final Pattern ORDER_ID = Pattern.compile("\\d+-(\\d+)");

    /**
     * OrderUtil names a new order by its terminal and the wall clock's second ("1-1797533235"), so
     * an order made in the same second as the last one would replace it; no cashier is that quick.
     */
    private static void awaitSecondAfterLastOrder() {
        long last = 0;
        for (Order order : orders()) {
            Matcher id = ORDER_ID.matcher(order.getOfflineUniqueID());
            if (id.matches()) last = Math.max(last, Long.parseLong(id.group(1)));
        }
        try {
            while (System.currentTimeMillis() / 1000 <= last) Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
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
    public static Order savedOrder() {
        TestBackend.await(() -> orders().size() == 1);
        return orders().get(0);
    }
}
