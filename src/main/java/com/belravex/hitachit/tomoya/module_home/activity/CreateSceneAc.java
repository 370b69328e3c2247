/*
 * Lets the user build a new scene from a name, an icon and a set of devices with per-device child
 * settings, then saves it through HomeViewModel and returns the created scene to the caller.
 * Renaming, device picking and per-device panels run in other activities started for a result, and
 * onActivityResult merges their answers into deviceList, selectedDeviceMap and childDeviceMap.
 * childDeviceMap is shared with SceneDeviceAdapter and the bottom dialogs, which report edits back
 * into it. Saving runs on a worker thread that flattens devices and their children into
 * sceneDevices, and the ViewModel's dataResult delivers the outcome to onAddSceneResult.
 */
package com.belravex.hitachit.tomoya.module_home.activity;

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

import androidx.recyclerview.widget.GridLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.interf.ClickMapCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.DialogCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.bean.CustomSceneResp;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.adapter.SampleAdapter;
import com.belravex.hitachit.tomoya.module_home.adapter.SceneDeviceAdapter;
import com.belravex.hitachit.tomoya.module_home.databinding.AcAddHomeSceneBinding;
import com.belravex.hitachit.tomoya.module_home.utils.UIHelper;
import com.belravex.hitachit.tomoya.module_home.viewmodel.HomeViewModel;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class CreateSceneAc extends BaseActivity<AcAddHomeSceneBinding, HomeViewModel> implements IEventBus {

    /**
     * Set in onCreateOptionsMenu, so it stays null until the menu is inflated;
     * onPrepareOptionsMenu checks for that.
     */
    private MenuItem saveMenuItem;
    /**
     * The scene being built; initViews fills in a placeholder when none is set, and every launched
     * screen receives this same object.
     */
    private CustomScene customScene;
    /**
     * Top-level devices shown by the adapter, sorted by DeviceEntity's natural order; onItemClick
     * indexes this list by adapter position, so it must hold what was last passed to addData.
     */
    private List<DeviceEntity> deviceList = new ArrayList<>();
    private SceneDeviceAdapter sceneDeviceAdapter;
    /**
     * The device picker's last answer, sent back to it under "selectentitys" on the next pick.
     */
    private HashMap<String, DeviceEntity> selectedDeviceMap = new HashMap<>();
    /**
     * Outer key is a parent's "boxId,devId" (box "b1" and dev "d2" give "b1,d2"); the inner map
     * holds that parent's child entities under their own "boxId,devId" keys.
     */
    private HashMap<String, HashMap<String, DeviceEntity>> childDeviceMap = new HashMap<>();

    /**
     * Queries the scene's devices on a new thread, then sorts them and hands them to the adapter
     * in a Runnable posted to mEventHandler; synchronized covers only starting the thread, not the
     * query it runs.
     */
    private synchronized void loadDevices() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deviceList.clear();
                SceneDeviceDao sceneDeviceDao = DbHelper.getInstance().getAppDataBase().sceneDeviceDao();
                if (customScene != null) {
                    // The query result replaces the deviceList object instead of filling it, so
                    // the posted Runnable sorts and shows the new list; with no customScene the
                    // cleared list stays empty.
                    deviceList = sceneDeviceDao.selectAllDeviceFromEntityTableBySceneId(customScene.getSceneId());
                }
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Collections.sort(deviceList);
                        sceneDeviceAdapter.addData(true, deviceList);
                    }
                });
            }
        }).start();
    }

    /**
     * Starts this screen with the given UserScene under the extra "userscene".
     */
    public static void launch(Context context, UserScene userScene) {
        Intent intent = new Intent(context, CreateSceneAc.class);
        intent.putExtra("userscene", userScene);
        context.startActivity(intent);
    }

    /**
     * The type 1050 entity most recently opened in its bottom dialog.
     */
    private DeviceEntity currentDevice;
    /**
     * Shown while a save runs; it is closed by onAddSceneResult or onPause, and its dismiss
     * listener clears mSaving.
     */
    private LoadingDialog loadingDialog;
    /**
     * Observer of dataResult. Code 1001 is the success path: returns the created scene to
     * the caller as RESULT_OK under the extra key "responose" and closes.
     */
    private void onAddSceneResult(BaseResponse response) {
        // Any non-null response, success or not, ends the save by clearing mSaving and closing the
        // dialog; only code 1001 also closes the screen.
        if (response != null) {
            mSaving = false;
            // The dialog is dismissed only while the activity is not finishing.
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (response.getCode() == 1001) {

                SimpleToast.show(mReference.get(), R.string.S);
                // The cast expects the success payload to be a CustomSceneResp.
                CustomSceneResp customSceneResp = (CustomSceneResp) response.getData();
                Intent intent = new Intent();
                intent.putExtra("responose", customSceneResp.getScene());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            // Clears the LiveData so a later observer on this ViewModel does not replay the same
            // response; posting only after a response keeps the cleared null from posting again.
            mViewModel.dataResult.postValue(null);
        }
    }


    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Without a supplied scene a placeholder gets icon index 0, the box name from R.string.p
        // and the sceneId "tempSceneId", so the adapter and the child queries have a non-null id
        // before the scene exists.
        if (customScene == null) {
            customScene = new CustomScene();
            customScene.setIcon(0);
            customScene.setBoxName(getString(R.string.p));
            customScene.setSceneId("tempSceneId");
        }
        // The name starts as whatever text cancelText currently shows.
        customScene.setSceneName(mViewDataBinding.cancelText.getText().toString());

        // Image W is also the fallback used when a returned icon index has no resource.
        mViewDataBinding.imageView.setImageResource(R.mipmap.W);

        //设置场景名字
        mViewDataBinding.footerLayout.setOnClickListener(view -> {
            // mIsResumed acts as a one-shot launch guard: it is set when a child screen is started
            // and cleared in onResume, so a double tap starts a single screen.
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            Intent intent = new Intent(mReference.get(), ModifySceneNameAc.class);
            intent.putExtra("fromactivity", "AddHomeSceneAc");
            intent.putExtra("customscene", customScene);
            // The answer comes back under request code 2007 and onActivityResult reads "scenename"
            // from it.
            startActivityForResult(intent, 2007);
        });

        //设置场景设备
        mViewDataBinding.topLayout.setOnClickListener(view -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            Intent intent = new Intent(mReference.get(), SceneAddDevicesAc.class);
            Bundle bundle = new Bundle();
            // The picker receives the current selection and answers under request code 2010 with
            // the new selection in "map".
            bundle.putSerializable("selectentitys", selectedDeviceMap);
            bundle.putSerializable("customscene", customScene);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2010);
        });
        //选择图片
        mViewDataBinding.bottomLayout.setOnClickListener(view -> {
            openIconSelector(view);
        });
        // Devices are laid out in a three-column grid.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mViewDataBinding.recyclerView.setLayoutManager(manager);
        mViewDataBinding.recyclerView.setHasFixedSize(true);

        // The adapter is created once and reused if initViews runs again, keeping its callbacks
        // bound to these maps.
        if (sceneDeviceAdapter == null) {
            sceneDeviceAdapter = new SceneDeviceAdapter(customScene.getSceneId(), mReference.get(), null, childDeviceMap, new ClickMapCallBack() {
                @Override
                public void callBackSceneAddMap(int position, DeviceEntity entity, HashMap<String, HashMap<String, DeviceEntity>> addDevMap) {
                    // Child maps reported by the adapter are merged into childDeviceMap, and the
                    // whole merged map is handed back to the adapter.
                    childDeviceMap.putAll(addDevMap);
                    sceneDeviceAdapter.addDataMap(childDeviceMap);

                }
            });
            sceneDeviceAdapter.setOnItemClickListener(new SampleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId, ItemCallBack callBack) {
                    // Adapter position indexes deviceList directly.
                    DeviceEntity entity = deviceList.get(position);
                    // Type dispatch: 1020 and 1031 do nothing; 1030 opens the panel activity only
                    // when its gwDevId is empty; 1040 opens the curtain bottom dialog; 1050 opens
                    // the air conditioner bottom dialog; any other type does nothing.
                    if (entity.getType() != 1020) {
                        if (entity.getType() == 1030) {
                            if (TextUtils.isEmpty(entity.getGwDevId())) {
                                if (customScene.getSceneId() != null) {

                                    Intent intent = new Intent(mReference.get(), SceneDevicePanelAc.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cursceneid", customScene.getSceneId());
                                    bundle.putSerializable("deviceentity", entity);
                                    // Only this device's child map is passed, which is null before
                                    // the device has been edited; the panel answers under request
                                    // code 2011.
                                    bundle.putSerializable("childmap", childDeviceMap.get(entity.getBoxId() + "," + entity.getDevId()));
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 2011);
                                }

                            }
                        } else if (entity.getType() != 1031) {
                            if (entity.getType() == 1040) {

                                UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                                List<DeviceEntity> deviceEntities = new ArrayList<>();
                                // Children of a 1040 device come first from childDeviceMap, else
                                // from the scene's stored children for this user, else from every
                                // child of this box and devId in the device table; the fetched set
                                // is then cached so the next open reuses it.
                                HashMap<String, DeviceEntity> childMap = childDeviceMap.get(entity.getBoxId() + "," + entity.getDevId());
                                if (childMap == null || childMap.size() == 0) {
                                    deviceEntities = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao()
                                            .selectDeviceChildNullBySceneIdGwDevid(userInfo.getUserId(), customScene.getSceneId(), entity.getDevId());
                                    if (deviceEntities.size() == 0) {
                                        DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                        deviceEntities = deviceDao.selectDeviceChildNotNullByGwDevId(entity.getBoxId(), entity.getDevId());
                                    }
                                    HashMap<String, DeviceEntity> childTmpMap = new HashMap<>();
                                    for (DeviceEntity deviceEntity : deviceEntities) {
                                        // Every child goes in under its own key.
                                        childTmpMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                                    }
                                    childDeviceMap.put(entity.getBoxId() + "," + entity.getDevId(), childTmpMap);
                                } else {
                                    // A cached map is copied into the fresh list; the entries are
                                    // the same objects held in childMap.
                                    deviceEntities.addAll(childMap.values());
                                }

                                UIHelper.showSceneCurtainBottomDialog(position, mReference, customScene.getSceneId(), entity, deviceEntities, new DialogCallBack() {
                                    @Override
                                    public void callBack(int index, BottomDialog bottomDialog, View v) {
                                        // The dialog's click is forwarded to the adapter's item
                                        // callback, then the item at the dialog's index is
                                        // redrawn.
                                        callBack.viewCallBack(position, bottomDialog, v);
                                        sceneDeviceAdapter.notifyItemChanged(index);
                                    }
                                }, new ClickMapCallBack() {
                                    @Override
                                    public void callBackSceneAddMap(int position, DeviceEntity entity, HashMap<String, HashMap<String, DeviceEntity>> addDevMap) {
                                        childDeviceMap.putAll(addDevMap);
                                        sceneDeviceAdapter.addDataMap(childDeviceMap);
                                    }
                                });
                            } else if (entity.getType() == 1050) {

                                if (customScene.getSceneId() != null) {

                                    // A 1050 device is stored as its own child: the first open
                                    // saves the entity under its own key, and later opens take
                                    // that stored object, so the dialog sees earlier edits instead
                                    // of the list row.
                                    HashMap<String, DeviceEntity> childMap = childDeviceMap.get(entity.getBoxId() + "," + entity.getDevId());
                                    if (childMap == null || childMap.size() == 0) {
                                        childMap = new HashMap<>();
                                        childMap.put(entity.getBoxId() + "," + entity.getDevId(), entity);
                                        childDeviceMap.put(entity.getBoxId() + "," + entity.getDevId(), childMap);
                                    } else {
                                        entity = childMap.get(entity.getBoxId() + "," + entity.getDevId());
                                    }
                                    currentDevice = entity;
                                    UIHelper.showSceneAirConditionerBottomDialog(position, mReference, entity, new DialogCallBack() {
                                        @Override
                                        public void callBack(int index, BottomDialog bottomDialog, View v) {
                                            callBack.viewCallBack(position, bottomDialog, v);
                                            sceneDeviceAdapter.notifyItemChanged(index);
                                        }
                                    });

                                }
                            }
                        }
                    }
                }
            });
        }
        // The adapter is attached here and loadDevices fills it asynchronously.
        mViewDataBinding.recyclerView.setAdapter(sceneDeviceAdapter);

        loadDevices();

    }

    /**
     * Flattened save payload built by saveScene; it is cleared at the start of each save before
     * being refilled.
     */
    private List<DeviceEntity> sceneDevices = new ArrayList<>();
    /**
     * Set on the UI thread and cleared from the save thread, the result observer and the dialog
     * listener, hence volatile.
     */
    private volatile boolean mSaving;
    /**
     * Runs on the worker thread started in onOptionsItemSelected; it posts every toast and dialog
     * to the UI thread, and each early return clears mSaving itself.
     */
    private void saveScene() {
        if (customScene != null) {
            //最多能添加30个
            int count = DbHelper.getInstance().getAppDataBase().customSceneDao().selectCountFromCustomScene(MMkvHelper.getInstance().getUserInfo().getUserId());
            if (count >= 30) {
                mReference.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SimpleToast.show(mReference.get(), R.string.D);
                    }
                });
                mSaving = false;
                return;
            }
            // A scene with no devices is refused before any request is made.
            if (deviceList.size() == 0) {
                mReference.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SimpleToast.show(mReference.get(), R.string.Q);
                    }
                });
                mSaving = false;
                return;
            } else {
                mReference.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each save drops any earlier dialog reference and shows a new dialog.
                        if (loadingDialog != null) {
                            loadingDialog = null;
                        }
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(mReference.get(), R.string.T, true, false);
                            // A save whose dialog is closed, by the user or with the screen, may
                            // be tapped again.
                            loadingDialog.setOnDismissListener(dialog -> mSaving = false);
                            loadingDialog.show();
                        }
                    }
                });
            }
            sceneDevices.clear();
            DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
            // For type 1050 devices the list entry itself is sent; for others, child rows stored
            // for this sceneId come first, then edited children from childDeviceMap, then every
            // child of the device from the device table. A parent with no stored rows and two
            // edited children adds those two.
            for (DeviceEntity deviceEntity : deviceList) {
                if (deviceEntity.getType() == 1050) {
                    sceneDevices.add(deviceEntity);
                    continue;
                }

                List<DeviceEntity> deviceEntities = deviceDao.selectDeviceChildNullWithBySceneIdGwDevid(customScene.getSceneId(), deviceEntity.getBoxId(), deviceEntity.getDevId());
                if (deviceEntities.size() == 0) {
                    HashMap<String, DeviceEntity> childValue = childDeviceMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                    if (childValue != null && childValue.size() > 0) {
                        for (Map.Entry<String, DeviceEntity> entitySet : childValue.entrySet()) {
                            sceneDevices.add(entitySet.getValue());
                        }
                    } else {

                        sceneDevices.addAll(deviceDao.selectDeviceChildNullWithByGwDevid(deviceEntity.getBoxId(), deviceEntity.getDevId()));

                    }
                } else {
                    sceneDevices.addAll(deviceEntities);
                }
            }
        }
        // The box name uses R.string.p, the same string as the placeholder's box name and the
        // title.
        String boxName = getString(R.string.p);

        // The outcome arrives through dataResult, observed in initData and handled by
        // onAddSceneResult.
        mViewModel.addCustomScene(boxName, customScene, sceneDevices);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource a supplies the views bound in mViewDataBinding.
        return R.layout.a;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initWindow() {
        super.initWindow();

        // The visible title comes from titleText with R.string.p.
        mViewDataBinding.titleText.setText(R.string.p);

        // The toolbar's own title is blanked so that only titleText shows.
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation closes the screen without setting a result.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The observer is bound to this activity's lifecycle and is also removed explicitly in
        // onDestroy.
        mViewModel.dataResult.observe(this, this::onAddSceneResult);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Status bar uses color g with light text, and the navigation bar uses color e.
        mImmersionBar.statusBarColor(R.color.g).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.e).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.dataResult.removeObservers(this);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b, menu);
        // The save item is kept so onPrepareOptionsMenu can restyle it.
        saveMenuItem = menu.findItem(R.id.b);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item reports handled; only item b triggers a save.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.b) {//保存场景
            // Saving touches the database synchronously, so it runs on a plain thread. Repeated
            // taps are ignored while a save is in progress.
            if (mSaving) {
                return true;
            }
            mSaving = true;
            // A new thread is started per accepted tap; it is only started while mSaving was
            // false.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    saveScene();
                }
            }).start();
        }
        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (saveMenuItem != null) {
            // Each time the menu is prepared the save title is rewrapped in a white span over its
            // full length and enabled.
            SpannableString spannableString = new SpannableString(saveMenuItem.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
            saveMenuItem.setTitle(spannableString);
            saveMenuItem.setEnabled(true);
        }

        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen closes the dialog, and its dismiss listener clears mSaving so saving
        // can be tapped again on return.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the launch guard once any child screen has returned.
        mIsResumed = false;
    }

    /**
     * Uses the same one-shot guard as the name and device launches.
     */
    private void openIconSelector(View view) {
        if (mIsResumed) {
            return;
        }
        mIsResumed = true;

        // The icon branch of onActivityResult reads request code 2000 with the extra "icon".
        SelectIconAc.launch(mReference.get(), customScene);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch reads the result's extras without a null check.
        if (requestCode == 2007 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scenename = bundle.getString("scenename");
            mViewDataBinding.cancelText.setText(scenename);
            customScene.setSceneName(scenename);
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            int icon = bundle.getInt("icon");
            customScene.setIcon(icon);
            // icon indexes array d, so icon 3 selects the fourth entry; an entry without a
            // resource falls back to W, and the TypedArray is recycled afterwards.
            TypedArray ar = getResources().obtainTypedArray(R.array.d);
            Integer iconResId = ar.getResourceId(icon, R.mipmap.W);
            mViewDataBinding.imageView.setImageResource(iconResId);
            ar.recycle();

        } else if (requestCode == 2010 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();

            // The new selection replaces the old map, and deviceList is refilled and sorted so
            // adapter positions match it again.
            selectedDeviceMap = (HashMap) bundle.getSerializable("map");
            deviceList.clear();
            deviceList.addAll(selectedDeviceMap.values());
            Collections.sort(deviceList);
            sceneDeviceAdapter.addData(true, deviceList);


            // Called here on the UI thread, so Android runs this Runnable immediately.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // The kept children are gathered into childTmpDeviceMap, then childDeviceMap
                    // is refilled from it on the UI thread so edits of still selected devices stay.
                    HashMap<String, HashMap<String, DeviceEntity>> childTmpDeviceMap = new HashMap<>();
                    // With A and B selected before and A and C now, only A's children survive, and
                    // B's are dropped.
                    for (Map.Entry<String, DeviceEntity> entitySet : selectedDeviceMap.entrySet()) {
                        DeviceEntity entity = entitySet.getValue();
                        HashMap<String, DeviceEntity> mMap = childDeviceMap.get(entity.getBoxId() + "," + entity.getDevId());
                        if (mMap != null) {
                            childTmpDeviceMap.put(entity.getBoxId() + "," + entity.getDevId(), mMap);
                        }
                    }
                    childDeviceMap.clear();
                    childDeviceMap.putAll(childTmpDeviceMap);

                }
            });

        } else if (requestCode == 2011 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            HashMap<String, HashMap<String, DeviceEntity>> deviceEntityHashMap = (HashMap<String, HashMap<String, DeviceEntity>>) bundle.getSerializable("map");
            // The panel's answer is merged in, and entries under the same parent key replace the
            // older ones.
            childDeviceMap.putAll(deviceEntityHashMap);
        }
    }

    /**
     * While a dialog is showing the navigation bar uses color h, and color a otherwise; the status
     * bar keeps color g.
     */
    @Subscribe
    public void onEventDialogLifecycle(DialogLifecycleEvent event) {
        if (event.isDialogShow()) {
            mImmersionBar.statusBarColor(R.color.g).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.h).init();
        } else {
            mImmersionBar.statusBarColor(R.color.g).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.a).init();
        }
    }
}
