package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Static helper only; the private constructor blocks instantiation.
 */
public class PermissionHelper {
    private PermissionHelper(){

    }

    /**
     * Check the permission is granted or not
     * @param context Context
     * @param permission Permission that need to check
     * @return true: granted    false : no permission
     */
    public static boolean checkPermission(Context context, String permission){
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
