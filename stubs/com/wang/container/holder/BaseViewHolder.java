// Stand-in for BaseContainerAdapter's BaseViewHolder (com.wang.container is not served here): a
// RecyclerView holder that carries the data binding of its item view, if the view has one.
package com.wang.container.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<DB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final DB mBinding;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.getBinding(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public DB getBinding() {
        return mBinding;
    }
}
