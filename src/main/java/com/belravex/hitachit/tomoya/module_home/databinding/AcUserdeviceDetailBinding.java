/*
 * Holds typed references to four views in R.layout.k, among them a LinearLayout in emptyView
 * alongside the rvDevices list, and offers factories that bind an inflated root or inflate the
 * layout. Each factory ends in ViewDataBinding.bind or inflateInternal with R.layout.k. The
 * library then builds AcUserdeviceDetailBindingImpl, which supplies the views. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_home.R;

/**
 * Gives typed access to the views of layout R.layout.k (a wire controller's panel).
 */
public abstract class AcUserdeviceDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final RecyclerView rvDevices;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each final field is set once here, from views the subclass has already found in the tree.
     */
    protected AcUserdeviceDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout emptyView, RecyclerView rvDevices, Toolbar toolbar, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.rvDevices = rvDevices;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    public static AcUserdeviceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcUserdeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an inflated R.layout.k root, because the library chooses the binding
        // class by that layout id.
        return (AcUserdeviceDetailBinding) ViewDataBinding.bind(component, view, R.layout.k);
    }

    @NonNull
    public static AcUserdeviceDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcUserdeviceDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // The inflated tree is added to viewGroup only when bl is true and viewGroup is non-null.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcUserdeviceDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AcUserdeviceDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.k, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AcUserdeviceDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller must add getRoot() somewhere.
        return (AcUserdeviceDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.k, null, false, component);
    }
}
