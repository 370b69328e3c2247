/*
 * Follows a new user from the app's launch under Robolectric: splash, login, then MainActivity and
 * the MQTT service the login starts, while a simulated box answers on the broker named by the
 * mqtt.url property. Each @Before registers a fresh phone number, empties the app database off the
 * main thread, logs in through the real screens, and waits for MqttManager to be enabled and
 * subscribed. The tests then add the box by scanning its code, either from the empty Controller
 * tab or from the edit list. The @After shuts things down in order: screens, service, connection,
 * box, restored fields, logout.
 */
package com.belravex.hitachit.tomoya.module_controller;

import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.idle;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.next;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.open;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.register;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.row;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.scan;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.tap;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.text;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.toggledOn;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.waitFor;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher.MqttHost;
import com.belravex.hitachit.smarthome.activity.MainActivity;
import com.belravex.hitachit.smarthome.activity.SplashActivity;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.debug.DebugApplication;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttJobService;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.module_controller.activity.AddWireCtlAc;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlDetailAc;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlPanelAc;
import com.belravex.hitachit.tomoya.module_controller.fragment.ControllerFragment;
import com.belravex.hitachit.tomoya.module_login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.StringReader;

import standin.api.ApiServer;
import standin.box.Boxes;
import standin.box.MqttBox;

