/*
 * Shows the checkout product catalog as a list or grid and sends item taps to price, modifier and
 * detail dialogs. Category and item data arrive as a serialized argument and are turned into
 * ItemsDetails in onCreateView. An observer on the shared ViewModel's grid flag rebuilds the
 * RecyclerView adapter and publishes the item list to the ViewModel each time the flag changes.
 * Dialog callbacks and barcode scans end by passing the finished item to the CheckoutFragment
 * found by its class-name tag, which adds it to the cart. Text lookups query the brand item
 * service first and, on a 404 with universal search enabled, the universal service; either one
 * opens the quick-add list when it finds items.
 */
package com.jalroren.go.view.checkout;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.category.CategoryModel;
import com.jalroren.go.data.source.model.product.Category;
import com.jalroren.go.data.source.model.product.Item;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.domain.error.ErrorHandler;
import com.jalroren.go.utils.EventsManager;
import com.jalroren.go.utils.LanguageUtils;
import com.jalroren.go.utils.OrderUtil;
import com.jalroren.go.utils.PhoneUtils;
import com.jalroren.go.utils.PriceUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.view.BaseFragment;
import com.jalroren.go.view.openprice.OpenPriceDialogFragment;
import com.jalroren.go.view.quick_add.BrandItemResponseModel;
import com.jalroren.go.view.quick_add.QuickAddItemDialogFragment;
import com.jalroren.go.view.quick_add.QuickAddItemListModel;
import com.jalroren.go.view.quick_add.QuickAddItemModel;
import com.jalroren.go.view.unitprice.UnitPriceDialogFragment;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click listener and as the callback target for the open-price, unit-price
 * and modifier dialogs it opens, so each dialog reports its result back here.
 */
