/*
 * Stores and reads box records in the BoxInfoEntity table through a Room database, turning each
 * entity field into a statement parameter on the way in and each cursor column back into an entity
 * field on the way out. Every write runs inside its own transaction on the shared database, and
 * every reusable statement or pooled query is handed back in a finally block once the call ends.
 * Reads resolve column positions by name once per query and then fill one entity per row. Two
 * methods pass the whole entity on to BoxInfoSaver together with this DAO instead of running SQL
 * here.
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
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements BoxInfoDao against one RoomDatabase. All statements and the insertion adapter are
 * bound to that database at construction, so the instance must not be used with another one.
 */
public final class BoxInfoDao_Impl implements BoxInfoDao {
  /**
   * The database every method runs against. It supplies the transaction calls, the not-suspending
   * check and the cursor queries.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for a whole entity. insertBoxInfo and
   * insertBoxInfoList both use it.
   */
  private final EntityInsertionAdapter<BoxInfoEntity> __insertionAdapterOfBoxInfoEntity;

  /**
   * Reusable DELETE keyed on the boxId column, used by deleteById(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable DELETE keyed on the id column, used by deleteById(long). The suffix only keeps it
   * apart from the boxId variant.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById_1;

  /**
   * Reusable DELETE with no WHERE clause, used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable UPDATE used by the String-parameter insertOrUpdate. Its last parameter selects the
   * row by boxId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Only supplies SQL text and binding code here; no statement runs until a DAO method is called.
   */
  public BoxInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoxInfoEntity = new EntityInsertionAdapter<BoxInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the order of the 17 parameters that bind fills. nullif(?, 0)
        // writes a bid of 0 as NULL and any other bid as given, so a new entity with bid 0 does
        // not store the literal key 0. For example, bid 7 is written as 7 and, under OR REPLACE,
        // takes the place of any row it clashes with on a unique constraint.
        return "INSERT OR REPLACE INTO `BoxInfoEntity` (`bid`,`id`,`boxId`,`productType`,`name`,`model`,`macAddr`,`barCode`,`version`,`kernel`,`authCode`,`isRetain`,`netStatus`,`devCount`,`tempId`,`tempStr`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoxInfoEntity value) {
        // Parameter indexes are 1-based and must match the column order in createQuery above.
        // Adding or reordering a column means changing both places together.
        stmt.bindLong(1, value.getBid());
        stmt.bindLong(2, value.getId());
        // Each nullable String is bound as SQL NULL when absent, because bindString is not given a
        // null value here. The same pattern repeats for every text column below.
        if (value.getBoxId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBoxId());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductType());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModel());
        }
        if (value.getMacAddr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacAddr());
        }
        if (value.getBarCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBarCode());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVersion());
        }
        if (value.getKernel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKernel());
        }
        // authCode is read as a field rather than through a getter. The same happens for
        // updateTime, so those fields must stay reachable from this package.
        if (value.authCode == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.authCode);
        }
        // These int fields are widened to long by bindLong. isRetain, netStatus and devCount come
        // back through getInt when read.
        stmt.bindLong(12, value.getIsRetain());
        stmt.bindLong(13, value.getNetStatus());
        stmt.bindLong(14, value.getDevCount());
        stmt.bindLong(15, value.getTempId());
        if (value.getTempStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTempStr());
        }
        // The Date is stored as the long that DateConverter.converterDate returns. The reads turn
        // it back with revertDate, so both conversions must stay inverses of each other.
        stmt.bindLong(17, DateConverter.converterDate(value.updateTime));
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on boxId, not on the id column. A NULL parameter compares as unknown in SQL, so
        // it matches no row.
        final String _query = "DELETE FROM BoxInfoEntity WHERE   boxId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the id column. deleteById(long) uses this statement.
        final String _query = "DELETE FROM BoxInfoEntity WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table in one statement.
        final String _query = "DELETE FROM BoxInfoEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has 14 parameters: 13 new values, then the boxId that picks the row. The
        // bid, id, tempId and tempStr columns are left as they were. With boxId "B1", parameters 1
        // and 14 both get "B1", so the key is rewritten with the same value.
        final String _query = "UPDATE BoxInfoEntity SET boxId =?,productType=?,name =?,model =?,macAddr =?,barCode =?,version =?,kernel =?,authCode=?,isRetain=?,netStatus=?, devCount =?,updateTime =? WHERE boxId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one entity and returns the row id that the insert produced.
   */
  @Override
  public long insertBoxInfo(BoxInfoEntity boxInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If binding or the insert throws, setTransactionSuccessful is skipped and the transaction
      // ends without committing.
      long _result = __insertionAdapterOfBoxInfoEntity.insertAndReturnId(boxInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs even on failure, so the database is never left with an open
      // transaction from this call.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so an exception part way through commits none of it.
   * The returned ids follow the order of the list.
   */
  @Override
  public long[] insertBoxInfoList(List<BoxInfoEntity> boxInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfBoxInfoEntity.insertAndReturnIdsArray(boxInfoEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows whose boxId equals the argument and returns how many were removed. A null boxId
   * removes nothing and returns 0.
   */
  @Override
  public int deleteById(String boxId) {
    __db.assertNotSuspendingTransaction();
    // A statement acquired here must be released in the finally below, otherwise it stays in use
    // and cannot be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed. This count is the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is handed back whether the delete
      // succeeded or threw.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Deletes rows by the id column. Unlike the boxId variant, the count of deleted rows is
   * discarded.
   */
  @Override
  public void deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById_1.release(_stmt);
    }
  }

  /**
   * Empties the table inside one transaction. The statement takes no parameters.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Runs only the UPDATE, matched on boxId; no row is inserted when none matches. It returns the
   * number of rows changed, so 0 means no row had that boxId, which is always the case for a null
   * boxId.
   */
  @Override
  public int insertOrUpdate(String boxId, String productType, String name, String model,
      String macAddr, String barCode, String version, String kernel, String authCode, int isRetain,
      int netStatus, int devCount, Date updateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // _argIndex is set explicitly before each bind, so the indexes must keep pace with the
    // placeholders in the UPDATE text.
    int _argIndex = 1;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 2;
    if (productType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productType);
    }
    _argIndex = 3;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 4;
    if (model == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, model);
    }
    _argIndex = 5;
    if (macAddr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddr);
    }
    _argIndex = 6;
    if (barCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, barCode);
    }
    _argIndex = 7;
    if (version == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, version);
    }
    _argIndex = 8;
    if (kernel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, kernel);
    }
    _argIndex = 9;
    if (authCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authCode);
    }
    _argIndex = 10;
    _stmt.bindLong(_argIndex, isRetain);
    _argIndex = 11;
    _stmt.bindLong(_argIndex, netStatus);
    _argIndex = 12;
    _stmt.bindLong(_argIndex, devCount);
    _argIndex = 13;
    // updateTime goes through the same DateConverter conversion as the insert, so both paths store
    // the same form.
    _stmt.bindLong(_argIndex, DateConverter.converterDate(updateTime));
    // boxId is bound a second time as the WHERE value. The row is found by the same key that it is
    // also assigned.
    _argIndex = 14;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    __db.beginTransaction();
    try {
      // On an exception the update is rolled back by endTransaction, and the statement is still
      // released.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Returns every row as an entity, in the order SQLite yields them, since the query has no ORDER
   * BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<BoxInfoEntity> selectBoxInfo() {
    final String _sql = "SELECT `BoxInfoEntity`.`bid` AS `bid`, `BoxInfoEntity`.`id` AS `id`, `BoxInfoEntity`.`boxId` AS `boxId`, `BoxInfoEntity`.`productType` AS `productType`, `BoxInfoEntity`.`name` AS `name`, `BoxInfoEntity`.`model` AS `model`, `BoxInfoEntity`.`macAddr` AS `macAddr`, `BoxInfoEntity`.`barCode` AS `barCode`, `BoxInfoEntity`.`version` AS `version`, `BoxInfoEntity`.`kernel` AS `kernel`, `BoxInfoEntity`.`authCode` AS `authCode`, `BoxInfoEntity`.`isRetain` AS `isRetain`, `BoxInfoEntity`.`netStatus` AS `netStatus`, `BoxInfoEntity`.`devCount` AS `devCount`, `BoxInfoEntity`.`tempId` AS `tempId`, `BoxInfoEntity`.`tempStr` AS `tempStr`, `BoxInfoEntity`.`updateTime` AS `updateTime` FROM BoxInfoEntity";
    // Takes a pooled query with 0 bind arguments. It must be released after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal. The cursor
    // is read directly and closed in the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved once by name before the loop. A missing column throws
      // instead of reading the wrong index.
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfKernel = CursorUtil.getColumnIndexOrThrow(_cursor, "kernel");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
      final int _cursorIndexOfIsRetain = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetain");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfDevCount = CursorUtil.getColumnIndexOrThrow(_cursor, "devCount");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The cursor's row count sets the list's starting capacity, so the list does not grow while
      // rows are added.
      final List<BoxInfoEntity> _result = new ArrayList<BoxInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoxInfoEntity _item;
        _item = new BoxInfoEntity();
        final long _tmpBid;
        _tmpBid = _cursor.getLong(_cursorIndexOfBid);
        _item.setBid(_tmpBid);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _item.setMacAddr(_tmpMacAddr);
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        _item.setBarCode(_tmpBarCode);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpKernel;
        _tmpKernel = _cursor.getString(_cursorIndexOfKernel);
        _item.setKernel(_tmpKernel);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        // authCode and updateTime are assigned as fields, while the other columns go through
        // setters.
        _item.authCode = _tmpAuthCode;
        final int _tmpIsRetain;
        _tmpIsRetain = _cursor.getInt(_cursorIndexOfIsRetain);
        _item.setIsRetain(_tmpIsRetain);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _item.setNetStatus(_tmpNetStatus);
        final int _tmpDevCount;
        _tmpDevCount = _cursor.getInt(_cursorIndexOfDevCount);
        _item.setDevCount(_tmpDevCount);
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
        // The stored long is turned back into a Date by DateConverter.revertDate, the inverse of
        // converterDate used on write.
        _tmpUpdateTime = DateConverter.revertDate(_tmp);
        _item.updateTime = _tmpUpdateTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, whether the read succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose boxId equals the argument, or null if there is none. A null boxId
   * matches nothing and so also yields null.
   */
  @Override
  public BoxInfoEntity selectBoxInfoByBoxId(String boxId) {
    final String _sql = "SELECT `BoxInfoEntity`.`bid` AS `bid`, `BoxInfoEntity`.`id` AS `id`, `BoxInfoEntity`.`boxId` AS `boxId`, `BoxInfoEntity`.`productType` AS `productType`, `BoxInfoEntity`.`name` AS `name`, `BoxInfoEntity`.`model` AS `model`, `BoxInfoEntity`.`macAddr` AS `macAddr`, `BoxInfoEntity`.`barCode` AS `barCode`, `BoxInfoEntity`.`version` AS `version`, `BoxInfoEntity`.`kernel` AS `kernel`, `BoxInfoEntity`.`authCode` AS `authCode`, `BoxInfoEntity`.`isRetain` AS `isRetain`, `BoxInfoEntity`.`netStatus` AS `netStatus`, `BoxInfoEntity`.`devCount` AS `devCount`, `BoxInfoEntity`.`tempId` AS `tempId`, `BoxInfoEntity`.`tempStr` AS `tempStr`, `BoxInfoEntity`.`updateTime` AS `updateTime` FROM BoxInfoEntity WHERE  boxId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // NULL is bound rather than skipped, because the query always declares one argument.
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfKernel = CursorUtil.getColumnIndexOrThrow(_cursor, "kernel");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
      final int _cursorIndexOfIsRetain = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetain");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfDevCount = CursorUtil.getColumnIndexOrThrow(_cursor, "devCount");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final BoxInfoEntity _result;
      // Only the first row is read. If several rows share the boxId, the others are ignored, and
      // which one comes first is not fixed by the query.
      if(_cursor.moveToFirst()) {
        _result = new BoxInfoEntity();
        final long _tmpBid;
        _tmpBid = _cursor.getLong(_cursorIndexOfBid);
        _result.setBid(_tmpBid);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _result.setBoxId(_tmpBoxId);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _result.setProductType(_tmpProductType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _result.setModel(_tmpModel);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _result.setMacAddr(_tmpMacAddr);
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        _result.setBarCode(_tmpBarCode);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final String _tmpKernel;
        _tmpKernel = _cursor.getString(_cursorIndexOfKernel);
        _result.setKernel(_tmpKernel);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _result.authCode = _tmpAuthCode;
        final int _tmpIsRetain;
        _tmpIsRetain = _cursor.getInt(_cursorIndexOfIsRetain);
        _result.setIsRetain(_tmpIsRetain);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _result.setNetStatus(_tmpNetStatus);
        final int _tmpDevCount;
        _tmpDevCount = _cursor.getInt(_cursorIndexOfDevCount);
        _result.setDevCount(_tmpDevCount);
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _result.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _result.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = DateConverter.revertDate(_tmp);
        _result.updateTime = _tmpUpdateTime;
      } else {
        // No match gives null rather than an empty entity, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the boxes linked to one user through UserBoxInfo, in ascending order of the link row's
   * id. A user with no links gets an empty list.
   */
  @Override
  public List<BoxInfoEntity> selectBoxInfosByUserId(long userId) {
    // The WHERE on ub.userId drops every row with no matching link, so despite LEFT JOIN only
    // linked boxes come back. For example, with links of id 3 for box A and id 9 for box B, the
    // result is A then B. A box linked twice to the same user appears twice.
    final String _sql = "SELECT be.bid,be.id,be.boxId, be.productType, be.name, be.model, be.macAddr, be.barCode, be.version, be.kernel,be.authCode,be.isRetain,be.netStatus, be.devCount,be.tempId,be.tempStr, be.updateTime FROM BoxInfoEntity  AS be  LEFT JOIN  UserBoxInfo AS ub ON  be.boxId=ub.boxId  WHERE ub.userId=?   ORDER BY  ub.id  ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The select list has no aliases, so each result column takes the bare column name. That
      // lets the same name lookups as the other reads find them.
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfKernel = CursorUtil.getColumnIndexOrThrow(_cursor, "kernel");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
      final int _cursorIndexOfIsRetain = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetain");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfDevCount = CursorUtil.getColumnIndexOrThrow(_cursor, "devCount");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<BoxInfoEntity> _result = new ArrayList<BoxInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoxInfoEntity _item;
        _item = new BoxInfoEntity();
        final long _tmpBid;
        _tmpBid = _cursor.getLong(_cursorIndexOfBid);
        _item.setBid(_tmpBid);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        _item.setMacAddr(_tmpMacAddr);
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        _item.setBarCode(_tmpBarCode);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpKernel;
        _tmpKernel = _cursor.getString(_cursorIndexOfKernel);
        _item.setKernel(_tmpKernel);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.authCode = _tmpAuthCode;
        final int _tmpIsRetain;
        _tmpIsRetain = _cursor.getInt(_cursorIndexOfIsRetain);
        _item.setIsRetain(_tmpIsRetain);
        final int _tmpNetStatus;
        _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
        _item.setNetStatus(_tmpNetStatus);
        final int _tmpDevCount;
        _tmpDevCount = _cursor.getInt(_cursorIndexOfDevCount);
        _item.setDevCount(_tmpDevCount);
        final long _tmpTempId;
        _tmpTempId = _cursor.getLong(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpTempStr;
        _tmpTempStr = _cursor.getString(_cursorIndexOfTempStr);
        _item.setTempStr(_tmpTempStr);
        final Date _tmpUpdateTime;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = DateConverter.revertDate(_tmp);
        _item.updateTime = _tmpUpdateTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns whatever BoxInfoSaver.update yields. No transaction is opened here, so any transaction
   * handling is up to that call.
   */
  @Override
  public int updateBoxInfo(BoxInfoEntity boxInfoEntity) {
    // Behaviour is defined in BoxInfoSaver, which receives this DAO. Any queries it runs go
    // through the methods above.
    return BoxInfoSaver.update(this, boxInfoEntity);
  }

  /**
   * Passes the entity and this DAO on to BoxInfoSaver.save and returns nothing. No transaction is
   * opened at this level.
   */
  @Override
  public void insertOrUpdate(BoxInfoEntity boxInfoDb) {
    // Also delegates to BoxInfoSaver. This overload takes a whole entity, while the
    // String-parameter overload above runs the UPDATE statement directly.
    BoxInfoSaver.save(this, boxInfoDb);
  }
}
