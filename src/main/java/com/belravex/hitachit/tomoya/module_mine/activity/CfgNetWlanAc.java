/*
 * Collects a Wi-Fi name (in passwordInput) and password (in showPasswordEditText) and hands them
 * to mViewModel.sendSsidToWireCtrl, then moves the phone onto that network: directly through
 * WifiApUtil below Android Q, or through the system Wi-Fi picker from Q on. Success is detected in
 * two places: onEventWifi (below Q, gated by mIsToNext and mConnectResult) calls connect(), and
 * onActivityResult for request 2000 handles the picker's return. Both compare the current SSID
 * with the entered name, then close this screen and WifiInfoListAc. Before the name field opens
 * WifiInfoListAc, the code checks that GPS is on and fine location is granted, and starts the TCP
 * service if the client is not connected. Many checks compare the phone's SSID with
 * NettyTcpClient.netAp, and mMessageDialog is shared by both bottom dialogs so only one shows at a
 * time.
 */
package com.belravex.hitachit.tomoya.module_mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belravex.hitachit.tomoya.library_aop.aoppermission.permission.Permission;
import com.belravex.hitachit.tomoya.library_aop.aoppermission.permission.PermissionUtil;
import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.ApiLevelHelper;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.DisplayUtil;
import com.belravex.hitachit.tomoya.library_base.base_utils.LogUtils;
import com.belravex.hitachit.tomoya.library_base.bean.WifiInfo;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.MineEvent;
import com.belravex.hitachit.tomoya.library_base.event.WifiEvent;
import com.belravex.hitachit.tomoya.library_base.keyboard.KeyboardUtil;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.NettyTcpClient;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.service.NettyTcpService;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_network.utils.WifiApUtil;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.watcher.SimpleTextWatcher;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcCfgwlanBinding;
import com.belravex.hitachit.tomoya.module_mine.viewmodel.MineViewModel;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CfgNetWlanAc extends BaseActivity<AcCfgwlanBinding, MineViewModel> implements IEventBus {


    /**
     * A capabilities string equal to one of these after trim() is treated as needing no password.
     * For example " [ESS] " trims to "[ESS]" and matches, while "[WPA2-PSK-CCMP][ESS]" matches
     * none, so submit demands a password.
     */
    public final static String WIFI_AUTH_OPEN = "";
    public final static String WIFI_AUTH_ROAM = "[ESS]";
    public final static String WIFI_AUTH_ROAM_OPPO = "[ESS][WFA-HT]";

    private String TAG = CfgNetWlanAc.class.getSimpleName();
    /**
     * Network picked in WifiInfoListAc, or null; after initViews only its capabilities are read,
     * to decide whether an empty password is allowed.
     */
    private WifiInfo mWifiInfo;
    /**
     * Progress dialog shown while connectWifiAp runs; each dismissal path checks it for null and
     * checks that the activity is not finishing, then nulls the field.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Shared by showNetworkBottomDialog and showOpenGpsBottomDialog: while it is non-null neither
     * shows a dialog, so every button, back and dismiss path resets it to null.
     */
    private MessageDialog mMessageDialog;
    //连上设备热点并且发送wifi名和密码成功
    private boolean mConnectResult = false;
    /**
     * Set on each submit tap and cleared once the phone is on the entered network; onEventWifi and
     * the 2000 branch of onActivityResult act only while it is true.
     */
    private boolean mIsToNext = false;

    /**
     * The picked network travels as a Serializable extra. Request code 2000 reaches the caller's
     * onActivityResult, not this class's own 2000 branch, which is fed by the system picker in
     * connectWifiAp.
     */
    public static void launch(Activity activity, WifiInfo info) {
        Intent intent = new Intent(activity, CfgNetWlanAc.class);
        intent.putExtra("fromwhere", "WifiInfoListAc");
        intent.putExtra("wifiinfo", info);
        activity.startActivityForResult(intent, 2000);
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
    protected int getLayoutId() {
        return R.layout.ac_cfgwlan;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The dialog lifecycle callbacks below reapply this chain, switching only the navigation
        // bar colour while a dialog is shown.
        mImmersionBar.statusBarColor(R.color.status_bar_color).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.navigation_bar_color).init();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.titleText.setText(R.string.cfg_network_title);
        // The toolbar back arrow just finishes, setting no result for the caller.
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



            /**
             * Prefills the name, registers permission callbacks on a worker thread, and attaches
             * the name-field, submit and text-change listeners.
             */
            @Override
    public void initViews() {
        super.initViews();
        // The extra may be absent (opened from MineFragment). mWifiInfo stays null in that case, and
        // the submit handler and the 2000 result path go by the name in the input.
        WifiInfo wifiInfo = (WifiInfo) getIntent().getSerializableExtra("wifiinfo");
        mWifiInfo = wifiInfo;
        if (mWifiInfo != null) {
            String ssid = wifiInfo.getSsid();
            // The SSID goes into passwordInput, the field the rest of the class reads as the
            // network name.
            mViewDataBinding.passwordInput.setText(ssid);
            if(mWifiInfo.getCapabilities()!=null){
                String capabilities = mWifiInfo.getCapabilities().trim();
                if(capabilities!=null&&(capabilities.equals(WIFI_AUTH_OPEN) || capabilities.equals(WIFI_AUTH_ROAM)||capabilities.equals(WIFI_AUTH_ROAM_OPPO))){
                    // For an open network the button is styled enabled even though the password
                    // field is empty, a state the text watchers would show as disabled.
                    mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_enabled);
                    mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.highlight_color));
                }
            }
        }
        mViewDataBinding.showPasswordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.showSoftKeyboard(mViewDataBinding.showPasswordEditText);
            }
        });
        // Registers the PermissionUtil global callback on a new thread; onDestroy clears it by
        // passing null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                permissionInit();
            }
        }).start();



        // With no network, netAp set, fine location granted and the phone not on netAp, the
        // network dialog opens in list mode (false) instead of the Wi-Fi list.
        mViewDataBinding.passwordInput.setOnClickListener(v -> {
            if(!BaseNetWorkUtils.isNetworkConnected(mReference.get())
                    && NettyTcpClient.getInstance().netAp != null
                    && ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && !NettyTcpClient.getInstance().netAp.getSsid().equals(BaseNetWorkUtils.getWifiSSID(mReference.get()))) {
                showNetworkBottomDialog(false);
                return;
            }

            // From Android M, GPS must be on and fine location granted before the list opens; a
            // missing step shows a dialog or a permission request, whose results return through
            // request codes 2100 and 10500.
            if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.M)) {
                if(!isGpsOpen()){
                    showOpenGpsBottomDialog();
                }else{
                    requestLocation();
                }
            } else {
                openWifiList();
            }
        });

        // Validates the inputs, then calls connectWifiAp only when the phone has a network, netAp
        // is set, location is granted and the current SSID equals netAp's. With no network it
        // shows the network dialog in connect mode (true); when connected but netAp is null or
        // location is not granted, the tap does nothing further.
        mViewDataBinding.submitButton.setOnClickListener(v -> {
            // Set before validation, so even a rejected tap leaves the success checks armed.
            mIsToNext = true;
            KeyboardUtil.disableShowInput(mViewDataBinding.showPasswordEditText);
            if (TextUtils.isEmpty(mViewDataBinding.passwordInput.getText().toString())) {
                SimpleToast.show(mReference.get(), R.string.input_ssid_tip);
                return;
            }
            // An empty password is refused only when capabilities are known and are not one of the
            // open values; with no WifiInfo or null capabilities an empty password passes.
            if (TextUtils.isEmpty(mViewDataBinding.showPasswordEditText.getText().toString()) && mWifiInfo != null && mWifiInfo.getCapabilities() != null) {
                String capabilities = mWifiInfo.getCapabilities().trim();
                if(capabilities==null || !(capabilities.equals(WIFI_AUTH_OPEN) || capabilities.equals(WIFI_AUTH_ROAM) || capabilities.equals(WIFI_AUTH_ROAM_OPPO))){//wpa下密码框为空
                    SimpleToast.show(mReference.get(), R.string.input_password_tip);
                    return;
                }
            }

            if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                if(NettyTcpClient.getInstance().netAp != null
                        && ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Connected, but not to netAp: the dialog is shown, and its OK button then
                    // finishes this screen because the SSIDs differ.
                    if (!NettyTcpClient.getInstance().netAp.getSsid().equals(BaseNetWorkUtils.getWifiSSID(mReference.get()))) {
                        showNetworkBottomDialog(true);
                        return;
                    }
                    connectWifiAp();
                }
            } else {
                showNetworkBottomDialog(true);
            }
        });

        // Submit is styled enabled only when both fields are non-empty, so an open network with an
        // empty password looks disabled after any edit, though submit still accepts it.
        mViewDataBinding.passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String wifiNameInput = mViewDataBinding.passwordInput.getText().toString();
                String passWordInput = mViewDataBinding.showPasswordEditText.getText().toString();
                if (!TextUtils.isEmpty(wifiNameInput) && !TextUtils.isEmpty(passWordInput)) {
                    mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_enabled);
                    mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.highlight_color));
                } else {
                    mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_disabled);
                    mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.disabled_text_color));

                }
            }
        });

        // Same rule as the name watcher, so editing either field refreshes the button style.
        mViewDataBinding.showPasswordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String wifiNameInput = mViewDataBinding.passwordInput.getText().toString();
                String passWordInput = mViewDataBinding.showPasswordEditText.getText().toString();
                if (!TextUtils.isEmpty(wifiNameInput) && !TextUtils.isEmpty(passWordInput)) {
                    mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_enabled);
                    mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.highlight_color));
                } else {
                    mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_disabled);
                    mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.disabled_text_color));
                }
            }
        });
        // The hint size is the dimension in pixels divided by screen density and truncated to dp;
        // for example 28 px at density 2.0 gives 14.
        DisplayUtil.setEditTextHintWithSize(mViewDataBinding.passwordInput, mViewDataBinding.passwordInput.getHint().toString(), (int) (getResources().getDimension(R.dimen.hint_text_size) / getResources().getDisplayMetrics().density));
        DisplayUtil.setEditTextHintWithSize(mViewDataBinding.showPasswordEditText, mViewDataBinding.showPasswordEditText.getHint().toString(), (int) (getResources().getDimension(R.dimen.hint_text_size) / getResources().getDisplayMetrics().density));
    }

    /**
     * Handles the system picker (2000), the location settings screen (2100) and the permission
     * settings screen (10500).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2000 comes back from the system Wi-Fi picker started in connectWifiAp on Android
        // Q and later.
        if(requestCode == 2000) {
            if(BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                if (mLoadingDialog != null && !mReference.get().isFinishing()) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
                // Success only if the user picked the entered network, meaning the current SSID
                // equals passwordInput's text; on a mismatch the screen stays open.
                if (mIsToNext) {
                    String currentSsid = BaseNetWorkUtils.getWifiSSID(mReference.get());
                    if (mViewDataBinding.passwordInput.getText().toString().equals(currentSsid)) {
                        mIsToNext = false;
                        mReference.get().finish();
                        AppManager.getInstance().finishActivity(WifiInfoListAc.class);
                        AppManager.getInstance().finishActivity(CfgNetWlanAc.class);
                        SimpleToast.show(mReference.get(), R.string.cfg_network_success);
                        // MineEvent is posted only on this path; connect() does not post it.
                        EventBus.getDefault().post(new MineEvent());
                    }
                }
            }
        }else if (2100 == requestCode) {
            if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.M)) {
                if(!isGpsOpen()) {
                    showOpenGpsBottomDialog();
                }else {
                    requestLocation();
                }
            }
        }else if(requestCode == 10500) {
            // 在系统的-设置页面中操作后返回，查看权限价格
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // 权限获取成功
                if(mOnFABClickListener != null) {
                    // Runs only if fine location was granted in settings; 10500 is the code passed
                    // to showMessageOKNotCancel in permissionInit.
                    mOnFABClickListener.OnFABClickListener();
                }
            }
        }
    }

    /**
     * Checks only the GPS provider; network-based location being on does not count.
     */
    private boolean isGpsOpen(){
        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // 返回值:true 打开 false 关闭
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the guard in openWifiList, so the list can be opened again after coming back to
        // this screen.
        mIsResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // During onDestroy after finish(), isFinishing() is true, so this branch runs only when
        // the activity is destroyed without finishing.
        if(mLoadingDialog != null && !mReference.get().isFinishing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        // Drops the global permission callback from permissionInit, an anonymous class that holds
        // a reference to this activity.
        PermissionUtil.init(null);
    }

    /**
     * Starts the TCP service if its client is not connected, then opens WifiInfoListAc at most
     * once per resume.
     */
    private void openWifiList() {
        if(!NettyTcpClient.getInstance().getConnectStatus()) {
            // Disconnects MQTT but leaves its status flag true; connect() reads that flag as the
            // marker to restart MqttJobService, then clears it.
            if(MqttManager.getInstance().getConnectStatus()) {
                MqttManager.getInstance().disconnect();
                MqttManager.getInstance().setConnectStatus(true);
            }
            startTcpService();
        }
        // The TCP and MQTT steps above run on every call; only the launch is guarded.
        if(mIsResumed) {
            return;
        }
        mIsResumed = true;
        WifiInfoListAc.launch(mReference.get());
    }

    /**
     * Called from onEventWifi below Android Q; success means the current SSID equals the entered
     * name, otherwise a failure toast is shown.
     */
    private void connect() {
        String currentSsid =BaseNetWorkUtils.getWifiSSID(mReference.get());
        if (mViewDataBinding.passwordInput.getText().toString().equals(currentSsid)) {
            mIsToNext = false;
            // Clearing netAp makes the netAp checks in the click handlers and dialog skip their AP
            // branches.
            NettyTcpClient.getInstance().netAp = null;
            // True only if openWifiList disconnected MQTT earlier; the flag is reset and
            // MqttJobService is started again by explicit component name.
            if(MqttManager.getInstance().getConnectStatus()) {
                MqttManager.getInstance().setConnectStatus(false);
                // 启动mqtt的后台服务
                Intent intentMqttJobService = new Intent();
                intentMqttJobService.setComponent(new  ComponentName("com.belravex.hitachit.tomoya","com.belravex.hitachit.tomoya.library_network.service.MqttJobService"));
                // Huawei devices on Android O and later get startForegroundService; all others get
                // startService.
                if(Build.MANUFACTURER.equalsIgnoreCase("huawei") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mReference.get().startForegroundService(intentMqttJobService);
                }else {
                    mReference.get().startService(intentMqttJobService);
                }
            }
            mReference.get().finish();
            // Closes both this activity type and the list through AppManager, in addition to
            // finish() on the referenced activity.
            AppManager.getInstance().finishActivity(CfgNetWlanAc.class);
            AppManager.getInstance().finishActivity(WifiInfoListAc.class);
            SimpleToast.show(mReference.get(), R.string.cfg_network_success);
        } else {
            SimpleToast.show(mReference.get(), R.string.cfg_network_fail);
        }
    }

    /**
     * 发送wifi名和密码；Android 10以下直接连接wifi，否则跳转系统wifi选择页
     */
    private void connectWifiAp() {
        // The first check nulls any old reference, so the second check always creates and shows a
        // new dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog = null;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mReference.get(), R.style.LoadingDialogStyle, R.string.loading_text, true, false);
            mLoadingDialog.show();
        }

        // The send call and the SSID checks run on a new thread, which reads both input fields.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //通进tcp告诉他Wifi和密码
                mViewModel.sendSsidToWireCtrl(mReference, mViewDataBinding.passwordInput.getText().toString(), mViewDataBinding.showPasswordEditText.getText().toString());

                // Below Q the phone joins the entered network itself; the result is stored in
                // mConnectResult for onEventWifi, and the loading dialog is dismissed 10 seconds
                // later whatever the result.
                if (ApiLevelHelper.isLowerThan(Build.VERSION_CODES.Q)) {
                    LogUtils.i("connectResult:" + mViewDataBinding.passwordInput.getText().toString() + " ");
                    WifiApUtil.connectWifiApByNameAndPwd(mReference.get(), mViewDataBinding.passwordInput.getText().toString(), mViewDataBinding.showPasswordEditText.getText().toString(), result -> {
                        mConnectResult = result;
                        LogUtils.i("connectResult:" + result + " ");
                        mEventHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingDialog != null && !mReference.get().isFinishing()) {
                                    mLoadingDialog.dismiss();
                                    mLoadingDialog = null;
                                }
                            }
                        }, 10000);
                    });
                } else {
                    //当前连接的wifi不是所选wifi
                    String currentSsid = BaseNetWorkUtils.getWifiSSID(mReference.get());
                    // On Q and later, a current SSID different from the entered name opens the
                    // system picker under request 2000, handled in onActivityResult.
                    if (!mViewDataBinding.passwordInput.getText().toString().equals(currentSsid)) {
                        //跳转至系统wifi列表
                        Intent intent = new Intent();
                        intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                        startActivityForResult(intent, 2000);
                    } else {//已连接所选wifi
                        // Already on the entered network, the screen closes without the success
                        // toast or MineEvent.
                        mIsToNext = false;
                        finish();
                        AppManager.getInstance().finishActivity(WifiInfoListAc.class);
                    }
                }
            }
        }).start();

    }

    /**
     * NettyTcpService starts as a foreground service on Android O and later and with startService
     * before.
     */
    private void startTcpService() {
        Intent intent = new Intent(this, NettyTcpService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Subscribe
    public void onEventWifi(WifiEvent event) {
        // Only below Q; from Q on, success is detected through the picker result instead.
        if (ApiLevelHelper.isLowerThan(Build.VERSION_CODES.Q)) {
            mEventHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked one second after the event, so it sees mIsToNext and mConnectResult
                    // as they are then; all three must hold before connect() runs.
                    if (mIsToNext && event.isNetworkConnected()) {
                        if (mConnectResult) {//连上wifi且成功告诉底层wifi
                            if (mLoadingDialog != null && !mReference.get().isFinishing()) {
                                mLoadingDialog.dismiss();
                                mLoadingDialog = null;
                            }
                            connect();
                        }
                    }
                }
            }, 1000);

        }
    }

    /**
     * Registers the callbacks PermissionUtil uses when a permission is rejected or needs a
     * rationale.
     */
    public void permissionInit() {
        PermissionUtil.init(new PermissionUtil.PermissionGlobalConfigCallback() {
            @Override
            public void onPermissionReject(String permission, int requestCode) {
                // 1050 and 105 match the rejects and rationales values of the @Permission
                // annotation on getLocation; both show the same message with request code 10500,
                // handled in onActivityResult.
                if(1050 == requestCode) {
                    showMessageOKNotCancel(R.string.location_permission_message, 10500, null);
                }
            }

            @Override
            public void shouldShowRational(String permission, int requestCode) {
                if(105 == requestCode) {
                    showMessageOKNotCancel(R.string.location_permission_message, 10500, null);
                }
            }
        });
    }

    /**
     * The annotation names the permission and the codes that permissionInit's callbacks match; the
     * body opens the Wi-Fi list when its flag is true, and requestLocation always passes true.
     */
    @Permission(
            permissions = Manifest.permission.ACCESS_FINE_LOCATION,
            rationales = 105,
            rejects = 1050
    )
    public void getLocation(boolean isNeedGetLocation) {
        if (isNeedGetLocation) {
            openWifiList();
        }
    }

    /**
     * Without fine location it goes through the annotated getLocation; with it, the list opens
     * directly.
     */
    public void requestLocation() {
        boolean hasLocationPermission = (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            if (!hasLocationPermission) {
                // 如果没有授权，直接请求授权即可
                getLocation(true);
            } else {
                openWifiList();
            }
    }

    /**
     * connectWifi decides what OK does when the phone is on netAp: true sends the credentials
     * through connectWifiAp, turning Wi-Fi on first if it is off; false opens the Wi-Fi list.
     */
    private void showNetworkBottomDialog(boolean connectWifi) {
        if (mMessageDialog != null) {
            return;
        }
        // With netAp null, title and message stay null and the dialog shows only its buttons.
        String title = null;
        String message = null;
        if(NettyTcpClient.getInstance().netAp != null) {
            String currentSsid = BaseNetWorkUtils.getWifiSSID(mReference.get());
            String apSsid = NettyTcpClient.getInstance().netAp.getSsid();
            // On the AP, its SSID is wrapped in quotes, so an AP named AP1 appears as "AP1" once
            // in the title and twice in the message.
            if(currentSsid.equals(apSsid)) {
                title = String.format(getString(R.string.ap_connected_title), "\"" + apSsid + "\"");
                message = String.format(getString(R.string.ap_connected_message), ("\"" + apSsid + "\""), ("\"" + apSsid + "\""));
            }else {
                // Not on the AP: the title names the current network if there is one, otherwise it
                // is the no-network title.
                if(BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                    title = String.format(getString(R.string.wifi_connected_title), "\"" + currentSsid + "\"");
                }else {
                    title = getString(R.string.no_network_title);
                }
                message = getString(R.string.switch_network_message);
            }
        }
        mMessageDialog = MessageDialog.show(title, message, getString(R.string.confirm), getString(R.string.cancel))
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        mMessageDialog = null;
                        return false;
                    }
                })
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // OK acts only when netAp is set and location is granted; in every case
                        // the dialog is then dismissed and the shared field cleared.
                        if(NettyTcpClient.getInstance().netAp != null) {
                            if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                if (!NettyTcpClient.getInstance().netAp.getSsid().equals(BaseNetWorkUtils.getWifiSSID(mReference.get()))) {
                                    // The phone is not on netAp, so OK closes this screen.
                                    finish();
                                } else {
                                    if (connectWifi) {
                                        WifiManager wifiManager = (WifiManager) mReference.get().getSystemService(Context.WIFI_SERVICE);
                                        if (!wifiManager.isWifiEnabled()) {
                                            // When Wi-Fi is off, OK only turns it on, and the user
                                            // must tap submit again to send.
                                            wifiManager.setWifiEnabled(true);
                                        } else {
                                            connectWifiAp();
                                        }
                                    } else {
                                        openWifiList();
                                    }
                                }
                            }
                        }
                        dialog.dismiss();
                        mMessageDialog = null;
                        return false;
                    }
                });
        // While the dialog shows, the navigation bar uses the highlight colour; on dismiss it
        // reverts and the shared field is cleared.
        mMessageDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
            @Override
            public void onDismiss(MessageDialog dialog) {
                super.onDismiss(dialog);
                mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.navigation_bar_color).init();
                mMessageDialog = null;
            }

            @Override
            public void onShow(MessageDialog dialog) {
                super.onShow(dialog);
                mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.highlight_color).init();
            }
        });
        // Back dismisses the dialog and frees the shared slot for the next dialog.
        mMessageDialog.setOnBackPressedListener(new OnBackPressedListener<MessageDialog>() {
            @Override
            public boolean onBackPressed(MessageDialog dialog) {
                if (mMessageDialog != null && mMessageDialog.isShow()) {
                    mMessageDialog.dismiss();
                }
                mMessageDialog = null;
                return false;
            }
        });
    }

    /**
     * Asks the user to turn on GPS; OK opens location settings under request 2100, whose return
     * re-runs the GPS check in onActivityResult.
     */
    private void showOpenGpsBottomDialog() {
        if (mMessageDialog != null) {
            return;
        }
        mMessageDialog = MessageDialog.show(R.string.open_gps_title, R.string.open_gps_message, R.string.confirm, R.string.cancel)
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        mMessageDialog = null;
                        return false;
                    }
                })
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 2100);
                        dialog.dismiss();
                        mMessageDialog = null;
                        return false;
                    }
                });
        // Same bar-colour switching and field reset as the network dialog.
        mMessageDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
            @Override
            public void onDismiss(MessageDialog dialog) {
                super.onDismiss(dialog);
                mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.navigation_bar_color).init();
                mMessageDialog = null;
            }

            @Override
            public void onShow(MessageDialog dialog) {
                super.onShow(dialog);
                mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.highlight_color).init();
            }
        });
        // Back handling matches showNetworkBottomDialog, dismissing and clearing the shared field.
        mMessageDialog.setOnBackPressedListener(new OnBackPressedListener<MessageDialog>() {
            @Override
            public boolean onBackPressed(MessageDialog dialog) {
                if (mMessageDialog != null && mMessageDialog.isShow()) {
                    mMessageDialog.dismiss();
                }
                mMessageDialog = null;
                return false;
            }
        });
    }

}
