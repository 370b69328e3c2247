/*
 * Room data access for BoxInfoEntity rows: lookups by box or by user through the UserBoxInfo link
 * table, REPLACE-mode inserts, deletes, and a column-wise update keyed by boxId. The default
 * methods insertOrUpdate and updateBoxInfo pass this DAO and the entity to BoxInfoSaver.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;

import java.util.Date;
import java.util.List;

@Dao
public interface BoxInfoDao {


    @Query("SELECT * FROM BoxInfoEntity")
    List<BoxInfoEntity> selectBoxInfo();

    @Query("SELECT * FROM BoxInfoEntity WHERE  boxId = :boxId")
    BoxInfoEntity selectBoxInfoByBoxId(String boxId);

    /**
     * The WHERE on ub.userId drops boxes without a link row, so the join acts as an inner join. A
     * box linked twice to one user appears twice, and rows come back in ub.id order.
     */
    @Query("SELECT be.bid,be.id,be.boxId, be.productType, be.name, be.model, be.macAddr, be.barCode, be.version, be.kernel,be.authCode,be.isRetain,be.netStatus, be.devCount,be.tempId,be.tempStr, be.updateTime FROM BoxInfoEntity  AS be  LEFT JOIN  UserBoxInfo AS ub ON  be.boxId=ub.boxId  WHERE ub.userId=:userId   ORDER BY  ub.id  ASC")
    List<BoxInfoEntity> selectBoxInfosByUserId(long userId);

    /**
     * With REPLACE, a row clashing on a key is deleted and the new row inserted, and the returned
     * long is its rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertBoxInfo(BoxInfoEntity boxInfo);


    default void insertOrUpdate(BoxInfoEntity boxInfo) {
        BoxInfoSaver.save(this, boxInfo);
    }

    default int updateBoxInfo(BoxInfoEntity boxInfo) {
        return BoxInfoSaver.update(this, boxInfo);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertBoxInfoList(List<BoxInfoEntity> boxInfoList);

    @Query("DELETE FROM BoxInfoEntity")
    void deleteAll();

    @Query("DELETE FROM BoxInfoEntity WHERE   boxId = :boxId")
    int deleteById(String boxId);

    @Query("DELETE FROM BoxInfoEntity WHERE id= :id")
    void deleteById(long id);

    /**
     * Sets each listed column on the row whose boxId matches and returns the count of changed
     * rows, which is 0 when none match. tempId and tempStr are not in the SET list and keep their
     * values.
     */
    @Query("UPDATE BoxInfoEntity SET boxId =:boxId,productType=:productType,name =:name,model =:model,macAddr =:macAddr,barCode =:barCode,version =:version,kernel =:kernel,authCode=:authCode,isRetain=:isRetain,netStatus=:netStatus, devCount =:devCount,updateTime =:updateTime WHERE boxId = :boxId")
    @TypeConverters(TimestampConverter.class)
    int insertOrUpdate(String boxId, String productType, String name, String model, String macAddr, String barCode, String version, String kernel,String authCode, int isRetain,int netStatus, int devCount, Date updateTime);

}
