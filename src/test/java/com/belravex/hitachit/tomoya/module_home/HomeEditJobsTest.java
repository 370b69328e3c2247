package com.belravex.hitachit.tomoya.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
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
}
