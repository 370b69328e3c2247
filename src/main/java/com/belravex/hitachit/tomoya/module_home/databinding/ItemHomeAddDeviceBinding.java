/*
 * Abstract binding for a home-screen device item that exposes seven views of one layout as final
 * fields and holds a DeviceEntity variable for that layout. Static inflate and bind methods create
 * it. The overloads without a component fill in DataBindingUtil's default component and pass on to
 * the deprecated overloads, which take the component explicitly and all use layout R.layout.s. A
 * subclass supplies setEntity, so the entity field changes only through that subclass.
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

import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.RoundCheckBox;
import com.belravex.hitachit.tomoya.library_widget.widget.SquareCardView;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_home.R;

public abstract class ItemHomeAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final SquareCardView cardView;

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

  @Bindable
  protected DeviceEntity entity;

  /**
   * The view arguments arrive already found and cast by the subclass; _localFieldCount tells the
   * base class how many observable fields to track for change callbacks.
   */
  protected ItemHomeAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareCardView cardView, ImageView iconImage, RoundCheckBox checkBox,
      ToggleButton toggleButton, TextView titleText, TextView subtitleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.checkBox = checkBox;
    this.toggleButton = toggleButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  public abstract void setEntity(@Nullable DeviceEntity entity);

  /**
   * Returns whatever setEntity last stored, or null if it was never called or was given null.
   */
  @Nullable
  public DeviceEntity getEntity() {
    return entity;
  }

  /**
   * With attachToRoot false and a non-null root, the root only supplies layout parameters and the
   * new view is not added to it.
   */
  @NonNull
  public static ItemHomeAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ItemHomeAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ItemHomeAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAddDeviceBinding>inflateInternal(inflater, R.layout.s, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAddDeviceBinding>inflateInternal(inflater, R.layout.s, null, false, component);
  }

  @Deprecated
  public static ItemHomeAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeAddDeviceBinding)bind(component, view, R.layout.s);
  }
}
