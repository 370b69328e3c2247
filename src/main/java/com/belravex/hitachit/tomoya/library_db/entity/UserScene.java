/*
 * Room entity listing a user's scenes as one table. Rows come from a SceneEntity (type 0) or a
 * CustomScene (type 1), or are copied from another UserScene with a new owner or a new orderId.
 * Each constructor copies the scene's display fields and sets type and the removal flag enable.
 * The local key sid is generated by Room on insert, while the column "id" holds the source
 * entity's id. The constructors differ in which optional fields they carry over and in their
 * naming and ordering fallbacks.
 */
package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;

import java.io.Serializable;
import java.util.Date;

/**
 * UserScene为Box表+Scene表的连接数据
 * 1.CustomScene
 * 2.SceneEntity
 */
@Entity(
        indices = {@Index(value = {"sid"}, unique = true)}
)
@TypeConverters({TimestampConverter.class})
public class UserScene extends BaseDragEntity implements Serializable {

    // Fixed serialization version: changing it breaks deserialization of instances serialized
    // under the old value.
    private static final long serialVersionUID = 0x20000065L;


    // sid starts at 0 in every constructor, which autoGenerate treats as unset, so each insert of
    // a freshly built object creates a new row.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public long sid;
    // -1 marks a row with no owning user until a constructor or setUserId replaces it.
    @NonNull
    private long userId = -1;
    // Stored under the column name "id", so queries must use "id"; it holds the source SceneEntity
    // or CustomScene id.
    @ColumnInfo(name = "id")
    public long sceneAutoId;
    /**
     * 區別了CustomScene(1)和SceneEntity(0)
     */
    private int type = 0;
    private String sceneName;

    // sceneId and boxId are @NonNull, so Room makes their columns NOT NULL; both must be set
    // before insert when the no-arg constructor is used.
    @NonNull
    private String sceneId;

    @NonNull
    private String boxId;

    // authCode is set only by the SceneEntity-based constructors and the orderId copy; the
    // CustomScene and boolean-copy constructors leave it null.
    private String authCode;

    private int visible;
    @TypeConverters(TimestampConverter.class)
    public Date updateTime;
    /**
     * 移除标记
     */
    private int enable = 0;

    private int icon;

    private long orderId;

    // CustomScene rows always get 1 here; the other constructors copy it from the source.
    private int netStatus;

    private String productType;

    /**
     * Box名称
     */
    private String boxName;
    /**
     * 临时数据
     */
    private long tempId;

    // boxName is set only by the CustomScene constructor; tempId and tempStr only by setters.
    private String tempStr;

    // enable is passed through as given, type is fixed to 0, and boxName and updateTime stay null.
    @Ignore
    public UserScene(long userId, int enable, SceneEntity sceneEntity) {
        this.sceneAutoId = sceneEntity.id;
        this.userId = userId;
        this.sceneName = sceneEntity.getSceneName();
        this.sceneId = sceneEntity.getSceneId();
        this.boxId = sceneEntity.getBoxId();
        this.authCode = sceneEntity.getAuthCode();
        this.visible = sceneEntity.getVisible();
        this.icon = sceneEntity.getIcon();
        this.orderId = sceneEntity.getOrderId();
        this.netStatus = sceneEntity.getNetStatus();
        this.productType = sceneEntity.getProductType();
        this.enable = enable;
        this.type = 0;
    }

    // Reassigns the scene to another user. true becomes 1 and false becomes 0; type is reset to 0
    // whatever the source's type; authCode and boxName are not carried over.
    @Ignore
    public UserScene(long userId, boolean enable, UserScene userScene) {
        this.sceneAutoId = userScene.sceneAutoId;
        this.userId = userId;
        this.sceneName = userScene.getSceneName();
        this.sceneId = userScene.getSceneId();
        this.boxId = userScene.getBoxId();
        this.visible = userScene.getVisible();
        this.icon = userScene.getIcon();
        this.orderId = userScene.getOrderId();
        this.netStatus = userScene.getNetStatus();
        this.productType = userScene.getProductType();
        this.enable = enable ? 1 : 0;
        this.type = 0;
    }

