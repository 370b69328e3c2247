/*
 * Contract for a view that switches among loading, empty, content and failure display states.
 */
package com.belravex.hitachit.tomoya.library_base.base_ac;

/**
 * description：view层状态接口
 */
public interface IBaseView {
    void showLoading();

    void showEmpty();

    void showContent();

    void showFailure(String netMessage);
}
