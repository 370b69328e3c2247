package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;

/**
 * One name/value item of a reportOption message's option.
 */
public class MqttAttr implements Serializable {
    /**
     * No setters; the values come from the parsed reportOption message.
     */
    private String name;
    private String value;

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }
}
