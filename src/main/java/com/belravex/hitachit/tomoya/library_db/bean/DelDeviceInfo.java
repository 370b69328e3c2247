/*
 * Names one device to delete by box id, device id, product type and auth code. Every field is
 * private and reached only through its getter and setter.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;

public class DelDeviceInfo implements Serializable {
    private static final long serialVersionUID = 536972007L;
    private String authCode;
    private String boxId;
    private String devId;
    /**
     * Held as an int here, while BoxInfo, Device and HttpDevice hold productType as a String.
     */
    private int productType;

    public String getAuthCode() {
        return this.authCode;
    }

    public String getBoxId() {
        return this.boxId;
    }

    public String getDevId() {
        return this.devId;
    }

    public int getProductType() {
        return this.productType;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
