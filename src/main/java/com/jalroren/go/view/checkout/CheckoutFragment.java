/*
 * Shows the checkout product browser. It has one tab per category in a ViewPager2, a search box
 * that filters the visible page's item adapter, a barcode path that adds items to the cart, and a
 * cart button that shows the item count and the total. Shared state lives in the ViewModel
 * singleton: the selected items, the total price, the grid/list flag, the category LiveData and
 * the error LiveData. onCreate loads any held order into a freshly cleared cart. onViewCreated
 * wires the listeners and observers, and the tabs are built each time the category LiveData
 * delivers a non-empty list. onResume goes through updateTitle, which resets the search box,
 * refreshes the cart text and registers the activity's barcode listener again.
 */
package com.jalroren.go.view.checkout;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderDetail;
import com.jalroren.go.data.source.model.product.Category;
import com.jalroren.go.data.source.model.product.GroupModifiers;
import com.jalroren.go.data.source.model.product.Item;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.data.source.model.product.SubCategory;
import com.jalroren.go.domain.error.ErrorModel;
import com.jalroren.go.utils.KeyboardUtil;
import com.jalroren.go.utils.LanguageUtils;
import com.jalroren.go.utils.MyBounceInterpolator;
import com.jalroren.go.utils.NetworkConnectionUtil;
import com.jalroren.go.utils.OrderUtil;
import com.jalroren.go.utils.PhoneUtils;
import com.jalroren.go.utils.PriceUtil;
import com.jalroren.go.utils.ProductUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.utils.StringUtil;
import com.jalroren.go.utils.add_to_cart_anim.CircleAnimationUtil;
import com.jalroren.go.utils.sunmi_printer.utils.SunmiPrintHelper;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.adapter.MyPager2Adapter;
import com.jalroren.go.view.base.view.BaseActivity;
import com.jalroren.go.view.base.view.BaseFragment;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Hosts the category pages and supplies its layout through getLayoutRes. It overrides showContent,
 * showLoading, updateTitle and adjustKeyboard from BaseFragment.
 */
public class CheckoutFragment extends BaseFragment {

