package com.belravex.hitachit.tomoya.library_db.dao;

import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;

/**
 * Upserts a scene keyed by boxId and sceneId and returns the DAO result: the new rowid on insert,
 * the DAO's update result otherwise.
 */
public final class SceneSaver {

    public static long save(SceneDao dao, SceneEntity scene) {
        SceneEntity entity = dao.selectSceneByBoxIdSceneId(scene.getBoxId(), scene.getSceneId());
        if (entity == null) {
           return dao.insertScene(scene);
        } else {
           // Unlike DeviceSaver, this passes the incoming scene's id instead of the stored one,
           // which overwrites the stored id.
           return dao.insertOrUpdate(scene.getId(), scene.getSceneId(),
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
