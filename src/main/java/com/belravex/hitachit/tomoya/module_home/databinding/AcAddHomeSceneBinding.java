/*
 * Typed holder for the views of layout R.layout.a, exposed as final fields, with static bind and
 * inflate entry points. Every entry point ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.a and casts the result to this type, after which callers read the view fields directly.
 * The non-deprecated overloads fill in the default binding component and delegate to the
 * deprecated ones.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_home.R;

public abstract class AcAddHomeSceneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView cancelText;

    /**
     * Only subclasses construct it, passing views already found in the inflated tree;
     * localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    protected AcAddHomeSceneBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout topLayout, LinearLayout contentLayout, LinearLayout bottomLayout, LinearLayout footerLayout, RecyclerView recyclerView, Toolbar toolbar, TextView titleText, LinearLayout actionLayout, TextView saveText, TextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.saveText = saveText;
        this.cancelText = cancelText;
    }

    /**
     * Binds a view that is already inflated, using the default binding component.
     */
    public static AcAddHomeSceneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcAddHomeSceneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding produced for R.layout.a is an instance of this type.
        return (AcAddHomeSceneBinding) ViewDataBinding.bind(component, view, R.layout.a);
    }

    @NonNull
    public static AcAddHomeSceneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through the overload that inflates with no parent and without attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAddHomeSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // When bl is true the inflated root is attached to viewGroup; a non-null viewGroup also
        // supplies layout params for the root.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcAddHomeSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AcAddHomeSceneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.a, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AcAddHomeSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent is given, so the root is created detached and without parent-derived layout
        // params.
        return (AcAddHomeSceneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.a, null, false, component);
    }
}
