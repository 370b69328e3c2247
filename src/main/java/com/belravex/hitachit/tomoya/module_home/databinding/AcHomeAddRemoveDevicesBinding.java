/*
 * Holds the three views of the layout as public final fields, filled by the concrete subclass
 * through the protected constructor. Callers get an instance either by wrapping an already
 * inflated root with bind or by inflating the layout with inflate. The non-deprecated overloads
 * pass DataBindingUtil's default component to the deprecated ones, which cast what ViewDataBinding
 * returns to this type.
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_home.R;

/**
 * Gives typed access to the views of layout R.layout.e (the device pickers).
 */
public abstract class AcHomeAddRemoveDevicesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount is the number of observable fields the subclass tracks;
     * AcHomeAddRemoveDevicesBindingImpl passes 0.
     */
    protected AcHomeAddRemoveDevicesBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout emptyLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static AcHomeAddRemoveDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcHomeAddRemoveDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.e inflation; the result is cast to this type.
        return (AcHomeAddRemoveDevicesBinding) ViewDataBinding.bind(component, view, R.layout.e);
    }

    @NonNull
    public static AcHomeAddRemoveDevicesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcHomeAddRemoveDevicesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcHomeAddRemoveDevicesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AcHomeAddRemoveDevicesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.e, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AcHomeAddRemoveDevicesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With no parent the root's layout_ attributes are not turned into LayoutParams until it
        // is added to a container.
        return (AcHomeAddRemoveDevicesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.e, null, false, component);
    }
}
