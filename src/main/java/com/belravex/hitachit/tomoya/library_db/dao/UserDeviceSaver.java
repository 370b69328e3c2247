/*
 * Upserts a user's device, matched on userId, boxId and devId, and returns the long from the
 * insert or the update call.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;

public final class UserDeviceSaver {

    public static long save(UserDeviceDao dao, UserDevice userDevice) {
        // The same device under a different user gets its own row, since userId is part of the
        // match.
        UserDevice entity = dao.selectUserDeviceByDevId(userDevice.getUserId(), userDevice.getBoxId(), userDevice.getDevId());

        if (entity == null) {
           return dao.insertUserDevice(userDevice);
        } else {
           // Unlike DeviceSaver, the incoming object's id is passed, not the stored row's, so the
           // caller decides the id the update receives; enable is written as well.
           return dao.insertOrUpdate(userDevice.getId(),
                    userDevice.getUserId(),
                    userDevice.getDevId(),
                    userDevice.getName(),
                    userDevice.getType(),
                    userDevice.getNetType(),
                    userDevice.getBoxId(),
                    userDevice.getBoxName(),
                    userDevice.getAuthCode(),
                    userDevice.getGwDevId(),
                    userDevice.getStatus(),
                    userDevice.getMacAddr(),
                    userDevice.getAlias(),
                    userDevice.getIcon(),
                    userDevice.getVisible(),
                    userDevice.getOrderId(),
                    userDevice.getNetStatus(),
                    userDevice.getProductType(),
                    userDevice.getUpdateTime(),
                    userDevice.getEnable(),
                    userDevice.getExtattr(),
                    userDevice.getDeviceAttrOptionDict()
            );
        }
    }
}
