/*
 * Shows the child devices of one parent user device in a three-column grid and lets the user
 * switch them over MQTT. The parent arrives in the launching intent; initWindow stores it and sets
 * the title, and initViews builds the adapter and starts loadDevices, which reads the children
 * from the local database on a worker thread, fills the shared devices list and devId map, then
 * posts the list to the adapter. Tapping a type-1030 item either publishes a status query when the
 * device looks offline, or shows a loading dialog and publishes a switch command. EventBus
 * subscribers reload the list, rename the title, show or hide the dialog, and push MQTT status
 * reports into matching rows.
 */
package com.belravex.hitachit.tomoya.module_home.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.event.DialogEvent;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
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
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.MqttEvent;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.adapter.CtrlDeviceAdapter;
import com.belravex.hitachit.tomoya.module_home.adapter.SampleAdapter;
import com.belravex.hitachit.tomoya.module_home.databinding.AcUserdeviceDetailBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WireCtrlPannelAc extends BaseActivity<AcUserdeviceDetailBinding, BaseViewModel> implements IEventBus {

    /**
     * Set in initViews and used only by the loading thread in loadDevices.
     */
    private DeviceDao deviceDao;
    /**
     * Replaced as a whole on each load; item clicks read devices.get(pos), relying on the adapter
     * showing this same list in the same order.
     */
    private List<DeviceEntity> devices = new ArrayList<DeviceEntity>();
    /**
     * Maps each devId to the same entity object held in devices, so onEventMqtt can find a row; it
     * is rebuilt and read only while holding its own lock.
     */
    private ArrayMap<String, BaseDragEntity> devicesByDevId = new ArrayMap<>();
    /**
     * Null means no dialog is tracked; each path that dismisses it also resets it to null so the
     * next show event builds a fresh one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Its boxId and devId select which children loadDevices reads, and its name is the toolbar
     * title; loadDevices reads it on a worker thread, so it must be set by initWindow first.
     */
    private UserDevice userDevice;
    private CtrlDeviceAdapter ctrlAdapter;

    /**
     * initWindow reads the device back with getSerializableExtra under the same "userdevice" key,
     * so the two keys must stay identical.
     */
    public static void launch(Activity activity, UserDevice dev) {
        Intent intent = new Intent(activity, WireCtrlPannelAc.class);
        intent.putExtra("userdevice", dev);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_userdevice_detail;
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
     * Same bar styling that onEventDialogLifecycle reapplies, differing there only in the
     * navigation bar colour.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.status_bar)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.navigation_bar).init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        final GridLayoutManager layoutManager = new GridLayoutManager(WireCtrlPannelAc.this, 3);

        mViewDataBinding.rvDevices.setLayoutManager(layoutManager);
        mViewDataBinding.rvDevices.setHasFixedSize(true);
        // Created with no data; rows appear only once loadDevices posts its list.
        if (ctrlAdapter == null) {
            ctrlAdapter = new CtrlDeviceAdapter(WireCtrlPannelAc.this, null);
        }
        mViewDataBinding.rvDevices.setAdapter(ctrlAdapter);

        // Must be assigned before loadDevices runs below, because the worker thread uses it
        // immediately.
        deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();

        ctrlAdapter.setOnItemClickListener(new SampleAdapter.OnItemClickListener() {
            @Override
            public synchronized void onItemClick(int pos, long id, ItemCallBack cb) {
                final DeviceEntity dev = devices.get(pos);

                if (dev.dragEnable) {
                    switch (dev.getType()) {
                        case 1010:
                            break;
                        default:
                            break;
                    }
                } else {

                    switch (dev.getType()) {
                        case 1020:
                            break;
                        case 1030:
                            // A netStatus of 0 or a status of 2 counts as offline: the user gets a
                            // toast and, when a network is up, a status query is published; both
                            // paths return without showing the dialog or sending a switch command.
                            if (dev.getNetStatus() == 0 || dev.getStatus() == 2) {
                                SimpleToast.show(mReference.get(), String.format(getString(R.string.device_offline), "\"" + dev.getName() + "\""));

                                if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {

                                    // For boxId "B1" the topic is "hc/B1/queryDevStatus"; with
                                    // authCode "A1" and devId "D7" the payload becomes
                                    // {"authCode":"A1","devIds":[{"devId":"D7"}]}.
                                    StringBuilder queryTopic = new StringBuilder("hc/");
                                    queryTopic.append(dev.getBoxId());
                                    queryTopic.append("/queryDevStatus");

                                    StringBuilder queryCmd = new StringBuilder("{\"authCode\":\"");
                                    queryCmd.append(dev.getAuthCode());
                                    queryCmd.append("\",");
                                    queryCmd.append("\"devIds\":[");
                                    queryCmd.append("{");
                                    queryCmd.append("\"devId\":\"");
                                    queryCmd.append(dev.getDevId());
                                    queryCmd.append("\"");
                                    queryCmd.append("}");
                                    queryCmd.append("]");
                                    queryCmd.append("}");

                                    MqttManager.getInstance().publish(queryTopic.toString(), queryCmd.toString());
                                    return;
                                }
                                return;
                            }
                            // Shown before publishing; it is hidden by a later hide DialogEvent,
                            // by updateEmptyView after a reload, or in onDestroy.
                            EventBus.getDefault().post(new DialogEvent(true));

                            // Toggle: send the opposite of the first "sw" attribute's state
                            int switchStat = 0;
                            // Only the first attribute named "sw" is looked at; the loop breaks
                            // right after it.
                            for (DeviceAttr attr : dev.extattr) {
                                if (attr.getName() != null && attr.getName().equals("sw")) {
                                    if (attr.getValue().equals("0")) {
                                        switchStat = 1;
                                    } else if (attr.getValue().equals("1")) {
                                        switchStat = 0;
                                    }
                                    break;
                                }
                            }

                            // Same "hc/<boxId>/<devId>/commands" form that loadDevices removes
                            // from MqttManager's pendingCommands, so the two builders must stay in
                            // step.
                            StringBuilder topic = new StringBuilder("hc/");
                            topic.append(dev.getBoxId());
                            topic.append("/");
                            topic.append(dev.getDevId());
                            topic.append("/commands");

                            // With boxId "B1", authCode "A1", devId "D7", netType 2 and switchStat
                            // 1 this yields
                            // {"boxId":"B1","authCode":"A1","commands":[{"command":"com.wit.ctrl.light","devId":"D7","netType":2,"sw":1}]};
                            // netType and sw are written as bare numbers, the rest as quoted
                            // strings.
                            StringBuilder cmd = new StringBuilder("{");
                            cmd.append("\"boxId\":");
                            cmd.append("\"");
                            cmd.append(dev.getBoxId());
                            cmd.append("\",");
                            cmd.append("\"authCode\":");
                            cmd.append("\"");
                            cmd.append(dev.getAuthCode());
                            cmd.append("\",");
                            cmd.append("\"commands\":[");
                            cmd.append("{");
                            cmd.append("\"command\":");
                            cmd.append("\"com.wit.ctrl.light\",");
                            cmd.append("\"devId\":");
                            cmd.append("\"");
                            cmd.append(dev.getDevId());
                            cmd.append("\",");
                            cmd.append("\"netType\":");
                            cmd.append(dev.getNetType());
                            cmd.append(",");
                            cmd.append("\"sw\":");
                            cmd.append(switchStat);
                            cmd.append("");
                            cmd.append("}");
                            cmd.append("]");
                            cmd.append("}");

                            MqttManager.getInstance().publish(topic.toString(), cmd.toString());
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
        loadDevices(false);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // The cast requires the extra written by launch; loadDevices and onEventRefresh both
        // depend on this field.
        userDevice = (UserDevice) getIntent().getSerializableExtra("userdevice");

        mViewDataBinding.tvTitle.setText(userDevice.getName());

        mViewDataBinding.toolbar.setTitle("");
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropping the listener releases the anonymous callback, which holds a reference to this
        // activity.
        if (ctrlAdapter != null) {
            ctrlAdapter.setOnItemClickListener(null);
        }

        if (loadingDialog != null) {
            if (!mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * The database query runs on a new thread to keep it off the UI thread, and the whole rebuild
     * of devices and devicesByDevId holds the map's lock so onEventMqtt never sees them half
     * filled.
     */
    private synchronized void loadDevices(boolean fold) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Children are selected by the parent's boxId and devId.
                List<DeviceEntity> content = deviceDao.selectDeviceChildNotNullByGwDevId(userDevice.getBoxId(), userDevice.getDevId());

                synchronized (devicesByDevId) {
                devicesByDevId.clear();

                devices = content;
                for (DeviceEntity dev : devices) {
                    // If two children share a devId, the later one overwrites the earlier entry,
                    // so the map can hold fewer entries than the list.
                    devicesByDevId.put(dev.getDevId(), dev);

                    StringBuilder topic = new StringBuilder("hc/");
                    topic.append(dev.getBoxId());
                    topic.append("/");
                    topic.append(dev.getDevId());
                    topic.append("/commands");
                    // Clears any pending command for this device's command topic, built in the
                    // same form as in the click handler.
                    MqttManager.getInstance().pendingCommands.remove(topic.toString());
                }
                }

                // Adapter and views are touched only on mEventHandler's thread; the runnable reads
                // the devices field when it runs, which a later load may already have replaced.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ctrlAdapter.addData(true, devices);
                        updateEmptyView();
                    }
                });
            }
        }).start();
    }

    /**
     * Does nothing unless MqttManager is enabled; otherwise the dialog stays open and the empty
     * view keeps its current visibility.
     */
    private void updateEmptyView() {
        if (MqttManager.getInstance().enabled) {
            if (this.loadingDialog != null) {
                if (!mReference.get().isFinishing()) {
                    this.loadingDialog.dismiss();
                    this.loadingDialog = null;
                }
            }

            LinearLayout emptyView = mViewDataBinding.emptyView;
            // An empty result shows the empty view; one or more devices hide it with GONE so it
            // takes no space.
            if (devices.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A resId of 0 means a full reload; any other value only renames the title, and only when the
     * event's device has the same boxId and devId as the parent, for example a device in box "B1"
     * with devId "D1" renamed "Hall" changes the title to "Hall".
     */
    @Subscribe
    public void onEventRefresh(RefreshEvent e) {
        if (e != null) {
            if (e.getResId() == 0) {
                loadDevices(false);
            } else {
                if (userDevice != null) {
                    DeviceEntity _device = e.getDeviceEntity();
                    if (_device != null) {
                        // The event device's boxId is the receiver of equals, so it must be
                        // non-null for this check.
                        if (_device.getBoxId().equals(userDevice.getBoxId())
                                && _device.getDevId().equals(userDevice.getDevId())) {
                            userDevice.setName(_device.getName());

                            // Posted because the event may be delivered off the UI thread while
                            // tvTitle must be set on it.
                            mEventHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mViewDataBinding.tvTitle.setText(userDevice.getName());
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Show requests are posted with a zero delay, so the dialog is built on the handler's thread
     * after the current message; a dialog that is already showing is kept, while one that exists
     * but is not showing is replaced by a new one.
     */
    @Subscribe
    public void onEventDialog(DialogEvent event) {
        if (event != null) {
            if (event.isDialogShow()) {
                mEventHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(mReference.get(), R.style.LoadingDialog, R.string.loading, true, false);
                            loadingDialog.show();
                        } else {
                            if (!loadingDialog.isShowing()) {
                                loadingDialog = null;
                                loadingDialog = new LoadingDialog(mReference.get(), R.style.LoadingDialog, R.string.loading, true, false);
                                loadingDialog.show();
                            }
                        }
                    }
                }, 0);
            } else {
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            // As in onDestroy, the dialog is dismissed and cleared only while the
                            // activity is not finishing.
                            if (!mReference.get().isFinishing()) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Each reported device is matched by devId to a row index under the map lock, and the row is
     * then updated on the handler's thread; an unknown devId gives a null entity, whose indexOf is
     * -1 when the list holds no null entries, so it is skipped.
     */
    @Subscribe
    public void onEventMqtt(final MqttEvent event) {
        if (event != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (event.getDevicesResponse() != null) {
                        List<Device> _devices = event.getDevicesResponse().getDevices();
                        if (_devices != null) {
                            for (Device dev : _devices) {
                                final int index;
                                synchronized (devicesByDevId) {
                                    DeviceEntity entity = (DeviceEntity) devicesByDevId.get(dev.getDevId());
                                    // indexOf relies on the entity's equals, and the index is
                                    // fixed at this moment, before the posted update runs.
                                    index = devices.indexOf(entity);
                                }
                                if (index != -1) {
                                    mEventHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Reports without extended attributes leave the row
                                            // unchanged.
                                            if (dev.getExtattr() != null) {
                                                ctrlAdapter.updateItem(index, dev);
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

    /**
     * Only the navigation bar colour changes while a dialog is shown; status bar settings match
     * initImmersionBar.
     */
    @Subscribe
    public void onEventDialogLifecycle(DialogLifecycleEvent event) {
        if (event != null) {
            if (event.isDialogShow()) {
                mImmersionBar.statusBarColor(R.color.status_bar)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.navigation_bar_dialog).init();
            } else {
                mImmersionBar.statusBarColor(R.color.status_bar)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.navigation_bar_normal).init();
            }
        }
    }
}
