/*
 * Drives the app's MQTT handling end to end against a broker reached at the mqtt.url system
 * property. Setup first stores rows for two boxes as a full sync would and connects an MqttBox per
 * box. It then launches SplashActivity, starts the MqttJobService it asked for, and waits for the
 * connectivity broadcast. Tests publish commands through MqttManager or have a box report, then
 * poll the database, the EventBus events this class collects, or the messages a box received.
 * waitFor and settle idle Robolectric's main looper while they sleep. Teardown waits for the
 * disconnect and clears MqttManager's pendingCommands and lastPayloads, because that singleton
 * outlives each test.
 */
package com.belravex.hitachit.tomoya.library_network.service;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.launcher.MqttHost;
import com.belravex.hitachit.smarthome.activity.SplashActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.DeviceHelper;
import com.belravex.hitachit.tomoya.library_base.base_utils.MD5;
import com.belravex.hitachit.tomoya.library_base.bean.UserAndHouse;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.ErrorEvent;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_belravex2.R;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_belravex2.params.MqttEvent;
import com.belravex.hitachit.tomoya.library_db.bean.BoxInfo;
import com.belravex.hitachit.tomoya.library_db.bean.HttpDevice;
import com.belravex.hitachit.tomoya.library_db.bean.HttpScene;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.CustomSceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.AppDataBase;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;
import com.belravex.hitachit.tomoya.module_controller.api.ControllerService;
import com.belravex.hitachit.tomoya.module_login.api.LoginService;
import com.google.gson.Gson;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.api.ApiServer;
import standin.box.Boxes;
import standin.box.MqttBox;

