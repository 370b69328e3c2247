/*
 * Gives typed access to nine views of the layout R.layout.p: three LinearLayouts, an ImageView,
 * three TextViews, a NoMultiClickSwitchCompat and a Toolbar. The inflate overloads end in
 * inflateInternal with that layout id. The shorter ones supply a null parent, no attach, or
 * DataBindingUtil's default component, and bind attaches to views already inflated.
 * AcWireCtrlSceneDetailBindingImpl extends the class and passes the mapped views into the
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

import com.belravex.hitachit.tomoya.library_widget.widget.NoMultiClickSwitchCompat;
import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * Controller scene detail for R.layout.p: name, icon and device rows and the show-on-home switch.
 */
public abstract class AcWireCtrlSceneDetailBinding extends ViewDataBinding {
  /**
   * The nine final fields are set once from slots 1 to 9 of the Impl's array, in alphabetical id
   * order: firstLayout is slot 1 and valueText is slot 9.
   */
  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Slot 2. The binding sets no image here, so whatever is drawn comes from the layout or from
   * callers.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NoMultiClickSwitchCompat switchButton;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueText;

  /**
   * Three LinearLayout and three TextView parameters share types, so reordering them without
   * matching the Impl's casts would compile and bind the wrong views.
   */
  protected AcWireCtrlSceneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, ImageView iconView, LinearLayout secondLayout, TextView subtitleText, NoMultiClickSwitchCompat switchButton, LinearLayout thirdLayout, TextView titleText, Toolbar toolbar, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.iconView = iconView;
    this.secondLayout = secondLayout;
    this.subtitleText = subtitleText;
    this.switchButton = switchButton;
    this.thirdLayout = thirdLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.valueText = valueText;
  }

  @NonNull
  public static AcWireCtrlSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component, which is null unless one
    // was set.
    return AcWireCtrlSceneDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWireCtrlSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets layout params from it; with attachToParent true it is also
    // added as a child.
    return AcWireCtrlSceneDetailBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.p here.
   */
  @Deprecated
  @NonNull
  public static AcWireCtrlSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcWireCtrlSceneDetailBinding>inflateInternal(inflater, R.layout.p, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcWireCtrlSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<AcWireCtrlSceneDetailBinding>inflateInternal(inflater, R.layout.p, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.p.
   */
  public static AcWireCtrlSceneDetailBinding bind(@NonNull View view) {
    // Wraps existing views without inflating; the component is taken from DataBindingUtil as in
    // inflate.
    return AcWireCtrlSceneDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcWireCtrlSceneDetailBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (AcWireCtrlSceneDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.p);
  }
}
