/*
 * Shows the user's boxes in a draggable list with a normal mode and an edit mode, and starts a QR
 * scan to add a box. refreshBoxList rebuilds boxInfos on a worker thread under dataLock from the
 * stored user info and the box database. It serialises the list with Gson and, only when that JSON
 * differs from the last snapshot, posts showNormalMode or showEditMode to the main thread. Item
 * taps also run on worker threads and open a detail or info activity, or start the camera
 * permission check and scan for the add entry. A scanned text containing '#' is split into an id
 * and a key for the view model, whose boxResult and errorMessage LiveData lead to the next screen
 * or a toast, and the inherited mIsResumed flag, set before each launch and cleared in onResume,
 * lets only one screen open per return.
 */
package com.belravex.hitachit.tomoya.module_controller.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNCustomViewBindCallback;
import com.google.zxing.client.android.other.MNScanCallback;
import com.belravex.hitachit.tomoya.library_aop.aoppermission.permission.Permission;
import com.belravex.hitachit.tomoya.library_aop.aoppermission.permission.PermissionAspect;
import com.belravex.hitachit.tomoya.library_aop.aoppermission.permission.PermissionUtil;
import com.belravex.hitachit.tomoya.library_base.base_utils.ApiLevelHelper;
import com.belravex.hitachit.tomoya.library_base.base_utils.AppStatus;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.DialogEvent;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.fragment.BaseFragment;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.bean.BoxInfoResp;
import com.belravex.hitachit.tomoya.library_db.dao.UserBoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.network.utils.Serializer;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.DragRecyclerView;
import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.HoldTouchHelper;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.activity.AddWireCtlAc;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlDetailAc;
import com.belravex.hitachit.tomoya.module_controller.activity.WireCtrlInfoAc;
import com.belravex.hitachit.tomoya.module_controller.adapter.SimpleAdapter;
import com.belravex.hitachit.tomoya.module_controller.adapter.WireControllerAdapter;
import com.belravex.hitachit.tomoya.module_controller.databinding.FgControllerBinding;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

public class ControllerFragment extends BaseFragment<FgControllerBinding, ControllerViewModel> implements IEventBus {
    /**
     * Static join point description for getCamera, built once by ajc$preClinit from the class's
     * static initialiser and reused for every getCamera call.
     */
    private static JoinPoint.StaticPart getCameraStaticPart = null;

    private LinearLayoutManager layoutManager;
    private WireControllerAdapter adapter;
    //0：正常模式，1：编辑模式
    private int editMode = 0;

    /**
     * Backing list shared by the worker threads of refreshBoxList and onItemClick and guarded by
     * dataLock. showNormalMode and showEditMode pass it to the adapter. In edit mode its last
     * element is the add entry, whose name is the R.string.d text.
     */
    private List<UserBoxInfo> boxInfos = new ArrayList<>();

    /**
     * Gson form of boxInfos after the latest rebuild; it is compared with lastBoxListJson, so the
     * UI is redrawn only when the serialised list actually differs.
     */
    private String boxListJson;
    /**
     * Snapshot of the last list pushed to the UI; onDestroyView clears it, so a recreated view is
     * always redrawn on the next refresh even if the data is unchanged.
     */
    private String lastBoxListJson;
    /**
     * Together with userBoxInfoDao, reloaded at the start of every refreshBoxList run while
     * dataLock is held.
     */
    private UserInfo userInfo;
    private UserBoxInfoDao userBoxInfoDao;

    /**
     * Time of the last Back press on the loading dialog, used by the two-second double-press exit
     * in showLoadingDialog; it is reset to 0 after an exit.
     */
    private long lastBackPressTime;

    /**
     * Colour strings handed to MNScanConfig in scanCode for the scan line, the frame background
     * and the result points with their centres.
     */
    private String scanColor = "#3E87FF";
    //扫描框的背景色
    private String scanBgColor = "#22FF0000";
    //结果点颜色
    private String resultPointColor = "#FF316ED3";
    private String maskColor = "#000000";
    //结果点中心颜色
    private String resultPointCenterColor = "#FFFFFFFF";

