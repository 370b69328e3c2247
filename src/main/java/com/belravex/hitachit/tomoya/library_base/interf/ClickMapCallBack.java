package com.belravex.hitachit.tomoya.library_base.interf;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

import java.util.HashMap;

/**
 * 场景添加设备的回调: the device set in a scene dialog, with the map of devices chosen so far.
 */
public interface ClickMapCallBack {

    /**
     * Receives the whole selection map, not only the device just set.
     */
    void callBackSceneAddMap(int position, DeviceEntity entity, HashMap<String, HashMap<String, DeviceEntity>> map);
}
