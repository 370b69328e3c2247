/*
 * Shows one box's scenes and top-level devices as a single flat list in a six-column grid, loaded
 * on a background thread and swapped in on the main thread. The same list serves span sizes and
 * click lookup, so `items` and the adapter must always hold the same entries in the same order.
 * `initWindow` must run before `initViews`, because `userBoxInfo` is read there and every later
 * step uses it unchecked. `editMode` only changes where a tap on an existing scene goes. Every
 * `RefreshEvent` or `SceneEvent` reloads the whole list.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.event.SceneEvent;
import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.ItemTitle;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.adapter.RecyclerAdapter;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcControllerDetailBinding;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 盒子详情：一个盒子的场景和设备。点场景进入场景详情，点"添加场景"新建场景，点设备按类型进入
 * 面板、窗帘、空调或设备详情，导航一栏进入导航编辑。编辑模式下点场景进入场景编辑（可删除），
 * 如控制器列表的编辑模式进入控制器信息。
 */
public class WireCtrlDetailAc extends BaseActivity<AcControllerDetailBinding, BaseViewModel> implements IEventBus {

    /**
     * Comes from the "userboxinfo" intent extra and is used with no null check in `initWindow`,
     * `initViews` and `loadData`, so the extra is required.
     */
    private UserBoxInfo userBoxInfo;
    private RecyclerAdapter adapter;
    /**
     * Positions reported by the grid and the adapter index into this list, so it is replaced only
     * on the main thread, in the same step that feeds the adapter.
     */
    private final List<BaseDragEntity> items = new ArrayList<>();
    private boolean editMode;

