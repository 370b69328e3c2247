/*
 * Shows one scene's details (icon, name, box name and an enable switch) and lets the user pick a
 * new icon, rename the scene or choose its devices on child screens. Results from those screens
 * update the scene object held here and decide whether the save menu item is enabled. Saving
 * builds a JSON payload by hand and publishes it over MQTT to the box's config topic. The enable
 * switch calls the view model, whose LiveData results close the loading dialog and show a toast.
 * EventBus error and refresh events also close the dialog, and a refresh event for this same scene
 * closes the screen; initViews and loadSceneData read the scene that initWindow takes from the
 * intent.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.ErrorEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcWireCtrlSceneDetailBinding;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

// 有线控制场景详情
public class WireCtrlSceneDetailAc extends BaseActivity<AcWireCtrlSceneDetailBinding, ControllerViewModel> implements IEventBus {
    /**
     * Devices belonging to the scene: first filled on a background thread from the database, then
     * replaced wholesale by the add-devices result; the save action serializes exactly this list.
     */
    private List<DeviceEntity> sceneDevices = new ArrayList<>();
    /**
     * Scene received through the "sceneentity" extra; icon and name edits are written into this
     * object in place, and the save payload reads them back from it.
     */
    private SceneEntity scene;
    /**
     * Name and icon captured when the screen opens; onActivityResult compares the current values
     * against these, so choosing an icon and then choosing the first one again clears
     * sceneModified.
     */
    private String originalSceneName;
    private int originalIcon;
    /**
     * Read only by onPrepareOptionsMenu to colour and enable or disable the save item.
     */
    private boolean sceneModified = false;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why onPrepareOptionsMenu checks it
     * first.
     */
    private MenuItem saveMenuItem;
    /**
     * One dialog shared by the switch, the save action, both result handlers and both event
     * handlers; whichever handler runs first dismisses it and sets it to null.
     */
    private LoadingDialog loadingDialog;

     //打开图标选择
    private void openIconSelect(View v) {
        // mIsResumed works as a tap guard here: it is set when a child screen is launched and
        // cleared again in onResume, so a second tap before returning opens nothing.
        if (mIsResumed) {
            return;
        }
        mIsResumed = true;
        Intent intent = new Intent(mReference.get(), SelectIconAc.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sceneentity", scene);
        bundle.putString("fromactivity", "scene_detail");
        intent.putExtras(bundle);
        // Request code 2000 sends the chosen icon index back to the icon branch of
        // onActivityResult.
        startActivityForResult(intent, 2000);
    }

    //打开添加设备
    private void openAddDevices(View v) {
        if (mIsResumed) {
            return;
        }
        mIsResumed = true;
        Intent intent = new Intent(mReference.get(), SceneAddDevicesAc.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sceneentity", scene);
        intent.putExtras(bundle);
        // Request code 2010 brings back the chosen devices, which replace sceneDevices.
        startActivityForResult(intent, 2010);
    }

    //返回点击
    private void onBackClick(View v) {
        finish();
    }

     //加载场景数据
    private synchronized void loadSceneData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clearing first means a repeated load replaces the list instead of appending to
                // it.
                sceneDevices.clear();
                UserSceneDao userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                DbHelper.getInstance().getAppDataBase().userBoxInfoDao();
                sceneDevices.addAll(DbHelper.getInstance().getAppDataBase().sceneDeviceDao()
                        .selectDeviceFromEntityTableByBoxIdSceneId(scene.getBoxId(), scene.getSceneId()));
                // The enable state belongs to the user: it is looked up by the logged-in user id
                // together with the box id and scene id.
                UserScene userScene = userSceneDao.selectUserSceneBySceneId(MMkvHelper.getInstance().getUserInfo().getUserId(),
                        scene.getBoxId(), scene.getSceneId());

                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is removed before setChecked so that restoring the stored
                        // state does not send an add or delete request; it is attached again
                        // afterwards.
                        mViewDataBinding.switchButton.setOnCheckedChangeListener(null);
                        // When no row exists, or enable is neither 0 nor 1, the switch keeps
                        // whatever state it already has.
                        if (userScene != null) {
                            if (userScene.getEnable() == 0) {
                                mViewDataBinding.switchButton.setChecked(false);
                            } else if (userScene.getEnable() == 1) {
                                mViewDataBinding.switchButton.setChecked(true);
                            }
                        }
                        mViewDataBinding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // With no network only a toast is shown, and no request is sent.
                                if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                                    SimpleToast.show(mReference.get(), R.string.Q);
                                    return;
                                }
                                if (loadingDialog != null) {
                                    loadingDialog = null;
                                }
                                // Switching on calls addOneUserScene, and its answer comes back
                                // through addResult to onEnableResult; switching off calls
                                // delUserScene, which answers through deleteResult to
                                // onDisableResult.
                                if (isChecked) {
                                    if (loadingDialog == null) {
                                        loadingDialog = new LoadingDialog(mReference.get(), R.string.f, true, false);
                                        loadingDialog.show();
                                    }
                                    mViewModel.addOneUserScene(scene);
                                } else {
                                    if (loadingDialog == null) {
                                        loadingDialog = new LoadingDialog(mReference.get(), R.string.v, true, false);
                                        loadingDialog.show();
                                    }
                                    mViewModel.delUserScene(scene);
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Entry point for other screens; it places the scene in the same "sceneentity" extra that
     * initWindow reads.
     */
    public static void launch(Activity activity, SceneEntity sceneEntity) {
        Intent intent = new Intent(activity, WireCtrlSceneDetailAc.class);
        intent.putExtra("sceneentity", sceneEntity);
        activity.startActivity(intent);
    }

    //禁用场景结果处理
    private void onDisableResult(BaseResponse baseResponse) {
        // The dialog is dismissed only while the activity is not finishing.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (baseResponse != null) {
            // Code 1001 counts as success: a success toast is shown and a RefreshEvent goes out on
            // EventBus so that subscribers can reload. Any other code shows the failure toast.
            if (baseResponse.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.u);
                EventBus.getDefault().post(new RefreshEvent());
            } else {
                SimpleToast.show(mReference.get(), R.string.B);
            }
            // Resetting the LiveData to null keeps a re-delivered value from showing the toast
            // again; it runs only for a non-null response, so the null does not loop back.
            mViewModel.deleteResult.postValue(null);
        }
    }

    //启用场景结果处理
    private void onEnableResult(BaseResponse baseResponse) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (baseResponse != null) {
            if (baseResponse.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.e);
                EventBus.getDefault().post(new RefreshEvent());
            } else {
                SimpleToast.show(mReference.get(), R.string.b);
            }
            // As in onDisableResult, this reset runs only for a non-null response, so the null it
            // posts does not loop back into another post.
            mViewModel.addResult.postValue(null);
        }
    }

    //获取布局id
    @Override
    protected int getLayoutId() {
        return R.layout.p;
    }

    //是否有返回按钮
    @Override
    protected boolean hasBackButton() {
        return true;
    }

    //是否使用沉浸式状态栏
    @Override
    protected boolean immersionBar() {
        return true;
    }

    //初始化数据
    @Override
    protected void initData() {
        super.initData();
        // Both observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        mViewModel.deleteResult.observe(this, baseResponse -> onDisableResult(baseResponse));
        mViewModel.addResult.observe(this, baseResponse -> onEnableResult(baseResponse));
    }

    //初始化沉浸式状态栏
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

    //初始化视图
    @Override
    protected void initViews() {
        super.initViews();
        // The scene's icon is an index into a typed array of drawables. For example, icon 3 gives
        // the fourth entry, and an entry with no resource falls back to the default mipmap. The
        // array is recycled after the lookup.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.e);
        Integer drawableResId = typedArray.getResourceId(scene.getIcon(), R.mipmap.X);
        mViewDataBinding.iconView.setImageResource(drawableResId);
        typedArray.recycle();
        mViewDataBinding.valueText.setText(scene.getSceneName());
        mViewDataBinding.subtitleText.setText(scene.getBoxName());
        // The third row opens the rename screen with request code 2007, behind the same tap guard
        // as the other child screens.
        mViewDataBinding.thirdLayout.setOnClickListener(view -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            Intent intent = new Intent(mReference.get(), ModifyDeviceNameAc.class);
            intent.putExtra("sceneentity", scene);
            intent.putExtra("fromactivity", "scene_detail");
            startActivityForResult(intent, 2007);
        });
        mViewDataBinding.secondLayout.setOnClickListener(view -> openIconSelect(view));
        mViewDataBinding.firstLayout.setOnClickListener(view -> openAddDevices(view));
        // Runs after the click listeners are set; the switch gets its listener later, inside the
        // posted runnable.
        loadSceneData();
    }

    //初始化窗口
    @Override
    protected void initWindow() {
        super.initWindow();
        // The scene and its original name and icon are read here, before any edit, so they can
        // serve as the baseline for sceneModified.
        scene = (SceneEntity) getIntent().getExtras().getSerializable("sceneentity");
        if (scene != null) {
            mViewDataBinding.titleText.setText(scene.getSceneName());
            originalSceneName = scene.getSceneName();
            originalIcon = scene.getIcon();
        }
        // The title is cleared so the toolbar shows nothing in place of the activity label;
        // titleText carries the scene name instead.
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the three known request codes with RESULT_OK reach invalidateOptionsMenu; every
        // other result returns early.
        if (requestCode == 2000 && resultCode == RESULT_OK) { // 选择图标的回调
            if (data == null) {
                return;
            }
            // The picker returns an icon index, which is applied to the view and to scene in the
            // same way as in initViews.
            int index = data.getExtras().getInt("icon");
            // 默认图标
            TypedArray typedArray = getResources().obtainTypedArray(R.array.e);
            Integer drawableResId = typedArray.getResourceId(index, R.mipmap.X);
            mViewDataBinding.iconView.setImageResource(drawableResId);
            typedArray.recycle();
            scene.setIcon(index);
            // For example, with original icon 2, choosing icon 5 sets the flag to true, while
            // choosing 2 again with the name unchanged sets it back to false.
            if (!originalSceneName.equals(scene.getSceneName()) || originalIcon != scene.getIcon()) {
                sceneModified = true;
            } else {
                sceneModified = false;
            }
        } else if (requestCode == 2007 && resultCode == RESULT_OK) { // 修改场景名称的回调
            // The rename screen returns the new name as "scenename"; it updates both text views
            // and the scene object.
            String sceneName = data.getExtras().getString("scenename");
            mViewDataBinding.valueText.setText(sceneName);
            mViewDataBinding.titleText.setText(sceneName);
            scene.setSceneName(sceneName);
            if (!originalSceneName.equals(scene.getSceneName()) || originalIcon != scene.getIcon()) {
                sceneModified = true;
            } else {
                sceneModified = false;
            }
        } else if (requestCode == 2010 && resultCode == RESULT_OK) { // 选择设备的回调
            // The devices chosen become the scene's devices that the save action sends.
            sceneDevices.clear();
            // Only the map's values are kept, so the device order follows HashMap iteration order.
            // Any change to the devices counts as a modification, with no comparison to the
            // originals.
            sceneDevices.addAll(((HashMap<String, DeviceEntity>) data.getExtras().getSerializable("map")).values());
            sceneModified = true;
        } else {
            return;
        }
        // This makes the system call onPrepareOptionsMenu again, so the save item reflects the new
        // sceneModified.
        invalidateOptionsMenu();
    }

    //创建选项菜单
    @Override
    @SuppressLint({"NewApi"})
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c, menu);
        // The reference is kept so that onPrepareOptionsMenu can restyle the item without
        // searching the menu.
        saveMenuItem = menu.findItem(R.id.b);
        return true;
    }

    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears callbacks still pending from loadSceneData and the event handlers, so none of
        // them touch views after destruction.
        mEventHandler.removeCallbacksAndMessages(null);
    }

    //错误事件处理
    @Subscribe
    public void onEventError(ErrorEvent errorEvent) {
        // The dialog is dismissed on the thread that delivers the event, but the toast is posted
        // through mEventHandler.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (errorEvent.getResId() != 0) {
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    SimpleToast.show(mReference.get(), errorEvent.getResId());
                }
            });
        }
    }

    //刷新事件处理
    @Subscribe
    public void onEventRefresh(RefreshEvent refreshEvent) {
        // The dismissal is posted through mEventHandler, unlike in onEventError.
        mEventHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && !mReference.get().isFinishing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
        if (refreshEvent.getResId() != 0) {
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Resource ids are told apart by comparing their resolved strings. A match
                    // with the delete-success string means a scene was removed, and the screen
                    // closes only when both box id and scene id equal this scene's.
                    if (getString(refreshEvent.getResId()).equals(getString(R.string.u))) {
                        if (refreshEvent.getBoxId() != null && refreshEvent.getBoxId().equals(scene.getBoxId()) &&
                                refreshEvent.getSceneId() != null && refreshEvent.getSceneId().equals(scene.getSceneId())) {
                            SimpleToast.show(mReference.get(), refreshEvent.getResId());
                            finish();
                        }
                    } else {
                        // Any other non-zero resId is treated as an update. When the event's scene
                        // is this one, its new name is copied in and shown, then a toast appears
                        // and the screen finishes.
                        SceneEntity sceneEntity = refreshEvent.getSceneEntity();
                        if (sceneEntity == null) {
                            return;
                        }
                        if (sceneEntity.getBoxId().equals(scene.getBoxId()) && sceneEntity.getSceneId().equals(scene.getSceneId())) {
                            scene.setSceneName(sceneEntity.getSceneName());
                            mViewDataBinding.valueText.setText(scene.getSceneName());
                            mViewDataBinding.titleText.setText(scene.getSceneName());
                            SimpleToast.show(mReference.get(), refreshEvent.getResId());
                            finish();
                        }
                    }
                }
            });
        }
    }

    //选项菜单选择
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        super.onOptionsItemSelected(menuItem);
        if (menuItem.getItemId() == R.id.b) {
            // The scene is read again from the database to get its current network status, order
            // index and visibility; a network status of 0 shows a toast naming the box in quotes
            // and skips publishing.
            SceneEntity sceneEntity = DbHelper.getInstance().getAppDataBase().sceneDao().selectSceneByBoxIdSceneId(scene.getBoxId(), scene.getSceneId());
            if (sceneEntity.getNetStatus() == 0) {
                String msg = String.format(mReference.get().getString(R.string.j), "\"" + sceneEntity.getBoxName() + "\"");
                SimpleToast.show(mReference.get(), msg);
                return true;
            }
            if (loadingDialog != null) {
                loadingDialog = null;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.d0, true, false);
                loadingDialog.show();
            }
            // Builds the device objects separated by commas. For example, one device D with
            // attribute sw=1 in scene S gives
            // {"sceneId":"S","devId":"D","attr":[{"name":"sw","value":"1"}]}.
            StringBuffer devices = new StringBuffer();
            for (int i = 0; i < sceneDevices.size(); ++i) {
                DeviceEntity device = sceneDevices.get(i);
                devices.append("{");
                // sceneId is added to each device object only when the scene has one.
                if (scene.getSceneId() != null) {
                    devices.append("\"sceneId\":\"" + scene.getSceneId() + "\"" + ",");
                }
                devices.append("\"devId\":\"" + device.getDevId() + "\",\"attr\":[");
                if (device.extattr != null) {
                    // An empty attribute list gets a default by type: sw=0 for 1030 and runstate=0
                    // for 1040. For other types, or when extattr is null, the attr array stays
                    // empty.
                    if (device.extattr.size() == 0) {
                        if (device.getType() == 1030) {
                            devices.append("{\"name\":\"sw\",\"value\":\"0\"}");
                        } else if (device.getType() == 1040) {
                            devices.append("{\"name\":\"runstate\",\"value\":\"0\"}");
                        } else if (device.getType() == 1040) {
                            devices.append("{\"name\":\"power\",\"value\":\"0\",\"name\":\"mode\",\"value\":\"1\",\"name\":\"wind\",\"value\":\"0\",\"name\":\"wipe\",\"value\":\"0\"}");
                        }
                    } else {
                        int k = 0;
                        for (DeviceAttr deviceAttr : device.extattr) {
                            String value = deviceAttr.getValue();
                            // An attribute with a null value is sent as "0".
                            if (deviceAttr.getValue() == null) {
                                value = "0";
                            }
                            devices.append("{\"name\":\"" + deviceAttr.getName() + "\",\"value\":\"" + value + "\"}");
                            // k counts the attributes so that a comma is placed between them but
                            // not after the last.
                            if (k != device.extattr.size() - 1) {
                                devices.append(",");
                            }
                            ++k;
                        }
                    }
                }
                devices.append("]}");
                if (i != sceneDevices.size() - 1) {
                    devices.append(",");
                }
            }
            // Only sceneName goes through JSONObject.quote, which escapes quotes and backslashes;
            // the ids and numbers are inserted as they are.
            String sceneString = "\"sceneId\":\"" + scene.getSceneId() + "\","
                    + "\"sceneName\":" + JSONObject.quote(scene.getSceneName()) + ","
                    + "\"icon\":" + scene.getIcon() + ","
                    + "\"orderidx\":" + sceneEntity.getOrderIdx() + ","
                    + "\"visible\":" + sceneEntity.getVisible();
            // Topic takes the form hc/<boxId>/config, addressed to this scene's box.
            String sceneTopic = "hc/" + scene.getBoxId() + "/config";
            // Payload shape: boxId and authCode, then a commands object with the update command
            // name, the scene object and the scenedevices array.
            String scenePayload = "{\"boxId\":\"" + scene.getBoxId() + "\","
                    + "\"authCode\":\"" + scene.getAuthCode() + "\","
                    + "\"commands\":"
                    + "{\"command\":\"" + "com.wit.scene.update" + "\","
                    + "\"scene\":" + "{" + sceneString + "},"
                    + "\"scenedevices\":" + "[" + devices.toString() + "]}}";
            // publish gives no result here; the loading dialog is left for onEventRefresh or
            // onEventError to dismiss.
            MqttManager.getInstance().publish(sceneTopic, scenePayload);
        }

        // Returns true for every item, whether or not it was the save item.
        return true;
    }

    //准备选项菜单
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // When the scene has been modified, the save title is painted white and enabled; otherwise
        // it is painted in the R.color.b colour and disabled.
        if (saveMenuItem != null) {
            SpannableString spannableString = new SpannableString(saveMenuItem.getTitle());
            if (sceneModified) {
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

    //页面恢复
    @Override
    protected void onResume() {
        super.onResume();
        // Clears the tap guard on returning from a child screen, so the rows can open screens
        // again.
        mIsResumed = false;
    }
}
