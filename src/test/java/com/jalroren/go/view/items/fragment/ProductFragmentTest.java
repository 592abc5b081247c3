/*
 * Signs in as the manager, opens MainActivity and walks the items screen. It waits for the synced
 * categories, creates a product through the form and a category through a dialog, then checks the
 * rows each list shows and the item stored through ViewModel. Each step goes through
 * TestBackend.await, which either waits on a condition or returns a view or stored list once there
 * is one, so views are only read once they exist. rowTexts collects one text per laid-out row for
 * these comparisons.
 */
package com.jalroren.go.view.items.fragment;

import static com.jalroren.go.TestBackend.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalroren.go.R;
import com.jalroren.go.TestBackend;
import com.jalroren.go.data.source.model.category.CategoryModel;
import com.jalroren.go.data.source.model.product.Item;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.custom.EditTextCustomView;
import com.jalroren.go.view.viewmodel.ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {

    /** Job 2: the drawer's items screen lists the local tables; a new product and a new category are stored and listed. */
    @Test
    public void tabsListLocalTablesAndNewProductAndCategoryAreListed() {
        TestBackend.logIn(TestBackend.MANAGER_PASSCODE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the checkout stores the synced catalogue's categories
        LiveData<List<CategoryModel>> storedCategories = ViewModel.getInstance().getAllCategorise();
        // An empty observer keeps the categories LiveData active; the wait needs both synced
        // categories stored before the items screen is opened.
        storedCategories.observeForever(list -> { });
        await(() -> storedCategories.getValue() != null && storedCategories.getValue().size() == 2);
        activity.findViewById(R.id.items).performClick();
        // the empty view shows once the stored items, none yet, have been read
        View zeroItemView = await(() -> activity.findViewById(R.id.zero_item_view));
        await(() -> zeroItemView.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.iv_add_item).performClick();
        EditTextCustomView name = await(() -> activity.findViewById(R.id.editText_name));
        name.getEditText().setText("Bread");
        ((EditTextCustomView) activity.findViewById(R.id.price_edt)).getEditText().setText("4.5");
        // The form's preview joins price and currency with no space, unlike the list row checked
        // below.
        assertEquals("4.5SAR", ((TextView) activity.findViewById(R.id.price_txt)).getText().toString());
        activity.findViewById(R.id.category_edt).findViewById(R.id.right_image).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the picker is the second category, and the field then shows its name.
        picker.getListView().performItemClick(null, 1, 1);
        assertEquals("Grocery", ((EditTextCustomView) activity.findViewById(R.id.category_edt)).getEditText().getText().toString());
        activity.findViewById(R.id.create_product_bt).performClick();

        RecyclerView itemsList = await(() -> activity.findViewById(R.id.items_list));
        await(() -> rowTexts(itemsList, R.id.product_name_txt).size() == 1);
        assertEquals(Arrays.asList("Bread"), rowTexts(itemsList, R.id.product_name_txt));
        assertEquals(Arrays.asList("4.5 SAR"), rowTexts(itemsList, R.id.item_price_txt));
        List<Item> stored = await(ViewModel.getInstance().getAllItems());
        // The stored product keeps the picked category's id, 2.
        assertEquals(Integer.valueOf(2), stored.get(0).getCategoryId());

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab 2 shows the categories, whose list appears under recyclerView.
        RecyclerView categories = await(() -> activity.findViewById(R.id.recyclerView));
        await(() -> rowTexts(categories, R.id.category_name).size() == 2);
        assertEquals(Arrays.asList("Drinks", "Grocery"), rowTexts(categories, R.id.category_name));
        ((View) categories.getParent()).findViewById(R.id.iv_add_item).performClick();
        AlertDialog newCategory = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) newCategory.findViewById(R.id.editText)).setText("Bakery");
        newCategory.findViewById(R.id.save_button).performClick();
        await(() -> rowTexts(categories, R.id.category_name).size() == 3);
        // The new category comes after the two synced ones, so the list is in stored order and not
        // sorted by name.
        assertEquals(Arrays.asList("Drinks", "Grocery", "Bakery"), rowTexts(categories, R.id.category_name));
    }

    /** The text of the view with this id in each row of the list, in order. */
    public static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only rows laid out as children are read, so rows outside the list's visible area are not
        // included.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
