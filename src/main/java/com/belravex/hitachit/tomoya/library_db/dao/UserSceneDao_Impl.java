/*
 * Stores and reads UserScene rows in a Room-managed SQLite database. Whole entities are written
 * through one insertion adapter. Seven shared statements run fixed DELETE and UPDATE queries, and
 * five read methods map cursor rows back into UserScene objects. Each write binds its arguments
 * first, then runs in its own transaction that commits only once setTransactionSuccessful is
 * reached, and returns a row id or an affected-row count. Shared statements are acquired per call
 * and released in finally, so one compiled statement serves later calls. updateTime crosses the
 * boundary through DateConverter in both directions.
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
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * UserSceneDao backed by the given RoomDatabase. Every query string is fixed at construction or
 * inside each method, and only bind values change between calls.
 */
@SuppressWarnings("unchecked")
public final class UserSceneDao_Impl implements UserSceneDao {
  /**
   * Database that every statement, transaction and cursor query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full UserScene with INSERT OR REPLACE. Used by insertUserScene.
   */
  private final EntityInsertionAdapter<UserScene> __insertionAdapterOfUserScene;

  /**
   * Deletes by the id column, which the adapter fills from sceneAutoId, not by the sceneId text
   * column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySceneId;

  /**
   * Deletes the rows matching one box, scene and user triple.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySceneId_1;

  /**
   * Changes only sceneName for a user, box and scene triple.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserScene;

  /**
   * Sets enable for every row of a user with a given sceneId, across all boxes.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserSceneByEnable;

  /**
   * Sets enable only where box and type also match.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserSceneByEnable_1;

  /**
   * Changes only authCode for a user, box and scene triple.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserSceneByAuthCode;

  /**
   * Rewrites most columns of the row found by user, box and scene.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllUserScene;

  public UserSceneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies the SQL once, and bind fills one row's values on each insert.
    this.__insertionAdapterOfUserScene = new EntityInsertionAdapter<UserScene>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a sid of 0 into NULL before it is stored, so an entity whose sid is
        // still 0 does not write the literal 0. OR REPLACE deletes any row that conflicts on a
        // uniqueness constraint before inserting the new one.
        return "INSERT OR REPLACE INTO `UserScene` (`sid`,`id`,`userId`,`sceneId`,`sceneName`,`boxId`,`boxName`,`authCode`,`visible`,`icon`,`orderId`,`netStatus`,`productType`,`tempId`,`tempStr`,`updateTime`,`type`,`enable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserScene value) {
        // Bind positions must follow the column list above: sid at 1, id at 2, through type at 17
        // and enable at 18. Reordering either side silently swaps column values.
        stmt.bindLong(1, value.sid);
        // The entity's sceneAutoId is stored in the id column, and the read methods map id back
        // into sceneAutoId.
        stmt.bindLong(2, value.sceneAutoId);
        stmt.bindLong(3, value.getUserId());
        // Text columns bind NULL for a null field, because bindString does not take null.
        // Primitive fields are bound directly.
        if (value.getSceneId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSceneId());
        }
        if (value.getSceneName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSceneName());
        }
        if (value.getBoxId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBoxId());
        }
        if (value.getBoxName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBoxName());
        }
        if (value.getAuthCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthCode());
        }
        stmt.bindLong(9, value.getVisible());
        stmt.bindLong(10, value.getIcon());
        stmt.bindLong(11, value.getOrderId());
        stmt.bindLong(12, value.getNetStatus());
        if (value.getProductType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductType());
        }
        stmt.bindLong(14, value.getTempId());
        if (value.getTempStr() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTempStr());
        }
        // updateTime is stored as the long that DateConverter.converterDate returns for the
        // entity's Date.
        stmt.bindLong(16, DateConverter.converterDate(value.updateTime));
        stmt.bindLong(17, value.getType());
        stmt.bindLong(18, value.getEnable());
      }
    };
    this.__preparedStmtOfDeleteBySceneId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One long argument, matched against the id column.
        final String _query = "DELETE FROM UserScene WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySceneId_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run boxId, sceneId, userId, unlike the Java parameter order, so the method
        // binds userId last at index 3.
        final String _query = "DELETE FROM UserScene WHERE  boxId=? AND sceneId = ? AND userId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserScene = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new name, and 2 to 4 are the userId, boxId, sceneId keys.
        final String _query = "UPDATE UserScene SET sceneName = ? WHERE userId = ? AND  boxId=? AND  sceneId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserSceneByEnable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No boxId condition, so a sceneId present under several boxes for the same user changes
        // in all of them.
        final String _query = "UPDATE UserScene SET enable = ? WHERE userId = ? AND sceneId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserSceneByEnable_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: enable, userId, boxId, sceneId, type.
        final String _query = "UPDATE UserScene SET enable = ? WHERE userId = ? AND  boxId=? AND sceneId=?  AND type=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserSceneByAuthCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new authCode, and the keys follow at 2 to 4.
        final String _query = "UPDATE UserScene SET authCode = ? WHERE userId = ? AND  boxId=? AND sceneId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllUserScene = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Fifteen SET values come first, then three WHERE keys at 16 to 18. enable precedes type
        // here, the reverse of the insert column list. sid, tempId and tempStr are not in the SET
        // list, so they keep their stored values.
        final String _query = "UPDATE UserScene SET id =?,userId =?,sceneId =?,sceneName=?,boxId=? ,boxName=?,authCode=?,visible=?,icon=?,orderId=?,netStatus=?,productType=?,updateTime=?,enable=?,type=? WHERE userId= ?  AND boxId=? AND sceneId=?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id reported by insertAndReturnId for the new row. Under OR REPLACE, a
   * conflicting older row is removed first within the same transaction.
   */
  @Override
  public long insertUserScene(final UserScene userScene) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      long _result = __insertionAdapterOfUserScene.insertAndReturnId(userScene);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were deleted, 0 when no row has that id.
   */
  @Override
  public int deleteBySceneId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySceneId.acquire();
    // Binding happens before the transaction begins, and the transaction only wraps execution.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      // Marks the transaction for commit. Without this call endTransaction would roll the delete
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement is handed back even when
      // execution threw.
      __preparedStmtOfDeleteBySceneId.release(_stmt);
    }
  }

  /**
   * Returns the number of rows removed for that user, box and scene.
   */
  @Override
  public int deleteBySceneId(final long userId, final String boxId, final String sceneId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySceneId_1.acquire();
    int _argIndex = 1;
    // A null boxId binds NULL, and SQL equality with NULL is never true, so such a call deletes
    // nothing and returns 0. The same holds for sceneId below.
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
    _argIndex = 3;
    // userId fills the last placeholder because the SQL lists it last.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySceneId_1.release(_stmt);
    }
  }

  /**
   * Renames the matching scene and returns the count of rows changed. A null sceneName is stored
   * as NULL.
   */
  @Override
  public int updateUserScene(final long userId, final String boxId, final String sceneId,
      final String sceneName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserScene.acquire();
    int _argIndex = 1;
    if (sceneName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneName);
    }
    _argIndex = 2;
    // userId goes to index 2, right after the new value, following the WHERE order in the SQL.
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 4;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserScene.release(_stmt);
    }
  }

  /**
   * Returns how many rows had enable set. With sceneId "s1", each box's s1 row for this user is
   * counted.
   */
  @Override
  public int updateUserSceneByEnable(final long userId, final String sceneId, final int enable) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserSceneByEnable.acquire();
    int _argIndex = 1;
    // The new enable value binds first because it is the SET value. The keys follow.
    _stmt.bindLong(_argIndex, enable);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserSceneByEnable.release(_stmt);
    }
  }

  /**
   * Like the two-key variant, but limited to one box and one type. Note that type binds after
   * sceneId at index 5, while enable is the last Java parameter.
   */
  @Override
  public int updateUserSceneByEnable(final long userId, final String boxId, final String sceneId,
      final int type, final int enable) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserSceneByEnable_1.acquire();
    int _argIndex = 1;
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
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    _argIndex = 5;
    // type is the final WHERE condition, so rows with the same box and scene but another type keep
    // their enable value.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserSceneByEnable_1.release(_stmt);
    }
  }

  /**
   * Replaces authCode on the matching row and returns the count changed. A null authCode clears
   * the column to NULL.
   */
  @Override
  public int updateUserSceneByAuthCode(final long userId, final String boxId, final String sceneId,
      final String authCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserSceneByAuthCode.acquire();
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
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserSceneByAuthCode.release(_stmt);
    }
  }

  /**
   * Hands this DAO and the entity to UserSceneSaver and returns its int result unchanged. No query
   * runs directly in this method.
   */
  @Override
  public int insertOrUpdate(final UserScene userScene) {
    return UserSceneSaver.save(UserSceneDao_Impl.this, userScene);
  }

  /**
   * Runs only the UPDATE statement. No row is inserted here, so the result is the number of rows
   * updated, 0 when the user, box and scene triple matches nothing.
   */
  @Override
  public int insertOrUpdate(final long id, final long userId, final String sceneId,
      final String sceneName, final String boxId, final String boxName, final String authCode,
      final int visible, final int icon, final long orderId, final int netStatus,
      final String productType, final Date updateTime, final int enable, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllUserScene.acquire();
    int _argIndex = 1;
    // id at index 1 follows the SET order in the SQL, not the Java parameter order.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    _argIndex = 4;
    if (sceneName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneName);
    }
    _argIndex = 5;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 6;
    if (boxName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxName);
    }
    _argIndex = 7;
    if (authCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authCode);
    }
    _argIndex = 8;
    _stmt.bindLong(_argIndex, visible);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, icon);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, orderId);
    _argIndex = 11;
    _stmt.bindLong(_argIndex, netStatus);
    _argIndex = 12;
    if (productType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productType);
    }
    _argIndex = 13;
    // The Date is turned into the stored long by DateConverter.converterDate, the same conversion
    // the insert adapter uses.
    _stmt.bindLong(_argIndex, DateConverter.converterDate(updateTime));
    _argIndex = 14;
    // enable at 14 and type at 15 follow the SET clause, which lists enable before type.
    _stmt.bindLong(_argIndex, enable);
    _argIndex = 15;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 16;
    // The WHERE keys at 16 to 18 reuse userId, boxId and sceneId, so the row is found by the same
    // values written into it. This method cannot move a row to another key.
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 17;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 18;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    // Only execution is in the transaction. All 18 bindings are complete before it starts.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllUserScene.release(_stmt);
    }
  }

  /**
   * Returns one "boxId,sceneId" string per row of the user. For example, boxId b1 and sceneId s9
   * yield "b1,s9". In SQLite, concatenation with NULL gives NULL, so a row with either part null
   * adds a null entry.
   */
  @Override
  public List<String> selectSceneIdFromUserScenes(final long userId) {
    final String _sql = "select boxId||','||sceneId from UserScene where userId =?";
    // Pooled query holding one bind argument. It must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor uncopied, and the null cancellation signal means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front. An empty result gives an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single expression, so the value is always at column index 0.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed before the pooled statement is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's scenes with the given enable value. boxName comes from the UserBoxInfo row
   * of the same user and box when that name is non-null, else from UserScene. In SQLite ascending
   * sorts, NULL comes first. Rows with orderId 0 have a non-null first key (their sid), so they
   * land after the others. Example: sid 1 order 0, sid 2 order 5, sid 3 order 2, sid 4 order 0
   * gives sids 3, 2, 1, 4.
   */
  @Override
  public List<UserScene> selectUserSceneByOrderId(final long userId, final int enable) {
    final String _sql = "SELECT us.sid,us.id,us.userId,us.sceneId,us.sceneName,us.boxId,ifnull(ub.boxName,us.boxName) as boxName,us.authCode,us.visible,us.icon,us.orderId,us.netStatus,us.productType,us.tempId,us.tempStr,us.updateTime,us.enable,us.type FROM UserScene  as us LEFT JOIN UserBoxInfo AS ub  ON  us.boxId = ub.boxId AND us.userId = ub.userId WHERE  us.userId =? AND us.enable=?  ORDER BY CASE WHEN (us.orderId = 0) THEN us.sid END ASC,CASE WHEN (us.orderId >= 0) THEN us.orderId END ASC ";
    // Two bind arguments: userId then enable, matching the WHERE order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enable);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, which is why the joined boxName expression is aliased as
      // boxName. A missing column throws here, before any row is read.
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfSceneAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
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
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list capacity comes from the cursor's row count. A user without matching rows gets an
      // empty list.
      final List<UserScene> _result = new ArrayList<UserScene>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserScene _item;
        _item = new UserScene();
        // sid and sceneAutoId are set as fields, while the other values go through setters. The id
        // column fills sceneAutoId.
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.sceneAutoId = _cursor.getLong(_cursorIndexOfSceneAutoId);
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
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
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        final Date _tmpUpdateTime;
        // The stored long is turned back into a Date by DateConverter.revertDate, the reverse of
        // the conversion used on write.
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        _item.setEnable(_cursor.getInt(_cursorIndexOfEnable));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every scene of the user in one box, with boxName read from UserScene itself, with no
   * join, enable filter or ORDER BY. Row order is whatever SQLite yields.
   */
  @Override
  public List<UserScene> selectUserSceneByBoxId(final long userId, final String boxId) {
    final String _sql = "SELECT sid,id,userId,sceneId,sceneName,boxId,boxName,authCode,visible,icon,orderId,netStatus,productType,tempId,tempStr,updateTime,enable,type FROM UserScene  as us  WHERE   userId =? and  boxId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null boxId binds NULL, and boxId = NULL never matches, so the list comes back empty.
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfSceneAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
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
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<UserScene> _result = new ArrayList<UserScene>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserScene _item;
        _item = new UserScene();
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.sceneAutoId = _cursor.getLong(_cursorIndexOfSceneAutoId);
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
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
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        final Date _tmpUpdateTime;
        // updateTime is rebuilt through DateConverter.revertDate, as in the other readers.
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        _item.setEnable(_cursor.getInt(_cursorIndexOfEnable));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the scene for one user, box and scene triple, or null when no row matches.
   */
  @Override
  public UserScene selectUserSceneBySceneId(final long userId, final String boxId,
      final String sceneId) {
    // The SQL lists type before enable. Because indexes are found by column name, the order of the
    // getInt calls below does not depend on this.
    final String _sql = "select `UserScene`.`sid` AS `sid`, `UserScene`.`id` AS `id`, `UserScene`.`userId` AS `userId`, `UserScene`.`sceneId` AS `sceneId`, `UserScene`.`sceneName` AS `sceneName`, `UserScene`.`boxId` AS `boxId`, `UserScene`.`boxName` AS `boxName`, `UserScene`.`authCode` AS `authCode`, `UserScene`.`visible` AS `visible`, `UserScene`.`icon` AS `icon`, `UserScene`.`orderId` AS `orderId`, `UserScene`.`netStatus` AS `netStatus`, `UserScene`.`productType` AS `productType`, `UserScene`.`tempId` AS `tempId`, `UserScene`.`tempStr` AS `tempStr`, `UserScene`.`updateTime` AS `updateTime`, `UserScene`.`type` AS `type`, `UserScene`.`enable` AS `enable` from UserScene where userId =? AND boxId =? AND sceneId=?";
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
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    __db.assertNotSuspendingTransaction();
    // Read-only query, so no transaction is opened. The cursor is consumed and closed within this
    // call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfSceneAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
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
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final UserScene _result;
      // Only the first row is mapped. With no ORDER BY, if several rows share the triple, which
      // one is returned is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new UserScene();
        _result.sid = _cursor.getLong(_cursorIndexOfSid);
        _result.sceneAutoId = _cursor.getLong(_cursorIndexOfSceneAutoId);
        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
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
        _result.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _result.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        final Date _tmpUpdateTime;
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.updateTime = _tmpUpdateTime;
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setEnable(_cursor.getInt(_cursorIndexOfEnable));
      } else {
        // No matching row yields null rather than an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every UserScene row for all users, unfiltered and unordered. An empty table yields an
   * empty list.
   */
  @Override
  public List<UserScene> selectUserScene() {
    final String _sql = "select `UserScene`.`sid` AS `sid`, `UserScene`.`id` AS `id`, `UserScene`.`userId` AS `userId`, `UserScene`.`sceneId` AS `sceneId`, `UserScene`.`sceneName` AS `sceneName`, `UserScene`.`boxId` AS `boxId`, `UserScene`.`boxName` AS `boxName`, `UserScene`.`authCode` AS `authCode`, `UserScene`.`visible` AS `visible`, `UserScene`.`icon` AS `icon`, `UserScene`.`orderId` AS `orderId`, `UserScene`.`netStatus` AS `netStatus`, `UserScene`.`productType` AS `productType`, `UserScene`.`tempId` AS `tempId`, `UserScene`.`tempStr` AS `tempStr`, `UserScene`.`updateTime` AS `updateTime`, `UserScene`.`type` AS `type`, `UserScene`.`enable` AS `enable` from UserScene";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfSceneAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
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
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTempStr = CursorUtil.getColumnIndexOrThrow(_cursor, "tempStr");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      // Each cursor row becomes one new UserScene, and none is reused between iterations.
      final List<UserScene> _result = new ArrayList<UserScene>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserScene _item;
        _item = new UserScene();
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.sceneAutoId = _cursor.getLong(_cursorIndexOfSceneAutoId);
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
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
        _item.setTempId(_cursor.getLong(_cursorIndexOfTempId));
        _item.setTempStr(_cursor.getString(_cursorIndexOfTempStr));
        final Date _tmpUpdateTime;
        // Dates are restored with DateConverter.revertDate, matching converterDate on the write
        // side.
        _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.updateTime = _tmpUpdateTime;
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setEnable(_cursor.getInt(_cursorIndexOfEnable));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
