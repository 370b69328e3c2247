package com.belravex.hitachit.tomoya.library_base.interf;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

/**
 * 设备选择的回调: a device added to or removed from the selection.
 */
public interface SelectCallBack {

    /**
     * key is a boxed Long: compare keys with equals, since == fails for values above 127.
     */
    void callBackAddMap(Long key, DeviceEntity entity);

    void callBackRemoveMap(Long key, DeviceEntity entity);
}
