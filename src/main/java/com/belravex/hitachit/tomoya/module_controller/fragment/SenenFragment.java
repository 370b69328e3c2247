/*
 * Shows one box's enabled scenes in two lists, visible and hidden, read from the local database on
 * a background thread and applied on the main thread through mEventHandler. Tapping a scene in
 * either list shows a loading dialog and publishes an MQTT config command that flips the scene's
 * visible flag: 0 from the visible list, 1 from the hidden list. The lists are not edited locally.
 * They reload only when a VisibleEvent of type 1 or a RefreshEvent arrives on the event bus, and
 * each handled event schedules the dialog's dismissal 300 ms later.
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
import com.belravex.hitachit.tomoya.library_db.dao.SceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.adapter.NavSceneAdapter;
import com.belravex.hitachit.tomoya.module_controller.databinding.FragmentListBinding;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SenenFragment extends BaseFragment<FragmentListBinding, ControllerViewModel> implements IEventBus {

    /**
     * Created only when null, so the same adapter outlives a view recreation and is attached again
     * to the new recycler view.
     */
    private NavSceneAdapter visibleAdapter;

    private NavSceneAdapter hiddenAdapter;

    /**
     * Read from the arguments that newInstance sets on the instance it returns.
     */
    private UserBoxInfo boxInfo;

    /**
     * Both stay null until the first background load assigns them, and each reload replaces them
     * with new lists. The click handlers index into them with adapter positions.
     */
    private List<SceneEntity> visibleScenes;
    private List<SceneEntity> hiddenScenes;

    /**
     * At most one dialog is held at a time. A tap replaces it, and it is cleared after a bus event
     * or when the view is destroyed.
     */
    private LoadingDialog loadingDialog;

    /**
     * The box is kept in the fragment's arguments.
     */
    public static SenenFragment newInstance(UserBoxInfo boxInfo) {
        SenenFragment fragment = new SenenFragment();
        Bundle args = new Bundle();
        args.putSerializable("userboxinfo", boxInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the host activity is finishing, the dialog is neither dismissed nor cleared. Clearing
     * the field is what lets the next tap create a fresh dialog.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // Retrieve data from db
    private synchronized void loadScenes() {
        // The box is read again from the arguments on every call, so reloads always query the box
        // this fragment was created for.
        boxInfo = (UserBoxInfo) getArguments().getSerializable("userboxinfo");
        new Thread(new Runnable() {
            @Override
            public void run() {
                SceneDao sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
                // The two trailing arguments are 1 then 1 here and 1 then 0 below, so the only
                // difference between the two lists is the last argument.
                visibleScenes = sceneDao.selectSceneEnableVisibleByBoxId(boxInfo.getBoxId(), 1, 1);
                hiddenScenes = sceneDao.selectSceneEnableVisibleByBoxId(boxInfo.getBoxId(), 1, 0);
                // Results go back to the main thread through mEventHandler, whose pending
                // callbacks onDestroyView removes. The isAdded check also drops a result that
                // arrives after the fragment has left its activity.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        visibleAdapter.setListAndNotifyDataSetChanged(visibleScenes);
                        hiddenAdapter.setListAndNotifyDataSetChanged(hiddenScenes);
                        updateEmptyView();
                    }
                });
            }
        }).start();
    }

    private void updateEmptyView() {
        // The placeholder shows only when both lists are empty. For example, 0 visible and 2
        // hidden scenes hide contentLayout, and the hidden list is shown on its own.
        if (visibleScenes.size() == 0 && hiddenScenes.size() == 0) {
            mViewDataBinding.contentLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.emptyText.setText(R.string.no_sence);
        } else {
            mViewDataBinding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The adapters are kept across view recreation, but their click listeners are set again
        // below because onDestroyView clears them.
        if (visibleAdapter == null) {
            visibleAdapter = new NavSceneAdapter(mReference.get());
        }

        if (hiddenAdapter == null) {
            hiddenAdapter = new NavSceneAdapter(mReference.get());
        }
        mViewDataBinding.footerText.setText(R.string.not_visible_item);
        mViewDataBinding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewDataBinding.firstRecyclerView.setAdapter(visibleAdapter);
        mViewDataBinding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewDataBinding.secondRecyclerView.setAdapter(hiddenAdapter);
        visibleAdapter.setOnItemClickListener(new OnItemItemClickListener() {
            @Override
            public void onChildItemClick(@NonNull View v, int parentPosition, int childPosition) {
            }

            @Override
            public void onParentItemClick(@NonNull View v, int position) {
                // Compares the position against the list currently held, which a reload may have
                // replaced with a shorter one.
                if (position < visibleScenes.size()) {
                    SceneEntity entity = visibleScenes.get(position);
                    // Replaces any earlier dialog before showing a new one. If the activity is
                    // finishing, the old reference stays set, so the null check below shows no new
                    // dialog.
                    if (loadingDialog != null && !mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }

                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(mReference.get(), R.string.refreshing, false, false);
                        loadingDialog.show();
                    }
                    // For box id B1 the topic is hc/B1/config. In the payload, only sceneName is
                    // escaped and quoted, by JSONObject.quote. boxId, authCode and sceneId are
                    // inserted raw between literal quotes, and icon has no quotes, so it lands as
                    // a bare JSON value. A visible value of 0 asks the box to hide the scene.
                    String topic = "hc/" + entity.getBoxId() + "/config";
                    String msg = "{\"boxId\":\""
                            + entity.getBoxId()
                            + "\""
                            + ","
                            + "\"authCode\":\""
                            + entity.getAuthCode()
                            + "\""
                            + ","
                            + "\"commands\":{\"command\":\"com.wit.scene.updateinfo\","
                            + "\"sceneId\":\"" + entity.getSceneId() + "\","
                            + "\"sceneName\":" + JSONObject.quote(entity.getSceneName()) + ","
                            + "\"icon\":" + entity.getIcon() + ","
                            + "\"visible\":" + 0
                            + "}}";
                    // The list is not changed here. It changes only once a bus event triggers
                    // loadScenes, and that event also schedules the dialog's dismissal.
                    MqttManager.getInstance().publish(topic, msg);

                }
            }
        });
        hiddenAdapter.setOnItemClickListener(new OnItemItemClickListener() {
            @Override
            public void onChildItemClick(@NonNull View v, int parentPosition, int childPosition) {
            }

            @Override
            public void onParentItemClick(@NonNull View v, int position) {
                if (position < hiddenScenes.size()) {
                    SceneEntity entity = hiddenScenes.get(position);
                    if (loadingDialog != null && !mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }

                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(mReference.get(), R.string.refreshing, false, false);
                        loadingDialog.show();
                    }
                    // Same payload as the visible-list handler, except that visible is 1, which
                    // asks for the scene to be shown again.
                    String topic = "hc/" + entity.getBoxId() + "/config";
                    String msg = "{\"boxId\":\""
                            + entity.getBoxId()
                            + "\""
                            + ","
                            + "\"authCode\":\""
                            + entity.getAuthCode()
                            + "\""
                            + ","
                            + "\"commands\":{\"command\":\"com.wit.scene.updateinfo\","
                            + "\"sceneId\":\"" + entity.getSceneId() + "\","
                            + "\"sceneName\":" + JSONObject.quote(entity.getSceneName()) + ","
                            + "\"icon\":" + entity.getIcon() + ","
                            + "\"visible\":" + 1
                            + "}}";
                    MqttManager.getInstance().publish(topic, msg);
                }
            }
        });
        loadScenes();
    }

    @Override
    protected void initWindow() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Removes any pending load result, toast or delayed dismissal so that none of them touch
        // the destroyed binding. The listeners are cleared because the adapters outlive the view.
        mEventHandler.removeCallbacksAndMessages(null);
        if (visibleAdapter != null) {
            visibleAdapter.setOnItemClickListener(null);
        }
        if (hiddenAdapter != null) {
            hiddenAdapter.setOnItemClickListener(null);
        }
    }

    /**
     * Any BaseEvent, including an error or a VisibleEvent of another type, schedules the dialog's
     * dismissal 300 ms later. Only a VisibleEvent of type 1 and a RefreshEvent start a reload.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        if (isDetached()) {
            return;
        }
        mEventHandler.postDelayed(this::dismissLoadingDialog, 300);

        if (event instanceof VisibleEvent) {
            VisibleEvent visibleEvent = (VisibleEvent) event;
            if (visibleEvent.getType() == 1) {
                // refresh data
                loadScenes();
            }

        } else if (event instanceof ErrorEvent) {
            ErrorEvent errorEvent = (ErrorEvent) event;
            // A resId of 0 means no message to show. Otherwise the toast is posted to the handler
            // and checks isAdded again before it shows.
            if (errorEvent.getResId() != 0) {
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        SimpleToast.show(mReference.get(), errorEvent.getResId());
                    }
                });
            }
        } else if (event instanceof RefreshEvent) {
            loadScenes();
        }
    }
}
