/*
 * Reads and writes rows of the CustomSceneDeviceEntity table, where each row ties a user, scene,
 * box and device to a visibility flag, an icon, a product type and an attribute list stored as
 * text. It also joins that table to DeviceEntity, and in one query to UserBoxInfo, to return full
 * device records for a scene. Writes run through statements built once in the constructor and
 * shared by acquire/release, and each write runs in its own transaction. Reads take a pooled
 * RoomSQLiteQuery, map the cursor by column name, and close the cursor and release the query in
 * finally. Both directions convert the attribute list through one DeviceAttrTypeConverter, and
 * reads decode the option dictionary through a DeviceOptionDictTypeConverter.
 */
package com.belravex.hitachit.tomoya.library_db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belravex.hitachit.tomoya.library_db.converter.DateConverter;
import com.belravex.hitachit.tomoya.library_db.converter.DeviceAttrTypeConverter;
import com.belravex.hitachit.tomoya.library_db.converter.DeviceOptionDictTypeConverter;
import com.belravex.hitachit.tomoya.library_db.entity.CustomSceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound to the one RoomDatabase given to the constructor. Every method except the entity-based
 * insertOrUpdate calls assertNotSuspendingTransaction before it touches the database. Room uses
 * that check to reject blocking calls made inside a suspending transaction.
 */
@SuppressWarnings("unchecked")
public final class CustomSceneDeviceDao_Impl implements CustomSceneDeviceDao {

    /**
     * The database that every statement here is compiled against, and on which each write begins
     * and ends its transaction.
     */
    private final RoomDatabase __db;
    /**
     * Compiled INSERT OR REPLACE that binds all nine columns from one entity. Only
     * insertSceneDevice uses it.
     */
    private final EntityInsertionAdapter<CustomSceneDeviceEntity> __insertionAdapterOfCustomSceneDeviceEntity;
    /**
     * Shared DELETE keyed on userId, boxId and devId, used by deleteByUserIdBoxIdDevid.
     */
    private final SharedSQLiteStatement __deleteStatementOfDeleteByUserIdBoxIdDevid;
    /**
     * Shared DELETE keyed on userId, sceneId and devId, used by deleteByUserIdSceneIdDevid.
     */
    private final SharedSQLiteStatement __deleteStatementOfDeleteByUserIdSceneIdDevid;
    /**
     * Shared UPDATE with ten placeholders: six in SET and four in WHERE. Only the field-based
     * insertOrUpdate uses it.
     */
    private final SharedSQLiteStatement __updateStatementOfInsertOrUpdate;
    /**
     * A single instance works in both directions. It encodes extattr for the insert and the
     * update, and decodes the attr column in every read that maps it.
     */
    private final DeviceAttrTypeConverter attrTypeConverter = new DeviceAttrTypeConverter();
    /**
     * Used only to decode the deviceAttrOptionDict column in the three DeviceEntity queries.
     * Nothing in this class encodes with it.
     */
    private final DeviceOptionDictTypeConverter dictConverter = new DeviceOptionDictTypeConverter();


