/*
 * Concrete binding for R.layout.b. ViewDataBinding.mapBindings walks the root and fills a 13-slot
 * array, with viewIdMap deciding which slot each view id lands in, and the private constructor
 * passes those slots to the parent's fields. No variables are bound, so executeBindings,
 * hasPendingBindings and invalidateAll only manage dirtyFlags.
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

import com.belravex.hitachit.tomoya.library_widget.widget.NoMultiClickSwitchCompat;
import com.belravex.hitachit.tomoya.module_home.R;

public class AcCustomDeviceBindingImpl extends AcCustomDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each slot number must match the index the private constructor reads; slot 0 is reserved
        // for the root.
        viewIdMap.put(R.id.t0, 1);
        viewIdMap.put(R.id.u0, 2);
        viewIdMap.put(R.id.N, 3);
        viewIdMap.put(R.id.L0, 4);
        viewIdMap.put(R.id.Q, 5);
        viewIdMap.put(R.id.p, 6);
        viewIdMap.put(R.id.O0, 7);
        viewIdMap.put(R.id.K0, 8);
        viewIdMap.put(R.id.N0, 9);
        viewIdMap.put(R.id.J0, 10);
        viewIdMap.put(R.id.M0, 11);
        viewIdMap.put(R.id.p0, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts non-zero so a new binding reports pending work until its first execution;
     * invalidateAll sets it to 1 and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public AcCustomDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 covers the root slot plus the 12 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private AcCustomDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 12 becomes switchView and slot 6 becomes imageView; a mismatched index
        // would break the cast or wire the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (NoMultiClickSwitchCompat) bindings[12], (Toolbar) bindings[1], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules a rebind right after construction.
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id and ignores the value.
        return true;
    }
}
