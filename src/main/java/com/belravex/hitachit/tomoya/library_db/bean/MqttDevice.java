/*
 * Pairs a device id with its list of MqttOption entries as a serializable bean; the options list
 * starts null and is stored and returned by reference, with no copying or validation.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;
import java.util.List;

public class MqttDevice implements Serializable {
    private static final long serialVersionUID = 536822304L;
    private String devId;
    private List<MqttOption> options;

    public String getDevId() {
        return devId;
    }

    public List<MqttOption> getOptions() {
        return options;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setOptions(List<MqttOption> options) {
        this.options = options;
    }
}
