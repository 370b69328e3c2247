/*
 * Builds identifiers from the stored user and the clock. createBoxId joins "Box", the user id from
 * MMkvHelper and the last ten characters of the MD5 of that id. createSceneId prefixes "Scene" to
 * a twelve-digit local timestamp from stampToDate. Both depend on MMkvHelper returning a user.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceHelper {

    //生成设备id
    public static String createBoxId() {
        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        String boxId = MD5.getMD5("" + userInfo.getUserId());
        final int length = boxId.length();
        // Uses the last ten characters of the hash, so user 42 gives "Box42" followed by ten hash
        // characters.
        boxId = "Box" + userInfo.getUserId() + boxId.substring(length - 10, length);
        return boxId;
    }

    /**
     * 获取场景名称
     *
     *
     * @return like Scene200618112015
     */
    public static String createSceneId() {
        String userId = MMkvHelper.getInstance().getUserInfo().getUserId() + "";
        return "Scene" + DeviceHelper.stampToDate();
    }

    /**
     * 时间戳转换成字符窜
     *
     * @return name like 200611182000
     */
    public static String stampToDate() {
        String res;
        // The yyMMddHHmmss pattern has second resolution in the default time zone, so two calls in
        // the same second return the same string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        res = simpleDateFormat.format(date);
        return res;
    }


}
