/*
 * Declares the Retrofit endpoints for controller boxes, scenes and devices, each returning an
 * RxJava Observable of a BaseResponse. Every method takes the product type and the Authorization
 * token as request headers, so callers supply both on each call. Request data travels four ways:
 * query parameters on the GET calls, form-encoded field maps, JSON RequestBody payloads with fixed
 * Content-Type and Accept headers, and multipart parts for the image change.
 */
package com.belravex.hitachit.tomoya.module_controller.api;

import com.belravex.hitachit.tomoya.library_db.bean.BoxInfoResp;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Both changeUserBoxImage overloads post to the same multipart endpoint: one sends the boxId part
 * plus an image file part, and the other sends only boxId, which its comment marks as the
 * default-image case. The JSON methods take a prebuilt RequestBody, so the caller serializes the
 * payload, while field maps are form-encoded as given. Calls declared without a type argument,
 * such as delUserBoxInfo and addOneUserDevice, return the raw BaseResponse.
 */
public interface ControllerService {

    /**
     * 按条码获取控制器信息
     */
    @GET("boxinfo/getBoxInfoByBarCode")
    Observable<BaseResponse<BoxInfoResp>> getAllDataInfo(@Header("productType") int productType,
                                                         @Header("Authorization") String token,
                                                         @Query("barcode") String useBarcode);

    /**
     * 删除控制器信息
     */
    @GET("boxinfo/delUserBoxInfo")
    Observable<BaseResponse> delUserBoxInfo(@Header("productType") int productType,
                                                 @Header("Authorization") String token,
                                                 @Query("boxId") String boxId);

    /**
     * 增加用户控制器信息
     */
    @FormUrlEncoded
    @POST("boxinfo/addUserBoxInfo")
    Observable<BaseResponse<UserBoxInfo>> addUserBoxInfo(@Header("productType") int productType, @Header("Authorization") String token,
                                         @FieldMap Map<String, Object> map);

    /**
     * 添加场景
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("common/addOneUserScene")
    Observable<BaseResponse<UserScene>> addOneUserScene(@Header("productType") int productType, @Header("Authorization") String token,
                                           @Body RequestBody body);

    /**
     * 删除场景
     */
    @FormUrlEncoded
    @POST("common/delUserScene")
    Observable<BaseResponse<UserScene>> delUserScene(@Header("productType") int productType, @Header("Authorization") String token,
                                          @FieldMap Map<String, Object> map);
    /**
     *  控制器图片修改
     */
    @Multipart
    @POST("boxinfo/changeUserBoxImage")
    Observable<BaseResponse<UserBoxInfo>> changeUserBoxImage(@Header("productType") int productType, @Header("Authorization") String token,
                                                 @Part("boxId") RequestBody boxId,
                                                 @Part MultipartBody.Part part);

    /**
     *  控制器图片修改--默认图
     */
    @Multipart
    @POST("boxinfo/changeUserBoxImage")
    Observable<BaseResponse<UserBoxInfo>> changeUserBoxImage(@Header("productType") int productType, @Header("Authorization") String token, @Part("boxId") RequestBody id);
    /**
     * 添加设备
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("common/addOneUserDevice")
    Observable<BaseResponse> addOneUserDevice(@Header("productType") int productType, @Header("Authorization") String token,
                                                  @Body RequestBody body);

    /**
     * 删除设备
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("common/deleteOneUserDevice")
    Observable<BaseResponse> deleteOneUserDevice(@Header("productType") int productType, @Header("Authorization") String token,
                                                     @Body RequestBody body);

}