/** The MQTT jobs through MqttJobService, MqttManager and MqttReceiveTask, against mosquitto and the box stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MqttJobServiceTest {

    /**
     * The logged-in user who owns both boxes from the fixture.
     */
    private static final long USER = 5;
    // box ids of this run: test runs that share the broker do not hear each other's boxes
    private static final String RUN = Long.toString(System.nanoTime(), 36);
    /**
     * The fixture's "B1" and "B2" are rewritten to these ids when it is loaded, so every topic and
     * row of a run carries the run's suffix.
     */
    private static final String B1 = "B1" + RUN, B2 = "B2" + RUN;
    private final Gson gson = new Gson();
    /**
     * Filled from EventBus and read by the polling helpers; those helpers lock on the list while
     * streaming it, as iterating a synchronized list requires.
     */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Box id to the MqttBox that plays that box on the broker.
     */
    private final Map<String, MqttBox> box = new HashMap<>();
    private Boxes boxes;
    private AppDataBase db;
    private ServiceController<MqttJobService> service;
    /**
     * Set by the broadcast receiver and read by waitFor, hence volatile.
     */
    private volatile boolean subscribed;

    /** The app started for a user logged in earlier, whose boxes an earlier sync stored: it starts its MQTT service. */
    @Before
    public void startWithLoggedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MqttHost.serve(app);
        // the API stand-in, which the start's sync asks
        ApiServer.loopback();
        // A saved user makes the splash screen treat the app as logged in, which is what makes it
        // start the service.
        MMkvHelper.getInstance().saveUserInfo(user(USER));
        db = DbHelper.getInstance().getAppDataBase();
        String json = new String(getClass().getResourceAsStream("/mqtt_boxes.json").readAllBytes(), UTF_8);
        // The replaced text includes its quotes, so only the exact ids "B1" and "B2" change and
        // longer strings containing them do not.
        boxes = new Boxes().load(new StringReader(json.replace("\"B1\"", "\"" + B1 + "\"").replace("\"B2\"", "\"" + B2 + "\"")));
        for (Boxes.Box b : boxes.boxes) {
            saveAsSynced(b, USER);
            box.put(b.boxId, new MqttBox(System.getProperty("mqtt.url"), b));
        }
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                subscribed = true;
            }
        }, new IntentFilter("com.belravex.hitachit.tomoya.mqtt.connectivity_action"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent started = null;
        // Takes the last MqttJobService intent the splash screen started, so the service under
        // test gets the same extras the app gave it.
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(MqttJobService.class.getName())) started = intent;
        }
        assertNotNull(started);
        // create() and then startCommand with flags 0 and startId 1, the order the platform would
        // call them.
        service = Robolectric.buildService(MqttJobService.class, started).create().startCommand(0, 1);
        waitFor(() -> subscribed);
        // the broadcast follows the subscribe call; the broker has it a moment later
        settle();
    }

    @After
    public void stop() throws Exception {
        EventBus.getDefault().unregister(this);
        service.destroy();
        waitFor(() -> !MqttManager.getInstance().getConnectStatus());
        for (MqttBox b : box.values()) b.close();
        MqttManager.getInstance().pendingCommands.clear();
        MqttManager.getInstance().lastPayloads.clear();
    }

    /** Every event the app posts. */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Test
    public void connectsAndSubscribesToEachOfTheUsersBoxes() throws Exception {
        switchAtTheBox(B1, "L1");
        switchAtTheBox(B2, "L2");
        waitFor(() -> "1".equals(sw(B1, "L1")) && "1".equals(sw(B2, "L2")));
    }

    @Test
    public void aLightSwitchedComesBackAsItsStatus() throws Exception {
        // The box answers the command with a status; that single answer must yield one MqttEvent
        // and update both the device row and the user's copy of it.
        MqttManager.getInstance().publish("hc/" + B1 + "/L1/commands", light("AUTH1", 1));
        waitFor(() -> count(MqttEvent.class) == 1);
        assertEquals("1", sw(B1, "L1"));
        assertEquals("1", db.userDeviceDao().selectUserDeviceByDevId(USER, B1, "L1").extattr.get(0).getValue());
        // Waiting again and counting again shows no second event followed the first.
        settle();
        assertEquals(1, count(MqttEvent.class));
    }

    @Test
    public void aSceneRunAndUpdateReachTheBox() throws Exception {
        // The scene run changes L1 and C1 at the box, and their reported statuses land in the
        // device table.
        MqttManager.getInstance().publish("hc/" + B1 + "/scene_1/commands", scene("scene_1"));
        waitFor(() -> count(MqttEvent.class) == 1);
        assertEquals("1", sw(B1, "L1"));
        assertEquals("2", db.deviceDao().selectDeviceByDevId(B1, "C1").extattr.get(0).getValue());
        MqttManager.getInstance().publish("hc/" + B1 + "/config", "{\"boxId\":\"" + B1 + "\",\"authCode\":\"AUTH1\",\"commands\":{\"command\":\"com.wit.scene.update\","
                + "\"scene\":{\"sceneId\":\"scene_1\",\"sceneName\":\"Night\",\"icon\":4,\"orderidx\":0,\"visible\":1},"
                + "\"scenedevices\":[{\"sceneId\":\"scene_1\",\"devId\":\"L1\",\"attr\":[{\"name\":\"sw\",\"value\":\"0\"}]}]}}");
        // The config update renames the scene at the box and in the database and stores the new
        // icon and member value, yet posts no further MqttEvent.
        waitFor(() -> refreshes(R.string.update_success) == 1);
        assertEquals(1, count(MqttEvent.class));
        assertEquals("Night", boxes.byId(B1).scene("scene_1").sceneName);
        SceneEntity scene = db.sceneDao().selectSceneByBoxIdSceneId(B1, "scene_1");
        assertEquals("Night", scene.getSceneName());
        assertEquals(4, scene.getIcon());
        assertEquals("0", db.sceneDeviceDao().selectSceneByBoxIdSceneId(B1, "scene_1").get(0).extattr.get(0).getValue());
    }

    @Test
    public void aBoxGoingOfflineMarksItsDevicesAndScenesOffline() throws Exception {
        // Only B1 reports offline, so its box, device, user device and scene rows turn 0 while B2
        // stays 1.
        box.get(B1).reportNetworkStatus(false);
        waitFor(() -> db.boxInfoDao().selectBoxInfoByBoxId(B1).getNetStatus() == 0);
        assertEquals(0, db.deviceDao().selectDeviceByDevId(B1, "L1").getNetStatus());
        assertEquals(0, db.userDeviceDao().selectUserDeviceByDevId(USER, B1, "L1").getNetStatus());
        assertEquals(0, db.sceneDao().selectSceneByBoxIdSceneId(B1, "scene_1").getNetStatus());
        assertEquals(1, db.boxInfoDao().selectBoxInfoByBoxId(B2).getNetStatus());
    }

    @Test
    public void anErrorResponsePostsErrorEvent() throws Exception {
        // With its device list emptied, B1 cannot carry out the command, and the app posts an
        // ErrorEvent while L1 stays "0".
        boxes.byId(B1).devices.clear();
        MqttManager.getInstance().publish("hc/" + B1 + "/L1/commands", light("AUTH1", 1));
        waitFor(() -> count(ErrorEvent.class) == 1);
        assertEquals(R.string.mqtt_response_error, ((ErrorEvent) first(ErrorEvent.class)).getResId());
        assertEquals("0", sw(B1, "L1"));
    }

    @Test
    public void messagesForAnotherUsersBoxAreDropped() throws Exception {
        // another user logs in on this phone while the connection stays: only B2 is theirs
        MMkvHelper.getInstance().saveUserInfo(user(USER + 1));
        // B2 is linked to the new user; B1 is not.
        UserBoxInfo theirs = new UserBoxInfo(USER + 1, 9, "Kitchen", "AUTH2", db.boxInfoDao().selectBoxInfoByBoxId(B2), null);
        db.userBoxInfoDao().insertOrUpdate(USER + 1, theirs);
        switchAtTheBox(B1, "L1");
        // Gives B1's report time to arrive, so the later check on L1 shows it was dropped rather
        // than still in flight.
        settle();
        switchAtTheBox(B2, "L2");
        waitFor(() -> "1".equals(sw(B2, "L2")));
        settle();
        assertEquals("0", sw(B1, "L1"));
    }

    @Test
    public void aRepeatedPayloadIsDropped() throws Exception {
        // The second identical report must be dropped; the wall switch changes the payload, so it
        // counts as a new one, for two events in all.
        box.get(B1).reportStatus("L1");
        waitFor(() -> count(MqttEvent.class) == 1);
        box.get(B1).reportStatus("L1");
        settle();
        switchAtTheBox(B1, "L1");
        waitFor(() -> "1".equals(sw(B1, "L1")));
        settle();
        assertEquals(2, count(MqttEvent.class));
    }

    @Test
    public void aCommandRepeatedAfterTheLightChangedAtTheWallIsSent() throws Exception {
        // A command equal to the first but sent after the light's state changed at the wall still
        // reaches the box and switches it back on.
        MqttManager.getInstance().publish("hc/" + B1 + "/L1/commands", light("AUTH1", 1));
        waitFor(() -> "1".equals(sw(B1, "L1")));
        boxes.byId(B1).device("L1").setAttr("sw", "0");
        box.get(B1).reportStatus("L1");
        waitFor(() -> "0".equals(sw(B1, "L1")));
        MqttManager.getInstance().publish("hc/" + B1 + "/L1/commands", light("AUTH1", 1));
        waitFor(() -> "1".equals(sw(B1, "L1")));
    }

    @Test
    public void aCommandAfterASceneWaitsForTheBox() throws Exception {
        // scene_2 sets no device, so no status answers it: the light waits out the scene's 4 s
        MqttManager.getInstance().publish("hc/" + B1 + "/scene_2/commands", scene("scene_2"));
        waitFor(() -> receivedAt("hc/" + B1 + "/scene_2/commands") > 0);
        MqttManager.getInstance().publish("hc/" + B1 + "/L1/commands", light("AUTH1", 1));
        waitFor(() -> "1".equals(sw(B1, "L1")));
        // The light command must reach the box at least 3.5 s after the scene run did.
        assertTrue(receivedAt("hc/" + B1 + "/L1/commands") - receivedAt("hc/" + B1 + "/scene_2/commands") >= 3500);
    }

    @Test
    public void aDeletedDeviceLeavesTheOtherMembersOfACustomScene() throws Exception {
        CustomScene scene = new CustomScene();
        scene.setUserId(USER);
        // Custom scenes are stored under the box id that DeviceHelper.createBoxId returns, while
        // their members name the real box B1.
        scene.setBoxId(DeviceHelper.createBoxId());
        scene.setSceneId("scene_c1");
        db.customSceneDao().insertScene(scene);
        for (String devId : new String[]{"L1", "C1"}) {
            CustomSceneDeviceEntity member = new CustomSceneDeviceEntity();
            member.setUserId(USER);
            member.setBoxId(B1);
            member.setSceneId("scene_c1");
            member.setDevId(devId);
            db.customSceneDeviceDao().insertSceneDevice(member);
        }
        // the box reports its light deleted
        MqttClient boxEnd = new MqttClient(System.getProperty("mqtt.url"), "deleting" + RUN, new MemoryPersistence());
        boxEnd.connect();
        // The deletion message carries the MD5 of the box's auth code, sent at QoS 0 and not
        // retained.
        boxEnd.publish("hc/" + B1 + "/L1/deleteDeviceInfo", ("{\"authCode\":\"" + MD5.getMD5("AUTH1") + "\",\"boxId\":\"" + B1
                + "\",\"devId\":\"L1\"}").getBytes(UTF_8), 0, false);
        boxEnd.disconnect();
        boxEnd.close();
        // Once L1's device row is gone, only C1 is left in the custom scene.
        waitFor(() -> db.deviceDao().selectDeviceByDevId(B1, "L1") == null);
        List<CustomSceneDeviceEntity> left = db.customSceneDeviceDao().selectCustomSceneDevice(USER, "scene_c1");
        assertEquals(1, left.size());
        assertEquals("C1", left.get(0).getDevId());
    }

    @Test
    public void theFullSyncFillsTheTablesFromTheApi() throws Exception {
        ApiServer api = ApiServer.loopback();
        // The API server is reached again through loopback, so B9 is loaded only if an earlier run
        // has not already added it.
        if (api.boxes.byId("B9") == null) {
            api.boxes.load(new StringReader("[{\"barCode\":\"6930000000099\",\"boxId\":\"B9\",\"authCode\":\"AUTH9\",\"name\":\"Study\",\"devices\":[{\"devId\":\"L9\",\"type\":1030,"
                    + "\"icon\":\"3\",\"extattr\":[{\"name\":\"sw\",\"value\":\"0\"}]}],\"scenes\":[{\"sceneId\":\"scene_9\",\"sceneName\":\"Read\","
                    + "\"devices\":[{\"devId\":\"L9\",\"attr\":[{\"name\":\"sw\",\"value\":\"1\"}]}]}]}]"));
        }
        // a user who registered, logged in and added box B9
        LoginService login = RetrofitHelper.getInstance().create(LoginService.class);
        // A four-digit suffix from nanoTime, for example 1234 giving "13900091234", makes each run
        // register a new account.
        String phone = "1390009" + String.format("%04d", System.nanoTime() % 10000);
        Map<String, Object> account = new HashMap<>();
        account.put("userName", phone);
        account.put("passWord", MD5.getMD5("secret12"));
        // Verification code, check, register and login follow the order the API requires; each
        // call blocks until it answers.
        login.getVerificationCode(3, 1, phone).blockingFirst();
        login.checkVerifyCode(3, phone, api.sms(phone)).blockingFirst();
        login.register(3, account).blockingFirst();
        BaseResponse<UserAndHouse> in = login.login(3, account).blockingFirst();
        Map<String, Object> form = new HashMap<>();
        form.put("boxId", "B9");
        RetrofitHelper.getInstance().create(ControllerService.class).addUserBoxInfo(3, in.getToken(), form).blockingFirst();
        // The token and user saved here are the ones the sync below runs as.
        MMkvHelper.getInstance().saveToken(in.getToken());
        MMkvHelper.getInstance().saveUserInfo(in.getData().getUser());
        long userId = in.getData().getUser().userId;

        // a custom scene member that the server no longer holds
        CustomSceneDeviceEntity gone = new CustomSceneDeviceEntity();
        gone.setUserId(userId);
        gone.setBoxId(DeviceHelper.createBoxId());
        gone.setSceneId("scene_gone");
        gone.setDevId("L9");
        db.customSceneDeviceDao().insertSceneDevice(gone);

        waitFor(() -> MqttManager.getInstance().enabled);
        // Clearing enabled after the start's own sync means the next wait passes only once this
        // getUserConfig call sets it again.
        MqttManager.getInstance().enabled = false;
        service.get().getUserConfig();
        waitFor(() -> MqttManager.getInstance().enabled);
        assertEquals("AUTH9", db.boxInfoDao().selectBoxInfoByBoxId("B9").getAuthCode());
        assertEquals("Study", db.userBoxInfoDao().selectUserBoxInfoByBoxId(userId, "B9").getBoxName());
        assertEquals("sw", db.deviceDao().selectDeviceByDevId("B9", "L9").extattr.get(0).getName());
        assertEquals("Read", db.sceneDao().selectSceneByBoxIdSceneId("B9", "scene_9").getSceneName());
        assertEquals("1", db.sceneDeviceDao().selectSceneByBoxIdSceneId("B9", "scene_9").get(0).extattr.get(0).getValue());
        assertTrue(db.customSceneDeviceDao().selectCustomSceneDevice(userId, "scene_gone").isEmpty());
    }

    @Test
    public void aPublishRefusedForWantOfThePhonePermissionDoesNotHoldTheQueue() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        MqttManager.getInstance().publish("hc/" + B1 + "/L1/commands", light("AUTH1", 1));
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MqttManager.getInstance().publish("hc/" + B1 + "/L1/commands", light("AUTH1", 0));
        waitFor(() -> receivedAt("hc/" + B1 + "/L1/commands") > 0);
        assertEquals(1, box.get(B1).received.size());
    }

    private static UserInfo user(long userId) {
        UserInfo user = new UserInfo();
        user.userId = userId;
        // For example, id 5 gives the user name "13800000005".
        user.userName = "1380000000" + userId;
        return user;
    }

    /** The rows the full sync stores for a box of the user (MqttJobService.getUserConfig). */
    private void saveAsSynced(Boxes.Box b, long userId) {
        // Round-tripping through Gson maps the fixture's classes onto the API beans by field name,
        // the shape the sync's constructors take.
        BoxInfoEntity info = new BoxInfoEntity(b.authCode, gson.fromJson(gson.toJson(b), BoxInfo.class));
        db.boxInfoDao().insertOrUpdate(info);
        db.userBoxInfoDao().insertOrUpdate(userId, new UserBoxInfo(userId, b.id, b.name, b.authCode, info, null));
        for (Boxes.Device d : b.devices) {
            DeviceEntity device = new DeviceEntity(b.name, b.authCode, gson.fromJson(gson.toJson(d), HttpDevice.class));
            // Devices and scenes copy the box's network status, as the sync does.
            device.setNetStatus(info.getNetStatus());
            db.deviceDao().insertOrUpdate(device);
            db.userDeviceDao().insertOrUpdate(new UserDevice(userId, 1, device));
        }
        for (Boxes.Scene s : b.scenes) {
            SceneEntity scene = new SceneEntity(b.name, b.authCode, gson.fromJson(gson.toJson(s), HttpScene.class));
            scene.setNetStatus(info.getNetStatus());
            db.sceneDao().insertOrUpdate(scene);
        }
    }

    /** Someone switches a light on at the wall: the box reports it. */
    private void switchAtTheBox(String boxId, String devId) throws Exception {
        boxes.byId(boxId).device(devId).setAttr("sw", "1");
        box.get(boxId).reportStatus(devId);
    }

    /** As WireCtrlPannelAc builds a light command for L1 of B1. */
    private static String light(String authCode, int sw) {
        // Always addresses L1 of B1; the auth code is a parameter so a test can send a different
        // one.
        return "{\"boxId\":\"" + B1 + "\",\"authCode\":\"" + authCode + "\",\"commands\":[{\"command\":\"com.wit.ctrl.light\",\"devId\":\"L1\",\"netType\":1,\"sw\":" + sw + "}]}";
    }

    /** As HomeFragment builds a scene run on B1. */
    private static String scene(String sceneId) {
        return "{\"boxId\":\"" + B1 + "\",\"authCode\":\"AUTH1\",\"commands\":[{\"command\":\"com.wit.ctrl.scene\",\"sceneId\":\"" + sceneId + "\"}]}";
    }

    /**
     * The first extattr value of a device row; this throws if the row has been deleted.
     */
    private String sw(String boxId, String devId) {
        return db.deviceDao().selectDeviceByDevId(boxId, devId).extattr.get(0).getValue();
    }

    /**
     * Time of the first message any box received on the topic, or 0 if none has arrived; the box's
     * client thread appends to the list, hence the lock.
     */
    private long receivedAt(String topic) {
        for (MqttBox b : box.values()) {
            synchronized (b.received) {
                for (MqttBox.Received r : b.received) if (r.topic.equals(topic)) return r.time;
            }
        }
        return 0;
    }

    private int count(Class<?> type) {
        synchronized (events) {
            return (int) events.stream().filter(type::isInstance).count();
        }
    }

    private Object first(Class<?> type) {
        synchronized (events) {
            return events.stream().filter(type::isInstance).findFirst().orElse(null);
        }
    }

    private int refreshes(int resId) {
        synchronized (events) {
            return (int) events.stream().filter(e -> e instanceof RefreshEvent && ((RefreshEvent) e).getResId() == resId).count();
        }
    }

    /** Lets messages still on their way arrive and be handled. */
    private void settle() throws InterruptedException {
        // Runs fifty rounds of idling and 10 ms sleeps, about half a second, with no condition to
        // end sooner.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 1000 rounds of about 10 ms, roughly 10 s, then asserts once more so a
        // timeout fails the test.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
