/*
 * Holds typed references to eight views of the layout R.layout.j and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * That overload calls the ViewDataBinding helper with R.layout.j and casts the result to this
 * type. The constructor only stores views that a concrete subclass has already looked up, and the
 * public fields are final, so they stay fixed for the binding's lifetime.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_mine.R;

public abstract class AcWifiInfoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout wifiListLayout;

  @NonNull
  public final RecyclerView wifiRecycler;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * The three leading arguments go straight to ViewDataBinding. The remaining views arrive already
   * resolved and are only assigned here.
   */
  protected AcWifiInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout wifiListLayout, RecyclerView wifiRecycler,
      RelativeLayout rootLayout, Toolbar toolbar, TextView titleText, TextView subtitleText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.wifiListLayout = wifiListLayout;
    this.wifiRecycler = wifiRecycler;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  /**
   * Use this to attach to a view already inflated from R.layout.j instead of inflating a new one.
   */
  public static AcWifiInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcWifiInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.j, and the cast assumes the base class built a binding of
    // this type for that layout.
    return (AcWifiInfoListBinding)bind(component, view, R.layout.j);
  }

  @NonNull
  public static AcWifiInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned view itself. With true, the view is added to root at once.
   */
  @NonNull
  public static AcWifiInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcWifiInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcWifiInfoListBinding)inflateInternal(inflater, R.layout.j, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with no parent and attachToRoot false, so the view comes
   * back unattached and without parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static AcWifiInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AcWifiInfoListBinding)inflateInternal(inflater, R.layout.j, null, false, component);
  }
}
