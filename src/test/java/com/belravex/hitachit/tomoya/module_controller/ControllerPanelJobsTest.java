/*
 * Runs the controller module's screens under Robolectric from tap to result, reusing a
 * ControllerJobsTest instance as the host for login, sync, the server's box and the wait helpers.
 * Each test taps through real activities and then checks the outcome in up to three places: the
 * box record the API server holds, the app's Room database, and the user configuration fetched
 * back over Retrofit. The @Before changes device p1's type before the host logs in and syncs, so
 * the synced data already carries it. The box is loaded only when the server lacks it, so the
 * @After restores every field these tests change. Without that, the changes would reach later
 * tests.
 */
package com.belravex.hitachit.tomoya.module_controller;

import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.idle;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.next;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.row;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.tap;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.text;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.toast;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.toggledOn;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.debug.DebugApplication;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_network.api.TcpApiService;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;
import com.belravex.hitachit.tomoya.library_db.bean.AllConfigResp;
import com.belravex.hitachit.tomoya.module_controller.activity.AirConditionerPanelDetailAc;
import com.belravex.hitachit.tomoya.module_controller.activity.ButtonConfigAc;
import com.belravex.hitachit.tomoya.module_controller.activity.CurtainPanelDetailAc;
import com.belravex.hitachit.tomoya.module_controller.activity.CustomDeviceAc;
import com.belravex.hitachit.tomoya.module_controller.activity.EditNavigationAc;
import com.belravex.hitachit.tomoya.module_controller.activity.ModifyDeviceNameAc;
import com.belravex.hitachit.tomoya.module_controller.activity.SwitchPanelDetailAc;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlDetailAc;
import com.belravex.hitachit.tomoya.module_controller.fragment.IlluminationFragment;
import com.belravex.hitachit.tomoya.module_controller.fragment.SenenFragment;
import com.belravex.hitachit.tomoya.module_home.fragment.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlInfoAc;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlPanelAc;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.api.ApiServer;

