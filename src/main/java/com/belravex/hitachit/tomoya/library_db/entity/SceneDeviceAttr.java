package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(indices = {@Index(value = "id",unique = true)})
public class SceneDeviceAttr implements Serializable {

    private static final long serialVersionUID = 536871005L;

    // An id of 0 on insert lets Room generate the key.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public long id;
    // Together with devId and boxId, sceneId is marked @NonNull, so Room creates these columns as
    // NOT NULL. An insert that leaves any of them null fails.
    @NonNull
    private String sceneId;
    @NonNull
    private String devId;
    @NonNull
    private String boxId;
    private String productType;
    // The attribute value is kept as a plain string whatever the attribute's type.
    private String value;
    private String name;

    public SceneDeviceAttr() {
    }

    @NonNull
    public String getBoxId() {
        return boxId;
    }

    @NonNull
    public String getDevId() {
        return devId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProductType() {
        return productType;
    }

    @NonNull
    public String getSceneId() {
        return sceneId;
    }

    public String getValue() {
        return value;
    }

    public void setBoxId(@NonNull String boxId) {
        this.boxId = boxId;
    }

    public void setDevId(@NonNull String devId) {
        this.devId = devId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSceneId(@NonNull String sceneId) {
        this.sceneId = sceneId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
