/*
 * Writes a box row through BoxInfoDao in one of two ways: save looks the box up by boxId and then
 * inserts or updates the whole entity, while update passes selected fields straight to the dao's
 * insertOrUpdate query and returns its int.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;

public final class BoxInfoSaver {

    public static void save(BoxInfoDao dao, BoxInfoEntity boxInfo) {
        BoxInfoEntity entity = dao.selectBoxInfoByBoxId(boxInfo.getBoxId());

        if (entity == null) {
            dao.insertBoxInfo(boxInfo);
        } else {
            dao.updateBoxInfo(boxInfo);
        }
    }

    public static int update(BoxInfoDao dao, BoxInfoEntity boxInfo) {
        // bid, id, tempId and tempStr are not passed, so this call cannot change them.
        return dao.insertOrUpdate(boxInfo.getBoxId(),
                boxInfo.getProductType(),
                boxInfo.getName(),
                boxInfo.getModel(),
                boxInfo.getMacAddr(),
                boxInfo.getBarCode(),
                boxInfo.getVersion(),
                boxInfo.getKernel(),
                boxInfo.getAuthCode(),
                boxInfo.getIsRetain(),
                boxInfo.getNetStatus(),
                boxInfo.getDevCount(),
                boxInfo.getUpdateTime()
        );
    }
}
