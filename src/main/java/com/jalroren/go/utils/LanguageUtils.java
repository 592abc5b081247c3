/*
 * Saves the chosen app language code in shared preferences under "app_language" and applies it to
 * the application-wide resource configuration. The predicates compare the stored code
 * case-insensitively, and English also matches an empty stored value. setApplicationLanguage saves
 * the code before it checks for Arabic, so that check sees the new value. getLocaleStringResource
 * resolves a single string in another locale without touching the app's configuration.
 */
package com.jalroren.go.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.jalroren.go.MyBaseApplication;

import java.util.Locale;

public class LanguageUtils {

    public static boolean isAppLanguageArabic() {
        return SharedPreferencesManager.getInstance().getString("app_language").equalsIgnoreCase("ar");
    }

    public static boolean isAppLanguageEnglish() {
        // True for "en" or for an empty stored string, so an empty value is treated as English.
        return SharedPreferencesManager.getInstance().getString("app_language").equalsIgnoreCase("en")
                || SharedPreferencesManager.getInstance().getString("app_language").equalsIgnoreCase("");
    }

    public static boolean isAppLanguageTurkish() {
        return SharedPreferencesManager.getInstance().getString("app_language").equalsIgnoreCase("tr");
    }

    public static boolean isAppLanguageRussian() {
        return SharedPreferencesManager.getInstance().getString("app_language").equalsIgnoreCase("ru");
    }

    public static void setApplicationLanguage(String languageCode) {
        SharedPreferencesManager.getInstance().saveString("app_language", languageCode);
        Resources resources = MyBaseApplication.getInstance().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // API 17 and later use setLocale; older versions assign the public locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // This runs after the save above, so it tests the new code: "ar" becomes the Arabic
            // locale with region "EG", and any other code gets a language-only locale.
            if (isAppLanguageArabic()) {
                config.setLocale(new Locale(languageCode, "EG"));
            } else {
                config.setLocale(new Locale(languageCode));
            }
        } else {
            if (isAppLanguageArabic()) {
                config.locale = new Locale(languageCode, "EG");
            } else {
                config.locale = new Locale(languageCode);
            }
        }
        // Pushes the edited configuration, with the current display metrics, into the
        // application's Resources.
        resources.updateConfiguration(config, dm);
    }

    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
        String result;
        // Works on a copy so the caller's configuration stays unchanged; the derived context
        // resolves resourceId in requestedLocale only.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(requestedLocale);
        result = context.createConfigurationContext(config).getText(resourceId).toString();
        return result;
    }

}
