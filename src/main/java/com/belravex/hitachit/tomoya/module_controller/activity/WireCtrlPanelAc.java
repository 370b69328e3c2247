/*
 * Shows the child devices of one gateway device in a three-column grid and toggles single-light
 * switches by publishing MQTT commands. The gateway entity comes in through the launch intent and
 * is read in initWindow; loadDevices needs it, so initWindow must run before initViews starts the
 * first load. Loading runs on a background thread that fills a shared list and a devId-keyed map,
 * then posts to mEventHandler so the adapter is only touched there. EventBus events drive the
 * loading dialog, error toasts, title renames, full reloads and MQTT status updates that patch
 * single grid cells in place.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.event.DialogEvent;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
import com.belravex.hitachit.tomoya.library_base.event.ErrorEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.MqttEvent;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.adapter.CtrlDeviceAdapter;
import com.belravex.hitachit.tomoya.module_controller.adapter.SampleAdapter;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcDeviceDetailBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 有线控制面板
 */
public class WireCtrlPanelAc extends BaseActivity<AcDeviceDetailBinding, BaseViewModel> implements IEventBus {

    /**
     * The gateway device passed in through the intent; its boxId and devId select which children
     * are loaded, and its name is the toolbar title.
     */
    private DeviceEntity deviceEntity;
    private DeviceDao deviceDao;
    /**
     * Backs the adapter, so grid positions index straight into it; loadDevices replaces the whole
     * list on each load.
     */
    private List<DeviceEntity> deviceEntities = new ArrayList<>();
    /**
     * Looks up the loaded entity for an incoming devId; every read and write synchronizes on the
     * map itself so MQTT worker threads never see it half rebuilt.
     */
    private ArrayMap<String, BaseDragEntity> deviceEntityMap = new ArrayMap<>();
    private CtrlDeviceAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Captured in onCreateOptionsMenu so onPrepareOptionsMenu can restyle it without looking it up
     * again.
     */
    private MenuItem menuItem;
    /**
     * Starts false, so the menu item is drawn in the disabled colour and cannot be tapped until
     * this becomes true.
     */
    private boolean menuEnabled = false;

    /**
     * The entity travels as a Serializable extra under "deviceentity", the same key initWindow
     * reads back.
     */
    public static void launch(Activity activity, DeviceEntity deviceEntity) {
        Intent intent = new Intent(activity, WireCtrlPanelAc.class);
        intent.putExtra("deviceentity", deviceEntity);
        activity.startActivity(intent);
    }

