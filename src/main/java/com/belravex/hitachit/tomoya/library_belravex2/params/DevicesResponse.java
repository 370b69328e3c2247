/*
 * Holds a devStatus report: the MD5 authCode and the state of each device, where each device entry
 * carries its own box id.
 */
package com.belravex.hitachit.tomoya.library_belravex2.params;

import com.belravex.hitachit.tomoya.library_db.bean.Device;

import java.util.List;

/**
 * A box's "devStatus": {"authCode":"<md5>","devices":[{"boxId","devId","status","extAttr":[...],...}]}.
 */
public class DevicesResponse {
    private String authCode;
    private List<Device> devices;

    public String getAuthCode() {
        return authCode;
    }

    public List<Device> getDevices() {
        return devices;
    }
}
