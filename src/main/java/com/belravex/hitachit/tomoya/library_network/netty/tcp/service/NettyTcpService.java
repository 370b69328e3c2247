/*
 * Runs as an Android service that keeps the NettyTcpClient singleton connected, listens for its
 * replies and reassembles multi-packet messages. onCreate registers this service as the client's
 * listener, starts the foreground notification and registers a receiver for connectivity and Wi-Fi
 * state broadcasts. onStartCommand connects if needed, and onDestroy undoes each of these steps.
 * Incoming buffers are appended as hex to static state. Each complete message is posted on the
 * main thread as a WifiInfoEvent through EventBus.
 */
package com.belravex.hitachit.tomoya.library_network.netty.tcp.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belravex.hitachit.tomoya.library_base.event.WifiEvent;
import com.belravex.hitachit.tomoya.library_network.R;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.NettyListener;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.NettyTcpClient;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.ParseUtil;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.WifiInfoEvent;

import io.netty.buffer.ByteBuf;

import org.greenrobot.eventbus.EventBus;

/*
 * Netty的后台任务：
 * 1.以JobService形式运行
 * 2.添加网络改变,或者wifi改变事件的监听
 * 3.接收并拼接server返回的数据
 * */
public class NettyTcpService extends JobService implements NettyListener {
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    //用以接受网络广播的receiver
    private NetworkReceiver receiver;
    /**
     * The static reassembly state is shared by every instance and is reset only when a message
     * completes.
     */
    private static StringBuffer hexBuffer = new StringBuffer();
    /**
     * Counts the packets received after the first one of the current message.
     */
    private static int count = 0;
    /**
     * Number of further packets expected after the first one, taken from that packet's header.
     */
    private static int total = 0;

    //JobService的生命周期
    @Override
    public void onCreate() {
        super.onCreate();
        //设置监听
        NettyTcpClient.getInstance().setListener(this);
        //为8.0以上的系统提供前台通知供系统调用
        startForegroundNotification();
        //注册网络改变或者wifi打开的广播
        registerNetworkReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        ensureConnected();
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so the client no longer calls back into a destroyed service.
        NettyTcpClient.getInstance().setListener(null);
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        // Drops any event posts still queued, so none is delivered after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        stopForeground(true);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returning false reports the job as finished; all real work runs through the service
        // lifecycle instead.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /*
     * Netty连接状态的回调
     * */
    @Override
    public void onServiceStatusConnectChanged(int statusCode) {

    }

    /*
     * 拼接分包数据:首包前4字节(小端)/1024为后续包数,收齐后以十六进制字符串发出WifiInfoEvent
     * */
    @Override
    public void onMessageResponse(ByteBuf bb) {
        byte[] bytes = new byte[bb.readableBytes()];
        bb.readBytes(bytes);
        // A zero count marks the first packet of a message. Only that packet carries the length
        // header, and it is included in the hex output.
        if (count==0){
            if (bytes.length < 4) {
                return;
            }
            int length = ParseUtil.bytes2Int_LE(ParseUtil.byteTobyte(bytes, 0, 4));
            if (length < 0) {
                return;
            }
            // Integer division: a header of 3000 gives total 2, so that packet and two more form
            // one message. Any header below 1024 gives total 0, so a single packet completes at
            // once.
            total = length / 1024;
        }
        hexBuffer.append(ParseUtil.parseByte2HexStr(bytes));
        // With total 2, count goes 0, 1, 2 over three packets and the third one emits.
        if (count == total){
            // Copies the text before the buffer is cleared, because the posted runnable runs
            // later.
            final String hex = hexBuffer.toString();
            count = 0;
            total = 0;
            hexBuffer.delete(0,hexBuffer.length());
            // Posting through the main looper makes EventBus deliver from the main thread.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new WifiInfoEvent(hex));
                }
            },0);
        }else if (count < total){
            count++;
        }
    }

    /*
     * 未连接时连接服务器
     * */
    private void ensureConnected() {
        // Connects only when disconnected, which avoids opening a second connection.
        if (!NettyTcpClient.getInstance().getConnectStatus()) {
            NettyTcpClient.getInstance().connectServer();
        }
    }

    /*
     * 8.0以上的系统以前台通知运行服务
     * */
    @TargetApi(Build.VERSION_CODES.O)
    private void startForegroundNotification() {
        // Below API 26 no channel is needed and the service is not made foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel =
                new NotificationChannel("channel_01", getString(R.string.a), NotificationManager.IMPORTANCE_HIGH);
        manager.createNotificationChannel(channel);
        Notification notification = new Notification.Builder(getApplicationContext(), "channel_01")
                .setSmallIcon(android.R.drawable.stat_notify_sync).build();
        startForeground(1, notification);
    }

    /*
     * 注册网络改变或者wifi打开的广播
     * */
    private void registerNetworkReceiver() {
        receiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(receiver, filter);
    }

    /*
     * 广播接受者,重写onReceive方法,onReceive方法中的Intent包含网络改变的类型信息,wifi类型信息
     * */
    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Reads the network state that this broadcast carries in EXTRA_NETWORK_INFO.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {
                    NetworkInfo.State state = networkInfo.getState();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    boolean isConnecting = state == NetworkInfo.State.CONNECTING;
                    // A usable network that is connected or connecting triggers reconnect. Any
                    // other state disconnects and forces the status to false, so that
                    // ensureConnected will connect again.
                    if ((isConnected || isConnecting) && networkInfo.isAvailable()) {
                        NettyTcpClient.getInstance().reconnect();
                    } else {
                        NettyTcpClient.getInstance().disconnect();
                        NettyTcpClient.getInstance().setConnectStatus(false);
                    }
                }
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // A missing extra reads as 0, and only WIFI_STATE_ENABLED is forwarded as a
                // WifiEvent.
                int wifiStateExtra = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiStateExtra) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        EventBus.getDefault().post(new WifiEvent(WifiManager.WIFI_STATE_ENABLED));
                        break;
                }
            }
        }
    }

}
