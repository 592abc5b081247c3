/*
 * Launches LoadingActivity under Robolectric and signs in with a terminal code and then a
 * passcode, after TestBackend.start runs before each test. The helpers give each step a fixed
 * shape. launch and relaunch build the activity and run 2 s of main-looper time. enter types text,
 * taps login and waits for a toast, a screen change or the activity finishing. startedActivity
 * waits for the next intent an activity started and takes it. Results are checked on the fragment
 * in the container, on toasts and on SharedPreferencesManager entries, and building activities
 * from started intents shows where the app goes next.
 */
package com.jalroren.go.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.jalroren.go.R;
import com.jalroren.go.TestBackend;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.Inappbrowser.InAppBrowserFragment;
import com.jalroren.go.view.LoadingActivity;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.viewmodel.ViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The sign-in jobs, from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * This is the code the backend accepts; tests that expect a refusal use other values.
     */
    private static final String CODE = TestBackend.TERMINAL_CODE;

    @Before
    public void freshApp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void terminalCodeShowsThePasscodeScreen() {
        LoadingActivity activity = launch();
        enter(activity, R.id.business_code_editText, CODE);
        assertTrue(screen(activity) instanceof LoginSecondTerminalFragment);
        // A valid code is stored as entered, and the terminal model saved with it has a non-empty
        // authenticated code.
        assertEquals(CODE, prefs().getString("authenticated_code"));
        assertFalse(prefs().getLoggedTerminalAuthenticatedModel().getTerminal().getAuthenticatedCode().isEmpty());
        // The field shows the entered code in groups of three separated by spaces.
        assertEquals("482 913 657", text(activity, R.id.business_code_editText));
    }

    @Test
    public void shortOrUnknownTerminalCodeIsRefused() {
        LoadingActivity activity = launch();
        // Five digits get the no-code message; nine unknown digits get a different one, and
        // neither refusal stores the terminal.
        enter(activity, R.id.business_code_editText, "48291");
        assertEquals(activity.getString(R.string.no_terminal_code_entered_error), ShadowToast.getTextOfLatestToast());
        enter(activity, R.id.business_code_editText, "111111111");
        assertEquals("Invalid terminal code", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(activity) instanceof LoginFirstTerminalFragment);
        assertEquals("", prefs().getString("authenticate_terminal"));
    }

    @Test
    public void passcodeStartsMainActivityAndSoDoesTheNextStart() {
        LoadingActivity activity = launch();
        enter(activity, R.id.business_code_editText, CODE);
        enter(activity, R.id.password_editText, TestBackend.MANAGER_PASSCODE);
        // The passcode starts MainActivity and finishes the loading screen, with the user's first
        // name and the currency saved.
        assertEquals(MainActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("Sara", prefs().getLoginTerminalResponseModel().getUser().getFirstName());
        assertEquals("SAR", ViewModel.getInstance().getAppCurrency());

        // A second launch with the stored login goes straight to MainActivity.
        LoadingActivity second = launch();
        assertEquals(MainActivity.class.getName(), startedActivity(second).getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongPasscodeIsRefused() {
        LoadingActivity activity = launch();
        enter(activity, R.id.business_code_editText, CODE);
        // An empty passcode and a wrong one get different messages, and neither stores the logged
        // terminal.
        enter(activity, R.id.password_editText, "");
        assertEquals(activity.getString(R.string.no_passcode_entered_error), ShadowToast.getTextOfLatestToast());
        enter(activity, R.id.password_editText, "9999");
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(activity) instanceof LoginSecondTerminalFragment);
        assertEquals("", prefs().getString("logged_terminal"));
    }

    @Test
    public void reAuthenticateBringsBackTheTerminalCodeScreen() {
        LoadingActivity activity = launch();
        enter(activity, R.id.business_code_editText, CODE);
        activity.findViewById(R.id.re_authenticate_bt).performClick();
        // Re-authenticate starts a new LoadingActivity; built from that intent, it shows the code
        // screen with the earlier code in its text view.
        LoadingActivity restarted = relaunch(activity);
        assertTrue(screen(restarted) instanceof LoginFirstTerminalFragment);
        assertEquals("482 913 657", text(restarted, R.id.business_code_text_view));
    }

    @Test
    public void answer420BringsBackTheTerminalCodeScreen() {
        TestBackend.logIn(TestBackend.MANAGER_PASSCODE);
        // the server no longer knows the stored terminal
        String stored = prefs().getString("authenticate_terminal");
        // Only the code inside the stored JSON is replaced, and the rest of the saved terminal is
        // kept.
        prefs().saveString("authenticate_terminal", stored.replace(TestBackend.authenticatedCode(), "revoked"));
        // MainActivity is built from the intent that the launch started; the 420 answer to its
        // request makes it start LoadingActivity again with the stored terminal cleared.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startedActivity(launch())).setup().get();
        LoadingActivity restarted = relaunch(main);
        assertEquals("", prefs().getString("authenticate_terminal"));
        assertTrue(screen(restarted) instanceof LoginFirstTerminalFragment);
    }

    @Test
    public void createAccountOpensTheBrowserOrInAppBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        // A browser activity with an https VIEW filter is registered so the create-account intent
        // resolves to it; once it is removed, the app opens its in-app browser instead.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, filter);
        LoadingActivity activity = launch();
        activity.findViewById(R.id.create_account_button).performClick();
        Intent page = startedActivity(activity);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https", page.getData().getScheme());

        packages.removeActivity(browser);
        enter(activity, R.id.business_code_editText, CODE);
        activity.findViewById(R.id.create_account_button).performClick();
        TestBackend.await(() -> screen(activity) instanceof InAppBrowserFragment);
        WebView webView = activity.findViewById(R.id.webView);
        // The in-app browser loads an https address and sets its own toolbar title.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://"));
        assertEquals(activity.getString(R.string.create_account_screen_title),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    private static LoadingActivity launch() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // 2 s of main-looper time lets work that startup posts with a delay run before the test
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** The LoadingActivity that the given activity started (refreshUI), created as Android would. */
    private static LoadingActivity relaunch(Activity from) {
        Intent intent = startedActivity(from);
        assertEquals(LoadingActivity.class.getName(), intent.getComponent().getClassName());
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Types into the field and taps login; waits for the answer (a toast, another screen or activity). */
    private static void enter(LoadingActivity activity, int field, String text) {
        // The reset means only a toast from this tap counts, and the fragment from before the tap
        // shows whether the screen changed.
        ShadowToast.reset();
        Fragment before = screen(activity);
        ((TextView) activity.findViewById(field)).setText(text);
        activity.findViewById(R.id.login_button).performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null || screen(activity) != before || activity.isFinishing());
    }

    private static Intent startedActivity(Activity activity) {
        // peek waits without taking the intent; getNextStartedActivity then removes it, so the
        // next call sees the next intent.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Fragment screen(LoadingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(LoadingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SharedPreferencesManager prefs() {
        return SharedPreferencesManager.getInstance();
    }
}
