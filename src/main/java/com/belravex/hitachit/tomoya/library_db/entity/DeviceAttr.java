package com.belravex.hitachit.tomoya.library_db.entity;

import java.io.Serializable;

/**
 * One name/value attribute of a device, stored as JSON in the attr/extattr columns. Sorted by name
 * so a list serializes the same way every time.
 */
public class DeviceAttr implements Serializable, Comparable<DeviceAttr> {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int compareTo(DeviceAttr o) {
        // String.valueOf turns a null name into "null", so it sorts as that text instead of
        // throwing. Example: null sorts after "mode".
        return String.valueOf(name).compareTo(String.valueOf(o.name));
    }
}
