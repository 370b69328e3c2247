/*
 * Shows devices in groups: each row is a title text above a nested three-column grid of device
 * tiles. Every row's nested grid gets its own SceneDeviceAdapter2, built once when the row holder
 * is created. Each of those adapters is given this adapter's selection map, scene id and callback,
 * so checks made in any group land in one shared map. Binding a row only sets the title margins
 * and hands that group's devices to the nested grid.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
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

import java.util.HashMap;

public class SceneDeviceListAdapter extends BaseAdapterRvList<AdapterDeviceListBinding, DeviceList> {
    private SelectCallBack selectCallBack;
    private Context context;
    private String sceneId;
    /**
     * The same map object is passed to every nested device adapter, so they all share one
     * selection.
     */
    private HashMap<Long,DeviceEntity> selectedDevices;
    public SceneDeviceListAdapter(Context context,String sceneId,HashMap<Long, DeviceEntity> deviceEntityHashMap,SelectCallBack selectCallBack) {
        this.sceneId = sceneId;
        this.selectCallBack = selectCallBack;
        this.context = context;
        this.selectedDevices=deviceEntityHashMap;
    }

    @Override
    public void onBindListViewHolder(@NonNull BaseViewHolder<AdapterDeviceListBinding> holder, int i, DeviceList device) {
        // The first row takes dimen a as its top margin and every later row takes dimen d, so only
        // the top gap above the first title differs. The new LayoutParams starts from the title's
        // current width and height.
        if(i==0){
            int top = context.getResources().getDimensionPixelSize(R.dimen.a);
            int lr = context.getResources().getDimensionPixelSize(R.dimen.d);
            LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(holder.getBinding().textView.getLayoutParams());
            layoutParams.setMargins(lr,top,lr,lr);
            holder.getBinding().textView.setLayoutParams(layoutParams);
        }else{
            int top = context.getResources().getDimensionPixelSize(R.dimen.a);
            int lr = context.getResources().getDimensionPixelSize(R.dimen.d);
            LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(holder.getBinding().textView.getLayoutParams());
            layoutParams.setMargins(lr,lr,lr,lr);
            holder.getBinding().textView.setLayoutParams(layoutParams);
        }
        // Sends the group's devices to the nested grid through the base class's setItemRvData,
        // reusing the adapter set when the holder was created.
        setItemRvData(holder.getBinding().recyclerView,holder,device.getDeviceEntitys());
    }

    @NonNull
    @Override
    public BaseViewHolder<AdapterDeviceListBinding> onCreateListViewHolder(@NonNull ViewGroup viewGroup) {
        // The nested grid is set up once per holder, not once per bind, so recycled rows reuse
        // their adapter and only their data changes.
        BaseViewHolder<AdapterDeviceListBinding> baseViewHolder = super.onCreateListViewHolder(viewGroup);
        //设置LayoutManager
        baseViewHolder.getBinding().recyclerView.setLayoutManager(new GridLayoutManager(viewGroup.getContext(),3));
        SceneDeviceAdapter2 adapter=new SceneDeviceAdapter2(context,sceneId, selectedDevices,selectCallBack);
        //设置Adapter
        baseViewHolder.getBinding().recyclerView.setAdapter(adapter);
        // With nested scrolling off, the grid lets the outer list handle scrolling.
        baseViewHolder.getBinding().recyclerView.setNestedScrollingEnabled(false);
        return baseViewHolder;
    }
}
