/*
 * Upserts one device of a scene, matched on boxId, sceneId and devId, and returns the long
 * produced by whichever dao call ran.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import com.belravex.hitachit.tomoya.library_db.entity.SceneDeviceEntity;

public final class SceneDeviceSaver {

    public static long save(SceneDeviceDao dao, SceneDeviceEntity sceneDevice) {
        // All three keys must match, so the same devId in another scene or box counts as a new
        // row.
        SceneDeviceEntity entity = dao.selectSceneDeviceById(sceneDevice.getBoxId(), sceneDevice.getSceneId(), sceneDevice.getDevId());
        if (entity == null) {
           return dao.insertSceneDevice(sceneDevice);
        } else {
           // The stored id is kept; icon and visible are not passed.
           return dao.insertOrUpdate(entity.getId(),
                    sceneDevice.getDevId(),
                    sceneDevice.getBoxId(),
                    sceneDevice.getProductType(),
                    sceneDevice.getExtattr(),
                    sceneDevice.getSceneId());
        }
    }
}
