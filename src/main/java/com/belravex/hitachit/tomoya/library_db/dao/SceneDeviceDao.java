/*
 * Stores and reads the links between scenes, boxes and devices in a Room database. The read
 * queries start from DeviceEntity and LEFT JOIN SceneDeviceEntity. Some go through a subquery that
 * first joins UserBoxInfo to SceneDeviceEntity by boxId. Each returned DeviceEntity can therefore
 * carry sceneId, attr or tempId from the joined row rather than from the device table. Writes go
 * through the default insertOrUpdate, which runs the keyed UPDATE first and inserts only when no
 * row matched. Deletes use the same boxId, sceneId and devId key.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.converter.DeviceAttrTypeConverter;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneDeviceEntity;

import java.util.List;

/**
 * Room generates the implementation and maps each selected column to a DeviceEntity field by name.
 * A joined column such as sde.attr therefore fills the same field that de.attr would.
 */
@Dao
public interface SceneDeviceDao {



    /**
     * 根据场景id,获取场景设备表和设备表中对应的设备实体数据
     */
    @Query("SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode," +
            "de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId," +
            "(case when ud.devId is null then -1 else ud.userId end) as userId " +
            ",de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict," +
            "de.sceneId from DeviceEntity  as de LEFT JOIN  UserDevice ud on  de.devId=ud.devId  LEFT JOIN   SceneDeviceEntity as sde ON de.devId=sde.devId  where sde.sceneId =:sceneId")
    List<DeviceEntity>  selectAllDeviceFromEntityTableBySceneId(String sceneId);


    /**
     * Returns every device on the given box whose gwDevid is empty, one row per devId, ordered by
     * de.id ascending. The subquery pairs each UserBoxInfo row with the scene links of the same
     * box and renames UserBoxInfo.id to tempId, so tempId comes from the box record. Here attr and
     * sceneId still come from DeviceEntity. No scene filter applies, so a device with no scene
     * link still appears, with tempId null.
     */
    @Query("SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevid, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , de.sceneId, de.netStatus,de.productType,sde.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict FROM DeviceEntity  AS de " +
            "LEFT JOIN  (SELECT d.id tempId,d.boxId,s.devId,s.sceneId,s.attr FROM UserBoxInfo AS d LEFT JOIN  SceneDeviceEntity AS s ON d.boxId =s.boxId) AS  sde  ON de.devId = sde.devId WHERE de.boxid =:boxId  " +
            "AND de.gwDevid ='' GROUP BY  de.devId ORDER BY  de.id ASC ")
    List<DeviceEntity> selectDeviceChildNullWithSceneIdByBoxId(String boxId);

    /**
     * 根据场景id，获取对应设备/主机  get device of specified scene data
     * @param sceneId
     */
    @Query("SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId," +
            "de.netStatus, de.productType,sde.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  as de LEFT JOIN  " +
            "(SELECT d.id tempId,d.boxId,s.devId,s.sceneId,s.attr FROM UserBoxInfo AS d LEFT JOIN  SceneDeviceEntity AS s ON d.boxId =s.boxId) AS sde " +
            "ON de.devId=sde.devId  AND  de.boxId=:boxId  where  sde.sceneId =:sceneId  GROUP BY de.boxId")
    List<DeviceEntity> selectDeviceFromEntityByIdSceneIdBoxId(String sceneId, String boxId);

    /**
     * 根据场景id，获取对应设备/主机  get device of specified scene data
     * @param sceneId
     */
    @Query("SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId," +
            "de.netStatus, de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  as de LEFT JOIN   " +
            "SceneDeviceEntity as sde ON de.devId=sde.devId  AND  de.boxId=:boxId  where  sde.sceneId =:sceneId  GROUP BY de.boxId")
    List<DeviceEntity> selectDeviceFromEntityBySceneIdBoxId(String sceneId, String boxId);
    /**
     * 根据场景id，获取对应设备/主机  / 获取场景下所有设备以及场景束绑定表 get all device of scene data
     * @param sceneId
     */
    @Query("SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName," +
            "de.authCode,de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible," +
            "de.orderId,de.userId,de.netStatus, de.productType,de.tempId,de.tempStr," +
            "de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  as de LEFT JOIN   " +
            "SceneDeviceEntity as sde ON  de.boxId=sde.boxId AND de.devId=sde.devId  where  sde.sceneId =:sceneId  AND  de.boxId=:boxId  ")
    List<DeviceEntity> selectDeviceFromEntityTableByBoxIdSceneId(String boxId, String sceneId);
    /**
     * 根据设备id，获取设备/子设备/主机  get device/gwdev/box info
     */
    @Query("SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode," +
            "de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId,de.netStatus," +
            "de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  AS de LEFT JOIN " +
            "SceneDeviceEntity AS  sde  ON de.devId = sde.devId  AND de.boxId=sde.boxId  WHERE de.devId=:gwDevId GROUP BY de.devId ORDER BY  de.id ASC ")
    DeviceEntity selectDeviceFromEntityTableByChildDevId(String gwDevId);

