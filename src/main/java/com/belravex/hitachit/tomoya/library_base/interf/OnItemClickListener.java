package com.belravex.hitachit.tomoya.library_base.interf;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 列表条目点击: the adapter passes the clicked item view and its list position.
 */
public interface OnItemClickListener {

    /**
     * Two-level lists implement OnItemItemClickListener, which routes this to onParentItemClick.
     */
    void onItemClick(@NonNull View view, int position);
}