    /**
     * Queries the database off the main thread, rebuilds the map, drops queued commands for each
     * child, then posts the list to the adapter; the parameter is not read here.
     */
    private synchronized void loadDevices(boolean isLoadNet) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                // Selects the children of this gateway by its boxId and devId, so deviceEntity
                // must be non-null by now.
                deviceEntities = deviceDao.selectDeviceChildNotNullByGwDevId(deviceEntity.getBoxId(), deviceEntity.getDevId());
                // Cleared and refilled inside one lock so a lookup from onEventMqtt sees either
                // the old or the new set, never a mix.
                synchronized (deviceEntityMap) {
                    deviceEntityMap.clear();
                    for (DeviceEntity device : deviceEntities) {
                        // The removed key uses the same topic format as the control command, e.g.
                        // boxId "B1" and devId "D7" give "hc/B1/D7/commands".
                        deviceEntityMap.put(device.getDevId(), device);
                        //取消同步数据
                        MqttManager.getInstance().pendingCommands
                                .remove("hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands");
                    }
                }
                // The adapter is only changed on the handler's thread; after onDestroy the adapter
                // is null, so a load that finishes late changes nothing.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.addData(true, deviceEntities);
                            updateEmptyView();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Only acts while MqttManager is enabled: it closes any loading dialog and shows the empty
     * view when the list has no devices.
     */
    private void updateEmptyView() {
        if (MqttManager.getInstance().enabled) {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (deviceEntities.size() == 0) {
                mViewDataBinding.emptyView.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_detail;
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
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.navigation_bar_color)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Three devices per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mViewDataBinding.recyclerView.setLayoutManager(layoutManager);
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new CtrlDeviceAdapter(mReference.get(), null, false);
        }
        mViewDataBinding.recyclerView.setAdapter(adapter);

        //show devices
        loadDevices(false);

        //设置适配器监听器
        adapter.setOnItemClickListener(new SampleAdapter.OnItemClickListener() {
            @Override
            public synchronized void onItemClick(int position, long id, ItemCallBack callBack) {
                // The position indexes deviceEntities directly, which matches the adapter because
                // the adapter was given this same list.
                DeviceEntity device = deviceEntities.get(position);
                // In drag mode only type 1020 does anything, opening its switch panel detail
                // screen.
                if (device.dragEnable) {
                    //排序模式
                    if (device.getType() == 1020) {
                        SwitchPanelDetailAc.launch(mReference.get(), device);
                    }
                } else {
                    //非排序模式
                    if (device.getType() == 1020) {
                    } else if (device.getType() == 1030) {//单灯开关
                        // A netStatus of 0 or a status of 2 skips the command, shows a toast with
                        // the device name in quotes and, if the phone has a network, asks for
                        // fresh status.
                        if (device.getNetStatus() == 0 || device.getStatus() == 2) {
                            mEventHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    //show toast
                                    String offline = String.format(getString(R.string.j), "\"" + device.getName() + "\"");
                                    SimpleToast.show(mReference.get(), offline);
                                    if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                                        //同步数据
                                        String topicQuery = "hc/" + device.getBoxId() + "/queryDevStatus";
                                        // For authCode "A" and devId "D7" this gives
                                        // {"authCode":"A","devIds":[{"devId":"D7"}]}, sent to
                                        // "hc/B1/queryDevStatus" when boxId is "B1".
                                        String msgQuery = "{\"authCode\":\"" + device.getAuthCode()
                                                + "\",\"devIds\":[{\"devId\":\"" + device.getDevId() + "\"}]}";
                                        MqttManager.getInstance().publish(topicQuery, msgQuery);
                                    }

                                }
                            });
                        } else {
                            // Goes through EventBus so onEventDialog shows the waiting dialog
                            // before the command is published.
                            EventBus.getDefault().post(new DialogEvent(true));
                            //control
                            DeviceAttr ctrlAttr = null;
                            String sw = "";
                            int value = 0;
                            // Finds the first attribute named "sw" and flips it: "0" becomes 1,
                            // while "1" or any other value becomes 0. The new value is written
                            // back into the local attribute before publishing. With no "sw"
                            // attribute, sw stays empty and value 0, so the command carries an
                            // empty key.
                            if (device.extattr != null) {
                                for (DeviceAttr deviceAttr : device.extattr) {
                                    if (deviceAttr.getName() != null && deviceAttr.getName().equals("sw")) {
                                        sw = "sw";
                                        ctrlAttr = deviceAttr;
                                        if (ctrlAttr.getValue().equals("0")) {
                                            value = 1;
                                        } else if (ctrlAttr.getValue().equals("1")) {
                                            value = 0;
                                        } else {
                                            value = 0;
                                        }
                                        ctrlAttr.setValue("" + value);
                                        break;
                                    }
                                }
                            }
                            String topicCtrl = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                            // For boxId "B1", authCode "A", devId "D7", netType 2 and value 1 this
                            // builds
                            // {"boxId":"B1","authCode":"A","commands":[{"command":"com.wit.ctrl.light","devId":"D7","netType":2,"sw":1}]}.
                            String msg = "{\"boxId\":\"" + device.getBoxId() + "\",\"authCode\":\"" + device.getAuthCode()
                                    + "\",\"commands\":[{\"command\":\"com.wit.ctrl.light\",\"devId\":\"" + device.getDevId()
                                    + "\",\"netType\":" + device.getNetType() + ",\"" + sw + "\":" + value + "}]}";

                            MqttManager.getInstance().publish(topicCtrl, msg);
                        }
                    } else if (device.getType() == 1031) {
                    } else if (device.getType() == 1040) {
                    } else if (device.getType() == 1050) {
                    } else if (device.getType() == 1060) {
                    } else if (device.getType() == 1070) {
                    }
                }
            }
        });
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // If the extra is absent the title stays unset, but loadDevices still reads this field
        // later.
        deviceEntity = (DeviceEntity) getIntent().getSerializableExtra("deviceentity");
        if (deviceEntity != null) {
            mViewDataBinding.titleText.setText(deviceEntity.getName());
        }
        //toolbar设置
        mViewDataBinding.toolbar.setTitle("");
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.c, menu);
        // The item is kept for onPrepareOptionsMenu.
        menuItem = menu.findItem(R.id.b);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener and nulling the adapter makes every runnable posted later find a
        // null adapter and skip its update. The dialog is only dismissed here while the activity
        // is not finishing.
        super.onDestroy();
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (adapter != null) {
            adapter.setOnItemClickListener(null);
            adapter = null;
        }
    }

    //dialog wait
    @Subscribe
    public void onEventDialog(DialogEvent dialogEvent) {
        // A show request replaces any open dialog with a new one so only one is on screen; if the
        // activity is finishing, an existing dialog is kept and no new one is made.
        if (dialogEvent.isDialogShow()) {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (loadingDialog == null) {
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

    //dialog wait lifecycle
    @Subscribe
    public void onEventDialogLifecycle(DialogLifecycleEvent dialogLifecycleEvent) {
        // While the dialog is up the navigation bar takes the dialog backdrop colour; otherwise it
        // gets the normal colours set in initImmersionBar.
        if (dialogLifecycleEvent.isDialogShow()) {
            mImmersionBar
                    .statusBarColor(R.color.g)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.common_dialog_alpha_bg)
                    .init();
        } else {
            mImmersionBar
                    .statusBarColor(R.color.g)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.navigation_bar_color)
                    .init();
        }
    }

    @Subscribe
    public void onEventError(final ErrorEvent errorEvent) {
        // A resId of 0 means there is no message to show; the toast is posted because greenrobot
        // EventBus delivers on the posting thread by default.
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
    public void onEventMqtt(final MqttEvent mqttEvent) {
        // Handles two payload shapes on a new thread. A devices response merges its attributes
        // into the matching loaded entity. A list of entities replaces the map entry with the
        // received one. Both update only the cell at that entity's index in deviceEntities.
        if (mqttEvent != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mqttEvent.getDevicesResponse() != null) {
                        List<Device> devices = mqttEvent.getDevicesResponse().getDevices();
                        if (devices != null) {
                            for (Device device : devices) {
                                DeviceEntity deviceEntity;
                                synchronized (deviceEntityMap) {
                                    deviceEntity = (DeviceEntity) deviceEntityMap.get(device.getDevId());
                                }
                                // A devId missing from the map gives null, which is not in the
                                // loaded list, so indexOf returns -1 and the device is skipped.
                                final int index = deviceEntities.indexOf(deviceEntity);
                                if (index != -1) {
                                    if (device.getExtattr() != null) {
                                        // Null fields in the update leave the stored values as
                                        // they are.
                                        deviceEntity.setExtattr(device.getExtattr());
                                    }
                                    if (device.getDeviceAttrOptionDict() != null) {
                                        deviceEntity.setDeviceAttrOptionDict(device.getDeviceAttrOptionDict());
                                    }
                                    synchronized (deviceEntityMap) {
                                        deviceEntityMap.put(deviceEntity.getDevId(), deviceEntity);
                                    }
                                    mEventHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (adapter != null) {
                                                // The cell is refreshed from the received Device,
                                                // e.g. devId "D7" at index 4 calls updateItem(4,
                                                // device).
                                                adapter.updateItem(index, device);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } else if (mqttEvent.getDeviceEntitys() != null) {
                        List<DeviceEntity> deviceEntitys = mqttEvent.getDeviceEntitys();
                        if (deviceEntitys != null) {
                            for (final DeviceEntity deviceEntity : deviceEntitys) {
                                BaseDragEntity baseDragEntity;
                                synchronized (deviceEntityMap) {
                                    baseDragEntity = deviceEntityMap.get(deviceEntity.getDevId());
                                }
                                // The index comes from the entity now in the map; a received
                                // entity only updates a devId that is already there.
                                final int index = deviceEntities.indexOf(baseDragEntity);
                                if (index != -1) {
                                    synchronized (deviceEntityMap) {
                                        deviceEntityMap.put(deviceEntity.getDevId(), deviceEntity);
                                    }
                                    mEventHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (adapter != null) {
                                                adapter.updateItem(index, deviceEntity);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }).start();
        }
    }

    @Subscribe
    public void onEventRefresh(final RefreshEvent refreshEvent) {
        // A nonzero resId marks a rename of this gateway and only changes the title; a zero resId
        // reloads the whole child list.
        if (refreshEvent != null) {
            if (refreshEvent.getResId() != 0) {
                if (deviceEntity != null) {
                    DeviceEntity device = refreshEvent.getDeviceEntity();
                    // Both boxId and devId must match the gateway shown here, and the incoming
                    // boxId must be non-null for equals to be called.
                    if (device != null && device.getBoxId().equals(deviceEntity.getBoxId())
                            && device.getDevId().equals(deviceEntity.getDevId())) {
                        deviceEntity.setName(device.getName());
                        mEventHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mViewDataBinding.titleText.setText(deviceEntity.getName());
                            }
                        });
                    }
                }
            } else {
                loadDevices(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item R.id.b shows a loading dialog with the R.string.d0 text, replacing any open
        // one; returning true consumes every item.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.b) {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.d0, true, false);
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The span covers the whole title: white when enabled, the disable_bg colour when
        // disabled, and the enabled flag is set to match.
        if (menuItem != null) {
            SpannableString item = new SpannableString(menuItem.getTitle());
            if (menuEnabled) {
                item.setSpan(new ForegroundColorSpan(Color.WHITE), 0, item.length(), 0);
                menuItem.setTitle(item);
                menuItem.setEnabled(true);
            } else {
                item.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.disable_bg)), 0, item.length(), 0);
                menuItem.setTitle(item);
                menuItem.setEnabled(false);
            }
        }
        return true;
    }
}
