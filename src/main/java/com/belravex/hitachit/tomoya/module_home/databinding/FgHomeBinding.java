/*
 * Holds typed references to seven views in R.layout.p, including a TDragRecyclerView in
 * sceneRecycler, and offers static factories that bind an inflated root or inflate the layout.
 * Every factory funnels into ViewDataBinding.bind or inflateInternal with R.layout.p. The library
 * decides which concrete subclass to create and passes the views to the protected constructor.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.TDragRecyclerView;
import com.belravex.hitachit.tomoya.module_home.R;

/**
 * Gives typed access to the views of layout R.layout.p (the home tab).
 */
public abstract class FgHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TDragRecyclerView sceneRecycler;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the alphabetical order of the field names. Two are ImageView and three are
     * TextView, so a subclass that swaps same-typed arguments would still compile but wire the
     * wrong views.
     */
    protected FgHomeBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowImage, ImageView avatarImage, TextView countText, TextView emptyText, LinearLayout headerLayout, TDragRecyclerView sceneRecycler, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.avatarImage = avatarImage;
        this.countText = countText;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.sceneRecycler = sceneRecycler;
        this.titleText = titleText;
    }

    public static FgHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class from R.layout.p, so the view should be that layout's
        // root.
        return (FgHomeBinding) ViewDataBinding.bind(component, view, R.layout.p);
    }

    @NonNull
    public static FgHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // The inflated tree is added to viewGroup only when bl is true and viewGroup is non-null.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FgHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (FgHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.p, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static FgHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflated without a parent, so no parent's layout params are applied and the caller
        // attaches getRoot() itself.
        return (FgHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.p, null, false, component);
    }
}
