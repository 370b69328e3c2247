/*
 * Declares the Room queries for UserDevice rows, most of them matched by user id, box id and
 * device id together. Each abstract method is a single statement with arguments bound by parameter
 * name. insertOrUpdate(UserDevice) combines two of them: it tries the REPLACE insert first, and if
 * the insert returns -1 it runs the full column UPDATE. One query joins UserBoxInfo to take the
 * box name and auth code from there and to order the top-level devices.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.converter.DeviceAttrTypeConverter;
import com.belravex.hitachit.tomoya.library_db.converter.DeviceOptionDictTypeConverter;
import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;

import java.util.Date;
import java.util.List;

@Dao
public interface UserDeviceDao {

    @Query("select * from UserDevice")
    List<UserDevice> selectUserDevice();

    /**
     * 根据设备devId查询设备信息
     *
     * @param userId
     * @param boxId
     * @param devId  唯一
     * @return
     */
    @Query("select * from UserDevice where userId=:userId AND boxId = :boxId AND devId = :devId")
    UserDevice selectUserDeviceByDevId(long userId, String boxId, String devId);

    /**
     * 根据boxId查询所有d设备
     *
     * @param userId
     * @param boxId
     * @return
     */
    @Query("select * from UserDevice where userId=:userId AND boxId = :boxId")
    List<UserDevice> selectUserDeviceByBoxId(long userId, String boxId);

    /**
     * boxName and authCode come from the joined UserBoxInfo row, all other columns from
     * UserDevice. Because WHERE tests ub.userId, devices without a matching box row drop out. The
     * first sort key is did only when orderId is 0 and NULL otherwise; SQLite sorts NULL first, so
     * devices with a positive orderId come first, sorted by orderId, then the orderId 0 devices
     * sorted by did. For example, (did 5, order 0), (did 9, order 3), (did 4, order 1), (did 2,
     * order 0) sorts as 4, 9, 2, 5.
     */
    @Query("select ud.did,ud.id,ud.userId,ud.devId,ud.name,ud.type,ud.netType," +
            "ud.boxId,ub.boxName,ub.authCode,ud.gwDevId,ud.status,ud.macAddr," +
            "ud.alias,ud.icon,ud.visible,ud.orderId,ud.userId,ud.sceneId,ud.netStatus," +
            "ud.productType,ud.enable,ud.tempId,ud.tempStr,ud.updateTime,ud.extattr," +
            "ud.deviceAttrOptionDict " +
            "from UserDevice AS ud  " +
            "LEFT JOIN  UserBoxInfo as ub ON ud.boxId = ub.boxId AND  ud.userId =ub.userId " +
            " WHERE ub.userId =:userId and ud.enable=:enable AND ud.gwDevId ='' " +
            "ORDER BY CASE WHEN (ud.orderId = 0) THEN ud.did END ASC," +
            "CASE WHEN (ud.orderId >= 0) THEN ud.orderId END ASC ")
    List<UserDevice> selectUserDeviceChildNullByOrderId(long userId, int enable);

    /**
     * Uses the same filter as selectUserDeviceByDevId but returns every matching row, so
     * duplicates show up.
     */
    @Query("select * from UserDevice where userId=:userId AND boxId = :boxId AND devId = :devId")
    List<UserDevice> selectUserDeviceByDevId1(long userId, String boxId, String devId);

    /**
     * Returns the number of rows changed; 0 means no device matched the three keys.
     */
    @Query("UPDATE UserDevice SET authCode = :authCode WHERE userId = :userId AND  boxId=:boxId AND devId=:devId")
    int updateUserDeviceByAuthCode(long userId, String boxId, String devId, String authCode);


    /**
     * 根据devId删除设备
     *
     * @param userId
     * @param boxId
     * @param devId
     * @return 返回删除行数
     */
    @Query("DELETE FROM UserDevice WHERE  userId =:userId AND boxId=:boxId AND devId = :devId ")
    int deleteByDevId(long userId, String boxId, String devId);

    /**
     * Returns the number of rows changed; 0 means no device matched userId, boxId and devId.
     */
    @Query("UPDATE UserDevice SET enable = :enable WHERE userId = :userId AND  boxId=:boxId AND devId=:devId")
    int updateUserDeviceByEnable(long userId, String boxId, String devId, int enable);


    /**
     * 根据gwDevId查询设备
     *
     * @param userId
     * @param boxId
     * @param gwDevId
     * @return
     */
    @Query("select * from UserDevice where userId=:userId AND boxId = :boxId AND devId = :gwDevId ")
    UserDevice selectUserDeviceByGwDevId(long userId, String boxId, String gwDevId);

    /**
     * Each entry is boxId and devId joined by a comma, so B1 and D9 give "B1,D9". In SQLite, a
     * NULL on either side makes the whole entry NULL.
     */
    @Query("select  boxId||','||devId  from UserDevice where userId =:userId")
    List<String> selectDevIdFromUserDevices(long userId);

    /**
     * The converters turn the two lists and the Date into column values for binding. userId
     * appears only in WHERE, and boxId and devId are set to the same values they are matched on.
     */
    @TypeConverters({DeviceAttrTypeConverter.class, DeviceOptionDictTypeConverter.class, TimestampConverter.class})
    @Query("UPDATE UserDevice SET id =:id,devId =:devId," +
            "name=:name,type=:type,netType=:netType,boxId=:boxId," +
            "boxName=:boxName,authCode=:authCode,gwDevId=:gwDevId " +
            ",status=:status,macAddr=:macAddr " +
            ",alias=:alias,icon=:icon," +
            "visible=:visible,orderId=:orderId " +
            ",netStatus=:netStatus ," +
            "productType=:productType," +
            "updateTime=:updateTime," +
            "enable=:enable," +
            "extattr=:extattr," +
            "deviceAttrOptionDict=:deviceAttrOptionDict " +
            " WHERE userId=:userId AND boxId = :boxId AND devId = :devId")
    int insertOrUpdate(long id, long userId, String devId, String name, int type,
                       int netType, String boxId, String boxName, String authCode,
                       String gwDevId, int status, String macAddr, String alias,
                       int icon, int visible, long orderId,
                       int netStatus, String productType, Date updateTime,
                       int enable, List<DeviceAttr> extattr, List<DeviceOptionDict> deviceAttrOptionDict);

    /**
     * Tries the REPLACE insert first, and on -1 runs the UPDATE with every field. It returns the
     * insert result, the updated row count, or -1 when the update also changed nothing. For
     * example, an insert result of -1 followed by an update of 1 row returns 1.
     */
    default long insertOrUpdate(UserDevice userDevice) {
        long count = insertUserDevice(userDevice);
        if (count == -1) {
            int update = insertOrUpdate(userDevice.getId(), userDevice.getUserId(), userDevice.getDevId(), userDevice.getName(), userDevice.getType(),
                    userDevice.getNetType(), userDevice.getBoxId(), userDevice.getBoxName(), userDevice.getAuthCode(), userDevice.getGwDevId(), userDevice.getStatus(),
                    userDevice.getMacAddr(), userDevice.getAlias(), userDevice.getIcon(), userDevice.getVisible(), userDevice.getOrderId(), userDevice.getNetStatus(),
                    userDevice.getProductType(), userDevice.getUpdateTime(), userDevice.getEnable(), userDevice.extattr, userDevice.deviceAttrOptionDict);
            if (update == 0) {
                return count;
            }
            count = update;
        }
        return count;
    }

    /**
     * A row that conflicts on a key is replaced; the return value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUserDevice(UserDevice device);
}
