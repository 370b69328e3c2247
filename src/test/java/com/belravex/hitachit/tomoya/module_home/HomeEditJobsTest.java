package com.belravex.hitachit.tomoya.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.module_home.activity.AddDevicesAc;
import com.belravex.hitachit.tomoya.module_home.activity.AddSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.ModifyHouseNameAc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home's edit jobs: the house's name, what the home shows, scenes and devices edited. */
@RunWith(RobolectricTestRunner.class)
public class HomeEditJobsTest extends HomeHost {

    @Test
    public void renameTheHouse() throws Exception {
        logIn();
        toggleEditMode();
        home.getView().findViewById(R.id.count_text).performClick();
        ModifyHouseNameAc rename = next(main.get(), ModifyHouseNameAc.class);

        ((TextView) rename.findViewById(R.id.name_input)).setText("Cottage");
        assertTrue(shadowOf(rename).clickMenuItem(R.id.menu_save));
        waitFor(rename::isFinishing);
        assertEquals(rename.getString(R.string.rename_success), ShadowToast.getTextOfLatestToast());
        backToHome(rename);

        assertEquals("Cottage", text(home.getView(), R.id.count_text));
        assertEquals("Cottage", MMkvHelper.getInstance().getMyHouse().getHouseName());
    }

    @Test
    public void chooseTheDevicesShownOnHome() throws Exception {
        logIn();
        toggleEditMode();
        // scene title, Evening, add scene, device title, the panel, curtains, air conditioner, add device
        tap(7);
        AddDevicesAc choose = next(main.get(), AddDevicesAc.class);
        waitFor(() -> find(choose, "Curtains") != null);

        row(choose, "Curtains").findViewById(R.id.check_box).performClick();
        waitFor(() -> menuEnabled(choose, R.id.menu_confirm));
        assertTrue(shadowOf(choose).clickMenuItem(R.id.menu_confirm));
        waitFor(choose::isFinishing);
        backToHome(choose);
        waitFor(() -> grid.getAdapter().getItemCount() == 7);

        assertEquals("Air conditioner", text(item(5), R.id.name_text));
        toggleEditMode();
        assertEquals(5, grid.getAdapter().getItemCount());
    }

    @Test
    public void chooseTheScenesShownOnHome() throws Exception {
        logIn();
        toggleEditMode();
        tap(2);
        AddSceneAc choose = next(main.get(), AddSceneAc.class);
        waitFor(() -> find(choose, "Morning") != null);

        row(choose, "Evening").findViewById(R.id.check_box).performClick();
        row(choose, "Morning").findViewById(R.id.check_box).performClick();
        waitFor(() -> menuEnabled(choose, R.id.menu_confirm));
        assertTrue(shadowOf(choose).clickMenuItem(R.id.menu_confirm));
        waitFor(choose::isFinishing);
        backToHome(choose);
        toggleEditMode();

        assertEquals("Morning", text(item(1), R.id.scene_name_text));
        assertEquals(6, grid.getAdapter().getItemCount());
    }
}
