/*
 * Compares the running device's SDK level with the given level; isAtLeast includes equality.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.os.Build;

/**
 * 系统版本判断
 */
public class ApiLevelHelper {

    public static boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    public static boolean isLowerThan(int apiLevel) {
        return Build.VERSION.SDK_INT < apiLevel;
    }
}
