/*
 * Shows the user's profile page (masked name, nickname, app version, avatar) and runs a flow that
 * scans a QR code describing a hotspot, joins that Wi-Fi, starts the TCP service and opens
 * CfgNetWlanAc. The scan menu checks camera, location and GPS, then goes through requestScanCode
 * to scanCode. The scan result goes to handlerResult, which stores the parsed NetAp on the
 * NettyTcpClient singleton and asks for confirmation; connect then either joins the network
 * directly (below Android Q) or opens the system Wi-Fi picker. Later steps arrive through
 * onActivityResult, keyed by request code, and below Q through onEventWifi. Shared state:
 * mIsResumed blocks repeated launches until onResume clears it, mIsToNext marks a pending
 * scan-to-configure flow, mConnectResult holds the last join outcome, and mMessageDialog allows
 * one dialog at a time.
 */
package com.belravex.hitachit.tomoya.module_mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNCustomViewBindCallback;
import com.google.zxing.client.android.other.MNScanCallback;
import com.belravex.hitachit.tomoya.library_aop.aoppermission.permission.Permission;
import com.belravex.hitachit.tomoya.library_aop.aoppermission.permission.PermissionUtil;
import com.belravex.hitachit.tomoya.library_base.base_utils.ApiLevelHelper;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.MDevice;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.MineEvent;
import com.belravex.hitachit.tomoya.library_base.event.WifiEvent;
import com.belravex.hitachit.tomoya.library_base.fragment.BaseFragment;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.NetAp;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.NettyTcpClient;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.service.NettyTcpService;
import com.belravex.hitachit.tomoya.library_network.network.utils.Serializer;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_network.utils.GlideRatioScaleTransForm;
import com.belravex.hitachit.tomoya.library_network.utils.WifiApUtil;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.activity.AboutAc;
import com.belravex.hitachit.tomoya.module_mine.activity.AccountInfoAc;
import com.belravex.hitachit.tomoya.module_mine.activity.CfgNetWlanAc;
import com.belravex.hitachit.tomoya.module_mine.databinding.FgMineBinding;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment<FgMineBinding, BaseViewModel> implements IEventBus {

    /**
     * #AARRGGBB strings handed to the scan page builder in scanCode: the laser line, the shade
     * background, and the fill and stroke of the result point marker.
     */
    private String mColorLine = "#3E87FF";
    private String mColorBackground = "#22FF0000";
    private String mColorResultPoint = "#FF316ED3";
    private String mColorResultPointStroke = "#FFFFFFFF";

    /**
     * Shown while connect joins the hotspot. It is dismissed and set to null on return from
     * CfgNetWlanAc (2000) or the Wi-Fi picker (2010), in the delayed join check, and in
     * onEventWifi; null means no loading dialog is up.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * The hotspot dialog and the GPS dialog share this field, so only one shows at a time. Both
     * show methods return early while it is non-null, and every button, back-press and dismiss
     * callback resets it to null.
     */
    private MessageDialog mMessageDialog;
    /**
     * Set after every tap on the scan menu and cleared when the flow reaches or returns from the
     * configuration screen. The Q+ picker return (2010) and the below-Q onEventWifi act only while
     * it is true.
     */
    private boolean mIsToNext = false;
    /**
     * Written from connect's worker thread through the WifiApUtil callback, and read by
     * onEventWifi to choose between launching the configuration screen and a failure toast.
     */
    private boolean mConnectResult = false;

    /**
     * The arguments bundle is empty; no state is passed in.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void permissionInit() {
        PermissionUtil.init(new PermissionUtil.PermissionGlobalConfigCallback() {

            @Override
            public void onPermissionReject(String permissions, int requestPermissionCode) {
                // Any reject code other than the two declared on getCamera and getLocation is
                // ignored.
                switch (requestPermissionCode) {
                    case 1050:
                        showMessageOKCancel(R.string.location_permission_denied, 10500, null);
                        break;
                    case 1020:
                        showMessageOKCancel(R.string.camera_permission_denied, 10200, null);
                        break;
                }
            }

            @Override
            public void shouldShowRational(String permissions, int requestPermissionCode) {

            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        new Thread(new Runnable() {
            @Override
            public void run() {
                permissionInit();
            }
        }).start();
        // Profile fields come from the user info stored through MMkvHelper. The name row shows the
        // masked user name. The second row shows the nickname, or the masked user name again when
        // the nickname is empty.
        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        mViewDataBinding.nameText.setText(hiddenPhone(userInfo.getUserName()));
        mViewDataBinding.phoneText.setText(TextUtils.isEmpty(userInfo.getNickName()) ?
                hiddenPhone(userInfo.getUserName()) : userInfo.getNickName());
        mViewDataBinding.levelText.setText("V" + MDevice.getAppVersionName(mReference.get()));
        // The mIsResumed guard makes the first tap open AccountInfoAc for request 2001 and ignores
        // further taps until onResume clears the flag after returning.
        mViewDataBinding.menuFavorites.setOnClickListener((v) -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            startActivityForResult(new Intent(mReference.get(), AccountInfoAc.class), 2001);
        });

        mViewDataBinding.menuCoupons.setOnClickListener((v) -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            AboutAc.launch(mReference.get());
        });

        mViewDataBinding.menuSettings.setOnClickListener((v) -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            // Opens the agreement page in an external browser through ACTION_VIEW; the mIsResumed
            // guard blocks double taps here as in the other menu rows.
            final Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://vendor.example/agreement/app.html"));
            startActivity(intent);
        });

        mViewDataBinding.menuService.setOnClickListener((v) -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            final Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://vendor.example/agreement/app-user.html"));
            startActivity(intent);
        });

        // On N and above, getCamera runs first and its body calls requestScanCode. The M branch
        // below can call requestScanCode a second time. The second scanCode call then returns
        // early, because the first call already set mIsResumed.
        mViewDataBinding.menuAddress.setOnClickListener((v) -> {
            if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.N)) {
                getCamera();
            }
            if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.M)) {
                // On M and above the order is: GPS off shows the GPS dialog; location not granted
                // goes through getLocation; both satisfied goes straight to requestScanCode.
                if (!isGpsOpen()) {
                    showOpenGpsBottomDialog();
                } else {
                    if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        getLocation();
                    } else {
                        requestScanCode();
                    }
                }
            } else {
                requestScanCode();
            }
            // Marks the flow as pending whichever branch ran, so the 2010 result and onEventWifi
            // will carry on to configuration.
            mIsToNext = true;
        });

        // Glide decodes in RGB_565 (2 bytes per pixel), loads a 0.8-size thumbnail first, uses the
        // default avatar as placeholder and error image, and caches the transformed resource on
        // disk.
        if (TextUtils.isEmpty(userInfo.getIcon())) {
            mViewDataBinding.avatarImage.setImageResource(R.mipmap.default_avatar);
        } else {
            Glide.with(mReference.get())
                    .asBitmap()
                    .load(userInfo.getIcon())
                    .thumbnail(0.8f)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new GlideRatioScaleTransForm(mReference.get(), mViewDataBinding.avatarImage));
        }
    }

    /**
     * The annotation names CAMERA with rationale code 102 and reject code 1020. permissionInit
     * maps 1020 to the camera denial dialog. The body only continues into requestScanCode.
     */
    @Permission(permissions = Manifest.permission.CAMERA,
        rationales = 102,
        rejects = 1020)
    public void getCamera() {
        requestScanCode();
    }

    /**
     * Same pattern for ACCESS_FINE_LOCATION: reject code 1050 leads to the location denial dialog,
     * and the body continues into requestScanCode.
     */
    @Permission(permissions = Manifest.permission.ACCESS_FINE_LOCATION,
            rationales = 105,
            rejects = 1050)
    public void getLocation() {
        requestScanCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine;
    }

    @Override
    protected void initWindow() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the guard here re-enables the menu rows and scanCode each time the fragment
        // comes back to the front after a launched screen.
        mIsResumed = false;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Content is drawn under the status bar with light status-bar icons.
        mImmersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2001 (AccountInfoAc) with RESULT_OK reloads the avatar from the "avatar" extra:
        // full-size thumbnail and caching of both source and result. An empty value restores the
        // default image.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            final Bundle bundle = data.getExtras();
            final String avatar = bundle.getString("avatar");
            if (TextUtils.isEmpty(avatar)) {
                mViewDataBinding.avatarImage.setImageResource(R.mipmap.default_avatar);
            } else {
                Glide.with(mReference.get())
                        .asBitmap()
                        .load(avatar)
                        .thumbnail(1.0f)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .error(R.mipmap.default_avatar)
                        .placeholder(R.mipmap.default_avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new GlideRatioScaleTransForm(mReference.get(), mViewDataBinding.avatarImage));
            }
        } else if (requestCode == 2000) {
            // Returning from CfgNetWlanAc (2000) ends the scan flow, so mIsToNext is cleared and
            // any loading dialog is dropped.
            mIsToNext = false;
            if (mLoadingDialog != null && !mReference.get().isFinishing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } else if (requestCode == 2010) {
            // Request 2010 is the Q+ system Wi-Fi picker opened by connect. The flow goes on only
            // if a NetAp is stored, the current SSID equals its SSID and the flow is still
            // pending.
            if (mLoadingDialog != null && !mReference.get().isFinishing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
            String ssid = BaseNetWorkUtils.getWifiSSID(mReference.get());
            if (NettyTcpClient.getInstance().netAp != null) {
                String wifiSsid = NettyTcpClient.getInstance().netAp.getSsid();
                if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.Q) && wifiSsid.equals(ssid) && mIsToNext) {
                    mIsToNext = false;
                    // When the TCP client reports no connection, any connected MQTT session is
                    // disconnected and its status set to true, and then NettyTcpService is
                    // started. launch runs in either case.
                    if (!NettyTcpClient.getInstance().getConnectStatus()) {
                        if (MqttManager.getInstance().getConnectStatus()) {
                            MqttManager.getInstance().disconnect();
                            MqttManager.getInstance().setConnectStatus(true);
                        }
                        startTcpService();
                    }
                    launch();
                }
            }
        } else if (requestCode == 10200) {
            // Follow-up to the camera denial dialog: if the permission is still missing the same
            // dialog is shown again with the same code, otherwise scanning goes on.
            if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                showMessageOKCancel(R.string.camera_permission_denied,
                        10200, null);
            } else {
                requestScanCode();
            }
        } else if (requestCode == 10500) {
            if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                showMessageOKCancel(R.string.location_permission_denied,
                        10500, null);
            } else {
                requestScanCode();
            }
        } else if (2100 == requestCode) {
            // Return from system location settings (2100): GPS still off shows the GPS dialog
            // again; GPS on moves to the location permission step.
            if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.M)) {
                if (!isGpsOpen()) { // 从位置设置返回后 GPS 仍未开启，再次提示
                    if (isAdded()) {
                        showOpenGpsBottomDialog();
                    }
                    return;
                }
                getLocation();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the global rejection callback so later rejections no longer reach this
        // fragment's views.
        PermissionUtil.init(null);
    }

    /**
     * Uses the same mIsResumed guard as the menu rows, so a second call before onResume does
     * nothing. The config turns on vibration, beep, album, torch and full-screen scanning, allows
     * zoom gestures with no zoom control, reads one QR code at a time and draws a custom shade
     * layout.
     */
    public void scanCode() {
        if (mIsResumed) {
            return;
        }
        mIsResumed = true;
        MNScanConfig config = new MNScanConfig.Builder()
                .isShowVibrate(true)
                .isShowBeep(true)
                .isShowPhotoAlbum(true)
                .isShowLightController(true)
                .setBgColor(mColorBackground)
                .setLaserStyle(MNScanConfig.LaserStyle.Line)
                .setScanColor(mColorLine)
                .setSupportZoom(true)
                .isShowZoomController(false)
                .setFullScreenScan(true)
                .isShowResultPoint(true)
                .setResultPointConfigs(12 * 3, 4 * 3, 3, mColorResultPointStroke, mColorResultPoint)
                .setSupportMultiQRCode(false)
                .setCustomShadeViewLayoutID(R.layout.layout_scan_custom, new MNCustomViewBindCallback() {

                    @Override
                    public void onBindView(View customView) {
                        // The library can pass a null view; the custom controls are then simply
                        // not bound.
                        if (customView == null) {
                            return;
                        }
                        ImageView imageView = customView.findViewById(R.id.iv_scan_back);
                        imageView.setImageResource(R.mipmap.scan_back);
                        ImageView albumView = customView.findViewById(R.id.iv_scan_album);
                        TextView textView = customView.findViewById(R.id.tv_scan_hint);
                        textView.setText(R.string.scan_hint);
                        LinearLayout lightBtn = customView.findViewById(R.id.ll_scan_light);
                        ImageView lightView = customView.findViewById(R.id.iv_scan_light);
                        TextView lightText = customView.findViewById(R.id.tv_scan_light);

                        // The back icon closes the scan page through MNScanManager, and the result
                        // then arrives through the callback passed to startScan.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MNScanManager.closeScanPage();
                            }
                        });
                        lightBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The torch state is read from MNScanManager on every tap, so the
                                // icon and label follow the real state rather than a local flag.
                                if (MNScanManager.isLightOn()) {
                                    MNScanManager.closeScanLight();
                                    lightView.setImageResource(R.drawable.scan_light_off);
                                    lightText.setText(R.string.scan_light_open);
                                } else {
                                    MNScanManager.openScanLight();
                                    lightView.setImageResource(R.drawable.scan_light_on);
                                    lightText.setText(R.string.scan_light_close);
                                }
                            }
                        });
                        albumView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MNScanManager.openAlbumPage();
                            }
                        });
                    }
                })
                .builder();
        // Every scan outcome comes back through this callback with the library's result code,
        // which handlerResult switches on.
        MNScanManager.startScan(getActivity(), config, new MNScanCallback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {
                MineFragment.this.handlerResult(requestCode, data);
            }
        });
    }

    /**
     * Gate before scanning. Below M, scanning starts at once. On M and above without camera
     * permission, it goes to getCamera. With the camera granted, O and above also need fine
     * location and GPS, and lower versions need GPS. A missing item returns silently; the menu
     * handler has already prompted for GPS and location before reaching here.
     */
    private void requestScanCode() {
        if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.M)) {
            if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) { // 没有相机权限，先去申请
                getCamera();
            } else {
                // 安卓8及往后还需要定位权限；所有版本都需先开启GPS才能扫码
                if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.O)) {
                    if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    if (!isGpsOpen()) {
                        return; // 不执行后面的扫码操作
                    }
                } else {
                    if (!isGpsOpen()) {
                        return; // 不执行后面的扫码操作
                    }
                }
                scanCode();
            }
        } else {
            scanCode();
        }
    }

    /**
     * Result code 0 carries the decoded text, 1 an error message and 2 a cancelled scan; a null
     * intent is ignored.
     */
    private void handlerResult(int requestCode, final Intent data) {
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0:
                try {
                    String result = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
                    // Any text containing "ssid" is taken as a NetAp JSON description. Malformed
                    // JSON raises JsonSyntaxException, which is only logged, so no dialog or toast
                    // follows.
                    if (result.indexOf("ssid") != -1) {
                        NetAp netAp = Serializer.deserialize(result, NetAp.class);
                        // Both branches store the new NetAp. A different hotspot also marks the
                        // TCP client as disconnected, so the next connect step starts
                        // NettyTcpService again instead of reusing the old link.
                        if (NettyTcpClient.getInstance().netAp == null ||
                                NettyTcpClient.getInstance().netAp.equals(netAp)) {
                            NettyTcpClient.getInstance().netAp = netAp;
                        } else {
                            NettyTcpClient.getInstance().netAp = netAp;
                            NettyTcpClient.getInstance().setConnectStatus(false);
                        }
                        // The fragment may have been detached while the scan page was open, and
                        // the dialog needs its resources.
                        if (isAdded()) {
                            showHotspotsBottomDialog(netAp);
                        }
                    } else {
                        SimpleToast.show(mReference.get(), R.string.qr_code_invalid);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                String error = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                showToast(error);
                break;
            case 2:
                SimpleToast.show(mReference.get(), R.string.scan_cancel);
                break;
            default:
                break;
        }
    }

    /**
     * Already on the target SSID: start the TCP service if needed and launch at once. Otherwise a
     * fresh loading dialog is shown and a worker thread joins the network. Below Q, WifiApUtil
     * joins with an empty password. On Q and above, the system Wi-Fi picker opens under request
     * 2010 when the SSID differs.
     */
    private void connect(NetAp netAp) {
        String wifiSsid = BaseNetWorkUtils.getWifiSSID(mReference.get());
        if (netAp.getSsid().equals(wifiSsid)) {
            if (!NettyTcpClient.getInstance().getConnectStatus()) {
                if (MqttManager.getInstance().getConnectStatus()) {
                    MqttManager.getInstance().disconnect();
                    MqttManager.getInstance().setConnectStatus(true);
                }
                startTcpService();
            }
            launch();
            return;
        }
        // Any earlier loading dialog is dismissed first, so the null check below always creates
        // and shows a new one.
        if (mLoadingDialog != null && !mReference.get().isFinishing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mReference.get(), 15000L, R.style.LoadingDialogStyle, R.string.wifi_connecting, true, false);
            mLoadingDialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reset before each attempt so onEventWifi never sees the outcome of an earlier
                // join.
                mConnectResult = false;
                if (ApiLevelHelper.isLowerThan(Build.VERSION_CODES.Q)) {
                    WifiApUtil.connectWifiApByNameAndPwd(mReference.get(), netAp.getSsid(), "", isSuccess -> {
                        mConnectResult = isSuccess;
                        // The SSID is checked again 1000 ms after the join callback, on
                        // mEventHandler. launch runs only if the device is really on the target
                        // network; otherwise only the loading dialog is closed.
                        mEventHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may have been detached during the delay; mReference
                                // and the dialog are not touched then.
                                if (!isAdded()) {
                                    return;
                                }
                                if (mLoadingDialog != null && !mReference.get().isFinishing()) {
                                    mLoadingDialog.dismiss();
                                    mLoadingDialog = null;
                                }
                                String ssid = BaseNetWorkUtils.getWifiSSID(mReference.get());
                                if (netAp.getSsid().equals(ssid)) {
                                    launch();
                                }
                            }
                        }, 1000);
                    });
                } else {
                    String ssid = BaseNetWorkUtils.getWifiSSID(mReference.get());
                    // This branch runs on Q and above, where the app does not join the network
                    // itself; the user picks it in the system panel and the 2010 result carries
                    // on.
                    if (!netAp.getSsid().equals(ssid)) { // 如果连接的wifi和需要管理第一的wifi不一致，则需要拉去wifi列表重新选择
                        Intent panelIntent = new Intent();
                        panelIntent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                        startActivityForResult(panelIntent, 2010);
                    } else {
                        if (!NettyTcpClient.getInstance().getConnectStatus()) {
                            if (MqttManager.getInstance().getConnectStatus()) {
                                MqttManager.getInstance().disconnect();
                                MqttManager.getInstance().setConnectStatus(true);
                            }
                            startTcpService();
                        }
                        launch();
                    }
                }
            }
        }).start();
    }

    /**
     * Both branches open CfgNetWlanAc under request 2000. Below Q the start is skipped unless the
     * fragment is resumed (the framework's isResumed, separate from the mIsResumed field). On Q
     * and above it starts without that check.
     */
    private void launch() {
        Intent intent;
        if (ApiLevelHelper.isLowerThan(Build.VERSION_CODES.Q)) {
            if (!isResumed()) {
                return;
            }
            intent = new Intent(mReference.get(), CfgNetWlanAc.class);
        } else {
            intent = new Intent(mReference.get(), CfgNetWlanAc.class);
        }
        startActivityForResult(intent, 2000);
    }

    /**
     * Shows the scanned SSID for confirmation. Below Q, with Wi-Fi off, confirming only turns
     * Wi-Fi on. onEventWifi then sees WIFI_STATE_ENABLED and calls connect with the stored NetAp
     * while mIsToNext is set. With Wi-Fi on, or on Q and above, confirming calls connect directly.
     */
    private void showHotspotsBottomDialog(final NetAp netAp) {
        if (mMessageDialog != null) {
            return;
        }
        mMessageDialog = MessageDialog.show(getString(R.string.hotspot_dialog_title), netAp.getSsid() + "",
                getString(R.string.confirm),
                getString(R.string.cancel)).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                mMessageDialog = null;
                return false;
            }
        }).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                if (ApiLevelHelper.isLowerThan(Build.VERSION_CODES.Q)) {
                    WifiManager wifiManager = (WifiManager) mReference.get().getSystemService(Context.WIFI_SERVICE);
                    if (!wifiManager.isWifiEnabled()) {
                        wifiManager.setWifiEnabled(true);
                    } else {
                        connect(netAp);
                    }
                } else {
                    connect(netAp);
                }
                baseDialog.dismiss();
                mMessageDialog = null;
                return false;
            }
        });
        // The navigation bar takes the dialog colour while the dialog is visible and goes back to
        // the normal colour on dismiss. Dismiss also clears mMessageDialog, whatever closed the
        // dialog.
        mMessageDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
            @Override
            public void onDismiss(MessageDialog dialog) {
                super.onDismiss(dialog);
                mImmersionBar.fitsSystemWindows(false)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.nav_bar_normal)
                        .init();
                mMessageDialog = null;
            }

            @Override
            public void onShow(MessageDialog dialog) {
                super.onShow(dialog);
                mImmersionBar.fitsSystemWindows(false)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.nav_bar_dialog)
                        .init();
            }
        });
        mMessageDialog.setOnBackPressedListener(new OnBackPressedListener<MessageDialog>() {
            @Override
            public boolean onBackPressed(MessageDialog dialog) {
                // Back press closes a visible dialog and clears the field so the next scan or GPS
                // prompt can show.
                if (mMessageDialog != null && mMessageDialog.isShow()) {
                    mMessageDialog.dismiss();
                }
                mMessageDialog = null;
                return false;
            }
        });
    }

    // 隐藏手机号中间四位
    public static String hiddenPhone(String phone) {
        // Masks the middle four digits of each run of eleven or more digits. "12345678901" becomes
        // "123****8901", and "123456789012" becomes "123****89012" because the match starts at the
        // first digit. Text with no such run, such as a plain user name, comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Every call site reaches this only when NettyTcpClient reports no connection, after any
     * connected MQTT session has been disconnected.
     */
    private void startTcpService() {
        Intent intent = new Intent(mReference.get(), NettyTcpService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //android8.0以上通过startForegroundService启动service
            mReference.get().startForegroundService(intent);
        } else {
            //否则依然通过startService启动service
            mReference.get().startService(intent);
        }
    }

    /**
     * Cancel only closes the dialog. Confirm opens the system location settings under request
     * 2100, and onActivityResult then either prompts again or moves on to the location permission.
     */
    private void showOpenGpsBottomDialog() {
        if (mMessageDialog != null) {
            return;
        }
        mMessageDialog = MessageDialog.show(R.string.gps_dialog_title, R.string.gps_dialog_message,
                R.string.confirm,
                R.string.cancel).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                baseDialog.dismiss();
                mMessageDialog = null;
                return false;
            }
        }).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 2100); // 打开系统位置信息设置界面
                baseDialog.dismiss();
                mMessageDialog = null;
                return false;
            }
        });
        mMessageDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
            @Override
            public void onDismiss(MessageDialog dialog) {
                super.onDismiss(dialog);
                mImmersionBar.fitsSystemWindows(false)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.nav_bar_normal)
                        .init();
                mMessageDialog = null;
            }

            @Override
            public void onShow(MessageDialog dialog) {
                super.onShow(dialog);
                mImmersionBar.fitsSystemWindows(false)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.nav_bar_dialog)
                        .init();
            }
        });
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

    private boolean isGpsOpen() {
        LocationManager locationManager = (LocationManager) mReference.get()
                .getSystemService(mReference.get().LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with only network location turned on
        // counts as GPS off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);//判断GPS是否正常启动
    }

    @Subscribe
    public void onEventMine(MineEvent event) {
        // A hidden or detached fragment skips the refresh and keeps its old values until the next
        // event or initViews.
        if (isDetached() || isHidden()) {
            return;
        }
        // Reloads the same fields as initViews from storage, with full-size thumbnail and full
        // disk caching for the avatar.
        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        mViewDataBinding.nameText.setText(hiddenPhone(userInfo.getUserName()));
        mViewDataBinding.phoneText.setText(TextUtils.isEmpty(userInfo.getNickName()) ?
                hiddenPhone(userInfo.getUserName()) : userInfo.getNickName());
        if (TextUtils.isEmpty(userInfo.getIcon())) {
            mViewDataBinding.avatarImage.setImageResource(R.mipmap.default_avatar);
        } else {
            Glide.with(mReference.get())
                    .asBitmap()
                    .load(userInfo.getIcon())
                    .thumbnail(1.0f)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new GlideRatioScaleTransForm(mReference.get(), mViewDataBinding.avatarImage));
        }
    }

    @Subscribe
    public void onEventWifi(WifiEvent event) { // 监听网络连接状态变化通知过来
        // Only used below Q; on Q and above the flow continues through the 2010 picker result
        // instead.
        if (isDetached() || isHidden()) {
            return;
        }
        if (ApiLevelHelper.isLowerThan(Build.VERSION_CODES.Q)) {
            // Handled 1000 ms later on mEventHandler, after checking that the fragment is still
            // attached.
            mEventHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    if (event.isNetworkConnected()) {
                        if (mIsToNext) {
                            // Connected after a successful join: the loading dialog is closed and
                            // the current SSID is compared with the stored NetAp. A match starts
                            // the TCP service if needed and launches configuration; a mismatch
                            // shows a failure toast.
                            if (mConnectResult) {
                                if (mLoadingDialog != null && !mReference.get().isFinishing()) {
                                    mLoadingDialog.dismiss();
                                    mLoadingDialog = null;
                                }
                                String ssid = BaseNetWorkUtils.getWifiSSID(mReference.get());
                                // With no stored NetAp this returns before mIsToNext is cleared,
                                // so the flow stays pending.
                                if (NettyTcpClient.getInstance().netAp == null) {
                                    return;
                                }
                                String wifiSsid = NettyTcpClient.getInstance().netAp.getSsid();
                                // Cleared before the comparison, so later connectivity events do
                                // not repeat the launch or the toast.
                                mIsToNext = false;
                                if (wifiSsid.equals(ssid)) {
                                    if (!NettyTcpClient.getInstance().getConnectStatus()) {
                                        if (MqttManager.getInstance().getConnectStatus()) {
                                            MqttManager.getInstance().disconnect();
                                            MqttManager.getInstance().setConnectStatus(true);
                                        }
                                        startTcpService();
                                    }
                                    launch();
                                } else {
                                    SimpleToast.show(mReference.get(), R.string.wifi_connect_failed);
                                }
                            } else if (NettyTcpClient.getInstance().netAp != null) {
                                SimpleToast.show(mReference.get(), R.string.wifi_connect_failed);
                            }
                        }
                    } else {
                        // Not connected but Wi-Fi just turned on: this is the case where the
                        // hotspot dialog enabled Wi-Fi. connect now runs with the stored NetAp,
                        // and mIsToNext is cleared first so it runs once.
                        if (event.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                            if (NettyTcpClient.getInstance().netAp != null && mIsToNext) {
                                mIsToNext = false;
                                connect(NettyTcpClient.getInstance().netAp);
                            }
                        }
                    }
                }
            }, 1000);
        }
    }
}
