/*
 * Shows one switch panel device passed in the launch intent: its name, its id or MAC address, its
 * type name and its box name, plus one row for each child device read from the database.
 * loadSwitchStates queries the children and the user's device record on a worker thread, then
 * posts back through mEventHandler to set the enable switch and rebuild the rows in
 * refreshChildViews. Toggling the switch shows a loading dialog and calls addOneUserDevice or
 * deleteOneUserDevice on the view model. The observers registered in initData dismiss that dialog
 * and report the outcome. Renames and child changes come back through onActivityResult or through
 * RefreshEvent posts handled in onEventRefresh.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.DensityUtil;
import com.belravex.hitachit.tomoya.library_base.benum.DevType;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcSwitchPanelDetailBinding;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Binds AcSwitchPanelDetailBinding and ControllerViewModel through BaseActivity, and is an
 * IEventBus whose onEventRefresh receives RefreshEvent posts.
 */
public class SwitchPanelDetailAc extends BaseActivity<AcSwitchPanelDetailBinding,ControllerViewModel> implements IEventBus {
    /**
     * Device shown here, read in initWindow from the "deviceentity" extra that launch writes;
     * renames from either path update its name in place.
     */
    private DeviceEntity selectedDevice;
    /**
     * Child devices of this panel. loadSwitchStates replaces the list from its worker thread, the
     * button screen's result replaces it again, and refreshChildViews reads it on the main thread;
     * row click positions index into it.
     */
    private List<DeviceEntity> childsData = new ArrayList<>();
    private DeviceDao deviceDao;
    /**
     * Dialog shown while an add or delete request runs; the result handlers dismiss it and set it
     * back to null.
     */
    private LoadingDialog loadingDialog;

