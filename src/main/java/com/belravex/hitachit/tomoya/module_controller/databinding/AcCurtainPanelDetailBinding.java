/*
 * Exposes nine views of R.layout.j as public final fields, with static factories to inflate that
 * layout or to wrap a root that is already inflated. Overloads without a component take
 * DataBindingUtil's default and hand off to the deprecated overloads. Those call inflateInternal
 * or ViewDataBinding.bind with R.layout.j and cast to this type. The fields are set once in the
 * constructor and never reassigned.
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

import com.belravex.hitachit.tomoya.library_widget.widget.NoMultiClickSwitchCompat;
import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * Curtain panel detail for R.layout.j: the panel's name row, codes, show-on-home switch and one row per child curtain.
 */
public abstract class AcCurtainPanelDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout childContainer;

  @NonNull
  public final LinearLayout layoutDeviceName;

  @NonNull
  public final NoMultiClickSwitchCompat switchButton;

  @NonNull
  public final TextView textBoxName;

  @NonNull
  public final TextView textDeviceId;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textDeviceType;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order must match the subclass's casts. Five TextViews and two LinearLayouts
   * appear here, so swapping two of the same type compiles but binds the wrong view.
   */
  protected AcCurtainPanelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout childContainer, LinearLayout layoutDeviceName, NoMultiClickSwitchCompat switchButton, TextView textBoxName, TextView textDeviceId, TextView textDeviceName, TextView textDeviceType, TextView textTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childContainer = childContainer;
    this.layoutDeviceName = layoutDeviceName;
    this.switchButton = switchButton;
    this.textBoxName = textBoxName;
    this.textDeviceId = textDeviceId;
    this.textDeviceName = textDeviceName;
    this.textDeviceType = textDeviceType;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AcCurtainPanelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the overload that inflates with no parent and
    // attachToParent false.
    return AcCurtainPanelDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCurtainPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default component; the parent and attach flag pass through unchanged.
    return AcCurtainPanelDetailBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.j here.
   */
  @Deprecated
  @NonNull
  public static AcCurtainPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // A non-null parent provides the root's layout params, and attachToParent true also adds the
    // root to it.
    return ViewDataBinding.<AcCurtainPanelDetailBinding>inflateInternal(inflater, R.layout.j, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcCurtainPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcCurtainPanelDetailBinding>inflateInternal(inflater, R.layout.j, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.j.
   */
  public static AcCurtainPanelDetailBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has installed one.
    return AcCurtainPanelDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCurtainPanelDetailBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only when view is the root of an R.layout.j inflation.
    return (AcCurtainPanelDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.j);
  }
}
