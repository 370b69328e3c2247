package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.bean.BoxInfo;
import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;

import java.io.Serializable;
import java.util.Date;

/**
 * bid is both the primary key and the column of this unique index.
 */
@Entity(indices = {@Index( value = {"bid"},unique = true)})
public class BoxInfoEntity extends BaseDragEntity implements Serializable {
    private static final long serialVersionUID = 536871001L;

    // With autoGenerate, a bid of 0 lets Room assign the next key on insert.
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private long bid;

    @NonNull
    private long id;

    @NonNull
    private String boxId;

    private String name;

    private String productType;

    private String barCode;

    private String version;

    private String model;

    private String macAddr;

    private int isRetain;

    private String kernel;

    // authCode and updateTime are public fields, so callers can set them without the setters.
    public String authCode;

    private int  netStatus;

    private int devCount;

    // Stored through TimestampConverter, since SQLite has no Date column type.
    @TypeConverters(TimestampConverter.class)
    public Date updateTime;

    // tempId and tempStr are not set by the BoxInfo constructor and are not passed by
    // BoxInfoSaver.update.
    private long tempId;
    private String tempStr;

    public String getAuthCode() {
        return authCode;
    }

    public long getBid() {
        return bid;
    }

    @NonNull
    public String getBoxId() {
        return boxId;
    }

    public String getBarCode() {
        return barCode;
    }

    public int getDevCount() {
        return devCount;
    }


    public long getId() {
        return id;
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


    public String getName() {
        return name;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public String getProductType() {
        return productType;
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

    public String getVersion() {
        return version;
    }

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


    public void setDevCount(int devCount) {
        this.devCount = devCount;
    }




    public void setId(long id) {
        this.id = id;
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

    public void setName(String name) {
        this.name = name;
    }


    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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

    public void setVersion(String version) {
        this.version = version;
    }


    // The constructor Room uses when reading rows, since the other one is marked @Ignore.
    public BoxInfoEntity() {
    }

    // Copies the bean's fields; bid, devCount, updateTime, tempId and tempStr keep their defaults,
    // so a new object has bid 0 and a null updateTime until set.
    @Ignore
    public BoxInfoEntity(String authCode, BoxInfo boxInfo) {
        this.id = boxInfo.id;
        this.boxId = boxInfo.boxId;
        this.productType = boxInfo.productType;
        this.name = boxInfo.name;
        this.model = boxInfo.model;
        this.macAddr = boxInfo.macAddr;
        this.barCode = boxInfo.barCode;
        this.version = boxInfo.version;
        this.kernel = boxInfo.kernel;
        // The auth code comes from the argument, not from the bean.
        this.authCode = authCode;
        this.isRetain = boxInfo.isRetain;
        this.netStatus = boxInfo.netStatus;

    }
}
