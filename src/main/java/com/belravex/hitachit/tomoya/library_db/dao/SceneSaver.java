/*
 * Upserts a scene row matched on boxId and sceneId, returning the long produced by whichever of
 * the two dao calls ran.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;

public final class SceneSaver {

    public static long save(SceneDao dao, SceneEntity scene) {
        // A sceneId shared by two boxes makes two separate rows, since both keys take part in the
        // match.
        SceneEntity entity = dao.selectSceneByBoxIdSceneId(scene.getBoxId(), scene.getSceneId());
        if (entity == null) {
           // The whole entity is handed to the insert, including whatever id it carries.
           return dao.insertScene(scene);
        } else {
           // Like DeviceSaver, this passes the stored id rather than the incoming one,
           // which keeps the stored id.
           return dao.insertOrUpdate(entity.getId(), scene.getSceneId(),
                    scene.getSceneName(),
                    scene.getBoxId(),
                    scene.getBoxName(),
                    scene.getAuthCode(),
                    scene.getVisible(),
                    scene.getIcon(),
                    scene.getOrderId(),
                    scene.getNetStatus(),
                    scene.getProductType(),
                    scene.getOrderIdx(),
                    scene.getUpdateTime(),
                    scene.getOperateDate()
            );
        }
    }
}
