/*
 * Abstract binding for a home-screen control item that exposes six views of one layout as final
 * fields and holds a UserDevice variable. Creation goes through static inflate and bind methods:
 * those without a component take DataBindingUtil's default one and delegate to the deprecated
 * overloads, which all use layout R.layout.t. The entity is changed only through setEntity, which
 * a subclass implements.
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_widget.widget.SquareCardView;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_home.R;

public abstract class ItemHomeCtrlDeviceBinding extends ViewDataBinding {
  @NonNull
  public final SquareCardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected UserDevice entity;

  /**
   * The subclass passes views it has already located and cast; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ItemHomeCtrlDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareCardView cardView, ImageView iconImage, ToggleButton toggleButton, TextView titleText,
      TextView subtitleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.toggleButton = toggleButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  public abstract void setEntity(@Nullable UserDevice entity);

  /**
   * Null until setEntity stores a device, and null again if setEntity receives null.
   */
  @Nullable
  public UserDevice getEntity() {
    return entity;
  }

  /**
   * A non-null root with attachToRoot false only lends layout parameters; the inflated view is not
   * added to it.
   */
  @NonNull
  public static ItemHomeCtrlDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, so the caller places the returned root view itself.
   */
  @NonNull
  public static ItemHomeCtrlDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout instead of creating a new one.
   */
  public static ItemHomeCtrlDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCtrlDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCtrlDeviceBinding>inflateInternal(inflater, R.layout.t, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeCtrlDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCtrlDeviceBinding>inflateInternal(inflater, R.layout.t, null, false, component);
  }

  @Deprecated
  public static ItemHomeCtrlDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeCtrlDeviceBinding)bind(component, view, R.layout.t);
  }
}
