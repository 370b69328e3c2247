/*
 * Carries a scene command message: auth code, command, delete marker, name, an int product type,
 * one MqttScene and its list of SceneDevice entries. productType is an int here, while SceneDevice
 * and HttpUserDevice hold it as a String.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneResp implements Serializable {
    private static final long serialVersionUID = 536872007L;
    private String authCode;
    private String command;
    private String delscene;
    private String name;
    private int productType;
    /**
     * scene starts null, so callers must check getScene() before using it.
     */
    private MqttScene scene;
    /**
     * Initialized empty, so a response built without setScenedevices still iterates as zero
     * devices instead of throwing NullPointerException; the getter returns this live list, not a
     * copy.
     */
    private List<SceneDevice> scenedevices = new ArrayList<>();

    public String getAuthCode() {
        return this.authCode;
    }

    public String getCommand() {
        return this.command;
    }

    public String getDelscene() {
        return this.delscene;
    }

    public String getName() {
        return this.name;
    }

    public int getProductType() {
        return this.productType;
    }

    public MqttScene getScene() {
        return this.scene;
    }

    public List<SceneDevice> getScenedevices() {
        return this.scenedevices;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setDelscene(String delscene) {
        this.delscene = delscene;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setScene(MqttScene mqttScene) {
        this.scene = mqttScene;
    }

    public void setScenedevices(List<SceneDevice> scenedevices) {
        this.scenedevices = scenedevices;
    }
}
