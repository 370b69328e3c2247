/*
 * Links one device to one scene under a box and user, together with the device's attribute list
 * and an id, as a serializable bean. Every field is public, so the getters and setters are just
 * one way of reaching the same storage.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;

import java.io.Serializable;
import java.util.List;

public class SceneDevice implements Serializable {
    private static final long serialVersionUID = 536872042L;
    public List<DeviceAttr> attr;
    public String boxId;
    public String devId;
    /**
     * id and userId read 0 when unset, unlike HttpUserDevice, whose userId starts at -1.
     */
    public long id;
    public String productType;
    public String sceneId;
    public long userId;

    public List<DeviceAttr> getAttr() {
        return this.attr;
    }

    public String getBoxId() {
        return this.boxId;
    }

    public String getDevId() {
        return this.devId;
    }

    public long getId() {
        return this.id;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    public long getUserId() {
        return this.userId;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Builds a debug string with strings quoted and numbers bare; attr is appended through the
        // list's own toString, so an empty list prints as attr=[] and an unset one as attr=null.
        return "SceneDevice{id=" + this.id + ", sceneId='" + this.sceneId + '\'' + ", devId='" + this.devId + '\'' + ", boxId='" + this.boxId + '\'' + ", userId=" + this.userId + ", productType='" + this.productType + '\'' + ", attr=" + this.attr + '}';
    }
}
