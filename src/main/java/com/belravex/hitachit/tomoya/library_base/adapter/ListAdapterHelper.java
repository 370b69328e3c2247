/*
 * Maps RecyclerView positions onto a list that may have an optional header and footer view. The
 * header, when present, takes position 0, the footer, when present, takes the last position, and
 * every other position maps to a list index. onCreateViewHolder returns a header/footer holder or
 * asks the adapter for a list holder. onBindViewHolder sets the data-binding variables bean and
 * adapter, calls the adapter's onBindListViewHolder, and then flushes the bindings.
 */
package com.belravex.hitachit.tomoya.library_base.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wang.container.helper.BaseListAdapterHelper;
import com.wang.container.holder.BaseViewHolder;
import com.wang.container.interfaces.IListAdapter;
import com.wang.container.utils.GenericUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ListAdapterHelper<DB extends ViewDataBinding, BEAN> extends BaseListAdapterHelper<BEAN> {
    @LayoutRes
    public final int layoutRes;

    public ListAdapterHelper(IListAdapter adapter, @LayoutRes int layoutRes, @Nullable List<BEAN> list) {
        super(adapter, list);
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mHeaderView != null) {
            count++;
        }
        if (mFooterView != null) {
            count++;
        }
        return mList.size() + count;
    }

    // 1: header, 2: footer, 0: list item
    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so when both views exist and the list is empty, position 0
        // is the header and position 1 is the footer.
        if (mHeaderView != null && position == 0) {
            return 1;
        } else if (mFooterView != null && getItemCount() == position + 1) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getListPosition(int position) {
        // Subtracts one for the header, so adapter position 3 becomes list index 2.
        return mHeaderView != null ? position - 1 : position;
    }

    @SuppressWarnings({"deprecation", "unchecked"})
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 1) {
            onBindHeaderFooterViewHolder(holder, mHeaderView);
        } else if (type == 2) {
            onBindHeaderFooterViewHolder(holder, mFooterView);
        } else {
            int pos = getListPosition(position);
            if (holder.getBinding() != null) {
                holder.getBinding().setVariable(com.wang.container.BR.bean, mList.get(pos));
                holder.getBinding().setVariable(com.wang.container.BR.adapter, mAdapter);
            }
            mAdapter.onBindListViewHolder(holder, pos, mList.get(pos));
            // Runs after the adapter's own bind so that its changes and the variables set above
            // apply to the views now, not on a later frame.
            if (holder.getBinding() != null) {
                holder.getBinding().executePendingBindings();
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<DB> onCreateDefaultViewHolder(@NonNull ViewGroup parent, Class targetView, Class targetBinding) {
        // A layoutRes of 0 means no layout was given, so the view is built from the generic view
        // and binding classes instead.
        return layoutRes == 0
                ? new BaseViewHolder<>(GenericUtils.getGenericView(parent.getContext(), targetView, targetBinding, parent))
                : new BaseViewHolder<>(parent, layoutRes);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1 || viewType == 2) {
            return onCreateHeaderFooterViewHolder(parent);
        } else {
            return mAdapter.onCreateListViewHolder(parent);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdapterListType {
    }
}
