package com.jalroren.go;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * The app on a Sunmi terminal (set Build.MANUFACTURER "SUNMI" and the model in the test): the NexGo
 * SDK gives it no device engine, and the Sunmi printer service, here a fake that records the calls
 * it gets, is found when the app starts.
 */
public class SunmiDevice extends MyBaseApplication {
    public static final List<String> calls = new ArrayList<>();
    /** The two lines last sent to the customer display. */
    public static final List<String> lcd = new ArrayList<>();

    @Override
    public void onCreate() {
        calls.clear();
        lcd.clear();
        ComponentName service = new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.PrinterService");
        shadowOf(getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(getPackageManager()).addIntentFilterForService(service, new IntentFilter("woyou.aidlservice.jiuiv5.IWoyouService"));
        shadowOf(this).setComponentNameAndServiceForBindService(service, new PrinterService());
        super.onCreate();
    }

    @Override
    public void takeOffNexGoSDK() {
    }

    private static class PrinterService extends IWoyouService.Stub {
        @Override public void openDrawer() { calls.add("openDrawer"); }
        @Override public void setAlignment(int alignment) { }
        @Override public void printTextWithFont(String text, String typeface, float fontSize) { calls.add("printText"); }
        @Override public void sendRAWData(byte[] data) { }
        @Override public void printBitmap(Bitmap bitmap) { calls.add("printBitmap"); }
        @Override public void lineWrap(int lines) { }
        @Override public void autoOutPaper() { }
        @Override public void cutPaper() { calls.add("cutPaper"); }
        @Override public void sendLCDCommand(int flag) { }
        @Override public void sendLCDDoubleString(String topText, String bottomText) { lcd.clear(); lcd.add(topText); lcd.add(bottomText); }
    }
}
