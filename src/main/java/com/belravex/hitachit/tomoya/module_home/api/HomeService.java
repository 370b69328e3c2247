package com.belravex.hitachit.tomoya.module_home.api;

import com.belravex.hitachit.tomoya.library_base.bean.MyHouse;
import com.belravex.hitachit.tomoya.library_db.bean.CustomSceneResp;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call sends the product type and the authorization token as headers. Form calls send the
 * map as url-encoded fields.
 */
public interface HomeService {

    /**
     * 更改设备名称
     *
     * @param productType    产品类型
     * @param authorization  token标识符
     * @param params         表单参数
     * @return Observable<BaseResponse>
     */
    @FormUrlEncoded
    @POST("boxinfo/changeDeviceName")
    Observable<BaseResponse> changeDeviceName(@Header("productType") int productType,
                                              @Header("Authorization") String authorization,
                                              @FieldMap Map<String, Object> params);

    /**
     * 删除自定义场景
     *
     * @param productType    产品类型
     * @param authorization  token标识符
     * @param params         表单参数
     * @return Observable<BaseResponse>
     */
    @FormUrlEncoded
    @POST("common/delCustomScene")
    Observable<BaseResponse> delCustomScene(@Header("productType") int productType,
                                            @Header("Authorization") String authorization,
                                            @FieldMap Map<String, Object> params);

    /**
     * 修改自定义场景
     *
     * @param productType    产品类型
     * @param authorization  token标识符
     * @param body           json请求体
     * @return Observable<BaseResponse<CustomSceneResp>>
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头 还有内容为json
    @POST("common/updateCustomScene")
    Observable<BaseResponse<CustomSceneResp>> updateCustomScene(@Header("productType") int productType,
                                                                @Header("Authorization") String authorization,
                                                                @Body RequestBody body);

    /**
     * 修改用户场景名称
     *
     * @param productType    产品类型
     * @param authorization  token标识符
     * @param params         表单参数
     * @return Observable<BaseResponse>
     */
    @FormUrlEncoded
    @POST("common/changUserSceneName")
    Observable<BaseResponse> changUserSceneName(@Header("productType") int productType,
                                                @Header("Authorization") String authorization,
                                                @FieldMap Map<String, Object> params);

    /**
     * 用户创建场景
     *
     * @param productType    产品类型
     * @param authorization  token标识符
     * @param body           json请求体
     * @return Observable<BaseResponse>
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头 还有内容为json
    @POST("common/addUserScene")
    Observable<BaseResponse> addUserScene(@Header("productType") int productType,
                                          @Header("Authorization") String authorization,
                                          @Body RequestBody body);

    /**
     * 当前用户下房屋更名
     *
     * @param productType    产品类型
     * @param authorization  token标识符
     * @param houseId        userHouseId
     * @param houseName      houseName
     * @return Observable<BaseResponse<MyHouse>>
     */
    @GET("user/changeHouseName")
    Observable<BaseResponse<MyHouse>> changeHouseName(@Header("productType") int productType,
                                                      @Header("Authorization") String authorization,
                                                      @Query("userHouseId") int houseId,
                                                      @Query("houseName") String houseName);

    /**
     * 添加自定义场景
     *
     * @param productType    产品类型
     * @param authorization  token标识符
     * @param body           json请求体
     * @return Observable<BaseResponse<CustomSceneResp>>
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头 还有内容为json
    @POST("common/addCustomScene")
    Observable<BaseResponse<CustomSceneResp>> addCustomScene(@Header("productType") int productType,
                                                             @Header("Authorization") String authorization,
                                                             @Body RequestBody body);
}
