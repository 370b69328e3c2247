/*
 * Shows one device's details and lets the user add it to or remove it from their own device list.
 * initWindow stores the DeviceEntity extra. initViews fills the labels and starts
 * loadUserDeviceState, which reads the user's saved row on a background thread and sets the power
 * switch on the main thread. Flipping the switch shows a loading dialog and calls addOneUserDevice
 * or deleteOneUserDevice on ControllerViewModel. The answers come back through the addResult and
 * deleteResult LiveData observed in initData, which close the dialog and show a toast.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.benum.DevType;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcAirConditionerPanelDetailBinding;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;

import org.greenrobot.eventbus.EventBus;

public class AirConditionerPanelDetailAc extends BaseActivity<AcAirConditionerPanelDetailBinding, ControllerViewModel> {

    private DeviceEntity deviceEntity;
    private LoadingDialog loadingDialog;
    /**
     * The switch listener sends a request only while this is false, and both the state load and
     * each switch change set it back to false.
     */
    private boolean isPromotionManual = false;

    /**
     * The entity goes under the "deviceentity" key, the same key initWindow reads, so the two must
     * stay in step.
     */
    public static void launch(Context context, DeviceEntity deviceEntity) {
        Intent intent = new Intent(context, AirConditionerPanelDetailAc.class);
        intent.putExtra("deviceentity", deviceEntity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d;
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
    protected void initData() {
        super.initData();
        // Fires with each deleteOneUserDevice answer. The dialog is closed first, unless the
        // activity is already finishing.
        mViewModel.deleteResult.observe(this, baseResponse -> {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (baseResponse != null) {
                // Code 1001 is treated as success: one toast plus a RefreshEvent on the default
                // EventBus. Any other code shows the failure text, and a null value does nothing.
                if (baseResponse.getCode() == 1001) {
                    SimpleToast.show(mReference.get(), R.string.u);
                    EventBus.getDefault().post(new RefreshEvent());
                }
                else {
                    SimpleToast.show(mReference.get(), R.string.B);
                }
                // Resetting to null stops the same result from producing a second toast when the
                // observer fires again; the null itself is not reset again, which would repost it
                // forever.
                mViewModel.deleteResult.postValue(null);
            }
        });
        mViewModel.addResult.observe(this, baseResponse -> {
            handleOperationResponse(baseResponse);
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // deviceEntity is assigned only in initWindow, so if it is still null here the labels are
        // left as they are.
        if (deviceEntity != null) {
            mViewDataBinding.sleepText.setText(deviceEntity.getName());
            // Type 1 shows the device id in statusText, and every other type shows the MAC address
            // instead.
            if (deviceEntity.getType() == 1) {
                mViewDataBinding.statusText.setText(deviceEntity.getDevId());
            }
            else {
                mViewDataBinding.statusText.setText(deviceEntity.getMacAddr());
            }
            // A type that DevType has no name for yields null, which is shown as an empty label.
            mViewDataBinding.humidityText.setText(DevType.getName(deviceEntity.getType()) == null ? "" : DevType.getName(deviceEntity.getType()));
            mViewDataBinding.ecoText.setText(deviceEntity.getBoxName());
        }
        // mIsResumed, kept by the base activity, acts as a tap guard. The first tap sets it and
        // opens the rename screen, and later taps return at once while it stays true.
        mViewDataBinding.contentLayout.setOnClickListener(v -> {
            if (mIsResumed) {
               return;
            }
            mIsResumed =true;
            ModifyDeviceNameAc.launch(mReference.get(), deviceEntity);
        });
        loadUserDeviceState();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        deviceEntity = (DeviceEntity) getIntent().getSerializableExtra("deviceentity");
        mViewDataBinding.modeText.setText(deviceEntity.getName());
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(v -> exitPage(v));
    }

    /**
     * Handles an addOneUserDevice answer the way initData handles a delete answer. It closes the
     * dialog unless the activity is finishing and toasts R.string.e plus posts a RefreshEvent on
     * code 1001. Otherwise it toasts R.string.b, and in both cases it then clears addResult.
     */
    private void handleOperationResponse(BaseResponse baseResponse) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (baseResponse != null) {
            if (baseResponse.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.e);
                EventBus.getDefault().post(new RefreshEvent());
            }
            else {
                SimpleToast.show(mReference.get(), R.string.b);

            }
            mViewModel.addResult.postValue(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scene name is read here but not used.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String sceneName = bundle.getString("scenename");
            }
        }
        else if (requestCode == 2006 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String deviceName = bundle.getString("devicename");
            mViewDataBinding.sleepText.setText(deviceName);
        }
    }

    private void exitPage(View view) {
        finish();
    }

    /**
     * synchronized only covers starting the thread; the query and the UI update run later, outside
     * the lock.
     */
    private synchronized void loadUserDeviceState() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Looks up the row for the signed-in user's id plus the device's box id and dev
                // id, and keeps this database read off the main thread.
                UserDevice userDevice = DbHelper.getInstance().getAppDataBase().userDeviceDao().selectUserDeviceByDevId(MMkvHelper.getInstance().getUserInfo().getUserId(), deviceEntity.getBoxId(), deviceEntity.getDevId());
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is removed before setChecked. Otherwise syncing the switch
                        // to the stored state would fire onCheckedChanged and send an add or
                        // delete request.
                        mViewDataBinding.powerSwitch.setOnCheckedChangeListener(null);
                        if (userDevice != null) {
                            // enable 0 means off and any other value turns the switch on. With no
                            // row, the switch keeps its current state but still gets the listener.
                            if (userDevice.getEnable() == 0) {
                                mViewDataBinding.powerSwitch.setChecked(false);
                            }
                            else {
                                mViewDataBinding.powerSwitch.setChecked(true);
                            }
                            isPromotionManual = false;
                        }
                        mViewDataBinding.powerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Offline, only a toast is shown: no dialog opens and no request
                                // is sent.
                                if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                                    SimpleToast.show(mReference.get(), R.string.Q);
                                    return;
                                }
                                if (!isPromotionManual) {
                                    if (isChecked) {
                                        // Any open dialog is closed first. If the activity is
                                        // finishing, the old dialog is kept and the null check
                                        // below skips creating a new one.
                                        if (loadingDialog != null && !mReference.get().isFinishing()) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                        if (loadingDialog == null) {
                                            loadingDialog = new LoadingDialog(mReference.get(), R.string.f,true, false);
                                            loadingDialog.show();
                                        }
                                        // The dialog stays up until addResult delivers an answer
                                        // to handleOperationResponse.
                                        mViewModel.addOneUserDevice(deviceEntity);
                                    }
                                    else {
                                        if (loadingDialog != null && !mReference.get().isFinishing()) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                        if (loadingDialog == null) {
                                            loadingDialog = new LoadingDialog(mReference.get(), R.string.v,true, false);
                                            loadingDialog.show();
                                        }
                                        mViewModel.deleteOneUserDevice(deviceEntity);
                                    }
                                }
                                isPromotionManual = false;
                            }
                        });
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Both observers from initData are removed, so a late add or delete answer does not reach
        // this destroyed screen.
        mViewModel.deleteResult.removeObservers(this);
        mViewModel.addResult.removeObservers(this);
    }

}
