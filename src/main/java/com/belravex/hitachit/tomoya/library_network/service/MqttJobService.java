/*
 * Keeps an MQTT connection alive as a foreground service and keeps the local database in step with
 * the server's per-user configuration. onCreate registers this object with EventBus and with
 * system network and screen broadcasts, binds a companion service and sets up dialogs.
 * onStartCommand then shows the notification, requests the configuration when MqttManager is
 * disabled, and connects. getUserConfig fetches the configuration over Retrofit and, on a
 * background thread under a lock, upserts boxes, scenes, devices and their user links, deletes
 * local rows whose keys the response no longer lists, and subscribes. The flags AppStatus.enabled,
 * MqttManager.enabled, clientName and userTopic decide when a sync starts and whether it does the
 * full database work.
 */
package com.belravex.hitachit.tomoya.library_network.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.belravex.hitachit.tomoya.library_base.BaseApplication;
import com.belravex.hitachit.tomoya.library_base.base_utils.AppStatus;
import com.belravex.hitachit.tomoya.library_base.base_utils.DeviceHelper;
import com.belravex.hitachit.tomoya.library_base.base_utils.LogUtils;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.LoadDataEvent;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.event.ToLoginEvent;
import com.belravex.hitachit.tomoya.library_base.event.WifiEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.bean.AllConfigResp;
import com.belravex.hitachit.tomoya.library_db.bean.BoxInfo;
import com.belravex.hitachit.tomoya.library_db.bean.CustomSceneDevice;
import com.belravex.hitachit.tomoya.library_db.bean.HttpDevice;
import com.belravex.hitachit.tomoya.library_db.bean.HttpScene;
import com.belravex.hitachit.tomoya.library_db.bean.HttpUserDevice;
import com.belravex.hitachit.tomoya.library_db.bean.SceneDevice;
import com.belravex.hitachit.tomoya.library_db.dao.BoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserBoxInfoDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.CustomSceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_belravex2.task.ConnectListener;
import com.belravex.hitachit.tomoya.library_belravex2.task.MqttThreadExecutor;
import com.belravex.hitachit.tomoya.library_network.R;
import com.belravex.hitachit.tomoya.library_network.api.TcpApiService;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.Dateformat;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.WifiInfoEvent;
import com.belravex.hitachit.tomoya.library_network.network.https.UserRetrofitHelper;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.MIUIStyle;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs as a started, sticky service: both job callbacks return false, and the real work begins in
 * onStartCommand. As a ConnectListener it receives onHeartBeatTask from MqttManager once
 * initComponents has registered it.
 */
public class MqttJobService extends JobService implements ConnectListener {
    /**
     * Set at the start of initComponents and used as the Context for receiver registration,
     * DialogX, unregistering and connectService, so none of those may run before onCreate.
     */
    protected WeakReference<Service> serviceRef;
    /**
     * Bound to the main looper so toasts requested from Retrofit, EventBus or worker threads are
     * shown on the UI thread; onDestroy drops any that are still queued.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null means no heartbeat is running. onHeartBeatTask starts one only while this is null, and
     * onDestroy disposes it and sets it back to null.
     */
    private Disposable heartBeatSubscription;
    /**
     * Stays null until registerNetworkReceiver runs, which stops a second registration; onDestroy
     * unregisters it and sets it to null again.
     */
    private NetworkReceiver networkReceiver;
    /**
     * Written from the Wi-Fi branches of NetworkReceiver as broadcasts arrive.
     */
    private boolean wifiConnected = false;

    /**
     * The synchronized keyword on getUserConfig only covers starting the request. The database
     * work runs later on its own thread, so this lock keeps two response threads from running
     * their upserts and deletes at the same time.
     */
    private final ReentrantLock userConfigLock = new ReentrantLock();

