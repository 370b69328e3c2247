/*
 * Sends scene, device and house edits for the home screen through HomeService, each with the
 * stored token and a first argument of 3. Results go to observers through three LiveData fields.
 * Several requests build their JSON by string concatenation. When the server answers with code
 * 1001, most callbacks mirror the change into the local database on a new thread and post the
 * response only after those writes. The delete result goes to its own field, errors from the error
 * callback go to errorMessage, and onFail posts nothing, so a failure reported there reaches no
 * observer.
 */
package com.belravex.hitachit.tomoya.module_home.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belravex.hitachit.tomoya.library_base.base_utils.DeviceHelper;
import com.belravex.hitachit.tomoya.library_base.bean.MyHouse;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.bean.CustomSceneDevice;
import com.belravex.hitachit.tomoya.library_db.bean.CustomSceneResp;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.CustomSceneDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.CustomSceneDeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;
import com.belravex.hitachit.tomoya.library_network.network.observer.NetCallback;
import com.belravex.hitachit.tomoya.library_network.network.observer.NetHelperObserver;
import com.belravex.hitachit.tomoya.library_network.network.scheduler.IoMainScheduler;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.api.HomeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeViewModel extends BaseViewModel {

    /**
     * Every request method except delCustomScene posts its response here, whatever the response
     * code. Observers must check the code themselves to tell success from a rejected request.
     */
    public MutableLiveData<BaseResponse> dataResult = new MutableLiveData<>();

    /**
     * Only delCustomScene posts here, so an observer can tell a delete apart from the other edits
     * that share dataResult.
     */
    public MutableLiveData<BaseResponse> deleteResult = new MutableLiveData<>();

    /**
     * Fed only by the error callback of each request; onFail does not post here.
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Creates a new custom scene on the server from the selected devices. The body has the form
     * {"scene":{...},"scenedevices":[...]}. On code 1001, the scene and devices the server returns
     * are written locally, with the scene tagged with boxName.
     */
    public void addCustomScene(String boxName, CustomScene transientScene, List<DeviceEntity> selectDeviceList) {
        // The JSON body is built by hand. The scene name is quoted by JSONObject.quote; ids and
        // attribute values are concatenated as they are.
        StringBuffer buffer = new StringBuffer();
        buffer.append("{\"scene\":");
        // The box and scene ids are generated here, not read from transientScene. Local rows are
        // later built from the server's reply, so they carry whatever ids the server returns.
        buffer.append("{\"boxId\":\"" + DeviceHelper.createBoxId() + "\",");
        buffer.append("\"sceneId\":\"" + DeviceHelper.createSceneId() + "\",");
        buffer.append("\"sceneName\":" + JSONObject.quote(transientScene.getSceneName()) + ",");
        buffer.append("\"visible\":1,");
        // The icon is appended without quotes, so it goes into the JSON as its plain string form.
        buffer.append("\"icon\":" + transientScene.getIcon() + "}");
        buffer.append(",\"scenedevices\":[");
        for (int i = 0; i < selectDeviceList.size(); i++) {
            DeviceEntity device = selectDeviceList.get(i);
            // Opens this device's object and its "attr" array; the append after the attribute
            // branch closes both.
            buffer.append("{\"devId\":\"" + device.getDevId() + "\",\"boxId\":\"" + device.getBoxId() + "\",\"attr\":[");
            // A null extattr leaves the attr array empty. An empty list sends one default
            // attribute, but only for types 0x406 ("sw") and 0x410 ("runstate"); any other type
            // sends an empty array.
            if (device.extattr != null) {
                if (device.extattr.size() == 0) {
                    if (device.getType() == 0x406) {
                        buffer.append("{\"name\":\"sw\",\"value\":\"0\"}");
                    } else if (device.getType() == 0x410) {
                        buffer.append("{\"name\":\"runstate\",\"value\":\"0\"}");
                    }
                } else {
                    // The counter j places commas between attributes but not after the last one.
                    // For three attributes, commas follow j = 0 and j = 1 and none follows j = 2.
                    int j = 0;
                    for (DeviceAttr deviceAttr : device.extattr) {
                        String value = deviceAttr.getValue();
                        // A missing attribute value is sent as the string "0" instead of null.
                        if (value == null) {
                            value = "0";
                        }
                        buffer.append("{\"name\":\"" + deviceAttr.getName()
                                + "\",\"value\":\"" + value + "\"}");
                        if (j != device.extattr.size() - 1) {
                            buffer.append(",");
                        }
                        j++;
                    }

                }

            }
            buffer.append("]}");
            // Devices are separated by commas with none after the last, so an empty selection
            // yields "scenedevices":[].
            if (i != selectDeviceList.size() - 1) {
                buffer.append(",");
            }
        }
        buffer.append("]}");
        // Posted as a JSON body with a UTF-8 charset. The token is read from MMkvHelper at the
        // moment of the call.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), buffer.toString());
        RetrofitHelper.getInstance().create(HomeService.class)
                .addCustomScene(3, MMkvHelper.getInstance().getToken(), requestBody)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(new NetHelperObserver(new NetCallback<BaseResponse<CustomSceneResp>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void success(BaseResponse<CustomSceneResp> response) {
                        // The database work runs on a separate thread. postValue is used because
                        // LiveData allows it from a non-main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Only code 1001 triggers local writes. Any other code is still
                                // posted to dataResult with nothing stored.
                                if (response.getCode() == 1001) {
                                    CustomSceneDao customSceneDao = DbHelper.getInstance().getAppDataBase().customSceneDao();
                                    CustomSceneDeviceDao customSceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();
                                    CustomSceneResp customSceneResp = response.getData();
                                    List<CustomSceneDevice> customSceneDevices = customSceneResp.getScenedevices();
                                    CustomScene customScene = customSceneResp.getScene();
                                    // The scene's orderId takes the value of the id field from the
                                    // response.
                                    customScene.setOrderId(customScene.id);
                                    customScene.setEnable(1);
                                    customScene.setBoxName(boxName);
                                    customSceneDao.insertOrUpdate(customScene);
                                    // Each returned scene device is wrapped in a
                                    // CustomSceneDeviceEntity and inserted or updated one by one.
                                    for (CustomSceneDevice customSceneDevice : customSceneDevices) {
                                        customSceneDeviceDao.insertOrUpdate(new CustomSceneDeviceEntity(customSceneDevice));
                                    }
                                }
                                // Posted after the writes finish, so an observer that reads the
                                // database on this signal finds the new rows.
                                dataResult.postValue(response);
                            }
                        }).start();

                    }

                    @Override
                    public void onFail(int responseCode, String errMsg) {

                    }

                    @Override
                    public void error(String err) {
                        errorMessage.postValue(err);
                    }
                }));
    }

    /**
     * Uploads the current list of user scenes and user devices, with their order ids, as
     * {"scenes":[...],"devices":[...]}. It writes nothing locally and posts the raw response.
     */
    public void addUserScene(List<UserScene> userSceneList, List<UserDevice> uploadUserDeviceList) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{\"scenes\":[");
        for (int i = 0; i < userSceneList.size(); i++) {
            UserScene userScene = userSceneList.get(i);
            // sceneAutoId, orderId and type are written as bare values. sceneId and boxId are
            // quoted, and the name goes through JSONObject.quote so quotes and backslashes in it
            // are escaped.
            buffer.append("{\"sceneAutoId\":" + userScene.getSceneAutoId() + ",");
            buffer.append("\"sceneId\":\"" + userScene.getSceneId() + "\",");
            buffer.append("\"orderId\":" + userScene.getOrderId() + ",");
            buffer.append("\"boxId\":\"" + userScene.getBoxId() + "\",");
            buffer.append("\"sceneName\":" + JSONObject.quote(userScene.getSceneName()) + ",");
            buffer.append("\"type\":" + userScene.getType());
            // Only the last scene closes without a trailing comma. Two scenes give "{...},{...}",
            // and an empty list gives "scenes":[].
            if (i == userSceneList.size() - 1) {
                buffer.append("}");
            } else {
                buffer.append("},");
            }

        }
        buffer.append("],\"devices\":[");
        for (int i = 0; i < uploadUserDeviceList.size(); i++) {
            UserDevice userDevice = uploadUserDeviceList.get(i);
            // deviceAutoId is filled from the device's own id field.
            buffer.append("{\"deviceAutoId\":" + userDevice.getId() + ",");
            buffer.append("\"devId\":\"" + userDevice.getDevId() + "\",");
            buffer.append("\"orderId\":" + userDevice.getOrderId() + ",");
            buffer.append("\"boxId\":\"" + userDevice.getBoxId() + "\"");
            if (i == uploadUserDeviceList.size() - 1) {
                buffer.append("}");
            } else {
                buffer.append("},");
            }
        }
        buffer.append("]}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), buffer.toString());
        RetrofitHelper.getInstance().create(HomeService.class)
                .addUserScene(3, MMkvHelper.getInstance().getToken(), requestBody)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(new NetHelperObserver(new NetCallback<BaseResponse>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void success(BaseResponse response) {
                        // No local update happens here, so the caller is responsible for its own
                        // copy of the orders.
                        dataResult.postValue(response);
                    }

                    @Override
                    public void onFail(int responseCode, String errMsg) {

                    }

                    @Override
                    public void error(String err) {
                        errorMessage.postValue(err);
                    }
                }));
    }

    /**
     * Sends the new scene name as a map of boxId, sceneId and sceneName. On code 1001, it updates
     * the matching user scene row locally before posting the response.
     */
    public void changUserSceneName(String boxId, String sceneId, String sceneName) {
        Map<String, Object> map = new HashMap<>();
        map.put("boxId", boxId);
        map.put("sceneId", sceneId);
        map.put("sceneName", sceneName);
        RetrofitHelper.getInstance().create(HomeService.class)
                .changUserSceneName(3, MMkvHelper.getInstance().getToken(), map)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(new NetHelperObserver(new NetCallback<BaseResponse>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void success(BaseResponse response) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (response.getCode() == 1001) {
                                    // The row updated belongs to the user stored in MMkvHelper, so
                                    // that user must be logged in when the response arrives.
                                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                                    UserSceneDao userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                                    userSceneDao.updateUserScene(userInfo.getUserId(), boxId, sceneId, sceneName);
                                }
                                dataResult.postValue(response);
                            }
                        }).start();
                    }

                    @Override
                    public void onFail(int responseCode, String errMsg) {

                    }

                    @Override
                    public void error(String err) {
                        errorMessage.postValue(err);
                    }
                }));
    }

    /**
     * Renames a device on the server using its boxId and devId. On code 1001, it stores the new
     * name locally.
     */
    public void changeDeviceName(UserDevice userDevice, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("boxId", userDevice.getBoxId());
        map.put("devId", userDevice.getDevId());
        map.put("name", name);
        RetrofitHelper.getInstance().create(HomeService.class)
                .changeDeviceName(3, MMkvHelper.getInstance().getToken(), map)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(new NetHelperObserver(new NetCallback<BaseResponse>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void success(BaseResponse response) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The device shown on home takes the name once the server
                                // accepts it with code 1001.
                                if (response.getCode() == 1001) {
                                    // The caller's own UserDevice object is changed, so any list
                                    // that holds it shows the new name too.
                                    userDevice.setName(name);
                                    DbHelper.getInstance().getAppDataBase().userDeviceDao().insertOrUpdate(userDevice);
                                }
                                dataResult.postValue(response);
                            }
                        }).start();
                    }

                    @Override
                    public void onFail(int responseCode, String errMsg) {

                    }

                    @Override
                    public void error(String err) {
                        errorMessage.postValue(err);
                    }
                }));
    }

    /**
     * Passes houseId and name to the service as separate arguments. Unlike the other methods, the
     * response is posted first, and the house is then saved on the callback's own thread rather
     * than on a new one.
     */
    public void changeHouseName(int houseId, String name) {
        RetrofitHelper.getInstance().create(HomeService.class)
                .changeHouseName(3, MMkvHelper.getInstance().getToken(), houseId, name)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(new NetHelperObserver(new NetCallback<BaseResponse<MyHouse>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void success(BaseResponse<MyHouse> response) {
                        dataResult.postValue(response);
                        if (response.getCode() == 1001) {
                            // The house returned by the server replaces the one kept in
                            // MMkvHelper, so fields the server changed are taken over as well.
                            MyHouse myHouse = response.getData();
                            //同步福内容
                            MMkvHelper.getInstance().saveMyHouse(myHouse);
                        }
                    }

                    @Override
                    public void onFail(int responseCode, String errMsg) {

                    }

                    @Override
                    public void error(String err) {
                        errorMessage.postValue(err);
                    }
                }));
    }

    /**
     * Deletes a custom scene on the server by sceneId and boxId. On code 1001, it removes the
     * scene's user scene row, its custom scene row and each of its device rows for the current
     * user.
     */
    public void delCustomScene(UserScene userScene) {
        Map<String, Object> map = new HashMap<>();
        map.put("sceneId", userScene.getSceneId());
        map.put("boxId", userScene.getBoxId());
        RetrofitHelper.getInstance().create(HomeService.class)
                .delCustomScene(3, MMkvHelper.getInstance().getToken(), map)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(new NetHelperObserver(new NetCallback<BaseResponse>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void success(BaseResponse response) {

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (response.getCode() == 1001) {
                                    CustomSceneDeviceDao customSceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();
                                    UserSceneDao userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                                    CustomSceneDao customSceneDao = DbHelper.getInstance().getAppDataBase().customSceneDao();
                                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                                    // The user scene row and the custom scene row are both removed
                                    // with the same user, box and scene keys.
                                    userSceneDao.deleteBySceneId(userInfo.getUserId(), userScene.getBoxId(), userScene.getSceneId());
                                    customSceneDao.deleteByUserIdBoxIdSceneId(userInfo.getUserId(), userScene.getBoxId(), userScene.getSceneId());
                                    // The device rows are read into a list first and then deleted
                                    // one at a time by user, scene id and dev id.
                                    List<CustomSceneDeviceEntity> deviceEntityList = customSceneDeviceDao.selectSceneByUserIdBoxIdSceneId(userInfo.getUserId(),
                                            userScene.getBoxId(), userScene.getSceneId());
                                    for (CustomSceneDeviceEntity customSceneDeviceEntity : deviceEntityList) {
                                        customSceneDeviceDao.deleteByUserIdSceneIdDevid(userInfo.getUserId(), customSceneDeviceEntity.getSceneId(), customSceneDeviceEntity.getDevId());
                                    }
                                }
                                // Posted whether or not the code was 1001, after any local deletes
                                // have finished.
                                deleteResult.postValue(response);
                            }
                        }).start();
                    }

                    @Override
                    public void onFail(int responseCode, String errMsg) {

                    }

                    @Override
                    public void error(String err) {
                        errorMessage.postValue(err);
                    }
                }));
    }

    /**
     * Rebuilds a custom scene's device list and sends it as {"scene":{...},"scenedevices":[...]}.
     * The DAO reads that expand gateways run on the calling thread, before the request is sent. On
     * code 1001, the local scene, its user scene and its device rows are brought in line with the
     * server's reply.
     */
    public void updateCustomScene(Context context, UserScene userScene, List<DeviceEntity> selectDeviceAllList, HashMap<String, HashMap<String, DeviceEntity>> selectDeviceGroupMap) {
        List<DeviceEntity> uploadDeviceList = new ArrayList<>();
        StringBuffer buffer = new StringBuffer();
        DeviceDao deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        CustomSceneDeviceDao customSceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();
        for (DeviceEntity deviceEntity : selectDeviceAllList) {
            // Type 0x41a devices are uploaded as they are. Every other selected device is treated
            // as a gateway whose child devices are uploaded in its place.
            if (deviceEntity.getType() == 0x41a) {
                uploadDeviceList.add(deviceEntity);
            } else {
                // Chosen children are looked up by "boxId,devId"; for example, box "b1" and device
                // "g7" give the key "b1,g7". When a map is found, all of its values are uploaded
                // in HashMap order.
                HashMap<String, DeviceEntity> deviceEntityHashMap = selectDeviceGroupMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
                if (deviceEntityHashMap == null) {
                    // Without an explicit choice, children are first queried with this scene id,
                    // box id and gateway dev id.
                    List<DeviceEntity> childDevices = deviceDao.selectDeviceChildNullWithBySceneIdGwDevid(userScene.getSceneId(), deviceEntity.getBoxId(), deviceEntity.getDevId());
                    // An empty result falls back to the query keyed by box id and gateway dev id
                    // alone.
                    if (childDevices.size() == 0) {
                        uploadDeviceList.addAll(deviceDao.selectDeviceChildNullWithByGwDevid(deviceEntity.getBoxId(), deviceEntity.getDevId()));
                    } else {
                        uploadDeviceList.addAll(childDevices);
                    }
                } else {
                    for (Map.Entry<String, DeviceEntity> childDevice : deviceEntityHashMap.entrySet()) {
                        uploadDeviceList.add(childDevice.getValue());
                    }
                }
            }

        }
        for (int i = 0; i < uploadDeviceList.size(); i++) {
            DeviceEntity device = uploadDeviceList.get(i);
            // Each device object here also carries the scene id, which addCustomScene does not
            // send.
            buffer.append("{\"devId\":\"" + device.getDevId() + "\",\"sceneId\":\"" + userScene.getSceneId() + "\",\"boxId\":\"" + device.getBoxId() + "\",\"attr\":[");
            if (device.extattr != null) {
                if (device.extattr.size() == 0) {
                    // An empty attribute list gets a default attribute, but only for type 0x406
                    // ("sw") and the first 0x410 branch ("runstate").
                    if (device.getType() == 0x406) {
                        buffer.append("{\"name\":\"sw\",\"value\":\"0\"}");
                    } else if (device.getType() == 0x410) {
                        buffer.append("{\"name\":\"runstate\",\"value\":\"0\"}");
                    } else if (device.getType() == 0x410) {
                        buffer.append("{\"name\":\"power\",\"value\":\"0\",\"name\":\"mode\",\"value\":\"0\",\"name\":\"wind\",\"value\":\"0\",\"name\":\"wipe\",\"value\":\"0\"}");
                    }
                } else {
                    int j = 0;
                    for (DeviceAttr deviceAttr : device.extattr) {
                        String value = deviceAttr.getValue();
                        if (value == null) {
                            value = "0";
                        }
                        buffer.append("{\"name\":\"" + deviceAttr.getName()
                                + "\",\"value\":\"" + value + "\"}");
                        if (j != device.extattr.size() - 1) {
                            buffer.append(",");
                        }
                        j++;
                    }

                }

            }
            buffer.append("]}");
            if (i != uploadDeviceList.size() - 1) {
                buffer.append(",");
            }
        }
        // The scene part takes sceneId, the quoted name, the bare icon and boxId from userScene.
        // It has no "visible" field.
        String scene = "\"sceneId\":\"" + userScene.getSceneId() + "\",\"sceneName\":" +
                JSONObject.quote(userScene.getSceneName()) + ",\"icon\":" +
                userScene.getIcon() + ",\"boxId\":\"" + userScene.getBoxId() + "\"";
        // The device objects are wrapped here. An empty upload list gives "scenedevices":[].
        String dataList = "{\"scene\":{" + scene + "}," + "\"scenedevices\":[" + buffer.toString() + "]}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), dataList);
        RetrofitHelper.getInstance().create(HomeService.class)
                .updateCustomScene(3, MMkvHelper.getInstance().getToken(), requestBody)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(new NetHelperObserver(new NetCallback<BaseResponse<CustomSceneResp>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void success(BaseResponse<CustomSceneResp> response) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (response.getCode() == 1001) {
                                    CustomSceneDao customSceneDao = DbHelper.getInstance().getAppDataBase().customSceneDao();
                                    CustomSceneDeviceDao customSceneDeviceDao = DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();
                                    CustomSceneResp customSceneResp = response.getData();
                                    List<CustomSceneDevice> customSceneDevices = customSceneResp.getScenedevices();
                                    // The old scene is looked up with userScene's user id. Both
                                    // the old and the new scene must be present, otherwise nothing
                                    // is written locally, though the response is still posted.
                                    CustomScene oldCustomScene = customSceneDao.selectSceneBySceneId(userScene.getUserId(), userScene.getSceneId());
                                    CustomScene newCustomScene = customSceneResp.getScene();
                                    if (newCustomScene != null && oldCustomScene != null) {
                                        // The box name comes from the string resource R.string.p.
                                        // The id and orderId are copied from the old row, so the
                                        // upsert replaces that row and keeps its order value.
                                        newCustomScene.setBoxName(context.getString(R.string.p));
                                        newCustomScene.setId(oldCustomScene.getId());
                                        newCustomScene.setOrderId(oldCustomScene.getOrderId());
                                        customSceneDao.insertOrUpdate(newCustomScene);
                                        UserSceneDao userSceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
                                        // The user scene is looked up with the box id from
                                        // DeviceHelper.createBoxId() and the scene id from the
                                        // reply. Its name and icon are refreshed only if that row
                                        // exists.
                                        UserScene transientUserScene = userSceneDao.selectUserSceneBySceneId(userInfo.getUserId(), DeviceHelper.createBoxId(), newCustomScene.getSceneId());
                                        if (transientUserScene != null) {
                                            transientUserScene.setSceneName(newCustomScene.getSceneName());
                                            transientUserScene.setIcon(newCustomScene.getIcon());
                                            userSceneDao.insertOrUpdate(transientUserScene);
                                        }
                                        // Existing rows that match a returned device on both
                                        // sceneId and devId are kept, and the rest are deleted.
                                        // For example, local A, B, C against returned B, C, D
                                        // deletes A and upserts B, C, D.
                                        List<CustomSceneDeviceEntity> delDevices = customSceneDeviceDao.selectCustomSceneDevice(newCustomScene.getUserId(), newCustomScene.getSceneId());
                                        List<CustomSceneDeviceEntity> keptDevices = new ArrayList<>();
                                        for (CustomSceneDeviceEntity customSceneDeviceEntity : delDevices) {
                                            for (CustomSceneDevice customSceneDevice : customSceneDevices) {
                                                if (customSceneDeviceEntity.getSceneId().equals(customSceneDevice.getSceneId()) &&
                                                        customSceneDeviceEntity.getDevId().equals(customSceneDevice.getDevId())) {
                                                    keptDevices.add(customSceneDeviceEntity);
                                                    break;
                                                }
                                            }
                                        }
                                        // keptDevices holds the very objects taken from
                                        // delDevices, so removeAll matches them even if the entity
                                        // class keeps Object's equals.
                                        delDevices.removeAll(keptDevices);
                                        for (CustomSceneDeviceEntity customSceneDeviceEntity : delDevices) {
                                            // The delete is keyed by user, scene and device, so
                                            // the device's rows in other scenes stay.
                                            customSceneDeviceDao.deleteByUserIdSceneIdDevid(customSceneDeviceEntity.getUserId(),
                                                    customSceneDeviceEntity.getSceneId(), customSceneDeviceEntity.getDevId());
                                        }
                                        // Each returned device is inserted or updated. This adds
                                        // new members and refreshes the ones that were kept.
                                        for (CustomSceneDevice customSceneDevice : customSceneDevices) {
                                            customSceneDeviceDao.insertOrUpdate(new CustomSceneDeviceEntity(customSceneDevice));
                                        }
                                    }
                                }
                                // Posted whether or not the code was 1001 and whether or not the
                                // local rows were found.
                                dataResult.postValue(response);
                            }
                        }).start();

                    }

                    @Override
                    public void onFail(int responseCode, String errMsg) {

                    }

                    @Override
                    public void error(String err) {
                        errorMessage.postValue(err);
                    }
                }));
    }

}
