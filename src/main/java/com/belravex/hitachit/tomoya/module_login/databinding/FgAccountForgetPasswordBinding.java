/*
 * Abstract view binding that exposes the views of one form layout as public final fields: a phone
 * field, a split verification-code field, a count-down text, a toolbar, labels, a divider and a
 * submit button. The inflate overloads build the view tree and binding together, and bind wraps an
 * existing view; all of them use the same layout resource. The overloads without a component
 * argument substitute DataBindingUtil's default component. A subclass must supply every view to
 * the constructor.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.CanClearEditText;
import com.belravex.hitachit.tomoya.library_widget.widget.CountDownTextView;
import com.belravex.hitachit.tomoya.library_widget.widget.SplitEditTextView;
import com.belravex.hitachit.tomoya.module_login.R;

public abstract class FgAccountForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final CanClearEditText phoneEditText;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CountDownTextView countDownText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SplitEditTextView verifyCodeEditText;

  /**
   * Takes views in field order, which differs from their slot order in the bindings array. A
   * subclass must match each argument to the right view, or a cast fails or a field points at the
   * wrong view.
   */
  protected FgAccountForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton submitButton, CanClearEditText phoneEditText, View divider,
      Toolbar toolbar, TextView titleText, CountDownTextView countDownText, TextView hintText,
      SplitEditTextView verifyCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneEditText = phoneEditText;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.countDownText = countDownText;
    this.hintText = hintText;
    this.verifyCodeEditText = verifyCodeEditText;
  }

  @NonNull
  public static FgAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgAccountForgetPasswordBinding>inflateInternal(inflater, R.layout.c, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FgAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved until the view is added to a
    // container.
    return ViewDataBinding.<FgAccountForgetPasswordBinding>inflateInternal(inflater, R.layout.c, null, false, component);
  }

  public static FgAccountForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgAccountForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this same layout.
    return (FgAccountForgetPasswordBinding)bind(component, view, R.layout.c);
  }
}
