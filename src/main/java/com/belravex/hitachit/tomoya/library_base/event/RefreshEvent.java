/*
 * Refresh event whose constructors each fill a different subset of fields: a resource id alone, a
 * resource id with a box, device or scene entity, or a resource id with box and scene ids. Fields
 * that a constructor does not set stay null, and resId stays 0, so a subscriber must check which
 * fields are present. Setters let any field be changed after construction.
 */
package com.belravex.hitachit.tomoya.library_base.event;

import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;

/**
 * 更新事件
 */
@SuppressWarnings("deprecation")
public class RefreshEvent implements BaseEvent {

    private BoxInfoEntity boxInfoEntity;
    private DeviceEntity deviceEntity;
    /**
     * Set by every constructor except the no-arg one, which leaves it at 0.
     */
    private int resId;
    private SceneEntity sceneEntity;
    private String boxId;
    private String sceneId;
    private String devId;

    public RefreshEvent() {
        System.out.println();
    }

    public RefreshEvent(int resId) {
        this.resId = resId;
    }

    public RefreshEvent(BoxInfoEntity boxInfoEntity, int resourceId) {
        this.boxInfoEntity = boxInfoEntity;
        this.resId = resourceId;
    }

    public RefreshEvent(DeviceEntity deviceEntity, int resourceId) {
        this.deviceEntity = deviceEntity;
        this.resId = resourceId;
    }

    public RefreshEvent(SceneEntity sceneEntity, int resId) {
        this.sceneEntity = sceneEntity;
        this.resId = resId;
    }

    /**
     * The only constructor that sets the id strings; all entity fields stay null.
     */
    public RefreshEvent(String boxId, String sceneId, int resId) {
        this.boxId = boxId;
        this.sceneId = sceneId;
        this.resId = resId;
    }

    public String getBoxId() {
        return boxId;
    }

    public BoxInfoEntity getBoxInfoEntity() {
        return boxInfoEntity;
    }

    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    public int getResId() {
        return resId;
    }

    public SceneEntity getSceneEntity() {
        return sceneEntity;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setBoxInfoEntity(BoxInfoEntity boxInfoEntity) {
        this.boxInfoEntity = boxInfoEntity;
    }

    public void setDeviceEntity(DeviceEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSceneEntity(SceneEntity sceneEntity) {
        this.sceneEntity = sceneEntity;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
