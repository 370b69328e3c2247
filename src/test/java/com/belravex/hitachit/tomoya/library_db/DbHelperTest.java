/*
 * Checks the database layer by writing rows through the DAOs that AppDataBase returns and reading
 * them back under Robolectric. open() runs before every test: it initialises DbHelper on the file
 * smarthome_test.db and keeps the database in db, and close() closes it afterwards. The helpers
 * build rows the way the app's sync fills them. The tests then show four things: insertOrUpdate on
 * an existing key replaces the row rather than adding one, list queries come back filtered by box,
 * gateway, scene, user or order, per-user rows stay apart, and a file set back to schema version 2
 * reopens with its rows kept.
 */
package com.belravex.hitachit.tomoya.library_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import com.belravex.hitachit.tomoya.library_db.bean.MqttAttr;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.CustomSceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;
import com.belravex.hitachit.tomoya.library_db.entity.SceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.AppDataBase;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    /**
     * Owner of every per-user row these tests write, and the same id passed back to the per-user
     * queries.
     */
    private static final long USER = 7;
    private AppDataBase db;

    @Before
    public void open() {
        // init must run before getAppDataBase, because the DAOs are reached only through the
        // database that init opens.
        DbHelper.getInstance().init(RuntimeEnvironment.getApplication(), "smarthome_test.db");
        db = DbHelper.getInstance().getAppDataBase();
    }

    @After
    public void close() {
        // Closes whatever db holds when the test ends, including the database that the version
        // test reopens and stores in db.
        db.close();
    }

    /**
     * Writes a box row and then links it to USER, so calling it twice with one boxId takes the
     * update path of both DAOs.
     */
    private BoxInfoEntity saveBox(String boxId, String name) {
        BoxInfoEntity box = new BoxInfoEntity();
        box.setBoxId(boxId);
        box.setName(name);
        // The renaming test reads this product type back through the user link, which shows the
        // link takes it from the box it was built from.
        box.setProductType("3");
        db.boxInfoDao().insertOrUpdate(box);
        // as the sync links each box to the user
        UserBoxInfo link = new UserBoxInfo(USER, 1, null, "auth-" + boxId, box, null);
        // The user id is passed to the DAO as well as held in the link.
        db.userBoxInfoDao().insertOrUpdate(link.getUserId(), link);
        return box;
    }

    /**
     * Every device lands in box B1 with type 1030; an empty gwDevId makes it top-level, and a
     * gateway's devId makes it that gateway's child.
     */
    private DeviceEntity device(String devId, String gwDevId, String name) {
        DeviceEntity device = new DeviceEntity();
        device.setBoxId("B1");
        device.setDevId(devId);
        device.setGwDevId(gwDevId);
        device.setName(name);
        device.setType(1030);
        return device;
    }

    private static List<DeviceAttr> attrs(String name, String value) {
        DeviceAttr attr = new DeviceAttr();
        attr.setName(name);
        attr.setValue(value);
        List<DeviceAttr> list = new ArrayList<>();
        list.add(attr);
        return list;
    }

    /**
     * Reads devId from UserDevice or DeviceEntity rows and keeps query order, so assertions on the
     * result also check ordering; any other row type fails the cast.
     */
    private static List<String> devIds(List<? extends Object> rows) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(row instanceof UserDevice ? ((UserDevice) row).getDevId() : ((DeviceEntity) row).getDevId());
        }
        return ids;
    }

    @Test
    public void syncingABoxAgainKeepsOneRowPerBox() {
        saveBox("B1", "Hall");
        saveBox("B1", "Hall 2");
        saveBox("B2", "Attic");

        List<String> boxIds = db.userBoxInfoDao().selectBoxIdFromUserBoxInfos(USER);
        // Sorted because the link query's order is not what this test checks.
        Collections.sort(boxIds);
        assertEquals(List.of("B1", "B2"), boxIds);
        assertEquals(2, db.boxInfoDao().selectBoxInfo().size());
        assertEquals("Hall 2", db.boxInfoDao().selectBoxInfoByBoxId("B1").getName());
    }

    @Test
    public void renamingABoxUpdatesOnlyItsName() {
        saveBox("B1", "Hall");
        UserBoxInfo stored = db.userBoxInfoDao().selectUserBoxInfoByBoxId(USER, "B1");
        stored.setBoxName("Kitchen");

        assertEquals(1, db.userBoxInfoDao().updateUserBoxInfo(stored));
        UserBoxInfo renamed = db.userBoxInfoDao().selectUserBoxInfoByBoxId(USER, "B1");
        assertEquals("Kitchen", renamed.getBoxName());
        assertEquals("auth-B1", renamed.getAuthCode());
        assertEquals("3", renamed.getProductType());
    }

    @Test
    public void devicesOfABoxAreSavedUpdatedAndListedByBoxAndGateway() {
        DeviceEntity gateway = device("G1", "", "Gateway");
        // an option as a reportOption message brings it
        MqttAttr cool = new Gson().fromJson("{\"name\":\"cool\",\"value\":2}", MqttAttr.class);
        // The option's value arrives as the JSON number 2 and is read back as the string "2".
        gateway.setDeviceAttrOptionDict(List.of(new DeviceOptionDict(1, cool)));
        db.deviceDao().insertOrUpdate(gateway);
        db.deviceDao().insertOrUpdate(device("L1", "G1", "Light"));
        // a fresh entity from the next sync (did 0) updates the stored row
        db.deviceDao().insertOrUpdate(device("L1", "G1", "Lamp"));

        // Two rows, not three: the second L1 replaced the first, and G1 is not listed as a child
        // because its gwDevId is empty.
        assertEquals(2, db.deviceDao().selectDevices("B1").size());
        assertEquals(List.of("L1"), devIds(db.deviceDao().selectDeviceChildNotNullByGwDevId("B1", "G1")));
        assertEquals("Lamp", db.deviceDao().selectDeviceByDevId("B1", "L1").getName());
        DeviceOptionDict option = db.deviceDao().selectDeviceByDevId("B1", "G1").getDeviceAttrOptionDict().get(0);
        assertEquals("cool", option.getName());
        assertEquals("2", option.getValue());
    }

    @Test
    public void scenesAndTheirDevicesAreSavedAndReadByScene() {
        // Saving one scene twice keeps a single row with the later name; scene-device links keyed
        // by scene and device replace in the same way.
        SceneEntity scene = new SceneEntity();
        scene.setBoxId("B1");
        scene.setSceneId("scene_1");
        scene.setSceneName("Evening");
        db.sceneDao().insertOrUpdate(scene);
        scene.setSceneName("Night");
        db.sceneDao().insertOrUpdate(scene);
        DeviceEntity light = device("L1", "", "Light");
        light.setExtattr(attrs("onoff", "1"));
        db.deviceDao().insertOrUpdate(light);
        // The link copies the light's current extattr, so the second link, built after the value
        // changed, stores "0" over "1".
        db.sceneDeviceDao().insertOrUpdate(new SceneDeviceEntity("scene_1", light));
        light.setExtattr(attrs("onoff", "0"));
        db.sceneDeviceDao().insertOrUpdate(new SceneDeviceEntity("scene_1", light));

        assertEquals(1, db.sceneDao().selectScenes().size());
        assertEquals("Night", db.sceneDao().selectSceneByBoxIdSceneId("B1", "scene_1").getSceneName());
        List<SceneDeviceEntity> links = db.sceneDeviceDao().selectSceneBySceneId("scene_1");
        assertEquals(1, links.size());
        assertEquals("0", links.get(0).getExtattr().get(0).getValue());
        // Joins the scene's links to the device table and returns the device rows themselves.
        List<DeviceEntity> devices = db.sceneDeviceDao().selectDeviceFromEntityTableByBoxIdSceneId("B1", "scene_1");
        assertEquals(List.of("L1"), devIds(devices));
    }

    @Test
    public void homeChoiceOfDevicesAndScenesIsSavedReorderedAndHidden() {
        saveBox("B1", "Hall");
        UserDevice first = new UserDevice(USER, 1, device("L1", "", "Light"));
        first.setOrderId(1);
        UserDevice second = new UserDevice(USER, 1, device("L2", "", "Lamp"));
        second.setOrderId(2);
        db.userDeviceDao().insertOrUpdate(first);
        db.userDeviceDao().insertOrUpdate(second);
        first.setOrderId(3);
        db.userDeviceDao().insertOrUpdate(first);
        // L1 moved from order 1 to 3 while L2 kept 2, so L2 now comes first.
        assertEquals(List.of("L2", "L1"), devIds(db.userDeviceDao().selectUserDeviceChildNullByOrderId(USER, 1)));

        db.userDeviceDao().updateUserDeviceByEnable(USER, "B1", "L2", 0);
        assertEquals(List.of("L1"), devIds(db.userDeviceDao().selectUserDeviceChildNullByOrderId(USER, 1)));

        UserScene scene = new UserScene();
        scene.setUserId(USER);
        scene.setBoxId("B1");
        scene.setSceneId("scene_1");
        scene.setEnable(1);
        scene.setType(1);
        db.userSceneDao().insertOrUpdate(scene);
        assertEquals(1, db.userSceneDao().selectUserSceneByOrderId(USER, 1).size());
        // as AddSceneAc takes a custom scene (type 1) off the home screen
        db.userSceneDao().updateUserSceneByEnable(USER, "B1", "scene_1", 1, 0);
        assertTrue(db.userSceneDao().selectUserSceneByOrderId(USER, 1).isEmpty());
    }

    @Test
    public void customScenesAndTheirDevicesAreSavedAndDeletedTogether() {
        CustomScene scene = new CustomScene();
        scene.setUserId(USER);
        scene.setBoxId("custom");
        scene.setSceneId("scene_c1");
        scene.setEnable(1);
        db.customSceneDao().insertOrUpdate(scene);
        // another user's scene of the same id keeps its name when this user's is saved again
        CustomScene theirs = new CustomScene();
        theirs.setUserId(USER + 1);
        theirs.setBoxId("custom");
        theirs.setSceneId("scene_c1");
        theirs.setSceneName("Theirs");
        db.customSceneDao().insertOrUpdate(theirs);
        scene.setSceneName("Mine");
        db.customSceneDao().insertOrUpdate(scene);
        assertEquals("Theirs", db.customSceneDao().selectSceneBySceneId(USER + 1, "scene_c1").getSceneName());
        assertEquals("Mine", db.customSceneDao().selectSceneBySceneId(USER, "scene_c1").getSceneName());
        // L2 is saved twice, so the query finds two members, L1 and L2, because the second save
        // replaced the first.
        for (String devId : new String[]{"L1", "L2", "L2"}) {
            CustomSceneDeviceEntity device = new CustomSceneDeviceEntity();
            device.setUserId(USER);
            device.setBoxId("B1");
            device.setSceneId("scene_c1");
            device.setDevId(devId);
            device.setExtattr(attrs("onoff", "1"));
            db.customSceneDeviceDao().insertOrUpdate(device);
        }
        assertEquals(2, db.customSceneDeviceDao().selectCustomSceneDevice(USER, "scene_c1").size());

        // The scene row is deleted first, then its members one by one by user, scene and device
        // id.
        db.customSceneDao().deleteByUserIdBoxIdSceneId(USER, "custom", "scene_c1");
        for (CustomSceneDeviceEntity device : db.customSceneDeviceDao().selectCustomSceneDevice(USER, "scene_c1")) {
            db.customSceneDeviceDao().deleteByUserIdSceneIdDevid(USER, device.getSceneId(), device.getDevId());
        }
        assertNull(db.customSceneDao().selectSceneBySceneId(USER, "scene_c1"));
        assertTrue(db.customSceneDeviceDao().selectCustomSceneDevice(USER, "scene_c1").isEmpty());
    }

    @Test
    public void aVersion2DatabaseOpensAtVersion3WithItsRows() {
        SceneEntity scene = new SceneEntity();
        scene.setBoxId("B1");
        scene.setSceneId("scene_1");
        scene.setSceneName("Evening");
        db.sceneDao().insertOrUpdate(scene);
        // The database must be closed before the file is opened directly and its version
        // rewritten.
        db.close();
        // turn the file back into version 2: no icon column yet
        SQLiteDatabase file = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("smarthome_test.db").getPath(), null, 0);
        file.execSQL("ALTER TABLE SceneEntity DROP COLUMN icon");
        file.execSQL("ALTER TABLE UserScene DROP COLUMN icon");
        // With the version set back to 2, the next init sees an older file and runs its upgrade
        // instead of opening it as current.
        file.setVersion(2);
        file.close();

        DbHelper.getInstance().init(RuntimeEnvironment.getApplication(), "smarthome_test.db");
        db = DbHelper.getInstance().getAppDataBase();
        SceneEntity kept = db.sceneDao().selectSceneByBoxIdSceneId("B1", "scene_1");
        assertEquals("Evening", kept.getSceneName());
        // The icon column the upgrade adds reads 0 for a row written before it existed.
        assertEquals(0, kept.getIcon());
    }
}
