/*
 * Processes one arrived MQTT message per task object. The topic's second segment names the box,
 * and the topic text picks a branch. Each branch parses the JSON payload, compares its authCode
 * with the MD5 of the stored box auth code, updates the local database through the DAOs, and posts
 * EventBus events so screens refresh. On older app versions, MqttManager's shared pendingCommands
 * and lastPayloads maps drop repeated status and option payloads. dataChange responses call
 * loadBoxInfoData, which fetches a full box snapshot over HTTP and reconciles stored scenes and
 * devices with it on a new thread guarded by dataLock.
 */
package com.belravex.hitachit.tomoya.library_network.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.belravex.hitachit.tomoya.library.task.receive.ReceiveBaseTask;
import com.belravex.hitachit.tomoya.library.task.receive.ReceiveTaskListener;
import com.belravex.hitachit.tomoya.library_base.BaseApplication;
import com.belravex.hitachit.tomoya.library_base.base_utils.AppStatus;
import com.belravex.hitachit.tomoya.library_base.base_utils.DeviceHelper;
import com.belravex.hitachit.tomoya.library_base.base_utils.LogUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.MD5;
import com.belravex.hitachit.tomoya.library_base.base_utils.AppUtil;
import com.belravex.hitachit.tomoya.library_base.base_utils.NumberUtils;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.ErrorEvent;
import com.belravex.hitachit.tomoya.library_base.event.LoadDataEvent;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.event.SceneEvent;
import com.belravex.hitachit.tomoya.library_base.event.ToLoginEvent;
import com.belravex.hitachit.tomoya.library_base.event.VisibleEvent;
import com.belravex.hitachit.tomoya.library_db.bean.BoxInfo;
import com.belravex.hitachit.tomoya.library_db.bean.DelDeviceInfo;
import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.bean.HttpDevice;
import com.belravex.hitachit.tomoya.library_db.bean.HttpScene;
import com.belravex.hitachit.tomoya.library_db.bean.MqttAttr;
import com.belravex.hitachit.tomoya.library_db.bean.MqttDevice;
import com.belravex.hitachit.tomoya.library_db.bean.MqttOption;
import com.belravex.hitachit.tomoya.library_db.bean.MqttScene;
import com.belravex.hitachit.tomoya.library_db.bean.NetworkStatus;
import com.belravex.hitachit.tomoya.library_db.bean.SceneDevUpdateResp;
import com.belravex.hitachit.tomoya.library_db.bean.SceneDevice;
import com.belravex.hitachit.tomoya.library_db.bean.SceneResp;
import com.belravex.hitachit.tomoya.library_db.bean.SingleBoxInfo;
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
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;
import com.belravex.hitachit.tomoya.library_db.entity.SceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.R;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_belravex2.params.DataChange;
import com.belravex.hitachit.tomoya.library_belravex2.params.DevicesOptionResponse;
import com.belravex.hitachit.tomoya.library_belravex2.params.DevicesResponse;
import com.belravex.hitachit.tomoya.library_belravex2.params.MqttEvent;
import com.belravex.hitachit.tomoya.library_belravex2.params.MqttResponse;
import com.belravex.hitachit.tomoya.library_network.network.utils.Serializer;
import com.belravex.hitachit.tomoya.library_network.api.TcpApiService;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.Dateformat;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is built per arrived message. The constructor only stores the values, and nothing
 * is parsed until doTask runs.
 */
public class MqttReceiveTask extends ReceiveBaseTask {

    private String topic;
    private MqttMessage message;
    /**
     * The topic already split into segments. Index 1 must be the box id, and index 2 is read as
     * the device id for AirSuccess responses. With fewer than two segments, execute returns
     * without any work.
     */
    private String[] topics;
    /**
     * An instance field, so it is contended only by reconciliation threads started from this same
     * task object. Each message gets its own task and so its own lock.
     */
    private final ReentrantLock dataLock = new ReentrantLock();

    public MqttReceiveTask(String topic, MqttMessage message, String[] topics) {
        this.topic = topic;
        this.message = message;
        this.topics = topics;
    }

