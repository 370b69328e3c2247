/*
 * Holds one device record as a mutable serializable bean, where each field is read and written
 * through a plain getter and setter with no checks, conversions or side effects. Four fields are
 * also public, so callers can change them without going through the setters. Lists and the update
 * Date are stored by reference, so a caller that mutates what it passed in or got back also
 * changes this object.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import androidx.annotation.NonNull;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HttpUserDevice implements Serializable {
    /**
     * Fixed serialization UID, so Java serialization matches streams by this number rather than by
     * a hash computed from the class; keep it when editing fields unless older serialized forms
     * should be refused.
     */
    private static final long serialVersionUID = 556872002L;
    private String alias;
    private String authCode;

    private String boxId;

    private String boxName;

    /**
     * NonNull is only an annotation for tools and nothing here enforces it; a new instance holds
     * null here until setDevId is called, and setDevId itself does no check.
     */
    @NonNull
    private String devId;

    /**
     * Public fields like this one can be assigned directly, bypassing setDeviceAutoId, and both
     * paths reach the same storage.
     */
    public long deviceAutoId;

    /**
     * Serializing this object also writes the list's elements, so each element must itself be
     * serializable or the write throws NotSerializableException.
     */
    public List<DeviceOptionDict> deviceAttrOptionDict;

    public List<DeviceAttr> extattr;

    private String gwDevId;

    private int icon;

    private String macAddr;

    private String name;

    private int netStatus;

    private int netType;

    private long orderId;

    private String productType;

    private String sceneId;

    private int status;

    private int type;

    public Date updateTime;

    /**
     * Starts at -1 rather than the default 0; for example, a new instance reports getUserId() as
     * -1 while getOrderId() still returns 0.
     */
    private long userId = (long) -1;

    private int visible;

    public String getAlias() {
        return this.alias;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public String getBoxId() {
        return this.boxId;
    }

    public String getBoxName() {
        return this.boxName;
    }

    @NonNull
    public String getDevId() {
        return this.devId;
    }

    public List<DeviceOptionDict> getDeviceAttrOptionDict() {
        return this.deviceAttrOptionDict;
    }

    public long getDeviceAutoId() {
        return this.deviceAutoId;
    }

    public List<DeviceAttr> getExtattr() {
        return this.extattr;
    }

    public String getGwDevId() {
        return this.gwDevId;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getMacAddr() {
        return this.macAddr;
    }

    public String getName() {
        return this.name;
    }

    public int getNetStatus() {
        return this.netStatus;
    }

    public int getNetType() {
        return this.netType;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public long getUserId() {
        return this.userId;
    }

    public int getVisible() {
        return this.visible;
    }

    public void setAlias(final String alias) {
        this.alias = alias;
    }

    public void setAuthCode(final String authCode) {
        this.authCode = authCode;
    }

    public void setBoxId(final String boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(final String boxName) {
        this.boxName = boxName;
    }

    public void setDevId(@NonNull final String devId) {
        this.devId = devId;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getDeviceAttrOptionDict.
     */
    public void setDeviceAttrOptionDict(final List<DeviceOptionDict> deviceAttrOptionDict) {
        this.deviceAttrOptionDict = deviceAttrOptionDict;
    }

    public void setDeviceAutoId(final long deviceAutoId) {
        this.deviceAutoId = deviceAutoId;
    }

    public void setExtattr(final List<DeviceAttr> extattr) {
        this.extattr = extattr;
    }

    public void setGwDevId(final String gwDevId) {
        this.gwDevId = gwDevId;
    }

    public void setIcon(final int icon) {
        this.icon = icon;
    }

    public void setMacAddr(final String macAddr) {
        this.macAddr = macAddr;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNetStatus(final int netStatus) {
        this.netStatus = netStatus;
    }

    public void setNetType(final int netType) {
        this.netType = netType;
    }

    public void setOrderId(final long orderId) {
        this.orderId = orderId;
    }

    public void setProductType(final String productType) {
        this.productType = productType;
    }

    public void setSceneId(final String sceneId) {
        this.sceneId = sceneId;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setType(final int type) {
        this.type = type;
    }

    /**
     * Keeps the given Date object, which is mutable, so changing its time elsewhere also alters
     * this record's value.
     */
    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(final long userId) {
        this.userId = userId;
    }

    public void setVisible(final int visible) {
        this.visible = visible;
    }
}
