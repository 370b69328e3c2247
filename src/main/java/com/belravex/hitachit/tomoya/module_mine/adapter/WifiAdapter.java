/*
 * Sets the text colour of each bound WifiInfo row's ssidText: the row at position 0 gets colour b
 * when its item's state is 0, and every other row gets colour d. Creating view holders is handed
 * unchanged to the base adapter.
 */
package com.belravex.hitachit.tomoya.module_mine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belravex.hitachit.tomoya.library_base.adapter.BaseAdapterRvList;
import com.belravex.hitachit.tomoya.library_base.bean.WifiInfo;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.databinding.ItemWifiListBinding;
import com.wang.container.holder.BaseViewHolder;

public class WifiAdapter extends BaseAdapterRvList<ItemWifiListBinding, WifiInfo> {

    /**
     * Kept only to read resources in onBindListViewHolder; if it is null, every bind throws.
     */
    private Context context;

    public WifiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindListViewHolder(@NonNull BaseViewHolder<ItemWifiListBinding> holder, int position, WifiInfo item) {
        TextView ssidText;
        Resources resources;
        int colorRes;
        // The first entry is highlighted when its state is 0
        if (position == 0 && item.getState() == 0) {
            ssidText = holder.getBinding().ssidText;
            resources = context.getResources();
            colorRes = R.color.b;
        } else {
            ssidText = holder.getBinding().ssidText;
            resources = context.getResources();
            colorRes = R.color.d;
        }
        // A colour is written on every bind, so a recycled row never keeps the colour of the item
        // it showed before.
        ssidText.setTextColor(resources.getColor(colorRes));
    }

    @NonNull
    @Override
    public BaseViewHolder<ItemWifiListBinding> onCreateListViewHolder(@NonNull ViewGroup parent) {
        return super.onCreateListViewHolder(parent);
    }
}
