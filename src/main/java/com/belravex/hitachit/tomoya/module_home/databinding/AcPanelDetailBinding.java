/*
 * Binding type for R.layout.i that exposes no views beyond the root returned by getRoot(), only
 * the static factories. Each factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.i, and the library instantiates AcPanelDetailBindingImpl. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_home.R;

/**
 * Binding for layout R.layout.i, which no screen opens.
 */
public abstract class AcPanelDetailBinding extends ViewDataBinding {

    /**
     * There are no view fields to fill, so subclasses pass only the component, the root and the
     * observed-field count.
     */
    protected AcPanelDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AcPanelDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcPanelDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcPanelDetailBinding) ViewDataBinding.bind(component, view, R.layout.i);
    }

    @NonNull
    public static AcPanelDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPanelDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // With bl true and a non-null viewGroup, the inflated tree is added to viewGroup.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcPanelDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AcPanelDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AcPanelDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // The result is not attached to any parent, so the caller adds getRoot() itself.
        return (AcPanelDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i, null, false, component);
    }
}
