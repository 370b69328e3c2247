/*
 * Gives typed access to three views of the layout R.layout.l (a MagicIndicator, a Toolbar and a
 * ViewPager) so callers need no findViewById lookups. The static inflate overloads narrow down to
 * inflateInternal with that layout id; the shorter overloads fill in a null parent, no attach, or
 * DataBindingUtil's default component. bind wraps views that are already inflated instead of
 * creating new ones. AcEditNavigationBindingImpl in this package extends the class and passes the
 * mapped views to the constructor.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belravex.hitachit.tomoya.module_controller.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Navigation editor for R.layout.l: the tab indicator, the toolbar and the pager.
 */
public abstract class AcEditNavigationBinding extends ViewDataBinding {
  /**
   * The three view fields are assigned once in the constructor from slots 1, 2 and 3 of the array
   * that AcEditNavigationBindingImpl maps. Because they are final, they point at the same views
   * for the binding's whole life.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
   * The view parameters must arrive in this order, since the Impl's casts line up with it.
   */
  protected AcEditNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AcEditNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using whatever default component DataBindingUtil
    // holds, which is null unless one was set.
    return AcEditNavigationBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcEditNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params to the root; with true,
    // the inflated root is also added to the parent.
    return AcEditNavigationBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.l here.
   */
  @Deprecated
  @NonNull
  public static AcEditNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcEditNavigationBinding>inflateInternal(inflater, R.layout.l, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcEditNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Behaves as the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<AcEditNavigationBinding>inflateInternal(inflater, R.layout.l, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.l.
   */
  public static AcEditNavigationBinding bind(@NonNull View view) {
    // Reuses existing views: nothing is inflated, and the default component is looked up as in
    // inflate.
    return AcEditNavigationBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcEditNavigationBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (AcEditNavigationBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.l);
  }
}
