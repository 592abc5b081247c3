/*
 * Builds a new lenient Gson on every call that writes NaN and infinite doubles instead of
 * rejecting them.
 */
package com.jalroren.go.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {
    public static Gson getInstance() {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient().serializeSpecialFloatingPointValues();
        return builder.create();
    }
}
