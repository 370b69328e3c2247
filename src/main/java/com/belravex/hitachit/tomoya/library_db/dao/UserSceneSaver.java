/*
 * Upserts a user scene matched on userId, boxId and sceneId, following the same steps as
 * UserSceneDao's default insertOrUpdate and returning an int from either branch.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import com.belravex.hitachit.tomoya.library_db.entity.UserScene;

public final class UserSceneSaver {

    public static int save(UserSceneDao dao, UserScene userSceneEntity) {
        UserScene entity = dao.selectUserSceneBySceneId(userSceneEntity.getUserId(), userSceneEntity.getBoxId(), userSceneEntity.getSceneId());
        if (entity == null) {
           // The insert's long rowId is narrowed to int to fit the return type.
           return ( int )  dao.insertUserScene(userSceneEntity);
        } else {
           // The incoming sceneAutoId is written into the id column, and the count of updated rows
           // is returned.
           return dao.insertOrUpdate(
                    userSceneEntity.getSceneAutoId(),
                    userSceneEntity.getUserId(),
                    userSceneEntity.getSceneId(),
                    userSceneEntity.getSceneName(),
                    userSceneEntity.getBoxId(),
                    userSceneEntity.getBoxName(),
                    userSceneEntity.getAuthCode(),
                    userSceneEntity.getVisible(),
                    userSceneEntity.getIcon(),
                    userSceneEntity.getOrderId(),
                    userSceneEntity.getNetStatus(),
                    userSceneEntity.getProductType(),
                    userSceneEntity.getUpdateTime(),
                    userSceneEntity.getEnable(),
                    userSceneEntity.getType()
            );
        }
    }
}
