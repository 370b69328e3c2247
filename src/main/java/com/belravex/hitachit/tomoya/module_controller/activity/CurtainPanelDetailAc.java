/*
 * Shows one curtain panel device, passed in the intent under deviceentity, and lets the user link
 * or unlink it to their account with a switch and rename it or its child devices. initWindow must
 * run before initViews, because it sets deviceEntity, which loadChildDevices dereferences.
 * loadChildDevices reads the children and the user's link from the database on a new thread, then
 * posts back to set the switch and build one row per child. Switch taps call the view model's add
 * or delete method behind a loading dialog, and the observers registered in initData close it,
 * show a toast and post a RefreshEvent. Renames come back through onActivityResult.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.DensityUtil;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.benum.DevType;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.BaseEvent;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcCurtainPanelDetailBinding;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 窗帘面板详情
 */
public class CurtainPanelDetailAc extends BaseActivity<AcCurtainPanelDetailBinding, ControllerViewModel> {


    private DeviceDao deviceDao;
    /**
     * Set once in initWindow from the launching intent; the header fields, the database queries
     * and both switch requests all read it.
     */
    private DeviceEntity deviceEntity;
    /**
     * Starts empty, is replaced by the query result on the worker thread, and later by the list
     * returned with request code 2010. Row click handlers pass indexes into it, so any replacement
     * list must keep the same order as the rows.
     */
    private List<DeviceEntity> childDevices = new ArrayList<>();
    /**
     * At most one loading dialog is held at a time; the result handlers, onEvent and onDestroy
     * each dismiss it and null it out.
     */
    private LoadingDialog loadingDialog;

    /**
     * 用来进行一个标注，判断是否通过编程来改变开关，还是由开关本身的点击来进行的改变，如果是用户进行开关点击，标注为false
     * 编程标注为true
     */
    private boolean checkingProgrammatically = false;

    private void onBackClicked(View view) {
        finish();
    }

