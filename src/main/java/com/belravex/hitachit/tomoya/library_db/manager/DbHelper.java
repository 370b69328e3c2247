/*
 * Holds one process-wide AppDataBase, built lazily from a context and file name. init must run
 * before getAppDataBase, and calling init again drops the cached database so the next access opens
 * the new name.
 */
package com.belravex.hitachit.tomoya.library_db.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DbHelper {

    private static DbHelper instance;
    private AppDataBase appDataBase;
    private Context context;
    private String dbName;

    static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // nothing todo

        }
    };

    /**
     * Adds the icon column to both scene tables; SQLite only accepts a NOT NULL added column with
     * a default, so existing rows get 0.
     */
    static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE SceneEntity ADD COLUMN icon INTEGER NOT NULL DEFAULT '0' ");
            database.execSQL("ALTER TABLE UserScene ADD COLUMN icon INTEGER NOT NULL DEFAULT '0' ");
        }
    };

    public static DbHelper getInstance() {
        if (DbHelper.instance == null) {
            DbHelper.instance = new DbHelper();
        }

        return DbHelper.instance;
    }

    public AppDataBase getAppDataBase() {
        if (appDataBase == null) {
            // Fails when init was never called or got an empty name, since dbName is then null or
            // empty.
            if (TextUtils.isEmpty(dbName)) throw new NullPointerException("dbName is null");

            // Databases without a registered migration path are rebuilt empty rather than failing
            // to open.
            appDataBase = Room.databaseBuilder(context, AppDataBase.class, dbName)
                    // allow query in main thread
                    .allowMainThreadQueries()
                    // allow multiProcess.
                    .enableMultiInstanceInvalidation()
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .fallbackToDestructiveMigration()
                    .fallbackToDestructiveMigrationFrom()
                    .addMigrations(migration2To3)
                    .build();
        }

        return appDataBase;
    }

    public void init(Context context, String dbName) {
        // Keeps the application context so the singleton never holds an Activity.
        this.context = context.getApplicationContext();
        this.dbName = dbName;
        // Clearing the cache makes the next getAppDataBase build against the new name.
        this.appDataBase = null;
    }
}
