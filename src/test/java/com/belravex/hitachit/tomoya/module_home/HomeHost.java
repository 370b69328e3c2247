/*
 * Sets up and drives the whole app for the home tests. logIn registers a fresh account through the
 * app's own Retrofit services, binds box BJ1, optionally chooses home scenes and devices, starts
 * MqttJobService against the broker at the mqtt.url property, and brings up MainActivity with its
 * HomeFragment grid. The helpers then act as a user would: tap and drag send touch events to the
 * grid, next and back start screens from recorded intents and hand results back, and find, row and
 * firstButtonOf locate views by their text. waitFor polls on wall-clock time while running the
 * main looper, and later moves the looper clock by a second. leave tears down the activity, the
 * service and the box's MQTT client after each test.
 */
package com.belravex.hitachit.tomoya.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher.MqttHost;
import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.smarthome.activity.MainActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.DeviceHelper;
import com.belravex.hitachit.tomoya.library_base.base_utils.MD5;
import com.belravex.hitachit.tomoya.library_base.bean.UserAndHouse;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.interf.MultiClickUtil;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttJobService;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.module_controller.api.ControllerService;
import com.belravex.hitachit.tomoya.module_home.activity.AddSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.CreateSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.SceneAddDevicesAc;
import com.belravex.hitachit.tomoya.module_home.api.HomeService;
import com.belravex.hitachit.tomoya.module_home.fragment.HomeFragment;
import com.belravex.hitachit.tomoya.module_login.api.LoginService;

import org.junit.After;
import org.robolectric.Robolectric;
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
 * A user as the home tab meets them: an account on the API stand-in with box BJ1 (a light panel,
 * a curtain group of three, an air conditioner, two scenes) and home choices, the app's MQTT service
 * synced and connected to mosquitto with the box stand-in, then MainActivity showing HomeFragment.
 */
public abstract class HomeHost {

    /**
     * gwDevId puts l1 under p1 and c2 to c4 under c1, so p1, c1 and a1 are the devices with no
     * parent. a1's option list starts with the type 4 locked entry at index 0, followed by two
     * type 2 wind values and two type 1 mode values, 2 and 3; the tests rely on that order and on
     * the absence of a heating mode.
     */
    private static final String BOX = "[{\"barCode\":\"6930000000222\",\"boxId\":\"BJ1\",\"authCode\":\"AJ1\",\"name\":\"Den\","
            + "\"devices\":["
            + "{\"devId\":\"p1\",\"gwDevId\":\"\",\"name\":\"Light panel\",\"type\":1030,\"netType\":1,\"icon\":\"0\",\"status\":4},"
            + "{\"devId\":\"l1\",\"gwDevId\":\"p1\",\"name\":\"Lamp\",\"type\":1030,\"netType\":1,\"icon\":\"0\",\"status\":4,\"extattr\":[{\"name\":\"sw\",\"value\":\"0\"}]},"
            + "{\"devId\":\"c1\",\"gwDevId\":\"\",\"name\":\"Curtains\",\"type\":1040,\"netType\":1,\"icon\":\"0\",\"status\":4},"
            + "{\"devId\":\"c2\",\"gwDevId\":\"c1\",\"name\":\"Left\",\"type\":1040,\"netType\":1,\"icon\":\"0\",\"status\":4,\"extattr\":[{\"name\":\"runstate\",\"value\":\"0\"}]},"
            + "{\"devId\":\"c3\",\"gwDevId\":\"c1\",\"name\":\"Middle\",\"type\":1040,\"netType\":1,\"icon\":\"0\",\"status\":4,\"extattr\":[{\"name\":\"runstate\",\"value\":\"0\"}]},"
            + "{\"devId\":\"c4\",\"gwDevId\":\"c1\",\"name\":\"Right\",\"type\":1040,\"netType\":1,\"icon\":\"0\",\"status\":4,\"extattr\":[{\"name\":\"runstate\",\"value\":\"0\"}]},"
            + "{\"devId\":\"a1\",\"gwDevId\":\"\",\"name\":\"Air conditioner\",\"type\":1050,\"netType\":1,\"icon\":\"0\",\"status\":4,"
            + "\"extattr\":[{\"name\":\"power\",\"value\":\"0\"},{\"name\":\"mode\",\"value\":\"2\"},{\"name\":\"wind\",\"value\":\"1\"},{\"name\":\"temp\",\"value\":\"26\"}],"
            + "\"deviceAttrOptionDict\":[{\"type\":4,\"name\":\"locked\",\"value\":\"0\"},"
            + "{\"type\":2,\"name\":\"低风\",\"value\":\"1\"},{\"type\":2,\"name\":\"中风\",\"value\":\"2\"},"
            + "{\"type\":1,\"name\":\"制冷模式\",\"value\":\"2\"},{\"type\":1,\"name\":\"普通除湿\",\"value\":\"3\"}]}],"
            + "\"scenes\":[{\"sceneId\":\"scene_1\",\"sceneName\":\"Evening\",\"icon\":1,"
            + "\"devices\":[{\"devId\":\"l1\",\"attr\":[{\"name\":\"sw\",\"value\":\"1\"}]}]},"
            + "{\"sceneId\":\"scene_2\",\"sceneName\":\"Morning\",\"icon\":2,"
            + "\"devices\":[{\"devId\":\"c2\",\"attr\":[{\"name\":\"runstate\",\"value\":\"1\"}]}]}]}]";
    /**
     * Static, so the count runs across all the tests of a JVM and each logIn registers a phone
     * number not used before.
     */
    private static int accounts;

