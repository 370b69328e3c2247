/*
 * For each test, sets up a freshly registered user whose box the app's MQTT service syncs, then
 * drives the controller screens through Robolectric to check what reaches the box object, the API
 * server and the Room database. logInAndSync resets the two Retrofit singletons, seeds the box
 * once and logs in with a new phone number. It then adds the box unless the test adds it itself,
 * clears the tables and starts MqttJobService, and finally opens MainActivity on the controller
 * tab and finds its ControllerFragment. Tests move from screen to screen with next, open and scan,
 * which record each screen they build in opened so that stop can close them. The helpers poll with
 * waitFor, waitForStart and idle, because answers come back from background threads onto the
 * paused main looper.
 */
package com.belravex.hitachit.tomoya.module_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.smarthome.activity.MainActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.AppStatus;
import com.android.launcher.MqttHost;
import com.belravex.hitachit.tomoya.library_base.base_utils.MD5;
import com.belravex.hitachit.tomoya.library_base.bean.UserAndHouse;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.debug.DebugApplication;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_db.manager.AppDataBase;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;
import com.belravex.hitachit.tomoya.library_network.network.https.UserRetrofitHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttJobService;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_network.api.TcpApiService;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_controller.activity.AddWireCtlAc;
import com.belravex.hitachit.tomoya.module_controller.activity.AddWireCtlSceneAc;
import com.belravex.hitachit.tomoya.module_controller.activity.SceneAddDevicesAc;
import com.belravex.hitachit.tomoya.module_controller.activity.ModifyDeviceNameAc;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlInfoAc;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlDetailAc;
import com.belravex.hitachit.tomoya.module_controller.api.ControllerService;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.ScanActivity;
import com.belravex.hitachit.tomoya.module_controller.fragment.ControllerFragment;
import com.belravex.hitachit.tomoya.module_login.api.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.api.ApiServer;
import standin.box.Boxes;
import standin.box.MqttBox;

