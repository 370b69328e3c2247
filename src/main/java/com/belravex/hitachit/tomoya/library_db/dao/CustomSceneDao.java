/*
 * Declares the writes and queries for the CustomScene table. The deletes and most reads are scoped
 * by userId; selectScene is the exception and reads every row. insertOrUpdate combines three of
 * them: it looks a scene up by userId and sceneId, then either calls insertScene or runs the keyed
 * UPDATE, so a caller can save a scene without knowing whether it is already stored. The two box
 * queries join userscene to attach an enable value and a user marker to each scene.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;

import java.util.List;

/**
 * 自定义场景表操作类
 */

@Dao
public interface CustomSceneDao {


    /**
     * 添加
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertScene(CustomScene customscene);

    /**
     * 场景已存在则更新，否则插入
     */
    default void insertOrUpdate(CustomScene customScene) {
        // The existence check and the update below are both keyed by user and sceneId.
        if (selectSceneBySceneId(customScene.getUserId(), customScene.getSceneId()) == null) {
            // This branch runs only when no row has this userId and sceneId. REPLACE still
            // applies, so a row clashing on any unique constraint is dropped and the new one
            // written in its place.
            insertScene(customScene);
        } else {
            // Passes every column except sid, enable and userId, so those keep their stored values
            // on update; userId only picks the row.
            insertOrUpdate(customScene.id, customScene.getSceneId(), customScene.getSceneName(),
                    customScene.getBoxId(), customScene.getBoxName(), customScene.getAuthCode(),
                    customScene.getVisible(), customScene.getIcon(), customScene.getOrderId(),
                    customScene.getProductType(), customScene.getUserId());
        }
    }

    /**
     * Matches on userId and sceneId; boxId does not narrow the rows changed, and the return value
     * is the number of rows touched.
     */
    @Query("UPDATE CustomScene SET id=:id,sceneId =:sceneId,sceneName=:sceneName,boxId=:boxId ,boxName=:boxName ," +
            "authCode=:authCode," +
            "visible=:visible, icon=:icon, orderId=:orderId,productType=:productType WHERE sceneId = :sceneId AND userId = :userId")
    int insertOrUpdate(long id,String sceneId,String sceneName,String boxId,String boxName,String authCode,int visible,int icon,long orderId,String productType,long userId );

    /**
     * 根据用户、网关和场景id删除
     */
    @Query("DELETE FROM CustomScene WHERE  userId =:userId AND  boxId = :boxId AND sceneId = :sceneId ")
    int deleteByUserIdBoxIdSceneId(long userId, String boxId, String sceneId);


    /**
     * 查询场景
     */
    @Query("select * from CustomScene where userId=:userId  AND sceneId = :sceneId")
    CustomScene selectSceneBySceneId(long userId, String sceneId);

    /**
     * 查询场景
     */
    @Query("select * from CustomScene ")
    List<CustomScene> selectScene();

    /**
     * 按网关查询场景
     */
    @Query("SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName,se.authCode, " +
            "se.visible,se.icon, se.orderId, se.productType,us.enable,(case when us.sceneId is null then -1 else us.userId end) as userId " +
            "from CustomScene  as se LEFT JOIN  userscene AS us   ON  /*us.enable=:enable and*/ se.sceneId=us.sceneId   WHERE se.userId=:userId AND se.boxid =:boxId  " +
            "GROUP BY se.sceneId  ORDER BY  se.id ASC")
    List<CustomScene> selectSceneEnableByBoxId(long userId, String boxId);

    /**
     * 按网关查询场景
     */
    @Query("SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName,se.authCode, " +
            "se.visible,se.icon, se.orderId, se.productType,us.enable,(case when us.sceneId is null then -1 else us.userId end) as userId " +
            "from CustomScene  as se LEFT JOIN  userscene AS us   ON  se.sceneId=us.sceneId   WHERE se.userId=:userId AND se.boxid =:boxId    " +
            "GROUP BY se.sceneId  ORDER BY se.id ASC")
    List<CustomScene> selectSceneEnableByBoxIdEnable(long userId, String boxId);

    /**
     * Returns how many scenes are stored for userId. The result is 0 when the user has none.
     */
    @Query("SELECT count(1) FROM CustomScene WHERE userId =:userId")
    int selectCountFromCustomScene(long userId);

    /**
     * Returns the sceneId column alone for every scene of userId. There is no ORDER BY, so the
     * order is not defined. The result is an empty list when nothing matches.
     */
    @Query("select sceneId from CustomScene where userId =:userId")
    List<String> selectSceneIdFromCustomScene(long userId);
}
