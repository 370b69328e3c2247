/*
 * Reads the device's ANDROID_ID, manufacturer and Android release, and the app's own version name,
 * from the platform.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息: what the app tells the server about the phone and itself.
 */
public class MDevice {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDevicePlatform() {
        // For example, release 10 gives "Android 10".
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("[getAppVersionName]-error：" + e.getMessage());
            // Logs the error and returns an empty string when the app's own package cannot be
            // found.
            return "";
        }
    }
}
