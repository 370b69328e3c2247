/*
 * Holds a box's device option report: the box id, the MD5 authCode, and each device with its
 * options. The fields have no setters, so they are filled when the message is parsed.
 */
package com.belravex.hitachit.tomoya.library_belravex2.params;

import com.belravex.hitachit.tomoya.library_db.bean.MqttDevice;

import java.util.List;

/**
 * A box's "reportOption": {"authCode":"<md5>","boxId":"...","devices":[{"devId","options":[...]}]}.
 */
public class DevicesOptionResponse {
    private String authCode;
    private String boxId;
    private List<MqttDevice> devices;

    public String getAuthCode() {
        return authCode;
    }

    public String getBoxId() {
        return boxId;
    }

    public List<MqttDevice> getDevices() {
        return devices;
    }
}
