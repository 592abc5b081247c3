/*
 * Runs the shell after login: it builds the side menu from the stored login, sends each menu entry
 * and each goTo method into showRootScreen or pushScreen, and resets the toolbar each time a
 * screen starts in the container, after which that screen adds its own items through the public
 * toolbar methods. It also feeds connectivity changes into the shared ViewModel, launches print
 * intents that the ViewModel posts and returns to checkout when printing is over, and collects
 * keystrokes from a barcode scanner into codes. Order sync, product sync, update checks, store
 * pages and the SoftPos app hand-offs are started from here too.
 */
package com.jalroren.go.view;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalroren.go.BuildConfig;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.GeneralUpdatesResponseModel;
import com.jalroren.go.data.source.model.LatestVersionModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.customer.Customer;
import com.jalroren.go.data.source.model.login_terminal.LoginTerminalResponseModel;
import com.jalroren.go.data.source.model.login_terminal.OrderTypes;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.payment.PaymentRequestModel;
import com.jalroren.go.utils.CommonUtils;
import com.jalroren.go.utils.FragmentUtil;
import com.jalroren.go.utils.NetworkConnectionUtil;
import com.jalroren.go.utils.PrefConstants;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.Inappbrowser.InAppBrowserFragment;
import com.jalroren.go.view.base.view.BaseActivity;
import com.jalroren.go.view.base.view.OnBackPressedInterface;
import com.jalroren.go.view.cart.CartFragment;
import com.jalroren.go.view.checkout.CheckoutFragment;
import com.jalroren.go.view.custom.RightActionBarCustomView;
import com.jalroren.go.view.customer.AddCustomerFragment;
import com.jalroren.go.view.customer.CustomerListFragment;
import com.jalroren.go.view.customer.CustomerListItemFragment;
import com.jalroren.go.view.items.fragment.ProductFragment;
import com.jalroren.go.view.notes.NotesFragment;
import com.jalroren.go.view.orders.OrderListItemDetailsFragment;
import com.jalroren.go.view.orders.OrderRefundFragment;
import com.jalroren.go.view.orders.OrdersFragment;
import com.jalroren.go.view.payment.PaymentFragment;
import com.jalroren.go.view.pinpad.CardPaymentProcessingFragment;
import com.jalroren.go.view.pinpad.EnterPinFragment;
import com.jalroren.go.view.pinpad.PinPadModeFragment;
import com.jalroren.go.view.quick_add.QuickAddItemListFragment;
import com.jalroren.go.view.quick_add.QuickAddItemListModel;
import com.jalroren.go.view.reports.ReportsFragment;
import com.jalroren.go.view.reports.XReportFragment;
import com.jalroren.go.view.reports.ZReportFragment;
import com.jalroren.go.view.setting.SettingsFragment;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts every screen after login in R.id.fragment_container, with a toolbar and a side menu.
 * Root screens replace the container without back stack; pushed screens go on the back stack,
 * whose entry name is the tag (class name) of the screen they cover.
 */
public class MainActivity extends BaseActivity {

    /**
     * Marks the print app's result in onActivityResult; both its return and a missing print app
     * end in onPrintAppFinished.
     */
    private static final int PRINT_REQUEST_CODE = 1001;
    /**
     * The first package is launched for reconciliation and shown in system settings by
     * startFormat; both serve as store page ids when an app is missing.
     */
    private static final String GEIDEA_SOFTPOS_PACKAGE = "geidea.net.softpos";
    private static final String GEIDEA_SOFTPOS_PIN_PACKAGE = "com.paycore.softpos.pin";
    /**
     * Opened by openSupportPage, either in an external browser or in the in-app browser screen.
     */
    private static final String SUPPORT_URL = "https://www.vendor.example/support";

