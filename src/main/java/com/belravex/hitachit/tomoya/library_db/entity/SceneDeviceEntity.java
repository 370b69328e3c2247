package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.bean.SceneDevice;
import com.belravex.hitachit.tomoya.library_db.converter.DeviceAttrTypeConverter;

import java.io.Serializable;
import java.util.List;

@Entity(indices = {@Index(value = "sid", unique = true)})
@TypeConverters(DeviceAttrTypeConverter.class)
public class SceneDeviceEntity implements Serializable {

    private static final long serialVersionUID = 536871005L;

    // The key is an int here, unlike the long keys of the other entities. An sid of 0 on insert
    // lets Room assign one.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int sid;    // primary key

    // Room builds rows through this constructor. The other two carry @Ignore so Room skips them.
    public SceneDeviceEntity(){

    }

    @Ignore
    public SceneDeviceEntity(SceneDevice sceneDevice){
        id = sceneDevice.id;
        sceneId = sceneDevice.sceneId;
        devId = sceneDevice.devId;
        boxId = sceneDevice.boxId;
        productType = sceneDevice.productType;
        extattr = sceneDevice.attr;
    }

    @Ignore
    public SceneDeviceEntity(String sceneId, DeviceEntity deviceEntity){
        this.sceneId = sceneId;
        devId = deviceEntity.getDevId();
        boxId = deviceEntity.getBoxId();
        productType = deviceEntity.getProductType();
        extattr = deviceEntity.extattr;
    }

    @NonNull
    private long id;

    // sceneId, devId and boxId become NOT NULL columns, so both constructors need non-null values
    // for them before insert.
    @NonNull
    private String sceneId;
    @NonNull
    private String devId;
    @NonNull
    private String boxId;
    private String productType;


    // Persisted under the column name "attr", matching the column name used by DeviceEntity.
    @ColumnInfo(name = "attr")
    @TypeConverters(DeviceAttrTypeConverter.class)
    public List<DeviceAttr> extattr;


    public String getBoxId() {
        return boxId;
    }

    public String getDevId() {
        return devId;
    }

    public List<DeviceAttr> getExtattr() {
        return extattr;
    }

    public long getId() {
        return id;
    }

    public String getProductType() {
        return productType;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getSid() {
        return sid;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setExtattr(List<DeviceAttr> extattr) {
        this.extattr = extattr;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
