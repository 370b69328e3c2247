/*
 * Gives typed access to ten views of the layout R.layout.o: two LinearLayouts, six TextViews, a
 * NoMultiClickSwitchCompat and a Toolbar. The static inflate overloads narrow to inflateInternal
 * with that layout id. The shorter overloads fill in a null parent, no attach, or
 * DataBindingUtil's default component, and bind wraps views that are already inflated.
 * AcSwitchPanelDetailBindingImpl extends the class and passes the ten mapped views to the
 * constructor in the order of its parameters.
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
 * Switch panel detail for R.layout.o: name row, codes, show-on-home switch and one row per button.
 */
public abstract class AcSwitchPanelDetailBinding extends ViewDataBinding {
  /**
   * Each of the ten final fields is set once from the Impl's bindings array, in alphabetical slot
   * order: contentLayout is slot 1 and valueText is slot 10.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  /**
   * Holds slot 7 of the mapped array. Its state lives in the view, because the binding keeps no
   * variable that would set it.
   */
  @NonNull
  public final NoMultiClickSwitchCompat switchButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueText;

  /**
   * Six parameters share the TextView type, so a reordering here that the Impl does not mirror
   * would compile and silently bind the wrong text views.
   */
  protected AcSwitchPanelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LinearLayout headerLayout, TextView hintText, TextView noteText, TextView subtitleText, TextView summaryText, NoMultiClickSwitchCompat switchButton, TextView titleText, Toolbar toolbar, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.hintText = hintText;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.valueText = valueText;
  }

  @NonNull
  public static AcSwitchPanelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, using the default component, which is null unless one
    // was set.
    return AcSwitchPanelDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSwitchPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides the root's layout params; attachToParent true also adds the root
    // to it.
    return AcSwitchPanelDetailBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.o here.
   */
  @Deprecated
  @NonNull
  public static AcSwitchPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcSwitchPanelDetailBinding>inflateInternal(inflater, R.layout.o, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcSwitchPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<AcSwitchPanelDetailBinding>inflateInternal(inflater, R.layout.o, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.o.
   */
  public static AcSwitchPanelDetailBinding bind(@NonNull View view) {
    // Binds the existing views and inflates nothing, looking up the default component as inflate
    // does.
    return AcSwitchPanelDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSwitchPanelDetailBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (AcSwitchPanelDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.o);
  }
}
