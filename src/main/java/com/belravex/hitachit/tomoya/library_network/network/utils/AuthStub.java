/*
 * Collects device and app identity once, in a lazily created singleton, and renders it as a
 * JSON-shaped string. The public fields are filled from MDevice at construction and stay fixed
 * unless a caller assigns them, while toString stamps a fresh timestamp on every call.
 */
package com.belravex.hitachit.tomoya.library_network.network.utils;

import com.belravex.hitachit.tomoya.library_base.BaseApplication;
import com.belravex.hitachit.tomoya.library_base.base_utils.MDevice;

import java.util.Date;

/**
 * @desc  设备参数
 */
public class AuthStub {

    private static AuthStub instance;

    public String deviceId;
    public String deviceManufacturer;
    public String platform;
    public String appVersion;
    public String sourceCode;
    /**
     * Holds the milliseconds-since-epoch time of the most recent toString call.
     */
    private long timestamp;

    private AuthStub() {
        deviceId = MDevice.getDeviceId(BaseApplication.getInstance());
        deviceManufacturer = MDevice.getDeviceManufacturer();
        platform = MDevice.getDevicePlatform();
        appVersion = MDevice.getAppVersionName(BaseApplication.getInstance());
        sourceCode = "app";
    }

    /**
     * The class lock is taken on every call, even after the instance exists.
     */
    public static AuthStub instance() {
        synchronized (AuthStub.class) {
            if (instance == null) {
                instance = new AuthStub();
            }
        }
        return instance;
    }

    @Override
    public String toString() {
        timestamp = new Date().getTime();
        // Strings are quoted and the timestamp is a bare number; appVersion appears under the key
        // version, and signature is always the literal text MD5.
        return "{"
                + "\"deviceId\":" + "\"" + deviceId + "\", "
                + "\"deviceManufacturer\":" + "\"" + deviceManufacturer + "\", "
                + "\"platform\":" + "\"" + platform + "\", "
                + "\"version\":" + "\"" + appVersion + "\", "
                + "\"sourceCode\":" + "\"" + sourceCode + "\", "
                + "\"timestamp\":" + timestamp + ", "
                + "\"signature\":" + "\"" + "MD5" + "\"" + "}";
    }
}
