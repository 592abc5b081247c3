package com.jalroren.go;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticateTerminalRequestModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.login_terminal.LoginTerminalResponseModel;
import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.utils.SharedPreferencesManager;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Shared test helper: the in-process backend stand-in (stubs/backend, seeded from seed.json), started
 * once per JVM, with the app's RequestManager pointed at it through "pos.base_url". RequestManager
 * reads that property once, so call start() (logIn does) before anything in the JVM builds it.
 */
public final class TestBackend {

    public static final String TERMINAL_CODE = "482913657";
    /** Sara, Manager */
    public static final String MANAGER_PASSCODE = "1234";
    /** Omar, Cashier */
    public static final String CASHIER_PASSCODE = "5678";

    private static final String SERVER = "pos.backend.server";
    private static final String[][] SINGLETONS = {
            {"com.jalroren.go.view.viewmodel.ViewModel", "viewModel"},
            {"com.jalroren.go.utils.SharedPreferencesManager", "instance"},
            {"com.jalroren.go.utils.PrinterUtil", "instance"}};
    private static Object application;

    private TestBackend() {
    }

    /** The server's base URL; the first call starts it on a free port. */
    public static synchronized String start() {
        // Robolectric makes a new Application for each test, in one JVM: the app's singletons, which a new process
        // would make anew, are dropped so they are built on this test's Application.
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            try {
                for (String[] singleton : SINGLETONS) {
                    java.lang.reflect.Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                    field.setAccessible(true);
                    field.set(null, null);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Android creates the manifest's providers at start, WorkManager's among them; Robolectric leaves that to the test.
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notStarted) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.jalroren.go.androidx-startup");
        }
        // A server started from another Robolectric sandbox of this JVM is reused.
        if (System.getProperty("pos.base_url") == null) {
            try {
                BackendServer server = BackendServer.start(0);
                System.getProperties().put(SERVER, server);
                System.setProperty("pos.base_url", server.baseUrl());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty("pos.base_url");
    }

    /**
     * Authenticates TERMINAL_CODE and logs in the user with this passcode through the app's
     * RequestManager, and stores both replies in SharedPreferences as the two login screens do.
     */
    public static LoginTerminalResponseModel logIn(String passcode) {
        start();
        try {
            AuthenticateTerminalRequestModel request = new AuthenticateTerminalRequestModel();
            request.setTerminalCode(TERMINAL_CODE);
            AuthenticatedTerminalResponseModel terminal =
                    RequestManager.getInstance().getApi().authenticateTerminal(request).execute().body();
            SharedPreferencesManager prefs = SharedPreferencesManager.getInstance();
            prefs.saveString("authenticate_terminal", new Gson().toJson(terminal));
            prefs.saveString("authenticated_code", TERMINAL_CODE);
            LoginTerminalResponseModel login = RequestManager.getInstance().getApi()
                    .loginTerminal(terminal.getTerminal().getAuthenticatedCode(), passcode).execute().body();
            if (login == null || login.getStatus() != 1) {
                throw new IllegalStateException("login refused: " + (login == null ? null : login.getDesc()));
            }
            prefs.saveString("logged_terminal", new Gson().toJson(login));
            prefs.saveString("authenticated_code_old", TERMINAL_CODE);
            prefs.saveBoolean("key_pref_tax_type_new", login.getSetting().getPriceIncludeTax());
            return login;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the latest app version the server announces. The server may have been started from another Robolectric
     * sandbox, whose classes differ from this one's, so its seed (Gson JSON) is reached by reflection.
     */
    public static void setLatestVersionCode(int versionCode) {
        try {
            Object server = System.getProperties().get(SERVER);
            java.lang.reflect.Field seedField = server.getClass().getDeclaredField("seed");
            seedField.setAccessible(true);
            Object seed = seedField.get(server);
            Object appVersion = seed.getClass().getMethod("getAsJsonObject", String.class).invoke(seed, "AppVersion");
            appVersion.getClass().getMethod("addProperty", String.class, Number.class).invoke(appVersion, "version_code", versionCode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The logged-in terminal's authenticatedCode. */
    public static String authenticatedCode() {
        return SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel().getTerminal().getAuthenticatedCode();
    }

    /**
     * Runs the main looper until condition returns a non-null value that is not false, and returns
     * it; fails after 10 seconds.
     */
    public static <T> T await(Callable<T> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    /** The first non-null value the LiveData holds or emits (observed on the main looper). */
    public static <T> T await(LiveData<T> liveData) {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        try {
            return await(liveData::getValue);
        } finally {
            liveData.removeObserver(observer);
        }
    }
}
