/*
 * Publishes one MQTT message per task and spaces out commands aimed at the same box, so that a
 * command following a recent scene or config command for that box waits until 4 seconds have
 * passed since it. doTask hands the work to SendTaskThreadExecutor, whose worker runs execute at
 * QoS 0. execute reads and updates the shared MqttManager.pendingCommands map, keyed by topic, and
 * sleeps on that worker thread when a wait is needed. It then calls MqttManager.publishTask, or
 * reports success without publishing when the command matches a stored entry. Most timed entries
 * are stored as "millis&payload" and are read back by parsing the part before the first '&'.
 */
package com.belravex.hitachit.tomoya.library_network.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belravex.hitachit.tomoya.library.task.publish.PublishBaseTask;
import com.belravex.hitachit.tomoya.library_base.BaseApplication;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.LogUtils;
import com.belravex.hitachit.tomoya.library_base.event.DialogEvent;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.task.PublishTaskListener;
import com.belravex.hitachit.tomoya.library_belravex2.task.SendTaskThreadExecutor;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One instance carries a single topic and payload. The pacing state lives in MqttManager's
 * pendingCommands, not here, so it is shared by every task.
 */
public class MqttPublishTask extends PublishBaseTask {
    private String payload;
    private String topic;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public MqttPublishTask(String topic, String payload) {
        this.topic = topic;
        this.payload = payload;
    }

    /**
     * Publishes with retained set to false. An exception that escapes execute's own try block is
     * only printed here, and the listener is not called for it.
     */
    private void publishWithQos(int qos, PublishTaskListener publishTaskListener) {
        try {
            execute(this.topic, this.payload, qos, false, publishTaskListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doTask() {
        super.doTask();
        // The work runs on the send executor rather than the calling thread, because execute can
        // sleep for up to about 4 seconds per wait.
        SendTaskThreadExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // Both callbacks call unLockBlock, so success and failure end the task in the same
                // way.
                publishWithQos(0, new PublishTaskListener() {
                    @Override
                    public void onFailure() {
                        unLockBlock();
                    }

                    @Override
                    public void onSuccess() {
                        unLockBlock();
                    }
                });
            }
        });

    }

