/*
 * Final utility class with one static method that takes a bind listener, a list adapter and a view
 * holder.
 */
package com.belravex.hitachit.tomoya.library_base.adapter;

import com.wang.container.holder.BaseViewHolder;

public final class AdapterBindUtils {

    public static void dispatchBind(BaseAdapterRvList.OnAdapterBindListener listener,
                                    BaseAdapterRvList adapter, BaseViewHolder holder) {
    }
}
