package com.jalroren.go;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.jalroren.go";
    public static final String BASE_URL = "https://retail-api.vendor.example/api/";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "store_";
    public static final int VERSION_CODE = 122;
    public static final String VERSION_NAME = "2.14.3";
}
