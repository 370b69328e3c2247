/*
 * Concrete binding over a single FrameLayout root that stores the adapter and bean set on it and
 * tracks pending work in mDirtyFlags. The constructor maps the root, tags it and calls
 * invalidateAll, which sets a flag and requests a rebind. executeBindings then only clears the
 * flags and writes nothing to the view. Every method that reads or writes mDirtyFlags does so
 * under this object's monitor.
 */
package com.wang.container.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wang.container.BR;
import com.wang.container.interfaces.IAdapter;

public class ABindingImpl extends ABinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ABindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With one binding slot and no includes or id map, mapBindings returns only the root, at
        // index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ABindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable IAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public void setBean(@Nullable Object bean) {
        this.mBean = bean;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so callers learn that this binding has no such variable.
        if (BR.adapter == variableId) {
            setAdapter((IAdapter) variable);
        } else if (BR.bean == variableId) {
            setBean(variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
