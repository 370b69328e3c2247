/*
 * Stores and reads the rows that tie a device to a scene and a box in the SceneDeviceEntity table,
 * and builds device lists by joining that table with DeviceEntity, UserDevice and UserBoxInfo.
 * Writes go through statement holders built once in the constructor: one insert adapter, one
 * UPDATE and one DELETE, each bound and run inside a database transaction. Reads build a pooled
 * RoomSQLiteQuery, bind the arguments in the order their placeholders appear in the SQL, and copy
 * each cursor row into a DeviceEntity or SceneDeviceEntity. The attr column holds the device
 * attribute list as one string, written and parsed by the shared DeviceAttrTypeConverter, while
 * deviceAttrOptionDict is parsed by DeviceOptionDictTypeConverter.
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
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SceneDeviceDao against one RoomDatabase; every method runs synchronously on the
 * calling thread and returns plain values, so callers must keep these calls off any thread where
 * blocking on SQLite is not allowed.
 */
public final class SceneDeviceDao_Impl implements SceneDeviceDao {
  /**
   * Database handle shared by all methods; it owns the transactions started here and is the source
   * of the connections that the statement holders and queries run on.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper for whole SceneDeviceEntity objects; it pairs the INSERT OR REPLACE text with
   * the bind routine that maps entity getters to the seven placeholders.
   */
  private final EntityInsertionAdapter<SceneDeviceEntity> __insertionAdapterOfSceneDeviceEntity;


