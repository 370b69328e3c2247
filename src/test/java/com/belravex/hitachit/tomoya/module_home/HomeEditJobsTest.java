/*
 * Runs the home screen's editing flows under Robolectric on a 360x800 dp screen, using the login,
 * navigation and view lookup helpers inherited from HomeHost. Every test logs in, either directly
 * or through openReading. It then acts on views and menu items, moving to the next screen with
 * next and returning with back. Finally it checks what the home grid shows, the rows in the local
 * database and, after a reorder, the order the server returns. The position-based steps rely on
 * the fixture's home layout, which the comments inside the tests spell out item by item.
 */
package com.belravex.hitachit.tomoya.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.tomoya.library_base.base_utils.DeviceHelper;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_db.bean.AllConfigResp;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_network.api.TcpApiService;
import com.belravex.hitachit.tomoya.library_network.network.https.UserRetrofitHelper;
import com.belravex.hitachit.tomoya.module_home.activity.AddDevicesAc;
import com.belravex.hitachit.tomoya.module_home.activity.AddSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.CreateSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.CustomSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.ModifyHouseNameAc;
import com.belravex.hitachit.tomoya.module_home.activity.ModifySceneNameAc;
import com.belravex.hitachit.tomoya.module_home.activity.SelectIconAc;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.CustomSceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

