/*
 * Concrete SampleAdapter for a draggable list of devices. One row, matched by a name equal to
 * string resource a, gets a centered layout and the inherited click listener. Other rows show an
 * icon picked from typed arrays and a switch driven by the "sw" attribute, and they get their own
 * click listener. Both kinds of click pass along the same itemCallBack. Receivers can call its
 * viewCallBack to record the clicked position and the dialog. updateItem then copies fresh
 * attributes into an entity and rebinds the row. Dragging and dropping are allowed or refused per
 * entity.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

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
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.util.List;

public class SetDeviceAdapter extends SampleAdapter<DeviceEntity, SetDeviceAdapter.ViewHolder> {
    private int defaultPosition = 0;

    /**
     * Stays -1 until viewCallBack reports a click. The updateItem methods take a parameter of the
     * same name that shadows this field.
     */
    private int clickedPosition = -1;
    private BottomDialog dialog;
    private View dialogView;
    /**
     * Installed through setCallBack for the inherited listener and also passed directly by the
     * per-row listener, so every click hands out this one object.
     */
    private ItemCallBack itemCallBack = new ItemCallBack() {
        @Override
        public void viewCallBack(int position, BottomDialog baseDialog, View view) {
            // 更新点击位置
            clickedPosition = position;
            dialog = baseDialog;
            dialogView = view;
        }
    };

    public SetDeviceAdapter(Context context, List<DeviceEntity> objects) {
        super(context, objects);
        // Setting the callback after the super constructor still works, because the inherited
        // listener calls getCallBack only when a click happens.
        setCallBack(itemCallBack);
    }

    /**
     * Replaces the contents of the existing list object, so a list given to the constructor
     * changes too. RecyclerView is notified only when clear is true; with false the caller has to
     * notify.
     */
    public void addData(boolean clear, List<DeviceEntity> list) {
        items.clear();
        items.addAll(list);
        if (clear) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DeviceEntity entity = items.get(position);
        holder.nameView.setText(entity.getName());
        holder.boxNameView.setText(entity.getBoxName());
        // The row whose name equals this string resource gets the centered single-line layout and
        // the shared click handler.
        if (entity.getName().equals(context.getResources().getString(R.string.a))) {
            holder.boxNameView.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.mipmap.b);

            // Fresh params are built from the current width and height with only this branch's
            // rules. A holder recycled from the other branch therefore does not keep RIGHT_OF or
            // BELOW rules it no longer needs.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(holder.iconView.getLayoutParams());
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.iconView.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(holder.nameView.getLayoutParams());
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams2.addRule(RelativeLayout.RIGHT_OF, holder.iconView.getId());
            holder.nameView.setLayoutParams(layoutParams2);
            // The inherited listener takes the holder from the tag set in onCreateViewHolder and
            // reports the adapter position at click time, together with getCallBack(), which here
            // is itemCallBack.
            holder.setItemClickListener(clickListener);
        } else {
            // The box name is shown again because the special-row branch hides it on a holder that
            // may be reused here.
            holder.boxNameView.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            // A recycled holder is cleared first, so what a branch below leaves unset stays empty.
            holder.iconView.setImageDrawable(null);
            // The switch starts off, so a row with no usable "sw" attribute always shows it off.
            holder.toggleButton.setToggleOff();
            // Only rows that have a gateway id show the switch.
            if (TextUtils.isEmpty(entity.getGwDevId())) {
                holder.toggleButton.setVisibility(View.GONE);
            } else {
                holder.toggleButton.setVisibility(View.VISIBLE);
            }
            if (entity.getType() == 1030) {
                if (entity.getStatus() == 2) {
                    // entity.getIcon is used as an index into array b (status 2) or array c
                    // (status 4); if the entry there has no resource, O or P is used. Other
                    // statuses keep the cleared icon.
                    TypedArray array = context.getResources().obtainTypedArray(R.array.b);
                    Integer icon = array.getResourceId(entity.getIcon(), R.mipmap.O);
                    holder.iconView.setImageResource(icon);
                    // A TypedArray must be recycled once read and must not be used afterwards.
                    array.recycle();
                } else if (entity.getStatus() == 4) {
                    TypedArray array = context.getResources().obtainTypedArray(R.array.c);
                    Integer icon = array.getResourceId(entity.getIcon(), R.mipmap.P);
                    holder.iconView.setImageResource(icon);
                    array.recycle();
                }

                // A null extattr, or a "sw" value other than "0" or "1", leaves the toggle off.
                if (entity.extattr != null) for (DeviceAttr deviceAttr : entity.extattr) {
                    if (deviceAttr.getName() == null) {
                        continue;
                    }
                    // If several "sw" entries exist, the last one decides the switch.
                    if (deviceAttr.getName().equals("sw")) {
                        if (deviceAttr.getValue().equals("0")) {
                            holder.toggleButton.setToggleOff();
                        } else if (deviceAttr.getValue().equals("1")) {
                            holder.toggleButton.setToggleOn();
                        }
                    }
                }
            }
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(holder.iconView.getLayoutParams());
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.iconView.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(holder.nameView.getLayoutParams());
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams2.addRule(RelativeLayout.BELOW, holder.iconView.getId());
            holder.nameView.setLayoutParams(layoutParams2);
            // 点击事件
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The tag is what SampleAdapter.OnClickListener.onClick(View) casts back to a ViewHolder.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public boolean onItemDrag(int position) {
        // The entity at the given position decides whether a drag may start there; onItemDrop
        // below does the same for dropping.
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
     * Only extattr and the attribute option dictionary are copied. notifyItemChanged then rebinds
     * the row, so the icon and switch are recomputed from the new attributes.
     */
    public void updateItem(int clickedPosition, Device device) {
        if (clickedPosition >= 0 && clickedPosition < items.size()) {
            DeviceEntity entity = items.get(clickedPosition);
            entity.setExtattr(device.getExtattr());
            entity.setDeviceAttrOptionDict(device.getDeviceAttrOptionDict());
        }
        notifyItemChanged(clickedPosition);
    }

    public void updateItem(int clickedPosition, DeviceEntity device) {
        if (clickedPosition >= 0 && clickedPosition < items.size()) {
            DeviceEntity entity = items.get(clickedPosition);
            entity.setExtattr(device.getExtattr());
            entity.setDeviceAttrOptionDict(device.getDeviceAttrOptionDict());
        }
        notifyItemChanged(clickedPosition);
    }

    /**
     * The four child views are looked up once per holder and reused on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        TextView boxNameView;
        ToggleButton toggleButton;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.V1);
            iconView = itemView.findViewById(R.id.M);
            boxNameView = itemView.findViewById(R.id.W1);
            toggleButton = itemView.findViewById(R.id.O0);
        }

        public void setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }
}
