/*
 * Carries one scene's box id, icon, name, order index and visibility as a serializable bean with
 * plain accessors. The icon is a String here, while HttpUserDevice and SceneDevUpdateResp hold
 * icon as an int, so values moved between them need converting.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;

public class MqttScene implements Serializable {
    private static final long serialVersionUID = 536822302L;
    private String boxId;
    private String icon;
    /**
     * orderidx and visible read 0 until they are set.
     */
    private int orderidx;
    private String sceneId;
    private String sceneName;
    private int visible;

    public String getBoxId() {
        return this.boxId;
    }

    public String getIcon() {
        return this.icon;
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

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
