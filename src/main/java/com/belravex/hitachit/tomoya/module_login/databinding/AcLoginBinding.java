/*
 * Abstract view binding whose only exposed view is the root LinearLayout, rootLayout. The inflate
 * overloads create the view tree and its binding in one step, and bind wraps a view that is
 * already inflated; every path reaches ViewDataBinding with the same layout resource. Overloads
 * without a component argument pass DataBindingUtil's default component, while the deprecated ones
 * let a caller supply its own.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_login.R;

public abstract class AcLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected AcLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<AcLoginBinding>inflateInternal(inflater, R.layout.a, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters declared on the layout's root element are not
    // resolved against any parent.
    return ViewDataBinding.<AcLoginBinding>inflateInternal(inflater, R.layout.a, null, false, component);
  }

  public static AcLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcLoginBinding)bind(component, view, R.layout.a);
  }
}
