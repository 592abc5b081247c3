package com.jalroren.go;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticateTerminalRequestModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.login_terminal.LoginTerminalResponseModel;
import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.utils.PrinterUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.utils.sunmi_printer.utils.SunmiPrintHelper;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.viewmodel.ViewModel;
import com.nexgo.oaf.apiv3.device.printer.Printer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of tests that start in MainActivity after sign-in: each test gets a fresh backend stand-in and
 * fresh app singletons, signs the terminal (code 482913657) and the user in with the backend's answers,
 * stored as the login screens store them, and opens MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SignedInTestBase {
    protected BackendServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("pos.base_url", server.baseUrl());
        // singletons outlive a test in Robolectric's class loader: each test starts them anew
        for (Class<?> c : new Class<?>[]{SharedPreferencesManager.class, RequestManager.class, PrinterUtil.class, SunmiPrintHelper.class}) {
            clearStatic(c, "instance");
        }
        clearStatic(ViewModel.class, "viewModel");
        // the app's manifest has no startup provider (a Gradle build merges one in), so WorkManager starts here
        clearStatic(WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(WorkManagerImpl.class, "sDefaultInstance");
        WorkManager.initialize(MyBaseApplication.getInstance(), new Configuration.Builder().build());
        Printer.printedText.clear();
        Printer.printedImages.clear();

        AuthenticateTerminalRequestModel request = new AuthenticateTerminalRequestModel();
        request.setTerminalCode("482913657");
        AuthenticatedTerminalResponseModel terminal = RequestManager.getInstance().getApi().authenticateTerminal(request).execute().body();
        LoginTerminalResponseModel login = RequestManager.getInstance().getApi()
                .loginTerminal(terminal.getTerminal().getAuthenticatedCode(), passcode()).execute().body();
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance();
        prefs.saveString("authenticate_terminal", new Gson().toJson(terminal));
        prefs.saveString("authenticated_code", "482913657");
        prefs.saveString("logged_terminal", new Gson().toJson(login));

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Sara (Manager); a test class may sign in another user. */
    protected String passcode() {
        return "1234";
    }

    /** Runs what the main thread has queued, until the app's background calls have answered or 10 s passed. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    /** Lets the app's background work (database reads, calls) land for ms milliseconds. */
    protected void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** Stores an order on the backend as the app's order sync sends it (POST Orders/Bulk). */
    protected void postOrder(String orderJson) throws Exception {
        String code = SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel().getTerminal().getAuthenticatedCode();
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "Orders/Bulk?authenticatedCode=" + code).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("[" + orderJson + "]").getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new AssertionError("order not stored");
        c.getInputStream().close();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
