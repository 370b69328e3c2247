/*
 * Bundles one box's info with its devices, scenes and scene-device links as a serializable bean,
 * with each accessor a plain field read or write.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SingleBoxInfo implements Serializable {
    private static final long serialVersionUID = 536872107L;
    private BoxInfo boxinfo;
    /**
     * All three lists start empty, so a fresh instance reads as a box with no devices, scenes or
     * links, while boxinfo alone starts null. The setters swap in the caller's list without
     * copying it.
     */
    private List<HttpDevice> devices = new ArrayList<>();
    private List<SceneDevice> sceneDevices = new ArrayList<>();
    private List<HttpScene> scenes = new ArrayList<>();

    public BoxInfo getBoxinfo() {
        return this.boxinfo;
    }

    public List<HttpDevice> getDevices() {
        return this.devices;
    }

    public List<SceneDevice> getSceneDevices() {
        return this.sceneDevices;
    }

    public List<HttpScene> getScenes() {
        return this.scenes;
    }

    public void setBoxinfo(BoxInfo boxInfo) {
        this.boxinfo = boxInfo;
    }

    public void setDevices(List<HttpDevice> devices) {
        this.devices = devices;
    }

    public void setSceneDevices(List<SceneDevice> sceneDevices) {
        this.sceneDevices = sceneDevices;
    }

    public void setScenes(List<HttpScene> scenes) {
        this.scenes = scenes;
    }
}