    /**
     * Binds by explicit package and class name, so the target is resolved only when the call runs.
     * A false result is only logged and nothing retries it; localServiceConnection only logs
     * connect and disconnect.
     */
    private void bindLocalService() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.belravex.hitachit.tomoya", "com.belravex.hitachit.tomoya.library_network.LocalService"));
        //第三个参数是Context.BIND_AUTO_CREATE则有此服务启动此服务，否则不启动
        if (!getApplicationContext().bindService(intent, localServiceConnection, BIND_AUTO_CREATE)) {
            LogUtils.d("bindRemoteService: 绑定本地服务失败");
        }
    }

    /**
     * On Android O and later, creates the notification channel and then promotes the service with
     * notification id 1. Reusing the same id on each call replaces one notification instead of
     * adding more. Below O the method does nothing, so the service is not placed in the foreground
     * there.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void startForegroundNotification() {
        String CHANNELID = "channel_01";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels are looked up by id, so calling this again with "channel_01" reuses the
            // existing channel rather than creating a second one.
            NotificationChannel channel = new NotificationChannel(CHANNELID, getString(R.string.a), NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNELID)
                    .setSmallIcon(android.R.drawable.stat_notify_sync)
                    .build();
            startForeground(1, notification);
        }
    }

    private void initComponents() {
        serviceRef = new WeakReference<>(this);
        EventBus.getDefault().register(this);
        registerNetworkReceiver();
        MqttManager.getInstance().setConnectListener(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                bindLocalService();
                //对话框初始化
                DialogX.init(serviceRef.get());
                DialogX.globalStyle = MIUIStyle.style();
                DialogX.globalTheme = DialogX.THEME.AUTO;
                DialogX.onlyOnePopTip = true;
            }
        }).start();
    }

    /**
     * Listens for Wi-Fi state, Wi-Fi network state, scan results, general connectivity and
     * screen-on broadcasts with one receiver. The null check means repeated calls register it only
     * once.
     */
    private void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            //马上再添加一个 网络变化 状态的广播接受器
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_SCREEN_ON);

            serviceRef.get().registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * Returns at once when no user is stored, or when AppStatus.enabled shows a sync is already in
     * flight. Otherwise it sets that flag before enqueueing the request, and the flag is cleared
     * in onFailure or at the end of the response thread. Because the method is synchronized, the
     * check and the set happen together for all callers. For example, a screen-on broadcast and a
     * connectivity broadcast arriving together start only one request.
     */
    public synchronized void getUserConfig() {
        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        if (userInfo == null) return;

        if (AppStatus.enabled) return;
        AppStatus.enabled = true;
        // the client this sync is for: the logged-in user
        MqttManager.getInstance().clientName = String.valueOf(userInfo.getUserId());

        // The request is asynchronous: this method returns right after enqueue, and the callbacks
        // below do the rest. It passes the fixed argument 3 and the stored token.
        UserRetrofitHelper.getInstance().create(TcpApiService.class)
                .getUserConfig(3, MMkvHelper.getInstance().getToken())
                .enqueue(new Callback<BaseResponse<AllConfigResp>>() {
                    @Override
                    public synchronized void onFailure(Call<BaseResponse<AllConfigResp>> call, Throwable t) {
                        // A failed request also re-enables MQTT and clears the flag. Without this,
                        // one network error would block every later sync, because the AppStatus.enabled
                        // check at the top of getUserConfig would keep returning early.
                        MqttManager.getInstance().enabled = true;
                        EventBus.getDefault().post(new RefreshEvent());
                        AppStatus.enabled = false;
                    }

                    @Override
                    public void onResponse(Call<BaseResponse<AllConfigResp>> call, Response<BaseResponse<AllConfigResp>> response) {
                        // The response is handled on a new thread so the many DAO calls stay off
                        // the callback thread. The lock is taken inside that thread, which is
                        // where the database work happens.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Locking before the try means the finally block unlocks only a
                                // lock that this thread actually holds.
                                userConfigLock.lock();
                                try {
                                    // A non-2xx HTTP status skips every code branch and goes
                                    // straight to the flag reset at the end.
                                    if (response.isSuccessful()) {
                                        BaseResponse<AllConfigResp> baseResponse = response.body();
                                        // 1001 leads to the sync, 5000 to the forced logout and
                                        // 5001 to a refresh event carrying a message. Any other
                                        // code changes nothing but still reaches the flag reset.
                                        if (baseResponse.getCode() == 1001) {
                                            // The full sync runs only when clientName differs from
                                            // userTopic. The end of this block then copies clientName into
                                            // userTopic, so later responses for the same client
                                            // skip the database work. Logout and onDestroy null
                                            // userTopic, which lets the next sync run in full.
                                            if (!MqttManager.getInstance().clientName.equals(MqttManager.getInstance().userTopic)) {
                                                // All DAOs come from the same app database, so every
                                                // upsert and delete below works on one store.
                                                AllConfigResp configResp = baseResponse.getData();
                                                BoxInfoDao boxInfoDao = DbHelper.getInstance().getAppDataBase().boxInfoDao();
                                                SceneDao sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
                                                DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                                SceneDeviceDao sceneDeviceDao = DbHelper.getInstance().getAppDataBase().sceneDeviceDao();
                                                UserBoxInfoDao userBoxInfoDao = DbHelper.getInstance().getAppDataBase().userBoxInfoDao();
                                                UserSceneDao userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                                                UserDeviceDao userDeviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
                                                CustomSceneDao customSceneDao = DbHelper.getInstance().getAppDataBase().customSceneDao();
                                                CustomSceneDeviceDao customSceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();

                                                // 更新 BoxInfoEntity 的 authCode
                                                List<UserBoxInfo> userBoxInfos = configResp.getUserboxinfo();
                                                List<BoxInfo> boxInfos = configResp.getBoxinfo();

                                                // A server box is stored only when userboxinfo has
                                                // an entry with the same boxId, and that entry's
                                                // authCode is attached. The break keeps only the
                                                // first match. Boxes without a user entry are not
                                                // written, so the later scene and device lookups for
                                                // them return null.
                                                for (BoxInfo boxInfo : boxInfos) {
                                                    for (UserBoxInfo userBoxInfo : userBoxInfos) {
                                                        if (userBoxInfo.getBoxId().equals(boxInfo.getBoxId())) {
                                                            BoxInfoEntity boxInfoEntity = new BoxInfoEntity(userBoxInfo.getAuthCode(), boxInfo);
                                                            boxInfoDao.insertOrUpdate(boxInfoEntity);
                                                            break;
                                                        }
                                                    }
                                                }

                                                List<String> sceneTemp = new ArrayList<>();
                                                List<String> sceneEntityTemp = new ArrayList<>();
                                                for (HttpScene scene : configResp.getScenes()) {
                                                    // A scene is stored only when its box row exists and
                                                    // has a name. Otherwise it is neither upserted nor
                                                    // added to sceneEntityTemp, so an older local copy
                                                    // can then be deleted below.
                                                    BoxInfoEntity boxInfoEntity = boxInfoDao.selectBoxInfoByBoxId(scene.boxId);
                                                    if (boxInfoEntity != null && boxInfoEntity.getName() != null) {
                                                        SceneEntity sceneEntity = new SceneEntity(boxInfoEntity.getName(), boxInfoEntity.getAuthCode(), scene);
                                                        sceneEntity.setNetStatus(boxInfoEntity.getNetStatus());
                                                        // Uses the server's modifyDate when it is present
                                                        // and the current time when it is empty.
                                                        sceneEntity.setUpdateTime(!TextUtils.isEmpty(scene.getModifyDate()) ? Dateformat.timeToDate(scene.getModifyDate()) : new Date());
                                                        sceneDao.insertOrUpdate(sceneEntity);
                                                        // Keys are built as "boxId,sceneId", for example
                                                        // "B1,S2". removeAll compares whole strings, so the
                                                        // DAO list from selectSceneFromSceneEntity must use exactly the same
                                                        // format, or every local row would count as stale
                                                        // and be deleted.
                                                        sceneEntityTemp.add(scene.getBoxId() + "," + scene.getSceneId());
                                                    }

                                                    // This collects the locally stored scene-device keys
                                                    // of each server scene, in the form
                                                    // "boxId,sceneId,devId". Any key not confirmed by
                                                    // the scenedevices list is deleted below.
                                                    sceneTemp.addAll(sceneDeviceDao.selectSceneIdFromSceneDevice(scene.getBoxId(), scene.getSceneId()));
                                                }

                                                List<String> deviceTemp = new ArrayList<>();
                                                // Devices whose box is not stored locally are
                                                // skipped and never added to deviceTemp.
                                                for (HttpDevice device : configResp.getDevices()) {
                                                    BoxInfoEntity boxInfoEntity = boxInfoDao.selectBoxInfoByBoxId(device.getBoxId());
                                                    if (boxInfoEntity == null) continue;

                                                    DeviceEntity deviceEntity = new DeviceEntity(boxInfoEntity.getName(), boxInfoEntity.getAuthCode(), device);
                                                    deviceEntity.setBoxName(boxInfoEntity.getName());
                                                    deviceEntity.setNetStatus(boxInfoEntity.getNetStatus());
                                                    // The box name and authCode are set again after the
                                                    // constructor, so the values taken from
                                                    // boxInfoEntity are the ones stored.
                                                    deviceEntity.setAuthCode(boxInfoEntity.getAuthCode());
                                                    deviceEntity.setUpdateTime(!TextUtils.isEmpty(device.getModifyDate()) ? Dateformat.timeToDate(device.getModifyDate()) : new Date());
                                                    deviceDao.insertOrUpdate(deviceEntity);

                                                    // This key, "boxId,devId", marks the device as still
                                                    // present, so the device pruning below keeps it.
                                                    deviceTemp.add(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                                                }

                                                // Candidates for deletion come only from boxes
                                                // listed in the response, so rows under boxes the
                                                // server omitted are left alone. For example, local
                                                // scenes "B1,S1" and "B1,S2" with only B1,S1
                                                // returned leave "B1,S2" after removeAll, and that
                                                // scene is deleted.
                                                List<String> delScene = new ArrayList<>();
                                                List<String> delDevice = new ArrayList<>();
                                                //删除场景
                                                for (BoxInfo listBox : boxInfos) {
                                                    delDevice.addAll(deviceDao.selectBoxIdFromDeviceEntity(listBox.getBoxId()));
                                                    delScene.addAll(sceneDao.selectSceneFromSceneEntity(listBox.getBoxId()));
                                                }

                                                delScene.removeAll(sceneEntityTemp);
                                                for (String temp : delScene) {
                                                    // Part 0 of each key is the boxId and part 1 is the
                                                    // sceneId, in the order the keys were built.
                                                    String[] splitParams = temp.split(",");
                                                    sceneDao.deleteByBoxIdSceneId(splitParams[0], splitParams[1]);
                                                }

                                                //删除设备
                                                delDevice.removeAll(deviceTemp);
                                                // Each remaining "boxId,devId" key is a device the
                                                // server no longer lists under a returned box, so it
                                                // is deleted.
                                                for (String temp : delDevice) {
                                                    String[] splitParams = temp.split(",");
                                                    deviceDao.deleteByBoxIdDevId(splitParams[0], splitParams[1]);
                                                }

                                                //更新场景设备
                                                List<String> sceneDeviceTemp = new ArrayList<>();
                                                List<SceneDevice> sceneDevices = configResp.getScenedevices();
                                                // The list is new and already empty, so clearing it
                                                // has no effect.
                                                sceneDeviceTemp.clear();
                                                // Every scene device in the response is upserted,
                                                // even when its scene was skipped above for lacking
                                                // a named box.
                                                for (SceneDevice sceneDevice : sceneDevices) {
                                                    sceneDeviceDao.insertOrUpdate(new SceneDeviceEntity(sceneDevice));
                                                    sceneDeviceTemp.add(sceneDevice.getBoxId() + "," + sceneDevice.getSceneId() + "," + sceneDevice.getDevId());
                                                }

                                                // sceneDeviceTemp keys have three parts, matching
                                                // the keys collected from selectSceneIdFromSceneDevice above, so removeAll leaves
                                                // only the pairings the server dropped.
                                                sceneTemp.removeAll(sceneDeviceTemp);
                                                for (String temp : sceneTemp) {
                                                    String[] splitParams = temp.split(",");
                                                    // The delete takes sceneId, boxId and devId, so the
                                                    // key parts are passed in the order 1, 0, 2.
                                                    sceneDeviceDao.deleteBySceneIdBoxIdDevid(splitParams[1], splitParams[0], splitParams[2]);
                                                }

                                                //更新用户和盒子的绑定关系
                                                List<String> userBoxInfoEntities = new ArrayList<>();
                                                // Each link is stored under the logged-in user's id.
                                                // boxInfoEntity can be null here when no matching
                                                // box was stored above. Only the bare boxId is kept
                                                // as the key.
                                                for (UserBoxInfo userBoxInfo : userBoxInfos) {
                                                    BoxInfoEntity boxInfoEntity = boxInfoDao.selectBoxInfoByBoxId(userBoxInfo.getBoxId());
                                                    UserBoxInfo entity = new UserBoxInfo(userInfo.getUserId(), userBoxInfo.getId(), userBoxInfo.getBoxName(), userBoxInfo.getAuthCode(), boxInfoEntity, userBoxInfo.getImageUrl());
                                                    userBoxInfoDao.insertOrUpdate(entity.getUserId(), entity);
                                                    userBoxInfoEntities.add(userBoxInfo.getBoxId());
                                                }

                                                // Box links stored locally for this user but missing
                                                // from the response are deleted one boxId at a time.
                                                List<String> delBoxInfoUserId = userBoxInfoDao.selectBoxIdFromUserBoxInfos(userInfo.getUserId());
                                                delBoxInfoUserId.removeAll(userBoxInfoEntities);
                                                for (String tempBoxId : delBoxInfoUserId) {
                                                    userBoxInfoDao.deleteByUserId(userInfo.getUserId(), tempBoxId);
                                                }

                                                //更新用户场景关系列表
                                                List<UserScene> userScenes = configResp.getUserscenes();
                                                List<String> userScenesTemp = new ArrayList<>();
                                                userScenesTemp.clear();
                                                for (UserScene userScene : userScenes) {
                                                    BoxInfoEntity boxInfoEntity = boxInfoDao.selectBoxInfoByBoxId(userScene.getBoxId());
                                                    UserBoxInfo userBoxInfo = userBoxInfoDao.selectUserBoxInfoByBoxId(userInfo.getUserId(), userScene.getBoxId());

                                                    // Every user scene from the server is stored as
                                                    // enabled. authCode and netStatus are filled only
                                                    // when both the box row and the user-box link exist,
                                                    // and the + "" turns the code into a string.
                                                    userScene.setEnable(1);
                                                    if (boxInfoEntity != null) {
                                                        if (userBoxInfo != null) {
                                                            userScene.setAuthCode(userBoxInfo.getAuthCode() + "");
                                                            userScene.setNetStatus(boxInfoEntity.getNetStatus());
                                                        }
                                                        userSceneDao.insertOrUpdate(userScene);
                                                        userScenesTemp.add(userScene.getBoxId() + "," + userScene.getSceneId());
                                                    } else {
                                                        // A type 1 scene with no local box gets the fixed
                                                        // R.string.c name. The same name is used for custom
                                                        // scenes below.
                                                        if (userScene.getType() == 1) {
                                                            userScene.setBoxName(getString(R.string.c));
                                                        }
                                                        userSceneDao.insertOrUpdate(userScene);
                                                        userScenesTemp.add(userScene.getBoxId() + "," + userScene.getSceneId());
                                                    }
                                                }

                                                // Local user scenes are matched on "boxId,sceneId"
                                                // keys, the same form built just above.
                                                List<String> delUserScene = userSceneDao.selectSceneIdFromUserScenes(userInfo.getUserId());
                                                delUserScene.removeAll(userScenesTemp);
                                                for (String temp : delUserScene) {
                                                    String[] splitParams = temp.split(",");
                                                    userSceneDao.deleteBySceneId(userInfo.getUserId(), splitParams[0], splitParams[1]);
                                                }

                                                //更新 UserDevice
                                                List<HttpUserDevice> httpUserDevices = configResp.getUserdevices();
                                                List<String> userDeviceTemp = new ArrayList<>();
                                                userDeviceTemp.clear();
                                                for (HttpUserDevice httpUserDevice : httpUserDevices) {
                                                    // The lookup uses both boxId and devId, because
                                                    // devices are keyed per box throughout this sync.
                                                    DeviceEntity deviceEntity = deviceDao.selectDeviceByDevId(httpUserDevice.getBoxId(), httpUserDevice.getDevId());
                                                    // A user device is skipped when its device row does
                                                    // not exist. Its key is then not added, so any older
                                                    // local copy is deleted below.
                                                    if (deviceEntity != null) {
                                                        // The server's auto id replaces both the device
                                                        // entity's id and the user device's id, and the
                                                        // server's orderId is copied too. The fixed 1 passed
                                                        // to the constructor is the same for every row.
                                                        deviceEntity.setId(httpUserDevice.getDeviceAutoId());
                                                        UserDevice userDevice = new UserDevice(userInfo.getUserId(), 1, deviceEntity);
                                                        userDevice.setId(httpUserDevice.getDeviceAutoId());
                                                        userDevice.setOrderId(httpUserDevice.getOrderId());
                                                        userDeviceDao.insertOrUpdate(userDevice);
                                                        userDeviceTemp.add(userDevice.getBoxId() + "," + userDevice.getDevId());
                                                    }
                                                }

                                                // Local user devices whose "boxId,devId" key was not
                                                // rebuilt above are deleted for this user.
                                                List<String> userDevices = userDeviceDao.selectDevIdFromUserDevices(userInfo.getUserId());
                                                userDevices.removeAll(userDeviceTemp);
                                                for (String temp : userDevices) {
                                                    String[] splitParams = temp.split(",");
                                                    userDeviceDao.deleteByDevId(userInfo.getUserId(), splitParams[0], splitParams[1]);
                                                }

                                                //自定义场景更新
                                                List<CustomScene> customScenes = configResp.getCustomScene();
                                                List<String> customSceneTemp = new ArrayList<>();
                                                customSceneTemp.clear();
                                                // Custom scenes are keyed on sceneId alone, because
                                                // they all share one box id and so their scene ids
                                                // do not need a box to tell them apart.
                                                for (CustomScene customScene : customScenes) {
                                                    CustomScene customSceneEntity = new CustomScene(customScene);
                                                    customSceneEntity.setBoxName(getString(R.string.c));
                                                    customSceneDao.insertOrUpdate(customSceneEntity);
                                                    customSceneTemp.add(customSceneEntity.getSceneId());
                                                }

                                                // Local custom scene ids for this user that the
                                                // server no longer returns are deleted.
                                                List<String> delCustomScenes = customSceneDao.selectSceneIdFromCustomScene(userInfo.getUserId());
                                                delCustomScenes.removeAll(customSceneTemp);
                                                for (String sceneId : delCustomScenes) {
                                                    // All custom scenes are kept under the single box id
                                                    // from DeviceHelper.createBoxId(). Custom scene
                                                    // devices are tagged the same way below, so deletes
                                                    // must use that id too.
                                                    customSceneDao.deleteByUserIdBoxIdSceneId(userInfo.getUserId(), DeviceHelper.createBoxId(), sceneId);
                                                }

                                                //更新 CustomSceneDevice
                                                List<CustomSceneDevice> customSceneDevices = configResp.getCustomSceneDevice();
                                                List<String> customSceneDeviceTemp = new ArrayList<>();
                                                customSceneDeviceTemp.clear();

                                                for (CustomSceneDevice customSceneDevice : customSceneDevices) {
                                                    // The server's box id is replaced before conversion,
                                                    // so every stored custom scene device uses the
                                                    // shared box id. Keys are "sceneId,devId".
                                                    customSceneDevice.setBoxId(DeviceHelper.createBoxId());
                                                    customSceneDeviceDao.insertOrUpdate(new CustomSceneDeviceEntity(customSceneDevice));
                                                    customSceneDeviceTemp.add(customSceneDevice.getSceneId() + "," + customSceneDevice.getDevId());
                                                }

                                                // Keys from the DAO must also be "sceneId,devId",
                                                // because parts 0 and 1 are passed as sceneId and
                                                // devId.
                                                List<String> delCustomSceneDevices = customSceneDeviceDao.selectSceneIdFromCustomSceneDevice(userInfo.getUserId());
                                                delCustomSceneDevices.removeAll(customSceneDeviceTemp);
                                                for (String data : delCustomSceneDevices) {
                                                    String[] splitParams = data.split(",");
                                                    customSceneDeviceDao.deleteByUserIdSceneIdDevid(userInfo.getUserId(), splitParams[0], splitParams[1]);
                                                }

                                                //将 userTopic 设置为 clientName
                                                MqttManager.getInstance().userTopic = MqttManager.getInstance().clientName;
                                                // the client listens to the boxes just stored
                                                MqttManager.getInstance().doSubscribe();
                                            }
                                        } else if (baseResponse.getCode() == 5000) {
                                            // The toast is posted to the main thread because this
                                            // code runs on the worker thread.
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    SimpleToast.show(BaseApplication.getInstance(), R.string.n);
                                                }
                                            });
                                            Bundle bundle = new Bundle();
                                            // The user name is read before the logout below clears
                                            // the stored user info, so the login screen can
                                            // prefill it. Swapping the two steps would lose it.
                                            bundle.putString("userName", MMkvHelper.getInstance().getUserInfo().getUserName());
                                            // 跳转到登录页面
                                            Intent intent = new Intent();
                                            // The login screen is started by class name from the
                                            // application context. FLAG_ACTIVITY_NEW_TASK is
                                            // required when starting from a non-activity context,
                                            // and FLAG_ACTIVITY_CLEAR_TASK drops the activities
                                            // already open.
                                            intent.setClassName(BaseApplication.getInstance().getPackageName(), "com.belravex.hitachit.tomoya.module_login.activity.LoginActivity");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.putExtras(bundle);
                                            BaseApplication.getInstance().startActivity(intent);
                                            MMkvHelper.getInstance().logout();
                                            // Stops MQTT use for the old session and empties its
                                            // queued commands and cached payloads, so nothing from
                                            // that session is sent after the user changes.
                                            MqttManager.getInstance().enabled = false;
                                            MqttManager.getInstance().reconnecting = false;
                                            MqttManager.getInstance().pendingCommands.clear();
                                            MqttManager.getInstance().lastPayloads.clear();
                                            MqttManager.getInstance().userTopic = null;
                                        } else if (baseResponse.getCode() == 5001) {
                                            // Carries the R.string.q message to subscribers; the
                                            // plain RefreshEvent below is posted as well.
                                            EventBus.getDefault().post(new RefreshEvent(R.string.q));
                                        }
                                    }

                                    // Every code path through the response reaches this point,
                                    // whatever the HTTP status or business code. It re-enables
                                    // MQTT, clears the in-flight flag so the next getUserConfig
                                    // can run, and tells listeners to refresh.
                                    MqttManager.getInstance().enabled = true;
                                    AppStatus.enabled = false;
                                    EventBus.getDefault().post(new RefreshEvent());
                                } finally {
                                    userConfigLock.unlock();
                                }
                            }
                        }).start();
                    }
                });
    }

    /**
     * Both callbacks only log; a disconnect does not rebind.
     */
    private ServiceConnection localServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d("onServiceConnected: 连接成功");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("onServiceDisconnected: 断开连接，需要重新启动");
        }
    };

    /**
     * initComponents runs first, so serviceRef and the listeners exist before the foreground
     * notification is shown.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initComponents();
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the listener first stops heartbeat callbacks from reaching a service that is
        // being torn down.
        MqttManager.getInstance().setConnectListener(null);
        if (networkReceiver != null) {
            // This goes through serviceRef, the same Context used to register the receiver.
            serviceRef.get().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        // 取消注册EventBus
        EventBus.getDefault().unregister(this);
        //线程池停止
        MqttThreadExecutor.getInstance().shutdown();
        //释放MQTT
        MqttManager.getInstance().disconnect();
        // 停止心跳任务
        if (heartBeatSubscription != null) {
            // Ends the 20-second reconnect loop, so a disconnect in the line above does not
            // trigger a reconnect.
            heartBeatSubscription.dispose();
        }
        heartBeatSubscription = null;
        // Drops any pending toast runnables so they don't run after the service is gone.
        mainHandler.removeCallbacksAndMessages(null); // 移除handler的所有回调
        // 退出前台状态
        stopForeground(true);
        // Clearing clientName and userTopic means the next service instance performs a full sync
        // again.
        MqttManager.getInstance().clientName = null;
        MqttManager.getInstance().userTopic = null;
        // Resets the reconnect flag so a later service instance starts from a clean state.
        MqttManager.getInstance().reconnecting = false;
    }

    /**
     * Runs a sync when some other component posts LoadDataEvent; it is still subject to the
     * in-flight check in getUserConfig.
     */
    @Subscribe
    public void onEventLoadData(LoadDataEvent event) {
        getUserConfig();
    }

    /**
     * Only shows the toast. The handler is needed because EventBus delivers on the posting thread,
     * which may not be the UI thread.
     */
    @Subscribe
    public void onEventToLogin(ToLoginEvent event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SimpleToast.show(BaseApplication.getInstance(), R.string.n);
            }
        });
    }

    /**
     * Starts at most one timer. The first tick fires at once and then one fires every 20 seconds.
     * Each tick reconnects only when MqttManager reports no connection, so a connected client is
     * left alone.
     */
    @Override
    public void onHeartBeatTask() {
        if (heartBeatSubscription == null) {
            heartBeatSubscription = Observable.interval(0, 20, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (!MqttManager.getInstance().getConnectStatus()) {
                                //重连MQTT
                                MqttManager.getInstance().connectService(serviceRef.get());
                            }
                        }
                    });
        }
    }

    /**
     * Returning false tells the scheduler the job has no work still running, so this service does
     * nothing as a scheduled job.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    /**
     * Returning false asks the scheduler not to reschedule a stopped job.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /**
     * Runs on every start request. It shows the foreground notification again, requests
     * configuration only when MQTT is disabled, and always asks MqttManager to connect.
     * START_STICKY asks the system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i("onStartCommand->doClientConnection");

        startForegroundNotification();
        if (!MqttManager.getInstance().enabled) {
            getUserConfig();
        }
        MqttManager.getInstance().connectService(serviceRef.get());
        return START_STICKY;
    }

    /**
     * This receiver is registered with the system for its Wi-Fi, connectivity and screen
     * broadcasts.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        /**
         * Only one branch handles each broadcast, chosen by its action. Several branches call
         * getUserConfig, whose in-flight flag keeps overlapping broadcasts from starting parallel
         * requests.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // A missing extra yields 0, which is the value of WIFI_STATE_DISABLING, so such a
                // broadcast clears wifiConnected.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        // Only the enabled state posts a WifiEvent; ENABLING sets the flag but
                        // notifies no one.
                        wifiConnected = true;
                        EventBus.getDefault().post(new WifiEvent(WifiManager.WIFI_STATE_ENABLED));
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        wifiConnected = false;
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        wifiConnected = true;
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        wifiConnected = false;
                        break;
                    default:
                        break;
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // Broadcasts without NetworkInfo are ignored. Of the other states, only
                // DISCONNECTED and CONNECTED change the flag and post an event.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null) return;
                NetworkInfo.State state = info.getState();
                if (NetworkInfo.State.DISCONNECTED == info.getState()) {//wifi没连接上
                    LogUtils.i("wifi没连接上");
                    wifiConnected = false;
                    EventBus.getDefault().post(new WifiEvent(wifiConnected));
                } else if (NetworkInfo.State.CONNECTED == info.getState()) {//wifi连接上了
                    LogUtils.i("wifi连接上了");
                    wifiConnected = true;
                    EventBus.getDefault().post(new WifiEvent(wifiConnected));
                } else if (NetworkInfo.State.CONNECTING == info.getState()) {//wifi正在连接
                    LogUtils.d("wifi正在连接");
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                LogUtils.i("网络列表变化了");
                // Scan results are not read here; subscribers get only the signal that the list
                // changed.
                EventBus.getDefault().post(new WifiInfoEvent());
            } else if (intent.getAction().equals("com.belravex.hitachit.tomoya.mqtt.connectivity_action")) {
                if (!MqttManager.getInstance().getConnectStatus()) return;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getUserConfig();
                    }
                }).start();
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null) return;
                // When a connection is both connected and available, MQTT reconnects if needed and
                // a sync runs on a new thread. Any other state disconnects MQTT.
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    if (!MqttManager.getInstance().getConnectStatus()) {
                        // The status is set to false before connectService, so MqttManager starts
                        // from a disconnected state.
                        MqttManager.getInstance().setConnectStatus(false);
                        MqttManager.getInstance().connectService(context);
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getUserConfig();
                        }
                    }).start();
                } else {
                    MqttManager.getInstance().disconnect();
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                // Called directly on the receiver thread. Before handing work to Retrofit,
                // getUserConfig only reads stored data, checks the in-flight flag and enqueues the
                // request.
                getUserConfig();
            }
        }
    }
}
