/*
 * Binds R.layout.m, exposing its RecyclerView and TextView along with a bindable SceneList kept in
 * bean. The group arrives through setBean, which AdapterSceneListBindingImpl implements by storing
 * it and scheduling a rebind that fills textView. getBean hands back the last value set, which may
 * be null. The factories funnel into ViewDataBinding.bind or inflateInternal with R.layout.m, and
 * those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_db.bean.SceneList;
import com.belravex.hitachit.tomoya.module_home.R;

/**
 * Binding for layout R.layout.m: one box's group of scenes, its header bound to the group.
 */
public abstract class AdapterSceneListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * Set through the subclass's setBean and null until then.
     */
    @Bindable
    protected SceneList bean;

    protected AdapterSceneListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * An implementation has to keep the value and request a rebind, because textView is only
     * written in executeBindings.
     */
    public abstract void setBean(@Nullable SceneList bean);

    /**
     * Returns whatever setBean or setVariable last stored, or null.
     */
    @Nullable
    public SceneList getBean() {
        return bean;
    }

    public static AdapterSceneListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterSceneListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated R.layout.m, or the result will not be this
        // type.
        return (AdapterSceneListBinding) ViewDataBinding.bind(component, view, R.layout.m);
    }

    @NonNull
    public static AdapterSceneListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSceneListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterSceneListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (AdapterSceneListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.m, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static AdapterSceneListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // The root comes back detached, so the caller attaches it to a parent.
        return (AdapterSceneListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.m, null, false, component);
    }
}
