/*
 * Builds a device record from a stored DeviceEntity together with its extended attributes and
 * attribute option dictionary, and extends BaseDragEntity. Unlike Device, it carries createDate
 * and modifyDate and has no updateTime, and both classes use serialVersionUID 536872003L. Fields
 * are public and mirrored by getters and setters. getDid/setDid and getId/setId all touch the same
 * id field.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import androidx.annotation.NonNull;

import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;

import java.io.Serializable;
import java.util.List;

public class HttpDevice extends BaseDragEntity implements Serializable {
    private static final long serialVersionUID = 536872003L;
    public String alias;
    public String boxId;
    /**
     * createDate and modifyDate are never filled by the constructor, so they stay null until their
     * setters run.
     */
    public String createDate;
    /**
     * The NonNull mark is a tool hint only; the constructor copies whatever devId the entity
     * returns.
     */
    @NonNull
    public String devId;
    public List<DeviceOptionDict> deviceAttrOptionDict;
    public long id;
    public String productType;
    public String icon;
    /**
     * Spelled extattr here, unlike extAttr in Device, so reflection or name-based mapping sees
     * different field names for the two classes.
     */
    public List<DeviceAttr> extattr;
    public String gwDevId;
    public String macAddr;
    public String modifyDate;
    public String name;
    public int netType;
    /**
     * Not set by the constructor, so it stays 0 until setOrderId is called.
     */
    public int orderId;
    public int status;
    public int type;
    public int visible;

    /**
     * Copies the same twelve values as Device from the entity and stores both lists by reference,
     * not as copies. id, orderId, createDate and modifyDate are left at 0, 0, null and null. A
     * null entity throws NullPointerException on the first getter call.
     */
    public HttpDevice(DeviceEntity orderDeviceEntity, List<DeviceAttr> extAttrList, List<DeviceOptionDict> deviceAttrOptionDictList) {
        this.boxId = orderDeviceEntity.getBoxId();
        this.devId = orderDeviceEntity.getDevId();
        this.name = orderDeviceEntity.getName();
        this.type = orderDeviceEntity.getType();
        this.netType = orderDeviceEntity.getNetType();
        this.gwDevId = orderDeviceEntity.getGwDevId();
        this.status = orderDeviceEntity.getStatus();
        this.macAddr = orderDeviceEntity.getMacAddr();
        this.alias = orderDeviceEntity.getAlias();
        // The entity's icon is converted with String.valueOf, so a value of 3 is held as "3".
        this.icon = String.valueOf(orderDeviceEntity.getIcon());
        this.visible = orderDeviceEntity.getVisible();
        this.productType = orderDeviceEntity.getProductType();
        this.extattr = extAttrList;
        this.deviceAttrOptionDict = deviceAttrOptionDictList;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getBoxId() {
        return this.boxId;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    @NonNull
    public String getDevId() {
        return this.devId;
    }

    public List<DeviceOptionDict> getDeviceAttrOptionDict() {
        return this.deviceAttrOptionDict;
    }

    /**
     * Same value as getId: both return the single id field, and setDid and setId both write it.
     */
    public long getDid() {
        return this.id;
    }

    public List<DeviceAttr> getExtattr() {
        return this.extattr;
    }

    public String getGwDevId() {
        return this.gwDevId;
    }

    public String getIcon() {
        return this.icon;
    }

    public long getId() {
        return this.id;
    }

    public String getMacAddr() {
        return this.macAddr;
    }

    public String getModifyDate() {
        return this.modifyDate;
    }

    public String getName() {
        return this.name;
    }

    public int getNetType() {
        return this.netType;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public String getProductType() {
        return this.productType;
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public int getVisible() {
        return this.visible;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDevId(@NonNull String devId) {
        this.devId = devId;
    }

    public void setDeviceAttrOptionDict(List<DeviceOptionDict> deviceAttrOptionDict) {
        this.deviceAttrOptionDict = deviceAttrOptionDict;
    }

    public void setDid(long id) {
        this.id = id;
    }

    public void setExtattr(List<DeviceAttr> extattr) {
        this.extattr = extattr;
    }

    public void setGwDevId(String gwDevId) {
        this.gwDevId = gwDevId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    /**
     * Prints every field, with String fields in single quotes and the two lists through their own
     * toString. A null value shows as null and an unset primitive shows as 0.
     */
    public String toString() {
        return "HttpDevice{id=" + this.id + ", devId='" + this.devId + '\'' + ", name='" + this.name + '\'' + ", type=" + this.type + ", netType=" + this.netType + ", boxId='" + this.boxId + '\'' + ", gwDevId='" + this.gwDevId + '\'' + ", status=" + this.status + ", macAddr='" + this.macAddr + '\'' + ", alias='" + this.alias + '\'' + ", icon='" + this.icon + '\'' + ", visible=" + this.visible + ", productType='" + this.productType + '\'' + ", createDate='" + this.createDate + '\'' + ", modifyDate='" + this.modifyDate + '\'' + ", orderId=" + this.orderId + ", extattr=" + this.extattr + ", deviceAttrOptionDict=" + this.deviceAttrOptionDict + '}';
    }
}
