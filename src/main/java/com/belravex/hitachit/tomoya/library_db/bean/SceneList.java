/*
 * Names a box and holds its scene entries as BaseDragEntity items in a serializable bean.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneList implements Serializable {
    private static final long serialVersionUID = 5368720106L;
    private String boxName;
    /**
     * Starts as an empty ArrayList, so getSceneEntitys returns a list that can be added to before
     * any setter call; setSceneEntitys replaces it, and passing null makes the getter return null.
     */
    private List<BaseDragEntity> sceneEntitys = new ArrayList<>();

    public String getBoxName() {
        return this.boxName;
    }

    public List<BaseDragEntity> getSceneEntitys() {
        return this.sceneEntitys;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setSceneEntitys(List<BaseDragEntity> sceneEntitys) {
        this.sceneEntitys = sceneEntitys;
    }
}
