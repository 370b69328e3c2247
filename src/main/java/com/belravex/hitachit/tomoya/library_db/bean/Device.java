/*
 * Builds a device record from a stored DeviceEntity plus its extended attributes and its attribute
 * option dictionary, and extends BaseDragEntity. The only constructor takes an entity, so every
 * Device starts from one. Fields the constructor does not copy keep their defaults until a setter
 * runs. Fields are public and also reached through getters and setters, and two accessor pairs
 * share the id field.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import androidx.annotation.NonNull;

import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;

import java.io.Serializable;
import java.util.List;

public class Device extends BaseDragEntity implements Serializable {
    private static final long serialVersionUID = 536872003L;
    public String alias;
    public String boxId;
    @NonNull
    public String devId;
    /**
     * Option dictionary for the device's attributes, kept exactly as passed to the constructor or
     * setter, with no copy.
     */
    public List<DeviceOptionDict> deviceAttrOptionDict;
    public long id;
    public String productType;
    /**
     * Held as text even though the constructor fills it from the entity's icon value, so callers
     * compare it as a String.
     */
    public String icon;
    public List<DeviceAttr> extAttr;
    public String gwDevId;
    public String macAddr;
    public String name;
    public int netType;
    public int orderId;
    public int status;
    public int type;
    public String updateTime;
    public int visible;

    /**
     * Copies twelve values from the entity and stores both lists by reference, so later changes to
     * those lists show through this object. id, orderId and updateTime are not copied and stay 0,
     * 0 and null. A null orderDeviceEntity throws NullPointerException on the first getter call.
     */
    public Device(DeviceEntity orderDeviceEntity, List<DeviceAttr> extAttrList, List<DeviceOptionDict> deviceAttrOptionDictList) {
        this.boxId = orderDeviceEntity.getBoxId();
        this.devId = orderDeviceEntity.getDevId();
        this.name = orderDeviceEntity.getName();
        this.type = orderDeviceEntity.getType();
        this.netType = orderDeviceEntity.getNetType();
        this.gwDevId = orderDeviceEntity.getGwDevId();
        this.status = orderDeviceEntity.getStatus();
        this.macAddr = orderDeviceEntity.getMacAddr();
        this.alias = orderDeviceEntity.getAlias();
        // String.valueOf turns the entity's icon into text, so an icon value of 7 is stored as
        // "7".
        this.icon = String.valueOf(orderDeviceEntity.getIcon());
        this.visible = orderDeviceEntity.getVisible();
        this.productType = orderDeviceEntity.getProductType();
        this.extAttr = extAttrList;
        this.deviceAttrOptionDict = deviceAttrOptionDictList;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getBoxId() {
        return this.boxId;
    }

    @NonNull
    public String getDevId() {
        return this.devId;
    }

    public List<DeviceOptionDict> getDeviceAttrOptionDict() {
        return this.deviceAttrOptionDict;
    }

    /**
     * Reads the same id field as getId. setDid and setId likewise write that one field, so either
     * name reaches the same value.
     */
    public long getDid() {
        return this.id;
    }

    /**
     * The accessor is spelled getExtattr, with a lower-case a, while the field it returns is
     * extAttr.
     */
    public List<DeviceAttr> getExtattr() {
        return this.extAttr;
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

    public String getUpdateTime() {
        return this.updateTime;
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

    public void setDevId(@NonNull String devId) {
        this.devId = devId;
    }

    public void setDeviceAttrOptionDict(List<DeviceOptionDict> deviceAttrOptionDict) {
        this.deviceAttrOptionDict = deviceAttrOptionDict;
    }

    public void setDid(long id) {
        this.id = id;
    }

    public void setExtattr(List<DeviceAttr> extAttr) {
        this.extAttr = extAttr;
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

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    /**
     * Lists every field, with String fields in single quotes and the two lists printed through
     * their own toString. A null value appears as null and unset primitives appear as 0.
     */
    public String toString() {
        return "Device{id=" + this.id + ", devId='" + this.devId + '\'' + ", name='" + this.name + '\'' + ", type=" + this.type + ", netType=" + this.netType + ", boxId='" + this.boxId + '\'' + ", gwDevId='" + this.gwDevId + '\'' + ", status=" + this.status + ", macAddr='" + this.macAddr + '\'' + ", alias='" + this.alias + '\'' + ", icon='" + this.icon + '\'' + ", visible=" + this.visible + ", productType='" + this.productType + '\'' + ", updateTime='" + this.updateTime + '\'' + ", orderId=" + this.orderId + ", extAttr=" + this.extAttr + ", deviceAttrOptionDict=" + this.deviceAttrOptionDict + '}';
    }
}
