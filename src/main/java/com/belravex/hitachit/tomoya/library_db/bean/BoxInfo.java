/*
 * Carries the descriptive and status fields of one box as a Serializable bean. Each field is
 * public and also has a plain getter and setter, so direct field writes and setter calls change
 * the same state. toString renders all fourteen fields in one line.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;

public class BoxInfo implements Serializable {
    /**
     * Java serialization checks this number against stored data, so altering it makes earlier
     * serialized BoxInfo objects fail to load.
     */
    private static final long serialVersionUID = 536872001L;
    public String authCode;
    public String barCode;
    public String boxId;
    /**
     * Primitive fields such as this one read as 0 until set, while the String fields start null.
     */
    public long id;
    public int isRetain;
    public String kernel;
    public String macAddr;
    public String model;
    public String name;
    public int netStatus;
    public int orderId;
    public String productType;
    public String updateDate;
    public String version;

    public String getAuthCode() {
        return this.authCode;
    }

    public String getBarCode() {
        return this.barCode;
    }

    public String getBoxId() {
        return this.boxId;
    }

    public long getId() {
        return this.id;
    }

    public int getIsRetain() {
        return this.isRetain;
    }

    public String getKernel() {
        return this.kernel;
    }

    public String getMacAddr() {
        return this.macAddr;
    }

    public String getModel() {
        return this.model;
    }

    public String getName() {
        return this.name;
    }

    public int getNetStatus() {
        return this.netStatus;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    public String getVersion() {
        return this.version;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsRetain(int isRetain) {
        this.isRetain = isRetain;
    }

    public void setKernel(String kernel) {
        this.kernel = kernel;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Builds one line with every field: String fields are wrapped in single quotes and numbers
     * print bare, and a null String prints as the text null inside its quotes. For example, a
     * BoxInfo with only id 5 and boxId "B1" set gives BoxInfo{id=5, boxId='B1',
     * productType='null', ..., netStatus=0, ...}.
     */
    public String toString() {
        return "BoxInfo{id=" + this.id + ", boxId='" + this.boxId + '\'' + ", productType='" + this.productType + '\'' + ", name='" + this.name + '\'' + ", model='" + this.model + '\'' + ", macAddr='" + this.macAddr + '\'' + ", barCode='" + this.barCode + '\'' + ", version='" + this.version + '\'' + ", netStatus=" + this.netStatus + ", isRetain=" + this.isRetain + ", kernel='" + this.kernel + '\'' + ", authCode='" + this.authCode + '\'' + ", orderId=" + this.orderId + ", updateDate='" + this.updateDate + '\'' + '}';
    }
}