    /**
     * Every BindView field is filled by ButterKnife.bind in onCreate and set to null by unbind in
     * onDestroy, so they are usable only in between.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) TextView screenTitle;
    @BindView(R.id.custom_right_layout) RightActionBarCustomView rightActionBarCustomView;
    @BindView(R.id.settings) LinearLayout settingsLinearLayout;
    @BindView(R.id.checkout) LinearLayout checkOutLinearLayout;
    @BindView(R.id.logout) LinearLayout logoutLinearLayout;
    @BindView(R.id.pinpad) LinearLayout pinpadLinearLayout;
    @BindView(R.id.items) LinearLayout itemsLinearLayout;
    @BindView(R.id.orders) LinearLayout ordersLinearLayout;
    @BindView(R.id.tv_headername) TextView merchantNameTextView;
    @BindView(R.id.tv_header_subtitle) TextView loggedUserNameTextView;
    @BindView(R.id.spinner) public Spinner spinner;
    @BindView(R.id.support) LinearLayout supportLinearLayout;
    @BindView(R.id.rl_reports) LinearLayout reportsLinearLayout;
    @BindView(R.id.add_customer_imageview) ImageView addCustomerImageView;
    @BindView(R.id.customers) LinearLayout customersLinearLayout;
    @BindView(R.id.ic_plus) ImageView plusImageView;
    @BindView(R.id.app_version_text) TextView appVersionTextView;

    /**
     * Looked up with findViewById, so unbind does not clear it.
     */
    DrawerLayout drawerLayout;
    private Unbinder unbinder;
    /**
     * Set by showCheckoutActonBarItems and cleared by resetToolbarItems on each screen start, so a
     * tap never runs an action left over from an earlier screen.
     */
    private Runnable rightActionRunnable;
    /**
     * Only one listener is held and a new call replaces it; with null, a finished code is still
     * taken out of the buffer and then dropped.
     */
    private OnBarcodeLaserListener barcodeLaserListener;
    /**
     * Grows across key events and is cleared only when Enter hands a code over.
     */
    private final StringBuilder barcodeBuffer = new StringBuilder();

    /**
     * Receives codes typed by a keyboard-wedge barcode scanner, one call per code.
     */
    public interface OnBarcodeLaserListener {
        void onBarcodeScanned(String barcode);
    }

    /**
     * On each connectivity broadcast the current network availability is pushed into the
     * ViewModel's live data.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ViewModel.getInstance().setIsAppOnlineLiveData(NetworkConnectionUtil.isNetworkAvailable(context));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding comes before initSideMenu and the click listeners below, which all use bound
        // views.
        unbinder = ButterKnife.bind(this);
        MyBaseApplication.getInstance().getDaggerComponent().inject(this);
        drawerLayout = findViewById(R.id.drawer_layout);

        initSideMenu();
        rightActionBarCustomView.setOnClickListener(v -> {
            if (rightActionRunnable != null) rightActionRunnable.run();
        });
        // The customer icon opens the customer list on top of the current screen, so back returns
        // to it.
        addCustomerImageView.setOnClickListener(v -> pushScreen(CustomerListFragment.Companion.newInstance()));
        // "+" adds a new customer, like the customer list's empty view: the form starts empty
        plusImageView.setOnClickListener(v -> {
            ViewModel.getInstance().resetCustomerObjects();
            goToAddCustomerScreen();
        });

        // Every screen shown in the container starts from a plain toolbar and then adds what it
        // needs in its own updateTitle (on resume, which comes after this callback).
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // Only fragments in the main container reset the toolbar; fragments shown
                // elsewhere, such as dialogs, leave it alone.
                if (f.getId() == R.id.fragment_container) {
                    resetToolbarItems();
                }
            }
        }, false);

        MyBaseApplication.getInstance().takeOffNexGoSDK();
        // The ViewModel posts print intents; null is ignored. They start for a result so
        // onActivityResult can clean up, and if no app can handle the intent the cleanup and the
        // return to checkout run at once.
        ViewModel.getInstance().getPaxIntentPrinter().observe(this, intent -> {
            if (intent == null) return;
            try {
                startActivityForResult(intent, PRINT_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                onPrintAppFinished();
            }
        });
        // CONNECTIVITY_ACTION is a sticky broadcast, so its last value arrives right after
        // registering and the live data is set from the start.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Only the first creation opens checkout; after a recreation the fragment manager brings
        // back the screens that were shown.
        if (savedInstanceState == null) {
            goToCheckoutScreen();
        }
        ViewModel.getInstance().startResetOrderTask();
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's registration and binding; the receiver must be unregistered here or
        // the activity would stay referenced by the system.
        unregisterReceiver(connectivityReceiver);
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a finished or a cancelled print both clean up and
        // return to checkout.
        if (requestCode == PRINT_REQUEST_CODE) {
            onPrintAppFinished();
        }
    }

    /**
     * Receipt images are removed first, then checkout becomes the root screen and the back stack
     * is cleared.
     */
    private void onPrintAppFinished() {
        ViewModel.getInstance().deleteReceiptImagesFromDevice();
        goToCheckoutScreenAfterPaxPrinting();
    }

