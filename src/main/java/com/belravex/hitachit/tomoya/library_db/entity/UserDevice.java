/*
 * Room entity for one row of a user's device list. It is built from a server record
 * (HttpUserDevice), from a local DeviceEntity, or from another UserDevice given a new orderId.
 * Each of these constructors copies the device fields across and takes userId and the removal flag
 * from the caller or the source. The local key did is generated by Room on insert, while id
 * carries the source's own id. updateTime, boxName, sceneId, tempId and tempStr are filled only
 * through setters.
 */
package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.bean.HttpUserDevice;
import com.belravex.hitachit.tomoya.library_db.converter.DeviceAttrTypeConverter;
import com.belravex.hitachit.tomoya.library_db.converter.DeviceOptionDictTypeConverter;
import com.belravex.hitachit.tomoya.library_db.converter.TimestampConverter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Class-level converters apply to every field, so the two lists and the Date are stored in single
 * columns; the field-level annotations below name the same converters again.
 */
@TypeConverters({
        DeviceAttrTypeConverter.class, DeviceOptionDictTypeConverter.class, TimestampConverter.class})
@Entity(
        indices = {@Index(value = {"did"}, unique = true)}
)
public class UserDevice extends BaseDragEntity implements Serializable {

    // Fixed serialization version: changing it makes instances serialized under the old value fail
    // to deserialize.
    private static final long serialVersionUID = 0x2000005AL;

    /**
     * 設備id
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public long did;

    /**
     * 設備auto id
     */
    public long id;

    /**
     * 更新时间
     */
    @TypeConverters(TimestampConverter.class)
    public Date updateTime;

    // -1 marks a row with no owning user; it stays -1 after the no-arg constructor until setUserId
    // or a loaded column overwrites it.
    private long userId = -1;

    private int visible;
    /**
     * 設備隶属的Boxid
     */
    private String boxId;
    /**
     * 綁定设备的authCode
     */
    private String authCode;
    /**
     * 設備Id
     */
    @NonNull
    private String devId;

    private String name;

    private int type;

    private int netType;
    /**
     * 網關Id
     */
    private String gwDevId;

    private int status;

    /**
     * 设备mac地址
     */
    private String macAddr;
    /**
     * 设备自定义名称
     */
    private String alias;
    /**
     * 设备自定义图标
     */
    private int icon;
    /**
     * 移除标记
     */
    private int enable = 0;
    /**
     * 设备顺序
     */
    private long orderId;
    /**
     * 设备在线状态
     */
    private int netStatus;
    /**
     * 设备产品型号
     */
    private String productType;
    /**
     * 设备状态
     */
    @TypeConverters({DeviceAttrTypeConverter.class})
    public List<DeviceAttr> extattr;
    /**
     * 设备属性信息列表
     */
    @TypeConverters({DeviceOptionDictTypeConverter.class})
    public List<DeviceOptionDict> deviceAttrOptionDict;


    /**
     * Box名称
     */
    private String boxName;

    /**
     * 情景Id
     */
    private String sceneId;
    /**
     * 临时数据
     */
    private long tempId;

    // boxName, sceneId, tempId and tempStr are never set by any constructor, yet Room still stores
    // them as columns because they have getters and setters.
    private String tempStr;

    // The only constructor without @Ignore, so Room creates instances through it and then fills
    // the public fields and setter-backed fields from the row.
    public UserDevice() {
    }

