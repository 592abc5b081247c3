/*
 * Wraps the app's default SharedPreferences in a lazily created singleton that reads typed values
 * with fallbacks and writes them through one shared editor. Besides the raw get, save and remove
 * helpers, it uses Gson to parse JSON strings stored under "logged_terminal" and
 * "authenticate_terminal" into response models. Checks such as the currency, the merchant ID and
 * the order-user lookup parse that stored JSON again on every call, so they reflect whatever was
 * last saved. Most flag methods are single reads of fixed boolean keys. It can also wipe the Room
 * database on the RxJava io scheduler.
 */
package com.jalroren.go.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.authenticated_terminal.Users;
import com.jalroren.go.data.source.model.login_terminal.LoginTerminalResponseModel;
import com.jalroren.go.data.source.model.login_terminal.Merchant;
import com.jalroren.go.data.source.room.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SharedPreferencesManager {

    /**
     * Built on the first getInstance call and reused by every later call.
     */
    private static SharedPreferencesManager instance;
    protected Context context;

    private SharedPreferences appSharedPrefs;
    /**
     * Obtained once in the constructor; every save method and removeEntry writes through this same
     * editor.
     */
    private SharedPreferences.Editor editor;

    /**
     * Private, so the only way to get an instance is getInstance, which passes the application
     * object as the context.
     */
    private SharedPreferencesManager(Context context) {
        this.context = context;
        appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = appSharedPrefs.edit();
    }

    public static SharedPreferencesManager getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesManager(MyBaseApplication.getInstance());
        }
        return instance;
    }

    //============================== Boolean ==================================================

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return appSharedPrefs.getBoolean(key, defaultValue);
    }

    //============================== Long ==================================================
    public long getLong(String key, long defaultValue) {
        return appSharedPrefs.getLong(key, defaultValue);
    }

    public long getLong(String key) {
        // Falls back to 0 when the key is absent.
        return appSharedPrefs.getLong(key, 0);
    }


    public void saveBoolean(String key, boolean value) {
        // commit writes to disk synchronously, so the calling thread waits until the value is
        // stored.
        editor.putBoolean(key, value).commit();
    }

    //============================== String ==================================================

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return appSharedPrefs.getString(key, defaultValue);
    }

    public void saveString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public int getInt(String key, int defaultVal) {
        return appSharedPrefs.getInt(key, defaultVal);
    }

    public void saveInt(String key, int value) {
        // Unlike the other save methods, apply updates memory at once and writes to disk in the
        // background.
        editor.putInt(key, value).apply();
    }

    //============================== Long ==================================================
    public void saveLong(String key, long value) {
        editor.putLong(key, value).commit();
    }

    public boolean contains(String key) {
        return appSharedPrefs.contains(key);
    }

    public void removeEntry(String key) {
        editor.remove(key).commit();
    }

    /**
     * With a non-null list, every stored key not in the list is removed, with one commit per key.
     * For example, keys a, b and c with the list [b] leave only b, and an empty list removes all
     * of them. A null list clears every key in one apply.
     */
    public void clearSharedPreferences(List<String> listOfKeysNotToRemove) {
        if (listOfKeysNotToRemove != null) {
            Map<String, ?> entries = appSharedPrefs.getAll();
            for (Map.Entry<String, ?> entry : entries.entrySet()) {

                String key = entry.getKey();

                if (listOfKeysNotToRemove != null && !listOfKeysNotToRemove.contains(key))
                    removeEntry(key);

            }
        } else
            appSharedPrefs.edit().clear().apply();
    }

    public AuthenticatedTerminalResponseModel getLoggedTerminalAuthenticatedModel() {
        // A missing key yields "", and Gson returns null for empty input, so callers get null
        // rather than an exception before any terminal is authenticated.
        String json = getString("authenticate_terminal", "");
        Gson gson = new Gson();
        return gson.fromJson(json, AuthenticatedTerminalResponseModel.class);
    }

    public LoginTerminalResponseModel getLoginTerminalResponseModel() {
        // Same fallback as above: with no saved login JSON this returns null.
        String json = getString("logged_terminal", "");
        Gson gson = new Gson();
        return gson.fromJson(json, LoginTerminalResponseModel.class);
    }

    public void clearRoomDatabase() {
        AppDatabase db = MyBaseApplication.getInstance().getDaggerComponent().mAppDatabase();
        // subscribeOn moves clearAllTables onto an io thread, because Room forbids it on the main
        // thread. The method returns before the tables are actually empty.
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> appDatabase.clearAllTables());
    }


    public boolean isLoginToTheSameBrand() {
        // Compares case-insensitively; when neither code is saved, both sides are "" and the
        // result is true.
        return SharedPreferencesManager.getInstance().getString("authenticated_code", "")
                .equalsIgnoreCase(SharedPreferencesManager.getInstance().getString("authenticated_code_old", ""));
    }

    public boolean isSTCPayMerchantIDFounded() {
        // The stored JSON is parsed here and again on the next line. The result is true only if
        // the first merchant exists and has a merchant ID.
        if (getLoginTerminalResponseModel() == null) return false;
        List<Merchant> merchants = getLoginTerminalResponseModel().getMerchants();
        if (merchants != null && merchants.size() > 0) {
            Merchant merchant = merchants.get(0);
            if (merchant != null) {
                // TextUtils.isEmpty counts only null and "" as empty, so a whitespace-only ID
                // still returns true.
                return !TextUtils.isEmpty(merchant.getMerchantID());
            }
        }
        return false;
    }

    public boolean isPinPadEnabled() {
        return getBoolean("is_pinpad_enable", false);
    }

    /**
     * The null checks are on the login model and the authenticated model the users come from. The first
     * matching sub-user wins. Returns null when none match.
     */
    public Users getCreatedOrderUser(int userID) {
        Users user = null;

        if (getLoginTerminalResponseModel() != null) {
            AuthenticatedTerminalResponseModel authenticatedModel = getLoggedTerminalAuthenticatedModel();
            if (authenticatedModel == null) return user;
            List<Users> users = authenticatedModel.getTerminal().getUsers();
            for (Users users1 : users) {
                // Null entries are skipped; for sub-user IDs 3, 7, 7 and userID 7, the first 7 is
                // returned.
                if (users1 != null && users1.getSubUserId() == userID) {
                    user = users1;
                    break;
                }
            }
        }
        return user;
    }

    public boolean isOpenCartAfterBarcodeScanningEnable() {
        return getInstance().getBoolean("is_open_cart_after_barcode_scanning", false);
    }


    public boolean isTaxTypeChanged() {
        // True only when the new and old tax-type flags differ; when both are absent, each reads
        // false and the result is false.
        return getInstance().getBoolean("key_pref_tax_type_new", false) != getInstance().getBoolean("key_pref_tax_type_old", false);
    }

    public boolean isPunchingOrderRunning() {
        return getInstance().getBoolean("key_is_punching_order_running", false);
    }

    public void setPunchingOrderRunning(boolean isRunning) {
        // Saved with commit, so the flag is on disk before this returns.
        getInstance().saveBoolean("key_is_punching_order_running", isRunning);
    }

    public boolean isCardPaymentsProcessNotAccepted() {
        return getBoolean("card_payment_not_accepted", false);
    }

    public boolean isGeideaGoUsernameAndPasswordEntered() {
        String userName = getString("username", "");
        String password = getString("password", "");
        // Both values must be non-empty; whitespace-only strings still count as entered here.
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
    }

    public void clearGeideaGoLoginCredentials() {
        // Saving empty strings keeps the keys present, so contains stays true while the credential
        // check above returns false.
        saveString("username", "");
        saveString("password", "");
    }

    public boolean isPaxCardProcessSelected() {
        // These selection flags use the one-argument getBoolean, so an unset key reads as false.
        return getInstance().getBoolean("is_pax_payment_accepted");
    }


    public boolean isSurePayCardProcessSelected() {
        return getInstance().getBoolean("is_sure_pay_payment_accepted");
    }

    public boolean isInterSoftProcessSelected() {
        return getInstance().getBoolean("IS_INTERSOFT_PAYMENT_ACCEPTED");
    }

    public boolean isDigitalProcessSelected() {
        return getInstance().getBoolean("is_digital_payment_accepted");
    }

    public boolean isGeideaSoftPosProcessSelected() {
        return getInstance().getBoolean("IS_SOFTPOS_PAYMENT_ACCEPTED");
    }

    public boolean isMartaSoftPosProcessSelected() {
        return getInstance().getBoolean("is_marta_payment_accepted");
    }

    public boolean isGeideGoCardProcessSelected() {
        return getInstance().getBoolean("is_geidea_go_payment_accepted");
    }

    public boolean isOpeningCashBoxAfterPrinting() {
        return getInstance().getBoolean("is_enable_opening_cash_box", false);
    }

    public boolean isHideEmptyCategoryEnable() {
        return getInstance().getBoolean("is_hide_empty_category_accepted", false);
    }

    public String getCurrency() {
        // Returns the setting's currency only when the model, its setting and a non-blank currency
        // all exist, and "" otherwise; the JSON may be parsed up to four times.
        return getLoginTerminalResponseModel() != null && getLoginTerminalResponseModel().getSetting() != null && !StringUtil.isEmpty(getLoginTerminalResponseModel().getSetting().getCurrency()) ? getLoginTerminalResponseModel().getSetting().getCurrency() : "";
    }

    public boolean isTerminalIdGeideaSoftPosEntered() {
        String softPosTerminalId = getString("TERMINAL_ID_SOFTPOS_GEIDEA", "");
        // StringUtil.isEmpty trims first, so an ID of only spaces counts as not entered.
        return !StringUtil.isEmpty(softPosTerminalId);
    }
}
