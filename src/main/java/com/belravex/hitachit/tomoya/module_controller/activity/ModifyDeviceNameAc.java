/*
 * Renames one of five things: a box, a single device, a scene, or one entry in a list of selected
 * devices or selected switches. Each launch overload sends one kind of extra with its own request
 * code, so the caller can tell which result comes back. initWindow reads whichever extras are
 * present, then sets the title and the boxId, and initViews fills the input with the current name.
 * For a box, a device or a selected-device entry, saving publishes a JSON config command over MQTT
 * and shows a loading dialog. The activity then waits for an EventBus RefreshEvent about the same
 * box or device before it returns the result and finishes. Scenes and switch entries hand the new
 * name straight back to the caller without any network call.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.event.BaseEvent;
import com.belravex.hitachit.tomoya.library_base.event.ErrorEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.watcher.LimitTextWatcher;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcModifyDeviceNameBinding;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Description：修改名字
 */
public class ModifyDeviceNameAc extends BaseActivity<AcModifyDeviceNameBinding, ControllerViewModel> implements IEventBus {
    /**
     * Set only when launched for a box; it selects the box title, the 12-character limit and the
     * updatebox command.
     */
    private UserBoxInfo boxInfo;
    private DeviceEntity deviceEntity;
    private LoadingDialog loadingDialog;
    private List<DeviceEntity> selectedDeviceEntities;
    /**
     * Position inside selectedDeviceEntities or selectedSwitchEntities, taken from the "select"
     * extra; Bundle.getInt yields 0 when that key is absent.
     */
    private int selectIndex;
    private SceneEntity sceneEntity;
    private List<DeviceEntity> selectedSwitchEntities;
    /**
     * The save item from whichever menu onCreateOptionsMenu inflated; onPrepareOptionsMenu
     * recolours and enables or disables it.
     */
    private MenuItem saveMenuItem;
    private String fromActivity;
    /**
     * Starts false, so save stays disabled until the text watcher's callback reports true.
     */
    private boolean menuEnabled = false;
    /**
     * Box whose database row is checked for network status before any command is sent; if several
     * sources are present, the last one read in initWindow wins.
     */
    private String boxId;

    /**
     * Request code 2004; on success the result carries "boxname".
     */
    public static void launch(Activity activity, UserBoxInfo box) {
        Intent intent = new Intent(activity, ModifyDeviceNameAc.class); // 创建意图
        intent.putExtra("userboxinfo", box);
        activity.startActivityForResult(intent, 2004); // 启动意图
    }

    /**
     * Request code 2007; the result carries "scenename" and is returned without any MQTT round
     * trip.
     */
    public static void launch(Activity activity, SceneEntity scene) {
        Intent intent = new Intent(activity, ModifyDeviceNameAc.class); // 创建意图
        intent.putExtra("sceneentity", scene);
        activity.startActivityForResult(intent, 2007); // 启动意图
    }

    /**
     * Request code 2006; the result carries "devicename" once the matching RefreshEvent arrives.
     */
    public static void launch(Activity activity, DeviceEntity deviceEntity) {
        Intent intent = new Intent(activity, ModifyDeviceNameAc.class); // 创建意图
        intent.putExtra("deviceentity", deviceEntity);
        activity.startActivityForResult(intent, 2006); // 启动意图
    }

