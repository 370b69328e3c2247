/*
 * Ties a device, identified by devId, boxId and productType, to a scene id and a list of
 * DeviceAttr values, as a Serializable record.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;

import java.io.Serializable;
import java.util.List;

public class SceneDevice implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 536872042L;

    public String sceneId;
    public String devId;
    public String boxId;
    public String productType;
    /**
     * Java serialization writes this list and its elements too, so the list and every DeviceAttr
     * in it must be serializable when the object is written.
     */
    public List<DeviceAttr> attr;

    public List<DeviceAttr> getAttr() {
        return attr;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getDevId() {
        return devId;
    }

    public String getProductType() {
        return productType;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setAttr(List<DeviceAttr> attr) {
        this.attr = attr;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    @Override
    public String toString() {
        return "SceneDevice{" +
                "sceneId='" + sceneId + '\'' +
                ", devId='" + devId + '\'' +
                ", boxId='" + boxId + '\'' +
                ", productType='" + productType + '\'' +
                ", attr=" + attr +
                '}';
    }
}
