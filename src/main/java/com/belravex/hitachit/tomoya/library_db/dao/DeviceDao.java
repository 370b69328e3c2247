/*
 * Room data access for the device table. Writes pair an update keyed on did with a REPLACE insert
 * used when that update matches no row. Reads list a box's devices and split them by gwDevId: an
 * empty string marks a top-level device, and any other value is a child whose gwDevId holds its
 * parent's devId. Several reads join UserBoxInfo and userdevice to fill tempId and userId, with -1
 * as userId when no userdevice row matches.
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
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;

import java.util.Date;
import java.util.List;

/**
 * A null gwDevId satisfies neither gwDevId='' nor gwDevId<>'' in SQL, so such rows appear in none
 * of the queries that filter on gwDevId.
 */
@Dao
public interface DeviceDao {
    //根据设备的id删除
    @Query("DELETE FROM DeviceEntity WHERE devId= :devId")
    int deleteByDevId(String devId);

    //根据did更新设备
    @TypeConverters({TimestampConverter.class,
            DeviceAttrTypeConverter.class,DeviceOptionDictTypeConverter.class})
    @Query("UPDATE DeviceEntity SET id=:id,devId =:devId,name=:name,type=:type,netType=:netType,boxId=:boxId,boxName=:boxName,authCode=:authCode,gwDevId=:gwDevId ,status=:status,macAddr=:macAddr ,alias=:alias,icon=:icon,visible=:visible,orderId=:orderId ,netStatus=:netStatus ,productType=:productType,updateTime=:updateTime,attr=:extattr,deviceAttrOptionDict=:deviceAttrOptionDict  WHERE   did = :did")
    int insertOrUpdate(
            long did,long id,  String devId, String name, int type, int netType,String boxId,String boxName, String authCode,
            String gwDevId, int status, String macAddr, String alias, int icon,
            int visible, long orderId, int netStatus, String productType, Date updateTime,  List<DeviceAttr> extattr,
            List<DeviceOptionDict> deviceAttrOptionDict
    );
    /**
     * REPLACE makes a key clash overwrite the old row; the result is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertDevice(DeviceEntity device);
    //如果没有更新，才添加
    default void insertOrUpdate(DeviceEntity device) {
        // The update leaves userId, sceneId, tempId, tempStr and operateDate as stored and
        // overwrites every other column, id and devId included; only the insert path writes those
        // five from the entity.
        int ret = insertOrUpdate(
                device.did,device.id,  device.getDevId(), device.getName(), device.getType(), device.getNetType(),device.getBoxId(),device.getBoxName(),
                device.getAuthCode(),device.getGwDevId(), device.getStatus(), device.getMacAddr(), device.getAlias(),
                device.getIcon(),device.getVisible(), device.getOrderId(), device.getNetStatus(),device.getProductType(),
                device.updateTime, device.extattr, device.deviceAttrOptionDict
        );
        // ret counts rows with this did. If a row with did 5 exists, ret is 1 and nothing is
        // inserted; if none exists, ret is 0.
        if (ret == 0) {
            insertDevice(device);
        }
    }

    // 列出所有设备--根据box_id
     @Query("SELECT  * FROM DeviceEntity WHERE boxid =:boxId ")
    List<DeviceEntity> selectDevices(String boxId);
     //列出所有设备
    @Query("SELECT  * FROM DeviceEntity  ")
    List<DeviceEntity> selectDevices();
    //查询是否存在
    @Query("select * from DeviceEntity where boxId=:boxId AND devId =:devId")
    DeviceEntity selectDeviceByDevId(String boxId, String devId);

    //查询对应的顶端是否存在
    @Query("select * from DeviceEntity where boxId=:boxId AND devId =:gwDevId")
    DeviceEntity selectDeviceByGwDevId(String boxId, String gwDevId);

    //根据网关ID去查找非根节点设备
    @Query("SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , de.sceneId, de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict FROM DeviceEntity  AS de   WHERE de.boxid =:boxId  AND de.gwDevId =:devId  AND de.gwDevId<>'' ORDER BY  de.id ASC ")
    List<DeviceEntity> selectDeviceChildNotNullByGwDevId(String boxId,String devId);

    // 根据设备类型和网关ID去查找子设备
    @Query("SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , de.sceneId, de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict  FROM DeviceEntity  AS de   WHERE de.boxid =:boxId  and de.type=:type AND de.gwDevId=:gwDevId  ORDER BY  de.updateTime ASC ")
    List<DeviceEntity> selectDeviceChildNotNullByTypeBoxId(String boxId, String gwDevId, int type);

    /**
     * The WHERE on b.userId keeps only top-level devices of a box this user has a UserBoxinfo row
     * for, and tempId is that row's id. userId is the caller's id when an enabled userdevice row
     * exists for this box, device and user, else -1; e.g. user 7 with no such row for a device
     * sees -1 on it.
     */
    @Query("SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId, (case when ud.devId is null then -1 else ud.userId end) as userId , de.sceneId, de.netStatus,de.productType,b.id tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict FROM DeviceEntity    as de left join  UserBoxinfo as b ON  de.boxId = b.boxId LEFT JOIN userdevice  AS ud ON b.boxId=ud.boxId AND de.devId=ud.devId  AND ud.userId=:userId AND ud.enable=:enable WHERE de.boxid =:boxId AND b.userId=:userId  AND de.gwDevId ='' ORDER BY  de.id ASC")
    List<DeviceEntity> selectDeviceChildNullByBoxId(String boxId, long userId, int enable);

