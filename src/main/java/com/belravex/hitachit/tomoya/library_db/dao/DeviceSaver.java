/*
 * Upserts a device row keyed by boxId and devId: a miss inserts the incoming entity, a hit
 * rewrites the stored row from it. Devices of one type are dropped with no write and no signal to
 * the caller.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

public final class DeviceSaver {

    public static void save(DeviceDao dao, DeviceEntity device) {
        // 类型为 1020 的设备跳过
        if (!(device.getType() == 1020)) {
            DeviceEntity entity = dao.selectDeviceByDevId(device.getBoxId(), device.getDevId());

            if (entity == null) {
                dao.insertDevice(device);
            } else {
                // did and id come from the stored row, not from the incoming device, so the stored
                // keys are written back unchanged while every other argument comes from the
                // incoming device.
                dao.insertOrUpdate(
                        entity.getDid(),
                        entity.getId(),
                        device.getDevId(),
                        device.getName(),
                        device.getType(),
                        device.getNetType(),
                        device.getBoxId(),
                        device.getBoxName(),
                        device.getAuthCode(),
                        device.getGwDevId(),
                        device.getStatus(),
                        device.getMacAddr(),
                        device.getAlias(),
                        device.getIcon(),
                        device.getVisible(),
                        device.getOrderId(),
                        device.getNetStatus(),
                        device.getProductType(),
                        device.getUpdateTime(),
                        device.getExtattr(),
                        device.getDeviceAttrOptionDict()

                );
            }
        }
    }
}
