package com.belravex.hitachit.tomoya.library_base.interf;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 两级列表的点击: a row of the outer list, or an item of the list inside a row
 * (BaseAdapterRv.setItemRvData).
 */
public interface OnItemItemClickListener extends OnItemClickListener {

    @Override
    default void onItemClick(@NonNull View view, int position) {
        onParentItemClick(view, position);
    }

    void onParentItemClick(@NonNull View view, int parentPosition);

    void onChildItemClick(@NonNull View view, int parentPosition, int childPosition);
}
