/*
 * Keeps one process-wide MQTT client that connects to a broker, subscribes to one topic tree per
 * box the logged-in user owns, sorts incoming messages into prioritized receive tasks and sends
 * outgoing payloads with retries. Connecting runs on a background thread under connectLock; on
 * success it subscribes again, notifies the connect listener and resets the per-connection state.
 * Connection loss, or a publish while disconnected, starts MqttJobService to bring the link back
 * instead of reconnecting here. Incoming messages pass through the public lastPayloads and
 * pendingCommands maps, which drop repeated reports and track commands that await a status echo.
 */
package com.belravex.hitachit.tomoya.library_network.service;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belravex.hitachit.tomoya.library.task.TaskPriority;
import com.belravex.hitachit.tomoya.library_base.BaseApplication;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.LogUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.AppUtil;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.DialogEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.task.ConnectListener;
import com.belravex.hitachit.tomoya.library_belravex2.task.PublishTaskListener;
import com.belravex.hitachit.tomoya.library_network.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

/**
 * 提供mqtt服务
 */
public class MqttManager {

    /**
     * Created by doConnect on first use and reused across retries; disconnect sets it back to
     * null, so the next connect builds a new client and new options.
     */
    private MqttAndroidClient mqttClient;
    /**
     * Last context passed to doConnect; reconnectMqtt, the connectivity broadcast and the failure
     * toasts reuse it, so it stays null until the first connectService call.
     */
    private Context context;
    private MqttConnectOptions connectOptions;
    private String brokerUrl;
    /**
     * Copied into connectOptions only when a new client is created.
     */
    private String userName, password;
    /**
     * Counts consecutive connect failures; connectService and a successful connect reset it to 0.
     * It gates only the failure toast, not the number of reconnect attempts.
     */
    private int retryCount;
    public String clientName, userTopic;
    /**
     * Topic of the last-will message set before each connect attempt, so the broker publishes the
     * terminal id there if the client drops without disconnecting.
     */
    private static String commandTopic = "hc/commands";
    /**
     * Milliseconds at singleton creation, so each app process gets its own id while reconnects
     * within one process reuse it.
     */
    private String clientId;
    /**
     * Its onHeartBeatTask is invoked after each successful connect.
     */
    private ConnectListener connectListener;
    /**
     * Replaced by every publishTask call; connectComplete reports success to whichever listener
     * was stored last.
     */
    private PublishTaskListener publishListener;
    /**
     * Set true only by connectComplete and false on loss or failure; doConnect does nothing while
     * it is true, and publish reads it before queuing work.
     */
    private boolean connectStatus;
    /**
     * Held by doConnect's background threads around client creation and connect, after the
     * connectStatus and network check has passed.
     */
    private final ReentrantLock connectLock = new ReentrantLock();
    private String tag = MqttManager.class.getSimpleName();
    /**
     * Maps a topic to the last payload text handled for it; on app version codes above 35 an
     * identical payload on the same topic is dropped. Each get-then-put runs inside
     * synchronized(lastPayloads) so the check and the update happen together.
     */
    public final Map<String, String> lastPayloads = Collections.synchronizedMap(new ArrayMap<>());
    /**
     * Maps a command or config topic to its latest payload; scene and config entries carry the
     * arrival time in milliseconds and '&' before the payload. Cleared on each successful connect
     * and trimmed as device status messages arrive.
     */
    public final Map<String, String> pendingCommands = Collections.synchronizedMap(new ArrayMap<>());
    /**
     * Set on connect success; messageArrived measures against it to hold back messages that arrive
     * just after connecting.
     */
    private long lastConnectTime;
    public boolean reconnecting = false;
    /**
     * True after a connect succeeds and false after one fails; the subscribe runs later on its own
     * thread, so true does not mean the broker has confirmed the subscriptions.
     */
    public boolean subscribed = false;
    // the first full sync (MqttJobService.getUserConfig) has finished; logout clears it
    public boolean enabled = false;

    /**
     * Private so only SingletonHolder builds it; no network work happens here.
     */
    private MqttManager() {
        // the system property "mqtt.url" points it elsewhere (the tests and the app's start: the broker on loopback)
        this.brokerUrl = System.getProperty("mqtt.url", "tcp://mqtt.example:61613");
        this.userName = "admin";
        this.password = "YOUR_MQTT_PASSWORD";
        this.clientId = System.currentTimeMillis() + "";
        this.connectStatus = false;
        retryCount = 0;
    }

