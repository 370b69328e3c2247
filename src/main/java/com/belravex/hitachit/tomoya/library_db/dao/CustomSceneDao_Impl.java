/*
 * Implements CustomSceneDao over one RoomDatabase. The insert goes through an
 * EntityInsertionAdapter, and the delete and keyed update go through SharedSQLiteStatements built
 * in the constructor. Every read goes through a pooled RoomSQLiteQuery bound on each call. Each
 * write runs in its own transaction, marked successful only after the statement returns, so a
 * thrown error rolls it back. Each read resolves column indexes by name and copies cursor rows
 * into new CustomScene objects or plain values, then closes the cursor and releases the query in
 * finally. The object insertOrUpdate delegates to the interface default, which calls
 * selectSceneBySceneId and then insertScene or the eleven-argument update.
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

import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-call state of its own. The only shared state is the database and three statement
 * helpers, which are handed out and taken back by acquire and release around each call.
 */
public final class CustomSceneDao_Impl implements CustomSceneDao {
  /**
   * Every assert, transaction and query in this class runs against this database.
   */
  private final RoomDatabase database;

  /**
   * Builds and binds the INSERT OR REPLACE used by insertScene. The same adapter serves every
   * insert.
   */
  private final EntityInsertionAdapter<CustomScene> insertAdapter;

  /**
   * Reusable DELETE behind deleteByUserIdBoxIdSceneId, acquired and released on each call.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * Shared update statement for the eleven-argument insertOrUpdate, bound in the same order as its
   * placeholders.
   */
  private final SharedSQLiteStatement updateStatement;