    /**
     * Holds at most one loading dialog. Every dismiss site checks that the host activity is not
     * finishing and nulls this field inside that check. While the activity is finishing the field
     * stays set, so the create branches that test for null make no new dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * Serialises the worker threads started by refreshBoxList and onItemClick, so a tap never
     * reads boxInfos while a refresh is clearing and refilling it.
     */
    private final ReentrantLock dataLock = new ReentrantLock();

    static {
        // Builds getCameraStaticPart when the class loads, before any getCamera call can use it.
        ajc$preClinit();
    }

    /**
     * 初始化Fragment实例
     */
    public static ControllerFragment newInstance() {
        Bundle args = new Bundle();
        ControllerFragment fragment = new ControllerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ControllerFragment newInstance(String info) {
        Bundle args = new Bundle();
        ControllerFragment fragment = new ControllerFragment();
        // Stored under the key addwirectl; note that initViews reads that key from the host
        // activity's intent, not from these arguments.
        args.putString("addwirectl",info);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置layout
     */
    @Override
    protected int getLayoutId() {
        return R.layout.s;
    }

    /**
     * 是否使用沉浸状态栏
     */
    @Override
    protected boolean immersionBar() {
        return true;
    }

    private void startCameraOrScan(){
        // If camera permission is already granted, skip the permission aspect and scan directly.
        // Otherwise getCamera lets PermissionAspect request it first, on the main thread, as a
        // tap in the list arrives on a worker thread.
        if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            requestScanCode();
        } else {
            mEventHandler.post(() -> getCamera());
        }
    }

    /**
     * 初始化View
     */
    @Override
    protected void initViews() {
        super.initViews();

        // Without a live MQTT connection a loading dialog with a Back-to-exit handler is shown. It
        // is closed later by updateEmptyView once connected, by a view-model result, or when the
        // fragment is hidden.
        if (!MqttManager.getInstance().enabled){
            showLoadingDialog();
        }

        String addWireCtlInfo = mReference.get().getIntent().getStringExtra("addwirectl");

        mViewDataBinding.subtitleText.setOnClickListener(view -> {
            // Re-enabled only when showNormalMode or showEditMode runs, so the mode cannot be
            // toggled again while a refresh is pending.
            mViewDataBinding.subtitleText.setEnabled(false);
            //进入编辑模式
            refreshBoxList(true);
        });

        // The empty-state layout starts hidden; updateEmptyView shows it only when connected and
        // boxInfos is empty.
        mViewDataBinding.contentLayout.setVisibility(View.GONE);

        //设置linearLayoutManager
        layoutManager = new LinearLayoutManager(mReference.get());
        mViewDataBinding.recyclerView.setLayoutManager(layoutManager);
        mViewDataBinding.recyclerView.setHasFixedSize(true);

        // The adapter is kept across initViews calls, which also run again from onHiddenChanged,
        // so the same instance is reused.
        if (adapter == null) {
            adapter = new WireControllerAdapter(mReference.get(), null);
        }

        // Dragging starts disabled; showEditMode turns it on, and onItemClick uses isDragEnable to
        // tell the two modes apart.
        mViewDataBinding.recyclerView
                .dragEnable(false)
                .showDragAnimation(true)
                .setDragAdapter(adapter)
                .bindEvent(touchListener);

        mViewDataBinding.titleText.setOnClickListener(view -> {
            startCameraOrScan();
        });

        // Loads the list without toggling the mode; with editMode still 0 on first show this
        // builds the normal list.
        refreshBoxList(false);
    }

    @Override
    protected void initData() {
        super.initData();

        // Both observers are tied to this fragment and removed again in onDestroyView.
        mViewModel.boxResult.observe(this, boxInfoRespBaseResponse -> {
            handleBoxInfoResponse(boxInfoRespBaseResponse);
        });

        mViewModel.errorMessage.observe(this, errorMessage -> {
            handleErrorMessage(errorMessage);
        });

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Same status bar settings as onEventDialogLifecycle, but without a navigation bar colour.
        mImmersionBar
                .statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 初始化Window
     */
    @Override
    protected void initWindow() {
        mViewDataBinding.toolbar.setTitle("");
        ((AppCompatActivity) mReference.get()).setSupportActionBar(mViewDataBinding.toolbar);

        setHasOptionsMenu(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding closes any loading dialog; showing again rebuilds the views and reloads the list,
        // but only when AppStatus.enabled is set.
        if (hidden) {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } else {
            if (AppStatus.enabled) {
                initViews();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the launch guard set by onItemClick and scanCode, so after returning from a
        // launched screen the next tap can open one again.
        mIsResumed = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2009 returns from WireCtrlInfoAc and 2012 from WireCtrlDetailAc, both started in
        // onItemClick. 10200 is the code passed to showMessageOKCancel after a camera refusal, so
        // on return the permission is checked again and either the prompt repeats or the scan
        // starts.
        switch (requestCode) {
            case 2009:
            case 2012:
                //返回后刷新盒子列表
                refreshBoxList(false);
                break;
            case 10200:
                if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    showMessageOKCancel(R.string.a0, 10200,
                            null);
                } else {
                    requestScanCode();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDataBinding.recyclerView.bindEvent(null);
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Drops the global permission callback registered by permissionInit, whose anonymous class
        // refers back to this fragment.
        PermissionUtil.init(null);
        mViewDataBinding.recyclerView.bindEvent(null);
        mViewModel.boxResult.removeObservers(this);
        mViewModel.errorMessage.removeObservers(this);
        lastBoxListJson = null;
    }

    /**
     * A new loading dialog is shown only when the event asks for one and the fragment is resumed,
     * visible and added; any open dialog is dismissed first. A hide event, or a show event while
     * not resumed, just dismisses it. A show event while hidden changes nothing.
     */
    @Subscribe
    public void onEventDialog(DialogEvent dialogEvent) {
        if (isDetached()) {
            return;
        }

        if (dialogEvent.isDialogShow() && isResumed()) {
            if(!isHidden()) {
                if (isAdded()) {
                    if (loadingDialog != null && !mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(mReference.get(), R.style.c, R.string.i0, true, false);
                        loadingDialog.show();
                    }
                }
            }
        } else {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }


    /**
     * Recolours the status and navigation bars as a dialog opens or closes, only while this
     * fragment is visible; the two branches differ only in navigation bar colour.
     */
    @Subscribe
    public void onEventDialogLifecycle(DialogLifecycleEvent event) {
        if (isDetached()) {
            return;
        }
        if (!isHidden()) {
            if (event.isDialogShow()) {
                mImmersionBar
                        .statusBarColor(R.color.g)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.h)
                        .init();
            } else {
                mImmersionBar
                        .statusBarColor(R.color.g)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.a)
                        .init();
            }
        }
    }

    /**
     * Any RefreshEvent reloads the list in the current mode.
     */
    @Subscribe
    public void onEventRefresh(RefreshEvent event) {
        if (isDetached()) {
            return;
        }
        refreshBoxList(false);
    }

    /**
     * Describes getCamera as a method-execution join point for the AspectJ runtime; the signature
     * strings name it as a public, no-argument void method of this class.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ControllerFragment.java", ControllerFragment.class);
        getCameraStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCamera",
                        "com.belravex.hitachit.tomoya.module_controller.fragment.ControllerFragment", "", "", "", "void"), 757);
    }

    //PermissionAspect完成相机权限处理后执行的方法体
    static final void dispatchScanRequest(ControllerFragment fragment, JoinPoint point) {
        // Reached only through ControllerFragment$AjcClosure1.run, so the scan request happens
        // only when PermissionAspect lets the join point proceed; the JoinPoint argument is not
        // read here.
        fragment.requestScanCode();
    }

    /**
     * Never calls requestScanCode itself. It wraps this fragment and a fresh join point in
     * ControllerFragment$AjcClosure1 and hands that to PermissionAspect, whose proceed runs
     * dispatchScanRequest. The reject code 1020 matches the one that permissionInit's callback
     * turns into the settings prompt.
     */
    @Permission(permissions = "android.permission.CAMERA", rationales = 102, rejects = 1020)
    public void getCamera() {
        JoinPoint point = Factory.makeJP(getCameraStaticPart, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, point};
        aspect.aroundJoinPoint(new ControllerFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    //监听DragRecyclerView事件
    HoldTouchHelper.OnItemTouchEvent touchListener = new HoldTouchHelper.OnItemTouchEvent() {
        // Each tap starts a worker thread that waits on dataLock, so it never sees boxInfos
        // mid-rebuild; an empty list or a position outside the current list is ignored.
        @Override
        public void onItemClick(DragRecyclerView view, RecyclerView.ViewHolder holder, int position) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    dataLock.lock();
                    try {
                    if (boxInfos.size() == 0) {
                        return;
                    }

                    if (boxInfos.size() > 0 && position >= 0 && position < boxInfos.size()) {
                        if (mViewDataBinding.recyclerView.isDragEnable()) {//编辑模式
                            // The add entry is recognised by its display name, the R.string.d text
                            // set in refreshBoxList; in edit mode it starts the permission check
                            // and scan.
                            if (boxInfos.get(position).getBoxName().equals(getString(R.string.d))) {
                                startCameraOrScan();
                            } else {
                                // Double-tap guard: the first tap sets mIsResumed and later taps
                                // return until onResume clears it.
                                if (mIsResumed) {
                                    return;
                                }
                                mIsResumed = true;

                                Intent intent = new Intent(mReference.get(), WireCtrlInfoAc.class);
                                // The whole UserBoxInfo goes in as an extra; the result comes back
                                // with request code 2009 and triggers a refresh.
                                intent.putExtra("userboxinfo", boxInfos.get(position));
                                startActivityForResult(intent, 2009);
                            }
                        } else {//正常模式
                            //切换到某个盒子
                            if (boxInfos.get(position).getBoxName().equals(getString(R.string.d))) {
                                // Reached only when an item carries the add entry's name;
                                // refreshBoxList appends that entry only in edit mode.
                                startCameraOrScan();
                            } else {
                                if (mIsResumed) {
                                    return;
                                }
                                mIsResumed = true;

                                Intent intent = new Intent(mReference.get(), WireCtrlDetailAc.class);
                                intent.putExtra("userboxinfo", boxInfos.get(position));
                                // Returns with request code 2012, which refreshes the list.
                                startActivityForResult(intent, 2012);
                            }
                        }
                    }
                    } finally {
                        dataLock.unlock();
                    }
                }
            }).start();


        }

        // The drag starts only when the adapter's onItemDrag allows this position.
        @Override
        public void onLongPress(DragRecyclerView view, RecyclerView.ViewHolder holder, int position) {
            SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
            boolean dragState = adapter.onItemDrag(position);
            if (dragState) {
                view.startDrag(position);
            }
        }
    };

    /**
     * 获取联网的盒子列表，并显示
     */
    private synchronized void refreshBoxList(boolean changed) {
        // Runs on a new thread because it queries the database. synchronized only covers starting
        // the thread; dataLock inside run keeps two refreshes from overlapping.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    dataLock.lock();

                    // Re-registers the global permission callback on every refresh, so it exists
                    // before getCamera can run, even after onDestroyView cleared it.
                    permissionInit();

                    userInfo = MMkvHelper.getInstance().getUserInfo();

                    // If MQTT is not enabled, the run ends after this point and neither boxInfos
                    // nor the UI changes.
                    userBoxInfoDao = DbHelper.getInstance().getAppDataBase().userBoxInfoDao();

                    //如果网络未连接，则不加载数据
                    if (MqttManager.getInstance().enabled) {
                        //changed为true时切换模式，否则保持当前模式
                        boolean enterEditMode = changed ? editMode == 0 : editMode != 0;
                        //进入编辑模式
                        if (enterEditMode) {
                            // Example: a subtitle tap calls refreshBoxList(true). With editMode 0,
                            // enterEditMode is true and the list is rebuilt for editing; with
                            // editMode 1 it is false and the else branch restores normal mode.
                            // refreshBoxList(false) keeps whichever mode is set.
                            editMode = 1;

                            // Cleared and refilled while dataLock is held, so taps waiting on the
                            // lock see either the old or the new list.
                            boxInfos.clear();

                            // With no stored user, the edit list holds only the add entry.
                            if (userInfo != null) {
                                //查询每个box详情
                                List<UserBoxInfo> tmpBoxInfo = userBoxInfoDao.selectUserBoxInfoOrder(userInfo.getUserId());
                                for (UserBoxInfo info : tmpBoxInfo) {
                                    // In edit mode real boxes are drop targets but cannot be
                                    // dragged; devCount costs one extra query per box.
                                    info.setDragEnable(false);
                                    info.setDropEnable(true);

                                    //查询该盒子下保存的设备数量
                                    info.setDevCount(userBoxInfoDao.selectUserBoxInfoDevCount(info.getBoxId()));
                                }

                                boxInfos.addAll(tmpBoxInfo);
                            }
                            //末尾加入添加项
                            UserBoxInfo addBox = new UserBoxInfo();
                            // Item type 1 is set only on this add entry, which can be neither
                            // dragged nor dropped on.
                            addBox.setItemType(1);
                            addBox.setBoxName(getString(R.string.d));
                            addBox.setDragEnable(false);
                            addBox.setDropEnable(false);
                            boxInfos.add(addBox);

                            // Example: a user with two boxes gives three elements in edit mode and
                            // two in normal mode, so switching mode changes the JSON and forces a
                            // redraw. A rebuild with identical content posts nothing.
                            boxListJson = Serializer.getGson().toJson(boxInfos);
                            if (!boxListJson.equals(lastBoxListJson)) {

                                lastBoxListJson = boxListJson;

                                // UI work is posted to the main-thread handler; isAdded skips it
                                // if the fragment was removed while the worker ran.
                                mEventHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //防止崩溃
                                        if (isAdded()) {
                                            showEditMode();
                                        }
                                    }
                                });
                            }

                        } else {
                            // Normal mode has no add entry; devCount is still filled in with one
                            // query per box.
                            editMode = 0;
                            boxInfos.clear();

                            if (userInfo != null) {
                                //查询每个box详情
                                List<UserBoxInfo> tmpBoxInfo = userBoxInfoDao.selectUserBoxInfoOrder(userInfo.getUserId());
                                for (UserBoxInfo info : tmpBoxInfo) {
                                    //查询该盒子下保存的设备数量
                                    info.setDevCount(userBoxInfoDao.selectUserBoxInfoDevCount(info.getBoxId()));
                                }

                                boxInfos.addAll(tmpBoxInfo);
                            }
                            // The list is serialised even when userInfo is null, so the snapshot
                            // always matches boxInfos.
                            boxListJson = Serializer.getGson().toJson(boxInfos);

                            if (!boxListJson.equals(lastBoxListJson)) {
                                lastBoxListJson = boxListJson;

                                mEventHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //防止崩溃
                                        if (isAdded()) {
                                            showNormalMode();
                                        }
                                    }
                                });
                            }
                        }
                    }

                } finally {
                    dataLock.unlock();
                }
            }
        }).start();

    }

    //显示正常模式UI
    private void showNormalMode() {
        // Runs on the main thread after a changed normal-mode list. Turning drag off makes
        // onItemClick open WireCtrlDetailAc, and re-enabling the subtitle undoes the disable from
        // its click handler.
        Drawable drawable = mReference.get().getResources().getDrawable(R.mipmap.H);
        mViewDataBinding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mViewDataBinding.subtitleText.setText(R.string.z);
        mViewDataBinding.recyclerView.dragEnable(false).showDragAnimation(false);
        adapter.setData(boxInfos);
        mViewDataBinding.subtitleText.setEnabled(true);
        updateEmptyView();
    }

    //显示编辑模式UI
    private void showEditMode() {
        // Turning drag on is what switches onItemClick to the WireCtrlInfoAc branch; the subtitle
        // gets the edit-mode icon and text and is re-enabled.
        Drawable drawable = mReference.get().getResources().getDrawable(R.mipmap.G);
        mViewDataBinding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mViewDataBinding.subtitleText.setText(R.string.o);
        mViewDataBinding.recyclerView.dragEnable(true).showDragAnimation(true);
        adapter.setData(boxInfos);
        mViewDataBinding.subtitleText.setEnabled(true);
        updateEmptyView();
    }

    /**
     * 更新界面显示
     */
    private void updateEmptyView() {
        // Does nothing while MQTT is not enabled, so the loading dialog from initViews stays up
        // until a connected refresh. In normal mode an account with no boxes shows the empty
        // layout; in edit mode the add entry keeps the list non-empty.
        if (MqttManager.getInstance().enabled) {
            //关闭loading
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (boxInfos.size() == 0) {
                mViewDataBinding.contentLayout.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.contentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any open loading dialog with a new one that intercepts Back. A first press shows a
     * toast and consumes the key; a second press within 2000 ms finishes every activity through
     * AppManager.
     */
    private void showLoadingDialog() {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mReference.get(), 10000L, R.style.c, R.string.I, false, true);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Example: presses at t=0 and t=1500 ms exit the app, while presses at t=0
                        // and t=2500 ms just show the toast twice. lastBackPressTime starts at 0,
                        // so the first press always shows the toast.
                        if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
                            SimpleToast.show(mReference.get(), R.string.A);
                            lastBackPressTime = System.currentTimeMillis();
                            return true;
                        } else {
                            AppManager.getInstance().finishAllActivity();
                            lastBackPressTime = 0;
                        }
                    }
                    // Other keys, Back key-up events and the exiting second press are not
                    // consumed.
                    return false;
                }
            });
            loadingDialog.show();
        }
    }

    //处理请求合集返回
    private void handleBoxInfoResponse(BaseResponse<BoxInfoResp> response) {

        // A handled response resets the LiveData to null so the same result is not handled twice;
        // the null itself is not reset again, which would repost it forever.
        if (response != null) {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            // Code 1001 passes the returned BoxInfoResp to AddWireCtlAc; code 1009 shows the
            // R.string.H toast, the same one shown for a scan without '#'. Any other code only
            // closes the dialog.
            if (response.getCode() == 1001) {
                BoxInfoResp boxInfoResp = response.getData();

                Intent intent = new Intent(mReference.get(), AddWireCtlAc.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("boxinforesp", boxInfoResp);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2003);
            } else if (response.getCode() == 1009) {
                SimpleToast.show(mReference.get(), R.string.H);
            }
            mViewModel.boxResult.postValue(null);
        }
    }

    /**
     * Always closes the loading dialog, including on the null posted back after a message. It
     * toasts and resets to null only for non-empty text, so the null does not repost itself.
     */
    private void handleErrorMessage(String errorMessage) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            SimpleToast.show(mReference.get(), errorMessage);
            mViewModel.errorMessage.postValue(null);
        }
    }

    /**
     * Returns if the fragment is detached or another launch is pending (mIsResumed). Otherwise it
     * marks a launch and opens the scanner with a custom overlay; the result arrives in
     * handleScanResult through MNScanCallback.
     */
    public synchronized void scanCode() {
        if (isDetached()) {
            return;
        }

        if (mIsResumed) {
            return;
        }
        mIsResumed = true;

        MNScanConfig config = new MNScanConfig.Builder()
                .isShowVibrate(true)//是否震动
                .isShowBeep(true)//是否开启声音
                .isShowPhotoAlbum(true)//是否显示相册功能（条码识别功能）
                .isShowLightController(true)//是否显示照明灯(手电筒)功能
                .setBgColor(scanBgColor)//设置矩形背景颜色
                .setLaserStyle(MNScanConfig.LaserStyle.Line)//设置扫码激光样式
                .setScanColor(scanColor)//设置扫码线颜色
                .setSupportZoom(true)//是否启用变焦
                .isShowZoomController(false)//是否显示缩放操作按钮
                .setFullScreenScan(true)//扫描界面全屏
                .isShowResultPoint(true) //是否显示二维码3个角上的特征点
                .setResultPointConfigs(36, 12, 3, resultPointCenterColor, resultPointColor)//设置二维码3个角上特征点的样式
                .setSupportMultiQRCode(false)//是否支持一次检测多个二维码
                // 使用自定义布局
                .setCustomShadeViewLayoutID(R.layout.D, new MNCustomViewBindCallback() {
                    @Override
                    public void onBindView(View customContentView) {
                        // With a null overlay view the close, torch and album buttons are left
                        // unbound.
                        if (customContentView == null) {
                            return;
                        }
                        // 关闭按钮
                        ImageView closeImageView = customContentView.findViewById(R.id.q);
                        ImageView titleImageView = customContentView.findViewById(R.id.F);
                        customContentView.findViewById(R.id.q);
                        closeImageView.setImageResource(R.mipmap.x);
                        TextView titleTextView = customContentView.findViewById(R.id.G1);
                        titleTextView.setText(R.string.d);

                        // 手电筒按钮
                        LinearLayout lightLayout = customContentView.findViewById(R.id.h);
                        ImageView imgLight = customContentView.findViewById(R.id.J);
                        TextView tvLight = customContentView.findViewById(R.id.C1);

                        closeImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MNScanManager.closeScanPage();
                            }
                        });

                        // 打开/关闭手电筒
                        lightLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The torch state is read from MNScanManager on every click, so
                                // the icon and label follow the real light state rather than a
                                // local flag.
                                if (MNScanManager.isLightOn()) {
                                    MNScanManager.closeScanLight();
                                    imgLight.setImageResource(R.drawable.e);
                                    tvLight.setText(R.string.o0);
                                } else {
                                    MNScanManager.openScanLight();
                                    imgLight.setImageResource(R.drawable.f);
                                    tvLight.setText(R.string.n0);
                                }
                            }
                        });

                        // 打开相册
                        titleImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MNScanManager.openAlbumPage();
                            }
                        });
                    }
                })
                .builder();
        // The scan result comes back through this callback, not through the fragment's
        // onActivityResult.
        MNScanManager.startScan(mReference.get(), config, new MNScanCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                handleScanResult(resultCode, data);
            }

        });
    }


    /**
     * A null Intent is ignored; result code 0 carries the decoded text under
     * INTENT_KEY_RESULT_SUCCESS.
     */
    private void handleScanResult(int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 0://扫码成功
                String result = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");

                if (loadingDialog != null && !mReference.get().isFinishing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }

                // A new dialog covers the view-model request and is closed by
                // handleBoxInfoResponse or handleErrorMessage.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(mReference.get(), R.string.I, true, false);
                    if (!mReference.get().isFinishing()) {
                        loadingDialog.show();
                    }
                }

                String UID = null;
                String AK = null;

                // Example: scanning abc#k1 gives UID abc and AK k1. The split is at the first '#',
                // so a#b#c gives UID a and AK b#c. The key is stored in AppManager before the view
                // model is asked to load by UID.
                if (result.indexOf("#") != -1) {
                    UID = result.substring(0, result.indexOf("#"));
                    AK = result.substring(result.indexOf("#") + 1, result.length());

                    AppManager.getInstance().accessKey = AK;
                    mViewModel.getAllDataInfo(UID);
                } else {
                    // Text without '#' closes the dialog at once and shows the same toast as
                    // response code 1009.
                    if (loadingDialog != null && !mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    SimpleToast.show(mReference.get(), R.string.H);
                }

                break;
            case 1://识别错误

                String error = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                break;
        }
    }

    /**
     * Registers the global callback PermissionUtil uses for rationales and refusals. Only a
     * refusal with request code 1020, the reject code on getCamera, leads to showMessageOKCancel
     * with code 10200, which onActivityResult also handles.
     */
    public void permissionInit() {
        PermissionUtil.init(new PermissionUtil.PermissionGlobalConfigCallback() {
            @Override
            public void shouldShowRational(String rational, int requestCode) {

            }

            @Override
            public void onPermissionReject(String permission, int requestCode) {
                if (requestCode == 1020) {
                    showMessageOKCancel(R.string.a0, 10200,
                            null);
                }
            }
        });
    }

    /**
     * On API 23 and later the scan starts only if the camera permission is already granted, and
     * otherwise nothing happens here; below that it scans directly.
     */
    private void requestScanCode() {
        if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.M)) {
            if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                scanCode();
            }
        } else {
            //6.0版本以下的不需要申请权限
            scanCode();
        }
    }
}