/**
 * The controller's other jobs, on the set-up of {@link ControllerJobsTest}: the user's box synced,
 * the Controller tab shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DebugApplication.class)
public class ControllerPanelJobsTest {

    /**
     * JUnit runs rules only on the test class's own instance, so this rule is copied into the host
     * rather than relying on the host's.
     */
    @Rule
    public TestName test = new TestName();

    private final ControllerJobsTest host = new ControllerJobsTest();

    @Before
    public void logInAndSync() throws Exception {
        // Set before the host's logInAndSync so the host sees the name of the test now running.
        host.test = test;
        ApiServer api = ApiServer.loopback();
        // Loads the box only when it is absent. A box loaded earlier, with whatever state it kept,
        // is reused as it is.
        if (api.boxes.byId(ControllerJobsTest.BOX_ID) == null) {
            api.boxes.load(new StringReader(ControllerJobsTest.BOX));
        }
        // the switch panel as a wire controller panel: a light with no gateway, its lights under it
        api.boxes.byId(ControllerJobsTest.BOX_ID).device("p1").type = 1030;
        // Runs after the type change, so the app syncs the box with p1 already changed.
        host.logInAndSync();
    }

    @After
    public void stop() throws Exception {
        // The host's teardown runs first, before the box fields below are put back.
        host.stop();
        // Undoes each box change these tests can make: p1's type from @Before, the scene and light
        // visibility from the navigation test, the light's switch from the panel test, and the two
        // names from the rename tests.
        host.box.device("p1").type = 1020;
        host.box.scene("scene_1").visible = 1;
        host.box.device("l1").visible = 1;
        host.box.device("l1").setAttr("sw", "0");
        host.box.device("c1").name = "Curtains";
        host.box.device("a1").name = "Air conditioner";
    }

    @Test
    public void changeAControllersPictureResetItAndDeleteIt() throws Exception {
        // The photo picker lists external pictures only with storage permission, so both
        // permissions are granted before the screen asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Writes a 40×30 PNG named box.png into the public Pictures folder, so the picker has
        // exactly this file to offer.
        try (OutputStream out = new FileOutputStream(new File(pictures, "box.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The controller list first shows the one synced box. Tapping the subtitle turns it into a
        // two-entry list, whose position 0 opens the box's info screen.
        waitFor(() -> host.boxList().getAdapter().getItemCount() == 1);
        host.fragment.getView().findViewById(R.id.subtitle_text).performClick();
        waitFor(() -> host.boxList().getAdapter().getItemCount() == 2);
        idle();
        tap(host.boxList(), 0);
        WireCtrlInfoAc info = next(host.main.get(), WireCtrlInfoAc.class);

        info.findViewById(R.id.layout_select_photo).performClick();
        ArrayList<View> picked = new ArrayList<>();
        // Finds the picture in the picker dialog by its content description, the file name, rather
        // than by its position.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(picked, "box.png", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(picked.get(0).performClick());
        waitFor(() -> info.getString(R.string.image_change_success).equals(toast()));
        // The server's box record now holds an image URL ending in .jpg.
        assertTrue(userBox().getImageUrl().endsWith(".jpg"));

        // Resetting to the default image needs the confirm dialog. The server's URL then becomes
        // null.
        info.findViewById(R.id.layout_default_image).performClick();
        confirm(info);
        waitFor(() -> userBox().getImageUrl() == null);

        // Deleting also goes through the confirm dialog. The screen finishes with the success
        // toast, and the server lists no boxes for the user.
        info.findViewById(R.id.btn_delete).performClick();
        confirm(info);
        waitFor(info::isFinishing);
        assertEquals(info.getString(R.string.delete_success), toast());
        assertTrue(userBoxes().isEmpty());
    }

    @Test
    public void editWhichScenesAndLightsTheNavigationShows() throws Exception {
        // Opens the navigation editor from the box detail. Its pager holds a scenes page and a
        // lights page, each with a shown list and a hidden list.
        WireCtrlDetailAc detail = host.openDetail();
        detail.findViewById(R.id.navigation_text).performClick();
        EditNavigationAc navigation = next(detail, EditNavigationAc.class);
        SenenFragment scenes = page(navigation, SenenFragment.class);
        RecyclerView shownScenes = scenes.getView().findViewById(R.id.first_recycler_view);
        // idle() after the count check lays the list out, so position 0 has a view holder to
        // click.
        waitFor(() -> shownScenes.getAdapter().getItemCount() == 1);
        idle();
        shownScenes.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView hiddenScenes = scenes.getView().findViewById(R.id.second_recycler_view);
        // Tapping a shown scene moves it to the hidden list, and the server sets scene_1's visible
        // flag to 0.
        waitFor(() -> hiddenScenes.getAdapter().getItemCount() == 1 && shownScenes.getAdapter().getItemCount() == 0);
        assertEquals(0, host.box.scene("scene_1").visible);

        // The lights tab title is item 1 of the tab string array. It is found by its text, and
        // selecting it must move the pager to page 1.
        String lightsTab = navigation.getResources().getStringArray(R.array.d)[1];
        ArrayList<View> tabs = new ArrayList<>();
        navigation.getWindow().getDecorView().findViewsWithText(tabs, lightsTab, View.FIND_VIEWS_WITH_TEXT);
        tabs.get(0).performClick();
        assertEquals(1, ((ViewPager) navigation.findViewById(R.id.view_pager)).getCurrentItem());
        IlluminationFragment lights = page(navigation, IlluminationFragment.class);
        RecyclerView shownLights = lights.getView().findViewById(R.id.first_recycler_view);
        waitFor(() -> shownLights.getAdapter().getItemCount() == 1);
        idle();
        // Tapping the one shown light hides it the same way, and the server's l1 visible flag
        // becomes 0.
        shownLights.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView hiddenLights = lights.getView().findViewById(R.id.second_recycler_view);
        waitFor(() -> hiddenLights.getAdapter().getItemCount() == 1);
        assertEquals(0, host.box.device("l1").visible);
    }

    @Test
    public void openAWireControllersPanelAndSwitchItsLight() throws Exception {
        // openDevice taps the "Switch panel" row in the detail, and that tap starts the panel
        // screen.
        WireCtrlPanelAc panel = next(openDevice("Switch panel"), WireCtrlPanelAc.class);
        RecyclerView lights = panel.findViewById(R.id.recycler_view);
        waitFor(() -> lights.getAdapter().getItemCount() == 1);
        idle();
        // The row ids come from the app module's R class, not this module's.
        assertEquals("Desk light", text(lights.getChildAt(0), com.belravex.hitachit.smarthome.R.id.tv_name));
        lights.getChildAt(0).performClick();
        idle();
        // The tap reaches the box first: its l1 "sw" attribute turns to "1".
        waitFor(() -> "1".equals(host.box.device("l1").attr("sw")));
        // the box's report reaches the panel, whose toggle turns on (before the panel closes)
        waitFor(() -> toggledOn(lights.getChildAt(0).findViewById(com.belravex.hitachit.smarthome.R.id.toggle_button)));
    }

    @Test
    public void showACurtainPanelOnHomeAndHideItAgain() throws Exception {
        WireCtrlDetailAc detail = host.openDetail();
        CurtainPanelDetailAc panel = next(openDevice(detail, "Curtains"), CurtainPanelDetailAc.class);
        // Switching the panel on shows the R.string.e toast, stores a user-device row with enable
        // 1, and adds one device to the server's user config.
        panel.findViewById(R.id.switch_button).performClick();
        waitFor(() -> panel.getString(R.string.e).equals(toast()));
        assertEquals(1, host.db.userDeviceDao().selectUserDeviceByDevId(host.userId, ControllerJobsTest.BOX_ID, "c1").getEnable());
        assertEquals(1, config().getUserdevices().size());
        panel.finish();

        // Reopened from the same detail, the switch starts checked from the stored state.
        // Switching it off deletes the row and empties the config's device list.
        CurtainPanelDetailAc again = next(openDevice(detail, "Curtains"), CurtainPanelDetailAc.class);
        waitFor(((CompoundButton) again.findViewById(R.id.switch_button))::isChecked);
        again.findViewById(R.id.switch_button).performClick();
        waitFor(() -> again.getString(R.string.u).equals(toast()));
        assertNull(host.db.userDeviceDao().selectUserDeviceByDevId(host.userId, ControllerJobsTest.BOX_ID, "c1"));
        assertTrue(config().getUserdevices().isEmpty());
    }

    @Test
    public void renameACurtainPanel() throws Exception {
        CurtainPanelDetailAc panel = next(openDevice(host.openDetail(), "Curtains"), CurtainPanelDetailAc.class);
        // The curtain panel's name row is layout_device_name. The new name must appear in
        // text_device_name once the rename result comes back.
        rename(panel, R.id.layout_device_name, "c1", "Drapes");
        assertEquals("Drapes", text(panel.getWindow().getDecorView(), R.id.text_device_name));
    }

    @Test
    public void hideAnAirConditionerFromHomeAndRenameIt() throws Exception {
        AirConditionerPanelDetailAc panel = next(openDevice("Air conditioner"), AirConditionerPanelDetailAc.class);
        // The power switch toggles the home listing twice. later() moves the clock past the
        // double-tap guard, so the second tap is not dropped.
        panel.findViewById(R.id.power_switch).performClick();
        waitFor(() -> panel.getString(R.string.e).equals(toast()));
        later();
        panel.findViewById(R.id.power_switch).performClick();
        waitFor(() -> panel.getString(R.string.u).equals(toast()));
        assertNull(host.db.userDeviceDao().selectUserDeviceByDevId(host.userId, ControllerJobsTest.BOX_ID, "a1"));
        assertTrue(config().getUserdevices().isEmpty());

        // On this panel the name row is content_layout, and the name is shown in sleep_text.
        rename(panel, R.id.content_layout, "a1", "Cooler");
        assertEquals("Cooler", text(panel.getWindow().getDecorView(), R.id.sleep_text));
    }

    @Test
    public void showAndHideADeviceOnHomeFromItsDetail() throws Exception {
        CustomDeviceAc sensor = next(openDevice("Sensor"), CustomDeviceAc.class);
        View onHome = sensor.findViewById(R.id.switch_button);
        // the switch opens on from the device's visibility: off, then on puts it on home
        assertTrue(((CompoundButton) onHome).isChecked());
        // Turns the device off and, after the guard, on again, which stores the user-device row
        // with enable 1.
        onHome.performClick();
        later();
        onHome.performClick();
        assertEquals(1, host.db.userDeviceDao().selectUserDeviceByDevId(host.userId, ControllerJobsTest.BOX_ID, "s1").getEnable());
        // Switches the main screen to the Home tab so its scene list can show the device's tile.
        BottomNavigationView tabs = host.main.get().findViewById(com.belravex.hitachit.smarthome.R.id.bottom_navigation);
        tabs.setSelectedItemId(com.belravex.hitachit.smarthome.R.id.tab_home);
        idle();
        RecyclerView home = page(host.main.get(), HomeFragment.class).getView().findViewById(com.belravex.hitachit.smarthome.R.id.scene_recycler);
        waitFor(() -> shows(home, "Sensor"));

        // One more tap after the guard removes the row and the tile.
        later();
        onHome.performClick();
        assertNull(host.db.userDeviceDao().selectUserDeviceByDevId(host.userId, ControllerJobsTest.BOX_ID, "s1"));
        waitFor(() -> !shows(home, "Sensor"));
    }

    @Test
    public void aSwitchPanelsDetailShowsItOnHomeAndTakesAButtonsNewName() throws Exception {
        // nothing in the app opens this screen (only a stored 1020 with dragEnable would): its own launch does
        SwitchPanelDetailAc.launch(host.main.get(), host.db.deviceDao().selectDeviceByDevId(ControllerJobsTest.BOX_ID, "p1"));
        SwitchPanelDetailAc panel = next(host.main.get(), SwitchPanelDetailAc.class);
        ViewGroup buttons = panel.findViewById(R.id.content_layout);
        // One child of content_layout for each button of the panel. This panel has one.
        waitFor(() -> buttons.getChildCount() == 1);
        panel.findViewById(R.id.switch_button).performClick();
        waitFor(() -> panel.getString(R.string.e).equals(toast()));
        assertEquals(1, host.db.userDeviceDao().selectUserDeviceByDevId(host.userId, ControllerJobsTest.BOX_ID, "p1").getEnable());

        // Each screen here starts the next one for a result. Robolectric does not deliver such
        // results itself, so each intent is peeked before the screen is opened and each result is
        // handed back by hand, innermost first.
        buttons.getChildAt(0).performClick();
        Intent toButton = shadowOf(panel).peekNextStartedActivityForResult().intent;
        ButtonConfigAc button = next(panel, ButtonConfigAc.class);
        button.findViewById(R.id.layout_four).performClick();
        Intent toName = shadowOf(button).peekNextStartedActivityForResult().intent;
        ModifyDeviceNameAc rename = next(button, ModifyDeviceNameAc.class);
        ((EditText) rename.findViewById(R.id.name_input)).setText("Lamp");
        shadowOf(rename).clickMenuItem(R.id.a);
        shadowOf(button).receiveResult(toName, Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        // Pressing back sets the button screen's result, which is passed to the panel together
        // with its result code.
        button.onBackPressed();
        shadowOf(panel).receiveResult(toButton, shadowOf(button).getResultCode(), shadowOf(button).getResultIntent());
        // The button's tile shows its name in its second child view.
        assertEquals("Lamp", ((TextView) ((ViewGroup) buttons.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    /** The user's next tap comes after the switches' 500 ms double-tap guard. */
    private static void later() {
        // Advances the main looper's clock by 500 ms, running every task that falls due meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Whether one of the list's tiles names the device. */
    private static boolean shows(RecyclerView list, String name) {
        // Only attached children are checked, so a tile scrolled out of view counts as not shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tile = list.getChildAt(i).findViewById(com.belravex.hitachit.smarthome.R.id.name_text);
            if (tile != null && name.equals(tile.getText().toString())) return true;
        }
        return false;
    }

    /** Renames the device from its panel's name row: the box stand-in takes the name, the panel gets it back. */
    private void rename(Activity panel, int nameRow, String devId, String name) throws Exception {
        panel.findViewById(nameRow).performClick();
        // Peeked before opening the rename screen, because receiveResult later needs the exact
        // intent the panel started.
        Intent started = shadowOf(panel).peekNextStartedActivityForResult().intent;
        ModifyDeviceNameAc rename = next(panel, ModifyDeviceNameAc.class);
        ((EditText) rename.findViewById(R.id.name_input)).setText(name);
        shadowOf(rename).clickMenuItem(R.id.b);
        // Waits for the server to hold the new name, then for the rename screen to finish, before
        // passing its result to the panel.
        waitFor(() -> name.equals(host.box.device(devId).name));
        waitFor(rename::isFinishing);
        shadowOf(panel).receiveResult(started, Activity.RESULT_OK, shadowOf(rename).getResultIntent());
    }

    /** Taps the device tile of that name in the box's detail. */
    private WireCtrlDetailAc openDevice(String name) throws Exception {
        return openDevice(host.openDetail(), name);
    }

    /**
     * Waits until the detail list has at least seven items before row() searches it by device
     * name. Returns the detail so the caller can take the screen the tap started.
     */
    private WireCtrlDetailAc openDevice(WireCtrlDetailAc detail, String name) throws Exception {
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        waitFor(() -> items.getAdapter().getItemCount() >= 7);
        row(items, com.belravex.hitachit.smarthome.R.id.tv_device_name, name).performClick();
        return detail;
    }

    /**
     * Returns the first fragment of the given type in the activity's support fragment manager. If
     * there is none, it fails with the type's simple name.
     */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Presses OK on the DialogX confirm dialog the screen shows. */
    private static void confirm(Activity activity) throws InterruptedException {
        // Idling first lets the dialog appear. Idling after runs the work the positive button
        // posts.
        idle();
        View ok = activity.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive);
        assertTrue(ok.performClick());
        idle();
    }

    /** The user's boxes as the API stand-in holds them. */
    private static List<UserBoxInfo> userBoxes() {
        return config().getUserboxinfo();
    }

    /** The user's configuration (boxes, devices shown on home) as the API stand-in holds it. */
    private static AllConfigResp config() {
        // Asks the server for the user configuration with the stored login token. IOException is
        // wrapped unchecked so callers need not declare it.
        try {
            return RetrofitHelper.getInstance().create(TcpApiService.class)
                    .getUserConfig(3, MMkvHelper.getInstance().getToken()).execute().body().getData();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Fails with an index exception when the user has no boxes.
     */
    private static UserBoxInfo userBox() {
        return userBoxes().get(0);
    }
}
