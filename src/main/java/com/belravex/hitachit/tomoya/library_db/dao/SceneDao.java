/*
 * Room data access for scenes, each identified by boxId together with sceneId. The default
 * insertOrUpdate only updates and reports whether a row matched, so inserting is left to the
 * caller through insertScene or insertSceneList. The box-level reads LEFT JOIN UserScene to fill
 * userId, with -1 when no link row matched.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;

import java.util.Date;
import java.util.List;

@Dao
public interface SceneDao {
    /**
     * Matches on boxId and sceneId and rewrites every listed column, while sid, tempId and tempStr
     * keep their stored values; the result counts changed rows.
     */
    @TypeConverters({TimestampConverter.class})
    @Query("UPDATE SceneEntity SET id=:id,sceneId =:sceneId,sceneName=:sceneName,boxId=:boxId ,boxName=:boxName ," +
            "authCode=:authCode,visible=:visible, icon=:icon, orderId=:orderId, netStatus=:netStatus," +
            "productType=:productType,orderIdx=:orderIdx,updateTime=:updateTime,operateDate=:operateDate " +
            "WHERE  boxId=:boxId AND sceneId=:sceneId")
    int insertOrUpdate(
            long id, String sceneId,String sceneName,String boxId, String boxName, String authCode,int visible,int icon,
            long orderId,int netStatus,String productType,int orderIdx,Date updateTime, Date operateDate
    );
    /**
     * REPLACE overwrites a row that clashes on the primary key or a unique index; the result is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertScene(SceneEntity scene);
    //只做更新：没有更新到记录时返回0，否则返回-1
    default long insertOrUpdate(SceneEntity scene) {
        // No insert follows, so a caller that gets 0 must insert the scene itself; any positive
        // count, e.g. 1, is reported as -1.
        int ret = insertOrUpdate(
                scene.id, scene.getSceneId(),scene.getSceneName(),scene.getBoxId(), scene.getBoxName(), scene.getAuthCode(),
                scene.getVisible(),scene.getIcon(),scene.getOrderId(), scene.getNetStatus(), scene.getProductType(),scene.getOrderIdx(),scene.updateTime,
                scene.operateDate);
        if (ret == 0) {
             return 0;
        }
        return -1;
    }
    /**
     * Inserts the whole list with REPLACE and returns one row id per element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertSceneList(List<SceneEntity> scenes);
    @Query("select * from SceneEntity ")
    List<SceneEntity> selectScenes();

    /**
     * Room returns null when the box has no scene with that id.
     */
    @Query("select * from SceneEntity where boxId = :boxId AND sceneId = :sceneId")
    SceneEntity selectSceneByBoxIdSceneId(String boxId, String sceneId);

    //根据boxId获取

    @Query("SELECT  count(1) FROM SceneEntity WHERE boxId =:boxId")
    int selectCountFromSceneEntity(String boxId);

    /**
     * The join uses sceneId only, not box, user or enable. GROUP BY sceneId keeps one row per
     * scene, so userId is -1 with no matching userscene row; otherwise SQLite picks which matching
     * userId is kept.
     */
    @Query("SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName,se.authCode, se.visible,se.icon, se.orderId,se.netStatus, se.productType,se.orderIdx,se.tempId,se.tempStr,se.updateTime,se.operateDate,(case when us.sceneId is null then -1 else us.userId end) as userId from SceneEntity  as se LEFT JOIN  userscene as us   on se.sceneId=us.sceneId   where se.boxid =:boxId GROUP BY se.sceneId ORDER BY se.id ASC ")
    List<SceneEntity> selectSceneByBoxIdOrderById(String boxId);

    /**
     * Each entry is boxId and sceneId joined by a comma, e.g. B1 and S3 give B1,S3.
     */
    @Query("SELECT  boxId||','||sceneId FROM SceneEntity WHERE boxId =:boxId")
    List<String> selectSceneFromSceneEntity(String boxId);
    /**
     * Returns the count of scenes removed, 0 when none matched.
     */
    @Query("delete from SceneEntity where boxId= :boxId AND sceneId= :sceneId ")
    int deleteByBoxIdSceneId(String boxId, String sceneId);

    /**
     * The user, box and enable conditions sit in the ON clause. A scene with no match is still
     * returned, with userId -1.
     */
    @Query("SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName, se.authCode,se.visible,se.icon, se.orderId, se.netStatus,se.productType,se.orderIdx,se.tempId,se.tempStr,se.updateTime,se.operateDate,(case when us.sceneId is null then -1 else us.userId end) as userId from SceneEntity  AS se LEFT JOIN  UserScene AS us   ON  se.sceneId=us.sceneId AND  se.boxId=us.boxId AND us.enable=:enable AND us.userId=:userId  WHERE se.boxid =:boxId   GROUP BY se.sceneId ORDER BY  se.id ASC")
    List<SceneEntity> selectSceneEnableByBoxId(String boxId, long userId,int enable);

/**
 * Filtering on one boxId and grouping by boxId leaves at most one row, taken from some scene of
 * that box, or an empty list when the box has none. userId is checked against any user's enabled
 * UserScene row.
 */
@Query("SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName, se.authCode,se.visible,se.icon, se.orderId, se.netStatus,se.productType,se.orderIdx,se.tempId,se.tempStr,se.updateTime,se.operateDate,(case when us.sceneId is null then -1 else us.userId end) as userId from SceneEntity  AS se LEFT JOIN  UserScene AS us   ON  se.sceneId=us.sceneId AND us.enable=:enable   WHERE se.boxid =:boxId  GROUP BY se.boxId ")
    List<SceneEntity> selectSceneEnableGroupByBoxId(String boxId, int enable);


    /**
     * Only scenes with the given visible value, oldest updateTime first. The join matches scene,
     * box and enable but not user, so any user's enabled link row can supply userId.
     */
    @Query("SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName,se.authCode, se.visible,se.icon, se.orderId,se.netStatus, se.productType,se.orderIdx,se.tempId,se.tempStr,se.updateTime,se.operateDate,(case when us.sceneId is null then -1 else us.userId end) as userId from SceneEntity  as se LEFT JOIN  userscene as us   ON  us.enable=:enable AND se.sceneId=us.sceneId AND  se.boxId=us.boxId WHERE   se.boxid =:boxId AND se.visible=:visible  GROUP BY se.sceneId  ORDER BY  se.updateTime ASC")
    List<SceneEntity> selectSceneEnableVisibleByBoxId(String boxId, int enable, int visible);

}
