/*
 * Single-method callback that receives the clicked view and its position.
 */
package com.belravex.hitachit.tomoya.module_controller.callback;

import android.view.View;

public interface OnTabClickListener {
    /**
     * 按钮点击事件
     */
    void onTabClick(View v, int viewPosition);
}
