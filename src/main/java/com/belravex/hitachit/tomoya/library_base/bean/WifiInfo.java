/*
 * Describes one network entry, keeping every value except state as a string, and orders instances
 * by signal level.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

import java.io.Serializable;

public class WifiInfo implements Serializable,Comparable<WifiInfo> {

    /**
     * Fixed version id for Java serialization of this class.
     */
    private static final long serialVersionUID = 536872342L;

    private String bssid;
    private String frequency;
    private String signalLevel;
    private String flags;
    /**
     * StringUtil.parsing sets neither state nor capabilities, so they stay 0 and null unless their
     * setters are called.
     */
    private int state;
    private String capabilities;
    private String ssid;

    /**
     * Orders by signal level parsed as int, lowest first, so -70 sorts before -50. A level that is
     * null or not an integer makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public int compareTo(WifiInfo o) {
        return Integer.parseInt(this.getSignalLevel()) - Integer.parseInt(o.getSignalLevel());
    }

    public String getBssid() {
        return bssid;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public String getFlags() {
        return flags;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getSignalLevel() {
        return signalLevel;
    }

    public String getSsid() {
        return ssid;
    }

    public int getState() {
        return state;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setSignalLevel(String signalLevel) {
        this.signalLevel = signalLevel;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "WifiInfo{" +
                "bssid='" + bssid + '\'' +
                ", frequency='" + frequency + '\'' +
                ", signalLevel='" + signalLevel + '\'' +
                ", flags='" + flags + '\'' +
                ", state='" + state + '\'' +
                ", capabilities='" + capabilities + '\'' +
                ", ssid='" + ssid + '\'' +
                '}';
    }
}
