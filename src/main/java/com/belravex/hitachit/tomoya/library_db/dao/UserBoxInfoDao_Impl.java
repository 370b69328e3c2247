/*
 * Implements UserBoxInfoDao on top of a Room database by reading and writing rows of the
 * UserBoxInfo table, mostly keyed by user id and box id, plus one count over DeviceEntity. Every
 * write this class runs itself goes through either the insertion adapter or one of the shared
 * compiled statements, inside a transaction that commits only if the statement finishes without
 * throwing. Every read binds its arguments into a pooled RoomSQLiteQuery, walks the cursor, and
 * copies each column onto a new UserBoxInfo. Dates are stored as longs through
 * DateConverter.converterDate and read back through DateConverter.revertDate. Two overloads do no
 * SQL here: one calls the interface's default updateUserBoxInfo, the other hands the work to
 * UserBoxInfoSaver.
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
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the database and five write helpers, all created once in the constructor and reused for
 * every call. Every method that runs SQL itself first calls assertNotSuspendingTransaction before
 * touching the database.
 */
@SuppressWarnings("unchecked")
public final class UserBoxInfoDao_Impl implements UserBoxInfoDao {
    /**
     * Shared by all helpers below; the transactions begun on it wrap every insert, update and
     * delete this class runs directly.
     */
    private final RoomDatabase database;

    /**
     * Writes whole UserBoxInfo objects with INSERT OR REPLACE, so a new row that collides with an
     * existing row on a unique or primary key replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<UserBoxInfo> userBoxInfoInsertAdapter;

    /**
     * One compiled DELETE reused through acquire and release; its two placeholders take boxId
     * first and userId second.
     */
    private final SharedSQLiteStatement deleteByBoxIdStatement;

    /**
     * Carries the same DELETE text as deleteByBoxIdStatement, so both delete methods remove the
     * rows that match a box id and a user id together.
     */
    private final SharedSQLiteStatement deleteByUserIdStatement;

    /**
     * Sets orderId on the rows matched by id and userId; the placeholders take orderId, id and
     * userId in that order.
     */
    private final SharedSQLiteStatement updateOrderIdStatement;

    /**
     * Rewrites every column except bid and userId for the rows matched by userId and boxId. It has
     * 18 placeholders, and boxId appears twice: once in SET and once in WHERE.
     */
    private final SharedSQLiteStatement updateUserBoxInfoStatement;

