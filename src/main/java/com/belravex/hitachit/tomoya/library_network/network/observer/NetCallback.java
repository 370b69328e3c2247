package com.belravex.hitachit.tomoya.library_network.network.observer;

import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;

/**
 * * @Desc：回调方法
 */
public interface NetCallback<T extends BaseResponse> {
    //请求成功
    public void success(T response);

    //onComplete调用
    public void onFinish();

    //请求错误
    public void error(String message);

    //请求失败
    public void onFail(int code, String message);
}
