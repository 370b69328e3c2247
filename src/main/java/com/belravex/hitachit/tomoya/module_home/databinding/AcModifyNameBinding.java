/*
 * Holds typed references to three views of layout R.layout.h and offers static factories that
 * either bind a view that is already inflated or inflate the layout themselves. Every factory
 * funnels into ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.h. The
 * library then builds the concrete AcModifyNameBindingImpl, which looks up the views and passes
 * them to the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_home.R;

/**
 * Gives typed access to the views of layout R.layout.h (the rename screens).
 */
public abstract class AcModifyNameBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only subclasses call this, with the views already found in the tree, so each final field is
     * set exactly once.
     */
    protected AcModifyNameBinding(Object bindingComponent, View root, int localFieldCount, TextView cancelText, EditText nameInput, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.nameInput = nameInput;
        this.toolbar = toolbar;
    }

    /**
     * The view should be the root of an inflated R.layout.h, because the library picks the binding
     * class from that layout id.
     */
    public static AcModifyNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcModifyNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcModifyNameBinding) ViewDataBinding.bind(component, view, R.layout.h);
    }

    @NonNull
    public static AcModifyNameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflated tree is added to viewGroup only when bl is true and viewGroup is non-null.
     */
    @NonNull
    public static AcModifyNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcModifyNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AcModifyNameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.h, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AcModifyNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return (AcModifyNameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.h, null, false, component);
    }
}
