/*
 * Binds a list of DeviceEntity rows into RecyclerView cells, each showing a name, box name, icon,
 * status text and an on/off toggle chosen by device type, net status and status code. addData
 * replaces the whole inherited items list. updateItem patches one row's status and extended
 * attributes and then asks for that row to be rebound. A row whose name equals the extra-entry
 * string is laid out side by side and keeps the shared click listener. Every other row is stacked
 * and gets a listener that reports its position and device id to onItemClickListener. Drag and
 * drop permission comes from each entity's own flags.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_home.R;

import java.util.List;

public class CtrlDeviceAdapter extends SampleAdapter<DeviceEntity, CtrlDeviceAdapter.ViewHolder> {

    public CtrlDeviceAdapter(Context context, List<DeviceEntity> items) {
        super(context, items);
    }
    /**
     * Clears the inherited items list and refills it from list, so earlier rows are dropped, not
     * kept. With refresh false nothing is notified, so the caller must notify the adapter itself
     * or the RecyclerView keeps drawing rows that items no longer holds. A null list throws in
     * addAll after items has already been cleared.
     */
    public void addData(boolean refresh, List<DeviceEntity> list) {
        items.clear();
        items.addAll(list);
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        DeviceEntity device = items.get(position);
        viewHolder.nameText.setText(device.getName());
        // The entry row is recognized only by comparing the device name with a string resource, so
        // any device given that exact name is drawn as the entry row. getName() must not be null
        // here, since equals is called on it.
        if (device.getName().equals(context.getResources().getString(R.string.extra_entry_name))){
            viewHolder.boxNameText.setVisibility(View.GONE);
            viewHolder.toggleButton.setVisibility(View.GONE);
            viewHolder.statusText.setVisibility(View.GONE);
            // The entry row gets back the shared inherited onClickListener, replacing any
            // per-device listener an earlier bind left on this recycled holder.
            viewHolder.setItemClickListener(onClickListener);
            viewHolder.iconImage.setImageResource(R.mipmap.ic_extra_entry);
            // Fresh params copy only the width and height of the current ones, so rules left by an
            // earlier bind are dropped before CENTER_VERTICAL and RIGHT_OF are added; this places
            // the name to the right of the icon.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewHolder.iconImage.getLayoutParams());
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            viewHolder.iconImage.setLayoutParams(params);
            RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(viewHolder.nameText.getLayoutParams());
            nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
            nameParams.addRule(RelativeLayout.RIGHT_OF, viewHolder.iconImage.getId());
            viewHolder.nameText.setLayoutParams(nameParams);
        }else {
            // A device row must undo what an entry-row bind hid, so box name and icon are made
            // visible again here.
            viewHolder.boxNameText.setVisibility(View.VISIBLE);
            viewHolder.boxNameText.setText(device.getBoxName());
            viewHolder.iconImage.setVisibility(View.VISIBLE);
            // By default the toggle shows only for devices with a gateway id; the type branches
            // below may hide it again.
            if (TextUtils.isEmpty(device.getGwDevId())){
                viewHolder.toggleButton.setVisibility(View.GONE);
            }else {
                viewHolder.toggleButton.setVisibility(View.VISIBLE);
            }
            //根据设备类别展示状态
            if (device.getType() == 1030) {
               // With a gateway id, type 1030 picks its icon from a typed array indexed by
               // device.getIcon(). Without one it uses fixed mipmaps and never shows the toggle.
               if (!TextUtils.isEmpty(device.getGwDevId())){
                   //判断设备上下线状态
                   TypedArray deviceArray;
                   int imageId;
                   //下线
                   if (device.getNetStatus() == 0) {
                       // getResourceId returns the fallback mipmap when the entry at
                       // device.getIcon() holds no resource id. The TypedArray is recycled only
                       // after the id has been read.
                       deviceArray = context.getResources().obtainTypedArray(R.array.device_1030_offline_icons);
                       imageId = deviceArray.getResourceId(device.getIcon(), R.mipmap.ic_device_1030_offline);
                       viewHolder.iconImage.setImageResource(imageId);
                       deviceArray.recycle();
                       viewHolder.toggleButton.setVisibility(View.GONE);
                       viewHolder.statusText.setVisibility(View.VISIBLE);
                       viewHolder.statusText.setText(R.string.status_offline);
                   } else {
                       //在线
                       if (device.getStatus() == 4) {
                           // Status 4 shows the online icon set and the toggle instead of text;
                           // status 2 shows the disconnected set with offline text. Any other
                           // status leaves icon, toggle and text as the earlier lines or a
                           // previous bind set them.
                           deviceArray = context.getResources().obtainTypedArray(R.array.device_1030_online_icons);
                           imageId = deviceArray.getResourceId(device.getIcon(), R.mipmap.ic_device_1030_online);
                           viewHolder.iconImage.setImageResource(imageId);
                           deviceArray.recycle();
                           viewHolder.toggleButton.setVisibility(View.VISIBLE);
                           viewHolder.statusText.setVisibility(View.GONE);
                           // Only the "sw" attribute drives the toggle: "0" turns it off, "1" on,
                           // other values leave its state unchanged, and so does a null extattr.
                           if (device.extattr != null) for (DeviceAttr attr : device.extattr) {
                               if (attr.getName()!=null && attr.getName().equals("sw")) {
                                   // attr.getValue() must not be null for an attribute named "sw",
                                   // since equals is called on it.
                                   if (attr.getValue().equals("0")){
                                       viewHolder.toggleButton.setToggleOff();
                                   }else if (attr.getValue().equals("1")) {
                                       viewHolder.toggleButton.setToggleOn();
                                   }
                               }
                           }
                       } else if (device.getStatus() == 2) {
                           deviceArray = context.getResources().obtainTypedArray(R.array.device_1030_disconnected_icons);
                           imageId = deviceArray.getResourceId(device.getIcon(), R.mipmap.ic_device_1030_disconnected);
                           viewHolder.iconImage.setImageResource(imageId);
                           deviceArray.recycle();
                           viewHolder.toggleButton.setVisibility(View.GONE);
                           viewHolder.statusText.setVisibility(View.VISIBLE);
                           viewHolder.statusText.setText(R.string.status_offline);
                       }
                   }
               }else{
                   //判断设备上下线状态
                   //下线
                   viewHolder.toggleButton.setVisibility(View.GONE);
                   // Without a gateway id the status text is always shown, and net status 0 means
                   // offline whatever the status code is.
                   if (device.getNetStatus() == 0) {
                       viewHolder.statusText.setVisibility(View.VISIBLE);
                       viewHolder.statusText.setText(R.string.status_offline);
                       viewHolder.iconImage.setImageResource(R.mipmap.ic_device_1030_offline);
                   } else {
                       //在线
                       viewHolder.statusText.setVisibility(View.VISIBLE);
                       // Status 2 reuses the offline icon rather than a disconnected one; codes
                       // other than 4 and 2 keep the previous text and icon.
                       if (device.getStatus() == 4) {
                           viewHolder.statusText.setText(R.string.status_online);
                           viewHolder.iconImage.setImageResource(R.mipmap.ic_device_1030_online);
                       } else if (device.getStatus() == 2) {
                           //在线下线
                           viewHolder.statusText.setText(R.string.status_offline);
                           viewHolder.iconImage.setImageResource(R.mipmap.ic_device_1030_offline);
                       }
                   }
               }
            }else if (device.getType() == 1031) {

            }else if (device.getType() == 1040) {

                // Type 1040 never shows the toggle. Net status 0 and status 2 both read as offline
                // with the disconnected icon.
                viewHolder.toggleButton.setVisibility(View.GONE);
                //判断设备上下线状态
                //下线
                if (device.getNetStatus() == 0) {
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setText(R.string.status_offline);
                    viewHolder.iconImage.setImageResource(R.mipmap.ic_device_1040_disconnected);
                } else {
                    //在线
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    if (device.getStatus() == 4) {
                        viewHolder.statusText.setText(R.string.status_online);
                        viewHolder.iconImage.setImageResource(R.mipmap.ic_device_1040_online);
                    } else if (device.getStatus() == 2) {
                        //在线下线
                        viewHolder.statusText.setText(R.string.status_offline);
                        viewHolder.iconImage.setImageResource(R.mipmap.ic_device_1040_disconnected);
                    }
                }
            }else if (device.getType() == 1050) {
                // The attribute list is flattened into a name-to-value map so "power" can be
                // looked up directly. With duplicate names the last attribute wins, and a null
                // extattr leaves the map empty, so power then reads as missing.
                SimpleArrayMap<String, String> extattrMap = new ArrayMap<>();
                if (device.extattr!=null){
                    for (DeviceAttr attr : device.extattr) {
                        extattrMap.put(attr.getName(), attr.getValue());
                    }
                }
                //判断设备上下线状态
                //下线
                if (device.getNetStatus() == 0 || device.getStatus() == 2) {
                    // For type 1050, either net status 0 or status 2 alone is enough to draw it
                    // offline.
                    viewHolder.toggleButton.setVisibility(View.GONE);
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.iconImage.setImageResource(R.mipmap.ic_device_1050_offline);
                    viewHolder.statusText.setText(R.string.status_offline);

                } else {
                    // Once online, only status 4 is handled; any other code changes nothing, so a
                    // recycled cell keeps its previous look.
                    if (device.getStatus() == 4) {
                        //在线
                        viewHolder.toggleButton.setVisibility(View.VISIBLE);
                        viewHolder.statusText.setVisibility(View.GONE);
                        // A missing power attribute is drawn as offline. A power value other than
                        // "0" or "1" keeps the toggle visible but leaves its state and the icon
                        // untouched.
                        if (extattrMap.get("power")!=null){
                            if (extattrMap.get("power").equals("0")){
                                viewHolder.toggleButton.setToggleOff();
                                viewHolder.iconImage.setImageResource(R.mipmap.ic_device_1050_power_off);
                            }else if (extattrMap.get("power").equals("1")) {
                                viewHolder.toggleButton.setToggleOn();
                                viewHolder.iconImage.setImageResource(R.mipmap.ic_device_1050_power_on);
                            }
                        }else{
                            viewHolder.toggleButton.setVisibility(View.GONE);
                            viewHolder.statusText.setVisibility(View.VISIBLE);
                            viewHolder.iconImage.setImageResource(R.mipmap.ic_device_1050_offline);
                            viewHolder.statusText.setText(R.string.status_offline);
                        }
                    }
                }
            }else if (device.getType() == 1060) {

            }else if (device.getType() == 1070) {
            }else if (device.getType() == 30) {
            }
            // Every device row pins the icon to the left and stacks the name below it, replacing
            // the side-by-side rules an entry-row bind may have left on this holder.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewHolder.iconImage.getLayoutParams());
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            viewHolder.iconImage.setLayoutParams(params);
            RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(viewHolder.nameText.getLayoutParams());
            nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
            nameParams.addRule(RelativeLayout.BELOW, viewHolder.iconImage.getId());
            viewHolder.nameText.setLayoutParams(nameParams);
            // The click listener is set on every bind so position and device id match the current
            // row; the entry row gets back the shared listener first set in
            // onCreateViewHolder.
            viewHolder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Passes the position captured at this bind, the device id and the
                        // inherited callBack.
                        onItemClickListener.onItemClick(position, device.getId(), callBack);
                    }
                }
            });
        }

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ctrl_device, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // Storing the holder as the item view's tag lets code that holds only the view get its
        // holder back through getTag.
        viewHolder.itemView.setTag(viewHolder);
        viewHolder.itemView.setOnClickListener(onClickListener);
        return viewHolder;
    }

    @Override
    public boolean onItemDrag(int fromPosition) {
        // Drag permission comes from the entity itself; fromPosition must be within items or get
        // throws.
        return items.get(fromPosition).isDragEnable();
    }

    @Override
    public boolean onItemDrop(int toPosition) {
        // Drop permission is read from the entity at the target position, not from the dragged
        // one.
        return items.get(toPosition).isDropEnable();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        super.onItemMoved(fromPosition, toPosition);
    }

    /**
     * 更新列
     */
    public void updateItem(int pos, Device device) {
        // Positions outside items are ignored silently.
        if (pos < 0 || pos >= items.size()) {
            return;
        }
        DeviceEntity deviceEntity = items.get(pos);
        // Only status and extended attributes are copied. Name, net status, gateway id and the
        // other fields keep their current values.
        deviceEntity.setStatus(device.getStatus());
        // An empty attribute list keeps the old attributes, so a status-only update does not clear
        // toggle or power state. getExtattr() must not be null.
        if (device.getExtattr().size()>0){
            deviceEntity.setExtattr(device.getExtattr());
        }
        notifyItemChanged(pos);
    }

    /**
     * Looks up the row's views once per holder so that binds do not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, boxNameText, statusText;
        ImageView iconImage;
        ToggleButton toggleButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_device_name);
            iconImage = itemView.findViewById(R.id.iv_device_icon);
            boxNameText = itemView.findViewById(R.id.tv_box_name);
            statusText = itemView.findViewById(R.id.tv_device_status);
            toggleButton = itemView.findViewById(R.id.toggle_button);
        }
        public void setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }
}
