/*
 * Keeps a user's boxes in the UserBoxInfo table through Room, with lookups by user and box, a
 * device count per box read from DeviceEntity, ordering updates and deletes. The default
 * insertOrUpdate inserts with REPLACE first and calls updateUserBoxInfo only when the insert
 * returns a negative id. updateUserBoxInfo spreads the entity's getters into the long @Query
 * update keyed by userId and boxId.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;

import java.util.Date;
import java.util.List;

@Dao
public interface UserBoxInfoDao {
    /**
     * 查询用户的所有主机id  get all box ids of user
     */

    @Query("SELECT boxId FROM UserBoxInfo WHERE userId =:userId")
    List<String> selectBoxIdFromUserBoxInfos(long userId);

    /**
     * 根据盒子id，获取设备数量
     * @param boxId
     */
    @Query("select count(1) from DeviceEntity  WHERE gwDevid='' AND boxId=:boxId ")
    int selectUserBoxInfoDevCount(String boxId);

    /**
     * 主机添加/插入，冲突时替换已有数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUserBoxInfo(UserBoxInfo bean);


    /**
     * 主机插入和更新
     */
    default void insertOrUpdate(long userId ,UserBoxInfo bean){
        // Starts at -1 and is overwritten by the value the insert returns.
        long id = -1;
        // With REPLACE, a key conflict replaces the existing row, so the update branch runs only
        // for a negative result.
        if((id = insertUserBoxInfo(bean))<0){
            // The returned value is copied into the bean, and the update's SET id clause writes it
            // back.
            bean.setId(id);
            updateUserBoxInfo(bean);
        }
    }


    @Query("DELETE FROM UserBoxInfo WHERE  boxId = :boxId AND userId =:userId")
    int deleteByUserId(long userId, String boxId);
    /**
     * Room returns null when the user has no row for this box.
     */
    @Query("SELECT * FROM UserBoxInfo WHERE userId =:userId AND boxId = :boxId  ")
    UserBoxInfo selectUserBoxInfoByBoxId(long userId, String boxId);

    /**
     *
     * @param pos 主机的排序位置
     * @param id 主机id
     * @param userId 用户id
     */
    @Query("UPDATE UserBoxInfo SET orderId =:pos WHERE  id = :id AND userId =:userId")
    void updateUserBoxInfo(long pos, long id, long userId);

    /**
     * TimestampConverter turns updateTime into its stored column form. The userId is only matched,
     * never set. The result is the number of rows changed, 0 if the user has no such box.
     */
    @TypeConverters(TimestampConverter.class)
    @Query("UPDATE UserBoxInfo SET id=:id,boxId =:boxId,productType=:productType,boxName =:boxName,authCode=:authCode,model =:model," +
            "macAddr =:macAddr,barCode =:barCode,version =:version,kernel =:kernel,isRetain =:isRetain,netStatus =:netStatus," +
            "devCount =:devCount,updateTime =:updateTime,orderId=:orderId,imageUrl=:imageUrl  WHERE  userId =:userId  AND boxId = :boxId")
    int insertOrUpdate(long userId, long id, String boxId, String boxName, String authCode, String productType, String model, String macAddr,
                       String barCode, String version, String kernel, int isRetain, int netStatus, int devCount, Date updateTime, long orderId,
                       String imageUrl);

    /**
     * Uses the same condition as deleteByUserId, with the arguments in the other order.
     */
    @Query("DELETE FROM UserBoxInfo WHERE    boxId = :boxId AND userId =:userId")
    int deleteByBoxId(String boxId, long userId);

    @Query("SELECT ub.bid,ub.id,ub.userId,ub.boxId, ub.boxName, ub.productType,ub.model," +
            "ub.macAddr,ub.barCode,ub.version, ub.kernel,ub.authCode,ub.isRetain,ub.netStatus," +
            " ub.devCount,ub.updateTime,ub.orderId,ub.imageUrl  FROM UserBoxInfo  AS  ub   " +
            " WHERE     ub.userId =:userId   ORDER BY  ub.id  ASC")
    List<UserBoxInfo> selectUserBoxInfoOrder(long userId);



    /**
     * 按用户id和盒子id更新主机数据
     */
    default int updateUserBoxInfo(UserBoxInfo userBoxInfo) {
        // The arguments are positional and must follow the query method's order, in which boxName
        // comes before authCode and productType.
        return insertOrUpdate(userBoxInfo.getUserId(), userBoxInfo.getId(), userBoxInfo.getBoxId(), userBoxInfo.getBoxName(),
                userBoxInfo.getAuthCode(), userBoxInfo.getProductType(), userBoxInfo.getModel(), userBoxInfo.getMacAddr(),
                userBoxInfo.getBarCode(), userBoxInfo.getVersion(), userBoxInfo.getKernel(), userBoxInfo.getIsRetain(),
                userBoxInfo.getNetStatus(), userBoxInfo.getDevCount(), userBoxInfo.getUpdateTime(), userBoxInfo.getOrderId(),
                userBoxInfo.getImageUrl());
    }

}
