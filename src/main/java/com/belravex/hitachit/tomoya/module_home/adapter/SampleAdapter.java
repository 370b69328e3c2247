/*
 * Base for list adapters that keep a list of items, reorder it when a drag moves an item, and turn
 * row clicks into position-based callbacks. initListener creates one shared View.OnClickListener
 * that subclasses attach to each row. A tap reads the row's ViewHolder from the view's tag and
 * forwards its adapter position, item id and the current ItemCallBack to whichever
 * OnItemClickListener is set at that moment. onItemMoved shifts the item inside the list and tells
 * RecyclerView of the move.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.OnItemChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SampleAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements OnItemChangeListener {

    protected Context context;
    protected volatile List<T> items;
    protected volatile List<T> snapshotItems;
    protected ItemCallBack callBack;
    protected OnItemClickListener onItemClickListener;
    protected SampleAdapter<T, VH>.OnClickListener onClickListener;


    public SampleAdapter(Context context) {
        this.context = context;
        initListener();
    }

    public SampleAdapter(Context context, List<T> items) {

        this.context = context;
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            // A non-null list is kept by reference, so reorders made here are seen by whoever
            // passed it in.
            this.items = items;
        }
        if (snapshotItems == null) {
            snapshotItems = new ArrayList<>();
        }
        initListener();


    }

    protected void initListener() {
        // The listener reads onItemClickListener on each click rather than capturing it, so
        // setOnItemClickListener still takes effect after rows were created.
        onClickListener = new OnClickListener() {
            @Override
            public void onClick(int position, long id, ItemCallBack callBack) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, id, callBack);
                }
            }
        };
    }

    public ItemCallBack getCallBack() {
        return callBack;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Moving by adjacent swaps shifts the items in between by one place, as a remove and
        // insert would. For example, from 1 to 4 swaps (1,2), (2,3), (3,4): the item ends at 4 and
        // those at 2 to 4 move to 1 to 3. Equal positions swap nothing but still report the move.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setCallBack(ItemCallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, long id, ItemCallBack callBack);
    }

    public abstract class OnClickListener implements View.OnClickListener {
        public abstract void onClick(int position, long id, ItemCallBack callBack);

        @Override
        public void onClick(View view) {
            // Subclasses must set each row's tag to its ViewHolder, as HomeDeviceAdapter does;
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending or
            // after the row was removed.
            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) view.getTag();
            this.onClick(vh.getAdapterPosition(), vh.getItemId(), getCallBack());
        }
    }
}
