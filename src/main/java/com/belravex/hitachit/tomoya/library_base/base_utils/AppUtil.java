/*
 * Reads the installed package's version code and measures a folder's total file size in whole
 * megabytes, summing subfolders recursively.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

public class AppUtil {
    /**
     * 获取apk版本号
     *
     * @return versionCode
     */
    public static long getAppVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        long versionCode = 0;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read; older releases only have the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("[getAppVersionCode]-error：" + e.getMessage());
        }
        return versionCode;
    }

    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // If the path is not a listable directory, listFiles gives null; the resulting
            // exception is caught and the size stays 0.
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderBytes(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Integer division truncates to whole megabytes, so 1572864 bytes (1.5 MB) gives 1.
        return size / (1024 * 1024);
    }

    /**
     * Sums the byte lengths of all files below the directory recursively, counting an unlistable
     * directory as 0.
     */
    private static long getFolderBytes(File file) {
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return 0;
        }
        for (File f : fileList) {
            size = size + (f.isDirectory() ? getFolderBytes(f) : f.length());
        }
        return size;
    }
}
