/*
 * Tests the cash box settings screen with SunmiDevice as the test application, whose calls list
 * records in order every printer service call the app makes. The manufacturer is set and the
 * screen opened before each test, and the model set in each test decides whether the drawer opens.
 * One test also checks that, once opening after printing is stored, a sale's receipt is printed
 * before the drawer opens again.
 */
package com.jalroren.go.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalroren.go.R;
import com.jalroren.go.SignedInTestBase;
import com.jalroren.go.SunmiDevice;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.payment.PaymentTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

/** The cash box screen on a Sunmi terminal, whose printer service drives the drawer. */
@Config(application = SunmiDevice.class)
public class CashBoxSettingTest extends SignedInTestBase {

    @Before
    public void openCashBoxScreen() {
        // The manufacturer is fixed before navigating, but the model is left to each test, since
        // the model alone changes the outcome.
        ShadowBuild.setManufacturer("SUNMI");
        click(R.id.settings);
        click(R.id.cash_box_rl);
    }

    @Test
    public void aSunmiTTerminalOpensTheDrawerNowAndStoresOpeningAfterPrints() {
        ShadowBuild.setModel("T2");
        click(R.id.cash_box_open_button);
        // Exactly one openDrawer, made directly by the open button.
        assertEquals(1, Collections.frequency(SunmiDevice.calls, "openDrawer"));
        click(R.id.open_cash_box_switch);
        // The switch starts off, so one click stores true for opening the drawer after printing.
        assertTrue(SharedPreferencesManager.getInstance().isOpeningCashBoxAfterPrinting());

        // the next sale's receipt
        PaymentTestSupport.addCoffees(1);
        PaymentTestSupport.openPayment(activity);
        click(R.id.charge_button);
        // The receipt of the sale adds a second openDrawer to the one from the button.
        waitFor(() -> Collections.frequency(SunmiDevice.calls, "openDrawer") == 2);
        // The receipt's printBitmap must come before the last openDrawer, so the drawer opens only
        // after printing.
        assertTrue(SunmiDevice.calls.indexOf("printBitmap") < SunmiDevice.calls.lastIndexOf("openDrawer"));
    }

    @Test
    public void otherTerminalsOpenNothing() {
        ShadowBuild.setModel("V2s");
        click(R.id.cash_box_open_button);
        assertEquals(0, Collections.frequency(SunmiDevice.calls, "openDrawer"));
    }
}
