/*
 * Holds the three views of the layout as public final fields, filled by the concrete subclass
 * through the protected constructor. bind wraps a root view already inflated from R.layout.g, and
 * inflate creates the views first. The non-deprecated overloads forward DataBindingUtil's default
 * component to the deprecated ones, which cast the ViewDataBinding result to this type.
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
 * Gives typed access to the views of layout R.layout.g (the icon picker).
 */
public abstract class AcHomeSelectIconBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView iconRecyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The Impl passes 0 for localFieldCount, as no observable fields are tracked.
     */
    protected AcHomeSelectIconBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView iconRecyclerView, TextView titleText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.iconRecyclerView = iconRecyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public static AcHomeSelectIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcHomeSelectIconBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.g inflation; the result is cast to this type.
        return (AcHomeSelectIconBinding) ViewDataBinding.bind(component, view, R.layout.g);
    }

    @NonNull
    public static AcHomeSelectIconBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcHomeSelectIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcHomeSelectIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AcHomeSelectIconBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.g, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AcHomeSelectIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes wait
        // until it is added to a container.
        return (AcHomeSelectIconBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.g, null, false, component);
    }
}
