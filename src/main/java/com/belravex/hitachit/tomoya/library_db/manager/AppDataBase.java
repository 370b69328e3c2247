/*
 * Declares the app's Room database: nine entity tables at schema version 3, with Date fields
 * converted through DateConverter. Room generates the concrete class and each DAO body, and
 * DbHelper builds the single instance by file name. Callers reach every table only through the DAO
 * getters here, all bound to the same open database.
 */
package com.belravex.hitachit.tomoya.library_db.manager;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.belravex.hitachit.tomoya.library_db.converter.DateConverter;
import com.belravex.hitachit.tomoya.library_db.dao.BoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserBoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.CustomSceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;

/**
 * Raising this version needs a matching Migration registered in DbHelper; otherwise Room's
 * destructive fallback there drops and recreates all tables, losing stored rows. Adding or
 * changing an entity here changes the schema and so needs a version bump.
 */
@Database(entities = {BoxInfoEntity.class, DeviceEntity.class, SceneEntity.class, SceneDeviceEntity.class, UserBoxInfo.class, UserScene.class, UserDevice.class, CustomScene.class, CustomSceneDeviceEntity.class }, version = 3)
@TypeConverters({DateConverter.class})
public abstract class AppDataBase extends RoomDatabase {
    // Room supplies each DAO; repeated calls on one database object share its connection and
    // invalidation tracking.
    public abstract BoxInfoDao boxInfoDao();

    public abstract DeviceDao deviceDao();

    public abstract SceneDao sceneDao();

    public abstract SceneDeviceDao sceneDeviceDao();

    public abstract UserBoxInfoDao userBoxInfoDao();

    public abstract UserSceneDao userSceneDao();

    public abstract UserDeviceDao userDeviceDao();

    public abstract CustomSceneDao customSceneDao();

    public abstract CustomSceneDeviceDao customSceneDeviceDao();
}
