/*
 * Lets the user pick which of their devices, grouped by box, belong to a scene, and hands the
 * picks back to the calling activity. initViews reads the scene and the previously chosen devices
 * from the intent, builds the adapter and starts loadDeviceList. loadDeviceList queries the
 * database on a worker thread and marks matching devices as preselected in selectedById,
 * originalById and selectedByKey. Adapter callbacks change the selection maps and call
 * refreshMenuState, which compares the selection with originalById and sets hasPendingChanges.
 * onPrepareOptionsMenu turns that flag into an enabled or disabled confirm item, and pressing the
 * item returns selectedByKey and sceneEntity as the result.
 */
package com.belravex.hitachit.tomoya.module_home.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.interf.SelectCallBack;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.bean.DeviceList;
import com.belravex.hitachit.tomoya.library_db.dao.BoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.adapter.SceneDeviceListAdapter;
import com.belravex.hitachit.tomoya.module_home.databinding.AcHomeAddRemoveDevicesBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneAddDevicesAc extends BaseActivity<AcHomeAddRemoveDevicesBinding, BaseViewModel> {
    private SceneDeviceListAdapter adapter;
    private BoxInfoDao boxInfoDao;
    private DeviceDao deviceDao;
    private UserScene userScene;
    private CustomScene customScene;
    private MenuItem menuItem;
    private LoadingDialog loadingDialog;
    /**
     * Devices passed in under "selectentitys"; loadDeviceList matches them to database rows by box
     * id and device id.
     */
    private HashMap<String, DeviceEntity> selectedEntities;
    private UserScene sceneEntity;
    /**
     * Starts false, so the confirm item stays disabled until refreshMenuState sees a change; only
     * onPrepareOptionsMenu reads it.
     */
    private boolean hasPendingChanges = false;

    //选中的设备，按设备id存储；selectedByKey 以 "boxId,devId" 为键
    private HashMap<Long, DeviceEntity> selectedById = new HashMap<>();
    /**
     * Holds the devices that were preselected during loading; refreshMenuState measures every
     * later selection against it.
     */
    private HashMap<Long, DeviceEntity> originalById = new HashMap<>();
    /**
     * This is the map returned to the caller on confirm, so every callback updates it together
     * with selectedById.
     */
    private HashMap<String, DeviceEntity> selectedByKey = new HashMap<>();
    /**
     * One entry per box, not per device, so it is non-empty whenever the user has any box, even
     * one without devices.
     */
    private List<DeviceList> deviceLists = new ArrayList<>();

    //刷新菜单项状态
    private void refreshMenuState() {
        // Runs on the main thread through mEventHandler, so it reads selectedById and originalById
        // after the adapter callbacks have changed them; the result reaches the menu only through
        // invalidateOptionsMenu and onPrepareOptionsMenu.
        mEventHandler.post(new Runnable() {
            @Override
            public void run() {
                //判断当前选中的设备是否都属于原有设备
                if (originalById.values().containsAll(selectedById.values())) {
                    //原有节点不为0 且元素不完全相等
                    if (originalById.values().size() != 0 && originalById.values().size() != selectedById.values().size()) {
                        //比较选中节点的完整性，以确认节点是否有变化，当两个集合元素完全相等，说明没有变化，那么禁用完成按钮
                        if (selectedById.values().size() == 0) {
                            hasPendingChanges = false;
                            mReference.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SimpleToast.show(mReference.get(), R.string.V);
                                }
                            });
                        } else {
                            if (originalById.values().size() != selectedById.values().size()) {
                                hasPendingChanges = true;
                            } else {
                                hasPendingChanges = false;
                            }
                        }
                    } else {
                        // Reached when nothing was preselected and nothing is selected, or when
                        // the selection has the original size again, e.g. C deselected and then
                        // selected again.
                        hasPendingChanges = false;
                    }
                } else {
                    hasPendingChanges = true;
                }
                // Makes the framework call onPrepareOptionsMenu, which applies hasPendingChanges
                // to the confirm item.
                invalidateOptionsMenu();
            }
        });
    }

    private synchronized void loadDeviceList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // All database reads happen on this worker thread; only the adapter update is
                // posted back through mEventHandler.
                boxInfoDao = DbHelper.getInstance().getAppDataBase().boxInfoDao();
                deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                ArrayMap<String, DeviceEntity> matchedSelected = new ArrayMap<>();
                UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                // Boxes are looked up for the user stored by MMkvHelper; with no boxes deviceLists
                // stays empty and updateEmptyView shows the empty layout.
                List<BoxInfoEntity> infos = boxInfoDao.selectBoxInfosByUserId(userInfo.getUserId());
                // Cleared before refilling so a repeated load does not add the boxes twice.
                deviceLists.clear();
                for (BoxInfoEntity boxEntity : infos) {
                    DeviceList childListBean = new DeviceList();
                    List<DeviceEntity> boxDevices = deviceDao.selectDeviceChildNullByBoxId(boxEntity.getBoxId(), userInfo.getUserId(), 1);
                    ArrayMap<String, DeviceEntity> preSelected = new ArrayMap<>();
                    // Without preselected devices, a box's devices are shown as queried, only
                    // sorted.
                    if (selectedEntities != null && selectedEntities.size() != 0) {
                        for (DeviceEntity temp : boxDevices) {
                            for (Map.Entry<String, DeviceEntity> selected : selectedEntities.entrySet()) {
                                DeviceEntity entity = selected.getValue();
                                // The box check compares against the selected entity, so this
                                // matches on box and device id, as the check below does.
                                if (temp.getBoxId().equals(entity.getBoxId()) && entity.getDevId().equals(temp.getDevId())) {
                                    // The matched row takes the scene id so it counts as part of
                                    // this scene; sceneEntity wins over customScene, and userScene
                                    // is not consulted here.
                                    if (sceneEntity != null) {
                                        temp.setSceneId(sceneEntity.getSceneId());
                                    } else {
                                        if (customScene != null) {
                                            temp.setSceneId(customScene.getSceneId());
                                        }
                                    }
                                    preSelected.put(temp.getBoxId() + "," + temp.getDevId(), temp);
                                    selectedById.put(temp.getId(), temp);
                                    // originalById grows with each match, so after the loops it
                                    // holds every preselected device.
                                    originalById.putAll(selectedById);
                                }
                                if (temp.getBoxId().equals(entity.getBoxId()) && temp.getDevId().equals(entity.getDevId())) {
                                    //存储点击后已经被选择的设备
                                    matchedSelected.put(temp.getBoxId() + "," + temp.getDevId(), temp);
                                }
                            }
                        }
                        // Matched rows are taken out and this box's preSelected values are put
                        // back; matchedSelected is created outside the box loop, so it also
                        // carries matches from earlier boxes.
                        boxDevices.removeAll(matchedSelected.values());//去除被选择的设备
                        boxDevices.addAll(preSelected.values());//加回选中集合中包含的设备
                        // Preselected devices enter selectedByKey here, so confirming without any
                        // change still returns them.
                        selectedByKey.putAll(preSelected);
                    }
                    childListBean.setBoxName(boxEntity.getName());
                    // Sorting after the re-add places preselected rows by the natural order of
                    // DeviceEntity, which Collections.sort requires to be Comparable.
                    Collections.sort(boxDevices);
                    childListBean.setDeviceEntitys(boxDevices);
                    deviceLists.add(childListBean);
                }

                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter receives the whole list at once, only after every box has
                        // been read.
                        adapter.setListAndNotifyDataSetChanged(deviceLists);
                        updateEmptyView();
                    }
                });
            }
        }).start();
    }

    private void updateEmptyView() {
        // No boxes means there is nothing to choose, so the confirm item is disabled as well.
        if (deviceLists.size() == 0) {
            hasPendingChanges = false;
            invalidateOptionsMenu();
            mViewDataBinding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.emptyLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.e;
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
        // The colours come from module resources and take effect only with the final init call.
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
        // "userscene" is read with getSerializableExtra, while the other three values come from
        // the extras bundle.
        Intent intent = getIntent();
        userScene = (UserScene) intent.getSerializableExtra("userscene");
        Bundle bundle = intent.getExtras();
        customScene = (CustomScene) bundle.getSerializable("customscene");
        sceneEntity = (UserScene) bundle.getSerializable("sceneentity");
        selectedEntities = (HashMap) bundle.getSerializable("selectentitys");
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(SceneAddDevicesAc.this, RecyclerView.VERTICAL, false));
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        // The adapter's scene id comes from the first non-null of userScene, customScene and
        // sceneEntity; if all three are null, no adapter is built.
        if (adapter == null) {
            if (userScene != null) {
                // Every variant gets selectedById and callbacks that add or remove the device in
                // both selection maps before refreshing the menu.
                adapter = new SceneDeviceListAdapter(mReference.get(), userScene.getSceneId(), selectedById, new SelectCallBack() {
                    @Override
                    public void callBackAddMap(Long key, DeviceEntity entity) {
                        selectedById.put(key, entity);
                        selectedByKey.put(entity.getBoxId() + "," + entity.getDevId(), entity);
                        refreshMenuState();
                    }

                    @Override
                    public void callBackRemoveMap(Long key, DeviceEntity entity) {
                        selectedById.remove(key);
                        selectedByKey.remove(entity.getBoxId() + "," + entity.getDevId());
                        refreshMenuState();
                    }
                });
            } else {
                if (customScene != null) {  //自定义场景
                    adapter = new SceneDeviceListAdapter(mReference.get(), customScene.getSceneId(), selectedById, new SelectCallBack() {
                        @Override
                        public void callBackAddMap(Long key, DeviceEntity entity) {
                            // Only the custom-scene variant stamps the scene id on a newly
                            // selected device.
                            entity.setSceneId(customScene.getSceneId());
                            selectedById.put(key, entity);
                            selectedByKey.put(entity.getBoxId() + "," + entity.getDevId(), entity);
                            refreshMenuState();
                        }

                        @Override
                        public void callBackRemoveMap(Long key, DeviceEntity entity) {
                            selectedById.remove(key);
                            selectedByKey.remove(entity.getBoxId() + "," + entity.getDevId());
                            refreshMenuState();
                        }
                    });
                } else {
                    if (sceneEntity != null) {
                        adapter = new SceneDeviceListAdapter(mReference.get(), sceneEntity.getSceneId(), selectedById, new SelectCallBack() {
                            @Override
                            public void callBackAddMap(Long key, DeviceEntity entity) {
                                selectedById.put(key, entity);
                                selectedByKey.put(entity.getBoxId() + "," + entity.getDevId(), entity);
                                refreshMenuState();
                            }

                            @Override
                            public void callBackRemoveMap(Long key, DeviceEntity entity) {
                                selectedById.remove(key);
                                selectedByKey.remove(entity.getBoxId() + "," + entity.getDevId());
                                refreshMenuState();
                            }
                        });
                    }
                }
            }
        }
        // The adapter is attached before loading, so the posted list update has an adapter to
        // fill.
        mViewDataBinding.recyclerView.setAdapter(adapter);
        //加载设备列表数据
        loadDeviceList();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // The title is cleared, then the toolbar becomes the action bar, which is where
        // onCreateOptionsMenu places the confirm item.
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by navigation sets no result, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a, menu);
        // Kept so onPrepareOptionsMenu can restyle and enable it; it stays null until the menu is
        // first created.
        menuItem = menu.findItem((R.id.a));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Every item returns true, but only R.id.a builds a result and closes the screen.
        if (item.getItemId() == R.id.a) {
            if (userScene != null) {
                // For a user scene, a loading dialog is shown unless the activity is already
                // finishing, and any earlier dialog reference is dropped.
                if (loadingDialog != null) {
                    loadingDialog = null;
                }
                if (loadingDialog == null) {
                    if (!mReference.get().isFinishing()) {
                        loadingDialog = new LoadingDialog(mReference.get(), R.string.T, true, false);
                        loadingDialog.show();
                    }
                }
            }
            Intent i = new Intent();
            Bundle extras = new Bundle();
            // The result holds selectedByKey keyed by "boxId,devId", together with sceneEntity
            // under "deviceentity".
            extras.putSerializable("map", selectedByKey);
            extras.putSerializable("deviceentity", sceneEntity);
            i.putExtras(extras);
            // The result is set for every scene type, not only user scenes, before the activity
            // closes.
            setResult(RESULT_OK, i);
            finish();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // menuItem is null until onCreateOptionsMenu has run, so an earlier invalidation leaves
        // the menu unchanged.
        if (menuItem != null) {
            // The title is rebuilt with a colour span over its whole length: white when enabled,
            // R.color.b when disabled.
            SpannableString spanString = new SpannableString(menuItem.getTitle());
            if (hasPendingChanges) {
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
}
