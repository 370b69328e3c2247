package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.bean.CustomSceneDevice;
import com.belravex.hitachit.tomoya.library_db.bean.SceneDevice;
import com.belravex.hitachit.tomoya.library_db.converter.DeviceAttrTypeConverter;

import java.io.Serializable;
import java.util.List;

/**
 * The class-level DeviceAttrTypeConverter applies to all fields of this entity, converting
 * List<DeviceAttr> to and from a column value.
 */
@Entity(indices = {@Index( value = {"sid"},unique = true)})
@TypeConverters(DeviceAttrTypeConverter.class)
public class CustomSceneDeviceEntity implements Serializable {

    private static final long serialVersionUID = 536871005L;

    @NonNull
    @PrimaryKey(autoGenerate = true)
    private long sid;

    @NonNull
    private String boxId;

    @NonNull
    private String devId;

    @NonNull
    private String sceneId;

    // As a primitive, userId is 0 unless set.
    private long userId;

    private String productType;

    private int icon;

    private int visible;

    // The list is stored in a column named attr, so SQL must use attr, not extattr.
    @ColumnInfo(name = "attr")
    @TypeConverters(DeviceAttrTypeConverter.class)
    public List<DeviceAttr> extattr;

    public CustomSceneDeviceEntity() {
    }


    // The attribute list is assigned, not copied, so this entity and the device share one list
    // object.
    @Ignore
    public CustomSceneDeviceEntity (long userId, String sceneId, DeviceEntity device){
        this.userId = userId;
        this.sceneId = sceneId;
        this.devId = device.getDevId();
        this.boxId = device.getBoxId();
        this.productType = device.getProductType();
        this.extattr = device.extattr;
    }




    // All three constructors leave icon, visible and sid at 0, so Room assigns sid on insert.
    @Ignore
    public CustomSceneDeviceEntity(CustomSceneDevice customSceneDevice) {
        this.userId  = customSceneDevice.userId;
        this.sceneId = customSceneDevice.sceneId;
        this.devId = customSceneDevice.devId;
        this.boxId   = customSceneDevice.boxId;
        this.productType = customSceneDevice.productType;
        this.extattr = customSceneDevice.attr;
    }

    // Same copy as the CustomSceneDevice constructor, taking the fields from a SceneDevice bean
    // instead.
    @Ignore
    public CustomSceneDeviceEntity(SceneDevice sceneDevice) {
        this.userId  = sceneDevice.userId;
        this.sceneId = sceneDevice.sceneId;
        this.devId = sceneDevice.devId;
        this.boxId   = sceneDevice.boxId;
        this.productType = sceneDevice.productType;
        this.extattr = sceneDevice.attr;
    }

    @NonNull
    public String getBoxId() {
        return boxId;
    }

    @NonNull
    public String getDevId() {
        return devId;
    }

    public List<DeviceAttr> getExtattr() {
        return extattr;
    }

    public int getIcon() {
        return icon;
    }

    public String getProductType() {
        return productType;
    }

    @NonNull
    public String getSceneId() {
        return sceneId;
    }

    public long getSid() {
        return sid;
    }

    public long getUserId() {
        return userId;
    }

    public int getVisible() {
        return visible;
    }



    public void setBoxId(@NonNull String boxId) {
        this.boxId = boxId;
    }

    public void setDevId(@NonNull String devId) {
        this.devId = devId;
    }

    public void setExtattr(List<DeviceAttr> extattr) {
        this.extattr = extattr;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSceneId(@NonNull String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
