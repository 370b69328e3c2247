/*
 * Base for a list-item binding of R.layout.l that carries one bindable WifiInfo variable and two
 * text views. setBean is left to a concrete subclass, which stores the value in mBean and
 * schedules a rebind that copies data into the views. getBean returns that stored value. The
 * static factories inflate R.layout.l or attach to an existing view, using DataBindingUtil's
 * default component when none is given.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_base.bean.WifiInfo;
import com.belravex.hitachit.tomoya.module_mine.R;

public abstract class ItemWifiListBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setBean and read by getBean and the subclass's executeBindings. It
   * is null until a bean is set.
   */
  @Bindable
  protected WifiInfo mBean;

  @NonNull
  public final TextView ssidText;

  @NonNull
  public final TextView detailText;

  protected ItemWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ssidText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ssidText = ssidText;
    this.detailText = detailText;
  }

  /**
   * Implementations are expected to store the bean, mark the binding dirty and request a rebind so
   * the views pick it up.
   */
  public abstract void setBean(@Nullable WifiInfo bean);

  @Nullable
  public WifiInfo getBean() {
    // Returns the last value passed to setBean, which may be null.
    return mBean;
  }

  public static ItemWifiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class built a binding of this type for R.layout.l.
    return (ItemWifiListBinding)bind(component, view, R.layout.l);
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Item views are usually inflated with attachToRoot false, letting the list attach them itself
    // while root supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWifiListBinding)inflateInternal(inflater, R.layout.l, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the item view comes back detached.
    return (ItemWifiListBinding)inflateInternal(inflater, R.layout.l, null, false, component);
  }
}
