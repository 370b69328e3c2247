package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;

import java.io.Serializable;
import java.util.Date;

@Entity(indices = {@Index(value = "bid",unique = true)})
@TypeConverters({TimestampConverter.class})
public class UserBoxInfo extends BaseDragEntity implements Serializable{

    private static final long serialVersionUID = 536871013L;

    // Room builds rows through this constructor. Both others carry @Ignore.
    public UserBoxInfo(){}

    @Ignore
    public UserBoxInfo(long userId,long id,String boxName ,String authCode, BoxInfoEntity infoEntity,String imageUrl) {
        this.userId = userId;
        this.id = id;
        this.boxId = infoEntity.getBoxId();
        this.productType = infoEntity.getProductType();
        // Only a null boxName falls back to the name stored in infoEntity. Any other value is kept
        // as given.
        if (boxName == null) {
            this.boxName = infoEntity.getName();
        }else {
            this.boxName = boxName;
        }
        this.model = infoEntity.getModel();
        this.macAddr = infoEntity.getMacAddr();
        this.barCode = infoEntity.getBarCode();
        this.version = infoEntity.getVersion();
        this.kernel = infoEntity.getKernel();
        this.authCode = authCode;
        this.netStatus = infoEntity.getNetStatus();
        this.isRetain = infoEntity.getIsRetain();
        this.updateTime = infoEntity.getUpdateTime();
        this.devCount = infoEntity.getDevCount();
        this.orderId = id;
        this.imageUrl=imageUrl;
    }
    @Ignore
    public UserBoxInfo(long userId, String authCode, BoxInfoEntity infoEntity) {
        this.userId = userId;
        this.id = infoEntity.getId();
        this.boxId = infoEntity.getBoxId();
        this.productType = infoEntity.getProductType();
        this.boxName = infoEntity.getName();
        this.model = infoEntity.getModel();
        this.macAddr = infoEntity.getMacAddr();
        this.barCode = infoEntity.getBarCode();
        this.version = infoEntity.getVersion();
        this.kernel = infoEntity.getKernel();
        this.authCode = authCode;
        this.netStatus = infoEntity.getNetStatus();
        this.isRetain = infoEntity.getIsRetain();
        this.updateTime = infoEntity.getUpdateTime();
        this.devCount = infoEntity.getDevCount();
        // There is no id parameter here, so id refers to the field assigned from
        // infoEntity.getId() a few lines above. orderId therefore equals the entity's id, and it
        // must be assigned after that line.
        this.orderId = id;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public long getBid() {
        return bid;
    }

    @NonNull
    public String getBoxId() {
        return boxId;
    }

    @NonNull
    public String getBoxName() {
        return boxName;
    }

    public int getDevCount() {
        return devCount;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public int getIsRetain() {
        return isRetain;
    }

    public String getKernel() {
        return kernel;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getModel() {
        return model;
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

    public Date getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    // Room assigns bid on insert when it is 0. Neither constructor sets it.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private long bid;
    // boxId and boxName are NOT NULL columns. An insert fails if either one ends up null, for
    // instance when both the given name and the entity's name are null.
    @NonNull
    private String boxId;
    private long id;
    @NonNull
    private long userId;
    private String productType;
    @NonNull
    private String boxName;
    private String model;
    private String macAddr;
    private String barCode;
    private String version;
    private String kernel;
    // Public and also reachable through getAuthCode and setAuthCode. Both routes write the same
    // column.
    public String authCode;

    // netStatus and isRetain default to 0. Both constructors overwrite them with the values from
    // infoEntity.
    private int netStatus = 0;
    private int isRetain = 0;
    // Persisted through the class-level TimestampConverter, since this field has no converter
    // annotation of its own.
    public Date updateTime;
    private int devCount;
    private long orderId;
    // Set only by the six-argument constructor or setImageUrl. Rows made with the three-argument
    // constructor keep it null.
    private String imageUrl;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setBoxId(@NonNull String boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(@NonNull String boxName) {
        this.boxName = boxName;
    }

    public void setDevCount(int devCount) {
        this.devCount = devCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsRetain(int isRetain) {
        this.isRetain = isRetain;
    }

    public void setKernel(String kernel) {
        this.kernel = kernel;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setModel(String model) {
        this.model = model;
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

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
