package com.belravex.hitachit.tomoya.library_belravex2.task;

/**
 * Told by MqttManager when the broker connection is made and the boxes are subscribed.
 */
public interface ConnectListener {
    /**
     * Comes after subscribing, so answers to anything published here can be received.
     */
    void onHeartBeatTask();
}
