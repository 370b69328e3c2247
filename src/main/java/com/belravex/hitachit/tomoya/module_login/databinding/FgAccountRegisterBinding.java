/*
 * Abstract view binding exposing twelve views of one layout as public final fields. These are
 * phone and split verification-code inputs, a count-down text, an agreement check box with its
 * text, two hints, a toolbar, a divider, a form container and a submit button. The inflate
 * overloads create the view tree and binding in one step, bind wraps an existing view, and every
 * path uses the same layout resource. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public abstract class FgAccountRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final CanClearEditText phoneEditText;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * Typed as a plain View, so it offers only View methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CountDownTextView countDownText;

  /**
   * firstHintText and secondHintText are two separate TextViews whose constructor arguments sit
   * next to each other, so swapping them compiles but binds each field to the other view.
   */
  @NonNull
  public final TextView firstHintText;

  @NonNull
  public final TextView secondHintText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final SplitEditTextView verifyCodeEditText;

  /**
   * Takes the twelve views in field order. A subclass passing a view of the wrong type fails its
   * cast, and two views of the same type in swapped positions go unnoticed until runtime.
   */
  protected FgAccountRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, CheckBox agreementCheckBox, CanClearEditText phoneEditText,
      LinearLayout formLayout, View divider, Toolbar toolbar, TextView titleText,
      CountDownTextView countDownText, TextView firstHintText, TextView secondHintText,
      TextView agreementText, SplitEditTextView verifyCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.agreementCheckBox = agreementCheckBox;
    this.phoneEditText = phoneEditText;
    this.formLayout = formLayout;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.countDownText = countDownText;
    this.firstHintText = firstHintText;
    this.secondHintText = secondHintText;
    this.agreementText = agreementText;
    this.verifyCodeEditText = verifyCodeEditText;
  }

  @NonNull
  public static FgAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component, keeping one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgAccountRegisterBinding>inflateInternal(inflater, R.layout.e, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FgAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters on the layout's root are not resolved until the view is
    // added to a container.
    return ViewDataBinding.<FgAccountRegisterBinding>inflateInternal(inflater, R.layout.e, null, false, component);
  }

  public static FgAccountRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgAccountRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgAccountRegisterBinding)bind(component, view, R.layout.e);
  }
}
