/*
 * Lets the signed-in user pick which devices, grouped by box, to keep, and saves that choice.
 * initViews sets up the list and starts loadDevices. loadDevices reads boxes and devices on a
 * worker thread, fills allDevices, selectedDevices and a baseline copy in originalSelected, then
 * posts the grouped lists to the adapter. Each toggle from the adapter edits selectedDevices and
 * recomputes confirmEnabled, which onPrepareOptionsMenu turns into the confirm item's color and
 * enabled state. Confirming writes flag 1 for selected devices and 0 for the rest on a worker
 * thread, then closes the screen, and a RefreshEvent reloads everything.
 */
package com.belravex.hitachit.tomoya.module_home.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.interf.SelectCallBack;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.bean.DeviceList;
import com.belravex.hitachit.tomoya.library_db.dao.BoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserDeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.adapter.DeviceListAdapter;
import com.belravex.hitachit.tomoya.module_home.databinding.AcHomeAddRemoveDevicesBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class AddDevicesAc extends BaseActivity<AcHomeAddRemoveDevicesBinding, BaseViewModel> implements IEventBus {

    /**
     * Set in onCreateOptionsMenu and null until the menu is inflated, which is why
     * onPrepareOptionsMenu checks it.
     */
    private MenuItem confirmMenuItem;
    /**
     * Starts false, so confirm stays disabled until a selection change enables it; only
     * onPrepareOptionsMenu reads it.
     */
    private boolean confirmEnabled = false;

    //所有设备，保存时未选中的设备记为0
    private List<DeviceEntity> allDevices = new ArrayList<>();

    private DeviceListAdapter adapter;
    /**
     * Current selection keyed by device id, shared with the adapter; loadDevices fills it with
     * devices whose owner id matches the user, and the save loop reads it.
     */
    private ArrayMap<Long, DeviceEntity> selectedDevices = new ArrayMap<>();
    /**
     * Selection as loaded, kept as the baseline that updateConfirmEnabled compares the current
     * selection against.
     */
    private ArrayMap<Long, DeviceEntity> originalSelected = new ArrayMap<>();
    private LoadingDialog loadingDialog;

    @Override
    protected boolean immersionBar() {
        return true;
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
    protected void initViews() {
        super.initViews();
        allDevices.clear();//清除所有设备
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        // The adapter shares the selectedDevices map and reports toggles through the callback,
        // keyed by device id.
        if (adapter == null) {
            adapter = new DeviceListAdapter(mReference.get(), selectedDevices, new SelectCallBack() {
                @Override
                public void callBackAddMap(Long deviceId, DeviceEntity deviceEntity) {
                    selectedDevices.put(deviceId, deviceEntity);
                    updateConfirmEnabled();
                }

                @Override
                public void callBackRemoveMap(Long deviceId, DeviceEntity deviceEntity) {
                    selectedDevices.remove(deviceId);
                    updateConfirmEnabled();
                }
            });
        }
        mViewDataBinding.recyclerView.setAdapter(adapter);
        loadDevices();
    }


    @Override
    protected void initData() {
        super.initData();
    }

    //判断是否从原数据集合中移除
    private void updateConfirmEnabled() {
        // This runs on the main thread for every checkbox change, so confirmEnabled is written on
        // the same thread that reads it. invalidateOptionsMenu then makes
        // onPrepareOptionsMenu read the latest value.
        mEventHandler.post(new Runnable() {
            @Override
            public void run() {
                //1.判断原设备list中设备减少关系
                if (originalSelected.values().containsAll(selectedDevices.values())) {
                    //2.判断原设备list是否为空以及数量是否变化
                    if (originalSelected.values().size() != 0
                            && originalSelected.values().size() != selectedDevices.values().size()) {
                        //3.判断新设备list中是否为空
                        if (selectedDevices.values().size() == 0) {
                            // Reached when the user has unchecked every originally selected
                            // device, so confirm is turned off and a toast is shown instead of
                            // allowing an empty selection to be saved.
                            confirmEnabled = false;
                            mReference.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SimpleToast.show(mReference.get(), R.string.V);
                                }
                            });
                        } else if (originalSelected.values().size() != selectedDevices.values().size()) {
                            // Example: original {A, B} and selected {A} is a subset of a different
                            // size, so confirm is enabled to save the removal.
                            confirmEnabled = true;
                        } else {
                            confirmEnabled = false;
                        }
                    } else {
                        // Equal sizes mean the subset is the whole original set, and an empty
                        // original gives nothing to remove, so both cases leave confirm off.
                        confirmEnabled = false;
                    }
                } else {
                    // A selected device that is missing from the original set means one was added.
                    // For example, original {A} and selected {A, C} enables confirm whatever the
                    // sizes.
                    confirmEnabled = true;
                }
                // Makes the framework call onPrepareOptionsMenu again so the new flag reaches the
                // menu item.
                invalidateOptionsMenu();
            }
        });

    }

    //异步更新数据
    private synchronized void loadDevices() {
        // Database reads run off the main thread. The lock on this method covers only creating and
        // starting the thread, not the queries.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //1.获取用户对应所有的盒子
                UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                // The DAO fields declared at the end of the class are reassigned here on every
                // load.
                boxInfoDao = DbHelper.getInstance().getAppDataBase().boxInfoDao();
                deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                List<BoxInfoEntity> boxInfoEntities = boxInfoDao.selectBoxInfosByUserId(userInfo.getUserId());
                //2.遍历每个盒子,将盒子内对应的设备对应，并重组数据
                allDevices.clear();
                selectedDevices.clear();
                originalSelected.clear();
                List<DeviceList> deviceLists = new ArrayList<DeviceList>();
                for (BoxInfoEntity boxInfoEntity : boxInfoEntities) {
                    DeviceList deviceList = new DeviceList();
                    // Queries this box's devices with the user id and flag 1. Only devices whose
                    // own user id equals the signed-in user go into the selection, and the rest
                    // are listed without it.
                    List<DeviceEntity> deviceEntities = deviceDao.selectDeviceChildNullByBoxId(boxInfoEntity.getBoxId(), userInfo.getUserId(), 1);
                    for(DeviceEntity deviceEntity: deviceEntities){
                        if(deviceEntity.getUserId()==userInfo.getUserId()){
                            selectedDevices.put(deviceEntity.getId(),deviceEntity);
                            // This copies the whole selectedDevices map again for each owned
                            // device. Both maps are cleared before a RefreshEvent reloads.
                            originalSelected.putAll(selectedDevices);
                        }
                    }
                    // Every box adds one group even with no devices, so deviceLists is empty only
                    // when the user has no boxes.
                    deviceList.setBoxName(boxInfoEntity.getName());
                    deviceList.setDeviceEntitys(deviceEntities);
                    deviceLists.add(deviceList);
                    // allDevices collects every listed device so the save step can write 0 for
                    // those left unselected.
                    allDevices.addAll(deviceEntities);
                }
                // The adapter and views are touched only through the handler, not from this worker
                // thread.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setListAndNotifyDataSetChanged(deviceLists);
                        //4.判断列表内容是否为空，同时更新显示并更新确认按钮是否可见
                        updateEmptyView(deviceLists);
                    }
                });
            }
        }).start();
    }

    //更新空余页布局并给出相应的提示
    private void updateEmptyView(List<DeviceList> deviceLists) {
        // With no boxes this shows the empty layout and forces confirm off. Otherwise it hides the
        // layout and keeps confirmEnabled as it was.
        if (deviceLists.size() == 0) {
            confirmEnabled = false;
            invalidateOptionsMenu();
            mViewDataBinding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.emptyLayout.setVisibility(View.GONE);
        }
        invalidateOptionsMenu();
    }

    private void showLoadingDialog() {
        // Builds the dialog only while none exists. The save step sets it back to null after
        // dismissing it, so a later save would build a new one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this.mReference.get(), R.string.c, false, false);
            loadingDialog.showDelayDismiss();
        }
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // The title is cleared before the toolbar becomes the action bar. The navigation icon
        // closes the screen without saving.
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
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e)
                .init();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a, menu);
        // Keeps the confirm item so onPrepareOptionsMenu can recolor and enable or disable it
        // later.
        confirmMenuItem = menu.findItem(R.id.a);
        return true;
    }

    @Subscribe
    public void onEventRefresh(RefreshEvent e) {
        // Reloads the lists after another screen's change, which also resets the selection and its
        // baseline.
        loadDevices();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Only the confirm item starts saving, yet the method reports every item as handled.
        if (item.getItemId() == R.id.a) {
            showLoadingDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //处理选中部分
                    UserDeviceDao userDeviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                    // Order matters here. Each selected device is written with flag 1 and removed
                    // from allDevices first, so the next loop writes 0 only for unselected ones.
                    // Example: with allDevices {A, B, C} and selected {A}, A gets 1 and B and C
                    // get 0.
                    for (Map.Entry<Long, DeviceEntity> longDeviceEntityEntry : selectedDevices.entrySet()) {
                        userDeviceDao.insertOrUpdate(new UserDevice(userInfo.getUserId(), 1, longDeviceEntityEntry.getValue()));
                        allDevices.remove(longDeviceEntityEntry.getValue());
                    }
                    //处理收尾部分
                    for (DeviceEntity deviceEntity : allDevices) {
                        userDeviceDao.insertOrUpdate(new UserDevice(userInfo.getUserId(), 0, deviceEntity));
                    }
                    // Back on the main thread, the dialog is dismissed unless the activity is
                    // already finishing, and then the screen closes after the writes.
                    mEventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null && !mReference.get().isFinishing()) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            finish();
                        }
                    });
                }
            }).start();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Skipped until onCreateOptionsMenu has stored the item.
        if (confirmMenuItem != null) {
            SpannableString title = new SpannableString(confirmMenuItem.getTitle());
            if (confirmEnabled) {
                // The title is rebuilt as a span so its color shows the state, white when enabled
                // and the R.color.b color when disabled, set together with setEnabled.
                title.setSpan(new ForegroundColorSpan(Color.WHITE), 0, title.length(), 0);
                confirmMenuItem.setTitle(title);
                confirmMenuItem.setEnabled(true);
            } else {
                title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b)), 0, title.length(), 0);
                confirmMenuItem.setTitle(title);
                confirmMenuItem.setEnabled(false);
            }
        }
        return true;
    }

    /**
     * Assigned on the worker thread each time loadDevices runs.
     */
    private BoxInfoDao boxInfoDao;
    private DeviceDao deviceDao;
}
