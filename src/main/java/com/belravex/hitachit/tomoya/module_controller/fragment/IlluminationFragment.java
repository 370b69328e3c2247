/*
 * Shows the devices of one box with type code 1030 in two lists, split by the last query argument
 * (1 for the first list, 0 for the second), and lets a tap move a device between them by
 * publishing an MQTT config command. loadDevices reads both lists on a worker thread and hands
 * them to the main thread through mEventHandler, which fills the adapters and the empty state. A
 * tap shows a loading dialog. Any later bus event dismisses that dialog 300 ms afterwards, and a
 * RefreshEvent or a VisibleEvent of type 2 reloads the lists. The fragment must be built through
 * newInstance so that its arguments hold the box.
 */
package com.belravex.hitachit.tomoya.module_controller.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belravex.hitachit.tomoya.library_base.event.BaseEvent;
import com.belravex.hitachit.tomoya.library_base.event.ErrorEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.event.VisibleEvent;
import com.belravex.hitachit.tomoya.library_base.fragment.BaseFragment;
import com.belravex.hitachit.tomoya.library_base.interf.OnItemItemClickListener;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.adapter.NavDeviceAdapter;
import com.belravex.hitachit.tomoya.module_controller.databinding.FragmentListBinding;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class IlluminationFragment extends BaseFragment<FragmentListBinding, ControllerViewModel> implements IEventBus {

    /**
     * Read from the arguments that newInstance sets on the instance it returns.
     */
    private UserBoxInfo boxInfo;

    /**
     * Written by the worker thread in loadDevices and read on the main thread; both stay null
     * until the first load finishes, and updateEmptyState only runs after both are assigned.
     */
    private List<DeviceEntity> onDevices;
    private List<DeviceEntity> offDevices;
    private NavDeviceAdapter onAdapter;
    private NavDeviceAdapter offAdapter;
    /**
     * At most one dialog is tracked: a tap replaces it, and either the event handler or
     * onDestroyView dismisses it.
     */
    private LoadingDialog loadingDialog;

    public static IlluminationFragment newInstance(UserBoxInfo box) {
        IlluminationFragment fragment = new IlluminationFragment();
        Bundle args = new Bundle();
        args.putSerializable("userboxinfo", box);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The lock only covers reading the arguments and starting the thread; the query and the
     * adapter update run afterwards, outside it.
     */
    private synchronized void loadDevices() {
        // Throws if the fragment was not created through newInstance, because getArguments is then
        // null.
        boxInfo = (UserBoxInfo) getArguments().getSerializable("userboxinfo");
        new Thread(new Runnable() {
            @Override
            public void run() {
                DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                onDevices = deviceDao.selectVisibleDeviceChildNotNullByTypeBoxId(boxInfo.getBoxId(), 1030, 1);
                offDevices = deviceDao.selectVisibleDeviceChildNotNullByTypeBoxId(boxInfo.getBoxId(), 1030, 0);
                // Adapters may only be touched on the main thread, so the results are posted;
                // isAdded skips the update if the fragment was removed while the query ran.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            onAdapter.setListAndNotifyDataSetChanged(onDevices);
                            offAdapter.setListAndNotifyDataSetChanged(offDevices);
                            updateEmptyState();
                        }
                    }
                });
            }
        }).start();
    }

    private void updateEmptyState() {
        // When both lists are empty, the content layout is shown together with the empty text;
        // otherwise it is hidden.
        if (onDevices.size() == 0 && offDevices.size() == 0) {
            mViewDataBinding.contentLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.emptyText.setText(R.string.S);
        } else {
            mViewDataBinding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.t;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapters outlive the view, so a second initViews reuses them with their current
        // lists instead of starting blank.
        if (onAdapter == null) {
            onAdapter = new NavDeviceAdapter(mReference.get());
        }
        if (offAdapter == null) {
            offAdapter = new NavDeviceAdapter(mReference.get());
        }
        mViewDataBinding.footerText.setText(R.string.G);
        mViewDataBinding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewDataBinding.firstRecyclerView.setAdapter(onAdapter);
        mViewDataBinding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewDataBinding.secondRecyclerView.setAdapter(offAdapter);
        onAdapter.setOnItemClickListener(new OnItemItemClickListener() {
            @Override
            public void onChildItemClick(@NonNull View v, int position, int childPosition) {
            }

            @Override
            public void onParentItemClick(@NonNull View v, int position) {
                // Ignores a position from a stale list; for example, a tap at position 3 after a
                // reload shrank onDevices to 2 items does nothing.
                if (position < onDevices.size()) {
                    DeviceEntity device = onDevices.get(position);
                    // An existing dialog is replaced by a fresh one; if the activity is finishing,
                    // the old one is kept and no new one is shown.
                    if (loadingDialog != null && !mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(mReference.get(), R.string.p0, false, false);
                        loadingDialog.show();
                    }
                    // For boxId B1 the topic is hc/B1/config.
                    String configTopic = "hc/" + device.getBoxId() + "/config";
                    // hide the device
                    String cmd = "{\"boxId\":\"" + device.getBoxId() + "\",\"authCode\":\"" + device.getAuthCode() +
                            "\",\"commands\":{\"command\":\"com.wit.device.updateinfo\",\"devId\":\"" + device.getDevId() +
                            "\",\"name\":" + JSONObject.quote(device.getName()) + ",\"icon\":" + device.getIcon() + ",\"visible\":0}}";
                    // Only the name goes through JSONObject.quote, which escapes quotes and
                    // backslashes, and icon is written unquoted. The device leaves this list only
                    // when a later event triggers loadDevices.
                    MqttManager.getInstance().publish(configTopic, cmd);
                }
            }
        });
        offAdapter.setOnItemClickListener(new OnItemItemClickListener() {
            @Override
            public void onChildItemClick(@NonNull View v, int position, int childPosition) {
            }

            @Override
            public void onParentItemClick(@NonNull View v, int position) {
                if (position < offDevices.size()) {
                    DeviceEntity device = offDevices.get(position);
                    if (loadingDialog != null && !mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(mReference.get(), R.string.p0, false, false);
                        loadingDialog.show();
                    }
                    String configTopic = "hc/" + device.getBoxId() + "/config";
                    // show the device
                    String cmd = "{\"boxId\":\"" + device.getBoxId() + "\",\"authCode\":\"" + device.getAuthCode() +
                            "\",\"commands\":{\"command\":\"com.wit.device.updateinfo\",\"devId\":\"" + device.getDevId() +
                            "\",\"name\":" + JSONObject.quote(device.getName()) + ",\"icon\":" + device.getIcon() + ",\"visible\":1}}";
                    // Same command as in the first list but with visible 1; the device appears in
                    // the first list after the next reload, since that list is queried with 1.
                    MqttManager.getInstance().publish(configTopic, cmd);
                }
            }
        });
        loadDevices();
    }

    @Override
    protected void initWindow() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view is gone at this point, so the dialog and pending work are cleared to keep
        // them from touching the destroyed binding.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Passing null drops every pending runnable, including the delayed dismiss and any list
        // update that has not run yet.
        mEventHandler.removeCallbacksAndMessages(null);
        if (onAdapter != null) {
            onAdapter.setOnItemClickListener(null);
        }
        if (offAdapter != null) {
            offAdapter.setOnItemClickListener(null);
        }
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        // The posted runnables check isAdded again, because the fragment can leave between posting
        // and running.
        if (isDetached()) {
            return;
        }
        // Every event, of any type, schedules the dismissal 300 ms later, so the dialog from a tap
        // closes on the first reply whatever it is.
        mEventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && loadingDialog != null && !mReference.get().isFinishing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        }, 300);
        if (baseEvent instanceof VisibleEvent) {
            int type = ((VisibleEvent) baseEvent).getType();
            // Only type 2 reloads the lists; other VisibleEvent types only dismiss the dialog.
            if (type == 2) {
                loadDevices();
            }
        } else if (baseEvent instanceof ErrorEvent) {
            ErrorEvent errorEvent = (ErrorEvent) baseEvent;
            if (errorEvent.getResId() != 0) {
                // A @Subscribe method without a thread mode runs on the thread that posted the
                // event, so the toast is posted to show it from the main thread.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            SimpleToast.show(mReference.get(), errorEvent.getResId());
                        }
                    }
                });
            }
        } else if (baseEvent instanceof RefreshEvent) {
            // Reloads both lists from the database, which picks up a device moved by an earlier
            // tap.
            loadDevices();
        }
    }

}
