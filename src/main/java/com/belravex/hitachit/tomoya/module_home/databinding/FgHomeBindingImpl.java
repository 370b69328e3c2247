/*
 * Binds the home fragment layout's views to typed fields without any binding expressions. The
 * constructor has the library walk the inflated tree once. It places each view whose id is in
 * viewIdMap at its slot of an eight-slot array, hands slots 1 to 7 to the parent and keeps slot 0
 * as the root. The layout declares no variables, so executeBindings only clears dirtyFlags, and
 * the other flag methods just mark and report pending work under the instance lock.
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.TDragRecyclerView;
import com.belravex.hitachit.tomoya.module_home.R;

public class FgHomeBindingImpl extends FgHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id's slot must match the cast at the same index in the private constructor;
        // count_text at 3 arrives there as (TextView) bindings[3], the third view argument.
        viewIdMap.put(R.id.arrow_image, 1);
        viewIdMap.put(R.id.avatar_image, 2);
        viewIdMap.put(R.id.count_text, 3);
        viewIdMap.put(R.id.empty_text, 4);
        viewIdMap.put(R.id.header_layout, 5);
        viewIdMap.put(R.id.scene_recycler, 6);
        viewIdMap.put(R.id.title_text, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set so a fresh binding reports pending work until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public FgHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private FgHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (TDragRecyclerView) bindings[6], (TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag the root carried for mapping; setRootTag then records this binding
        // on the root instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int varId, Object var, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