/**
 * What the controller tests share: a user who has logged in and whose boxes the app synced (the
 * API stand-in, MqttJobService with mosquitto and the box stand-in), the main screen showing the
 * Controller tab, and the helpers to wait, tap and read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DebugApplication.class)
public class ControllerJobsTest {

    /**
     * Lets addsBoxFirst read the name of the running test method.
     */
    @Rule
    public TestName test = new TestName();

    /** A box with a switch panel (a light and a curtain on it), an air conditioner and a sensor. */
    static final String BOX = "[{\"barCode\":\"6930000000093\",\"boxId\":\"BXC9\",\"authCode\":\"AC9\",\"name\":\"Study\","
            + "\"model\":\"WC-100\",\"macAddr\":\"02:00:00:00:00:09\",\"version\":\"1.0.0\",\"kernel\":\"1.0\",\"devices\":["
            + "{\"devId\":\"p1\",\"gwDevId\":\"\",\"name\":\"Switch panel\",\"type\":1020,\"netType\":1,\"status\":4,\"icon\":\"1\",\"visible\":1},"
            + "{\"devId\":\"l1\",\"gwDevId\":\"p1\",\"name\":\"Desk light\",\"type\":1030,\"netType\":1,\"status\":4,\"icon\":\"1\",\"visible\":1,\"extattr\":[{\"name\":\"sw\",\"value\":\"0\"}]},"
            + "{\"devId\":\"c1\",\"gwDevId\":\"\",\"name\":\"Curtains\",\"type\":1040,\"netType\":1,\"status\":4,\"icon\":\"1\",\"visible\":1},"
            + "{\"devId\":\"c2\",\"gwDevId\":\"c1\",\"name\":\"Left curtain\",\"type\":1040,\"netType\":1,\"status\":4,\"icon\":\"1\",\"visible\":1,\"extattr\":[{\"name\":\"runstate\",\"value\":\"0\"}]},"
            + "{\"devId\":\"a1\",\"gwDevId\":\"\",\"name\":\"Air conditioner\",\"type\":1050,\"netType\":1,\"status\":4,\"icon\":\"1\",\"visible\":1,\"extattr\":[{\"name\":\"power\",\"value\":\"0\"},{\"name\":\"mode\",\"value\":\"2\"},{\"name\":\"wind\",\"value\":\"1\"},{\"name\":\"temp\",\"value\":\"26\"}]},"
            + "{\"devId\":\"s1\",\"gwDevId\":\"\",\"name\":\"Sensor\",\"type\":1060,\"netType\":1,\"status\":4,\"icon\":\"1\",\"visible\":1}],"
            + "\"scenes\":[{\"sceneId\":\"scene_1\",\"sceneName\":\"Reading\",\"icon\":1,\"visible\":1,\"devices\":[{\"devId\":\"l1\",\"attr\":[{\"name\":\"sw\",\"value\":\"1\"}]}]}]}]";
    static final String BOX_ID = "BXC9";
    /**
     * Counts setups in this JVM; its four-digit value ends the phone number, so the third setup
     * logs in with a number ending in 0003 and no two tests share an account.
     */
    private static int users;
    /**
     * Static so that the static helpers can record screens; stop closes every recorded screen and
     * empties the list after each test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    ApiServer api;
    /**
     * The server's own box object: tests read its name and scenes to see what the app's commands
     * changed, and undo their changes in finally blocks because the same object is reused by later
     * setups.
     */
    Boxes.Box box;
    MqttBox mqttBox;
    AppDataBase db;
    /**
     * Set by logIn; the rename test queries the user's box rows with it.
     */
    long userId;
    private ServiceController<MqttJobService> service;
    ActivityController<MainActivity> main;
    ControllerFragment fragment;

    @Before
    public void logInAndSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MqttHost.serve(app);
        // With the camera granted, the scan screen opens directly; the permission test denies it
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        api = ApiServer.loopback();
        // the app's two Retrofits read the stand-in's address when first built: an earlier test
        // class in this JVM may have built them before the address was set
        for (Class<?> helper : new Class<?>[]{RetrofitHelper.class, UserRetrofitHelper.class}) {
            Field instance = helper.getDeclaredField("instance");
            instance.setAccessible(true);
            // With instance set to null, the helpers no longer hold a client built by an earlier
            // test class.
            instance.set(null, null);
        }
        // Loads BOX only if the server lacks BXC9, so repeated setups reuse one box object.
        if (api.boxes.byId(BOX_ID) == null) {
            api.boxes.load(new StringReader(BOX));
        }
        box = api.boxes.byId(BOX_ID);
        // Builds an MqttBox for this box from the mqtt.url system property; stop closes it.
        mqttBox = new MqttBox(System.getProperty("mqtt.url"), box);
        logIn("1371234" + String.format("%04d", ++users));
        if (addsBoxFirst()) {
            addBox();
        }
        // the tables start empty, as on a phone the user first logs in on (an earlier test's rows go)
        Thread clear = new Thread(() -> DbHelper.getInstance().getAppDataBase().clearAllTables());
        clear.start();
        clear.join();
        // Both flags start false, so the wait below only passes after the new service has turned
        // MqttManager on and subscribed.
        MqttManager.getInstance().enabled = false;
        AppStatus.enabled = false;
        // Robolectric runs onCreate and then onStartCommand with flags 0 and start id 1.
        service = Robolectric.buildService(MqttJobService.class).create().startCommand(0, 1);
        waitFor(() -> MqttManager.getInstance().enabled && MqttManager.getInstance().subscribed);
        db = DbHelper.getInstance().getAppDataBase();
        // Built after the service has subscribed, so the screen starts with the connection already
        // in place.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.get()
                .findViewById(com.belravex.hitachit.smarthome.R.id.bottom_navigation))
                .setSelectedItemId(com.belravex.hitachit.smarthome.R.id.tab_controller);
        idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ControllerFragment) fragment = (ControllerFragment) f;
        }
        // Setup fails here if selecting the tab did not attach a ControllerFragment.
        assertNotNull(fragment);
    }

    @Test
    public void listShowsTheUsersControllersAndEditModeAddsTheAddEntry() throws Exception {
        // The box added in setup gives the list exactly one row.
        waitFor(() -> boxList().getAdapter().getItemCount() == 1);
        idle();
        assertEquals("Study(" + fragment.getString(R.string.W) + ")", text(boxList().getChildAt(0), R.id.tv_box_name));
        // Tapping the subtitle switches the list to edit mode, which grows it from one row to two.
        fragment.getView().findViewById(R.id.subtitle_text).performClick();
        waitFor(() -> boxList().getAdapter().getItemCount() == 2);
        assertEquals(fragment.getString(R.string.o), text(fragment.getView(), R.id.subtitle_text));
    }

    @Test
    public void addAControllerByScanningItsCode() throws Exception {
        // This test starts without a box, so it waits for the content layout before it opens the
        // scanner from the title.
        waitFor(() -> fragment.getView().findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        fragment.getView().findViewById(R.id.title_text).performClick();
        // The scanned code is the barcode and the auth code joined by #.
        scan(main, box.barCode + "#" + box.authCode);
        AddWireCtlAc add = next(main.get(), AddWireCtlAc.class);
        assertEquals(box.name, text(add.getWindow().getDecorView(), com.belravex.hitachit.smarthome.R.id.type_hint_text));
        // After the menu click, the screen restarts MainActivity with an addwirectl extra, which
        // is checked below.
        shadowOf(add).clickMenuItem(R.id.b);
        Intent restart = waitForStart(add);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("addwirectl", restart.getStringExtra("addwirectl"));
        // Asks the API directly, since the restarted MainActivity is not built in this test.
        List<UserBoxInfo> boxes = RetrofitHelper.getInstance().create(TcpApiService.class)
                .getUserConfig(3, MMkvHelper.getInstance().getToken()).execute().body().getData().getUserboxinfo();
        assertEquals(BOX_ID, boxes.get(0).getBoxId());
    }

    @Test
    public void addingAnUnknownCodeIsRefused() throws Exception {
        fragment.getView().findViewById(R.id.title_text).performClick();
        // No box on the server has this barcode, so the app shows the refusal toast and starts
        // nothing.
        scan(main, "6930000000000#XX");
        waitFor(() -> fragment.getString(R.string.H).equals(toast()));
        // scan already took the ScanActivity intent from the queue, so null here means nothing
        // else was started.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // the user can scan again at once
        fragment.getView().findViewById(R.id.title_text).performClick();
        assertEquals(ScanActivity.class.getName(), waitForStart(main.get()).getComponent().getClassName());
    }

    @Test
    public void scanningWithoutTheCameraPermissionAsksForIt() throws Exception {
        // Undoes the grant made in setup.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        fragment.getView().findViewById(R.id.title_text).performClick();
        idle();
        // The first permission of the last request must be CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main.get()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aControllersDetailShowsItsScenesAndDevices() throws Exception {
        WireCtrlDetailAc detail = openDetail();
        assertEquals("Study", text(detail.getWindow().getDecorView(), R.id.title_text));
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        // Waits until the list has at least seven rows before reading positions 1, 2 and 4.
        waitFor(() -> items.getAdapter().getItemCount() >= 7);
        idle();
        idle();
        // Position 1 is the box's one scene, Reading, and position 2 is a further row that uses
        // the same scene-name view.
        assertEquals("Reading", text(items.findViewHolderForAdapterPosition(1).itemView, com.belravex.hitachit.smarthome.R.id.tv_scene_name));
        assertEquals(detail.getString(R.string.c), text(items.findViewHolderForAdapterPosition(2).itemView, com.belravex.hitachit.smarthome.R.id.tv_scene_name));
        // Scrolling binds position 4 so that its view holder exists and can be read.
        items.scrollToPosition(4);
        idle();
        assertEquals("Curtains", text(items.findViewHolderForAdapterPosition(4).itemView, com.belravex.hitachit.smarthome.R.id.tv_device_name));
    }

    @Test
    public void renameAControllerReachesTheBox() throws Exception {
        waitFor(() -> boxList().getAdapter().getItemCount() == 1);
        fragment.getView().findViewById(R.id.subtitle_text).performClick();
        waitFor(() -> boxList().getAdapter().getItemCount() == 2);
        idle();
        // In edit mode the tap opens WireCtrlInfoAc rather than the detail that openDetail reaches
        // outside edit mode.
        tap(boxList(), 0);
        WireCtrlInfoAc info = next(main.get(), WireCtrlInfoAc.class);
        info.findViewById(R.id.layout_modify_name).performClick();
        ModifyDeviceNameAc rename = next(info, ModifyDeviceNameAc.class);
        ((EditText) rename.findViewById(R.id.name_input)).setText("Office");
        shadowOf(rename).clickMenuItem(R.id.b);
        try {
            // box.name changes once the rename has reached the box object; after that the screen
            // finishes and the local row carries the new name.
            waitFor(() -> "Office".equals(box.name));
            waitFor(rename::isFinishing);
            assertEquals("Office", db.userBoxInfoDao().selectUserBoxInfoOrder(userId).get(0).getBoxName());
        } finally {
            // Restores the name on the shared box object so later tests still see Study.
            box.name = "Study";
        }
    }

    @Test
    public void createAControllerSceneWithADevice() throws Exception {
        WireCtrlDetailAc detail = openDetail();
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        waitFor(() -> items.getAdapter().getItemCount() >= 7);
        idle();
        // Row count before the add, used to check that the detail grows by one.
        int listed = items.getAdapter().getItemCount();
        // Position 2 opens AddWireCtlSceneAc, and the layout tap inside it starts the device
        // picker.
        items.findViewHolderForAdapterPosition(2).itemView.performClick();
        AddWireCtlSceneAc add = next(detail, AddWireCtlSceneAc.class);
        add.findViewById(com.belravex.hitachit.smarthome.R.id.scene_name_layout).performClick();
        Intent pick = waitForStart(add);
        // Built from the intent that the scene screen started.
        SceneAddDevicesAc picker = Robolectric.buildActivity(SceneAddDevicesAc.class, pick).setup().get();
        RecyclerView devices = picker.findViewById(R.id.recycler_view);
        waitFor(() -> devices.getAdapter().getItemCount() > 0);
        idle();
        // row scrolls to the row whose title reads Air conditioner, and its check box is ticked.
        row(devices, R.id.title_text, "Air conditioner").findViewById(R.id.check_box).performClick();
        shadowOf(picker).clickMenuItem(R.id.a);
        // Robolectric does not pass a finished activity's result back by itself, so the picker's
        // result intent is handed to the scene screen here.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        shadowOf(add).clickMenuItem(R.id.b);
        try {
            idle();
            // Waits until the box object holds a second scene; that scene is read at index 1,
            // after scene_1.
            waitFor(() -> box.scenes.size() == 2);
            assertEquals(add.getString(R.string.e0), box.scenes.get(1).sceneName);
            assertEquals("a1", box.scenes.get(1).devices.get(0).devId);
            waitFor(add::isFinishing);
            // the detail lists the new scene as well
            waitFor(() -> items.getAdapter().getItemCount() == listed + 1);
        } finally {
            // Drops every scene except scene_1 from the shared box, so later tests see one scene
            // again.
            box.scenes.removeIf(scene -> !scene.sceneId.equals("scene_1"));
        }
    }

    /** Whether the user's box is added before the app syncs; the add-by-code tests add it themselves. */
    private boolean addsBoxFirst() {
        // Of the tests here, addAControllerByScanningItsCode and addingAnUnknownCodeIsRefused
        // start with add, so only those two begin without a box.
        return !test.getMethodName().startsWith("add");
    }

    @After
    public void stop() throws Exception {
        // main is built with setup rather than open, so it is added here to be closed along with
        // the other screens.
        opened.add(main);
        closeScreens();
        service.destroy();
        // Waits until MqttManager reports no connection before closing mqttBox.
        waitFor(() -> !MqttManager.getInstance().getConnectStatus());
        mqttBox.close();
        // MqttManager is a singleton that outlives the test, so its queued commands and recorded
        // payloads are emptied.
        MqttManager.getInstance().pendingCommands.clear();
        MqttManager.getInstance().lastPayloads.clear();
    }

    /** The screens a test opened close, so none of them is left to take a later test's events. */
    static void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Takes each screen through pause, stop and destroy, in that order.
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Registers the phone with the stand-in and logs in, saving what AccountLoginFg saves. */
    private void logIn(String phone) {
        // The form returned by register, holding the phone and the hashed password, is used as the
        // login body.
        BaseResponse<UserAndHouse> in = RetrofitHelper.getInstance().create(LoginService.class).login(3, register(api, phone)).blockingFirst();
        MMkvHelper.getInstance().saveToken(in.getToken());
        MMkvHelper.getInstance().saveUserInfo(in.getData().getUser());
        // Kept for the rename test's database query.
        userId = in.getData().getUser().getUserId();
    }

    /** Registers the phone with the stand-in (its SMS code, then the password secret12); the login form. */
    static Map<String, Object> register(ApiServer api, String phone) {
        LoginService login = RetrofitHelper.getInstance().create(LoginService.class);
        Map<String, Object> form = new HashMap<>();
        form.put("userName", phone);
        // The hash of secret12 is stored in the form, so register and the later login send the
        // same value.
        form.put("passWord", MD5.getMD5("secret12"));
        login.getVerificationCode(3, 1, phone).blockingFirst();
        // api.sms returns the code the server issued to this phone, and the check call sends it
        // back.
        login.checkVerifyCode(3, phone, api.sms(phone)).blockingFirst();
        login.register(3, form).blockingFirst();
        // Returned so that the caller can log in with the same fields.
        return form;
    }

    /** Whether a panel's toggle shows on. */
    static boolean toggledOn(View toggle) {
        try {
            // Reads ToggleButton's private toggleOn field by reflection; a missing field or an
            // access failure becomes an AssertionError, so the test fails.
            Field on = ToggleButton.class.getDeclaredField("toggleOn");
            on.setAccessible(true);
            return on.getBoolean(toggle);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds the box to the user at the API, as an earlier AddWireCtlAc did. */
    void addBox() {
        Map<String, Object> form = new HashMap<>();
        form.put("boxId", BOX_ID);
        // Uses the box's current name; the add must return 1001.
        form.put("boxName", box.name);
        assertEquals(1001, RetrofitHelper.getInstance().create(ControllerService.class)
                .addUserBoxInfo(3, MMkvHelper.getInstance().getToken(), form).blockingFirst().getCode());
    }

    RecyclerView boxList() {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    /** A finger's tap on the item at the position, as DragRecyclerView's touch helper reads it. */
    static void tap(RecyclerView list, int position) {
        // Left and top are relative to the list, so the centre is in the list's coordinates; for
        // example, an item at left 0, width 1080, top 0 and height 200 gives the point 540, 100.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the same point, 50 ms apart, are dispatched to the list
        // instead of calling performClick, so that the list's own touch handling sees them.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The box's detail, opened by a tap on it in the controller list. */
    WireCtrlDetailAc openDetail() throws InterruptedException {
        // The list must show exactly the one box before it is tapped.
        waitFor(() -> boxList().getAdapter().getItemCount() == 1);
        idle();
        tap(boxList(), 0);
        return next(main.get(), WireCtrlDetailAc.class);
    }

    /** The list's row whose text view of that id shows the name, scrolled to. */
    static View row(RecyclerView list, int textId, String name) throws InterruptedException {
        // Each position is scrolled to and laid out before its holder is read, since
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows without a view of that id are skipped; the first row whose text equals the name
            // is returned.
            if (row.findViewById(textId) != null && text(row, textId).equals(name)) return row;
        }
        throw new AssertionError("no row shows " + name);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Null until a toast has been shown; after that, the text of the latest toast as a string.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** The next screen the activity started, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Waits for the activity's next started intent, then checks its class and builds it.
        return open(waitForStart(from), type).get();
    }

    /** The screen the intent starts, built and shown; it closes after the test. */
    static <T extends Activity> ActivityController<T> open(Intent intent, Class<T> type) throws InterruptedException {
        // Fails the test when the intent starts some other class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that stop closes it.
        opened.add(controller);
        idle();
        return controller;
    }

    /** The scan page the last tap opened, before a camera that sees the code; the screen under it pauses meanwhile, as on a phone. */
    static void scan(ActivityController<?> screen, String code) throws InterruptedException {
        // The tap must already have started ScanActivity; the intent is taken from the queue here.
        Intent page = waitForStart(screen.get());
        assertEquals(ScanActivity.class.getName(), page.getComponent().getClassName());
        screen.pause();
        // The code is set before the scan screen is built, and the scan screen is then waited on
        // until it finishes by itself.
        MNScanManager.showToCamera(code);
        ActivityController<ScanActivity> scanning = Robolectric.buildActivity(ScanActivity.class, page).setup();
        waitFor(scanning.get()::isFinishing);
        // Torn down before the screen below it resumes.
        scanning.pause().stop().destroy();
        screen.resume();
    }

    static Intent waitForStart(Activity from) throws InterruptedException {
        // Holds the intent across polls: getNextStartedActivity removes the intent it returns, so
        // once an intent is found it is not asked for again.
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    static void idle() throws InterruptedException {
        // Ten rounds of 10 ms of looper time plus 10 ms of real sleep, about 100 ms of each, which
        // gives background threads time to post their results.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds, roughly ten seconds of looper time and ten seconds of real
        // time; the condition is then checked once more and fails the test if it is still false.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
