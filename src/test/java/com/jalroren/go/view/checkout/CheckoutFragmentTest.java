/*
 * Tests the checkout screen of MainActivity, where a signed-in user browses the catalogue,
 * searches, scans codes and adds items. Some items are added through dialogs that ask for a price,
 * a weight or modifiers. Most tests start through Selling, which logs in and waits until the
 * pager's page lists items. Others first fetch the catalogue from the products API, change it,
 * store it locally and then launch. Results are read from the shown page's rows, from fragments
 * found by tag, from toasts and from the ViewModel's cart list. Prices here exclude VAT: Tea 6.00,
 * Coffee with Large and Milk 14.00.
 */
package com.jalroren.go.view.checkout;

import static com.jalroren.go.view.checkout.Selling.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.SunmiDevice;
import com.jalroren.go.TestBackend;
import com.jalroren.go.data.source.model.product.Category;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.data.source.model.product.Modifier;
import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.cart.CartFragment;
import com.jalroren.go.view.quantity.QuantityDialogFragment;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The checkout screen as MainActivity shows it after sign-in, with the catalogue served by the
 * backend stand-in: browsing, search, item details, adding to the cart, scanning and the dialogs
 * of open-price, weighed and modifier items.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutFragmentTest {

    private static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        // Reads titles from the shown page only, in list order, so comparisons rest on the
        // adapter's order.
        for (ItemsDetails item : shown(activity)) titles.add(item.getTitle());
        return titles;
    }

    private static void search(MainActivity activity, String text) {
        checkout(activity).searchQueryEditText.setText(text);
        // Moves the looper clock on, so a search that runs after a short delay gets started before
        // the wait.
        idle(300);
        // The full page lists five items, so fewer than five shows the filter has run; a query
        // matching all five would not meet this wait.
        TestBackend.await(() -> shown(activity).size() < 5);
    }

    /** Stores this catalogue as the app's local one. */
    private static void store(Category root) throws InterruptedException {
        // The insert runs on its own thread, and join blocks until it ends, so the catalogue is
        // stored before the caller launches the activity.
        Thread insert = new Thread(() -> MyBaseApplication.getInstance().getDaggerComponent().ProductCategoryDao().insertAll(root));
        insert.start();
        insert.join();
    }

    /** Taps Coffee, chooses these modifiers in its dialog and saves. */
    private static void addCoffee(MainActivity activity, String... modifierNames) {
        tap(activity, "Coffee");
        View modifiers = dialog(activity, "item_modifier_dialog").requireView();
        RecyclerView groups = modifiers.findViewById(R.id.modifier_group_list);
        // Each modifier is found by its text inside the group list and pressed in the given order
        // before saving.
        for (String name : modifierNames) press(groups, name);
        click(modifiers, R.id.save_button);
    }

    /** Presses the pad key at this index of an open-price or unit-price dialog. */
    private static void key(View dialogView, int index) {
        ((GridLayout) dialogView.findViewById(R.id.pinpad_gridlayout)).getChildAt(index).performClick();
        idle(0);
    }

    @Test
    public void browsesCatalogueDownloadedOnFirstUseAsGridOrList() {
        MainActivity activity = start();
        CheckoutFragment checkout = checkout(activity);
        assertEquals(3, checkout.tabLayout.getTabCount());
        assertEquals("DRINKS", checkout.tabLayout.getTabAt(1).getText().toString());
        // active items only: Mango Juice is switched off
        assertEquals(List.of("Coffee", "Tea", "Water", "Dates", "Gift Wrap"), titles(activity));
        // The page starts as a three-column grid; the grid/list icon turns the same layout manager
        // to one column.
        assertEquals(3, ((GridLayoutManager) items(activity).getLayoutManager()).getSpanCount());

        checkout.gridListIcon.performClick();
        idle(0);
        assertEquals(1, ((GridLayoutManager) items(activity).getLayoutManager()).getSpanCount());
        assertNotNull(row(activity, "Tea").findViewById(R.id.item_name_txt));
    }

    @Test
    public void showsLocalTableAndHidesEmptyCategoriesWhenSet() throws Exception {
        logIn("is_hide_empty_category_accepted", true);
        Category root = RequestManager.getInstance().getApi().getProducts(TestBackend.authenticatedCode()).execute().body();
        // The clone is deep, so emptying the copy's subcategories leaves the second category
        // unchanged.
        Category empty = SerializationUtils.clone(root.getCategory().get(1));
        empty.setCategoryId(3);
        empty.setName("Bakery");
        empty.setSubCategory(new ArrayList<>());
        root.getCategory().add(empty);
        // Stored before launch, with the hide-empty preference set at login, so the activity lists
        // this local catalogue.
        store(root);

        MainActivity activity = launch();
        // Bakery has no subcategories and gets no tab, so the count stays 3 and the third tab is
        // still GROCERY.
        assertEquals(3, checkout(activity).tabLayout.getTabCount());
        assertEquals("GROCERY", checkout(activity).tabLayout.getTabAt(2).getText().toString());
    }

    @Test
    public void searchesByNameOrBarcodeWithNumericKeypadToggle() {
        MainActivity activity = start("is_number_keypad_icon_enabled", true);
        // Matching ignores case: TEA finds Tea.
        search(activity, "TEA");
        assertEquals(List.of("Tea"), titles(activity));
        // A leading part of Water's barcode, 6281001000017, finds Water.
        search(activity, "62810010");
        assertEquals(List.of("Water"), titles(activity));

        CheckoutFragment checkout = checkout(activity);
        checkout.searchQueryEditText.setText("");
        checkout.searchQueryEditText.requestFocus();
        // With empty text and focus, the box takes text with sentence capitals, and the keypad
        // icon shows because start set its preference.
        idle(600);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, checkout.searchQueryEditText.getInputType());
        assertEquals(View.VISIBLE, checkout.numberKeypadImageView.getVisibility());
        checkout.numberKeypadImageView.performClick();
        assertEquals(InputType.TYPE_CLASS_NUMBER, checkout.searchQueryEditText.getInputType());
    }

    @Test
    public void longPressShowsItemDetails() {
        MainActivity activity = start();
        row(activity, "Water").performLongClick();
        View details = dialog(activity, "item_dialog").requireView();
        assertEquals("Water", ((TextView) details.findViewById(R.id.item_name_txt)).getText().toString());
        assertEquals("6281001000017", ((TextView) details.findViewById(R.id.item_barcode_value_txt)).getText().toString());
    }

    @Test
    public void addsItemWithFlyAnimationAndOpensCart() {
        MainActivity activity = start();
        CheckoutFragment checkout = checkout(activity);
        checkout.cartItemButton.performClick();
        idle(0);
        // With an empty cart, the cart button leaves the checkout shown.
        assertSame(checkout, current(activity));

        tap(activity, "Tea");
        // idle(1500) lets the fly animation and the add finish before cart() is read.
        idle(1500);
        assertEquals(1, cart().size());
        assertEquals("1 items = 6.00 SAR", checkout.cartItemButton.getText().toString());
        checkout.cartItemButton.performClick();
        idle(0);
        assertTrue(current(activity) instanceof CartFragment);
    }

    @Test
    public void hardwareScannerAddsKnownCodeAndSearchesUnknownOne() {
        MainActivity activity = start();
        scanWithKeys(activity, "6281001000017");
        TestBackend.await(() -> cart().size() == 1);
        assertEquals("Water", cart().get(0).getTitle());

        scanWithKeys(activity, "999");
        // The unknown code becomes the search text; each check moves the clock on 300 ms so a
        // delayed update of the box can run.
        TestBackend.await(() -> {
            idle(300);
            return "999".equals(checkout(activity).searchQueryEditText.getText().toString());
        });
    }

    private static void scanWithKeys(MainActivity activity, String code) {
        for (char c : code.toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so a digit's offset from '0' gives its key
            // code; code must hold digits only.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
        // ENTER ends the code, as it follows the digits from a hardware scanner.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(0);
    }

    @Test
    public void cameraScanAddsItemAndRescanOpensQuantityDialog() throws Exception {
        // The scanner needs a camera feature and the CAMERA permission, both set on Robolectric's
        // package manager and application before start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric's MediaPlayer shadow needs info for each data source it is given; this
        // provider returns empty info for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainActivity activity = start("is_enable_barcode_camera", true, "is_enable_quantity_dialog_switch", true);
        checkout(activity).barcodeImageView.performClick();
        idle(0);
        // The barcode icon opens the cart, which holds the camera view.
        CartFragment cartFragment = (CartFragment) current(activity);
        DecoratedBarcodeView scanner = cartFragment.requireView().findViewById(R.id.barcode_scanner_view);
        assertEquals(View.VISIBLE, scanner.getVisibility());

        scanWithCamera(scanner, "6281001000017");
        assertEquals("Water", cart().get(0).getTitle());
        // A second scan of a code already in the cart opens the quantity dialog instead of adding,
        // so cart() stays at one entry.
        scanWithCamera(scanner, "6281001000017");
        assertNotNull(dialog(activity, "quantity_dialog"));
        assertEquals(1, cart().size());
        scanWithCamera(scanner, "6281001000017"); // while the dialog is open: no second one
        int open = 0;
        // Counts QuantityDialogFragment instances among the activity's fragments, to show that the
        // third scan opened no other.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) if (fragment instanceof QuantityDialogFragment) open++;
        assertEquals(1, open);
    }

    /** Hands a decoded code to the scanner view's callback, as its decoder thread does. */
    private static void scanWithCamera(DecoratedBarcodeView scanner, String code) throws Exception {
        // Moves the clock on 1.5 s before each scan, so delayed work from the previous scan has
        // run.
        idle(1500);
        // callback is a private field of BarcodeView, read by reflection so it can be called
        // directly with a decoded EAN-13 result.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner.getBarcodeView()))
                .barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null));
        idle(0);
    }

    @Test
    public void openPriceItemIsAddedWithTypedPrice() {
        MainActivity activity = start();
        tap(activity, "Gift Wrap");
        View priceDialog = dialog(activity, "open_price_dialog").requireView();
        // Index 11 saves; with nothing typed, the save is refused and the dialog stays open.
        key(priceDialog, 11);
        assertNotNull(dialog(activity, "open_price_dialog"));
        key(priceDialog, 0);
        key(priceDialog, 1);
        key(priceDialog, 4);
        // Index 0 is 1, 1 is 2, 4 is 5 and 10 is 0, so 1250 reads as 12.50.
        key(priceDialog, 10);
        assertEquals("12.50", ((TextView) priceDialog.findViewById(R.id.open_amount_text_view)).getText().toString());
        key(priceDialog, 11);
        assertNull(dialog(activity, "open_price_dialog"));
        assertEquals(12.5, cart().get(0).getDisplayedPrice(), 0);
    }

    @Test
    public void weighedItemIsAddedWithTypedAmount() {
        MainActivity activity = start();
        tap(activity, "Dates");
        View unitDialog = dialog(activity, "unit_price_dialog").requireView();
        key(unitDialog, 11);
        assertNotNull(dialog(activity, "unit_price_dialog"));
        key(unitDialog, 0);
        key(unitDialog, 4);
        key(unitDialog, 10);
        // Keys 1, 5 and 0 make 1.50, and a total of 60.00 means 40.00 per unit.
        assertEquals("60.00 SAR", ((TextView) unitDialog.findViewById(R.id.item_total_price)).getText().toString());
        key(unitDialog, 11);
        assertNull(dialog(activity, "unit_price_dialog"));
        assertEquals(1.5, cart().get(0).getUnitAmount(), 0);
        assertEquals(60.0, cart().get(0).getPriceAfterUnit(), 0);
    }

    @Test
    public void optionalModifierGroupTakesNoMoreThanItsMaximum() throws Exception {
        logIn();
        Category root = RequestManager.getInstance().getApi().getProducts(TestBackend.authenticatedCode()).execute().body();
        // Limits the second modifier group of the first item in the first subcategory to one
        // choice, on a copy taken from the API.
        root.getCategory().get(0).getSubCategory().get(0).getItems().get(0).getGroupModifiers().get(1).setMax(1);
        store(root);
        MainActivity activity = launch();
        addCoffee(activity, "Large", "Milk", "Sugar");
        // Lets the add finish before cart() is read.
        idle(1500);
        int checked = 0;
        // Counts the checked modifiers in the limited group; pressing three choices must leave
        // only one checked there.
        for (Modifier modifier : cart().get(0).getGroupModifiers().get(1).getModifiers()) if (modifier.isChecked()) checked++;
        assertEquals(1, checked);
    }

    /** A scan opens the weighed item's dialog with no list position; the typed amount is still added. */
    @Test
    public void scannedWeighedItemIsAddedWithTypedAmount() {
        MainActivity activity = start();
        ItemsDetails dates = null;
        // The item is cloned, so the dialog works on a copy and not the page's own row data.
        for (ItemsDetails item : shown(activity)) if ("Dates".equals(item.getTitle())) dates = SerializationUtils.clone(item);
        page(activity).onUnitPriceItemClicked(dates, -1);
        View unitDialog = dialog(activity, "unit_price_dialog").requireView();
        key(unitDialog, 0);
        key(unitDialog, 4);
        key(unitDialog, 10);
        key(unitDialog, 11);
        idle(1500);
        assertEquals(1.5, cart().get(0).getUnitAmount(), 0);
    }

    @Test
    public void modifiersDialogNeedsMandatoryGroupAndAddsChosenPrices() {
        MainActivity activity = start();
        tap(activity, "Coffee");
        View modifiers = dialog(activity, "item_modifier_dialog").requireView();
        click(modifiers, R.id.save_button);
        // Saving with no mandatory choice shows this alert and adds nothing.
        assertEquals(activity.getString(R.string.unselected_mandatory_modifiers_alert_message), ShadowToast.getTextOfLatestToast());
        assertTrue(cart().isEmpty());

        RecyclerView groups = modifiers.findViewById(R.id.modifier_group_list);
        press(groups, "Large");
        press(groups, "Milk");
        click(modifiers, R.id.save_button);
        assertNull(dialog(activity, "item_modifier_dialog"));
        // The line's price, 14.00, is Coffee's own price plus those of Large and Milk.
        assertEquals(14.0, cart().get(0).getDisplayedPrice(), 0);
    }

    /**
     * The item details, modifiers and unit price dialogs close when the activity is recreated (as on
     * rotation). The app is launched anew for each: Selling finds rows through the pager adapter's
     * pages, which a recreated checkout does not show.
     */
    @Test
    public void dialogsCloseWhenTheActivityIsRecreated() {
        MainActivity activity = start();
        row(activity, "Water").performLongClick();
        recreate(activity, "item_dialog");
        activity = launch();
        tap(activity, "Coffee");
        recreate(activity, "item_modifier_dialog");
        activity = launch();
        tap(activity, "Dates");
        recreate(activity, "unit_price_dialog");
    }

    @Test
    @Config(application = SunmiDevice.class)
    public void customerDisplayShowsAnItemWithModifiersAtItsPrice() {
        // The application class and these build values make the app treat the device as one with a
        // customer display, whose lines SunmiDevice.lcd records.
        ShadowBuild.setManufacturer("SUNMI");
        ShadowBuild.setModel("T2");
        MainActivity activity = start();
        addCoffee(activity, "Large", "Milk");
        TestBackend.await(() -> !SunmiDevice.lcd.isEmpty());
        // The display shows the title with its quantity, then the 14.0 line price that includes
        // the modifiers.
        assertEquals(List.of("Coffee X 1", "14.0 SAR"), SunmiDevice.lcd);
    }
}
