package com.belravex.hitachit.tomoya.library_db.bean;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Names a box and carries its devices. The list starts empty, so it is non-null unless set to
 * null.
 */
public class DeviceList implements Serializable {

    /**
     * This value exceeds the int range, so the L suffix is needed.
     */
    private static final long serialVersionUID = 5368720106L;
    private String boxName;
    private List<DeviceEntity> deviceEntitys = new ArrayList();

    public String getBoxName() {
        return this.boxName;
    }

    public List<DeviceEntity> getDeviceEntitys() {
        return this.deviceEntitys;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setDeviceEntitys(List<DeviceEntity> deviceEntitys) {
        this.deviceEntitys = deviceEntitys;
    }
}
