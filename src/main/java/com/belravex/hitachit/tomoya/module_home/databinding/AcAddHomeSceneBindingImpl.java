/*
 * Concrete binding for R.layout.a. Its constructor has ViewDataBinding.mapBindings walk the root
 * view and collect views into a 12-slot array, with viewIdMap placing each view id in its slot,
 * and then hands those slots to the parent's fields. The layout has no binding variables, so the
 * rebind cycle only toggles dirtyFlags.
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_home.R;

public class AcAddHomeSceneBindingImpl extends AcAddHomeSceneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers here must match the indexes read in the private constructor; slot 0 is the
        // root.
        viewIdMap.put(R.id.t0, 1);
        viewIdMap.put(R.id.u0, 2);
        viewIdMap.put(R.id.d1, 3);
        viewIdMap.put(R.id.Z, 4);
        viewIdMap.put(R.id.g1, 5);
        viewIdMap.put(R.id.Y, 6);
        viewIdMap.put(R.id.z, 7);
        viewIdMap.put(R.id.X, 8);
        viewIdMap.put(R.id.f1, 9);
        viewIdMap.put(R.id.B, 10);
        viewIdMap.put(R.id.i0, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public AcAddHomeSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is one root slot plus the 11 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private AcAddHomeSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 7 becomes imageView and slot 1 becomes toolbar; a wrong index would
        // fail the cast or wire the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (LinearLayout) bindings[4], (RecyclerView) bindings[11], (Toolbar) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[9], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so executing only clears the pending flag.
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
    public boolean setVariable(int varId, @Nullable Object variable) {
        return true;
    }
}
