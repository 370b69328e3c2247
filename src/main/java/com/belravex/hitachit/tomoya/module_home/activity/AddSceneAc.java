/*
 * Lets the user choose which scenes to enable. Scenes are shown grouped by box, plus one group of
 * custom scenes, and the choice is saved as UserScene rows. loadScenes reads boxes, scenes and
 * custom scenes from the database on a worker thread. It fills the shared lists and the
 * selectedScenes and originalScenes maps, then posts the adapter refresh to the main thread.
 * Adapter callbacks add or remove entries in selectedScenes and call updateMenuState, whose
 * hasChanges flag onPrepareOptionsMenu uses to enable the save item. A scene returned from
 * CreateSceneAc joins the custom group already selected, and saving writes every displayed entry
 * before finishing.
 */
package com.belravex.hitachit.tomoya.module_home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.DeviceHelper;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.interf.OnItemItemClickListener;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.bean.SceneList;
import com.belravex.hitachit.tomoya.library_db.dao.BoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.adapter.SceneAdapter;
import com.belravex.hitachit.tomoya.module_home.adapter.SceneListAdapter;
import com.belravex.hitachit.tomoya.module_home.databinding.AcHomeAddSceneBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class AddSceneAc extends BaseActivity<AcHomeAddSceneBinding, BaseViewModel> implements IEventBus {

    /**
     * Set in onCreateOptionsMenu and null until the menu exists, which onPrepareOptionsMenu checks
     * before touching it.
     */
    private MenuItem saveMenuItem;

    /**
     * Created by showLoadingDialog and set back to null once dismissed after saving, so a later
     * save builds a new one.
     */
    private LoadingDialog loadingDialog;

    private LinearLayoutManager layoutManager;

    private UserInfo userInfo;

    private BoxInfoDao boxInfoDao;

    private SceneDao sceneDao;

    private CustomSceneDao customSceneDao;

    private List<SceneEntity> sceneEntities = new ArrayList<>();
    //已经在显示的场景
    private List<BaseDragEntity> displayedEntities = new ArrayList<>();

    /**
     * Groups handed to the adapter, one per box in query order, with customSceneList appended last
     * when it holds entries; rebuilt on each loadScenes.
     */
    private List<SceneList> sceneLists = new ArrayList<>();

    /**
     * A single group instance reused across reloads and for every scene created through
     * CreateSceneAc.
     */
    private SceneList customSceneList = new SceneList();

    private List<BaseDragEntity> customScenes = new ArrayList<>();

    private SceneListAdapter sceneListAdapter;

    //当前地图
    private ArrayMap<Long, BaseDragEntity> selectedScenes = new ArrayMap<>();

    //原始地图
    private ArrayMap<Long, BaseDragEntity> originalScenes = new ArrayMap<>();

    /**
     * True when the selection differs from what was loaded or a new custom scene was added;
     * onPrepareOptionsMenu reads it to color and enable the save item.
     */
    private boolean hasChanges = false;


    @Override
    protected int getLayoutId() {
        return R.layout.f;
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
        mImmersionBar.statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true); // 设置为从底部开始显示

        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.recyclerView.setHasFixedSize(true);

        // The adapter is built with selectedScenes itself, so the callbacks below and loadScenes
        // work on the same map instance it received, which is cleared and refilled rather than
        // replaced.
        if (sceneListAdapter == null) {
            sceneListAdapter = new SceneListAdapter(mReference.get(), selectedScenes, new SceneAdapter.CallBack() {
                @Override
                public void callBackAddMap(Long id, BaseDragEntity baseDragEntity) {
                    // Keyed by entity id, so selecting an already selected scene only replaces its
                    // entry.
                    selectedScenes.put(id, baseDragEntity);
                    updateMenuState();
                }

                @Override
                public void callBackRemoveMap(Long id, BaseDragEntity baseDragEntity) {
                    selectedScenes.remove(id);
                    updateMenuState();
                }
            });
        }
        mViewDataBinding.recyclerView.setAdapter(sceneListAdapter);
        sceneListAdapter.setOnItemClickListener(new OnItemItemClickListener() {


            @Override
            public void onParentItemClick(@NonNull View view, int parentPosition) {

            }

            @Override
            public void onChildItemClick(@NonNull View view, int parentPosition, int childPosition) {

            }
        });

        mViewDataBinding.addButton.setOnClickListener(view -> {
            // mIsResumed works as a one-shot guard: the first tap sets it and launches
            // CreateSceneAc, and further taps are ignored until onResume clears it when this
            // screen is back in front.
            if (!mIsResumed) {
                mIsResumed = true;
                startActivityForResult(new Intent(mReference.get(), CreateSceneAc.class), 2012);
            }
        });
        // Loading starts after the adapter exists, because the posted UI update returns early
        // while the adapter is null.
        loadScenes();

    }

    // 比较当前选择与原始选择，决定保存按钮是否可用
    private void updateMenuState() {
        // The comparison runs on the main thread, and invalidateOptionsMenu then triggers
        // onPrepareOptionsMenu, which recolors and enables or disables the save item from
        // hasChanges.
        mEventHandler.post(new Runnable() {
            @Override
            public void run() {

                // hasChanges is false only when every selected entity is among originalScenes and
                // either originalScenes is empty or both sizes match. Example: original {A, B} and
                // selected {A} pass containsAll, but sizes 2 and 1 differ, so hasChanges is true;
                // original and selected both empty give false; original empty and selected {X}
                // fail containsAll, so true.
                if (originalScenes.values().containsAll(selectedScenes.values()) &&
                        (originalScenes.values().size() == 0 || originalScenes.values().size() == selectedScenes.values().size() ||
                                selectedScenes.values().size() != 0 && originalScenes.values().size() == selectedScenes.values().size())) {
                    hasChanges = false;
                } else {
                    hasChanges = true;
                }

                invalidateOptionsMenu();
            }
        });

    }


    @Override
    protected void initWindow() {
        super.initWindow();
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        // The back arrow closes the screen without saving, so selection changes that were not
        // saved are dropped.
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2012 matches the request code used when the add button starts CreateSceneAc.
        if (requestCode == 2012) {
            if (resultCode == RESULT_OK) {
                // The result must carry a CustomScene under this key; a null intent or missing
                // extra makes this line throw.
                CustomScene customScene = (CustomScene) data.getExtras().getSerializable("responose");


                customScene.setBoxName(getString(R.string.p));
                selectedScenes.put(customScene.getId(), customScene);
                // The custom group joins sceneLists only while customScenes is empty, so the first
                // created scene adds the group and later ones reuse it.
                if (customScenes.size() == 0) {
                    customSceneList.setBoxName(getString(R.string.p));
                    sceneLists.add(customSceneList);
                }
                customScenes.add(customScene);
                customSceneList.setSceneEntitys(customScenes);
                displayedEntities.add(customScene);
                sceneListAdapter.setListAndNotifyDataSetChanged(sceneLists);

                // Set directly instead of through updateMenuState, since a newly created scene
                // cannot be among originalScenes.
                hasChanges = true;
                invalidateOptionsMenu();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // R.id.a is the save item, kept in saveMenuItem here and handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.a, menu);
        saveMenuItem = menu.findItem(R.id.a);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the adapter to null lets a loadScenes update still queued on the handler see
        // null and skip touching views.
        if (sceneListAdapter != null) {
            sceneListAdapter.setOnItemClickListener(null);
            sceneListAdapter = null;
        }
    }

    @Subscribe
    public void onEventRefresh(RefreshEvent event) {
        // Reloads everything from the database; unsaved selection changes are lost because
        // loadScenes clears both maps.
        loadScenes();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (saveMenuItem != null) {
            // The title is wrapped again on every call, so its color span always follows the
            // current hasChanges.
            SpannableString spanString = new SpannableString(saveMenuItem.getTitle());
            if (hasChanges) {
                spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spanString.length(), 0);
                saveMenuItem.setTitle(spanString);

                saveMenuItem.setEnabled(true);
            } else {
                spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b)), 0, spanString.length(), 0);
                saveMenuItem.setTitle(spanString);

                saveMenuItem.setEnabled(false);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.a) {
            showLoadingDialog();
            // The database writes run on a new thread that reads selectedScenes and
            // displayedEntities while the loading dialog is shown.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UserSceneDao userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                    // Each selected entry is stored with the true flag and removed from
                    // displayedEntities, leaving only unselected ones for the next loop; entries
                    // of any other type are skipped and stay in that list.
                    for (Map.Entry<Long, BaseDragEntity> entry : selectedScenes.entrySet()) {
                        BaseDragEntity baseDragEntity = entry.getValue();
                        UserScene userScene = null;
                        if (baseDragEntity instanceof SceneEntity) {
                            SceneEntity sceneEntity = (SceneEntity) baseDragEntity;
                            userScene = new UserScene(userInfo.getUserId(), sceneEntity.getSceneName(), true, sceneEntity);
                        } else if (baseDragEntity instanceof CustomScene) {
                            CustomScene customScene = (CustomScene) baseDragEntity;
                            userScene = new UserScene(userInfo.getUserId(), customScene.getSceneName(), true, customScene);
                        } else {
                            continue;
                        }
                        userSceneDao.insertOrUpdate(userScene);
                        displayedEntities.remove(entry.getValue());
                    }

                    // Every displayed entry that was not selected is written with 0: a SceneEntity
                    // through a new UserScene, a CustomScene through an update by user, box id and
                    // scene id.
                    for (BaseDragEntity baseDragEntity : displayedEntities) {
                        if (baseDragEntity instanceof SceneEntity) {
                            SceneEntity sceneEntity = (SceneEntity) baseDragEntity;
                            userSceneDao.insertOrUpdate(new UserScene(userInfo.getUserId(), 0, sceneEntity));
                        } else if (baseDragEntity instanceof CustomScene) {
                            CustomScene customScene = (CustomScene) baseDragEntity;
                            userSceneDao.updateUserSceneByEnable(userInfo.getUserId(), customScene.getBoxId(), customScene.getSceneId(), 1, 0);
                        }
                    }

                    // Dismissal and finish run on the main thread; the dialog is dismissed only if
                    // the activity is not already finishing.
                    mEventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null && !mReference.get().isFinishing()) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            finish();
                        }
                    });


                }
            }).start();
        }
        return true;
    }


    /**
     * The lock covers only disabling the add button and starting the worker; the queries run on
     * the new thread, and the button stays disabled until the posted update enables it.
     */
    private synchronized void loadScenes() {
        mViewDataBinding.addButton.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The working lists and selection maps are cleared before the early return on a missing user, so
                // without a logged-in user they stay empty and the posted UI update never runs.
                sceneEntities.clear();
                displayedEntities.clear();
                selectedScenes.clear();
                originalScenes.clear();

                userInfo = MMkvHelper.getInstance().getUserInfo();
                if (userInfo == null)
                    return;

                boxInfoDao = DbHelper.getInstance().getAppDataBase().boxInfoDao();
                sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
                customSceneDao = DbHelper.getInstance().getAppDataBase().customSceneDao();
                UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                // Boxes come from the stored user, and each one becomes a group in sceneLists.
                List<BoxInfoEntity> boxInfos = boxInfoDao.selectBoxInfosByUserId(AddSceneAc.this.userInfo.getUserId());
                // sceneLists is cleared only after the user check, so without a user the previous
                // groups stay in place.
                sceneLists.clear();
                for (BoxInfoEntity boxInfo : boxInfos) {
                    SceneList sceneList = new SceneList();
                    // Scenes per box are queried with the box id, user id and 1; of these, only
                    // scenes whose userId equals the current user start selected.
                    List<SceneEntity> sceneEntities = sceneDao.selectSceneEnableByBoxId(boxInfo.getBoxId(), userInfo.getUserId(),1);
                    for (SceneEntity sceneEntity:sceneEntities){
                        if (sceneEntity.getUserId() == userInfo.getUserId()) {
                            selectedScenes.put(sceneEntity.getId(), sceneEntity);
                            // Copying the whole selection after each put keeps originalScenes
                            // equal to selectedScenes at load, the baseline for updateMenuState.
                            // Example: after ids 3 and 7 are put, both maps hold ids 3 and 7.
                            originalScenes.putAll(selectedScenes);
                        }

                    }
                    List<BaseDragEntity> boxScenes = new ArrayList<>();

                    boxScenes.addAll(sceneEntities);

                    sceneList.setBoxName(boxInfo.getName());
                    sceneList.setSceneEntitys(boxScenes);

                    AddSceneAc.this.sceneLists.add(sceneList);

                    // Every shown scene is tracked here, selected or not, so saving can also write
                    // the ones left unchecked.
                    displayedEntities.addAll(sceneEntities);

                }
                customScenes.clear();
                // Custom scenes are looked up with the id from DeviceHelper.createBoxId, not with
                // a box from the loop above.
                List<CustomScene> customSc = customSceneDao.selectSceneEnableByBoxIdEnable(userInfo.getUserId(), DeviceHelper.createBoxId());
                //筛选满足条件的CustomScene,并进行正确分组
                if (customSc.size() > 0) {
                    // All returned custom scenes are shown, but only those of this user with
                    // enable 1 start selected; the group is appended only when the query returns
                    // at least one entry.
                    for (CustomScene customScene : customSc) {
                        if (customScene.getUserId() == userInfo.getUserId() && customScene.getEnable() == 1) {
                            selectedScenes.put(customScene.getId(), customScene);
                            originalScenes.putAll(selectedScenes);


                        }
                    }
                    customScenes.addAll(customSc);
                    customSceneList.setBoxName(getString(R.string.p));

                    customSceneList.setSceneEntitys(customScenes);
                    sceneLists.add(customSceneList);

                    displayedEntities.addAll(customScenes);
                }
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Null after onDestroy, in which case no view is touched.
                        if (sceneListAdapter == null) {
                            return;
                        }

                        sceneListAdapter.setListAndNotifyDataSetChanged(sceneLists);
                        // With no boxes the add button is hidden, so custom scenes can be created
                        // only while at least one box exists.
                        if (boxInfos.size() == 0) {
                            mViewDataBinding.addButton.setVisibility(View.GONE);
                        } else {
                            mViewDataBinding.addButton.setVisibility(View.VISIBLE);
                        }
                        mViewDataBinding.addButton.setEnabled(true);

                        updateEmptyView(sceneLists);

                    }
                });


            }
        }).start();

    }

    /**
     * An empty list means no groups at all: hasChanges is reset so the save item turns disabled,
     * and the empty layout is shown.
     */
    private void updateEmptyView(List<SceneList> sceneEntities) {
        if (sceneEntities.size() == 0) {
            hasChanges = false;
            invalidateOptionsMenu();
            mViewDataBinding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.emptyLayout.setVisibility(View.GONE);
        }
        invalidateOptionsMenu();

    }


    private void showLoadingDialog() {
        // Only one dialog exists at a time; a call while one is already held does nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mReference.get(), R.string.c, false, false);
            loadingDialog.showDelayDismiss();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the guard set by the add button so it can launch CreateSceneAc again after
        // returning.
        mIsResumed = false;
    }

}