    /**
     * Chooses a waiting and bookkeeping path from the topic text: scene commands, other commands,
     * config, and everything else. Each path ends by calling publishTask, by reporting success for
     * a match without publishing, or by reporting failure in the catch below.
     */
    public void execute(String topic, String payload, final int qos, final boolean retained, final PublishTaskListener publishTaskListener) {

        // The second path segment is taken as boxId, for example "hc/AB12/commands" gives "AB12". A
        // topic with no '/' fails, which releases the queue.
        String topicParts[] = topic.split("/");
        if (topicParts.length < 2) {
            publishTaskListener.onFailure();
            return;
        }
        String boxId = topicParts[1];

        try {
            // Network state and the subscribed flag are checked once, here. The pacing branches
            // run only when both hold. Otherwise only the config wait at the end applies.
            if (BaseNetWorkUtils.isNetworkConnected(BaseApplication.getInstance()) && MqttManager.getInstance().subscribed) {
                // The topic is matched by substring, so "commands" takes priority over "config". A
                // topic containing both goes down the commands branch.
                if (topic.contains("commands")) {
                    if (topic.contains("scene_")) {
                        String key = "hc/" + boxId + "/scene_/commands";
                        String mqttMessage = MqttManager.getInstance().pendingCommands.get(key);
                        // The stored scene entry is "millis&payload", so contains() matches when
                        // the same scene payload is already pending. The task then waits 500 ms,
                        // closes the dialog through DialogEvent(false) and reports success without
                        // publishing again.
                        if (mqttMessage != null && mqttMessage.contains(payload)) {
                            Thread.sleep(500);
                            EventBus.getDefault().post(new DialogEvent(false));
                            publishTaskListener.onSuccess();
                            LogUtils.i("publishTask =  77 " + mqttMessage + "------" + topic + " " + payload);
                            return;
                        }

                        // A different scene was sent for this box. The wait is 4 s minus the time
                        // since it was stored. For example, stored at 10,000 ms and now 11,500 ms
                        // gives elapsed 1,500, so the task sleeps 2,500 ms. Once 4 s or more have
                        // passed, it sleeps only 10 ms. Math.abs makes a stored time that lies in
                        // the future count as elapsed time as well.
                        if (mqttMessage != null && mqttMessage.contains("scene_")) {
                            long storedAt = Long.parseLong(mqttMessage.split("&")[0]);
                            long elapsed = Math.abs(System.currentTimeMillis() - storedAt);
                            if (elapsed >= 1000 * 4) {
                                Thread.sleep(10);
                            } else {
                                Thread.sleep((1000 * 4) - elapsed);
                            }
                        }

                        // Scene commands also wait out any pending config for the same box, using
                        // the same 4 s rule. Both waits can apply one after the other.
                        String keyconfig = "hc/" + boxId + "/config";
                        String mqttMessageconfig = MqttManager.getInstance().pendingCommands.get(keyconfig);

                        if (mqttMessageconfig != null) {
                            long storedAt = Long.parseLong(mqttMessageconfig.split("&")[0]);
                            long elapsed = Math.abs(System.currentTimeMillis() - storedAt);
                            if (elapsed >= 1000 * 4) {
                                Thread.sleep(10);
                            } else {
                                Thread.sleep((1000 * 4) - elapsed);
                            }
                        }

                        LogUtils.i("publishTask =  7 " + topic + " " + payload);
                        // This timestamp must be stored before publishing, because later scene,
                        // config or light commands for this boxId measure their 4 s wait from it.
                        MqttManager.getInstance().pendingCommands.put(key, System.currentTimeMillis() + "&" + payload);
                        MqttManager.getInstance().publishTask(topic, payload, qos, retained, publishTaskListener);
                        //删除缓存
                        List<DeviceEntity> list = DbHelper.getInstance().getAppDataBase().deviceDao().selectDevices(boxId);
                        // After a scene is sent, the pending entry for each device of this boxId
                        // that has a gateway id is dropped. Those device commands will then not be
                        // matched as duplicates.
                        for (DeviceEntity deviceEntity : list) {
                            if (!TextUtils.isEmpty(deviceEntity.getGwDevId())) {
                                String keyd = "hc/" + boxId + "/" + deviceEntity.getDevId() + "/commands";
                                MqttManager.getInstance().pendingCommands.remove(keyd);

                            }

                        }
                    } else {
                        // For commands that are not scenes, the pending entry is keyed by the full
                        // topic, so each device topic has its own entry.
                        String mqttMessage = MqttManager.getInstance().pendingCommands.get(topic);
                        if (mqttMessage != null) {
                            LogUtils.i("publishTask =  6 " + topic + " mqttMessage =" + mqttMessage);
                            LogUtils.i(mqttMessage.equals(payload) + " publishTask =  6 " + topic + " message =" + payload);
                        }

                        // Equality with the bare payload matches entries stored without a
                        // timestamp, as the put below writes them. Entries written as
                        // "millis&payload" match only if the payload itself has that form.
                        if (mqttMessage != null && mqttMessage.equals(payload)) {

                            // The entry is read from the shared map again before the command is
                            // treated as already sent. In that case the task answers with success
                            // after 500 ms and does not publish.
                            String stored = MqttManager.getInstance().pendingCommands.get(topic);
                            if (stored != null && stored.equals(payload)) {
                                LogUtils.i("publishTask =  66 " + stored + "---" + topic + " " + payload);
                                Thread.sleep(500);
                                EventBus.getDefault().post(new DialogEvent(false));
                                publishTaskListener.onSuccess();
                                return;
                            }
                            //有场景，等
                            String key = "hc/" + boxId + "/scene_/commands";
                            String mqttMessagesc = MqttManager.getInstance().pendingCommands.get(key);
                            if (mqttMessagesc != null && mqttMessagesc.contains("scene_")) {
                                long storedAt = Long.parseLong(mqttMessagesc.split("&")[0]);
                                long elapsed = Math.abs(System.currentTimeMillis() - storedAt);
                                if (elapsed >= 1000 * 4) {
                                    Thread.sleep(10);
                                } else {
                                    Thread.sleep((1000 * 4) - elapsed);
                                }
                            }

                            String keyconfig = "hc/" + boxId + "/config";
                            String mqttMessageconfig = MqttManager.getInstance().pendingCommands.get(keyconfig);

                            if (mqttMessageconfig != null) {
                                long storedAt = Long.parseLong(mqttMessageconfig.split("&")[0]);
                                long elapsed = Math.abs(System.currentTimeMillis() - storedAt);
                                if (elapsed >= 1000 * 4) {
                                    Thread.sleep(10);
                                } else {
                                    Thread.sleep((1000 * 4) - elapsed);
                                }
                            }
                            LogUtils.i("publishTask =  5 " + topic + " " + payload);
                            // This put stores the payload with no timestamp, unlike the other
                            // puts. The next identical command on this topic therefore matches the
                            // equality check above.
                            MqttManager.getInstance().pendingCommands.put(topic, payload);
                            MqttManager.getInstance().publishTask(topic, payload, qos, retained, publishTaskListener);

                        } else {
                            //如果有场景，删除
                            if (payload.contains("com.wit.ctrl.light")) {
                                String key = "hc/" + boxId + "/scene_/commands";
                                String mqttMessage1 = MqttManager.getInstance().pendingCommands.get(key);
                                LogUtils.i("publishTask =  1 " + topic + " " + payload);

                                if (mqttMessage1 != null && mqttMessage1.contains("scene_")) {
                                    long storedAt = Long.parseLong(mqttMessage1.split("&")[0]);
                                    long elapsed = Math.abs(System.currentTimeMillis() - storedAt);
                                    if (elapsed >= 1000 * 4) {
                                        Thread.sleep(10);
                                    } else {
                                        Thread.sleep((1000 * 4) - elapsed);
                                    }
                                    LogUtils.i("publishTask =  2 " + topic + " " + payload);
                                    MqttManager.getInstance().pendingCommands.remove(key);
                                }
                            }

                            // Every new device command waits for a pending config on the box. A
                            // command without the light-control text skips the scene wait.
                            String keyconfig = "hc/" + boxId + "/config";
                            String mqttMessageconfig = MqttManager.getInstance().pendingCommands.get(keyconfig);

                            if (mqttMessageconfig != null) {
                                long storedAt = Long.parseLong(mqttMessageconfig.split("&")[0]);
                                long elapsed = Math.abs(System.currentTimeMillis() - storedAt);
                                if (elapsed >= 1000 * 4) {
                                    Thread.sleep(10);
                                } else {
                                    Thread.sleep((1000 * 4) - elapsed);
                                }
                            }

                            // The timestamp is recorded before publishing. The entry cannot equal
                            // a bare payload, so the next command on this topic also takes this
                            // path rather than the duplicate path.
                            MqttManager.getInstance().pendingCommands.put(topic, System.currentTimeMillis() + "&" + payload);
                            LogUtils.i("publishTask =  3 " + topic + " " + payload);
                            MqttManager.getInstance().publishTask(topic, payload, qos, retained, publishTaskListener);

                        }
                    }

                } else if (topic.contains("config")) {

                    LogUtils.i("publishTask  = config " + topic);
                    // A config publish first waits out a pending scene for the box, using the same
                    // 4 s rule.
                    String key = "hc/" + boxId + "/scene_/commands";
                    String mqttMessage1 = MqttManager.getInstance().pendingCommands.get(key);

                    if (mqttMessage1 != null && mqttMessage1.contains("scene_")) {
                        long storedAt = Long.parseLong(mqttMessage1.split("&")[0]);
                        long elapsed = Math.abs(System.currentTimeMillis() - storedAt);
                        if (elapsed >= 1000 * 4) {
                            Thread.sleep(10);
                        } else {
                            Thread.sleep((1000 * 4) - elapsed);
                        }
                    }

                    String keyconfig = "hc/" + boxId + "/config";
                    String mqttMessageconfig = MqttManager.getInstance().pendingCommands.get(keyconfig);

                    // Only when a config entry is already pending does this publish wait and
                    // record its own time. Without one, it is published at once and nothing is
                    // stored.
                    if (mqttMessageconfig != null) {
                        long storedAt = Long.parseLong(mqttMessageconfig.split("&")[0]);
                        long elapsed = Math.abs(System.currentTimeMillis() - storedAt);
                        if (elapsed >= 1000 * 4) {
                            Thread.sleep(10);
                        } else {
                            Thread.sleep((1000 * 4) - elapsed);
                        }
                        LogUtils.i("publishTask =  8 " + topic + " " + payload);
                        MqttManager.getInstance().pendingCommands.put(topic, System.currentTimeMillis() + "&" + payload);
                        MqttManager.getInstance().publishTask(topic, payload, qos, retained, publishTaskListener);
                    } else {
                        LogUtils.i("publishTask =  9 " + topic + " " + payload);
                        MqttManager.getInstance().publishTask(topic, payload, qos, retained, publishTaskListener);
                    }
                } else {
                    // Topics that are neither commands nor config wait only for a pending config
                    // on the box and leave the map unchanged.
                    String keyconfig = "hc/" + boxId + "/config";
                    String mqttMessageconfig = MqttManager.getInstance().pendingCommands.get(keyconfig);

                    if (mqttMessageconfig != null) {

                        long storedAt = Long.parseLong(mqttMessageconfig.split("&")[0]);
                        long elapsed = Math.abs(System.currentTimeMillis() - storedAt);
                        if (elapsed >= 1000 * 4) {
                            Thread.sleep(10);
                        } else {
                            Thread.sleep((1000 * 4) - elapsed);
                        }
                        LogUtils.i("publishTask =  10 " + topic + " " + payload);
                        MqttManager.getInstance().publishTask(topic, payload, qos, retained, publishTaskListener);
                    } else {
                        LogUtils.i("publishTask =  11 " + topic + " " + payload);
                        MqttManager.getInstance().publishTask(topic, payload, qos, retained, publishTaskListener);
                    }
                }
            } else {
                // When offline or not subscribed, the scene and duplicate handling is skipped, but
                // the config wait still applies. publishTask is called regardless, and the outcome
                // is left to MqttManager and the listener.
                String keyconfig = "hc/" + boxId + "/config";
                String mqttMessageconfig = MqttManager.getInstance().pendingCommands.get(keyconfig);
                if (mqttMessageconfig != null) {
                    long storedAt = Long.parseLong(mqttMessageconfig.split("&")[0]);
                    long elapsed = Math.abs(System.currentTimeMillis() - storedAt);
                    if (elapsed >= 1000 * 4) {
                        Thread.sleep(10);
                    } else {
                        Thread.sleep((1000 * 4) - elapsed);
                    }
                    LogUtils.i("publishTask =  12 " + topic + " " + payload);
                    MqttManager.getInstance().publishTask(topic, payload, qos, retained, publishTaskListener);
                } else {
                    LogUtils.i("publishTask =  13 " + topic + " " + payload);
                    MqttManager.getInstance().publishTask(topic, payload, qos, retained, publishTaskListener);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            publishTaskListener.onFailure();

        }


    }

    /**
     * Adds nothing beyond the base class's finishTask.
     */
    @Override
    public void finishTask() {
        super.finishTask();
    }
}
