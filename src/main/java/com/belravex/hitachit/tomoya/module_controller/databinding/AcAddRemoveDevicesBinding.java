/*
 * Gives typed access to the views of layout R.layout.a, so callers read fields instead of looking
 * views up. The inflate overloads build a new view tree from that layout, while bind attaches to a
 * tree that is already inflated. Every path goes through ViewDataBinding, using the default
 * binding component unless one is passed. A subclass fills the final fields through the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_controller.R;

public abstract class AcAddRemoveDevicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout devicesLayout;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView devicesRecycler;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive in this fixed order and are stored as given. The subclass takes each one from
   * its mapped bindings array and passes 0 for _localFieldCount.
   */
  protected AcAddRemoveDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout devicesLayout, TextView selectAllText, ImageView icon,
      RecyclerView devicesRecycler, LinearLayout rootLayout, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesLayout = devicesLayout;
    this.selectAllText = selectAllText;
    this.icon = icon;
    this.devicesRecycler = devicesRecycler;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static AcAddRemoveDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return AcAddRemoveDevicesBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAddRemoveDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, unless attachToParent is true, in which case the new
    // root is added to it.
    return AcAddRemoveDevicesBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAddRemoveDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // Inflates R.layout.a and returns its binding. The two inflate forms that take a component
    // differ only in whether a parent is used.
    return ViewDataBinding.<AcAddRemoveDevicesBinding>inflateInternal(inflater, R.layout.a, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcAddRemoveDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcAddRemoveDevicesBinding>inflateInternal(inflater, R.layout.a, null, false, _bindingComponent);
  }

  public static AcAddRemoveDevicesBinding bind(@NonNull View view) {
    return AcAddRemoveDevicesBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAddRemoveDevicesBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind looks the binding up by R.layout.a, so the view must come from that
    // layout for the cast to hold.
    return (AcAddRemoveDevicesBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.a);
  }
}
