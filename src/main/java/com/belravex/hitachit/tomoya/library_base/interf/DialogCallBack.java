package com.belravex.hitachit.tomoya.library_base.interf;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomDialog;

/**
 * 底部弹窗的回调: the item, its dialog and the clicked view.
 */
public interface DialogCallBack {

    /**
     * position is the item's index; the dialog is passed so the implementer can close it.
     */
    void callBack(int position, BottomDialog dialog, View v);
}