    /**
     * Only stores the database and creates the helper objects; no SQL runs here.
     */
    public UserBoxInfoDao_Impl(RoomDatabase database) {
        this.database = database;
        this.userBoxInfoInsertAdapter = new EntityInsertionAdapter<UserBoxInfo>(database) {
            @Override
            public String createQuery(
                    ) {
                // nullif binds a bid of 0 as NULL, so an object whose bid is still 0 stores NULL
                // in that column rather than 0; any nonzero bid is written exactly as given.
                return "INSERT OR REPLACE INTO `UserBoxInfo` (`bid`,`id`,`userId`,`boxId`,`boxName`,`authCode`,`productType`,`model`,`macAddr`,`barCode`,`version`,`kernel`,`isRetain`,`netStatus`,`devCount`,`updateTime`,`orderId`,`imageUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the 18 values in exactly the column order listed in createQuery, so moving a
            // column in the SQL means moving its bind index too. String fields are checked for
            // null and bound with bindNull in that case; numeric fields are bound directly.
            @Override
            public void bind(SupportSQLiteStatement stmt, UserBoxInfo entity) {
                stmt.bindLong(1, entity.getBid());
                stmt.bindLong(2, entity.getId());
                stmt.bindLong(3, entity.getUserId());
                if (entity.getBoxId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getBoxId());
                }
                if (entity.getBoxName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getBoxName());
                }
                if (entity.authCode == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.authCode);
                }
                if (entity.getProductType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getProductType());
                }
                if (entity.getModel() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getModel());
                }
                if (entity.getMacAddr() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getMacAddr());
                }
                if (entity.getBarCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getBarCode());
                }
                if (entity.getVersion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getVersion());
                }
                if (entity.getKernel() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getKernel());
                }
                stmt.bindLong(13, entity.getIsRetain());
                stmt.bindLong(14, entity.getNetStatus());
                stmt.bindLong(15, entity.getDevCount());
                // updateTime is turned into the stored long by DateConverter.converterDate; the
                // read methods turn it back with revertDate.
                stmt.bindLong(16, DateConverter.converterDate(entity.updateTime));
                stmt.bindLong(17, entity.getOrderId());
                if (entity.getImageUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getImageUrl());
                }
            }
        };
        this.deleteByBoxIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UserBoxInfo WHERE    boxId = ? AND userId =?";
                return _query;
            }
        };
        this.deleteByUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UserBoxInfo WHERE  boxId = ? AND userId =?";
                return _query;
            }
        };
        this.updateOrderIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE UserBoxInfo SET orderId =? WHERE  id = ? AND userId =?";
                return _query;
            }
        };
        this.updateUserBoxInfoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE UserBoxInfo SET id=?,boxId =?,productType=?,boxName =?,authCode=?,model =?,macAddr =?,barCode =?,version =?,kernel =?,isRetain =?,netStatus =?,devCount =?,updateTime =?,orderId=?,imageUrl=?  WHERE  userId =?  AND boxId = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one row and returns the id that insertAndReturnId reports for it.
     */
    @Override
    public long insertUserBoxInfo(final UserBoxInfo userBoxInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result = this.userBoxInfoInsertAdapter.insertAndReturnId(userBoxInfo);
            // The commit mark is reached only if the insert did not throw; without it,
            // endTransaction in finally rolls the write back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes this user's rows whose boxId matches and returns how many were deleted, so 0 means
     * nothing matched.
     */
    @Override
    public int deleteByBoxId(final String boxId, final long userId) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. It must be paired with release, and the
        // finally block below guarantees that even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteByBoxIdStatement.acquire();
        int _argIndex = 1;
        // A null boxId is bound as NULL. Because boxId = NULL is never true in SQL, the delete
        // then removes 0 rows.
        if (boxId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, boxId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteByBoxIdStatement.release(_stmt);
        }
    }

    /**
     * Has the same effect as deleteByBoxId with the parameters swapped in the signature. The
     * binding still follows the SQL, boxId at 1 and userId at 2, not the parameter list.
     */
    @Override
    public int deleteByUserId(final long userId, final String boxId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByUserIdStatement.acquire();
        int _argIndex = 1;
        if (boxId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, boxId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteByUserIdStatement.release(_stmt);
        }
    }

    /**
     * Lists the boxId of every row that belongs to userId, in the order SQLite returns them. A
     * user with no rows gets an empty list, never null.
     */
    @Override
    public List<String> selectBoxIdFromUserBoxInfos(final long userId) {
        final String _sql = "SELECT boxId FROM UserBoxInfo WHERE userId =?";
        // The 1 is the number of bound arguments. The pooled query goes back to the pool in
        // finally, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // Reads column 0 because boxId is the only selected column.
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
     * Returns all of userId's rows sorted by id ascending, each mapped to a new UserBoxInfo. A
     * user with no rows gets an empty list.
     */
    @Override
    public List<UserBoxInfo> selectUserBoxInfoOrder(final long userId) {
        final String _sql = "SELECT ub.bid,ub.id,ub.userId,ub.boxId, ub.boxName, ub.productType,ub.model,ub.macAddr,ub.barCode,ub.version, ub.kernel,ub.authCode,ub.isRetain,ub.netStatus, ub.devCount,ub.updateTime,ub.orderId,ub.imageUrl  FROM UserBoxInfo  AS  ub    WHERE     ub.userId =?   ORDER BY  ub.id  ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop, so the column order in the
            // SELECT does not matter. A column missing from the result makes getColumnIndexOrThrow
            // throw before any row is read.
            final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
            final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
            final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfKernel = CursorUtil.getColumnIndexOrThrow(_cursor, "kernel");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
            final int _cursorIndexOfIsRetain = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetain");
            final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
            final int _cursorIndexOfDevCount = CursorUtil.getColumnIndexOrThrow(_cursor, "devCount");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            // Sizing the list to getCount avoids regrowth, and rows are appended in cursor order,
            // which keeps the ORDER BY.
            final List<UserBoxInfo> _result = new ArrayList<UserBoxInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserBoxInfo _item;
                _item = new UserBoxInfo();
                final long _tmpBid;
                _tmpBid = _cursor.getLong(_cursorIndexOfBid);
                _item.setBid(_tmpBid);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpBoxId;
                _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
                _item.setBoxId(_tmpBoxId);
                final String _tmpBoxName;
                _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
                _item.setBoxName(_tmpBoxName);
                final String _tmpProductType;
                _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                _item.setProductType(_tmpProductType);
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
                // authCode and updateTime are assigned as fields, the same way bind reads them;
                // all other columns go through setters.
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
                final Date _tmpUpdateTime;
                // The stored long becomes a Date again through DateConverter.revertDate, the
                // inverse of the converterDate call used when writing.
                _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.updateTime = _tmpUpdateTime;
                final long _tmpOrderId;
                _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
                _item.setOrderId(_tmpOrderId);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up the row for a userId and boxId pair, resolving column indexes by alias name just as
     * selectUserBoxInfoOrder does.
     */
    @Override
    public UserBoxInfo selectUserBoxInfoByBoxId(final long userId, final String boxId) {
        final String _sql = "SELECT `UserBoxInfo`.`bid` AS `bid`, `UserBoxInfo`.`id` AS `id`, `UserBoxInfo`.`userId` AS `userId`, `UserBoxInfo`.`boxId` AS `boxId`, `UserBoxInfo`.`boxName` AS `boxName`, `UserBoxInfo`.`authCode` AS `authCode`, `UserBoxInfo`.`productType` AS `productType`, `UserBoxInfo`.`model` AS `model`, `UserBoxInfo`.`macAddr` AS `macAddr`, `UserBoxInfo`.`barCode` AS `barCode`, `UserBoxInfo`.`version` AS `version`, `UserBoxInfo`.`kernel` AS `kernel`, `UserBoxInfo`.`isRetain` AS `isRetain`, `UserBoxInfo`.`netStatus` AS `netStatus`, `UserBoxInfo`.`devCount` AS `devCount`, `UserBoxInfo`.`updateTime` AS `updateTime`, `UserBoxInfo`.`orderId` AS `orderId`, `UserBoxInfo`.`imageUrl` AS `imageUrl` FROM UserBoxInfo WHERE userId =? AND boxId = ?  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null boxId is bound as NULL, which matches no row in SQL, so the method then returns
        // null.
        if (boxId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
            final int _cursorIndexOfBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "boxName");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
            final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfKernel = CursorUtil.getColumnIndexOrThrow(_cursor, "kernel");
            final int _cursorIndexOfIsRetain = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetain");
            final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "netStatus");
            final int _cursorIndexOfDevCount = CursorUtil.getColumnIndexOrThrow(_cursor, "devCount");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final UserBoxInfo _result;
            // Only the first row is mapped; if several rows share this userId and boxId, the
            // others are ignored.
            if(_cursor.moveToFirst()) {
                _result = new UserBoxInfo();
                final long _tmpBid;
                _tmpBid = _cursor.getLong(_cursorIndexOfBid);
                _result.setBid(_tmpBid);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final String _tmpBoxId;
                _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
                _result.setBoxId(_tmpBoxId);
                final String _tmpBoxName;
                _tmpBoxName = _cursor.getString(_cursorIndexOfBoxName);
                _result.setBoxName(_tmpBoxName);
                final String _tmpAuthCode;
                _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
                _result.authCode = _tmpAuthCode;
                final String _tmpProductType;
                _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                _result.setProductType(_tmpProductType);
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
                final int _tmpIsRetain;
                _tmpIsRetain = _cursor.getInt(_cursorIndexOfIsRetain);
                _result.setIsRetain(_tmpIsRetain);
                final int _tmpNetStatus;
                _tmpNetStatus = _cursor.getInt(_cursorIndexOfNetStatus);
                _result.setNetStatus(_tmpNetStatus);
                final int _tmpDevCount;
                _tmpDevCount = _cursor.getInt(_cursorIndexOfDevCount);
                _result.setDevCount(_tmpDevCount);
                final Date _tmpUpdateTime;
                _tmpUpdateTime = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfUpdateTime));
                _result.updateTime = _tmpUpdateTime;
                final long _tmpOrderId;
                _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
                _result.setOrderId(_tmpOrderId);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _result.setImageUrl(_tmpImageUrl);
            } else {
                // When no row matches, the result is null rather than an empty object, so callers
                // must check for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Calls the default updateUserBoxInfo declared in UserBoxInfoDao; this class adds nothing to
     * it.
     */
    @Override
    public int updateUserBoxInfo(final UserBoxInfo userBoxInfo) {
        return UserBoxInfoDao.super.updateUserBoxInfo(userBoxInfo);
    }

    /**
     * Counts DeviceEntity rows for boxId that also have an empty gwDevid. The UserBoxInfo table is
     * not read at all.
     */
    @Override
    public int selectUserBoxInfoDevCount(final String boxId) {
        final String _sql = "select count(1) from DeviceEntity  WHERE gwDevid='' AND boxId=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (boxId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // count() always yields one row, so the else branch returning 0 only covers an empty
            // cursor. A box with 3 matching devices gives 3, and a null boxId matches nothing and
            // gives 0.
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

    /**
     * Sets orderId on the rows matching id and userId. The changed-row count from
     * executeUpdateDelete is discarded, so the caller cannot tell whether anything matched.
     */
    @Override
    public void updateUserBoxInfo(final long orderId, final long id, final long userId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateOrderIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, orderId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateOrderIdStatement.release(_stmt);
        }
    }

    /**
     * Runs only an UPDATE, never an INSERT. It rewrites the rows keyed by userId and boxId and
     * returns how many changed. For userId 7 and boxId "B1" with no such row, it returns 0 and
     * stores nothing.
     */
    @Override
    public int insertOrUpdate(final long userId, final long id, final String boxId,
            final String boxName, final String authCode, final String productType,
            final String model, final String macAddr, final String barCode, final String version,
            final String kernel, final int isRetain, final int netStatus, final int devCount,
            final Date updateTime, final long orderId, final String imageUrl) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateUserBoxInfoStatement.acquire();
        int _argIndex = 1;
        // Bind positions follow the SET clause, not the parameter list. For example, productType
        // goes to 3 before boxName at 4, and userId, the first parameter, is bound at 17.
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        if (boxId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, boxId);
        }
        _argIndex = 3;
        if (productType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productType);
        }
        _argIndex = 4;
        if (boxName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, boxName);
        }
        _argIndex = 5;
        if (authCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, authCode);
        }
        _argIndex = 6;
        if (model == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, model);
        }
        _argIndex = 7;
        if (macAddr == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, macAddr);
        }
        _argIndex = 8;
        if (barCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, barCode);
        }
        _argIndex = 9;
        if (version == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, version);
        }
        _argIndex = 10;
        if (kernel == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, kernel);
        }
        _argIndex = 11;
        _stmt.bindLong(_argIndex, isRetain);
        _argIndex = 12;
        _stmt.bindLong(_argIndex, netStatus);
        _argIndex = 13;
        _stmt.bindLong(_argIndex, devCount);
        _argIndex = 14;
        // The Date parameter is converted to its stored long the same way bind does for entity
        // inserts.
        _stmt.bindLong(_argIndex, DateConverter.converterDate(updateTime));
        _argIndex = 15;
        _stmt.bindLong(_argIndex, orderId);
        _argIndex = 16;
        if (imageUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, imageUrl);
        }
        _argIndex = 17;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 18;
        // boxId is bound again for the WHERE clause, so the matched row gets the same boxId
        // written back; this method cannot move a row to another box.
        if (boxId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, boxId);
        }
        this.database.beginTransaction();
        try {
            // The number of rows changed by executeUpdateDelete becomes the method's result.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateUserBoxInfoStatement.release(_stmt);
        }
    }

    /**
     * Passes this DAO, the user id and the entity to UserBoxInfoSaver.save and runs no SQL here.
     */
    @Override
    public void insertOrUpdate(final long userId, final UserBoxInfo info) {
        UserBoxInfoSaver.save(this, userId, info);
    }
}
