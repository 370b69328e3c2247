package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(indices = {@Index( value = {"sid"},unique = true)})
public class CustomScene extends BaseDragEntity implements Serializable {
    private static final long serialVersionUID = 5368710032L;

    @NonNull
    @PrimaryKey(autoGenerate = true)
    public long sid;

    // id is an ordinary column, separate from the generated sid.
    public long id;

    @NonNull
    private String boxId;

    @NonNull
    private String sceneId;

    private long orderId;
    private String sceneName;

    private String boxName;

    private String productType;

    private String authCode;

    private int visible;

    private int icon;

    // A new object starts with enable 0 and userId -1 until they are set.
    private int enable  = 0;

    private long userId = -1 ;


    public CustomScene() {
    }

    // sid is not copied and stays 0, so inserting the copy makes Room generate a new key; authCode
    // is not copied and stays null.
    @Ignore
    public CustomScene(CustomScene scene) {
        this.id = scene.id;
        this.sceneName = scene.sceneName;
        this.sceneId = scene.sceneId;
        this.boxName = scene.getBoxName();
        this.boxId = scene.boxId;
        this.visible = scene.visible;
        this.icon = scene.icon;
        this.orderId = scene.id;
        this.productType = scene.productType;
        this.enable = scene.enable;
        this.userId =  scene.userId;
    }

    public String getAuthCode() {
        return authCode;
    }

    @NonNull
    public String getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public int getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getProductType() {
        return productType;
    }

    @NonNull
    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public long getSid() {
        return sid;
    }

    public int getVisible() {
        return visible;
    }



    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBoxId(@NonNull String boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }


    public void setIcon(int icon) {
        this.icon = icon;
    }



    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSceneId(@NonNull String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }



    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    // -1 is returned when no user was set, and CustomSceneSaver uses this value in its lookup.
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
