/*
 * Room data access for the scene-device link rows, each tying a device to a scene for one user and
 * gateway box. Writes match on userId, boxId, sceneId and devId together and fall back to a
 * REPLACE insert when the update changes nothing. Reads return either the link rows or
 * DeviceEntity rows joined to them, so a device carries the sceneId and attr stored for that scene
 * instead of its own.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.converter.DeviceAttrTypeConverter;
import com.belravex.hitachit.tomoya.library_db.entity.CustomSceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

import java.util.List;

/**
 * 操作customsceneDevice表的dao
 *
 */
@Dao
public interface CustomSceneDeviceDao {

    /**
     * REPLACE deletes a row that clashes on the primary key or a unique index and writes this one
     * in its place; the result is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertSceneDevice(CustomSceneDeviceEntity entity);

    //如果没有更新，才添加
    default void insertOrUpdate(CustomSceneDeviceEntity entity) {
        // The update and the possible insert are two separate statements. Only productType and
        // attr can really change, since the other SET columns are rewritten with the values they
        // were matched on.
        int ret = insertOrUpdate(entity.getUserId(), entity.getDevId(), entity.getBoxId(), entity.getProductType(), entity.getExtattr(), entity.getSceneId());
        // Zero means no row shares all four keys; the same device already linked to this scene
        // under another box still gets a new row.
        if (ret == 0) {
            insertSceneDevice(entity);
        }
    }

    /**
     * The converter turns the DeviceAttr list into the stored form of the attr column; the return
     * value counts changed rows.
     */
    @TypeConverters({DeviceAttrTypeConverter.class})
    @Query("UPDATE CustomSceneDeviceEntity SET userId=:userId,sceneId =:sceneId,devId=:devId ,boxId=:boxId,productType=:productType,attr=:extattr WHERE  userId=:userId AND boxId=:boxId AND sceneId = :sceneId  AND devId=:devId")
    int insertOrUpdate(long userId, String devId, String boxId, String productType, List<DeviceAttr> extattr, String sceneId);

    /**
     * Matches on boxId alone, so rows of every user and every scene in that box come back.
     */
    @Query("select * from CustomSceneDeviceEntity WHERE  boxId = :boxId ")
    List<CustomSceneDeviceEntity> selectCustomSceneDevice(String boxId);

    //根据场景id获取对应的设备
    @Query("select * from CustomSceneDeviceEntity WHERE userId=:userId AND sceneId=:sceneId")
    List<CustomSceneDeviceEntity> selectCustomSceneDevice(long userId, String sceneId);

    //获取自定义场景设备的id
    @Query("select sceneId||','||devId from CustomSceneDeviceEntity WHERE  userId = :userId")
    List<String> selectSceneIdFromCustomSceneDevice(long userId);

    //根据用户Id、网关Id和场景Id获取场景设备--按设备去重
    @Query("select * from CustomSceneDeviceEntity where userId =:userId  AND boxId = :boxId AND sceneId = :sceneId GROUP BY devId")
    List<CustomSceneDeviceEntity> selectSceneByUserIdBoxIdSceneId(long userId, String boxId, String sceneId);

    /**
     * Room gives null when nothing matches and the first row when several do, e.g. the same device
     * linked under two boxes.
     */
    @Query("select * from CustomSceneDeviceEntity where  userId = :userId AND sceneId = :sceneId AND  devId =:devId")
    CustomSceneDeviceEntity selectSceneBySceneId(long userId, String sceneId, String devId);

    //根据设备的id删除
    @Query("DELETE FROM CustomSceneDeviceEntity WHERE userId =:userId AND boxId = :boxId AND devid = :devId")
    int deleteByUserIdBoxIdDevid(long userId, String boxId, String devId);

    //根据场景的id删除
    @Query("DELETE FROM CustomSceneDeviceEntity WHERE userId =:userId AND sceneId = :sceneId AND devid = :devId")
    int deleteByUserIdSceneIdDevid(long userId, String sceneId, String devId);


    //用来替换select deviceEntity里面的sceneId
    @Query("SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , sde.sceneId, de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate, sde.attr ,de.deviceAttrOptionDict FROM DeviceEntity  AS de LEFT JOIN CustomSceneDeviceEntity AS  sde  ON  de.devId = sde.devId   WHERE de.gwDevId =:devId  AND sde.sceneId =:sceneId  AND  sde.userId =:userId  ORDER BY de.id ASC ")
    List<DeviceEntity> selectDeviceChildNullBySceneIdGwDevid(long userId,String sceneId, String devId);


    /**
     * The WHERE tests sde columns, so devices with no link row drop out and the LEFT JOIN acts as
     * an inner one. The join is on devId only.
     */
    @Query("SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevId,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId,de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  as de LEFT JOIN   CustomSceneDeviceEntity as sde ON  de.devId=sde.devId where  sde.userId = :userId  AND sde.sceneId =:sceneId   ORDER BY de.id ASC")
    List<DeviceEntity> selectDeviceFromCustomSceneDeviceTableBySceneId(long userId, String sceneId);

    /**
     * Like the query above, plus a join on boxId that takes userId from UserBoxInfo and puts its
     * id into tempId. A box with two UserBoxInfo rows yields each device twice, and u.userId is
     * not filtered to the caller.
     */
    @Query("SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevId,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,u.userId,de.netStatus,de.productType,u.id tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId  from DeviceEntity AS de LEFT JOIN  UserBoxInfo  AS u  ON de.boxId = u.boxId  LEFT JOIN   CustomSceneDeviceEntity as sde ON  de.devId=sde.devId where  sde.userId = :userId  AND sde.sceneId =:sceneId   ORDER BY de.id ASC")
    List<DeviceEntity> selectDeviceFromCustomSceneDeviceTableByIdSceneId(long userId, String sceneId);

}
