/*
 * Event carrying one scene-device entity, held by reference and replaceable through the setter.
 */
package com.belravex.hitachit.tomoya.library_base.event;

import com.belravex.hitachit.tomoya.library_db.entity.SceneDeviceEntity;

/**
 * 设置设备事件
 */
@SuppressWarnings("deprecation")
public class SetDeviceEvent implements BaseEvent {
    private SceneDeviceEntity entity;

    public SetDeviceEvent(SceneDeviceEntity entity) {
        this.entity = entity;
    }

    public SceneDeviceEntity getEntity() {
        return entity;
    }

    public void setEntity(SceneDeviceEntity entity) {
        this.entity = entity;
    }
}
