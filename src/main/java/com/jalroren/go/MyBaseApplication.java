/*
 * Application subclass whose onCreate publishes the instance for getInstance, builds the Dagger
 * application component, asks SunmiPrintHelper for its printer service, enlarges the cursor window
 * size by reflection, registers push activity callbacks and obtains FirebaseAnalytics. Other code
 * reads these through the getters, which return null or false until the matching setup has run.
 * The DeviceEngine is fetched only when takeOffNexGoSDK is called. A group of checks asks the
 * package manager whether given packages are installed, mapping a missing package to false.
 */
package com.jalroren.go;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.CursorWindow;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalroren.go.di.components.ApplicationComponent;
import com.jalroren.go.di.components.DaggerApplicationComponent;
import com.jalroren.go.di.modules.ApplicationModule;
import com.jalroren.go.utils.PhoneUtils;
import com.jalroren.go.utils.PushMessageCallbacks;
import com.jalroren.go.utils.sunmi_printer.PushStream;
import com.jalroren.go.utils.sunmi_printer.utils.SunmiPrintHelper;
import com.nexgo.oaf.apiv3.APIProxy;
import com.nexgo.oaf.apiv3.DeviceEngine;

import java.lang.reflect.Field;

public class MyBaseApplication extends Application {

    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static MyBaseApplication instance;
    private boolean isSunmiPrinterFounded;
    /**
     * Stays null until takeOffNexGoSDK succeeds; a failing lookup leaves it unchanged.
     */
    private DeviceEngine deviceEngine;
    /**
     * Protected so a subclass overriding initDagger can assign its own component.
     */
    protected ApplicationComponent daggerComponent;

    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * Static, so once created it is reused by every later initPushCallbacksInstance call for the
     * life of the process.
     */
    private static PushMessageCallbacks pushMessageCallbacks;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initDagger();
        initSunmiPrinter();
        fixCursorWindowSize();
        // Registering here lets the callbacks receive lifecycle events for every activity the
        // application starts afterwards.
        registerActivityLifecycleCallbacks(initPushCallbacksInstance());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public static synchronized MyBaseApplication getInstance() {
        return instance;
    }

    protected void initDagger() {
        daggerComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getDaggerComponent() {
        return daggerComponent;
    }

    public void takeOffNexGoSDK() {
        try {
            // Any exception is swallowed, so callers must check getNexGoDeviceEngine for null.
            deviceEngine = APIProxy.getDeviceEngine();
        } catch (Exception ignored) {
        }

    }
    public DeviceEngine getNexGoDeviceEngine() {
        return deviceEngine;
    }

    private void initSunmiPrinter() {
        // The probe result is stored once; isSunmiPrinterFounded reports it without probing again.
        isSunmiPrinterFounded = SunmiPrintHelper.getInstance().initSunmiPrinterService(this);
    }

    public boolean isSunmiPrinterFounded() {
        return isSunmiPrinterFounded;
    }
    /**
     * Only devices matching isPaxDevice or isCastleDevice are probed; on any other device no
     * lookup runs and the result is true. A missing package throws NameNotFoundException, which
     * maps to false.
     */
    public boolean isMadaAppInstalled() {
        try {
            if(PhoneUtils.isPaxDevice()) {
                getPackageManager().getPackageInfo("com.pax.edc", PackageManager.GET_ACTIVITIES);
            }else if(PhoneUtils.isCastleDevice()){
                getPackageManager().getPackageInfo("com.surepay.mada", PackageManager.GET_ACTIVITIES);
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Like the checks below, this asks for the package with GET_ACTIVITIES: presence returns true
     * and NameNotFoundException returns false.
     */
    public boolean isGeideaSoftPosAppInstalled() {
        try {
            getPackageManager().getPackageInfo("geidea.net.softpos", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isMartaSoftPosAppInstalled() {
        try {
            getPackageManager().getPackageInfo("uz.mayasoft.softpos", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }    public boolean isDigitalPayMadaAppInstalled() {
        try {
            getPackageManager().getPackageInfo("com.sa.digitalpay", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }    public boolean isInterSoftAppInstalled() {
        try {
            getPackageManager().getPackageInfo("com.intersoft.acquire.mada", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    public boolean isPINGeideaSoftposAppInstalled() {
        try {
            getPackageManager().getPackageInfo("com.paycore.softpos.pin", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Sets the hidden static sCursorWindowSize to 100 * 1024 * 1024 = 104,857,600 bytes; if the
     * field is absent or cannot be written, the exception is ignored and the default size stays.
     */
    public static void fixCursorWindowSize() {
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 100 * 1024 * 1024);
        } catch (Exception ignored) {

        }
    }

    /**
     * Reuses the stored callbacks when present; otherwise it builds them. onCreate registers them.
     */
    public PushMessageCallbacks initPushCallbacksInstance() {
        return  pushMessageCallbacks == null ? createPushCallbacks() : pushMessageCallbacks;
    }

    private PushMessageCallbacks createPushCallbacks() {
        PushStream referencePushStream = new PushStream() {
            @Override
            public void register(PushStream.OnPush listener) {
            }
            @Override
            public void unregister(PushStream.OnPush listener) {
            }
        };

        // Stored in the static field before returning, so initPushCallbacksInstance hands back
        // this same instance on later calls.
        pushMessageCallbacks = new PushMessageCallbacks(referencePushStream);

        return pushMessageCallbacks;
    }


    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }
    /**
     * Scans every running service, with the limit set to Integer.MAX_VALUE, for this exact class
     * name; a match returns true, while no match, a null manager or any exception yields false.
     */
    public boolean isMadaAppRunningOnCastleDevice() {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if ("com.surepay.mada.MadaIntegration.MadaIntegrationService".equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception ignore) {

        }
        return false;
    }


}
