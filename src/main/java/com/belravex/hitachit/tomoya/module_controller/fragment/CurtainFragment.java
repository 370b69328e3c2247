/*
 * Shows a box's devices of one type in two lists, visible and hidden, and lets a tap move a device
 * between them. Devices are read from the database on a worker thread, and the lists are filled on
 * the UI thread through mEventHandler. A tap publishes an MQTT config message that sets the
 * device's visible flag and shows a loading dialog. The fragment does not reload after publishing;
 * bus events later dismiss the dialog and trigger loadDevices. The device lists are written by the
 * worker thread and read by the click handlers and updateEmptyView.
 */
package com.belravex.hitachit.tomoya.module_controller.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belravex.hitachit.tomoya.library_base.adapter.BaseAdapterRv;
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

public class CurtainFragment extends BaseFragment<FragmentListBinding, ControllerViewModel> implements IEventBus
{
    /**
     * Read from the fragment arguments each time loadDevices runs.
     */
    private UserBoxInfo boxInfo;
    private NavDeviceAdapter visibleAdapter, hiddenAdapter;
    /**
     * Null until the first load finishes; each load replaces both lists.
     */
    private List<DeviceEntity> visibleDevices, hiddenDevices;
    private LoadingDialog loadingDialog;

    public static CurtainFragment newInstance(UserBoxInfo boxInfo)
    {
        // Each instance keeps its own box in its arguments, which a fragment recreated by the
        // system gets back.
        CurtainFragment fragment = new CurtainFragment();
        Bundle args = new Bundle();
        args.putSerializable("userboxinfo", boxInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The lock covers only reading the arguments and starting the thread, not the queries, so two
     * quick calls can run two loads at once and the later one to finish wins. Adapters must exist
     * first, which is why initViews creates them before calling this.
     */
    private synchronized void loadDevices()
    {
        boxInfo = (UserBoxInfo) getArguments().getSerializable("userboxinfo");
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                // last argument selects visible (1) or hidden (0) devices
                visibleDevices = deviceDao.selectVisibleDeviceChildNotNullByTypeBoxId(boxInfo.getBoxId(), 0x410, 1);
                hiddenDevices = deviceDao.selectVisibleDeviceChildNotNullByTypeBoxId(boxInfo.getBoxId(), 0x410, 0);
                // Results go back through the handler because adapters and views may only be
                // touched on the UI thread.
                mEventHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The fragment may have been removed while the queries ran; updating its
                        // views then would fail.
                        if (!isAdded()) return;
                        visibleAdapter.setListAndNotifyDataSetChanged(visibleDevices);
                        hiddenAdapter.setListAndNotifyDataSetChanged(hiddenDevices);
                        updateEmptyView();
                    }
                });
            }
        }).start();
    }

    private void updateEmptyView()
    {
        // Runs only after a load, so both lists are set here.
        if (visibleDevices.size() == 0 && hiddenDevices.size() == 0)
        {
            mViewDataBinding.contentLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.emptyText.setText(R.string.empty_device);
        }
        else
        {
            mViewDataBinding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_list;
    }

    @Override
    protected void initWindow()
    {

    }

    @Override
    protected void initViews()
    {
        super.initViews();
        // Adapters survive onDestroyView in these fields, so a recreated view reuses them rather
        // than making new ones.
        if (visibleAdapter == null) visibleAdapter = new NavDeviceAdapter(mReference.get());
        if (hiddenAdapter == null) hiddenAdapter = new NavDeviceAdapter(mReference.get());
        mViewDataBinding.footerText.setText(R.string.footer_title);
        mViewDataBinding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewDataBinding.firstRecyclerView.setAdapter(visibleAdapter);
        mViewDataBinding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewDataBinding.secondRecyclerView.setAdapter(hiddenAdapter);

        visibleAdapter.setOnItemClickListener(new OnItemItemClickListener()
        {
            @Override
            public void onParentItemClick(@NonNull View view, int position)
            {
                // Guards against a tap whose position is no longer in the list after a reload
                // shrank it.
                if (position < visibleDevices.size())
                {
                    final DeviceEntity deviceEntity = visibleDevices.get(position);
                    // Replaces any earlier dialog so only one shows; if the activity is finishing,
                    // the old one is kept and no new one is shown.
                    if (loadingDialog != null && !mReference.get().isFinishing())
                    {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    if (loadingDialog == null)
                    {
                        loadingDialog = new LoadingDialog(mReference.get(), R.string.loading_message,
                                false, false);
                        loadingDialog.show();
                    }
                    // For a box id of B1 the topic is hc/B1/config.
                    String topic = "hc/" + deviceEntity.getBoxId() + "/config";
                    // Only the name goes through JSONObject.quote, which escapes it and adds the
                    // quotes; the other values are placed in as they are, and icon without quotes,
                    // so it must already be valid JSON. A device tapped in the visible list is
                    // sent visible 0, which moves it to the hidden list.
                    String content =
                            "{\"boxId\":\"" + deviceEntity.getBoxId() +
                                    "\",\"authCode\":\"" + deviceEntity.getAuthCode() +
                                    "\",\"commands\":{\"command\":\"com.wit.device.updateinfo\",\"devId\":\"" + deviceEntity.getDevId() +
                                    "\",\"name\":" + JSONObject.quote(deviceEntity.getName()) +
                                    ",\"icon\":" + deviceEntity.getIcon() +
                                    ",\"visible\":0}}";
                    MqttManager.getInstance().publish(topic, content);
                }
            }

            @Override
            public void onChildItemClick(@NonNull View view, int parentPosition, int childPosition)
            {

            }
        });

        hiddenAdapter.setOnItemClickListener(new OnItemItemClickListener()
        {
            @Override
            public void onParentItemClick(@NonNull View view, int position)
            {
                if (position < hiddenDevices.size())
                {
                    // Mirrors the visible list's handler, but sends visible 1 so the device moves
                    // back to the visible list.
                    final DeviceEntity deviceEntity = hiddenDevices.get(position);
                    if (loadingDialog != null && !mReference.get().isFinishing())
                    {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    if (loadingDialog == null)
                    {
                        loadingDialog = new LoadingDialog(mReference.get(), R.string.loading_message,
                                false, false);
                        loadingDialog.show();
                    }
                    String topic = "hc/" + deviceEntity.getBoxId() + "/config";
                    String content =
                            "{\"boxId\":\"" + deviceEntity.getBoxId() +
                                    "\",\"authCode\":\"" + deviceEntity.getAuthCode() +
                                    "\",\"commands\":{\"command\":\"com.wit.device.updateinfo\",\"devId\":\"" + deviceEntity.getDevId() +
                                    "\",\"name\":" + JSONObject.quote(deviceEntity.getName()) +
                                    ",\"icon\":" + deviceEntity.getIcon() +
                                    ",\"visible\":1}}";
                    MqttManager.getInstance().publish(topic, content);
                }
            }

            @Override
            public void onChildItemClick(@NonNull View view, int parentPosition, int childPosition) {}
        });

        loadDevices();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The dialog holds the activity window, so it is closed here unless the activity is
        // already finishing.
        if (loadingDialog != null && !mReference.get().isFinishing())
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Drops pending list updates, delayed dialog dismissals and toasts so none run against a
        // destroyed view.
        mEventHandler.removeCallbacksAndMessages(null);
        BaseAdapterRv visible = this.visibleAdapter;
        // Clears the listeners because they are anonymous classes holding this fragment, while the
        // adapters outlive the view.
        if (visible != null) visible.setOnItemClickListener(null);
        BaseAdapterRv hidden = this.hiddenAdapter;
        if (hidden != null) hidden.setOnItemClickListener(null);
    }

    /**
     * Handles every BaseEvent delivered to this subscriber, which includes the answers to the
     * config messages published above.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent)
    {
        if (isDetached()) return;
        // Every event that passes the detach check, even one ignored below, closes the loading
        // dialog after 300 ms.
        mEventHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (isAdded() && loadingDialog != null && !mReference.get().isFinishing())
                {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        }, 300L);
        if (baseEvent instanceof VisibleEvent)
        {
            // Only type 3 falls through to the reload; other VisibleEvent types end here.
            if (((VisibleEvent) baseEvent).getType() != 3) return;
        }
        else if (baseEvent instanceof ErrorEvent)
        {
            final ErrorEvent errorEvent = (ErrorEvent) baseEvent;
            // A resource id of 0 means there is no message, so no toast is shown; an ErrorEvent
            // never triggers a reload.
            if (errorEvent.getResId() != 0)
            {
                mEventHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (!isAdded()) return;
                        SimpleToast.show(mReference.get(), errorEvent.getResId());
                    }
                });
            }
            return;
        }
        else if (!(baseEvent instanceof RefreshEvent)) return;
        loadDevices();
    }
}
