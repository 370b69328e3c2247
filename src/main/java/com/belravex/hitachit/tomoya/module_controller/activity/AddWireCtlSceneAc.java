/*
 * Lets the user create a scene on a box or edit an existing one: its name, its icon, the devices
 * it drives and their settings, and also enable or delete it. The scene and the mode come in as
 * intent extras. "add_scene" selects creation and any other value selects editing. A background
 * load fills the selected top-level devices and a per-device map of child settings, then snapshots
 * that map as JSON. Child screens and bus events return edits, which are merged into the map and
 * passed to updateSaveState to enable or disable the save item. Saving and deleting build JSON by
 * hand and publish it over MQTT to the box's config topic, while enabling and disabling go through
 * the view model, whose results reach the observers registered in initData.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

import androidx.recyclerview.widget.GridLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.SortUtils;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
import com.belravex.hitachit.tomoya.library_base.event.ErrorEvent;
import com.belravex.hitachit.tomoya.library_base.event.HomeEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.event.SceneDeviceEvent;
import com.belravex.hitachit.tomoya.library_base.event.SceneEvent;
import com.belravex.hitachit.tomoya.library_base.interf.ClickMapCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.DialogCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.dao.BoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.network.utils.Serializer;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.adapter.SampleAdapter;
import com.belravex.hitachit.tomoya.module_controller.adapter.SceneDeviceAdapter;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcAddSceneBinding;
import com.belravex.hitachit.tomoya.module_controller.utils.UIHelper;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddWireCtlSceneAc extends BaseActivity<AcAddSceneBinding, ControllerViewModel> implements IEventBus {
    private SceneEntity sceneEntity;
    private String fromActivity;
    private String originalSceneName;
    private int sceneIcon;
    private SceneDeviceAdapter sceneDeviceAdapter;
    /**
     * Top-level devices shown in the grid, kept sorted. Item clicks use the grid position as an
     * index into this list, so it has to stay in the same order as the adapter's data.
     */
    private List<DeviceEntity> selectedDevices = new ArrayList<>();
    /**
     * Leaf entries gathered at save time, each written as one JSON object in "scenedevices". It is
     * cleared at the start of every save.
     */
    private List<DeviceEntity> devicesToPublish = new ArrayList<>();
    /**
     * Devices chosen for the scene, keyed by "boxId,devId", for example "B1,D7". After a load, a
     * gateway's entry is keyed by the gateway id but holds the first child row seen for it.
     */
    private HashMap<String, DeviceEntity> deviceMap = new HashMap<>();
    /**
     * Maps each top-level key such as "B1,D7" to a map from child key to the child entity whose
     * attributes are published. A 1050 device is stored as its own single child, under its own
     * key.
     */
    private HashMap<String, HashMap<String, DeviceEntity>> childDeviceMap = new HashMap<>();
    /**
     * Current JSON of childDeviceMap. lastMapJson is the snapshot taken when the load finishes,
     * and updateSaveState compares against it, so updateSaveState needs the load to have set it
     * first.
     */
    private String mapJson;
    private String lastMapJson;
    private MenuItem saveMenuItem;
    /**
     * Read by onPrepareOptionsMenu to colour the save item and enable or disable it.
     */
    private boolean hasChanges = false;
    /**
     * At most one loading dialog is kept. Every opener dismisses an existing one first, and the
     * result handlers, events and onPause dismiss it as well.
     */
    private LoadingDialog loadingDialog;
    /**
     * Non-null while the delete confirmation exists, which stops a second one from opening.
     * Cancel, confirm, dismissal and back all reset it to null.
     */
    private MessageDialog deleteDialog;
    private UserScene userScene;
    /**
     * When true, the next switch change sends no request. The switch listener resets it to false
     * after every change.
     */
    private boolean ignoreCheckChange = false;
    /**
     * Box row loaded off the main thread. A net status of 0 blocks delete and save with a toast
     * that quotes the box name.
     */
    private BoxInfoEntity boxInfo;
    /**
     * True between onResume and onPause. onEventRefresh only toasts and finishes while it is true.
     */
    private boolean isVisible = false;


    /**
     * initWindow reads both extras back. A fromActivity of "add_scene" starts the create flow and
     * any other string starts the edit flow.
     */
    public static void launch(Context context, SceneEntity sceneEntity,String fromActivity) {
        Intent intent = new Intent(context, AddWireCtlSceneAc.class);
        intent.putExtra("sceneentity", sceneEntity);
        intent.putExtra("fromactivity", fromActivity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_scene;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    /**
     * Each handler resets its LiveData to null after handling a value. The observers are also
     * removed explicitly in onDestroy.
     */
    @Override
    protected void initData() {
        super.initData();
        mViewModel.deleteResult.observe(this, this::handleDeleteResult);
        mViewModel.addResult.observe(this, this::handleAddResult);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.g).fitsSystemWindows(true)
                .statusBarDarkFont(false).navigationBarColor(R.color.e).init();
    }

    /**
     * Reads the launch extras and keeps the original name and icon so updateSaveState can tell
     * whether either was edited. Both extras are required, because getSceneName and equals are
     * called on them directly.
     */
    @Override
    protected void initWindow() {
        super.initWindow();
        Intent intent = getIntent();
        sceneEntity = (SceneEntity) intent.getSerializableExtra("sceneentity");
        originalSceneName = sceneEntity.getSceneName();
        sceneIcon = sceneEntity.getIcon();
        fromActivity = intent.getStringExtra("fromactivity");
        // Creation hides the device and notice sections and leaves the name text unset. Editing
        // shows both sections and puts the current name in the header.
        if (fromActivity.equals("add_scene")) {
            mViewDataBinding.deviceLayout.setVisibility(View.GONE);
            mViewDataBinding.noticeLayout.setVisibility(View.GONE);
        } else {
            mViewDataBinding.nameText.setText(sceneEntity.getSceneName());
            mViewDataBinding.deviceLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.noticeLayout.setVisibility(View.VISIBLE);
        }
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The scene icon is an index into the typed array e. If that index has no resource,
        // getResourceId returns the X mipmap. recycle must come after the lookup, because it
        // releases the array.
        TypedArray iconArray = getResources().obtainTypedArray(R.array.e);
        Integer iconId = iconArray.getResourceId(sceneEntity.getIcon(), R.mipmap.X);
        mViewDataBinding.iconImage.setImageResource(iconId);
        iconArray.recycle();
        // A new scene gets the default name string and hasChanges is set to true, so the save item
        // is enabled before anything is edited.
        if (fromActivity.equals("add_scene")) {
            mViewDataBinding.hintText.setVisibility(View.GONE);
            sceneEntity.setSceneName(getString(R.string.e0));
            hasChanges = true;
        } else {
            mViewDataBinding.hintText.setVisibility(View.VISIBLE);
            // Tapping the hint text starts deletion. When offline it shows a toast. When the box
            // has net status 0 it shows a toast with the box name in quotes. Otherwise it opens
            // the confirmation dialog.
            mViewDataBinding.hintText.setOnClickListener(v -> {
                if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                    if (boxInfo.getNetStatus() == 0) {
                        String errorMsg = String.format(mReference.get().getString(R.string.j), "\"" + boxInfo.getName() + "\"");
                        SimpleToast.show(mReference.get(), errorMsg);
                        return;
                    }
                    showDeleteSceneDialog();
                } else {
                    SimpleToast.show(mReference.get(), R.string.Q);
                }
            });
            mViewDataBinding.summaryText.setText(sceneEntity.getSceneName());
        }
        // Concatenating with "" means a null box name is shown as the text null.
        mViewDataBinding.repeatText.setText("" + sceneEntity.getBoxName());
        // mIsResumed works as a one-shot guard: it is set before a child screen starts, so a
        // second tap is ignored until onResume clears it. The visible name is copied into the
        // entity first so the rename screen starts from it. Its result comes back under request
        // code 2007.
        mViewDataBinding.actionLayout.setOnClickListener(v -> {
            if (mIsResumed) return;
            mIsResumed = true;
            sceneEntity.setSceneName(mViewDataBinding.summaryText.getText().toString());
            Intent intent = new Intent(mReference.get(), ModifyDeviceNameAc.class);
            intent.putExtra("sceneentity", sceneEntity);
            intent.putExtra("fromactivity", fromActivity);
            startActivityForResult(intent, 2007);
        });
        mViewDataBinding.sceneNameLayout.setOnClickListener(this::openAddDevices);
        mViewDataBinding.conditionLayout.setOnClickListener(this::openSelectIcon);
        // Three columns. setHasFixedSize tells the RecyclerView that adapter changes do not alter
        // its own size, so it can skip re-measuring.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mViewDataBinding.actionRecycler.setLayoutManager(layoutManager);
        mViewDataBinding.actionRecycler.setHasFixedSize(true);
        // The adapter is built only once and is handed childDeviceMap. Its callback merges the
        // returned child maps into that map, pushes them back to the adapter and recomputes the
        // save state.
        if (sceneDeviceAdapter == null) {
            sceneDeviceAdapter = new SceneDeviceAdapter(sceneEntity.getSceneId(), mReference.get(), null, childDeviceMap, new ClickMapCallBack() {
                @Override
                public void callBackSceneAddMap(int type, DeviceEntity deviceEntity, HashMap<String, HashMap<String, DeviceEntity>> map) {
                    childDeviceMap.putAll(map);
                    sceneDeviceAdapter.addDataMap(childDeviceMap);
                    updateSaveState();
                }
            });
            sceneDeviceAdapter.setOnItemClickListener(new SampleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long id, ItemCallBack itemCallBack) {
                    // The position indexes selectedDevices directly, which depends on the adapter
                    // holding the same sorted list.
                    DeviceEntity deviceEntity = selectedDevices.get(position);
                    if (deviceEntity.getType() == 1020) {
                    } else if (deviceEntity.getType() == 1030) {
                        // Only a 1030 device with no gateway id opens the panel screen. It
                        // receives the child map stored under this device's key and returns under
                        // request code 2011.
                        if (TextUtils.isEmpty(deviceEntity.getGwDevId())) {
                            Intent intent = new Intent(mReference.get(), SceneDevicePanelAc.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cursceneid", sceneEntity.getSceneId());
                            bundle.putString("fromactivity", fromActivity);
                            bundle.putSerializable("sceneentity", sceneEntity);
                            bundle.putSerializable("deviceentity", deviceEntity);
                            bundle.putSerializable("childmap", childDeviceMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId()));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 2011);
                        }
                    } else if (deviceEntity.getType() == 1031) {
                    } else if (deviceEntity.getType() == 1040) {
                        // For a 1040 device, the child list comes from the first of these that has
                        // entries: children cached in childDeviceMap, then this scene's stored
                        // children, then every child of the gateway in the device table. A newly
                        // built list is cached under the device key so later taps reuse it.
                        List<DeviceEntity> modelList = DbHelper.getInstance().getAppDataBase().sceneDeviceDao().selectDeviceChildNullWithSceneIdByDevId(sceneEntity.getSceneId(), deviceEntity.getDevId());
                        HashMap<String, DeviceEntity> mapChild = childDeviceMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                        if (null == mapChild || mapChild.size() == 0) {
                            if (modelList.size() == 0) {
                                modelList = DbHelper.getInstance()
                                        .getAppDataBase()
                                        .deviceDao()
                                        .selectDeviceChildNotNullByGwDevId(deviceEntity.getBoxId(), deviceEntity.getDevId());
                            }
                            HashMap<String, DeviceEntity> childMap = new HashMap<>();
                            for (DeviceEntity child : modelList) {
                                childMap.put(child.getBoxId() + "," + child.getDevId(), child);
                            }
                            childDeviceMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), childMap);
                        } else {
                            // clear followed by addAll reuses the list object the query returned,
                            // now filled with the cached children.
                            modelList.clear();
                            modelList.addAll(mapChild.values());
                        }
                        // The first callback refreshes the tapped tile and the index the dialog
                        // reports. The second merges the edited children into childDeviceMap and
                        // recomputes the save state.
                        UIHelper.showSceneCurtainBottomDialog(position, mReference, sceneEntity.getSceneId(),
                                deviceEntity, modelList, new DialogCallBack() {
                                    @Override
                                    public void callBack(int index, BottomDialog dialog, View v) {
                                        itemCallBack.viewCallBack(position, dialog, v);
                                        sceneDeviceAdapter.notifyItemChanged(index);
                                    }
                                }, new ClickMapCallBack() {
                                    @Override
                                    public void callBackSceneAddMap(int type, DeviceEntity deviceEntity,
                                                                    HashMap<String, HashMap<String, DeviceEntity>> map) {
                                        childDeviceMap.putAll(map);
                                        sceneDeviceAdapter.addDataMap(childDeviceMap);
                                        updateSaveState();
                                    }
                                });
                    } else if (deviceEntity.getType() == 1050) {
                        // A 1050 device has no separate children, so it is cached as its own only
                        // child; for example, key "B1,D7" maps to {"B1,D7": device}. If it is
                        // already cached, the dialog edits the cached copy instead of the grid
                        // entry, so the edits land in the map that is compared and published.
                        HashMap<String, DeviceEntity> mapChild = childDeviceMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                        if (null == mapChild || mapChild.size() == 0) {
                            HashMap<String, DeviceEntity> childMap = new HashMap<>();
                            childMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                            childDeviceMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), childMap);
                        } else {
                            deviceEntity = mapChild.get((deviceEntity.getBoxId() + "," + deviceEntity.getDevId()));
                        }
                        sceneDeviceAdapter.addDataMap(childDeviceMap);
                        UIHelper.showAirConditionerBottomDialog(position, mReference, deviceEntity, new DialogCallBack() {
                            @Override
                            public void callBack(int index, BottomDialog dialog, View v) {
                                itemCallBack.viewCallBack(position, dialog, v);
                                sceneDeviceAdapter.notifyItemChanged(index);
                            }
                        });
                    } else if (deviceEntity.getType() == 1060) {
                    } else if (deviceEntity.getType() == 1070) {
                    }
                }
            });
        }
        mViewDataBinding.actionRecycler.setAdapter(sceneDeviceAdapter);
        loadDevicesFromDb();
    }

    // Saving is enabled only when the device setup, name or icon differ from what was loaded.
    private void updateSaveState() {
        // The keys are sorted before serializing, which makes the JSON comparable with the
        // snapshot that was serialized after the same sort at load time.
        SortUtils.sortMapKey(childDeviceMap);
        mapJson = Serializer.getGson().toJson(childDeviceMap);

        // The snapshot taken at load time is compared as sorted JSON text, so only a real change
        // in child device settings, or a changed name or icon, turns saving on. A new scene had no
        // name when it was loaded.
        if (lastMapJson.equals(mapJson)) {
            if (lastMapJson.length() == 0 || lastMapJson.length() == mapJson.length()) {
                if (TextUtils.equals(originalSceneName, sceneEntity.getSceneName())
                        && sceneIcon == sceneEntity.getIcon()) {
                    hasChanges = false;
                } else {
                    hasChanges = true;
                }
            } else {
                hasChanges = true;
            }
        } else {
            hasChanges = true;
        }
        // invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, and that
        // method restyles the save item from hasChanges.
        invalidateOptionsMenu();
    }

    /**
     * The loading dialog is closed unless the activity is finishing. A null value, including the
     * null posted below, does nothing more. Code 1001 shows string u and posts HomeEvent, and any
     * other code shows string B.
     */
    private void handleDeleteResult(BaseResponse response) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (null != response) {
            if (response.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.u);
                EventBus.getDefault().post(new HomeEvent());
            } else {
                SimpleToast.show(mReference.get(), R.string.B);
            }
            // The value is cleared after a response is handled so that it is not shown again when
            // the observer re-attaches; the null it posts is left as it is.
            mViewModel.deleteResult.postValue(null);
        }
    }

    /**
     * Works like handleDeleteResult but for the add result. Code 1001 shows string e and posts
     * HomeEvent, any other code shows string b, and the value is reset to null afterwards.
     */
    private void handleAddResult(BaseResponse response) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (null != response) {
            if (response.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.e);
                EventBus.getDefault().post(new HomeEvent());
            } else {
                SimpleToast.show(mReference.get(), R.string.b);
            }
            mViewModel.addResult.postValue(null);
        }
    }

    /**
     * Applies what child screens return. A result that is not OK, or that has an unknown request
     * code, returns without touching the save state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2007 belongs to the rename screen. In the edit flow, nameText is set from
        // the entity before the entity takes the new name, so the header shows the name the entity
        // held until now and summaryText shows the new one.
        if (requestCode == 2007 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            String sceneName = extras.getString("scenename");
            mViewDataBinding.summaryText.setText(sceneName);
            if (fromActivity.equals("scene_detail")) {
                mViewDataBinding.nameText.setText(sceneEntity.getSceneName());
            }
            sceneEntity.setSceneName(sceneName);
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            int iconIndex = extras.getInt("icon");
            sceneEntity.setIcon(iconIndex);
            TypedArray iconArray = getResources().obtainTypedArray(R.array.e);
            Integer iconId = iconArray.getResourceId(iconIndex, R.mipmap.X);
            mViewDataBinding.iconImage.setImageResource(iconId);
            iconArray.recycle();
        } else if (requestCode == 2010 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            deviceMap = (HashMap<String, DeviceEntity>) extras.getSerializable("map");
            selectedDevices.clear();
            selectedDevices.addAll(deviceMap.values());
            Collections.sort(selectedDevices);
            sceneDeviceAdapter.addData(true, selectedDevices);
            // Child maps are rebuilt off the main thread because they may need database queries.
            // Devices that already have an entry in childDeviceMap keep it unchanged, so edits to
            // devices that are still selected survive. Devices no longer selected drop out when
            // the map is replaced.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, HashMap<String, DeviceEntity>> newChildDeviceMap = new HashMap<>();
                    for (Map.Entry<String, DeviceEntity> entry : deviceMap.entrySet()) {
                        DeviceEntity modelDevice = entry.getValue();
                        HashMap<String, DeviceEntity> mapChild = childDeviceMap.get(modelDevice.getBoxId() + "," + modelDevice.getDevId());
                        if (null == mapChild) {
                            mapChild = new HashMap<>();
                            // A newly selected 1050 device is given this scene's id and a tempId
                            // of 0. Its attribute lists are sorted, and it becomes its own single
                            // child.
                            if (modelDevice.getType() == 1050) {
                                modelDevice.setSceneId(sceneEntity.getSceneId());
                                modelDevice.setTempId(0L);
                                if (null != modelDevice.getExtattr()) {
                                    Collections.sort(modelDevice.getExtattr());
                                }
                                if (null != modelDevice.getDeviceAttrOptionDict()) {
                                    Collections.sort(modelDevice.getDeviceAttrOptionDict());
                                }
                                mapChild.put(modelDevice.getBoxId() + "," + modelDevice.getDevId(), modelDevice);
                            } else {
                                if (fromActivity.equals("add_scene")) {
                                    List<DeviceEntity> modelList = DbHelper.getInstance().getAppDataBase().deviceDao().selectDeviceChildNotNullByGwDevId(modelDevice.getBoxId(), modelDevice.getDevId());
                                    for (DeviceEntity deviceEntity : modelList) {
                                        mapChild.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                    }
                                    continue;
                                } else {
                                    // In the edit flow, the gateway's children stored for this
                                    // scene come first. If there are none, all its children from
                                    // the device table are used instead, each given this scene's
                                    // id.
                                    List<DeviceEntity> modelList = DbHelper.getInstance().getAppDataBase().sceneDeviceDao().selectDeviceFromEntityTableBySceneIdGwDevId(sceneEntity.getSceneId(), modelDevice.getDevId());
                                    if (modelList.size() == 0) {
                                        modelList = DbHelper.getInstance().getAppDataBase().deviceDao().selectDeviceChildNotNullByGwDevId(modelDevice.getBoxId(), modelDevice.getDevId());
                                        for (DeviceEntity deviceEntity : modelList) {
                                            deviceEntity.setSceneId(sceneEntity.getSceneId());
                                            mapChild.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                        }
                                    } else {
                                        for (DeviceEntity deviceEntity : modelList) {
                                            mapChild.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                        }
                                    }
                                }
                            }
                        }
                        newChildDeviceMap.put(modelDevice.getBoxId() + "," + modelDevice.getDevId(), mapChild);
                    }
                    // clear followed by putAll keeps the same map instance that was passed to the
                    // adapter's constructor.
                    childDeviceMap.clear();
                    childDeviceMap.putAll(newChildDeviceMap);
                    updateSaveState();
                }
            }).start();
            // Returns early because the thread calls updateSaveState itself once the rebuilt map
            // is complete.
            return;
        } else if (requestCode == 2011 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            HashMap<String, HashMap<String, DeviceEntity>> map = (HashMap<String, HashMap<String, DeviceEntity>>) extras.getSerializable("map");
            DeviceEntity modelDevice = (DeviceEntity) extras.getSerializable("deviceentity");
            childDeviceMap.putAll(map);
            deviceMap.put(modelDevice.getBoxId() + "," + modelDevice.getDevId(), modelDevice);
        } else {
            return;
        }
        updateSaveState();
    }

    /**
     * Shows the delete confirmation with the scene name formatted into it. On confirm, the network
     * and box checks run again before anything is sent. A loading dialog is then shown, and a
     * delete command for this scene is published.
     */
    private void showDeleteSceneDialog() {
        if (deleteDialog != null) {
            return;
        }
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(sceneEntity.getSceneName());
        String txt = String.format(getString(R.string.p), stringBuffer.toString());
        deleteDialog = MessageDialog.show(getString(R.string.t), txt, getString(R.string.V), getString(R.string.l))
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        deleteDialog = null;
                        return false;
                    }
                })
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                        } else {
                            SimpleToast.show(mReference.get(), R.string.Q);
                            return false;
                        }
                        if (boxInfo.getNetStatus() == 0) {
                            String errorMsg = String.format(mReference.get().getString(R.string.j), "\"" + boxInfo.getName() + "\"");
                            SimpleToast.show(mReference.get(), errorMsg);
                            return false;
                        }
                        if (loadingDialog != null && !mReference.get().isFinishing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(mReference.get(), R.string.v, true, false);
                            loadingDialog.show();
                        }
                        // The topic is built from the box id, for example hc/B1/config. The body
                        // has the form
                        // {"boxId":"B1","authCode":…,"commands":{"command":"com.wit.scene.del","delscene":"S5"}}.
                        String topic = "hc/" + sceneEntity.getBoxId() + "/config";
                        StringBuilder buffer = new StringBuilder();
                        buffer.append("{");
                        buffer.append("\"boxId\":\"" + sceneEntity.getBoxId() + "\",");
                        buffer.append("\"authCode\":\"" + sceneEntity.getAuthCode() + "\",");
                        buffer.append("\"commands\":{");
                        buffer.append("\"command\":\"com.wit.scene.del\",");
                        buffer.append("\"delscene\":\"" + sceneEntity.getSceneId() + "\"");
                        buffer.append("}");
                        buffer.append("}");
                        MqttManager.getInstance().publish(topic, buffer.toString());
                        deleteDialog = null;
                        return false;
                    }
                });
        // Showing and dismissing post DialogLifecycleEvent, which onEventDialogLifecycle uses to
        // switch the navigation bar colour. Dismissal also frees the guard field.
        deleteDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
            @Override
            public void onDismiss(MessageDialog baseDialog) {
                super.onDismiss(baseDialog);
                EventBus.getDefault().post(new DialogLifecycleEvent(false));
                deleteDialog = null;
            }

            @Override
            public void onShow(MessageDialog dialog) {
                super.onShow(dialog);
                EventBus.getDefault().post(new DialogLifecycleEvent(true));
            }
        });
        // Back closes the dialog if it is still showing and frees the guard field in either case.
        deleteDialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog baseDialog) {
                if (deleteDialog != null && deleteDialog.isShow()) {
                    deleteDialog.dismiss();
                }
                deleteDialog = null;
                return false;
            }
        });
    }

    /**
     * Uses the same mIsResumed guard as the other launchers. selectedDevices is an ArrayList, so
     * the cast to Serializable holds. The chosen map comes back under request code 2010.
     */
    private void openAddDevices(View view) {
        if (mIsResumed) return;
        mIsResumed = true;
        Intent intent = new Intent(mReference.get(), SceneAddDevicesAc.class);
        Bundle data = new Bundle();
        data.putSerializable("selectentitys", (Serializable) selectedDevices);
        data.putSerializable("sceneentity", sceneEntity);
        data.putString("fromactivity", fromActivity);
        intent.putExtras(data);
        startActivityForResult(intent, 2010);
    }

    /**
     * Opens the icon picker under the launch guard. The chosen index comes back under request code
     * 2000.
     */
    private void openSelectIcon(View view) {
        if (mIsResumed) return;
        mIsResumed = true;
        Intent intent = new Intent(mReference.get(), SelectIconAc.class);
        Bundle data = new Bundle();
        data.putSerializable("sceneentity", sceneEntity);
        data.putString("fromactivity", fromActivity);
        intent.putExtras(data);
        startActivityForResult(intent, 2000);
    }

    /**
     * Rebuilds the selection from the database on a new thread, then finishes on the main thread
     * through mEventHandler: it sets the enable switch and fills the grid.
     */
    private synchronized void loadDevicesFromDb() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                selectedDevices.clear();
                deviceMap.clear();
                BoxInfoDao boxInfoDao = DbHelper.getInstance().getAppDataBase().boxInfoDao();
                // The box row is also reloaded by onEventRefresh when that event carries a zero
                // resource id.
                boxInfo = boxInfoDao.selectBoxInfoByBoxId(sceneEntity.getBoxId());
                SceneDeviceDao sceneDeviceDao = DbHelper.getInstance().getAppDataBase().sceneDeviceDao();
                if (sceneEntity != null) {
                    UserSceneDao userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                    userScene = userSceneDao.selectUserSceneBySceneId(sceneEntity.getUserId(), sceneEntity.getBoxId(), sceneEntity.getSceneId());
                }
                if (sceneEntity != null) {
                    // Each stored scene row is either a top-level device with no gateway id, or a
                    // child of a gateway. Only top-level rows of type 1050 are kept, and other
                    // top-level rows are skipped. deviceMap serves as the set of devices already
                    // seen, so each device or gateway is added once.
                    List<DeviceEntity> modelList = sceneDeviceDao.selectDeviceFromEntityTableByBoxIdSceneId(sceneEntity.getBoxId(), sceneEntity.getSceneId());
                    for (DeviceEntity deviceEntity : modelList) {
                        HashMap<String, DeviceEntity> childMap = new HashMap<>();
                        if (TextUtils.isEmpty(deviceEntity.getGwDevId())) {
                            if (deviceEntity.getType() == 1050 && !deviceMap.containsKey((deviceEntity.getBoxId() + "," + deviceEntity.getDevId()))) {
                                selectedDevices.add(deviceEntity);
                                deviceMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                if (null != deviceEntity.getExtattr()) {
                                    Collections.sort(deviceEntity.getExtattr());
                                }
                                if (null != deviceEntity.getDeviceAttrOptionDict()) {
                                    Collections.sort(deviceEntity.getDeviceAttrOptionDict());
                                }
                                childMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                childDeviceMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), childMap);
                            }
                        } else {
                            // A child row stands for its gateway. The gateway row is fetched once
                            // and added to the grid, and all of its children in this scene become
                            // the child map under "boxId,gwDevId". The first child row is what
                            // gets stored in deviceMap under the gateway key.
                            if (!deviceMap.containsKey(deviceEntity.getBoxId() + "," + deviceEntity.getGwDevId())) {
                                deviceMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getGwDevId(), deviceEntity);
                                DeviceEntity parentDevice = sceneDeviceDao.selectDeviceFromEntityTableByChildDevId(deviceEntity.getGwDevId());
                                selectedDevices.add(parentDevice);
                                List<DeviceEntity> childModelList = sceneDeviceDao.selectDeviceFromEntityTableBySceneIdGwDevId(sceneEntity.getSceneId(),
                                        parentDevice.getDevId());
                                for (DeviceEntity child : childModelList) {
                                    childMap.put(child.getBoxId() + "," + child.getDevId(), child);
                                    childDeviceMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getGwDevId(), childMap);
                                }
                            }
                        }
                    }
                }
                // The snapshot is taken after sorting and becomes the baseline for
                // updateSaveState, so no change can be detected before this point.
                Collections.sort(selectedDevices);
                SortUtils.sortMapKey(childDeviceMap);
                mapJson = Serializer.getGson().toJson(childDeviceMap);
                lastMapJson = mapJson;
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is detached while the stored enable flag is applied, so
                        // setting the switch here sends no add or delete request. If there is no
                        // user scene row, the switch keeps its current state.
                        mViewDataBinding.enableSwitch.setOnCheckedChangeListener(null);
                        if (userScene != null) {
                            if (userScene.getEnable() == 0) {
                                mViewDataBinding.enableSwitch.setChecked(false);
                            } else {
                                mViewDataBinding.enableSwitch.setChecked(true);
                            }
                        }
                        mViewDataBinding.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // When offline, a change only shows a toast and sends nothing.
                                if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                                } else {
                                    SimpleToast.show(mReference.get(), R.string.Q);
                                    return;
                                }
                                if (!ignoreCheckChange) {
                                    if (loadingDialog != null && !mReference.get().isFinishing()) {
                                        loadingDialog.dismiss();
                                        loadingDialog = null;
                                    }
                                    // Switching on adds the user scene and switching off deletes
                                    // it through the view model. Each request runs behind a
                                    // loading dialog that the result handlers or onPause close.
                                    if (isChecked) {
                                        if (loadingDialog == null) {
                                            loadingDialog = new LoadingDialog(mReference.get(), R.string.f, true, false);
                                            loadingDialog.show();
                                        }
                                        mViewModel.addOneUserScene(sceneEntity);
                                    } else {
                                        if (loadingDialog == null) {
                                            loadingDialog = new LoadingDialog(mReference.get(), R.string.v, true, false);
                                            loadingDialog.show();
                                        }
                                        mViewModel.delUserScene(sceneEntity);
                                    }
                                }

                                ignoreCheckChange = false;
                            }
                        });
                        // The grid is filled last, on the main thread, from the list the
                        // background load built.
                        sceneDeviceAdapter.addData(true, selectedDevices);
                    }
                });
            }
        }).start();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c, menu);
        // The save item is kept so onPrepareOptionsMenu can restyle it each time the menu is
        // invalidated.
        saveMenuItem = menu.findItem(R.id.b);
        return true;
    }

    /**
     * With changes, the title is white and the item is enabled. Without changes, the title takes
     * colour b and the item is disabled. The span covers the whole title.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (saveMenuItem != null) {
            SpannableString spannableString = new SpannableString(saveMenuItem.getTitle());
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
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Saving needs at least one selected device and a box whose net status is not 0. Each
        // failed check shows a toast and consumes the click.
        if (item.getItemId() == R.id.b) {
            if (selectedDevices.size() == 0) {
                SimpleToast.show(mReference.get(), R.string.Y);
                return true;
            }
            if (sceneEntity != null
                    && boxInfo.getNetStatus() == 0) {
                String errorMsg = String.format(mReference.get().getString(R.string.j), "\"" + boxInfo.getName() + "\"");
                SimpleToast.show(mReference.get(), errorMsg);
                return true;
            }
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.d0, false, false);
                loadingDialog.showDelayDismiss();
            }
            // The payload is built on a background thread because collecting the child devices may
            // query the database.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StringBuffer buffer = new StringBuffer();
                    if (sceneEntity != null) {
                        // At most 30 scenes are allowed per box. Adding at 30 or more shows a toast
                        // and publishes nothing.
                        if (fromActivity.equals("add_scene")
                                && DbHelper.getInstance().getAppDataBase().sceneDao().selectCountFromSceneEntity(sceneEntity.getBoxId()) >= 30) {
                            mReference.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SimpleToast.show(mReference.get(), R.string.K);
                                }
                            });
                            return;
                        }
                        DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                        devicesToPublish.clear();
                        // In creation, a 1050 device is published as itself. A gateway publishes
                        // the first of these that has entries: its children already tied to this
                        // scene in the device table, then the children cached in childDeviceMap,
                        // then all its children.
                        if (fromActivity.equals("add_scene")) {
                            for (DeviceEntity deviceEntity : selectedDevices) {
                                if (deviceEntity.getType() == 1050) {
                                    devicesToPublish.add(deviceEntity);
                                } else {
                                    List<DeviceEntity> modelDeviceList = deviceDao.selectDeviceChildNullWithBySceneIdGwDevid(sceneEntity.getSceneId(),
                                            deviceEntity.getBoxId(), deviceEntity.getDevId());
                                    if (modelDeviceList.size() == 0) {
                                        HashMap<String, DeviceEntity> currentMap = childDeviceMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                                        if (currentMap != null && currentMap.size() > 0) {
                                            for (Map.Entry<String, DeviceEntity> entry : currentMap.entrySet()) {
                                                devicesToPublish.add(entry.getValue());
                                            }

                                        } else {
                                            modelDeviceList = deviceDao.selectDeviceChildNullWithByGwDevid(deviceEntity.getBoxId(), deviceEntity.getDevId());
                                            devicesToPublish.addAll(modelDeviceList);
                                        }
                                    } else {
                                        devicesToPublish.addAll(modelDeviceList);
                                    }
                                }
                            }
                        } else {
                            // In editing, the cache comes first. If the gateway has a child map,
                            // its entries are published. Otherwise the scene's children are
                            // published, falling back to all its children from the device table.
                            for (DeviceEntity deviceEntity : selectedDevices) {
                                if (deviceEntity.getType() == 1050) {
                                    devicesToPublish.add(deviceEntity);
                                } else {
                                    HashMap<String, DeviceEntity> currentMap = childDeviceMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                                    if (currentMap == null) {
                                        List<DeviceEntity> modelList = deviceDao.selectDeviceChildNullWithBySceneIdGwDevid(sceneEntity.getSceneId(),
                                                deviceEntity.getBoxId(), deviceEntity.getDevId());
                                        if (modelList.size() == 0) {
                                            modelList = deviceDao.selectDeviceChildNullWithByGwDevid(deviceEntity.getBoxId(), deviceEntity.getDevId());
                                            devicesToPublish.addAll(modelList);
                                        } else {
                                            devicesToPublish.addAll(modelList);
                                        }
                                    } else {
                                        for (Map.Entry<String, DeviceEntity> entry : currentMap.entrySet()) {
                                            devicesToPublish.add(entry.getValue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Each leaf becomes one object, and the objects are joined with commas; for
                    // example, two devices give {"sceneId":"S5","devId":"D1","attr":[…]},{…}.
                    // sceneId is left out when the scene has none.
                    for (int i = 0; i < devicesToPublish.size(); i++) {
                        DeviceEntity deviceEntity = devicesToPublish.get(i);
                        buffer.append("{");
                        if (sceneEntity.getSceneId() != null) {
                            buffer.append("\"sceneId\"" + ":" + "\"" + sceneEntity.getSceneId() + "\"" + ",");
                        }
                        buffer.append("\"devId\"" + ":" + "\"" + deviceEntity.getDevId() + "\"" + ",");
                        buffer.append("\"attr\"" + ":" + "[");
                        // A null attribute list gives an empty attr array. An empty list gives one
                        // default attribute for types 1030 and 1040 and stays empty for other
                        // types. Otherwise every attribute is written, and a null value is sent as
                        // "0".
                        if (null != deviceEntity.extattr) {
                            if (deviceEntity.extattr.size() == 0) {
                                if (deviceEntity.getType() == 1030) {
                                    buffer.append("{\"name\"" + ":\"sw\",\"value\":\"0\"}");
                                } else if (deviceEntity.getType() == 1040) {
                                    buffer.append("{\"name\"" + ":\"runstate\",\"value\":\"0\"}");
                                } else if (deviceEntity.getType() == 1040) {
                                    buffer.append("{\"name\":\"power\",\"value\":\"0\","
                                            + "\"name\":\"mode\",\"value\":\"1\","
                                            + "\"name\":\"wind\",\"value\":\"0\","
                                            + "\"name\":\"wipe\",\"value\":\"0\"}");

                                }
                            } else {
                                int index = 0;
                                for (DeviceAttr deviceAttr : deviceEntity.extattr) {
                                    String value = deviceAttr.getValue() == null ? "0" : deviceAttr.getValue();
                                    buffer.append("{\"name\"" + ":" + "\"" + deviceAttr.getName() + "\"" + "," +
                                            "\"value\"" + ":" + "\"" + value + "\"" + "}");
                                    // A comma follows every attribute except the last, so three
                                    // attributes are written as a,b,c.
                                    if (index != deviceEntity.extattr.size() - 1) {
                                        buffer.append(",");
                                    }
                                    index++;
                                }
                            }
                        }
                        buffer.append("]");
                        buffer.append("}");
                        if (i != devicesToPublish.size() - 1) {
                            buffer.append(",");
                        }
                    }
                    // Same config topic as deletion. Creation sends the name, the icon and visible
                    // 1. An update also sends the scene id, and copies orderidx and visible from
                    // the stored scene row so they keep their current values.
                    String topic = "hc/" + sceneEntity.getBoxId() + "/config";
                    String commands = "";
                    String scene = "";
                    if (fromActivity.equals("add_scene")) {
                        commands = "com.wit.scene.add";
                        // Only the name is escaped because the user types it. Ids, icon and codes
                        // are inserted as they are.
                        scene = "\"sceneName\":\"" + escapeJson(sceneEntity.getSceneName()) + "\",\"icon\":" + sceneEntity.getIcon() + "," + "\"visible\":" + 1;
                    } else {
                        SceneEntity storedScene = DbHelper.getInstance().getAppDataBase().sceneDao().selectSceneByBoxIdSceneId(sceneEntity.getBoxId(), sceneEntity.getSceneId());
                        commands = "com.wit.scene.update";
                        scene = "\"sceneId\":\"" + sceneEntity.getSceneId() + "\",\"sceneName\":\"" + escapeJson(sceneEntity.getSceneName()) + "\",\"icon\":" + sceneEntity.getIcon() + "," + "\"orderidx\":" + storedScene.getOrderIdx() + ",\"visible\":" +
                                storedScene.getVisible();
                    }
                    // The final message has the form
                    // {"boxId":…,"authCode":…,"commands":{"command":…,"scene":{…},"scenedevices":[…]}},
                    // with the device objects built above inside the array.
                    StringBuilder contents = new StringBuilder();
                    contents.append("{");
                    contents.append("\"boxId\":\"" + sceneEntity.getBoxId() + "\",");
                    contents.append("\"authCode\":\"" + sceneEntity.getAuthCode() + "\",");
                    contents.append("\"commands\":{");
                    contents.append("\"command\":\"" + commands + "\",");
                    contents.append("\"scene\":{" + scene + "},");
                    contents.append("\"scenedevices\":[" + buffer.toString() + "]}}");
                    MqttManager.getInstance().publish(topic, contents.toString());
                }
            }).start();
        }
        return true;
    }

    // Escapes a user-entered value for use inside a JSON string literal.
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added for each quote
        // is not doubled again; for example, a"b\c becomes a\"b\\c. A null name stays null, and
        // concatenation then writes it as the text null.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Clearing mIsResumed re-arms the launch guard once a child screen has closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        mIsResumed = false;
    }

    /**
     * Closes any loading dialog so it is not left on a paused screen, and marks the screen as
     * hidden for onEventRefresh.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        isVisible = false;
    }

    /**
     * Detaches the item listener and both observers, and closes any bottom dialog opened through
     * UIHelper, so none of them stays attached to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sceneDeviceAdapter != null) {
            sceneDeviceAdapter.setOnItemClickListener(null);
        }
        mViewModel.deleteResult.removeObservers(this);
        mViewModel.addResult.removeObservers(this);
        UIHelper.dismissBottomDialog();
    }

    /**
     * Only the creation flow reacts. On the main thread it closes the loading dialog, shows string
     * e and finishes the screen.
     */
    @Subscribe
    public void onEventScene(SceneEvent event) {
        if (fromActivity != null && fromActivity.equals("add_scene")) {
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null && !mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    SimpleToast.show(mReference.get(), R.string.e);
                    finish();
                }
            });
        }
    }

    /**
     * A non-zero resource id is handled on the main thread, and only in the edit flow. Messages
     * are compared by their text, so any id whose text matches string u finishes the screen only
     * when both the box id and the scene id match this scene. Any other message finishes it
     * regardless, and in both cases only while the screen is visible. A zero id instead reloads
     * boxInfo on a new thread, so later net-status checks read the updated row.
     */
    @Subscribe
    public void onEventRefresh(RefreshEvent event) {
        if (event.getResId() != 0) {
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null && !mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    if (!fromActivity.equals("add_scene")) {
                        if (getString(event.getResId()).equals(getString(R.string.u))) {
                            if (event.getBoxId() != null && event.getBoxId().equals(sceneEntity.getBoxId())) {
                                if (event.getSceneId() != null && event.getSceneId().equals(sceneEntity.getSceneId())) {
                                    if (isVisible) {
                                        SimpleToast.show(mReference.get(), event.getResId());
                                        finish();
                                    } else {
                                        return;
                                    }

                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            if (isVisible) {
                                SimpleToast.show(mReference.get(), event.getResId());
                                finish();
                            } else {
                                return;
                            }
                        }

                    }
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BoxInfoDao boxInfoDao = DbHelper.getInstance().getAppDataBase().boxInfoDao();
                    boxInfo = boxInfoDao.selectBoxInfoByBoxId(sceneEntity.getBoxId());
                }
            }).start();

        }
    }

    /**
     * Any non-zero resource id is shown as a toast on the main thread, and zero is ignored.
     */
    @Subscribe
    public void onEventError(ErrorEvent event) {
        if (event.getResId() != 0) {
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    SimpleToast.show(mReference.get(), event.getResId());
                }
            });
        }
    }

    /**
     * The delete dialog posts true when it shows and false when it is dismissed. True switches the
     * navigation bar to colour h, and false restores the colours set in initImmersionBar.
     */
    @Subscribe
    public void onEventDialogLifecycle(DialogLifecycleEvent event) {
        if (event.isDialogShow()) {
            mImmersionBar.statusBarColor(R.color.g).fitsSystemWindows(true)
                    .statusBarDarkFont(false).navigationBarColor(R.color.h).init();
        } else {
            mImmersionBar.statusBarColor(R.color.g).fitsSystemWindows(true)
                    .statusBarDarkFont(false).navigationBarColor(R.color.e).init();
        }
    }

    /**
     * Merges a child map posted on the bus. putAll replaces whole entries for each top-level key,
     * so a posted map must carry every child of each device it names. EventBus runs this method on
     * the posting thread by default, and updateSaveState runs there too.
     */
    @Subscribe
    public void onEventSceneDevice(SceneDeviceEvent event) {
        HashMap<String, HashMap<String, DeviceEntity>> map = event.getHashMap();
        childDeviceMap.putAll(map);
        updateSaveState();
    }
}
