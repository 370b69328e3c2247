/*
 * Shows the home screen's device list as RecyclerView rows, building on SampleAdapter for the
 * shared item list, click forwarding and drag reordering. onCreateViewHolder inflates a row, tags
 * it with its holder and attaches the base class's shared click listener, which reads that tag to
 * report the row's position. onBindViewHolder picks one of two row layouts. An entry whose name
 * matches a fixed string resource gets a fixed icon with the name beside it. Every other entry
 * gets an icon chosen by its type, net status and status, a switch state from its "sw" attribute,
 * and the name below the icon.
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

import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_home.R;

import java.util.List;

public class HomeDeviceAdapter extends SampleAdapter<DeviceEntity, HomeDeviceAdapter.ViewHolder> {

    public HomeDeviceAdapter(Context context, List<DeviceEntity> items) {
        super(context, items);
    }

    /**
     * Replaces the contents of the list the base class holds rather than the list object, so the
     * reference kept by SampleAdapter stays the same; with notify false nothing is redrawn until
     * the caller notifies the adapter.
     */
    public void addData(boolean notify, List<DeviceEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        if (notify) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDeviceAdapter.ViewHolder holder, int position) {
        DeviceEntity device = items.get(position);
        holder.nameView.setText(device.getName());
        RelativeLayout.LayoutParams lp;
        int rule;
        // The matched entry hides the status text, uses one fixed icon and centres both icon and
        // name vertically, with the name to the right of the icon; it skips every type-based rule
        // below.
        if (device.getName().equals(context.getResources().getString(R.string.a))) {
            holder.statusView.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.mipmap.G);
            // Params are rebuilt from the current ones rather than edited: this constructor takes
            // only width and height from a ViewGroup.LayoutParams, so rules set on an earlier bind
            // of a recycled holder, such as ALIGN_PARENT_LEFT, are dropped.
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(holder.iconView.getLayoutParams());
            lp1.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.iconView.setLayoutParams(lp1);
            lp = new RelativeLayout.LayoutParams(holder.nameView.getLayoutParams());
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            rule = RelativeLayout.RIGHT_OF;
        } else {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            // A recycled holder is cleared first, so what a branch below leaves unset stays empty.
            holder.iconView.setImageDrawable(null);
            holder.toggleButton.setToggleOff();
            // The switch appears only for devices with a non-empty gateway device id, but it is
            // still set on or off below whether shown or not.
            if (TextUtils.isEmpty(device.getGwDevId())) {
                holder.toggleButton.setVisibility(View.GONE);
            } else {
                holder.toggleButton.setVisibility(View.VISIBLE);
            }
            // Types not listed here, and 1020, 1031 and 1070, show no icon and the toggle off.
            if (device.getType() == 1020) {
                // icon is left unchanged for this type

            } else if (device.getType() == 1030) {
                // Net status 0 takes precedence over status. A status other than 0, 2 or 4 leaves
                // the icon empty.
                if (device.getNetStatus() == 0) {
                    // getIcon() indexes the typed array, and the mipmap after it is returned when
                    // that entry holds no resource; the array is recycled once the id is read. For
                    // example, net status 0 with status 4 still takes array b, not c.
                    TypedArray iconArray = context.getResources().obtainTypedArray(R.array.b);
                    Integer iconSrc = iconArray.getResourceId(device.getIcon(), R.mipmap.P);
                    holder.iconView.setImageResource(iconSrc);
                    iconArray.recycle();
                } else if (device.getStatus() == 0) {
                    TypedArray iconArray = context.getResources().obtainTypedArray(R.array.a);
                    Integer iconSrc = iconArray.getResourceId(device.getIcon(), R.mipmap.O);
                    holder.iconView.setImageResource(iconSrc);
                    iconArray.recycle();
                } else if (device.getStatus() == 2) {
                    TypedArray iconArray = context.getResources().obtainTypedArray(R.array.b);
                    Integer iconSrc = iconArray.getResourceId(device.getIcon(), R.mipmap.P);
                    holder.iconView.setImageResource(iconSrc);
                    iconArray.recycle();
                } else if (device.getStatus() == 4) {
                    TypedArray iconArray = context.getResources().obtainTypedArray(R.array.c);
                    Integer iconSrc = iconArray.getResourceId(device.getIcon(), R.mipmap.Q);
                    holder.iconView.setImageResource(iconSrc);
                    iconArray.recycle();
                }

                // Each attribute named "sw" sets the switch, "1" on and "0" off; any other value
                // leaves the earlier state, and with several "sw" entries the last one wins. For
                // example, values "1" then "2" leave the switch on.
                for (DeviceAttr attr : device.extattr) {
                    if (attr.getName() != null && attr.getName().equals("sw")) {
                        if (attr.getValue().equals("0")) {
                            holder.toggleButton.setToggleOff();
                        } else if (attr.getValue().equals("1")) {
                            holder.toggleButton.setToggleOn();
                        }
                    }
                }
            } else if (device.getType() == 1031) {
            } else if (device.getType() == 1040) {
                // Only a non-zero net status reads the status: 0 and 4 have their own icons, and
                // any other status, like net status 0, shows the third icon. For example, net
                // status 1 with status 2 shows x.
                if (device.getNetStatus() != 0) {
                    if (device.getStatus() == 0) {
                        holder.iconView.setImageResource(R.mipmap.w);
                    } else if (device.getStatus() == 4) {
                        holder.iconView.setImageResource(R.mipmap.y);
                    } else {
                        holder.iconView.setImageResource(R.mipmap.x);
                    }
                } else {
                    holder.iconView.setImageResource(R.mipmap.x);
                }

            } else if (device.getType() == 1050) {

                // Same scheme as type 1040 with its own icons; the icon c shown for net status 0
                // is also the one type 1060 uses for net status 0.
                if (device.getNetStatus() != 0) {
                    if (device.getStatus() == 0) {
                        holder.iconView.setImageResource(R.mipmap.b);
                    } else if (device.getStatus() == 4) {
                        holder.iconView.setImageResource(R.mipmap.d);
                    } else {
                        holder.iconView.setImageResource(R.mipmap.c);
                    }
                } else {
                    holder.iconView.setImageResource(R.mipmap.c);
                }
                // As for type 1030, the last "sw" attribute with value "0" or "1" sets the switch;
                // a "mode" attribute is matched but changes nothing.
                for (DeviceAttr attr : device.extattr) {
                    if (attr.getName() != null) {
                        if (attr.getName().equals("sw")) {
                            if (attr.getValue().equals("0")) {
                                holder.toggleButton.setToggleOff();
                            } else if (attr.getValue().equals("1")) {
                                holder.toggleButton.setToggleOn();
                            }
                        } else if (attr.getName().equals("mode")) {
                        }
                    }
                }


            } else if (device.getType() == 1060) {
                // Net status 0 is tested first here, so it wins over any status; otherwise status
                // 0 and 4 have their own icons and every other status shows I.
                if (device.getNetStatus() == 0) {
                    holder.iconView.setImageResource(R.mipmap.c);
                } else if (device.getStatus() == 0) {
                    holder.iconView.setImageResource(R.mipmap.H);
                } else if (device.getStatus() == 4) {
                    holder.iconView.setImageResource(R.mipmap.J);
                } else {
                    holder.iconView.setImageResource(R.mipmap.I);
                }
                for (DeviceAttr attr : device.extattr) {
                    if (attr.getName() != null) {
                        if (attr.getName().equals("sw")) {
                            if (attr.getValue().equals("0")) {
                                holder.toggleButton.setToggleOff();
                            } else if (attr.getValue().equals("1")) {
                                holder.toggleButton.setToggleOn();
                            }
                        } else if (attr.getName().equals("mode")) {
                        }
                    }
                }
            } else if (device.getType() == 1070) {
            }

            // Regular rows pin the icon to the parent's left edge and place the name, centred
            // vertically, below the icon.
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(holder.iconView.getLayoutParams());
            lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.iconView.setLayoutParams(lp1);
            lp = new RelativeLayout.LayoutParams(holder.nameView.getLayoutParams());
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            rule = RelativeLayout.BELOW;
        }
        // Both branches end here, anchoring the name to the icon's id with RIGHT_OF for the
        // matched entry or BELOW for all others.
        lp.addRule(rule, holder.iconView.getId());
        holder.nameView.setLayoutParams(lp);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.u, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // The tag lets SampleAdapter's shared click listener find this holder, and so its adapter
        // position, from the clicked view.
        vh.itemView.setTag(vh);
        vh.itemView.setOnClickListener(onClickListener);
        return vh;
    }

    @Override
    public boolean onItemDrag(int position) {
        // Drag and drop permission comes from each entity's own flags, looked up by its current
        // position in the list.
        return items.get(position).isDragEnable();
    }

    @Override
    public boolean onItemDrop(int position) {
        return items.get(position).isDropEnable();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView statusView;
        TextView nameView;
        TextView subtitleView;
        ToggleButton toggleButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.T0);
            this.iconView = itemView.findViewById(R.id.o);
            this.statusView = itemView.findViewById(R.id.U0);
            this.toggleButton = itemView.findViewById(R.id.p0);
            this.subtitleView = itemView.findViewById(R.id.V0);
        }
    }
}
