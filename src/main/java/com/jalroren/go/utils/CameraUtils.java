package com.jalroren.go.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CameraUtils {

    /**
     * Whether the device has any camera (front, back or external); false for a null context.
     */
    public static boolean checkCameraHardware(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
