/*
 * Holds one scene's identity, box, display settings, ordering values and timestamps as a
 * Serializable bean. Its public fields are mirrored by getters and setters, and toString prints
 * them all.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

import java.io.Serializable;

public class HttpScene implements Serializable {
    private static final long serialVersionUID = 536872002L;
    public String boxId;
    public String createDate;
    /**
     * A plain int here, whereas Device and HttpDevice keep icon as a String.
     */
    public int icon;
    public long id;
    public String modifyDate;
    /**
     * orderId (a long) and orderidx (an int) are separate fields. Setting one never changes the
     * other, so code that orders scenes must pick the one it means.
     */
    public long orderId;
    public int orderidx;
    public String productType;
    public String sceneId;
    public String sceneName;
    /**
     * Primitive fields read as 0 until set, and the String fields, including the two date strings,
     * start null.
     */
    public int visible;

    public String getBoxId() {
        return this.boxId;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public int getIcon() {
        return this.icon;
    }

    public long getId() {
        return this.id;
    }

    public String getModifyDate() {
        return this.modifyDate;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public int getOrderidx() {
        return this.orderidx;
    }

    public String getProductType() {
        return this.productType;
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

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderidx(int orderidx) {
        this.orderidx = orderidx;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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

    /**
     * Quotes each String field and prints numbers bare. For example, a scene with only id 2 and
     * sceneName "Home" set prints HttpScene{id=2, sceneName='Home', sceneId='null', ...,
     * visible=0, ...}.
     */
    public String toString() {
        return "HttpScene{id=" + this.id + ", sceneName='" + this.sceneName + '\'' + ", sceneId='" + this.sceneId + '\'' + ", boxId='" + this.boxId + '\'' + ", visible=" + this.visible + ", icon=" + this.icon + ", orderId=" + this.orderId + ", productType='" + this.productType + '\'' + ", orderidx=" + this.orderidx + ", createDate='" + this.createDate + '\'' + ", modifyDate='" + this.modifyDate + '\'' + '}';
    }
}
