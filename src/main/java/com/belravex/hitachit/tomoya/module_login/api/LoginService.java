/*
 * Describes the login module's server calls for Retrofit, which builds the implementation. Each
 * method returns an RxJava Observable wrapping a BaseResponse, and with Retrofit's RxJava adapter
 * the request is sent when that Observable is subscribed. Every call sends productType as an HTTP
 * header. The three GET calls pass their values as query parameters. Password reset, registration
 * and token login are form-encoded POSTs whose body fields come from a map the caller builds, so
 * this interface does not fix the field names.
 */
package com.belravex.hitachit.tomoya.module_login.api;

import com.belravex.hitachit.tomoya.library_base.bean.RegisterRsp;
import com.belravex.hitachit.tomoya.library_base.bean.UserAndHouse;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The calls with no data type (getVerificationCode, isRegistered) return a raw BaseResponse, so
 * callers get no typed payload. The others declare UserInfo, RegisterRsp or UserAndHouse as the
 * payload.
 */
public interface LoginService {

    /**
     * 获取验证码
     */
    @GET("user/getverificationcode")
    Observable<BaseResponse> getVerificationCode(@Header("productType") int productType,
                                                 @Query("type") int type,
                                                 @Query("phone") String phone);

    /**
     * 检测验证码是否正确
     */
    @GET("user/checkverificationcode")
    Observable<BaseResponse<UserInfo>> checkVerifyCode(@Header("productType") int productType,
                                                       @Query("phone") String phone,
                                                       @Query("verifyCode") String verifyCode);

    /**
     * 设置新密码
     */
    @POST("user/forget/setpassword")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> resetPassword(@Header("productType") int productType,
                                                     @FieldMap Map<String, Object> map);

    /**
     * 注册
     */
    @POST("user/registeruser")
    @FormUrlEncoded
    Observable<BaseResponse<RegisterRsp>> register(@Header("productType") int productType,
                                                   @FieldMap Map<String, Object> mapParams);

    /**
     * 登录
     */
    @POST("user/login/token")
    @FormUrlEncoded
    Observable<BaseResponse<UserAndHouse>> login(@Header("productType") int productType,
                                                 @FieldMap Map<String, Object> mapParams);

    /**
     * 验证用户是否存在
     */
    @GET("user/userIsExist")
    Observable<BaseResponse> isRegistered(@Header("productType") int productType,
                                          @Query("userName") String userName);

}