public class CheckoutItemsFragment extends BaseFragment implements CheckoutItemsAdapter.onCheckoutItemClickListener,
        OpenPriceDialogFragment.OnOpenPriceDialogClicked, ItemModifiersDialog.OnItemModifierDialog, UnitPriceDialogFragment.OnUnitPriceQuantityClickListener {

    /**
     * Bundle key under which newInstance stores the category list and onCreate reads it back.
     */
    public static final String ARG_PARAM1 = "param1";
    /**
     * Built by rewardsData and shared with the ViewModel, which addItemsFromBarcodeScanner later
     * searches.
     */
    public ArrayList<ItemsDetails> itemsArrayList;
    List<Category> categoryList;
    private RecyclerView allRecyclerView;
    /**
     * Kept so the grid observer, which runs after onCreateView returns, can find the RecyclerView.
     */
    private View view;
    /**
     * Replaced with a new adapter each time the grid flag changes; stays null until the observer
     * first runs.
     */
    private CheckoutItemsAdapter checkoutItemsAdapter;


    public CheckoutItemsFragment() {

    }

    public static CheckoutItemsFragment newInstance(List<Category> mSubCategoryList) {
        CheckoutItemsFragment fragment = new CheckoutItemsFragment();
        Bundle args = new Bundle();
        // The runtime list must implement Serializable (for example an ArrayList), or this cast
        // throws ClassCastException.
        args.putSerializable(ARG_PARAM1, (Serializable) mSubCategoryList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            categoryList = (List<Category>) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same layout that getLayoutRes reports.
        view = inflater.inflate(R.layout.fragment_checkout_items, container, false);
        // Inflate the layout for this fragment
        rewardsData(categoryList);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_checkout_items;
    }

    /**
     * categoryList must be non-null here because the loop iterates it directly. Each category is
     * saved to the ViewModel, and each of its items becomes one ItemsDetails entry in a fresh
     * itemsArrayList.
     */
    private void rewardsData(List<Category> mSubCategoryList) {
        itemsArrayList = new ArrayList<>();
        for (Category category : mSubCategoryList) {

            CategoryModel mCategoryModel = new CategoryModel();


            // Falls back to the default name when the Arabic alternate name is empty, so the saved
            // category always gets a name if the category has one.
            if (LanguageUtils.isAppLanguageArabic()) {
                mCategoryModel.setName(category.getAlternateName());
            } else {
                mCategoryModel.setName(category.getName());
            }

            if (TextUtils.isEmpty(mCategoryModel.getName())) {
                mCategoryModel.setName(category.getName());
            }


            mCategoryModel.setmSubCategory(category.getSubCategory());
            mCategoryModel.setId(category.getCategoryId());

            ViewModel.getInstance().saveCategory(mCategoryModel);

            if (category.getItemList() != null) {
                // Read once before the item loop, so every item in the category uses the same tax
                // mode.
                boolean isTaxIncluded = PriceUtil.isTaxIncluded();
                for (Item itemInCategory : category.getItemList()) {

                    ItemsDetails items;

                    String name, alternateName;


                    // alternateName receives the name in the current app language and name
                    // receives the other language. For an English app with item name "Tea",
                    // alternateName is "Tea" and name is the item's alternate name.
                    if (LanguageUtils.isAppLanguageArabic()) {
                        alternateName = itemInCategory.getAlternateName();
                        name = itemInCategory.getName();
                    } else {
                        alternateName = itemInCategory.getName();
                        name = itemInCategory.getAlternateName();
                    }


                    // When the current-language name is empty, both fields fall back to the
                    // default name. For an Arabic app whose item has no alternate name, both
                    // become "Tea".
                    if (TextUtils.isEmpty(alternateName)) {
                        alternateName = itemInCategory.getName();
                        name = itemInCategory.getName();
                    }


                    // The two constructor calls differ only in the third argument, which is the
                    // VAT-inclusive price or the plain price; both raw prices are passed later in
                    // either case.
                    if (isTaxIncluded) {
                        items = new ItemsDetails(itemInCategory.getItemId(), alternateName,
                                itemInCategory.getPriceWithVAT(), itemInCategory.getImageURL(), name
                                , itemInCategory.getBarcode(), itemInCategory.getPrice(),
                                itemInCategory.getPriceWithVAT(), itemInCategory.getPriceType(),
                                itemInCategory.getUnit());
                    } else {
                        items = new ItemsDetails(itemInCategory.getItemId(), alternateName,
                                itemInCategory.getPrice(), itemInCategory.getImageURL(), name
                                , itemInCategory.getBarcode(), itemInCategory.getPrice(),
                                itemInCategory.getPriceWithVAT(), itemInCategory.getPriceType(),
                                itemInCategory.getUnit());
                    }


                    // Any exception while copying the group modifiers is ignored, so the item is
                    // still added to the list.
                    try {
                        items.setGroupModifiers(itemInCategory.getGroupModifiers());
                    } catch (Exception ex) {


                    }
                    itemsArrayList.add(items);


                }
            }


        }

        // Each change of the grid flag rebuilds the layout manager and the adapter from the same
        // itemsArrayList, and the subscription is tied to the view's lifecycle.
        ViewModel.getInstance().isCheckoutGrid().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // One column in list mode. In grid mode it uses six columns when the device check
                // passes and three otherwise.
                int spanCount = 1;
                if (ViewModel.getInstance().isCheckoutGrid().getValue()) {
                    if (PhoneUtils.isTModelSunmiDevices()) {
                        spanCount = 6;
                    } else {
                        spanCount = 3;
                    }
                }

                Context context = getContext();
                GridLayoutManager manager = new GridLayoutManager(context, spanCount);
                allRecyclerView = view.findViewById(R.id.allRecyclerView);
                allRecyclerView.setLayoutManager(manager);

                // Publishing the list here is what lets addItemsFromBarcodeScanner match scanned
                // barcodes against these items.
                ViewModel.getInstance().setCheckoutListItems(itemsArrayList);

                // The adapter receives the current grid flag so it can lay out items to match the
                // span count.
                checkoutItemsAdapter = new CheckoutItemsAdapter(getActivity(), itemsArrayList,
                        CheckoutItemsFragment.this, ViewModel.getInstance().isCheckoutGrid().getValue());

                allRecyclerView.setAdapter(checkoutItemsAdapter);
                checkoutItemsAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Returns null until the grid observer has run at least once.
     */
    public CheckoutItemsAdapter getAdapter() {
        return this.checkoutItemsAdapter;
    }

    @Override
    public void onItemLongClicked(ItemsDetails item) {
        ItemDetailsDialogFragment itemDetailsDialogFragment = new ItemDetailsDialogFragment(item);
        // The dialog is shown only while the activity exists and is not finishing, because showing
        // a fragment on a finishing activity would fail.
        if (getActivity() != null && !getActivity().isFinishing()) {
            itemDetailsDialogFragment.show(getActivity().getSupportFragmentManager(), "item_dialog");
        }
    }

    @Override
    public void onBrandItemSearchNotFound(String itemName) {
        MainActivity mainActivity = null;
        // The current activity is taken from the push-callbacks instance and must be a
        // MainActivity; otherwise the method does nothing.
        if (MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity() != null && MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity() instanceof MainActivity) {
            mainActivity = ((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity());
        }
        if (mainActivity == null)
            return;
        CheckoutFragment fragment = (CheckoutFragment) ((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()).getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getName());
        // A non-empty name shows the not-found layout, whose retry action starts the brand lookup.
        // An empty name hides the layout if the CheckoutFragment exists.
        if (!TextUtils.isEmpty(itemName) && fragment != null) {
            fragment.showNotFoundSearchLayout(itemName, new Runnable() {
                @Override
                public void run() {
                    getBrandItem(itemName, fragment);
                }
            });
        } else {
            if (fragment != null) {
                fragment.hideNotFoundSearchLayout();
            }
        }
    }

    @Override
    public void onOpenPriceItemClicked(ItemsDetails item, int position) {
        // The position is passed to the dialog so it can report it back in its callback; barcode
        // scans pass -1.
        OpenPriceDialogFragment openPriceDialogFragment = new OpenPriceDialogFragment(item, this, position);
        if (getActivity() != null && !getActivity().isFinishing()) {
            openPriceDialogFragment.show(getActivity().getSupportFragmentManager(), "open_price_dialog");
        }
    }


    @Override
    public void onUnitPriceItemClicked(ItemsDetails item, int position) {
        UnitPriceDialogFragment unitPriceDialogFragment = new UnitPriceDialogFragment(this, position, item);
        if (getActivity() != null && !getActivity().isFinishing()) {
            unitPriceDialogFragment.show(getActivity().getSupportFragmentManager(), "unit_price_dialog");
        }
    }

    @Override
    public void onLookupItemClicked(String itemName) {
        // The lookup starts only when the name is non-empty and the CheckoutFragment exists;
        // showLoading comes first, and getBrandItem's callbacks stop it.
        CheckoutFragment fragment = (CheckoutFragment) ((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()).getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getName());
        if (!TextUtils.isEmpty(itemName) && fragment != null) {
            fragment.showLoading();
            getBrandItem(itemName, fragment);
        }
    }

    @Override
    public void onItemModifierClicked(ItemsDetails item, int position) {
        // The modifier dialog reports back through onSaveModifierClicked with the same position.
        ItemModifiersDialog itemModifiersDialog = new ItemModifiersDialog(item, this, position);
        if (getActivity() != null && !getActivity().isFinishing()) {
            itemModifiersDialog.show(getActivity().getSupportFragmentManager(), "item_modifier_dialog");
        }
    }


    /**
     * Status 1 opens the quick-add list only when app items are non-empty; an empty list just
     * stops loading. On failure it stops loading and passes the Throwable to ErrorHandler.
     */
    private void getBrandItem(String itemName, CheckoutFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("LOOKUP_ITEM_NAME", itemName);
        EventsManager.Companion.logEvent("LOOKUP_BRAND_ITEM", bundle);
        // call get brand item api
        ViewModel.getInstance().getBrandItem(itemName).enqueue(new Callback<BrandItemResponseModel>() {
            @Override
            public void onResponse(Call<BrandItemResponseModel> call, Response<BrandItemResponseModel> response) {
                if (response != null && response.body() != null && response.body().getStatus() == 1) {

                    if (response.body().getAppItems() != null && response.body().getAppItems().size() > 0) {
                        ((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()).goToQuickAddItemListScreen(ViewModel.getInstance().generateListOfQuickModel(response.body().getAppItems()), itemName);
                    }
                    // Stops loading in the status 1 path whether or not any items were found.
                    fragment.stopLoadingNotFoundSearch();
                } else {
                    // check if universal search is enabled or not first
                    if (response != null && response.body() != null && response.body().getError() != null && response.body().getError().getStatus() == 404 && SharedPreferencesManager.getInstance().getBoolean("is_universal_search_enabled", false)) {
                        // This branch does not stop loading, because getUniversalItem's callbacks
                        // do that.
                        getUniversalItem(itemName, fragment);
                    } else {
                        // A 404 without universal search shows the no-items message; any other
                        // error shows the server's description if it has one. Loading stops in
                        // both cases.
                        if (response != null && response.body() != null && response.body().getError() != null && response.body().getError().getStatus() == 404) {
                            Toast.makeText(MyBaseApplication.getInstance().getApplicationContext(), MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.no_items_found_in_brand_alert_message), Toast.LENGTH_LONG).show();
                        } else if (response != null && response.body() != null && response.body().getError() != null && response.body().getError() != null && response.body().getError().getDesc() != null) {
                            Toast.makeText(MyBaseApplication.getInstance().getApplicationContext(), response.body().getError().getDesc(), Toast.LENGTH_LONG).show();
                        }
                        fragment.stopLoadingNotFoundSearch();
                    }
                }
            }

            @Override
            public void onFailure(Call<BrandItemResponseModel> call, Throwable t) {
                fragment.stopLoadingNotFoundSearch();
                ErrorHandler.handleError(t);
            }
        });
    }

    /**
     * Queries the universal service, then always stops loading when the response or failure
     * arrives.
     */
    private void getUniversalItem(String itemName, CheckoutFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("LOOKUP_ITEM_NAME", itemName);
        EventsManager.Companion.logEvent("LOOKUP_UNIVERSAL_ITEM", bundle);
        Call<QuickAddItemListModel> quickAddItemListModelCall = null;
        // A string made only of digits is treated as a barcode, so "6281001" goes by barcode and
        // "tea" or "62a1" by name. Callers pass only non-empty names.
        if (itemName.matches("[0-9]+")) {
            quickAddItemListModelCall = ViewModel.getInstance().getUniversalItemByBarcode(itemName);
        } else {
            quickAddItemListModelCall = ViewModel.getInstance().getUniversalItemByName(itemName);
        }

        if (quickAddItemListModelCall != null) {
            quickAddItemListModelCall.enqueue(new Callback<QuickAddItemListModel>() {
                @Override
                public void onResponse(Call<QuickAddItemListModel> call
                        , Response<QuickAddItemListModel> response) {
                    // Status 1 with a non-empty list opens the quick-add list screen. Status 2
                    // shows the no-items toast, and any other status just stops loading.
                    if (response != null && response.body() != null && response.body().getResponseStatusID() == 1) {
                        if (response.body().getQuickAddItemModelList() != null && response.body().getQuickAddItemModelList().size() > 0) {
                            ((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()).goToQuickAddItemListScreen(response.body(), itemName);
                        }

                    } else if (response != null && response.body() != null && response.body().getResponseStatusID() == 2) {
                        Toast.makeText(MyBaseApplication.getInstance().getApplicationContext(), MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.no_items_found_in_universal_alert_message), Toast.LENGTH_LONG).show();
                    }
                    fragment.stopLoadingNotFoundSearch();
                }

                @Override
                public void onFailure(Call<QuickAddItemListModel> call, Throwable t) {
                    fragment.stopLoadingNotFoundSearch();
                    ErrorHandler.handleError(t);
                }
            });
        }

    }

    /**
     * Shows the quick-add dialog only for a non-null item and only while the host is a
     * MainActivity that is not finishing.
     */
    private void showQuickAddItemDialogFragment(QuickAddItemModel item) {
        if (item != null) {
            QuickAddItemDialogFragment quickAddItemDialogFragment = new QuickAddItemDialogFragment(item);
            if (getActivity() != null && getActivity() instanceof MainActivity && !getActivity().isFinishing()) {
                quickAddItemDialogFragment.show(getActivity().getSupportFragmentManager(), "quick_add_item_dialog");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateTitle() {
        ((MainActivity) getActivity()).showCustomerIcon();
    }


    /**
     * Only the first item whose barcode matches, ignoring case, is handled, and the loop stops
     * there. A scan that matches nothing does nothing.
     */
    public void addItemsFromBarcodeScanner(String barcode) {
        for (ItemsDetails item :
                ViewModel.getInstance().getCheckoutListItems()) {

            if (item != null && !TextUtils.isEmpty(item.getBarcode()) && item.getBarcode().equalsIgnoreCase(barcode)) {

                // Posting to the main looper lets this method be called from a background thread,
                // since dialogs must be shown on the UI thread.
                Handler mainHandler = new Handler(Looper.getMainLooper());

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Price type 3 opens the unit-price dialog and type 2 the open-price
                        // dialog. Any other type opens the modifier dialog only when the item has
                        // mandatory modifiers, and otherwise nothing happens here.
                        if (item.getPriceType() != null && item.getPriceType() == 3) {
                            // The clone keeps the dialogs' changes away from the shared list
                            // entry. The int cast keeps only the low 32 bits of the time, so the
                            // offline id can be negative.
                            ItemsDetails temp = (ItemsDetails) SerializationUtils.clone(item);
                            temp.setOfflineId((int) System.currentTimeMillis());
                            onUnitPriceItemClicked(temp, -1);
                            EventsManager.Companion.logEvent("OPEN_PRICE_ITEM_CLICKED");
                        } else if (item.getPriceType() != null && item.getPriceType() == 2) {
                            ItemsDetails temp = (ItemsDetails) SerializationUtils.clone(item);
                            temp.setOfflineId((int) System.currentTimeMillis());
                            onOpenPriceItemClicked(temp, -1);
                            EventsManager.Companion.logEvent("OPEN_PRICE_ITEM_CLICKED");

                        } else {
                            if (OrderUtil.Companion.isItemHasMandatoryModifiers(item)) {
                                ItemsDetails temp = (ItemsDetails) SerializationUtils.clone(item);
                                // adding offline item id along with time stamp
                                temp.setOfflineId((int) System.currentTimeMillis());
                                onItemModifierClicked(temp, -1);
                                EventsManager.Companion.logEvent("MODIFIER_ITEM_CLICKED");
                            }
                        }
                    }
                });


                break;
            }

        }
    }

    @Override
    public void onSaveButtonClicked(ItemsDetails item) {
        // Hands the finished item to the CheckoutFragment, which adds it to the cart; nothing
        // happens if that fragment is not found.
        CheckoutFragment fragment = (CheckoutFragment) ((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()).getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getName());
        if (fragment != null) {
            fragment.addItemToCartWithViewsAnimation(item);
        }
    }

    @Override
    public void onSaveButtonClickedAndItemHasModifiers(ItemsDetails item, int position) {
        // Items with modifiers go through the modifier dialog before reaching the cart, keeping
        // the same position.
        onItemModifierClicked(item, position);
    }

    @Override
    public void onSaveModifierClicked(ItemsDetails item, int position) {
        CheckoutFragment fragment = (CheckoutFragment) ((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()).getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getName());
        if (fragment != null) {
            // The modifier total is added to the unit-based price for unit-priced items and to the
            // displayed price for others. For example, a displayed price of 10.0 with 2.5 in
            // modifiers becomes 12.5. The item passed in is changed in place before it goes to the
            // cart.
            if (ViewModel.getInstance().isUnitPricedItem(item)) {
                item.setPriceAfterUnit(item.getPriceAfterUnit() + ViewModel.getInstance().getModifiersAmount(item));
                fragment.addItemToCartWithViewsAnimation(item);
            } else {
                item.setDisplayedPrice(item.getDisplayedPrice() + ViewModel.getInstance().getModifiersAmount(item));
                fragment.addItemToCartWithViewsAnimation(item);
            }
        }
    }

    @Override
    public void onSaveButtonClickedWithDisplayedPrice(ItemsDetails item, Double displayedPrice, int position) {

    }

    @Override
    public void onUnitPriceQuantityClicked(String unitAmount, int position, ItemsDetails item) {
        // Position -1 comes from barcode scans and is handled like a list position.
        if (position >= -1) {
            // The quantity is fixed at one, and the entered amount scales the unit price. With
            // unitAmount "1.5" and a displayed price of 4.0, priceAfterUnit becomes 6.0. A
            // non-numeric string makes parseDouble throw NumberFormatException.
            item.setSelectedItems(1l);
            item.setUnitAmount(Double.parseDouble(unitAmount));
            item.setPriceAfterUnit(Double.parseDouble(unitAmount) * item.getDisplayedPrice());
            // An amount of zero or less stores the values but adds nothing to the cart. Items with
            // mandatory modifiers go to the modifier dialog first, where onSaveModifierClicked
            // finishes adding them.
            if (Double.parseDouble(unitAmount) > 0) {
                CheckoutFragment fragment = (CheckoutFragment) ((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()).getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getName());
                if (OrderUtil.Companion.isItemHasMandatoryModifiers(item)) {
                    onItemModifierClicked(item, position);
                } else {
                    if (fragment != null)
                        fragment.addItemToCartWithViewsAnimation(item);
                }
            }
        }
    }
}
