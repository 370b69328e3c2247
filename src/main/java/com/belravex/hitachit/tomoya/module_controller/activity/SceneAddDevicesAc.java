/*
 * Lets the user pick control devices for a scene and returns the choice to the caller. initViews
 * reads the scene and any already chosen devices from the intent extras, builds a three-column
 * grid and starts loadDevices. loadDevices queries the database on a worker thread, marks the
 * preselected devices and posts the sorted list to the adapter. The adapter's selection callbacks
 * keep selectedIdMap and selectedKeyMap in step and call updateConfirmState, which sets canConfirm
 * and redraws the menu so onPrepareOptionsMenu can enable or grey out the confirm item. Confirming
 * returns selectedKeyMap as the result, and some refresh events close the screen instead.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.interf.SelectCallBack;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.adapter.SceneAddDeviceAdapter;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcAddRemoveDevicesBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SceneAddDevicesAc extends BaseActivity<AcAddRemoveDevicesBinding, BaseViewModel> implements IEventBus {

    private SceneAddDeviceAdapter adapter;
    private DeviceDao deviceDao;
    private SceneDeviceDao sceneDeviceDao;
    private SceneEntity sceneEntity;
    private String fromActivity;
    private List<DeviceEntity> selectedEntities;
    private MenuItem confirmMenuItem;
    /**
     * Read by onPrepareOptionsMenu after each invalidateOptionsMenu; it starts false, so confirm
     * is disabled until the selection changes.
     */
    private boolean canConfirm = false;

    /**
     * Devices currently checked, keyed by entity id; the same map is handed to the adapter, so
     * both sides see one selection.
     */
    private HashMap<Long, DeviceEntity> selectedIdMap = new HashMap<>();

    /**
     * Baseline of the preselected devices found in the loaded list, filled once by loadDevices and
     * compared against selectedIdMap to tell whether anything changed.
     */
    private HashMap<Long, DeviceEntity> matchedIdMap = new HashMap<>();

    /**
     * Same selection keyed by "boxId,devId"; this is the map returned to the caller on confirm.
     */
    private HashMap<String, DeviceEntity> selectedKeyMap = new HashMap<>();

    private void updateConfirmState() {
        // This is posted to the UI thread for each selection toggle, so the maps and canConfirm
        // are only read and written there.
        mEventHandler.post(new Runnable() {
            @Override
            public void run() {
                // Confirm is allowed only when the selection differs from the baseline. For
                // example, baseline {A,B} with selection {A} enables it, selection {A,C} enables
                // it through the else branch because C is new, and selection {A,B} disables it.
                if (matchedIdMap.values().containsAll(selectedIdMap.values())) {
                    if (matchedIdMap.values().size() == 0 || matchedIdMap.values().size() == selectedIdMap.values().size()) {
                        canConfirm = false;
                    } else if (selectedIdMap.values().size() == 0) {
                        canConfirm = false;
                        mReference.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SimpleToast.show(mReference.get(), R.string.g0);
                            }
                        });
                    } else if (matchedIdMap.values().size() != selectedIdMap.values().size()) {
                        canConfirm = true;
                    } else {
                        canConfirm = false;
                    }
                } else {
                    canConfirm = true;
                }
                invalidateOptionsMenu();
            }
        });
    }

    private synchronized void loadDevices() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DeviceEntity> deviceList;
                List<DeviceEntity> adapterList = new ArrayList<>();
                Map<String, DeviceEntity> deviceEntityMap = new ArrayMap<>();
                // A non-null sceneId means an existing scene is being edited.
                if (sceneEntity.getSceneId() != null) {
                    // 编辑模式加载可以添加的和已添加的控制设备
                    deviceList = sceneDeviceDao.selectDeviceChildNullWithSceneIdByBoxId(sceneEntity.getBoxId());
                } else {
                    // 添加模式下只加载可以添加的控制设备
                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                    deviceList = deviceDao.selectDeviceChildNullByBoxIdUserId(sceneEntity.getBoxId(), userInfo.getUserId());
                }
                // Each loaded device whose devId matches a preselected one is recorded as selected
                // and moved into deviceEntityMap; the inner loop stops at the first match.
                if (selectedEntities != null) {
                    for (DeviceEntity deviceEntity : deviceList) {
                        for (DeviceEntity selectedEntity : selectedEntities) {
                            if (deviceEntity.getDevId().equals(selectedEntity.getDevId())) {
                                selectedIdMap.put(deviceEntity.getId(), deviceEntity);
                                // Copies the selection so far into the baseline, so after the loop
                                // matchedIdMap holds every matched device.
                                matchedIdMap.putAll(selectedIdMap);
                                // Keyed by "boxId,devId" of the preselected entity, but the value
                                // is the freshly loaded row. Re-adding these values below, after
                                // the removeAll, leaves one copy per key in the list.
                                deviceEntityMap.put(selectedEntity.getBoxId() + "," + selectedEntity.getDevId(), deviceEntity);
                                // A scene that has no id yet gets a placeholder scene id so the
                                // adapter can show the device as part of the scene.
                                deviceEntity.setSceneId(sceneEntity.getSceneId() == null ? "tempSceneId" : sceneEntity.getSceneId());
                                adapterList.add(deviceEntity);
                                break;
                            }
                        }
                    }
                }
                deviceList.removeAll(adapterList);
                deviceList.addAll(deviceEntityMap.values());
                // Seeds the result map with the preselected devices, so confirming without changes
                // would still return them.
                selectedKeyMap.putAll(deviceEntityMap);
                // Sorting relies on DeviceEntity's own ordering, so matched and unmatched devices
                // end up interleaved rather than appended.
                Collections.sort(deviceList);
                List<DeviceEntity> sorted = deviceList;
                // Adapter and view updates are posted back through mEventHandler rather than made
                // from this worker thread.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setListAndNotifyDataSetChanged(sorted);
                        updateEmptyView(sorted);
                    }
                });
            }
        }).start();
    }

    private void updateEmptyView(List<DeviceEntity> sorted) {
        // With nothing to show, confirm is forced off and devicesLayout is made visible; otherwise
        // it is hidden.
        if (sorted.size() == 0) {
            canConfirm = false;
            invalidateOptionsMenu();
            mViewDataBinding.devicesLayout.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.devicesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        // Both extras come from the launching intent; a missing bundle or scene entity fails here,
        // while a missing selection list is allowed and checked in loadDevices.
        sceneEntity = (SceneEntity) bundle.getSerializable("sceneentity");
        selectedEntities = (List<DeviceEntity>) bundle.getSerializable("selectentitys");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mReference.get(), 3);
        mViewDataBinding.devicesRecycler.setLayoutManager(gridLayoutManager);
        mViewDataBinding.devicesRecycler.setHasFixedSize(true);
        // The adapter is built only once, so a second initViews keeps the existing selection
        // callbacks.
        if (adapter == null) {
            adapter = new SceneAddDeviceAdapter(mReference.get(), sceneEntity.getSceneId(), selectedIdMap, new SelectCallBack() {
                @Override
                public void callBackAddMap(Long key, DeviceEntity deviceEntity) {
                    selectedIdMap.put(key, deviceEntity);
                    selectedKeyMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                    updateConfirmState();
                }

                @Override
                public void callBackRemoveMap(Long key, DeviceEntity deviceEntity) {
                    selectedIdMap.remove(key);
                    selectedKeyMap.remove(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                    updateConfirmState();
                }
            });
        }
        mViewDataBinding.devicesRecycler.setAdapter(adapter);
        // The DAOs must be set before loadDevices starts, because its worker thread uses them
        // straight away.
        sceneDeviceDao = DbHelper.getInstance().getAppDataBase().sceneDeviceDao();
        deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
        // 加载未添加进场景的控制设备
        loadDevices();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        fromActivity = getIntent().getStringExtra("fromactivity");
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a, menu);
        // Kept so onPrepareOptionsMenu can restyle and enable the confirm item without looking it
        // up again.
        confirmMenuItem = menu.findItem(R.id.a);
        return true;
    }

    @Subscribe
    public void onEventRefresh(RefreshEvent event) {
        // Only acts when the screen was opened from somewhere other than "add_scene".
        if (event != null) {
            if (event.getResId() == 0) {//收到不刷新的Event
                return;
            }
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (fromActivity != null && !fromActivity.equals("add_scene")) {
                        // Titles are compared as resolved strings, so any resource with the same
                        // text as R.string.u is treated the same way. That event closes the screen
                        // only when its box id and scene id match this scene; any other event
                        // closes it unconditionally.
                        if (getString(event.getResId()).equals(getString(R.string.u))) {
                            if (event.getBoxId() != null && event.getBoxId().equals(sceneEntity.getBoxId()) &&
                                    event.getSceneId() != null && event.getSceneId().equals(sceneEntity.getSceneId())) {
                                SimpleToast.show(mReference.get(), event.getResId());
                                // The scene-editing screen is finished as well, so the user does
                                // not return to it.
                                AppManager.getInstance().finishActivity(AddWireCtlSceneAc.class);
                                finish();
                            }
                        } else {
                            SimpleToast.show(mReference.get(), event.getResId());
                            AppManager.getInstance().finishActivity(AddWireCtlSceneAc.class);
                            finish();
                        }
                    }

                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns true, even for items other than confirm.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.a) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The result is the whole "boxId,devId" map, including preselected devices that were
            // left checked.
            bundle.putSerializable("map", selectedKeyMap);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (confirmMenuItem != null) {
            // The title is wrapped in a span because the colour alone marks the item as enabled or
            // disabled: white when confirm is allowed, R.color.b otherwise.
            SpannableString spannableString = new SpannableString(confirmMenuItem.getTitle());
            if (canConfirm) {
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
                confirmMenuItem.setTitle(spannableString);
                confirmMenuItem.setEnabled(true);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b)), 0, spannableString.length(), 0);
                confirmMenuItem.setTitle(spannableString);
                confirmMenuItem.setEnabled(false);
            }
        }
        return true;
    }
}
