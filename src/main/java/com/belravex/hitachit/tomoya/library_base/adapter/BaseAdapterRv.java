/*
 * Base adapter for RecyclerView whose item clicks go to one listener that callers set through the
 * IAdapter interface.
 */
package com.belravex.hitachit.tomoya.library_base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_base.interf.OnItemClickListener;
import com.wang.container.holder.BaseViewHolder;
import com.wang.container.interfaces.IAdapter;

/**
 * RecyclerView的基础adapter: holds the listener its item clicks go to.
 */
public abstract class BaseAdapterRv extends RecyclerView.Adapter<BaseViewHolder> implements IAdapter<OnItemClickListener> {

    /**
     * Null until set; code that reads it must check for null first.
     */
    protected OnItemClickListener mListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
