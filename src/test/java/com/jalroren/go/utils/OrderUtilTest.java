/*
 * Pays carts through the signed-in MainActivity and its payment screen, then checks the orders
 * that come out: totals after discount and tax, tax-inclusive prices, per-user numbering that a
 * held order keeps, and the receipt's QR payload. Helpers from PaymentTestSupport sign in, add
 * coffees, open the payment screen and click. payInCash charges the cart and waits until the order
 * with the given number is saved. The first order each test pays is number 11.
 */
package com.jalroren.go.utils;

import static com.jalroren.go.TestBackend.await;
import static com.jalroren.go.view.payment.PaymentTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderCheckout;
import com.jalroren.go.data.source.model.order_list.OrderDetail;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.checkout.CheckoutFragment;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What punchOrders makes of the cart and the payments: sums, tax, numbers, and the receipt's QR code. */
@RunWith(RobolectricTestRunner.class)
public class OrderUtilTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = signIn();
    }

    /** The cart paid exactly in cash (the payment screen's charge button); returns the order saved under this number. */
    private Order payInCash(int orderNo) {
        // The saved order is looked up by its number, and the wait also requires status 303 before
        // it is read.
        click(openPayment(activity).requireView(), R.id.charge_button);
        await(() -> orders().stream().anyMatch(o -> o.getOrderNo() == orderNo && o.getStatus() == 303));
        Order order = orders().stream().filter(o -> o.getOrderNo() == orderNo).findFirst().get();
        click(activity, R.id.charge_button);
        return order;
    }

    @Test
    public void taxIsTakenAfterTheDiscountWhetherPricesIncludeItOrNot() {
        // Two coffees at 10.0 make 20.0; 10% off is 2.0, and 15% tax on the remaining 18.0 is 2.7,
        // so the grand total is 20.7, and the discount with its own 15% tax is 2.3.
        addCoffees(2);
        ViewModel.getInstance().setDiscountInPercentage(10.0);
        OrderCheckout checkout = payInCash(11).getOrderCheckout();
        assertEquals(20.0, checkout.getTotalAmount(), 0.001);
        assertEquals(2.0, checkout.getDiscountAmount(), 0.001);
        assertEquals(2.7, checkout.getTaxAmount(), 0.001);
        assertEquals(20.7, checkout.getGrandTotal(), 0.001);
        assertEquals(2.3, checkout.getDiscountWithTaxes(), 0.001);

        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance();
        // PriceIncludeTax is switched on by editing the stored login JSON under logged_terminal,
        // so the next cart is priced with tax included.
        JsonObject login = JsonParser.parseString(prefs.getString("logged_terminal")).getAsJsonObject();
        login.getAsJsonObject("Setting").addProperty("PriceIncludeTax", true);
        prefs.saveString("logged_terminal", login.toString());
        // At 11.5 with tax included, each coffee is 11.5 / 1.15 = 10.0 net; tax is 2 × 1.5 = 3.0,
        // and the grand total stays 2 × 11.5 = 23.0.
        addCoffees(2, 11.5);
        // Number 12, because order 11 was paid earlier in this test.
        Order order = payInCash(12);
        OrderDetail coffees = order.getOrderDetails().get(0);
        assertEquals(10.0, coffees.getPrice(), 0.001);
        assertEquals(11.5, coffees.getPriceWithVat(), 0.001);
        assertEquals(2, (long) coffees.getQuantity());
        assertEquals(3.0, order.getOrderCheckout().getTaxAmount(), 0.001);
        assertEquals(23.0, order.getOrderCheckout().getGrandTotal(), 0.001);
    }

    @Test
    public void ordersAreNumberedPerUserAndAHeldOrderKeepsItsNumber() {
        addCoffees(1);
        click(openPayment(activity).requireView(), R.id.hold_button);
        // Holding saves the order without paying; it takes number 11 and an offline id of 1-
        // followed by ten digits.
        Order held = savedOrder();
        await(() -> current(activity) instanceof CheckoutFragment);
        assertEquals(11, (int) held.getOrderNo());
        assertTrue(held.getOfflineUniqueID().matches("1-\\d{10}"));

        // Resuming the held order and paying it must reuse its offline id and hash key, so it
        // stays number 11; only the next new order takes 12.
        ViewModel.getInstance().setHoldOrderToCheckout(held);
        addCoffees(1);
        Order paid = payInCash(11);
        assertEquals(held.getOfflineUniqueID(), paid.getOfflineUniqueID());
        assertEquals(held.getHashKey(), paid.getHashKey());

        addCoffees(1);
        assertEquals(12, (int) payInCash(12).getOrderNo());
    }

    /** ZATCA's TLV fields: seller, VAT number, time, total with VAT, VAT. */
    @Test
    public void receiptQrCodeCarriesTheInvoiceFields() {
        addCoffees(2);
        Order order = payInCash(11);
        // Mode 2 returns Base64 of the TLV bytes, where each field is a tag byte, a length byte
        // and that many UTF-8 bytes.
        byte[] tlv = Base64.decode(OrderUtil.Companion.generateReceiptURL(2, order, order.getHashKey()), Base64.DEFAULT);
        List<String> fields = new ArrayList<>();
        // Each step skips the tag, the length and the value; tags must run 1, 2, 3 and so on in
        // order.
        for (int i = 0; i < tlv.length; i += 2 + tlv[i + 1]) {
            assertEquals(fields.size() + 1, tlv[i]);
            fields.add(new String(tlv, i + 2, tlv[i + 1], StandardCharsets.UTF_8));
        }
        String time = OrderUtil.Companion.getClientCreatedDateInFatoorahFormat(order.getClientCreatedDate());
        // Two coffees at 10.0 with 15% tax added give 23.00 with VAT and 3.00 of VAT, each written
        // with two decimals.
        assertArrayEquals(new String[]{"Corner Store", "300000000000003", time, "23.00", "3.00"}, fields.toArray());
        // Mode 1 yields a receipt URL instead, ending in the order number 11 and the hash key.
        assertEquals("http://receipts.example/2/1/11/" + order.getHashKey(), OrderUtil.Companion.generateReceiptURL(1, order, order.getHashKey()));
    }
}
