package com.belravex.hitachit.tomoya.library_db.dao;

import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;

/**
 * Upserts a custom scene keyed by userId and sceneId.
 */
public final class CustomSceneSaver {

    public static void save(CustomSceneDao dao, CustomScene customScene) {
        CustomScene s = dao.selectSceneBySceneId(customScene.getUserId(), customScene.getSceneId());

        if (s == null) {
            dao.insertScene(customScene);
        } else {
            // boxId is written but not used to find the row, so a scene can move between boxes.
            // userId only picks the row; it and enable keep their stored values.
            dao.insertOrUpdate(customScene.getId(),
                    customScene.getSceneId(),
                    customScene.getSceneName(),
                    customScene.getBoxId(),
                    customScene.getBoxName(),
                    customScene.getAuthCode(),
                    customScene.getVisible(),
                    customScene.getIcon(),
                    customScene.getOrderId(),
                    customScene.getProductType(),
                    customScene.getUserId());
        }
    }
}
