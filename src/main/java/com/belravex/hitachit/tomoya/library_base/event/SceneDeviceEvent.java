/*
 * Event carrying either a single device or a two-level map of devices keyed by strings, depending
 * on which constructor is used.
 */
package com.belravex.hitachit.tomoya.library_base.event;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

import java.util.HashMap;

/**
 * 场景设备事件
 */
@SuppressWarnings("deprecation")
public class SceneDeviceEvent implements BaseEvent {
    private DeviceEntity deviceInfo;
    /**
     * Starts as an empty map, so the single-device constructor leaves it non-null and empty; the
     * map constructor keeps the caller's map object, so later changes to it show through.
     */
    private HashMap<String, HashMap<String, DeviceEntity>> hashMap = new HashMap<>();


    public SceneDeviceEvent(DeviceEntity deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public SceneDeviceEvent(HashMap<String, HashMap<String, DeviceEntity>> hashMap) {
        this.hashMap = hashMap;
    }

    public DeviceEntity getDeviceInfo() {
        return deviceInfo;
    }

    public HashMap<String, HashMap<String, DeviceEntity>> getHashMap() {
        return hashMap;
    }

    public void setDeviceInfo(DeviceEntity deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setHashMap(HashMap<String, HashMap<String, DeviceEntity>> hashMap) {
        this.hashMap = hashMap;
    }
}
