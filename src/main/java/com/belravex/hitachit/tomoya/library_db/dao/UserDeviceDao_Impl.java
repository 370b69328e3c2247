/*
 * Maps rows of the UserDevice table to UserDevice objects and back, all through the one
 * RoomDatabase given to the constructor. Writes use an insertion adapter and four reusable
 * statements built in the constructor. Each write binds its arguments, then runs inside a begin,
 * mark-successful, end transaction, so an exception rolls it back. Reads bind a pooled
 * RoomSQLiteQuery, walk the cursor and rebuild each object field by field; DateConverter handles
 * updateTime and two list converters turn extattr and deviceAttrOptionDict into text and back.
 * Most lookups key on userId, boxId and devId, and a null boxId or devId is bound as SQL NULL,
 * which an equality test never matches.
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
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDeviceDao_Impl implements UserDeviceDao {
  /**
   * Database that every statement, query and transaction in this class runs against; the adapter
   * and the four statement holders are built on this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Supplies and binds the INSERT OR REPLACE used by insertUserDevice; being a shared statement
   * holder, it keeps one compiled statement for reuse across calls.
   */
  private final EntityInsertionAdapter<UserDevice> __insertionAdapterOfUserDevice;

  /**
   * Turns the extattr list into stored text and back; one instance serves every bind and every
   * read, so its text format is what this column holds on disk.
   */
  private final DeviceAttrTypeConverter __deviceAttrTypeConverter = new DeviceAttrTypeConverter();

  /**
   * Same role as the extattr converter, for the deviceAttrOptionDict list; the insert, the update
   * and all reads share this one instance.
   */
  private final DeviceOptionDictTypeConverter __deviceOptionDictTypeConverter = new DeviceOptionDictTypeConverter();

  /**
   * Reusable DELETE keyed on userId, boxId and devId; callers acquire it, bind, run, then release
   * it in finally, as deleteByDevId does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDevId;

  /**
   * Reusable UPDATE of the enable column for one key triple, driven by updateUserDeviceByEnable.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEnableStatement;

  /**
   * Reusable UPDATE of the authCode column for one key triple, driven by
   * updateUserDeviceByAuthCode.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAuthCodeStatement;

  /**
   * Reusable UPDATE that rewrites most columns of a row found by its key triple, driven by the
   * parameter-list insertOrUpdate.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceStatement;

  /**
   * Stores the database and creates the adapter and four statement holders, each giving its SQL
   * through createQuery; none of the write methods below can run before these are set.
   */
  public UserDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDevice = new EntityInsertionAdapter<UserDevice>(__db) {
      @Override
      public String createQuery() {
        // Lists all 26 columns in the order bind fills slots 1 to 26, so the column list and the
        // bind indexes must change together. nullif(?, 0) sends a did of 0 as NULL and passes any
        // other did through. OR REPLACE removes a row that collides on a unique or primary key
        // before inserting the new one.
        return "INSERT OR REPLACE INTO `UserDevice` (`did`,`id`,`devId`,`name`,`type`,`netType`,`boxId`,`boxName`,`authCode`,`gwDevId`,`status`,`macAddr`,`alias`,`icon`,`visible`,`orderId`,`userId`,`sceneId`,`netStatus`,`enable`,`productType`,`tempId`,`tempStr`,`updateTime`,`extattr`,`deviceAttrOptionDict`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDevice value) {
        // did fills slot 1, where nullif acts: an object with did 0 is inserted with did NULL,
        // while one with did 42 is inserted with 42.
        stmt.bindLong(1, value.did);
        stmt.bindLong(2, value.id);
        // Each nullable String field is tested and sent with bindNull when null, so a missing
        // value is stored as SQL NULL instead of being passed to bindString.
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
        // Primitive int and long fields go through bindLong, with ints widened to long; this
        // adapter never writes NULL into these columns.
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
        stmt.bindLong(17, value.getUserId());
        if (value.getSceneId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSceneId());
        }
        stmt.bindLong(19, value.getNetStatus());
        stmt.bindLong(20, value.getEnable());
        if (value.getProductType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProductType());
        }
        stmt.bindLong(22, value.getTempId());
        if (value.getTempStr() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTempStr());
        }
        // updateTime is handed to DateConverter with no null check here, so whatever the converter
        // returns for the Date is what lands in slot 24.
        stmt.bindLong(24, DateConverter.converterDate(value.updateTime));
        final String _tmp;
        // The list is flattened to text by the shared converter. A null result is stored as NULL,
        // and reads pass the stored text back through stringToSomeObjectList.
        _tmp = __deviceAttrTypeConverter.someObjectListToString(value.extattr);
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp);
        }
        final String _tmp_1;
        // Same pattern for deviceAttrOptionDict with its own converter; it fills the last slot,
        // 26.
        _tmp_1 = __deviceOptionDictTypeConverter.someObjectListToString(value.deviceAttrOptionDict);
        if (_tmp_1 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteByDevId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are userId, boxId and devId in that order; deleteByDevId binds them as
        // slots 1, 2 and 3.
        String _query = "DELETE FROM UserDevice WHERE  userId =? AND boxId=? AND devId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEnableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // enable is slot 1 and the key columns follow as slots 2 to 4, which is why
        // updateUserDeviceByEnable binds enable first.
        String _query = "UPDATE UserDevice SET enable = ? WHERE userId = ? AND  boxId=? AND devId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAuthCodeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // authCode is slot 1 and the key triple fills slots 2 to 4; updateUserDeviceByAuthCode
        // binds in that order.
        String _query = "UPDATE UserDevice SET authCode = ? WHERE userId = ? AND  boxId=? AND devId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets 21 columns, then keys on userId, boxId and devId as slots 22 to 24. sceneId,
        // tempId, tempStr and userId are not in the SET list, so a matched row keeps their old
        // values. boxId and devId appear in both SET and WHERE, and insertOrUpdate binds the same
        // argument to both, so a matched row keeps those two values as well.
        String _query = "UPDATE UserDevice SET id =?,devId =?,name=?,type=?,netType=?,boxId=?,boxName=?,authCode=?,gwDevId=? ,status=?,macAddr=? ,alias=?,icon=?,visible=?,orderId=? ,netStatus=? ,productType=?,updateTime=?,enable=?,extattr=?,deviceAttrOptionDict=?  WHERE userId=? AND boxId = ? AND devId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the new row, or -1 if SQLite reports
   * that no row was inserted; with OR REPLACE, a row that collided is gone afterwards.
   */
  @Override
  public long insertUserDevice(UserDevice userDevice) {
    // Room's check that this blocking call is not made while a suspending transaction holds the
    // database; it runs before any work so misuse fails early.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds every field of userDevice onto its compiled INSERT and runs it inside
      // the transaction opened just above.
      long _result = __insertionAdapterOfUserDevice.insertAndReturnId(userDevice);
      // Marked successful only after the insert returns; if insertAndReturnId throws,
      // endTransaction runs without this mark and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the count of deleted rows from executeUpdateDelete: 0 when nothing matches. A null
   * boxId or devId always gives 0, since a column compared with NULL is never true in SQL.
   */
  @Override
  public int deleteByDevId(long userId, String boxId, String devId) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled DELETE; arguments must be bound on it before it runs,
    // and it is handed back in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDevId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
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
    // Binding is done before the transaction begins; only the execution sits inside it, so a
    // failed delete leaves the table as it was.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is returned even
      // when the delete throws and the next call can reuse it.
      __preparedStmtOfDeleteByDevId.release(_stmt);
    }
  }

  /**
   * Writes enable into the rows matching the key triple and returns how many changed. For example,
   * enable 0 for userId 7, box B1 and device D3 returns 1 when that row exists and 0 when it does
   * not.
   */
  @Override
  public int updateUserDeviceByEnable(long userId, String boxId, String devId, int enable) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnableStatement.acquire();
    int _argIndex = 1;
    // enable takes slot 1 because the SET clause comes before the WHERE keys in the statement
    // text.
    _stmt.bindLong(_argIndex, enable);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 4;
    if (devId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, devId);
    }
    // The update alone runs in the transaction; a throw skips setTransactionSuccessful and
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEnableStatement.release(_stmt);
    }
  }

  /**
   * Same flow as updateUserDeviceByEnable but writes authCode; a null authCode is stored as NULL,
   * and the return value is the count of rows changed.
   */
  @Override
  public int updateUserDeviceByAuthCode(long userId, String boxId, String devId, String authCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAuthCodeStatement.acquire();
    int _argIndex = 1;
    if (authCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authCode);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 4;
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
      __preparedStmtOfUpdateAuthCodeStatement.release(_stmt);
    }
  }

  /**
   * Runs only the UPDATE statement and never inserts. When no row matches userId, boxId and devId
   * it changes nothing and returns 0; otherwise it returns the number of rows rewritten. The
   * arguments must be bound in the SET order of the statement, not in parameter order.
   */
  @Override
  public int insertOrUpdate(long id, long userId, String devId, String name, int type, int netType,
      String boxId, String boxName, String authCode, String gwDevId, int status, String macAddr,
      String alias, int icon, int visible, long orderId, int netStatus, String productType,
      Date updateTime, int enable, List<DeviceAttr> extattr,
      List<DeviceOptionDict> deviceAttrOptionDict) {
    __db.assertNotSuspendingTransaction();
    // The shared UPDATE is acquired once here and returned to its holder in the finally block at
    // the end.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceStatement.acquire();
    int _argIndex = 1;
    // Slots 1 to 21 follow the SET list, not the table's column order: netStatus is 16,
    // productType 17, updateTime 18 and enable 19.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    // devId is bound here for the SET clause and again at slot 24 for the WHERE clause, with the
    // same value.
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
    // boxId fills slot 6 for SET and slot 23 for WHERE; both come from this one argument.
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
    // authCode may be null here and is then written as NULL, clearing any stored code on the
    // matched row.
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
    // orderId is a long while the neighbouring icon and visible are ints; bindLong takes both
    // without loss.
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
    // updateTime goes through the same DateConverter call the insert adapter uses, so both write
    // paths store the same long for a given Date.
    _stmt.bindLong(_argIndex, DateConverter.converterDate(updateTime));
    _argIndex = 19;
    _stmt.bindLong(_argIndex, enable);
    _argIndex = 20;
    final String _tmp;
    // The two lists use the same converter instances as the insert adapter, so text written here
    // reads back the same way as rows written by insertUserDevice.
    _tmp = __deviceAttrTypeConverter.someObjectListToString(extattr);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 21;
    final String _tmp_1;
    _tmp_1 = __deviceOptionDictTypeConverter.someObjectListToString(deviceAttrOptionDict);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    // userId appears only in the WHERE clause, so this method never changes a row's userId.
    _argIndex = 22;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 23;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 24;
    if (devId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, devId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the count of changed rows, which becomes the method's result
      // once the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, so a failed update still returns the
      // shared statement.
      __preparedStmtOfUpdateDeviceStatement.release(_stmt);
    }
  }

  /**
   * Hands this DAO and the object to UserDeviceSaver.save and returns its long unchanged; no
   * transaction or binding happens in this method itself.
   */
  @Override
  public long insertOrUpdate(UserDevice value) {
    return UserDeviceSaver.save(UserDeviceDao_Impl.this, value);
  }

  /**
   * Returns one "boxId,devId" string per row of the user; for example boxId B1 with devId D7 gives
   * "B1,D7". There is no ORDER BY, so the order is whatever SQLite returns, and an unknown user
   * yields an empty list.
   */
  @Override
  public List<String> selectDevIdFromUserDevices(long userId) {
    // In SQLite, || yields NULL when either side is NULL, so a row with a null boxId or devId adds
    // a null entry to the list.
    final String _sql = "select  boxId||','||devId  from UserDevice where userId =?";
    // Takes a pooled query object with room for one argument; it is released only after the cursor
    // is closed, in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor's rows into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity is set to the row count, so the list is sized once before filling.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the single concatenated column in the result.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then query object, both in finally, so they are freed on normal return and
      // on exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row matching userId, boxId and devId as new objects, in no fixed order. The
   * result is an empty list, not null, when nothing matches or either key is null.
   */
  @Override
  public List<UserDevice> selectUserDeviceByDevId1(long userId, String boxId, String devId) {
    // Each column is aliased to its own name so the name lookups below can find it. The WHERE
    // clause is the same key triple that the writes use.
    final String _sql = "select `UserDevice`.`did` AS `did`, `UserDevice`.`id` AS `id`, `UserDevice`.`devId` AS `devId`, `UserDevice`.`name` AS `name`, `UserDevice`.`type` AS `type`, `UserDevice`.`netType` AS `netType`, `UserDevice`.`boxId` AS `boxId`, `UserDevice`.`boxName` AS `boxName`, `UserDevice`.`authCode` AS `authCode`, `UserDevice`.`gwDevId` AS `gwDevId`, `UserDevice`.`status` AS `status`, `UserDevice`.`macAddr` AS `macAddr`, `UserDevice`.`alias` AS `alias`, `UserDevice`.`icon` AS `icon`, `UserDevice`.`visible` AS `visible`, `UserDevice`.`orderId` AS `orderId`, `UserDevice`.`userId` AS `userId`, `UserDevice`.`sceneId` AS `sceneId`, `UserDevice`.`netStatus` AS `netStatus`, `UserDevice`.`enable` AS `enable`, `UserDevice`.`productType` AS `productType`, `UserDevice`.`tempId` AS `tempId`, `UserDevice`.`tempStr` AS `tempStr`, `UserDevice`.`updateTime` AS `updateTime`, `UserDevice`.`extattr` AS `extattr`, `UserDevice`.`deviceAttrOptionDict` AS `deviceAttrOptionDict` from UserDevice where userId=? AND boxId = ? AND devId = ?";
    // Three argument slots, filled in the order userId, boxId, devId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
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
      // Indexes are looked up once, before the loop. getColumnIndexOrThrow throws when a name is
      // missing from the result, so a column dropped from the SELECT fails here instead of being
      // read from the wrong place.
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
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "extattr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      // Sized from the row count; each loop pass builds a fresh object, so no instance is shared
      // between list entries.
      final List<UserDevice> _result = new ArrayList<UserDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserDevice _item;
        _item = new UserDevice();
        // did and id are public fields assigned directly; the other columns go through the
        // object's setters.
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
        _item.setEnable(_cursor.getInt(_cursorIndexOfEnable));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        // updateTime is read as a long and turned back into a Date by DateConverter, the reverse
        // of the conversion done when binding.
        _item.updateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExtattr);
        // getString gives null for a NULL column, and that value is passed unchanged to the
        // converter, which decides what list it becomes.
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_1);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      // The list holds every matched row in cursor order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same query and mapping as selectUserDeviceByDevId1 but keeps only the first row, and
   * returns null when nothing matches. With no ORDER BY, which row is first among several matches
   * is not fixed.
   */
  @Override
  public UserDevice selectUserDeviceByDevId(long userId, String boxId, String devId) {
    final String _sql = "select `UserDevice`.`did` AS `did`, `UserDevice`.`id` AS `id`, `UserDevice`.`devId` AS `devId`, `UserDevice`.`name` AS `name`, `UserDevice`.`type` AS `type`, `UserDevice`.`netType` AS `netType`, `UserDevice`.`boxId` AS `boxId`, `UserDevice`.`boxName` AS `boxName`, `UserDevice`.`authCode` AS `authCode`, `UserDevice`.`gwDevId` AS `gwDevId`, `UserDevice`.`status` AS `status`, `UserDevice`.`macAddr` AS `macAddr`, `UserDevice`.`alias` AS `alias`, `UserDevice`.`icon` AS `icon`, `UserDevice`.`visible` AS `visible`, `UserDevice`.`orderId` AS `orderId`, `UserDevice`.`userId` AS `userId`, `UserDevice`.`sceneId` AS `sceneId`, `UserDevice`.`netStatus` AS `netStatus`, `UserDevice`.`enable` AS `enable`, `UserDevice`.`productType` AS `productType`, `UserDevice`.`tempId` AS `tempId`, `UserDevice`.`tempStr` AS `tempStr`, `UserDevice`.`updateTime` AS `updateTime`, `UserDevice`.`extattr` AS `extattr`, `UserDevice`.`deviceAttrOptionDict` AS `deviceAttrOptionDict` from UserDevice where userId=? AND boxId = ? AND devId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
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
    // Same unbuffered cursor as the list queries, though only one row is read from it.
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
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "extattr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final UserDevice _result;
      // moveToFirst is false on an empty result, which sends control to the branch that sets the
      // result to null.
      if(_cursor.moveToFirst()) {
        _result = new UserDevice();
        _result.did = _cursor.getLong(_cursorIndexOfDid);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setDevId(_cursor.getString(_cursorIndexOfDevId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setNetType(_cursor.getInt(_cursorIndexOfNetType));
        _result.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _result.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
        _result.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _result.setGwDevId(_cursor.getString(_cursorIndexOfGwDevId));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMacAddr(_cursor.getString(_cursorIndexOfMacAddr));
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setIcon(_cursor.getInt(_cursorIndexOfIcon));
        _result.setVisible(_cursor.getInt(_cursorIndexOfVisible));
        _result.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _result.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
        _result.setEnable(_cursor.getInt(_cursorIndexOfEnable));
        _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
        _result.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _result.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        _result.updateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        _result.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_1);
        _result.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
      } else {
        // null is the only signal for "not found"; callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on the devId column, not gwDevId, using the same key triple as
   * selectUserDeviceByDevId; its SQL differs only by a trailing space, so it returns the same
   * first row or null.
   */
  @Override
  public UserDevice selectUserDeviceByGwDevId(long userId, String boxId, String devId) {
    final String _sql = "select `UserDevice`.`did` AS `did`, `UserDevice`.`id` AS `id`, `UserDevice`.`devId` AS `devId`, `UserDevice`.`name` AS `name`, `UserDevice`.`type` AS `type`, `UserDevice`.`netType` AS `netType`, `UserDevice`.`boxId` AS `boxId`, `UserDevice`.`boxName` AS `boxName`, `UserDevice`.`authCode` AS `authCode`, `UserDevice`.`gwDevId` AS `gwDevId`, `UserDevice`.`status` AS `status`, `UserDevice`.`macAddr` AS `macAddr`, `UserDevice`.`alias` AS `alias`, `UserDevice`.`icon` AS `icon`, `UserDevice`.`visible` AS `visible`, `UserDevice`.`orderId` AS `orderId`, `UserDevice`.`userId` AS `userId`, `UserDevice`.`sceneId` AS `sceneId`, `UserDevice`.`netStatus` AS `netStatus`, `UserDevice`.`enable` AS `enable`, `UserDevice`.`productType` AS `productType`, `UserDevice`.`tempId` AS `tempId`, `UserDevice`.`tempStr` AS `tempStr`, `UserDevice`.`updateTime` AS `updateTime`, `UserDevice`.`extattr` AS `extattr`, `UserDevice`.`deviceAttrOptionDict` AS `deviceAttrOptionDict` from UserDevice where userId=? AND boxId = ? AND devId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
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
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "extattr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final UserDevice _result;
      // Only the first matching row is mapped; any further rows in the cursor are skipped.
      if(_cursor.moveToFirst()) {
        _result = new UserDevice();
        _result.did = _cursor.getLong(_cursorIndexOfDid);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setDevId(_cursor.getString(_cursorIndexOfDevId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setNetType(_cursor.getInt(_cursorIndexOfNetType));
        _result.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _result.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
        _result.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _result.setGwDevId(_cursor.getString(_cursorIndexOfGwDevId));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMacAddr(_cursor.getString(_cursorIndexOfMacAddr));
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setIcon(_cursor.getInt(_cursorIndexOfIcon));
        _result.setVisible(_cursor.getInt(_cursorIndexOfVisible));
        _result.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _result.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
        _result.setEnable(_cursor.getInt(_cursorIndexOfEnable));
        _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
        _result.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _result.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        _result.updateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        _result.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_1);
        _result.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
      } else {
        _result = null;
      }
      // Returns the mapped object, or null when the cursor had no rows, including when boxId or
      // devId was null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rows whose orderId is not 0 get NULL as the first sort key, and SQLite sorts NULL first in
   * ascending order, so those rows lead, ordered by orderId; rows with orderId 0 follow, ordered
   * by did. For example, rows with (orderId, did) (0,5), (0,2), (3,9) and (1,7) come out as (1,7),
   * (3,9), (0,2), (0,5). A negative orderId is NULL in both keys and sorts ahead of them all.
   */
  @Override
  public List<UserDevice> selectUserDeviceChildNullByOrderId(long userId, int enable) {
    // The WHERE clause tests ub.userId. A device with no UserBoxInfo row for its box and user has
    // ub.userId NULL there and is dropped, so only joined rows survive the LEFT JOIN. gwDevId must
    // equal the empty string, and a NULL gwDevId does not match. boxName and authCode are taken
    // from UserBoxInfo, not from UserDevice.
    final String _sql = "select ud.did,ud.id,ud.userId,ud.devId,ud.name,ud.type,ud.netType,ud.boxId,ub.boxName,ub.authCode,ud.gwDevId,ud.status,ud.macAddr,ud.alias,ud.icon,ud.visible,ud.orderId,ud.userId,ud.sceneId,ud.netStatus,ud.productType,ud.enable,ud.tempId,ud.tempStr,ud.updateTime,ud.extattr,ud.deviceAttrOptionDict from UserDevice AS ud  LEFT JOIN  UserBoxInfo as ub ON ud.boxId = ub.boxId AND  ud.userId =ub.userId  WHERE ub.userId =? and ud.enable=? AND ud.gwDevId ='' ORDER BY CASE WHEN (ud.orderId = 0) THEN ud.did END ASC,CASE WHEN (ud.orderId >= 0) THEN ud.orderId END ASC ";
    // Two argument slots: userId, compared with ub.userId, then enable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enable);
    __db.assertNotSuspendingTransaction();
    // The cursor's column order follows this SELECT, not the table, so the mapping below goes by
    // column names only.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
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
      // userId is selected twice in the SQL. Both lookups use the same name and so resolve to one
      // index, and setUserId later receives the same value a second time.
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "extattr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      final List<UserDevice> _result = new ArrayList<UserDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserDevice _item;
        _item = new UserDevice();
        _item.did = _cursor.getLong(_cursorIndexOfDid);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setDevId(_cursor.getString(_cursorIndexOfDevId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setNetType(_cursor.getInt(_cursorIndexOfNetType));
        _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        // boxName and authCode here carry UserBoxInfo's values, since the SELECT reads them from
        // the joined table.
        _item.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setGwDevId(_cursor.getString(_cursorIndexOfGwDevId));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMacAddr(_cursor.getString(_cursorIndexOfMacAddr));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
        _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
        _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId_1));
        _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _item.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        _item.setEnable(_cursor.getInt(_cursorIndexOfEnable));
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        _item.updateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_1);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      // An empty list comes back when the user has no joined box rows, or no devices with this
      // enable value and an empty gwDevId.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows for one user and one box, whatever their devId, in no set order; an empty
   * list when none match or when boxId is null.
   */
  @Override
  public List<UserDevice> selectUserDeviceByBoxId(long userId, String boxId) {
    // Same column list as the device lookups, but only the first two keys are tested, so several
    // devices can match.
    final String _sql = "select `UserDevice`.`did` AS `did`, `UserDevice`.`id` AS `id`, `UserDevice`.`devId` AS `devId`, `UserDevice`.`name` AS `name`, `UserDevice`.`type` AS `type`, `UserDevice`.`netType` AS `netType`, `UserDevice`.`boxId` AS `boxId`, `UserDevice`.`boxName` AS `boxName`, `UserDevice`.`authCode` AS `authCode`, `UserDevice`.`gwDevId` AS `gwDevId`, `UserDevice`.`status` AS `status`, `UserDevice`.`macAddr` AS `macAddr`, `UserDevice`.`alias` AS `alias`, `UserDevice`.`icon` AS `icon`, `UserDevice`.`visible` AS `visible`, `UserDevice`.`orderId` AS `orderId`, `UserDevice`.`userId` AS `userId`, `UserDevice`.`sceneId` AS `sceneId`, `UserDevice`.`netStatus` AS `netStatus`, `UserDevice`.`enable` AS `enable`, `UserDevice`.`productType` AS `productType`, `UserDevice`.`tempId` AS `tempId`, `UserDevice`.`tempStr` AS `tempStr`, `UserDevice`.`updateTime` AS `updateTime`, `UserDevice`.`extattr` AS `extattr`, `UserDevice`.`deviceAttrOptionDict` AS `deviceAttrOptionDict` from UserDevice where userId=? AND boxId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "extattr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      // One entry per device in the box; the list stays empty rather than null when the cursor has
      // no rows.
      final List<UserDevice> _result = new ArrayList<UserDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserDevice _item;
        _item = new UserDevice();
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
        _item.setEnable(_cursor.getInt(_cursorIndexOfEnable));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        // Dates come back through DateConverter just as in the other readers, so a change to that
        // converter affects every query here.
        _item.updateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_1);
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
   * Returns every row in the table for all users, with no filter and no order; the whole result is
   * built into objects at once, so its size grows with the table.
   */
  @Override
  public List<UserDevice> selectUserDevice() {
    final String _sql = "select `UserDevice`.`did` AS `did`, `UserDevice`.`id` AS `id`, `UserDevice`.`devId` AS `devId`, `UserDevice`.`name` AS `name`, `UserDevice`.`type` AS `type`, `UserDevice`.`netType` AS `netType`, `UserDevice`.`boxId` AS `boxId`, `UserDevice`.`boxName` AS `boxName`, `UserDevice`.`authCode` AS `authCode`, `UserDevice`.`gwDevId` AS `gwDevId`, `UserDevice`.`status` AS `status`, `UserDevice`.`macAddr` AS `macAddr`, `UserDevice`.`alias` AS `alias`, `UserDevice`.`icon` AS `icon`, `UserDevice`.`visible` AS `visible`, `UserDevice`.`orderId` AS `orderId`, `UserDevice`.`userId` AS `userId`, `UserDevice`.`sceneId` AS `sceneId`, `UserDevice`.`netStatus` AS `netStatus`, `UserDevice`.`enable` AS `enable`, `UserDevice`.`productType` AS `productType`, `UserDevice`.`tempId` AS `tempId`, `UserDevice`.`tempStr` AS `tempStr`, `UserDevice`.`updateTime` AS `updateTime`, `UserDevice`.`extattr` AS `extattr`, `UserDevice`.`deviceAttrOptionDict` AS `deviceAttrOptionDict` from UserDevice";
    // Zero argument slots, since this SQL has no placeholders.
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
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfExtattr = CursorUtil.getColumnIndexOrThrow(_cursor, "extattr");
      final int _cursorIndexOfDeviceAttrOptionDict = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttrOptionDict");
      // Capacity is the table's full row count at query time.
      final List<UserDevice> _result = new ArrayList<UserDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserDevice _item;
        _item = new UserDevice();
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
        _item.setEnable(_cursor.getInt(_cursorIndexOfEnable));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        // Same conversion of updateTime and the two lists as in the keyed queries, so every reader
        // returns objects in the same shape.
        _item.updateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        final List<DeviceAttr> _tmpExtattr;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExtattr);
        _tmpExtattr = __deviceAttrTypeConverter.stringToSomeObjectList(_tmp);
        _item.extattr = _tmpExtattr;
        final List<DeviceOptionDict> _tmpDeviceAttrOptionDict;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttrOptionDict);
        _tmpDeviceAttrOptionDict = __deviceOptionDictTypeConverter.stringToSomeObjectList(_tmp_1);
        _item.deviceAttrOptionDict = _tmpDeviceAttrOptionDict;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally even if a converter throws while a row is being mapped.
      _cursor.close();
      _statement.release();
    }
  }
}
