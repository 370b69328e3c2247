/*
 * Shows a selectable list of icon resource ids for either a device or a scene, highlighting the
 * row whose position equals that entity's stored icon index. The highlighted row takes its image
 * from a selected-icon array at the same index. Any other row shows its id from the list. A click
 * reports the row's resource id and position to the registered listener. releaseResources empties
 * the list and drops the context and listener.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.module_controller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: IconAdapter
 * @Package com.belravex.hitachit.tomoya.module_controller.adapter
 */
public class IconAdapter extends RecyclerView.Adapter<IconAdapter.ViewHolder> {
    private List<Integer> iconList;
    private Context context;
    private DeviceEntity deviceEntity;
    private SceneEntity sceneEntity;

    private OnItemClickListener itemClickListener;


    /**
     * The list is stored by reference, so later clear calls here also empty the caller's list.
     * Which constructor is used decides whether scene or device icon indexes drive the highlight.
     */
    public IconAdapter(Context context, List<Integer> iconList, DeviceEntity deviceEntity) {
        this.context = context;
        // A null list leaves the adapter empty; otherwise the list passed in is kept.
        if (iconList == null) {
            this.iconList = new ArrayList<>();
        } else {
            this.iconList = iconList;
        }
        this.deviceEntity = deviceEntity;
    }

    public IconAdapter(Context context, List<Integer> iconList, SceneEntity sceneEntity) {
        this.context = context;
        if (iconList == null) {
            this.iconList = new ArrayList<>();
        } else {
            this.iconList = iconList;
        }
        this.sceneEntity = sceneEntity;
    }

    @Override
    public int getItemCount() {
        return iconList == null ? 0 : iconList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Integer resId = iconList.get(position);
        if (sceneEntity != null) {
            // The stored icon index is compared with the adapter position, so the list must be in
            // the same order as the selected-icon arrays. For example, icon 2 highlights the third
            // row using entry 2 of scene_selected_icons, falling back to the default mipmap if
            // that entry holds no resource.
            if (sceneEntity.getIcon() != position) {
                holder.iconView.setImageResource(resId);
            } else {
                TypedArray selectedIcons = context.getResources().obtainTypedArray(R.array.scene_selected_icons);
                Integer resourceId = selectedIcons.getResourceId(position, R.mipmap.ic_scene_selected);
                holder.iconView.setImageResource(resourceId);
                selectedIcons.recycle();
            }
        } else if (deviceEntity != null) {
            if (deviceEntity.getIcon() != position) {
                holder.iconView.setImageResource(resId);
            } else {
                TypedArray onIcons = context.getResources().obtainTypedArray(R.array.device_on_icons);
                Integer resourceId = onIcons.getResourceId(position, R.mipmap.ic_device_selected);
                holder.iconView.setImageResource(resourceId);
                onIcons.recycle();
            }
        }
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The resource id is read from the list at click time, not bind time.
                    itemClickListener.onItemClick(iconList.get(position), position);
                }
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(Integer resId, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent, the layout_* attributes on the item layout's root are not applied.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_icon, null);
        return new ViewHolder(view);
    }

    /**
     * Because the list is the caller's instance, the caller's list is emptied too. The adapter
     * must not be rebound afterwards, since binding the highlighted row reads resources through
     * the now-null context.
     */
    public void releaseResources() {
        itemClickListener = null;
        iconList.clear();
        context = null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        RelativeLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_select_icon);
            itemLayout = itemView.findViewById(R.id.rl_icon_item);
        }

        public void setItemClickListener(View.OnClickListener listener) {
            itemLayout.setOnClickListener(listener);
        }

    }

    /**
     * Clears the held list and copies the new ids into it. Passing the very list already held
     * leaves it empty, because it is cleared before the copy, and a null argument throws after the
     * clear.
     */
    public void setData(List<Integer> iconList) {
        this.iconList.clear();
        this.iconList.addAll(iconList);
        notifyDataSetChanged();
    }
}
