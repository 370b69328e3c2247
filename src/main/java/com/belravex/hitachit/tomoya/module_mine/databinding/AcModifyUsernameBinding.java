/*
 * Abstract base for layout i that exposes the toolbar and usernameEdit views, each assigned once
 * by the constructor a subclass calls. Every static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.i. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_mine.R;

/**
 * Abstract binding for layout i: the nickname field and a toolbar.
 */
public abstract class AcModifyUsernameBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText usernameEdit;

  protected AcModifyUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppCompatEditText usernameEdit) {
    // The count passed here sets how many observable fields the base class tracks; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.usernameEdit = usernameEdit;
  }

  @NonNull
  public static AcModifyUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcModifyUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only lends layout parameters and the root is not added to
    // it.
    return ViewDataBinding.<AcModifyUsernameBinding>inflateInternal(inflater, R.layout.i, parent, attachToParent, component);
  }

  @NonNull
  public static AcModifyUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcModifyUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root detached for the caller to add.
    return ViewDataBinding.<AcModifyUsernameBinding>inflateInternal(inflater, R.layout.i, null, false, component);
  }

  public static AcModifyUsernameBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated elsewhere from layout i.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcModifyUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcModifyUsernameBinding)bind(component, view, R.layout.i);
  }
}
