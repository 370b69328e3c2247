/*
 * Holds the four views of the layout as public final fields, filled by the concrete subclass
 * through the protected constructor. bind wraps a root view that was already inflated from
 * R.layout.f, while inflate creates the views first. The non-deprecated overloads forward with
 * DataBindingUtil's default component to the deprecated ones, which cast the ViewDataBinding
 * result to this type.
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
 * Gives typed access to the views of layout R.layout.f (the scene picker).
 */
public abstract class AcHomeAddSceneBinding extends ViewDataBinding {

    @NonNull
    public final TextView addButton;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The Impl passes 0 for localFieldCount because the layout has no observable fields.
     */
    protected AcHomeAddSceneBinding(Object bindingComponent, View root, int localFieldCount, TextView addButton, LinearLayout emptyLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static AcHomeAddSceneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcHomeAddSceneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.f inflation, otherwise the returned binding is
        // not of this type.
        return (AcHomeAddSceneBinding) ViewDataBinding.bind(component, view, R.layout.f);
    }

    @NonNull
    public static AcHomeAddSceneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcHomeAddSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcHomeAddSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AcHomeAddSceneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.f, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AcHomeAddSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes wait
        // until it is added to a container.
        return (AcHomeAddSceneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.f, null, false, component);
    }
}