/** The home's edit jobs: the house's name, what the home shows, scenes and devices edited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeEditJobsTest extends HomeHost {

    @Test
    public void renameTheHouse() throws Exception {
        // Editing the house name starts from count_text in edit mode; saving finishes the screen,
        // shows the rename toast, and updates both the home text and the house that MMkvHelper
        // stores.
        logIn();
        toggleEditMode();
        home.getView().findViewById(R.id.count_text).performClick();
        ModifyHouseNameAc rename = next(main.get(), ModifyHouseNameAc.class);

        ((TextView) rename.findViewById(R.id.name_input)).setText("Cottage");
        assertTrue(shadowOf(rename).clickMenuItem(R.id.menu_save));
        waitFor(rename::isFinishing);
        assertEquals(rename.getString(R.string.rename_success), ShadowToast.getTextOfLatestToast());
        back(rename, main.get());

        assertEquals("Cottage", text(home.getView(), R.id.count_text));
        assertEquals("Cottage", MMkvHelper.getInstance().getMyHouse().getHouseName());
    }

    @Test
    public void reorderByDragInEditMode() throws Exception {
        logIn();
        toggleEditMode();
        // scene title, Evening, Reading, add scene, device title, the panel, curtains, air conditioner, add device
        drag(2, 1);
        drag(7, 5);
        toggleEditMode();

        assertEquals("Reading", text(item(1), R.id.scene_name_text));
        assertEquals("Air conditioner", text(item(4), R.id.name_text));
        long userId = MMkvHelper.getInstance().getUserInfo().getUserId();
        // cs1 is Reading and a1 the air conditioner, so both lists now start with the moved items.
        assertEquals("cs1", DbHelper.getInstance().getAppDataBase().userSceneDao().selectUserSceneByOrderId(userId, 1).get(0).getSceneId());
        assertEquals("a1", DbHelper.getInstance().getAppDataBase().userDeviceDao().selectUserDeviceChildNullByOrderId(userId, 1).get(0).getDevId());
        TcpApiService server = UserRetrofitHelper.getInstance().create(TcpApiService.class);
        // The server is polled until it too lists cs1 first, since it receives the new order after
        // the local rows are written.
        waitFor(() -> "cs1".equals(first(server.getUserConfig(3, token))));
    }

    /** The scene the server holds first in the home's order. */
    private static String first(retrofit2.Call<BaseResponse<AllConfigResp>> config) {
        // Runs the call synchronously and sorts the returned list in place by ascending orderId;
        // an IOException becomes an AssertionError so the helper can be used inside a waitFor
        // lambda.
        try {
            List<UserScene> scenes = config.execute().body().getData().getUserscenes();
            scenes.sort(Comparator.comparingLong(UserScene::getOrderId));
            return scenes.get(0).getSceneId();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void chooseTheDevicesShownOnHome() throws Exception {
        logIn();
        toggleEditMode();
        // scene title, Evening, Reading, add scene, device title, the panel, curtains, air conditioner, add device
        tap(8);
        AddDevicesAc choose = next(main.get(), AddDevicesAc.class);
        waitFor(() -> find(choose, "Curtains") != null);
        // a box's report reloads the list before the user chooses
        int[] reloads = {0};
        ((RecyclerView) choose.findViewById(R.id.recycler_view)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        EventBus.getDefault().post(new RefreshEvent());
        waitFor(() -> reloads[0] > 0);

        // Unchecking Curtains hides it from the home, leaving 8 edit items: the scene title,
        // Evening, Reading, add scene, the device title, the panel, the air conditioner and add
        // device.
        row(choose, "Curtains").findViewById(R.id.check_box).performClick();
        waitFor(() -> menuEnabled(choose, R.id.menu_confirm));
        assertTrue(shadowOf(choose).clickMenuItem(R.id.menu_confirm));
        waitFor(choose::isFinishing);
        back(choose, main.get());
        waitFor(() -> grid.getAdapter().getItemCount() == 8);

        assertEquals("Air conditioner", text(item(6), R.id.name_text));
        toggleEditMode();
        // Outside edit mode the two add tiles are gone, leaving 6.
        assertEquals(6, grid.getAdapter().getItemCount());
    }

    @Test
    public void chooseTheScenesShownOnHome() throws Exception {
        logIn();
        toggleEditMode();
        // Position 3 is the add scene tile.
        tap(3);
        AddSceneAc choose = next(main.get(), AddSceneAc.class);
        waitFor(() -> find(choose, "Morning") != null);

        // Evening is unchecked and Morning checked, so the home shows Morning and Reading, 7 items
        // in all once edit mode ends.
        row(choose, "Evening").findViewById(R.id.check_box).performClick();
        row(choose, "Morning").findViewById(R.id.check_box).performClick();
        waitFor(() -> menuEnabled(choose, R.id.menu_confirm));
        assertTrue(shadowOf(choose).clickMenuItem(R.id.menu_confirm));
        waitFor(choose::isFinishing);
        back(choose, main.get());
        // the home reloads its edit list before it leaves edit mode
        waitFor(() -> find(main.get(), "Evening") == null);
        toggleEditMode();

        assertEquals("Morning", text(item(1), R.id.scene_name_text));
        assertEquals("Reading", text(item(2), R.id.scene_name_text));
        assertEquals(7, grid.getAdapter().getItemCount());
    }

    @Test
    public void aNewScenesCurtainGroupKeepsEveryCurtain() throws Exception {
        logIn();
        CreateSceneAc create = newScene();
        // All three curtains of the group become members of the new scene.
        pickDevice(create, "Curtains");
        waitFor(() -> find(create, "Curtains") != null);

        row(create, "Curtains").performClick();
        firstButtonOf(create, "Middle").performClick();
        settle();
        assertTrue(shadowOf(create).clickMenuItem(R.id.menu_save));
        waitFor(create::isFinishing);

        // The new scene comes back in the result intent under the key "responose".
        CustomScene made = (CustomScene) shadowOf(create).getResultIntent().getSerializableExtra("responose");
        List<DeviceEntity> members = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao()
                .selectDeviceFromCustomSceneDeviceTableBySceneId(made.getUserId(), made.getSceneId());
        assertEquals(3, members.size());
        for (DeviceEntity curtain : members) {
            // After the Middle button is used, c3 is stored with value "1" and the other two
            // curtains with "0".
            assertEquals(curtain.getDevId().equals("c3") ? "1" : "0", curtain.getExtattr().get(0).getValue());
        }
    }

    @Test
    public void aNewSceneCannotTakeAnEmptyName() throws Exception {
        logIn();
        CreateSceneAc create = newScene();
        create.findViewById(R.id.footer_layout).performClick();
        ModifySceneNameAc rename = next(create, ModifySceneNameAc.class);
        TextView name = rename.findViewById(R.id.name_input);
        name.setText("Movie");
        // settle lets the name watcher update the menu before its state is read.
        settle();
        assertTrue(menuEnabled(rename, R.id.menu_save));
        name.setText("");
        settle();
        // An empty name disables saving.
        assertFalse(menuEnabled(rename, R.id.menu_save));
    }

    @Test
    public void editACustomSceneAndSaveIt() throws Exception {
        CustomSceneAc scene = openReading();
        waitFor(() -> find(scene, "Light panel") != null);
        // the lamp is a member of another custom scene as well
        long userId = MMkvHelper.getInstance().getUserInfo().getUserId();
        // cs2 also holds l1, so taking l1 out of cs1 below must leave cs2's member in place.
        CustomSceneDeviceEntity other = new CustomSceneDeviceEntity();
        other.setUserId(userId);
        other.setBoxId(DeviceHelper.createBoxId());
        other.setSceneId("cs2");
        other.setDevId("l1");
        DbHelper.getInstance().getAppDataBase().customSceneDeviceDao().insertSceneDevice(other);

        scene.findViewById(R.id.bottom_layout).performClick();
        ModifySceneNameAc rename = next(scene, ModifySceneNameAc.class);
        ((TextView) rename.findViewById(R.id.name_input)).setText("Lamplight");
        assertTrue(shadowOf(rename).clickMenuItem(R.id.menu_save));
        waitFor(rename::isFinishing);
        back(rename, scene);

        scene.findViewById(R.id.content_layout).performClick();
        SelectIconAc icons = next(scene, SelectIconAc.class);
        ((RecyclerView) icons.findViewById(R.id.icon_recycler_view)).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.icon_item_layout).performClick();
        back(icons, scene);

        pickDevice(scene, "Air conditioner");
        waitFor(() -> find(scene, "Air conditioner") != null && menuEnabled(scene, R.id.menu_save));
        // Picking the light panel again takes it out of the scene.
        pickDevice(scene, "Light panel");
        waitFor(() -> find(scene, "Light panel") == null);

        assertTrue(shadowOf(scene).clickMenuItem(R.id.menu_save));
        waitFor(scene::isFinishing);
        CustomSceneDao scenes = DbHelper.getInstance().getAppDataBase().customSceneDao();
        CustomScene saved = scenes.selectSceneBySceneId(userId, "cs1");
        assertEquals("Lamplight", saved.getSceneName());
        assertEquals(5, saved.getIcon());
        List<CustomSceneDeviceEntity> members = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao().selectCustomSceneDevice(userId, "cs1");
        // After the edit only the air conditioner, a1, remains in cs1, while cs2 still has its
        // single member.
        assertEquals(1, members.size());
        assertEquals("a1", members.get(0).getDevId());
        assertEquals(1, DbHelper.getInstance().getAppDataBase().customSceneDeviceDao().selectCustomSceneDevice(userId, "cs2").size());
    }

    @Test
    public void hideACustomSceneFromHome() throws Exception {
        CustomSceneAc scene = openReading();
        // the scene's device tiles hold switch_view toggles too
        View row = (View) find(scene, scene.getString(R.string.show_on_home)).getParent();
        ((CompoundButton) row.findViewById(R.id.switch_view)).setChecked(false);
        long userId = MMkvHelper.getInstance().getUserInfo().getUserId();
        // Turning the switch off writes enable 0 at once, with no wait before the check.
        assertEquals(0, DbHelper.getInstance().getAppDataBase().userSceneDao().selectUserSceneBySceneId(userId, DeviceHelper.createBoxId(), "cs1").getEnable());
        scene.onBackPressed();
        back(scene, main.get());
        toggleEditMode();
        waitFor(() -> find(main.get(), "Reading") == null);
    }

    @Test
    public void deleteACustomScene() throws Exception {
        CustomSceneAc scene = openReading();

        // the scene's device tiles hold name_text views too
        assertTrue(find(scene, scene.getString(R.string.delete_action)).performClick());
        // The confirm button belongs to a DialogX dialog drawn in the decor view, so the test
        // waits for it to appear.
        waitFor(() -> scene.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive) != null);
        assertTrue(scene.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive).performClick());
        back(scene, main.get());

        long userId = MMkvHelper.getInstance().getUserInfo().getUserId();
        assertNull(DbHelper.getInstance().getAppDataBase().userSceneDao().selectUserSceneBySceneId(userId, DeviceHelper.createBoxId(), "cs1"));
        assertNull(DbHelper.getInstance().getAppDataBase().customSceneDao().selectSceneBySceneId(userId, "cs1"));
        // With the scene gone the edit grid has 8 items and add scene moves up to position 2.
        waitFor(() -> grid.getAdapter().getItemCount() == 8);
        assertEquals("Add scene", text(item(2), R.id.scene_name_text));
    }

    /** Logs in and opens custom scene cs1 (Reading) from the home's edit mode. */
    private CustomSceneAc openReading() throws Exception {
        logIn();
        toggleEditMode();
        // Position 2 is Reading in the edit-mode order.
        tap(2);
        return next(main.get(), CustomSceneAc.class);
    }
}