/**
 * A new user from the app's start: the launcher's intent, the login screen, then MainActivity and
 * the MQTT service the login starts, with no box yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DebugApplication.class)
public class NewUserJobsTest {

    /**
     * Incremented once per set-up, so each test registers a phone number not used before.
     */
    private static int users;

    private Application app;
    private Boxes.Box box;
    private MqttBox mqttBox;
    private ServiceController<MqttJobService> service;
    private ActivityController<MainActivity> main;

    @Before
    public void logInAsANewUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MqttHost.serve(app);
        // Granted ahead, so the scan page reached from the Controller tab can open the camera
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ApiServer api = ApiServer.loopback();
        if (api.boxes.byId(ControllerJobsTest.BOX_ID) == null) {
            api.boxes.load(new StringReader(ControllerJobsTest.BOX));
        }
        box = api.boxes.byId(ControllerJobsTest.BOX_ID);
        // the switch panel as a wire controller panel: a light with no gateway, its lights under it
        box.device("p1").type = 1030;
        // Connects the server's box to the MQTT broker named by the mqtt.url system property, so
        // the box can answer commands and send reports.
        mqttBox = new MqttBox(System.getProperty("mqtt.url"), box);
        // The counter is zero-padded to four digits: the first set-up registers 13755550001, the
        // second 13755550002.
        String phone = "1375555" + String.format("%04d", ++users);
        register(api, phone);
        // Room's clearAllTables refuses to run on the main thread, so it runs on its own thread,
        // and join() waits for it to finish before the app starts.
        Thread clear = new Thread(() -> DbHelper.getInstance().getAppDataBase().clearAllTables());
        clear.start();
        clear.join();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent opens SplashActivity, which moves on to the login screen.
        LoginActivity loginScreen = next(open(launch, SplashActivity.class).get(), LoginActivity.class);
        ((CheckBox) loginScreen.findViewById(com.belravex.hitachit.smarthome.R.id.agreement_check_box)).setChecked(true);
        ((TextView) loginScreen.findViewById(com.belravex.hitachit.smarthome.R.id.phone_edit_text)).setText(phone);
        ((TextView) loginScreen.findViewById(com.belravex.hitachit.smarthome.R.id.password_edit_text)).setText("secret12");
        loginScreen.findViewById(com.belravex.hitachit.smarthome.R.id.login_button).performClick();
        // The login starts MainActivity and the MQTT service. The main screen's intent is kept,
        // and the service is built by hand from the intent the app asked for.
        Intent mainScreen = waitForStart(loginScreen);
        // the MQTT service the login started, as the system runs it
        service = Robolectric.buildService(MqttJobService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        main = open(mainScreen, MainActivity.class);
        showController(main.get());
        // Tests start only once the MQTT manager is both enabled and subscribed.
        waitFor(() -> MqttManager.getInstance().enabled && MqttManager.getInstance().subscribed);
    }

    @Test
    public void aNewUserAddsABoxByScanningItsCode() throws Exception {
        // Waits for the Controller tab's content_layout to become visible before its title is
        // tapped to start adding a box.
        waitFor(() -> controller().getView().findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        controller().getView().findViewById(R.id.title_text).performClick();
        addTheBox();
        // the panel, the curtains, the air conditioner and the sensor: the box's top-level devices
        RecyclerView boxes = controller().getView().findViewById(R.id.recycler_view);
        // The box's entry shows R.string.y formatted with the device count, "4".
        assertEquals(String.format(main.get().getString(R.string.y), "4"), text(boxes.getChildAt(0), R.id.c1));

        tap(boxes, 0);
        WireCtrlDetailAc detail = next(main.get(), WireCtrlDetailAc.class);
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        waitFor(() -> items.getAdapter().getItemCount() >= 7);
        row(items, com.belravex.hitachit.smarthome.R.id.tv_device_name, "Switch panel").performClick();
        WireCtrlPanelAc panel = next(detail, WireCtrlPanelAc.class);
        RecyclerView lights = panel.findViewById(R.id.recycler_view);
        waitFor(() -> lights.getAdapter().getItemCount() == 1);
        idle();
        lights.getChildAt(0).performClick();
        waitFor(() -> "1".equals(box.device("l1").attr("sw")));
        // the box's report reaches the panel: the app listens to the new box
        waitFor(() -> toggledOn(lights.getChildAt(0).findViewById(com.belravex.hitachit.smarthome.R.id.toggle_button)));
    }

    @Test
    public void aNewUserWithNoBoxStaysConnectedAndAddsOneFromTheEditList() throws Exception {
        // Clears the services already started, so any later restart request by MqttManager appears
        // as the next started service.
        shadowOf(app).clearStartedServices();
        // a lost connection would be seen within 2 s, when MqttManager asks for the service again
        Thread.sleep(3000);
        idle();
        assertTrue(MqttManager.getInstance().getConnectStatus());
        assertNull(shadowOf(app).getNextStartedService());

        // Tapping the subtitle brings up an edit list whose one entry shows R.string.d and opens
        // the scan page.
        controller().getView().findViewById(R.id.subtitle_text).performClick();
        RecyclerView list = controller().getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        idle();
        assertEquals(main.get().getString(R.string.d), text(list.getChildAt(0), R.id.U0));
        tap(list, 0);
        addTheBox();
    }

    /** The scan page the tap opened reads the box's code, the box is saved, and the main screen lists it. */
    private void addTheBox() throws InterruptedException {
        // The scanned code is the box's bar code and auth code joined by "#".
        scan(main, box.barCode + "#" + box.authCode);
        AddWireCtlAc add = next(main.get(), AddWireCtlAc.class);
        // Menu item b saves the box. The screen then starts the main screen again, as the comment
        // below describes.
        shadowOf(add).clickMenuItem(R.id.b);
        // AddWireCtlAc starts the main screen again, on the Controller tab
        main = open(waitForStart(add), MainActivity.class);
        RecyclerView boxes = controller().getView().findViewById(R.id.recycler_view);
        waitFor(() -> boxes.getAdapter() != null && boxes.getAdapter().getItemCount() == 1);
        idle();
        // The listed box's name is "Study(" followed by R.string.W and ")".
        assertEquals("Study(" + main.get().getString(R.string.W) + ")", text(boxes.getChildAt(0), R.id.tv_box_name));
    }

    /**
     * Selects the Controller tab through the bottom navigation and idles until its fragment is
     * shown.
     */
    private static void showController(MainActivity screen) throws InterruptedException {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) screen
                .findViewById(com.belravex.hitachit.smarthome.R.id.bottom_navigation))
                .setSelectedItemId(com.belravex.hitachit.smarthome.R.id.tab_controller);
        idle();
    }

    /**
     * Fails with an AssertionError when the main screen holds no ControllerFragment.
     */
    private ControllerFragment controller() {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ControllerFragment) return (ControllerFragment) f;
        }
        throw new AssertionError("no Controller tab");
    }

    @After
    public void stop() throws Exception {
        // Screens close first. The service is then destroyed, and the MQTT connection must drop
        // before the box's broker client closes.
        ControllerJobsTest.closeScreens();
        service.destroy();
        waitFor(() -> !MqttManager.getInstance().getConnectStatus());
        mqttBox.close();
        // Puts back p1's type and the light's switch on the box the server keeps, then logs out so
        // the next set-up starts at the login screen.
        box.device("p1").type = 1020;
        box.device("l1").setAttr("sw", "0");
        MMkvHelper.getInstance().logout();
    }
}
