/*
 * Binds R.layout.l, exposing its RecyclerView and TextView plus a bindable DeviceList held in
 * bean. Callers hand over the group with setBean, which AdapterDeviceListBindingImpl implements by
 * storing it and scheduling a rebind that writes into textView. getBean returns whatever was last
 * set, possibly null. Factories route through ViewDataBinding.bind or inflateInternal with
 * R.layout.l, and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_db.bean.DeviceList;
import com.belravex.hitachit.tomoya.module_home.R;

/**
 * Binding for layout R.layout.l: one box's group of devices, its header bound to the group.
 */
public abstract class AdapterDeviceListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * Written by the subclass's setBean; it stays null until something is set.
     */
    @Bindable
    protected DeviceList bean;

    protected AdapterDeviceListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * Implementations must store the value and request a rebind, since the views only change
     * inside executeBindings.
     */
    public abstract void setBean(@Nullable DeviceList bean);

    /**
     * Returns the value last passed to setBean or setVariable, or null if none was.
     */
    @Nullable
    public DeviceList getBean() {
        return bean;
    }

    public static AdapterDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an inflated R.layout.l root for the cast to hold.
        return (AdapterDeviceListBinding) ViewDataBinding.bind(component, view, R.layout.l);
    }

    @NonNull
    public static AdapterDeviceListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterDeviceListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDeviceListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AdapterDeviceListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.l, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AdapterDeviceListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // The returned root has no parent, so the caller adds it to one.
        return (AdapterDeviceListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.l, null, false, component);
    }
}