    //根据boxId查找没有上级网关的设备
    @Query("SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , de.sceneId, de.netStatus,de.productType,ub.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict FROM DeviceEntity  AS de  LEFT JOIN (SELECT id tempId,boxId,userId  FROM UserBoxInfo where userId=:userId) AS ub   ON de.boxId = ub.boxId  WHERE de.boxid =:boxId  AND de.gwDevId =''  ORDER BY  de.id ASC ")
    List<DeviceEntity> selectDeviceChildNullByBoxIdUserId(String boxId,long userId);

    /**
     * userId comes from any userdevice row with the same devId and enable value, whatever its user
     * or box, or is -1 if none exists. GROUP BY devId keeps one row per device, and when several
     * rows match SQLite picks which userId survives.
     */
    @Query("SELECT  de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId, (case when ud.devId is null then -1 else ud.userId end) as userId , de.sceneId, de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict FROM DeviceEntity  as de  LEFT JOIN UserBoxinfo as b ON  de.boxId = b.boxId  LEFT JOIN  userdevice AS ud ON ud.enable=:enable and de.devId=ud.devId  WHERE de.boxid =:boxId  AND de.gwDevId ='' GROUP BY de.devId ORDER BY  de.id ASC")
    List<DeviceEntity> selectDeviceChildNullByUserBoxId(String boxId, int enable);

    /**
     * Children of the device whose devId is devid, one row per devId; an empty devid returns the
     * box's top-level devices instead.
     */
    @Query("SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , de.sceneId,de.netStatus, de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict FROM DeviceEntity  AS de WHERE de.boxId =:boxId AND  de.gwDevId =:devid GROUP BY  de.devId ORDER BY  de.id ASC ")
    List<DeviceEntity> selectDeviceChildNullWithByGwDevid(String boxId, String devid);

    //用场景设备表里的attr替换deviceEntity里的attr
    @Query("SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , de.sceneId,de.netStatus, de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sdc.attr,de.deviceAttrOptionDict FROM DeviceEntity  AS de  LEFT JOIN SceneDeviceEntity AS sdc ON   de.boxId=sdc.boxId   AND  de.devId=sdc.devId   WHERE  sdc.sceneId=:sceneId AND de.boxId =:boxId   AND  de.gwDevId =:devid GROUP BY  de.devId ORDER BY  de.id ASC ")
    List<DeviceEntity> selectDeviceChildNullWithBySceneIdGwDevid(String sceneId, String boxId, String devid);


    /**
     * Looks up the device whose devId equals gwDevId, i.e. a child's parent, taking boxName and
     * tempId from the user's UserBoxInfo row. The subquery groups by boxId, so the join adds at
     * most one row. With no such row, boxName and tempId are null, and Room returns null when no
     * device matches.
     */
    @Query("SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,be.boxName,de.authCode,de.gwDevId,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId,de.netStatus,de.productType,be.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict,de.sceneId FROM DeviceEntity  AS de  LEFT JOIN (select id tempId,boxId,boxName from UserBoxInfo WHERE userId=:userId GROUP BY boxId)  AS be  ON de.boxId =be.boxId WHERE de.boxId=:boxId AND de.devId=:gwDevId GROUP BY de.devId")
    DeviceEntity selectDeviceFromEntityTableByIdChildDevId(String boxId,String gwDevId,long userId);



    /**
     * The WHERE tests the id column against the value passed as did, so every row with that id
     * gets the new userId; the result counts changed rows.
     */
    @Query("UPDATE DeviceEntity SET  userId= :userId WHERE id = :did")
    int updateDeviceByUser(long did,long userId);


    /**
     * Child devices of any gateway in the box, filtered by type and visible, oldest updateTime
     * first; it is not narrowed to one gateway.
     */
    @Query("SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , de.sceneId, de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict FROM DeviceEntity  AS de   WHERE de.boxid =:boxId  AND de.type=:type AND de.visible=:visible  AND de.gwDevId<>''  ORDER BY  de.updateTime ASC ")
    List<DeviceEntity> selectVisibleDeviceChildNotNullByTypeBoxId(String boxId, int type, int visible);

    /**
     * Each entry joins boxId and devId with a comma, e.g. box B1 and device D9 give B1,D9. In
     * SQLite, a null devId makes the whole entry null.
     */
    @Query("SELECT boxId||','||devId FROM DeviceEntity WHERE boxId =:boxId")
    List<String> selectBoxIdFromDeviceEntity(String boxId);
    /**
     * Unlike deleteByDevId, which removes that devId in every box, this one deletes by box and
     * device together and returns the count removed.
     */
    @Query("DELETE FROM DeviceEntity WHERE  boxId= :boxId AND  devId= :devId")
    int deleteByBoxIdDevId(String boxId, String devId);
}