    /**
     * Runs the message on the calling thread and calls the listener only if execute returns
     * normally. An exception skips onSuccess and is only printed. execute catches Exception inside
     * its own body, so onSuccess follows unless something outside that catch, such as an Error,
     * escapes.
     */
    private void executeAndNotify(ReceiveTaskListener listener) {
        try {
            execute(topic, message, topics);
            listener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void doTask() {
        // The base task's doTask runs first. unLockBlock is reached only through the listener, so
        // it is called after this message's processing has fully returned.
        super.doTask();

        executeAndNotify(new ReceiveTaskListener() {
            @Override
            public void onSuccess() {
                unLockBlock();
            }
        });
    }
    /**
     * The anonymous Runnable is created and its run() is called directly, so no thread is started.
     * Every return inside run simply ends handling of this message, for example on an auth
     * mismatch or a duplicate payload. The one outer catch prints any exception, including null
     * lookups, and handling stops at that point.
     */
    public void execute(String topic, MqttMessage message, String[] topics) {
        // runs on the receive queue's thread, which takes the next message when this one is done
        new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.f("messageArrived topic LogTask="+topic+" \n  "+message.toString());
                    // If the caller split on slashes, a topic such as hc/B1/D7/devStatus gives
                    // ["hc","B1","D7","devStatus"], and B1 becomes boxId. A topic without a second
                    // segment is ignored.
                    if (topics.length < 2){
                        return;
                    }
                    String boxId = topics[1];

                    // With no stored user the session is treated as ended. The login activity
                    // opens as a new cleared task, the user is logged out, and MqttManager is
                    // disabled with its reconnect flag, pending commands, cached payloads and user
                    // topic reset. It then returns without touching the database.
                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                    if (userInfo == null) {
                        Intent loginIntent = new Intent();
                        loginIntent.setClassName(BaseApplication.getInstance().getPackageName(), "com.belravex.hitachit.tomoya.module_login.activity.LoginActivity");
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        BaseApplication.getInstance().startActivity(loginIntent);
                        MMkvHelper.getInstance().logout();
                        MqttManager.getInstance().enabled = false;
                        MqttManager.getInstance().reconnecting = false;
                        MqttManager.getInstance().pendingCommands.clear();
                        MqttManager.getInstance().lastPayloads.clear();
                        MqttManager.getInstance().userTopic = null;
                        return;
                    }
                    // Looked up by the topic's box id and used by most branches for the auth
                    // check, box name and net status. If the box has no row, the first call on
                    // boxInfoEntity throws, and the outer catch ends handling.
                    BoxInfoDao boxInfoDao = DbHelper.getInstance().getAppDataBase().boxInfoDao();
                    BoxInfoEntity boxInfoEntity = boxInfoDao.selectBoxInfoByBoxId(boxId);

                    // Topics containing "response" are replies. "config/response" carries scene
                    // and box configuration results. Every other response topic is a command
                    // result read as MqttResponse.
                    if (topic.contains("response")) {
                        if (topic.contains("config/response")) {
                            // The first parse is untyped and reads only code, msg and authCode.
                            // The payload is parsed again below with the data type that msg
                            // selects.
                            BaseResponse baseResponse = Serializer.deserialize(message.toString(), new TypeToken<BaseResponse>() {
                            }.getType());
                            // The payload carries the MD5 hash of the box's auth code, not the
                            // code itself. A mismatch drops the message without any event.
                            if (!MD5.getMD5(boxInfoEntity.getAuthCode()).equals(baseResponse.getAuthCode())) {
                                return;
                            }
                            // Only code 1001 is handled. msg "success" or "delSuceess" (matched
                            // exactly as spelled) means the data is a SceneResp. "updateSuccess"
                            // means a SceneDevUpdateResp. Any other msg is ignored.
                            if (baseResponse.getCode() == 1001) {
                                if (baseResponse.getMsg().equals("success") || baseResponse.getMsg().equals("delSuceess")) {
                                    BaseResponse<SceneResp> sceneBaseResponse = Serializer.deserialize(message.toString(), new TypeToken<BaseResponse<SceneResp>>() {
                                    }.getType());
                                    SceneResp sceneResp = sceneBaseResponse.getData();
                                    // An add result posts the scene_added refresh only when
                                    // scenedevices is present and empty. A null list, or one with
                                    // devices, posts nothing here.
                                    if (sceneResp.getCommand().equals("com.wit.scene.add")) {
                                        List<SceneDevice> scenedevices = sceneResp.getScenedevices();
                                        if (scenedevices != null && scenedevices.size() == 0) {
                                            EventBus.getDefault().post(new RefreshEvent(R.string.scene_added));
                                        }
                                    } else if (sceneResp.getCommand().equals("com.wit.scene.del")) {
                                        if (!MD5.getMD5(boxInfoEntity.getAuthCode()).equals(sceneBaseResponse.getAuthCode())) {
                                            return;
                                        }
                                        SceneDao sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
                                        UserSceneDao userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                                        SceneDeviceDao sceneDeviceDao = DbHelper.getInstance().getAppDataBase().sceneDeviceDao();
                                        // Deletion order: the scene row, then the current user's
                                        // copy of it, then each scene-device link. The links are
                                        // listed first and deleted one at a time by scene, box and
                                        // device id.
                                        sceneDao.deleteByBoxIdSceneId(boxId, sceneResp.getDelscene());
                                        userSceneDao.deleteBySceneId(userInfo.getUserId(), boxId, sceneResp.getDelscene());
                                        List<SceneDeviceEntity> delscene = sceneDeviceDao.selectSceneByBoxIdSceneId(boxId, sceneResp.getDelscene());
                                        for (SceneDeviceEntity bean : delscene) {
                                            sceneDeviceDao.deleteBySceneIdBoxIdDevid(sceneResp.getDelscene(), boxId, bean.getDevId());
                                        }
                                        // The event carries the box and scene ids, so listeners
                                        // can tell which scene disappeared.
                                        EventBus.getDefault().post(new RefreshEvent(boxId, sceneResp.getDelscene(), R.string.scene_deleted));
                                    } else if (sceneResp.getCommand().equals("com.wit.scene.update")) {
                                        MqttScene scene = sceneResp.getScene();
                                        List<SceneDevice> scenedevices = sceneResp.getScenedevices();
                                        SceneDao sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
                                        // Looked up by the box id inside the payload, not the
                                        // topic's box id. If the scene is not stored, sceneEntity
                                        // is null, setIcon throws, and the outer catch ends
                                        // handling before any row changes.
                                        SceneEntity sceneEntity = sceneDao.selectSceneByBoxIdSceneId(scene.getBoxId(), scene.getSceneId());
                                        // The converted icon is reused for both the scene row and
                                        // the user's scene row, so the two stay equal.
                                        int newIcon = NumberUtils.changes(scene.getIcon());
                                        sceneEntity.setIcon(newIcon);
                                        sceneEntity.setSceneName(scene.getSceneName());
                                        sceneDao.insertOrUpdate(sceneEntity);

                                        UserSceneDao userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                                        UserScene userScene = userSceneDao.selectUserSceneBySceneId(userInfo.getUserId(), scene.getBoxId(), scene.getSceneId());
                                        if (userScene != null) {
                                            userScene.setIcon(newIcon);
                                            userScene.setSceneName(scene.getSceneName());
                                            userSceneDao.insertOrUpdate(userScene);
                                        }
                                        SceneDeviceDao sceneDeviceDao = DbHelper.getInstance().getAppDataBase().sceneDeviceDao();
                                        // Reconciles the stored links with the reported ones. A
                                        // stored link whose sceneId and devId both match a
                                        // reported link goes into removeDevice, meaning "keep".
                                        // What is left in sceneDevice is deleted.
                                        List<SceneDeviceEntity> sceneDevice = sceneDeviceDao.selectSceneByBoxIdSceneId(scene.getBoxId(), scene.getSceneId());
                                        List<SceneDeviceEntity> removeDevice = new ArrayList<>();
                                        for (SceneDeviceEntity storedDevice : sceneDevice) {
                                            for (SceneDevice reportedDevice : scenedevices) {
                                                if (storedDevice.getSceneId().equals(reportedDevice.getSceneId())) {
                                                    if (storedDevice.getDevId().equals(reportedDevice.getDevId())) {
                                                        removeDevice.add(storedDevice);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // Example: stored links A, B, C and reported B, C, D.
                                        // removeDevice becomes {B, C}, so only A is deleted, and
                                        // then B, C and D are all upserted from the report.
                                        sceneDevice.removeAll(removeDevice);
                                        for (SceneDeviceEntity bean : sceneDevice) {
                                            sceneDeviceDao.deleteBySceneIdBoxIdDevid(bean.getSceneId(), bean.getBoxId(), bean.getDevId());
                                        }
                                        for (SceneDevice bean : scenedevices) {
                                            sceneDeviceDao.insertOrUpdate(new SceneDeviceEntity(bean));
                                        }
                                        EventBus.getDefault().post(new RefreshEvent(sceneEntity, R.string.update_success));
                                    } else if (sceneResp.getCommand().equals("com.wit.box.updatebox")) {
                                        UserBoxInfoDao userBoxInfoDao = DbHelper.getInstance().getAppDataBase().userBoxInfoDao();
                                        boxInfoEntity.setName(sceneResp.getName());
                                        boxInfoDao.updateBoxInfo(boxInfoEntity);

                                        UserBoxInfo userBoxInfo = userBoxInfoDao.selectUserBoxInfoByBoxId(userInfo.getUserId(), boxId);
                                        if (userBoxInfo != null) {
                                            userBoxInfo.setBoxName(sceneResp.getName());
                                            userBoxInfoDao.updateUserBoxInfo(userBoxInfo);
                                        }
                                        DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                        List<DeviceEntity> rootDevices = deviceDao.selectDeviceChildNullByBoxIdUserId(boxId, userInfo.getUserId());
                                        for (DeviceEntity b : rootDevices) {
                                            b.setBoxName(sceneResp.getName());
                                            deviceDao.insertOrUpdate(b);
                                        }
                                        SceneDao sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
                                        List<SceneEntity> boxScenes = sceneDao.selectSceneByBoxIdOrderById(boxId);
                                        for (SceneEntity b : boxScenes) {
                                            b.setBoxName(sceneResp.getName());
                                            sceneDao.insertOrUpdate(b);
                                        }

                                        EventBus.getDefault().post(new RefreshEvent(boxInfoEntity, R.string.update_success));
                                    }
                                } else if (baseResponse.getMsg().equals("updateSuccess")) {
                                    // Second parse for the updateSuccess shape. Its command
                                    // decides whether a scene, a device or a scene's info changed.
                                    BaseResponse<SceneDevUpdateResp> updateResponse = Serializer.deserialize(message.toString(), new TypeToken<BaseResponse<SceneDevUpdateResp>>() {
                                    }.getType());
                                    SceneDevUpdateResp sceneResp = updateResponse.getData();
                                    if (sceneResp.getCommand().equals("com.wit.scene.update")) {


                                        UserBoxInfoDao userBoxInfoDao = DbHelper.getInstance().getAppDataBase().userBoxInfoDao();
                                        SceneDao sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
                                        SceneEntity sceneEntity = sceneDao.selectSceneByBoxIdSceneId(boxId, sceneResp.getSceneId());
                                        // A visible value of -1 leaves visibility and update time
                                        // untouched. Any other value overwrites both. The scene
                                        // row is saved in either case, and no event is posted on
                                        // this path.
                                        if (sceneResp.getVisible() != -1) {
                                            sceneEntity.setVisible(sceneResp.getVisible());
                                            sceneEntity.setUpdateTime(new Date());
                                        }

                                        sceneDao.insertOrUpdate(sceneEntity);
                                    } else if (sceneResp.getCommand() != null && sceneResp.getCommand().equals("com.wit.device.updateinfo")) {
                                        UserDeviceDao userDeviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
                                        UserDevice userDevice = userDeviceDao.selectUserDeviceByDevId(userInfo.getUserId(), boxId, sceneResp.getDevId());
                                        if (userDevice != null) {
                                            if (sceneResp.getVisible() != -1) {
                                                userDevice.setVisible(sceneResp.getVisible());
                                                userDevice.setUpdateTime(new Date());
                                            }
                                            if (sceneResp.getName() != null) {
                                                userDevice.setName(sceneResp.getName());
                                            }
                                            userDeviceDao.insertOrUpdate(userDevice);
                                        }
                                        DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                        DeviceEntity deviceEntity = deviceDao.selectDeviceByDevId(boxId, sceneResp.getDevId());
                                        if (deviceEntity == null) {
                                            return;
                                        }
                                        if (sceneResp.getVisible() != -1) {
                                            deviceEntity.setVisible(sceneResp.getVisible());
                                            deviceEntity.setUpdateTime(new Date());
                                        }
                                        // Icon and name are copied from the payload as they are,
                                        // and box name and net status are refreshed from the
                                        // topic's box row.
                                        deviceEntity.setIcon(sceneResp.getIcon());
                                        deviceEntity.setName(sceneResp.getName());
                                        deviceEntity.setBoxName(boxInfoEntity.getName());
                                        deviceEntity.setNetStatus(boxInfoEntity.getNetStatus());
                                        deviceDao.insertOrUpdate(deviceEntity);
                                        // Choosing the event: visible -1 (info only) posts
                                        // RefreshEvent with the device. A visibility change posts
                                        // VisibleEvent(2) for type 1030 and VisibleEvent(3) for
                                        // type 1040, and posts nothing for any other type.
                                        if (sceneResp.getVisible() == -1) {
                                            EventBus.getDefault().post(new RefreshEvent(deviceEntity, R.string.update_success));
                                        } else {
                                            if (deviceEntity.getType() == 1030) {
                                                EventBus.getDefault().post(new VisibleEvent(2));
                                            } else if (deviceEntity.getType() == 1040) {
                                                EventBus.getDefault().post(new VisibleEvent(3));
                                            } else {
                                                return;
                                            }
                                        }
                                    } else if (sceneResp.getCommand().equals("com.wit.scene.updateinfo")) {
                                        UserSceneDao userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                                        UserScene userScene = userSceneDao.selectUserSceneBySceneId(userInfo.getUserId(), boxId, sceneResp.getSceneId());
                                        if (userScene != null) {
                                            if (sceneResp.getVisible() != -1) {
                                                userScene.setVisible(sceneResp.getVisible());
                                                userScene.setUpdateTime(new Date());
                                            }
                                            userScene.setSceneName(sceneResp.getSceneName());
                                            userScene.setIcon(sceneResp.getIcon());
                                            userSceneDao.insertOrUpdate(userScene);
                                        }
                                        SceneDao sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
                                        SceneEntity sceneEntity = sceneDao.selectSceneByBoxIdSceneId(boxId, sceneResp.getSceneId());
                                        if (sceneEntity == null) {
                                            return;
                                        }
                                        // The order index is taken from the payload only when
                                        // visibility changes. With visible -1 the stored order is
                                        // kept.
                                        if (sceneResp.getVisible() != -1) {
                                            sceneEntity.setVisible(sceneResp.getVisible());
                                            sceneEntity.setUpdateTime(new Date());
                                            sceneEntity.setOrderIdx(sceneResp.getOrderidx());
                                        }
                                        // An empty or null scene name keeps the stored name on the
                                        // shared row. The user's row above takes the name as it
                                        // comes.
                                        if (!TextUtils.isEmpty(sceneResp.getSceneName())) {
                                            sceneEntity.setSceneName(sceneResp.getSceneName());
                                        }
                                        sceneEntity.setNetStatus(boxInfoEntity.getNetStatus());
                                        sceneEntity.setIcon(sceneResp.getIcon());
                                        sceneDao.insertOrUpdate(sceneEntity);
                                        // Visibility changes post VisibleEvent(1). Info-only
                                        // changes post a plain refresh.
                                        if (sceneResp.getVisible() != -1) {
                                            EventBus.getDefault().post(new VisibleEvent(1));
                                        } else {
                                            EventBus.getDefault().post(new RefreshEvent(R.string.update_success));
                                        }
                                    }
                                }
                            }
                        } else {
                            MqttResponse mqttResponse = Serializer.deserialize(message.toString(), new TypeToken<MqttResponse>() {
                            }.getType());
                            // Code 10000 posts the generic MQTT error and stops. Other codes are
                            // checked below, and codes other than 1001 and 1002 do nothing.
                            if (mqttResponse.getCode() == 10000) {
                                EventBus.getDefault().post(new ErrorEvent(R.string.mqtt_response_error));
                                return;
                            }
                            if (mqttResponse.getCode() == 1001) {
                                // "AirSuccess" needs a third topic segment, which is used as the
                                // device id. The auth check here uses the user's box row
                                // (UserBoxInfo), not the box row read at the top.
                                if (mqttResponse.getMsg().equals("AirSuccess")) {
                                    if (topics.length < 3) {
                                        return;
                                    }
                                    UserBoxInfoDao daoBoxInfo = DbHelper.getInstance().getAppDataBase().userBoxInfoDao();
                                    UserBoxInfo boxInfo = daoBoxInfo.selectUserBoxInfoByBoxId(userInfo.getUserId(), boxId);
                                    if (MD5.getMD5(boxInfo.getAuthCode()).equals(mqttResponse.getAuthCode())) {
                                        try {
                                            // The sleep blocks this receiving thread for 200 ms,
                                            // so every queued message waits too, before the box is
                                            // asked for the device's current status.
                                            Thread.sleep(200);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        String devId = topics[2];
                                        // Example: box B1 and device D7 publish
                                        // {"authCode":"<plain code>","devIds":[{"devId":"D7"}]} to
                                        // hc/B1/queryDevStatus. The plain auth code is sent, not
                                        // its hash.
                                        String reportTopic = "hc/" + boxId + "/queryDevStatus";
                                        String payload = "{\"authCode\":\"" +
                                                boxInfo.getAuthCode() +
                                                "\",\"devIds\":[{\"devId\":\"" +
                                                devId +
                                                "\"}]}";
                                        MqttManager.getInstance().publish(reportTopic, payload);
                                    }
                                }
                            } else if (mqttResponse.getCode() == 1002) {


                                // Code 1002 only verifies the auth code. A mismatch posts
                                // auth_code_mismatch, and a match does nothing further.
                                UserBoxInfoDao daoBoxInfo = DbHelper.getInstance().getAppDataBase().userBoxInfoDao();
                                UserBoxInfo boxInfo = daoBoxInfo.selectUserBoxInfoByBoxId(userInfo.getUserId(), boxId);
                                if (!MD5.getMD5(boxInfo.getAuthCode()).equals(mqttResponse.getAuthCode())) {
                                    EventBus.getDefault().post(new ErrorEvent(R.string.auth_code_mismatch));
                                    return;
                                }

                            }
                        }
                    } else {

                        if (topic.contains("devStatus")) {
                            // This branch has its own catch, so a failure here prints and ends
                            // handling, with any rows already written kept.
                            try {

                                DevicesResponse devicesResponse = Serializer.deserialize(message.toString(), new TypeToken<DevicesResponse>() {
                                }.getType());
                                if (!MD5.getMD5(boxInfoEntity.getAuthCode()).equals(devicesResponse.getAuthCode())) {
                                    return;
                                }
                                DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                UserDeviceDao userDeviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
                                List<Device> devices = devicesResponse.getDevices();
                                // Collects child devices (non-empty gwDevId) of type 1030 or 1040
                                // whose status is 4, keyed by devId, so a repeated devId keeps the
                                // last one. After the main loop, each entry's status is copied to
                                // the device found by its gwDevId.
                                ArrayMap<String, Device> narrowMap = new ArrayMap<>();
                                for (Device d : devices) {
                                    // Only when the app's version code is 35 or lower: if a
                                    // command is pending for this device, it is consumed and
                                    // processing goes on. Otherwise the cached payload for the
                                    // device's devStatus topic is compared with this message.
                                    if (AppUtil.getAppVersionCode(BaseApplication.getInstance()) <= 35) {
                                        String reportCommands = "hc/" + boxId + "/" + d.getDevId() + "/commands";
                                        String payload = MqttManager.getInstance().pendingCommands.get(reportCommands);

                                        if (payload == null) {

                                            String reportDevStatus = "hc/" + boxId + "/" + d.getDevId() + "/devStatus";
                                            String reportDevStatusPayload = MqttManager.getInstance().lastPayloads.get(reportDevStatus);
                                            if (reportDevStatusPayload != null) {
                                                // An identical payload returns from the whole
                                                // message, not just this device, so devices after it
                                                // in the list are skipped too. Example: the same
                                                // JSON arrives twice with nothing pending, and the
                                                // second copy stops at its first device.
                                                if (reportDevStatusPayload.equals(message.toString())) {
                                                    return;
                                                } else {
                                                    // A new payload replaces the cached one and clears
                                                    // any pending scene command for the box, so the next
                                                    // identical copy of this payload is dropped.
                                                    MqttManager.getInstance().lastPayloads.put(reportDevStatus, message.toString());
                                                    LogUtils.i("enqueue =>7 " + topic);
                                                    String sceneTopic = "hc/" + boxId + "/scene_/commands";
                                                    MqttManager.getInstance().pendingCommands.remove(sceneTopic);
                                                }
                                            } else {
                                                String sceneTopic = "hc/" + boxId + "/scene_/commands";
                                                MqttManager.getInstance().pendingCommands.remove(sceneTopic);
                                                MqttManager.getInstance().lastPayloads.put(reportDevStatus, message.toString());
                                                LogUtils.i("enqueue =>8 " + topic);
                                            }
                                        } else {
                                            // Consuming the pending entry means the next report
                                            // for this device, with nothing pending, goes through
                                            // the payload comparison again.
                                            MqttManager.getInstance().pendingCommands.remove(reportCommands);
                                        }
                                    }
                                    // A null gateway id is stored as an empty string, so the
                                    // emptiness check below and the saved row both see a non-null
                                    // value.
                                    if (d.getGwDevId() == null) {
                                        d.setGwDevId("");
                                    }
                                    if (!TextUtils.isEmpty(d.getGwDevId())) {
                                        if (d.getType() == 1030 || d.getType() == 1040) {
                                            if (d.getStatus() == 4) {
                                                narrowMap.put(d.getDevId(), d);
                                            }
                                        }
                                    }
                                    // The icon is normalized through NumberUtils.change and
                                    // written back as the string of its int value before the
                                    // entity is built.
                                    d.setIcon(NumberUtils.change(d.getIcon()).intValue() + "");
                                    // Only devices already stored are updated. Unknown devices are
                                    // skipped in the database but still reach listeners inside the
                                    // MqttEvent below.
                                    DeviceEntity oldDevice = deviceDao.selectDeviceByDevId(d.getBoxId(), d.getDevId());
                                    if (oldDevice != null) {
                                        // Built from the report, but locally held fields are
                                        // carried over: the row id (so insertOrUpdate replaces the
                                        // same row), order, option dictionary, auth code and
                                        // update time. Box name and net status come from the
                                        // topic's box row.
                                        DeviceEntity device = new DeviceEntity(oldDevice.getBoxName(), oldDevice.getAuthCode(), d);
                                        device.setId(oldDevice.getId());
                                        device.setOrderId(oldDevice.getOrderId());
                                        device.setDeviceAttrOptionDict(oldDevice.getDeviceAttrOptionDict());
                                        device.setAuthCode(oldDevice.getAuthCode());
                                        device.setUpdateTime(oldDevice.getUpdateTime());
                                        device.setBoxName(boxInfoEntity.getName());
                                        device.setNetStatus(boxInfoEntity.getNetStatus());
                                        deviceDao.insertOrUpdate(device);
                                        UserDevice userDevice = userDeviceDao.selectUserDeviceByDevId(userInfo.getUserId(), device.getBoxId(), device.getDevId());
                                        if (userDevice != null) {
                                            // Only a user row with enable 1 is rebuilt from the
                                            // new device data and saved. It keeps enable 1, and
                                            // rows with any other enable value are left unchanged.
                                            if (userDevice.getEnable() == 1) {

                                                if (userDevice.getEnable() == 0) {
                                                    userDevice = new UserDevice(userInfo.getUserId(), 0, device);
                                                } else if (userDevice.getEnable() == 1) {
                                                    userDevice = new UserDevice(userInfo.getUserId(), 1, device);
                                                }
                                                userDeviceDao.insertOrUpdate(userDevice);
                                            }
                                        }
                                    }
                                }
                                // Posted after every stored device has been written, and before
                                // the child-status pass, with the whole parsed response.
                                EventBus.getDefault().post(new MqttEvent(devicesResponse));

                                for (Map.Entry<String, Device> entry : narrowMap.entrySet()) {
                                    Device transmissionEntity = entry.getValue();
                                    // If no device matches the gateway id, setStatus throws, and
                                    // the branch's catch ends the pass. Entries later in the map
                                    // are then not applied.
                                    DeviceEntity wirelessEntity = deviceDao.selectDeviceByGwDevId(transmissionEntity.getBoxId(), transmissionEntity.getGwDevId());
                                    wirelessEntity.setStatus(transmissionEntity.getStatus());
                                    deviceDao.insertOrUpdate(wirelessEntity);
                                    // The user's row for the same gateway device gets the same
                                    // status when it exists.
                                    UserDevice userDevice = userDeviceDao.selectUserDeviceByGwDevId(userInfo.getUserId(), transmissionEntity.getBoxId(), transmissionEntity.getGwDevId());
                                    if (userDevice != null) {
                                        userDevice.setStatus(transmissionEntity.getStatus());
                                        userDeviceDao.insertOrUpdate(userDevice);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (topic.contains("deleteDeviceInfo")) {
                            // Acknowledgement topics for deletion are ignored. Only the deletion
                            // notice itself is processed.
                            if (topic.contains("deleteDeviceInfo_Response")) {
                            } else {
                                DelDeviceInfo deviceInfo = Serializer.deserialize(message.toString(), new TypeToken<DelDeviceInfo>() {
                                }.getType());
                                if (!MD5.getMD5(boxInfoEntity.getAuthCode()).equals(deviceInfo.getAuthCode())) {
                                    return;
                                }
                                DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                UserDeviceDao userDeviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
                                CustomSceneDao customSceneDao = DbHelper.getInstance().getAppDataBase().customSceneDao();
                                CustomSceneDeviceDao customSceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();

                                // devId holds a comma-separated list. A null or empty list ends
                                // handling before anything is deleted.
                                if (deviceInfo.getDevId() == null || deviceInfo.getDevId().length() <= 0) {
                                    return;
                                }
                                // The removed devices and the children of the removed roots, which go with them below.
                                List<String> removedDevIds = new ArrayList<>(Arrays.asList(deviceInfo.getDevId().split(",")));
                                // Gathered before the delete loop below, which removes these child
                                // rows, so a later query would find none. Example: "D1,D2" where
                                // D1 has children C1 and C2 gives [D1, D2, C1, C2].
                                for (String devId : deviceInfo.getDevId().split(",")) {
                                    for (DeviceEntity child : deviceDao.selectDeviceChildNotNullByGwDevId(deviceInfo.getBoxId(), devId)) {
                                        removedDevIds.add(child.getDevId());
                                    }
                                }
                                // The user's enabled custom scenes are listed under
                                // DeviceHelper.createBoxId(), while their devices are listed under
                                // the topic's box id. Any link to a removed id is deleted.
                                List<CustomScene> customSceneEntities = customSceneDao.selectSceneEnableByBoxId(userInfo.getUserId(), DeviceHelper.createBoxId());
                                for (CustomScene c : customSceneEntities) {
                                    List<CustomSceneDeviceEntity> customSceneDevices = customSceneDeviceDao.selectSceneByUserIdBoxIdSceneId(userInfo.getUserId(), boxId, c.getSceneId());
                                    for (CustomSceneDeviceEntity customSceneDevice : customSceneDevices) {
                                        if (removedDevIds.contains(customSceneDevice.getDevId())) {
                                            customSceneDeviceDao.deleteByUserIdSceneIdDevid(userInfo.getUserId(), customSceneDevice.getSceneId(), customSceneDevice.getDevId());
                                        }
                                    }
                                }
                                String[] devIds = deviceInfo.getDevId().split(",");
                                if (devIds.length <= 0) {
                                    return;
                                }
                                // Each device is read before it is deleted, so its gateway id is
                                // still known. Its row and the user's row go, and when it had no
                                // gateway id, its children and their user rows are deleted as
                                // well.
                                for (String devId : devIds) {
                                    DeviceEntity deviceEntity = deviceDao.selectDeviceByDevId(deviceInfo.getBoxId(), devId);
                                    deviceDao.deleteByBoxIdDevId(deviceInfo.getBoxId(), devId);
                                    userDeviceDao.deleteByDevId(userInfo.getUserId(), deviceInfo.getBoxId(), devId);
                                    if (deviceEntity != null) {
                                        if (TextUtils.isEmpty(deviceEntity.getGwDevId())) {
                                            userDeviceDao.deleteByDevId(userInfo.getUserId(), deviceInfo.getBoxId(), devId);
                                            List<DeviceEntity> entities = deviceDao.selectDeviceChildNotNullByGwDevId(deviceInfo.getBoxId(), devId);
                                            for (DeviceEntity child : entities) {
                                                deviceDao.deleteByBoxIdDevId(child.getBoxId(), child.getDevId());
                                                userDeviceDao.deleteByDevId(userInfo.getUserId(), child.getBoxId(), child.getDevId());
                                            }
                                        }
                                    }
                                }
                                // A plain refresh is posted once, after all deletions.
                                EventBus.getDefault().post(new RefreshEvent());
                            }
                        } else if (topic.contains("reportDeviceInfo")) {
                            // Acknowledgements are ignored. A device-info report only asks
                            // listeners to reload, with no parsing or auth check.
                            if (topic.contains("reportDeviceInfo_Response")) {
                            } else {
                                EventBus.getDefault().post(new LoadDataEvent());
                            }
                        } else if (topic.contains("reportOption")) {
                            if (topic.contains("reportOption_Response")) {
                            } else {

                                // Option reports carry each device's attribute options, and the
                                // flattened options are stored on both the device row and the
                                // user's row.
                                DevicesOptionResponse devicesOptionResponse = Serializer.deserialize(message.toString(), new TypeToken<DevicesOptionResponse>() {
                                }.getType());
                                if (!MD5.getMD5(boxInfoEntity.getAuthCode()).equals(devicesOptionResponse.getAuthCode())) {
                                    return;
                                }
                                DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                UserDeviceDao userDeviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
                                List<MqttDevice> devices = devicesOptionResponse.getDevices();
                                List<DeviceEntity> list = new ArrayList<>();
                                for (MqttDevice d : devices) {
                                    // Same version gate as devStatus but with no pendingCommands.
                                    // An identical payload for the device's reportOption topic
                                    // returns from the whole message, and a new one is cached.
                                    if (AppUtil.getAppVersionCode(BaseApplication.getInstance()) <= 35) {
                                        String reportOption = "hc/" + boxId + "/" + d.getDevId() + "/reportOption";
                                        String reportOptionPayload = MqttManager.getInstance().lastPayloads.get(reportOption);
                                        if (reportOptionPayload != null) {
                                            if (reportOptionPayload.equals(message.toString())) {
                                                return;
                                            } else {
                                                MqttManager.getInstance().lastPayloads.put(reportOption, message.toString());
                                                LogUtils.i("enqueue =>5 " + topic);
                                            }
                                        } else {
                                            MqttManager.getInstance().lastPayloads.put(reportOption, message.toString());
                                            LogUtils.i("enqueue =>6 " + topic);
                                        }
                                    }
                                    // Lookups here use the box id from the payload, not from the
                                    // topic.
                                    DeviceEntity deviceEntity = deviceDao.selectDeviceByDevId(devicesOptionResponse.getBoxId(), d.getDevId());
                                    List<DeviceOptionDict> deviceAttrOptionDict = new ArrayList<>();
                                    List<MqttOption> options = d.getOptions();
                                    // Flattens options × attributes. One option of type T with
                                    // attributes a1 and a2, plus another with a3, gives three
                                    // DeviceOptionDict entries, each tagged with its option's
                                    // attrType.
                                    for (MqttOption op : options) {
                                        List<MqttAttr> attr = op.getAttr();
                                        for (MqttAttr a : attr) {
                                            deviceAttrOptionDict.add(new DeviceOptionDict(op.getAttrType(), a));
                                        }
                                    }
                                    UserDevice oldUserDevice = userDeviceDao.selectUserDeviceByDevId(userInfo.getUserId(), devicesOptionResponse.getBoxId(), d.getDevId());
                                    if (oldUserDevice != null) {
                                        // Only a user row with enable 1 receives the new options.
                                        // A stored device row is always updated and added to the
                                        // event list.
                                        if (oldUserDevice.getEnable() == 1) {
                                            oldUserDevice.setDeviceAttrOptionDict(deviceAttrOptionDict);
                                            userDeviceDao.insertOrUpdate(oldUserDevice);
                                        }
                                    }
                                    if (deviceEntity != null) {
                                        deviceEntity.setDeviceAttrOptionDict(deviceAttrOptionDict);
                                        list.add(deviceEntity);
                                        deviceDao.insertOrUpdate(deviceEntity);
                                    }
                                }
                                // The event carries only devices that were found and updated, and
                                // it is skipped when none were.
                                if (!list.isEmpty()) {
                                    EventBus.getDefault().post(new MqttEvent(list));
                                }

                            }
                        } else if (topic.contains("reportAll")) {
                            // reportAll topics need no handling here
                        } else if (topic.contains("heartbeat")) {
                            // heartbeats need no handling
                        } else if (topic.contains("dataChange_Response")) {

                            DataChange dataChangeResp = Serializer.deserialize(message.toString(), new TypeToken<DataChange>() {
                            }.getType());
                            // Only scene add, device-info report and reportAll changes trigger a
                            // full reload of the box. Other commands are verified and then
                            // ignored.
                            if (!MD5.getMD5(boxInfoEntity.getAuthCode()).equals(dataChangeResp.getAuthCode())) {
                                return;
                            }
                            if (dataChangeResp.getCommand().equals("com.wit.scene.add")) {
                                loadBoxInfoData(dataChangeResp);
                            } else if (dataChangeResp.getCommand().equals("reportDeviceInfo")) {
                                loadBoxInfoData(dataChangeResp);
                            } else if (dataChangeResp.getCommand().equals("reportAll")) {
                                loadBoxInfoData(dataChangeResp);
                            }

                        } else if (topic.contains("networkStatus")) {
                            // Box lookups in this branch use the payload's box id. The final
                            // box-row update uses the topic's box row.
                            NetworkStatus networkStatus = Serializer.deserialize(message.toString(), new TypeToken<NetworkStatus>() {
                            }.getType());

                            UserBoxInfoDao daoBoxInfo = DbHelper.getInstance().getAppDataBase().userBoxInfoDao();
                            UserBoxInfo boxInfo = daoBoxInfo.selectUserBoxInfoByBoxId(userInfo.getUserId(), networkStatus.getBoxId());
                            // If the user's box row already has the reported state (1 for
                            // connected, 0 for disconnected), the message returns before devices
                            // and scenes are touched, so a repeated status changes nothing. A
                            // missing user box row throws here.
                            if (networkStatus.getStatus().equals("connected")) {
                                if (boxInfo.getNetStatus() == 1) {
                                    return;
                                }
                                boxInfo.setNetStatus(1);
                                daoBoxInfo.insertOrUpdate(userInfo.getUserId(), boxInfo);
                            } else if (networkStatus.getStatus().equals("disconnected")) {
                                if (boxInfo.getNetStatus() == 0) {
                                    return;
                                }
                                boxInfo.setNetStatus(0);
                                daoBoxInfo.insertOrUpdate(userInfo.getUserId(), boxInfo);
                            }

                            // The new state is copied to every device, user device and scene of
                            // the box. A status other than "connected" or "disconnected" skips
                            // every row in these loops.
                            DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                            List<DeviceEntity> deviceEntities = deviceDao.selectDevices(networkStatus.getBoxId());
                            for (DeviceEntity bean : deviceEntities) {
                                if (networkStatus.getStatus().equals("connected")) {
                                    bean.setNetStatus(1);
                                } else if (networkStatus.getStatus().equals("disconnected")) {
                                    bean.setNetStatus(0);
                                } else {
                                    continue;
                                }
                                deviceDao.insertOrUpdate(bean);
                            }
                            UserDeviceDao userDeviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
                            List<UserDevice> userDevices = userDeviceDao.selectUserDeviceByBoxId(userInfo.getUserId(), networkStatus.getBoxId());
                            for (UserDevice b : userDevices) {
                                if (networkStatus.getStatus().equals("connected")) {
                                    b.setNetStatus(1);
                                } else if (networkStatus.getStatus().equals("disconnected")) {
                                    b.setNetStatus(0);
                                } else {
                                    continue;
                                }
                                userDeviceDao.insertOrUpdate(b);
                            }
                            SceneDao sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
                            List<SceneEntity> sceneEntities = sceneDao.selectSceneByBoxIdOrderById(networkStatus.getBoxId());
                            for (SceneEntity bean : sceneEntities) {
                                if (networkStatus.getStatus().equals("connected")) {
                                    bean.setNetStatus(1);
                                } else if (networkStatus.getStatus().equals("disconnected")) {
                                    bean.setNetStatus(0);
                                } else {
                                    continue;
                                }
                                sceneDao.insertOrUpdate(bean);
                            }
                            // The topic's box row is saved, and a refresh posted, only when its
                            // state actually changes.
                            if (networkStatus.getStatus().equals("connected")) {
                                if (boxInfoEntity.getNetStatus() == 1) {
                                    return;
                                }
                                boxInfoEntity.setNetStatus(1);
                                boxInfoDao.insertOrUpdate(boxInfoEntity);

                                EventBus.getDefault().post(new RefreshEvent());
                            } else if (networkStatus.getStatus().equals("disconnected")) {
                                if (boxInfoEntity.getNetStatus() == 0) {
                                    return;
                                }
                                boxInfoEntity.setNetStatus(0);
                                boxInfoDao.insertOrUpdate(boxInfoEntity);

                                EventBus.getDefault().post(new RefreshEvent());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.run();
    }

    @Override
    public void finishTask() {
        // Only delegates to the base task; there is no cleanup of its own.
        super.finishTask();

    }

    /**
     * Builds the request body with the box id concatenated in. Example: box B1 gives
     * {"boxId":"B1"}.
     */
    private String createBodyJson(DataChange dataChangeResp) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("{\"boxId\":\"" + dataChangeResp.getBoxId() + "\"}");
        return stringBuffer.toString();
    }

    /**
     * Synchronized on this task, so two calls on the same task cannot build and enqueue requests
     * at the same time. Returns at once when no user is stored. The call passes 3 and the stored
     * token with the JSON body.
     */
    public synchronized void loadBoxInfoData(DataChange dataChange) {

        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        String bodyJson = createBodyJson(dataChange);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJson);
        Call<BaseResponse<SingleBoxInfo>> call = RetrofitHelper.getInstance().create(TcpApiService.class).getBoxInfoData(3, MMkvHelper.getInstance().getToken(), body);
        call.enqueue(new Callback<BaseResponse<SingleBoxInfo>>() {
            @Override
            public synchronized void onFailure(Call<BaseResponse<SingleBoxInfo>> call, Throwable t) {
                MqttManager.getInstance().enabled = true;
                EventBus.getDefault().post(new RefreshEvent());
                AppStatus.enabled = false;
            }

            @Override
            public void onResponse(Call<BaseResponse<SingleBoxInfo>> call, Response<BaseResponse<SingleBoxInfo>> response) {
                // The reconciliation below does many database reads and writes, so it runs on a
                // freshly started thread rather than inside the callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Taken inside the try, so the finally releases it even when
                            // reconciliation throws. An exception skips the two flag writes after
                            // this block, and only the unlock runs.
                            dataLock.lock();

                            // A non-successful HTTP response skips all database work but still
                            // reaches the flag writes below.
                            if (response.isSuccessful()) {
                                BaseResponse<SingleBoxInfo> baseResponse = response.body();
                                if (baseResponse.getCode() == 1001) {
                                    SingleBoxInfo boxInfo = baseResponse.getData();
                                    BoxInfoDao boxInfoDao = DbHelper.getInstance().getAppDataBase().boxInfoDao();
                                    SceneDao sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
                                    DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                                    SceneDeviceDao boxSceneDao = DbHelper.getInstance().getAppDataBase().sceneDeviceDao();
                                    CustomSceneDao customSceneDao = DbHelper.getInstance().getAppDataBase().customSceneDao();
                                    CustomSceneDeviceDao customSceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();
                                    BoxInfo b = boxInfo.getBoxinfo();
                                    List<String> stringSceneBox = new ArrayList<>();
                                    List<String> stringSceneBoxName = new ArrayList<>();
                                    // A scene is stored only when its box row exists and has a
                                    // name, and only those scenes are recorded as "box,scene" keys
                                    // to keep. The stored scene-device keys of every scene are
                                    // collected before any link is rewritten.
                                    for (HttpScene scene : boxInfo.getScenes()) {
                                        BoxInfoEntity boxInfoEntity = boxInfoDao.selectBoxInfoByBoxId(scene.boxId);
                                        if (boxInfoEntity != null) {
                                            if (boxInfoEntity.getName() != null) {
                                                SceneEntity sceneEntity = new SceneEntity(boxInfoEntity.getName(), boxInfoEntity.getAuthCode(), scene);
                                                sceneEntity.setNetStatus(boxInfoEntity.getNetStatus());
                                                // The update time comes from the server's modifyDate
                                                // when present, and otherwise it is set to now.
                                                sceneEntity.setUpdateTime(!TextUtils.isEmpty(scene.getModifyDate()) ? Dateformat.timeToDate(scene.getModifyDate()) : new Date());
                                                sceneDao.insertOrUpdate(sceneEntity);
                                                stringSceneBoxName.add(scene.getBoxId() + "," + scene.getSceneId());
                                            }
                                        }
                                        List<String> stringSceneList = boxSceneDao.selectSceneIdFromSceneDevice(scene.getBoxId(), scene.getSceneId());
                                        stringSceneBox.addAll(stringSceneList);
                                    }
                                    List<String> stringBoxName = new ArrayList<>();
                                    // Every fetched device needs a stored box row, and a missing
                                    // one throws and ends reconciliation. The extattr of an
                                    // existing row is kept, because the fetched device replaces
                                    // the rest.
                                    for (HttpDevice device : boxInfo.getDevices()) {
                                        BoxInfoEntity boxInfoEntity = boxInfoDao.selectBoxInfoByBoxId(device.getBoxId());
                                        DeviceEntity deviceEntity = new DeviceEntity(boxInfoEntity.getName(), boxInfoEntity.getAuthCode(), device);
                                        deviceEntity.setBoxName(boxInfoEntity.getName());
                                        deviceEntity.setNetStatus(boxInfoEntity.getNetStatus());
                                        deviceEntity.setAuthCode(boxInfoEntity.getAuthCode());
                                        deviceEntity.setUpdateTime(!TextUtils.isEmpty(device.getModifyDate()) ? Dateformat.timeToDate(device.getModifyDate()) : new Date());
                                        DeviceEntity oldDevice = deviceDao.selectDeviceByDevId(device.getBoxId(), device.getDevId());
                                        if (oldDevice != null) {
                                            deviceEntity.setExtattr(oldDevice.extattr);
                                        }
                                        deviceDao.insertOrUpdate(deviceEntity);
                                        stringBoxName.add(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                                    }
                                    // Stored rows for the snapshot's box minus fetched keys are
                                    // deleted. Example: stored ["B1,D1","B1,D2"] and fetched
                                    // ["B1,D1"] delete B1,D2. Each key is split on commas, so ids
                                    // containing a comma would split wrongly.
                                    List<String> deleteTaskBoxIds = new ArrayList<>();
                                    List<String> deleteSceneBoxIds = new ArrayList<>();
                                    deleteTaskBoxIds.addAll(deviceDao.selectBoxIdFromDeviceEntity(b.getBoxId()));
                                    deleteSceneBoxIds.addAll(sceneDao.selectSceneFromSceneEntity(b.getBoxId()));
                                    deleteSceneBoxIds.removeAll(stringSceneBoxName);
                                    for (String s : deleteSceneBoxIds) {
                                        String[] deleteBoxIds = s.split(",");
                                        sceneDao.deleteByBoxIdSceneId(deleteBoxIds[0], deleteBoxIds[1]);
                                    }
                                    deleteTaskBoxIds.removeAll(stringBoxName);
                                    for (String s : deleteTaskBoxIds) {
                                        String[] deleteBoxIds = s.split(",");
                                        deviceDao.deleteByBoxIdDevId(deleteBoxIds[0], deleteBoxIds[1]);
                                    }
                                    List<String> stringBox = new ArrayList<>();
                                    List<SceneDevice> sceneDevices = boxInfo.getSceneDevices();
                                    stringBox.clear();
                                    // Every fetched link is upserted and recorded as
                                    // "box,scene,dev". Links collected earlier but missing from
                                    // the snapshot are then deleted.
                                    for (SceneDevice sceneDevice : sceneDevices) {
                                        boxSceneDao.insertOrUpdate(new SceneDeviceEntity(sceneDevice));
                                        stringBox.add(sceneDevice.getBoxId() + "," + sceneDevice.getSceneId() + "," + sceneDevice.getDevId());
                                    }

                                    stringSceneBox.removeAll(stringBox);
                                    for (String s : stringSceneBox) {
                                        String[] deleteBoxIds = s.split(",");
                                        // The split expects box, scene, dev order, while the
                                        // delete takes scene, box, dev, so the indexes are passed
                                        // as 1, 0, 2.
                                        boxSceneDao.deleteBySceneIdBoxIdDevid(deleteBoxIds[1], deleteBoxIds[0], deleteBoxIds[2]);
                                    }
                                    // For each enabled custom scene, stringBox is reused to hold
                                    // that scene's "scene,dev" keys. Keys from
                                    // selectSceneIdFromCustomSceneDevice for the user that are not
                                    // in this scene's list are split and passed to
                                    // deleteByUserIdBoxIdDevid.
                                    List<CustomScene> customSceneEntities = customSceneDao.selectSceneEnableByBoxId(userInfo.getUserId(), DeviceHelper.createBoxId());
                                    for (CustomScene c : customSceneEntities) {
                                        List<CustomSceneDeviceEntity> customSceneDevices = customSceneDeviceDao.selectSceneByUserIdBoxIdSceneId(userInfo.getUserId(), b.getBoxId(), c.getSceneId());
                                        stringBox.clear();
                                        for (CustomSceneDeviceEntity customSceneDevice : customSceneDevices) {
                                            customSceneDevice.setBoxId(DeviceHelper.createBoxId());
                                            stringBox.add(customSceneDevice.getSceneId() + "," + customSceneDevice.getDevId());
                                        }
                                        List<String> scene2Device = customSceneDeviceDao.selectSceneIdFromCustomSceneDevice(userInfo.getUserId());
                                        scene2Device.removeAll(stringBox);
                                        for (String s : scene2Device) {
                                            String[] deleteCustomIds = s.split(",");
                                            customSceneDeviceDao.deleteByUserIdBoxIdDevid(userInfo.getUserId(), deleteCustomIds[0], deleteCustomIds[1]);
                                        }
                                    }
                                    // Scene add posts SceneEvent, while device add and reportAll
                                    // post a refresh. A reportDeviceInfo reload matches none of
                                    // these and posts no event here.
                                    if (dataChange.getCommand().equals("com.wit.scene.add")) {
                                        EventBus.getDefault().post(new SceneEvent());
                                    } else if (dataChange.getCommand().equals("com.wit.device.add")) {
                                        EventBus.getDefault().post(new RefreshEvent());
                                    } else if (dataChange.getCommand().equals("reportAll")) {
                                        EventBus.getDefault().post(new RefreshEvent());
                                    }
                                } else if (baseResponse.getCode() == 5000) {
                                    EventBus.getDefault().post(new ToLoginEvent());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("userName", MMkvHelper.getInstance().getUserInfo().getUserName());
                                    Intent loginIntent = new Intent();
                                    loginIntent.setClassName(BaseApplication.getInstance().getPackageName(), "com.belravex.hitachit.tomoya.module_login.activity.LoginActivity");
                                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    loginIntent.putExtras(bundle);
                                    BaseApplication.getInstance().startActivity(loginIntent);
                                    MMkvHelper.getInstance().logout();
                                    MqttManager.getInstance().enabled = false;
                                    MqttManager.getInstance().reconnecting = false;
                                    MqttManager.getInstance().pendingCommands.clear();
                                    MqttManager.getInstance().lastPayloads.clear();
                                    MqttManager.getInstance().userTopic = null;
                                } else if (baseResponse.getCode() == 5001) {
                                    // Code 5001 only reports the failed load, and the database is
                                    // left as it was.
                                    EventBus.getDefault().post(new RefreshEvent(com.belravex.hitachit.tomoya.library_network.R.string.box_info_load_failed));
                                }
                            }


                            // Runs for every response that did not throw, including code 5000, so
                            // enabled is true afterwards even when the logout above set it to
                            // false.
                            MqttManager.getInstance().enabled = true;
                            AppStatus.enabled = false;
                        }finally {
                            // Released on every path, since this thread is the only place the lock
                            // is taken.
                            dataLock.unlock();
                        }
                    }
                }).start();


            }
        });
    }
}
