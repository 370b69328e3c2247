/*
 * Groups a list of MqttAttr values under one int attribute type in a serializable bean; attrType
 * reads 0 until it is set, and attr stays null until setAttr supplies a list.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;
import java.util.List;

public class MqttOption implements Serializable {
    private static final long serialVersionUID = 533872007L;
    private List<MqttAttr> attr;
    private int attrType;

    public List<MqttAttr> getAttr() {
        return this.attr;
    }

    public int getAttrType() {
        return this.attrType;
    }

    public void setAttr(List<MqttAttr> attr) {
        this.attr = attr;
    }

    public void setAttrType(int attrType) {
        this.attrType = attrType;
    }
}
