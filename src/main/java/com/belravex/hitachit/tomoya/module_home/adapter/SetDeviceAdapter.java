/*
 * Lists device tiles that can be dragged and dropped, with one special tile whose name matches
 * string a and is laid out as an icon with the name beside it. Other tiles show an icon, name and
 * box name, plus a toggle when the device has a gateway id. A tap on an ordinary tile goes to the
 * item click listener with the position, the device id and an internal ItemCallBack. Through that
 * callback the receiver stores the clicked index, dialog and dialog view in this adapter. Whether
 * a tile can be dragged or accept a drop comes from flags on its DeviceEntity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_home.R;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.util.List;

public class SetDeviceAdapter extends SampleAdapter<DeviceEntity, SetDeviceAdapter.ViewHolder> {

    /**
     * 上一个位置
     */
    private int lastPosition = 0;
    /**
     * Stays -1 until the ItemCallBack is first called.
     */
    private int clickedPosition=-1;

    private BottomDialog dialog;
    private View dialogView;

    /**
     * Given to the base adapter and passed with every ordinary tile click, so whoever handles a
     * click can report back which index, dialog and view it opened.
     */
    private ItemCallBack itemCallBack = new ItemCallBack() {
        @Override
        public void viewCallBack(int index, BottomDialog dialog, View view) {
            clickedPosition=index;
            SetDeviceAdapter.this.dialog=dialog;
            SetDeviceAdapter.this.dialogView=view;
        }
    };


    public SetDeviceAdapter(Context context, List<DeviceEntity> list) {
        super(context, list);
        setCallBack(itemCallBack);
    }

    /**
     * Replaces the contents of the existing list instead of swapping in the passed list. Passing
     * false lets a caller batch changes and notify later.
     */
    public void addData(boolean notify, List<DeviceEntity> list) {
        items.clear();
        items.addAll(list);

        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceEntity item = items.get(position);
        holder.nameText.setText(item.getName());
        holder.boxNameText.setText(item.getBoxName());
        // The special tile is found by comparing its name with string a. A device with a null name
        // would fail this equals call.
        if (item.getName().equals(context.getResources().getString(R.string.a))) {
            holder.boxNameText.setVisibility(View.GONE);
            // The icon is not made visible here, unlike in the else branch.
            holder.toggle.setVisibility(View.GONE);
            holder.icon.setImageResource(R.mipmap.a);

            RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(holder.icon.getLayoutParams());
            iconLp.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.icon.setLayoutParams(iconLp);

            RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(holder.nameText.getLayoutParams());
            textLp.addRule(RelativeLayout.CENTER_VERTICAL);
            textLp.addRule(RelativeLayout.RIGHT_OF, holder.icon.getId());
            holder.nameText.setLayoutParams(textLp);
            // The special tile uses the base click listener instead of the item click listener, so
            // taps on it do not go through the position and id path below.
            holder.setItemClickListener(onClickListener);
        } else {
            holder.boxNameText.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            // The toggle is shown for any device with a gateway id, whatever its type; for types
            // other than 1030 its on/off state is never set here.
            if (TextUtils.isEmpty(item.getGwDevId())) {
                holder.toggle.setVisibility(View.GONE);
            } else {
                holder.toggle.setVisibility(View.VISIBLE);
            }
            if (item.getType() == 1030) {
                if (item.getStatus() == 2) {
                    TypedArray ar = this.context.getResources().obtainTypedArray(R.array.b);
                    // The icon number picks an entry in array b. If that entry has no resource,
                    // R.mipmap.P is used.
                    Integer mipmap = ar.getResourceId(item.getIcon(), R.mipmap.P);
                    holder.icon.setImageResource(mipmap);
                    // Recycled after reading, as a TypedArray requires. The same is done for array
                    // c below.
                    ar.recycle();
                } else if (item.getStatus() == 4) {
                    TypedArray ar = this.context.getResources().obtainTypedArray(R.array.c);
                    Integer mipmap = ar.getResourceId(item.getIcon(), R.mipmap.Q);
                    holder.icon.setImageResource(mipmap);
                    ar.recycle();
                }
                // The toggle follows the "sw" attribute: "0" off, "1" on, anything else unchanged.
                // A null extattr list leaves it unchanged too.
                if (item.extattr != null) for (DeviceAttr attr : item.extattr) {
                    if (attr.getName() != null && attr.getName().equals("sw")) {
                        if (attr.getValue().equals("0")) {
                            holder.toggle.setToggleOff();
                        } else if (attr.getValue().equals("1")) {
                            holder.toggle.setToggleOn();
                        }
                    }
                }
            } else if (item.getType() == 1031) {
                // The test is true whenever the status is not 4. For example, status 2 or 0 gives
                // icon C, and only status 4 gives icon D.
                if (item.getStatus() == 2 || item.getStatus() != 4) {
                    holder.icon.setImageResource(R.mipmap.C);
                } else {
                    holder.icon.setImageResource(R.mipmap.D);
                }
            }
            // Ordinary tiles pin the icon to the left and put the name below it. This undoes the
            // side-by-side layout a recycled holder may still have from the special tile.
            RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(holder.icon.getLayoutParams());
            iconLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.icon.setLayoutParams(iconLp);
            RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(holder.nameText.getLayoutParams());
            textLp.addRule(RelativeLayout.CENTER_VERTICAL);
            textLp.addRule(RelativeLayout.BELOW, holder.icon.getId());
            holder.nameText.setLayoutParams(textLp);

            //click item
            holder.setItemClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(position, item.getId(), itemCallBack);
                    }
                }
            });

        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.t, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The holder is stored as the view's tag, and the base click listener is attached until a
        // bind replaces it.
        viewHolder.itemView.setTag(viewHolder);
        viewHolder.itemView.setOnClickListener(onClickListener);
        return viewHolder;
    }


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
     * update item
     *
     * @param index
     */
    public void updateItem(int index, Device device) {
        if (index >= 0 && index < items.size()) {
            DeviceEntity deviceEntity = items.get(index);
            deviceEntity.setExtattr(device.getExtattr());
            deviceEntity.setDeviceAttrOptionDict(device.getDeviceAttrOptionDict());
        }
        notifyItemChanged(index);
    }

    /**
     * Same as the Device overload, but the new values come from a DeviceEntity.
     */
    public void updateItem(int index, DeviceEntity device) {
        if (index >= 0 && index < items.size()) {
            DeviceEntity deviceEntity = items.get(index);
            deviceEntity.setExtattr(device.getExtattr());
            deviceEntity.setDeviceAttrOptionDict(device.getDeviceAttrOptionDict());
        }
        notifyItemChanged(index);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView icon;
        TextView boxNameText;
        ToggleButton toggle;

        /**
         * Views are looked up once here and reused on every bind of this holder.
         */
        public ViewHolder(View inflate) {
            super(inflate);
            nameText = (TextView) inflate.findViewById(R.id.T0);
            icon = (ImageView) inflate.findViewById(R.id.o);
            boxNameText = (TextView) inflate.findViewById(R.id.U0);
            toggle = (ToggleButton) inflate.findViewById(R.id.p0);
        }

        public void setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }
}