    /**
     * Setting the title (either overload) shows it in the toolbar's title view.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Guarded because a title change can arrive while the bound title view is null.
        if (screenTitle != null) screenTitle.setText(title);
    }

    /**
     * The drawer closes first; then the current screen may consume back (returning true);
     * otherwise the back stack is popped, or the activity finishes when it is empty.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment fragment = FragmentUtil.getCurrentFragment(getSupportFragmentManager(), R.id.fragment_container);
        if (fragment instanceof OnBackPressedInterface && ((OnBackPressedInterface) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Characters from key events are collected until Enter, and the collected code goes to the
     * listener. Keys typed into a text field are left to that field.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Example: a scanner types 1, 2, 3 and Enter while no text field has focus; the buffer
        // becomes "123", the listener gets "123", and the Enter is consumed. Any other key still
        // reaches the focused view as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN && !(getCurrentFocus() instanceof EditText)) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && barcodeBuffer.length() > 0) {
                String barcode = barcodeBuffer.toString();
                barcodeBuffer.setLength(0);
                if (barcodeLaserListener != null) barcodeLaserListener.onBarcodeScanned(barcode);
                return true;
            }
            // Keys without a character, such as shift, give 0 and add nothing.
            int character = event.getUnicodeChar();
            if (character != 0) barcodeBuffer.append((char) character);
        }
        return super.dispatchKeyEvent(event);
    }

    public void setOnBarcodeLaserListener(OnBarcodeLaserListener listener) {
        barcodeLaserListener = listener;
    }

    private void initSideMenu() {
        // Every nested value is checked, so a missing login, merchant or user just leaves that
        // header text as it is; only the first merchant's name is shown.
        LoginTerminalResponseModel login = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel();
        if (login != null) {
            if (login.getMerchants() != null && !login.getMerchants().isEmpty() && login.getMerchants().get(0) != null) {
                merchantNameTextView.setText(login.getMerchants().get(0).getMerchantName());
            }
            if (login.getUser() != null) {
                loggedUserNameTextView.setText(login.getUser().getFirstName() + " " + login.getUser().getLastName());
            }
        }
        appVersionTextView.setText(BuildConfig.VERSION_NAME);
        // The pin pad entry follows the stored setting here and can be toggled later through
        // setPinPadSideMenuVisibility.
        setPinPadSideMenuVisibility(SharedPreferencesManager.getInstance().isPinPadEnabled());

        checkOutLinearLayout.setOnClickListener(v -> onSideMenuItem(this::goToCheckoutScreen));
        itemsLinearLayout.setOnClickListener(v -> onSideMenuItem(() -> showRootScreen(ProductFragment.newInstance())));
        ordersLinearLayout.setOnClickListener(v -> onSideMenuItem(() -> showRootScreen(OrdersFragment.newInstance())));
        customersLinearLayout.setOnClickListener(v -> onSideMenuItem(() -> showRootScreen(CustomerListFragment.Companion.newInstance())));
        reportsLinearLayout.setOnClickListener(v -> onSideMenuItem(() -> showRootScreen(ReportsFragment.Companion.newInstance())));
        settingsLinearLayout.setOnClickListener(v -> onSideMenuItem(() -> showRootScreen(new SettingsFragment())));
        pinpadLinearLayout.setOnClickListener(v -> onSideMenuItem(this::goToPinPadScreen));
        supportLinearLayout.setOnClickListener(v -> onSideMenuItem(this::openSupportPage));
        logoutLinearLayout.setOnClickListener(v -> onSideMenuItem(this::showLogoutDialog));
    }

    /**
     * The drawer closes before the action runs, so a new screen or dialog does not appear under an
     * open menu.
     */
    private void onSideMenuItem(Runnable action) {
        drawerLayout.closeDrawer(GravityCompat.START);
        action.run();
    }

