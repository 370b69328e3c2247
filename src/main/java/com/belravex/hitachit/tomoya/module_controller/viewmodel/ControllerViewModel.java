/*
 * Sends controller requests to the server and reports each answer through LiveData. Every public
 * method runs the same chain: it builds a body, calls a fresh ControllerService with the value 3
 * and the token from MMkvHelper, composes with IoMainScheduler, hands the subscription to this
 * view model, and subscribes an observer from observer(). That observer decides whether a local
 * database step runs before the answer is posted. Results and failures travel on separate
 * LiveData, so a screen has to watch errorMessage besides the result it expects.
 */
package com.belravex.hitachit.tomoya.module_controller.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_db.bean.BoxInfoResp;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;
import com.belravex.hitachit.tomoya.library_network.network.observer.NetCallback;
import com.belravex.hitachit.tomoya.library_network.network.observer.NetHelperObserver;
import com.belravex.hitachit.tomoya.library_network.network.scheduler.IoMainScheduler;
import com.belravex.hitachit.tomoya.module_controller.api.ControllerService;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Controller requests over ControllerService. Box look-up and box changes go to boxResult (the
 * picture reset too), an uploaded picture to imageResult; adding a scene or device to home goes to
 * addResult and removing it, or the box, to deleteResult; transport errors go to errorMessage.
 * Home choices that succeed are mirrored into the local UserScene/UserDevice tables the home
 * screen reads.
 */
public class ControllerViewModel extends BaseViewModel {

    /**
     * Three requests answer here, so an observer cannot tell from this LiveData alone which call a
     * response belongs to.
     */
    public MutableLiveData<BaseResponse> boxResult = new MutableLiveData<>();

    public MutableLiveData<BaseResponse> imageResult = new MutableLiveData<>();

    public MutableLiveData<BaseResponse> deleteResult = new MutableLiveData<>();

    public MutableLiveData<BaseResponse> addResult = new MutableLiveData<>();

    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public ControllerViewModel(@NonNull Application application) {
        super(application);
    }

    private ControllerService service() {
        // Each request calls this again; the view model keeps no service field.
        return RetrofitHelper.getInstance().create(ControllerService.class);
    }

