/*
 * Links one device to a custom scene for a given user and box, together with its icon, visibility,
 * product type and the attribute list the scene applies to it.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import androidx.annotation.NonNull;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;

import java.io.Serializable;
import java.util.List;

public class CustomSceneDevice implements Serializable {

    private static final long serialVersionUID = 536871005L;
    /**
     * Held by reference and null until set: setAttr stores the caller's list and getAttr returns
     * that same list.
     */
    public List<DeviceAttr> attr;
    public String boxId;
    public String devId;
    public int icon;
    public String productType;
    public String sceneId;
    public long userId;
    public int visible;

    public List<DeviceAttr> getAttr() {
        return this.attr;
    }

    /**
     * The NonNull marks on boxId, devId and sceneId are read only by lint and nullness tools and
     * nothing here enforces them. These three fields start null until their setters run.
     */
    @NonNull
    public String getBoxId() {
        return this.boxId;
    }

    @NonNull
    public String getDevId() {
        return this.devId;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getProductType() {
        return this.productType;
    }

    @NonNull
    public String getSceneId() {
        return this.sceneId;
    }

    public long getUserId() {
        return this.userId;
    }

    public int getVisible() {
        return this.visible;
    }

    public void setAttr(List<DeviceAttr> attr) {
        this.attr = attr;
    }

    public void setBoxId(@NonNull String boxId) {
        this.boxId = boxId;
    }

    public void setDevId(@NonNull String devId) {
        this.devId = devId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSceneId(@NonNull String sceneId) {
        this.sceneId = sceneId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    /**
     * Prints attr through the list's own toString, so each DeviceAttr contributes whatever its
     * toString produces and a null list prints as null.
     */
    public String toString() {
        return "CustomSceneDevice{userId=" + this.userId + ", sceneId='" + this.sceneId + '\'' + ", devId='" + this.devId + '\'' + ", boxId='" + this.boxId + '\'' + ", visible=" + this.visible + ", icon=" + this.icon + ", productType='" + this.productType + '\'' + ", attr=" + this.attr + '}';
    }
}
