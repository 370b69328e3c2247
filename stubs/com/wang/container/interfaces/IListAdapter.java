// Stand-in for BaseContainerAdapter's IListAdapter (com.wang.container is not served here): an
// adapter over a list, making and filling one holder per list item.
package com.wang.container.interfaces;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.wang.container.holder.BaseViewHolder;

public interface IListAdapter<BEAN, DB extends ViewDataBinding, L> extends IAdapter<L> {

    BaseViewHolder<DB> onCreateListViewHolder(ViewGroup parent);

    void onBindListViewHolder(BaseViewHolder<DB> holder, int listPosition, BEAN bean);
}
