/*
 * Abstract base for layout h that holds four view references, each assigned once in the
 * constructor a subclass calls. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.h. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and the deprecated ones pass the
 * given component through directly.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.CanSeeEditText;
import com.belravex.hitachit.tomoya.module_mine.R;

/**
 * Abstract binding for layout h: three password fields and a toolbar.
 */
public abstract class AcModifyPsdBinding extends ViewDataBinding {
  @NonNull
  public final CanSeeEditText confirmPasswordEdit;

  @NonNull
  public final CanSeeEditText newPasswordEdit;

  @NonNull
  public final CanSeeEditText oldPasswordEdit;

  @NonNull
  public final Toolbar toolbar;

  protected AcModifyPsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CanSeeEditText confirmPasswordEdit, CanSeeEditText newPasswordEdit, CanSeeEditText oldPasswordEdit, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.oldPasswordEdit = oldPasswordEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AcModifyPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Preferred entry point: delegates to the deprecated overload with the default binding
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcModifyPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters for the root.
    return ViewDataBinding.<AcModifyPsdBinding>inflateInternal(inflater, R.layout.h, parent, attachToParent, component);
  }

  @NonNull
  public static AcModifyPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcModifyPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<AcModifyPsdBinding>inflateInternal(inflater, R.layout.h, null, false, component);
  }

  public static AcModifyPsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcModifyPsdBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for layout h over a view tree that is already inflated.
    return (AcModifyPsdBinding)bind(component, view, R.layout.h);
  }
}
