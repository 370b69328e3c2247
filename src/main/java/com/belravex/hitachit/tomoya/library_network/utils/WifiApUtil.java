/*
 * Builds wifi lists for display and joins a network. sortScaResult turns the phone's scan results
 * into WifiInfo items and passes them to wifiListSet, which merges in WifiInfoEvent.boxWifiList,
 * sorts, and marks one SSID. connectWifiApByNameAndPwd stands apart and uses the WifiConfiguration
 * calls.
 */
package com.belravex.hitachit.tomoya.library_network.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.bean.WifiInfo;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.WifiInfoEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * wifi工具：连接指定wifi，整理手机和线控器扫描到的wifi列表
 */
public class WifiApUtil {

    /**
     * Called once, on the calling thread, before connectWifiApByNameAndPwd returns.
     */
    public interface OnConnectListener {
        void onConnect(boolean isSuccess);
    }

    /**
     * 连接指定名称和密码的wifi（Android 10以下），密码为空时按开放网络连接
     */
    public static void connectWifiApByNameAndPwd(Context context, String ssid, String pwd, OnConnectListener listener) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes a text SSID and passphrase wrapped in double quotes, so both get
        // quotes added here.
        config.SSID = "\"" + ssid + "\"";
        if (TextUtils.isEmpty(pwd)) {
            // With no key-management flag set, an empty or null password joins as an open network.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + pwd + "\"";
        }
        int netId = wifiManager.addNetwork(config);
        // The && chain short-circuits: enableNetwork runs only for a valid netId, and reconnect
        // only if enabling returned true. isSuccess mirrors these return values, not a finished
        // connection.
        boolean isSuccess = netId != -1 && wifiManager.enableNetwork(netId, true) && wifiManager.reconnect();
        listener.onConnect(isSuccess);
    }

    /**
     * 手机扫描到的wifi（去掉重名），并入线控器扫描到的，按信号由强到弱排序
     */
    public static List<WifiInfo> sortScaResult(Context context) {
        List<WifiInfo> list = new ArrayList<>();
        // flags and capabilities both get the scan's capabilities string, matching the box entries
        // that carry only flags.
        for (ScanResult result : BaseNetWorkUtils.noSameName(BaseNetWorkUtils.getWifiScanResult(context))) {
            WifiInfo wifiInfo = new WifiInfo();
            wifiInfo.setBssid(result.BSSID);
            wifiInfo.setFrequency(String.valueOf(result.frequency));
            wifiInfo.setSignalLevel(String.valueOf(result.level));
            wifiInfo.setFlags(result.capabilities);
            wifiInfo.setCapabilities(result.capabilities);
            wifiInfo.setSsid(result.SSID);
            list.add(wifiInfo);
        }
        // ssid is null here, so no item matches: every state becomes -1 and no item moves to the
        // front.
        return wifiListSet(list, null, 0);
    }

    /**
     * 并入线控器最近扫描到的wifi，按信号排序；名为ssid的一项标为state并排到第一位，其余标为-1
     */
    public static List<WifiInfo> wifiListSet(List<WifiInfo> list, String ssid, int state) {
        // Box entries are added only when no phone entry has the same SSID, so on a shared name
        // the phone's entry wins. The list passed in is changed in place, and the added box
        // objects are the shared ones from boxWifiList.
        for (WifiInfo boxWifi : WifiInfoEvent.boxWifiList) {
            boolean contained = false;
            for (WifiInfo wifiInfo : list) {
                contained |= boxWifi.getSsid().equals(wifiInfo.getSsid());
            }
            if (!contained) {
                // Box entries may lack capabilities; flags is copied in so every item can be read
                // the same way.
                if (boxWifi.getCapabilities() == null) {
                    boxWifi.setCapabilities(boxWifi.getFlags());
                }
                list.add(boxWifi);
            }
        }
        // The order comes from WifiInfo's own compareTo, reversed.
        Collections.sort(list, Collections.reverseOrder());
        WifiInfo selected = null;
        for (WifiInfo wifiInfo : list) {
            // Every item with a matching SSID gets state, but only the first one found moves to
            // the front.
            wifiInfo.setState(wifiInfo.getSsid().equals(ssid) ? state : -1);
            if (selected == null && wifiInfo.getSsid().equals(ssid)) {
                selected = wifiInfo;
            }
        }
        // Example: a sorted list [A, B, C] with ssid "B" and state 1 ends as [B, A, C], with B at
        // 1 and A and C at -1.
        if (selected != null) {
            list.remove(selected);
            list.add(0, selected);
        }
        return list;
    }
}