    //-----------------------------------------生命周期---------------------------------------------
    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.g).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.e).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (selectedDevice != null) {
            mViewDataBinding.valueText.setText(selectedDevice.getName());
            // Type 1 shows the device id as the hint, and any other type shows the MAC address.
            if (selectedDevice.getType() == 1) {
                mViewDataBinding.hintText.setText(selectedDevice.getDevId());
            } else {
                mViewDataBinding.hintText.setText(selectedDevice.getMacAddr());
            }
            // DevType.getName can return null here, so the summary falls back to an empty string;
            // the lookup is made twice.
            mViewDataBinding.summaryText.setText(DevType.getName(selectedDevice.getType()) == null ? "" : DevType.getName(selectedDevice.getType()));
            mViewDataBinding.noteText.setText(selectedDevice.getBoxName());
        }
        // mIsResumed works as a one-shot guard: it is set before the rename screen opens and
        // cleared in onResume, so repeated taps before this screen resumes open only one screen.
        mViewDataBinding.headerLayout.setOnClickListener(v -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            ModifyDeviceNameAc.launch(mReference.get(), selectedDevice);
        });
        // Starts the background load of the enable state and the child rows.
        loadSwitchStates();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Same extra key that launch writes.
        selectedDevice = (DeviceEntity) getIntent().getSerializableExtra("deviceentity");
        if (selectedDevice != null) {
            mViewDataBinding.titleText.setText(selectedDevice.getName() + "");
        }
        mViewDataBinding.toolbar.setTitle("");
        mViewDataBinding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // deleteResult feeds the delete handler and addResult feeds the toggle-on handler; both
        // dismiss the loading dialog.
        mViewModel.deleteResult.observe(this, result -> {
            onDeleteResult(result);
        });
        mViewModel.addResult.observe(this, result -> {
            onSwitchToggleResult(result);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            String sceneName = data.getExtras().getString("scenename");
        }else if (requestCode == 2006 && resultCode == RESULT_OK) {
            // Applies the returned name to both text views and to selectedDevice, so later toggles
            // send the new name.
            String name = data.getExtras().getString("devicename");
            mViewDataBinding.valueText.setText(name);
            mViewDataBinding.titleText.setText(name);
            selectedDevice.setName(name);
        } else if (requestCode == 2010 && resultCode == RESULT_OK) {
            int select = data.getExtras().getInt("backselect");
            childsData = (List<DeviceEntity>) data.getExtras().getSerializable("backselectentitys");
            DeviceEntity deviceEntity = childsData.get(select);
            // Finds the row's value text by the did tag set in refreshChildViews. The list
            // returned by the button screen replaces childsData, and select indexes into that new
            // list.
            TextView valueText = mViewDataBinding.contentLayout.findViewWithTag(deviceEntity.getDid());
            valueText.setText(deviceEntity.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Subscribe
    public void onEventRefresh(RefreshEvent e) {
        DeviceEntity deviceEntity = e.getDeviceEntity();
        if (deviceEntity != null && deviceEntity.getBoxId().equals(selectedDevice.getBoxId())) {
            if (deviceEntity.getDevId().equals(selectedDevice.getDevId())) {
                // @Subscribe with no thread mode runs on the posting thread, so the view updates
                // are posted through mEventHandler.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        selectedDevice.setName(deviceEntity.getName());
                        mViewDataBinding.valueText.setText(selectedDevice.getName() + "");
                        mViewDataBinding.titleText.setText(selectedDevice.getName() + "");
                        SimpleToast.show(mReference.get(), R.string.O);
                    }
                });
            } else if (deviceEntity.getGwDevId().equals(selectedDevice.getDevId())) {
                loadSwitchStates();
            }
        }
    }

    /**
     * synchronized covers only creating and starting the thread, so the database work runs on the
     * new thread outside the lock.
     */
    private synchronized void loadSwitchStates() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                // Children are selected by this device's box id, with its dev id as their gateway
                // id.
                childsData = deviceDao.selectDeviceChildNotNullByGwDevId(selectedDevice.getBoxId(), selectedDevice.getDevId());
                // The user's record for this device, keyed by the stored user id, the box id and
                // the dev id; its enable flag sets the switch.
                UserDevice userDevice = DbHelper.getInstance().getAppDataBase().userDeviceDao().selectUserDeviceByDevId(MMkvHelper.getInstance().getUserInfo().getUserId(), selectedDevice.getBoxId(), selectedDevice.getDevId());
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the listener before setChecked so that restoring the stored
                        // state sends no request; it is attached again below.
                        mViewDataBinding.switchButton.setOnCheckedChangeListener(null);
                        // With no record the switch keeps its current state. Enable 0 means off,
                        // and any other value means on.
                        if (userDevice != null) {
                            if (userDevice.getEnable() == 0) {
                                mViewDataBinding.switchButton.setChecked(false);
                            } else {
                                mViewDataBinding.switchButton.setChecked(true);
                            }
                        }
                        mViewDataBinding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Without a network only a toast is shown and no request is sent;
                                // the switch stays where the user moved it.
                                if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                                    SimpleToast.show(mReference.get(), R.string.Q);
                                    return;
                                }
                                if (loadingDialog != null) {
                                    loadingDialog = null;
                                }
                                // Checked adds the user device and unchecked deletes it, each with
                                // its own loading text.
                                if (isChecked) {
                                    if (loadingDialog == null) {
                                        loadingDialog = new LoadingDialog(mReference.get(), R.string.f, true, false);
                                        loadingDialog.show();
                                    }
                                    mViewModel.addOneUserDevice(selectedDevice);
                                } else {
                                    if (loadingDialog == null) {
                                        loadingDialog = new LoadingDialog(mReference.get(), R.string.v, true, false);
                                        loadingDialog.show();
                                    }
                                    mViewModel.deleteOneUserDevice(selectedDevice);
                                }
                            }
                        });
                        // Rebuilds the rows on the main thread after childsData has been replaced.
                        refreshChildViews();
                    }
                });
            }
        }).start();
    }

    /**
     * Starts this screen with the device as a Serializable extra under the key initWindow reads.
     */
    public static void launch(Context context, DeviceEntity deviceEntity) {
        Intent intent = new Intent(context, SwitchPanelDetailAc.class);
        intent.putExtra("deviceentity", deviceEntity);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the guard set by the header click and openButtonConfig, so a new screen can open
        // after returning here.
        mIsResumed = false;
    }

    //-----------------------------------------私有方法---------------------------------------------

    private void refreshChildViews() {
        // The subtitle is hidden when there are no children. Each call removes every row and
        // rebuilds the rows from childsData.
        if (childsData.size() == 0) {
            mViewDataBinding.subtitleText.setVisibility(View.GONE);
        } else {
            mViewDataBinding.subtitleText.setVisibility(View.VISIBLE);
        }
        mViewDataBinding.contentLayout.removeAllViews();
        int index = 0;
        for (DeviceEntity child : childsData) {
            RelativeLayout layout = new RelativeLayout(this);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Converts 16 dp to pixels for the current screen density, used as the padding on all
            // four sides.
            int dp16 = DensityUtil.dip2px(mReference.get(), 16.0F);
            layout.setPadding(dp16, dp16, dp16, dp16);
            layout.setBackgroundResource(R.drawable.g);

            TextView nameText = new TextView(this);
            // Each child row gets three view ids from its did: label did+100, value did+110, icon
            // did+120. For did 5 they are 105, 115 and 125. onActivityResult looks up the value
            // text by its tag, the did.
            nameText.setId((int) child.getDid() + 100);
            nameText.setText(R.string.k);
            nameText.setTextAppearance(this, R.style.e);
            nameText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(nameText);

            TextView valueText = new TextView(this);
            valueText.setId((int) child.getDid() + 110);
            valueText.setTag(child.getDid());
            valueText.setText(child.getName());
            valueText.setTextAppearance(this, R.style.d);
            valueText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Places the value text left of the icon, which is added later with id did+120;
            // RelativeLayout resolves this rule by id within the same parent.
            textParams.addRule(RelativeLayout.LEFT_OF, (int) child.getDid() + 120);
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            valueText.setLayoutParams(textParams);
            layout.addView(valueText);

            ImageView validImage = new ImageView(this);
            validImage.setId((int) child.getDid() + 120);
            validImage.setImageResource(R.mipmap.T);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            validImage.setLayoutParams(imageParams);
            layout.addView(validImage);

            mViewDataBinding.contentLayout.addView(layout);

            // Copies index into a final local for the lambda, so each row opens the button screen
            // at its own position; for three children the rows pass 0, 1 and 2.
            int finalIndex = index;
            layout.setOnClickListener(v -> openButtonConfig(finalIndex, v));
            index++;
        }
    }

    /**
     * Skipped while the guard is set. Otherwise it sends the whole child list and the tapped
     * position to ButtonConfigAc under request code 2010.
     */
    private void openButtonConfig(int index, View v) {
        if (mIsResumed) {
            return;
        }
        mIsResumed = true;
        Intent intent = new Intent(mReference.get(), ButtonConfigAc.class);
        Bundle bundle = new Bundle();
        bundle.putInt("select", index);
        bundle.putSerializable("selectswitchs", (Serializable) childsData);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2010);
    }

    private void onSwitchToggleResult(BaseResponse result) {
        // Dismisses the dialog before checking the result, so it closes whatever the outcome.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (result != null) {
            // Code 1001 shows one message and posts a RefreshEvent so subscribers can reload; any
            // other code shows a different message.
            if (result.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.e);
                EventBus.getDefault().post(new RefreshEvent());
            } else {
                SimpleToast.show(mReference.get(), R.string.b);
            }
            // Clearing the value keeps LiveData from delivering this result again when the
            // observer attaches anew.
            mViewModel.addResult.postValue(null);
        }
    }

    /**
     * Same flow as onSwitchToggleResult for the delete request, with its own messages.
     */
    private void onDeleteResult(BaseResponse result) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (result != null) {
            if (result.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.u);
                EventBus.getDefault().post(new RefreshEvent());
            } else {
                SimpleToast.show(mReference.get(), R.string.B);
            }
            // Resets deleteResult only after a result: resetting the null too would post it again
            // forever.
            mViewModel.deleteResult.postValue(null);
        }
    }
}
