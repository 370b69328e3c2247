/*
 * Keeps one user's box rows in step with incoming data: save looks the box up for the given user
 * and inserts or updates the entity, while update hands its fields to the dao's insertOrUpdate
 * query and returns that query's int.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;

public final class UserBoxInfoSaver {

    public static void save(UserBoxInfoDao dao, long userId, UserBoxInfo userBoxInfo) {
        // userId is used only for this lookup; the insert and update below write the entity as
        // given, with its own userId.
        UserBoxInfo entity = dao.selectUserBoxInfoByBoxId(userId, userBoxInfo.getBoxId());

        if (entity == null) {
            dao.insertUserBoxInfo(userBoxInfo);
        } else {
            dao.updateUserBoxInfo(userBoxInfo);
        }
    }

    public static int update(UserBoxInfoDao dao, UserBoxInfo userBoxInfo) {
        // Unlike BoxInfoSaver.update, id is passed here along with userId, orderId and imageUrl.
        return dao.insertOrUpdate(userBoxInfo.getUserId(),
                    userBoxInfo.getId(),
                    userBoxInfo.getBoxId(),
                    userBoxInfo.getBoxName(),
                    userBoxInfo.getAuthCode(),
                    userBoxInfo.getProductType(),
                    userBoxInfo.getModel(),
                    userBoxInfo.getMacAddr(),
                    userBoxInfo.getBarCode(),
                    userBoxInfo.getVersion(),
                    userBoxInfo.getKernel(),
                    userBoxInfo.getIsRetain(),
                    userBoxInfo.getNetStatus(),
                    userBoxInfo.getDevCount(),
                    userBoxInfo.getUpdateTime(),
                    userBoxInfo.getOrderId(),
                    userBoxInfo.getImageUrl()
            );
    }
}
