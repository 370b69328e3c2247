/*
 * Runs the account requests of the mine module and reports their outcomes to the UI through
 * LiveData. Each Retrofit call on MineService is switched by IoMainScheduler and hands its
 * subscription to this BaseViewModel through doOnSubscribe. A NetHelperObserver then feeds the
 * response or error into one of the four public LiveData fields. The nickname, password and avatar
 * updates share updateCallback; changePhoneNo chains a code check before the update, and logout
 * also resets the stored login and MQTT state. sendSsidToWireCtrl skips HTTP and writes a JSON
 * command through the NettyTcpClient singleton.
 */
package com.belravex.hitachit.tomoya.module_mine.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belravex.hitachit.tomoya.library_base.base_utils.MD5;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.FutureListener;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.NettyTcpClient;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;
import com.belravex.hitachit.tomoya.library_network.network.observer.NetCallback;
import com.belravex.hitachit.tomoya.library_network.network.observer.NetHelperObserver;
import com.belravex.hitachit.tomoya.library_network.network.scheduler.IoMainScheduler;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.api.MineService;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的：账户的修改、登出，以及通过tcp把wifi名和密码告诉线控器
 */
public class MineViewModel extends BaseViewModel {

    /**
     * Receives every logout response, not only the successful 1007 one, so observers must check
     * the code.
     */
    public MutableLiveData<BaseResponse> logoutResultLiveData = new MutableLiveData<>();
    /**
     * Fed by updateCallback and also by a failed first step of changePhoneNo, so a code other than
     * 1001 from checkVerifyCode arrives here too.
     */
    public MutableLiveData<BaseResponse<UserInfo>> updateResultLiveData = new MutableLiveData<>();
    /**
     * Gets the text from error() or onFail() of any request in this class; the numeric code from
     * onFail is dropped.
     */
    public MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    /**
     * Holds the raw response code of getVerificationCode, whatever its value.
     */
    public MutableLiveData<Integer> verificationCodeStatus = new MutableLiveData<>();

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 退出登录（isDeleteAccount 为注销账号）：1007 成功后清除登录与MQTT状态并回到登录页；
     * 注销的账号不再带入登录页
     */
    public void logout(Activity activity, boolean isDeleteAccount) {
        RetrofitHelper.getInstance().create(MineService.class)
                .loginOut(3, MMkvHelper.getInstance().getToken())
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(MineViewModel.this)
                .subscribe(new NetHelperObserver<>(new NetCallback<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        // Only 1007 triggers navigation and cleanup; any other code is just
                        // forwarded below.
                        if (response.getCode() == 1007) {
                            Bundle bundle = new Bundle();
                            // The user name is read while the stored user is still present,
                            // because MMkvHelper.logout() runs only after the intent has started.
                            // When the account is deleted, the bundle stays empty.
                            if (!isDeleteAccount) {
                                bundle.putString("userName", MMkvHelper.getInstance().getUserInfo().getUserName());
                            }
                            Intent intent = new Intent();
                            intent.setClassName(activity.getPackageName(), "com.belravex.hitachit.tomoya.module_login.activity.LoginActivity");
                            // CLEAR_TASK, which works only together with NEW_TASK, removes the
                            // existing task so Back cannot return to screens of the signed-out
                            // session.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                            MMkvHelper.getInstance().logout();
                            // Resets the MqttManager singleton by hand: it is disabled, the
                            // reconnecting flag is cleared, pendingCommands and lastPayloads are
                            // emptied, and userTopic is dropped.
                            MqttManager.getInstance().enabled = false;
                            MqttManager.getInstance().reconnecting = false;
                            MqttManager.getInstance().pendingCommands.clear();
                            MqttManager.getInstance().lastPayloads.clear();
                            MqttManager.getInstance().userTopic = null;
                        }
                        // Posted after the cleanup, so an observer reacting to 1007 already sees
                        // the logged-out state.
                        logoutResultLiveData.postValue(response);
                    }

                    @Override
                    public void error(String e) {
                        errorMessageLiveData.postValue(e);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        errorMessageLiveData.postValue(msg);
                    }
                }));
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(Context context, File file) {
        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        // The user id goes out as a text/plain part alongside the file part, so getUserInfo() must
        // return a stored user here.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userInfo.getUserId()));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RetrofitHelper.getInstance().create(MineService.class)
                .uploadImage(3, MMkvHelper.getInstance().getToken(), userId, part)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(MineViewModel.this)
                .subscribe(new NetHelperObserver<>(updateCallback()));
    }

    /**
     * 修改昵称
     */
    public void modifyNickName(String token, long userId, String nickName) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("nickName", nickName);
        RetrofitHelper.getInstance().create(MineService.class)
                .modifyNickName(3, token, params)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(MineViewModel.this)
                .subscribe(new NetHelperObserver<>(updateCallback()));
    }

    /**
     * 修改密码
     */
    public void modifyPsd(String token, long userId, String oldPassword, String newPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // Both passwords leave this method only as MD5.getMD5 hashes, under the keys passWord and
        // newPassWord.
        params.put("passWord", MD5.getMD5(oldPassword));
        params.put("newPassWord", MD5.getMD5(newPassword));
        RetrofitHelper.getInstance().create(MineService.class)
                .changePassword(3, token, params)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(MineViewModel.this)
                .subscribe(new NetHelperObserver<>(updateCallback()));
    }

    /**
     * 获取更改手机号的验证码
     */
    public void getVerificationCode(String phone) {
        RetrofitHelper.getInstance().create(MineService.class)
                .getVerificationCode(3, 1, phone)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(MineViewModel.this)
                .subscribe(new NetHelperObserver<>(new NetCallback<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        // The code is posted without interpretation; the observer decides whether
                        // a code was sent.
                        verificationCodeStatus.postValue(response.getCode());
                    }

                    @Override
                    public void error(String e) {
                        errorMessageLiveData.postValue(e);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        errorMessageLiveData.postValue(msg);
                    }
                }));
    }

    /**
     * 校验验证码，通过后更改手机号
     */
    public void changePhoneNo(String token, long userId, String phone, String code) {
        RetrofitHelper.getInstance().create(MineService.class)
                .checkVerifyCode(3, phone, code)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(MineViewModel.this)
                .subscribe(new NetHelperObserver<>(new NetCallback<BaseResponse<UserInfo>>() {
                    @Override
                    public void success(BaseResponse<UserInfo> response) {
                        // Example: if the check returns 1001, the change request is sent with
                        // userId and phone, and its response reaches updateResultLiveData through
                        // updateCallback. Any other code is posted as is and nothing more is sent.
                        if (response.getCode() != 1001) {
                            updateResultLiveData.postValue(response);
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("userId", userId);
                        params.put("phone", phone);
                        // Nested inside the first callback so the change is sent only after the
                        // check has succeeded; its subscription is again handed to this view
                        // model.
                        RetrofitHelper.getInstance().create(MineService.class)
                                .changePhoneNo(3, token, params)
                                .compose(new IoMainScheduler<>())
                                .doOnSubscribe(MineViewModel.this)
                                .subscribe(new NetHelperObserver<>(updateCallback()));
                    }

                    @Override
                    public void error(String e) {
                        errorMessageLiveData.postValue(e);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        errorMessageLiveData.postValue(msg);
                    }
                }));
    }

    /**
     * 通过tcp告诉线控器要连接的wifi名和密码（4字节小端长度 + json）
     */
    public void sendSsidToWireCtrl(WeakReference<Activity> reference, String ssid, String password) {
        String msg;
        try {
            // Produces, for example, {"f":"setwifi","ssid":"Home","pwd":"pass"}. A JSONException
            // ends the method without sending anything or showing a toast.
            msg = new JSONObject().put("f", "setwifi").put("ssid", ssid).put("pwd", password).toString();
        } catch (JSONException e) {
            return;
        }
        NettyTcpClient client = NettyTcpClient.getInstance();
        // The framed bytes from encodeMsg go straight to the client, and only a failure is
        // reported back to the user.
        client.sendMsgToServer(client.encodeMsg(0, msg), new FutureListener() {
            @Override
            public void error() {
                // The activity is held weakly so a pending send does not keep it alive. The toast
                // is skipped when the activity is gone or finishing, and runOnUiThread moves it to
                // the main thread whatever thread calls error().
                Activity activity = reference.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> SimpleToast.show(activity, R.string.cfg_network_fail));
                }
            }

            @Override
            public void success() {
            }
        });
    }

    /**
     * Generic over the response type, so one callback shape serves both BaseResponse and
     * BaseResponse<UserInfo> requests; each call builds a new instance.
     */
    private <T extends BaseResponse> NetCallback<T> updateCallback() {
        return new NetCallback<T>() {
            @Override
            public void success(T response) {
                // postValue may be called from any thread; if several values are posted before the
                // main thread runs, observers see only the last one.
                updateResultLiveData.postValue(response);
            }

            @Override
            public void error(String e) {
                errorMessageLiveData.postValue(e);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(int code, String msg) {
                errorMessageLiveData.postValue(msg);
            }
        };
    }
}
