package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.bean.HttpScene;
import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;

import java.io.Serializable;
import java.util.Date;

@Entity(indices = {@Index(value = "sid", unique = true)})
@TypeConverters({TimestampConverter.class})
public class SceneEntity extends BaseDragEntity implements Serializable {

    @Ignore
    public SceneEntity(String boxName,String authCode,HttpScene scene) {
        this.id = scene.id;
        this.sceneName = scene.sceneName;
        this.sceneId = scene.sceneId;
        this.boxName = boxName;
        this.authCode = authCode;
        this.boxId = scene.boxId;
        this.visible = scene.visible;
        this.icon = scene.icon;
        // This reads this.id, which the first line of the constructor has already set from
        // scene.id. Moving this line above that assignment would make orderId 0.
        this.orderId = id;
        this.productType = scene.productType;
        // orderIdx comes from the bean's own ordering value, while orderId is seeded from id. The
        // two are stored as separate columns.
        this.orderIdx = scene.orderidx;
    }

    // Room uses this constructor, because the bean constructor is marked @Ignore.
    public SceneEntity() {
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

    // Fixed version id for Java serialization. Changing it breaks reading instances serialized
    // with the old value.
    private static final long serialVersionUID = 5368710032L;
    // Room assigns sid on insert when it is 0. The bean constructor never sets it.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public long sid;    // primary key
    // The id from the server-side scene. Besides being stored, it is the starting value for
    // orderId.
    public long id;

    // sceneId and boxId become NOT NULL columns, so inserting a row that lacks either one fails.
    @NonNull
    private String sceneId;
    @NonNull
    private String boxId;



    private String sceneName;

    private int visible;
    private int icon;
    private long orderId;
    private String productType;
    private int orderIdx;
    private String boxName;
    private String authCode;
    // Converted for storage by TimestampConverter. It stays null unless set through the setter.
    @TypeConverters(TimestampConverter.class)
    public Date operateDate;

    // Default 0 until setNetStatus is called. The HttpScene constructor does not touch it.
    private int netStatus = 0;
    // Default -1 until setUserId is called.
    private long userId = -1;
    private long tempId;
    private String tempStr;
    // Like operateDate, it is stored through TimestampConverter and is only filled in through its
    // setter.
    @TypeConverters(TimestampConverter.class)
    public Date updateTime;


    public int getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public Date getOperateDate() {
        return operateDate;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOrderIdx() {
        return orderIdx;
    }

    public String getProductType() {
        return productType;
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

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public void setOperateDate(Date operateDate) {
        this.operateDate = operateDate;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderIdx(int orderIdx) {
        this.orderIdx = orderIdx;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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
