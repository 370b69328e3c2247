// Stand-in for BaseContainerAdapter's BaseListAdapterHelper (com.wang.container is not served
// here): the list, header and footer a list adapter's helper works on, and the header/footer rows.
package com.wang.container.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wang.container.holder.BaseViewHolder;
import com.wang.container.interfaces.IListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapterHelper<BEAN> {

    public List<BEAN> mList;
    public View mHeaderView, mFooterView;
    public final IListAdapter mAdapter;

    public BaseListAdapterHelper(IListAdapter adapter, List<BEAN> list) {
        mAdapter = adapter;
        mList = list == null ? new ArrayList<>() : list;
    }

    public abstract int getItemCount();

    public abstract int getItemViewType(int position);

    public abstract int getListPosition(int position);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    public abstract BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, Class targetView, Class targetBinding);

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public BaseViewHolder onCreateHeaderFooterViewHolder(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(frame);
    }

    public void onBindHeaderFooterViewHolder(BaseViewHolder holder, View view) {
        ViewGroup frame = (ViewGroup) holder.itemView;
        if (view.getParent() != frame) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.removeAllViews();
            frame.addView(view);
        }
    }
}
