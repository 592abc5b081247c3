package com.jalroren.go.view.checkout;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.TestBackend;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Test support for the selling screens: MainActivity after a stored login against the in-process
 * backend, and the few steps a user takes on the checkout and cart screens.
 */
public final class Selling {

    private Selling() {
    }

    /** Logs in (Manager), applies the given preferences, starts MainActivity and waits for the tabs. */
    public static MainActivity start(Object... booleanPrefs) {
        logIn(booleanPrefs);
        return launch();
    }

    /** A stored login of the Manager, with these boolean preferences (key, value, ...). */
    public static void logIn(Object... booleanPrefs) {
        TestBackend.logIn(TestBackend.MANAGER_PASSCODE);
        for (int i = 0; i < booleanPrefs.length; i += 2) {
            SharedPreferencesManager.getInstance().saveBoolean((String) booleanPrefs[i], (Boolean) booleanPrefs[i + 1]);
        }
    }

    /** Turns the stored login's prices to VAT-included ones, as a login to such a terminal stores them. */
    public static void taxIncluded() {
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance();
        prefs.saveString("logged_terminal", prefs.getString("logged_terminal").replace("\"PriceIncludeTax\":false", "\"PriceIncludeTax\":true"));
        prefs.saveBoolean("key_pref_tax_type_new", true);
        prefs.saveBoolean("key_pref_tax_type_old", true);
    }

    /** MainActivity as the launcher starts it after sign-in, once the checkout lists the catalogue. */
    public static MainActivity launch() {
        // a touch screen, as on the terminals: nothing keeps focus after clearFocus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await(() -> page(activity) != null && items(activity).getAdapter() != null);
        idle(0);
        return activity;
    }

    /** Runs the main looper, moving its clock on by ms. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static CheckoutFragment checkout(MainActivity activity) {
        return (CheckoutFragment) activity.getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getName());
    }

    /** The page shown by the checkout's pager. */
    public static CheckoutItemsFragment page(MainActivity activity) {
        CheckoutFragment checkout = checkout(activity);
        if (checkout == null || checkout.adapter == null) return null;
        CheckoutItemsFragment page = (CheckoutItemsFragment) checkout.adapter.getItem(checkout.viewPager.getCurrentItem());
        return page.isAdded() && page.getView() != null ? page : null;
    }

    public static RecyclerView items(MainActivity activity) {
        return page(activity).getView().findViewById(R.id.allRecyclerView);
    }

    /** Titles of the rows the shown page lists. */
    public static List<ItemsDetails> shown(MainActivity activity) {
        return ((CheckoutItemsAdapter) items(activity).getAdapter()).getDataList();
    }

    /** The row view of the catalogue item with this title, laid out. */
    public static View row(MainActivity activity, String title) {
        RecyclerView list = items(activity);
        List<ItemsDetails> data = shown(activity);
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(data.get(i).getTitle())) {
                list.scrollToPosition(i);
                idle(0);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + title);
    }

    public static void tap(MainActivity activity, String title) {
        row(activity, title).performClick();
        idle(0);
    }

    public static <T extends DialogFragment> T dialog(MainActivity activity, String tag) {
        idle(0);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Recreates the activity with this dialog open, as a rotation does; the new activity shows no such dialog. */
    public static MainActivity recreate(MainActivity activity, String tag) {
        assertNotNull(dialog(activity, tag));
        activity.recreate();
        idle(0);
        MainActivity recreated = (MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity();
        assertNull(dialog(recreated, tag));
        return recreated;
    }

    /** Clicks the view with this text inside root. */
    public static void press(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle(0);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(0);
    }

    public static List<ItemsDetails> cart() {
        return ViewModel.getInstance().getSelectedItemsDetailsList();
    }
}
