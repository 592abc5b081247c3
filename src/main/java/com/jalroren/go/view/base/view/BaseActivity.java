package com.jalroren.go.view.base.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.utils.LanguageUtils;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.LoadingActivity;

/**
 * Base of the app's activities: applies the saved app language and restarts the sign-in flow.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Applied before the layout is inflated, so the screen comes up in the saved language.
        configureAppLanguage();
        super.onCreate(savedInstanceState);
    }

    /**
     * Back to the start of the sign-in flow: LoadingActivity on a fresh task. Callers remove the
     * stored terminal authentication first, so the splash screen routes to the login.
     */
    public void refreshUI() {
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Re-applies the language saved under "app_language" (none saved: the system language stays),
     * to the application and to this activity's resources.
     */
    public void configureAppLanguage() {
        String language = SharedPreferencesManager.getInstance().getString("app_language");
        if (TextUtils.isEmpty(language)) {
            return;
        }
        LanguageUtils.setApplicationLanguage(language);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(MyBaseApplication.getInstance().getResources().getConfiguration().locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
