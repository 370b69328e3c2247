/*
 * Fills the navigation device list through view binding, with the base adapter supplying the
 * holder and binding object. Each row shows the device name and box name. The icon comes from the
 * device's type, network status and status, and for type 1030 also from the icon index into one of
 * three icon arrays. Only the first row gets the extra outer margins.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.belravex.hitachit.tomoya.library_base.adapter.BaseAdapterRvList;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.ItemNavDeviceBinding;
import com.wang.container.holder.BaseViewHolder;

/**
 * @Title: NavDeviceAdapter
 * @Package com.belravex.hitachit.tomoya.module_controller.adapter
 */
public class NavDeviceAdapter extends BaseAdapterRvList<ItemNavDeviceBinding, DeviceEntity> {
    /**
     * Kept only to read dimensions and icon arrays from resources.
     */
    private Context context;

    public NavDeviceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder<ItemNavDeviceBinding> onCreateListViewHolder(@NonNull ViewGroup parent) {
        // Holder creation is left entirely to the base adapter.
        return super.onCreateListViewHolder(parent);
    }

    @Override
    public void onBindListViewHolder(@NonNull BaseViewHolder<ItemNavDeviceBinding> holder, int position, DeviceEntity data) {
        // Only the first item gets the extra top margin; any other position gets the layout's
        // params without margins, so a recycled holder loses them.
        if (position == 0) {
            // The left dimension is also used for the right and bottom margins, so only the top
            // differs, e.g. setMargins(left, top, left, left).
            int leftMargin = context.getResources().getDimensionPixelSize(R.dimen.nav_item_margin);
            int topMargin = context.getResources().getDimensionPixelSize(R.dimen.nav_item_margin_top);

            // 获取布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.getBinding().layoutItem.getLayoutParams());

            // 修改布局参数的 margin 值
            params.setMargins(leftMargin,topMargin,leftMargin,leftMargin); // 设置左、上、右、下的 margin 值

            // 将修改后的布局参数应用到布局上
            holder.getBinding().layoutItem.setLayoutParams(params);
        } else {
            holder.getBinding().layoutItem.setLayoutParams(new LinearLayout.LayoutParams(holder.getBinding().layoutItem.getLayoutParams()));
        }
        holder.getBinding().tvName.setText(data.getName());
        holder.getBinding().tvBoxName.setText(data.getBoxName());
        // Types 1020, 1031, 1060 and 1070 set no icon in this method.
        if (data.getType() == 1020) {
        } else if (data.getType() == 1030) {
            // A netStatus of 0 takes the offline array and status 2 the powered-off array. Status
            // 4 takes the on array, and getIcon() picks the entry in each case, with a mipmap
            // fallback when that entry holds no resource.
            if (data.getNetStatus() == 0) {
                TypedArray offIcons = context.getResources().obtainTypedArray(R.array.device_offline_icons);
                Integer resourceId = offIcons.getResourceId(data.getIcon(), R.mipmap.ic_device_offline);
                holder.getBinding().ivIcon.setImageResource(resourceId);
                offIcons.recycle();
            } else {
                if (data.getStatus() == 2) {
                    TypedArray offIcons = context.getResources().obtainTypedArray(R.array.device_off_icons);
                    Integer resourceId = offIcons.getResourceId(data.getIcon(), R.mipmap.ic_device_power_off);
                    holder.getBinding().ivIcon.setImageResource(resourceId);
                    offIcons.recycle();
                } else if (data.getStatus() == 4) {
                    TypedArray onIcons = context.getResources().obtainTypedArray(R.array.device_on_icons);
                    Integer resourceId = onIcons.getResourceId(data.getIcon(), R.mipmap.ic_device_online);
                    holder.getBinding().ivIcon.setImageResource(resourceId);
                    onIcons.recycle();
                    // A null extattr is skipped; the loop body has no effect on the view.
                    if (data.extattr != null) for (DeviceAttr deviceAttr : data.extattr) {
                        if (deviceAttr.getName() != null) {
                            if (deviceAttr.getName().equals("sw")) {
                                if (deviceAttr.getValue().equals("0")) {
                                } else if (deviceAttr.getValue().equals("1")) {
                                }
                            }
                        }
                    }
                }
            }
        } else if (data.getType() == 1031) {
        } else if (data.getType() == 1040) {
            // Type 1040 is shown offline when either the network is down or the status is 2.
            // Status 4 is online, and any other status sets no icon.
            if (data.getNetStatus() == 0 || data.getStatus() == 2) {
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_status_device_offline);
            } else if (data.getStatus() == 4) {
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_status_device_online);
            }
        } else if (data.getType() == 1050) {
            // Type 1050 uses the same offline test as 1040. Its online case always uses the
            // powered-on icon, whatever the power attribute says.
            if (data.getNetStatus() == 0 || data.getStatus() == 2) {
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_power_device_offline);
            } else if (data.getStatus() == 4) {
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_power_device_on);
            }
            for (DeviceAttr deviceAttr : data.extattr) {
                if (deviceAttr.getName() != null) {
                    if (deviceAttr.getName().equals("sw")) {
                        if (deviceAttr.getValue().equals("0")) {
                        } else if (deviceAttr.getValue().equals("1")) {
                        }
                    } else if (deviceAttr.getName().equals("mode")) {

                    }
                }
            }
        } else if (data.getType() == 1060) {
        } else if (data.getType() == 1070) {
        }
    }

}
