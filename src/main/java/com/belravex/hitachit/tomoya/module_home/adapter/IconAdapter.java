/*
 * Shows a list of icon drawables from which one is picked for a scene, custom scene or user
 * device, and reports taps to a listener. The entity passed to the constructor decides the
 * highlight: the position equal to its stored icon index shows the matching entry of a typed array
 * instead of the plain drawable from the list. Clicks are wired in onBindViewHolder, so each tap
 * reports the drawable id and position captured at that bind. setData swaps the list contents and
 * redraws, and releaseResources drops the listener, the list contents and the context.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.module_home.R;

import java.util.ArrayList;
import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.ViewHolder> {
    private Context context;

    /**
     * Holds the caller's list by reference, not a copy, so setData and releaseResources also
     * change the list that was passed in.
     */
    private List<Integer> icons;
    private OnItemClickListener itemClickListener;
    private BaseDragEntity entity;

    public IconAdapter(Context context, List<Integer> items, BaseDragEntity entity) {
        this.context = context;
        // A null list leaves the adapter empty; otherwise the items passed in are kept.
        if (items == null) {
            icons = new ArrayList<>();
        } else {
            icons = items;
        }

        this.entity = entity;
    }

    @Override
    public int getItemCount() {
        return icons == null ? 0 : icons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final int res = icons.get(position);
        // 将选中颜色赋予
        if (entity instanceof UserScene) {
            //场景图片
            if (((UserScene)entity).getIcon()!=position){
                holder.iconView.setImageResource(res);
            }else {
                TypedArray iconArray = context.getResources().obtainTypedArray(R.array.e);
                Integer iconSrc = iconArray.getResourceId(position, R.mipmap.X);
                holder.iconView.setImageResource(iconSrc);
                iconArray.recycle();
            }

        } else if (entity instanceof UserDevice) {

            // User devices take their highlighted icons from array c instead of e; if the entity
            // is none of the three types, no image is set at all.
            if (((UserDevice)entity).getIcon()!=position){
                holder.iconView.setImageResource(res);
            }else {
                TypedArray iconArray = context.getResources().obtainTypedArray(R.array.c);
                Integer iconSrc = iconArray.getResourceId(position, R.mipmap.X);
                holder.iconView.setImageResource(iconSrc);
                iconArray.recycle();
            }
        }else if (entity instanceof CustomScene){
            //场景图片
            if (((CustomScene)entity).getIcon()!=position){
                holder.iconView.setImageResource(res);
            }else {
                TypedArray iconArray = context.getResources().obtainTypedArray(R.array.e);
                Integer iconSrc = iconArray.getResourceId(position, R.mipmap.X);
                holder.iconView.setImageResource(iconSrc);
                iconArray.recycle();
            }

        }


        //点击事件
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(icons.get(position), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.w, null);
        return new ViewHolder(view);
    }

    /**
     * Because the list is shared, clearing it here also empties the caller's list; call this only
     * once the list is no longer shown, since binding the selected row needs the context cleared
     * here.
     */
    public void releaseResources() {
        itemClickListener = null;
        icons.clear();
        context = null;
    }

    /**
     * Copies the new items into the held list rather than replacing it, then redraws every row.
     */
    public void setData(List<Integer> list) {
        icons.clear();
        icons.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        RelativeLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.g);
            itemLayout = itemView.findViewById(R.id.k0);
        }

        public void setItemClickListener(View.OnClickListener listener) {
            itemLayout.setOnClickListener(listener);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(Integer item, int index);
    }
}
