package com.jalroren.go.utils.sunmi_printer.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Talks to the Sunmi printer service of a Sunmi device: receipt printer, cash drawer and customer
 * display (LCD). Every call does nothing until the service is bound, so on any other device it is
 * a no-op.
 */
public class SunmiPrintHelper {

    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
    private static SunmiPrintHelper instance;
    private IWoyouService sunmiPrinterService;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sunmiPrinterService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sunmiPrinterService = null;
        }
    };

    public static synchronized SunmiPrintHelper getInstance() {
        if (instance == null) instance = new SunmiPrintHelper();
        return instance;
    }

    /**
     * Returns whether the device has the Sunmi printer service, and binds to it if so.
     */
    public boolean initSunmiPrinterService(Context context) {
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        return context.getPackageManager().resolveService(intent, 0) != null
                && context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * align: 0 left, 1 centre, 2 right.
     */
    public void printBitmap(Bitmap bitmap, int align) {
        call(service -> {
            service.setAlignment(align);
            service.printBitmap(bitmap);
        });
    }

    public void printText(String text, float size, boolean isBold, boolean isUnderline, int align) {
        call(service -> {
            service.setAlignment(align);
            // ESC E n (bold) and ESC - n (underline)
            service.sendRAWData(new byte[]{0x1B, 0x45, (byte) (isBold ? 1 : 0)});
            service.sendRAWData(new byte[]{0x1B, 0x2D, (byte) (isUnderline ? 1 : 0)});
            service.printTextWithFont(text, null, size);
        });
    }

    public void printLine(int lines) {
        call(service -> service.lineWrap(lines));
    }

    /**
     * Feeds the printed part out to the tear-off/cutting position.
     */
    public void feedPaper() {
        call(IWoyouService::autoOutPaper);
    }

    public void cutpaper() {
        call(IWoyouService::cutPaper);
    }

    public void openCashBox() {
        call(IWoyouService::openDrawer);
    }

    /**
     * Customer display command: 1 init, 2 wake up, 3 sleep, 4 clear.
     */
    public void controlLcd(int flag) {
        call(service -> service.sendLCDCommand(flag));
    }

    public void sendTextsToLcd(String line1Text, String line2Text) {
        call(service -> service.sendLCDDoubleString(line1Text, line2Text));
    }

    private void call(ServiceCall serviceCall) {
        if (sunmiPrinterService == null) return;
        try {
            serviceCall.run(sunmiPrinterService);
        } catch (RemoteException e) {
            Log.e("SunmiPrintHelper", "Sunmi printer service call failed", e);
        }
    }

    private interface ServiceCall {
        void run(IWoyouService service) throws RemoteException;
    }
}
