/*
 * Abstract data binding for layout R.layout.a that carries two bindable variables: an IAdapter and
 * an untyped bean object. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout. When the caller gives
 * no component, DataBindingUtil's default component is filled in. Subclasses decide how the
 * setters store values, while the getters only read the protected fields.
 */
package com.wang.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.container.R;
import com.wang.container.interfaces.IAdapter;

public abstract class ABinding extends ViewDataBinding {
    @Bindable
    protected IAdapter mAdapter;
    @Bindable
    protected Object mBean;

    /**
     * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks;
     * ABindingImpl passes zero.
     */
    protected ABinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ABinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                      boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to ABinding, so the binding created for R.layout.a must extend this
        // class.
        return (ABinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.a, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as above but with no parent, so the inflated root is never attached and gets no
        // parent layout params.
        return (ABinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.a, null, false, bindingComponent);
    }

    public static ABinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ABinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ABinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.a);
    }
    
    /**
     * Implementations are expected to store the value in mAdapter, since getAdapter reads only
     * that field.
     */
    public abstract void setAdapter(@Nullable IAdapter adapter);

    @Nullable
    public IAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setBean(@Nullable Object bean);

    @Nullable
    public Object getBean() {
        return mBean;
    }
}
