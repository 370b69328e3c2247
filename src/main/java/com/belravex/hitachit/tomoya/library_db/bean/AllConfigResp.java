/*
 * Holds one full configuration payload as nine lists: boxes, scenes, scene devices, devices,
 * user-level boxes, scenes and devices, and custom scenes with their devices. They travel together
 * as a single Serializable object. Every getter hands back the live list and every setter stores
 * the caller's list by reference. Edits made through either side therefore change what this object
 * holds.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllConfigResp implements Serializable {

    /**
     * Java serialization compares this number with the one in a stored stream, so changing it
     * makes earlier serialized copies fail to load. BoxInfoResp and CustomSceneResp declare the
     * same value.
     */
    private static final long serialVersionUID = 536872007L;
    /**
     * Unlike the other eight lists, this one starts null, so getBoxinfo returns null until
     * setBoxinfo is called and callers must check before iterating.
     */
    private List<BoxInfo> boxinfo;
    /**
     * The remaining lists start empty, so a freshly built response can be iterated without null
     * checks unless a setter later stores null.
     */
    private List<SceneDevice> scenedevices = new ArrayList();
    private List<HttpScene> scenes = new ArrayList();
    private List<HttpDevice> devices = new ArrayList();
    private List<UserBoxInfo> userboxinfo = new ArrayList();
    private List<UserScene> userscenes = new ArrayList();
    private List<HttpUserDevice> userdevices = new ArrayList();
    private List<CustomScene> customScene = new ArrayList();
    private List<CustomSceneDevice> customSceneDevice = new ArrayList();

    public List<BoxInfo> getBoxinfo() {
        return this.boxinfo;
    }

    public List<CustomScene> getCustomScene() {
        return this.customScene;
    }

    public List<CustomSceneDevice> getCustomSceneDevice() {
        return this.customSceneDevice;
    }

    public List<HttpDevice> getDevices() {
        return this.devices;
    }

    public List<SceneDevice> getScenedevices() {
        return this.scenedevices;
    }

    public List<HttpScene> getScenes() {
        return this.scenes;
    }

    public List<UserBoxInfo> getUserboxinfo() {
        return this.userboxinfo;
    }

    public List<HttpUserDevice> getUserdevices() {
        return this.userdevices;
    }

    public List<UserScene> getUserscenes() {
        return this.userscenes;
    }

    /**
     * Stores the given list itself, with no copy and no null check.
     */
    public void setBoxinfo(List<BoxInfo> boxinfo) {
        this.boxinfo = boxinfo;
    }

    public void setCustomScene(List<CustomScene> customScene) {
        this.customScene = customScene;
    }

    public void setCustomSceneDevice(List<CustomSceneDevice> customSceneDevice) {
        this.customSceneDevice = customSceneDevice;
    }

    public void setDevices(List<HttpDevice> devices) {
        this.devices = devices;
    }

    public void setScenedevices(List<SceneDevice> scenedevices) {
        this.scenedevices = scenedevices;
    }

    public void setScenes(List<HttpScene> scenes) {
        this.scenes = scenes;
    }

    public void setUserboxinfo(List<UserBoxInfo> userboxinfo) {
        this.userboxinfo = userboxinfo;
    }

    public void setUserdevices(List<HttpUserDevice> userdevices) {
        this.userdevices = userdevices;
    }

    public void setUserscenes(List<UserScene> userscenes) {
        this.userscenes = userscenes;
    }
}