    @Ignore
    public UserScene(long userId, String boxName, boolean enable, CustomScene customScene) {
        this.sceneAutoId = customScene.id;
        this.userId = userId;
        // Prefers the custom scene's own name and falls back to boxName only when it is null, e.g.
        // a null name with boxName "Hall" gives "Hall".
        this.sceneName = (customScene.getSceneName() != null) ? customScene.getSceneName() : boxName;
        this.sceneId = customScene.getSceneId();
        this.boxId = customScene.getBoxId();
        // boxName is taken from the CustomScene, not from the boxName parameter, which is used
        // only as the name fallback.
        this.boxName = customScene.getBoxName();
        this.visible = customScene.getVisible();
        this.icon = customScene.getIcon();
        // An orderId of 0 counts as unset: orderId 0 with id 7 gives 7, while orderId 3 gives 3.
        this.orderId = (customScene.getOrderId() != 0) ? customScene.getOrderId() : customScene.id;
        this.netStatus = 1;
        this.productType = customScene.getProductType();
        this.enable = enable ? 1 : 0;
        this.type = 1;
    }

    @Ignore
    public UserScene(long userId, String boxName, boolean enable, SceneEntity sceneEntity) {
        this.sceneAutoId = sceneEntity.id;
        this.userId = userId;
        // Unlike the CustomScene constructor, a non-null boxName wins over the scene's own name,
        // e.g. boxName "Hall" and scene name "Night" gives "Hall".
        this.sceneName = (boxName != null) ? boxName : sceneEntity.getSceneName();
        this.sceneId = sceneEntity.getSceneId();
        this.boxId = sceneEntity.getBoxId();
        this.authCode = sceneEntity.getAuthCode();
        this.visible = sceneEntity.getVisible();
        this.icon = sceneEntity.getIcon();
        this.orderId = sceneEntity.getOrderId();
        this.netStatus = sceneEntity.getNetStatus();
        this.productType = sceneEntity.getProductType();
        this.enable = enable ? 1 : 0;
        this.type = 0;
    }

    // Copy with a new position that keeps type, enable, userId and authCode. sid, boxName,
    // updateTime, tempId and tempStr are not copied, so inserting the copy adds a row unless
    // setSid copies the original key.
    @Ignore
    public UserScene(long orderId, UserScene userScene) {
        this.sceneAutoId = userScene.sceneAutoId;
        this.userId = userScene.userId;
        this.sceneName = userScene.getSceneName();
        this.sceneId = userScene.getSceneId();
        this.boxId = userScene.getBoxId();
        this.authCode = userScene.getAuthCode();
        this.visible = userScene.getVisible();
        this.icon = userScene.getIcon();
        this.orderId = orderId;
        this.netStatus = userScene.getNetStatus();
        this.productType = userScene.getProductType();
        this.enable = userScene.enable;
        this.type = userScene.getType();
    }

    // Room builds loaded rows through this constructor because every other one is @Ignore.
    public UserScene() {
    }

    public String getAuthCode() {
        return authCode;
    }

    @NonNull
    public String getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public int getEnable() {
        return enable;
    }

    public int getIcon() {
        return icon;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getProductType() {
        return productType;
    }

    public long getSceneAutoId() {
        return sceneAutoId;
    }

    @NonNull
    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public long getSid() {
        return sid;
    }

    public long getTempId() {
        return tempId;
    }

    public String getTempStr() {
        return tempStr;
    }

    public int getType() {
        return type;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public int getVisible() {
        return visible;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBoxId(@NonNull String boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSceneAutoId(long sceneAutoId) {
        this.sceneAutoId = sceneAutoId;
    }

    public void setSceneId(@NonNull String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }

    public void setTempStr(String tempStr) {
        this.tempStr = tempStr;
    }

    // The constructors use 0 for SceneEntity rows and 1 for CustomScene rows; the orderId copy
    // keeps the source's value.
    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

}
