package com.jalroren.go;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.utils.sunmi_printer.utils.SunmiPrintHelper;
import com.jalroren.go.view.MainActivity;
import com.nexgo.oaf.apiv3.device.printer.Printer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of tests that start in MainActivity after sign-in (TestBackend.logIn, Sara). Each test has a
 * backend stand-in of its own, freshly seeded, as these tests store orders; the shared one is put
 * back afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SignedInTestBase {
    protected BackendServer server;
    private String sharedServerUrl;
    protected MainActivity activity;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start(0);
        sharedServerUrl = System.setProperty("pos.base_url", server.baseUrl());
        // RequestManager reads the address once
        ReflectionHelpers.setStaticField(RequestManager.class, "instance", null);
        Printer.printedText.clear();
        TestBackend.logIn(TestBackend.MANAGER_PASSCODE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
        if (sharedServerUrl == null) System.clearProperty("pos.base_url");
        else System.setProperty("pos.base_url", sharedServerUrl);
        ReflectionHelpers.setStaticField(RequestManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SunmiPrintHelper.class, "instance", null);
    }

    /** Runs the main thread, its clock moving on, until the condition holds (the app's calls answer on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        TestBackend.await(() -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    /** Lets the app's background work (database reads, delayed steps) run for ms milliseconds. */
    protected void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Stores an order on the backend as the app's order sync sends it (POST Orders/Bulk). */
    protected void postOrder(String orderJson) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "Orders/Bulk?authenticatedCode="
                + TestBackend.authenticatedCode()).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("[" + orderJson + "]").getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new AssertionError("order not stored");
        c.getInputStream().close();
    }

    /** Installs an app with a launcher activity, as another app on the terminal. */
    protected void install(String packageName) throws Exception {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }
}