    @Override
    protected int getLayoutId() {
        return R.layout.g;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e).init();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // A missing extra leaves this null, and the `getBoxName` call a few lines down then
        // throws.
        userBoxInfo = (UserBoxInfo) getIntent().getSerializableExtra("userboxinfo");
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(v -> finish());
        mViewDataBinding.titleText.setText(userBoxInfo.getBoxName());
        mViewDataBinding.editText.setOnClickListener(v -> {
            editMode = !editMode;
            // The label switches with each tap so it shows which mode a scene tap will use.
            mViewDataBinding.editText.setText(editMode ? R.string.o : R.string.z);
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // `TextUtils.isEmpty` is true for both null and "", so a box with no URL gets the local
        // image without any Glide request.
        if (TextUtils.isEmpty(userBoxInfo.getImageUrl())) {
            mViewDataBinding.boxImage.setImageResource(R.mipmap.a);
        } else {
            Glide.with(this).load(userBoxInfo.getImageUrl()).error(R.mipmap.a).placeholder(R.mipmap.a)
                    .into(mViewDataBinding.boxImage);
        }
        mViewDataBinding.navigationText.setOnClickListener(v -> EditNavigationAc.launch(this, userBoxInfo));

        //标题占一行，场景一行两个，设备一行三个
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        // With 6 spans, scene cells (type 1) take 3, giving two per row, and device cells (type 3)
        // take 2, giving three per row. Titles (types 0 and 2) take all 6. For example, 3 scenes
        // plus the add entry make 4 cells, which fill two rows.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = items.get(position).getItemType();
                return itemType == 1 ? 3 : itemType == 3 ? 2 : 6;
            }
        });
        mViewDataBinding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty and is filled only by `loadData`'s posted callback.
        adapter = new RecyclerAdapter(this, null);
        adapter.setOnItemClickListener(this::onItemClick);
        mViewDataBinding.recyclerView.setAdapter(adapter);
        // Called after the adapter is attached, because the posted callback writes into `adapter`.
        loadData();
    }

    /**
     * Reads the box's scenes and its top-level devices (those without a gateway) from the local
     * tables, and shows them under their titles; an "add scene" entry ends the scenes.
     */
    private void loadData() {
        // Each call starts its own thread, so quick repeated events can run loads side by side.
        // Each load posts a complete list, and the last one posted is what stays on screen.
        new Thread(() -> {
            UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
            List<SceneEntity> scenes = DbHelper.getInstance().getAppDataBase().sceneDao().selectSceneByBoxIdOrderById(userBoxInfo.getBoxId());
            // Only devices of this box that belong to the current user are read; the stored user
            // info is used without a null check.
            List<DeviceEntity> devices = DbHelper.getInstance().getAppDataBase().deviceDao().selectDeviceChildNullByBoxIdUserId(userBoxInfo.getBoxId(), userInfo.getUserId());
            List<BaseDragEntity> list = new ArrayList<>();
            ItemTitle sceneTitle = new ItemTitle();
            // The list order is: scene title, scenes by id, add entry, device title, devices. With
            // 2 scenes and 3 devices this gives 8 items, with the add entry at position 3 and the
            // device title at 4.
            sceneTitle.setTitle(getString(R.string.ctrl_scenes));
            sceneTitle.setItemType(0);
            list.add(sceneTitle);
            for (SceneEntity scene : scenes) {
                scene.setItemType(1);
                list.add(scene);
            }
            // This placeholder has only a name and item type 1, so it gets a scene-sized cell.
            // `onItemClick` recognises it only by comparing names.
            SceneEntity addScene = new SceneEntity();
            addScene.setSceneName(getString(R.string.c));
            addScene.setItemType(1);
            list.add(addScene);
            ItemTitle deviceTitle = new ItemTitle();
            deviceTitle.setTitle(getString(R.string.ctrl_devices));
            deviceTitle.setItemType(2);
            list.add(deviceTitle);
            for (DeviceEntity device : devices) {
                device.setItemType(3);
                list.add(device);
            }
            // The list is built entirely off the main thread and swapped in here, so `items` and
            // the adapter change together.
            mEventHandler.post(() -> {
                items.clear();
                items.addAll(list);
                adapter.addData(list, scenes, devices);
            });
        }).start();
    }

    private void onItemClick(int position, long id, ItemCallBack callBack) {
        // Title items are neither `SceneEntity` nor `DeviceEntity`, so tapping a title does
        // nothing.
        BaseDragEntity item = items.get(position);
        if (item instanceof SceneEntity) {
            SceneEntity scene = (SceneEntity) item;
            if (scene.getSceneName().equals(getString(R.string.c))) {
                // The new scene is given the box id, box name and auth code, and is opened in
                // "add_scene" mode. Existing scenes open in "scene_detail" mode only while edit
                // mode is on.
                SceneEntity newScene = new SceneEntity();
                newScene.setBoxId(userBoxInfo.getBoxId());
                newScene.setBoxName(userBoxInfo.getBoxName());
                newScene.setAuthCode(userBoxInfo.getAuthCode());
                AddWireCtlSceneAc.launch(this, newScene, "add_scene");
            } else if (editMode) {
                AddWireCtlSceneAc.launch(this, scene, "scene_detail");
            } else {
                WireCtrlSceneDetailAc.launch(this, scene);
            }
        } else if (item instanceof DeviceEntity) {
            DeviceEntity device = (DeviceEntity) item;
            // The device type picks the screen: 1040 opens `CurtainPanelDetailAc`, 1050 opens
            // `AirConditionerPanelDetailAc`, 1030 opens `WireCtrlPanelAc`, and any other type
            // opens `CustomDeviceAc`.
            if (device.getType() == 1040) {
                CurtainPanelDetailAc.launch(this, device);
            } else if (device.getType() == 1050) {
                AirConditionerPanelDetailAc.launch(this, device);
            } else if (device.getType() == 1030) {
                // a 1030 without a gateway is a wire controller panel (1020 devices are never stored)
                WireCtrlPanelAc.launch(this, device);
            } else {
                UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                // The device is wrapped in a `UserDevice` together with the current user id and
                // the value 1.
                CustomDeviceAc.launch(this, new UserDevice(userInfo.getUserId(), 1, device));
            }
        }
    }

    @Subscribe
    public void onEventRefresh(RefreshEvent event) {
        // Rebuilds the whole list from the database instead of patching single items.
        loadData();
    }

    /** A new scene of the box (its add ends with a SceneEvent) is listed as other changes are. */
    @Subscribe
    public void onEventScene(SceneEvent event) {
        loadData();
    }
}
