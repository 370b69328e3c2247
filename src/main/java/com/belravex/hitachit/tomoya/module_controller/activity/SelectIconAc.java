/*
 * Lets the user pick an icon from a four-column grid and returns the choice to the caller, either
 * for a scene or for one entry of a device list. initViews reads the extras, loads resource ids
 * from a scene or a device typed array, and builds the adapter around the same entity the click
 * handler will edit. A click writes the chosen grid position back, either as an "icon" extra or
 * into the selected list entry, and finishes with RESULT_OK. onEventRefresh closes this screen,
 * and related ones, when a matching outcome event arrives.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.GridSpacingItemDecoration;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.adapter.IconAdapter;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcSelectIconBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SelectIconAc extends BaseActivity<AcSelectIconBinding, BaseViewModel> implements IEventBus {

    private IconAdapter iconAdapter;
    private List<Integer> iconIds = new ArrayList<>();

    /**
     * Read from the "sceneentity" extra; when it is set, scene icons are offered and only the
     * index is returned.
     */
    private SceneEntity scene;
    private DeviceEntity device;
    private String fromActivity;
    /**
     * Also read from "sceneentity", but through the extras bundle; it is used only to match
     * R.string.u events.
     */
    private SceneEntity extrasScene;
    private List<DeviceEntity> switchList;
    /**
     * Lists from the caller; entityList takes precedence over switchList when both are non-empty.
     */
    private List<DeviceEntity> entityList;
    /**
     * Index of the entry to edit in whichever list is used; Bundle.getInt gives 0 when the extra
     * is absent.
     */
    private int selectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.n;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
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
    protected boolean immersionBar() {
        return true;
    }

    @Override
    @SuppressLint("NewApi")
    public void initViews() {
        super.initViews();

        Intent intent = getIntent();
        // Used without a null check; both launch methods put an extra, so the bundle exists when
        // the screen is opened through them.
        Bundle bundle = intent.getExtras();
        scene = (SceneEntity) intent.getSerializableExtra("sceneentity");
        fromActivity = bundle.getString("fromactivity");
        extrasScene = (SceneEntity) bundle.getSerializable("sceneentity");
        device = (DeviceEntity) intent.getSerializableExtra("deviceentity");
        selectedIndex = bundle.getInt("select");
        entityList = (List<DeviceEntity>) bundle.getSerializable("selectentitys");
        switchList = (List<DeviceEntity>) bundle.getSerializable("selectswitchs");

        // Scenes take their icons from R.array.e, everything else from R.array.b.
        if (scene != null) {
            iconIds.clear();
            TypedArray ids = getResources().obtainTypedArray(R.array.e);
            // The loop bound is the length of the same array read as ints, and an entry that has
            // no resource falls back to R.mipmap.X.
            for (int i = 0; i < getResources().getIntArray(R.array.e).length; ++i) {
                Integer resId = ids.getResourceId(i, R.mipmap.X);
                iconIds.add(resId);
            }
            // The TypedArray must not be read after recycle.
            ids.recycle();
        } else {
            iconIds.clear();
            TypedArray ids = getResources().obtainTypedArray(R.array.b);
            for (int i = 0; i < getResources().getIntArray(R.array.b).length; ++i) {
                Integer resId = ids.getResourceId(i, R.mipmap.O);
                iconIds.add(resId);
            }
            ids.recycle();
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mViewDataBinding.iconRecycler.setLayoutManager(layoutManager);
        mViewDataBinding.iconRecycler.setHasFixedSize(true);
        mViewDataBinding.iconRecycler.addItemDecoration(new GridSpacingItemDecoration(this, 4, 8, true));
        if (iconAdapter == null) {
            // The adapter's highlighted item follows the same precedence as the click handler:
            // scene, then entityList, then switchList, then the single device.
            if (scene != null)
                iconAdapter = new IconAdapter(this, null, scene);
            else if (entityList != null && entityList.size() > 0)
                iconAdapter = new IconAdapter(this, null, entityList.get(selectedIndex));
            else if (switchList != null && switchList.size() > 0)
                iconAdapter = new IconAdapter(this, null, switchList.get(selectedIndex));
            else
                iconAdapter = new IconAdapter(this, null, device);
        }

        mViewDataBinding.iconRecycler.setAdapter(iconAdapter);
        iconAdapter.setData(iconIds);
        iconAdapter.setOnItemClickListener(new IconAdapter.OnItemClickListener() {
            // The value saved is position, the index in the grid, not resId, so it keeps its
            // meaning only while the array keeps its order.
            @Override
            public void onItemClick(Integer resId, int position) {
                if (scene != null) {
                    Intent intent = new Intent();
                    // Scene callers receive only the index, under "icon".
                    intent.putExtra("icon", position);
                    setResult(RESULT_OK, intent);
                } else if (entityList != null && entityList.size() > 0) {
                    // The chosen entry is changed in place and put back at the same index. The
                    // whole list is then returned under "backselectentitys", with its index under
                    // "backselect".
                    DeviceEntity deviceEntity = entityList.get(selectedIndex);
                    deviceEntity.setIcon(position);
                    entityList.remove(selectedIndex);
                    entityList.add(selectedIndex, deviceEntity);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    intent.putExtra("backselect", Integer.valueOf(selectedIndex));
                    intent.putExtra("backselectentitys", (Serializable) entityList);
                } else if (switchList != null && switchList.size() > 0) {
                    // Same handling for switchList, returned under "backselectswitchs".
                    DeviceEntity deviceEntity = switchList.get(selectedIndex);
                    deviceEntity.setIcon(position);
                    switchList.remove(selectedIndex);
                    switchList.add(selectedIndex, deviceEntity);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    intent.putExtra("backselect", Integer.valueOf(selectedIndex));
                    intent.putExtra("backselectswitchs", (Serializable) switchList);
                } else {
                    // A lone device with no list gets no result, and the screen stays open.
                    return;
                }

                finish();
            }
        });
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        mViewDataBinding.titleText.setText(R.string.h0);
        mViewDataBinding.toolbar.setTitle("");
        mViewDataBinding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    /**
     * Finishes without setting a result, so the caller sees RESULT_CANCELED.
     */
    private void onNavigationClick(View view) {
        this.finish();
    }

    /**
     * Opens the picker for one device with request code 2000. Because no list or "fromactivity"
     * extra is sent, a click returns nothing and onEventRefresh ignores every event.
     */
    public static void launch(Activity activity, DeviceEntity deviceEntity) {
        Intent intent = new Intent(activity, SelectIconAc.class);
        intent.putExtra("deviceentity", deviceEntity);
        activity.startActivityForResult(intent, 2000);
    }

    /**
     * Opens the picker for a scene with the same request code 2000; the result carries the chosen
     * index under "icon".
     */
    public static void launch(Activity activity, SceneEntity sceneEntity) {
        Intent intent = new Intent(activity, SelectIconAc.class);
        intent.putExtra("sceneentity", sceneEntity);
        activity.startActivityForResult(intent, 2000);
    }

    /**
     * Acts only when the screen was opened with an origin other than "add_scene". R.string.u
     * closes this screen and AddWireCtlSceneAc when its box and scene ids match extrasScene.
     */
    @Subscribe
    public void onEventRefresh(RefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            if (refreshEvent.getResId() != 0) {
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fromActivity != null && !fromActivity.equals("add_scene")) {
                            if (getString(refreshEvent.getResId()).equals(getString(R.string.u))) {
                                if (refreshEvent.getBoxId() != null && refreshEvent.getBoxId().equals(extrasScene.getBoxId())
                                        && refreshEvent.getSceneId() != null && refreshEvent.getSceneId().equals(extrasScene.getSceneId())) {
                                    SimpleToast.show(mReference.get(), refreshEvent.getResId());

                                    AppManager.getInstance().finishActivity(AddWireCtlSceneAc.class);
                                    finish();
                                }
                            } else {
                                SceneEntity sceneEntity = refreshEvent.getSceneEntity();
                                // If the event has no scene, or a different one, this screen and
                                // ButtonConfigAc close only when the event's device matches device
                                // by box id and dev id. If the event's scene matches scene,
                                // AddWireCtlSceneAc and this screen close.
                                if (sceneEntity == null || !(sceneEntity.getBoxId().equals(scene.getBoxId())
                                        && sceneEntity.getSceneId().equals(scene.getSceneId()))) {
                                    DeviceEntity deviceEntity = refreshEvent.getDeviceEntity();
                                    if (deviceEntity != null && deviceEntity.getBoxId().equals(device.getBoxId())
                                            && deviceEntity.getDevId().equals(device.getDevId())) {
                                        AppManager.getInstance().finishActivity(ButtonConfigAc.class);
                                        finish();
                                    }
                                } else {
                                    AppManager.getInstance().finishActivity(AddWireCtlSceneAc.class);
                                    finish();
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
