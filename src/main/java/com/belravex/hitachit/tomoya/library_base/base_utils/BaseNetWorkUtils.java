/*
 * Static network helpers built on WifiManager and ConnectivityManager. They report whether the
 * active network is connected and whether it is mobile or Wi-Fi, read the current SSID, and query
 * hotspot state through reflection. They also return scan results with duplicate SSIDs removed and
 * map an RSSI value to a coarse signal level.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.belravex.hitachit.tomoya.library_base.BaseApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络工具栏
 * 包含wifi信号
 */
public class BaseNetWorkUtils {
    /**
     * 获取当前wifi
     *
     * @return wifi名称
     */
    public static String getConnectWifiSsid() {
        WifiManager wifiManager = (WifiManager) BaseApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        wifiManager.getWifiState();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Returns null when there is no connection info. The SSID may still carry surrounding
        // quotes.
        return wifiInfo != null ? wifiInfo.getSSID() : null;
    }


    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // With no active network, the result is false.
        if (mNetworkInfo != null) {
            return mNetworkInfo.isConnected();
        }
        return false;
    }

    // 12: 热点正在打开, 13: 热点已打开
    public static boolean isApEnabled(Context context) {
        int wifiState = getWifiApState(context);
        // Any other state, including the fallback 14 from getWifiApState, counts as off.
        return (12 == wifiState || 13 == wifiState);
    }

    public static int getWifiApState(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // The method is looked up reflectively by name. Any failure to find or invoke it, or a
            // null result, falls into the catch and returns 14.
            Method method = wifiManager.getClass().getMethod("getWifiApState");
            return (Integer) method.invoke(wifiManager);
        } catch (Exception e) {
            return 14;
        }
    }

    //返回true表示3g网络可用
    public static boolean is3gConnected(Context context) {
        boolean is3gNetwork = false;

        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivity != null) {
            NetworkInfo networkInfo = mConnectivity.getActiveNetworkInfo();
            // True for any active network of type TYPE_MOBILE, whatever its generation.
            is3gNetwork = (networkInfo != null) && (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
        }

        return is3gNetwork;
    }

    //返回true表示wifi可用
    public static boolean isWifiConnected(Context context) {
        boolean isWifiNetwork = false;

        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivity != null) {
            NetworkInfo networkInfo = mConnectivity.getActiveNetworkInfo();
            isWifiNetwork = (networkInfo != null) && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
        }

        return isWifiNetwork;
    }

    public static List<ScanResult> getWifiScanResult(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getScanResults();
    }

    public static boolean containName(List<ScanResult> infoList, String name) {
        for (ScanResult result : infoList) {
            // Entries with an empty SSID never match, even when name is empty.
            if (!TextUtils.isEmpty(result.SSID) && result.SSID.equals(name)) {
                return true;
            }
        }
        return false;
    }

    //去除相同name的wifi
    public static List<ScanResult> noSameName(List<ScanResult> inList) {
        // Keeps the first result for each non-empty SSID in input order. For example, SSIDs [A,
        // "", A, B] give [A, B].
        List<ScanResult> resultList = new ArrayList<>();
        for (ScanResult r : inList) {
            if (TextUtils.isEmpty(r.SSID)) {
                continue;
            }
            if (!containName(resultList, r.SSID)) {
                resultList.add(r);
            }
        }
        return resultList;
    }

    public static String getWifiSSID(Activity activity) {
        int apiVersion = android.os.Build.VERSION.SDK_INT;
        String ssid = "unknown id";
        WifiInfo info;
        // Only API 27 (O_MR1) falls strictly between O and P. For it, the SSID comes from the
        // active network's extra info with quotes removed, falling back to "unknown id" when not
        // connected or absent.
        if (apiVersion > Build.VERSION_CODES.O && apiVersion < Build.VERSION_CODES.P) {
            if (apiVersion == Build.VERSION_CODES.O_MR1) {
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiInfo = connectivityManager.getActiveNetworkInfo();
                return (wifiInfo != null && wifiInfo.isConnected()) ?
                        (wifiInfo.getExtraInfo() != null) ? wifiInfo.getExtraInfo().replace("\"", "") : ssid
                        : ssid;
            } else {
                return ssid;
            }
        } else {
            // All other API levels read the SSID from WifiManager's connection info.
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            info = wifiManager.getConnectionInfo();
            // Below KitKat the SSID is returned unchanged; from KitKat on, its double quotes are
            // stripped.
            if (apiVersion < Build.VERSION_CODES.KITKAT) {
                return info.getSSID();
            } else {
                return info.getSSID().replace("\"", "");
            }
        }
    }

    /**
     * Buckets the RSSI by magnitude, so a smaller level means a stronger signal. For example, -45
     * gives 1, -60 gives 2, -80 gives 3 and -95 gives 4.
     */
    public static int getLevel(int rssi) {
        if (Math.abs(rssi) < 50) {
            return 1;
        } else if (Math.abs(rssi) < 75) {
            return 2;
        } else if (Math.abs(rssi) < 90) {
            return 3;
        } else {
            return 4;
        }
    }
}