    /**
     * The list is cast to Serializable, so a List implementation that is not Serializable throws
     * ClassCastException here; the result carries "backselect" and "backselectentitys".
     */
    public static void launch(Activity activity, int position, List<DeviceEntity> selectedDeviceEntities) {
        Intent intent = new Intent(activity, ModifyDeviceNameAc.class); // 创建意图
        Bundle bundle = new Bundle();
        bundle.putInt("select", position);
        bundle.putSerializable("selectentitys", (Serializable) selectedDeviceEntities);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 2010); // 启动意图
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m; // 返回布局ID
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
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // 开启ImmersionBar链式调用
        mImmersionBar.statusBarColor(R.color.g) // 设置状态栏背景颜色
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The limit is 8 by default and is raised to 12 only for box names; the value goes to the
        // text watcher below.
        int maxLength = 8;
        if (boxInfo != null) {
            mViewDataBinding.labelText.setText(R.string.P);
            // An empty box name gives empty text with the cursor at 0; otherwise the cursor goes
            // to the end, so a 4-character name gives selection 4.
            mViewDataBinding.nameInput.setText(TextUtils.isEmpty(boxInfo.getBoxName()) ? "" : boxInfo.getBoxName());
            mViewDataBinding.nameInput.setSelection(TextUtils.isEmpty(boxInfo.getBoxName()) ? 0: boxInfo.getBoxName().length());
            maxLength = 12;
        }
        // Each launch overload sets only one source, so at most one of these pre-fill blocks
        // normally applies; if more than one did, the later one would overwrite the text.
        if (deviceEntity != null) {
            mViewDataBinding.nameInput.setText(deviceEntity.getName());
            mViewDataBinding.nameInput.setSelection(deviceEntity.getName().length());
        }
        if (sceneEntity != null) {
            mViewDataBinding.nameInput.setText(sceneEntity.getSceneName());
            mViewDataBinding.nameInput.setSelection(sceneEntity.getSceneName().length());
        }
        // selectIndex must lie within the list, because get throws for an index at or past the
        // list size.
        if (selectedDeviceEntities != null && selectedDeviceEntities.size() > 0) {
            String name = selectedDeviceEntities.get(selectIndex).getName();
            mViewDataBinding.nameInput.setText(name);
            mViewDataBinding.nameInput.setSelection(name.length());
        }
        if (selectedSwitchEntities != null && selectedSwitchEntities.size() > 0) {
            String name = selectedSwitchEntities.get(selectIndex).getName();
            mViewDataBinding.nameInput.setText(name);
            mViewDataBinding.nameInput.setSelection(name.length());
        }
        // The watcher gets the pre-filled text as its starting value; its callback stores the flag
        // and calls invalidateOptionsMenu, which makes Android run onPrepareOptionsMenu again to
        // restyle the save item.
        mViewDataBinding.nameInput.addTextChangedListener(new LimitTextWatcher(mReference.get(), 2, maxLength, mViewDataBinding.nameInput.getText().toString(), mViewDataBinding.nameInput, new LimitTextWatcher.CallBack() {
            @Override
            public void menuEnabled(boolean enabled) {
                menuEnabled = enabled;
                invalidateOptionsMenu();
            }
        }));

        // The cursor stays hidden until the user taps the field.
        mViewDataBinding.nameInput.setCursorVisible(false);
        mViewDataBinding.nameInput.setOnClickListener(view -> mViewDataBinding.nameInput.setCursorVisible(true));

    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Extras are read in this order: box, scene, device, selected devices, selected switches;
        // each match overwrites the title and boxId set by an earlier one.
        Intent intent = getIntent();
        mViewDataBinding.toolbar.setTitle("");
        boxInfo = (UserBoxInfo) intent.getSerializableExtra("userboxinfo");
        if (boxInfo != null) {
            mViewDataBinding.titleText.setText(R.string.s0);
            boxId = boxInfo.getBoxId();
        }
        fromActivity = intent.getStringExtra("fromactivity");
        sceneEntity = (SceneEntity) intent.getSerializableExtra("sceneentity");
        if (sceneEntity != null) {
            mViewDataBinding.titleText.setText(R.string.f0);
            boxId = sceneEntity.getBoxId();
        }
        deviceEntity = (DeviceEntity) intent.getSerializableExtra("deviceentity");
        if (deviceEntity != null) {
            mViewDataBinding.titleText.setText(R.string.x);
            boxId = deviceEntity.getBoxId();
        }
        // The list modes read their values from the extras bundle; "select" falls back to 0 when
        // absent.
        Bundle bundle = intent.getExtras();
        selectIndex = bundle.getInt("select");
        selectedDeviceEntities = (List<DeviceEntity>) bundle.getSerializable("selectentitys");
        if (selectedDeviceEntities != null) {
            mViewDataBinding.titleText.setText(R.string.x);
            boxId = selectedDeviceEntities.get(selectIndex).getBoxId();
        }
        selectIndex = bundle.getInt("select");
        selectedSwitchEntities = (List<DeviceEntity>) bundle.getSerializable("selectswitchs");
        if (selectedSwitchEntities != null) {
            mViewDataBinding.titleText.setText(R.string.x);
            boxId = selectedSwitchEntities.get(selectIndex).getBoxId();
        }