    /**
     * Only creates the statement holders. Room compiles each SQL text the first time its statement
     * is acquired, so building this DAO does not query the database.
     */
    public CustomSceneDeviceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCustomSceneDeviceEntity = new EntityInsertionAdapter<CustomSceneDeviceEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a sid of 0 into NULL. If sid is an INTEGER PRIMARY KEY,
                // SQLite then assigns a fresh rowid, while a nonzero sid targets that exact row.
                // OR REPLACE deletes any existing row that conflicts on a primary or unique key
                // and then inserts. For example, inserting sid 5 while row 5 exists overwrites all
                // nine columns of row 5.
                return "INSERT OR REPLACE INTO `CustomSceneDeviceEntity` (`sid`,`userId`,`sceneId`,`devId`,`boxId`,`visible`,`icon`,`productType`,`attr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            // Binds indices 1 to 9 in the column order of the INSERT. Each nullable string becomes
            // SQL NULL when the getter returns null.
            @Override
            public void bind(SupportSQLiteStatement stmt, CustomSceneDeviceEntity value) {
                // sid and userId come from primitive getters, so they are never bound as NULL
                // here. The SQL itself maps a sid of 0 to NULL.
                stmt.bindLong(1, value.getSid());
                stmt.bindLong(2, value.getUserId());
                if (value.getSceneId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSceneId());
                }
                if (value.getDevId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDevId());
                }
                if (value.getBoxId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBoxId());
                }
                // visible and icon are written only by this insert. The UPDATE used by
                // insertOrUpdate has no SET entry for them, so an update leaves them as they were.
                stmt.bindLong(6, value.getVisible());
                stmt.bindLong(7, value.getIcon());
                if (value.getProductType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProductType());
                }
                // extattr is read as a public field, not through a getter. The converter's text is
                // bound as it is, and a null result stores NULL in attr.
                String _tmp = attrTypeConverter.someObjectListToString(value.extattr);
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
            }
        };

        this.__deleteStatementOfDeleteByUserIdBoxIdDevid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // devid here and devId elsewhere refer to the same column, because SQLite matches
                // column names without regard to case.
                final String _query = "DELETE FROM CustomSceneDeviceEntity WHERE userId =? AND boxId = ? AND devid = ?";
                return _query;
            }
        };
        this.__deleteStatementOfDeleteByUserIdSceneIdDevid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row holding that user, scene and device is removed, so duplicate rows for
                // the triple all go in one call.
                final String _query = "DELETE FROM CustomSceneDeviceEntity WHERE userId =? AND sceneId = ? AND devid = ?";
                return _query;
            }
        };
        this.__updateStatementOfInsertOrUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 6 are the SET values in the order userId, sceneId, devId,
                // boxId, productType, attr. Placeholders 7 to 10 are the WHERE keys in the order
                // userId, boxId, sceneId, devId. Binding must follow this SQL order, not the order
                // of the Java parameters.
                final String _query = "UPDATE CustomSceneDeviceEntity SET userId=?,sceneId =?,devId=? ,boxId=?,productType=?,attr=? " +
                        "WHERE  userId=? AND boxId=? AND sceneId = ?  AND devId=?";
                return _query;
            }
        };
    }

    /**
     * Returns the count from executeUpdateDelete, which is the number of rows deleted. The count
     * is 0 when nothing matches, and also whenever boxId or devid is null, since a comparison with
     * NULL is never true.
     */
    @Override
    public int deleteByUserIdBoxIdDevid(long userId, String boxId, String devid) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement when no other caller holds it, and a new
        // one otherwise. The release in finally hands it back. Without that release, every later
        // call would compile a new statement.
        final SupportSQLiteStatement _stmt = __deleteStatementOfDeleteByUserIdBoxIdDevid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (boxId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, boxId);
        }
        _argIndex = 3;
        if (devid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, devid);
        }
        // The delete runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back. Inside a
        // caller's transaction this one nests and commits only with the outer transaction.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __deleteStatementOfDeleteByUserIdBoxIdDevid.release(_stmt);
        }
    }

    /**
     * Same flow as the box-keyed delete, with sceneId in the second placeholder. For example,
     * userId 3, sceneId "s1" and devId "d7" delete every row holding exactly those values and
     * return how many were removed.
     */
    @Override
    public int deleteByUserIdSceneIdDevid(long userId, String sceneId, String devId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteStatementOfDeleteByUserIdSceneIdDevid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (sceneId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sceneId);
        }
        _argIndex = 3;
        if (devId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, devId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __deleteStatementOfDeleteByUserIdSceneIdDevid.release(_stmt);
        }
    }

    /**
     * Runs only the UPDATE and returns the number of rows it matched. If no row has this userId,
     * boxId, sceneId and devId, nothing is written and 0 comes back. The same key values go into
     * both SET and WHERE, so the key columns are rewritten with their own values, and only
     * productType and attr actually change.
     */
    @Override
    public int insertOrUpdate(long userId, String devId, String boxId, String productType,
                              List<DeviceAttr> extattr, String sceneId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateStatementOfInsertOrUpdate.acquire();
        // sceneId is bound to placeholder 2 even though it is the last Java parameter, because the
        // SET list names sceneId second.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (sceneId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sceneId);
        }
        _argIndex = 3;
        if (devId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, devId);
        }
        _argIndex = 4;
        if (boxId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, boxId);
        }
        _argIndex = 5;
        if (productType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productType);
        }
        _argIndex = 6;
        // Encoded with the same converter the insert uses, so later reads decode it the same way.
        // A null result sets attr to NULL on the matched rows.
        String _tmp = attrTypeConverter.someObjectListToString(extattr);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }

        // Indices 7 to 10 repeat the key values for the WHERE clause. A null boxId, sceneId or
        // devId makes the WHERE false, so the update changes 0 rows.
        _argIndex = 7;
        _stmt.bindLong(_argIndex, userId);

        _argIndex = 8;
        if (boxId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, boxId);
        }
        _argIndex = 9;
        if (sceneId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sceneId);
        }
        _argIndex = 10;
        if (devId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, devId);
        }

        // The same transaction pattern as the deletes: the change commits only if
        // executeUpdateDelete returns without throwing.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __updateStatementOfInsertOrUpdate.release(_stmt);
        }
    }


    /**
     * Hands this DAO instance and the entity to CustomSceneDeviceSaver.save. This method itself
     * makes no thread check and opens no transaction.
     */
    @Override
    public void insertOrUpdate(CustomSceneDeviceEntity customSceneDeviceEntity) {
        CustomSceneDeviceSaver.save(this, customSceneDeviceEntity);
    }

    /**
     * Returns the rowid SQLite reports for the inserted row. If sid is an INTEGER PRIMARY KEY,
     * that rowid is the stored sid. Because of OR REPLACE, an entity that collides with an
     * existing row on a key replaces that row instead of failing.
     */
    @Override
    public long insertSceneDevice(CustomSceneDeviceEntity customSceneDeviceEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfCustomSceneDeviceEntity.insertAndReturnId(customSceneDeviceEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }


    /**
     * Lists every row for one user and scene, with attr decoded into extattr. The query has no
     * ORDER BY, so the row order is not guaranteed.
     */
    @Override
    public List<CustomSceneDeviceEntity> selectCustomSceneDevice(long userId, String sceneId) {
        final String _sql = "select `CustomSceneDeviceEntity`.`sid` AS `sid`, `CustomSceneDeviceEntity`.`userId` AS `userId`, `CustomSceneDeviceEntity`.`sceneId` AS `sceneId`, `CustomSceneDeviceEntity`.`devId` AS `devId`, `CustomSceneDeviceEntity`.`boxId` AS `boxId`, `CustomSceneDeviceEntity`.`visible` AS `visible`, `CustomSceneDeviceEntity`.`icon` AS `icon`, `CustomSceneDeviceEntity`.`productType` AS `productType`, `CustomSceneDeviceEntity`.`attr` AS `attr` from CustomSceneDeviceEntity WHERE userId=? AND sceneId=?";
        // The second argument of acquire is the placeholder count and must match the two ? in the
        // SQL. The query object comes from a shared pool and goes back to it through release in
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // sceneId is bound to the second placeholder. A null value
        // matches no rows, so the result is an empty list, never null.
        if (sceneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sceneId);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // therefore stays open on the database until finally closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is found by name once, before the loop. getColumnIndexOrThrow
            // throws if a name is missing, so changing an alias in the SQL without changing it
            // here fails on the first call.
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            // getCount sizes the list in advance, and a query with no rows returns an empty list.
            final List<CustomSceneDeviceEntity> _result = new ArrayList<CustomSceneDeviceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CustomSceneDeviceEntity _item;
                _item = new CustomSceneDeviceEntity();
                _item.setSid(_cursor.getLong(_cursorIndexOfSid));
                _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
                _item.setDevId(_cursor.getString(_cursorIndexOfDevId));
                _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
                _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
                _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
                final String _tmp;
                // The raw attr text is decoded by the same converter that encoded it on write.
                _tmp = _cursor.getString(_cursorIndexOfAttr);
                _item.extattr = attrTypeConverter.stringToSomeObjectList(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every row for one box across all users and scenes. Unlike the two-argument overload,
     * this one has no userId filter.
     */
    @Override
    public List<CustomSceneDeviceEntity> selectCustomSceneDevice(String boxId) {
        final String _sql = "select `CustomSceneDeviceEntity`.`sid` AS `sid`, `CustomSceneDeviceEntity`.`userId` AS `userId`, `CustomSceneDeviceEntity`.`sceneId` AS `sceneId`, `CustomSceneDeviceEntity`.`devId` AS `devId`, `CustomSceneDeviceEntity`.`boxId` AS `boxId`, `CustomSceneDeviceEntity`.`visible` AS `visible`, `CustomSceneDeviceEntity`.`icon` AS `icon`, `CustomSceneDeviceEntity`.`productType` AS `productType`, `CustomSceneDeviceEntity`.`attr` AS `attr` from CustomSceneDeviceEntity WHERE  boxId = ? ";
        // One placeholder, bound to boxId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (boxId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxId);
        }
        __db.assertNotSuspendingTransaction();
        // Same cursor handling as the other reads: the cursor is closed and the pooled query
        // released in finally, even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            // Each row becomes a new entity, and no rows gives an empty list.
            final List<CustomSceneDeviceEntity> _result = new ArrayList<CustomSceneDeviceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CustomSceneDeviceEntity _item;
                _item = new CustomSceneDeviceEntity();
                _item.setSid(_cursor.getLong(_cursorIndexOfSid));
                _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
                _item.setDevId(_cursor.getString(_cursorIndexOfDevId));
                _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
                _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
                _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAttr);
                // Decoded with the shared attribute converter, exactly as in the other entity
                // reads.
                _item.extattr = attrTypeConverter.stringToSomeObjectList(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns DeviceEntity records for the devices in one user's scene, ordered by de.id. extattr
     * comes from the scene row's attr, not from the device table. The option dictionary comes from
     * the device row, and sceneId comes from the scene row.
     */
    @Override
    public List<DeviceEntity> selectDeviceFromCustomSceneDeviceTableBySceneId(long userId, String sceneId) {
        // The join is a LEFT JOIN on devId, but the WHERE tests sde.userId and sde.sceneId, so
        // devices with no matching scene row drop out. A device that matches several scene rows
        // appears once for each of them.
        final String _sql = "SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevId,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId,de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  as de LEFT JOIN   CustomSceneDeviceEntity as sde ON  de.devId=sde.devId where  sde.userId = ?  AND sde.sceneId =?   ORDER BY de.id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null sceneId makes the WHERE false, so the result is an empty list.
        if (sceneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sceneId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by result column name, so the column order in the SELECT does
            // not need to match the order of these lookups.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNetType = CursorUtil.getColumnIndexOrThrow(_cursor, "netType");
            final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
            final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
            final int _cursorIndexOfGwDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "gwDevId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
            final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");

            // attr and sceneId are taken from the joined scene row. deviceAttrOptionDict is taken
            // from the device row.
            final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");

            final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceEntity _item;
                _item = new DeviceEntity();
                // id and did are public fields and are assigned directly; the other values go
                // through setters.
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.did = _cursor.getLong(_cursorIndexOfDid);
                _item.setDevId(_cursor.getString(_cursorIndexOfDevId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setNetType(_cursor.getInt(_cursorIndexOfNetType));
                _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
                _item.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
                _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
                _item.setGwDevId(_cursor.getString(_cursorIndexOfGwDevId));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus_1));
                _item.setMacAddr(_cursor.getString(_cursorIndexOfMacAddr));
                _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
                _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
                _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
                _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _item.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
                _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
                _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
                _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
                // Both dates are read as longs and turned into the entity's date fields by
                // DateConverter.revertDate.
                _item.updateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.operateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));

                String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAttr);
                // Holds the scene-specific attribute list taken from sde.attr, not the device's
                // own attributes.
                _item.extattr = attrTypeConverter.stringToSomeObjectList(_tmp);

                //转换字典集合
                String _tmp_1;
                // The dictionary text belongs to the device row, so every scene returns the same
                // dictionary for a given device.
                _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
                _item.deviceAttrOptionDict = dictConverter.stringToSomeObjectList(_tmp_1);

                // Tags each returned device with the scene it was listed under.
                _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Works like the BySceneId query, but also LEFT JOINs UserBoxInfo on boxId. userId is taken
     * from u.userId and tempId from u.id, not from the device row.
     */
    @Override
    public List<DeviceEntity> selectDeviceFromCustomSceneDeviceTableByIdSceneId(long userId, String sceneId) {
        // u.id is aliased tempId so it does not collide with de.id in the id lookup. If a device's
        // boxId matches no UserBoxInfo row, u.userId and tempId are NULL for that device. If the
        // boxId matches several UserBoxInfo rows, the device repeats once for each.
        final String _sql = "SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevId,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,u.userId,de.netStatus,de.productType,u.id tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId " +
                " from DeviceEntity AS de LEFT JOIN  UserBoxInfo  AS u  ON de.boxId = u.boxId  LEFT JOIN   CustomSceneDeviceEntity as sde ON  de.devId=sde.devId where  sde.userId = ?  AND sde.sceneId =?   ORDER BY de.id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null sceneId matches nothing here too, so the result is an empty list.
        if (sceneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sceneId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNetType = CursorUtil.getColumnIndexOrThrow(_cursor, "netType");
            final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
            final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
            final int _cursorIndexOfGwDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "gwDevId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            // This index points at u.userId from UserBoxInfo, because the SELECT takes userId from
            // u and not from de.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            // tempId resolves to the aliased u.id, so the setTempId call below stores the
            // UserBoxInfo row id.
            final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
            final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
            final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
            final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceEntity _item;
                _item = new DeviceEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.did = _cursor.getLong(_cursorIndexOfDid);
                _item.setDevId(_cursor.getString(_cursorIndexOfDevId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setNetType(_cursor.getInt(_cursorIndexOfNetType));
                _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
                _item.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
                _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
                _item.setGwDevId(_cursor.getString(_cursorIndexOfGwDevId));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus_1));
                _item.setMacAddr(_cursor.getString(_cursorIndexOfMacAddr));
                _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
                _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
                _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
                // Fills userId from the UserBoxInfo join. The other DeviceEntity queries fill it
                // from DeviceEntity.
                _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _item.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
                _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
                _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
                _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
                // Converted the same way as in the BySceneId query.
                _item.updateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.operateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));

                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAttr);
                // The scene-specific attribute list from sde.attr.
                _item.extattr = attrTypeConverter.stringToSomeObjectList(_tmp);

                String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
                // The device's own option dictionary, decoded with dictConverter.
                _item.deviceAttrOptionDict = dictConverter.stringToSomeObjectList(_tmp_1);

                _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * GROUP BY devId returns one row per distinct devId. With no aggregate, SQLite takes the other
     * columns from one row of each group, and this code does not choose which. For example, rows
     * sid 4 and sid 9 that both hold devId "d1" for the same user, box and scene give a single
     * entity with either sid. Rows whose devId is NULL also form one group.
     */
    @Override
    public List<CustomSceneDeviceEntity> selectSceneByUserIdBoxIdSceneId(long userId,
                                                                         String boxId, String sceneId) {
        final String _sql = "select `CustomSceneDeviceEntity`.`sid` AS `sid`, `CustomSceneDeviceEntity`.`userId` AS `userId`, `CustomSceneDeviceEntity`.`sceneId` AS `sceneId`, `CustomSceneDeviceEntity`.`devId` AS `devId`, `CustomSceneDeviceEntity`.`boxId` AS `boxId`, `CustomSceneDeviceEntity`.`visible` AS `visible`, `CustomSceneDeviceEntity`.`icon` AS `icon`, `CustomSceneDeviceEntity`.`productType` AS `productType`, `CustomSceneDeviceEntity`.`attr` AS `attr` from CustomSceneDeviceEntity where userId =?  AND boxId = ? AND sceneId = ? GROUP BY devId";
        // Three placeholders, in the order userId, boxId, sceneId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);

        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null boxId or sceneId matches nothing, so the result is an empty list.
        if (boxId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxId);
        }
        _argIndex = 3;
        if (sceneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sceneId);
        }

        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            // The list holds one entity per devId group.
            final List<CustomSceneDeviceEntity> _result = new ArrayList<CustomSceneDeviceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CustomSceneDeviceEntity _item;
                _item = new CustomSceneDeviceEntity();
                _item.setSid(_cursor.getLong(_cursorIndexOfSid));
                _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
                _item.setDevId(_cursor.getString(_cursorIndexOfDevId));
                _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
                _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
                _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAttr);
                _item.extattr = attrTypeConverter.stringToSomeObjectList(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Looks up one row by user, scene and device, despite the method's name. It returns null when
     * no row matches.
     */
    @Override
    public CustomSceneDeviceEntity selectSceneBySceneId(long userId, String sceneId ,String devId) {
        // The query has no ORDER BY, so if several rows share the triple, which one comes first is
        // not fixed.
        final String _sql = "select `CustomSceneDeviceEntity`.`sid` AS `sid`, `CustomSceneDeviceEntity`.`userId` AS `userId`, `CustomSceneDeviceEntity`.`sceneId` AS `sceneId`, `CustomSceneDeviceEntity`.`devId` AS `devId`, `CustomSceneDeviceEntity`.`boxId` AS `boxId`, `CustomSceneDeviceEntity`.`visible` AS `visible`, `CustomSceneDeviceEntity`.`icon` AS `icon`, `CustomSceneDeviceEntity`.`productType` AS `productType`, `CustomSceneDeviceEntity`.`attr` AS `attr` from CustomSceneDeviceEntity where  userId = ? AND sceneId = ? AND  devId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (sceneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sceneId);
        }
        _argIndex = 3;
        if (devId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, devId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            final CustomSceneDeviceEntity _result;
            // Only the first row is mapped; any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new CustomSceneDeviceEntity();
                _result.setSid(_cursor.getLong(_cursorIndexOfSid));
                _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _result.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
                _result.setDevId(_cursor.getString(_cursorIndexOfDevId));
                _result.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
                _result.setVisible(_cursor.getInt(_cursorIndexOfVisible));
                _result.setIcon(_cursor.getInt(_cursorIndexOfIcon));
                _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAttr);
                _result.extattr = attrTypeConverter.stringToSomeObjectList(_tmp);
            } else {
                // null signals no match, so callers must check before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the devices under one gateway (de.gwDevId) that have a scene row for this scene and
     * user, ordered by de.id.
     */
    @Override
    public List<DeviceEntity> selectDeviceChildNullBySceneIdGwDevid(long userId, String sceneId, String gwDevId) {
        // Placeholders run gwDevId, sceneId, userId, not in the Java parameter order of userId,
        // sceneId, gwDevId, and the bindings below follow the SQL. userId here is read from
        // de.userId, not from UserBoxInfo.
        final String _sql = "SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , sde.sceneId, de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate, sde.attr ,de.deviceAttrOptionDict " +
                "FROM DeviceEntity  AS de LEFT JOIN CustomSceneDeviceEntity AS  sde  ON  de.devId = sde.devId   WHERE de.gwDevId =?  AND sde.sceneId =?  AND  sde.userId =?  ORDER BY de.id ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // gwDevId fills placeholder 1. A null value makes the de.gwDevId test false, so the result
        // is empty.
        if (gwDevId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gwDevId);
        }
        _argIndex = 2;
        if (sceneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sceneId);
        }
        // userId is bound last, as the third placeholder.
        _argIndex = 3;
        _statement.bindLong(_argIndex, userId);


        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // did is selected before id in this SQL, which does not affect mapping because every
            // index is looked up by name.
            final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNetType = CursorUtil.getColumnIndexOrThrow(_cursor, "netType");
            final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
            final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
            final int _cursorIndexOfGwDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "gwDevId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            // sceneId is taken from sde, the joined scene row.
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
            final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
            final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");

            final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");

            // Sized from getCount; no matching devices gives an empty list.
            final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceEntity _item;
                _item = new DeviceEntity();
                _item.did = _cursor.getLong(_cursorIndexOfDid);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setDevId(_cursor.getString(_cursorIndexOfDevId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setNetType(_cursor.getInt(_cursorIndexOfNetType));
                _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
                _item.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
                _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
                _item.setGwDevId(_cursor.getString(_cursorIndexOfGwDevId));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setMacAddr(_cursor.getString(_cursorIndexOfMacAddr));
                _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
                _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
                _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
                _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
                _item.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
                _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
                _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
                _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
                _item.updateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.operateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));

                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAttr);
                // The scene row's attribute list, as in the other device queries.
                _item.extattr = attrTypeConverter.stringToSomeObjectList(_tmp);
                //转换字典集合
                String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
                _item.deviceAttrOptionDict = dictConverter.stringToSomeObjectList(_tmp_1);

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Returns one "sceneId,devId" string per row of the user. For example, sceneId "s1" and devId
     * "d7" give "s1,d7". In SQLite, || with a NULL operand gives NULL, so a row missing either id
     * adds a null element. The list is neither deduplicated nor ordered.
     */
    @Override
    public List<String> selectSceneIdFromCustomSceneDevice(long userId) {
        // The concatenation has no alias, so the column is read by position rather than by name.
        final String _sql = "select sceneId||','||devId from CustomSceneDeviceEntity WHERE  userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Index 0 is the only column in the result.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();

        }
    }
}
