/*
 * Shows a four-column grid of icons and returns the index of the tapped one to the caller as the
 * "icon" extra with RESULT_OK. Callers start it through one of the launch methods, which pass a
 * UserDevice, UserScene or CustomScene under "basedragentity" with request code 2000. initWindow
 * reads that entity and "fromactivity", and initViews fills the icon list from the R.array.d
 * resource when the entity is one of those three types. A refresh event about the same scene
 * closes this screen together with SceneAddDevicesAc.
 */
package com.belravex.hitachit.tomoya.module_home.activity;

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
import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_widget.widget.GridSpacingItemDecoration;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.adapter.IconAdapter;
import com.belravex.hitachit.tomoya.module_home.databinding.AcHomeSelectIconBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SelectIconAc extends BaseActivity<AcHomeSelectIconBinding, BaseViewModel> implements IEventBus {

    /**
     * Caller tag read from "fromactivity"; refresh events are ignored when it is null or equals
     * "add_scene".
     */
    private String fromActivity;
    /**
     * Entity whose icon is being chosen; its type decides whether any icons are loaded, and it is
     * also passed to IconAdapter.
     */
    private BaseDragEntity dragEntity;
    /**
     * Icon resource ids in array order; the position of the tapped item in this list is the
     * returned result.
     */
    private List<Integer> iconResIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.g;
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
    @SuppressLint("NewApi")
    public void initViews() {
        super.initViews();

        // All three branches read the same array; with a null entity or any other type, the list
        // stays empty and the grid shows nothing.
        if(dragEntity != null) {
            iconResIds.clear();
            if(dragEntity instanceof UserScene) {
                TypedArray typedArray = getResources().obtainTypedArray(R.array.d);
                // The length comes from getIntArray on the same resource; getResourceId returns
                // R.mipmap.W for any entry that is not a resource reference.
                int length = getResources().getIntArray(R.array.d).length;
                for(int i=0; i<length; i++) {
                    Integer res = typedArray.getResourceId(i, R.mipmap.W);
                    iconResIds.add(res);
                }
                // recycle hands the TypedArray back to the system, so it must not be used after
                // this call.
                typedArray.recycle();
            } else if(dragEntity instanceof UserDevice) {
                TypedArray typedArray = getResources().obtainTypedArray(R.array.d);
                int length = getResources().getIntArray(R.array.d).length;
                for(int i=0; i<length; i++) {
                    Integer res = typedArray.getResourceId(i, R.mipmap.W);
                    iconResIds.add(res);
                }
                typedArray.recycle();
            } else if(dragEntity instanceof CustomScene) {
                TypedArray typedArray = getResources().obtainTypedArray(R.array.d);
                int length = getResources().getIntArray(R.array.d).length;
                for(int i=0; i<length; i++) {
                    Integer res = typedArray.getResourceId(i, R.mipmap.W);
                    iconResIds.add(res);
                }
                typedArray.recycle();
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mViewDataBinding.iconRecyclerView.setLayoutManager(gridLayoutManager);
        mViewDataBinding.iconRecyclerView.setHasFixedSize(true);
        mViewDataBinding.iconRecyclerView.addItemDecoration(new GridSpacingItemDecoration(this, 4, 8, true));
        // Created only once and reused if initViews runs again.
        if(iconAdapter == null) {
            iconAdapter = new IconAdapter(this, null, dragEntity);
        }

        mViewDataBinding.iconRecyclerView.setAdapter(iconAdapter);
        iconAdapter.setData(iconResIds);
        iconAdapter.setOnItemClickListener(new IconAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Integer resId, int index) {
                Intent intent = new Intent();
                // The result carries the list index, not the resource id itself.
                intent.putExtra("icon", index);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initWindow() {
        super.initWindow();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Extras must be present because bundle is dereferenced; fromActivity may still be null
        // here.
        fromActivity = bundle.getString("fromactivity");
        // Read straight from the intent under the same key that every launch method uses.
        dragEntity = (BaseDragEntity) intent.getSerializableExtra("basedragentity");

        mViewDataBinding.titleText.setText(R.string.W);

        mViewDataBinding.toolbar.setTitle("");
        mViewDataBinding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

    }

    @Subscribe
    public void onEventRefresh(RefreshEvent refreshEvent) {
        if(refreshEvent != null) {
            int resId = refreshEvent.getResId();
            // Events with a resId of 0 are ignored; the rest is posted to the main thread because
            // it shows a toast and finishes activities.
            if(resId != 0) {
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fromActivity != null && !fromActivity.equals("add_scene")) {
                            if (dragEntity instanceof UserScene) {
                                UserScene userScene = (UserScene) dragEntity;

                                boolean refresh = false;

                                String refreshRemain = getString(R.string.r);

                                String selectRes = getString(resId);

                                // Strings are compared after they are resolved. When the message
                                // is the R.string.r text, the match uses the event's own box id
                                // and scene id and also shows the message as a toast. Otherwise
                                // the match uses the attached SceneEntity's ids and shows no
                                // toast.
                                if (selectRes.equals(refreshRemain)) {
                                    if (refreshEvent.getBoxId() != null) {
                                        if (refreshEvent.getBoxId().equals(userScene.getBoxId())) {
                                            if (refreshEvent.getSceneId() != null) {
                                                if (refreshEvent.getSceneId().equals(userScene.getSceneId())) {
                                                    SimpleToast.show(mReference.get(), resId);
                                                    refresh = true;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    SceneEntity sceneEntity = refreshEvent.getSceneEntity();
                                    if (sceneEntity != null) {
                                        if (sceneEntity.getBoxId().equals(userScene.getBoxId())) {
                                            if (sceneEntity.getSceneId().equals(userScene.getSceneId())) {
                                                refresh = true;
                                            }
                                        }
                                    }
                                }

                                // On a match, SceneAddDevicesAc is closed through AppManager as
                                // well as this activity.
                                if (refresh) {
                                    AppManager.getInstance().finishActivity(SceneAddDevicesAc.class);
                                    finish();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    private void onNavigationClick(View view) {
        // Closes without calling setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    private IconAdapter iconAdapter;

    /**
     * The three overloads differ only in the entity type, and each starts this screen for a result
     * with request code 2000, which is the code the caller's onActivityResult sees with the chosen
     * index.
     */
    public static void launch(Activity activity, UserDevice userDevice) {
        Intent intent = new Intent(activity, SelectIconAc.class);
        intent.putExtra("basedragentity", userDevice);
        activity.startActivityForResult(intent, 2000);
    }

    public static void launch(Activity activity, UserScene userScene) {
        Intent intent = new Intent(activity, SelectIconAc.class);
        intent.putExtra("basedragentity", userScene);
        activity.startActivityForResult(intent, 2000);
    }

    public static void launch(Activity activity, CustomScene customScene) {
        Intent intent = new Intent(activity, SelectIconAc.class);
        intent.putExtra("basedragentity", customScene);
        activity.startActivityForResult(intent, 2000);
    }

}
