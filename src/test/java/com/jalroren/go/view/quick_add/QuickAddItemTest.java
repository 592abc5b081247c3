/*
 * Tests quick add: a checkout search that finds nothing locally is sent to the backend, and an
 * item from the universal library or from another location is added through a dialog. Each test
 * logs in, sets the lookup and universal-search preferences, builds a fresh activity and waits for
 * the catalogue. It then types a search, taps the backend button in the not-found layout, picks
 * the one result row and fills the quick-add dialog. Success is read from the category LiveData
 * once the product sync stores the item active. The backend server outlives a test, so its seed
 * JSON is copied before each test and its Catalogue and UniversalItems are put back after.
 */
package com.jalroren.go.view.quick_add;

import static com.jalroren.go.TestBackend.await;
import static com.jalroren.go.view.items.fragment.ProductFragmentTest.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.TestBackend;
import com.jalroren.go.data.source.model.product.Category;
import com.jalroren.go.data.source.model.product.Item;
import com.jalroren.go.data.source.model.product.SubCategory;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.viewmodel.ViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickAddItemTest {

    /**
     * The running server's live seed object, reached by reflection.
     */
    private Object seed;
    /**
     * Deep copy of seed taken before the test, used to undo what the test adds.
     */
    private Object seedCopy;

    /** The backend stand-in lives as long as the JVM: its catalogue is put back after each test. */
    @Before
    public void keepSeed() throws ReflectiveOperationException {
        TestBackend.start();
        // The running server is found in the JVM's system properties under this key.
        Object server = System.getProperties().get("pos.backend.server");
        // seed is a private field whose type is known only at runtime, so it and its methods are
        // reached by name.
        java.lang.reflect.Field field = server.getClass().getDeclaredField("seed");
        field.setAccessible(true);
        seed = field.get(server);
        // deepCopy gives a separate tree, so items created in seed during the test do not reach
        // the copy.
        seedCopy = seed.getClass().getMethod("deepCopy").invoke(seed);
    }

    @After
    public void restoreSeed() throws ReflectiveOperationException {
        // JsonElement is loaded through seed's own class loader so the add lookup matches the
        // parameter type seed was built with.
        Class<?> element = Class.forName("com.google.gson.JsonElement", false, seed.getClass().getClassLoader());
        // Only these two keys are put back; add replaces each key's value in seed with the copy
        // from before the test.
        for (String key : new String[]{"Catalogue", "UniversalItems"}) {
            Object value = seedCopy.getClass().getMethod("get", String.class).invoke(seedCopy, key);
            seed.getClass().getMethod("add", String.class, element).invoke(seed, key, value);
        }
    }

    /**
     * Job 1: a name the brand lacks is found in the universal library; the item needs a category,
     * is created in the chosen one, comes back with the product sync and sells.
     */
    @Test
    public void universalItemIsCreatedInChosenCategoryAndSells() {
        MainActivity activity = start(true);
        RecyclerView universal = orangeInTheUniversalLibrary(activity);
        // Exactly one universal match is listed.
        assertEquals(Collections.singletonList("Orange Juice 1L"), rowTexts(universal, R.id.item_name_txt));
        universal.getChildAt(0).performClick();
        View dialog = await(() -> dialogView(activity, "quick_add_item_dialog"));
        dialog.findViewById(R.id.create_button).performClick();
        // Creating before a category is chosen is refused with an error on the category field.
        assertEquals("select category", ((TextInputLayout) dialog.findViewById(R.id.category_txt)).getError().toString());

        dialog.findViewById(R.id.editText_category).performClick();
        View categories = await(() -> dialogView(activity, "category_list_dialog"));
        // the first category (Drinks), its second sub-category
        RecyclerView drinks = ((RecyclerView) categories.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.subCategoryList);
        // Second row of the sub-category list inside the first category.
        drinks.getChildAt(1).performClick();
        categories.findViewById(R.id.confirm_button).performClick();
        // The chosen sub-category's name fills the category field.
        assertEquals("Cold Drinks", ((TextView) dialog.findViewById(R.id.editText_category)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editText_price)).setText("8");
        dialog.findViewById(R.id.create_button).performClick();
        // Waits for the product sync to bring the new item back active.
        awaitSynced("Orange Juice 1L");

        activity.findViewById(R.id.checkout).performClick();
        search(activity, "Orange");
        // The synced item shows as a checkout row, and tapping it adds it to the cart at the 8.00
        // entered.
        await(() -> checkoutRow(activity, "Orange Juice 1L")).performClick();
        await(() -> ViewModel.getInstance().getSelectedItemsDetailsList().size() == 1);
        ItemsDetails sold = ViewModel.getInstance().getSelectedItemsDetailsList().get(0);
        assertEquals("Orange Juice 1L", sold.getTitle());
        assertEquals(8.0, sold.getDisplayedPrice(), 0);
    }

    /** A brand item of another location is enabled here without a category, at the price entered. */
    @Test
    public void brandItemIsEnabledWithoutCategory() {
        // With universal search off, the Mango search is answered from the brand list.
        MainActivity activity = start(false);
        View dialog = openMangoDialog(activity);
        // A brand item gets no category field, and the button reads Enable item.
        assertEquals(View.GONE, dialog.findViewById(R.id.category_txt).getVisibility());
        assertEquals("Enable item", ((Button) dialog.findViewById(R.id.create_button)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editText_price)).setText("9");
        dialog.findViewById(R.id.create_button).performClick();
        Item mango = awaitSynced("Mango Juice");
        // The enabled item keeps the 9.00 entered and has status 1.
        assertEquals(9.0, mango.getPrice(), 0);
        assertEquals(1, mango.getStatus());
    }

    /** The dialog is closed while its request is out: the answer still enables the item. */
    @Test
    public void closingTheDialogBeforeTheAnswerStillEnablesTheItem() {
        MainActivity activity = start(false);
        View dialog = openMangoDialog(activity);
        ((EditText) dialog.findViewById(R.id.editText_price)).setText("9");
        dialog.findViewById(R.id.create_button).performClick();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("quick_add_item_dialog")).dismiss();
        // executePendingTransactions removes the dialog at once instead of on a later idle.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The answer still arrives and the item syncs at 9.00.
        assertEquals(9.0, awaitSynced("Mango Juice").getPrice(), 0);
    }

    /** The quick-add dialog and its category list close when the activity is recreated (as on rotation). */
    @Test
    public void dialogsCloseWhenTheActivityIsRecreated() {
        MainActivity activity = start(true);
        orangeInTheUniversalLibrary(activity).getChildAt(0).performClick();
        await(() -> dialogView(activity, "quick_add_item_dialog")).findViewById(R.id.editText_category).performClick();
        await(() -> dialogView(activity, "category_list_dialog"));
        // Recreated while both the quick-add and the category dialogs are open.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // activity is the destroyed instance, so the new one comes from the application's
        // push-callbacks instance.
        MainActivity recreated = (MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("quick_add_item_dialog"));
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("category_list_dialog"));
    }

    /** Searches the backend for "Orange", which the brand lacks: the universal library's one match is listed. */
    private static RecyclerView orangeInTheUniversalLibrary(MainActivity activity) {
        searchOnBackend(activity, "Orange");
        // The universal list view only appears after the backend answers.
        RecyclerView universal = await(() -> activity.findViewById(R.id.universal_recycler_view));
        await(() -> rowTexts(universal, R.id.item_name_txt).size() == 1);
        return universal;
    }

    /** Finds the other location's Mango Juice on the backend and opens its dialog. */
    private static View openMangoDialog(MainActivity activity) {
        searchOnBackend(activity, "Mango");
        // The brand list appears once the backend answers, with exactly one Mango match expected.
        RecyclerView brand = await(() -> activity.findViewById(R.id.brand_recycler_view));
        await(() -> rowTexts(brand, R.id.item_name_txt).size() == 1);
        brand.getChildAt(0).performClick();
        return await(() -> dialogView(activity, "quick_add_item_dialog"));
    }

    private static MainActivity start(boolean universalSearch) {
        // Logs in as manager before the activity is built.
        TestBackend.logIn(TestBackend.MANAGER_PASSCODE);
        // Lookup in search is turned on so a failed search offers the backend; the Orange tests
        // turn universal search on, the Mango ones off.
        SharedPreferencesManager.getInstance().saveBoolean("IS_LOOKUP_ITEM_IN_SEARCH_ENABLED", true);
        SharedPreferencesManager.getInstance().saveBoolean("is_universal_search_enabled", universalSearch);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Coffee row showing means the catalogue has loaded into the checkout.
        await(() -> checkoutRow(activity, "Coffee"));
        return activity;
    }

    /** Searches the checkout for a name it lacks and asks the backend from the not-found layout. */
    private static void searchOnBackend(MainActivity activity, String name) {
        search(activity, name);
        View notFound = activity.findViewById(R.id.not_found_search_layout);
        // The not-found layout shows only after the search has filtered out everything.
        await(() -> notFound.getVisibility() == View.VISIBLE);
        notFound.findViewById(R.id.search_on_backend_btn_txt).performClick();
    }

    /**
     * The text is set once, so moving the clock afterwards runs a single delayed filter.
     */
    private static void search(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_query_txt)).setText(text);
        // the checkout filters 300 ms after each change
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The item of this name once the product sync has stored it active. */
    private static Item awaitSynced(String name) {
        // The category tree as LiveData, updated when the sync stores items.
        LiveData<Category> catalogue = ViewModel.getInstance().getAllCategoriseAsLiveData();
        // An empty observer keeps the LiveData active, so it loads and refreshes its value while
        // nothing else watches it.
        catalogue.observeForever(root -> { });
        return await(() -> {
            // Null until the first load, so await keeps trying.
            if (catalogue.getValue() == null) return null;
            for (Category category : catalogue.getValue().getCategory()) {
                for (SubCategory subCategory : category.getSubCategory()) {
                    for (Item item : subCategory.getItems()) {
                        // Only status 1 counts, so an item stored but not yet active is not
                        // returned.
                        if (name.equals(item.getName()) && item.getStatus() == 1) return item;
                    }
                }
            }
            return null;
        });
    }

    /**
     * Null both when no dialog has this tag and, through getView, before the dialog's view exists.
     */
    private static View dialogView(MainActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }

    /** The checkout row showing this title, or null. */
    private static View checkoutRow(MainActivity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the title, ignoring case, so the
        // results are narrowed to item title views.
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() != R.id.tv_item_title) continue;
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        // Null while no such row is shown, which lets await keep trying.
        return null;
    }
}
