/*
 * Bundles the record of a single box with that box's scenes, scene devices and devices into one
 * Serializable response, with the lists exposed and replaced by reference.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoxInfoResp implements Serializable {

    private static final long serialVersionUID = 536872007L;
    /**
     * A single object rather than a list. It starts null, so getBoxinfo returns null until set,
     * whereas the three lists start empty.
     */
    private BoxInfo boxinfo;
    private List<SceneDevice> scenedevices = new ArrayList();
    private List<HttpScene> scenes = new ArrayList();
    private List<HttpDevice> devices = new ArrayList();

    public BoxInfo getBoxinfo() {
        return this.boxinfo;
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

    public void setBoxinfo(BoxInfo boxinfo) {
        this.boxinfo = boxinfo;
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
}
