/*
 * Adapter that keeps its rows in ListAdapterHelper and turns row taps into list-index clicks for
 * its listener. When setItemRvData puts it inside a row of a parent adapter, it also reports each
 * tap to the parent's listener as a child click, if that listener implements
 * OnItemItemClickListener. Item count, view types, holder creation and binding are all left to the
 * helper.
 */
package com.belravex.hitachit.tomoya.library_base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_base.interf.OnItemClickListener;
import com.belravex.hitachit.tomoya.library_base.interf.OnItemItemClickListener;
import com.wang.container.holder.BaseViewHolder;
import com.wang.container.interfaces.IListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表adapter: one row per bean, its view inflated from the binding class DB that the subclass
 * names; ListAdapterHelper does the rows.
 */
public abstract class BaseAdapterRvList<DB extends ViewDataBinding, BEAN> extends BaseAdapterRv
        implements IListAdapter<BEAN, DB, OnItemClickListener> {

    /**
     * Holds the list (mList) and converts adapter positions to list positions through
     * getListPosition.
     */
    private final ListAdapterHelper<DB, BEAN> mHelper = new ListAdapterHelper<>(this, 0, null);
    /**
     * Set by setItemRvData when this adapter fills the list inside a row of another adapter.
     */
    private BaseAdapterRvList<?, ?> mParentAdapter;
    /**
     * The parent row's holder; its position is read at click time, so it stays right after the
     * parent list changes.
     */
    private BaseViewHolder mParentHolder;

    @Override
    public int getItemCount() {
        return mHelper.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mHelper.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mHelper.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Only rows of view type 0 get the click listener; rows of other helper types are bound
        // without one.
        if (mHelper.getItemViewType(position) == 0) {
            holder.itemView.setOnClickListener(v -> onItemViewClick(v, holder));
        }
        mHelper.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder<DB> onCreateListViewHolder(@NonNull ViewGroup parent) {
        return mHelper.onCreateDefaultViewHolder(parent, BaseAdapterRvList.class, getClass());
    }

    public void setListAndNotifyDataSetChanged(List<BEAN> list) {
        // A null list becomes an empty one; any other list is kept as given, not copied.
        mHelper.mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Fills the list inside a row: rv's adapter gets childList, and its item clicks also go to this
     * adapter's OnItemItemClickListener as child clicks of the row.
     */
    public void setItemRvData(RecyclerView rv, BaseViewHolder parentHolder, List childList) {
        // rv must already have a BaseAdapterRvList as its adapter: another type throws
        // ClassCastException, and no adapter throws NullPointerException at the next line.
        BaseAdapterRvList child = (BaseAdapterRvList) rv.getAdapter();
        child.mParentAdapter = this;
        child.mParentHolder = parentHolder;
        child.setListAndNotifyDataSetChanged(childList);
    }

    private void onItemViewClick(View view, BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        // A row that is being removed, or is not yet laid out, has no position, so its click is
        // dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int listPosition = mHelper.getListPosition(position);
        if (mListener != null) {
            mListener.onItemClick(view, listPosition);
        }
        // For example, a tap on child list index 2 inside parent list index 1 calls
        // onChildItemClick(view, 1, 2), but only when the parent's listener implements
        // OnItemItemClickListener.
        if (mParentAdapter != null && mParentAdapter.mListener instanceof OnItemItemClickListener) {
            int parentPosition = mParentAdapter.mHelper.getListPosition(mParentHolder.getAdapterPosition());
            ((OnItemItemClickListener) mParentAdapter.mListener).onChildItemClick(view, parentPosition, listPosition);
        }
    }

    public interface OnAdapterBindListener {
    }
}
