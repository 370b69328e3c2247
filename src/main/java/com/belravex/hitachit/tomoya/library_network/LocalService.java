package com.belravex.hitachit.tomoya.library_network;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The local service MqttJobService binds to (BIND_AUTO_CREATE), which keeps the app's process
 * bound while the MQTT service runs.
 */
public class LocalService extends Service {

    /**
     * One Binder for every bind. It carries no methods; being bound is all it is for.
     */
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
