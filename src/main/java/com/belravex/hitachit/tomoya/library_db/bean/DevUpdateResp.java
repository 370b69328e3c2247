/*
 * Describes one device update as a Serializable object: the device id, a command string, and the
 * name, icon and visibility values that go with it, kept in private fields behind getters and
 * setters.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;

public class DevUpdateResp implements Serializable {

    private static final long serialVersionUID = 5368720010L;
    private String command;
    private String devId;
    /**
     * icon and visible are primitives and read as 0 until set, while command, devId and name start
     * null.
     */
    private int icon;
    private String name;
    private int visible;

    public String getCommand() {
        return this.command;
    }

    public String getDevId() {
        return this.devId;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public int getVisible() {
        return this.visible;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
