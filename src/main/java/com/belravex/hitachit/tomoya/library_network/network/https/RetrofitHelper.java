package com.belravex.hitachit.tomoya.library_network.network.https;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @desc  Retrofit 单例：服务返回 Observable（RxJava2）或 Call，Gson 解析
 */
public class RetrofitHelper {

    /**
     * The API's address; the system property "api.url" points it elsewhere (the tests and the
     * app's start set it to the stand-in API server on loopback).
     */
    private static final String BASE_URL = "http://api.example/";

    private static RetrofitHelper instance;

    private final Retrofit retrofit;

    /**
     * Protected so UserRetrofitHelper can extend it. The base URL is read only here, so setting
     * api.url after an instance exists changes nothing.
     */
    protected RetrofitHelper() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two first calls at once still build only one instance.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
