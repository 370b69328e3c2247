/*
 * Gives typed access to three views of the layout R.layout.n: a RecyclerView, a Toolbar and a
 * TextView. Its inflate overloads end in inflateInternal with that layout id, with the shorter
 * ones supplying a null parent, no attach, or DataBindingUtil's default component. bind wraps a
 * view tree already inflated. AcSelectIconBindingImpl extends this class and feeds the mapped
 * views into the constructor.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * Icon picker for R.layout.n: the icon grid, the toolbar and its title.
 */
public abstract class AcSelectIconBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once from slots 1 to 3 of the Impl's array. The binding
   * sets no adapter or layout manager on iconRecycler, so callers must attach their own before
   * items show.
   */
  @NonNull
  public final RecyclerView iconRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order must match the Impl's casts of slots 1, 2 and 3.
   */
  protected AcSelectIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView iconRecycler, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconRecycler = iconRecycler;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static AcSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component, which is null unless one
    // was set.
    return AcSelectIconBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root takes layout params from it; attachToParent true also adds the root
    // as its child.
    return AcSelectIconBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.n here.
   */
  @Deprecated
  @NonNull
  public static AcSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcSelectIconBinding>inflateInternal(inflater, R.layout.n, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<AcSelectIconBinding>inflateInternal(inflater, R.layout.n, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.n.
   */
  public static AcSelectIconBinding bind(@NonNull View view) {
    // Wraps existing views without inflating; the component comes from DataBindingUtil.
    return AcSelectIconBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSelectIconBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (AcSelectIconBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.n);
  }
}
