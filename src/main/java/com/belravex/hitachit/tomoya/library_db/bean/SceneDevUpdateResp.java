/*
 * Holds a scene-device update message: a command string, the device id and name, and the scene id,
 * name, icon, order index and visibility. Every accessor is a plain field read or write.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;

public class SceneDevUpdateResp implements Serializable {
    /**
     * This is the same UID as SceneResp's; serialization compares the UID only within the same
     * class name, so the shared number does not make the two interchangeable.
     */
    private static final long serialVersionUID = 536872007L;
    private String command;
    private String devId;
    /**
     * icon is an int here, while MqttScene keeps its icon as a String.
     */
    private int icon;
    private String name;
    private int orderidx;
    private String sceneId;
    private String sceneName;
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

    public int getOrderidx() {
        return this.orderidx;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    public String getSceneName() {
        return this.sceneName;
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

    public void setOrderidx(int orderidx) {
        this.orderidx = orderidx;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
