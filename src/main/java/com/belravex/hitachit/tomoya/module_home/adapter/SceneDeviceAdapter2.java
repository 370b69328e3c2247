/*
 * Binds one device tile in a scene's device picker and keeps a shared selection map in step with
 * each tile's check box. For each device it picks an icon, a status text and toggle visibility
 * from its type, network status, status code and extra attributes, using fixed icons or icon
 * arrays indexed by the device's icon number. Every bind first clears the check box listener, sets
 * the box from the selection map, and then installs a listener. That listener adds or removes the
 * device in the map, tells the SelectCallBack, and posts a CustomSceneEvent on EventBus.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belravex.hitachit.tomoya.library_base.adapter.BaseAdapterRvList;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.CustomSceneEvent;
import com.belravex.hitachit.tomoya.library_base.interf.SelectCallBack;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_widget.widget.RoundCheckBox;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.databinding.ItemHomeAddDeviceBinding;
import com.wang.container.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SceneDeviceAdapter2 extends BaseAdapterRvList<ItemHomeAddDeviceBinding, DeviceEntity> {
    private SelectCallBack selectCallBack;
    private Context context;
    private String sceneId;
    /**
     * Selection keyed by device id. It is the map handed to the constructor, not a copy, so the
     * creator and every adapter given the same map see one selection.
     */
    private HashMap<Long, DeviceEntity> selectedDevices;

    /**
     * All four arguments are stored as given. The map must not be null, because every bind calls
     * get on it.
     */
    public SceneDeviceAdapter2(Context context, String sceneId, HashMap<Long, DeviceEntity> deviceEntityHashMap, SelectCallBack callback) {
        this.sceneId = sceneId;
        this.selectCallBack = callback;
        this.context = context;
        this.selectedDevices=deviceEntityHashMap;
    }

    /**
     * Only types 1030, 1040 and 1050 change the icon, status text or toggle. Other types keep
     * whatever the recycled holder last showed in those views, and only the name, box name and
     * check box are refreshed.
     */
    @Override
    public void onBindListViewHolder(@NonNull BaseViewHolder<ItemHomeAddDeviceBinding> holder, int i, DeviceEntity device) {
        holder.getBinding().titleText.setText(device.getName());
        holder.getBinding().subtitleText.setText(device.getBoxName());
        // Read once before any view work. It decides only whether the box starts checked; the
        // device shown is always the list item passed in.
        DeviceEntity deviceEntity = selectedDevices.get(device.getId());
        if (device.getType() == 1030) {
            // With no gateway id the toggle is hidden and fixed icons are used. With a gateway id
            // the icon comes from an icon array indexed by the device's icon number.
            if (TextUtils.isEmpty(device.getGwDevId())) {
                holder.getBinding().toggleButton.setVisibility(View.GONE);
                //1 - when status (0 --> offline)
                if (device.getNetStatus() == 0) {
                    holder.getBinding().statusText.setVisibility(View.VISIBLE);
                    holder.getBinding().statusText.setText(R.string.M);
                    holder.getBinding().iconImage.setImageResource(R.mipmap.O);
                } else {
                    holder.getBinding().statusText.setVisibility(View.VISIBLE);
                    // A status other than 2 or 4 makes the status text visible but sets neither
                    // text nor icon, so both keep the values from the holder's previous bind.
                    if (device.getStatus() == 2) {
                        holder.getBinding().statusText.setText(R.string.M);
                        holder.getBinding().iconImage.setImageResource(R.mipmap.O);
                    } else if (device.getStatus() == 4) {
                        holder.getBinding().statusText.setText(R.string.O);
                        holder.getBinding().iconImage.setImageResource(R.mipmap.Q);
                    }
                }
            } else { //2 - when status (0 --> offline)
                if (device.getNetStatus() == 0) {
                    // The device icon number picks the entry in array a. If that entry holds no
                    // resource, R.mipmap.O is used instead.
                    TypedArray ar = context.getResources().obtainTypedArray(R.array.a);
                    Integer mipmap = ar.getResourceId(device.getIcon(), R.mipmap.O);
                    holder.getBinding().iconImage.setImageResource(mipmap);
                    // A TypedArray must be recycled once read, so this call comes after the
                    // resource id is taken and before the array is dropped.
                    ar.recycle();
                    holder.getBinding().toggleButton.setVisibility(View.GONE);
                    holder.getBinding().statusText.setVisibility(View.VISIBLE);
                    holder.getBinding().statusText.setText(R.string.M);
                } else {//in-line
                    if (device.getStatus() == 2) {
                        TypedArray ar = context.getResources().obtainTypedArray(R.array.b);
                        Integer mipmap = ar.getResourceId(device.getIcon(), R.mipmap.P);
                        holder.getBinding().iconImage.setImageResource(mipmap);
                        ar.recycle();
                        holder.getBinding().toggleButton.setVisibility(View.GONE);
                        holder.getBinding().statusText.setVisibility(View.VISIBLE);
                        holder.getBinding().statusText.setText(R.string.M);
                    } else if (device.getStatus() == 4) {
                        TypedArray ar = context.getResources().obtainTypedArray(R.array.c);
                        Integer mipmap = ar.getResourceId(device.getIcon(), R.mipmap.Q);
                        holder.getBinding().iconImage.setImageResource(mipmap);
                        ar.recycle();
                        // Status 4 is the only case in this branch that shows the toggle and hides
                        // the status text, so the toggle stays hidden for status 2 and offline
                        // devices.
                        holder.getBinding().toggleButton.setVisibility(View.VISIBLE);
                        holder.getBinding().statusText.setVisibility(View.GONE);
                        // The toggle mirrors the "sw" attribute: "0" turns it off, "1" on, other
                        // values leave it as it was. A null extattr list leaves it as it was too.
                        if (device.extattr != null) for (DeviceAttr attr : device.extattr) {
                            if (attr.getName() != null && attr.getName().equals("sw")) {
                                if (attr.getValue().equals("0")) {
                                    holder.getBinding().toggleButton.setToggleOff();
                                } else if (attr.getValue().equals("1")) {
                                    holder.getBinding().toggleButton.setToggleOn();
                                }
                            }
                        }
                    }
                }
            }
            List<DeviceAttr> attrs = device.extattr;
            if (attrs != null) {
                for (DeviceAttr attr : attrs) {
                    if ((attr.getName() != null && attr.getName().equals("sw"))) {
                        if (attr.getValue().equals("0")) {
                        } else if (attr.getValue().equals("1")) {

                        }
                    }
                }
            }
        } else if (device.getType() == 1031) {
        } else if (device.getType() == 1040) {
            // Type 1040 never shows the toggle. As with 1030, an online status other than 2 or 4
            // leaves the text and icon from the previous bind.
            holder.getBinding().toggleButton.setVisibility(View.GONE);
            if (device.getNetStatus() == 0) {
                holder.getBinding().statusText.setVisibility(View.VISIBLE);
                holder.getBinding().statusText.setText(R.string.M);
                holder.getBinding().iconImage.setImageResource(R.mipmap.x);
            } else {//in-line
                holder.getBinding().statusText.setVisibility(View.VISIBLE);
                if (device.getStatus() == 2) {
                    holder.getBinding().statusText.setText(R.string.M);
                    holder.getBinding().iconImage.setImageResource(R.mipmap.w);
                } else if (device.getStatus() == 4) {
                    holder.getBinding().statusText.setText(R.string.O);
                    holder.getBinding().iconImage.setImageResource(R.mipmap.y);
                }
            }

        } else if (device.getType() == 1050) {
            //state attributes
            ArrayMap<String, String> map = new ArrayMap<>();
            // Flattens the attribute list into name/value pairs. If a name repeats, the later
            // value wins because put replaces the earlier one.
            List<DeviceAttr> attrs = device.extattr;
            if (attrs != null) {
                for (DeviceAttr attr : attrs) {
                    map.put(attr.getName(), attr.getValue());
                }
            }
            // offline, or online without a "power" attribute, shows the offline state
            boolean showOffline = device.getNetStatus() == 0 || device.getStatus() == 2;
            //online
            if (!showOffline && device.getStatus() == 4) {
                holder.getBinding().statusText.setVisibility(View.GONE);
                holder.getBinding().toggleButton.setVisibility(View.VISIBLE);
                // A power value other than "0" or "1" shows the toggle but leaves the icon from
                // the previous bind.
                if (map.get("power") != null) {
                    if (map.get("power").equals("0")) {
                        holder.getBinding().iconImage.setImageResource(R.mipmap.c);
                    } else if (map.get("power").equals("1")) {
                        holder.getBinding().iconImage.setImageResource(R.mipmap.d);
                    }
                } else {
                    showOffline = true;
                }
            }
            if (showOffline) {
                holder.getBinding().toggleButton.setVisibility(View.GONE);
                holder.getBinding().statusText.setVisibility(View.VISIBLE);
                holder.getBinding().iconImage.setImageResource(R.mipmap.b);
                holder.getBinding().statusText.setText(R.string.M);
            }

        } else if (device.getType() == 1060) {

        } else if (device.getType() == 1070) {

        } else if (device.getType() == 2020) {

        }

        // Cleared before setChecked so that this call cannot reach a listener left over from the
        // previous device bound to this recycled holder.
        holder.getBinding().checkBox.setOnCheckedChangeListener(null);
        if (deviceEntity != null) {
            if (selectCallBack != null) {
                // A device that is already selected is reported to the callback again each time it
                // is bound, not only when the user checks it.
                selectCallBack.callBackAddMap(device.getId(), device);
            }
            holder.getBinding().checkBox.setChecked(true);
        } else {
            holder.getBinding().checkBox.setChecked(false);
        }
        // A new listener is made on each bind and captures this bind's device, so a tap always
        // acts on the device currently shown.
        holder.getBinding().checkBox.setOnCheckedChangeListener(new RoundCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RoundCheckBox checkBox, boolean checked) {
                DbHelper.getInstance().getAppDataBase().sceneDeviceDao();
                MMkvHelper.getInstance().getUserInfo();
                if (checked) {
                    if (selectCallBack != null) {
                        selectCallBack.callBackAddMap(device.getId(), device);
                        // The shared map changes only when a callback is present. Without one,
                        // checking or unchecking changes the box but not the selection.
                        selectedDevices.put(device.getId(),device);
                    }
                } else {
                    if (selectCallBack != null) {
                        selectCallBack.callBackRemoveMap(device.getId(), device);
                        selectedDevices.remove(device.getId());
                    }
                }
                // Posted on every change, checked or unchecked, after the map has been updated.
                EventBus.getDefault().post(new CustomSceneEvent());
            }
        });


    }

    /**
     * Adds nothing to the base holder creation; all view setup happens in the bind.
     */
    @NonNull
    @Override
    public BaseViewHolder<ItemHomeAddDeviceBinding> onCreateListViewHolder(@NonNull ViewGroup viewGroup) {
        return super.onCreateListViewHolder(viewGroup);
    }
}
