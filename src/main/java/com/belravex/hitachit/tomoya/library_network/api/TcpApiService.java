/*
 * Declares two Retrofit POST calls to the box-info service. Each sends the product type and
 * authorization as headers and returns a Call whose response is a BaseResponse wrapping either a
 * config payload or a box payload.
 */
package com.belravex.hitachit.tomoya.library_network.api;

import com.belravex.hitachit.tomoya.library_db.bean.AllConfigResp;
import com.belravex.hitachit.tomoya.library_db.bean.SingleBoxInfo;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TcpApiService {

    /**
     * Sends no request body, so the two header values are the only input.
     */
    @POST("boxinfo/getUserConfig")
    Call<BaseResponse<AllConfigResp>> getUserConfig(
            @Header("productType") int productType,
            @Header("Authorization") String auth );

    //getBoxInfoData
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("boxinfo/boxInfoData")
    Call<BaseResponse<SingleBoxInfo>> getBoxInfoData(
            @Header("productType") int productType,
            @Header("Authorization") String auth,
            @Body RequestBody body);

}
