/*
 * Stores one device of a user's custom scene, inserting it when no row matches the same userId,
 * sceneId and devId, and otherwise rewriting the stored row's fields.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import com.belravex.hitachit.tomoya.library_db.entity.CustomSceneDeviceEntity;

public final class CustomSceneDeviceSaver {

    public static void save(CustomSceneDeviceDao dao, CustomSceneDeviceEntity customSceneDevice) {
        CustomSceneDeviceEntity entity = dao.selectSceneBySceneId(customSceneDevice.getUserId(),
                customSceneDevice.getSceneId(),
                customSceneDevice.getDevId());

        if (entity == null) {
            dao.insertSceneDevice(customSceneDevice);
        } else {
            // sid, icon and visible are not passed, so the stored values stay; the dao's result is
            // discarded.
            dao.insertOrUpdate(customSceneDevice.getUserId(),
                    customSceneDevice.getDevId(),
                    customSceneDevice.getBoxId(),
                    customSceneDevice.getProductType(),
                    customSceneDevice.getExtattr(),
                    customSceneDevice.getSceneId());
        }
    }
}