    // did is left at 0, which Room's autoGenerate treats as unset, so inserting this object
    // creates a new row; updateTime stays null and enable comes from the caller, not from the
    // server record.
    @Ignore
    public UserDevice(long userId, int enable, HttpUserDevice userDevice) {
        // id takes the server's device auto id, which is separate from the local primary key did.
        this.id = userDevice.getDeviceAutoId();
        this.userId = userId;
        this.boxId = userDevice.getBoxId();
        this.authCode = userDevice.getAuthCode();
        this.devId = userDevice.getDevId();
        this.name = userDevice.getName();
        this.type = userDevice.getType();
        this.netType = userDevice.getNetType();
        this.gwDevId = userDevice.getGwDevId();
        this.status = userDevice.getStatus();
        this.macAddr = userDevice.getMacAddr();
        this.alias = userDevice.getAlias();
        this.icon = userDevice.getIcon();
        this.visible = userDevice.getVisible();
        this.orderId = userDevice.getOrderId();
        this.netStatus = userDevice.getNetStatus();
        this.productType = userDevice.getProductType();
        this.enable = enable;
        // The list references are assigned, not copied, so this entity and the HttpUserDevice
        // share the same list objects.
        this.extattr = userDevice.getExtattr();
        this.deviceAttrOptionDict = userDevice.getDeviceAttrOptionDict();
    }

    // Local-entity variant of the server constructor; the same rules for did, updateTime and
    // enable apply.
    @Ignore
    public UserDevice(long userId, int enable, DeviceEntity device) {
        this.id = device.id;
        this.userId = userId;
        this.boxId = device.getBoxId();
        this.authCode = device.getAuthCode();
        this.devId = device.getDevId();
        this.name = device.getName();
        this.type = device.getType();
        this.netType = device.getNetType();
        this.gwDevId = device.getGwDevId();
        this.status = device.getStatus();
        this.macAddr = device.getMacAddr();
        this.alias = device.getAlias();
        this.icon = device.getIcon();
        this.visible = device.getVisible();
        // orderId takes device.getId() rather than an order value, so a device whose getId() is 12
        // starts with orderId 12.
        this.orderId = device.getId();
        this.netStatus = device.getNetStatus();
        this.productType = device.getProductType();
        this.enable = enable;
        this.extattr = device.getExtattr();
        this.deviceAttrOptionDict = device.getDeviceAttrOptionDict();
    }


    // Copies every field the other constructors set, except that orderId is the new argument. did,
    // updateTime, boxName, sceneId, tempId and tempStr are not copied, so did is 0. Inserting the
    // copy therefore adds a row; setDid(org.getDid()) is needed to target org's row instead.
    @Ignore
    public UserDevice(long orderId, UserDevice org) {
        this.id = org.id;
        this.userId = org.userId;
        this.boxId = org.getBoxId();
        this.authCode = org.getAuthCode();
        this.devId = org.getDevId();
        this.name = org.getName();
        this.type = org.getType();
        this.netType = org.getNetType();
        this.gwDevId = org.getGwDevId();
        this.status = org.getStatus();
        this.macAddr = org.getMacAddr();
        this.alias = org.getAlias();
        this.icon = org.getIcon();
        this.visible = org.getVisible();
        this.orderId = orderId;
        this.netStatus = org.getNetStatus();
        this.productType = org.getProductType();
        // enable is kept from org here, whereas the other two constructors take it as a parameter.
        this.enable = org.getEnable();
        // The lists are shared with org, so mutating one entity's list changes the other's.
        this.extattr = org.getExtattr();
        this.deviceAttrOptionDict = org.getDeviceAttrOptionDict();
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

    public int getEnable() {
        return enable;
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

    // devId is @NonNull, so Room declares its column NOT NULL; it must be set before insert when
    // the no-arg constructor is used.
    public void setDevId(@NonNull String devId) {
        this.devId = devId;
    }

    public void setDeviceAttrOptionDict(List<DeviceOptionDict> deviceAttrOptionDict) {
        this.deviceAttrOptionDict = deviceAttrOptionDict;
    }

    // Setting did to an existing key makes an update or replace act on that row; leaving it 0 lets
    // Room generate a new key on insert.
    public void setDid(long did) {
        this.did = did;
    }

    public void setEnable(int enable) {
        this.enable = enable;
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

    // id is the source record's id, not the primary key; several rows may share it.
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

    // No constructor sets updateTime; it is written to its column through TimestampConverter.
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
