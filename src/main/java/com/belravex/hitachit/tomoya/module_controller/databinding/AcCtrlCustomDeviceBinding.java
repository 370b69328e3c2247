/*
 * Keeps nine views of R.layout.i as public final fields and offers static factories that inflate
 * that layout or attach to a root that is already inflated. Calls without a component pick up
 * DataBindingUtil's default and forward to the deprecated overloads. Those pass R.layout.i to
 * inflateInternal or ViewDataBinding.bind and cast the result to this type. Fields are assigned
 * only in the constructor.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.NoMultiClickSwitchCompat;
import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * Device detail for R.layout.i: icon, name, codes and the show-on-home switch.
 */
public abstract class AcCtrlCustomDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Declared as NoMultiClickSwitchCompat, so the view a subclass casts into this field must be
   * that class or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public final NoMultiClickSwitchCompat switchButton;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order has to match the subclass's casts. Six of the nine are TextView, so a swap
   * among them compiles but shows text in the wrong place.
   */
  protected AcCtrlCustomDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, NoMultiClickSwitchCompat switchButton, TextView textFive, TextView textFour, TextView textOne, TextView textSeven, TextView textSix, TextView textTwo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.switchButton = switchButton;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textTwo = textTwo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AcCtrlCustomDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent and
    // attachToParent false.
    return AcCtrlCustomDeviceBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCtrlCustomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default component, with the caller's parent and attach flag passed on unchanged.
    return AcCtrlCustomDeviceBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.i here.
   */
  @Deprecated
  @NonNull
  public static AcCtrlCustomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // A non-null parent supplies the root's layout params; with attachToParent true the root is
    // also added to parent.
    return ViewDataBinding.<AcCtrlCustomDeviceBinding>inflateInternal(inflater, R.layout.i, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcCtrlCustomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcCtrlCustomDeviceBinding>inflateInternal(inflater, R.layout.i, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.i.
   */
  public static AcCtrlCustomDeviceBinding bind(@NonNull View view) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has set one.
    return AcCtrlCustomDeviceBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCtrlCustomDeviceBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on view being the root of an R.layout.i inflation.
    return (AcCtrlCustomDeviceBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.i);
  }
}
