package com.jalroren.go.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.SignedInTestBase;
import com.jalroren.go.utils.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * The cash box screen on a Sunmi device, whose printer service (here a fake that counts drawer
 * openings) is found when the app starts.
 */
@Config(application = CashBoxSettingTest.SunmiDevice.class)
public class CashBoxSettingTest extends SignedInTestBase {
    static int drawerOpenings;

    public static class SunmiDevice extends MyBaseApplication {
        @Override
        public void onCreate() {
            ComponentName service = new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.PrinterService");
            shadowOf(getPackageManager()).addServiceIfNotPresent(service);
            shadowOf(getPackageManager()).addIntentFilterForService(service, new IntentFilter("woyou.aidlservice.jiuiv5.IWoyouService"));
            shadowOf(this).setComponentNameAndServiceForBindService(service, new SunmiPrinterService());
            super.onCreate();
        }
    }

    static class SunmiPrinterService extends IWoyouService.Stub {
        @Override public void openDrawer() { drawerOpenings++; }
        @Override public void setAlignment(int alignment) { }
        @Override public void printTextWithFont(String text, String typeface, float fontSize) { }
        @Override public void sendRAWData(byte[] data) { }
        @Override public void printBitmap(Bitmap bitmap) { }
        @Override public void lineWrap(int lines) { }
        @Override public void autoOutPaper() { }
        @Override public void cutPaper() { }
        @Override public void sendLCDCommand(int flag) { }
        @Override public void sendLCDDoubleString(String topText, String bottomText) { }
    }

    @Before
    public void openCashBoxScreen() {
        drawerOpenings = 0;
        ShadowBuild.setManufacturer("SUNMI");
        click(R.id.settings);
        click(R.id.cash_box_rl);
    }

    @Test
    public void aSunmiTDeviceOpensTheDrawerNowAndStoresOpeningAfterPrints() {
        ShadowBuild.setModel("T2");
        click(R.id.cash_box_open_button);
        assertEquals(1, drawerOpenings);
        click(R.id.open_cash_box_switch);
        assertTrue(SharedPreferencesManager.getInstance().isOpeningCashBoxAfterPrinting());
    }

    @Test
    public void otherDevicesOpenNothing() {
        ShadowBuild.setModel("V2s");
        click(R.id.cash_box_open_button);
        assertEquals(0, drawerOpenings);
    }
}
