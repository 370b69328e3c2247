/*
 * Runs the login module's account requests: checking whether an account exists, requesting and
 * checking a verification code, registering, logging in and resetting a password. Each public
 * method builds a call through RetrofitHelper and LoginService, always passing 3 as the first
 * argument, applies IoMainScheduler, hands the subscription to this ViewModel through
 * doOnSubscribe and reacts in a NetHelperObserver callback. Results leave only through the public
 * LiveData fields, each fed by one method, while errorMessage collects error text from all six
 * methods. Only checkVerifyCode touches the UI directly, navigating the passed fragment when the
 * response code is 1001.
 */
package com.belravex.hitachit.tomoya.module_login.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belravex.hitachit.tomoya.library_base.base_utils.MD5;
import com.belravex.hitachit.tomoya.library_base.bean.RegisterRsp;
import com.belravex.hitachit.tomoya.library_base.bean.UserAndHouse;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.fragment.BaseFragment;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;
import com.belravex.hitachit.tomoya.library_network.network.observer.NetCallback;
import com.belravex.hitachit.tomoya.library_network.network.observer.NetHelperObserver;
import com.belravex.hitachit.tomoya.library_network.network.scheduler.IoMainScheduler;
import com.belravex.hitachit.tomoya.module_login.R;
import com.belravex.hitachit.tomoya.module_login.api.LoginService;
import com.belravex.hitachit.tomoya.module_login.fragment.AccountForgePasswordFg;
import com.belravex.hitachit.tomoya.module_login.fragment.AccountRegisterFg;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends BaseViewModel {

    /**
     * Gets the whole register response on success, so observers must read its code themselves to
     * tell acceptance from rejection.
     */
    public MutableLiveData<BaseResponse<RegisterRsp>> registerResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<UserAndHouse>> loginResult = new MutableLiveData<>();
    /**
     * Shared by every request method, so an observer cannot tell which request a message came
     * from.
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Holds only the response code from isRegistered, not the response body.
     */
    public MutableLiveData<Integer> registeredStatus = new MutableLiveData<>();
    public MutableLiveData<Integer> verificationCodeStatus = new MutableLiveData<>();
    public MutableLiveData<Integer> verifyCodeStatus = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> resetPasswordResult = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts just the server's response code for the account to registeredStatus; what each code
     * means is left to the observer.
     */
    public void isRegistered(String account) {
        // doOnSubscribe takes this ViewModel as the consumer of the subscription's Disposable, so
        // BaseViewModel is handed each request's Disposable when the request starts.
        RetrofitHelper.getInstance().create(LoginService.class)
                .isRegistered(3, account)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(LoginViewModel.this)
                .subscribe(new NetHelperObserver<>(new NetCallback<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        // postValue delivers on the main thread; if several values are posted
                        // before dispatch, observers see only the last one.
                        registeredStatus.postValue(response.getCode());
                    }

                    @Override
                    public void error(String e) {
                        errorMessage.postValue(e);
                    }

                    @Override
                    public void onFinish() {

                    }

                    // Left empty here, so a failure reported through onFail posts nothing to
                    // registeredStatus or errorMessage.
                    @Override
                    public void onFail(int code, String msg) {

                    }
                }));
    }

    /**
     * The type argument is forwarded unchanged as the second request parameter; only the response
     * code reaches verificationCodeStatus.
     */
    public void getVerificationCode(int type, String account) {
        RetrofitHelper.getInstance().create(LoginService.class)
                .getVerificationCode(3, type, account)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(LoginViewModel.this)
                .subscribe(new NetHelperObserver<>(new NetCallback<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        verificationCodeStatus.postValue(response.getCode());
                    }

                    @Override
                    public void error(String e) {
                        errorMessage.postValue(e);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                }));
    }

    /**
     * The fragment is used only to pick and run a navigation on success, and the callback keeps a
     * reference to it until the response arrives.
     */
    public void checkVerifyCode(BaseFragment baseFragment, final String account, String code) {
        RetrofitHelper.getInstance().create(LoginService.class)
                .checkVerifyCode(3, account, code)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(LoginViewModel.this)
                .subscribe(new NetHelperObserver<>(new NetCallback<BaseResponse<UserInfo>>() {
                    @Override
                    public void success(BaseResponse<UserInfo> response) {
                        // Posted before the navigation check, so observers get the code for every
                        // successful response, including those that do not navigate.
                        verifyCodeStatus.postValue(response.getCode());
                        // Example: code 1001 from an AccountRegisterFg navigates to R.id.f with a
                        // Bundle holding the account under "argument"; any other code only updates
                        // verifyCodeStatus.
                        if (response.getCode() == 1001) {
                            if (baseFragment instanceof AccountRegisterFg) {
                                Bundle bundle = new Bundle();
                                bundle.putString("argument", account);
                                NavHostFragment.findNavController(baseFragment).navigate(R.id.f, bundle);
                            } else if (baseFragment instanceof AccountForgePasswordFg) {
                                Bundle bundle = new Bundle();
                                bundle.putString("argument", account);
                                NavHostFragment.findNavController(baseFragment).navigate(R.id.d, bundle);
                            }
                        }
                    }

                    @Override
                    public void error(String e) {
                        errorMessage.postValue(e);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Unlike isRegistered and getVerificationCode, a failure here forwards the
                        // server's message to errorMessage.
                        errorMessage.postValue(msg);
                    }
                }));
    }

    /**
     * The password is passed through MD5.getMD5 before it goes into the request map under
     * "passWord", beside the account under "userName".
     */
    public void register(String account, String password) {
        Map<String, Object> registerParams = new HashMap<>();
        registerParams.put("userName", account);
        registerParams.put("passWord", MD5.getMD5(password));
        RetrofitHelper.getInstance().create(LoginService.class)
                .register(3, registerParams)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(LoginViewModel.this)
                .subscribe(new NetHelperObserver<>(new NetCallback<BaseResponse<RegisterRsp>>() {
                    @Override
                    public void success(BaseResponse<RegisterRsp> response) {
                        // The full response is posted whatever its code, leaving success checks to
                        // the observer.
                        registerResult.postValue(response);
                    }

                    @Override
                    public void error(String e) {
                        errorMessage.postValue(e);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        errorMessage.postValue(msg);
                    }
                }));
    }

    /**
     * Sends the same map shape as register, with the password passed through MD5.getMD5.
     */
    public void login(String account, String password) {
        Map<String, Object> loginParams = new HashMap<>();
        loginParams.put("userName", account);
        loginParams.put("passWord", MD5.getMD5(password));
        RetrofitHelper.getInstance().create(LoginService.class)
                .login(3, loginParams)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(LoginViewModel.this)
                .subscribe(new NetHelperObserver<>(new NetCallback<BaseResponse<UserAndHouse>>() {
                    @Override
                    public void success(BaseResponse<UserAndHouse> response) {
                        loginResult.postValue(response);
                    }

                    @Override
                    public void error(String e) {
                        errorMessage.postValue(e);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        errorMessage.postValue(msg);
                    }
                }));
    }

    /**
     * The account is sent under the key "phone" and the password, passed through MD5.getMD5, under
     * "newPassWord".
     */
    public void resetPassword(Activity activity, String account, String password) {
        Map<String, Object> networkParams = new HashMap<>();
        networkParams.put("newPassWord", MD5.getMD5(password));
        networkParams.put("phone", account);
        RetrofitHelper.getInstance().create(LoginService.class)
                .resetPassword(3, networkParams)
                .compose(new IoMainScheduler<>())
                .doOnSubscribe(LoginViewModel.this)
                .subscribe(new NetHelperObserver<>(new NetCallback<BaseResponse<UserInfo>>() {
                    @Override
                    public void success(BaseResponse<UserInfo> response) {
                        // Posted whatever the response code, so the observer decides whether the
                        // reset succeeded.
                        resetPasswordResult.postValue(response);
                    }

                    @Override
                    public void error(String e) {
                        errorMessage.postValue(e);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        errorMessage.postValue(msg);
                    }
                }));
    }
}
