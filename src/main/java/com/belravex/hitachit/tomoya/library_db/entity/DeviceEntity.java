package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.bean.HttpDevice;
import com.belravex.hitachit.tomoya.library_db.converter.DeviceAttrTypeConverter;
import com.belravex.hitachit.tomoya.library_db.converter.DeviceOptionDictTypeConverter;
import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Entity(indices = {@Index(value = "did",unique = true)})
@TypeConverters({DeviceAttrTypeConverter.class, DeviceOptionDictTypeConverter.class, TimestampConverter.class})
public class DeviceEntity extends BaseDragEntity implements Serializable, Comparable<DeviceEntity> {

    // Fixed version id for Java serialization. Changing it makes instances serialized earlier fail
    // to deserialize.
    private static final long serialVersionUID = 536871002L;
    // With autoGenerate, a did of 0 on insert lets Room assign the next key. The constructors
    // never set did, so a new row gets a fresh key.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public long did;
    // The id from the bean is copied into orderId by both bean constructors. It is also the last
    // tie-break in compareTo.
    public long id;
    private String boxId;
    @NonNull
    private String devId;
    private String name;
    private int type;
    private int netType;
    private String gwDevId;
    private int status;
    private String macAddr;
    private String alias;
    private int icon;
    private int visible;
    private String sceneId;
    // Persisted in a column named "attr" rather than "extattr", so queries must use that column
    // name.
    @ColumnInfo(name = "attr")
    @TypeConverters(DeviceAttrTypeConverter.class)
    public List<DeviceAttr> extattr;
    private String productType;
    private long orderId;
    private String boxName;
    private String authCode;
    // When nonzero, tempId is the first sort key in compareTo. The bean constructors leave it at
    // 0, so those devices are ordered by type first.
    private long tempId;
    // The defaults netStatus 0 and userId -1 stay in place unless the setters are called, because
    // neither bean constructor assigns them.
    private int netStatus = 0;
    private long userId = -1;
    @TypeConverters(TimestampConverter.class)
    public Date operateDate;
    private String tempStr;
    @TypeConverters(TimestampConverter.class)
    public Date updateTime;
    @TypeConverters(DeviceOptionDictTypeConverter.class)
    public List<DeviceOptionDict> deviceAttrOptionDict;

    // Room builds rows through this constructor. The bean constructors carry @Ignore so Room does
    // not try to use them.
    public DeviceEntity() {
    }

    @Ignore
    public DeviceEntity(String boxName,String authCode,Device device) {
        boxId = device.boxId;
        this.boxName = boxName;
        this.authCode = authCode;
        id = device.id;
        devId = device.devId;
        name = device.name;
        type = device.type;

        netType = device.netType;



        gwDevId = device.getGwDevId();

        status = device.status;
        macAddr = device.macAddr;
        alias = device.alias;


        // icon is stored as an int but arrives as a String. Integer.parseInt throws
        // NumberFormatException when it is null or not a decimal integer, so the whole
        // construction fails.
        icon = Integer.parseInt(device.icon);
        visible = device.visible;
        // orderId starts equal to the bean id. For example, a device with id 42 gets orderId 42
        // until setOrderId changes it.
        orderId = device.id;
        productType = device.productType;
        extattr = device.extAttr;
        deviceAttrOptionDict = device.deviceAttrOptionDict;
    }

    @Ignore
    public DeviceEntity(String boxName,String authCode,HttpDevice device) {
        boxId = device.boxId;
        this.boxName = boxName;
        this.authCode = authCode;
        id = device.id;
        devId = device.devId;
        name = device.name;
        type = device.type;

        netType = device.netType;



        gwDevId = device.getGwDevId();

        status = device.status;
        macAddr = device.macAddr;
        alias = device.alias;


        icon = Integer.parseInt(device.icon);
        visible = device.visible;
        orderId = device.id;
        productType = device.productType;
        extattr = device.extattr;
        deviceAttrOptionDict = device.deviceAttrOptionDict;
    }

    public String getAlias() {
        return alias;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    @NonNull
    public String getDevId() {
        return devId;
    }

    public List<DeviceOptionDict> getDeviceAttrOptionDict() {
        return deviceAttrOptionDict;
    }

    public long getDid() {
        return did;
    }

    public List<DeviceAttr> getExtattr() {
        return extattr;
    }

    public String getGwDevId() {
        return gwDevId;
    }

    public int getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getName() {
        return name;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public int getNetType() {
        return netType;
    }

    public Date getOperateDate() {
        return operateDate;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getProductType() {
        return productType;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getStatus() {
        return status;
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

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setDevId(@NonNull String devId) {
        this.devId = devId;
    }

    public void setDeviceAttrOptionDict(List<DeviceOptionDict> deviceAttrOptionDict) {
        this.deviceAttrOptionDict = deviceAttrOptionDict;
    }

    public void setDid(long did) {
        this.did = did;
    }

    public void setExtattr(List<DeviceAttr> extattr) {
        this.extattr = extattr;
    }

    public void setGwDevId(String gwDevId) {
        this.gwDevId = gwDevId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setOperateDate(Date operateDate) {
        this.operateDate = operateDate;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }

    public void setTempStr(String tempStr) {
        this.tempStr = tempStr;
    }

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

    @Ignore
    @Override
    public int compareTo(@NonNull DeviceEntity o) {
        // tempId is used as the primary sort key only when both sides have a nonzero value.
        // A device with a nonzero tempId sorts before one with a zero tempId. When both are zero
        // the comparison starts at type.
        if ((this.getTempId() == 0) != (o.getTempId() == 0)) {
            return this.getTempId() == 0 ? 1 : -1;
        }
        if (this.getTempId()!=0 && o.getTempId() !=0){
            // A positive result puts this device after o. For example, tempIds 5 and 2 give 3, so
            // the device with tempId 2 sorts first.
            int temp = (int) (this.getTempId() - o.getTempId());
            if (temp != 0) {
                return temp;
            }else {
                // Type 1050 is compared as if it were 50 (1050 - 1000). For example, this type 40
                // against o type 1050 gives 40 - 50 = -10, so the type 40 device comes first. This
                // type 60 against 1050 gives 10, so the 1050 device comes first.
                if (this.getType() !=1050 && o.getType() ==1050){
                    return this.getType() - (o.getType() -1000);
                }else if (this.getType() ==1050 && o.getType() != 1050){
                    return (this.getType() -1000) - o.getType();
                }
                else if (this.getType() != 1050 && o.getType() != 1050) {
                    // When neither type is 1050, the types are compared directly. If they are
                    // equal, or both are 1050, control drops to the id comparison at the end.
                    int type = this.getType() - o.getType();
                    if (type != 0) {
                        return type;
                    }
                }else if (this.getType() ==1050){
                    o.getType();
                }
            }
        }else {
            // With both tempIds zero, the same type rule applies: 1050 ranks as 50, otherwise
            // types are compared as they are.
            if (this.getType() !=1050 && o.getType() ==1050){
                return this.getType() - (o.getType() -1000);
            }else if (this.getType() ==1050 && o.getType() != 1050){
                return (this.getType() -1000) - o.getType();
            }
            else if (this.getType() != 1050 && o.getType() != 1050) {
                int type = this.getType() - o.getType();
                if (type != 0) {
                    return type;
                }
            }else if (this.getType() ==1050){
                o.getType();
            }
        }

        // Final tie-break on id. For example, ids 7 and 3 give 4, so the device with id 3 sorts
        // first.
        return (int) (this.getId() - o.getId());
    }

}
