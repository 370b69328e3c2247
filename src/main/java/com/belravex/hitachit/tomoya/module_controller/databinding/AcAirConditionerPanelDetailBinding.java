/*
 * Gives typed access to the fourteen views of layout R.layout.d: two LinearLayouts, a
 * NoMultiClickSwitchCompat, a Toolbar and ten TextViews. Callers get an instance either by
 * inflating R.layout.d through inflate or by wrapping an existing tree through bind. Forms without
 * a component argument fill in the default binding component and forward to the deprecated forms,
 * which alone call ViewDataBinding. Every field is final, so field values are fixed once the
 * protected constructor runs.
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

public abstract class AcAirConditionerPanelDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NoMultiClickSwitchCompat powerSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView fanText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView swingText;

  @NonNull
  public final TextView sleepText;

  @NonNull
  public final TextView ecoText;

  @NonNull
  public final TextView lockText;

  /**
   * A subclass must pass the fourteen views in exactly this order. Two swapped TextViews would
   * still compile and would land in the wrong fields.
   */
  protected AcAirConditionerPanelDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, LinearLayout bottomLayout,
      NoMultiClickSwitchCompat powerSwitch, Toolbar toolbar, TextView modeText, TextView fanText,
      TextView temperatureText, TextView humidityText, TextView timerText, TextView statusText,
      TextView swingText, TextView sleepText, TextView ecoText, TextView lockText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.powerSwitch = powerSwitch;
    this.toolbar = toolbar;
    this.modeText = modeText;
    this.fanText = fanText;
    this.temperatureText = temperatureText;
    this.humidityText = humidityText;
    this.timerText = timerText;
    this.statusText = statusText;
    this.swingText = swingText;
    this.sleepText = sleepText;
    this.ecoText = ecoText;
    this.lockText = lockText;
  }

  @NonNull
  public static AcAirConditionerPanelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) with the default component: the root is
    // returned unattached.
    return AcAirConditionerPanelDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAirConditionerPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters, and the root is added to it only when attachToParent is
    // true.
    return AcAirConditionerPanelDetailBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAirConditionerPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // R.layout.d is the one layout this binding accepts; both deprecated inflate forms name it.
    return ViewDataBinding.<AcAirConditionerPanelDetailBinding>inflateInternal(inflater, R.layout.d, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcAirConditionerPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcAirConditionerPanelDetailBinding>inflateInternal(inflater, R.layout.d, null, false, _bindingComponent);
  }

  public static AcAirConditionerPanelDetailBinding bind(@NonNull View view) {
    // Use this for a view tree that already exists; no new views are inflated.
    return AcAirConditionerPanelDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAirConditionerPanelDetailBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Returns the binding looked up for R.layout.d, so the view must have been inflated from that
    // layout for the cast to succeed.
    return (AcAirConditionerPanelDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.d);
  }
}
