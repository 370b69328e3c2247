/*
 * Holds typed references to a RecyclerView, a TextView and a Toolbar in R.layout.j, and offers
 * factories that bind an inflated root or inflate the layout. All factories route through
 * ViewDataBinding.bind or inflateInternal with R.layout.j. The library creates
 * AcSceneDeviceListBindingImpl, which passes the views it looked up into the protected
 * constructor. Factory overloads that lack a component use DataBindingUtil.getDefaultComponent().
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_home.R;

/**
 * Gives typed access to the views of layout R.layout.j (a panel's switches in a scene).
 */
public abstract class AcSceneDeviceListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each view field is final and set here once, so callers can read it as soon as bind or
     * inflate returns.
     */
    protected AcSceneDeviceListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView textView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    public static AcSceneDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcSceneDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated R.layout.j for the library to produce this
        // type, and the cast relies on that.
        return (AcSceneDeviceListBinding) ViewDataBinding.bind(component, view, R.layout.j);
    }

    @NonNull
    public static AcSceneDeviceListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSceneDeviceListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // The inflated tree joins viewGroup only when bl is true and viewGroup is non-null.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcSceneDeviceListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AcSceneDeviceListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AcSceneDeviceListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a
        // hierarchy itself.
        return (AcSceneDeviceListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j, null, false, component);
    }
}
