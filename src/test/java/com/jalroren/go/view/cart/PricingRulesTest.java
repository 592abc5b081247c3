/*
 * Checks the cart's money rules on a terminal whose stored login marks prices as VAT-included,
 * reusing the cart and checkout helpers. Each test starts from startTaxIncluded and acts through
 * the same dialogs as the other screen tests. Screen text and cart() values are compared with sums
 * worked from 15% VAT: Tea shows 6.90, which is 6.00 net.
 */
package com.jalroren.go.view.cart;

import static com.jalroren.go.view.cart.CartFragmentTest.*;
import static com.jalroren.go.view.checkout.Selling.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.gridlayout.widget.GridLayout;

import com.jalroren.go.R;
import com.jalroren.go.TestBackend;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the cart totals rest on, on a terminal whose prices include VAT (the cart test covers
 * prices without it): VAT taken out of the subtotal, discounts, modifiers' prices and weighed
 * amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class PricingRulesTest {

    private static MainActivity startTaxIncluded() {
        logIn();
        // Must come after logIn, which stores the login this rewrites, and before launch, so the
        // activity reads prices as VAT-included.
        taxIncluded();
        return launch();
    }

    private static void keys(View root, int... ids) {
        for (int id : ids) click(root, id);
    }

    private static void padKeys(View dialogView, int... indexes) {
        for (int index : indexes) {
            ((GridLayout) dialogView.findViewById(R.id.pinpad_gridlayout)).getChildAt(index).performClick();
        }
        idle(0);
    }

    @Test
    public void vatIncludedPricesAreShownWhileSubtotalAndVatAreTakenOutOfThem() {
        MainActivity activity = startTaxIncluded();
        assertEquals("6.90 SAR", ((TextView) row(activity, "Tea").findViewById(R.id.tv_item_price)).getText().toString());
        CartFragment cart = cartWith(activity, "Tea", "Tea");
        // The subtotal is taken out of the shown prices: 13.80 / 1.15 = 12.00, which leaves 1.80
        // VAT.
        assertEquals("Subtotal: 12.00", text(cart, R.id.subtotal_label));
        assertEquals("1.80", text(cart, R.id.vat_value_txt));
        assertEquals("2 items = 13.80 SAR", text(cart, R.id.cart_items_button));
    }

    @Test
    public void discountAmountIsTakenNetOfVatAndMayNotPassTotalOrHundredPercent() {
        MainActivity activity = startTaxIncluded();
        CartFragment cart = cartWith(activity, "Tea", "Tea");
        option(activity, cart, R.id.rl_add_discount);
        View pad = dialog(activity, "discount_dialog").requireView();
        SwitchCompat amount = pad.findViewById(R.id.discount_switch);
        amount.setChecked(true);
        keys(pad, R.id.btn2, R.id.btnDot, R.id.btn3, R.id.tvQtyDone);
        // 2.30 is typed with VAT and stored net as 2.30 / 1.15 = 2.00, so the total is (12.00 −
        // 2.00) × 1.15 = 11.50.
        assertEquals(2.0, ViewModel.getInstance().getDiscount(), 1e-9);
        assertEquals("2 items = 11.50 SAR", text(cart, R.id.cart_items_button));

        option(activity, cart, R.id.rl_add_discount);
        pad = dialog(activity, "discount_dialog").requireView();
        amount = pad.findViewById(R.id.discount_switch);
        amount.setChecked(true);
        keys(pad, R.id.btn2, R.id.btn0, R.id.tvQtyDone);
        String alert = activity.getString(R.string.discount_amount_less_total_alert);
        // An amount of 20 passes the 13.80 total, so the dialog refuses it with this toast.
        assertEquals(alert, ShadowToast.getTextOfLatestToast());
        amount.setChecked(false);
        // Resets the toast so the next assertion sees a new one, not the earlier alert.
        ShadowToast.reset();
        keys(pad, R.id.btn1, R.id.btn5, R.id.btn0, R.id.tvQtyDone);
        assertEquals(alert, ShadowToast.getTextOfLatestToast());
        // A percent over a hundred gets the same alert, the dialog stays open and the earlier 2.00
        // discount stands.
        assertNotNull(dialog(activity, "discount_dialog"));
        assertEquals(2.0, ViewModel.getInstance().getDiscount(), 1e-9);
    }

    @Test
    public void modifiersAddTheirVatPricesAndAnEditAddsOnlyTheChange() {
        MainActivity activity = startTaxIncluded();
        tap(activity, "Coffee");
        View modifiers = dialog(activity, "item_modifier_dialog").requireView();
        press(modifiers, "Large");
        press(modifiers, "Milk");
        click(modifiers, R.id.save_button);
        // Coffee with Large and Milk is 14.00 net, shown as 14.00 × 1.15 = 16.10.
        assertEquals(16.10, cart().get(0).getDisplayedPrice(), 1e-9);

        CartFragment cart = cartWith(activity);
        cart.getAdapter().showMenu(0);
        idle(0);
        click(line(cart, 0), R.id.edit_modifiers_layout);
        modifiers = dialog(activity, "item_modifier_dialog").requireView();
        press(modifiers, "Milk");
        click(modifiers, R.id.save_button);
        List<?> lines = TestBackend.await(() -> {
            idle(0);
            // Unchecking Milk takes 1.15 off to give 14.95; the check also needs a single cart
            // entry, so the edit must not add a second line.
            return cart().size() == 1 && Math.abs(cart().get(0).getDisplayedPrice() - 14.95) < 1e-9 ? cart() : null;
        });
        assertEquals(1, lines.size());
        assertEquals("1 items = 14.95 SAR", text(cart, R.id.cart_items_button));
    }

    @Test
    public void weighedLineCostsAmountTimesUnitPrice() {
        MainActivity activity = startTaxIncluded();
        tap(activity, "Dates");
        padKeys(dialog(activity, "unit_price_dialog").requireView(), 0, 4, 10, 11);
        // Keys 1, 5 and 0 make 1.50 kg, and at 46.00 per kg with VAT that is 69.00.
        assertEquals(69.0, cart().get(0).getPriceAfterUnit(), 1e-9);

        CartFragment cart = cartWith(activity);
        line(cart, 0).performClick();
        padKeys(dialog(activity, "unit_price_dialog").requireView(), 1, 10, 10, 11);
        TestBackend.await(() -> {
            idle(0);
            return text(cart, R.id.cart_items_button).equals("1 items = 92.00 SAR");
        });
        assertEquals("(2.00 kg) x46.0 SAR", text(cart, R.id.item_unit_txt));
        assertEquals("92.00", text(cart, R.id.item_price_txt));
        // 2.00 kg × 46.00 = 92.00 with VAT, and 92.00 / 1.15 = 80.00 net.
        assertEquals("Subtotal: 80.00", text(cart, R.id.subtotal_label));
    }
}
