/*
 * Room DAO for per-user scenes, where a scene is identified by userId, boxId and sceneId together.
 * The default insertOrUpdate chains the lookup, the REPLACE insert and the full-row UPDATE into
 * one upsert, the same steps UserSceneSaver.save runs; the other updates change a single column of
 * a matched scene.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;

import java.util.Date;
import java.util.List;

@Dao
public interface UserSceneDao {
    /**
     * A row that conflicts on a key or unique index is deleted and replaced; the returned long is
     * the new row's rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUserScene(UserScene scene);

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite yields.
     */
    @Query("SELECT sid,id,userId,sceneId,sceneName,boxId,boxName,authCode,visible,icon,orderId,netStatus,productType,tempId,tempStr,updateTime,enable,type FROM UserScene  as us  WHERE   userId =:userId and  boxId =:boxId")
    List<UserScene> selectUserSceneByBoxId(long userId,String boxId);

    /**
     * The LEFT JOIN keeps scenes with no matching box row, and ifnull prefers that user's stored
     * box name. SQLite sorts NULL first, so the CASE keys give negative orderIds, then positive
     * ones by orderId, then zeros by sid; e.g. (sid 5, order 0), (sid 1, order 2), (sid 3, order
     * 0), (sid 4, order 1) come out as 4, 1, 3, 5.
     */
    @Query("SELECT us.sid,us.id,us.userId,us.sceneId,us.sceneName,us.boxId,ifnull(ub.boxName,us.boxName) as boxName,us.authCode,us.visible,us.icon,us.orderId,us.netStatus,us.productType,us.tempId,us.tempStr,us.updateTime,us.enable,us.type FROM UserScene  as us LEFT JOIN UserBoxInfo AS ub  ON  us.boxId = ub.boxId AND us.userId = ub.userId WHERE  us.userId =:userId AND us.enable=:enable  " +
            "ORDER BY CASE WHEN (us.orderId = 0) THEN us.sid END ASC,CASE WHEN (us.orderId >= 0) THEN us.orderId END ASC ")
    List<UserScene> selectUserSceneByOrderId(long userId , int enable );


    @Query("DELETE FROM UserScene WHERE  boxId=:boxId AND sceneId = :sceneId AND userId =:userId")
    int deleteBySceneId (long userId,String boxId,String sceneId);

    @Query("select * from UserScene where userId =:userId AND boxId =:boxId AND sceneId=:sceneId")
    UserScene selectUserSceneBySceneId(long userId,String boxId,String sceneId);


    /**
     * Sets id from sceneAutoId; userId, boxId and sceneId are written back with the values the
     * WHERE matched, so they never change here. Returns the updated row count; updateTime goes
     * through TimestampConverter.
     */
    @TypeConverters(TimestampConverter.class)
    @Query("UPDATE UserScene SET id =:sceneAutoId,userId =:userId,sceneId =:sceneId,sceneName=:sceneName,boxId=:boxId ,boxName=:boxName,authCode=:authCode,visible=:visible,icon=:icon,orderId=:orderId,netStatus=:netStatus,productType=:productType,updateTime=:updateTime,enable=:enable,type=:type " +
            "WHERE userId= :userId  AND boxId=:boxId AND sceneId=:sceneId")
    int insertOrUpdate(long sceneAutoId ,long userId, String sceneId, String sceneName, String boxId, String boxName, String authCode, int visible , int icon , long orderId , int netStatus , String productType, Date updateTime , int enable,int type);

    /**
     * 不存在时插入，否则更新
     * @param userScene
     * @return 插入的行ID或更新的行数
     */
    default int insertOrUpdate(UserScene userScene) {
        // A missing scene takes the insert path, whose long rowId is narrowed to int.
        if (selectUserSceneBySceneId(userScene.getUserId(), userScene.getBoxId(), userScene.getSceneId()) == null) {
            return (int) insertUserScene(userScene);
        }
        return insertOrUpdate(userScene.getSceneAutoId(), userScene.getUserId(), userScene.getSceneId(),
                userScene.getSceneName(), userScene.getBoxId(), userScene.getBoxName(), userScene.getAuthCode(),
                userScene.getVisible(),userScene.getIcon(),userScene.getOrderId(),userScene.getNetStatus(),userScene.getProductType(),
                userScene.getUpdateTime(), userScene.getEnable(),userScene.getType());
    }

    @Query("UPDATE UserScene SET sceneName = :sceneName WHERE userId = :userId AND  boxId=:boxId AND  sceneId=:sceneId")
    int updateUserScene(long userId,String boxId, String sceneId, String sceneName);

    @Query("UPDATE UserScene SET authCode = :authCode WHERE userId = :userId AND  boxId=:boxId AND sceneId=:sceneId")
    int updateUserSceneByAuthCode(long userId,String boxId, String sceneId, String authCode);

    /**
     * Each entry joins the two ids with a comma, e.g. boxId b1 and sceneId s2 give b1,s2.
     */
    @Query("select boxId||','||sceneId from UserScene where userId =:userId")
    List<String> selectSceneIdFromUserScenes(long userId);


    @Query("select * from UserScene")
    List<UserScene> selectUserScene();

    /**
     * Narrows by box and type; the three-argument overload below matches the sceneId in any box of
     * the user.
     */
    @Query("UPDATE UserScene SET enable = :enable WHERE userId = :userId AND  boxId=:boxId AND sceneId=:sceneId  AND type=:type")
    int updateUserSceneByEnable(long userId,String boxId, String sceneId, int type ,int enable);

    @Query("UPDATE UserScene SET enable = :enable WHERE userId = :userId AND sceneId=:sceneId")
    int updateUserSceneByEnable(long userId,String sceneId,int enable);

    /**
     * Matches the id column only, for any user or box.
     */
    @Query("DELETE FROM UserScene WHERE id=:id")
    int deleteBySceneId(long id);
}
