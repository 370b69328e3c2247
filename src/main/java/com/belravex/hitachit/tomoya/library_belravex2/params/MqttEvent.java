/*
 * Carries one box report to its subscribers. Each constructor fills one field and leaves the other
 * null, so a receiver can tell devStatus from reportOption by which getter is non-null.
 * setDeviceEntitys can later add entities to either kind.
 */
package com.belravex.hitachit.tomoya.library_belravex2.params;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

import java.util.List;

/**
 * Posted when a box reports device states (devStatus) or device options (reportOption).
 */
public class MqttEvent {
    private DevicesResponse devicesResponse;
    private List<DeviceEntity> deviceEntitys;

    public MqttEvent(DevicesResponse devicesResponse) {
        this.devicesResponse = devicesResponse;
    }

    public MqttEvent(List<DeviceEntity> deviceEntitys) {
        this.deviceEntitys = deviceEntitys;
    }

    public DevicesResponse getDevicesResponse() {
        return devicesResponse;
    }

    public List<DeviceEntity> getDeviceEntitys() {
        return deviceEntitys;
    }

    public void setDeviceEntitys(List<DeviceEntity> deviceEntitys) {
        this.deviceEntitys = deviceEntitys;
    }
}
