/*
 * Holds six views of R.layout.g as public final fields and offers static factories that either
 * inflate that layout or wrap a root that is already inflated. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * inflateInternal, or ViewDataBinding.bind, with R.layout.g and cast the result to this abstract
 * type. The fields are set once, by the constructor, and nothing in this class changes them
 * afterwards.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * A controller's detail for R.layout.g: its picture, the edit switch, the navigation entry and the list of its scenes and devices.
 */
public abstract class AcControllerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boxImage;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView navigationText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected, so it is reached from a subclass, which passes views already cast from its bindings
   * array. The arguments must come in the field order. Three are TextView, so swapping two of
   * those still compiles but binds the wrong view.
   */
  protected AcControllerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boxImage, TextView editText, TextView navigationText, RecyclerView recyclerView, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxImage = boxImage;
    this.editText = editText;
    this.navigationText = navigationText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AcControllerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToParent
    // false.
    return AcControllerDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcControllerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return AcControllerDetailBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.g here.
   */
  @Deprecated
  @NonNull
  public static AcControllerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // A non-null parent supplies the root's layout params, and with attachToParent true the root
    // is also added to parent.
    return ViewDataBinding.<AcControllerDetailBinding>inflateInternal(inflater, R.layout.g, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcControllerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcControllerDetailBinding>inflateInternal(inflater, R.layout.g, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.g.
   */
  public static AcControllerDetailBinding bind(@NonNull View view) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent has
    // installed one.
    return AcControllerDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcControllerDetailBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only if view is the root of an R.layout.g inflation.
    return (AcControllerDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.g);
  }
}
