/*
 * Shows DeviceList groups, each as a header text above a nested three-column grid of DeviceAdapter
 * cells. Every nested adapter receives the same selection map and SelectCallBack, so a check in
 * any group updates one shared selection. Only the first group's header gets a different top
 * margin.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belravex.hitachit.tomoya.library_base.adapter.BaseAdapterRvList;
import com.belravex.hitachit.tomoya.library_base.interf.SelectCallBack;
import com.belravex.hitachit.tomoya.library_db.bean.DeviceList;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.databinding.AdapterDeviceListBinding;
import com.wang.container.holder.BaseViewHolder;

public class DeviceListAdapter extends BaseAdapterRvList<AdapterDeviceListBinding, DeviceList> {

    private SelectCallBack selectCallBack;
    private Context context;
    /**
     * The same map reference is handed to each nested adapter, so all the groups share one
     * selection.
     */
    private ArrayMap<Long, DeviceEntity> selectedDevices;

    public DeviceListAdapter(Context context, ArrayMap<Long, DeviceEntity> selectedDevices, SelectCallBack selectCallBack) {
        this.context = context;
        this.selectCallBack = selectCallBack;
        this.selectedDevices = selectedDevices;
    }

    @NonNull
    @Override
    public BaseViewHolder<AdapterDeviceListBinding> onCreateListViewHolder(@NonNull ViewGroup parent) {
        BaseViewHolder<AdapterDeviceListBinding> createListViewHolder = super.onCreateListViewHolder(parent);
        // Each holder builds its grid and nested adapter once at creation; a bind only passes the
        // group's entities through the inherited setItemRvData.
        createListViewHolder.getBinding().recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        DeviceAdapter adapter = new DeviceAdapter(context,selectedDevices, selectCallBack);
        createListViewHolder.getBinding().recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        createListViewHolder.getBinding().recyclerView.setNestedScrollingEnabled(false);
        return createListViewHolder;
    }

    @Override
    public void onBindListViewHolder(@NonNull BaseViewHolder<AdapterDeviceListBinding> viewHolder, int position, DeviceList deviceList) {
        setItemRvData(viewHolder.getBinding().recyclerView, viewHolder, deviceList.getDeviceEntitys());
        // Position 0 uses list_first_margin_top as its top margin; the other rows use list_margin
        // on all sides. Both branches set every margin, so a recycled holder never keeps the first
        // row's top margin. The new params copy only the width and height of the current ones.
        if (position == 0) {
            int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.list_first_margin_top);
            int margin = context.getResources().getDimensionPixelSize(R.dimen.list_margin);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewHolder.getBinding().textView.getLayoutParams());
            params.setMargins(margin, paddingTop, margin, margin);
            viewHolder.getBinding().textView.setLayoutParams(params);
        }else{
            int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.list_first_margin_top);
            int margin = context.getResources().getDimensionPixelSize(R.dimen.list_margin);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewHolder.getBinding().textView.getLayoutParams());
            params.setMargins(margin, margin, margin, margin);
            viewHolder.getBinding().textView.setLayoutParams(params);
        }
    }


}
