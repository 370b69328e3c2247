/*
 * Runs the controller's scene editors under Robolectric through the host ControllerJobsTest:
 * changing a scene in its detail page, deleting a scene, and setting a panel's light in a new or
 * existing scene. Each @Before drops the box and reloads it from its text, so scene edits never
 * reach the next test. Screens started for a result are driven through answer(): the caller is
 * paused, the started screen is built from its intent, a Step acts on it, and its result is handed
 * back before the caller resumes. The scene tile is found by list position in tapScene, and picker
 * rows are found by name in pick.
 */
package com.belravex.hitachit.tomoya.module_controller;

import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.idle;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.row;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.waitFor;
import static com.belravex.hitachit.tomoya.module_controller.ControllerJobsTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_base.debug.DebugApplication;
import com.belravex.hitachit.tomoya.library_db.entity.SceneDeviceEntity;
import com.belravex.hitachit.tomoya.module_controller.activity.AddWireCtlSceneAc;
import com.belravex.hitachit.tomoya.module_controller.activity.ModifyDeviceNameAc;
import com.belravex.hitachit.tomoya.module_controller.activity.SceneAddDevicesAc;
import com.belravex.hitachit.tomoya.module_controller.activity.SceneDevicePanelAc;
import com.belravex.hitachit.tomoya.module_controller.activity.SelectIconAc;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlDetailAc;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlSceneDetailAc;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.StringReader;
import java.util.List;

import standin.api.ApiServer;
import standin.box.Boxes;

