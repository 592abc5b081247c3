/*
 * Static helpers that send a URL to whatever app handles ACTION_VIEW, and check through the
 * application's PackageManager whether any such app exists.
 */
package com.jalroren.go.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalroren.go.MyBaseApplication;

public class CommonUtils {


    public static void openBrowser(String url, Activity mActivity) {
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Probes with a fixed https URL. resolveActivity returns null when no installed activity
     * accepts the view intent, which gives false.
     */
    public static Boolean isBrowserInstalled() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://stackoverflow.com"));
        return browserIntent.resolveActivity(MyBaseApplication.getInstance().getPackageManager()) != null;
    }
}
