/*
 * Declares the views of a device row: an icon, a RoundCheckBox, a ToggleButton and three texts,
 * together with the factories that build the binding. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). All inflate paths reach inflateInternal with one layout
 * id, while bind paths go through ViewDataBinding.bind with that same id. The binding writes no
 * values into its views; code holding the binding reads and sets the public final fields directly.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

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
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * One device to pick for R.layout.u: icon, check box, state, name, box and status.
 */
public abstract class ItemAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundCheckBox checkBox;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  /**
   * The argument order must match the subclass: ItemAddDeviceBindingImpl passes its slots 1 to 6
   * in exactly this order, so a reordering here needs the same change there.
   */
  protected ItemAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RoundCheckBox checkBox, ToggleButton toggleButton, TextView titleText, TextView subtitleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.checkBox = checkBox;
    this.toggleButton = toggleButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the row's root has no layout params from a container until
    // someone adds it to one.
    return ItemAddDeviceBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent build the root's layout params
    // while leaving the row unattached; passing true adds it at once.
    return ItemAddDeviceBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.u here.
   */
  @Deprecated
  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // This is the single inflate path that receives an explicit parent; the component may be null.
    return ViewDataBinding.<ItemAddDeviceBinding>inflateInternal(inflater, R.layout.u, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The two-argument inflate hard-codes a null parent and false here.
    return ViewDataBinding.<ItemAddDeviceBinding>inflateInternal(inflater, R.layout.u, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.u.
   */
  public static ItemAddDeviceBinding bind(@NonNull View view) {
    // Nothing re-inflates: the existing views under view are mapped into a new binding.
    return ItemAddDeviceBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddDeviceBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only when view's binding belongs to this layout.
    return (ItemAddDeviceBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.u);
  }
}