    /**
     * Posts every answer to the given LiveData (callers look at the code), and a transport error
     * to errorMessage.
     */
    private <T extends BaseResponse> NetHelperObserver<T> observer(MutableLiveData<BaseResponse> result, Runnable onSuccess) {
        return new NetHelperObserver<>(new NetCallback<T>() {
            @Override
            public void success(T response) {
                // The database step runs only when the code is 1001 and a step was supplied. With
                // any other code the response is still posted, but the local table is left as it
                // was; for example, a delete answered with another code keeps its row.
                if (response.getCode() == 1001 && onSuccess != null) {
                    // The write runs on a new thread, and the answer is posted only after the
                    // write returns, so an observer that reads the table on receipt sees the
                    // change. If the step throws, the thread ends before postValue and no answer
                    // is posted.
                    new Thread(() -> {
                        onSuccess.run();
                        result.postValue(response);
                    }).start();
                } else {
                    // postValue works from any thread, which lets both branches use it.
                    result.postValue(response);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void error(String message) {
                // Neither failure path touches the result LiveData, so a caller watching only that
                // result sees nothing when a request fails.
                errorMessage.postValue(message);
            }

            @Override
            public void onFail(int code, String message) {
                errorMessage.postValue(message);
            }
        });
    }

    /**
     * The JSON body {"boxId":…,"<name>":…} of the home requests, its strings quoted.
     */
    private static RequestBody jsonBody(String boxId, String name, String id) {
        // Only the values pass through JSONObject.quote, which escapes them and adds quotes; name
        // is inserted as is and must be a plain key. For example, boxId B1, name devId and id D7
        // give {"boxId":"B1","devId":"D7"}.
        String json = "{\"boxId\":" + JSONObject.quote(boxId) + ",\"" + name + "\":" + JSONObject.quote(id) + "}";
        // The charset in the media type sets how the string is encoded into the body.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    }

    //扫码得到的条码查询盒子信息
    public void getAllDataInfo(String barcode) {
        // The step is null, so nothing is stored locally whatever code comes back.
        service().getAllDataInfo(3, MMkvHelper.getInstance().getToken(), barcode)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(observer(boxResult, null));
    }

    public void addUserBoxInfo(BoxInfoResp boxInfoResp, String boxId, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("boxId", boxId);
        map.put("boxName", name);
        // With a null step, a successful add changes no local table; only boxResult hears of it.
        service().addUserBoxInfo(3, MMkvHelper.getInstance().getToken(), map)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(observer(boxResult, null));
    }

    public void delUserBoxInfo(String boxId) {
        service().delUserBoxInfo(3, MMkvHelper.getInstance().getToken(), boxId)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(observer(deleteResult, () -> {
                    // The user id comes from the stored user info at the moment the step runs on
                    // its background thread.
                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                    // Only this user's row for the box is removed, keyed by box id and user id.
                    DbHelper.getInstance().getAppDataBase().userBoxInfoDao().deleteByBoxId(boxId, userInfo.getUserId());
                }));
    }

    public void changeUserBoxImage(Context context, UserBoxInfo userBoxInfo, File file) {
        RequestBody boxId = RequestBody.create(MediaType.parse("text/plain"), userBoxInfo.getBoxId());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        service().changeUserBoxImage(3, MMkvHelper.getInstance().getToken(), boxId, part)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(observer(imageResult, null));
    }

    //恢复默认图片：只传boxId
    public void changeDefaultUserBoxImage(UserBoxInfo userBoxInfo) {
        RequestBody boxId = RequestBody.create(MediaType.parse("text/plain"), userBoxInfo.getBoxId());
        // This is the same service method with only the box id part; its answer reaches boxResult,
        // so a screen waiting on imageResult never hears of a reset.
        service().changeUserBoxImage(3, MMkvHelper.getInstance().getToken(), boxId)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(observer(boxResult, null));
    }

    public void addOneUserScene(SceneEntity scene) {
        // The body is built by jsonBody with the key sceneId.
        RequestBody requestBody = jsonBody(scene.getBoxId(), "sceneId", scene.getSceneId());
        service().addOneUserScene(3, MMkvHelper.getInstance().getToken(), requestBody)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(observer(addResult, () -> {
                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                    // The scene is written for the current user with the value 1 only after the
                    // server answered 1001, and before addResult is posted.
                    DbHelper.getInstance().getAppDataBase().userSceneDao().insertOrUpdate(new UserScene(userInfo.getUserId(), 1, scene));
                }));
    }

    public void delUserScene(SceneEntity scene) {
        // Unlike the add, the delete sends a map instead of jsonBody, but both carry boxId and
        // sceneId.
        Map<String, Object> map = new HashMap<>();
        map.put("boxId", scene.getBoxId());
        map.put("sceneId", scene.getSceneId());
        service().delUserScene(3, MMkvHelper.getInstance().getToken(), map)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(observer(deleteResult, () -> {
                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                    // Rows are matched by user id, box id and scene id, so a scene with the same
                    // id under another box remains.
                    DbHelper.getInstance().getAppDataBase().userSceneDao().deleteBySceneId(userInfo.getUserId(), scene.getBoxId(), scene.getSceneId());
                }));
    }

    public void addOneUserDevice(DeviceEntity device) {
        // The body is built by jsonBody with the key devId, so the request carries boxId and
        // devId.
        RequestBody requestBody = jsonBody(device.getBoxId(), "devId", device.getDevId());
        service().addOneUserDevice(3, MMkvHelper.getInstance().getToken(), requestBody)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(observer(addResult, () -> {
                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                    // The device is stored for the current user with the value 1, in the same
                    // order as the scene add: the write first, then addResult.
                    DbHelper.getInstance().getAppDataBase().userDeviceDao().insertOrUpdate(new UserDevice(userInfo.getUserId(), 1, device));
                }));
    }

    public void deleteOneUserDevice(DeviceEntity device) {
        // The delete uses the same JSON shape as the add, unlike delUserScene, which sends a map.
        RequestBody requestBody = jsonBody(device.getBoxId(), "devId", device.getDevId());
        service().deleteOneUserDevice(3, MMkvHelper.getInstance().getToken(), requestBody)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(this)
                .subscribe(observer(deleteResult, () -> {
                    UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                    // Rows are matched by user id, box id and device id, and the step runs only on
                    // code 1001, before deleteResult is posted.
                    DbHelper.getInstance().getAppDataBase().userDeviceDao().deleteByDevId(userInfo.getUserId(), device.getBoxId(), device.getDevId());
                }));
    }
}
