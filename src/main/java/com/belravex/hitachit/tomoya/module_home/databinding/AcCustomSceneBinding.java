/*
 * Typed holder for the views of layout R.layout.c, including a RecyclerView and a
 * NoMultiClickSwitchCompat, exposed as final fields. It is obtained only through the static bind
 * and inflate methods. All of them reach ViewDataBinding.bind or inflateInternal with R.layout.c
 * and cast the result to this type. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads.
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

import com.belravex.hitachit.tomoya.library_widget.widget.NoMultiClickSwitchCompat;
import com.belravex.hitachit.tomoya.module_home.R;

public abstract class AcCustomSceneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NoMultiClickSwitchCompat switchView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView cancelText;

    /**
     * Subclasses pass in views already found in the inflated tree; localFieldCount is forwarded to
     * ViewDataBinding as given.
     */
    protected AcCustomSceneBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout topLayout, LinearLayout contentLayout, LinearLayout bottomLayout, TextView nameText, RecyclerView recyclerView, NoMultiClickSwitchCompat switchView, Toolbar toolbar, TextView titleText, TextView saveText, TextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
        this.switchView = switchView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.saveText = saveText;
        this.cancelText = cancelText;
    }

    /**
     * Attaches a binding to an already inflated view rather than creating views.
     */
    public static AcCustomSceneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcCustomSceneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding produced for R.layout.c is an instance of this type.
        return (AcCustomSceneBinding) ViewDataBinding.bind(component, view, R.layout.c);
    }

    @NonNull
    public static AcCustomSceneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Reaches inflateInternal with no parent, so the root stays detached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCustomSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // When bl is true the root is added to viewGroup; a non-null viewGroup also provides the
        // root's layout params.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcCustomSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AcCustomSceneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.c, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AcCustomSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passing a null parent and false means parent-dependent layout params on the root are not
        // applied.
        return (AcCustomSceneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.c, null, false, component);
    }
}