    public void setPinPadSideMenuVisibility(boolean visible) {
        pinpadLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * With a browser installed the page opens there, otherwise inside the app.
     */
    private void openSupportPage() {
        if (CommonUtils.isBrowserInstalled()) {
            CommonUtils.openBrowser(SUPPORT_URL, this);
        } else {
            pushScreen(InAppBrowserFragment.newInstance(SUPPORT_URL));
        }
    }

    /**
     * Logout removes only the stored user login, so the app comes back on the passcode screen of
     * the same terminal; cancel keeps the user in.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.logout_alert_message)
                .setPositiveButton(R.string.logout_ok_text, (dialog, which) -> {
                    // The list passed holds every key now in the default preferences except the
                    // login terminal response, which is the one key not named as kept.
                    List<String> keysToKeep = new ArrayList<>(PreferenceManager.getDefaultSharedPreferences(this).getAll().keySet());
                    keysToKeep.remove(PrefConstants.KEY_PREF_LOGIN_TERMINAL_RESPONSE);
                    SharedPreferencesManager.getInstance().clearSharedPreferences(keysToKeep);
                    restartApp();
                })
                .setNegativeButton(R.string.logout_cancel_text, null)
                .show();
    }

    /**
     * Starts over from the launcher on a fresh task, so resources and login state are read again.
     */
    public void restartApp() {
        Intent intent = new Intent(this, LoadingActivity.class);
        // CLEAR_TASK with NEW_TASK removes this activity and everything under it, so the launcher
        // becomes the only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Hides every optional toolbar item and chooses the icon from the back stack: on a root screen
     * such as checkout the count is 0 and the menu icon shows; once a screen has been pushed over
     * it the back arrow shows.
     */
    private void resetToolbarItems() {
        toolbar.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        addCustomerImageView.setVisibility(View.GONE);
        plusImageView.setVisibility(View.GONE);
        rightActionBarCustomView.setVisibility(View.GONE);
        rightActionRunnable = null;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            setNavigationIcon(true, Color.BLACK);
        } else {
            setNavigationIcon(false, Color.BLACK);
        }
    }

    /**
     * A back arrow that goes back, or the menu icon that opens the side menu.
     */
    private void setNavigationIcon(boolean backArrow, int color) {
        // A progress of 1 draws the drawable as an arrow and 0 as the three-line menu icon; the
        // click listener is replaced on each call to match.
        DrawerArrowDrawable icon = new DrawerArrowDrawable(this);
        icon.setColor(color);
        icon.setProgress(backArrow ? 1f : 0f);
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(v -> {
            if (backArrow) onBackPressed();
            else drawerLayout.openDrawer(GravityCompat.START);
        });
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * White bar, black title and the menu icon, as on a root screen.
     */
    public void setNavigationDrawer() {
        setToolbarBackground(Color.WHITE, Color.BLACK);
        setNavigationIcon(false, Color.BLACK);
    }

    public void setNavigationIconBlack() {
        setToolbarBackground(Color.WHITE, Color.BLACK);
        setNavigationIcon(true, Color.BLACK);
    }

    /**
     * Only the icon changes here; the toolbar background stays as it is, so the white arrow is for
     * screens that set a dark background themselves.
     */
    public void setNavigationIconWhite() {
        setNavigationIcon(true, Color.WHITE);
    }

    public void setToolbarBackground(int bgColor, int textColor) {
        toolbar.setBackgroundColor(bgColor);
        screenTitle.setTextColor(textColor);
    }

    /**
     * Shows or hides the right toolbar action; a tap runs onClick (null does nothing).
     */
    public void showCheckoutActonBarItems(boolean show, Runnable onClick) {
        // The runnable is stored even when the action is hidden; a tap on the hidden view cannot
        // run it.
        rightActionRunnable = onClick;
        rightActionBarCustomView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void initRightCustomView(String text, int iconRes) {
        rightActionBarCustomView.drawCustomViewItems(text, iconRes);
    }

    public void setRightViewImageVisibility(int visibility) {
        rightActionBarCustomView.setRightImageVisibility(visibility);
    }

    public void showCustomerIcon() {
        addCustomerImageView.setVisibility(View.VISIBLE);
        // the cart shows it too, so it tells there as well whether a customer is attached
        checkIfCustomerAddedToUpdateIcon();
    }

    public void checkIfCustomerAddedToUpdateIcon() {
        // The icon shows whether the ViewModel currently holds a created customer.
        Customer customer = ViewModel.getInstance().getCreatedCustomer();
        addCustomerImageView.setImageResource(customer != null ? R.drawable.ic_customer_added : R.drawable.ic_customer);
    }

    public void showPlusIcon() {
        plusImageView.setVisibility(View.VISIBLE);
    }

    /**
     * The spinner lists the order type names of the logged-in terminal.
     */
    public void showOrderTypeSpinner() {
        // The adapter is built only once per activity, so order types from a later login show only
        // after the activity is created again; with no stored login the list is empty.
        if (spinner.getAdapter() == null) {
            List<String> names = new ArrayList<>();
            LoginTerminalResponseModel login = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel();
            if (login != null && login.getOrderTypes() != null) {
                for (OrderTypes orderType : login.getOrderTypes()) {
                    names.add(orderType.getName());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        spinner.setVisibility(View.VISIBLE);
    }

    /**
     * On the cart the spinner shows the order type currently chosen for the order.
     */
    public void setCartSpinnerStyle() {
        OrderTypes selected = ViewModel.getInstance().getOrderTypeSelected();
        if (selected != null && spinner.getAdapter() instanceof ArrayAdapter) {
            // Matching is by name; a name missing from the list gives -1 and the selection stays
            // as it was.
            int position = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(selected.getName());
            if (position >= 0) spinner.setSelection(position);
        }
    }

    public Spinner getOrderTypeSpinner() {
        return spinner;
    }

    private void showRootScreen(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack(null, INCLUSIVE) removes every back stack entry; it is skipped after the
        // state is saved, where popping would throw. It is queued before the replace, so it runs
        // first.
        if (!fm.isStateSaved()) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentUtil.replaceFragment(this, fm, R.id.fragment_container, fragment, null);
    }

    private void pushScreen(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment current = FragmentUtil.getCurrentFragment(fm, R.id.fragment_container);
        // The back stack entry is named with the tag of the screen being covered, or "" when the
        // container is empty; getFragmentBeforeCurrent relies on this name.
        FragmentUtil.replaceFragment(this, fm, R.id.fragment_container, fragment, current != null ? current.getTag() : "");
    }

    /**
     * The screen the current one was pushed over, or null on a root screen.
     */
    public Fragment getFragmentBeforeCurrent() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        // Example: with checkout as root and the cart pushed over it, the count is 1 and entry 0
        // is named with checkout's tag, so checkout is returned.
        return count > 0 ? fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName()) : null;
    }

    public void closeCurrentFragment() {
        // The pop is queued and runs later; on a root screen there is nothing to pop and nothing
        // changes.
        getSupportFragmentManager().popBackStack();
    }

    public void goToCheckoutScreen() {
        showRootScreen(CheckoutFragment.newInstance());
    }

    public void goToCheckoutScreenAfterPaxPrinting() {
        // Does the same as goToCheckoutScreen: checkout becomes the root and the back stack is
        // cleared.
        goToCheckoutScreen();
    }

    public void goToCartScreen(boolean barcodeRequested) {
        pushScreen(CartFragment.newInstance(barcodeRequested));
    }

    public void goToPaymentScreen() {
        pushScreen(new PaymentFragment());
    }

    public void goToNotesScreen(NotesFragment.OnApplyNotesClickListener listener) {
        pushScreen(NotesFragment.Companion.newInstance(listener));
    }

    public void goToQuickAddItemListScreen(QuickAddItemListModel model, String searchKey) {
        pushScreen(QuickAddItemListFragment.Companion.newInstance(model, searchKey));
    }

    public void goToOrderSectionDetailsScreen(Order order) {
        pushScreen(OrderListItemDetailsFragment.newInstance(order));
    }

    public void openRefundScreen(Order order) {
        pushScreen(OrderRefundFragment.newInstance(order));
    }

    public void gotToOrdersFragment() {
        showRootScreen(OrdersFragment.newInstance());
    }

    public void goToAddCustomerScreen() {
        pushScreen(new AddCustomerFragment());
    }

    public void goToCustomerListItemScreen(Customer customer) {
        // A null customer opens nothing.
        if (customer != null) {
            pushScreen(CustomerListItemFragment.Companion.newInstance(customer));
        }
    }

    public void goToXReportScreen() {
        pushScreen(XReportFragment.Companion.newInstance());
    }

    public void goToZReportScreen() {
        pushScreen(ZReportFragment.Companion.newInstance());
    }

    public void goToPinPadScreen() {
        showRootScreen(new PinPadModeFragment());
    }

    public void goToEnterPinScreen(String amount, String screenName, PaymentRequestModel paymentRequestModel) {
        pushScreen(EnterPinFragment.newInstance(amount, screenName, paymentRequestModel));
    }

    public void goToCardPaymentProcessingScreen(PaymentRequestModel paymentRequestModel) {
        pushScreen(CardPaymentProcessingFragment.newInstance(paymentRequestModel));
    }

    /**
     * Any failure reading the local orders counts as none waiting.
     */
    public boolean isThereOrdersUnSynced() {
        try {
            List<Order> orders = ViewModel.getInstance().getUnSyncedOrders();
            return orders != null && !orders.isEmpty();
        } catch (Exception e) {
            // Any exception is swallowed, so a failing read reports no orders and syncLocalOrders
            // does nothing.
            return false;
        }
    }

    /**
     * Online and with orders waiting, the server's last device transaction number is fetched;
     * the ViewModel then renumbers the waiting orders and sends them.
     */
    public void syncLocalOrders(boolean showNotSyncedMessages) {
        // Offline or with nothing waiting, no request is made.
        if (!NetworkConnectionUtil.isNetworkAvailable(this) || !isThereOrdersUnSynced()) return;
        ViewModel.getInstance().getGeneralUpdates().enqueue(new Callback<GeneralUpdatesResponseModel>() {
            @Override
            public void onResponse(Call<GeneralUpdatesResponseModel> call, Response<GeneralUpdatesResponseModel> response) {
                // The body is passed on whatever the HTTP status; a network failure does nothing,
                // and the orders remain for a later call.
                ViewModel.getInstance().updateLastTransactionNumber(response.body(), showNotSyncedMessages);
            }

            @Override
            public void onFailure(Call<GeneralUpdatesResponseModel> call, Throwable t) {
            }
        });
    }

    public void syncProducts() {
        AuthenticatedTerminalResponseModel terminal = SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel();
        if (terminal != null && terminal.getTerminal() != null) {
            ViewModel.getInstance().getProductToSync(terminal.getTerminal().getAuthenticatedCode(), true);
        }
    }

    /**
     * Only a newer version on the server offers the store page.
     */
    public void checkAppUpdates() {
        ViewModel.getInstance().getAppLatestAppVersion().enqueue(new Callback<LatestVersionModel>() {
            @Override
            public void onResponse(Call<LatestVersionModel> call, Response<LatestVersionModel> response) {
                LatestVersionModel latest = response.body();
                // Example: server version code 42 against a build of 41 offers the update, while
                // 41 does not. The response arrives later, so the isFinishing check keeps a dialog
                // off a closing activity.
                if (latest != null && latest.getVersionCode() != null
                        && latest.getVersionCode() > BuildConfig.VERSION_CODE && !isFinishing()) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.app_name)
                            .setMessage(latest.getContent())
                            .setPositiveButton(R.string.logout_ok_text, (dialog, which) -> openAppStorePage())
                            .setNegativeButton(R.string.logout_cancel_text, null)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<LatestVersionModel> call, Throwable t) {
            }
        });
    }

    public void openAppStorePage() {
        openStorePage(getPackageName());
    }

    /**
     * The store app when there is one, otherwise the store's web page.
     */
    private void openStorePage(String packageName) {
        try {
            // A market: link opens in the store app; without one, startActivity throws and the
            // store's web page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens the store page of the first Geidea SoftPos app that is not installed.
     */
    public void downloadGeideaSoftPosApps() {
        // At most one store page opens per call, the payment app before the PIN app; with both
        // installed nothing happens.
        if (!MyBaseApplication.getInstance().isGeideaSoftPosAppInstalled()) {
            openStorePage(GEIDEA_SOFTPOS_PACKAGE);
        } else if (!MyBaseApplication.getInstance().isPINGeideaSoftposAppInstalled()) {
            openStorePage(GEIDEA_SOFTPOS_PIN_PACKAGE);
        }
    }

    /**
     * With the SoftPos card reader selected, opens the Geidea SoftPos app to reconcile, or offers
     * its installation. May be called from any thread.
     */
    public void performReconciliation() {
        runOnUiThread(() -> {
            // Without the SoftPos card reader selected nothing happens; a null launch intent also
            // starts nothing.
            if (!SharedPreferencesManager.getInstance().isGeideaSoftPosProcessSelected()) return;
            if (MyBaseApplication.getInstance().isGeideaSoftPosAppInstalled()
                    && MyBaseApplication.getInstance().isPINGeideaSoftposAppInstalled()) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(GEIDEA_SOFTPOS_PACKAGE);
                if (intent != null) startActivity(intent);
            } else {
                downloadGeideaSoftPosApps();
            }
        });
    }

    /**
     * Another app's data can only be cleared by the user, so this opens the system page of the
     * Geidea SoftPos app where its storage is cleared.
     */
    public void startFormat() {
        // The package URI opens the system details page of that app, where the user can clear its
        // data.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", GEIDEA_SOFTPOS_PACKAGE, null)));
    }
}
