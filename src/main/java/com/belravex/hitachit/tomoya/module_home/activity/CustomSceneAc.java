/*
 * Shows one scene passed in as a UserScene and lets the user view and edit it: its name, icon,
 * devices and per-device states, with saving and deleting. Devices load from the local database on
 * a worker thread into selectedDevices, sceneDevices and deviceGroupMap, and the last of these
 * holds each device's child or settings map under the key "boxId,devId". Edits arrive through
 * activity results, adapter and dialog callbacks and EventBus events, and most of them end in
 * updateChangeState. That method compares the current state with the snapshot taken at load and
 * enables or disables the save menu item. Saving publishes an MQTT config message for type 0
 * scenes and goes through HomeViewModel for type 1 scenes, whose save and delete results come back
 * through LiveData.
 */
package com.belravex.hitachit.tomoya.module_home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.SortUtils;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
import com.belravex.hitachit.tomoya.library_base.event.ErrorEvent;
import com.belravex.hitachit.tomoya.library_base.event.HomeEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.event.SceneDeviceEvent;
import com.belravex.hitachit.tomoya.library_base.interf.ClickMapCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.DialogCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.network.utils.Serializer;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.widget.ScrollGridLayoutManager;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.adapter.SampleAdapter;
import com.belravex.hitachit.tomoya.module_home.adapter.SceneDeviceAdapter;
import com.belravex.hitachit.tomoya.module_home.databinding.AcCustomSceneBinding;
import com.belravex.hitachit.tomoya.module_home.utils.UIHelper;
import com.belravex.hitachit.tomoya.module_home.viewmodel.HomeViewModel;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomSceneAc extends BaseActivity<AcCustomSceneBinding, HomeViewModel> implements IEventBus {

    private LoadingDialog loadingDialog;
    private MessageDialog deleteDialog;
    /**
     * True when the name, icon or device groups differ from the snapshot; onPrepareOptionsMenu
     * reads it to enable the save item or grey it out.
     */
    private boolean hasChanges = false;
    /**
     * Scene being edited, read from the "userscene" extra; the rename and icon results change its
     * name and icon in place.
     */
    UserScene userScene;
    /**
     * Top-level devices shown in the grid, rebuilt from selectedDevices and sorted; adapter item
     * positions index into this list, and saving iterates over it in this order.
     */
    List<DeviceEntity> sceneDevices = new ArrayList<>();
    /**
     * Top-level devices chosen for the scene, keyed "boxId,devId"; it is handed to the device
     * selector, and that selector's result replaces it.
     */
    private HashMap<String, DeviceEntity> selectedDevices = new HashMap<>();
    /**
     * Copy of selectedDevices taken once loading of a type 1 scene has finished.
     */
    private HashMap<String, DeviceEntity> deviceBackup = new HashMap<>();
    private UserSceneDao userSceneDao;
    /**
     * Per-device detail keyed by the parent's "boxId,devId". For devices with children, the inner
     * map holds those children under their own "boxId,devId". For type 1050 devices it holds the
     * device itself under its own key. The serialized form of this map is what updateChangeState
     * compares against originalJson.
     */
    HashMap<String, HashMap<String, DeviceEntity>> deviceGroupMap = new HashMap<>();
    /**
     * Captured in onCreateOptionsMenu so that onPrepareOptionsMenu can restyle it; it stays null
     * until the menu exists.
     */
    private MenuItem saveMenuItem;
    SceneDeviceAdapter sceneDeviceAdapter;
    /**
     * Device whose panel or dialog was opened last; for type 1050 it is swapped for the edited
     * copy in deviceGroupMap when one exists.
     */
    DeviceEntity selectedDevice;
    /**
     * Children of the curtain group being opened, filled on a worker thread and handed to the
     * bottom dialog.
     */
    List<DeviceEntity> childDevices = new ArrayList<>();
    // 定义初始状态变量
    private String originalSceneName; // 初始情景名称
    private int originalIcon; // 初始图标 ID
    /**
     * Assigned together with sceneJson in loadSceneDevices, and only when the scene type is 1.
     */
    private String originalJson; // 初始设备组信息
    private String sceneJson; // 当前设备组信息

    @Override
    protected int getLayoutId() {
        return R.layout.c;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    /**
     * Observing with this activity as the lifecycle owner means results are delivered on the main
     * thread and only while the screen is active.
     */
    @Override
    protected void initData() {
        super.initData();
        mViewModel.dataResult.observe(this, result -> onSaveResult(result));
        mViewModel.deleteResult.observe(this, result -> onDeleteResult(result));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The navigation bar uses colour e, the same value that onEventDialogLifecycle restores
        // when a dialog closes.
        mImmersionBar.statusBarColor(R.color.g)      // 状态栏颜色
                .fitsSystemWindows(true)                // 解决状态栏和布局重叠问题
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // cancelText shows the scene name and saveText shows the box name; the rename result and
        // onEventRefresh update cancelText again when the name changes.
        mViewDataBinding.cancelText.setText(userScene.getSceneName());
        mViewDataBinding.saveText.setText(userScene.getBoxName());

        // The scene's icon field is an index into the R.array.d typed array. A slot without a
        // resource falls back to R.mipmap.P, and the array is recycled after use as TypedArray
        // requires.
        TypedArray typedArray1 = getResources().obtainTypedArray(R.array.d);
        Integer res1 = typedArray1.getResourceId(userScene.getIcon(), R.mipmap.P);
        mViewDataBinding.imageView.setImageResource(res1);
        typedArray1.recycle();

        // mIsResumed works as a one-shot guard: it is set before another screen is launched and
        // cleared in onResume, so repeated taps before that screen returns launch it only once.
        // The icon selector, the device selector and the device panel share the same guard.
        mViewDataBinding.bottomLayout.setOnClickListener(v -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            ModifySceneNameAc.launch(this, userScene, "CustomSceneAc");
        });

        mViewDataBinding.contentLayout.setOnClickListener(v -> openIconSelector(v));

        mViewDataBinding.topLayout.setOnClickListener(v -> openDeviceSelector(v));

        // The adapter is created only once and shares deviceGroupMap. Its map callback merges the
        // returned maps back into deviceGroupMap and then re-evaluates the change state.
        if (sceneDeviceAdapter == null) {
            sceneDeviceAdapter = new SceneDeviceAdapter(userScene.getSceneId(), mReference.get(), null, deviceGroupMap, new ClickMapCallBack() {
                @Override
                public void callBackSceneAddMap(int changedPosition, DeviceEntity deviceEntity, HashMap<String, HashMap<String, DeviceEntity>> dataMap) {
                    deviceGroupMap.putAll(dataMap);
                    sceneDeviceAdapter.addDataMap(deviceGroupMap);
                    updateChangeState();
                }
            });
            sceneDeviceAdapter.setOnItemClickListener(new SampleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long id, ItemCallBack itemCallBack) {
                    // Positions map straight into sceneDevices, which is the list the adapter was
                    // given through addData.
                    DeviceEntity deviceEntity = sceneDevices.get(position);
                    selectedDevice = deviceEntity;
                    // A type 1030 device without a gateway id opens SceneDevicePanelAc for request
                    // 2011, passing the device and its entry from deviceGroupMap; onActivityResult
                    // merges the result. Nothing opens when the scene has no id.
                    if (deviceEntity.getType() == 1030) {
                        if (TextUtils.isEmpty(deviceEntity.getGwDevId())) {
                            if (userScene.getSceneId() != null) {
                                if (mIsResumed) {
                                    return;
                                }
                                mIsResumed = true;
                                Intent intent = new Intent(mReference.get(), SceneDevicePanelAc.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("cursceneid", userScene.getSceneId());
                                bundle.putSerializable("deviceentity", deviceEntity);
                                bundle.putSerializable("childmap", deviceGroupMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId()));
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 2011);
                            }
                        }
                    } else if (deviceEntity.getType() == 1040) {
                        //窗帘组
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs off the main thread because it may query the database.
                                // Children already cached in deviceGroupMap are used first.
                                // Otherwise the children saved for this scene are read from the
                                // custom scene table, and if there are none, every child of the
                                // group comes from the device table. A freshly loaded set is
                                // stored in deviceGroupMap so the next open reuses it, and then
                                // the curtain dialog is shown on the UI thread.
                                childDevices.clear();
                                UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                                HashMap<String, DeviceEntity> childDeviceMap = deviceGroupMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                                if (childDeviceMap == null || childDeviceMap.size() == 0) {
                                    CustomSceneDeviceDao customSceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();
                                    childDevices = customSceneDeviceDao.selectDeviceChildNullBySceneIdGwDevid(userInfo.getUserId(), userScene.getSceneId(), deviceEntity.getDevId());
                                    if (childDevices.size() == 0) {
                                        DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                        childDevices = deviceDao.selectDeviceChildNotNullByGwDevId(deviceEntity.getBoxId(), deviceEntity.getDevId());
                                    }
                                    HashMap<String, DeviceEntity> deviceEntityMap = new HashMap<>();
                                    for (DeviceEntity entity : childDevices) {
                                        deviceEntityMap.put(entity.getBoxId() + "," + entity.getDevId(), entity);
                                    }
                                    deviceGroupMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntityMap);
                                } else {
                                    childDevices.addAll(childDeviceMap.values());
                                }

                                mReference.get().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UIHelper.showSceneCurtainBottomDialog(position, mReference, userScene.getSceneId(), deviceEntity, childDevices, new DialogCallBack() {
                                            @Override
                                            public void callBack(int changedPosition, BottomDialog dialog, View view) {
                                                // Hands the dialog back to the adapter item and
                                                // redraws only the row that changed.
                                                itemCallBack.viewCallBack(position, dialog, view);
                                                sceneDeviceAdapter.notifyItemChanged(changedPosition);
                                            }
                                        }, new ClickMapCallBack() {
                                            @Override
                                            public void callBackSceneAddMap(int changedPosition, DeviceEntity deviceEntity, HashMap<String, HashMap<String, DeviceEntity>> dataMap) {
                                                // Maps returned by the curtain dialog overwrite the
                                                // matching groups in deviceGroupMap before the
                                                // change state is recomputed.
                                                deviceGroupMap.putAll(dataMap);
                                                sceneDeviceAdapter.addDataMap(deviceGroupMap);
                                                updateChangeState();
                                            }
                                        });
                                    }
                                });
                            }
                        }).start();

                    } else if (deviceEntity.getType() == 1050) {
                        //空调
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // On the first open, the air conditioner is wrapped in a one-entry
                                // map under its own key. Later opens take the stored copy, so the
                                // dialog shows the settings chosen earlier. Example: opening
                                // "b1,ac2" twice first creates {"b1,ac2": {"b1,ac2": device}} and
                                // then reuses that inner device. Nothing happens when the scene
                                // has no id.
                                if (userScene.getSceneId() != null) {
                                    HashMap<String, DeviceEntity> acMap = deviceGroupMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                                    if (acMap == null || acMap.size() == 0) {
                                        HashMap<String, DeviceEntity> acMap1 = new HashMap<>();
                                        acMap1.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                        deviceGroupMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), acMap1);
                                    } else {
                                        selectedDevice = acMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                                    }
                                    sceneDeviceAdapter.addDataMap(deviceGroupMap);
                                    mReference.get().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            UIHelper.showSceneAirConditionerBottomDialog(position, mReference, selectedDevice, new DialogCallBack() {
                                                @Override
                                                public void callBack(int changedPosition, BottomDialog dialog, View view) {
                                                    itemCallBack.viewCallBack(position, dialog, view);
                                                    sceneDeviceAdapter.notifyItemChanged(changedPosition);
                                                }
                                            });
                                        }
                                    });

                                }
                            }
                        }).start();

                    }

                }
            });
        }
        mViewDataBinding.recyclerView.setAdapter(sceneDeviceAdapter);

        // Three-column grid using the project's ScrollGridLayoutManager.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(this, 3);
        mViewDataBinding.recyclerView.setLayoutManager(layoutManager);
        mViewDataBinding.recyclerView.setHasFixedSize(true);

        // The listener is cleared before setChecked(true), so setting the initial state does not
        // write to the database; only the user's own toggles reach the listener below.
        mViewDataBinding.switchView.setOnCheckedChangeListener(null);
        mViewDataBinding.switchView.setChecked(true);
        mViewDataBinding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                // Turning the switch on stores the whole scene with insertOrUpdate, while turning
                // it off only sets the scene's enable flag to 0. In both cases a HomeEvent is
                // posted for other subscribers.
                if (checked) {
                    userSceneDao.insertOrUpdate(userScene);
                } else {
                    userSceneDao.updateUserSceneByEnable(userScene.getUserId(), userScene.getSceneId(), 0);
                }
                EventBus.getDefault().post(new HomeEvent());
            }
        });


        // Only type 1 scenes show the device grid, the device picker row and the delete text.
        if (userScene.getType() == 1) {
            mViewDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mViewDataBinding.topLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.nameText.setVisibility(View.VISIBLE);
            mViewDataBinding.nameText.setOnClickListener(v -> onDeleteClick(v));
        }
        // Called after the adapter exists, because the loader posts the finished list to it.
        loadSceneDevices();
    }

    @Override
    protected void initWindow() {
        super.initWindow();

        // initViews reads userScene and the originals captured here, so this has to run first. The
        // name and icon are captured before any edit, so the result handlers and updateChangeState
        // can compare against them.
        userScene = (UserScene) getIntent().getSerializableExtra("userscene");

        originalSceneName = userScene.getSceneName();
        originalIcon = userScene.getIcon();

        if (userScene != null) {
            mViewDataBinding.titleText.setText(userScene.getSceneName());
        }
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2000 comes from openIconSelector and returns the chosen icon index in "icon".
        // For scenes other than type 1, only the name and icon matter, so the flag is set directly
        // and the method returns. Type 1 scenes fall through to updateChangeState, which also
        // compares the device groups.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            int index = data.getExtras().getInt("icon");
            userScene.setIcon(index);
            TypedArray typedArray = getResources().obtainTypedArray(R.array.d);
            Integer res = typedArray.getResourceId(index, R.mipmap.P);
            mViewDataBinding.imageView.setImageResource(res);
            typedArray.recycle();
            if (userScene.getType() != 1) {
                if (originalSceneName.equals(userScene.getSceneName()) && originalIcon == userScene.getIcon()) {
                    hasChanges = false;
                } else {
                    hasChanges = true;
                }
                invalidateOptionsMenu();
                return;
            }
        } else if (requestCode == 2007 && resultCode == RESULT_OK) {
            // Request 2007 carries the new name in "scenename". The title and name text follow it,
            // and the change flag is settled the same way as for the icon.
            String sceneName = data.getExtras().getString("scenename");
            mViewDataBinding.cancelText.setText(sceneName);
            mViewDataBinding.titleText.setText(sceneName);
            userScene.setSceneName(sceneName);
            if (userScene.getType() != 1) {
                if (originalSceneName.equals(userScene.getSceneName()) && originalIcon == userScene.getIcon()) {
                    hasChanges = false;
                } else {
                    hasChanges = true;
                }
                invalidateOptionsMenu();
                return;
            }
        } else if (requestCode == 2010 && resultCode == RESULT_OK) {
            // Request 2010 is the device selector's result and holds the full new selection. The
            // grid is refreshed at once, and deviceGroupMap is then rebuilt on a worker thread
            // because child devices may have to be read from the database.
            selectedDevices = (HashMap<String, DeviceEntity>) data.getExtras().getSerializable("map");

            sceneDevices.clear();
            sceneDevices.addAll(selectedDevices.values());
            Collections.sort(sceneDevices);
            sceneDeviceAdapter.addData(true, sceneDevices);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each device that is still selected keeps its existing group map, and only
                    // new devices get a fresh one. Example: with groups for A and B and a new
                    // selection of B and C, B's map is kept, C's is built, and A's disappears once
                    // deviceGroupMap is refilled from currentMap.
                    HashMap<String, HashMap<String, DeviceEntity>> currentMap = new HashMap<>();
                    for (Map.Entry<String, DeviceEntity> entry : selectedDevices.entrySet()) {
                        DeviceEntity deviceEntity = entry.getValue();
                        HashMap<String, DeviceEntity> childMap = deviceGroupMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                        if (childMap == null) {
                            childMap = new HashMap<>();
                            // A type 1050 device is its own group: it gets the scene id, and its
                            // attribute lists are sorted before it is stored under its own key.
                            if (deviceEntity.getType() == 1050) {
                                deviceEntity.setSceneId(userScene.getSceneId());
                                if (null != deviceEntity.getExtattr()) {
                                    Collections.sort(deviceEntity.getExtattr());
                                }
                                if (null != deviceEntity.getDeviceAttrOptionDict()) {
                                    Collections.sort(deviceEntity.getDeviceAttrOptionDict());
                                }
                                childMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                            } else {
                                // Any other device takes the children saved for this scene.
                                // Failing that, it takes every child from the device table, each
                                // tagged with the scene id first.
                                CustomSceneDeviceDao customSceneDeviceDao1 = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();
                                List<DeviceEntity> childDeviceEntityList1 = customSceneDeviceDao1.selectDeviceChildNullBySceneIdGwDevid(deviceEntity.getUserId(), userScene.getSceneId(), deviceEntity.getDevId());
                                if (childDeviceEntityList1.size() == 0) {
                                    DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                    List<DeviceEntity> deviceList1 = deviceDao.selectDeviceChildNotNullByGwDevId(deviceEntity.getBoxId(), deviceEntity.getDevId());
                                    for (DeviceEntity deviceEntity1 : deviceList1) {
                                        deviceEntity1.setSceneId(userScene.getSceneId());
                                        childMap.put(deviceEntity1.getBoxId() + "," + deviceEntity1.getDevId(), deviceEntity1);
                                    }
                                } else {
                                    for (DeviceEntity deviceEntity1 : childDeviceEntityList1) {
                                        childMap.put(deviceEntity1.getBoxId() + "," + deviceEntity1.getDevId(), deviceEntity1);
                                    }
                                }
                            }
                        }
                        currentMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), childMap);
                    }

                    // The contents are replaced in place rather than assigning a new map, so every
                    // holder of the deviceGroupMap reference sees the new groups.
                    deviceGroupMap.clear();
                    deviceGroupMap.putAll(currentMap);
                    updateChangeState();
                }
            }).start();
            return;
        } else if (requestCode == 2011 && resultCode == RESULT_OK) {
            // Request 2011 returns the edited group maps and the device from the panel; both are
            // merged in rather than replacing the existing collections.
            HashMap<String, HashMap<String, DeviceEntity>> map = (HashMap<String, HashMap<String, DeviceEntity>>) data.getExtras().getSerializable("map");
            DeviceEntity deviceEntity = (DeviceEntity) data.getExtras().getSerializable("deviceentity");
            deviceGroupMap.putAll(map);
            selectedDevices.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
        } else {
            // Other request codes and cancelled results leave the state untouched.
            return;
        }
        // Reached by icon and rename results for type 1 scenes and by request 2011.
        updateChangeState();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b, menu);
        saveMenuItem = menu.findItem(R.id.b);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the listener and the adapter releases the anonymous callbacks that refer back
        // to this activity; any scene bottom dialog opened through UIHelper is dismissed as well.
        if (sceneDeviceAdapter != null) {
            sceneDeviceAdapter.setOnItemClickListener(null);
            sceneDeviceAdapter = null;
        }
        UIHelper.dismissBottomDialog();
    }

    @Subscribe
    public void onEventDialogLifecycle(DialogLifecycleEvent dialogLifecycleEvent) {

        // The navigation bar switches to colour h while a dialog is shown and back to e when it
        // closes; the delete dialog's lifecycle callback posts these events.
        if (dialogLifecycleEvent.isDialogShow()) {
            mImmersionBar.statusBarColor(R.color.g)      // 状态栏颜色
                    .fitsSystemWindows(true)            // 解决状态栏和布局重叠问题
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.h)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.g)      // 状态栏颜色
                    .fitsSystemWindows(true)            // 解决状态栏和布局重叠问题
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.e)
                    .init();
        }
    }

    @Subscribe
    public void onEventError(ErrorEvent errorEvent) {
        // A subscriber with no thread mode runs on the thread that posted the event, so the dialog
        // and toast work is handed to mEventHandler. Any error closes the loading dialog, and a
        // toast appears only when the event carries a non-zero string id.
        mEventHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && !mReference.get().isFinishing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });

        if (errorEvent.getResId() != 0) {
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    SimpleToast.show(mReference.get(), errorEvent.getResId());
                }
            });
        }
    }

    @Subscribe
    public void onEventRefresh(RefreshEvent refreshEvent) {
        mEventHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && !mReference.get().isFinishing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
        // Only refresh events with a message that match this exact box and scene are handled: the
        // scene name from the event is applied, a toast is shown and the screen closes. All other
        // events only close the loading dialog.
        if (refreshEvent.getResId() != 0) {
            SceneEntity sceneEntity = refreshEvent.getSceneEntity();
            if (sceneEntity == null || !sceneEntity.getBoxId().equals(userScene.getBoxId()) || !sceneEntity.getSceneId().equals(userScene.getSceneId())) {
                return;
            }
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    userScene.setSceneName(sceneEntity.getSceneName());
                    mViewDataBinding.cancelText.setText(userScene.getSceneName());
                    mViewDataBinding.titleText.setText(userScene.getSceneName());
                    SimpleToast.show(mReference.get(), refreshEvent.getResId());
                    finish();
                }
            });
        }
    }

    @Subscribe
    public void onEventSceneDevice(SceneDeviceEvent sceneDeviceEvent) {
        // Maps from a SceneDeviceEvent overwrite the matching groups, and the save state is then
        // recomputed.
        HashMap<String, HashMap<String, DeviceEntity>> map = sceneDeviceEvent.getHashMap();
        deviceGroupMap.putAll(map);
        updateChangeState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Saving depends on the scene type: type 0 publishes the whole scene over MQTT, and type 1
        // goes through the view model. The loading dialog shown here is closed by the error or
        // refresh events or by onPause.
        if (item.getItemId() == R.id.b) {
            if (userScene == null) {
                return true;
            }
            if (userScene.getType() == 0) {
                // A type 0 save reads its SceneEntity row. When that row's net status is 0, a
                // toast naming the box is shown and nothing is sent.
                SceneEntity sceneEntity = DbHelper.getInstance().getAppDataBase().sceneDao().selectSceneByBoxIdSceneId(userScene.getBoxId(), userScene.getSceneId());
                if (sceneEntity.getNetStatus() == 0) {
                    SimpleToast.show(mReference.get(), String.format(mReference.get().getString(R.string.h), "\"" + sceneEntity.getBoxName() + "\""));
                    return true;
                }
                // Any previous loading dialog reference is dropped, and a new dialog is shown.
                if (loadingDialog != null) {
                    loadingDialog = null;
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(mReference.get(), R.string.T, true, false);
                    loadingDialog.show();
                }
                // Builds the scenedevices array by hand, with one object per device in
                // sceneDevices order and commas only between items. Example: device "d1" in scene
                // "S" with one attribute sw whose value is null gives
                // {"sceneId":"S","devId":"d1","attr":[{"name":"sw","value":"0"}]}.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < sceneDevices.size(); i++) {
                    DeviceEntity deviceEntity = sceneDevices.get(i);
                    stringBuffer.append("{");
                    if (userScene.getSceneId() != null) {
                        stringBuffer.append("\"sceneId\":\"" + userScene.getSceneId() + "\",");
                    }
                    stringBuffer.append("\"devId\":\"" + deviceEntity.getDevId() + "\"," + "\"attr\":[");

                    List<DeviceAttr> attrList = deviceEntity.extattr;
                    // A null attribute list gives an empty attr array, and an empty list gets a
                    // default entry for types 1030 and 1040. Otherwise every attribute is written,
                    // with null values replaced by "0".
                    if (attrList != null) {
                        if (attrList.size() == 0) {
                            if (deviceEntity.getType() == 1030) {
                                stringBuffer.append("{\"name\":\"sw\",\"value\":\"0\"}");
                            } else if (deviceEntity.getType() == 1040) {
                                stringBuffer.append("{\"name\":\"runstate\",\"value\":\"0\"}");
                            } else if (deviceEntity.getType() == 1040) {
                                stringBuffer.append("{\"name\":\"power\",\"value\":\"0\",\"name\":\"mode\",\"value\":\"1\",\"name\":\"wind\",\"value\":\"0\",\"name\":\"wipe\",\"value\":\"0\"}");
                            }
                        } else {
                            int j = 0;
                            for (DeviceAttr deviceAttr : deviceEntity.extattr) {
                                String value = "0";
                                if (deviceAttr.getValue() == null) {
                                    value = "0";
                                } else {
                                    value = deviceAttr.getValue();
                                }
                                stringBuffer.append("{\"name\":\"" + deviceAttr.getName() + "\",\"value\":\"" + value + "\"}");
                                if (j != deviceEntity.extattr.size() - 1) {
                                    stringBuffer.append(",");
                                }
                                j++;
                            }
                        }
                    }
                    stringBuffer.append("]}");
                    if (i != sceneDevices.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                // 情景名称由用户输入，写入 JSON 前转义反斜杠和引号
                String sceneName = userScene.getSceneName() == null ? null : userScene.getSceneName().replace("\\", "\\\\").replace("\"", "\\\"");
                // The scene object carries the id, the escaped name, the icon index, and the order
                // and visibility read from the database. The message goes to topic
                // "hc/<boxId>/config" with the box's auth code and the command
                // com.wit.scene.update.
                String dataScene = "\"sceneId\":\"" + userScene.getSceneId() + "\",\"sceneName\":\"" + sceneName + "\",\"icon\":" + userScene.getIcon() + ",\"orderidx\":" + sceneEntity.getOrderIdx() + ",\"visible\":" + sceneEntity.getVisible();
                String topic = "hc/" + userScene.getBoxId() + "/config";
                String msg = "{" + "\"boxId\":\"" + userScene.getBoxId() + "\",\"authCode\":\"" + userScene.getAuthCode() + "\",\"commands\":{\"command\":\"com.wit.scene.update\",\"scene\":{" + dataScene + "},\"scenedevices\":[" + stringBuffer.toString() + "]}}";
                MqttManager.getInstance().publish(topic, msg);
            } else if (userScene.getType() == 1) {
                // A type 1 scene with no devices is not saved. The update runs on a worker thread
                // and reports back through dataResult.
                if (sceneDevices.size() == 0) {
                    SimpleToast.show(mReference.get(), R.string.Q);
                    return true;
                }
                if (loadingDialog != null) {
                    loadingDialog = null;
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(mReference.get(), R.string.T, true, false);
                    loadingDialog.show();
                }
                if (userScene != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mViewModel.updateCustomScene(mReference.get(), userScene, sceneDevices, deviceGroupMap);
                        }
                    }).start();
                }
            }
        }
        return true;
    }

    /**
     * Code 1000 shows only a toast, while code 1001 shows a different toast and closes the screen.
     * Posting null afterwards clears the stored value, so a later observer is not handed the same
     * result again; the null check at the top ignores that null.
     */
    private void onSaveResult(BaseResponse result) {
        if (result != null) {
            if (result.getCode() == 1000) {
                SimpleToast.show(mReference.get(), R.string.R);
            } else if (result.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.S);
                finish();
            }
            mViewModel.dataResult.postValue(null);
        }
    }

    /**
     * Delete results are handled the same way: code 1000 shows a toast, and code 1001 shows a
     * different one and closes the screen.
     */
    private void onDeleteResult(BaseResponse result) {
        if (result != null) {
            if (result.getCode() == 1000) {
                SimpleToast.show(mReference.get(), R.string.v);
            } else if (result.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.r);
                finish();
            }
            mViewModel.dataResult.postValue(null);
        }
    }

    /**
     * Opens the icon picker for request 2000, passing the scene and the source tag "scene_detail".
     */
    private void openIconSelector(View view) {
        if (mIsResumed) {
            return;
        }
        mIsResumed = true;
        Intent intent = new Intent(mReference.get(), SelectIconAc.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("basedragentity", userScene);
        bundle.putString("fromactivity", "scene_detail");
        intent.putExtras(bundle);
        startActivityForResult(intent, 2000);
    }

    /**
     * Opens the device picker for request 2010 with the current selection, the scene and
     * deviceGroupMap, so the picker starts from what is already chosen.
     */
    private void openDeviceSelector(View view) {
        if (mIsResumed) {
            return;
        }
        mIsResumed = true;
        Intent intent = new Intent(mReference.get(), SceneAddDevicesAc.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectentitys", selectedDevices);
        bundle.putSerializable("sceneentity", userScene);
        bundle.putSerializable("map", deviceGroupMap);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2010);
    }

    /**
     * The network is checked before the dialog is shown and checked again when the user confirms.
     */
    private void onDeleteClick(View view) {
        if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
            showDeleteConfirmDialog();
        } else {
            SimpleToast.show(mReference.get(), R.string.L);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Fills sceneDevices, selectedDevices and deviceGroupMap on a worker thread. Type 0 scenes
     * take their devices straight from the scene device table. Type 1 scenes are rebuilt from the
     * custom scene device rows, after which the snapshot JSON is taken and the list is posted to
     * the adapter.
     */
    private synchronized void loadSceneDevices() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                sceneDevices.clear();
                selectedDevices.clear();
                UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                if (userScene != null) {
                    if (userScene.getType() == 0) {
                        sceneDevices.addAll(DbHelper.getInstance().getAppDataBase().sceneDeviceDao().selectDeviceFromEntityByIdSceneIdBoxId(userScene.getSceneId(), userScene.getBoxId()));

                    } else if (userScene.getType() == 1) {
                        CustomSceneDeviceDao customSceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();
                        List<DeviceEntity> deviceList = customSceneDeviceDao.selectDeviceFromCustomSceneDeviceTableByIdSceneId(userInfo.getUserId(), userScene.getSceneId());
                        for (DeviceEntity deviceEntity : deviceList) {
                            HashMap<String, DeviceEntity> childMap = new HashMap<>();
                            // Rows without a gateway id are kept only when they are type 1050.
                            if (TextUtils.isEmpty(deviceEntity.getGwDevId())) {
                                if (deviceEntity.getType() == 1050) {
                                    selectedDevices.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                    Collections.sort(deviceEntity.getExtattr());
                                    Collections.sort(deviceEntity.getDeviceAttrOptionDict());
                                    childMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                    deviceGroupMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), childMap);
                                }
                            } else {
                                // A row that has a gateway id and is not type 1050 is a child: its
                                // parent is looked up and added once, and every child saved for
                                // that parent in this scene becomes the parent's group. Example:
                                // children c1 and c2 under gateway g on box b give the key "b,g"
                                // in selectedDevices and {"b,g": {"b,c1", "b,c2"}} in
                                // deviceGroupMap. The c2 row is skipped because "b,g" is already
                                // present. A missing parent drops the row, and a parent with no
                                // saved children gets no group entry.
                                if (deviceEntity.getType() != 1050) {
                                    if (selectedDevices.containsKey(deviceEntity.getBoxId() + "," + deviceEntity.getGwDevId())) {
                                        continue;
                                    }
                                    DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                    DeviceEntity parentDevice = deviceDao.selectDeviceFromEntityTableByIdChildDevId(deviceEntity.getBoxId(), deviceEntity.getGwDevId(), userInfo.getUserId());
                                    if (parentDevice == null) {
                                        continue;
                                    }
                                    selectedDevices.put(parentDevice.getBoxId() + "," + parentDevice.getDevId(), parentDevice);
                                    List<DeviceEntity> childList = customSceneDeviceDao.selectDeviceChildNullBySceneIdGwDevid(userInfo.getUserId(), userScene.getSceneId(), parentDevice.getDevId());
                                    for (DeviceEntity entity : childList) {
                                        childMap.put(entity.getBoxId() + "," + entity.getDevId(), entity);
                                        deviceGroupMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getGwDevId(), childMap);
                                    }
                                } else {
                                    // A type 1050 row that has a gateway id is its own group and
                                    // is added once per key.
                                    if (selectedDevices.containsKey(deviceEntity.getBoxId() + "," + deviceEntity.getDevId())) {
                                        continue;
                                    }
                                    selectedDevices.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                    Collections.sort(deviceEntity.getExtattr());
                                    Collections.sort(deviceEntity.getDeviceAttrOptionDict());
                                    childMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                    deviceGroupMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), childMap);
                                }
                            }
                        }

                        deviceBackup.putAll(selectedDevices);

                        // The list is rebuilt from the map so each parent appears once, sorted by
                        // DeviceEntity's natural order.
                        sceneDevices.clear();
                        sceneDevices.addAll(selectedDevices.values());
                        Collections.sort(sceneDevices);

                        if (userScene.getType() == 1) {
                            SortUtils.sortMapKey(deviceGroupMap);
                            // originalJson and sceneJson start out equal, so the save item stays
                            // disabled until something changes.
                            originalJson = sceneJson = Serializer.getGson().toJson(deviceGroupMap);
                        }

                        mEventHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (sceneDeviceAdapter != null) {
                                    sceneDeviceAdapter.addData(true, sceneDevices);
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen, for example to open a picker, closes any loading dialog that is
        // showing.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (saveMenuItem != null) {
            SpannableString spannableString = new SpannableString(saveMenuItem.getTitle());
            // Runs after every invalidateOptionsMenu. With changes, the title turns white and the
            // item is enabled; without changes, it takes colour b and is disabled.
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

    private void showDeleteConfirmDialog() {
        // Only one delete dialog can be open at a time. deleteDialog is reset to null on cancel,
        // confirm, dismiss and back press, so the next tap can open a new one.
        if (deleteDialog != null) {
            return;
        }
        String content = String.format(getString(R.string.o), userScene.getSceneName() + "");
        deleteDialog = MessageDialog.show(getString(R.string.q), content, getString(R.string.N), getString(R.string.i))
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        deleteDialog = null;
                        return false;
                    }
                }).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // Confirming without a network only shows a toast. Otherwise the delete
                        // goes through the view model and its result arrives through deleteResult.
                        if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                            SimpleToast.show(mReference.get(), R.string.L);
                            return false;
                        }
                        mViewModel.delCustomScene(userScene);
                        deleteDialog = null;
                        return false;
                    }
                });
        // Showing and dismissing the dialog post a DialogLifecycleEvent, so onEventDialogLifecycle
        // can recolour the navigation bar.
        deleteDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
            @Override
            public void onDismiss(MessageDialog dialog) {
                super.onDismiss(dialog);
                EventBus.getDefault().post(new DialogLifecycleEvent(false));
                deleteDialog = null;
            }

            @Override
            public void onShow(MessageDialog dialog) {
                super.onShow(dialog);
                EventBus.getDefault().post(new DialogLifecycleEvent(true));
            }
        });

        deleteDialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog dialog) {
                if (deleteDialog != null && deleteDialog.isShow()) {
                    deleteDialog.dismiss();
                }
                deleteDialog = null;
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the launch guard that was set before opening another screen, so the next tap
        // works once the user comes back.
        mIsResumed = false;
    }

    // 与初始状态比较，决定保存按钮是否可用
    final void updateChangeState() {
        // sceneJson is produced the same way as originalJson in loadSceneDevices (sort, then
        // Gson), so the two strings can be compared directly.
        SortUtils.sortMapKey(deviceGroupMap);
        sceneJson = Serializer.getGson().toJson(deviceGroupMap);

        // When the two JSON strings are equal their lengths also match, so the inner test reduces
        // to the name and icon check. The result is therefore "no change" only when the groups,
        // name and icon all match the snapshot. Example: renaming "Home" to "Away" with the
        // devices untouched sets hasChanges to true, and renaming it back sets it to false.
        if (originalJson.equals(sceneJson) && ((originalJson.length() != 0 && originalJson.length() != sceneJson.length()) ? (sceneJson.length() == 0 && originalSceneName.equals(userScene.getSceneName()) && originalIcon == userScene.getIcon()) : (originalSceneName.equals(userScene.getSceneName()) && originalIcon == userScene.getIcon()))) {
            hasChanges = false;
        } else {
            hasChanges = true;
        }
        invalidateOptionsMenu();
    }
}
