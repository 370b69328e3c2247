package com.belravex.hitachit.tomoya.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.smarthome.activity.MainActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.MD5;
import com.belravex.hitachit.tomoya.library_base.bean.UserAndHouse;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttJobService;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.module_controller.api.ControllerService;
import com.belravex.hitachit.tomoya.module_home.api.HomeService;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.module_home.activity.AddSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.CreateSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.ModifySceneNameAc;
import com.belravex.hitachit.tomoya.module_home.activity.SceneAddDevicesAc;
import com.belravex.hitachit.tomoya.module_home.activity.WireCtrlPannelAc;
import com.belravex.hitachit.tomoya.module_home.fragment.HomeFragment;
import com.belravex.hitachit.tomoya.module_login.api.LoginService;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.StringReader;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.api.ApiServer;
import standin.box.Boxes;
import standin.box.MqttBox;

/**
 * The home tab's jobs as a user meets them: an account on the API stand-in with a box and home
 * choices, the app's MQTT service synced and connected to mosquitto with the box stand-in, then
 * MainActivity showing HomeFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** This run's box, so test runs sharing the broker do not hear each other's box. */
    private static final String BH = "BH" + Long.toString(System.nanoTime(), 36);
    private static final String BOX = "[{\"barCode\":\"6930000000111\",\"boxId\":\"" + BH + "\",\"authCode\":\"AH1\",\"name\":\"Hall\","
            + "\"devices\":["
            + "{\"devId\":\"p1\",\"gwDevId\":\"\",\"name\":\"Light panel\",\"type\":1030,\"netType\":1,\"icon\":\"0\",\"status\":4},"
            + "{\"devId\":\"l1\",\"gwDevId\":\"p1\",\"name\":\"Lamp\",\"type\":1030,\"netType\":1,\"icon\":\"0\",\"status\":4,\"extattr\":[{\"name\":\"sw\",\"value\":\"0\"}]},"
            + "{\"devId\":\"c1\",\"gwDevId\":\"\",\"name\":\"Curtains\",\"type\":1040,\"netType\":1,\"icon\":\"0\",\"status\":4},"
            + "{\"devId\":\"c2\",\"gwDevId\":\"c1\",\"name\":\"Left curtain\",\"type\":1040,\"netType\":1,\"icon\":\"0\",\"status\":4,\"extattr\":[{\"name\":\"runstate\",\"value\":\"0\"}]}],"
            + "\"scenes\":[{\"sceneId\":\"scene_1\",\"sceneName\":\"Evening\",\"icon\":1,"
            + "\"devices\":[{\"devId\":\"l1\",\"attr\":[{\"name\":\"sw\",\"value\":\"1\"}]}]}]}]";
    private static int accounts;

    private ApiServer api;
    private Boxes.Box box;
    private MqttBox boxOnMqtt;
    private ServiceController<MqttJobService> service;
    private ActivityController<MainActivity> main;
    private HomeFragment home;
    private RecyclerView grid;

    /** A new user with this run's box whose home shows scene_1 and the devices given, logged in on the phone. */
    private void logIn(boolean withHomeChoices) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MqttService mqttService = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), mqttService.onBind(new Intent()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        api = ApiServer.loopback();
        if (api.boxes.byId(BH) == null) api.boxes.load(new StringReader(BOX));
        box = api.boxes.byId(BH);

        String phone = "1371111" + String.format("%04d", ++accounts);
        LoginService login = RetrofitHelper.getInstance().create(LoginService.class);
        login.getVerificationCode(3, 1, phone).blockingFirst();
        login.checkVerifyCode(3, phone, api.sms(phone)).blockingFirst();
        Map<String, Object> form = new HashMap<>();
        form.put("userName", phone);
        form.put("passWord", MD5.getMD5("secret12"));
        login.register(3, form).blockingFirst();
        BaseResponse<UserAndHouse> in = login.login(3, form).blockingFirst();
        MMkvHelper.getInstance().saveToken(in.getToken());
        MMkvHelper.getInstance().saveUserInfo(in.getData().getUser());
        MMkvHelper.getInstance().saveMyHouse(in.getData().getUserHouse());

        Map<String, Object> boxForm = new HashMap<>();
        boxForm.put("boxId", BH);
        boxForm.put("boxName", "Hall");
        RetrofitHelper.getInstance().create(ControllerService.class).addUserBoxInfo(3, in.getToken(), boxForm).blockingFirst();
        if (withHomeChoices) {
            String choices = "{\"scenes\":[{\"boxId\":\"" + BH + "\",\"sceneId\":\"scene_1\",\"type\":0,\"orderId\":1}],"
                    + "\"devices\":[{\"boxId\":\"" + BH + "\",\"devId\":\"p1\",\"orderId\":1},{\"boxId\":\"" + BH + "\",\"devId\":\"c1\",\"orderId\":2}]}";
            RetrofitHelper.getInstance().create(HomeService.class)
                    .addUserScene(3, in.getToken(), RequestBody.create(MediaType.parse("application/json"), choices)).blockingFirst();
        }

        boxOnMqtt = new MqttBox(System.getProperty("mqtt.url"), box);
        MqttManager.getInstance().enabled = false;
        service = Robolectric.buildService(MqttJobService.class).create().startCommand(0, 1);
        waitFor(() -> MqttManager.getInstance().enabled && MqttManager.getInstance().subscribed);

        main = Robolectric.buildActivity(MainActivity.class).setup();
        home = (HomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        grid = home.getView().findViewById(R.id.scene_recycler);
        waitFor(() -> grid.getAdapter() != null);
    }

    @After
    public void leave() throws Exception {
        if (main != null) main.pause().stop().destroy();
        if (service != null) service.destroy();
        if (boxOnMqtt != null) boxOnMqtt.close();
    }

    @Test
    public void theHomeShowsTheHouseItsScenesAndDevices() throws Exception {
        logIn(true);
        assertEquals("Home", text(home.getView(), R.id.count_text));
        // scene title, the scene, device title, the two devices
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("Evening", text(item(1), R.id.scene_name_text));
        assertEquals("Light panel", text(item(3), R.id.name_text));
        assertEquals("Curtains", text(item(4), R.id.name_text));
        assertEquals(View.GONE, home.getView().findViewById(R.id.header_layout).getVisibility());
    }

    @Test
    public void aHomeWithNothingChosenShowsTheEmptyHeader() throws Exception {
        logIn(false);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.header_layout).getVisibility());
    }

    @Test
    public void runningASceneReachesTheBox() throws Exception {
        logIn(true);
        tap(1);
        waitFor(() -> "1".equals(box.device("l1").attr("sw")));
        assertTrue(received("hc/" + BH + "/scene_1/commands"));
    }

    @Test
    public void aLightOfTheWireControllerPanelSwitches() throws Exception {
        logIn(true);
        String before = box.device("l1").attr("sw");
        tap(3);
        Intent panel = shadowOf(main.get()).getNextStartedActivity();
        Activity pannel = Robolectric.buildActivity(WireCtrlPannelAc.class, panel).setup().get();
        RecyclerView lights = pannel.findViewById(R.id.rv_devices);
        waitFor(() -> lights.getAdapter() != null && lights.getAdapter().getItemCount() > 0);
        later();
        lights.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> !before.equals(box.device("l1").attr("sw")));
        assertTrue(received("hc/" + BH + "/l1/commands"));
    }

    @Test
    public void aCustomSceneIsCreatedWithItsNameAndDevices() throws Exception {
        logIn(true);
        tapInEditMode(2);
        Activity addScene = next(main.get(), AddSceneAc.class).get();
        later();
        addScene.findViewById(R.id.add_button).performClick();
        ActivityController<? extends Activity> create = next(addScene, CreateSceneAc.class);

        later();
        create.get().findViewById(R.id.footer_layout).performClick();
        Activity rename = next(create.get(), ModifySceneNameAc.class).get();
        ((EditText) rename.findViewById(R.id.name_input)).setText("Movie");
        shadowOf(rename).clickMenuItem(R.id.menu_save);
        back(create, rename);

        later();
        create.get().findViewById(R.id.top_layout).performClick();
        Activity pick = next(create.get(), SceneAddDevicesAc.class).get();
        RecyclerView groups = pick.findViewById(R.id.recycler_view);
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        RecyclerView devices = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_box).performClick();
        shadowOf(pick).clickMenuItem(R.id.menu_confirm);
        back(create, pick);

        shadowOf(create.get()).clickMenuItem(R.id.menu_save);
        waitFor(create.get()::isFinishing);
        CustomScene made = (CustomScene) shadowOf(create.get()).getResultIntent().getSerializableExtra("responose");
        assertEquals("Movie", made.getSceneName());
        assertEquals(1, DbHelper.getInstance().getAppDataBase().customSceneDeviceDao()
                .selectDeviceFromCustomSceneDeviceTableBySceneId(made.getUserId(), made.getSceneId()).size());
    }

    /** Taps an item of the home's edit mode: the scene title, the scene, "add scene", the device title, ... */
    private void tapInEditMode(int position) throws Exception {
        later();
        home.getView().findViewById(R.id.title_text).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        tap(position);
    }

    /** The screen the activity started last, of the class given, shown. */
    private static ActivityController<? extends Activity> next(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return shown;
    }

    /** The screen finished, the one that started it for a result comes back with it. */
    private static void back(ActivityController<? extends Activity> to, Activity done) {
        to.pause();
        shadowOf(to.get()).receiveResult(shadowOf(to.get()).getNextStartedActivity(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        to.resume();
        settle();
    }

    private View item(int position) {
        settle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger's tap on the grid's item, as the drag list's gesture detector reads it. */
    /** A user's taps are more than the double-tap guard's 500 ms apart. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int position) {
        later();
        View child = item(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private boolean received(String topic) {
        synchronized (boxOnMqtt.received) {
            return boxOnMqtt.received.stream().anyMatch(r -> r.topic.equals(topic));
        }
    }

    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        settle();
    }
}
