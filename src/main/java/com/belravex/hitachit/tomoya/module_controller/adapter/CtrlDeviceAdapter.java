/*
 * Binds a list of DeviceEntity rows into device cards, choosing the icon, status text and toggle
 * for each from its type, network status, status and extra attributes. An item whose name equals
 * the placeholder string gets a centred layout and the base adapter's shared click handler. Every
 * other item gets a click listener that passes its position, id and this adapter's ItemCallBack to
 * the item click listener. When that callback is invoked, it stores the position, bottom dialog
 * and view back into fields here. addData and the two updateItem overloads change the backing list
 * or its entities and then ask RecyclerView to rebind.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.util.List;

/**
 * @Title: CtrlDeviceAdapter
 * @Package com.belravex.hitachit.tomoya.module_controller.adapter
 */
public class CtrlDeviceAdapter extends SampleAdapter<DeviceEntity, CtrlDeviceAdapter.ViewHolder> {
    private boolean enabled;

    private int lastPosition = 0;

    private int callbackPosition = -1;

    private View dialogView;

    private BottomDialog bottomDialog;

    /**
     * Registered with the base adapter in the constructor and handed along with every
     * non-placeholder click; each call overwrites the three fields, so they always hold the values
     * from the most recent call.
     */
    private ItemCallBack itemCallBack = new ItemCallBack() {
        @Override
        public void viewCallBack(int position, BottomDialog bottomDialog, View view) {
            callbackPosition = position;
            CtrlDeviceAdapter.this.bottomDialog = bottomDialog;
            dialogView = view;
        }
    };

    /**
     * The callback is registered before the enabled flag is stored; the list passed in becomes the
     * base adapter's items.
     */
    public CtrlDeviceAdapter(Context context, List<DeviceEntity> items, boolean enabled) {
        super(context, items);
        setCallBack(itemCallBack);
        this.enabled = enabled;
    }