/**
 * The controller's scene jobs, on the set-up of {@link ControllerJobsTest}: the user's box synced,
 * the Controller tab shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DebugApplication.class)
public class ControllerSceneJobsTest {

    /**
     * Copied into the host in logInAndSync, since JUnit applies rules only to this class's
     * instance.
     */
    @Rule
    public TestName test = new TestName();

    private final ControllerJobsTest host = new ControllerJobsTest();

    @Before
    public void logInAndSync() throws Exception {
        host.test = test;
        // the box as written, an earlier test's changes to it gone, and its switch panel as a
        // wire controller panel: a light with no gateway, its light under it
        Boxes boxes = ApiServer.loopback().boxes;
        // The box is removed and loaded again from ControllerJobsTest.BOX before the host syncs.
        // The load returns the loaded boxes, so p1's type is set on the new copy.
        boxes.boxes.remove(boxes.byId(ControllerJobsTest.BOX_ID));
        boxes.load(new StringReader(ControllerJobsTest.BOX)).byId(ControllerJobsTest.BOX_ID).device("p1").type = 1030;
        host.logInAndSync();
    }

    @After
    public void stop() throws Exception {
        // Box fields need no restore here, because the next @Before reloads the box.
        host.stop();
    }

    @Test
    public void changeAControllerSceneInItsDetail() throws Exception {
        // Keeps the server's scene object, so after saving, its name, icon and devices can be read
        // directly.
        Boxes.Scene reading = host.box.scene("scene_1");
        // Position 1 outside edit mode opens scene_1's detail page.
        ActivityController<WireCtrlSceneDetailAc> screen = open(tapScene(1, false), WireCtrlSceneDetailAc.class);
        WireCtrlSceneDetailAc scene = screen.get();
        scene.findViewById(R.id.third_layout).performClick();
        answer(screen, ModifyDeviceNameAc.class, rename -> {
            ((EditText) rename.findViewById(R.id.name_input)).setText("Evening");
            shadowOf(rename).clickMenuItem(R.id.a);
        });
        // The icon at list position 2 is chosen, so the saved scene's icon must be 2.
        scene.findViewById(R.id.second_layout).performClick();
        answer(screen, SelectIconAc.class, icons -> {
            RecyclerView list = icons.findViewById(R.id.icon_recycler);
            list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_icon_item).performClick();
        });
        // The device picker replaces the scene's devices with the one checked device: the scene
        // then holds only a1, both on the server and in the app's scene-device table.
        scene.findViewById(R.id.first_layout).performClick();
        pick(screen, "Air conditioner");
        shadowOf(scene).clickMenuItem(R.id.b);
        // the page closes on the app's handling of the box's answer
        waitFor(scene::isFinishing);
        assertEquals("Evening", reading.sceneName);
        assertEquals(2, reading.icon);
        assertEquals(1, reading.devices.size());
        assertEquals("a1", reading.devices.get(0).devId);
        assertEquals("Evening", host.db.sceneDao().selectSceneByBoxIdSceneId(ControllerJobsTest.BOX_ID, "scene_1").getSceneName());
        List<SceneDeviceEntity> stored = host.db.sceneDeviceDao().selectSceneByBoxIdSceneId(ControllerJobsTest.BOX_ID, "scene_1");
        assertEquals(1, stored.size());
        assertEquals("a1", stored.get(0).getDevId());
    }

    @Test
    public void deleteAControllerScene() throws Exception {
        // In edit mode the same tile opens AddWireCtlSceneAc. The item count is read first so the
        // list can be checked to shrink by exactly one.
        WireCtrlDetailAc detail = tapScene(1, true);
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        int shown = items.getAdapter().getItemCount();
        AddWireCtlSceneAc edit = open(detail, AddWireCtlSceneAc.class).get();
        // hint_text opens the DialogX confirm, whose positive button deletes the scene on the
        // server and in the database.
        edit.findViewById(R.id.hint_text).performClick();
        idle();
        assertTrue(edit.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive).performClick());
        waitFor(edit::isFinishing);
        assertNull(host.box.scene("scene_1"));
        assertNull(host.db.sceneDao().selectSceneByBoxIdSceneId(ControllerJobsTest.BOX_ID, "scene_1"));
        waitFor(() -> items.getAdapter().getItemCount() == shown - 1);
    }

    @Test
    public void setAPanelsLightInANewScene() throws Exception {
        // Position 2 is the add entry, so saving appends the new scene to the end of the box's
        // scene list.
        ActivityController<AddWireCtlSceneAc> screen = open(tapScene(2, false), AddWireCtlSceneAc.class);
        AddWireCtlSceneAc add = screen.get();
        add.findViewById(com.belravex.hitachit.smarthome.R.id.scene_name_layout).performClick();
        pick(screen, "Switch panel");
        switchLight(screen);
        shadowOf(add).clickMenuItem(R.id.b);
        waitFor(add::isFinishing);
        Boxes.Scene added = host.box.scenes.get(host.box.scenes.size() - 1);
        assertEquals("l1", added.devices.get(0).devId);
        assertEquals("sw", added.devices.get(0).attr.get(0).name);
        assertEquals("1", added.devices.get(0).attr.get(0).value);
    }

    @Test
    @Config(qualifiers = "h800dp") // the editor's list comes below six rows: a taller screen shows it
    public void switchOffAPanelsLightInAScenesEditor() throws Exception {
        ActivityController<AddWireCtlSceneAc> screen = open(tapScene(1, true), AddWireCtlSceneAc.class);
        AddWireCtlSceneAc edit = screen.get();
        switchLight(screen);
        shadowOf(edit).clickMenuItem(R.id.b);
        waitFor(edit::isFinishing);
        Boxes.SceneDevice light = host.box.scene("scene_1").devices.get(0);
        assertEquals("l1", light.devId);
        assertEquals("0", light.attr.get(0).value);
    }

    /**
     * Opens the box's detail from the controller list, in its edit mode if asked, and taps its scene
     * tile at the position (2: the add entry).
     */
    private WireCtrlDetailAc tapScene(int position, boolean editMode) throws Exception {
        // Shared by every test: opens the box detail, waits for the list, and taps the tile at
        // that position.
        WireCtrlDetailAc detail = host.openDetail();
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        waitFor(() -> items.getAdapter().getItemCount() >= 7);
        // Edit mode is switched before idling, so the list is laid out in that mode when the view
        // holder is looked up.
        if (editMode) detail.findViewById(R.id.edit_text).performClick();
        idle();
        // findViewHolderForAdapterPosition returns null for an item not yet laid out, which is why
        // idle() runs just before.
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        return detail;
    }

    /** In the scene screen, opens its one device, a panel, switches the panel's light and goes back. */
    private void switchLight(ActivityController<AddWireCtlSceneAc> screen) throws Exception {
        RecyclerView devices = screen.get().findViewById(R.id.recycler_view);
        // The scene screen must list exactly one device, the panel, before its holder is tapped.
        waitFor(() -> devices.getAdapter().getItemCount() == 1);
        idle();
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        answer(screen, SceneDevicePanelAc.class, panel -> {
            RecyclerView lights = panel.findViewById(R.id.recycler_view);
            waitFor(() -> lights.getAdapter().getItemCount() == 1);
            idle();
            // The light's row is found by the name in its V1 view. The back key then goes straight
            // to the panel's onKeyDown, and answer passes on whatever result the panel set.
            row(lights, R.id.V1, "Desk light").performClick();
            panel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        });
    }

    /** Checks the device of that name in the device picker the screen opened, and confirms. */
    private void pick(ActivityController<?> screen, String name) throws Exception {
        // Waits for the picker list to fill, checks the named row's box, and confirms through menu
        // item a.
        answer(screen, SceneAddDevicesAc.class, picker -> {
            RecyclerView list = picker.findViewById(R.id.recycler_view);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            idle();
            row(list, R.id.title_text, name).findViewById(R.id.check_box).performClick();
            shadowOf(picker).clickMenuItem(R.id.a);
        });
    }

    /**
     * Like a Consumer, but allowed to throw checked exceptions. The steps call waitFor and idle,
     * which can throw InterruptedException.
     */
    interface Step<T> {
        void on(T screen) throws Exception;
    }

    /** The next screen the activity started, built and shown; it closes after the test. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) throws Exception {
        // Waits for the activity's next started intent and builds the screen from it.
        return ControllerJobsTest.open(waitForStart(from), type);
    }

    /**
     * Opens the screen the activity started for a result, does the step on it and hands its result
     * back, the activity paused meanwhile as it is under the started one.
     */
    private <T extends Activity> void answer(ActivityController<?> from, Class<T> type, Step<T> step) throws Exception {
        // Pausing first gives the calling screen the state it has under a started screen on a
        // device.
        from.pause();
        Intent intent = waitForStart(from.get());
        ActivityController<T> screen = ControllerJobsTest.open(intent, type);
        step.on(screen.get());
        idle();
        // The result is delivered before resume, matching Android's order of onActivityResult
        // before onResume. The final idle runs the work that result posts.
        shadowOf(from.get()).receiveResult(intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        from.resume();
        idle();
    }
}
