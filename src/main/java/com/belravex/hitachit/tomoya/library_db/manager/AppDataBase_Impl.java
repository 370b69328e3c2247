/*
 * Defines the SQLite schema behind the AppDataBase type through Room and hands out one lazily
 * built DAO per table group. createOpenHelper wraps a RoomOpenHelper delegate in the platform
 * open-helper configuration. Room then calls the delegate's hooks: createAllTables on a fresh
 * file, dropAllTables on destructive migration, onValidateSchema to compare every table with the
 * expected shape, and onOpen to publish the database and start invalidation tracking. The nine
 * table names appear in several places that must stay in step: the create and drop statements, the
 * validation blocks, the invalidation tracker list and clearAllTables. The DAO accessors share
 * this instance, and each caches its DAO in a volatile field.
 */
package com.belravex.hitachit.tomoya.library_db.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belravex.hitachit.tomoya.library_db.dao.BoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.BoxInfoDao_Impl;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDao_Impl;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDeviceDao_Impl;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao_Impl;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDao_Impl;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDeviceDao_Impl;
import com.belravex.hitachit.tomoya.library_db.dao.UserBoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserBoxInfoDao_Impl;
import com.belravex.hitachit.tomoya.library_db.dao.UserDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserDeviceDao_Impl;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database used at runtime, with nine tables and nine DAO accessors. Table creation,
 * validation, invalidation and bulk deletion all name the same nine tables, so a table added to
 * one list has to be added to every other list. The unchecked-warning suppression covers the raw
 * generic use inside the Room callbacks.
 */
