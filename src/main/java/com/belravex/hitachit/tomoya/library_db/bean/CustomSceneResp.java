/*
 * Pairs one custom scene with the devices that belong to it, for transport as a single
 * Serializable object.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomSceneResp implements Serializable {

    private static final long serialVersionUID = 536872007L;
    /**
     * Starts null until setScene is called, while scenedevices starts as an empty list.
     */
    private CustomScene scene;
    private List<CustomSceneDevice> scenedevices = new ArrayList();

    public CustomScene getScene() {
        return this.scene;
    }

    public List<CustomSceneDevice> getScenedevices() {
        return this.scenedevices;
    }

    public void setScene(CustomScene customScene) {
        this.scene = customScene;
    }

    public void setScenedevices(List<CustomSceneDevice> scenedevices) {
        this.scenedevices = scenedevices;
    }
}
