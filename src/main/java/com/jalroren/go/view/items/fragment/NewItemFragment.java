/*
 * Builds an Item from a form and saves it through ViewModel. Text watchers mirror the name and
 * price into the preview card as they are typed. createProduct later reads the name back from that
 * card, not from the name field. The categories LiveData is copied into a list that the picker
 * dialog indexes, and the chosen id waits in categoryId until Create is pressed. After saving, the
 * screen pops itself off the activity's back stack.
 */
package com.jalroren.go.view.items.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.category.CategoryModel;
import com.jalroren.go.data.source.model.product.Item;
import com.jalroren.go.view.base.view.BaseFragment;
import com.jalroren.go.view.custom.EditTextCustomView;
import com.jalroren.go.view.custom.ProductNameAndPriceCustomView;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The item page of NewProductFragment: name and price with a live preview card, a category picked
 * from the local categories, and collapsible details (code, description, cost, unit). Create saves
 * the item locally and closes the new-product screen; the cost is shown but not kept, as an item has
 * no cost.
 */
public class NewItemFragment extends BaseFragment {

    @BindView(R.id.details) TextView detailsTextView;
    @BindView(R.id.collapsedView) LinearLayout collapsedLinearView;
    @BindView(R.id.arrow_image_view) ImageView arrowImageView;
    @BindView(R.id.unit_edt) EditTextCustomView unitEditTextCustomView;
    @BindView(R.id.create_product_bt) TextView createProductTextView;
    @BindView(R.id.unit_edt_layout) View unitRelativeLayout;
    @BindView(R.id.code_edt) EditTextCustomView codeEditTextCustomView;
    @BindView(R.id.description_edt) EditTextCustomView descriptionEditTextCustomView;
    @BindView(R.id.price_edt) EditTextCustomView priceEditTextCustomView;
    @BindView(R.id.amount_price_txt) TextView amountPriceTextView;
    @BindView(R.id.cost_edt) EditTextCustomView costEditTextCustomView;
    @BindView(R.id.amount_cost_txt) TextView costTextView;
    @BindView(R.id.blank_view) View blankView;
    @BindView(R.id.product_price_view) ProductNameAndPriceCustomView productNameAndPriceCustomView;
    @BindView(R.id.editText_name) EditTextCustomView productNameEditTextCustomView;
    @BindView(R.id.category_edt) EditTextCustomView categoryEditTextCustomView;

    /**
     * Mirror of the latest category list; the picker's indexes refer to it. It stays empty until
     * the LiveData first emits, so an early picker shows no entries.
     */
    private final List<CategoryModel> categories = new ArrayList<>();
    /**
     * Stays null until a category is picked and is saved as it is, so an item created without
     * picking has a null category.
     */
    private Integer categoryId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyBaseApplication.getInstance().getDaggerComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_item;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once per view, so a currency change made while this screen is open is not reflected
        // in the labels, the preview or the saved formatted price.
        String currency = ViewModel.getInstance().getAppCurrency();
        amountPriceTextView.setText(currency);
        costTextView.setText(currency);
        productNameAndPriceCustomView.setPriceTextView(getString(R.string.price));

        onTextChanged(productNameEditTextCustomView, name -> {
            productNameAndPriceCustomView.setNameTextView(name);
            productNameAndPriceCustomView.setProductNameTextView(name);
        });
        // Example: typing "12.5" shows "12.5" with the currency appended and no space. Clearing
        // the field shows the price label again.
        onTextChanged(priceEditTextCustomView, price -> productNameAndPriceCustomView.setPriceTextView(
                TextUtils.isEmpty(price) ? getString(R.string.price) : price + currency));

        ViewModel.getInstance().getAllCategorise().observe(getViewLifecycleOwner(), list -> {
            // Clearing before adding replaces the list on each emission instead of appending
            // duplicates.
            categories.clear();
            categories.addAll(list);
        });
        // Tapping the field and tapping its right-hand icon both open the same picker.
        categoryEditTextCustomView.setOnEditClickListener(this::showCategoryPicker);
        categoryEditTextCustomView.setRightImageEnable(true);
        categoryEditTextCustomView.setOnRightImageClickListener(v -> showCategoryPicker());

        detailsTextView.setOnClickListener(v -> {
            // Toggles the details: if they are hidden they open, the blank view hides and the
            // arrow turns 180 degrees. The next tap reverses all three.
            boolean expand = collapsedLinearView.getVisibility() != View.VISIBLE;
            collapsedLinearView.setVisibility(expand ? View.VISIBLE : View.GONE);
            blankView.setVisibility(expand ? View.GONE : View.VISIBLE);
            arrowImageView.setRotation(expand ? 180f : 0f);
        });
        createProductTextView.setOnClickListener(v -> createProduct());
    }

    private void showCategoryPicker() {
        // The names array is built index for index from categories, so the dialog's "which" maps
        // straight back to the same list entry.
        String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = categories.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.category_screen_title)
                .setItems(names, (dialog, which) -> {
                    categoryId = categories.get(which).getId();
                    categoryEditTextCustomView.setEditTextContent(names[which]);
                })
                .show();
    }

    /**
     * An empty name is refused; an empty or unreadable price counts as 0.
     */
    private void createProduct() {
        // The card holds the name as the watcher last set it, already trimmed. A name of only
        // spaces ends up empty and is refused.
        String name = productNameAndPriceCustomView.getProductName().trim();
        if (name.isEmpty()) {
            productNameEditTextCustomView.getEditText().setError(getString(R.string.product_name_required_message));
            return;
        }
        double price = number(priceEditTextCustomView);
        Item item = new Item();
        item.setName(name);
        item.setAlternateName(name);
        item.setPrice(price);
        // The price goes through Java's double-to-string conversion. A typed "12" becomes "12.0 "
        // plus the currency, and "12.50" becomes "12.5 " plus the currency.
        item.setFormattedPrice(price + " " + ViewModel.getInstance().getAppCurrency());
        item.setPriceType(1);
        item.setStatus(1);
        item.setCategoryId(categoryId);
        // Empty optional fields are saved as empty strings, not null, because text() always
        // returns the trimmed content.
        item.setBarcode(text(codeEditTextCustomView));
        item.setDescription(text(descriptionEditTextCustomView));
        item.setUnit(text(unitEditTextCustomView));
        ViewModel.getInstance().saveItem(item);
        // Runs straight after saveItem returns, taking the new-product screen off the stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private static String text(EditTextCustomView view) {
        return view.getEditText().getText().toString().trim();
    }

    /**
     * Double.parseDouble also accepts forms such as "1e3" (giving 1000) and "NaN". An empty string
     * or letters throw and give 0.0.
     */
    private static double number(EditTextCustomView view) {
        try {
            return Double.parseDouble(text(view));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Wraps TextWatcher so callers get only the final text after each edit, trimmed. "  ab "
     * reaches the listener as "ab".
     */
    private static void onTextChanged(EditTextCustomView view, TextListener listener) {
        view.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onText(s.toString().trim());
            }
        });
    }

    /**
     * One-method interface so the watchers above can be written as lambdas.
     */
    private interface TextListener {
        void onText(String text);
    }
}
