/*
 * Holds typed references to the four child views of layout r: two text views, a checkbox and a
 * leading image. It also offers the static bind and inflate entry points. The fields are set once
 * in the constructor from views the implementation class pulls out of the inflated tree, so
 * callers read them directly instead of looking views up. Overloads without a component pass
 * DataBindingUtil's default and end in the deprecated overloads, which ask ViewDataBinding for the
 * binding tied to layout r and cast it.
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.RoundCheckBox;
import com.belravex.hitachit.tomoya.module_home.R;

/**
 * Gives typed access to the views of layout R.layout.r (a scene in the scene picker).
 */
public abstract class ItemAddSceneBinding extends ViewDataBinding {

    @NonNull
    public final TextView boxNameText;

    @NonNull
    public final RoundCheckBox checkBox;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final TextView sceneNameText;

    /**
     * Views arrive in the same order as the fields; swapping the two TextView arguments would
     * still compile but would bind each label to the other's view.
     */
    protected ItemAddSceneBinding(Object bindingComponent, View root, int localFieldCount, TextView boxNameText, RoundCheckBox checkBox, ImageView imageLeft, TextView sceneNameText) {
        super(bindingComponent, root, localFieldCount);
        this.boxNameText = boxNameText;
        this.checkBox = checkBox;
        this.imageLeft = imageLeft;
        this.sceneNameText = sceneNameText;
    }

    public static ItemAddSceneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddSceneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddSceneBinding) ViewDataBinding.bind(component, view, R.layout.r);
    }

    @NonNull
    public static ItemAddSceneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object component) {
        return (ItemAddSceneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.r, viewGroup, bl, component);
    }

    @Deprecated
    @NonNull
    public static ItemAddSceneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent, which leaves the root detached and without parent layout
        // params.
        return (ItemAddSceneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.r, null, false, component);
    }
}
