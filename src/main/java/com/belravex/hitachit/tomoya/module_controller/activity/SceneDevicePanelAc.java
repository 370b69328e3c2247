/*
 * Shows the child devices of one parent device within a scene as a three-column grid, lets
 * single-switch children be toggled, and hands the edited state back to the caller. initWindow
 * reads the parent, the scene id, the scene and an optional child map from the intent. initViews
 * then builds the adapter and calls loadDevices, which reads the database on a worker thread and
 * posts the list to the adapter. Edits are kept in selectedMap, keyed first by the parent's
 * "boxId,devId" and then by each child's, and compared with originalMap to enable or grey out the
 * save item. The back key and the toolbar arrow both return selectedMap with RESULT_OK, and
 * subscribed events drive the loading dialog, the bar colours and closing.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.event.DialogEvent;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.adapter.SampleAdapter;
import com.belravex.hitachit.tomoya.module_controller.adapter.SetDeviceAdapter;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcDeviceDetailBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SceneDevicePanelAc extends BaseActivity<AcDeviceDetailBinding, BaseViewModel> implements IEventBus {
    private SetDeviceAdapter deviceAdapter;
    /**
     * List behind the grid: adapter positions index straight into it, so its order must only
     * change together with a new addData call.
     */
    private List<DeviceEntity> devices = new ArrayList<>();
    /**
     * Two-level map: the outer key is the parent's "boxId,devId" and the inner map holds each
     * shown child under its own "boxId,devId". It is what the caller receives on exit under "map".
     */
    private HashMap<String, HashMap<String, DeviceEntity>> selectedMap = new HashMap<>();
    /**
     * Copy of selectedMap's outer entries taken after each load; refreshChangedState compares
     * against it.
     */
    private HashMap<String, HashMap<String, DeviceEntity>> originalMap = new HashMap<>();
    /**
     * Children handed in by the caller; when present and non-empty they are shown instead of
     * querying the database.
     */
    private HashMap<String, DeviceEntity> childMap;

    private DeviceEntity deviceEntity;
    private LoadingDialog loadingDialog;
    private MenuItem saveMenuItem;
    private String currentSceneId;
    private SceneEntity sceneEntity;
    private String fromActivity;
    /**
     * Written only by refreshChangedState and read by onPrepareOptionsMenu to enable or disable
     * the save item.
     */
    private boolean hasChanges = false;

    /**
     * Reports no change when every inner map in selectedMap equals one in originalMap and either
     * the snapshot is empty, both hold the same number of parents, or nothing is selected; every
     * other case counts as a change. invalidateOptionsMenu then leads to onPrepareOptionsMenu,
     * which reads hasChanges.
     */
    private void refreshChangedState() {
        if (originalMap.values().containsAll(selectedMap.values()) && (originalMap.values().size() == 0
                || originalMap.values().size() == selectedMap.values().size() || selectedMap.values().size() == 0))
            hasChanges = false;
        else
            hasChanges = true;

        invalidateOptionsMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // These colours match the ones onEventDialogLifecycle restores once a dialog closes.
        mImmersionBar.statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e)
                .init();
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mViewDataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        // Built only once, so a repeated initViews keeps the same adapter and its data.
        if (deviceAdapter == null)
            deviceAdapter = new SetDeviceAdapter(mReference.get(), null);

        mViewDataBinding.recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new SampleAdapter.OnItemClickListener() {
            // Looks the clicked item up in devices by adapter position. Movable switch-type
            // children (type 1020) open their own panel, single switches (type 1030) are toggled
            // in place, and other items are ignored. Because the method is synchronized on this
            // listener, two clicks are handled one after the other.
            @Override
            public synchronized void onItemClick(int position, long id, ItemCallBack callBack) {
                DeviceEntity entity = devices.get(position);
                if (entity.dragEnable) {
                    if (entity.getType() == 1020) {//开关型
                        // mIsResumed works as a one-shot guard so a fast double tap opens only one
                        // panel; onResume clears it when this screen returns.
                        if (!mIsResumed) {
                            mIsResumed = true;
                            SwitchPanelDetailAc.launch(mReference.get(), entity);
                        }
                    }
                } else if (entity.getType() == 1030) {//单开关
                    // toggle: "0" becomes "1", any other value becomes "0"
                    int v = 1;
                    // Only the first attribute named "sw" is changed; if none exists, the entity
                    // is still stored and redrawn unchanged.
                    for (int i = 0; i < entity.extattr.size(); i++) {
                        DeviceAttr attr = entity.extattr.get(i);
                        if (attr.getName() != null && attr.getName().equals("sw")) {
                            if (!attr.getValue().equals("0")) {
                                v = 0;
                            }

                            attr.setValue("" + v);
                            break;
                        }
                    }
                    // Store at the same index so the adapter position stays in step with
                    // devices.
                    devices.set(position, entity);
                    // When no inner map exists yet for the parent, the toggle shows in the grid
                    // but is not recorded in selectedMap or in the save state.
                    HashMap<String, DeviceEntity> map = selectedMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                    // Updates this child's entry inside the map that loadDevices keys by the
                    // parent device.
                    if (map != null) {
                        map.put(entity.getBoxId() + "," + entity.getDevId(), entity);
                        selectedMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), map);
                        refreshChangedState();
                    }
                    // Redraws just this cell with the toggled value.
                    deviceAdapter.updateItem(position, entity);
                }
            }
        });

        // First load; onEventRefresh calls it again whenever it receives a zero resource id.
        loadDevices(false);
    }

    /**
     * Fills devices and both maps on a new thread, then posts the list to the adapter through
     * mEventHandler. The lock covers only creating and starting the thread, not the queries inside
     * it.
     */
    private synchronized void loadDevices(boolean z) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                SceneDeviceDao sceneDeviceDao = DbHelper.getInstance().getAppDataBase().sceneDeviceDao();
                // Without caller-supplied children, the list merges the children read for the
                // parent's box and device id with those already saved in this scene.
                if (childMap == null || childMap.size() == 0) {
                    devices = deviceDao.selectDeviceChildNotNullByGwDevId(deviceEntity.getBoxId(), deviceEntity.getDevId());

                    List<DeviceEntity> childs = sceneDeviceDao.selectDeviceChildNullWithSceneIdByDevId(currentSceneId, deviceEntity.getDevId());
                    // When the counts differ, each device whose devId also appears among the scene
                    // children is dropped so that the scene copy replaces it. For example, 5
                    // devices and 2 scene children give 3 + 2 = 5 entries. When the counts are
                    // equal, the first list is dropped entirely and only the scene children
                    // remain.
                    if (devices.size() != childs.size()) {
                        List<DeviceEntity> removes = new ArrayList<>();
                        for (DeviceEntity device : devices) {
                            for (DeviceEntity entity : childs) {
                                // Matching uses devId only, not boxId.
                                if (device.getDevId().equals(entity.getDevId())) {
                                    removes.add(device);
                                    break;
                                }
                            }
                        }
                        devices.removeAll(removes);
                    } else {
                        devices.clear();
                    }
                    devices.addAll(childs);
                } else {
                    devices.clear();
                    // Caller-supplied children are shown as given, without reading the database.
                    devices.addAll(childMap.values());
                    selectedMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), childMap);
                }

                // Sorting by DeviceEntity's natural order fixes the grid order that the click
                // handler's positions rely on.
                Collections.sort(devices);

                // Rebuilt from scratch so that it holds exactly one parent entry matching the list
                // about to be shown.
                selectedMap.clear();
                HashMap<String, DeviceEntity> map = new HashMap<>();
                for (DeviceEntity entity : devices) {
                    map.put(entity.getBoxId() + "," + entity.getDevId(), entity);
                }
                selectedMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), map);
                // The parent key is overwritten on each load, so the save state compares against
                // the latest loaded list.
                originalMap.putAll(selectedMap);
                // The adapter is updated from mEventHandler rather than from this worker thread.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy nulls the adapter, so a load that finishes after the screen
                        // has closed is dropped here.
                        if (deviceAdapter != null && devices != null) {
                            deviceAdapter.addData(true, devices);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // getExtras is used without a null check, so this screen must be started with extras;
        // deviceEntity is needed by the title, loadDevices and the click handler.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        deviceEntity = (DeviceEntity) bundle.getSerializable("deviceentity");
        currentSceneId = bundle.getString("cursceneid");
        fromActivity = intent.getStringExtra("fromactivity");
        sceneEntity = (SceneEntity) intent.getSerializableExtra("sceneentity");
        // Optional; when it is absent or empty, loadDevices queries the database instead.
        childMap = (HashMap<String, DeviceEntity>) bundle.getSerializable("childmap");

        if (deviceEntity != null)
            mViewDataBinding.titleText.setText(deviceEntity.getName());

        mViewDataBinding.toolbar.setTitle("");
        // The toolbar arrow returns the same result as the back key in onKeyDown: the edited
        // selectedMap under "map" and the parent under "deviceentity".
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", selectedMap);
                bundle.putSerializable("deviceentity", deviceEntity);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);

                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c, menu);
        // Kept so onPrepareOptionsMenu can recolour and enable it later.
        saveMenuItem = menu.findItem(R.id.b);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Clearing the listener and the adapter lets a late worker update see null and skip.
        if (deviceAdapter != null) {
            deviceAdapter.setOnItemClickListener(null);
            deviceAdapter = null;
        }
    }

    /**
     * Shows a new loading dialog when asked to if none is showing, and dismisses it when asked to
     * hide.
     */
    @Subscribe
    public void onEventDialog(DialogEvent dialogEvent) {
        if (dialogEvent != null) {
            if (dialogEvent.isDialogShow()) {
                // A dialog object that exists but is no longer showing is replaced rather than
                // reused.
                if (loadingDialog == null || loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog = null;
                    loadingDialog = new LoadingDialog(mReference.get(), R.style.c, R.string.i0, true, false);
                    loadingDialog.show();
                }
            } else {
                if (loadingDialog != null && !mReference.get().isFinishing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        }
    }

    @Subscribe
    public void onEventDialogLifecycle(DialogLifecycleEvent dialogLifecycleEvent) {
        if (dialogLifecycleEvent != null) {
            if (dialogLifecycleEvent.isDialogShow()) {
                // While a dialog is visible the navigation bar uses R.color.h, and afterwards it
                // goes back to the R.color.e set in initImmersionBar.
                mImmersionBar.statusBarColor(R.color.g).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.h).init();
            } else {
                mImmersionBar.statusBarColor(R.color.g).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.e).init();
            }
        }
    }

    /**
     * A non-zero resource id is an outcome message handled through mEventHandler; a zero id only
     * reloads the device list.
     */
    @Subscribe
    public void onEventRefresh(RefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            if (refreshEvent.getResId() != 0) {
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && !mReference.get().isFinishing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        // Screens opened from "add_scene", or with no origin at all, ignore
                        // outcome messages and stay open.
                        if (fromActivity != null && !fromActivity.equals("add_scene")) {
                            // For the R.string.u message the screen closes only when the event
                            // names this scene's box id and scene id. Any other message always
                            // shows a toast and closes both this screen and AddWireCtlSceneAc.
                            if (getString(refreshEvent.getResId()).equals(getString(R.string.u))) {
                                if (refreshEvent.getBoxId() != null && refreshEvent.getBoxId().equals(sceneEntity.getBoxId())
                                        && refreshEvent.getSceneId() != null && refreshEvent.getSceneId().equals(sceneEntity.getSceneId())) {
                                    SimpleToast.show(mReference.get(), refreshEvent.getResId());

                                    AppManager.getInstance().finishActivity(AddWireCtlSceneAc.class);
                                    finish();
                                }
                            } else {
                                SimpleToast.show(mReference.get(), refreshEvent.getResId());
                                AppManager.getInstance().finishActivity(AddWireCtlSceneAc.class);
                                finish();
                            }
                        }
                    }
                });
            } else
                loadDevices(false);
        }
    }

    /**
     * Only the first event of a held back key returns the result; repeats and all other keys are
     * reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", selectedMap);
            bundle.putSerializable("deviceentity", deviceEntity);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);

            finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Any dialog left over is dismissed before a new one is shown, so at most one save dialog
        // is on screen; true is returned for every menu id.
        if (item.getItemId() == R.id.b) {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.d0, true, false);
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Null until onCreateOptionsMenu has run.
        if (saveMenuItem != null) {
            SpannableString spannableString = new SpannableString(saveMenuItem.getTitle());

            // With unsaved changes the title is white and the item enabled; otherwise it takes
            // R.color.b and is disabled.
            if (hasChanges) {
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
                saveMenuItem.setTitle(spannableString);
                saveMenuItem.setEnabled(true);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b)), 0, spannableString.length(), 0);
                saveMenuItem.setTitle(spannableString);
                saveMenuItem.setEnabled(false);
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the one-shot guard used before opening SwitchPanelDetailAc.
        mIsResumed = false;
    }
}