        setSupportActionBar(mViewDataBinding.toolbar);
        // Leaving through navigation sets no result, so the caller receives the default
        // RESULT_CANCELED.
        mViewDataBinding.toolbar.setNavigationOnClickListener(view -> closeOnNavigation(view));
    }

    private void closeOnNavigation(View view) {
        finish();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        // Scene and switch-list modes get the menu whose item is looked up as R.id.a, which
        // returns the name locally in onOptionsItemSelected; the other modes get the R.id.b item,
        // which publishes over MQTT.
        if (sceneEntity == null && selectedSwitchEntities == null) {
            getMenuInflater().inflate(R.menu.c, menu);
            saveMenuItem = menu.findItem(R.id.b);
        } else {
            getMenuInflater().inflate(R.menu.a, menu);
            saveMenuItem = menu.findItem(R.id.a);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Subscribe with no thread mode delivers the event on the posting thread, so view changes are
     * handed to mEventHandler. Any event first dismisses the loading dialog that saving opened.
     */
    @Subscribe()
    public void onEvent(BaseEvent baseEvent) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (baseEvent instanceof RefreshEvent) {
            // Device mode accepts the reply only when both boxId and devId match. It copies the
            // confirmed name, then shows it, toasts, returns "devicename" and finishes.
            if (deviceEntity != null) {
                DeviceEntity deviceEntity = ((RefreshEvent) baseEvent).getDeviceEntity();
                if (deviceEntity != null && deviceEntity.getBoxId().equals(this.deviceEntity.getBoxId()) && deviceEntity.getDevId().equals(this.deviceEntity.getDevId())) {
                    this.deviceEntity.setName(deviceEntity.getName());
                    mEventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mViewDataBinding.nameInput.setText(ModifyDeviceNameAc.this.deviceEntity.getName());
                            SimpleToast.show(mReference.get(), R.string.O);
                            Intent intent = new Intent();
                            intent.putExtra("devicename", mViewDataBinding.nameInput.getText().toString());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
            // Because onOptionsItemSelected already wrote the new name into the list, the list
            // returned here holds the renamed entry at its original index. Only the toast is
            // posted; the result and finish happen right away.
            DeviceEntity refreshedEntity = ((RefreshEvent) baseEvent).getDeviceEntity();
            // The reply counts only when both boxId and devId match the selected device.
            if (this.selectedDeviceEntities != null && this.selectedDeviceEntities.size() > 0
                    && refreshedEntity != null
                    && refreshedEntity.getBoxId().equals(this.selectedDeviceEntities.get(selectIndex).getBoxId())
                    && refreshedEntity.getDevId().equals(this.selectedDeviceEntities.get(selectIndex).getDevId())) {
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SimpleToast.show(mReference.get(), R.string.O);
                    }
                });
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                intent.putExtra("backselect", selectIndex);
                intent.putExtra("backselectentitys", (Serializable) selectedDeviceEntities);
                finish();
            }

            // Box mode needs a nonzero resId and a BoxInfoEntity with the same box id, and then
            // returns the name the event reports as "boxname".
            if (boxInfo != null) {
                final RefreshEvent refreshEvent = (RefreshEvent) baseEvent;
                if (refreshEvent.getResId() != 0) {
                    BoxInfoEntity boxInfoEntity = refreshEvent.getBoxInfoEntity();
                    if (boxInfoEntity != null && boxInfoEntity.getBoxId().equals(boxInfo.getBoxId())) {
                        mEventHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mViewDataBinding.nameInput.setText(boxInfoEntity.getName());
                                Intent intent = new Intent();
                                intent.putExtra("boxname", mViewDataBinding.nameInput.getText().toString());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                }
            }

            // Scene mode acts only when fromActivity is set and is not "add_scene". When the
            // event's own box and scene ids match, it toasts and closes AddWireCtlSceneAc.
            // Otherwise it compares the event's SceneEntity, returns early on a mismatch without
            // finishing, and on a match copies the new name into the input and the title. Both
            // matching paths then finish.
            if (sceneEntity != null) {
                final RefreshEvent refreshEvent = (RefreshEvent) baseEvent;
                if (refreshEvent != null && refreshEvent.getResId() != 0) {
                    mEventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ModifyDeviceNameAc.this.fromActivity != null && !ModifyDeviceNameAc.this.fromActivity.equals("add_scene")) {
                                if (refreshEvent.getBoxId() != null
                                        && refreshEvent.getBoxId().equals(sceneEntity.getBoxId())
                                        && refreshEvent.getSceneId() != null
                                        && refreshEvent.getSceneId().equals(sceneEntity.getSceneId())) {
                                    SimpleToast.show(mReference.get(), refreshEvent.getResId());
                                    AppManager.getInstance().finishActivity(AddWireCtlSceneAc.class);
                                } else {
                                    SceneEntity sceneEntity = refreshEvent.getSceneEntity();
                                    if (sceneEntity == null
                                            || !sceneEntity.getBoxId().equals(ModifyDeviceNameAc.this.sceneEntity.getBoxId())
                                            || !sceneEntity.getSceneId().equals(ModifyDeviceNameAc.this.sceneEntity.getSceneId())) {
                                        return;
                                    }
                                    ModifyDeviceNameAc.this.sceneEntity.setSceneName(sceneEntity.getSceneName());
                                    mViewDataBinding.nameInput.setText(ModifyDeviceNameAc.this.sceneEntity.getSceneName());
                                    mViewDataBinding.titleText.setText(ModifyDeviceNameAc.this.sceneEntity.getSceneName());
                                    SimpleToast.show(mReference.get(), refreshEvent.getResId());
                                }
                                finish();
                            }
                        }
                    });
                }
            }
        } else if (baseEvent instanceof ErrorEvent) {
            // Errors only toast; the activity stays open, so the user can save again.
            final ErrorEvent errorEvent = (ErrorEvent) baseEvent;
            if (errorEvent.getResId() != 0) {
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SimpleToast.show(mReference.get(), errorEvent.getResId());
                    }
                });
            }
        }
    }

    /**
     * Always returns true, so the menu selection counts as handled in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.b) {
            // A network status of 0 on the box row stops the save: a toast names the box in
            // quotes, and no dialog or command follows.
            BoxInfoEntity boxInfoEntity = DbHelper.getInstance().getAppDataBase().boxInfoDao().selectBoxInfoByBoxId(boxId);
            if (boxInfoEntity.getNetStatus() == 0) {
                final String str = String.format(mReference.get().getString(R.string.j), "\"" + boxInfoEntity.getName() + "\"");
                SimpleToast.show(mReference.get(), str);
                return true;
            }

            // Any earlier dialog is replaced with a fresh one; onEvent dismisses it when a reply
            // arrives.
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.d0, true, false);
                loadingDialog.show();
            }
            if (deviceEntity != null) {
                // The payload is built by concatenation on the topic "hc/<boxId>/config". Only the
                // typed name goes through JSONObject.quote, which adds the surrounding quotes and
                // escapes quote and backslash characters; boxId, authCode and devId are placed
                // inside literal quotes, and icon goes in as a bare value.
                String topic = "hc/" + deviceEntity.getBoxId() + "/config";
                String json = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode()
                        + "\",\"commands\":{\"command\":\"com.wit.device.updateinfo\",\"devId\":\"" + deviceEntity.getDevId()
                        + "\",\"name\":" + JSONObject.quote(mViewDataBinding.nameInput.getText().toString())
                        + ",\"icon\":" + deviceEntity.getIcon() + ",\"visible\":-1}}";
                MqttManager.getInstance().publish(topic, json);
            }
            // The box command carries only the quoted new name alongside the box id and authCode.
            if (boxInfo != null) {
                String topic = "hc/" + boxInfo.getBoxId() + "/config";
                String json = "{\"boxId\":\"" + boxInfo.getBoxId() + "\",\"authCode\":\"" + boxInfo.getAuthCode()
                        + "\",\"commands\":{\"command\":\"com.wit.box.updatebox\",\"name\":"
                        + JSONObject.quote(mViewDataBinding.nameInput.getText().toString()) + "}}";
                MqttManager.getInstance().publish(topic, json);

            }

            // Removing and re-adding at the same index keeps the list order, so an entry at index
            // 2 of five stays at index 2. The name is stored before publishing so onEvent can
            // return the updated list.
            if (selectedDeviceEntities != null && selectedDeviceEntities.size() > 0) {
                DeviceEntity deviceEntity = selectedDeviceEntities.get(selectIndex);
                deviceEntity.setName(mViewDataBinding.nameInput.getText().toString());
                selectedDeviceEntities.remove(selectIndex);
                selectedDeviceEntities.add(selectIndex, deviceEntity);
                String topic = "hc/" + deviceEntity.getBoxId() + "/config";
                String json = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode()
                        + "\",\"commands\":{\"command\":\"com.wit.device.updateinfo\",\"devId\":\"" + deviceEntity.getDevId()
                        + "\",\"name\":" + JSONObject.quote(mViewDataBinding.nameInput.getText().toString())
                        + ",\"icon\":" + deviceEntity.getIcon() + ",\"visible\":-1}}";
                MqttManager.getInstance().publish(topic, json);
            }
        } else if (item.getItemId() == R.id.a) {
            // A scene rename returns the typed name directly and finishes without checking the
            // box's network status.
            if (sceneEntity != null) {
                Intent intent = new Intent();
                intent.putExtra("scenename", mViewDataBinding.nameInput.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            // Switch entries are updated in place like selected devices, but the list is returned
            // at once as "backselectswitchs" together with "backselect".
            if (selectedSwitchEntities != null && selectedSwitchEntities.size() > 0) {
                DeviceEntity deviceEntity = selectedSwitchEntities.get(selectIndex);
                deviceEntity.setName(mViewDataBinding.nameInput.getText().toString());
                selectedSwitchEntities.remove(selectIndex);
                selectedSwitchEntities.add(selectIndex, deviceEntity);
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                intent.putExtra("backselect", selectIndex);
                intent.putExtra("backselectswitchs", (Serializable) selectedSwitchEntities);
                finish();
            }
        }
        return true;
    }

    /**
     * saveMenuItem is null until the menu is created, and in that case nothing is restyled. When
     * enabled, the title is spanned white; otherwise it takes the colour resource and the item is
     * disabled.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (saveMenuItem != null) {
            SpannableString spannableString = new SpannableString(saveMenuItem.getTitle());
            if (menuEnabled) {
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
                saveMenuItem.setTitle(spannableString);
                saveMenuItem.setEnabled(true);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b)), 0, spannableString.length(), 0);
                saveMenuItem.setTitle(spannableString);
                saveMenuItem.setEnabled(false);
            }
        }
        return true;
    }

}