@SuppressWarnings("unchecked")
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Cached DAO for BoxInfoEntity, null until boxInfoDao is first called. It is volatile so the
   * unsynchronized null check in the accessor sees a fully constructed object once another thread
   * has published it inside the synchronized block.
   */
  private volatile BoxInfoDao _boxInfoDao;

  /**
   * Cached DeviceDao, filled once by deviceDao under the same double-checked locking as the box
   * DAO field.
   */
  private volatile DeviceDao _deviceDao;

  /**
   * Cached SceneDao, built on first use by sceneDao and then reused for the life of this database
   * instance.
   */
  private volatile SceneDao _sceneDao;

  /**
   * Cached SceneDeviceDao, filled by sceneDeviceDao; volatile for the same lock-free read path as
   * the other DAO fields.
   */
  private volatile SceneDeviceDao _sceneDeviceDao;

  /**
   * Cached UserBoxInfoDao, filled by userBoxInfoDao the first time any thread asks for it.
   */
  private volatile UserBoxInfoDao _userBoxInfoDao;

  /**
   * Cached UserSceneDao, filled lazily by userSceneDao.
   */
  private volatile UserSceneDao _userSceneDao;

  /**
   * Cached UserDeviceDao, filled lazily by userDeviceDao.
   */
  private volatile UserDeviceDao _userDeviceDao;

  /**
   * Cached CustomSceneDao, filled lazily by customSceneDao.
   */
  private volatile CustomSceneDao _customSceneDao;

  /**
   * Cached CustomSceneDeviceDao, filled lazily by customSceneDeviceDao.
   */
  private volatile CustomSceneDeviceDao _customSceneDeviceDao;

  /**
   * Room calls this once while building the database, before any query runs. It returns the helper
   * that opens the file, and the helper reports create, open, migrate and validate events back
   * through the delegate defined here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version. If the file on disk has a lower version,
    // Room looks for migrations or drops and recreates the tables, depending on how the builder
    // was configured. Raise it whenever a table below changes shape.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only on a brand-new database file, or after dropAllTables during a destructive
      // migration. IF NOT EXISTS lets a repeated call leave existing tables alone instead of
      // failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // bid is the auto-incrementing row key, while id is a separate required integer the
        // database does not generate. Columns declared NOT NULL here must be declared notNull in
        // the matching validation block, and nullable ones (TEXT fields such as name, plus
        // updateTime) must not be.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BoxInfoEntity` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `boxId` TEXT NOT NULL, `productType` TEXT, `name` TEXT, `model` TEXT, `macAddr` TEXT, `barCode` TEXT, `version` TEXT, `kernel` TEXT, `authCode` TEXT, `isRetain` INTEGER NOT NULL, `netStatus` INTEGER NOT NULL, `devCount` INTEGER NOT NULL, `tempId` INTEGER NOT NULL, `tempStr` TEXT, `updateTime` INTEGER)");
        // Every table gets a unique index named index_<Table>_<key> on its primary key column.
        // onValidateSchema expects each index by exact name, so renaming or removing one here
        // without changing the validation set makes the next open fail.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BoxInfoEntity_bid` ON `BoxInfoEntity` (`bid`)");
        // DeviceEntity uses did as its generated key. Unlike SceneEntity, its boxId is nullable,
        // so device rows may exist without a box. updateTime and operateDate are nullable INTEGER
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceEntity` (`did` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `devId` TEXT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `netType` INTEGER NOT NULL, `boxId` TEXT, `boxName` TEXT, `authCode` TEXT, `gwDevId` TEXT, `status` INTEGER NOT NULL, `macAddr` TEXT, `alias` TEXT, `icon` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sceneId` TEXT, `netStatus` INTEGER NOT NULL, `productType` TEXT, `updateTime` INTEGER, `operateDate` INTEGER, `tempId` INTEGER NOT NULL, `tempStr` TEXT, `attr` TEXT, `deviceAttrOptionDict` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceEntity_did` ON `DeviceEntity` (`did`)");
        // SceneEntity requires both sceneId and boxId, so inserting a scene without a box violates
        // a NOT NULL constraint. It carries both orderId and orderIdx as required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SceneEntity` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `sceneId` TEXT NOT NULL, `sceneName` TEXT, `boxId` TEXT NOT NULL, `boxName` TEXT, `authCode` TEXT, `visible` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `netStatus` INTEGER NOT NULL, `productType` TEXT, `updateTime` INTEGER, `operateDate` INTEGER, `orderIdx` INTEGER NOT NULL, `tempId` INTEGER NOT NULL, `tempStr` TEXT, `userId` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SceneEntity_sid` ON `SceneEntity` (`sid`)");
        // Scene-to-device link rows. sceneId, devId and boxId are all required, and sid is a
        // generated key unrelated to any scene's own sid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SceneDeviceEntity` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `sceneId` TEXT NOT NULL, `devId` TEXT NOT NULL, `boxId` TEXT NOT NULL, `productType` TEXT, `attr` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SceneDeviceEntity_sid` ON `SceneDeviceEntity` (`sid`)");
        // UserBoxInfo is the only table here where boxName is NOT NULL. A row with a null name is
        // rejected by SQLite rather than stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserBoxInfo` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `boxId` TEXT NOT NULL, `boxName` TEXT NOT NULL, `authCode` TEXT, `productType` TEXT, `model` TEXT, `macAddr` TEXT, `barCode` TEXT, `version` TEXT, `kernel` TEXT, `isRetain` INTEGER NOT NULL, `netStatus` INTEGER NOT NULL, `devCount` INTEGER NOT NULL, `updateTime` INTEGER, `orderId` INTEGER NOT NULL, `imageUrl` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserBoxInfo_bid` ON `UserBoxInfo` (`bid`)");
        // UserScene has the same required sceneId and boxId as SceneEntity, and adds required type
        // and enable integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserScene` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sceneId` TEXT NOT NULL, `sceneName` TEXT, `boxId` TEXT NOT NULL, `boxName` TEXT, `authCode` TEXT, `visible` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `netStatus` INTEGER NOT NULL, `productType` TEXT, `tempId` INTEGER NOT NULL, `tempStr` TEXT, `updateTime` INTEGER, `type` INTEGER NOT NULL, `enable` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserScene_sid` ON `UserScene` (`sid`)");
        // UserDevice mirrors DeviceEntity but holds extattr instead of attr and adds a required
        // enable flag. It has no operateDate column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserDevice` (`did` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `devId` TEXT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `netType` INTEGER NOT NULL, `boxId` TEXT, `boxName` TEXT, `authCode` TEXT, `gwDevId` TEXT, `status` INTEGER NOT NULL, `macAddr` TEXT, `alias` TEXT, `icon` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sceneId` TEXT, `netStatus` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `productType` TEXT, `tempId` INTEGER NOT NULL, `tempStr` TEXT, `updateTime` INTEGER, `extattr` TEXT, `deviceAttrOptionDict` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserDevice_did` ON `UserDevice` (`did`)");
        // CustomScene has no netStatus, tempId or updateTime columns, unlike the other scene
        // tables, and requires sceneId, boxId and userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomScene` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `sceneId` TEXT NOT NULL, `sceneName` TEXT, `boxId` TEXT NOT NULL, `boxName` TEXT, `authCode` TEXT, `visible` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `productType` TEXT, `enable` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CustomScene_sid` ON `CustomScene` (`sid`)");
        // CustomSceneDeviceEntity has no id column, and its boxId is nullable, unlike
        // SceneDeviceEntity where boxId is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomSceneDeviceEntity` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `sceneId` TEXT NOT NULL, `devId` TEXT NOT NULL, `boxId` TEXT, `visible` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `productType` TEXT, `attr` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CustomSceneDeviceEntity_sid` ON `CustomSceneDeviceEntity` (`sid`)");
        // Room keeps the schema identity in this bookkeeping table. On later opens, RoomOpenHelper
        // reads the stored hash and compares it with the identity hash passed to its constructor.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row key makes INSERT OR REPLACE overwrite the single bookkeeping row rather
        // than add another. The quoted hash is the same string passed as the identity hash after
        // the delegate, so both must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5821ece05f77de6d3f65b104326a9e1b')");
      }

      // Room calls this during a destructive migration, and then calls createAllTables to rebuild.
      // Every row in these nine tables is lost. Registered callbacks are told only after all drops
      // have run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BoxInfoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SceneEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SceneDeviceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UserBoxInfo`");
        db.execSQL("DROP TABLE IF EXISTS `UserScene`");
        db.execSQL("DROP TABLE IF EXISTS `UserDevice`");
        db.execSQL("DROP TABLE IF EXISTS `CustomScene`");
        db.execSQL("DROP TABLE IF EXISTS `CustomSceneDeviceEntity`");
        // mCallbacks is null when the builder registered no callbacks, so the loop is skipped
        // instead of throwing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file. It only forwards to registered callbacks, so
      // they see the tables already in place and can seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, including the first open right after creation.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Publishes the open connection to the base class before anything else, so queries issued
        // from the callbacks below find a database to use.
        mDatabase = db;
        // Sets up the invalidation tracker's bookkeeping on this connection. It has to come before
        // the callbacks so that writes they make are tracked for observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migration steps. It removes the trigger-based sync that Room uses for
      // full-text tables, so migrations can alter tables without stale triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after a migration here. Validation of the migrated schema follows
      // through onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the expected shape of each table, in creation order, against what is actually on
      // disk. It stops at the first table that differs. A failed result makes Room refuse to open
      // the database and report the Expected/Found text, so later tables are checked only when the
      // earlier ones match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map size matches this table's 17 columns. Keys are column names, so two put calls
        // with the same name would silently keep only the last one.
        final HashMap<String, TableInfo.Column> _columnsBoxInfoEntity = new HashMap<String, TableInfo.Column>(17);
        // The arguments are name, declared type, not-null flag, position in the primary key (1 for
        // the sole key column, 0 otherwise), default value and origin. For example, bid is
        // INTEGER, not null and key position 1, which matches "bid INTEGER PRIMARY KEY ... NOT
        // NULL".
        _columnsBoxInfoEntity.put("bid", new TableInfo.Column("bid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("macAddr", new TableInfo.Column("macAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("barCode", new TableInfo.Column("barCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("kernel", new TableInfo.Column("kernel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("authCode", new TableInfo.Column("authCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("isRetain", new TableInfo.Column("isRetain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("netStatus", new TableInfo.Column("netStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("devCount", new TableInfo.Column("devCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("tempId", new TableInfo.Column("tempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxInfoEntity.put("tempStr", new TableInfo.Column("tempStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable INTEGER: false here must agree with the missing NOT NULL on updateTime in the
        // create statement, or equality fails.
        _columnsBoxInfoEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // None of the nine tables declares a foreign key, so an empty set is expected and must
        // match the empty set read from disk.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoxInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoxInfoEntity = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index as unique, and the column list must match the index
        // exactly. A non-unique index with the same name would fail the comparison.
        _indicesBoxInfoEntity.add(new TableInfo.Index("index_BoxInfoEntity_bid", true, Arrays.asList("bid")));
        final TableInfo _infoBoxInfoEntity = new TableInfo("BoxInfoEntity", _columnsBoxInfoEntity, _foreignKeysBoxInfoEntity, _indicesBoxInfoEntity);
        // Reads the live column, foreign-key and index definitions for the table from the open
        // database. A table missing on disk yields no columns, so it can never equal the expected
        // info.
        final TableInfo _existingBoxInfoEntity = TableInfo.read(db, "BoxInfoEntity");
        // The comparison covers the columns, foreign keys and indices built above. The message
        // names the table and shows both shapes so a mismatch can be diagnosed from the logged
        // error.
        if (! _infoBoxInfoEntity.equals(_existingBoxInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BoxInfoEntity(com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity).\n"
                  + " Expected:\n" + _infoBoxInfoEntity + "\n"
                  + " Found:\n" + _existingBoxInfoEntity);
        }
        // DeviceEntity has 26 columns, matching the 26 put calls below. This includes
        // deviceAttrOptionDict, which the user-level device table also has.
        final HashMap<String, TableInfo.Column> _columnsDeviceEntity = new HashMap<String, TableInfo.Column>(26);
        _columnsDeviceEntity.put("did", new TableInfo.Column("did", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("devId", new TableInfo.Column("devId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("netType", new TableInfo.Column("netType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("boxId", new TableInfo.Column("boxId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("boxName", new TableInfo.Column("boxName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("authCode", new TableInfo.Column("authCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("gwDevId", new TableInfo.Column("gwDevId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("macAddr", new TableInfo.Column("macAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("sceneId", new TableInfo.Column("sceneId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("netStatus", new TableInfo.Column("netStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // operateDate is nullable, so it is declared not-null false, matching the create statement
        // that leaves out NOT NULL.
        _columnsDeviceEntity.put("operateDate", new TableInfo.Column("operateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("tempId", new TableInfo.Column("tempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("tempStr", new TableInfo.Column("tempStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("attr", new TableInfo.Column("attr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceAttrOptionDict", new TableInfo.Column("deviceAttrOptionDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceEntity = new HashSet<TableInfo.Index>(1);
        _indicesDeviceEntity.add(new TableInfo.Index("index_DeviceEntity_did", true, Arrays.asList("did")));
        final TableInfo _infoDeviceEntity = new TableInfo("DeviceEntity", _columnsDeviceEntity, _foreignKeysDeviceEntity, _indicesDeviceEntity);
        final TableInfo _existingDeviceEntity = TableInfo.read(db, "DeviceEntity");
        if (! _infoDeviceEntity.equals(_existingDeviceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceEntity(com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity).\n"
                  + " Expected:\n" + _infoDeviceEntity + "\n"
                  + " Found:\n" + _existingDeviceEntity);
        }
        // SceneEntity expects 18 columns. boxId is marked not null here (true), unlike in
        // DeviceEntity.
        final HashMap<String, TableInfo.Column> _columnsSceneEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsSceneEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("sceneId", new TableInfo.Column("sceneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("sceneName", new TableInfo.Column("sceneName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("boxName", new TableInfo.Column("boxName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("authCode", new TableInfo.Column("authCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("netStatus", new TableInfo.Column("netStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("operateDate", new TableInfo.Column("operateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // orderIdx is a required integer separate from orderId. Both must stay not null to match
        // the create statement.
        _columnsSceneEntity.put("orderIdx", new TableInfo.Column("orderIdx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("tempId", new TableInfo.Column("tempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("tempStr", new TableInfo.Column("tempStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSceneEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSceneEntity = new HashSet<TableInfo.Index>(1);
        _indicesSceneEntity.add(new TableInfo.Index("index_SceneEntity_sid", true, Arrays.asList("sid")));
        final TableInfo _infoSceneEntity = new TableInfo("SceneEntity", _columnsSceneEntity, _foreignKeysSceneEntity, _indicesSceneEntity);
        final TableInfo _existingSceneEntity = TableInfo.read(db, "SceneEntity");
        if (! _infoSceneEntity.equals(_existingSceneEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SceneEntity(com.belravex.hitachit.tomoya.library_db.entity.SceneEntity).\n"
                  + " Expected:\n" + _infoSceneEntity + "\n"
                  + " Found:\n" + _existingSceneEntity);
        }
        // SceneDeviceEntity expects 7 columns. The key is again named sid, but in this table it is
        // that table's own row key.
        final HashMap<String, TableInfo.Column> _columnsSceneDeviceEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsSceneDeviceEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneDeviceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneDeviceEntity.put("sceneId", new TableInfo.Column("sceneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneDeviceEntity.put("devId", new TableInfo.Column("devId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneDeviceEntity.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneDeviceEntity.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneDeviceEntity.put("attr", new TableInfo.Column("attr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSceneDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSceneDeviceEntity = new HashSet<TableInfo.Index>(1);
        _indicesSceneDeviceEntity.add(new TableInfo.Index("index_SceneDeviceEntity_sid", true, Arrays.asList("sid")));
        final TableInfo _infoSceneDeviceEntity = new TableInfo("SceneDeviceEntity", _columnsSceneDeviceEntity, _foreignKeysSceneDeviceEntity, _indicesSceneDeviceEntity);
        final TableInfo _existingSceneDeviceEntity = TableInfo.read(db, "SceneDeviceEntity");
        if (! _infoSceneDeviceEntity.equals(_existingSceneDeviceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SceneDeviceEntity(com.belravex.hitachit.tomoya.library_db.entity.SceneDeviceEntity).\n"
                  + " Expected:\n" + _infoSceneDeviceEntity + "\n"
                  + " Found:\n" + _existingSceneDeviceEntity);
        }
        // UserBoxInfo expects 18 columns, and boxName is validated as not null here to match its
        // create statement.
        final HashMap<String, TableInfo.Column> _columnsUserBoxInfo = new HashMap<String, TableInfo.Column>(18);
        _columnsUserBoxInfo.put("bid", new TableInfo.Column("bid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("boxName", new TableInfo.Column("boxName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("authCode", new TableInfo.Column("authCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("macAddr", new TableInfo.Column("macAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("barCode", new TableInfo.Column("barCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("kernel", new TableInfo.Column("kernel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("isRetain", new TableInfo.Column("isRetain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("netStatus", new TableInfo.Column("netStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("devCount", new TableInfo.Column("devCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBoxInfo.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // imageUrl exists only in UserBoxInfo, not in BoxInfoEntity, so the two box tables cannot
        // share a column map.
        _columnsUserBoxInfo.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBoxInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBoxInfo = new HashSet<TableInfo.Index>(1);
        _indicesUserBoxInfo.add(new TableInfo.Index("index_UserBoxInfo_bid", true, Arrays.asList("bid")));
        final TableInfo _infoUserBoxInfo = new TableInfo("UserBoxInfo", _columnsUserBoxInfo, _foreignKeysUserBoxInfo, _indicesUserBoxInfo);
        final TableInfo _existingUserBoxInfo = TableInfo.read(db, "UserBoxInfo");
        if (! _infoUserBoxInfo.equals(_existingUserBoxInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserBoxInfo(com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo).\n"
                  + " Expected:\n" + _infoUserBoxInfo + "\n"
                  + " Found:\n" + _existingUserBoxInfo);
        }
        // UserScene expects 18 columns, ending with the required type and enable integers.
        final HashMap<String, TableInfo.Column> _columnsUserScene = new HashMap<String, TableInfo.Column>(18);
        _columnsUserScene.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("sceneId", new TableInfo.Column("sceneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("sceneName", new TableInfo.Column("sceneName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("boxName", new TableInfo.Column("boxName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("authCode", new TableInfo.Column("authCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("netStatus", new TableInfo.Column("netStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("tempId", new TableInfo.Column("tempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("tempStr", new TableInfo.Column("tempStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScene.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserScene = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserScene = new HashSet<TableInfo.Index>(1);
        _indicesUserScene.add(new TableInfo.Index("index_UserScene_sid", true, Arrays.asList("sid")));
        final TableInfo _infoUserScene = new TableInfo("UserScene", _columnsUserScene, _foreignKeysUserScene, _indicesUserScene);
        final TableInfo _existingUserScene = TableInfo.read(db, "UserScene");
        if (! _infoUserScene.equals(_existingUserScene)) {
          return new RoomOpenHelper.ValidationResult(false, "UserScene(com.belravex.hitachit.tomoya.library_db.entity.UserScene).\n"
                  + " Expected:\n" + _infoUserScene + "\n"
                  + " Found:\n" + _existingUserScene);
        }
        // UserDevice expects 26 columns, the same count as DeviceEntity but with enable and
        // extattr in place of operateDate and attr.
        final HashMap<String, TableInfo.Column> _columnsUserDevice = new HashMap<String, TableInfo.Column>(26);
        _columnsUserDevice.put("did", new TableInfo.Column("did", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("devId", new TableInfo.Column("devId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("netType", new TableInfo.Column("netType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("boxId", new TableInfo.Column("boxId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("boxName", new TableInfo.Column("boxName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("authCode", new TableInfo.Column("authCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("gwDevId", new TableInfo.Column("gwDevId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("macAddr", new TableInfo.Column("macAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("sceneId", new TableInfo.Column("sceneId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("netStatus", new TableInfo.Column("netStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("tempId", new TableInfo.Column("tempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("tempStr", new TableInfo.Column("tempStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("extattr", new TableInfo.Column("extattr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("deviceAttrOptionDict", new TableInfo.Column("deviceAttrOptionDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDevice = new HashSet<TableInfo.Index>(1);
        _indicesUserDevice.add(new TableInfo.Index("index_UserDevice_did", true, Arrays.asList("did")));
        final TableInfo _infoUserDevice = new TableInfo("UserDevice", _columnsUserDevice, _foreignKeysUserDevice, _indicesUserDevice);
        final TableInfo _existingUserDevice = TableInfo.read(db, "UserDevice");
        if (! _infoUserDevice.equals(_existingUserDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDevice(com.belravex.hitachit.tomoya.library_db.entity.UserDevice).\n"
                  + " Expected:\n" + _infoUserDevice + "\n"
                  + " Found:\n" + _existingUserDevice);
        }
        // CustomScene expects 13 columns, the smallest scene table.
        final HashMap<String, TableInfo.Column> _columnsCustomScene = new HashMap<String, TableInfo.Column>(13);
        _columnsCustomScene.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("sceneId", new TableInfo.Column("sceneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("sceneName", new TableInfo.Column("sceneName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("boxName", new TableInfo.Column("boxName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("authCode", new TableInfo.Column("authCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomScene.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomScene = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomScene = new HashSet<TableInfo.Index>(1);
        _indicesCustomScene.add(new TableInfo.Index("index_CustomScene_sid", true, Arrays.asList("sid")));
        final TableInfo _infoCustomScene = new TableInfo("CustomScene", _columnsCustomScene, _foreignKeysCustomScene, _indicesCustomScene);
        final TableInfo _existingCustomScene = TableInfo.read(db, "CustomScene");
        if (! _infoCustomScene.equals(_existingCustomScene)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomScene(com.belravex.hitachit.tomoya.library_db.entity.CustomScene).\n"
                  + " Expected:\n" + _infoCustomScene + "\n"
                  + " Found:\n" + _existingCustomScene);
        }
        // CustomSceneDeviceEntity expects 9 columns, with no id column and a nullable boxId.
        final HashMap<String, TableInfo.Column> _columnsCustomSceneDeviceEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsCustomSceneDeviceEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomSceneDeviceEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomSceneDeviceEntity.put("sceneId", new TableInfo.Column("sceneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomSceneDeviceEntity.put("devId", new TableInfo.Column("devId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomSceneDeviceEntity.put("boxId", new TableInfo.Column("boxId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomSceneDeviceEntity.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomSceneDeviceEntity.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomSceneDeviceEntity.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomSceneDeviceEntity.put("attr", new TableInfo.Column("attr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomSceneDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomSceneDeviceEntity = new HashSet<TableInfo.Index>(1);
        _indicesCustomSceneDeviceEntity.add(new TableInfo.Index("index_CustomSceneDeviceEntity_sid", true, Arrays.asList("sid")));
        final TableInfo _infoCustomSceneDeviceEntity = new TableInfo("CustomSceneDeviceEntity", _columnsCustomSceneDeviceEntity, _foreignKeysCustomSceneDeviceEntity, _indicesCustomSceneDeviceEntity);
        final TableInfo _existingCustomSceneDeviceEntity = TableInfo.read(db, "CustomSceneDeviceEntity");
        if (! _infoCustomSceneDeviceEntity.equals(_existingCustomSceneDeviceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomSceneDeviceEntity(com.belravex.hitachit.tomoya.library_db.entity.CustomSceneDeviceEntity).\n"
                  + " Expected:\n" + _infoCustomSceneDeviceEntity + "\n"
                  + " Found:\n" + _existingCustomSceneDeviceEntity);
        }
        // Reached only when all nine tables matched. The null message is never shown because
        // validation passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5821ece05f77de6d3f65b104326a9e1b", "9a472843d8c3b0e000eab1ac9152c8cd");
    // A null configuration name makes the open helper use an in-memory database, otherwise the
    // name selects the database file. The callback wires every open-helper event to the
    // RoomOpenHelper above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder decides which SQLite open-helper implementation is used. This
    // method only supplies the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that tells observers when rows in these tables change. It runs before any
   * observer can register.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here has a full-text shadow table and no database views
    // are declared. Adding either would need entries here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observed table names must match the created table names exactly. A table left off this list
    // would not notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BoxInfoEntity","DeviceEntity","SceneEntity","SceneDeviceEntity","UserBoxInfo","UserScene","UserDevice","CustomScene","CustomSceneDeviceEntity");
  }

  /**
   * Deletes every row in all nine tables while keeping the schema, then shrinks the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block until they
    // finish.
    super.assertNotMainThread();
    // Opens, or creates through the open helper, a writable connection. Obtaining it first means
    // an open failure throws before any transaction starts.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction, so a failure part-way rolls back and no table is
      // left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BoxInfoEntity`");
      _db.execSQL("DELETE FROM `DeviceEntity`");
      _db.execSQL("DELETE FROM `SceneEntity`");
      _db.execSQL("DELETE FROM `SceneDeviceEntity`");
      _db.execSQL("DELETE FROM `UserBoxInfo`");
      _db.execSQL("DELETE FROM `UserScene`");
      _db.execSQL("DELETE FROM `UserDevice`");
      _db.execSQL("DELETE FROM `CustomScene`");
      _db.execSQL("DELETE FROM `CustomSceneDeviceEntity`");
      // Without this mark, endTransaction in the finally block rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful ran and rolls back when a delete threw. Either way
      // the transaction is closed before the steps below run.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the cleared pages reach the main file. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction opened by the
      // caller is still active on this connection. Otherwise the space is left unreclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: after the first call, readers take the unsynchronized path. The
   * lock is used only while the DAO is still null.
   */
  @Override
  public BoxInfoDao boxInfoDao() {
    if (_boxInfoDao != null) {
      return _boxInfoDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock. Without this check, two DAO instances could be
        // created.
        if(_boxInfoDao == null) {
          // The DAO receives this database, so it shares the connection, transactions and
          // invalidation tracker set up in createOpenHelper and createInvalidationTracker.
          _boxInfoDao = new BoxInfoDao_Impl(this);
        }
        return _boxInfoDao;
      }
    }
  }

  /**
   * Same double-checked pattern as boxInfoDao, locking on this database instance. All nine
   * accessors therefore contend for the same lock only during first creation.
   */
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  /**
   * Returns the single SceneDao for this database, building it under the shared lock on first use.
   */
  @Override
  public SceneDao sceneDao() {
    if (_sceneDao != null) {
      return _sceneDao;
    } else {
      synchronized(this) {
        if(_sceneDao == null) {
          _sceneDao = new SceneDao_Impl(this);
        }
        return _sceneDao;
      }
    }
  }

  /**
   * Returns the single SceneDeviceDao, created once and then read without locking.
   */
  @Override
  public SceneDeviceDao sceneDeviceDao() {
    if (_sceneDeviceDao != null) {
      return _sceneDeviceDao;
    } else {
      synchronized(this) {
        if(_sceneDeviceDao == null) {
          _sceneDeviceDao = new SceneDeviceDao_Impl(this);
        }
        return _sceneDeviceDao;
      }
    }
  }

  /**
   * Returns the single UserBoxInfoDao, created lazily under the shared lock.
   */
  @Override
  public UserBoxInfoDao userBoxInfoDao() {
    if (_userBoxInfoDao != null) {
      return _userBoxInfoDao;
    } else {
      synchronized(this) {
        if(_userBoxInfoDao == null) {
          _userBoxInfoDao = new UserBoxInfoDao_Impl(this);
        }
        return _userBoxInfoDao;
      }
    }
  }

  /**
   * Returns the single UserSceneDao, created lazily under the shared lock.
   */
  @Override
  public UserSceneDao userSceneDao() {
    if (_userSceneDao != null) {
      return _userSceneDao;
    } else {
      synchronized(this) {
        if(_userSceneDao == null) {
          _userSceneDao = new UserSceneDao_Impl(this);
        }
        return _userSceneDao;
      }
    }
  }

  /**
   * Returns the single UserDeviceDao, created lazily under the shared lock.
   */
  @Override
  public UserDeviceDao userDeviceDao() {
    if (_userDeviceDao != null) {
      return _userDeviceDao;
    } else {
      synchronized(this) {
        if(_userDeviceDao == null) {
          _userDeviceDao = new UserDeviceDao_Impl(this);
        }
        return _userDeviceDao;
      }
    }
  }

  /**
   * Returns the single CustomSceneDao, created lazily under the shared lock.
   */
  @Override
  public CustomSceneDao customSceneDao() {
    if (_customSceneDao != null) {
      return _customSceneDao;
    } else {
      synchronized(this) {
        if(_customSceneDao == null) {
          _customSceneDao = new CustomSceneDao_Impl(this);
        }
        return _customSceneDao;
      }
    }
  }

  /**
   * Returns the single CustomSceneDeviceDao, created lazily under the same lock as the other eight
   * accessors.
   */
  @Override
  public CustomSceneDeviceDao customSceneDeviceDao() {
    if (_customSceneDeviceDao != null) {
      return _customSceneDeviceDao;
    } else {
      synchronized(this) {
        if(_customSceneDeviceDao == null) {
          _customSceneDeviceDao = new CustomSceneDeviceDao_Impl(this);
        }
        return _customSceneDeviceDao;
      }
    }
  }
}