    /**
     * The holder class loads on the first call, so the instance is built once, lazily, with the
     * JVM's class-initialization guarantee.
     */
    public static MqttManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final MqttManager instance = new MqttManager();
    }

    /**
     * Entry point for a fresh connect: resets the failure count so the first-failure toast can
     * show again, then connects with no initial delay.
     */
    public void connectService(Context context) {
        retryCount = 0;
        doConnect(context, false);
    }

    /**
     * Every call starts a new thread. A retry first sleeps 2000 ms, which spaces out the reconnect
     * loop that onFailure drives. Nothing is attempted while connected or without network, and
     * without READ_PHONE_STATE permission the thread only takes and releases the lock; none of
     * these cases schedules a retry.
     */
    private void doConnect(Context context, boolean isRetry) {
        this.context = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isRetry) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (!connectStatus && BaseNetWorkUtils.isNetworkConnected(BaseApplication.getInstance())) {
                    try {
                        // Taken inside the try so the finally block releases it on every path out.
                        connectLock.lock();
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            if (mqttClient == null) {
                                mqttClient = new MqttAndroidClient(context, brokerUrl, clientId);
                                mqttClient.setCallback(mqttCallback);
                                connectOptions = new MqttConnectOptions();
                                // A clean session keeps no subscriptions on the broker between
                                // connects, which is why onSuccess subscribes again each time.
                                connectOptions.setCleanSession(true);
                                // 10 s connect timeout and 20 s keep-alive, both in seconds.
                                connectOptions.setConnectionTimeout(10);
                                connectOptions.setKeepAliveInterval(20);
                                connectOptions.setUserName(userName);
                                connectOptions.setPassword(password.toCharArray());
                            }

                            try {
                                // The will is rebuilt on every attempt; QoS 0 and not retained, so
                                // the broker delivers it at most once and keeps no copy.
                                String msg = "{\"terminal_uid\":\"" + Build.SERIAL + "\"}";
                                connectOptions.setWill(commandTopic, msg.getBytes(), 0, false);
                            } catch (Exception e) {
                                LogUtils.e("Exception Occured " + e);
                                // A failure to set the will marks the link down and schedules a
                                // delayed retry.
                                setConnectStatus(false);
                                reconnectMqtt(true);
                            }

                            // Checks the client itself, since connectStatus can lag behind the
                            // client's real state.
                            if (mqttClient != null && (!mqttClient.isConnected()) && connectOptions != null) {
                                try {
                                    // Asynchronous: the listener below runs later, on a client
                                    // thread, not on this one.
                                    mqttClient.connect(connectOptions, context, new IMqttActionListener() {
                                        @Override
                                        public void onSuccess(IMqttToken asyncActionToken) {
                                            Log.d("MqttManager", "MqttOnSuccess");
                                            retryCount = 0;
                                            // Starts the subscribe on its own thread, so the steps
                                            // below do not wait for it.
                                            doSubscribe();
                                            if (connectListener != null) {
                                                connectListener.onHeartBeatTask();
                                            }
                                            subscribed = true;
                                            // Command tracking from before this connection is
                                            // discarded.
                                            pendingCommands.clear();
                                            lastConnectTime = System.currentTimeMillis();
                                        }

                                        @Override
                                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                            exception.printStackTrace();
                                            subscribed = false;
                                            Log.d("MqttManager", "onFailure");
                                            String errorMessage = String.valueOf(exception.getMessage());
                                            LogUtils.e("connect->doClientConnection Exception Occured " + exception + "  == " + errorMessage.contains("Network is unreachable"));
                                            // The toast and DialogEvent apply to
                                            // network-unreachable text, the server-unreachable
                                            // text, or any MqttException; other errors retry
                                            // silently.
                                            if (errorMessage.contains("Network is unreachable") || errorMessage.contains("无法连接至服务器") || exception instanceof MqttException) {
                                                // Toast only on even counts below 6: retryCount 0
                                                // shows it, 1 does not, 2 and 4 show it, 6 and above
                                                // never do, so one failure run shows at most three
                                                // toasts.
                                                if (retryCount >= 0 && retryCount < 6 && retryCount % 2 == 0)
                                                    mainHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            LogUtils.e("connect->doClientConnection Exception Occured " + "cannot_connectto_server");
                                                            // Posted to mainHandler because a toast must be
                                                            // shown from the main thread.
                                                            SimpleToast.show(MqttManager.this.context, R.string.cannot_connectto_server);
                                                            EventBus.getDefault().post(new DialogEvent(false));
                                                        }
                                                    });
                                            }
                                            // Incremented after the toast check, so the first
                                            // failure is tested with 0 and the next attempt with
                                            // 1.
                                            retryCount++;
                                            LogUtils.e("连接失败");
                                            setConnectStatus(false);
                                            // Reconnects with the 2000 ms delay; the loop has no
                                            // upper bound and stops only when a connect succeeds
                                            // or a precondition in doConnect fails.
                                            reconnectMqtt(true);
                                        }
                                    });
                                } catch (MqttException e) {
                                    // An exception thrown by connect itself is only printed; no
                                    // reconnect is scheduled on this path.
                                    e.printStackTrace();
                                }
                            }
                        }
                    } finally {
                        connectLock.unlock();
                    }
                }
            }
        }).start();
    }

    /**
     * Synchronized covers only starting the thread; the disconnect itself runs on a new thread, so
     * the client may still be set when this method returns.
     */
    public synchronized void disconnect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mqttClient != null) {
                        mqttClient.disconnect();
                        // Releases the service binding and receivers the Android client
                        // registered, and nulling the field makes the next doConnect build a fresh
                        // client.
                        mqttClient.unregisterResources();
                        mqttClient = null;
                        setConnectStatus(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Subscribes to every box of the current user read from the database. Boxes [A, B] give topics
     * hc/A/# and hc/B/# with QoS [2, 2], so each box's whole subtree is delivered exactly once. If
     * the client is not connected, nothing happens, including the broadcast.
     */
    public void doSubscribe() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.i("连接成功 ");
                    if (mqttClient != null && mqttClient.isConnected()) {
                        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                        // With no logged-in user nothing is subscribed and no broadcast is sent.
                        if (userInfo == null) {
                            return;
                        }
                        List<String> boxIds = DbHelper.getInstance().getAppDataBase().userBoxInfoDao().selectBoxIdFromUserBoxInfos(userInfo.getUserId());
                        String[] topics = new String[boxIds.size()];
                        int[] qos = new int[boxIds.size()];
                        for (int i = 0; i < boxIds.size(); i++) {
                            topics[i] = "hc/" + boxIds.get(i) + "/#";
                            qos[i] = 2;
                        }
                        // a (un)subscribe with no topics is malformed: the broker would drop the connection
                        if (topics.length > 0) {
                            mqttClient.unsubscribe(topics);
                            mqttClient.subscribe(topics, qos);
                        }

                        // Sent even when the user has no boxes, and right after the asynchronous
                        // subscribe calls rather than after their acknowledgement.
                        Intent intent = new Intent();
                        intent.setAction("com.belravex.hitachit.tomoya.mqtt.connectivity_action");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                    setConnectStatus(false);
                    // connectService resets retryCount, so the failure-toast cycle starts over.
                    connectService(context);
                }
            }
        }).start();
    }

    /**
     * Drops a single box's subtree, for example hc/B1/#; does nothing while disconnected.
     */
    public void doUnsubscribe(String boxId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.i("连接成功 ");
                    if (mqttClient != null && mqttClient.isConnected()) {
                        String topic = "hc/" + boxId + "/#";
                        mqttClient.unsubscribe(topic);
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                    setConnectStatus(false);
                    connectService(context);
                }
            }
        }).start();
    }

    /**
     * Registered on the client when doConnect creates it, so it covers every connection that
     * client makes.
     */
    private MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {
        @Override
        public void connectionLost(Throwable cause) {
            // Waits 2000 ms, marks the link down and starts MqttJobService; reconnecting is left
            // to that service rather than calling doConnect here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        LogUtils.e("Exception Occured " + String.valueOf(cause));
                        setConnectStatus(false);
                        Intent intentService = new Intent();
                        intentService.setComponent(new ComponentName("com.belravex.hitachit.tomoya", "com.belravex.hitachit.tomoya.library_network.service.MqttJobService"));
                        // From Android O on, a background app must use startForegroundService to
                        // start a service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            BaseApplication.getInstance().startForegroundService(intentService);
                        } else {
                            BaseApplication.getInstance().startService(new Intent(intentService));
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (message.toString().length() == 0) return;
                    //连接成功后1秒内到达的消息延迟2秒处理
                    try {
                        if (System.currentTimeMillis() - lastConnectTime < 1000) {
                            Thread.sleep(2000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                    if (userInfo == null) {
                        return;
                    }
                    // Splitting hc/B1/dev3/devStatus gives [hc, B1, dev3, devStatus], so boxId is
                    // B1; a topic with no slash is dropped.
                    String[] topics = topic.split("/");
                    if (topics.length < 2) {
                        return;
                    }
                    String boxId = topics[1];
                    // The box must still belong to the current user in the database, so messages
                    // for boxes removed after subscribing are dropped; this runs a query per
                    // message.
                    if (!DbHelper.getInstance().getAppDataBase().userBoxInfoDao().selectBoxIdFromUserBoxInfos(userInfo.getUserId()).contains(boxId)) {
                        return;
                    }
                    LogUtils.i("messageArrived == " + topic);
                    // Non-status topics are routed by substring in this order and the first match
                    // wins. contains is case-sensitive, so lowercase response topics reach the
                    // first branch, while topics ending in _Response fall through to their own
                    // branch and are dropped there.
                    if (!topic.contains("devStatus")) {

                        if (topic.contains("response")) {
                            new MqttReceiveTask(topic, message, topics).setPriority(TaskPriority.HIGH).enqueue();

                        } else if (topic.contains("reportDeviceInfo")) {
                            if (topic.contains("reportDeviceInfo_Response"))
                                return;
                            new MqttReceiveTask(topic, message, topics).setPriority(TaskPriority.DEFAULT).enqueue();

                        } else if (topic.contains("deleteDeviceInfo")) {
                            new MqttReceiveTask(topic, message, topics).setPriority(TaskPriority.DEFAULT).enqueue();

                        } else if (topic.contains("reportOption")) {
                            if (topic.contains("reportOption_Response"))
                                return;
                            // Duplicate suppression applies only when the app's version code is
                            // above 35; otherwise every report is enqueued.
                            if (AppUtil.getAppVersionCode(BaseApplication.getInstance()) > 35) {

                                synchronized (lastPayloads) {
                                    // Same topic, same text: with lastPayloads holding
                                    // {hc/B1/reportOption -> X}, a second X is dropped and a Y
                                    // replaces X and is enqueued.
                                    String lastPayload = MqttManager.getInstance().lastPayloads.get(topic);
                                    if (lastPayload != null && lastPayload.equals(message.toString()))
                                        return;
                                    MqttManager.getInstance().lastPayloads.put(topic, message.toString());
                                }
                                new MqttReceiveTask(topic, message, topics).setPriority(TaskPriority.HIGH).enqueue();
                                LogUtils.i("enqueue =>" + 3 + " " + topic);
                            } else {
                                new MqttReceiveTask(topic, message, topics).setPriority(TaskPriority.HIGH).enqueue();
                                LogUtils.i("enqueue =>" + 4 + " " + topic);
                            }

                        } else if (topic.contains("heartbeat")) {
                            // Heartbeats enqueue nothing, whether or not they are responses.
                            if (topic.contains("heartbeat_Response"))
                                return;
                        } else if (topic.contains("networkStatus")) {
                            new MqttReceiveTask(topic, message, topics).setPriority(TaskPriority.HIGH).enqueue();

                        } else if (topic.contains("dataChange_Response")) {
                            new MqttReceiveTask(topic, message, topics).setPriority(TaskPriority.HIGH).enqueue();
                        } else if (topic.contains("reportAll")) {
                            new MqttReceiveTask(topic, message, topics).setPriority(TaskPriority.HIGH).enqueue();
                        } else if (topic.contains("commands")) {
                            synchronized (pendingCommands) {
                                // Every scene on a box shares one key: hc/B1/scene_7/commands is
                                // stored under hc/B1/scene_/commands with value millis&payload, so
                                // only the newest scene command per box is kept.
                                if (topic.contains("scene_")) {
                                    String pendingTopic = "hc/" + boxId + "/scene_/commands";
                                    MqttManager.getInstance().pendingCommands.put(pendingTopic, System.currentTimeMillis() + "&" + message.toString());
                                } else {
                                    MqttManager.getInstance().pendingCommands.put(topic, message.toString());
                                }
                                String keyConfig = "hc/" + boxId + "/config";
                                MqttManager.getInstance().pendingCommands.remove(keyConfig);
                            }
                        } else if (topic.contains("/config") && !topic.contains("/config/response")) {
                            // Stored under the full topic, for example hc/B1/config, with the
                            // arrival time in front of the payload.
                            MqttManager.getInstance().pendingCommands.put(topic, System.currentTimeMillis() + "&" + message.toString());
                        }
                        // Every non-status topic ends here, so topics matching no branch are
                        // ignored.
                        return;
                    }

                    if (topic.contains("devStatus_Response")) {
                        return;
                    }
                    // Device status: besides duplicate suppression, this reconciles the device's
                    // pending command with the incoming status.
                    if (AppUtil.getAppVersionCode(BaseApplication.getInstance()) > 35) {
                        synchronized (lastPayloads) {
                            String lastPayload = MqttManager.getInstance().lastPayloads.get(topic);
                            if (lastPayload != null && lastPayload.equals(message.toString()))
                                return;
                            // Built from the device segment: status on hc/B1/dev3/devStatus looks
                            // up hc/B1/dev3/commands.
                            String pendingTopic = "hc/" + boxId + "/" + topics[2] + "/commands";
                            synchronized (pendingCommands) {
                                String commandPayload = MqttManager.getInstance().pendingCommands.get(pendingTopic);

                                // With no command pending for this device, the box's scene entry
                                // is removed; with one pending, it is removed once a status
                                // different from the last recorded one arrives, so the first
                                // status seen on a topic leaves it in place.
                                if (commandPayload == null) {
                                    String sceneTopic = "hc/" + boxId + "/scene_/commands";
                                    MqttManager.getInstance().pendingCommands.remove(sceneTopic);
                                } else {
                                    if (lastPayload != null && (!lastPayload.equals(message.toString())))
                                        MqttManager.getInstance().pendingCommands.remove(pendingTopic);
                                }
                            }


                            // Recorded only after reconciliation, because the check above compares
                            // against the previous status.
                            MqttManager.getInstance().lastPayloads.put(topic, message.toString());
                        }
                        new MqttReceiveTask(topic, message, topics).setPriority(TaskPriority.HIGH).enqueue();
                        LogUtils.i("enqueue =>" + 1 + " " + topic);
                    } else {
                        new MqttReceiveTask(topic, message, topics).setPriority(TaskPriority.HIGH).enqueue();
                        LogUtils.i("enqueue =>" + 2 + " " + topic);
                    }

                }
            }).start();
        }

        // Runs after every completed connect, first or automatic; the reconnect flag is not
        // consulted.
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            setConnectStatus(true);
            if (publishListener != null)
                publishListener.onSuccess();

        }

        // Publish results are handled by the per-call listener in publishTask instead.
        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };

    /**
     * Warns when offline but still goes on. If not connected, it starts MqttJobService and waits
     * 1000 ms once, then queues the publish task whether or not the link came up in that time.
     */
    public void publish(String topic, String payload) {
        // Skipped while context is still null, that is before the first connectService call.
        if (context != null && (!BaseNetWorkUtils.isNetworkConnected(context))) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SimpleToast.show(context, R.string.no_nwconnection_msg);
                }
            });
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!MqttManager.getInstance().getConnectStatus()) {
                    Intent intentService = new Intent();
                    intentService.setComponent(new ComponentName("com.belravex.hitachit.tomoya", "com.belravex.hitachit.tomoya.library_network.service.MqttJobService"));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        BaseApplication.getInstance().startForegroundService(intentService);
                    } else {
                        BaseApplication.getInstance().startService(new Intent(intentService));
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                LogUtils.i("publishTask =  0 " + topic + " " + payload.toString());
                new MqttPublishTask(topic, payload).setPriority(TaskPriority.DEFAULT).enqueue();
            }
        }).start();
    }

    public boolean connectAdded = false;
    /**
     * One counter shared by all publishTask calls, not kept per message, so concurrent publishes
     * advance the same count.
     */
    int publishRetryCount = 0;
    int maxPublishRetries = 3;

    /**
     * Retries a publish on new threads by calling itself. A retryCount of 0 resets the shared
     * counter; retries pass the current count, so it is not reset. Offline: checks run at counts 0
     * to 4; at 4, which exceeds 3, listener.onFailure runs and the counter returns to 0, and only
     * count 0 shows the offline toast.
     */
    public void publishTask(String topic, String payload, int retryCount, boolean flag, PublishTaskListener listener) {
        if (retryCount == 0) publishRetryCount = retryCount;
        publishListener = listener;
        try {
            if (!BaseNetWorkUtils.isNetworkConnected(BaseApplication.getInstance())) {
                if (publishRetryCount % 5 == 0)
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            SimpleToast.show(BaseApplication.getInstance(), R.string.no_nwconnection_msg);
                        }
                    });
                if (publishRetryCount > maxPublishRetries) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            publishRetryCount = 0;
                            SimpleToast.show(BaseApplication.getInstance(), R.string.cannot_publish_msg);
                            EventBus.getDefault().post(new DialogEvent(false));
                            listener.onFailure();
                        }
                    });
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            publishRetryCount++;
                            // flag delays only retries: the first call uses the caller's flag, and
                            // every retry passes true, giving a 3000 ms pause.
                            if (flag) {
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            publishTask(topic, payload, publishRetryCount, true, listener);
                        }
                    }).start();
                }
                return;
            }
            try {
                // Without phone-state permission the publish fails at once, with a toast and no
                // retry.
                if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.i("publish " + " topic =\n " + topic + " \n" + LogUtils.toPrettyFormat(payload));
                    // A client that exists but is disconnected marks the link down and starts the
                    // service, yet the publish below is still tried. A null client makes the
                    // publish throw, and the outer catch reports failure with no retry.
                    if (mqttClient != null && (!mqttClient.isConnected())) {
                        setConnectStatus(false);
                        Intent intentService = new Intent();
                        intentService.setComponent(new ComponentName("com.belravex.hitachit.tomoya", "com.belravex.hitachit.tomoya.library_network.service.MqttJobService"));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            BaseApplication.getInstance().startForegroundService(intentService);
                        } else {
                            BaseApplication.getInstance().startService(new Intent(intentService));
                        }
                    }
                    // Reset on every call; nothing else in this class changes it.
                    maxPublishRetries = 3;
                    // QoS 0 and not retained, so the broker neither acknowledges delivery to the
                    // receiver nor keeps the message.
                    mqttClient.publish(topic, payload.getBytes(), 0, false, BaseApplication.getInstance(), new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            // Called on the client's callback thread; only the DialogEvent post
                            // moves to the main thread.
                            listener.onSuccess();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new DialogEvent(false));
                                }
                            });
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            LogUtils.e("Exception Occured " + "publish onFailure");
                            // Status queries fail at once without retrying.
                            if (topic.contains("queryDevStatus")) {
                                listener.onFailure();
                                return;
                            }
                            if (publishRetryCount > maxPublishRetries) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        publishRetryCount = 0;
                                        SimpleToast.show(BaseApplication.getInstance(), R.string.cannot_publish_msg);
                                        EventBus.getDefault().post(new DialogEvent(false));
                                        listener.onFailure();
                                    }
                                });
                            } else {
                                // Retries after a 2000 ms pause, shorter than the 3000 ms used for
                                // offline and thrown-exception retries.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        publishRetryCount++;
                                        if (flag) {
                                            try {
                                                Thread.sleep(2000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        publishTask(topic, payload, publishRetryCount, true, listener);
                                    }
                                }).start();
                            }

                        }
                    });
                } else {
                    LogUtils.i("此应用需要使用电话权限 ");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            SimpleToast.show(BaseApplication.getInstance(), R.string.permission_phone_reasone);
                        }
                    });
                    listener.onFailure();
                }
            } catch (MqttException e) {
                // Same limits as the asynchronous failure path, but here the final failure runs on
                // the calling thread instead of being posted.
                e.printStackTrace();
                if (topic.contains("queryDevStatus")) {
                    listener.onFailure();
                    return;
                }
                if (publishRetryCount > maxPublishRetries) {
                    publishRetryCount = 0;
                    SimpleToast.show(BaseApplication.getInstance(), R.string.cannot_publish_msg);
                    EventBus.getDefault().post(new DialogEvent(false));
                    listener.onFailure();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            publishRetryCount++;
                            if (flag) {
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            publishTask(topic, payload, publishRetryCount, true, listener);
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            // Any other exception, such as one from a null client, reports failure once and
            // schedules no retry.
            listener.onFailure();
            e.printStackTrace();
        }
    }

    /**
     * Returns the flag kept by the callbacks, not a live query of the client.
     */
    public boolean getConnectStatus() {
        return connectStatus;

    }

    public void setConnectStatus(boolean isConnected) {
        connectStatus = isConnected;
    }

    /**
     * Reuses the last stored context, which is null until connectService has been called.
     */
    public void reconnectMqtt(boolean isRetry) {
        doConnect(context, isRetry);
    }

    public ConnectListener getConnectListener() {
        return connectListener;
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * Field initializers run before the constructor body, so it exists before any method can post
     * to it; used to show toasts and post EventBus events from the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
}
