/*
 * Holds four views of R.layout.k as public final fields and provides static factories to inflate
 * that layout or bind a root that is already inflated. Overloads without a component use
 * DataBindingUtil's default and forward to the deprecated overloads. Those pass R.layout.k to
 * inflateInternal or ViewDataBinding.bind and cast the result to this type.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * A panel's child devices for R.layout.k: an empty view, the grid, the toolbar and its title.
 */
public abstract class AcDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected and called through a subclass. Each argument type differs, so passing them out of
   * order fails to compile rather than binding the wrong view.
   */
  protected AcDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, RecyclerView recyclerView, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AcDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that inflates with no parent and attachToParent false, using the
    // default component.
    return AcDeviceDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return AcDeviceDetailBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.k here.
   */
  @Deprecated
  @NonNull
  public static AcDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // A non-null parent gives the root its layout params; attachToParent true also adds the root
    // to parent.
    return ViewDataBinding.<AcDeviceDetailBinding>inflateInternal(inflater, R.layout.k, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcDeviceDetailBinding>inflateInternal(inflater, R.layout.k, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.k.
   */
  public static AcDeviceDetailBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has set one.
    return AcDeviceDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDeviceDetailBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast succeeds only for a root of R.layout.k.
    return (AcDeviceDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.k);
  }
}
