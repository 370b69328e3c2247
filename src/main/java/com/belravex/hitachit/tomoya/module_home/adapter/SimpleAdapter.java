/*
 * Base RecyclerView adapter that owns the item list, reports its size and reorders it on drag. A
 * click on a view whose tag is its ViewHolder goes through the inner OnClickListener, which turns
 * it into a position and id. That position and id, together with the current CallBack, then go to
 * the registered OnItemClickListener. Drag moves arrive through TOnItemChangeListener.onItemMoved,
 * which changes items in place and then notifies the view.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.TOnItemChangeListener;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView SimpleAdapter
 */
public abstract class SimpleAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>
        implements TOnItemChangeListener {

    protected Context context;
    /**
     * The one-argument constructor leaves this null, and getItemCount then reports 0. The
     * two-argument constructor replaces a null list with an empty ArrayList and otherwise stores
     * the caller's list, so drags reorder that same list.
     */
    protected volatile List<T> items;
    protected OnClickListener clickListener;
    protected OnItemClickListener itemClickListener;
    protected CallBack callBack;

    public SimpleAdapter(Context context) {
        this.context = context;
        initClickListener();
    }

    public SimpleAdapter(Context context, List<T> items) {
        this.context = context;
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        initClickListener();
    }

    /**
     * 单击事件监听器
     */
    protected void initClickListener() {
        // itemClickListener and callBack are read when the click happens, so setting them after
        // construction still takes effect; with no item listener the click is dropped.
        clickListener = new OnClickListener() {
            @Override
            public void onClick(int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, id, callBack);
                }
            }
        };
    }

    /**
     * 获取CallBack回调
     *
     * @return CallBack
     */
    public CallBack getCallBack() {
        return callBack;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final int fromPosition = source.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();
        // Only moves between two scene holders or between two device holders are applied; a mixed
        // pair returns before notifying, so the list and the view stay unchanged.
        if (source instanceof RecyclerAdapter.SceneHolder && target instanceof RecyclerAdapter.SceneHolder) {
            if (fromPosition < toPosition) {
                // Adjacent swaps carry the dragged item to its target and shift the items in
                // between by one. For example, a move from 1 to 3 does swap(1,2) then swap(2,3),
                // so the old items 2 and 3 end at 1 and 2.
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
        } else if (source instanceof RecyclerAdapter.DeviceHolder && target instanceof RecyclerAdapter.DeviceHolder) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
        } else {
            return;
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * set OnCallBack
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * set OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * RecyclerView OnCallBack
     */
    public interface CallBack {
        void viewCallBack(int tag, BottomDialog dialog, View dialogView);
    }

    /**
     * RecyclerView OnClickListener
     */
    public abstract static class OnClickListener implements View.OnClickListener {
        public abstract void onClick(int position, long id);

        @Override
        public void onClick(View v) {
            // Precondition: the clicked view's tag must be its ViewHolder; the position comes from
            // getAdapterPosition at click time.
            RecyclerView.ViewHolder h = (RecyclerView.ViewHolder) v.getTag();
            onClick(h.getAdapterPosition(), h.getItemId());
        }
    }

    /**
     * RecyclerView OnItemClickListener
     */
    public interface OnItemClickListener {
        void onItemClick(int position, long id, CallBack callBack);
    }
}
