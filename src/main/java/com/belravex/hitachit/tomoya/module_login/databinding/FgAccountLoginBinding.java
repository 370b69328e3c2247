/*
 * Abstract view binding that exposes sixteen views of one layout as public final fields. These
 * include phone and password inputs with their row containers, a remember check box, a progress
 * bar, a login button and several text views, all inside a scroll view. The inflate overloads
 * create the view tree and binding together, and bind wraps an already inflated view; all of them
 * reach ViewDataBinding with the same layout resource. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.CanClearEditText;
import com.belravex.hitachit.tomoya.library_widget.widget.CanSeeEditText;
import com.belravex.hitachit.tomoya.module_login.R;

public abstract class FgAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final RelativeLayout passwordRow;

  @NonNull
  public final CanClearEditText phoneEditText;

  /**
   * Uses CanSeeEditText while phoneEditText uses CanClearEditText, so swapping these widgets in
   * the layout means changing the field types too.
   */
  @NonNull
  public final CanSeeEditText passwordEditText;

  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final LinearLayout passwordRowContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout bottomRow;

  /**
   * Holds the layout's root view; the concrete subclass passes slot 0 here.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView versionText;

  /**
   * Receives sixteen views in field order. A subclass must pass each one from the matching slot,
   * since a mismatched view either fails its cast or leaves a field pointing at the wrong widget.
   */
  protected FgAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loginButton, CheckBox rememberCheckBox, RelativeLayout passwordRow,
      CanClearEditText phoneEditText, CanSeeEditText passwordEditText, LinearLayout phoneRow,
      LinearLayout passwordRowContainer, ProgressBar progressBar, RelativeLayout bottomRow,
      ScrollView scrollView, TextView titleText, TextView registerText, TextView forgetPasswordText,
      TextView agreementText, TextView hintText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.rememberCheckBox = rememberCheckBox;
    this.passwordRow = passwordRow;
    this.phoneEditText = phoneEditText;
    this.passwordEditText = passwordEditText;
    this.phoneRow = phoneRow;
    this.passwordRowContainer = passwordRowContainer;
    this.progressBar = progressBar;
    this.bottomRow = bottomRow;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.registerText = registerText;
    this.forgetPasswordText = forgetPasswordText;
    this.agreementText = agreementText;
    this.hintText = hintText;
    this.versionText = versionText;
  }

  @NonNull
  public static FgAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so the tree is inflated
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FgAccountLoginBinding>inflateInternal(inflater, R.layout.d, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FgAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgAccountLoginBinding>inflateInternal(inflater, R.layout.d, null, false, component);
  }

  public static FgAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this same layout.
    return (FgAccountLoginBinding)bind(component, view, R.layout.d);
  }
}
