/*
 * Drives the home tab's device screens and header through MainActivity as a user would, and checks
 * each effect where it lands: in the box's own device state, in the app's local user-device table,
 * in the next started activity or service, or in the latest toast. Every test starts from logIn in
 * HomeHost, which registers a fresh account bound to box BJ1. The tests then tap grid positions
 * whose meaning depends on whether edit mode has added the add-scene tile. The box object outlives
 * a single test, so a test that changes it either reads its state first or puts it back at the
 * end.
 */
package com.belravex.hitachit.tomoya.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.google.gson.JsonObject;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttJobService;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.module_home.activity.CustomDeviceAc;
import com.belravex.hitachit.tomoya.module_home.activity.ModifySceneNameAc;
import com.belravex.hitachit.tomoya.module_home.activity.SelectIconAc;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The home's device jobs and its header: a device edited, the account from the avatar, leaving with back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeDeviceJobsTest extends HomeHost {

    @Test
    public void editADeviceShownOnHome() throws Exception {
        logIn();
        // In edit mode the grid gains the add-scene tile at position 3, so the curtain group c1
        // moves from position 5 to 6, and tapping it here opens its CustomDeviceAc.
        toggleEditMode();
        // scene title, Evening, Reading, add scene, device title, the panel, curtains, ...
        tap(6);
        // next asserts that the started screen is CustomDeviceAc, brings it up with the tap's
        // intent and registers it, which the back calls below need in order to pause and resume
        // it.
        CustomDeviceAc device = next(main.get(), CustomDeviceAc.class);

        device.findViewById(R.id.name_layout).performClick();
        ModifySceneNameAc rename = next(device, ModifySceneNameAc.class);
        ((TextView) rename.findViewById(R.id.name_input)).setText("Drapes");
        // clickMenuItem returns whether the activity handled the item, so the assert also proves
        // that the save item exists and was taken.
        assertTrue(shadowOf(rename).clickMenuItem(R.id.menu_save));
        back(rename, device);
        // The name is read from the box's own device c1, so the rename must have left the app by
        // the time back has handed the result over.
        assertEquals("Drapes", box.device("c1").name);

        device.findViewById(R.id.icon_layout).performClick();
        SelectIconAc icons = next(device, SelectIconAc.class);
        ((RecyclerView) icons.findViewById(R.id.icon_recycler_view)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.icon_item_layout).performClick();
        back(icons, device);
        // The user-device rows are keyed by the logged-in user's id, which logIn saved from the
        // login response.
        long userId = MMkvHelper.getInstance().getUserInfo().getUserId();
        // the icon is saved on a thread of its own, a user's next tap comes after it
        waitFor(() -> DbHelper.getInstance().getAppDataBase().userDeviceDao().selectUserDeviceByDevId(userId, "BJ1", "c1").getIcon() == 2);

        ((CompoundButton) device.findViewById(R.id.switch_view)).setChecked(false);
        // Turning the switch off is stored as enable 0 in the same row, and the row is read again
        // on each poll.
        waitFor(() -> DbHelper.getInstance().getAppDataBase().userDeviceDao().selectUserDeviceByDevId(userId, "BJ1", "c1").getEnable() == 0);
        // another icon for the hidden device leaves it hidden
        device.findViewById(R.id.icon_layout).performClick();
        SelectIconAc again = next(device, SelectIconAc.class);
        ((RecyclerView) again.findViewById(R.id.icon_recycler_view)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.icon_item_layout).performClick();
        back(again, device);
        waitFor(() -> DbHelper.getInstance().getAppDataBase().userDeviceDao().selectUserDeviceByDevId(userId, "BJ1", "c1").getIcon() == 1);
        // Enable is read once more after the new icon is stored, to show that saving the icon did
        // not turn the hidden device back on.
        assertEquals(0, DbHelper.getInstance().getAppDataBase().userDeviceDao().selectUserDeviceByDevId(userId, "BJ1", "c1").getEnable());
    }

    @Test
    public void theAvatarOpensTheAccountInfo() throws Exception {
        logIn();
        home.getView().findViewById(R.id.avatar_image).performClick();
        // Only the started intent is checked; the account screen itself is never created.
        assertEquals("com.belravex.hitachit.tomoya.module_mine.activity.AccountInfoAc",
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backPressedTwiceLeavesTheApp() throws Exception {
        logIn();
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // settle runs only tasks that are already due and does not move the looper clock, so the
        // second press below follows the first at once.
        settle();
        assertEquals(main.get().getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.get().isFinishing());

        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void runACustomScene() throws Exception {
        logIn();
        // scene title, Evening, Reading (cs1: the lamp on)
        tap(2);
        // The lamp reaching sw 1 shows that cs1's device setting arrived; the topic check shows it
        // went out as a command to l1 itself, not on a scene topic of the box.
        waitFor(() -> "1".equals(box.device("l1").attr("sw")));
        assertTrue(received("hc/BJ1/l1/commands"));
    }

    @Test
    public void aLostConnectionRestartsTheMqttService() throws Exception {
        logIn();
        Application app = RuntimeEnvironment.getApplication();
        // Clears the record of started services, including the one logIn started, so the next
        // service seen is the one started in reaction to the lost connection.
        shadowOf(app).clearStartedServices();
        // a client taking over the app's client id: the broker drops the app's connection
        Field clientId = MqttManager.class.getDeclaredField("clientId");
        // clientId is read through reflection so that the takeover uses exactly the id the app's
        // MqttManager connected with.
        clientId.setAccessible(true);
        MqttClient takeover = new MqttClient(System.getProperty("mqtt.url"), (String) clientId.get(MqttManager.getInstance()), new MemoryPersistence());
        // Under MQTT, a broker that accepts a new connection with a client id already in use drops
        // the older one. The takeover then disconnects and closes at once, so it does not keep the
        // id.
        takeover.connect();
        takeover.disconnect();
        takeover.close();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent restart = shadowOf(app).getNextStartedService();
        // The intent is resolved through the package manager, so the check holds whether the
        // intent names the service by class or by action.
        assertEquals(MqttJobService.class.getName(), app.getPackageManager().resolveService(restart, 0).serviceInfo.name);

        // Cleared so that the wait below passes only once the restarted service has subscribed
        // again, not on the flag left over from logIn.
        MqttManager.getInstance().subscribed = false;
        // The restart intent is run on the same service controller, with start id 2 after the 1
        // that logIn used.
        service.withIntent(restart).startCommand(0, 2);
        waitFor(() -> MqttManager.getInstance().getConnectStatus() && MqttManager.getInstance().subscribed);
        // scene title, Evening, Reading (cs1: the lamp on)
        tap(2);
        // A scene run that still reaches l1's topic after the restart shows that the new
        // connection carries commands.
        waitFor(() -> received("hc/BJ1/l1/commands"));
    }

    @Test
    public void openACurtainGroupAndMoveOneCurtain() throws Exception {
        logIn();
        // scene title, Evening, Reading, device title, the panel, curtains
        tap(5);
        // Middle is c3, one of the three curtains that BOX puts under c1, and its row's first
        // button moves only that curtain.
        firstButtonOf(main.get(), "Middle").performClick();
        waitFor(() -> "1".equals(box.device("c3").attr("runstate")));
        // The group's other two curtains keep runstate 0.
        assertEquals("0", box.device("c2").attr("runstate"));
        assertEquals("0", box.device("c4").attr("runstate"));
    }

    @Test
    public void changeTheAirConditioner() throws Exception {
        logIn();
        // scene title, Evening, Reading, device title, the panel, curtains, air conditioner
        tap(6);
        // The sheet shows the box's temp of 26 once the air conditioner's state has loaded.
        waitFor(() -> find(main.get(), "26\u00b0C") != null);

        main.get().findViewById(R.id.power_layout).performClick();
        // The wait also covers temperature_up getting its click listener, so that the controls
        // below are clicked only once the powered-on state has reached the screen.
        waitFor(() -> "1".equals(box.device("a1").attr("power")) && main.get().findViewById(R.id.temperature_up).hasOnClickListeners());
        // later moves the looper clock past the double-tap guard; the same step comes before each
        // click below.
        later();
        main.get().findViewById(R.id.wind_mid_layout).performClick();
        // Mid wind is value 2 among a1's type 2 options in BOX.
        waitFor(() -> "2".equals(box.device("a1").attr("wind")));
        later();
        main.get().findViewById(R.id.temperature_up).performClick();
        // Both the box value and the shown text must reach 27, one step above 26.
        waitFor(() -> "27".equals(box.device("a1").attr("temp")) && find(main.get(), "27\u00b0C") != null);
        later();
        main.get().findViewById(R.id.mode_dry_layout).performClick();
        // Dry is value 3 among a1's type 1 options.
        waitFor(() -> "3".equals(box.device("a1").attr("mode")));
        later();
        // its options offer no heating
        main.get().findViewById(R.id.mode_heat_layout).performClick();
        settle();
        assertEquals(main.get().getString(R.string.ac_mode_unsupported), ShadowToast.getTextOfLatestToast());
        // a1's type 1 options hold only the values 2 and 3, so the heat tap is refused and the box
        // keeps mode 3.
        assertEquals("3", box.device("a1").attr("mode"));
    }

    @Test
    public void aLockedAirConditionerModeIsRefused() throws Exception {
        logIn();
        // the box locks the mode (bit 0 of "locked") and reports its options
        JsonObject locked = box.device("a1").deviceAttrOptionDict.get(0).getAsJsonObject();
        locked.addProperty("value", "1");
        // The changed options are published over MQTT, and the wait below polls until the local
        // row has stored locked as 1, so the screen opens with the lock already known.
        boxOnMqtt.reportOptions("a1");
        long userId = MMkvHelper.getInstance().getUserInfo().getUserId();
        waitFor(() -> DbHelper.getInstance().getAppDataBase().userDeviceDao().selectUserDeviceByDevId(userId, "BJ1", "a1")
                .getDeviceAttrOptionDict().stream().anyMatch(o -> o.getName().equals("locked") && o.getValue().equals("1")));
        // Position 6 is the air conditioner in the grid when edit mode is off.
        tap(6);
        // this class's tests share the box: the air conditioner may be on already
        if (!"1".equals(box.device("a1").attr("power"))) {
            main.get().findViewById(R.id.power_layout).performClick();
            waitFor(() -> "1".equals(box.device("a1").attr("power")) && main.get().findViewById(R.id.temperature_up).hasOnClickListeners());
        }
        // The mode is read now because an earlier test may have left it at 3; the refused click
        // must leave whatever value is there.
        String mode = box.device("a1").attr("mode");
        later();
        main.get().findViewById(R.id.mode_dry_layout).performClick();
        settle();
        assertEquals(main.get().getString(R.string.ac_mode_locked), ShadowToast.getTextOfLatestToast());
        assertEquals(mode, box.device("a1").attr("mode"));
        // Puts the box's option back to 0 so that later tests find the mode unlocked.
        locked.addProperty("value", "0");
    }
}
