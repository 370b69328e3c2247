/*
 * Turns the results of an RxJava request into calls on a NetCallback, so each caller sees success,
 * onFail, error or onFinish instead of raw stream events. onNext routes each response by its
 * success flag and code: ordinary successes go to success, code 5000 sends the user to the login
 * screen and resets stored login and MQTT state, code 5001 is silently dropped, and unsuccessful
 * responses go to onFail. onError turns the throwable into a localized message for error, and
 * onComplete becomes onFinish.
 */
package com.belravex.hitachit.tomoya.library_network.network.observer;

import android.app.Application;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.google.gson.JsonParseException;
import com.belravex.hitachit.tomoya.library_base.BaseApplication;
import com.belravex.hitachit.tomoya.library_base.base_utils.LogUtils;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.R;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * * @Desc：统一网络请求调用
 */
public class NetHelperObserver<T extends BaseResponse> implements Observer<T>, LifecycleObserver {

    /**
     * May be null: onNext then skips all handling and onError only logs.
     */
    private NetCallback<T> callback;

    public NetHelperObserver(NetCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Only statuses 500, 404, 403 and 307 get their own string resources; any other code, for
     * example 401, falls back to the text of HttpException.message().
     */
    private String getHttpErrorMessage(HttpException e) {
        String result;
        if (e.code() == 500) result = BaseApplication.getInstance().getString(R.string.l);
        else if (e.code() == 404) result = BaseApplication.getInstance().getString(R.string.k);
        else if (e.code() == 403) result = BaseApplication.getInstance().getString(R.string.j);
        else if (e.code() == 307) result = BaseApplication.getInstance().getString(R.string.i);
        else result = e.message();

        return result;
    }

    /**
     * The Disposable is not stored, so nothing in this class can cancel a running request.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    /**
     * 请求的过程中发生异常的情况下会调用onError并且不会调用onCompleted方法。
     */
    @Override
    public void onComplete() {
        callback.onFinish();
    }

    /**
     * 请求过程中发生了异常均会调用NetHelperObserver.onError方法
     */
    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.e("请求错误 " + e.getMessage());
        // Generic fallback message; only the exception types tested below replace it, so any other
        // throwable, such as a NullPointerException, reaches the callback with this default.
        String errorMessage = BaseApplication.getInstance().getString(R.string.g);
        if (e instanceof UnknownHostException) {
            errorMessage = BaseApplication.getInstance().getString(R.string.f);
        } else if (e instanceof SocketTimeoutException) {
            errorMessage = BaseApplication.getInstance().getString(R.string.h);
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            errorMessage = getHttpErrorMessage(exception);
        } else if (e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof JSONException) {
            //网络解析异常
            errorMessage = BaseApplication.getInstance().getString(R.string.d);
        } else if (e instanceof IllegalArgumentException) {
            LogUtils.e("错误 " + e.getMessage());
            // The exception's own message is passed through here and in the
            // UnknownServiceException branch; if it is null or empty, the emptiness check below
            // keeps the callback from being called at all.
            errorMessage = e.getMessage();
        } else if (e instanceof UnknownServiceException) {
            //不明确的服务器异常
            errorMessage = e.getMessage();
        } else if (e instanceof NetworkOnMainThreadException) {
            //不能在主线程调用
            errorMessage = BaseApplication.getInstance().getString(R.string.e);
        }
        // An empty message means the caller hears nothing for this request, because RxJava does
        // not call onComplete after onError, so onFinish does not follow either.
        if (callback != null && !TextUtils.isEmpty(errorMessage))
            callback.error(errorMessage);
    }

    /**
     * 处理接口返回：成功、需要重新登录或失败
     *
     * @param response 接口返回数据
     */
    @Override
    public void onNext(@NonNull T response) {
        if (callback != null) {
            // Code checks happen only inside the success branch, so a response with code 5000
            // whose isSuccess is false goes to onFail and does not trigger a logout.
            if (response.isSuccess()) {
                if (response.getCode() == 5000) {
                    // code==5000 返回登录页并清除登录与MQTT状态
                    SimpleToast.show(BaseApplication.getInstance(), response.getMsg());
                    Bundle bundle=new Bundle();
                    // The user name is read here, before the logout() call further down, and goes
                    // to the login activity in the extras bundle.
                    bundle.putString("userName", MMkvHelper.getInstance().getUserInfo().getUserName());
                    Intent intent = new Intent();
                    // The login activity is named by a string, so this library needs no
                    // compile-time link to the login module; renaming or moving that class only
                    // fails at runtime.
                    intent.setClassName(BaseApplication.getInstance().getPackageName(), "com.belravex.hitachit.tomoya.module_login.activity.LoginActivity");
                    // NEW_TASK is needed because startActivity runs on the Application context
                    // rather than an Activity; CLEAR_TASK removes the existing back stack so the
                    // user cannot navigate back.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(bundle);
                    BaseApplication.getInstance().startActivity(intent);
                    MMkvHelper.getInstance().logout();
                    // Clears the MqttManager singleton's flags, queues and user topic so nothing
                    // from the ended session carries over.
                    MqttManager.getInstance().enabled = false;
                    MqttManager.getInstance().reconnecting = false;
                    MqttManager.getInstance().pendingCommands.clear();
                    MqttManager.getInstance().lastPayloads.clear();
                    MqttManager.getInstance().userTopic = null;
                } else if (response.getCode() == 5001) {
                    // code==5001 不回调
                } else {
                    // Reached only when isSuccess is true and the code is neither 5000 nor 5001.
                    callback.success(response);
                }
            } else {
                callback.onFail(response.getCode(), response.getMsg());
            }
        }
    }

}
