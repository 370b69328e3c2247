/*
 * Implements SceneDao against a Room database, storing SceneEntity rows and reading them back,
 * sometimes joined with the user-scene table. The constructor builds one insertion adapter and two
 * shared update and delete statements, and every later call reuses them. Writes bind their
 * arguments, then run inside a transaction that commits only if setTransactionSuccessful is
 * reached before endTransaction. Reads take a pooled query, bind it, run it through DBUtil.query
 * and copy each cursor row into a new SceneEntity by looking up columns by name. They close the
 * cursor and release the query in finally. Date fields are converted to and from Long with
 * DateConverter on the way in and out.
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
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every method runs synchronously on the caller's thread. Each write blocks until its transaction
 * ends, and each read blocks until the whole result has been copied out of the cursor.
 */
public final class SceneDao_Impl implements SceneDao {
  /**
   * The database behind every cursor, transaction and compiled statement in this class.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the code that binds a SceneEntity into it;
   * insertScene and insertSceneList both use it.
   */
  private final EntityInsertionAdapter<SceneEntity> __insertionAdapterOfSceneEntity;

  /**
   * Reusable compiled UPDATE used only by insertOrUpdate with explicit column arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Reusable compiled DELETE used only by deleteByBoxIdSceneId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBoxIdSceneId;

  /**
   * Only builds the statement holders and compiles no SQL. Each createQuery is called later, when
   * its statement is first acquired for use.
   */
  public SceneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSceneEntity = new EntityInsertionAdapter<SceneEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds a sid of 0 as NULL rather than the number 0, and any other sid is written
        // as given. With OR REPLACE, a row that would break a uniqueness constraint is deleted and
        // the new row is written in its place, so the insert does not fail. The 18 placeholders
        // follow the column list, and bind below must use the same positions.
        return "INSERT OR REPLACE INTO `SceneEntity` (`sid`,`id`,`sceneId`,`sceneName`,`boxId`,`boxName`,`authCode`,`visible`,`icon`,`orderId`,`netStatus`,`productType`,`updateTime`,`operateDate`,`orderIdx`,`tempId`,`tempStr`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneEntity value) {
        // Positions are 1-based and match the column list above, for example sid at 1, productType
        // at 12 and userId at 18. Reordering either side writes values into the wrong columns.
        stmt.bindLong(1, value.sid);
        stmt.bindLong(2, value.id);
        // String fields are checked for null because bindString does not accept a null value, so
        // NULL is bound explicitly instead.
        if (value.getSceneId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSceneId());
        }
        if (value.getSceneName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSceneName());
        }
        if (value.getBoxId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBoxId());
        }
        if (value.getBoxName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBoxName());
        }
        if (value.getAuthCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthCode());
        }
        // Primitive fields such as visible, icon, orderId and netStatus cannot be null and are
        // bound directly, with int values widened to long.
        stmt.bindLong(8, value.getVisible());
        stmt.bindLong(9, value.getIcon());
        stmt.bindLong(10, value.getOrderId());
        stmt.bindLong(11, value.getNetStatus());
        if (value.getProductType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProductType());
        }
        Long _tmp;
        // Dates are stored as the Long returned by DateConverter.converterDate. A null Long is
        // written as SQL NULL, and the same pattern repeats for operateDate at position 14.
        _tmp = DateConverter.converterDate(value.updateTime);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        Long _tmp_1;
        _tmp_1 = DateConverter.converterDate(value.operateDate);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        stmt.bindLong(15, value.getOrderIdx());
        stmt.bindLong(16, value.getTempId());
        if (value.getTempStr() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTempStr());
        }
        stmt.bindLong(18, value.getUserId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes 14 columns of every row whose boxId and sceneId equal the last two arguments.
        // tempId, tempStr, userId and sid are not in the SET list, so they keep their stored
        // values. Because boxId and sceneId are set to the same values used to find the row, those
        // two columns do not change.
        final String _query = "UPDATE SceneEntity SET id=?,sceneId =?,sceneName=?,boxId=? ,boxName=? ,authCode=?,visible=?, icon=?, orderId=?, netStatus=?,productType=?,orderIdx=?,updateTime=?,operateDate=? WHERE  boxId=? AND sceneId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBoxIdSceneId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row matching both keys. Comparing with a NULL argument is never true in
        // SQL, so a null boxId or sceneId deletes nothing.
        final String _query = "delete from SceneEntity where boxId= ? AND sceneId= ? ";
        return _query;
      }
    };
  }

  /**
   * Writes one entity in its own transaction and returns the id from insertAndReturnId. If the
   * insert throws, setTransactionSuccessful is skipped and endTransaction rolls the transaction
   * back.
   */
  @Override
  public long insertScene(final SceneEntity scene) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR REPLACE, the returned value is the rowid of the newly written row, even
      // when an older conflicting row was removed first.
      long _result = __insertionAdapterOfSceneEntity.insertAndReturnId(scene);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction. If any element fails, none of them are kept,
   * because endTransaction runs without the success flag.
   */
  @Override
  public long[] insertSceneList(final List<SceneEntity> scenes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned array has one id per list element, in the same order as the list. An empty
      // list produces an empty array and changes nothing.
      long[] _result = __insertionAdapterOfSceneEntity.insertAndReturnIdsArray(scenes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Only runs the UPDATE statement and never inserts. It returns the number of rows changed, so 0
   * means no row had this boxId and sceneId. For example, a call with boxId "b1" and sceneId "s9"
   * returns 0 when no such row exists, and the table is left as it was.
   */
  @Override
  public int insertOrUpdate(final long id, final String sceneId, final String sceneName,
      final String boxId, final String boxName, final String authCode, final int visible,
      final int icon, final long orderId, final int netStatus, final String productType,
      final int orderIdx, final Date updateTime, final Date operateDate) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller is using
    // it. The release in finally gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Arguments are bound in placeholder order, not in column-table order. This order puts
    // productType at 11, orderIdx at 12, updateTime at 13 and operateDate at 14, which differs
    // from the insert statement's positions.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    _argIndex = 3;
    if (sceneName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneName);
    }
    _argIndex = 4;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 5;
    if (boxName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxName);
    }
    _argIndex = 6;
    if (authCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authCode);
    }
    _argIndex = 7;
    _stmt.bindLong(_argIndex, visible);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, icon);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, orderId);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, netStatus);
    _argIndex = 11;
    if (productType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productType);
    }
    _argIndex = 12;
    _stmt.bindLong(_argIndex, orderIdx);
    _argIndex = 13;
    final Long _tmp;
    // Both dates go through DateConverter like the inserts do, so stored values stay comparable; a
    // null Long becomes SQL NULL.
    _tmp = DateConverter.converterDate(updateTime);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 14;
    final Long _tmp_1;
    _tmp_1 = DateConverter.converterDate(operateDate);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    // Positions 15 and 16 are the WHERE keys and receive the same boxId and sceneId as positions 4
    // and 2. A null key matches no row, so the call returns 0.
    _argIndex = 15;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 16;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    // The statement is fully bound before the transaction starts. executeUpdateDelete returns the
    // count of affected rows, which becomes the result only after the commit flag is set.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not handed to another caller while this
      // transaction may still be using it.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Deletes the rows matching both keys in one transaction and returns how many were removed,
   * which is 0 when nothing matched.
   */
  @Override
  public int deleteByBoxIdSceneId(final String boxId, final String sceneId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBoxIdSceneId.acquire();
    int _argIndex = 1;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 2;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows deleted, and that count is returned once
      // the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBoxIdSceneId.release(_stmt);
    }
  }

  /**
   * Returns the first row whose boxId and sceneId both match, or null if none does. The query has
   * no ORDER BY, so if several rows share the pair, which one comes back is up to SQLite.
   */
  @Override
  public SceneEntity selectSceneByBoxIdSceneId(final String boxId, final String sceneId) {
    final String _sql = "select `SceneEntity`.`sid` AS `sid`, `SceneEntity`.`id` AS `id`, `SceneEntity`.`sceneId` AS `sceneId`, `SceneEntity`.`sceneName` AS `sceneName`, `SceneEntity`.`boxId` AS `boxId`, `SceneEntity`.`boxName` AS `boxName`, `SceneEntity`.`authCode` AS `authCode`, `SceneEntity`.`visible` AS `visible`, `SceneEntity`.`icon` AS `icon`, `SceneEntity`.`orderId` AS `orderId`, `SceneEntity`.`netStatus` AS `netStatus`, `SceneEntity`.`productType` AS `productType`, `SceneEntity`.`updateTime` AS `updateTime`, `SceneEntity`.`operateDate` AS `operateDate`, `SceneEntity`.`orderIdx` AS `orderIdx`, `SceneEntity`.`tempId` AS `tempId`, `SceneEntity`.`tempStr` AS `tempStr`, `SceneEntity`.`userId` AS `userId` from SceneEntity where boxId = ? AND sceneId = ?";
    // Takes a pooled query object with room for 2 arguments. The release in finally returns it to
    // the pool for later reads.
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
    // Checked after binding but before the query runs, so a call from inside a suspending
    // transaction fails before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the SELECT list does not matter.
      // getColumnIndexOrThrow throws if a name is missing from the result, for example after the
      // SQL is edited.
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfOrderIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIdx");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final SceneEntity _result;
      // Only the first cursor row is read. An empty result gives null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new SceneEntity();
        _result.sid = _cursor.getLong(_cursorIndexOfSid);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _result.setSceneName(_cursor.getString(_cursorIndexOfSceneName));
        _result.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _result.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
        _result.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _result.setVisible(_cursor.getInt(_cursorIndexOfVisible));
        _result.setIcon(_cursor.getInt(_cursorIndexOfIcon));
        _result.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        _result.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
        _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
        final Date _tmpUpdateTime;
        // The stored Long is turned back into a Date by DateConverter.revertDate, which mirrors
        // the converterDate call used when writing.
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _result.operateDate = _tmpOperateDate;
        _result.setOrderIdx(_cursor.getInt(_cursorIndexOfOrderIdx));
        _result.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _result.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success and on exception, so the cursor is closed and the pooled query returned
      // even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists one SceneEntity per distinct sceneId in the box, sorted by id ascending. Each entity's
   * userId comes from the joined user-scene row rather than from SceneEntity's own column.
   */
  @Override
  public List<SceneEntity> selectSceneByBoxIdOrderById(final String boxId) {
    // The LEFT JOIN keeps scenes with no user-scene match, and matches on sceneId alone, so
    // user-scene rows from any box can join. The CASE turns a missing match into -1. GROUP BY
    // se.sceneId collapses many matches into one row; SQLite takes the userId from one row of that
    // group. For example, scene "s1" with user-scene rows for users 5 and 7 gives one entity whose
    // userId is 5 or 7, while a scene with none gives -1. Column names are case-insensitive, so
    // se.boxid is the boxId column.
    final String _sql = "SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName,se.authCode, se.visible,se.icon, se.orderId,se.netStatus, se.productType,se.orderIdx,se.tempId,se.tempStr,se.updateTime,se.operateDate,(case when us.sceneId is null then -1 else us.userId end) as userId from SceneEntity  as se LEFT JOIN  userscene as us   on se.sceneId=us.sceneId   where se.boxid =? GROUP BY se.sceneId ORDER BY se.id ASC " ;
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
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfOrderIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIdx");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Sized to the row count up front so the list does not grow while the rows are copied.
      final List<SceneEntity> _result = new ArrayList<SceneEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneEntity _item;
        _item = new SceneEntity();
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _item.setSceneName(_cursor.getString(_cursorIndexOfSceneName));
        _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _item.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
        _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
        _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        _item.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        _item.setOrderIdx(_cursor.getInt(_cursorIndexOfOrderIdx));
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        // Here userId is the joined value or -1, never the userId stored in SceneEntity.
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one "boxId,sceneId" string per row of the box, in no specified order. For example,
   * boxId "b1" and sceneId "s2" give "b1,s2".
   */
  @Override
  public List<String> selectSceneFromSceneEntity(final String boxId) {
    // Concatenation with NULL yields NULL in SQL, so a row whose sceneId is NULL contributes a
    // null element to the list.
    final String _sql = "SELECT  boxId||','||sceneId FROM SceneEntity WHERE boxId =?";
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
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The concatenated expression has no alias, so it is read by position 0 instead of by
        // name.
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
   * Counts the rows stored for one box. A null boxId matches nothing and gives 0.
   */
  @Override
  public int selectCountFromSceneEntity(final String boxId) {
    final String _sql = "SELECT  count(1) FROM SceneEntity WHERE boxId =?";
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
      final int _result;
      // count(1) returns exactly one row even for an empty table, so the 0 fallback is only a
      // guard for a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Passes this DAO and the entity to SceneSaver.save and returns whatever that returns. No SQL
   * runs here, and no transaction is opened directly.
   */
  @Override
  public long insertOrUpdate(final SceneEntity scene) {
    return SceneSaver.save(SceneDao_Impl.this, scene);
  }

  /**
   * Lists the box's scenes, one per sceneId and sorted by id ascending. userId is set to the
   * requested user when that user has a user-scene row with the given enable value in the same
   * box, and -1 otherwise.
   */
  @Override
  public List<SceneEntity> selectSceneEnableByBoxId(final String boxId, final long userId,
      final int enable) {
    // The enable and userId tests sit in the ON clause rather than WHERE. That way, scenes without
    // a qualifying user-scene row are still listed, with userId -1 from the CASE, instead of being
    // dropped. The join matches on both sceneId and boxId. For example, with userId 42 and enable
    // 1, a scene that only has an enable-0 row for user 42 comes back with userId -1.
    final String _sql = "SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName, se.authCode,se.visible,se.icon, se.orderId, se.netStatus,se.productType,se.orderIdx,se.tempId,se.tempStr,se.updateTime,se.operateDate,(case when us.sceneId is null then -1 else us.userId end) as userId from SceneEntity  AS se LEFT JOIN  UserScene AS us   ON  se.sceneId=us.sceneId AND  se.boxId=us.boxId AND us.enable=? AND us.userId=?  WHERE se.boxid =?   GROUP BY se.sceneId ORDER BY  se.id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bound in placeholder order, which is enable, then userId, then boxId. This is not the order
    // of the method's parameters, so the positions must follow the SQL if it changes.
    _statement.bindLong(_argIndex, enable);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfOrderIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIdx");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      // userId in this result is the requested user id or -1, computed by the CASE expression.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<SceneEntity> _result = new ArrayList<SceneEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneEntity _item;
        _item = new SceneEntity();
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _item.setSceneName(_cursor.getString(_cursorIndexOfSceneName));
        _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _item.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
        _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
        _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        _item.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        _item.setOrderIdx(_cursor.getInt(_cursorIndexOfOrderIdx));
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups by se.boxId while the WHERE clause fixes the box. The result therefore holds at most
   * one row: one entity when the box has any scene, an empty list when it has none.
   */
  @Override
  public List<SceneEntity> selectSceneEnableGroupByBoxId(final String boxId, final int enable) {
    // The join matches on sceneId and enable only, so user-scene rows from other boxes can match.
    // Within the single group, SQLite supplies the scene and userId values from one of the grouped
    // rows; userId is -1 if that row had no match.
    final String _sql = "SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName, se.authCode,se.visible,se.icon, se.orderId, se.netStatus,se.productType,se.orderIdx,se.tempId,se.tempStr,se.updateTime,se.operateDate,(case when us.sceneId is null then -1 else us.userId end) as userId from SceneEntity  AS se LEFT JOIN  UserScene AS us   ON  se.sceneId=us.sceneId AND us.enable=?   WHERE se.boxid =?  GROUP BY se.boxId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfOrderIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIdx");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Sized from the cursor count, which here is 0 or 1 because of the grouping.
      final List<SceneEntity> _result = new ArrayList<SceneEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneEntity _item;
        _item = new SceneEntity();
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _item.setSceneName(_cursor.getString(_cursorIndexOfSceneName));
        _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _item.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
        _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
        _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        _item.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        _item.setOrderIdx(_cursor.getInt(_cursorIndexOfOrderIdx));
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the box's scenes whose visible column equals the given value, one per sceneId and
   * ordered by updateTime ascending. userId is a matching user-scene user or -1.
   */
  @Override
  public List<SceneEntity> selectSceneEnableVisibleByBoxId(final String boxId, final int enable,
      final int visible) {
    // enable is tested in the ON clause, so scenes without an enabled user-scene row remain with
    // userId -1. visible is tested in WHERE, so it removes non-matching scenes entirely. The join
    // matches on both sceneId and boxId.
    final String _sql = "SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName,se.authCode, se.visible,se.icon, se.orderId,se.netStatus, se.productType,se.orderIdx,se.tempId,se.tempStr,se.updateTime,se.operateDate,(case when us.sceneId is null then -1 else us.userId end) as userId from SceneEntity  as se LEFT JOIN  userscene as us   ON  us.enable=? AND se.sceneId=us.sceneId AND  se.boxId=us.boxId WHERE   se.boxid =? AND se.visible=?  GROUP BY se.sceneId  ORDER BY  se.updateTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholder order here is enable, then boxId, then visible, which differs from the parameter
    // order.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, enable);
    _argIndex = 2;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, visible);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfOrderIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIdx");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      // The userId column is the CASE result from the join, so its value is a matched user id or
      // -1.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<SceneEntity> _result = new ArrayList<SceneEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneEntity _item;
        _item = new SceneEntity();
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _item.setSceneName(_cursor.getString(_cursorIndexOfSceneName));
        _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _item.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
        _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
        _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        _item.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        _item.setOrderIdx(_cursor.getInt(_cursorIndexOfOrderIdx));
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored scene in no specified order, or an empty list when the table is empty.
   */
  @Override
  public List<SceneEntity> selectScenes() {
    // Takes no arguments, so the pooled query is acquired with 0 argument slots and nothing is
    // bound before it runs.
    final String _sql = "select `SceneEntity`.`sid` AS `sid`, `SceneEntity`.`id` AS `id`, `SceneEntity`.`sceneId` AS `sceneId`, `SceneEntity`.`sceneName` AS `sceneName`, `SceneEntity`.`boxId` AS `boxId`, `SceneEntity`.`boxName` AS `boxName`, `SceneEntity`.`authCode` AS `authCode`, `SceneEntity`.`visible` AS `visible`, `SceneEntity`.`icon` AS `icon`, `SceneEntity`.`orderId` AS `orderId`, `SceneEntity`.`netStatus` AS `netStatus`, `SceneEntity`.`productType` AS `productType`, `SceneEntity`.`updateTime` AS `updateTime`, `SceneEntity`.`operateDate` AS `operateDate`, `SceneEntity`.`orderIdx` AS `orderIdx`, `SceneEntity`.`tempId` AS `tempId`, `SceneEntity`.`tempStr` AS `tempStr`, `SceneEntity`.`userId` AS `userId` from SceneEntity ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
      final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOperateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operateDate");
      final int _cursorIndexOfOrderIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIdx");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<SceneEntity> _result = new ArrayList<SceneEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneEntity _item;
        _item = new SceneEntity();
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setSceneId(_cursor.getString(_cursorIndexOfSceneId));
        _item.setSceneName(_cursor.getString(_cursorIndexOfSceneName));
        _item.setBoxId(_cursor.getString(_cursorIndexOfBoxId));
        _item.setBoxName(_cursor.getString(_cursorIndexOfBoxName));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
        _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
        _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        _item.setNetStatus(_cursor.getInt(_cursorIndexOfNetStatus));
        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        final Date _tmpOperateDate;
        _tmpOperateDate = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfOperateDate));
        _item.operateDate = _tmpOperateDate;
        _item.setOrderIdx(_cursor.getInt(_cursorIndexOfOrderIdx));
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        // Unlike the joined queries, userId here is the value stored in SceneEntity itself.
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