    protected ApiServer api;
    protected Boxes.Box box;
    protected MqttBox boxOnMqtt;
    protected String token;
    protected ServiceController<MqttJobService> service;
    protected ActivityController<MainActivity> main;
    protected HomeFragment home;
    protected RecyclerView grid;
    /**
     * Maps each screen to its controller so that back can pause and resume the screen that
     * receives a result. It is filled by logIn for main and by next for each screen it opens.
     */
    private final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    /** A new user with box BJ1 and custom scene cs1 (the lamp on), whose home shows scene_1, cs1 and the devices p1, c1 and a1, logged in on the phone. */
    protected void logIn() throws Exception {
        logIn(true);
    }

    /** The same user, without cs1 and home choices when withHomeChoices is false. */
    protected void logIn(boolean withHomeChoices) throws Exception {
        // the double-tap guard's last tap is static: it outlives a test, whose clock starts afresh
        java.lang.reflect.Field lastTap = MultiClickUtil.class.getDeclaredField("lastViewId");
        lastTap.setAccessible(true);
        // Written through reflection with a null receiver, which Java allows for a static field.
        lastTap.setInt(null, -1);
        MqttHost.serve(RuntimeEnvironment.getApplication());
        api = ApiServer.loopback();
        // The box is loaded only when BJ1 is not yet known, so a server kept between tests keeps
        // the box with every change earlier tests made to it.
        if (api.boxes.byId("BJ1") == null) api.boxes.load(new StringReader(BOX));
        box = api.boxes.byId("BJ1");

        // For example, the third logIn in a JVM gives 13722220003; past 9999 the number grows by a
        // digit.
        String phone = "1372222" + String.format("%04d", ++accounts);
        LoginService login = RetrofitHelper.getInstance().create(LoginService.class);
        login.getVerificationCode(3, 1, phone).blockingFirst();
        // Each blockingFirst waits for its response before the next call, so the code from api.sms
        // is checked after it was issued, and the same form then serves both register and login.
        login.checkVerifyCode(3, phone, api.sms(phone)).blockingFirst();
        Map<String, Object> form = new HashMap<>();
        form.put("userName", phone);
        form.put("passWord", MD5.getMD5("secret12"));
        login.register(3, form).blockingFirst();
        BaseResponse<UserAndHouse> in = login.login(3, form).blockingFirst();
        token = in.getToken();
        // The token, user and house go into MMkvHelper, where the tests later read the user id
        // back as the key of the user-device rows.
        MMkvHelper.getInstance().saveToken(token);
        MMkvHelper.getInstance().saveUserInfo(in.getData().getUser());
        MMkvHelper.getInstance().saveMyHouse(in.getData().getUserHouse());

        Map<String, Object> boxForm = new HashMap<>();
        boxForm.put("boxId", "BJ1");
        boxForm.put("boxName", "Den");
        // Binds BJ1 to the new account under its token.
        RetrofitHelper.getInstance().create(ControllerService.class).addUserBoxInfo(3, token, boxForm).blockingFirst();
        if (withHomeChoices) {
            HomeService homeApi = RetrofitHelper.getInstance().create(HomeService.class);
            // cs1 gets a box id of its own from createBoxId, and addUserScene below refers to it
            // by that id with type 1, while BJ1's scene_1 has type 0.
            String custom = DeviceHelper.createBoxId();
            homeApi.addCustomScene(3, token, json("{\"scene\":{\"boxId\":\"" + custom + "\",\"sceneId\":\"cs1\",\"sceneName\":\"Reading\","
                    + "\"visible\":1,\"icon\":3},\"scenedevices\":[{\"devId\":\"l1\",\"boxId\":\"BJ1\",\"attr\":[{\"name\":\"sw\",\"value\":\"1\"}]}]}")).blockingFirst();
            // The orderId values set the grid's order, Evening and Reading first and then p1, c1,
            // a1, which HomeFragmentTest checks by position.
            homeApi.addUserScene(3, token, json("{\"scenes\":[{\"boxId\":\"BJ1\",\"sceneId\":\"scene_1\",\"type\":0,\"orderId\":1},"
                    + "{\"boxId\":\"" + custom + "\",\"sceneId\":\"cs1\",\"type\":1,\"orderId\":2}],"
                    + "\"devices\":[{\"boxId\":\"BJ1\",\"devId\":\"p1\",\"orderId\":1},{\"boxId\":\"BJ1\",\"devId\":\"c1\",\"orderId\":2},"
                    + "{\"boxId\":\"BJ1\",\"devId\":\"a1\",\"orderId\":3}]}")).blockingFirst();
        }

        // The box's MQTT client connects before the app's service starts.
        boxOnMqtt = new MqttBox(System.getProperty("mqtt.url"), box);
        MqttManager.getInstance().enabled = false;
        // Both flags are cleared first so that the wait below passes only once this test's service
        // has set them, not on values left by an earlier test.
        MqttManager.getInstance().subscribed = false;
        // Start id 1; the restart test later runs its own start with id 2.
        service = Robolectric.buildService(MqttJobService.class).create().startCommand(0, 1);
        waitFor(() -> MqttManager.getInstance().enabled && MqttManager.getInstance().subscribed);

        main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.put(main.get(), main);
        // HomeFragment is taken to be the first fragment MainActivity adds.
        home = (HomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        grid = home.getView().findViewById(R.id.scene_recycler);
        // The grid's adapter is set after the activity is up, so nothing reads items until it
        // exists.
        waitFor(() -> grid.getAdapter() != null);
    }

    private static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    @After
    public void leave() throws Exception {
        if (main != null) main.pause().stop().destroy();
        if (service != null) service.destroy();
        // the service disconnects on a thread of its own: the next test's connection waits for it
        waitFor(() -> !MqttManager.getInstance().getConnectStatus());
        // The box's client is closed only after the app has disconnected.
        if (boxOnMqtt != null) boxOnMqtt.close();
    }

    /** Enters or leaves the home's edit mode, as a tap on its title does. */
    protected void toggleEditMode() throws Exception {
        // The current mode is read before the click so that the wait can tell when it has flipped.
        boolean editing = grid.isEnabled() && ((com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.TDragRecyclerView) grid).isDragEnable();
        home.getView().findViewById(R.id.title_text).performClick();
        // The wait also needs title_text enabled again, so that a further toggle is not clicked
        // while it is still disabled.
        waitFor(() -> ((com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.TDragRecyclerView) grid).isDragEnable() != editing
                && home.getView().findViewById(R.id.title_text).isEnabled());
    }

    protected View item(int position) {
        // Scrolling and settling lay out and bind the row; the holder would be null for an unbound
        // position.
        grid.scrollToPosition(position);
        settle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static boolean menuEnabled(Activity activity, int itemId) {
        return ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(itemId).isEnabled();
    }

    /** The row of a list on the screen that shows the text. */
    protected static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Ticks the device in the scene's device picker (its top_layout opens it) and confirms. */
    protected void pickDevice(Activity scene, String name) throws InterruptedException {
        scene.findViewById(R.id.top_layout).performClick();
        SceneAddDevicesAc devices = next(scene, SceneAddDevicesAc.class);
        // The picker's list loads after the screen opens, so the name is awaited first.
        waitFor(() -> find(devices, name) != null);
        row(devices, name).findViewById(R.id.check_box).performClick();
        // The confirm item is clicked only once it has turned enabled after the tick.
        waitFor(() -> menuEnabled(devices, R.id.menu_confirm));
        assertTrue(shadowOf(devices).clickMenuItem(R.id.menu_confirm));
        back(devices, scene);
    }

    /** The new-scene screen, opened from the home's "add scene" tile in edit mode. */
    protected CreateSceneAc newScene() throws Exception {
        toggleEditMode();
        // In edit mode, position 3 is the add-scene tile.
        tap(3);
        AddSceneAc scenes = next(main.get(), AddSceneAc.class);
        // Spaces the add_button click past the double-tap guard after the tile tap.
        later();
        scenes.findViewById(R.id.add_button).performClick();
        return next(scenes, CreateSceneAc.class);
    }

    /** The first button ("open") of a curtain's row in a curtain group's sheet. */
    protected static View firstButtonOf(Activity activity, String curtain) throws InterruptedException {
        waitFor(() -> find(activity, curtain) != null);
        View name = find(activity, curtain);
        ViewGroup rows = (ViewGroup) name.getParent();
        // Takes the view right after the name in the same parent to be the row's button group, and
        // its child 0 to be the first button.
        return ((ViewGroup) rows.getChildAt(rows.indexOfChild(name) + 1)).getChildAt(0);
    }

    protected static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View root, String text) {
        // A depth-first search in child order that returns the first TextView whose whole text is
        // exactly equal to the given text, or null when there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A user's taps are more than the double-tap guard's 500 ms apart. */
    protected static void later() {
        // idleFor advances the main looper's clock and runs every task that falls due in that
        // second, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger's tap on the grid's item, as the drag list's gesture detector reads it. */
    protected void tap(int position) {
        later();
        View child = item(position);
        // The child's left and top are relative to the grid, so the point is the tile's centre in
        // the grid's own coordinates.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down by 50 ms, well inside the long-press timeout, so the touch reads as a
        // single tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** A finger's long press on the grid's item, dragged a fifth past another's place (where the tiles swap) and let go. */
    protected void drag(int from, int to) {
        later();
        View source = item(from), target = item(to);
        float x = source.getLeft() + source.getWidth() / 2f, y = source.getTop() + source.getHeight() / 2f;
        // With the target 180 px to the right, dx is 180.
        float dx = target.getLeft() - source.getLeft(), dy = target.getTop() - source.getTop();
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        later();
        for (int i = 1; i <= 12; i++) {
            // The twelve moves go in tenths of the offset, from 18 up to 216 px with dx 180, each
            // followed by 50 ms of looper time. The last one stands 1.2 times the offset away,
            // matching the release point below.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx * 1.2f, y + dy * 1.2f, 0));
        later();
    }

    /** Opens the screen the last tap started from the given activity, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call takes the next
        // started screen in turn. It gives null when none was started, which fails at
        // getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new screen through create, start and resume until it is visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        settle();
        return screen.get();
    }

    /** Hands a finished screen's result back to the screen that opened it, as the system would. */
    protected void back(Activity finished, Activity to) throws InterruptedException {
        waitFor(finished::isFinishing);
        // The receiving screen is paused while the result arrives and then resumed, so
        // onActivityResult runs between onPause and onResume. The screen must have been registered
        // in screens.
        screens.get(to).pause();
        // The finished screen's own intent, result code and result data are passed to
        // onActivityResult.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        screens.get(to).resume();
        settle();
        later();
    }

    protected boolean received(String topic) {
        synchronized (boxOnMqtt.received) {
            // The scan holds the list's monitor while it runs, since messages may be added from
            // the MQTT client's thread.
            return boxOnMqtt.received.stream().anyMatch(r -> r.topic.equals(topic));
        }
    }

    protected static void settle() {
        // Ten passes over the queue, so tasks posted by earlier tasks still run, up to ten rounds
        // deep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The 15 second limit is wall-clock time, not looper time. Each round runs the main
        // looper's due tasks and then sleeps 20 ms so that other threads can progress; when the
        // limit passes, the wait throws AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        settle();
    }
}
