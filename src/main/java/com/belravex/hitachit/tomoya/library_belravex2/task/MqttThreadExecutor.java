package com.belravex.hitachit.tomoya.library_belravex2.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The MQTT service's own single thread; MqttJobService shuts it down when it is destroyed.
 */
public class MqttThreadExecutor {

    /**
     * Created once per process: after MqttJobService shuts it down it rejects every new task until
     * the process restarts.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorService getInstance() {
        return executor;
    }
}