    /**
     * 设置数据
     *
     * @param entities
     */
    public void addData(boolean clear, List<DeviceEntity> entities) {
        // clear=true replaces the list and clear=false appends to it. A null list with clear=true
        // leaves the adapter empty, e.g. addData(true, null) drops every row and getItemCount then
        // returns 0.
        if (clear) {
            items.clear();
        }
        if (entities != null) {
            items.addAll(entities);
        }
        // The whole list is rebound rather than a range, because both clearing and appending can
        // change every position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The entity and the final position are captured here so the click listener set further
        // down reports this row.
        final DeviceEntity entity = items.get(position);
        holder.nameText.setText(entity.getName());
        // An item whose name equals the placeholder string gets a centred icon and name, no box
        // name, status or toggle, and the shared click handler. getName() must be non-null here
        // or this throws.
        if (entity.getName().equals(context.getResources().getString(R.string.ctrl_placeholder_name))) {
            holder.boxNameText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.toggleButton.setVisibility(View.GONE);
            holder.setItemClickListener(clickListener);
            holder.iconView.setImageResource(R.mipmap.ic_ctrl_placeholder);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(holder.iconView.getLayoutParams());
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.iconView.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(holder.nameText.getLayoutParams());
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams1.addRule(RelativeLayout.RIGHT_OF, holder.iconView.getId());
            holder.nameText.setLayoutParams(layoutParams1);
        } else {
            // Holders are reused, so this branch first resets every view the placeholder branch or
            // an earlier row may have changed: box name shown, status hidden, icon back to the
            // drawable captured at inflation. The toggle is shown only when gwDevId is non-empty,
            // and later branches may hide it again.
            holder.boxNameText.setVisibility(View.VISIBLE);
            holder.boxNameText.setText(entity.getBoxName());
            holder.statusText.setVisibility(View.GONE);
            holder.iconView.setImageDrawable(holder.defaultIcon);
            holder.iconView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(entity.getGwDevId())) {
                holder.toggleButton.setVisibility(View.GONE);
            } else {
                holder.toggleButton.setVisibility(View.VISIBLE);
            }
            // Types 1020, 1031, 1060 and 1070 show the layout's icon and no status, as set above.
            if (entity.getType() == 1020) {
            } else if (entity.getType() == 1030) {
                // Type 1030 with no gwDevId never shows the toggle. A netStatus of 0 shows
                // offline. Otherwise status 2 shows offline and 4 shows online, and any other
                // status leaves the status text visible with the text it already had and the
                // default icon.
                if (TextUtils.isEmpty(entity.getGwDevId())) {
                    holder.toggleButton.setVisibility(View.GONE);
                    if (entity.getNetStatus() == 0) {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(R.string.device_offline);
                        holder.iconView.setImageResource(R.mipmap.ic_device_offline);
                    } else {
                        holder.statusText.setVisibility(View.VISIBLE);
                        if (entity.getStatus() == 2) {
                            holder.statusText.setText(R.string.device_offline);
                            holder.iconView.setImageResource(R.mipmap.ic_device_offline);
                        } else if (entity.getStatus() == 4) {
                            holder.statusText.setText(R.string.device_online);
                            holder.iconView.setImageResource(R.mipmap.ic_device_online);
                        }
                    }
                } else {
                    if (entity.getNetStatus() == 0) {
                        //离线状态
                        TypedArray offIcons = context.getResources().obtainTypedArray(R.array.device_offline_icons);
                        Integer resourceId = offIcons.getResourceId(entity.getIcon(), R.mipmap.ic_device_offline);
                        holder.iconView.setImageResource(resourceId);
                        offIcons.recycle();

                        holder.toggleButton.setVisibility(View.GONE);
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(R.string.device_offline);
                    } else {
                        // With a gateway id and netStatus other than 0: status 2 shows the
                        // powered-off icon with offline text and no toggle, and status 4 shows the
                        // on icon with the toggle. Any other status keeps the reset state from
                        // above.
                        if (entity.getStatus() == 2) {
                            TypedArray offIcons = context.getResources().obtainTypedArray(R.array.device_off_icons);
                            Integer resourceId = offIcons.getResourceId(entity.getIcon(), R.mipmap.ic_device_power_off);
                            holder.iconView.setImageResource(resourceId);
                            offIcons.recycle();

                            holder.toggleButton.setVisibility(View.GONE);
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(R.string.device_offline);
                        } else if (entity.getStatus() == 4) {
                            TypedArray onIcons = context.getResources().obtainTypedArray(R.array.device_on_icons);
                            Integer resourceId = onIcons.getResourceId(entity.getIcon(), R.mipmap.ic_device_online);
                            holder.iconView.setImageResource(resourceId);
                            onIcons.recycle();

                            holder.toggleButton.setVisibility(View.VISIBLE);
                            holder.statusText.setVisibility(View.GONE);
                            // Only an attribute named "sw" drives the toggle: "0" turns it off and
                            // "1" turns it on. Any other value leaves the toggle in whatever state
                            // the recycled holder had. If several "sw" entries exist, the last one
                            // wins.
                            if (entity.extattr != null) {
                                for (DeviceAttr deviceAttr : entity.extattr) {
                                    if (deviceAttr.getName() != null) {
                                        if (deviceAttr.getName().equals("sw")) {
                                            if (deviceAttr.getValue().equals("0")) {
                                                holder.toggleButton.setToggleOff();
                                            } else if (deviceAttr.getValue().equals("1")) {
                                                holder.toggleButton.setToggleOn();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (entity.getType() == 1031) {
            } else if (entity.getType() == 1040) {
                // Type 1040 never shows the toggle and uses the status icon set. It takes the same
                // netStatus and status checks as the no-gateway 1030 case.
                holder.toggleButton.setVisibility(View.GONE);
                if (entity.getNetStatus() == 0) {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(R.string.device_offline);
                    holder.iconView.setImageResource(R.mipmap.ic_status_device_offline);
                } else {
                    holder.statusText.setVisibility(View.VISIBLE);
                    if (entity.getStatus() == 2) {
                        holder.statusText.setText(R.string.device_offline);
                        holder.iconView.setImageResource(R.mipmap.ic_status_device_offline);
                    } else if (entity.getStatus() == 4) {
                        holder.statusText.setText(R.string.device_online);
                        holder.iconView.setImageResource(R.mipmap.ic_status_device_online);
                    }
                }
            } else if (entity.getType() == 1050) {
                // Attributes are flattened into a name-to-value map so "power" can be looked up
                // directly; a repeated name keeps the last value.
                SimpleArrayMap<String, String> attrs = new ArrayMap<>();
                if (entity.extattr != null) {
                    for (DeviceAttr deviceAttr : entity.extattr) {
                        attrs.put(deviceAttr.getName(), deviceAttr.getValue());
                    }
                }
                if (entity.getNetStatus() == 0) {
                    //离线状态
                    holder.toggleButton.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.iconView.setImageResource(R.mipmap.ic_power_device_offline);
                    holder.statusText.setText(R.string.device_offline);
                } else {
                    if (entity.getStatus() == 2) {
                        holder.toggleButton.setVisibility(View.GONE);
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.iconView.setImageResource(R.mipmap.ic_power_device_offline);
                        holder.statusText.setText(R.string.device_offline);
                    } else if (entity.getStatus() == 4) {
                        holder.toggleButton.setVisibility(View.VISIBLE);
                        holder.statusText.setVisibility(View.GONE);
                        // An online type 1050 device with no "power" attribute is shown as offline
                        // with the toggle hidden. A power of "0" or "1" sets both the toggle and
                        // the off or on icon, and any other value keeps the toggle visible with
                        // the default icon.
                        if (attrs.get("power") == null) {
                            holder.toggleButton.setVisibility(View.GONE);
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(R.string.device_offline);
                            holder.iconView.setImageResource(R.mipmap.ic_power_device_offline);
                        } else {
                            if (attrs.get("power").equals("0")) {
                                holder.toggleButton.setToggleOff();
                                holder.iconView.setImageResource(R.mipmap.ic_power_device_off);
                            } else if (attrs.get("power").equals("1")) {
                                holder.toggleButton.setToggleOn();
                                holder.iconView.setImageResource(R.mipmap.ic_power_device_on);
                            }
                        }
                    }
                }
            } else if (entity.getType() == 1060) {
            } else if (entity.getType() == 1070) {
            }
            // Fresh LayoutParams built from the current ones carry over only width and height.
            // This drops the CENTER_VERTICAL and RIGHT_OF rules a reused placeholder holder may
            // still have, before the left-aligned and BELOW rules are added.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(holder.iconView.getLayoutParams());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.iconView.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(holder.nameText.getLayoutParams());
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams1.addRule(RelativeLayout.BELOW, holder.iconView.getId());
            holder.nameText.setLayoutParams(layoutParams1);
            // This replaces both the listener attached in onCreateViewHolder and any placeholder
            // listener left on a reused holder. Nothing happens until an item click listener is
            // set on the base adapter.
            holder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, entity.getId(), itemCallBack);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false lets the RecyclerView's layout
        // params apply without adding the view twice.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ctrl_device, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        // The holder is tagged on the view and the shared click handler attached. Binding then
        // overrides that handler through setItemClickListener, which targets the same itemView.
        view.setTag(holder);
        view.setOnClickListener(clickListener);
        return holder;
    }

    /**
     * Whether a row may be dragged or dropped onto is read from the entity's own flags; the
     * position must be inside the list.
     */
    @Override
    public boolean onItemDrag(int position) {
        return items.get(position).isDragEnable();
    }

    @Override
    public boolean onItemDrop(int position) {
        return items.get(position).isDropEnable();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        super.onItemMoved(fromPosition, toPosition);
    }

    /**
     * Caches the row's child views once per inflation so binding does not search the hierarchy
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        ImageView iconView;

        TextView boxNameText;

        TextView statusText;

        ToggleButton toggleButton;

        Drawable defaultIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            // Read before any bind changes the image, so this is the drawable from the layout; the
            // non-placeholder branch restores it on every rebind.
            defaultIcon = iconView.getDrawable();
            boxNameText = itemView.findViewById(R.id.tv_box_name);
            statusText = itemView.findViewById(R.id.tv_status);
            toggleButton = itemView.findViewById(R.id.toggle_button);
        }


        public void setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }

    /**
     * Copies status, extattr and the option dict from a freshly fetched Device into the stored
     * entity and rebinds that one row. Name, icon and netStatus are left as they were, and an
     * out-of-range position, e.g. -1 or size(), does nothing.
     */
    public void updateItem(int position, Device device) {
        if (position >= 0 && position < items.size()) {
            DeviceEntity entity = items.get(position);
            entity.setStatus(device.getStatus());
            entity.setExtattr(device.getExtattr());
            entity.setDeviceAttrOptionDict(device.getDeviceAttrOptionDict());
            notifyItemChanged(position);
        }
    }

    /**
     * Unlike the Device overload, this copies only extattr and the option dict, so the stored
     * status, and with it the icon and online text, stays unchanged.
     */
    public void updateItem(int position, DeviceEntity entity) {
        if (position >= 0 && position < items.size()) {
            DeviceEntity deviceEntity = items.get(position);
            deviceEntity.setExtattr(entity.getExtattr());
            deviceEntity.setDeviceAttrOptionDict(entity.getDeviceAttrOptionDict());
            notifyItemChanged(position);
        }
    }
}
