package com.belravex.hitachit.tomoya.library_base.interf;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomDialog;

/**
 * 条目弹窗的回调: the item, its dialog and the clicked view.
 */
public interface ItemCallBack {

    /**
     * position is the item's index; the dialog is passed so the implementer can close it.
     */
    void viewCallBack(int position, BottomDialog dialog, View view);
}