    /**
     * The content, error and progress views are switched as a set by showContent, showLoading and
     * showError, so exactly one of them ends up visible.
     */
    @BindView(R.id.content_layout)
    CoordinatorLayout contentCoordinatorLayout;

    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    /**
     * Each page is a CheckoutItemsFragment. Page 0 always holds every category, and the pages
     * after it hold one category each.
     */
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.search_query_txt)
    EditText searchQueryEditText;

    @BindView(R.id.grid_list_icon)
    ImageView gridListIcon;

    /**
     * Its visibility comes from the camera-barcode preference in setBarCodeCameraIconVisibility.
     */
    @BindView(R.id.iv_barcode_scanner)
    ImageView barcodeImageView;
    /**
     * Toggles the search box between number-only input and capitalized text input.
     */
    @BindView(R.id.dial_pad_ic)
    ImageView numberKeypadImageView;

    @BindView(R.id.error_btn_retry)
    Button btnRetry;

    @BindView(R.id.error_txt_cause)
    TextView txtError;

    @BindView(R.id.btn_cart_item_btn)
    Button cartItemButton;

    /**
     * Serves as the destination of the add-to-cart fly animation.
     */
    @BindView(R.id.btn_charge)
    LinearLayout chargeButton;

    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;

    /**
     * Shown by showNotFoundSearchLayout and hidden again by every cart text refresh.
     */
    @BindView(R.id.not_found_search_layout)
    LinearLayout notFoundInSearchLinearLayout;

    /**
     * fragmentList and tabsNameList run in parallel: entry i of tabsNameList labels page i. The
     * tab configuration strategy looks names up by page position, so both lists must stay the same
     * length.
     */
    List<Fragment> fragmentList;
    List<String> tabsNameList;
    /**
     * Stays null until the first non-empty category list arrives, which is why the search and
     * barcode paths check it before use.
     */
    MyPager2Adapter adapter;
    /**
     * Kept so the previous callback can be unregistered before a new one is registered when the
     * tabs are rebuilt.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Kept so the current mediator can be detached before a replacement is attached, both in
     * generateTabsFragment and in setViewPagerEnable.
     */
    private TabLayoutMediator tabLayoutMediator;


    public static CheckoutFragment newInstance() {
        return new CheckoutFragment();
    }

    /**
     * Runs before any view exists, so the cart is rebuilt from a held order before onViewCreated
     * observes anything. The host is cast to MainActivity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the cart and total, then refills them from the held order, if there is one.
        checkHoldToCheckoutOrder();

        ((MainActivity) getActivity()).syncLocalOrders(true);


    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_checkout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap opens the cart only when it holds at least one item; with an empty cart the tap
        // does nothing.
        cartItemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewModel.getInstance().getSelectedItemsDetailsList().size() > 0) {
                    ((MainActivity) getActivity()).goToCartScreen(false);
                }
            }
        });

        // Applied once per view creation, so a change to the preference shows only when the view
        // is created again.
        setBarCodeCameraIconVisibility();

        // The same cart navigation as the cart button, but with true passed, where the cart button
        // passes false.
        barcodeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).goToCartScreen(true);
            }
        });
        barcodeImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast toast = Toast.makeText(mContext, "Open camera to scan barcode", Toast.LENGTH_SHORT);
                // Places the hint at the icon's x position and its vertical middle; a view with
                // top 40 and bottom 100 gives 30 + 40 = 70.
                toast.setGravity(Gravity.TOP, (int) view.getX(), (view.getBottom() - view.getTop()) / 2 + view.getTop());
                toast.show();
                // Returning false leaves the long press unconsumed, so the view's click handling
                // can still run on release.
                return false;
            }
        });

        ViewModel.getInstance().isCheckoutGrid().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isGrid) {
                // The icon shows the mode a tap would switch to: the list icon while in grid mode,
                // and the grid icon while in list mode.
                if (isGrid) {
                    gridListIcon.setImageResource(R.drawable.ic_list_view);
                } else {
                    gridListIcon.setImageResource(R.drawable.ic_grid_view);
                }
            }
        });
        // Hides the keyboard and empties the search first so the filter is reset, then flips the
        // shared flag. The observer above then swaps the icon.
        gridListIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.hideKeyboard(getActivity());
                searchQueryEditText.setText("");
                searchQueryEditText.clearFocus();

                if (ViewModel.getInstance().isCheckoutGrid().getValue()) {
                    ViewModel.getInstance().setCheckoutGrid(false);
                } else {
                    ViewModel.getInstance().setCheckoutGrid(true);
                }


            }
        });
        // The hint names the mode the next tap will switch to, the same way the icon does.
        gridListIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast toast;
                if (ViewModel.getInstance().isCheckoutGrid().getValue()) {
                    toast = Toast.makeText(mContext, "View as list", Toast.LENGTH_SHORT);

                } else {
                    toast = Toast.makeText(mContext, "View as grid", Toast.LENGTH_SHORT);
                }
                toast.setGravity(Gravity.TOP, (int) view.getX(), (view.getBottom() - view.getTop()) / 2 + view.getTop());
                toast.show();
                return false;
            }
        });
        // A non-null card view starts the fly animation toward the charge button. onPause posts
        // null here, so the redelivered value after the view is recreated only hides the keyboard.
        ViewModel.getInstance().getSelectedImageView().observe(getViewLifecycleOwner(), new Observer<View>() {
            @Override
            public void onChanged(View cardView) {
                if (cardView != null) {
                    makeFlyAnimation(cardView);
                }

                KeyboardUtil.hideKeyboard(getActivity());
                searchQueryEditText.clearFocus();
            }
        });
        searchQueryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Jumps to the first page before the text changes, so every filter runs against
                // the page that holds all categories.
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (adapter != null && viewPager != null) {
                    // The cast depends on every page being a CheckoutItemsFragment, which
                    // setupViewPager and generateTabsFragment ensure.
                    Fragment currentFragment = (Fragment) adapter.getItem(viewPager.getCurrentItem());
                    if (currentFragment != null) {
                        CheckoutItemsAdapter adapter = ((CheckoutItemsFragment) currentFragment).getAdapter();
                        if (adapter != null && adapter.getFilter() != null) {
                            // Each change posts its own filter run 300 ms later. Earlier posts are
                            // not cancelled, so every keystroke filters, each with the text it
                            // saw.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.getFilter().filter(charSequence);
                                }
                            }, 300);
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the box is emptied, the keypad icon is offered only while the box still has
                // focus.
                if (editable.length() == 0) {
                    if (searchQueryEditText.hasFocus()) {
                        showNumberKeypadIcon();
                    } else {
                        hideNumberKeypadIcon();
                    }

                    // The reset to an empty filter is posted 500 ms later, so it runs after the
                    // 300 ms filter posted for the same change.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter != null && viewPager != null) {
                                Fragment currentFragment = (Fragment) adapter.getItem(viewPager.getCurrentItem());
                                if (currentFragment != null) {
                                    CheckoutItemsAdapter adapter = ((CheckoutItemsFragment) currentFragment).getAdapter();
                                    if (adapter != null && adapter.getFilter() != null) {
                                        adapter.getFilter().filter("");
                                    }
                                }
                            }
                        }
                    }, 500);

                } else {
                    hideNumberKeypadIcon();
                }

            }
        });
        // Losing focus hides the keyboard and the keypad icon. Gaining focus shows the icon only
        // when the box is empty.
        searchQueryEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtil.hideKeyboard(view, getActivity());
                    hideNumberKeypadIcon();
                } else {
                    if (StringUtil.isEmpty(searchQueryEditText.getText().toString())) {
                        showNumberKeypadIcon();
                    } else {
                        hideNumberKeypadIcon();
                    }
                }
                // Runs on every focus change and resets any number-only mode chosen through the
                // keypad icon.
                searchQueryEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            }
        });

        ViewModel.getInstance().getAllCategoriseAsLiveData().observe(getViewLifecycleOwner(), new Observer<Category>() {
            @Override
            public void onChanged(Category category) {
                // A non-empty list either triggers a resync because the tax mode changed, or
                // builds the tabs.
                if (category != null && category.getCategory() != null && category.getCategory().size() > 0) {
                    if (SharedPreferencesManager.getInstance().isTaxTypeChanged()) {
                        // Stores the current price-includes-tax setting under the old key before
                        // resyncing, so that prices are reloaded under the new tax mode.
                        SharedPreferencesManager.getInstance().saveBoolean("key_pref_tax_type_old",
                                SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getSetting().getPriceIncludeTax());

                        // Shows the loading view and requests a product sync. The tabs are built
                        // when the next category list arrives.
                        onRetryClicked();
                    } else {
                        List<Category> categoryList = getMainCategoriesWithItemsOfSubCategories(category.getCategory());
                        setupViewPager(categoryList);
                        showContent();
                    }
                } else if (category != null && category.getCategory() != null && category.getCategory().size() == 0) {
                    showContent();
                } else {
                    // A null category, or a category with a null list, asks the ViewModel to fetch
                    // products using the terminal's authenticated code.
                    AuthenticatedTerminalResponseModel authenticatedTerminalResponseModel = SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel();
                    ViewModel.getInstance().getProductToSync(authenticatedTerminalResponseModel.getTerminal().getAuthenticatedCode(), true);
                }
            }
        });

        ViewModel.getInstance().getError().observe(getViewLifecycleOwner(), new Observer<ErrorModel>() {
            @Override
            public void onChanged(ErrorModel errorModel) {
                if (errorModel != null) {
                    // Error type 1 is a response error with a numeric code, type 0 is a network
                    // error, and any other type shows a generic message.
                    switch (errorModel.getErrorType()) {
                        // response error
                        case 1:
                            int code = Integer.parseInt(errorModel.getErrorCode());
                            switch (code) {
                                // Code 420 removes the stored terminal authentication and asks the
                                // activity to refresh its UI. If that throws, the description is
                                // shown instead.
                                case 420:
                                    SharedPreferencesManager.getInstance().removeEntry("authenticate_terminal");
                                    try {
                                        ((BaseActivity) requireActivity()).refreshUI();
                                    } catch (Exception e) {
                                        showError(errorModel.getErrorDes());
                                    }
                                    break;

                                default:
                                    showError(errorModel.getErrorDes());
                                    break;

                            }
                            break;
                        // network error
                        case 0:
                            Integer msg;
                            // With a network present the failure is reported as a timeout, and
                            // without one as no internet.
                            if (NetworkConnectionUtil.isNetworkAvailable(MyBaseApplication.getInstance().getApplicationContext())) {
                                msg = R.string.error_msg_timeout;
                            } else {
                                msg = R.string.error_msg_no_internet;
                            }
                            showError(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(msg));
                            break;
                        default:
                            showError(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.error_msg_unknown));
                            break;
                    }
                }
            }
        });

        numberKeypadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between number-only and capitalized text. The cursor is then moved to
                // the end of the current text.
                if (searchQueryEditText.getInputType() == InputType.TYPE_CLASS_NUMBER) {
                    searchQueryEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                } else {
                    searchQueryEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                searchQueryEditText.setSelection(searchQueryEditText.getText().length());
            }
        });
    }


    /**
     * Rebuilds both lists from scratch on each new category list.
     */
    private void setupViewPager(List<Category> categoryList) {
        // Returns early when the fragment is not attached, because getString and the child pages
        // need a host.
        if (!isAdded()) {
            return;
        }
        fragmentList = new ArrayList<>();
        tabsNameList = new ArrayList<>();

        // The first page receives the whole category list and is labelled with the all-categories
        // title.
        CheckoutItemsFragment allCategoriesFragment = CheckoutItemsFragment.newInstance(categoryList);
        fragmentList.add(allCategoriesFragment);
        tabsNameList.add(getString(R.string.all_category_title));

        // Any exception while building the category pages is swallowed, and whatever was built
        // before it stays in place.
        try {
            generateTabsFragment(categoryList);
        } catch (Exception ex) {

        }


    }

    /**
     * Adds one page per category, each wrapping a single-element list. With hide-empty on,
     * categories whose item list is empty are skipped: three categories with one empty give four
     * pages, All plus two.
     */
    private void generateTabsFragment(List<Category> categoryList) {
        for (Category subCategory : categoryList) {
            List<Category> mainCategoryList = new ArrayList<>();
            // The item list checked here is the one set by
            // getMainCategoriesWithItemsOfSubCategories, which holds only active items.
            if (SharedPreferencesManager.getInstance().isHideEmptyCategoryEnable() && subCategory.getItemList().isEmpty()) {
                continue;
            }
            mainCategoryList.add(subCategory);
            CheckoutItemsFragment fragment = CheckoutItemsFragment.newInstance(mainCategoryList);
            fragmentList.add(fragment);

            String categoryName = subCategory.getName();
            // With the app in Arabic, the tab uses the alternate name when it is non-empty and
            // keeps the normal name otherwise.
            if (LanguageUtils.isAppLanguageArabic()) {
                if (!StringUtil.isEmpty(subCategory.getAlternateName())) {
                    categoryName = subCategory.getAlternateName();
                }
            }
            tabsNameList.add(categoryName);
        }
        // A new adapter replaces the old one each time, so pages from an earlier category list are
        // dropped.
        adapter = new MyPager2Adapter(this, fragmentList);
        viewPager.setAdapter(adapter);
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {

        }


        // Unregistering first keeps callbacks from stacking up across rebuilds. The new callback
        // only forwards to the base implementation.
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Only one mediator is attached at a time. Tab labels are the stored names in upper case,
        // looked up by position.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabsNameList.get(position).toUpperCase());

            }
        });
        tabLayoutMediator.attach();

    }

    /**
     * Calls showContent and then overrides all three visibilities, so only the error layout stays
     * visible.
     */
    public void showError(String message) {
        showContent();

        contentCoordinatorLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);

        txtError.setText(message);
    }

    /**
     * Bound to the retry button and also called directly when the tax mode has changed.
     */
    @OnClick(R.id.error_btn_retry)
    void onRetryClicked() {
        showLoading();
        syncProducts();
    }

    /**
     * Synchronized on this fragment, so concurrent callers request the sync one at a time.
     */
    private synchronized void syncProducts() {
        AuthenticatedTerminalResponseModel authenticatedTerminalResponseModel = SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel();
        ViewModel.getInstance().getProductToSync(authenticatedTerminalResponseModel.getTerminal().getAuthenticatedCode(), true);
    }

    @Override
    public void showContent() {
        contentCoordinatorLayout.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        contentCoordinatorLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * updateTitle runs on every resume, which re-registers the barcode listener and refreshes the
     * cart text.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }

    /**
     * Sets up the toolbar, clears the search box and refreshes the cart button. It then installs a
     * barcode listener that ignores empty scans and trims the rest.
     */
    @Override
    public void updateTitle() {
        super.updateTitle();
        getActivity().setTitle(getString(R.string.title_activity_checkout));
        ((MainActivity) getActivity()).showToolbar();
        ((MainActivity) getActivity()).initRightCustomView(getString(R.string.keypad), R.drawable.ic_wrapper);
        ((MainActivity) getActivity()).showCustomerIcon();
        // The search box may still be null here, so it is only reset when the view is bound.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setNavigationDrawer();
            ((MainActivity) getActivity()).checkIfCustomerAddedToUpdateIcon();
            if (searchQueryEditText != null) {
                searchQueryEditText.setText("");
                searchQueryEditText.clearFocus();
            }

        }
        updateCartButtonText();

        // Each resume replaces the activity's barcode listener with one bound to this fragment.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setOnBarcodeLaserListener(barcode -> {
                if (!TextUtils.isEmpty(barcode)) {
                    // The barcode lookup is posted to the main looper, where the views and the
                    // product list are read.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            addItemsFromBarcodeScanner(barcode.trim());
                        }
                    });
                }
            });
        }
    }


    /**
     * Hands the barcode to the currently visible page, which adds the item itself. It does nothing
     * before the adapter exists.
     */
    private void scanOpenOrModifierItems(String barcode) {
        if (adapter != null && viewPager != null) {
            Fragment currentFragment = (Fragment) adapter.getItem(viewPager.getCurrentItem());
            if (currentFragment != null) {
                CheckoutItemsFragment checkoutItemsFragment = (CheckoutItemsFragment) currentFragment;
                if (checkoutItemsFragment != null) {
                    checkoutItemsFragment.addItemsFromBarcodeScanner(barcode);
                }
            }
        }
    }

    /**
     * The scan is ignored while the search box has focus or holds text. The non-short-circuit |
     * evaluates both checks.
     */
    private void addItemsFromBarcodeScanner(String barcode) {
        if (searchQueryEditText.hasFocus() | !TextUtils.isEmpty(searchQueryEditText.getText().toString().trim())) {
            return;
        }
        List<ItemsDetails> listOfItems = ViewModel.getInstance().getCheckoutListItems();
        // Barcodes are matched case-insensitively, so a scan of "abc" matches an item with barcode
        // "ABC". The first match decides, and a return follows every branch.
        for (ItemsDetails itemsDetails : listOfItems) {
            if (itemsDetails != null) {
                if (!TextUtils.isEmpty(itemsDetails.getBarcode())
                        && itemsDetails.getBarcode().equalsIgnoreCase(barcode)) {
                    if (itemsDetails.getPriceType() != null && itemsDetails.getPriceType() == 2) {
                        // open-price items are handed to the current items page
                        scanOpenOrModifierItems(barcode.trim());
                        return;
                    } else if (OrderUtil.Companion.isItemHasMandatoryModifiers(itemsDetails)) {
                        scanOpenOrModifierItems(barcode);
                        return;
                    } else {
                        // The item is added in a later main-looper message, and the cart opens
                        // only if the checkout screen is still in the fragment container and the
                        // preference is on.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                ViewModel.getInstance().addToSelectedItemsDetailsList(itemsDetails, false);
                                updateCartButtonText();
                                bubbleCartItemButton();

                                if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                                    Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                                    if (currentFragment != null && currentFragment instanceof CheckoutFragment) {
                                        if (SharedPreferencesManager.getInstance().isOpenCartAfterBarcodeScanningEnable()) {
                                            ((MainActivity) getActivity()).goToCartScreen(false);
                                        }
                                    }
                                }

                            }
                        });
                        return;
                    }
                }
            }
        }
        // Reached only when no item matched. The barcode is then typed into the search box so the
        // pages filter by it.
        searchForItems(barcode);
    }

    /**
     * Flies a copy of the tapped card to the charge button over 100 ms. The cart text and bounce
     * are posted 750 ms after the start, and the text's own 200 ms delay puts the change at about
     * 950 ms.
     */
    private void makeFlyAnimation(View targetView) {
        new CircleAnimationUtil().attachActivity(getActivity()).setTargetView(targetView).setMoveDuration(100).setDestView(chargeButton).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateCartButtonText();
                        bubbleCartItemButton();
                    }
                }, 750);

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).startAnimation();
    }

    /**
     * Skipped when the fragment is not attached to an activity.
     */
    private void bubbleCartItemButton() {
        if (getActivity() != null) {
            final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);

            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 10);
            myAnim.setInterpolator(interpolator);
            cartItemButton.startAnimation(myAnim);
        }
    }

    /**
     * After 200 ms, hides the not-found layout, which also re-enables paging, and sets the button
     * text. Three items totalling 12.5 give "3 <label> <formatted 12.5> <currency>".
     */
    private void updateCartButtonText() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideNotFoundSearchLayout();
                cartItemButton.setText(ViewModel.getInstance().getSelectedItemsDetailsList().size() + " " + MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.items_equal_sign_chrage_button_text) + " " + PriceUtil.getAmountFormattedForPresentation(ViewModel.getInstance().getTotalPrice().doubleValue()) + " " + ViewModel.getInstance().getAppCurrency());
            }
        }, 200);


    }

    /**
     * Clears the selected view so LiveData does not redeliver a stale card, and replay the
     * animation, when the view is observed again.
     */
    @Override
    public void onPause() {
        super.onPause();
        ViewModel.getInstance().setSelectedImageView(null);
    }


    /**
     * Always empties the cart and total first, so items from an earlier checkout do not carry
     * over. A fresh error LiveData is set before onViewCreated observes errors.
     */
    public void checkHoldToCheckoutOrder() {
        ViewModel.getInstance().clearSelectedItemsDetailsList();
        ViewModel.getInstance().clearTotalPrice();
        ViewModel.getInstance().setError(new MutableLiveData<>());
        Order holdToCheckoutOrder = ViewModel.getInstance().getHoldToCheckoutOrder();
        // On T-model Sunmi devices it sends the two LCD control calls before the cart is filled.
        if (PhoneUtils.isTModelSunmiDevices()) {
            SunmiPrintHelper.getInstance().controlLcd(1);
            SunmiPrintHelper.getInstance().controlLcd(4);
        }
        if (holdToCheckoutOrder != null) {
            List<OrderDetail> orderDetails = holdToCheckoutOrder.getOrderDetails();
            // Each order line expands into one cart entry per unit of quantity, so a quantity of 3
            // adds three entries that share one offline id.
            for (OrderDetail orderDetail : orderDetails) {
                int id = 0;
                int priceType = 0;
                try {
                    // The millisecond clock is cast to int, which truncates it. If the product
                    // lookup throws, the price type stays 0.
                    id = (int) System.currentTimeMillis();
                    priceType = ViewModel.getInstance().getItemFromProductsById(orderDetail.getItemId()).getPriceType();
                } catch (Exception ignored) {
                }
                for (int i = 0; i < orderDetail.getQuantity(); i++) {
                    ItemsDetails newItemToAdd = new ItemsDetails();
                    {
                        newItemToAdd.setTitle(orderDetail.getName());
                        newItemToAdd.setSearchName(orderDetail.getmAlternateName());
                        newItemToAdd.setId(orderDetail.getItemId());
                        newItemToAdd.setOfflineId(id);
                        newItemToAdd.setPriceType(priceType);
                        newItemToAdd.setOrderDetailedId(orderDetail.getOrderDetailId());
                        newItemToAdd.setPrice(orderDetail.getPrice());
                        newItemToAdd.setPriceWithVat(orderDetail.getPriceWithVat());
                        double price = orderDetail.getPrice();
                        // The displayed price is the price with VAT when tax is included, and the
                        // plain price otherwise. The price after unit starts equal to the
                        // displayed price.
                        if (PriceUtil.isTaxIncluded()) {
                            price = orderDetail.getPriceWithVat();
                        }
                        newItemToAdd.setDisplayedPrice(price);
                        newItemToAdd.setGroupModifiers(getItemModifiersWithCheckedStatus(orderDetail, holdToCheckoutOrder.isSynced()));
                        newItemToAdd.setUnit(ViewModel.getInstance().getItemFromHashMap(orderDetail.getItemId()).getUnit());
                        double unitAmount = ViewModel.getInstance().getUnitAmountFromOrderDetailedItem(orderDetail);
                        newItemToAdd.setUnitAmount(unitAmount);
                        newItemToAdd.setPriceAfterUnit(newItemToAdd.getDisplayedPrice());

                        newItemToAdd.setBarcode(ViewModel.getInstance().getItemFromHashMap(newItemToAdd.getId()).getBarcode());

                    }
                    ViewModel.getInstance().addToSelectedItemsDetailsList(newItemToAdd, false);
                }
            }
        }
    }

    /**
     * Returns an empty list for items no longer in the products. Otherwise it takes the groups
     * from a serialized deep copy of the item, so marking them checked leaves the product copy
     * unchanged.
     */
    private List<GroupModifiers> getItemModifiersWithCheckedStatus(OrderDetail orderDetail, boolean isSynced) {
        ItemsDetails itemsDetails = ViewModel.getInstance().getItemFromProductsById(orderDetail.getItemId());
        if (itemsDetails == null) {
            return new ArrayList<>();
        }
        List<GroupModifiers> groupModifiersReferenceListFromUnUpdatedModifiers = ViewModel.getInstance().getGroupModifiersListFromItem(SerializationUtils.clone(itemsDetails));

        // Marks as checked the modifiers that appear in the order line, taking the order's sync
        // state into account.
        List<GroupModifiers> groupModifiers = ViewModel.getInstance().getCheckedGroupModifiersList(groupModifiersReferenceListFromUnUpdatedModifiers, orderDetail.getOrderModifiers(), isSynced);


        return groupModifiers;
    }

    /**
     * Gathers each category's items from all of its subcategories, keeping active items only, and
     * returns only active categories. Null or empty input returns an empty list.
     */
    public List<Category> getMainCategoriesWithItemsOfSubCategories(List<Category> categoryList) {
        List<Category> mainCategoryWithItems = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (Category category : categoryList) {
                List<Item> allItemsInMainCategory = new ArrayList<>();
                for (SubCategory subCategory : category.getSubCategory()) {
                    for (Item item : subCategory.getItems()) {
                        if (item.getStatus() == ProductUtil.Status.ACTIVE) {
                            allItemsInMainCategory.add(item);
                        }
                        // Every item updates the unit map, including inactive ones, so held orders
                        // can still resolve their units.
                        ViewModel.getInstance().updateUnitAndUnitAmountHashMap(item);
                    }
                }
                // The passed categories are modified in place, inactive ones included. Two
                // subcategories with 2 and 3 items, one of them inactive, leave 4 items.
                category.setItemList(allItemsInMainCategory);
                if (category.getStatus().intValue() == ProductUtil.Status.ACTIVE) {
                    mainCategoryWithItems.add(category);
                }
            }
        }
        return mainCategoryWithItems;
    }

    /**
     * The camera-barcode icon is hidden unless the preference is set; it defaults to false.
     */
    public void setBarCodeCameraIconVisibility() {
        boolean isBarCodeCameraIconEnable = SharedPreferencesManager.getInstance().getBoolean("is_enable_barcode_camera", false);
        if (isBarCodeCameraIconEnable) {
            barcodeImageView.setVisibility(View.VISIBLE);
        } else {
            barcodeImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the current search text rather than the passed name. Paging and tab taps are disabled
     * until hideNotFoundSearchLayout runs.
     */
    public void showNotFoundSearchLayout(String searchName, Runnable runnable) {
        notFoundInSearchLinearLayout.setVisibility(View.VISIBLE);
        TextView txtView = notFoundInSearchLinearLayout.findViewById(R.id.search_not_found_text);
        txtView.setText(searchQueryEditText.getText().toString());
        TextView searchOnBackendButton = notFoundInSearchLinearLayout.findViewById(R.id.search_on_backend_btn_txt);
        ProgressBar loadingSearchBackendProgressBar = notFoundInSearchLinearLayout.findViewById(R.id.loadingSearchBackendProgressBar);
        setViewPagerEnable(false);

        // The backend search button shows a spinner, hides the keyboard and runs the given action.
        // With a null action it does nothing.
        searchOnBackendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (runnable != null) {
                    loadingSearchBackendProgressBar.setVisibility(View.VISIBLE);
                    KeyboardUtil.hideKeyboard(getActivity());
                    runnable.run();
                }
            }
        });
    }

    /**
     * Does nothing until the pager has an adapter. The mediator is rebuilt so each tab's
     * clickability matches the enabled state.
     */
    public void setViewPagerEnable(boolean isEnable) {
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setUserInputEnabled(isEnable);
            if (tabLayoutMediator != null) {
                tabLayoutMediator.detach();
            }
            tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(tabsNameList.get(position).toUpperCase());
                    tab.view.setClickable(isEnable);
                }
            });
            tabLayoutMediator.attach();
        }
    }

    /**
     * Called on every cart text refresh, so adding an item also closes the not-found view.
     */
    public void hideNotFoundSearchLayout() {
        notFoundInSearchLinearLayout.setVisibility(View.GONE);
        setViewPagerEnable(true);
    }

    /**
     * Shows the content and stops the backend spinner, but leaves the not-found layout visible.
     */
    public void stopLoadingNotFoundSearch() {
        showContent();
        ProgressBar loadingSearchBackendProgressBar = notFoundInSearchLinearLayout.findViewById(R.id.loadingSearchBackendProgressBar);
        loadingSearchBackendProgressBar.setVisibility(View.GONE);
    }

    public void resetSearchEditText() {
        if (searchQueryEditText != null) {
            searchQueryEditText.setText("");
        }
    }

    /**
     * Clears the box, then sets the trimmed barcode 250 ms later. The TextWatcher then jumps to
     * the first page and filters it by the barcode.
     */
    public void searchForItems(String barcode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (searchQueryEditText != null) {
                    searchQueryEditText.setText("");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchQueryEditText.setText(barcode.trim());
                        }
                    }, 250);
                }
            }
        });

    }

    /**
     * Adds the item and refreshes the cart button with its bounce, without opening the cart
     * screen.
     */
    public void addItemToCartWithViewsAnimation(ItemsDetails itemsDetails) {
        ViewModel.getInstance().addToSelectedItemsDetailsList(itemsDetails, false);
        updateCartButtonText();
        bubbleCartItemButton();

    }

    /**
     * Pan mode keeps the window size fixed and shifts the content to keep the focused field
     * visible.
     */
    @Override
    public void adjustKeyboard() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Hides the icon with no null check; it is called only from view callbacks, once the views are
     * bound.
     */
    public void hideNumberKeypadIcon() {
        numberKeypadImageView.setVisibility(View.GONE);
    }

    /**
     * Shows the icon only when the keypad preference is on, which defaults to false, and hides it
     * otherwise.
     */
    public void showNumberKeypadIcon() {
        boolean showNumberKeypadIcon = SharedPreferencesManager.getInstance().getBoolean("is_number_keypad_icon_enabled", false);
        if (showNumberKeypadIcon && numberKeypadImageView != null) {
            numberKeypadImageView.setVisibility(View.VISIBLE);
        } else if (numberKeypadImageView != null) {
            numberKeypadImageView.setVisibility(View.GONE);
        }
    }
}