    /**
     * 根据场景id，获取场景下所有设备以及场景束绑定表 get all device of scene data
     * @param sceneId
     */
    @Query("SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName," +
            "de.authCode,de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible," +
            "de.orderId,de.userId,de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime," +
            "de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  AS de LEFT JOIN " +
            "SceneDeviceEntity AS  sde  ON de.devId = sde.devId  AND de.boxId=sde.boxId  WHERE sde.sceneId=:sceneId AND de.gwDevId=:devId  ORDER BY  de.id ASC ")
    List<DeviceEntity> selectDeviceFromEntityTableBySceneIdGwDevId(String sceneId ,String devId);

    /**
     * Returns the devices whose gwDevid equals devId and that are linked to sceneId, one per
     * devId, in de.id order. The join matches on devId alone, not boxId. The WHERE on sde.sceneId
     * drops devices without a link, so the LEFT JOIN behaves as an inner join. Here sceneId and
     * attr come from the link row.
     */
    @Query("SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevid, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , sde.sceneId, de.netStatus," +
            "de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict FROM DeviceEntity  AS de LEFT JOIN" +
            " SceneDeviceEntity AS  sde  ON de.devId = sde.devId WHERE  sde.sceneId =:sceneId AND  de.gwDevid =:devId GROUP BY  de.devId ORDER BY  de.id ASC ")
    List<DeviceEntity> selectDeviceChildNullWithSceneIdByDevId(String sceneId,String devId);

    /**
     * 根据盒子id和场景id获取场景和盒子对应表中的数据
     * @param sceneId 场景id
     * @param boxId  盒子id
     */
    @Query("select * from SceneDeviceEntity where boxId=:boxId AND sceneId = :sceneId")
    List<SceneDeviceEntity> selectSceneByBoxIdSceneId(String boxId,String sceneId);


    /**
     * 获取场景和盒子对应表中的所有的设备主键
     * @param boxId 盒子id
     * @param sceneId 场景id
     */
    @Query("select boxId||','||sceneId||','||devId  from SceneDeviceEntity where  boxId=:boxId AND sceneId =:sceneId")
    List<String> selectSceneIdFromSceneDevice(String boxId,String sceneId);


    /**
     * 获取场景和盒子对应表中的数据
     * @param sceneId 场景id
     */
    @Query("select * from SceneDeviceEntity where sceneId = :sceneId")
    List<SceneDeviceEntity> selectSceneBySceneId(String sceneId);



    /**
     * 获取场景和盒子对应表中的某个设备
     * @param boxId 盒子id
     * @param sceneId 场景id
     * @param  devId  设备id
     */
    @Query("select * from SceneDeviceEntity where boxId=:boxId AND sceneId = :sceneId AND devId=:devId ")
    SceneDeviceEntity selectSceneDeviceById(String boxId,String sceneId,String devId);


    /**
     * 插入一条场景和盒子的关联数据，冲突时替换已有数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertSceneDevice(SceneDeviceEntity device);

    /**
     * 更新场景设备数据
     *
     * @param boxId   盒子id
     * @param sceneId 场景id
     * @param extattr 设备属性
     * @return 更新数量
     */
    @Query("UPDATE SceneDeviceEntity SET id=:id, sceneId =:sceneId,devId=:devId,boxId=:boxId ,productType=:productType,attr=:extattr WHERE boxId=:boxId AND sceneId = :sceneId  AND devId=:devId")
    @TypeConverters(DeviceAttrTypeConverter.class)
    int insertOrUpdate(long id, String devId, String boxId, String productType, List<DeviceAttr> extattr , String sceneId);

    /**
     * 往场景和参数对应表中添加数据 和更新数据
     * @param sceneDeviceEntity
     */
    default long insertOrUpdate(SceneDeviceEntity sceneDeviceEntity){
        // Runs the keyed UPDATE with the entity's own fields, and DeviceAttrTypeConverter turns
        // the attribute list into its stored form. The result is the number of rows whose boxId,
        // sceneId and devId all match.
        long count = insertOrUpdate(sceneDeviceEntity.getId(),sceneDeviceEntity.getDevId(),sceneDeviceEntity.getBoxId(),sceneDeviceEntity.getProductType(),sceneDeviceEntity.getExtattr(),sceneDeviceEntity.getSceneId());
        // Zero means no link row exists yet for this key, for example the first time a device is
        // added to a scene, so the entity has to be inserted instead.
        if(count<=0){
            // The insert returns the new row id, so in this branch the caller gets a row id rather
            // than a count.
            return insertSceneDevice(sceneDeviceEntity);
        }
        // An existing row was rewritten, and the value is the update count, for example 1 when the
        // key matched one row.
        return count;
    }

    /**
     * Removes one device from one scene on one box and returns the number of rows deleted, which
     * is 0 when the link did not exist.
     */
    @Query("DELETE FROM SceneDeviceEntity WHERE  sceneId = :sceneId AND boxId = :boxId AND devId = :devId")
    int deleteBySceneIdBoxIdDevid(String sceneId, String boxId, String devId);


}
