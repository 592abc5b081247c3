/*
 * Drives the cart screen through MainActivity under Robolectric. Each test starts from the shared
 * Selling helpers and reaches the cart by tapping catalogue rows on the checkout. The static
 * helpers here are also imported by PricingRulesTest. They read the cart's views, open its options
 * dialog and answer alerts, and they run the main looper so each click's work is done before the
 * next assertion. Results are checked on screen text and on the cart and discount held by the
 * ViewModel singleton. Prices here exclude VAT: Tea 6.00, Water 2.00, with 15% added on top.
 */
package com.jalroren.go.view.cart;

import static com.jalroren.go.view.checkout.Selling.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroren.go.R;
import com.jalroren.go.TestBackend;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderDetail;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.checkout.CheckoutFragment;
import com.jalroren.go.view.notes.NotesFragment;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cart as MainActivity shows it from the checkout: its lines and totals, the line menu, the
 * quantity, discount and note screens, and clearing the cart or a resumed held order.
 */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {

    /** Taps these catalogue items on the checkout, then opens the cart. */
    static CartFragment cartWith(MainActivity activity, String... titles) {
        // tap idles after each row, and idle(1000) then moves the looper clock on, so delayed work
        // the taps posted runs before the cart is opened.
        for (String title : titles) tap(activity, title);
        idle(1000);
        activity.goToCartScreen(false);
        // The fragment transaction is committed only when the looper runs, so without this idle
        // current() would still give the checkout.
        idle(0);
        return (CartFragment) current(activity);
    }

    static String text(CartFragment cart, int id) {
        // For an id that repeats in each row, findViewById returns the first match in depth-first
        // order.
        return ((TextView) cart.requireView().findViewById(id)).getText().toString();
    }

    static RecyclerView lines(CartFragment cart) {
        return cart.requireView().findViewById(R.id.recycler_view);
    }

    static View line(CartFragment cart, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers ask only for lines on screen.
        return lines(cart).findViewHolderForAdapterPosition(position).itemView;
    }

    static void option(MainActivity activity, CartFragment cart, int id) {
        click(cart.requireView(), R.id.iv_more);
        // dialog() idles before its lookup, so the options dialog that iv_more opens is found by
        // its tag; id picks the row inside it.
        click(dialog(activity, "cart options dialog").requireView(), id);
    }

    /** Answers the alert dialog on screen. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(0);
    }

    @Test
    public void listsLinesWithTotalsAndVatAndDeletesLineFromItsMenu() {
        MainActivity activity = start();
        CartFragment cart = cartWith(activity, "Tea", "Tea", "Water");
        // The two Tea taps merge into one line, so the adapter counts 2 lines while cart() counts
        // 3 units.
        assertEquals(2, lines(cart).getAdapter().getItemCount());
        // 2 is the Tea line's quantity; the quantity test reads 3 from this id once its single
        // line holds three.
        assertEquals("2", text(cart, R.id.item_number_txt));
        assertEquals("Subtotal: 14.00", text(cart, R.id.subtotal_label));
        assertEquals("Vat (15%): ", text(cart, R.id.vat_label_text));
        // VAT is 15% of the 14.00 subtotal (6 + 6 + 2), and 14.00 + 2.10 = 16.10.
        assertEquals("2.10", text(cart, R.id.vat_value_txt));
        assertEquals("3 items = 16.10 SAR", text(cart, R.id.cart_items_button));

        // a swipe opens the line's menu
        cart.getAdapter().showMenu(0);
        // Lets the adapter rebind the row with its menu showing before delete_layout on it is
        // clicked.
        idle(0);
        click(line(cart, 0), R.id.delete_layout);
        assertEquals(1, lines(cart).getAdapter().getItemCount());
        assertEquals("Subtotal: 2.00", text(cart, R.id.subtotal_label));
        assertEquals("1 items = 2.30 SAR", text(cart, R.id.cart_items_button));
    }

    @Test
    public void changesPriceOfOpenPriceLineFromItsMenu() {
        MainActivity activity = start();
        tap(activity, "Gift Wrap");
        View pad = dialog(activity, "open_price_dialog").requireView();
        GridLayout keys = pad.findViewById(R.id.pinpad_gridlayout);
        // keys 0..8 are 1..9, 10 is 0, 11 saves: "5" makes 0.05
        keys.getChildAt(4).performClick();
        keys.getChildAt(11).performClick();
        CartFragment cart = cartWith(activity);
        cart.getAdapter().showMenu(0);
        idle(0);
        click(line(cart, 0), R.id.edit_price_layout);
        keys = dialog(activity, "open_price_dialog").requireView().findViewById(R.id.pinpad_gridlayout);
        // "2", "0", "0" makes 2.00
        keys.getChildAt(1).performClick();
        keys.getChildAt(10).performClick();
        keys.getChildAt(10).performClick();
        keys.getChildAt(11).performClick();
        // Each check runs the looper before it reads the price, so work the save posts is done
        // between checks.
        TestBackend.await(() -> {
            idle(0);
            return text(cart, R.id.item_price_txt).equals("2.00");
        });
        // The edit changes the price of the existing unit rather than adding one: still one entry,
        // and 2.00 plus 15% is 2.30.
        assertEquals(1, cart().size());
        assertEquals("1 items = 2.30 SAR", text(cart, R.id.cart_items_button));
    }

    @Test
    public void changesLineQuantityAndRefusesZero() {
        MainActivity activity = start();
        CartFragment cart = cartWith(activity, "Tea");
        line(cart, 0).performClick();
        View pad = dialog(activity, "quantity_dialog").requireView();
        click(pad, R.id.clearBtn);
        click(pad, R.id.tvQtyDone);
        // With the pad cleared, Done means a quantity of zero, which the dialog refuses by staying
        // open.
        assertNotNull(dialog(activity, "quantity_dialog"));

        click(pad, R.id.btn3);
        click(pad, R.id.tvQtyDone);
        assertNull(dialog(activity, "quantity_dialog"));
        TestBackend.await(() -> {
            idle(0);
            // 3 × 6.00 = 18.00, plus 2.70 VAT, gives 20.70.
            return text(cart, R.id.cart_items_button).equals("3 items = 20.70 SAR");
        });
        // cart() holds one entry per unit, so a quantity of 3 on one line makes size 3.
        assertEquals(3, cart().size());
        assertEquals("3", text(cart, R.id.item_number_txt));
    }

    /** The quantity and options dialogs close when the activity is recreated (as on rotation). */
    @Test
    public void dialogsCloseWhenTheActivityIsRecreated() {
        MainActivity activity = start();
        line(cartWith(activity, "Tea"), 0).performClick();
        // recreate checks that the dialog is open before and gone after, and returns the new
        // activity, whose cart opens the next dialog.
        activity = recreate(activity, "quantity_dialog");
        click(((CartFragment) current(activity)).requireView(), R.id.iv_more);
        recreate(activity, "cart options dialog");
    }

    @Test
    public void appliesPercentDiscountAndRemovesIt() {
        MainActivity activity = start();
        CartFragment cart = cartWith(activity, "Tea", "Tea", "Water");
        option(activity, cart, R.id.rl_add_discount);
        View pad = dialog(activity, "discount_dialog").requireView();
        click(pad, R.id.btn1);
        click(pad, R.id.btn0);
        // Keys 1 and 0 make 10%, which is stored as an amount: 10% of the 14.00 subtotal.
        click(pad, R.id.tvQtyDone);
        assertEquals(1.4, ViewModel.getInstance().getDiscount(), 1e-9);
        assertEquals("Discount (10.00%) 1.40", text(cart, R.id.discount_label));
        // VAT is taken after the discount: (14.00 − 1.40) × 1.15 = 14.49.
        assertEquals("3 items = 14.49 SAR", text(cart, R.id.cart_items_button));

        click(cart.requireView(), R.id.remove_discount_img);
        assertEquals(0.0, ViewModel.getInstance().getDiscount(), 0);
        assertEquals(View.GONE, cart.requireView().findViewById(R.id.discount_label).getVisibility());
        assertEquals("3 items = 16.10 SAR", text(cart, R.id.cart_items_button));
    }

    @Test
    public void savesOrderNoteWithPrintSwitch() {
        MainActivity activity = start();
        CartFragment cart = cartWith(activity, "Tea");
        option(activity, cart, R.id.rl_add_note);
        NotesFragment notes = (NotesFragment) current(activity);
        ((EditText) notes.requireView().findViewById(R.id.editText_notes)).setText("No sugar");
        ((SwitchCompat) notes.requireView().findViewById(R.id.print_note_switch)).setChecked(false);
        click(notes.requireView(), R.id.apply_button);
        assertEquals("No sugar", ViewModel.getInstance().getNote());
        assertFalse(ViewModel.getInstance().isNoteAcceptedToPrint());
        // Apply returns to the very same cart instance, not a new one.
        assertSame(cart, current(activity));
    }

    @Test
    public void clearsCartAndCancelsResumedHeldOrder() throws Exception {
        MainActivity activity = start();
        CartFragment cart = cartWith(activity, "Tea");
        option(activity, cart, R.id.rl_clear_cart);
        // A plain cart needs one confirmation, which empties it and returns to the checkout.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(current(activity) instanceof CheckoutFragment);
        assertTrue(cart().isEmpty());

        // the held order is resumed from the order details screen
        OrderDetail tea = new OrderDetail();
        tea.setItemId(101);
        tea.setName("Tea");
        tea.setPrice(6.0);
        tea.setPriceWithVat(6.9);
        tea.setQuantity(2L);
        Order held = new Order();
        held.setOfflineUniqueID("held-1");
        held.setStatus(301);
        held.setOrderDetails(Collections.singletonList(tea));
        ViewModel.getInstance().setHoldOrderToCheckout(held);
        activity.goToCheckoutScreen();
        idle(0);
        // Quantity 2 of one detail becomes two cart entries, one per unit.
        assertEquals(2, cart().size());

        cart = cartWith(activity);
        option(activity, cart, R.id.rl_clear_cart);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Clearing a resumed held order asks a second alert after the first, so both are answered.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(current(activity) instanceof CheckoutFragment);
        // The check gives null until the local orders hold one with the held order's offline id;
        // await then hands that order back.
        Order saved = TestBackend.await(() -> {
            for (Order order : ViewModel.getInstance().getAllLocalOrders()) {
                if (order.getOfflineUniqueID().equals("held-1")) return order;
            }
            return null;
        });
        // Clearing the resumed order changes its stored status from 301 to 304.
        assertEquals(304, (int) saved.getStatus());
    }
}
