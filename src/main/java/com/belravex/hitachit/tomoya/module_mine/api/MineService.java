/*
 * Declares the Retrofit calls this module makes for account actions, each returning an RxJava
 * Observable of BaseResponse, typed with UserInfo where the reply carries a user. Every call sends
 * an int productType header. All calls except getVerificationCode and checkVerifyCode also send
 * the given token as the Authorization header. The form calls take their fields from a map, and
 * uploadImage sends a multipart body.
 */
package com.belravex.hitachit.tomoya.module_mine.api;

import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MineService {

    /**
     * 获取验证码
     */
    @GET("user/getverificationcode")
    Observable<BaseResponse> getVerificationCode(
            @Header("productType") int productType,
            @Query("type") int type,
            @Query("phone") String phone
    );

    /**
     * 检查验证码
     */
    @GET("user/checkverificationcode")
    Observable<BaseResponse<UserInfo>> checkVerifyCode(
            @Header("productType") int productType,
            @Query("phone") String phone,
            @Query("verifyCode") String verificationCode
    );

    /**
     * 修改手机号码
     */
    @FormUrlEncoded
    @POST("user/updatauserphone")
    Observable<BaseResponse<UserInfo>> changePhoneNo(
            @Header("productType") int productType,
            @Header("Authorization") String token,
            @FieldMap Map<String, Object> map
    );

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<BaseResponse> changePassword(
            @Header("productType") int productType,
            @Header("Authorization") String token,
            @FieldMap Map<String, Object> map
    );

    /**
     * 用户登出
     */
    @POST("user/loginOut")
    Observable<BaseResponse> loginOut(
            @Header("productType") int productType,
            @Header("Authorization") String token
    );

    /**
     * 上传图片
     */
    @Multipart
    @POST("user/updataheadportrait")
    Observable<BaseResponse<UserInfo>> uploadImage(
            @Header("productType") int productType,
            @Header("Authorization") String token,
            @Part("userId") RequestBody id,
            @Part MultipartBody.Part file
    );

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("user/updatanickname")
    Observable<BaseResponse<UserInfo>> modifyNickName(
            @Header("productType") int productType,
            @Header("Authorization") String token,
            @FieldMap Map<String, Object> map
    );
}
