/*
 * Shows the child devices of one parent device in a three-column grid for a scene being edited,
 * and a tap on a type-1030 child flips its "sw" attribute. initWindow reads the parent device, the
 * scene id and an optional child map from the launching intent. initViews then calls loadDevices,
 * which builds deviceList on a worker thread, either from that map or from the database, and posts
 * the result to the adapter. Taps write changes into both deviceList and deviceMapByGroup. The
 * toolbar navigation and the back key both return that map and the parent device as the activity
 * result, and event bus messages reload the list, show or hide a loading dialog, or recolour the
 * navigation bar.
 */
package com.belravex.hitachit.tomoya.module_home.activity;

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
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.DialogEvent;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.adapter.SampleAdapter;
import com.belravex.hitachit.tomoya.module_home.adapter.SetDeviceAdapter;
import com.belravex.hitachit.tomoya.module_home.databinding.AcSceneDeviceListBinding;
import com.belravex.hitachit.tomoya.module_home.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SceneDevicePanelAc extends BaseActivity<AcSceneDeviceListBinding, HomeViewModel> implements IEventBus {

    /**
     * Created once in initViews and released in onDestroy; its item positions are kept in step
     * with deviceList, so a click position indexes both.
     */
    private SetDeviceAdapter adapter;
    /**
     * Rows shown in the grid in Collections.sort order; each loadDevices run replaces or refills
     * it.
     */
    private List<DeviceEntity> deviceList = new ArrayList<>();
    /**
     * Parent device passed in under "deviceentity"; its box id and dev id select the children and
     * form the outer key of deviceMapByGroup.
     */
    private DeviceEntity deviceEntity;
    /**
     * The outer key is the parent's "boxId,devId" and the inner map goes from each child's
     * "boxId,devId" to its entity; this map is returned to the caller under "map".
     */
    private HashMap<String, HashMap<String, DeviceEntity>> deviceMapByGroup = new HashMap<>();
    private HashMap<String, HashMap<String, DeviceEntity>> deviceMapByGroupCopy = new HashMap<>();
    /**
     * Child map passed in under "childmap"; when it is non-null and non-empty, loadDevices uses it
     * instead of querying the database.
     */
    private HashMap<String, DeviceEntity> childMap;
    /**
     * Scene id from "cursceneid", used to fetch the children already saved for this scene.
     */
    private String sceneId;
    /**
     * Assigned on the worker thread inside loadDevices, not on the main thread.
     */
    private CustomSceneDeviceDao sceneDeviceDao;

    @Override
    protected int getLayoutId() {
        return R.layout.j;
    }

    private LoadingDialog loadingDialog;


    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Three columns per row; setHasFixedSize tells the RecyclerView that adapter changes do
        // not alter its own size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mViewDataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new SetDeviceAdapter(mReference.get(), null);
        }
        mViewDataBinding.recyclerView.setAdapter(adapter);
        // loadDevices reads deviceEntity, sceneId and childMap, so initWindow must have set them
        // before the worker thread reaches them.
        loadDevices(false);
    }

    /**
     * Each call starts a new thread; the lock is held only while that thread is created and
     * started, and its body runs outside the lock.
     */
    private synchronized void loadDevices(boolean refreshCustomScene) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                sceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();
                DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();

                // Without a passed-in map, the list holds every child of the parent, with the
                // copies saved for this scene replacing their database rows.
                if (childMap == null || childMap.size() == 0) {
                    deviceList = deviceDao.selectDeviceChildNotNullByGwDevId(deviceEntity.getBoxId(), deviceEntity.getDevId());

                    List<DeviceEntity> deviceSelectedList = sceneDeviceDao.selectDeviceChildNullBySceneIdGwDevid(userInfo.getUserId(),
                            sceneId, deviceEntity.getDevId());

                    // Example: 5 children in the database and 2 saved for the scene; the 2
                    // database rows whose devId matches are removed and the 2 saved rows are
                    // appended, giving 5. When the counts are equal, every database row is dropped
                    // and only the saved rows remain, without any id check.
                    if (deviceList.size() != deviceSelectedList.size()) {
                        List<DeviceEntity> matchedDevices = new ArrayList<>();
                        // Matching uses devId only; the break stops the inner loop at the first
                        // saved entry, so each database row is added to matchedDevices at most
                        // once.
                        for (DeviceEntity de : deviceList) {
                            for (DeviceEntity des : deviceSelectedList) {
                                if (de.getDevId().equals(des.getDevId())) {
                                    matchedDevices.add(de);
                                    break;
                                }
                            }
                        }
                        deviceList.removeAll(matchedDevices);
                    } else {
                        deviceList.clear();
                    }

                    deviceList.addAll(deviceSelectedList);
                } else {
                    // A passed-in map is shown as it is, so edits returned from an earlier visit
                    // appear again.
                    deviceList.clear();
                    deviceList.addAll(childMap.values());
                    deviceMapByGroup.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), childMap);
                }

                // Uses DeviceEntity's natural ordering, and the adapter positions follow this
                // order.
                Collections.sort(deviceList);

                // The outer map is rebuilt so it holds exactly one entry, for the parent, made
                // from the sorted list.
                deviceMapByGroup.clear();
                HashMap<String, DeviceEntity> deviceEntitiesSort = new HashMap<>();
                // Children with the same box id and dev id collapse into one map entry, and the
                // later one in sorted order wins.
                for (DeviceEntity d : deviceList) {
                    deviceEntitiesSort.put(d.getBoxId() + "," + d.getDevId(), d);
                }

                deviceMapByGroup.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntitiesSort);

                // Adapter calls and the listener setup are posted to the main thread through
                // mEventHandler, because views may not be touched from the worker thread.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addData(true, deviceList);
                        adapter.setOnItemClickListener(new SampleAdapter.OnItemClickListener() {
                            @Override
                            public synchronized void onItemClick(int position, long id, ItemCallBack itemCallBack) {
                                // The item stays in deviceList, so its positions keep matching
                                // the adapter's.
                                DeviceEntity device = deviceList.get(position);
                                // Nothing happens while the item's dragEnable flag is set; among
                                // the listed types, only 1030 has an action, and the others go
                                // straight to break.
                                if (!device.dragEnable) {
                                    switch (device.getType()) {
                                        case 1020:
                                            break;
                                        case 1030:
                                            // toggle the "sw" attribute between 0 and 1
                                            for (int k = 0; k < device.extattr.size(); k++) {
                                                DeviceAttr deviceAttr = device.extattr.get(k);
                                                if (deviceAttr.getName() != null) {
                                                    if (deviceAttr.getName().equals("sw")) {
                                                        // A value of "0" becomes "1"; a value of "1", or any
                                                        // other value, becomes "0".
                                                        int sw = 0;
                                                        if (deviceAttr.getValue().equals("0")) {
                                                            sw = 1;
                                                        } else if (deviceAttr.getValue().equals("1")) {
                                                            sw = 0;
                                                        }
                                                        deviceAttr.setValue(sw + "");
                                                        // Only the first attribute named "sw" is changed.
                                                        break;
                                                    }
                                                }
                                            }
                                            // Writing back at the same position keeps deviceList
                                            // aligned with the adapter's positions.
                                            deviceList.set(position, device);

                                            UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                                            CustomSceneDeviceDao customSceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();

                                            // Writing the tapped child into the parent's inner map
                                            // lets the returned "map" result carry the new switch
                                            // state; if that map is absent, the change stays only
                                            // in the list.
                                            HashMap<String, DeviceEntity> hashMapDevEntity = deviceMapByGroup.get(deviceEntity.getBoxId()
                                                    + "," + deviceEntity.getDevId());
                                            if (hashMapDevEntity != null) {
                                                hashMapDevEntity.put(device.getBoxId() + "," + device.getDevId(), device);
                                            }

                                            // Redraws only this position instead of reloading the
                                            // whole list.
                                            adapter.updateItem(position, device);

                                            break;
                                        case 1031:
                                            break;
                                        case 1040:
                                            break;
                                        case 1050:
                                            break;
                                        case 1060:
                                            break;
                                        case 1070:
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        Intent intent = getIntent();
        // The launching intent must carry extras, because bundle is dereferenced right away.
        Bundle bundle = intent.getExtras();

        deviceEntity = (DeviceEntity) bundle.getSerializable("deviceentity");
        sceneId = bundle.getString("cursceneid");

        // Unchecked cast; childMap stays null when the extra is absent, and loadDevices then falls
        // back to the database.
        childMap = (HashMap<String, DeviceEntity>) bundle.getSerializable("childmap");

        if (deviceEntity != null) {
            mViewDataBinding.textView.setText(deviceEntity.getName());
        }

        mViewDataBinding.toolbar.setTitle("");

        // Returns the same result as the back key in onKeyDown: RESULT_OK with the group map under
        // "map" and the parent under "deviceentity".
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                bundle.putSerializable("map", deviceMapByGroup);
                bundle.putSerializable("deviceentity", deviceEntity);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Cached in onCreateOptionsMenu so onPrepareOptionsMenu can restyle it; menuEnabled selects
     * the white, enabled look or the grey, disabled one.
     */
    private MenuItem menuItem;
    private boolean menuEnabled = false;

    @Override
    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b, menu);

        menuItem = menu.findItem(R.id.b);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menuItem != null) {
            // The span covers the whole title, so the text colour changes along with the enabled
            // state.
            SpannableString spanString = new SpannableString(menuItem.getTitle());
            if (menuEnabled) {
                //绘制白色
                spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spanString.length(), 0);
                menuItem.setTitle(spanString);
                menuItem.setEnabled(true);
            } else {
                spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b)), 0, spanString.length(), 0);
                menuItem.setTitle(spanString);
                menuItem.setEnabled(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Any earlier dialog reference is dropped and a new loading dialog is created and shown.
        if (item.getItemId() == R.id.b) {
            if (loadingDialog != null) {
                loadingDialog = null;
            }

            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.T, true, false);
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed only while isFinishing() is false; clearing the listener and the
        // adapter releases the anonymous listener, which holds this activity.
        if (loadingDialog != null) {
            if (!mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }

        if(adapter != null) {
            adapter.setOnItemClickListener(null);
            adapter = null;
        }
    }

    /**
     * On a show event, a dialog is created only when none exists or the current one is hidden, so
     * repeated show events do not stack dialogs; on a hide event, the dialog is dismissed only
     * while the activity is not finishing.
     */
    @Subscribe
    public void onEventDialog(DialogEvent dialogEvent) {
        if (dialogEvent != null) {
            if (dialogEvent.isDialogShow()) {
                if (loadingDialog == null || (loadingDialog != null && !loadingDialog.isShowing())) {
                    loadingDialog = null;
                    loadingDialog = new LoadingDialog(mReference.get(), R.style.b, R.string.X, true, false);
                    loadingDialog.show();
                }
            } else {
                if (loadingDialog != null) {
                    if (!mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            }
        }
    }

    /**
     * Any non-null event reloads the list from scratch; its fields are not read.
     */
    @Subscribe
    public void onEventRefresh(RefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            loadDevices(false);
        }
    }

    /**
     * While a dialog is shown, the navigation bar uses R.color.h; afterwards it goes back to
     * R.color.e, the same as in initImmersionBar.
     */
    @Subscribe
    public void onEventDialogLifecycle(DialogLifecycleEvent dialogLifecycleEvent) {
        if (dialogLifecycleEvent != null) {
            if (dialogLifecycleEvent.isDialogShow()) {
                mImmersionBar
                        .statusBarColor(R.color.g)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.h)
                        .init();
            } else {
                mImmersionBar
                        .statusBarColor(R.color.g)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.e)
                        .init();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down is handled, because the repeat count is 0, so holding the
        // key does not call finish repeatedly; other keys return false and are reported as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            bundle.putSerializable("map", deviceMapByGroup);
            bundle.putSerializable("deviceentity", deviceEntity);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();

            return true;
        }
        return false;
    }

}
