/*
 * Checks what the home tab shows for a logged-in user and what its taps reach: the house name, the
 * grid of chosen scenes and devices, the empty header when nothing is chosen, a box scene run, the
 * lamp switched from the light panel's screen, and a custom scene created and saved. Every test
 * starts from HomeHost.logIn and reads its results from the grid's views, the box's device state,
 * the topics the box received, or the local database.
 */
package com.belravex.hitachit.tomoya.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.module_home.activity.CreateSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.ModifySceneNameAc;
import com.belravex.hitachit.tomoya.module_home.activity.WireCtrlPannelAc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab's jobs as a user meets them: the house, its scenes and devices, a scene run, a light switched, a new scene. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeFragmentTest extends HomeHost {

    @Test
    public void theHomeShowsTheHouseItsScenesAndDevices() throws Exception {
        logIn();
        // count_text shows the name of the house that logIn saved.
        assertEquals("Home", text(home.getView(), R.id.count_text));
        // scene title, the two scenes, device title, the three devices
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals("Evening", text(item(1), R.id.scene_name_text));
        assertEquals("Reading", text(item(2), R.id.scene_name_text));
        assertEquals("Light panel", text(item(4), R.id.name_text));
        assertEquals("Curtains", text(item(5), R.id.name_text));
        assertEquals("Air conditioner", text(item(6), R.id.name_text));
        // With scenes and devices chosen, the empty header stays hidden.
        assertEquals(View.GONE, home.getView().findViewById(R.id.header_layout).getVisibility());
    }

    @Test
    public void aHomeWithNothingChosenShowsTheEmptyHeader() throws Exception {
        logIn(false);
        // logIn(false) chooses no scenes or devices, so the grid has nothing to show and the
        // header appears.
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.header_layout).getVisibility());
    }

    @Test
    public void runningASceneReachesTheBox() throws Exception {
        logIn();
        tap(1);
        waitFor(() -> "1".equals(box.device("l1").attr("sw")));
        // scene_1 goes out on its own scene topic of the box, and the box applies its sw 1 to the
        // lamp.
        assertTrue(received("hc/BJ1/scene_1/commands"));
    }

    @Test
    public void aLightOfTheWireControllerPanelSwitches() throws Exception {
        logIn();
        // The lamp's state is read first because an earlier test may already have switched it on,
        // so the check below looks for any change rather than a fixed value.
        String before = box.device("l1").attr("sw");
        tap(4);
        // Position 4 is the light panel p1, and tapping it opens WireCtrlPannelAc.
        WireCtrlPannelAc pannel = next(main.get(), WireCtrlPannelAc.class);
        RecyclerView lights = pannel.findViewById(R.id.rv_devices);
        // The panel's device list fills after the screen opens, so the test waits for its first
        // row before clicking it.
        waitFor(() -> lights.getAdapter() != null && lights.getAdapter().getItemCount() > 0);
        later();
        // Row 0 is the lamp l1, the only device that BOX puts under p1.
        lights.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> !before.equals(box.device("l1").attr("sw")));
        assertTrue(received("hc/BJ1/l1/commands"));
    }

    @Test
    public void aCustomSceneIsCreatedWithItsNameAndDevices() throws Exception {
        logIn();
        CreateSceneAc create = newScene();
        // footer_layout opens the name screen for the new scene.
        create.findViewById(R.id.footer_layout).performClick();
        ModifySceneNameAc rename = next(create, ModifySceneNameAc.class);
        ((EditText) rename.findViewById(R.id.name_input)).setText("Movie");
        shadowOf(rename).clickMenuItem(R.id.menu_save);
        back(rename, create);
        // The air conditioner is the one device the new scene gets, which the count of 1 below
        // checks.
        pickDevice(create, "Air conditioner");

        shadowOf(create).clickMenuItem(R.id.menu_save);
        // The save finishes CreateSceneAc once the scene is stored, so waiting for finishing makes
        // the result intent and the database rows readable.
        waitFor(create::isFinishing);
        // The saved scene comes back as a serializable extra under the key "responose", spelled as
        // the app writes it.
        CustomScene made = (CustomScene) shadowOf(create).getResultIntent().getSerializableExtra("responose");
        assertEquals("Movie", made.getSceneName());
        // The scene's device rows are looked up by the user id and scene id that the returned
        // scene carries.
        assertEquals(1, DbHelper.getInstance().getAppDataBase().customSceneDeviceDao()
                .selectDeviceFromCustomSceneDeviceTableBySceneId(made.getUserId(), made.getSceneId()).size());
    }
}
