/*
 * Event carrying either a Wi-Fi state or a connectivity flag. Each constructor sets only one of
 * them, and the other keeps its default of -1 or false, so a state of -1 means none was given.
 */
package com.belravex.hitachit.tomoya.library_base.event;

@SuppressWarnings("all")
public class WifiEvent implements BaseEvent{
    private int wifiState = -1;
    private boolean isNetworkConnected = false;

    public WifiEvent(int wifiState) {
        this.wifiState = wifiState;
    }

    public WifiEvent(boolean isNetworkConnected) {
        this.isNetworkConnected = isNetworkConnected;
    }

    public int getWifiState() {
        return wifiState;
    }

    public boolean isNetworkConnected() {
        return isNetworkConnected;
    }

    public void setNetConnected(boolean connected) {
        isNetworkConnected = connected;
    }

    public void setWifiState(int wifiState) {
        this.wifiState = wifiState;
    }
}
