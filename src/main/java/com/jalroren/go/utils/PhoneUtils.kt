package com.jalroren.go.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.jalroren.go.MyBaseApplication

/**
 * Tells the terminal kind apart by Build.MANUFACTURER and Build.MODEL (PAX, Newland, Castles,
 * Sunmi T1/T2, T2 mini, V2s, V2s Plus), plus device and app housekeeping.
 * isTModelSunmiDevices and isV2sModelSunmiDevices are read both as properties and as functions.
 */
object PhoneUtils {

    private fun isManufacturer(name: String) = Build.MANUFACTURER?.contains(name, true) == true

    private val sunmiModel: String
        get() = if (isManufacturer("sunmi")) Build.MODEL?.lowercase() ?: "" else ""

    @JvmStatic
    fun isPaxDevice(): Boolean = isManufacturer("pax")

    @JvmStatic
    fun isNewLandDevice(): Boolean = isManufacturer("newland")

    @JvmStatic
    val isCastleDevice: Boolean
        get() = isManufacturer("castles")

    /** Sunmi T1 / T2 desktop terminals (cutter and cash drawer), not the mini models. */
    @JvmStatic
    fun isTModelSunmiDevices(): Boolean =
        (sunmiModel.startsWith("t1") || sunmiModel.startsWith("t2")) && !sunmiModel.contains("mini")

    val isTModelSunmiDevices: Boolean
        @JvmName("isTModelSunmiDevicesProperty") get() = isTModelSunmiDevices()

    @JvmStatic
    fun isT2MiniModelSunmiDevices(): Boolean = sunmiModel.startsWith("t2") && sunmiModel.contains("mini")

    @JvmStatic
    fun isV2sModelSunmiDevices(): Boolean = sunmiModel.startsWith("v2s") && !sunmiModel.contains("plus")

    val isV2sModelSunmiDevices: Boolean
        @JvmName("isV2sModelSunmiDevicesProperty") get() = isV2sModelSunmiDevices()

    @JvmStatic
    fun isV2sPlusModelSunmiDevices(): Boolean = sunmiModel.startsWith("v2s") && sunmiModel.contains("plus")

    @JvmStatic
    fun isDeviceSupportNFC(): Boolean =
        MyBaseApplication.getInstance().packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND ?: ""

    @JvmStatic
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** Opens the system dialog that uninstalls this app. */
    @JvmStatic
    fun uninstall(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_DELETE, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Wipes this app's data; the system then ends the app. */
    @JvmStatic
    fun clearAppData(context: Context) {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
    }
}
