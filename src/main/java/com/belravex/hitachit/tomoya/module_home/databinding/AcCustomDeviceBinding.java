/*
 * Typed holder for the views of layout R.layout.b, including a NoMultiClickSwitchCompat and
 * several text views, exposed as final fields. The static bind and inflate methods are the ways to
 * obtain one. Each of them reaches ViewDataBinding.bind or inflateInternal with R.layout.b and
 * casts the result to this type. Overloads without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated overloads.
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

import com.belravex.hitachit.tomoya.library_widget.widget.NoMultiClickSwitchCompat;
import com.belravex.hitachit.tomoya.module_home.R;

public abstract class AcCustomDeviceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NoMultiClickSwitchCompat switchView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView modelText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView saveText;

    /**
     * Protected, so instances come only from a subclass that has already located each view;
     * localFieldCount passes straight to ViewDataBinding.
     */
    protected AcCustomDeviceBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout topLayout, LinearLayout contentLayout, NoMultiClickSwitchCompat switchView, Toolbar toolbar, TextView nameText, TextView modelText, TextView titleText, TextView typeText, TextView statusText, TextView valueText, TextView saveText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.switchView = switchView;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.modelText = modelText;
        this.titleText = titleText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.saveText = saveText;
    }

    /**
     * For a view tree that already exists; nothing is inflated here.
     */
    public static AcCustomDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcCustomDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for R.layout.b is an instance of this type.
        return (AcCustomDeviceBinding) ViewDataBinding.bind(component, view, R.layout.b);
    }

    @NonNull
    public static AcCustomDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Ends in inflateInternal with a null parent and no attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCustomDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // With bl true the new root is added to viewGroup; a non-null viewGroup also supplies the
        // root's layout params.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcCustomDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AcCustomDeviceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.b, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AcCustomDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With no parent, the root is built detached, and layout params that need a parent are not
        // resolved.
        return (AcCustomDeviceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.b, null, false, component);
    }
}
