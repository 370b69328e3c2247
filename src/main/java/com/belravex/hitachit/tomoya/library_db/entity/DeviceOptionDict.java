package com.belravex.hitachit.tomoya.library_db.entity;

import com.belravex.hitachit.tomoya.library_db.bean.MqttAttr;

import java.io.Serializable;

/**
 * One option of an air conditioner's option dictionary: type 1 mode, 2 wind speed, 4 limits and
 * lock bits. Sorted by type, then name, so a list serializes the same way every time.
 */
public class DeviceOptionDict implements Serializable, Comparable<DeviceOptionDict> {
    private int type;
    private String name;
    private String value;

    /**
     * Copies name and value out of attr at construction; attr must not be null.
     */
    public DeviceOptionDict(int type, MqttAttr attr) {
        this.type = type;
        this.name = attr.getName();
        this.value = attr.getValue();
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int compareTo(DeviceOptionDict o) {
        if (type != o.type) {
            // Type sorts first, ascending: 1, then 2, then 4.
            return type < o.type ? -1 : 1;
        }
        // Names only break ties within one type; a null name compares as the text "null".
        return String.valueOf(name).compareTo(String.valueOf(o.name));
    }
}