  /**
   * Creates the three helpers. Their SQL comes from createQuery, which each helper calls when it
   * needs a statement.
   */
  public CustomSceneDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<CustomScene>(database) {
      @Override
      public String createQuery() {
        // Lists thirteen columns with matching placeholders. nullif turns a sid bound as 0 into
        // NULL, so a scene whose sid is still 0 is inserted with a NULL sid. OR REPLACE deletes
        // any stored row that clashes on a unique constraint before inserting, so a reused key
        // overwrites that row.
        return "INSERT OR REPLACE INTO `CustomScene` (`sid`,`id`,`sceneId`,`sceneName`,`boxId`," +
            "`boxName`,`authCode`,`visible`,`icon`,`orderId`,`productType`,`enable`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomScene value) {
        // Placeholder 1 is the nullif(?, 0) slot, so binding 0 here stores NULL rather than 0.
        stmt.bindLong(1, value.sid);
        stmt.bindLong(2, value.id);
        // Absent strings are bound as NULL because bindString does not accept a null value. The
        // same rule repeats for every String column below.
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
        // Primitive int and long fields are bound directly, so these columns are always written
        // with a number and never NULL.
        stmt.bindLong(8, value.getVisible());
        stmt.bindLong(9, value.getIcon());
        stmt.bindLong(10, value.getOrderId());
        if (value.getProductType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductType());
        }
        // enable is written here but is not in the UPDATE, so this insert is the only write in
        // this class that sets it.
        stmt.bindLong(12, value.getEnable());
        // userId fills the last placeholder, number 13.
        stmt.bindLong(13, value.getUserId());
      }
    };
    // The three placeholders are bound in the order userId, boxId, sceneId.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // All three conditions must hold. If boxId or sceneId is null it binds NULL, and since
        // NULL = NULL is not true in SQL, nothing is deleted.
        return "DELETE FROM CustomScene WHERE  userId =? AND  boxId = ? AND sceneId = ? ";
      }
    };
    this.updateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Twelve placeholders: ten SET values, then the sceneId and userId in WHERE; the sceneId
        // argument is bound twice.
        return "UPDATE CustomScene SET id=?,sceneId =?,sceneName=?,boxId=? ,boxName=? ,authCode=?" +
            ",visible=?, icon=?, orderId=?,productType=? WHERE sceneId = ? AND userId = ?";
      }
    };
  }

  @Override
  public long insertScene(CustomScene customscene) {
    // Throws if called from within a suspending Room transaction. Every method here begins with
    // the same check.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the rowid of the inserted row. With REPLACE this is the new row, even when an
      // older clashing row was deleted.
      long _result = insertAdapter.insertAndReturnId(customscene);
      // If the insert throws, this line is skipped, and endTransaction then rolls the transaction
      // back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception, so the transaction is always closed.
      database.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(CustomScene customScene) {
    // Calls the interface default, which runs selectSceneBySceneId and then either insertScene or
    // the update. Each of those opens its own transaction.
    CustomSceneDao.super.insertOrUpdate(customScene);
  }

  @Override
  public int insertOrUpdate(long id, String sceneId, String sceneName, String boxId,
                            String boxName, String authCode, int visible, int icon, long orderId,
                            String productType, long userId) {
    database.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be released in finally so the next call can
    // acquire it again.
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    int _argIndex = 1;
    // Binding follows the SET list: id, sceneId, sceneName, boxId, boxName, authCode, visible,
    // icon, orderId, productType.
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
    // visible and icon are int values bound through bindLong, which widens them without loss.
    _stmt.bindLong(_argIndex, visible);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, icon);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, orderId);
    _argIndex = 10;
    if (productType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productType);
    }
    _argIndex = 11;
    // Placeholder 11 is the WHERE sceneId and gets the same value as placeholder 2, so the SET
    // never changes a matched row's sceneId. A null sceneId matches no row, and the call returns
    // 0.
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    _argIndex = 12;
    // Placeholder 12 is userId in the WHERE clause. userId is not a SET target, so it stays as
    // stored.
    _stmt.bindLong(_argIndex, userId);
    database.beginTransaction();
    try {
      // Returns the number of changed rows: for example 1 when one stored scene has this userId
      // and sceneId, and 0 when none does.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // The statement is released after endTransaction, and this runs even when the update throws.
      updateStatement.release(_stmt);
    }
  }

  @Override
  public int deleteByUserIdBoxIdSceneId(long userId, String boxId, String sceneId) {
    database.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transaction and release steps as the update above.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    // Binds in WHERE order: userId first, then boxId, then sceneId.
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (boxId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxId);
    }
    _argIndex = 3;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    database.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when nothing matched.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public CustomScene selectSceneBySceneId(long userId, String sceneId) {
    // Every column gets an explicit alias, so the name lookups below find each one.
    final String _sql = "select `CustomScene`.`sid` AS `sid`, `CustomScene`.`id` AS `id`, " +
            "`CustomScene`.`sceneId` AS `sceneId`, `CustomScene`.`sceneName` AS " +
            "`sceneName`, `CustomScene`.`boxId` AS `boxId`, `CustomScene`.`boxName` AS " +
            "`boxName`, `CustomScene`.`authCode` AS `authCode`, `CustomScene`.`visible` AS " +
            "`visible`, `CustomScene`.`icon` AS `icon`, `CustomScene`.`orderId` AS `orderId`, " +
            "`CustomScene`.`productType` AS `productType`, `CustomScene`.`enable` AS `enable`, " +
            "`CustomScene`.`userId` AS `userId` from CustomScene where " +
            "userId=?  AND sceneId = ?";
    // Takes a pooled query sized for two arguments. release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null sceneId binds NULL, which matches no row, so the method returns null.
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are resolved once by name, before any row is read. A missing column throws here
      // rather than part-way through building the result.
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
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final CustomScene _result;
      // Only the first row is read. If several rows share userId and sceneId, the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new CustomScene();
        final long _tmpSid;
        // sid and id are assigned directly as fields, while every other column goes through its
        // setter.
        _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        _result.sid = _tmpSid;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpSceneId;
        // getString returns null for a NULL column.
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _result.setSceneId(_tmpSceneId);
        final String _tmpSceneName;
        _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
        _result.setSceneName(_tmpSceneName);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _result.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _result.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _result.setAuthCode(_tmpAuthCode);
        final int _tmpVisible;
        // getInt and getLong return 0 for a NULL column, so a NULL visible, icon, orderId, enable
        // or userId comes back as 0.
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _result.setVisible(_tmpVisible);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _result.setIcon(_tmpIcon);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _result.setProductType(_tmpProductType);
        final int _tmpEnable;
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        _result.setEnable(_tmpEnable);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
      } else {
        // When no row matches, the method returns null. The interface default treats null as
        // absent and inserts.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is returned to the pool. Both steps run even
      // when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomScene> selectScene() {
    // There is no WHERE clause, so this returns every scene of every user.
    final String _sql = "select `CustomScene`.`sid` AS `sid`, `CustomScene`.`id` AS `id`, " +
            "`CustomScene`.`sceneId` AS `sceneId`, `CustomScene`.`sceneName` AS " +
            "`sceneName`, `CustomScene`.`boxId` AS `boxId`, `CustomScene`.`boxName` AS " +
            "`boxName`, `CustomScene`.`authCode` AS `authCode`, `CustomScene`.`visible` AS " +
            "`visible`, `CustomScene`.`icon` AS `icon`, `CustomScene`.`orderId` AS `orderId`, " +
            "`CustomScene`.`productType` AS `productType`, `CustomScene`.`enable` AS `enable`, " +
            "`CustomScene`.`userId` AS `userId` from CustomScene ";
    // The query has no placeholders, so the pooled query is taken with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // The list is sized by the row count, so it does not need to grow. An empty table gives an
      // empty list, never null.
      final List<CustomScene> _result = new ArrayList<CustomScene>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited exactly once.
      while(_cursor.moveToNext()) {
        final CustomScene _item;
        _item = new CustomScene();
        final long _tmpSid;
        _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        _item.sid = _tmpSid;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _item.setSceneId(_tmpSceneId);
        final String _tmpSceneName;
        _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
        _item.setSceneName(_tmpSceneName);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _item.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final int _tmpEnable;
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        _item.setEnable(_tmpEnable);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomScene> selectSceneEnableByBoxId(long userId, String boxId) {
    // The LEFT JOIN keeps scenes with no userscene row; for those, the CASE yields -1. GROUP BY sceneId collapses rows repeated by
    // several userscene matches into one, with enable taken from an arbitrary matching row.
    final String _sql = "SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName," +
            "se.authCode, " +
            "se.visible,se.icon, se.orderId, se.productType,us.enable,(case when us.sceneId is null then -1 else us.userId end) as userId " +
            "from CustomScene  as se LEFT JOIN  userscene AS us   ON  /*us" +
            ".enable=:enable and*/ se.sceneId=us.sceneId   WHERE se.userId=? AND se.boxid =?  " +
            "GROUP BY se.sceneId  ORDER BY  se.id ASC";
    // Two placeholders: se.userId, then se.boxid. SQLite column names ignore case, so boxid refers
    // to boxId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null boxId binds NULL, which matches no scene, so the result is an empty list.
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Each row is one distinct sceneId after GROUP BY. Rows come in ascending se.id order.
      final List<CustomScene> _result = new ArrayList<CustomScene>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomScene _item;
        _item = new CustomScene();
        final long _tmpSid;
        _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        _item.sid = _tmpSid;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _item.setSceneId(_tmpSceneId);
        final String _tmpSceneName;
        _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
        _item.setSceneName(_tmpSceneName);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _item.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final int _tmpEnable;
        // enable comes from us.enable. For a scene with no userscene row it is NULL and reads as
        // 0. Example: scene A with no match returns enable 0 and userId -1.
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        _item.setEnable(_tmpEnable);
        final long _tmpUserId;
        // userId here is the CASE result: the matched userscene's userId, or -1. It is not the
        // CustomScene userId used in the WHERE clause.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomScene> selectSceneEnableByBoxIdEnable(long userId, String boxId) {
    final String _sql = "SELECT se.sid, se.id, se.sceneId, se.sceneName, se.boxId,se.boxName," +
            "se.authCode, " +
            "se.visible,se.icon, se.orderId, se.productType,us.enable,(case when us.sceneId is null then -1 else us.userId end) as userId " +
            "from CustomScene  as se LEFT JOIN  userscene AS us   ON  se.sceneId=us.sceneId   " +
            "WHERE se.userId=? AND se.boxid =?    " +
            "GROUP BY se.sceneId  ORDER BY se.id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binds userId to se.userId first, then boxId to se.boxid, matching the WHERE order.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (boxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<CustomScene> _result = new ArrayList<CustomScene>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomScene _item;
        _item = new CustomScene();
        final long _tmpSid;
        _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        _item.sid = _tmpSid;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSceneId;
        _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        _item.setSceneId(_tmpSceneId);
        final String _tmpSceneName;
        _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
        _item.setSceneName(_tmpSceneName);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpBoxName;
        _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
        _item.setBoxName(_tmpBoxName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final int _tmpEnable;
        // enable follows the same rule as in selectSceneEnableByBoxId: a scene with no userscene
        // row reads 0.
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        _item.setEnable(_tmpEnable);
        final long _tmpUserId;
        // userId holds the CASE result, so -1 marks a scene with no userscene row.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectCountFromCustomScene(long userId) {
    // count(1) counts the rows for userId and always yields exactly one row, whose value may be 0.
    final String _sql = "SELECT count(1) FROM CustomScene WHERE userId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // The value is read from column 0 of the single result row. The else branch is only a guard
      // that also gives 0.
      if(_cursor.moveToFirst()) {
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

  @Override
  public List<String> selectSceneIdFromCustomScene(long userId) {
    // Reads only sceneId, so each row's value sits at column 0.
    final String _sql = "select sceneId from CustomScene where userId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL sceneId is added to the list as null rather than skipped.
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
