/*
 * Shows the user's scenes and devices in one drag-capable grid, built from local database rows and
 * kept current by EventBus events and MQTT status pushes. loadData rebuilds the shared lists
 * dragEntities, sceneItems, deviceItems and entityMap on a worker thread while holding dataLock,
 * then posts showNormalLayout or showEditLayout to the main thread, which hands the same lists to
 * the one RecyclerAdapter. Tapping the title switches between a read-only normal mode and a
 * draggable edit mode, and leaving edit mode saves the edited order through the adapter and, when
 * the network is up, passes it to the view model. In normal mode a grid tap publishes MQTT command
 * JSON or opens a control dialog, and in edit mode it opens editor activities whose results
 * trigger a reload. Header text and avatar come from the user and house records that MMkvHelper
 * returns.
 */
package com.belravex.hitachit.tomoya.module_home.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belravex.hitachit.tomoya.library_base.base_utils.AppStatus;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.bean.MyHouse;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.BackKeyEvent;
import com.belravex.hitachit.tomoya.library_base.event.DialogEvent;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
import com.belravex.hitachit.tomoya.library_base.event.ErrorEvent;
import com.belravex.hitachit.tomoya.library_base.event.HomeEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.MineEvent;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.fragment.BaseFragment;
import com.belravex.hitachit.tomoya.library_base.interf.DialogCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.MultiClickUtil;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.dao.UserBoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.ItemTitle;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.MqttEvent;
import com.belravex.hitachit.tomoya.library_network.network.utils.Serializer;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_network.utils.GlideRatioScaleTransForm;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.TDragRecyclerView;
import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.THoldTouchHelper;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.activity.AddDevicesAc;
import com.belravex.hitachit.tomoya.module_home.activity.AddSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.CustomDeviceAc;
import com.belravex.hitachit.tomoya.module_home.activity.CustomSceneAc;
import com.belravex.hitachit.tomoya.module_home.activity.ModifyHouseNameAc;
import com.belravex.hitachit.tomoya.module_home.activity.WireCtrlPannelAc;
import com.belravex.hitachit.tomoya.module_home.adapter.RecyclerAdapter;
import com.belravex.hitachit.tomoya.module_home.databinding.FgHomeBinding;
import com.belravex.hitachit.tomoya.module_home.utils.UIHelper;
import com.belravex.hitachit.tomoya.module_home.viewmodel.HomeViewModel;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment<FgHomeBinding, HomeViewModel> implements IEventBus {


    /**
     * Holds the Gson JSON of the last dragEntities that loadData drew. A rebuild that yields the
     * same JSON dismisses the loading dialog and returns without touching the views, so repeated
     * refresh events cost no redraw.
     */
    private String lastDataJson; // 上次 dataJson 的值

    /**
     * Paired with lastDeviceJson: the JSON of the scenes and devices lists last compared in a
     * forced save to normal mode. The view model call is skipped when both strings match.
     */
    private String lastSceneJson; // 上次 sceneJson 的值

    private String lastDeviceJson; // 上次 deviceJson 的值

    /**
     * JSON of sceneItems last passed to adapter.saveData, paired with lastSavedDeviceJson.
     * onLongPress nulls both, so any drag makes the next forced save call saveData even if the
     * order ends up as before.
     */
    String lastSavedSceneJson;

    String lastSavedDeviceJson;

    /**
     * Created once in initViews and kept across later initViews calls and across both layouts.
     * Each layout gives it the same three lists, so its positions match dragEntities.
     */
    RecyclerAdapter adapter;

    /**
     * Like deviceDao and boxInfoDao, fetched again from DbHelper at the start of every loadData
     * run, on the worker thread.
     */
    private UserSceneDao sceneDao;

    private UserDeviceDao deviceDao;

    private UserBoxInfoDao boxInfoDao;

    /**
     * Read from MMkvHelper in initViews. loadData runs its DAO queries only when this is non-null
     * and uses its user id for them. onEventMine reads a fresh local copy and leaves this field
     * unchanged.
     */
    private UserInfo userInfo;
    //用于统计第1次点击back时间和第2次的时长。
    private long lastBackPressTime;

    /**
     * Only one instance is kept at a time. Every path that shows a dialog first dismisses and
     * nulls the old one, and each dismissal first checks that the host activity is not finishing.
     */
    private LoadingDialog loadingDialog;// 加载样式

    /**
     * Set by the curtain and air conditioner dialog callbacks in touchEvent. While it is showing,
     * the back key only dismisses it and skips the double-press exit logic.
     */
    BottomDialog bottomDialog;

    /**
     * The flat list the grid displays, in order: scene title, scenes, device title, devices.
     * Indexes into it are the adapter positions used by clicks and MQTT updates. loadData and
     * onEventMqtt touch it only while holding dataLock, but main-thread clicks and layouts read it
     * without the lock.
     */
    List<BaseDragEntity> dragEntities = new ArrayList<>();

    /**
     * Raw scene rows from sceneDao. showNormalLayout sizes its span lookup from this list, and a
     * forced save to normal mode serializes it for the view model.
     */
    private List<UserScene> scenes = new ArrayList<>();// 所有情景列表

    /**
     * Scenes as grid items. In edit mode it ends with one extra scene that cannot be dragged, so
     * its size is the number of scenes plus one.
     */
    private List<UserScene> sceneItems = new ArrayList<>();

    /**
     * Shared by the loadData worker and the onEventMqtt worker, so an MQTT update never walks a
     * list halfway through a rebuild.
     */
    private final ReentrantLock dataLock = new ReentrantLock();

    /**
     * Like scenes, replaced by a fresh DAO list on each rebuild. deviceItems is the grid form, and
     * in edit mode it ends with an extra entry that cannot be dragged.
     */
    private List<UserDevice> devices = new ArrayList<>();

    private List<UserDevice> deviceItems = new ArrayList<>();

    /**
     * Maps a device id to the object in dragEntities, so an MQTT update can find the entity and
     * then its position by indexOf. In normal mode it also holds the two titles, keyed by their
     * text, and scenes keyed by scene id. In edit mode it holds only devices.
     */
    private HashMap<String, BaseDragEntity> entityMap = new HashMap<>();

    /**
     * 数据模式
     * 0：普通模式，列表不可拖动
     * 1：编辑模式，列表可拖动排序
     */
    private int dataMode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.p;
    }


    @Override
    protected boolean immersionBar() {
        return true;
    }

    /**
     * Each non-empty errorMessage value shows as a toast once. The fragment is the lifecycle
     * owner, so delivery stops while it is not started.
     */
    @Override
    protected void initData() {
        super.initData();
        mViewModel.errorMessage.observe(this, s -> {
            showMessageAndClear(s);
        });
    }

    /**
     * Posting null after showing the toast clears the LiveData, so an observer re-attached later
     * does not get the old message again. The null delivery that follows fails the isEmpty check
     * and does nothing.
     */
    private void showMessageAndClear(String s) {
        if (!TextUtils.isEmpty(s)) {
            SimpleToast.show(mReference.get(), s);
            mViewModel.errorMessage.postValue(null);
        }
    }

    /**
     * Content goes under the status bar, with light status bar icons on the R.color.e color.
     * onEventDialogLifecycle repeats these settings and changes only the navigation bar color.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.
                statusBarColor(R.color.e).
                fitsSystemWindows(false).
                statusBarDarkFont(false).
                init();

    }

    @Override
    protected void initWindow() {

    }

    /**
     * Runs when the view is created and again from onHiddenChanged. Each run replaces the click
     * listeners, fills the header from stored data and ends with loadData(false), which rebuilds
     * the list of the current mode.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // loadData builds nothing while MQTT is disabled, so this dialog is not dismissed by
        // updateEmptyView in that state.
        if (!MqttManager.getInstance().enabled) {
            showLoadingDialog();
        }
        userInfo = MMkvHelper.getInstance().getUserInfo();
        MyHouse myHouse = MMkvHelper.getInstance().getMyHouse();
        // A null house, null name or empty name all fall back to the R.string.J text.
        if (myHouse != null && myHouse.getHouseName() != null) {
            String houseName = myHouse.getHouseName();
            mViewDataBinding.countText.setText(TextUtils.isEmpty(houseName) ? getString(R.string.J) : houseName);
        } else {
            mViewDataBinding.countText.setText(R.string.J);
        }
        // With no nickname the user name is shown through hiddenPhone, which masks the middle of
        // an 11-digit run.
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            mViewDataBinding.emptyText.setText(hiddenPhone(userInfo.getUserName()));
        } else {
            mViewDataBinding.emptyText.setText(userInfo.getNickName());
        }
        // Stays unclickable until a layout is shown. Both showNormalLayout and showEditLayout set
        // it clickable again.
        mViewDataBinding.countText.setClickable(false);
        // The title tap does nothing while MQTT is disabled. Title, house name and avatar are
        // disabled here and re-enabled only by the layout method that the rebuild posts, which
        // blocks a second toggle while one is running. onItemClick also ignores taps while the
        // title is disabled.
        mViewDataBinding.titleText.setOnClickListener(v -> {
            if (MqttManager.getInstance().enabled) {
                mViewDataBinding.countText.setClickable(false);
                mViewDataBinding.titleText.setEnabled(false);
                mViewDataBinding.avatarImage.setEnabled(false);
                reloadData(true);
            }
        });
        // Renaming the house is possible only in edit mode. mIsResumed blocks a second launch
        // until onResume clears it after the return.
        mViewDataBinding.countText.setOnClickListener(v -> {
            if (dataMode == 1) {
                if (mIsResumed) {
                    return;
                }
                mIsResumed = true;
                Intent intent = new Intent(mReference.get(), ModifyHouseNameAc.class);
                intent.putExtra("housename", mViewDataBinding.countText.getText().toString());
                // The new name comes back through onActivityResult as the "housename" extra under
                // request code 2002.
                startActivityForResult(intent, 2002);
            }
        });
        // The account screen is started by its class name string, so this module has no
        // compile-time reference to that class. The same mIsResumed guard blocks double launches.
        mViewDataBinding.avatarImage.setOnClickListener(v -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            Intent intent = new Intent();
            intent.setClassName(mReference.get().getPackageName(), "com.belravex.hitachit.tomoya.module_mine.activity.AccountInfoAc");
            startActivity(intent);
        });
        // Keeping the existing adapter means the drag binding made in the layout methods keeps
        // pointing at the same object.
        if (adapter == null) {
            adapter = new RecyclerAdapter(mReference.get(), null);
        }
        // An empty icon URL uses the bundled R.mipmap.S image, which also serves as placeholder
        // and error image for the network load. RGB_565 uses 2 bytes per pixel instead of 4, and
        // RESOURCE disk caching stores the decoded result.
        if (TextUtils.isEmpty(userInfo.getIcon())) {
            mViewDataBinding.avatarImage.setImageResource(R.mipmap.S);
        } else {
            Glide.with(mReference.get())
                    .asBitmap()
                    .load(userInfo.getIcon())
                    .thumbnail(0.8f)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.S)
                    .placeholder(R.mipmap.S)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new GlideRatioScaleTransForm(mReference.get(), mViewDataBinding.avatarImage));
        }
        mViewDataBinding.arrowImage.setImageResource(R.mipmap.N);
        loadData(false);
    }

    /**
     * Code 2002 with RESULT_OK takes the edited house name. Code 2012 comes from the scene and
     * device editors and add screens, and reloads without a forced save, so the current mode and
     * its list are rebuilt from the database.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2002 && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the extras are read directly, so the rename screen must return an
            // Intent holding "housename".
            mViewDataBinding.countText.setText(data.getExtras().getString("housename"));
        } else if (requestCode == 2012) {
            reloadData(false);
        } else if (requestCode == 2014) {
            System.out.println();
        }


    }


    /**
     * Tears down what the view held: the loading dialog, the grid's touch binding and the error
     * observer. It also resets the JSON snapshots.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Detaches touchEvent. The layout methods bind it again only when getDragAdapter() is
        // null.
        mViewDataBinding.sceneRecycler.bindEvent(null);

        mViewModel.errorMessage.removeObservers(HomeFragment.this);

        // With the snapshots cleared, the first loadData after the view is recreated cannot match
        // a stale lastDataJson, so it always draws. The next forced save also always calls
        // saveData and the view model again.
        lastDataJson = null;
        lastDataJson = null;

        lastSceneJson = null;
        lastDeviceJson = null;
        lastSavedSceneJson = null;
        lastSavedDeviceJson = null;
    }

    /**
     * The back key first closes an open bottom dialog. Otherwise two presses within 2000 ms exit.
     * For example, a press at t=0 shows the R.string.u toast and records the time, a press at
     * t=1500 calls finishAllActivity, and a press at t=2500 would only toast again.
     */
    @Subscribe
    public void onEventBackKey(BackKeyEvent event) {
        if (isDetached()) {
            return;
        }
        if (isHidden()) {
            return;
        }
        if (bottomDialog != null && bottomDialog.isShow()) {
            bottomDialog.dismiss();
            bottomDialog = null;
        } else {
            // Only ACTION_DOWN counts, so each physical press is counted once and the key release
            // is ignored.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && (event.getEvent().getAction() == KeyEvent.ACTION_DOWN)) {
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                    SimpleToast.show(mReference.get(), R.string.u);
                    lastBackPressTime = System.currentTimeMillis();
                } else {//退出程序
                    // Resetting to 0 makes the next press after the exit path count as a first
                    // press again.
                    lastBackPressTime = 0;
                    AppManager.getInstance().finishAllActivity();
                }
            }
        }
    }

    /**
     * A show request is honored only while the fragment is resumed, visible and added. It always
     * replaces any current dialog with a new LoadingDialog. A hide request dismisses the dialog in
     * any state except detached.
     */
    @Subscribe
    public void onEventDialog(DialogEvent event) {
        if (isDetached()) {
            return;
        }
        if (event.isDialogShow() && isResumed()) {
            if (isHidden()) {
                return;
            }
            if (isAdded()) {
                // The old dialog is dismissed and nulled first, so the null check below always
                // passes and a fresh dialog is shown.
                if (loadingDialog != null && !mReference.get().isFinishing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(mReference.get(), R.style.b, R.string.X, true, false);
                    loadingDialog.show();
                }
            }
        } else {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * Tracks whether another dialog is showing. It changes the navigation bar color between
     * R.color.h and R.color.a and records the state in mIsDialogShow, which onEventMqtt reads
     * before passing type 1050 entity updates to the adapter.
     */
    @Subscribe
    public void onEventDialogLifecycle(DialogLifecycleEvent event) {
        if (isDetached()) {
            return;
        }
        if (isHidden()) {
            return;
        }
        if (event.isDialogShow()) {
            mImmersionBar.
                    statusBarColor(R.color.e).
                    fitsSystemWindows(false).
                    statusBarDarkFont(false).
                    navigationBarColor(R.color.h).
                    init();
            mIsDialogShow = true;
        } else {
            mImmersionBar.
                    statusBarColor(R.color.e).
                    fitsSystemWindows(false).
                    statusBarDarkFont(false).
                    navigationBarColor(R.color.a).
                    init();
            mIsDialogShow = false;
        }
    }

    /**
     * The toast is posted through mEventHandler because the event may arrive on any thread. A
     * resId of 0 is skipped, since 0 is never a valid Android resource id.
     */
    @Subscribe
    public void onEventError(ErrorEvent event) {
        if (isDetached()) {
            return;
        }
        if (event.getResId() != 0) {
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        SimpleToast.show(mReference.get(), event.getResId());
                    }
                }
            });
        }
    }

    /**
     * Any HomeEvent rebuilds the current mode's list. An unchanged result is dropped by the
     * lastDataJson comparison.
     */
    @Subscribe
    public void onEventHome(HomeEvent event) {
        if (isDetached()) {
            return;
        }
        loadData(false);
    }

    /**
     * Refreshes only the header. It reads a fresh UserInfo into a local that hides the field, so
     * loadData keeps using the user id read in initViews.
     */
    @Subscribe
    public void onEventMine(MineEvent event) {
        if (isDetached()) {
            return;
        }
        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            mViewDataBinding.emptyText.setText(hiddenPhone(userInfo.getUserName()));
        } else {
            mViewDataBinding.emptyText.setText(userInfo.getNickName());
        }
        if (TextUtils.isEmpty(userInfo.getIcon())) {
            mViewDataBinding.avatarImage.setImageResource(R.mipmap.S);
        } else {
            // Unlike initViews, this load skips Glide's memory cache, uses a thumbnail at full
            // size, and caches both source and result on disk.
            Glide.with(mReference.get())
                    .asBitmap()
                    .load(userInfo.getIcon())
                    .thumbnail(1f)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .skipMemoryCache(true)
                    .error(R.mipmap.S)
                    .placeholder(R.mipmap.S)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new GlideRatioScaleTransForm(mReference.get(), mViewDataBinding.avatarImage));
        }
    }

    /**
     * Each MQTT event is handled on a new thread that reads dragEntities and entityMap holding
     * dataLock, so loadData cannot rebuild them meanwhile. Only the adapter calls are posted to
     * the main thread.
     */
    @Subscribe
    public void onEventMqtt(MqttEvent event) {
        if (isDetached() && !isResumed()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                dataLock.lock();
                try {
                    // The event carries one of two payloads: a status response with a Device list,
                    // or a list of DeviceEntity objects. The status response is checked first.
                    if (event.getDevicesResponse() != null) {
                        List devices = event.getDevicesResponse().getDevices();
                        if (devices == null) {
                            // Returning from inside the try still runs the finally block, so the
                            // lock is released.
                            return;
                        }
                        for (Device dev : (List<Device>) devices) {
                            // A type 1030 device reported with a gateway id updates only the
                            // status of the grid entry stored under that gateway id. A type 1030
                            // device without a gateway id changes nothing.
                            if (dev.getType() == 1030) {
                                if (!TextUtils.isEmpty(dev.getGwDevId())) {
                                    UserDevice gwDevice = (UserDevice) entityMap.get(dev.getGwDevId());
                                    // An id that is not in entityMap gives no object that
                                    // dragEntities holds, so indexOf returns -1 and the update is
                                    // skipped. The status is set in the posted runnable, on the
                                    // main thread.
                                    int position = dragEntities.indexOf(gwDevice);
                                    if (position != -1) {
                                        mEventHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isAdded()) {
                                                    gwDevice.setStatus(dev.getStatus());
                                                    adapter.updateItem(position, gwDevice);
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                // For other types, extattr and the option dictionary are replaced
                                // only when the report carries them, and status is always copied.
                                // These writes happen here on the worker thread under dataLock,
                                // and only the adapter refresh is posted.
                                UserDevice userDevice = (UserDevice) entityMap.get(dev.getDevId());
                                int indexOf = dragEntities.indexOf(userDevice);
                                if (indexOf != -1) {
                                    if (dev.getExtattr() != null) {
                                        userDevice.setExtattr(dev.getExtattr());
                                    }
                                    if (dev.getDeviceAttrOptionDict() != null) {
                                        userDevice.setDeviceAttrOptionDict(dev.getDeviceAttrOptionDict());
                                    }
                                    userDevice.setStatus(dev.getStatus());
                                    mEventHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isAdded()) {
                                                adapter.updateItem(indexOf, userDevice);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } else if (event.getDeviceEntitys() != null) {
                        // Attributes are copied onto the UserDevice in the grid, but the adapter
                        // receives the DeviceEntity from the event for that position.
                        List deviceEntitys = event.getDeviceEntitys();
                        if (deviceEntitys != null) {
                            for (DeviceEntity entity : (List<DeviceEntity>) deviceEntitys) {
                                UserDevice device = (UserDevice) entityMap.get(entity.getDevId());
                                int indexOf = dragEntities.indexOf(device);
                                if (indexOf != -1) {
                                    if (entity.getExtattr() != null) {
                                        device.setExtattr(entity.getExtattr());
                                    }
                                    if (entity.getDeviceAttrOptionDict() != null) {
                                        device.setDeviceAttrOptionDict(entity.getDeviceAttrOptionDict());
                                    }
                                    entityMap.put(entity.getDevId(), device);
                                    mEventHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isAdded()) {
                                                // Type 1050 entity updates reach the adapter only
                                                // while mIsDialogShow is true. Other types always
                                                // do.
                                                if (entity.getType() == 1050) {
                                                    if (mIsDialogShow) {
                                                        adapter.updateItem(indexOf, entity);
                                                    }
                                                } else {
                                                    adapter.updateItem(indexOf, entity);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                        // The list is nulled on the event object once all its entries have been
                        // queued for the adapter.
                        event.setDeviceEntitys(null);
                    }
                } finally {
                    dataLock.unlock();
                }
            }
        }).start();
    }

    /**
     * Like onEventHome, this rebuilds the current mode's list.
     */
    @Subscribe
    public void onEventRefresh(RefreshEvent event) {
        if (isDetached()) {
            return;
        }
        if (event != null) loadData(false);
    }

    /**
     * Hiding drops the loading dialog so it does not stay over another fragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } else {
            // When the fragment becomes visible again, views are rebuilt only if AppStatus.enabled
            // is set. initViews also calls loadData(false), which rebuilds the current mode's list.
            if (AppStatus.enabled) {
                initViews();
            }
        }
    }

    /**
     * Clears the flag that click handlers set before starting an activity. Until the fragment
     * resumes after that launch, further launching taps return early.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIsResumed = false;
    }

    /**
     * Draws normal mode: house name without its drawable, title with the R.mipmap.F icon, drag
     * off. It runs on the main thread after loadData posts it and reads the lists that the worker
     * has just built.
     */
    protected void showNormalLayout() {
        Resources resources = mReference.get().getResources();
        mViewDataBinding.countText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        Drawable drawable = resources.getDrawable(R.mipmap.F);
        mViewDataBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mViewDataBinding.titleText.setText(R.string.t);
        mViewDataBinding.countText.setClickable(false);
        // On every scroll state change the first visible row and its offset are saved, so
        // restoreScrollPosition can return there after the next rebuild.
        mViewDataBinding.sceneRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        saveScrollPosition();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mViewDataBinding.sceneRecycler.setHasFixedSize(true);
        mViewDataBinding.sceneRecycler.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(mReference.get(), 6);
        // Six columns: a title spans all 6, a scene spans 3 (two per row), anything else spans 2
        // (three per row). With 2 scenes, position 0 gets 6, positions 1 and 2 get 3, position 3
        // (the device title) gets 6, and position 4 and later get 2. With no scenes the scene
        // title is absent and position 0 is the device title.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0 || (position == (scenes.size() + 1) && scenes.size() > 0)) {
                    return 6;
                } else if (position >= 1 && position < scenes.size() + 1 && scenes.size() > 0) {
                    return 3;
                } else return 2;
            }
        });
        mViewDataBinding.sceneRecycler.setLayoutManager(layoutManager);
        // The drag adapter and touchEvent are bound only once per RecyclerView, and onDestroyView
        // unbinds them.
        if (mViewDataBinding.sceneRecycler.getDragAdapter() == null) {
            mViewDataBinding.sceneRecycler.setDragAdapter(adapter).bindEvent(touchEvent);
        }
        // onItemClick reads isDragEnable() to tell normal taps from edit taps, so this flag
        // decides whether a tap controls a device or opens its editor.
        mViewDataBinding.sceneRecycler.dragEnable(false).showDragAnimation(true);
        // The adapter gets the same list objects the worker fills, so the worker's clears and adds
        // change what the adapter holds.
        adapter.addData(dragEntities, sceneItems, deviceItems);
        mViewDataBinding.countText.setClickable(true);
        mViewDataBinding.titleText.setEnabled(true);
        mViewDataBinding.avatarImage.setEnabled(true);
        // updateEmptyView dismisses the loading dialog and toggles the empty header. The scroll
        // position is restored only after the adapter has its data.
        updateEmptyView();
        restoreScrollPosition();
    }

    /**
     * Draws edit mode: house name with a trailing R.mipmap.R drawable, title with the R.mipmap.E
     * icon and R.string.n text, drag on. No scroll listener is added here, so the one from
     * showNormalLayout keeps saving the position.
     */
    protected void showEditLayout() {
        Resources resources = mReference.get().getResources();
        Drawable drawable = resources.getDrawable(R.mipmap.R);
        mViewDataBinding.countText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        Drawable drawable1 = resources.getDrawable(R.mipmap.E);
        mViewDataBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        mViewDataBinding.titleText.setText(R.string.n);
        mViewDataBinding.countText.setClickable(true);
        mViewDataBinding.sceneRecycler.setHasFixedSize(true);
        mViewDataBinding.sceneRecycler.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(mReference.get(), 6);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Sized from sceneItems, which in edit mode holds the scenes plus the extra
                // trailing entry. With 2 scenes, positions 1 to 3 get span 3 and position 4 (the
                // device title) gets span 6.
                if (position == 0 || (position == (sceneItems.size() + 1) && sceneItems.size() > 0)) {
                    return 6;
                } else if (position >= 1 && position < sceneItems.size() + 1 && sceneItems.size() > 0) {
                    return 3;
                } else return 2;
            }
        });
        mViewDataBinding.sceneRecycler.setLayoutManager(layoutManager);
        if (mViewDataBinding.sceneRecycler.getDragAdapter() == null) {
            mViewDataBinding.sceneRecycler.setDragAdapter(adapter).bindEvent(touchEvent);
        }
        mViewDataBinding.sceneRecycler.dragEnable(true).showDragAnimation(true);
        adapter.addData(dragEntities, sceneItems, deviceItems);
        mViewDataBinding.countText.setClickable(true);
        mViewDataBinding.titleText.setEnabled(true);
        mViewDataBinding.avatarImage.setEnabled(true);
        updateEmptyView();
        restoreScrollPosition();
    }

    /**
     * The dialog is shown before the worker starts. updateEmptyView in the posted layout method
     * dismisses it, and so does an unchanged JSON result.
     */
    private void reloadData(boolean forceSave) {
        showLoadingDialog();
        loadData(forceSave);
    }

    /**
     * Each call starts a new worker thread; the method's synchronized modifier only guards the
     * thread start, so dataLock is what serializes the rebuilds. dataMode is flipped on every call
     * that forces a save (the title's tap): a call in normal mode (0) builds the edit list and sets
     * mode 1, and a call in edit mode saves the edits, builds the normal list and sets mode 0. Any
     * other call rebuilds the list of the current mode.
     */
    private synchronized void loadData(boolean forceSave) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    dataLock.lock();
                    // The DAOs are fetched inside the lock on the worker thread.
                    boxInfoDao = DbHelper.getInstance().getAppDataBase().userBoxInfoDao();
                    sceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                    deviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();

                    // With MQTT disabled nothing is built or posted, and the finally block only
                    // releases the lock.
                    if (MqttManager.getInstance().enabled) {
                        // With forceSave the mode flips: from mode 0 the edit list is built, and
                        // from mode 1 the edit changes are saved and the normal list is built.
                        // Without it the list of the current mode is rebuilt.
                        boolean buildNormalList = false;
                        if (forceSave) {
                            if (dataMode != 0) {
                                buildNormalList = true;
                            }
                        } else {
                            if (dataMode != 0) {
                                buildNormalList = false;
                            } else {
                                buildNormalList = true;
                            }
                        }
                        if (!buildNormalList) {
                            // Edit mode. Unlike normal mode, both titles and both trailing entries
                            // are always added, so the edit grid is never empty even with no
                            // scenes or devices.
                            dataMode = 1;
                            scenes.clear();
                            devices.clear();
                            dragEntities.clear();
                            deviceItems.clear();
                            if (userInfo != null) {
                                // The second argument passed to both DAO queries is 1.
                                scenes = sceneDao.selectUserSceneByOrderId(userInfo.getUserId(), 1);
                            }
                            // The scene title can be neither dragged nor used as a drop target, so
                            // the scenes cannot be moved above it.
                            ItemTitle sceneTitle = new ItemTitle();
                            sceneTitle.setItemType(0);
                            sceneTitle.setTitle(getString(R.string.m));
                            sceneTitle.setDragEnable(false);
                            sceneTitle.setDropEnable(false);
                            dragEntities.add(sceneTitle);
                            sceneItems.clear();
                            for (UserScene scene : scenes) {
                                scene.setDragEnable(true);
                                scene.setDropEnable(true);
                                scene.setItemType(1);
                                // Update times are nulled on every item, so they never differ
                                // between two builds and cannot defeat the lastDataJson
                                // comparison.
                                scene.setUpdateTime(null);
                                sceneItems.add(scene);
                            }
                            // The trailing scene is named with the R.string.b text. onItemClick
                            // compares names with that text to open AddSceneAc instead of the
                            // scene editor.
                            UserScene scene = new UserScene();
                            scene.setSceneName(getString(R.string.b));
                            scene.setItemType(1);
                            scene.setDragEnable(false);
                            scene.setDropEnable(false);
                            sceneItems.add(scene);
                            dragEntities.addAll(sceneItems);
                            if (userInfo != null) {
                                devices = deviceDao.selectUserDeviceChildNullByOrderId(userInfo.getUserId(), 1);
                            }
                            ItemTitle deviceTitle = new ItemTitle();
                            deviceTitle.setItemType(2);
                            deviceTitle.setTitle(getString(R.string.l));
                            deviceTitle.setDragEnable(false);
                            deviceTitle.setDropEnable(false);
                            dragEntities.add(deviceTitle);
                            entityMap.clear();
                            for (UserDevice device : devices) {
                                // Each device gets its box's auth code, which the click handlers
                                // later put into MQTT messages. A missing box would throw here,
                                // the catch would print it, and this rebuild would draw nothing.
                                UserBoxInfo box = boxInfoDao.selectUserBoxInfoByBoxId(device.getUserId(), device.getBoxId());
                                device.setDragEnable(true);
                                device.setDropEnable(true);
                                device.setItemType(3);
                                device.setAuthCode(box.getAuthCode());
                                device.setUpdateTime(null);
                                deviceItems.add(device);
                                entityMap.put(device.getDevId(), device);
                            }
                            // The trailing device entry is named with the R.string.a text, which
                            // onItemClick matches to open AddDevicesAc. onLongPress also refuses
                            // to drag the last position.
                            UserDevice device = new UserDevice();
                            device.setName(getString(R.string.a));
                            device.setItemType(3);
                            device.setDragEnable(false);
                            device.setDropEnable(false);
                            deviceItems.add(device);
                            dragEntities.addAll(deviceItems);

                            // For example, a HomeEvent after no database change builds the same
                            // JSON again, so the dialog is dismissed and no layout is posted.
                            String dataJson = Serializer.getGson().toJson(dragEntities);
                            if (!dataJson.equals(lastDataJson)) {
                                lastDataJson = dataJson;
                            } else {
                                if (loadingDialog != null && !mReference.get().isFinishing()) {
                                    loadingDialog.dismiss();
                                    loadingDialog = null;
                                }
                                return;
                            }
                            mEventHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        showEditLayout();
                                    }
                                }
                            });
                        } else {
                            // A forced save here means the user is leaving edit mode. The edited
                            // sceneItems and deviceItems are saved before they are cleared and
                            // rebuilt from the database below.
                            if (forceSave) {
                                if (dragEntities.size() > 0) {
                                    String sceneJson = Serializer.getGson().toJson(sceneItems);
                                    String deviceJson = Serializer.getGson().toJson(deviceItems);
                                    // saveData is skipped only when both lists serialize the same
                                    // as at the last save.
                                    if (!sceneJson.equals(lastSavedSceneJson) || !deviceJson.equals(lastSavedDeviceJson)) {
                                        lastSavedSceneJson = sceneJson;
                                        lastSavedDeviceJson = deviceJson;
                                        adapter.saveData(sceneItems, deviceItems);
                                    }
                                }
                            }
                            // Normal mode: a title is added only when its section has rows, scenes
                            // can be neither dragged nor dropped on, and devices accept drops but
                            // cannot be dragged.
                            dataMode = 0;
                            scenes.clear();
                            dragEntities.clear();
                            entityMap.clear();
                            if (userInfo != null) {
                                scenes = sceneDao.selectUserSceneByOrderId(userInfo.getUserId(), 1);
                            }
                            // With no scenes, sceneItems is not cleared, so it keeps what it held
                            // from the previous build.
                            if (scenes.size() > 0) {
                                ItemTitle sceneTitle = new ItemTitle();
                                sceneTitle.setItemType(0);
                                sceneTitle.setTitle(getString(R.string.m));
                                sceneTitle.setDragEnable(false);
                                sceneTitle.setDropEnable(false);
                                dragEntities.add(sceneTitle);
                                entityMap.put(sceneTitle.getTitle(), sceneTitle);
                                sceneItems.clear();

                                for (UserScene scene : scenes) {
                                    scene.setDragEnable(false);
                                    scene.setDropEnable(false);
                                    scene.setItemType(1);
                                    scene.setUpdateTime(null);
                                    sceneItems.add(scene);
                                    entityMap.put(scene.getSceneId(), scene);
                                }
                                dragEntities.addAll(sceneItems);
                            }
                            if (userInfo != null) {
                                devices = deviceDao.selectUserDeviceChildNullByOrderId(userInfo.getUserId(), 1);
                            }
                            if (devices.size() > 0) {
                                ItemTitle deviceTitle = new ItemTitle();
                                deviceTitle.setItemType(2);
                                deviceTitle.setTitle(getString(R.string.l));
                                deviceTitle.setDragEnable(false);
                                deviceTitle.setDropEnable(false);
                                dragEntities.add(deviceTitle);
                                entityMap.put(deviceTitle.getTitle(), deviceTitle);
                                deviceItems.clear();

                                for (UserDevice device : devices) {
                                    UserBoxInfo box = boxInfoDao.selectUserBoxInfoByBoxId(device.getUserId(), device.getBoxId());
                                    device.setDragEnable(false);
                                    device.setDropEnable(true);
                                    device.setItemType(3);
                                    device.setAuthCode(box.getAuthCode());
                                    device.setUpdateTime(null);
                                    deviceItems.add(device);
                                    entityMap.put(device.getDevId(), device);
                                }
                                dragEntities.addAll(deviceItems);
                            }
                            // The same comparison as in edit mode, so an unchanged normal list is
                            // not redrawn.
                            String dataJson = Serializer.getGson().toJson(dragEntities);
                            if (!dataJson.equals(lastDataJson)) {
                                lastDataJson = dataJson;
                            } else {
                                if (loadingDialog != null && !mReference.get().isFinishing()) {
                                    loadingDialog.dismiss();
                                    loadingDialog = null;
                                }
                                return;
                            }
                            // The view model call runs on its own thread and compares the raw
                            // scenes and devices JSON with the last pair. The pair is recorded
                            // before the connectivity check, and the call is made only when the
                            // network is connected.
                            if (forceSave) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String sceneJson = Serializer.getGson().toJson(scenes);
                                        String deviceJson = Serializer.getGson().toJson(devices);
                                        if (!sceneJson.equals(lastSceneJson) || !deviceJson.equals(lastDeviceJson)) {
                                            lastSceneJson = sceneJson;
                                            lastDeviceJson = deviceJson;
                                            if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                                                mViewModel.addUserScene(scenes, devices);
                                            }
                                        }
                                    }
                                }).start();
                            }
                            mEventHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        showNormalLayout();
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any failure during the rebuild is printed, and the finally block releases
                    // the lock. No layout is posted, so the previous grid stays on screen.
                    e.printStackTrace();
                } finally {
                    dataLock.unlock();
                }
            }
        }).start();
    }

    /**
     * Records the adapter position of the first attached child and its top edge in pixels. The
     * cast works because GridLayoutManager extends LinearLayoutManager.
     */
    private void saveScrollPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mViewDataBinding.sceneRecycler.getLayoutManager();
        View firstView = layoutManager.getChildAt(0);
        if (firstView != null) {
            // For example, if position 4's view starts 30 px above the top, the offset is -30 and
            // restoring scrolls position 4 back to that same offset.
            scrollOffset = firstView.getTop();
            scrollPosition = layoutManager.getPosition(firstView);
        }
    }

    private int scrollPosition = 0;

    private int scrollOffset = 0;

    /**
     * scrollToPositionWithOffset puts the saved position at the saved offset after the adapter has
     * been given rebuilt data, so a rebuild does not jump the grid back to the top.
     */
    private void restoreScrollPosition() {
        if (mViewDataBinding.sceneRecycler.getLayoutManager() != null && scrollPosition >= 0) {
            RecyclerView.LayoutManager layoutManager =
                    mViewDataBinding.sceneRecycler.getLayoutManager();
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(
                    scrollPosition, scrollOffset);
        }
    }

    /**
     * Does nothing while MQTT is disabled. The header shows only when dragEntities is empty, which
     * can happen only in normal mode with no scenes and no devices, since edit mode always adds
     * titles and trailing entries.
     */
    private void updateEmptyView() {
        if (MqttManager.getInstance().enabled) {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (dragEntities.size() == 0) {
                mViewDataBinding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.headerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any current dialog with one that has its own back key handler. That handler uses
     * the same 2000 ms rule and the same lastBackPressTime as onEventBackKey, so a first press in
     * one and a second press in the other within 2 s still exits.
     */
    private void showLoadingDialog() {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mReference.get(), 10000L, R.style.b, R.string.B, false, true);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean result = false;
                    if (keyCode == KeyEvent.KEYCODE_BACK && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                            SimpleToast.show(mReference.get(), R.string.u);
                            // Returning true consumes the first press, so the dialog stays open.
                            // The exiting press returns false and the dialog handles the key as
                            // usual.
                            result = true;
                            lastBackPressTime = System.currentTimeMillis();
                        } else {//退出程序
                            lastBackPressTime = 0;
                            AppManager.getInstance().finishAllActivity();
                            result = false;
                        }
                    }
                    return result;
                }
            });
            loadingDialog.show();
        }
    }

    /**
     * Handles grid taps and long presses. Scenes have item type 1 and devices item type 3, and
     * titles have neither, so a tap on a title does nothing.
     */
    THoldTouchHelper.OnItemTouchEvent touchEvent = new THoldTouchHelper.OnItemTouchEvent() {

        @Override
        public void onItemClick(TDragRecyclerView recyclerView, RecyclerView.ViewHolder dragViewHolder, int position) {
            // Positions come from the adapter, which is fed the same list. Clicks are ignored while
            // titleText is disabled, that is, while a manual refresh is running.
            if ((dragEntities.size() > position) && mViewDataBinding.titleText.isEnabled()) {
                BaseDragEntity baseEntity = dragEntities.get(position);
                Intent intent;
                String topic;
                String jsonStr;
                // In edit mode a scene tap opens an editor: AddSceneAc for the trailing entry, or
                // CustomSceneAc with the scene. Request code 2012 makes onActivityResult reload on
                // return.
                if (baseEntity.getItemType() == 1) {
                    UserScene scene = (UserScene) baseEntity;
                    if (mViewDataBinding.sceneRecycler.isDragEnable()) {
                        if (scene.getSceneName().equals(mReference.get().getString(R.string.b))) {
                            if (mIsResumed) {
                                return;
                            }
                            mIsResumed = true;
                            intent = new Intent(mReference.get(), AddSceneAc.class);
                        } else {
                            if (mIsResumed) {
                                return;
                            }
                            mIsResumed = true;
                            // Scenes of type 1 get the R.string.p text as their box name before
                            // being passed to the editor.
                            if (scene.getType() == 1) {
                                scene.setBoxName(getString(R.string.p));
                            }
                            intent = new Intent(mReference.get(), CustomSceneAc.class);
                            intent.putExtra("userscene", scene);
                        }
                        startActivityForResult(intent, 2012);

                    } else {
                        // In normal mode a type 0 scene runs on its box. If the scene's netStatus
                        // is 0, a toast names the box. Otherwise the loading dialog is requested
                        // and one com.wit.ctrl.scene command is published.
                        if (scene.getType() == 0) {
                            if (MultiClickUtil.isFastDoubleClick()) {
                                return;
                            }
                            if (scene.getNetStatus() == 0) {
                                SimpleToast.show(mReference.get(), String.format(mReference.get().getString(R.string.h), "\"" + scene.getBoxName() + "\""));
                            } else {
                                EventBus.getDefault().post(new DialogEvent(true));
                                // For example, boxId "B1" and sceneId "S9" give the topic
                                // "hc/B1/S9/commands".
                                topic = "hc/" + scene.getBoxId() + "/" + scene.getSceneId() + "/commands";
                                jsonStr = "{" +
                                        "\"boxId\":\"" + scene.getBoxId() + "\"," +
                                        "\"authCode\":\"" + scene.getAuthCode() + "\"," +
                                        "\"commands\":[{" +
                                        "\"command\":\"com.wit.ctrl.scene\"," +
                                        "\"sceneId\":\"" + scene.getSceneId() + "\"" +
                                        "}]}";
                                MqttManager.getInstance().publish(topic, jsonStr);
                            }
                        } else if (scene.getType() == 1) {
                            if (MultiClickUtil.isFastDoubleClick()) {
                                return;
                            }
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<DeviceEntity> lists = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao().selectDeviceFromCustomSceneDeviceTableBySceneId(scene.getUserId(), scene.getSceneId());
                                    List<DeviceEntity> entities = new ArrayList<>();
                                    if (lists.size() == 0) {
                                        mEventHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isAdded()) {
                                                    SimpleToast.show(mReference.get(), R.string.Q);
                                                }
                                            }
                                        });
                                        return;
                                    } else {
                                        mEventHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isAdded()) {
                                                    EventBus.getDefault().post(new DialogEvent(true));
                                                }
                                            }
                                        });
                                    }
                                    // Members of type 1050 are always kept. Other members are kept
                                    // only if they have a gateway id.
                                    for (DeviceEntity entity : lists) {
                                        if (entity.getType() == 1050) {
                                            entities.add(entity);
                                        } else {
                                            if (!TextUtils.isEmpty(entity.getGwDevId())) {
                                                entities.add(entity);
                                            }
                                        }
                                    }
                                    // 是否有在线设备
                                    boolean flag = false;
                                    // Members with netStatus 0 or status 2 are skipped. Any other
                                    // member sets flag, even one with no attributes and so no
                                    // command sent.
                                    for (int i = 0; i < entities.size(); i++) {
                                        DeviceEntity entity = entities.get(i);
                                        if (entity.getNetStatus() == 0 || entity.getStatus() == 2) {
                                            continue;
                                        } else {
                                            if (entity.extattr != null) {
                                                StringBuffer sceneCommand = new StringBuffer();
                                                // Each message has the shape
                                                // {"boxId":..,"authCode":..,"commands":[{command
                                                // fields, then attributes}]}, built by string
                                                // concatenation. The command name depends on type:
                                                // 1030 gets com.wit.ctrl.light, 1040 gets
                                                // com.wit.ctrl.curtain with channel 1, and 1050 gets
                                                // com.wit.ctrl.aircon.
                                                sceneCommand.append("{" + "\"boxId\":\"" + entity.getBoxId() + "\",\"authCode\":\"" + entity.getAuthCode());
                                                sceneCommand.append("\",\"commands\":[{");
                                                if (entity.getType() == 1030) {
                                                    sceneCommand.append("\"command\":\"com.wit.ctrl.light\",\"devId\":\"" + entity.getDevId() + "\",\"netType\":" + entity.getNetType() + "," + "");
                                                } else if (entity.getType() == 1040) {
                                                    sceneCommand.append("\"command\":\"com.wit.ctrl.curtain\",\"devId\":\"" + entity.getDevId() + "\",\"netType\":" + entity.getNetType() + "," + "\"channel\":" + 1 + ",");
                                                } else if (entity.getType() == 1050) {
                                                    ArrayMap<String, String> mArrayMap = new ArrayMap<>();
                                                    if (entity.extattr != null && entity.extattr.size() != 0) {
                                                        for (DeviceAttr deviceAttr : entity.extattr) {
                                                            if (deviceAttr.getName() != null) {
                                                                if (deviceAttr.getName().equals("temp")) {
                                                                    mArrayMap.put(deviceAttr.getName(), deviceAttr.getValue());
                                                                }
                                                            }
                                                        }
                                                    }
                                                    sceneCommand.append("\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" + entity.getDevId() + "\",\"netType\":" + entity.getNetType() + "," + "");
                                                }
                                                // A member saved without attributes gets the
                                                // type's default attributes.
                                                if (entity.extattr.size() == 0) {
                                                    if (entity.getType() == 1030) {
                                                        sceneCommand.append("\"sw\":\"0\"}]");
                                                    } else if (entity.getType() == 1040) {
                                                        sceneCommand.append("\"runstate\":\"0\"}]");
                                                    } else if (entity.getType() == 1050) {
                                                        sceneCommand.append("\"power\":\"0\",\"mode\":\"0\",\"wind\":\"0\",\"wipe\":\"0\"}]");
                                                    }
                                                } else {
                                                    // Each attribute is appended as "name":value, with
                                                    // the stored value written in without quotes and
                                                    // commas between entries. For example, two
                                                    // attributes a=1 and b=2 give "a":1,"b":2}].
                                                    int count = 0;
                                                    for (DeviceAttr deviceAttr : entity.extattr) {
                                                        String value = deviceAttr.getValue();
                                                        if (value != null) {
                                                            value = deviceAttr.getValue();
                                                        }
                                                        sceneCommand.append("\"" + deviceAttr.getName() + "\":" + value);
                                                        if (count != entity.extattr.size() - 1) {
                                                            sceneCommand.append(",");
                                                        }
                                                        count++;
                                                    }
                                                    sceneCommand.append("}]");
                                                }
                                                // Closes the outer object that the first append
                                                // opened.
                                                sceneCommand.append("}");
                                                // Each member device gets its own topic,
                                                // hc/<boxId>/<devId>/commands.
                                                String sceneTopic = "hc/" + entity.getBoxId() + "/" + entity.getDevId() + "/commands";
                                                String sceneMessage = sceneCommand.toString();
                                                MqttManager.getInstance().publish(sceneTopic, sceneMessage);
                                            }
                                            flag = true;
                                        }
                                    }
                                    // If no member was online, a toast names the scene and the
                                    // loading dialog requested above is hidden again.
                                    if (!flag) {
                                        mReference.get().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isAdded()) {
                                                    SimpleToast.show(mReference.get(), String.format(getString(R.string.g), "\"" + scene.getSceneName() + "\""));
                                                    EventBus.getDefault().post(new DialogEvent(false));
                                                }
                                            }
                                        });
                                    }
                                }
                            }).start();
                        }
                    }
                } else if (baseEntity.getItemType() == 3) {
                    // In edit mode a device tap opens AddDevicesAc for the trailing entry or
                    // CustomDeviceAc with the device, again under request code 2012.
                    UserDevice device = (UserDevice) baseEntity;
                    if (mViewDataBinding.sceneRecycler.isDragEnable()) {
                        if (device.getName().equals(mReference.get().getString(R.string.a))) {
                            if (mIsResumed) {
                                return;
                            }
                            mIsResumed = true;
                            intent = new Intent(mReference.get(), AddDevicesAc.class);
                        } else {
                            if (mIsResumed) {
                                return;
                            }
                            mIsResumed = true;
                            intent = new Intent(mReference.get(), CustomDeviceAc.class);
                            intent.putExtra("userdevice", device);
                        }
                        startActivityForResult(intent, 2012);
                    } else if (device.getName().equals(mReference.get().getString(R.string.a))) {
                        if (mIsResumed) {
                            return;
                        }
                        mIsResumed = true;
                        intent = new Intent(mReference.get(), AddDevicesAc.class);
                        startActivityForResult(intent, 2012);
                    } else if (device.getType() == 1020) {
                        return;
                    } else if (device.getType() == 1030) {
                        // A type 1030 device without a gateway id opens WireCtrlPannelAc. One with
                        // a gateway id is toggled by MQTT, after a fast double-click guard.
                        if (TextUtils.isEmpty(device.getGwDevId())) {
                            WireCtrlPannelAc.launch(mReference.get(), device);
                        } else {
                            if (MultiClickUtil.isFastDoubleClick()) {
                                return;
                            }
                            // Offline means netStatus 0 or status 2. Then a toast names the device
                            // and, if the network is connected, a queryDevStatus request asks the
                            // box for the device's current state.
                            if (device.getNetStatus() == 0 || device.getStatus() == 2) {
                                SimpleToast.show(mReference.get(), String.format(getString(R.string.h), "\"" + device.getName() + "\""));
                                if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                                    topic = "hc/" + device.getBoxId() + "/queryDevStatus";
                                    jsonStr = "{" + "\"authCode\":\"" + device.getAuthCode() + "\",\"devIds\":[{\"devId\":\"" + device.getDevId() + "\"}]}";
                                    MqttManager.getInstance().publish(topic, jsonStr);
                                }
                            } else {
                                EventBus.getDefault().post(new DialogEvent(true));
                                // 第一个开关属性为"0"时开灯，否则关灯
                                int var = 0;
                                // The first attribute named "sw" decides the new value: "0" sends
                                // sw 1 and "1" sends sw 0. Any other value, or no sw attribute at
                                // all, sends 0.
                                for (DeviceAttr deviceAttr : device.extattr) {
                                    if (deviceAttr.getName() == null || !(deviceAttr.getName().equals("sw"))) {
                                        continue;
                                    }
                                    if (deviceAttr.getValue().equals("0")) {
                                        var = 1;
                                    } else if (deviceAttr.getValue().equals("1")) {
                                        var = 0;
                                    }
                                    break;
                                }
                                // The light command goes to the device's own topic, and sw is
                                // written without quotes.
                                topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";
                                jsonStr = "{" +
                                        "\"boxId\":\"" + device.getBoxId() + "\"," +
                                        "\"authCode\":\"" + device.getAuthCode() + "\"," +
                                        "\"commands\":[{" +
                                        "\"command\":\"com.wit.ctrl.light\"," +
                                        "\"devId\":\"" + device.getDevId() + "\"," +
                                        "\"netType\":" + device.getNetType() + "," +
                                        "\"sw\":" + var + "" +
                                        "}]}";
                                MqttManager.getInstance().publish(topic, jsonStr);
                            }
                        }
                    } else if (device.getType() == 1031) {
                        return;
                    } else if (device.getType() == 1040) {
                        // Type 1040 reads the device's child entries by box and device id on a
                        // worker thread, then opens the curtain dialog on the main thread with
                        // them.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                List<DeviceEntity> lists = DbHelper.getInstance().getAppDataBase().deviceDao().selectDeviceChildNotNullByGwDevId(device.getBoxId(), device.getDevId());
                                mEventHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAdded()) {
                                            // The callback passes the action to the adapter's
                                            // callback, keeps the dialog so the back key can close
                                            // it, and redraws the tapped item.
                                            UIHelper.showCurtainBottomDialog(position, mReference, device, lists, new DialogCallBack() {
                                                @Override
                                                public void callBack(int callActionId, BottomDialog bottomDialog, View v) {
                                                    if (adapter.getCallBack() != null) {
                                                        adapter.getCallBack().viewCallBack(position, bottomDialog, v);
                                                    }
                                                    HomeFragment.this.bottomDialog = bottomDialog;
                                                    adapter.notifyItemChanged(position);
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }).start();
                    } else if (device.getType() == 1050) {
                        // Type 1050 first asks for a fresh status when the network is up and the
                        // device is online. The dialog opens either way.
                        if (BaseNetWorkUtils.isNetworkConnected(mReference.get()) && device.getNetStatus() != 0 && device.getStatus() != 2) {
                            String topic1 = "hc/" + device.getBoxId() + "/queryDevStatus";
                            String jsonStr1 = "{" + "\"authCode\":\"" + device.getAuthCode() + "\",\"devIds\":[{\"devId\":\"" + device.getDevId() + "\"}]}";
                            MqttManager.getInstance().publish(topic1, jsonStr1);
                        }
                        UIHelper.showAirConditionerBottomDialog(position, mReference, device, new DialogCallBack() {
                            @Override
                            public void callBack(int callActionId, BottomDialog bottomDialog, View v) {
                                if (adapter.getCallBack() != null) {
                                    adapter.getCallBack().viewCallBack(position, bottomDialog, v);
                                }
                                HomeFragment.this.bottomDialog = bottomDialog;
                                adapter.notifyItemChanged(position);
                            }
                        });
                    } else if (device.getType() == 1060) {
                        return;
                    } else if (device.getType() == 1070) {
                        return;
                    } else {
                        return;
                    }
                }
            }
        }

        // A drag starts only if the adapter allows it for this position and the item is not the
        // last one, which in edit mode is the trailing add-device entry.
        @Override
        public void onLongPress(TDragRecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int position) {
            RecyclerAdapter adapter = (RecyclerAdapter) recyclerView.getAdapter();
            if (adapter.onItemDrag(position)) {
                if (viewHolder.getLayoutPosition() != (dragEntities.size() - 1)) {
                    recyclerView.startDrag(viewHolder);
                    // Clearing the saved snapshots forces the next switch back to normal mode to
                    // call saveData.
                    lastSavedSceneJson = null;
                    lastSavedDeviceJson = null;
                }
            }
        }
    };

    /**
     * The fragment is created with an empty argument Bundle.
     */
    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Masks the middle four of each run of 11 digits, for example "12345678901" becomes
     * "123****8901". Text without such a run is returned unchanged, and a null argument throws.
     */
    public static String hiddenPhone(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