    // 载入子类设备集合
    private synchronized void loadChildDevices() {
        // The queries run on a new thread, and all view work is posted back through mEventHandler
        // only after childDevices has been assigned, so addChildDeviceViews sees the loaded list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();

                childDevices = deviceDao.selectDeviceChildNotNullByGwDevId(deviceEntity.getBoxId(),
                        deviceEntity.getDevId());
                UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                // Looks up the current user's link to this device by user id, box id and device
                // id; when it is null the switch keeps its layout state.
                UserDevice userDevice = DbHelper.getInstance().getAppDataBase().userDeviceDao()
                        .selectUserDeviceByDevId(userInfo.getUserId(), deviceEntity.getBoxId(), deviceEntity.getDevId());
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewDataBinding.switchButton.setOnCheckedChangeListener(null);
                        if (null != userDevice){
                            // An enable value of 0 shows the switch off; any other value shows it
                            // on.
                            if (userDevice.getEnable() == 0)
                                mViewDataBinding.switchButton.setChecked(false);
                            else
                                mViewDataBinding.switchButton.setChecked(true);
                            // The listener is detached while the stored state is set, so the flag
                            // stays down: the user's next tap sends its request.
                            checkingProgrammatically = false;
                        }
                        mViewDataBinding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Without a network the tap only shows toast Q and returns, so no
                                // request is sent and no dialog opens.
                                if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                                    SimpleToast.show(mReference.get(), R.string.Q);
                                    return;
                                }
                                if (!checkingProgrammatically) {
                                    // 提示框首先初始化为空
                                    if (loadingDialog != null) {
                                        loadingDialog = null;
                                    }
                                    // Checked adds the user-device record through the view model
                                    // and unchecked deletes it; each first shows its own loading
                                    // dialog (string f or v), which the matching result observer
                                    // dismisses.
                                    if (isChecked) {
                                        // 如果当前为开启状态，则需要将用户的设备表添加一条数据
                                        if (loadingDialog == null) {
                                            loadingDialog = new LoadingDialog(mReference.get(), R.string.f, true, false);
                                            loadingDialog.show();
                                        }
                                        mViewModel.addOneUserDevice(deviceEntity);
                                    } else {
                                        if (loadingDialog == null) {
                                            loadingDialog = new LoadingDialog(mReference.get(), R.string.v, true, false);
                                            loadingDialog.show();
                                        }
                                        mViewModel.deleteOneUserDevice(deviceEntity);
                                    }
                                }
                                // The flag is lowered again at the end of every change, whether or
                                // not a request went out.
                                checkingProgrammatically = false;
                            }
                        });
                        addChildDeviceViews();
                    }
                });

            }
        }).start();
    }

    /**
     * Stores the device as a Serializable extra under deviceentity, the key initWindow reads back;
     * initWindow dereferences it, so the device must not be null.
     */
    public static void launch(Context context, DeviceEntity deviceEntity) {
        Intent intent = new Intent(context, CurtainPanelDetailAc.class);
        intent.putExtra("deviceentity", deviceEntity);
        context.startActivity(intent);
    }

    // 新添加一组设备的view
    private void addChildDeviceViews() {

        // number counts rows from 1 for the label text and also gives each click handler its
        // 0-based index.
        int number = 0;
        for (DeviceEntity child : childDevices) {
            RelativeLayout childLayout = new RelativeLayout(CurtainPanelDetailAc.this);
            RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            childLayout.setLayoutParams(childParams);
            // 16 dp converted to pixels for the current screen density, used as padding on all
            // four sides of the row.
            int devicePadding = DensityUtil.dip2px(mReference.get(), 16);
            childLayout.setPadding(devicePadding, devicePadding, devicePadding, devicePadding);
            childLayout.setBackgroundResource(R.drawable.g);

            // 子设备叠加序号
            TextView devicePosition = new TextView(CurtainPanelDetailAc.this);
            // The child's database id doubles as the view id, so the name label is found later at
            // id plus 10 and the indicator at id plus 20; a child with id 5 gets views 5, 15 and
            // 25. These ids are only used within the row; the name label is looked up later by
            // its tag, the child's id.
            devicePosition.setId((int) child.getId());
            // The label is string r followed by the 1-based position, so the third child reads r
            // plus 3.
            devicePosition.setText(getString(R.string.r) + (++number));
            devicePosition.setTextAppearance(CurtainPanelDetailAc.this, R.style.e);
            ViewGroup.LayoutParams deviceParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            devicePosition.setLayoutParams(deviceParams);
            childLayout.addView(devicePosition);


            TextView deviceName = new TextView(CurtainPanelDetailAc.this);
            deviceName.setId((int) child.getId() + 10);
            deviceName.setTag(child.getId());
            deviceName.setText(child.getName());
            deviceName.setTextAppearance(CurtainPanelDetailAc.this, R.style.d);

            ViewGroup.LayoutParams deviceNameParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            deviceName.setLayoutParams(deviceNameParams);
            RelativeLayout.LayoutParams relativeDeviceNameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // RelativeLayout resolves LEFT_OF among its siblings at layout time, so the indicator,
            // which is added after the name, can still act as its anchor.
            relativeDeviceNameParams.addRule(RelativeLayout.LEFT_OF, (int) child.getId() + 20);
            relativeDeviceNameParams.addRule(RelativeLayout.CENTER_VERTICAL);
            deviceName.setLayoutParams(relativeDeviceNameParams);
            childLayout.addView(deviceName);


            ImageView indicator = new ImageView(CurtainPanelDetailAc.this);
            indicator.setId((int) child.getId() + 20);
            indicator.setImageResource(R.mipmap.T);
            RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pins the indicator to the row's right edge; the name is laid out to its left and
            // both are centred vertically.
            indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            indicatorParams.addRule(RelativeLayout.CENTER_VERTICAL);
            indicator.setLayoutParams(indicatorParams);
            childLayout.addView(indicator);

            mViewDataBinding.childContainer.addView(childLayout);
            // 点击时传入的是子设备在集合中的下标
            int finalNumber = number - 1;
            // finalNumber is a separate effectively final copy because the lambda cannot capture
            // number, which keeps changing; the third row captures 2.
            childLayout.setOnClickListener(v -> {
                onChildDeviceClicked(finalNumber, v);
            });
        }
    }

    /**
     * Opens the rename screen for one child, passing its index and the whole list; the 2010 branch
     * of onActivityResult reads a position and a list back in the same shape.
     */
    private void onChildDeviceClicked(int number, View v) {
        // 当执行跳转的时候，需要锁定此按钮，避免用户产生多次跳转的冲突
        if (mIsResumed)
            return;

        // mIsResumed serves as the lock here, and onResume clears it when this screen shows again,
        // so taps are ignored only while a launch is pending.
        mIsResumed = true;
        ModifyDeviceNameAc.launch(mReference.get(), number, childDevices);
    }


    private void onDeleteDeviceResult(BaseResponse response) {
        // The dialog is dismissed only while the activity is not finishing; otherwise the
        // reference is kept.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (null != response) {
            // Code 1001 gives toast u and a RefreshEvent, any other code gives toast B, and a null
            // response skips both.
            if (response.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.u);
                EventBus.getDefault().post(new RefreshEvent());
            } else {
                SimpleToast.show(mReference.get(), R.string.B);
            }
            // The observed value is reset to null only after a result, so the null it hands this
            // handler is not posted again.
            mViewModel.deleteResult.postValue(null);
        }
    }

    /**
     * Mirrors onDeleteDeviceResult for the add request: code 1001 gives toast e and a
     * RefreshEvent, other codes give toast b, and addResult is then reset to null.
     */
    private void onAddDeviceResult(BaseResponse response) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (null != response) {
            if (response.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.e);
                EventBus.getDefault().post(new RefreshEvent());
            } else {
                SimpleToast.show(mReference.get(), R.string.b);
            }
            mViewModel.addResult.postValue(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j;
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
        // Both observers are tied to this activity's lifecycle and are removed again in onDestroy.
        mViewModel.deleteResult.observe(this, response -> {
            onDeleteDeviceResult(response);
        });
        mViewModel.addResult.observe(this, response -> {
            onAddDeviceResult(response);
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
    protected void initViews() {
        super.initViews();

        if (null != deviceEntity) {
            mViewDataBinding.textDeviceName.setText(deviceEntity.getName());
            // A type of 1 shows the device id; any other type shows the MAC address.
            mViewDataBinding.textDeviceId.setText(deviceEntity.getType() == 1 ? deviceEntity.getDevId() : deviceEntity.getMacAddr());
            // When DevType.getName gives null for the type, the field is set blank instead.
            mViewDataBinding.textDeviceType.setText(DevType.getName(deviceEntity.getType()) == null ? "" : DevType.getName(deviceEntity.getType()));
            mViewDataBinding.textBoxName.setText(deviceEntity.getBoxName());
        }
        // Same mIsResumed lock as onChildDeviceClicked, here for renaming the panel itself; the
        // 2006 branch of onActivityResult reads a devicename extra.
        mViewDataBinding.layoutDeviceName.setOnClickListener(view -> {
            // 当执行跳转的时候，需要锁定此按钮，避免用户产生多次跳转的冲突
            if (mIsResumed)
                return;

            mIsResumed = true;
            ModifyDeviceNameAc.launch(mReference.get(), deviceEntity);
        });

        // Runs after the header fields are filled and the name row's listener is set, so the
        // worker thread starts last.
        loadChildDevices();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Reads back the Serializable that launch stored under deviceentity; it is used without a
        // null check from here on.
        deviceEntity = (DeviceEntity) getIntent().getSerializableExtra("deviceentity");
        mViewDataBinding.textTitle.setText(deviceEntity.getName());
        mViewDataBinding.toolbar.setTitle("");
        mViewDataBinding.toolbar.setNavigationOnClickListener(view -> {
            onBackClicked(view);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            if (null != data) {
                String sceneName = data.getExtras().getString("scenename");
            }
        } else if (requestCode == 2006 && resultCode == RESULT_OK) {
            // Only the detail field gets the new name; the toolbar title set in initWindow keeps
            // the old one.
            String deviceName = data.getExtras().getString("devicename");
            mViewDataBinding.textDeviceName.setText(deviceName);
        } else if (requestCode == 2010 && resultCode == RESULT_OK) {
            // The returned list replaces childDevices so later row clicks pass the renamed
            // entities; position indexes into that list.
            int position = data.getExtras().getInt("backselect");
            childDevices = (List<DeviceEntity>) data.getExtras().getSerializable("backselectentitys");
            DeviceEntity child = childDevices.get(position);
            // 子设备名称控件的tag为子设备id
            TextView selectText = mViewDataBinding.childContainer.findViewWithTag(child.getId());
            // Only this name label changes; the row's position label and its click index stay as
            // built.
            selectText.setText(child.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Removing both observers stops add or delete results that arrive late from reaching the
        // handlers after destruction.
        mViewModel.deleteResult.removeObservers(this);
        mViewModel.addResult.removeObservers(this);
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        // Any BaseEvent delivered here closes the open loading dialog, whatever the event's actual
        // type.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases the navigation lock set by the name row and the child row clicks.
        mIsResumed = false;
    }

}
