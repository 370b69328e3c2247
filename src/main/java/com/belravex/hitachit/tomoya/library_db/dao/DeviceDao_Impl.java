/*
 * Reads and writes rows of the DeviceEntity table through Room and converts each row to and from a
 * DeviceEntity object. The constructor builds one insertion adapter and four shared statements.
 * Each write method acquires its statement, binds arguments by position, runs it between
 * beginTransaction and endTransaction, and releases the statement in a finally block. Each read
 * method fills a pooled RoomSQLiteQuery, runs it through DBUtil.query, finds column indexes by
 * name and copies every cursor row into a new DeviceEntity. Several reads join UserBoxinfo,
 * userdevice or SceneDeviceEntity, so that userId, tempId, boxName or attr come from those tables
 * instead of the device row.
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
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every method here runs synchronously on the calling thread. The read methods return fully built
 * entities or lists rather than cursors, so each cursor is closed before the caller sees the
 * result. One instance keeps its statement objects for its whole life, which is why the write
 * statements are created once in the constructor and not rebuilt on each call.
 */
public final class DeviceDao_Impl implements DeviceDao {
  /**
   * This is the database that owns the connection. Every transaction and query below is begun on
   * it. A write made between beginTransaction and endTransaction becomes visible to other
   * connections only when endTransaction commits it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a complete DeviceEntity with INSERT OR REPLACE. In this class only insertDevice uses
   * it. Its bind method decides which entity field goes to which of the 26 columns.
   */
  private final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  /**
   * Holds the compiled UPDATE of userId for updateDeviceByUser. acquire hands the cached statement
   * to one caller at a time and compiles a new one for a concurrent caller. For that reason every
   * acquire of it is paired with release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  /**
   * Compiled DELETE keyed on both boxId and devId, used only by deleteByBoxIdDevId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBoxDev;

  /**
   * Compiled DELETE keyed on devId alone, used only by deleteByDevId. It is not limited to one
   * box.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDev;

  /**
   * Compiled full-row UPDATE keyed on did, used only by the long-argument overload of
   * insertOrUpdate.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDevice;

  /**
   * Converts the extattr list to the string kept in the attr column and back again. One instance
   * serves the insert adapter, the update and every read method, so any state it keeps is shared
   * by all of them.
   */
  private final DeviceAttrTypeConverter __deviceAttrTypeConverter = new DeviceAttrTypeConverter();

  /**
   * Does the same for the deviceAttrOptionDict list and the column of the same name. Every read
   * and write of that column in this class goes through this one instance.
   */
  private final DeviceOptionDictTypeConverter __deviceOptionDictTypeConverter = new DeviceOptionDictTypeConverter();

