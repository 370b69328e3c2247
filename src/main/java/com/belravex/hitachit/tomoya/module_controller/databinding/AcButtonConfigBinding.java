/*
 * Declares the binding for `R.layout.e` with six public views that subclasses fill through the
 * protected constructor. The `inflate` and `bind` overloads that take no component pass
 * `DataBindingUtil`'s default component to the overloads that do. Those in turn call
 * `ViewDataBinding.inflateInternal` or `ViewDataBinding.bind` with `R.layout.e`.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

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

import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * Button settings for R.layout.e: the button's icon and name rows.
 */
public abstract class AcButtonConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The fields are final, so each view reference is fixed at construction; `_localFieldCount` is
   * passed straight to `ViewDataBinding`.
   */
  protected AcButtonConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout layoutFive, LinearLayout layoutFour, TextView textFour, TextView textOne, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.textFour = textFour;
    this.textOne = textOne;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AcButtonConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return AcButtonConfigBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcButtonConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When `attachToParent` is false, the parent only supplies layout params and the view is not
    // added to it.
    return AcButtonConfigBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.e here.
   */
  @Deprecated
  @NonNull
  public static AcButtonConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcButtonConfigBinding>inflateInternal(inflater, R.layout.e, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcButtonConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // stays detached.
    return ViewDataBinding.<AcButtonConfigBinding>inflateInternal(inflater, R.layout.e, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.e.
   */
  public static AcButtonConfigBinding bind(@NonNull View view) {
    return AcButtonConfigBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcButtonConfigBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from `R.layout.e`.
    return (AcButtonConfigBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.e);
  }
}