  /**
   * Holder for the UPDATE that rewrites a scene-device row matched by box, scene and device;
   * acquire lends a compiled statement and release must return it once the call is done.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Holder for the DELETE keyed by scene, box and device; like the update holder, it is reused
   * across calls, so each acquire is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySceneIdBoxIdDevid;
/**
 * Turns a List<DeviceAttr> into the string kept in the attr column and back; the insert, the
 * update and every read of an attr column go through this one instance.
 */
private final DeviceAttrTypeConverter deviceAttrTypeConverter = new DeviceAttrTypeConverter();
  /**
   * Parses the deviceAttrOptionDict column of DeviceEntity rows; it is used only when reading, as
   * no method here writes that column.
   */
  private final DeviceOptionDictTypeConverter deviceOptionDictConverter = new DeviceOptionDictTypeConverter();
  /**
   * Only wires the holders to the database; each createQuery below just supplies SQL text, which
   * the holder compiles when a statement is first needed, so nothing touches the database while
   * the constructor runs.
   */
  public SceneDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is an anonymous subclass so that bind can reach the converter field of this DAO
    // when it serializes the attribute list.
    this.__insertionAdapterOfSceneDeviceEntity = new EntityInsertionAdapter<SceneDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list: sid, id, sceneId, devId, boxId, productType, attr.
        // nullif(?, 0) turns a sid of 0 into NULL before it is stored, so sid 0 goes in as NULL
        // and sid 5 goes in as 5; OR REPLACE makes a row that clashes with an existing one on a
        // unique constraint replace it instead of failing.
        return "INSERT OR REPLACE INTO `SceneDeviceEntity` (`sid`,`id`,`sceneId`,`devId`,`boxId`,`productType`,`attr`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneDeviceEntity value) {
        // Indexes 1 to 7 must stay in step with the column list in createQuery; sid and id are
        // primitives and are always bound as numbers, so only the string columns need the null
        // checks below.
        stmt.bindLong(1, value.getSid());
        stmt.bindLong(2, value.getId());
        // Each nullable string is bound as SQL NULL when absent, because bindString does not
        // accept a null value; the same pattern repeats for devId, boxId and productType.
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
        if (value.getProductType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductType());
        }

        final String _tmp;
        // The attribute list is read straight from the extattr field and flattened to one string;
        // when the converter returns null the column is stored as NULL rather than as text.
        _tmp = deviceAttrTypeConverter.someObjectListToString(value.extattr);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };

    // Delete statement keyed by all three identifiers; a row is removed only when sceneId, boxId
    // and devId all match.
    this.__preparedStmtOfDeleteBySceneIdBoxIdDevid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is sceneId, boxId, devId, which deleteBySceneIdBoxIdDevid binds as
        // indexes 1, 2 and 3.
        final String _query = "DELETE FROM SceneDeviceEntity WHERE  sceneId = ? AND boxId = ? AND devId = ?";
        return _query;
      }
    };


    // Update statement with nine placeholders: six new values followed by the three WHERE keys.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET list writes boxId, sceneId and devId back with the same values the WHERE clause
        // matched on, because insertOrUpdate binds the same arguments to both places; in effect
        // only id, productType and attr change on a matched row.
        final String _query = "UPDATE SceneDeviceEntity SET id=?, sceneId =?,devId=?,boxId=? ,productType=?,attr=? WHERE boxId=? AND sceneId = ?  AND devId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one SceneDeviceEntity and returns the row id reported by SQLite, which is -1 if the
   * insert did not take place.
   */
  @Override
  public long insertSceneDevice(final SceneDeviceEntity sceneDevice) {
    // Room's guard on the calling context runs before any database work starts.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction means a failure inside the adapter rolls it back
    // when endTransaction runs without setTransactionSuccessful having been called.
    __db.beginTransaction();
    try {
      // The adapter acquires its own compiled statement, binds the entity through bind above, runs
      // the insert and releases the statement itself.
      long _result = __insertionAdapterOfSceneDeviceEntity.insertAndReturnId(sceneDevice);
      // Marks the work for commit only after the insert returned; the commit itself happens in
      // endTransaction.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally both commits on success and rolls back when an exception skipped
      // setTransactionSuccessful, so no transaction is left open.
      __db.endTransaction();
    }
  }

  /**
   * Update scene device.
   *
   * @param id          id
   * @param devId       dev id
   * @param boxId       box id
   * @param productType product type
   * @param extattr     ext attr
   * @param sceneId     scene id
   * @return the int
   */
  @Override
  public int insertOrUpdate(final long id, final String devId,
      final String boxId, final String productType, final List<DeviceAttr> extattr,
      final String sceneId) {
    // Runs the UPDATE and returns how many rows changed, so 0 means no row had this box, scene and
    // device; it never inserts a row. Example: boxId "b1", sceneId "s1", devId "d1" matching one
    // row gives 1.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and returned in the finally block below, so it is
    // handed back even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Index 1 is the new id; it is a primitive long and needs no null check.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    // Bind order follows the SQL, not the parameter list: sceneId is bound second although it is
    // the last parameter, then devId, boxId and productType at 3, 4 and 5.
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
    // Index 6 is the attr column, filled from the serialized attribute list.
    _argIndex = 6;

    final String _tmp;
    // Same conversion as the insert adapter, so updated and inserted rows store attr in one
    // format.
    _tmp = deviceAttrTypeConverter.someObjectListToString(extattr);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // Indexes 7 to 9 fill the WHERE clause in its own order, boxId, sceneId, devId, reusing values
    // already bound above; a null key binds NULL, and a comparison with NULL is never true, so the
    // update then changes no row and returns 0.
    _argIndex = 7;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 8;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    _argIndex = 9;
    if (devId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, devId);
    }

    // The transaction starts only after all nine values are bound, so only the execution sits
    // inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE touched, which becomes the
      // method result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back to its holder after the transaction has ended, whether or not the
      // update succeeded.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Insert or update long.
   *
   * @param entity entity
   * @return value long
   */
  @Override
  public long insertOrUpdate(SceneDeviceEntity entity) {
    // Hands the entity and this DAO to SceneDeviceSaver.save and returns its long unchanged; this
    // class adds no locking or transaction around that call.
    return SceneDeviceSaver.save(this, entity);
  }

  /**
   * Delete by scene id, box id and dev id.
   *
   * @param sceneId scene id
   * @param boxId   box id
   * @param devId   dev id
   * @return value int
   */
  @Override
  public int deleteBySceneIdBoxIdDevid(String sceneId, String boxId, String devId) {
    // Deletes the rows matching all three keys and returns how many went; a null key binds NULL
    // and matches nothing, giving 0.
    __db.assertNotSuspendingTransaction();
    // Borrowed delete statement; it is given back in the finally block after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySceneIdBoxIdDevid.acquire();
    int _argIndex = 1;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    _argIndex = 2;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 3;
    if (devId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, devId);
    }
    // The delete runs in its own transaction, which rolls back if executeUpdateDelete throws
    // before success is marked.
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned, so a caller can tell whether anything matched; 2
      // would mean two rows shared the same three keys.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySceneIdBoxIdDevid.release(_stmt);
    }
  }

  /**
   * Lists the devices linked to one scene, with a userId taken from the UserDevice table instead
   * of the device row.
   */
  @Override
  public List<DeviceEntity> selectAllDeviceFromEntityTableBySceneId(String sceneId) {
    // Because the WHERE tests sde.sceneId, devices without a matching SceneDeviceEntity row drop
    // out, so the LEFT JOIN on SceneDeviceEntity acts as an inner join. userId becomes -1 when the
    // device has no UserDevice row, otherwise that row's userId: a device with a UserDevice row
    // holding userId 42 reads back 42, one without reads -1. With no GROUP BY, a device with two
    // UserDevice rows or two scene rows appears more than once. sceneId and attr here come from
    // the DeviceEntity side.
    final String _sql = "SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,(case when ud.devId is null then -1 else ud.userId end) as userId ,de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict,de.sceneId from DeviceEntity  as de LEFT JOIN  UserDevice ud on  de.devId=ud.devId  LEFT JOIN   SceneDeviceEntity as sde ON de.devId=sde.devId  where sde.sceneId =?";
    // The 1 is the number of placeholders in the SQL; the pooled query object is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sceneId is bound as NULL, and sde.sceneId = NULL matches nothing, so the result is an
    // empty list.
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    // Room's context check runs after binding and before the query is sent.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a name missing from the result
      // set throws instead of reading a wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNetType = CursorUtil.getColumnIndexOrThrow(_cursor, "netType");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
      final int _cursorIndexOfGwDevid = CursorUtil.getColumnIndexOrThrow(_cursor, "gwDevId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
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
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      // The cursor's row count sizes the list up front; an empty result returns an empty list,
      // never null.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      // Each row becomes a new DeviceEntity, filled in the order its columns were looked up above.
      while (_cursor.moveToNext()) {
        final DeviceEntity _item;
        _item = new DeviceEntity();
        // id and did are assigned as fields directly, while the other values go through setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.did = _cursor.getLong(_cursorIndexOfDid);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.setDevId(_tmpDevId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpNetType;
        _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
        _item.setNetType(_tmpNetType);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _item.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpGwDevId;
        _tmpGwDevId = _cursor.getString(_cursorIndexOfGwDevid);
        _item.setGwDevId(_tmpGwDevId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpStatus2;
        _tmpStatus2 = _cursor.getInt(_cursorIndexOfStatus2);
        _item.setStatus(_tmpStatus2);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _item.setMacAddr(_tmpMacAddr);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpUserId;
        // userId here is the derived value from the CASE expression, so -1 marks a device without
        // a UserDevice row.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _item.setNetStatus(_tmpNetStatus);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        // Dates are stored as long values and turned back into objects by
        // DateConverter.revertDate; a NULL column is read through getLong and so reaches the
        // converter as a number, never as null.
        _item.updateTime = DateConverter.revertDate(_tmpUpdateTime);
        final long _tmpOperateDate;
        _tmpOperateDate = _cursor.getLong(_cursorIndexOfOperateDate);
        _item.operateDate = DateConverter.revertDate(_tmpOperateDate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        // attr is stored as one string and parsed back into the attribute list; a NULL column
        // hands null to the converter.
        _item.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        // The option dictionary comes from the DeviceEntity row and uses its own converter.
        _item.deviceAttrOptionDict = deviceOptionDictConverter.stringToSomeObjectList(_tmp_1);
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _item.setSceneId(_tmpSceneId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the devices of one box whose gwDevid is the empty string, one row per device, ordered by
   * ascending id.
   */
  @Override
  public List<DeviceEntity> selectDeviceChildNullWithSceneIdByBoxId(String boxId) {
    // The inner query pairs every UserBoxInfo row with the scene rows of the same box and renames
    // UserBoxInfo.id to tempId; a box with no scene rows still yields one row with NULL scene
    // fields. The WHERE tests only de, so a device with no match in that inner query still
    // appears, with tempId NULL. A NULL gwDevid does not equal '', so such devices are left out.
    // GROUP BY de.devId collapses devices that match several inner rows into one row, taking
    // tempId from one of them.
    final String _sql = "SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevid, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , de.sceneId, de.netStatus,de.productType,sde.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict FROM DeviceEntity  AS de LEFT JOIN  (SELECT d.id tempId,d.boxId,s.devId,s.sceneId,s.attr FROM UserBoxInfo AS d LEFT JOIN  SceneDeviceEntity AS s ON d.boxId =s.boxId) AS  sde  ON de.devId = sde.devId WHERE de.boxid =?  AND de.gwDevid ='' GROUP BY  de.devId ORDER BY  de.id ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null boxId binds NULL and de.boxid = NULL is never true, so the result is then empty.
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Here sceneId is read from the DeviceEntity row, not from the scene table.
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      // tempId comes from the joined UserBoxInfo id, not from DeviceEntity, so its value depends
      // on which box row the grouping kept.
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceEntity _item;
        _item = new DeviceEntity();
        // did is read before id here, following the column order of this query; the mapping is by
        // name, so the order has no effect on values.
        _item.did = _cursor.getLong(_cursorIndexOfDid);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.setDevId(_tmpDevId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpNetType;
        _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
        _item.setNetType(_tmpNetType);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _item.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpGwDevId;
        _tmpGwDevId = _cursor.getString(_cursorIndexOfGwDevId);
        _item.setGwDevId(_tmpGwDevId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _item.setMacAddr(_tmpMacAddr);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // userId is read directly from the device row in this query.
        _item.setUserId(_tmpUserId);
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _item.setSceneId(_tmpSceneId);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _item.setNetStatus(_tmpNetStatus);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final long _tmpTempId;
        // A device with no match in the inner query has a NULL tempId, which getLong cannot hand
        // back as null.
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = DateConverter.revertDate(_tmpUpdateTime);
        final long _tmpOperateDate;
        _tmpOperateDate = _cursor.getLong(_cursorIndexOfOperateDate);
        _item.operateDate =DateConverter.revertDate(_tmpOperateDate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        _item.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        // The list keeps the ascending id order set by ORDER BY.
        _item.deviceAttrOptionDict = deviceOptionDictConverter.stringToSomeObjectList(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  /**
   * Lists the devices that sit under one gateway device and are linked to a given scene, one row
   * per device, ordered by ascending id.
   */
  @Override
  public List<DeviceEntity> selectDeviceChildNullWithSceneIdByDevId(String sceneId, String gwDevId) {
    // The join matches on devId only, not boxId, and the WHERE on sde.sceneId removes devices with
    // no scene row, so the LEFT JOIN acts as an inner join. GROUP BY de.devId leaves one row per
    // device even if it has several scene rows; sceneId and attr are taken from the scene table
    // side.
    final String _sql = "SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevid, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId , sde.sceneId, de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict FROM DeviceEntity  AS de LEFT JOIN SceneDeviceEntity AS  sde  ON de.devId = sde.devId WHERE  sde.sceneId =? AND  de.gwDevid =? GROUP BY  de.devId ORDER BY  de.id ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // sceneId binds index 1 and gwDevId index 2, matching the placeholder order in the SQL.
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    _argIndex = 2;
    if (gwDevId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gwDevId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // sceneId is read from the scene table here, unlike in
      // selectDeviceChildNullWithSceneIdByBoxId.
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");

      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      // attr is the scene row's stored attribute list, not the device's own.
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceEntity _item;
        _item = new DeviceEntity();
        _item.did = _cursor.getLong(_cursorIndexOfDid);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.setDevId(_tmpDevId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpNetType;
        _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
        _item.setNetType(_tmpNetType);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _item.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpGwDevId;
        _tmpGwDevId = _cursor.getString(_cursorIndexOfGwDevId);
        _item.setGwDevId(_tmpGwDevId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _item.setMacAddr(_tmpMacAddr);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _item.setSceneId(_tmpSceneId);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _item.setNetStatus(_tmpNetStatus);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        // tempId here comes from the device row, as no UserBoxInfo table is joined.
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime =DateConverter.revertDate(_tmpUpdateTime) ;
        final long _tmpOperateDate;
        _tmpOperateDate = _cursor.getLong(_cursorIndexOfOperateDate);
        _item.operateDate =DateConverter.revertDate(_tmpOperateDate) ;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        _item.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _item.deviceAttrOptionDict = deviceOptionDictConverter.stringToSomeObjectList(_tmp_1);
        _result.add(_item);
      }
      // An empty list comes back when no device under the gateway is in the scene.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  /**
   * Returns the device row for a box that has a scene entry with the given sceneId; the list holds
   * at most one element.
   */
  @Override
  public List<DeviceEntity> selectDeviceFromEntityBySceneIdBoxId(String sceneId, String boxId) {
    // The box test sits in the ON clause, so devices of other boxes find no scene row and are then
    // removed by WHERE sde.sceneId = ?. Every remaining row has de.boxId equal to the argument, so
    // GROUP BY de.boxId reduces them to one row whose other columns SQLite takes from one row of
    // the group. Example: box "b1" with three devices in scene "s1" gives one DeviceEntity, not
    // three.
    final String _sql = "SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId,de.netStatus, de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  as de LEFT JOIN   SceneDeviceEntity as sde ON de.devId=sde.devId  AND  de.boxId=?  where  sde.sceneId =?  GROUP BY de.boxId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // boxId binds first even though it is the second parameter, because its placeholder comes
    // first in the SQL text.
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    // sceneId fills the WHERE placeholder as index 2.
    _argIndex = 2;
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
      final int _cursorIndexOfGwDevid = CursorUtil.getColumnIndexOrThrow(_cursor, "gwDevId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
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
      // attr is read from the scene row that the grouping kept.
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      // Sized from the cursor count, which after the GROUP BY is 0 or 1.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceEntity _item;
        _item = new DeviceEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.did = _cursor.getLong(_cursorIndexOfDid);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.setDevId(_tmpDevId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpNetType;
        _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
        _item.setNetType(_tmpNetType);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _item.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpGwDevId;
        _tmpGwDevId = _cursor.getString(_cursorIndexOfGwDevid);
        _item.setGwDevId(_tmpGwDevId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpStatus2;
        _tmpStatus2 = _cursor.getInt(_cursorIndexOfStatus2);
        _item.setStatus(_tmpStatus2);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _item.setMacAddr(_tmpMacAddr);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _item.setNetStatus(_tmpNetStatus);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = DateConverter.revertDate(_tmpUpdateTime);
        final long _tmpOperateDate;
        _tmpOperateDate = _cursor.getLong(_cursorIndexOfOperateDate);
        _item.operateDate = DateConverter.revertDate(_tmpOperateDate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        _item.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _item.deviceAttrOptionDict = deviceOptionDictConverter.stringToSomeObjectList(_tmp_1);
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        // sceneId equals the requested value for the returned row, since WHERE filtered on it.
        _item.setSceneId(_tmpSceneId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as selectDeviceFromEntityBySceneIdBoxId, but the scene side goes through
   * UserBoxInfo so that tempId carries the box record's id; the list holds at most one element.
   */
  @Override
  public List<DeviceEntity> selectDeviceFromEntityByIdSceneIdBoxId(String sceneId, String boxId) {
    // The inner query joins UserBoxInfo to SceneDeviceEntity by boxId and renames UserBoxInfo.id
    // to tempId. The outer ON tests devId and the box argument, WHERE keeps only the requested
    // sceneId, and GROUP BY de.boxId then leaves a single row, since every remaining row has the
    // same de.boxId.
    final String _sql = "SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId,de.netStatus, de.productType,sde.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  as de LEFT JOIN  (SELECT d.id tempId,d.boxId,s.devId,s.sceneId,s.attr FROM UserBoxInfo AS d LEFT JOIN  SceneDeviceEntity AS s ON d.boxId =s.boxId) AS sde ON de.devId=sde.devId  AND  de.boxId=?  where  sde.sceneId =?  GROUP BY de.boxId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the sibling method, boxId binds at index 1 and sceneId at index 2, following the
    // placeholders in the SQL rather than the parameter list.
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    _argIndex = 2;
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
      final int _cursorIndexOfGwDevid = CursorUtil.getColumnIndexOrThrow(_cursor, "gwDevId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      // tempId is the UserBoxInfo id carried through the inner query, not the device row's tempId.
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
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.setDevId(_tmpDevId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpNetType;
        _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
        _item.setNetType(_tmpNetType);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _item.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpGwDevId;
        _tmpGwDevId = _cursor.getString(_cursorIndexOfGwDevid);
        _item.setGwDevId(_tmpGwDevId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpStatus2;
        _tmpStatus2 = _cursor.getInt(_cursorIndexOfStatus2);
        _item.setStatus(_tmpStatus2);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _item.setMacAddr(_tmpMacAddr);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _item.setNetStatus(_tmpNetStatus);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = DateConverter.revertDate(_tmpUpdateTime);
        final long _tmpOperateDate;
        _tmpOperateDate = _cursor.getLong(_cursorIndexOfOperateDate);
        _item.operateDate = DateConverter.revertDate(_tmpOperateDate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        _item.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _item.deviceAttrOptionDict = deviceOptionDictConverter.stringToSomeObjectList(_tmp_1);
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _item.setSceneId(_tmpSceneId);
        _result.add(_item);
      }
      // Returns an empty list when the box has no device in the scene.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  /**
   * Lists every device of one box that has a scene row for the given sceneId, with attr and
   * sceneId taken from that row; no GROUP BY or ORDER BY, so row order is not fixed.
   */
  @Override

  public List<DeviceEntity> selectDeviceFromEntityTableByBoxIdSceneId(String boxId, String sceneId) {
    // The join requires both boxId and devId to match, so a scene row filed under another box is
    // not used; the WHERE on sde.sceneId again turns the LEFT JOIN into an inner join.
    final String _sql = "SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId,de.netStatus, de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  as de LEFT JOIN   SceneDeviceEntity as sde ON  de.boxId=sde.boxId AND de.devId=sde.devId  where  sde.sceneId =?  AND  de.boxId=?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // sceneId binds as index 1 and boxId as index 2, the reverse of the parameter order, because
    // that is where the placeholders sit in the SQL.
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    _argIndex = 2;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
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
      final int _cursorIndexOfGwDevid = CursorUtil.getColumnIndexOrThrow(_cursor, "gwDevId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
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
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceEntity _item;
        _item = new DeviceEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.did = _cursor.getLong(_cursorIndexOfDid);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.setDevId(_tmpDevId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpNetType;
        _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
        _item.setNetType(_tmpNetType);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _item.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpGwDevId;
        _tmpGwDevId = _cursor.getString(_cursorIndexOfGwDevid);
        _item.setGwDevId(_tmpGwDevId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpStatus2;
        _tmpStatus2 = _cursor.getInt(_cursorIndexOfStatus2);
        _item.setStatus(_tmpStatus2);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _item.setMacAddr(_tmpMacAddr);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _item.setNetStatus(_tmpNetStatus);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = DateConverter.revertDate(_tmpUpdateTime);
        final long _tmpOperateDate;
        _tmpOperateDate = _cursor.getLong(_cursorIndexOfOperateDate);
        _item.operateDate = DateConverter.revertDate(_tmpOperateDate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        _item.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _item.deviceAttrOptionDict = deviceOptionDictConverter.stringToSomeObjectList(_tmp_1);
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _item.setSceneId(_tmpSceneId);
        // A device with two scene rows matching the same box, device and scene appears twice, as
        // nothing here removes duplicates.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one device by devId with its scene data, returning null when no DeviceEntity row has
   * that devId.
   */
  @Override
  public DeviceEntity selectDeviceFromEntityTableByChildDevId(String devId) {
    // The WHERE tests only the device, so the LEFT JOIN keeps a device that has no scene row; then
    // attr and sceneId are NULL. A device in several scenes still yields one row due to GROUP BY
    // de.devId, whose scene columns come from one of those scene rows.
    final String _sql = "SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId,de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  AS de LEFT JOIN SceneDeviceEntity AS  sde  ON de.devId = sde.devId  AND de.boxId=sde.boxId  WHERE de.devId=? GROUP BY de.devId ORDER BY  de.id ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null devId binds NULL and matches no row, so the method returns null.
    if (devId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devId);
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
      final int _cursorIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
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
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final DeviceEntity _result;
      // Only the first row is read; after the grouping there is at most one row per devId anyway.
      if(_cursor.moveToFirst()) {
        _result = new DeviceEntity();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.did = _cursor.getLong(_cursorIndexOfDid);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _result.setDevId(_tmpDevId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpNetType;
        _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
        _result.setNetType(_tmpNetType);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _result.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _result.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _result.setAuthCode(_tmpAuthCode);
        final String _tmpGwDevId;
        _tmpGwDevId = _cursor.getString(_cursorIndexOfGwDevId);
        _result.setGwDevId(_tmpGwDevId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpStatus2;
        _tmpStatus2 = _cursor.getInt(_cursorIndexOfStatus2);
        _result.setStatus(_tmpStatus2);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _result.setMacAddr(_tmpMacAddr);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _result.setIcon(_tmpIcon);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _result.setVisible(_tmpVisible);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _result.setNetStatus(_tmpNetStatus);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _result.setProductType(_tmpProductType);
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _result.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _result.setTempStr(_tmpTempStr);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.updateTime =DateConverter.revertDate(_tmpUpdateTime);
        final long _tmpOperateDate;
        _tmpOperateDate = _cursor.getLong(_cursorIndexOfOperateDate);
        _result.operateDate = DateConverter.revertDate(_tmpOperateDate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        // For a device without a scene row this passes null to the converter, and the resulting
        // extattr is whatever the converter gives for null.
        _result.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _result.deviceAttrOptionDict = deviceOptionDictConverter.stringToSomeObjectList(_tmp_1);
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        // sceneId stays null when the device has no scene row in the same box.
        _result.setSceneId(_tmpSceneId);
      } else {
        // No row means no device with that devId; callers must handle the null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the devices under one gateway that have a scene row for the given sceneId in their own
   * box, ordered by ascending id.
   */
  @Override
  public List<DeviceEntity> selectDeviceFromEntityTableBySceneIdGwDevId(String sceneId, String gwDevId) {
    // Unlike selectDeviceChildNullWithSceneIdByDevId, the join also requires matching boxId and
    // there is no GROUP BY, so a device appears once for each matching scene row.
    final String _sql = "SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,de.boxName,de.authCode,de.gwDevid,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId,de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sde.attr,de.deviceAttrOptionDict,sde.sceneId from DeviceEntity  AS de LEFT JOIN SceneDeviceEntity AS  sde  ON de.devId = sde.devId  AND de.boxId=sde.boxId  WHERE sde.sceneId=? AND de.gwDevId=?  ORDER BY  de.id ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // sceneId binds index 1 and gwDevId index 2, in the order the placeholders appear.
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    _argIndex = 2;
    if (gwDevId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gwDevId);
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
      final int _cursorIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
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
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceEntity _item;
        _item = new DeviceEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.did = _cursor.getLong(_cursorIndexOfDid);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.setDevId(_tmpDevId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpNetType;
        _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
        _item.setNetType(_tmpNetType);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _item.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpGwDevId;
        _tmpGwDevId = _cursor.getString(_cursorIndexOfGwDevId);
        _item.setGwDevId(_tmpGwDevId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpStatus2;
        _tmpStatus2 = _cursor.getInt(_cursorIndexOfStatus2);
        _item.setStatus(_tmpStatus2);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _item.setMacAddr(_tmpMacAddr);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _item.setNetStatus(_tmpNetStatus);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = DateConverter.revertDate(_tmpUpdateTime);
        final long _tmpOperateDate;
        _tmpOperateDate = _cursor.getLong(_cursorIndexOfOperateDate);
        _item.operateDate = DateConverter.revertDate(_tmpOperateDate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        _item.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _item.deviceAttrOptionDict = deviceOptionDictConverter.stringToSomeObjectList(_tmp_1);
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _item.setSceneId(_tmpSceneId);
        _result.add(_item);
      }
      // The list keeps the ORDER BY de.id ascending order; it is empty when no device matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the raw scene-device rows for one scene across all boxes, in no fixed order.
   */
  @Override
  public List<SceneDeviceEntity> selectSceneBySceneId(String sceneId) {
    // Columns are selected by explicit alias so the name lookups below find sid through attr
    // whatever the table's physical column order.
    final String _sql = "select `SceneDeviceEntity`.`sid` AS `sid`, `SceneDeviceEntity`.`id` AS `id`, `SceneDeviceEntity`.`sceneId` AS `sceneId`, `SceneDeviceEntity`.`devId` AS `devId`, `SceneDeviceEntity`.`boxId` AS `boxId`, `SceneDeviceEntity`.`productType` AS `productType`, `SceneDeviceEntity`.`attr` AS `attr` from SceneDeviceEntity where sceneId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sceneId binds NULL and sceneId = NULL is never true, so the result is an empty list.
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final List<SceneDeviceEntity> _result = new ArrayList<SceneDeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SceneDeviceEntity _item;
        _item = new SceneDeviceEntity();
        // Values go through the entity setters, except the attribute list, which is assigned to
        // the extattr field after parsing.
        _item.setSid(_cursor.getInt(_cursorIndexOfSid));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _item.setDevId(_cursor.getString(_cursorIndexOfDevId));
        _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        // The attr string is parsed with the same converter used on insert and update, so whatever
        // those wrote can be read back here.
        _item.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the scene-device rows of one scene limited to one box, in no fixed order.
   */
  @Override
  public List<SceneDeviceEntity> selectSceneByBoxIdSceneId(String boxId,
      String sceneId) {
    // boxId is the first placeholder and sceneId the second, matching the parameter order.
    final String _sql = "select `SceneDeviceEntity`.`sid` AS `sid`, `SceneDeviceEntity`.`id` AS `id`, `SceneDeviceEntity`.`sceneId` AS `sceneId`, `SceneDeviceEntity`.`devId` AS `devId`, `SceneDeviceEntity`.`boxId` AS `boxId`, `SceneDeviceEntity`.`productType` AS `productType`, `SceneDeviceEntity`.`attr` AS `attr` from SceneDeviceEntity where boxId=? AND sceneId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    _argIndex = 2;
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final List<SceneDeviceEntity> _result = new ArrayList<SceneDeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SceneDeviceEntity _item;
        _item = new SceneDeviceEntity();
        _item.setSid(_cursor.getInt(_cursorIndexOfSid));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _item.setDevId(_cursor.getString(_cursorIndexOfDevId));
        _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        // Each row's attribute list is parsed separately; an empty result yields an empty list.
        _item.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one "boxId,sceneId,devId" string for each scene-device row of the given box and scene.
   */
  @Override
  public List<String> selectSceneIdFromSceneDevice(String boxId, String sceneId) {
    // The three columns are joined with commas in SQL; example: box "b1", scene "s1", device "d7"
    // gives "b1,s1,d7". If any of the three is NULL, the || operator yields NULL for the whole
    // value.
    final String _sql = "select boxId||','||sceneId||','||devId  from SceneDeviceEntity where  boxId=? AND sceneId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    _argIndex = 2;
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No column lookup by name is needed, as the query returns a single unnamed column.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the joined string; a NULL from the concatenation arrives as a null list
        // element.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches the one scene-device row for a box, scene and device, or null when none exists.
   */
  @Override
  public SceneDeviceEntity selectSceneDeviceById(String boxId, String sceneId, String devId) {
    // There is no ORDER BY, so if several rows share these three keys, which one is returned is
    // not fixed.
    final String _sql = "select `SceneDeviceEntity`.`sid` AS `sid`, `SceneDeviceEntity`.`id` AS `id`, `SceneDeviceEntity`.`sceneId` AS `sceneId`, `SceneDeviceEntity`.`devId` AS `devId`, `SceneDeviceEntity`.`boxId` AS `boxId`, `SceneDeviceEntity`.`productType` AS `productType`, `SceneDeviceEntity`.`attr` AS `attr` from SceneDeviceEntity where boxId=? AND sceneId = ? AND devId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholders run boxId, sceneId, devId, the same order as the parameters.
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final SceneDeviceEntity _result;
      // Only the first row is mapped; further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SceneDeviceEntity();
        _result.setSid(_cursor.getInt(_cursorIndexOfSid));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _result.setDevId(_cursor.getString(_cursorIndexOfDevId));
        _result.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttr);
        _result.extattr = deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
      } else {
        // No matching row gives null rather than an empty entity, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