  /**
   * Only builds the adapter and the statement objects. No SQL is compiled or run until a method
   * first acquires a statement, so creating the DAO does not yet touch the database.
   */
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a did of 0 into NULL before it is stored. An entity with did 0 is
        // written with did NULL, which in SQLite lets an INTEGER PRIMARY KEY column take the next
        // row id. An entity with did 42 keeps 42; through OR REPLACE, any existing row whose
        // unique key clashes with it is deleted before the new row goes in.
        return "INSERT OR REPLACE INTO `DeviceEntity` (`did`,`id`,`devId`,`name`,`type`,`netType`,`boxId`,`boxName`,`authCode`,`gwDevId`,`status`,`macAddr`,`alias`,`icon`,`visible`,`orderId`,`userId`,`sceneId`,`netStatus`,`productType`,`updateTime`,`operateDate`,`tempId`,`tempStr`,`attr`,`deviceAttrOptionDict`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        // Positions 1 to 26 follow the column list of the INSERT text one to one, so adding or
        // moving a column means changing the query and these indexes together. did and id are
        // primitive longs and are bound without a null check.
        stmt.bindLong(1, value.did);
        stmt.bindLong(2, value.id);
        // bindString does not accept null, so each nullable String field is checked first and
        // written as SQL NULL instead. The same pattern repeats for every String column below.
        if (value.getDevId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // type and netType are ints widened to long by bindLong. SQLite stores them as integers,
        // and the read methods narrow them back with getInt.
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getNetType());
        if (value.getBoxId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBoxId());
        }
        if (value.getBoxName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBoxName());
        }
        if (value.getAuthCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthCode());
        }
        if (value.getGwDevId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGwDevId());
        }
        stmt.bindLong(11, value.getStatus());
        if (value.getMacAddr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMacAddr());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAlias());
        }
        stmt.bindLong(14, value.getIcon());
        stmt.bindLong(15, value.getVisible());
        stmt.bindLong(16, value.getOrderId());
        // userId is written only by this insert, and so are sceneId, operateDate, tempId and
        // tempStr further on. The full-row UPDATE used by insertOrUpdate leaves those five columns
        // as they are. updateDeviceByUser is the only other statement here that writes userId.
        stmt.bindLong(17, value.getUserId());
        if (value.getSceneId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSceneId());
        }
        stmt.bindLong(19, value.getNetStatus());
        if (value.getProductType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProductType());
        }
        // Both time fields pass through DateConverter.converterDate and are bound as a primitive
        // long, so these two columns have no NULL branch. Whatever the converter returns for a
        // given Date, null included, is the number that gets stored.
        stmt.bindLong(21, DateConverter.converterDate(value.updateTime));
        stmt.bindLong(22, DateConverter.converterDate(value.operateDate));
        stmt.bindLong(23, value.getTempId());
        if (value.getTempStr() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTempStr());
        }
        final String _tmp_2;
        // The converter turns the extattr list into one string for the attr column. When it
        // returns null, the column is stored as SQL NULL instead of a string.
        _tmp_2 = __deviceAttrTypeConverter.someObjectListToString(value.extattr);
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_2);
        }
        final String _tmp_3;
        // deviceAttrOptionDict goes through its own converter in the same way and fills the last
        // position, 26.
        _tmp_3 = __deviceOptionDictTypeConverter.someObjectListToString(value.deviceAttrOptionDict);
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are two placeholders: the new userId first, then the id that selects the rows.
        // Every row carrying that id is changed, not just the first one found.
        final String _query = "UPDATE DeviceEntity SET  userId= ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBoxDev = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Under SQL equality, a NULL bound for either argument matches no row. Passing a null
        // boxId or devId therefore deletes nothing, and the caller gets 0.
        final String _query = "DELETE FROM DeviceEntity WHERE  boxId= ? AND  devId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDev = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows with this devId in every box at once. For example, devId D1 stored
        // under boxes B1 and B2 loses both rows.
        final String _query = "DELETE FROM DeviceEntity WHERE devId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are twenty-one placeholders: the first twenty are the SET values in the order
        // written, and the last is did in the WHERE clause. did, userId, sceneId, operateDate,
        // tempId and tempStr are absent from SET, so an update keeps their stored values.
        final String _query = "UPDATE DeviceEntity SET id=?,devId =?,name=?,type=?,netType=?,boxId=?,boxName=?,authCode=?,gwDevId=? ,status=?,macAddr=? ,alias=?,icon=?,visible=?,orderId=? ,netStatus=? ,productType=?,updateTime=?,attr=?,deviceAttrOptionDict=?  WHERE   did = ?";
        return _query;
      }
    };
  }

  /**
   * Deletes the rows matching both keys and returns how many were removed, as counted by
   * executeUpdateDelete. The result is 0 when nothing matched.
   */
  @Override
  public int deleteByBoxIdDevId(String boxId, String devId) {
    // Throws when the current thread is inside a suspending Room transaction. The check runs
    // before any statement is acquired, so a rejected call leaves the shared statement untouched.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE. It must go back through release in the finally block
    // below; otherwise every later caller would compile a fresh statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBoxDev.acquire();
    int _argIndex = 1;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    // Position 2 matches devId= in the WHERE clause. Binding order follows the SQL text, which
    // here happens to match the parameter list.
    _argIndex = 2;
    if (devId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, devId);
    }
    // The transaction is opened only after binding, so a failure while binding cannot leave a
    // transaction open.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed. The count is held in a
      // local so it can be returned after the transaction has been marked successful.
      final int _result = _stmt.executeUpdateDelete();
      // This is reached only when executeUpdateDelete returned normally. If it throws, this mark
      // is skipped, and endTransaction in the finally block rolls the delete back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before the statement is released, whether the delete succeeded or
      // threw. The statement is therefore not handed to another caller while this transaction is
      // still open.
      __db.endTransaction();
      __preparedStmtOfDeleteBoxDev.release(_stmt);
    }
  }

  /**
   * Deletes every row with the given devId, across all boxes, inside its own transaction, and
   * returns the number removed. A null devId binds NULL, matches no row and returns 0.
   */
  @Override
  public int deleteByDevId(String devId) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared devId-only DELETE. A second caller arriving at the same time gets a
    // separately compiled statement rather than waiting for this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDev.acquire();
    int _argIndex = 1;
    if (devId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, devId);
    }
    // If the caller already holds a Room transaction, this one nests inside it. The deleted rows
    // are then committed only when the outermost transaction ends.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is closed first and the statement released second, the same order used in
      // the other write methods.
      __db.endTransaction();
      __preparedStmtOfDeleteDev.release(_stmt);
    }
  }

  /**
   * Inserts one entity through the adapter and returns the row id SQLite reports for the row just
   * written. Because of INSERT OR REPLACE and the nullif on did, a did of 0 adds a new row. A call
   * reusing an existing did or another unique key replaces that row.
   */
  @Override
  public long insertDevice(DeviceEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction, so a failure inside the adapter leaves no partial
    // write behind.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the adapter's bind method and runs the insert
      // on the shared statement. It returns -1 when SQLite reports that no row was inserted.
      long _result = __insertionAdapterOfDeviceEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is ended even when the insert throws. Because setTransactionSuccessful was
      // not reached in that case, the insert is rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Runs only the UPDATE keyed on did, so a did with no stored row changes nothing, returns 0 and
   * inserts no row. On a match, all twenty SET columns are overwritten from the arguments, and
   * null strings become SQL NULL. For example, passing alias as null clears a stored alias.
   */
  @Override
  public int insertOrUpdate(long did, long id, String devId, String name, int type, int netType,
      String boxId, String boxName, String authCode, String gwDevId, int status, String macAddr,
      String alias, int icon, int visible, long orderId, int netStatus, String productType,
      Date updateTime, List<DeviceAttr> attrList, List<DeviceOptionDict> deviceAttrOptionDicList) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared full-row UPDATE. It is released only after the transaction ends, in the
    // finally block at the bottom.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDevice.acquire();
    int _argIndex = 1;
    // Positions follow the SET clause, not the parameter list. id goes first even though did leads
    // the signature, and did is bound last, at position 21, for the WHERE clause.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    if (devId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, devId);
    }
    _argIndex = 3;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, netType);
    _argIndex = 6;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 7;
    if (boxName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxName);
    }
    _argIndex = 8;
    if (authCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authCode);
    }
    _argIndex = 9;
    if (gwDevId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gwDevId);
    }
    _argIndex = 10;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 11;
    if (macAddr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddr);
    }
    _argIndex = 12;
    if (alias == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alias);
    }
    _argIndex = 13;
    _stmt.bindLong(_argIndex, icon);
    _argIndex = 14;
    _stmt.bindLong(_argIndex, visible);
    _argIndex = 15;
    _stmt.bindLong(_argIndex, orderId);
    _argIndex = 16;
    _stmt.bindLong(_argIndex, netStatus);
    _argIndex = 17;
    if (productType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productType);
    }
    _argIndex = 18;
    // updateTime goes through the same DateConverter call as in the insert adapter and is bound as
    // a long. The ORDER BY de.updateTime clauses in the list queries sort by exactly these
    // numbers.
    _stmt.bindLong(_argIndex, DateConverter.converterDate(updateTime));
    _argIndex = 19;
    final String _tmp_1;
    // The two lists are converted with the same converter instances that the insert and the reads
    // use. A row updated here therefore reads back in the same form as one written by
    // insertDevice.
    _tmp_1 = __deviceAttrTypeConverter.someObjectListToString(attrList);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 20;
    final String _tmp_2;
    _tmp_2 = __deviceOptionDictTypeConverter.someObjectListToString(deviceAttrOptionDicList);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 21;
    // did at position 21 fills the WHERE clause and alone decides which row changes. The id
    // argument is a new value to store, not a key.
    _stmt.bindLong(_argIndex, did);
    __db.beginTransaction();
    try {
      // Returns the number of rows the UPDATE changed, for example 1 for a stored did and 0 for an
      // unknown one. Callers can use 0 to notice that nothing was written.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits the update only if setTransactionSuccessful ran. An exception from
      // executeUpdateDelete skips that call, and the change is rolled back before the statement is
      // released.
      __db.endTransaction();
      __preparedStmtOfUpdateDevice.release(_stmt);
    }
  }

  /**
   * Delegates to DeviceSaver, which looks the device up by boxId and devId. Any insert-or-update
   * logic lives there.
   */
  @Override
  public void insertOrUpdate(final DeviceEntity deviceEntity) {
    // Passes this DAO itself along with the entity, and opens no transaction or assertion here.
    // Anything done through the DAO during the save is therefore not wrapped in a single
    // transaction by this method.
    DeviceSaver.save(this, deviceEntity);
  }

  /**
   * Lists every device of one box as a single string made of boxId, a comma and devId. For
   * example, box B1 holding devices D1 and D2 yields B1,D1 and B1,D2. Because there is no ORDER
   * BY, they come in whatever order SQLite returns them.
   */
  @Override
  public List<String> selectBoxIdFromDeviceEntity(String boxId) {
    // In SQLite, || with a NULL operand yields NULL. A row whose devId is NULL therefore
    // contributes a null element to the list instead of a string.
    final String _sql = "SELECT boxId||','||devId FROM DeviceEntity WHERE boxId =?";
    // Takes a query object from Room's pool, sized for one argument. It goes back to the pool
    // through release in the finally block, so it must not be kept after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the result into memory first, and null means no
    // cancellation signal. Rows are read straight from the database cursor while it stays open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count, so adding rows never has to grow it.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only column of the result, the concatenated string, so it is read by
        // position rather than by name.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool. This happens on every
      // path, including an exception thrown inside the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the device with this boxId and devId, or null when no row matches. When several rows
   * match, only the first one the cursor yields is mapped. Without an ORDER BY, which row comes
   * first is left to SQLite.
   */
  @Override
  public DeviceEntity selectDeviceByDevId(String boxId, String devId) {
    // Each column is selected with an explicit AS alias equal to its own name. The name lookups
    // below therefore find exactly these labels.
    final String _sql = "select `DeviceEntity`.`did` AS `did`, `DeviceEntity`.`id` AS `id`, `DeviceEntity`.`devId` AS `devId`, `DeviceEntity`.`name` AS `name`, `DeviceEntity`.`type` AS `type`, `DeviceEntity`.`netType` AS `netType`, `DeviceEntity`.`boxId` AS `boxId`, `DeviceEntity`.`boxName` AS `boxName`, `DeviceEntity`.`authCode` AS `authCode`, `DeviceEntity`.`gwDevId` AS `gwDevId`, `DeviceEntity`.`status` AS `status`, `DeviceEntity`.`macAddr` AS `macAddr`, `DeviceEntity`.`alias` AS `alias`, `DeviceEntity`.`icon` AS `icon`, `DeviceEntity`.`visible` AS `visible`, `DeviceEntity`.`orderId` AS `orderId`, `DeviceEntity`.`userId` AS `userId`, `DeviceEntity`.`sceneId` AS `sceneId`, `DeviceEntity`.`netStatus` AS `netStatus`, `DeviceEntity`.`productType` AS `productType`, `DeviceEntity`.`updateTime` AS `updateTime`, `DeviceEntity`.`operateDate` AS `operateDate`, `DeviceEntity`.`tempId` AS `tempId`, `DeviceEntity`.`tempStr` AS `tempStr`, `DeviceEntity`.`attr` AS `attr`, `DeviceEntity`.`deviceAttrOptionDict` AS `deviceAttrOptionDict` from DeviceEntity where boxId=? AND devId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null boxId is bound as NULL, and boxId=NULL is never true in SQL. The result is then null
    // rather than a device whose boxId is NULL.
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    _argIndex = 2;
    if (devId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before any row is read. getColumnIndexOrThrow throws
      // if a name is missing from the result, so renaming an alias in the SQL without renaming it
      // here fails at runtime.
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final DeviceEntity _result;
      // moveToFirst returns false for an empty result. That leads to the null branch instead of an
      // entity filled with default values.
      if(_cursor.moveToFirst()) {
        _result = new DeviceEntity();
        // did and id are public fields set directly, while most other columns go through setters.
        // Both take the stored long unchanged.
        _result.did = _cursor.getLong(_cursorIndexOfDid);
        _result.id = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _result.setSceneId(_tmpSceneId);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _result.setNetStatus(_tmpNetStatus);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _result.setProductType(_tmpProductType);
        final Date _tmpUpdateTime;
        // updateTime and operateDate are stored as longs and rebuilt into Date objects by
        // DateConverter.revertDate, the counterpart of the converterDate call used when writing.
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _result.operateDate = _tmpOperateDate;
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _result.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _result.setTempStr(_tmpTempStr);
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        // The attr column holds the string that the insert or update produced from extattr. The
        // shared converter rebuilds the list from that string.
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _result.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _result.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
      } else {
        // With no matching row the method returns null, so callers must check for null before
        // using the entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The SQL text is the same as in selectDeviceByDevId. The second argument is compared with the
   * devId column, and the gwDevId column does not appear in the WHERE clause. For equal arguments,
   * both methods return the same row or null.
   */
  @Override
  public DeviceEntity selectDeviceByGwDevId(String boxId, String gwDevId) {
    final String _sql = "select `DeviceEntity`.`did` AS `did`, `DeviceEntity`.`id` AS `id`, `DeviceEntity`.`devId` AS `devId`, `DeviceEntity`.`name` AS `name`, `DeviceEntity`.`type` AS `type`, `DeviceEntity`.`netType` AS `netType`, `DeviceEntity`.`boxId` AS `boxId`, `DeviceEntity`.`boxName` AS `boxName`, `DeviceEntity`.`authCode` AS `authCode`, `DeviceEntity`.`gwDevId` AS `gwDevId`, `DeviceEntity`.`status` AS `status`, `DeviceEntity`.`macAddr` AS `macAddr`, `DeviceEntity`.`alias` AS `alias`, `DeviceEntity`.`icon` AS `icon`, `DeviceEntity`.`visible` AS `visible`, `DeviceEntity`.`orderId` AS `orderId`, `DeviceEntity`.`userId` AS `userId`, `DeviceEntity`.`sceneId` AS `sceneId`, `DeviceEntity`.`netStatus` AS `netStatus`, `DeviceEntity`.`productType` AS `productType`, `DeviceEntity`.`updateTime` AS `updateTime`, `DeviceEntity`.`operateDate` AS `operateDate`, `DeviceEntity`.`tempId` AS `tempId`, `DeviceEntity`.`tempStr` AS `tempStr`, `DeviceEntity`.`attr` AS `attr`, `DeviceEntity`.`deviceAttrOptionDict` AS `deviceAttrOptionDict` from DeviceEntity where boxId=? AND devId =?";
    // Two arguments. The pooled query object is picked by argument count and is returned through
    // release at the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    _argIndex = 2;
    // Bound at position 2, which is the devId =? placeholder in the query text.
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final DeviceEntity _result;
      // As in the devId lookup, only the first matching row is mapped, and an empty result gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = new DeviceEntity();
        _result.did = _cursor.getLong(_cursorIndexOfDid);
        _result.id = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _result.setSceneId(_tmpSceneId);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _result.setNetStatus(_tmpNetStatus);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _result.setProductType(_tmpProductType);
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _result.operateDate = _tmpOperateDate;
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _result.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _result.setTempStr(_tmpTempStr);
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _result.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _result.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the devices of one box whose gwDevId equals the argument, sorted by id ascending.
   * Because of the extra gwDevId<>'' condition, an empty-string argument returns an empty list:
   * with gwDevId '' the two conditions contradict each other. A null argument also returns an
   * empty list, because gwDevId = NULL is never true.
   */
  @Override
  public List<DeviceEntity> selectDeviceChildNotNullByGwDevId(String boxId, String gwDevId) {
    // SQLite compares identifiers without regard to case, so de.boxid here refers to the boxId
    // column. The same holds in the other queries that write boxid.
    final String _sql = "SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId " + 
    ", de.sceneId, de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict " + 
    "FROM DeviceEntity  AS de   WHERE de.boxid =?  AND de.gwDevId =?  AND de.gwDevId<>'' ORDER BY  de.id ASC ";
    // Sized for two arguments: boxId at position 1 and gwDevId at position 2, the order of their
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    _argIndex = 2;
    if (gwDevId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gwDevId);
    }
    __db.assertNotSuspendingTransaction();
    // Most columns in this query carry no AS alias. The name lookups below depend on SQLite
    // reporting each de.column reference under its plain column name, and getColumnIndexOrThrow
    // throws if one is reported differently.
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      // One DeviceEntity is created per cursor row and appended in cursor order, so the list keeps
      // the de.id ascending order of the query.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      // An empty result gives an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the devices of one box with the given type and gwDevId, oldest updateTime first. There
   * is no gwDevId<>'' condition here, so an empty-string gwDevId matches devices stored with an
   * empty gwDevId.
   */
  @Override
  public List<DeviceEntity> selectDeviceChildNotNullByTypeBoxId(String boxId, String gwDevId,
      int type) {
    // Sorting by de.updateTime uses the long stored through DateConverter. Rows with equal
    // updateTime come back in an order SQLite chooses.
    final String _sql = "SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId " + 
    ", de.sceneId, de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict  " + 
    "FROM DeviceEntity  AS de   WHERE de.boxid =?  and de.type=? AND de.gwDevId=?  ORDER BY  de.updateTime ASC ";
    // Three arguments, bound in the order their placeholders appear in the SQL: boxId, then type,
    // then gwDevId. This differs from the order of the method parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    _argIndex = 2;
    // type is bound second to match de.type=?, even though it is the last method parameter.
    // Swapping these positions would compare the type number with the gwDevId column.
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      // Rows arrive sorted by updateTime and are appended in that order.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the devices of one box whose gwDevId is the empty string, sorted by id. A device whose
   * gwDevId is NULL is left out, because NULL = '' is not true.
   */
  @Override
  public List<DeviceEntity> selectDeviceChildNullByBoxId(String boxId, long userId, int enable) {
    // The userId column is computed. When there is no matching userdevice row, it holds -1.
    // Otherwise it holds the userdevice userId. The tempId column carries the UserBoxinfo row id.
    final String _sql = "SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId, (case when ud.devId is null then -1 else ud.userId end) as userId " + 
    ", de.sceneId, de.netStatus,de.productType,b.id tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict " + 
    "FROM DeviceEntity    as de left join  UserBoxinfo as b ON  de.boxId = b.boxId " + 
    "LEFT JOIN userdevice  AS ud ON b.boxId=ud.boxId " + 
    "AND de.devId=ud.devId  AND ud.userId=? AND ud.enable=? WHERE de.boxid =? AND b.userId=?  AND de.gwDevId ='' ORDER BY  de.id ASC";
    // Four placeholders in SQL order: ud.userId and ud.enable inside the userdevice join, then
    // de.boxid and b.userId in the WHERE clause. userId is therefore bound twice, at positions 1
    // and 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // userId and enable sit in the ON clause of the userdevice join. A device with no matching
    // userdevice row is still returned rather than filtered out.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enable);
    _argIndex = 3;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    _argIndex = 4;
    // Because b.userId=? is in WHERE, a device row survives only when its box has a UserBoxinfo
    // row for this user; otherwise the list is empty. If there are two such UserBoxinfo rows for
    // the same box and user, each device is returned twice, since there is no GROUP BY.
    _statement.bindLong(_argIndex, userId);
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      // The list keeps ascending de.id order. The same device can appear more than once, as
      // described for the WHERE clause.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the devices of one box whose gwDevId is the empty string, ordered by id, with tempId
   * taken from this user's UserBoxInfo row for the box. The user filter sits inside the subquery,
   * so devices are still returned when the user has no such row.
   */
  @Override
  public List<DeviceEntity> selectDeviceChildNullByBoxIdUserId(String boxId, long userId) {
    // userId here is the device row's own column, not computed from userdevice. Only tempId comes
    // from the subquery; every other column comes from the device row.
    final String _sql = "SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId " + 
    ", de.sceneId, de.netStatus,de.productType,ub.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict " + 
    "FROM DeviceEntity  AS de " + 
    " LEFT JOIN (SELECT id tempId,boxId,userId  FROM UserBoxInfo where userId=?) AS ub  " + 
    " ON de.boxId = ub.boxId  WHERE de.boxid =?  AND de.gwDevId ='' " + 
    " ORDER BY  de.id ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The subquery's userId=? appears in the text before de.boxid =?, so userId is bound at
    // position 1 and boxId at position 2.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // When the user has no UserBoxInfo row for this box, the tempId column is NULL. The long
        // stored here is then whatever the cursor's getLong yields for a NULL value.
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one entity per devId among the devices of one box whose gwDevId is the empty string,
   * ordered by id. The userdevice join checks only enable and devId; it looks at neither boxId nor
   * userId. userId is -1 when no such row exists, and otherwise comes from one of the matching
   * rows.
   */
  @Override
  public List<DeviceEntity> selectDeviceChildNullByUserBoxId(String boxId, int enable) {
    // The joins can produce several rows per device: one per UserBoxinfo row of the box, times one
    // per matching userdevice row. GROUP BY de.devId collapses them, and SQLite fills the
    // non-grouped columns from one row of each group. For example, device D1 with enabled
    // userdevice rows for users 5 and 9 comes back once, with userId 5 or 9.
    final String _sql = "SELECT  de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId" + 
    ", (case when ud.devId is null then -1 else ud.userId end) as userId " + 
    ", de.sceneId, de.netStatus,de.productType" + 
    ",de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict " + 
    "FROM DeviceEntity  as de " + 
    " LEFT JOIN UserBoxinfo as b " + 
    "ON  de.boxId = b.boxId " + 
    " LEFT JOIN  userdevice AS ud " + 
    "ON ud.enable=? and de.devId=ud.devId  WHERE de.boxid =?  AND de.gwDevId ='' GROUP BY de.devId ORDER BY  de.id ASC";
    // Two arguments: enable for the join and boxId for the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // enable is bound first because its placeholder sits in the ON clause, which comes before
    // de.boxid =? in the text.
    _statement.bindLong(_argIndex, enable);
    _argIndex = 2;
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // The userId stored here is the computed column: -1, or the userId of whichever userdevice
        // row SQLite kept for the group.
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
        // tempId here is the device row's own column, unlike the UserBoxinfo id used by
        // selectDeviceChildNullByBoxId, although both fill the same field.
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the devices of one box that have the given gwDevId, one per devId, ordered by id.
   * There is no gwDevId<>'' condition, so an empty-string argument returns the box's devices whose
   * gwDevId is empty.
   */
  @Override
  public List<DeviceEntity> selectDeviceChildNullWithByGwDevid(String boxId, String gwDevId) {
    // GROUP BY de.devId leaves one row per devId. If two rows of the box share a devId, SQLite
    // takes the other columns' values from one of them.
    final String _sql = "SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId " + 
    ", de.sceneId,de.netStatus, de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict " + 
    "FROM DeviceEntity  AS de " + 
    "WHERE de.boxId =? AND  de.gwDevId =? GROUP BY  de.devId ORDER BY  de.id ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      // After GROUP BY, the list holds at most one entity per devId, in ascending id order.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the devices of one box and gateway that belong to a scene, one per devId, ordered by
   * id. Every column comes from the device row except attr, which is taken from the scene's
   * SceneDeviceEntity row. extattr in each result therefore holds the scene's attribute list for
   * the device rather than the device's own.
   */
  @Override
  public List<DeviceEntity> selectDeviceChildNullWithBySceneIdGwDevid(String sceneId, String boxId,
      String gwDevId) {
    // sdc.sceneId=? in WHERE drops devices that have no SceneDeviceEntity row for the scene, so
    // only matched devices remain. A device with two rows for the scene comes back once because of
    // GROUP BY, with attr taken from one of them.
    final String _sql = "SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId " + 
    ", de.sceneId,de.netStatus, de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,sdc.attr,de.deviceAttrOptionDict " + 
    "FROM DeviceEntity  AS de " + 
    " LEFT JOIN SceneDeviceEntity AS sdc ON   de.boxId=sdc.boxId   AND  de.devId=sdc.devId " + 
    "  WHERE  sdc.sceneId=? AND de.boxId =?   AND  de.gwDevId =? GROUP BY  de.devId ORDER BY  de.id ASC ";
    // Three arguments, matching the placeholders sdc.sceneId, de.boxId and de.gwDevId in that
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // sceneId is bound first because sdc.sceneId=? is the first placeholder in the text. boxId and
    // gwDevId follow in their WHERE order.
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
    _argIndex = 3;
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        // This attr string is the SceneDeviceEntity value, decoded with the same converter as the
        // device's own attr. Saving such an entity through insertDevice would write the scene
        // value into the device row's attr column.
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one device of a box by devId, with boxName and tempId taken from the given user's
   * UserBoxInfo row for that box. When the user has no such row, both come from NULL columns, and
   * the returned boxName then differs from the value stored in the device row. Returns null when
   * no device matches.
   */
  @Override
  public DeviceEntity selectDeviceFromEntityTableByIdChildDevId(String boxId, String devId,
      long userId) {
    // The subquery groups UserBoxInfo by boxId, so at most one row per box joins each device.
    // GROUP BY de.devId then leaves at most one row per devId, and moveToFirst below reads the
    // first of them.
    final String _sql = "SELECT de.id,de.did,de.devId,de.name,de.type,de.netType,de.boxId,be.boxName,de.authCode,de.gwDevId,de.status,de.status,de.macAddr,de.alias,de.icon,de.visible,de.orderId,de.userId,de.netStatus,de.productType,be.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict,de.sceneId " + 
    "FROM DeviceEntity  AS de  LEFT JOIN (select id tempId,boxId,boxName from UserBoxInfo WHERE userId=? GROUP BY boxId)  AS be  ON de.boxId =be.boxId WHERE de.boxId=? AND de.devId=? GROUP BY de.devId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // userId is bound first, for the subquery's WHERE userId=?. boxId and devId follow for the
    // outer WHERE clause.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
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
      // Indexes are found by name, so these lookups do not need to follow the order of the select
      // list. Here they happen to follow it, id before did.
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
      final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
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
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      // An entity is built only if the cursor has a first row; otherwise null is returned.
      final DeviceEntity _result;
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
        // boxName is read from the UserBoxInfo subquery, be.boxName, not from the device's own
        // boxName column.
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
        final int _tmpStatus1;
        _tmpStatus1 = _cursor.getInt(_cursorIndexOfStatus1);
        _result.setStatus(_tmpStatus1);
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
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _result.operateDate = _tmpOperateDate;
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _result.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _result.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        final String _tmpSceneId;
        // sceneId is the last column selected in this query and is read last. It still comes from
        // the device row.
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _result.setSceneId(_tmpSceneId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of DeviceEntity across all boxes, in no defined order because the query has
   * no ORDER BY. An empty table gives an empty list, not null.
   */
  @Override
  public List<DeviceEntity> selectDevices() {
    final String _sql = "SELECT  `DeviceEntity`.`did` AS `did`, `DeviceEntity`.`id` AS `id`, `DeviceEntity`.`devId` AS `devId`, `DeviceEntity`.`name` AS `name`, `DeviceEntity`.`type` AS `type`, `DeviceEntity`.`netType` AS `netType`, `DeviceEntity`.`boxId` AS `boxId`, `DeviceEntity`.`boxName` AS `boxName`, `DeviceEntity`.`authCode` AS `authCode`, `DeviceEntity`.`gwDevId` AS `gwDevId`, `DeviceEntity`.`status` AS `status`, `DeviceEntity`.`macAddr` AS `macAddr`, `DeviceEntity`.`alias` AS `alias`, `DeviceEntity`.`icon` AS `icon`, `DeviceEntity`.`visible` AS `visible`, `DeviceEntity`.`orderId` AS `orderId`, `DeviceEntity`.`userId` AS `userId`, `DeviceEntity`.`sceneId` AS `sceneId`, `DeviceEntity`.`netStatus` AS `netStatus`, `DeviceEntity`.`productType` AS `productType`, `DeviceEntity`.`updateTime` AS `updateTime`, `DeviceEntity`.`operateDate` AS `operateDate`, `DeviceEntity`.`tempId` AS `tempId`, `DeviceEntity`.`tempStr` AS `tempStr`, `DeviceEntity`.`attr` AS `attr`, `DeviceEntity`.`deviceAttrOptionDict` AS `deviceAttrOptionDict` FROM DeviceEntity  ";
    // There are no bound arguments, but the query object still comes from the pool and is released
    // in the finally block like the others.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      // The list is presized to the full row count. Every entity of the table is held in memory at
      // once, since the method does not read in pages.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same columns as selectDevices(), limited to one box. A null boxId binds NULL and yields an
   * empty list, because boxid = NULL never matches.
   */
  @Override
  public List<DeviceEntity> selectDevices(String boxId) {
    // The column list is identical to the no-argument overload; only the WHERE boxid =? clause
    // differs. A column change therefore has to be made in both query texts.
    final String _sql = "SELECT  `DeviceEntity`.`did` AS `did`, `DeviceEntity`.`id` AS `id`, `DeviceEntity`.`devId` AS `devId`, `DeviceEntity`.`name` AS `name`, `DeviceEntity`.`type` AS `type`, `DeviceEntity`.`netType` AS `netType`, `DeviceEntity`.`boxId` AS `boxId`, `DeviceEntity`.`boxName` AS `boxName`, `DeviceEntity`.`authCode` AS `authCode`, `DeviceEntity`.`gwDevId` AS `gwDevId`, `DeviceEntity`.`status` AS `status`, `DeviceEntity`.`macAddr` AS `macAddr`, `DeviceEntity`.`alias` AS `alias`, `DeviceEntity`.`icon` AS `icon`, `DeviceEntity`.`visible` AS `visible`, `DeviceEntity`.`orderId` AS `orderId`, `DeviceEntity`.`userId` AS `userId`, `DeviceEntity`.`sceneId` AS `sceneId`, `DeviceEntity`.`netStatus` AS `netStatus`, `DeviceEntity`.`productType` AS `productType`, `DeviceEntity`.`updateTime` AS `updateTime`, `DeviceEntity`.`operateDate` AS `operateDate`, `DeviceEntity`.`tempId` AS `tempId`, `DeviceEntity`.`tempStr` AS `tempStr`, `DeviceEntity`.`attr` AS `attr`, `DeviceEntity`.`deviceAttrOptionDict` AS `deviceAttrOptionDict` FROM DeviceEntity WHERE boxid =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      // Returns an empty list, not null, when the box has no devices.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the devices of one box with the given type and visible value, oldest updateTime first.
   * Devices whose gwDevId is empty or NULL are excluded. For example, with visible 1, a device
   * stored with visible 0 is left out.
   */
  @Override
  public List<DeviceEntity> selectVisibleDeviceChildNotNullByTypeBoxId(String boxId, int type,
      int visible) {
    final String _sql = "SELECT de.did, de.id, de.devId, de.name, de.type, de.netType, de.boxId,de.boxName,de.authCode, de.gwDevId, de.status, de.macAddr, de.alias, de.icon, de.visible, de.orderId,de.userId " + 
    ", de.sceneId, de.netStatus,de.productType,de.tempId,de.tempStr,de.updateTime,de.operateDate,de.attr,de.deviceAttrOptionDict "+
    "FROM DeviceEntity  AS de   WHERE de.boxid =?  AND de.type=? " +
    "AND de.visible=?  AND de.gwDevId<>''  "+
    "ORDER BY  de.updateTime ASC ";
    // Three arguments in SQL order, which here also matches the parameter order: boxId, type,
    // visible.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, visible);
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
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp_2);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_3);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets userId on every row whose id equals the first argument and returns how many rows changed.
   * The update runs inside its own transaction.
   */
  @Override
  public int updateDeviceByUser(long id, long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
    int _argIndex = 1;
    // userId goes to position 1 because SET userId= ? comes before WHERE id = ?, the reverse of
    // the parameter order. Swapping them would write the id into userId and match rows by the
    // userId value.
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // If an exception skips setTransactionSuccessful, endTransaction rolls the UPDATE back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Releasing after endTransaction hands the statement back for the next caller of
      // updateDeviceByUser.
      __db.endTransaction();
      __preparedStmtOfUpdateUser.release(_stmt);
    }
  }
}
