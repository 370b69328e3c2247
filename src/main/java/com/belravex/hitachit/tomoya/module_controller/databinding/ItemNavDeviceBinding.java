/*
 * Declares the views of an entry with an icon, an item container and two texts, plus the factories
 * that build it. The short inflate overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking ones. Those reach inflateInternal with a fixed layout id, and
 * the bind overloads pass the same id to ViewDataBinding.bind. The four fields are final and
 * assigned only in the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * One light or curtain in the navigation editor for R.layout.y.
 */
public abstract class ItemNavDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvName;

  /**
   * ItemNavDeviceBindingImpl supplies these four views from its slots 1 to 4, in this order, and
   * passes 0 as the observed-field count.
   */
  protected ItemNavDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout layoutItem, TextView tvBoxName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.layoutItem = layoutItem;
    this.tvBoxName = tvBoxName;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemNavDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the entry's root gets no layout params
    // from a container here.
    return ItemNavDeviceBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNavDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the entry is added to parent, but the binding still belongs to
    // the inflated root.
    return ItemNavDeviceBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.y here.
   */
  @Deprecated
  @NonNull
  public static ItemNavDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // This is the one inflate path that receives a parent; the other overloads either supply one
    // or pass null.
    return ViewDataBinding.<ItemNavDeviceBinding>inflateInternal(inflater, R.layout.y, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemNavDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemNavDeviceBinding>inflateInternal(inflater, R.layout.y, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.y.
   */
  public static ItemNavDeviceBinding bind(@NonNull View view) {
    // This maps views that already exist under view rather than inflating new ones, so view must
    // be this layout's root.
    return ItemNavDeviceBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNavDeviceBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on the binding found for view belonging to this layout.
    return (ItemNavDeviceBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.y);
  }
}
