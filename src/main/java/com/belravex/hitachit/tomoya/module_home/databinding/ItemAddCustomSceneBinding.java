/*
 * Declares the typed binding for layout q, which exposes no child views, along with the static
 * entry points that produce it. Each bind or inflate overload without a component fills in
 * DataBindingUtil's default component and delegates to a deprecated overload. That overload asks
 * ViewDataBinding for the binding tied to layout q and casts the result to this type.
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
 * Binding for layout R.layout.q, which no adapter inflates.
 */
public abstract class ItemAddCustomSceneBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable fields the subclass watches; the implementation
     * passes 0.
     */
    protected ItemAddCustomSceneBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemAddCustomSceneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddCustomSceneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddCustomSceneBinding) ViewDataBinding.bind(component, view, R.layout.q);
    }

    @NonNull
    public static ItemAddCustomSceneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddCustomSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddCustomSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        // bl is the inflater's attach-to-parent flag and only takes effect when viewGroup is
        // non-null.
        return (ItemAddCustomSceneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.q, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static ItemAddCustomSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent, so the root is left detached and gets no parent layout params.
        return (ItemAddCustomSceneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.q, null, false, component);
    }
}
