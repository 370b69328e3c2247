/*
 * Binds DeviceEntity items into selectable cells, each with a name, box name, status icon and
 * text, and a round check box. Selection is kept in a map keyed by device id that the caller
 * shares with this adapter, and each change is also reported through SelectCallBack. A cell starts
 * checked only when the device belongs to the stored user and its id is already in the map. Status
 * drawing follows the same type, net status and status codes as the control list, with small
 * differences in icons.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belravex.hitachit.tomoya.library_base.adapter.BaseAdapterRvList;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.interf.SelectCallBack;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.RoundCheckBox;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.databinding.ItemHomeAddDeviceBinding;
import com.wang.container.holder.BaseViewHolder;

public class DeviceAdapter extends BaseAdapterRvList<ItemHomeAddDeviceBinding, DeviceEntity> {

    private SelectCallBack selectCallBack;
    private Context context;
    /**
     * The map is held by reference: binds read it and check changes write to it, so the caller
     * sees every change.
     */
    private ArrayMap<Long, DeviceEntity> selectedDevices;

    public DeviceAdapter(Context context, ArrayMap<Long, DeviceEntity> selectedDevices, SelectCallBack selectCallBack) {
        this.context = context;
        this.selectCallBack = selectCallBack;
        this.selectedDevices = selectedDevices;
    }

    @NonNull
    @Override
    public BaseViewHolder<ItemHomeAddDeviceBinding> onCreateListViewHolder(@NonNull ViewGroup parent) {
        return super.onCreateListViewHolder(parent);
    }

    @Override
    public void onBindListViewHolder(@NonNull BaseViewHolder<ItemHomeAddDeviceBinding> viewHolder,  int position,DeviceEntity device) {
        viewHolder.getBinding().titleText.setText(device.getName());
        // The user info is read on every bind and captured by the listener below, which stamps
        // this user's id on a device when it is checked.
        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        DeviceEntity deviceEntity = selectedDevices.get(device.getId());
        viewHolder.getBinding().subtitleText.setText(device.getBoxName());
        // The old listener is removed before setChecked, so restoring the state of a recycled cell
        // does not fire a previous device's add or remove callback.
        viewHolder.getBinding().checkBox.setOnCheckedChangeListener(null);
        // The box starts checked only if the owner and the map both match. A checked device is
        // re-reported to callBackAddMap on every bind, so that callback must accept repeated adds
        // of the same id.
        if (device.getUserId() == userInfo.getUserId() && deviceEntity != null) {
            // The tag records which device id this cell is bound to; the listener compares it with
            // its device before adding.
            viewHolder.getBinding().checkBox.setTag(device.getId());
            viewHolder.getBinding().checkBox.setChecked(true);
            selectCallBack.callBackAddMap(device.getId(), device);
        } else {
            viewHolder.getBinding().checkBox.setTag(device.getId());
            viewHolder.getBinding().checkBox.setChecked(false);
        }
        // A recycled cell is cleared first, so what a branch below leaves unset stays empty.
        viewHolder.getBinding().iconImage.setImageDrawable(null);
        viewHolder.getBinding().statusText.setText(null);
        viewHolder.getBinding().toggleButton.setVisibility(View.GONE);
        //根据设备类别展示状态
        if (device.getType() == 1030) {
            // Type 1030 is only drawn when it has no gateway id; with one, the cell shows the
            // name alone.
            if (TextUtils.isEmpty(device.getGwDevId())) {
                viewHolder.getBinding().toggleButton.setVisibility(View.GONE);
                //判断设备上下线状态
                //下线
                if (device.getNetStatus() == 0) {
                    // Net status 0 means offline whatever the status code is.
                    viewHolder.getBinding().statusText.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().statusText.setText(R.string.status_offline);
                    viewHolder.getBinding().iconImage.setImageResource(R.mipmap.ic_device_1030_offline);
                } else {
                    //在线
                    viewHolder.getBinding().statusText.setVisibility(View.VISIBLE);
                    if (device.getStatus() == 4) {
                        viewHolder.getBinding().statusText.setText(R.string.status_online);
                        viewHolder.getBinding().iconImage.setImageResource(R.mipmap.ic_device_1030_online);
                    } else if (device.getStatus() == 2) {
                        //在线下线
                        viewHolder.getBinding().statusText.setText(R.string.status_offline);
                        viewHolder.getBinding().iconImage.setImageResource(R.mipmap.ic_device_1030_offline);
                    }
                }
            }

        } else if (device.getType() == 1031) {

        } else if (device.getType() == 1040) {

            // Unlike the control list, type 1040 uses the offline icon for net status 0 and the
            // disconnected icon only for status 2.
            viewHolder.getBinding().toggleButton.setVisibility(View.GONE);
            //判断设备上下线状态
            //下线
            if (device.getNetStatus() == 0) {
                viewHolder.getBinding().statusText.setVisibility(View.VISIBLE);
                viewHolder.getBinding().statusText.setText(R.string.status_offline);
                viewHolder.getBinding().iconImage.setImageResource(R.mipmap.ic_device_1040_offline);
            } else {
                //在线
                viewHolder.getBinding().statusText.setVisibility(View.VISIBLE);
                // Status 2 is disconnected and 4 online; other values leave the icon and text
                // empty.
                if (device.getStatus() == 2) {
                    viewHolder.getBinding().statusText.setText(R.string.status_offline);
                    viewHolder.getBinding().iconImage.setImageResource(R.mipmap.ic_device_1040_disconnected);
                }else if (device.getStatus() == 4) {
                    viewHolder.getBinding().statusText.setText(R.string.status_online);
                    viewHolder.getBinding().iconImage.setImageResource(R.mipmap.ic_device_1040_online);
                }
            }
        } else if (device.getType() == 1050) {
            // The attribute list is flattened into a name-to-value map, and the last duplicate
            // name wins. A null extattr leaves it empty, so power reads as missing and the device
            // is drawn as offline.
            ArrayMap<String, String> extattrMap = new ArrayMap<>();
            if (device.extattr!=null){
                for (DeviceAttr attr : device.extattr) {
                    extattrMap.put(attr.getName(), attr.getValue());
                }
            }
            //判断设备上下线状态
            //下线
            if (device.getNetStatus() == 0 || device.getStatus() == 2) {
                viewHolder.getBinding().toggleButton.setVisibility(View.GONE);
                viewHolder.getBinding().statusText.setVisibility(View.VISIBLE);
                viewHolder.getBinding().statusText.setText(R.string.status_offline);
                viewHolder.getBinding().iconImage.setImageResource(R.mipmap.ic_device_1050_offline);
            } else {
                //在线
                if (device.getStatus() == 4) {
                    viewHolder.getBinding().toggleButton.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().statusText.setVisibility(View.GONE);
                    // A power value other than "0" or "1" keeps the toggle visible with its state
                    // untouched, and the icon stays empty from the reset above.
                    if (extattrMap.get("power")!=null){
                        if (extattrMap.get("power").equals("0")){
                            viewHolder.getBinding().toggleButton.setToggleOff();
                            viewHolder.getBinding().iconImage.setImageResource(R.mipmap.ic_device_1050_power_off);
                        }else if (extattrMap.get("power").equals("1")) {
                            viewHolder.getBinding().toggleButton.setToggleOn();
                            viewHolder.getBinding().iconImage.setImageResource(R.mipmap.ic_device_1050_power_on);
                        }
                    }else{
                        viewHolder.getBinding().toggleButton.setVisibility(View.GONE);
                        viewHolder.getBinding().statusText.setVisibility(View.VISIBLE);

                        viewHolder.getBinding().statusText.setText(R.string.status_offline);
                        viewHolder.getBinding().iconImage.setImageResource(R.mipmap.ic_device_1050_offline);
                    }
                }
            }
        } else if (device.getType() == 1060) {

        } else if (device.getType() == 1070) {
        } else if (device.getType() == 30) {
        }

        // The listener is attached only after the state is restored, so the setChecked calls above
        // cannot trigger it.
        viewHolder.getBinding().checkBox.setOnCheckedChangeListener(new RoundCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RoundCheckBox view, boolean isCheck) {

                if (isCheck) {
                    // Checking stamps the current user's id on the entity; together with the map
                    // entry, this is what makes a later bind show the box checked again.
                    device.setUserId(userInfo.getUserId());
                    // The add runs only when the tag is absent or equals this device's id. A Long
                    // tag is unboxed by the cast.
                    if (view.getTag() == null || ((long) view.getTag()) == device.getId()) {
                        selectCallBack.callBackAddMap(device.getId(), device);
                        selectedDevices.put(device.getId(), device);
                    }
                } else {
                    // Unchecking removes the device from both the callback and the map, but leaves
                    // the stamped user id on the entity.
                    selectCallBack.callBackRemoveMap(device.getId(), device);
                    selectedDevices.remove(device.getId());
                }
            }
        });
    }


}
