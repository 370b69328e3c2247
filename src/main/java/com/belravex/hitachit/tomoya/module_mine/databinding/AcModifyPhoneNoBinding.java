/*
 * Holds the five views of layout g, the phone-number change screen, and creates its binding.
 * ModifyAccountAc reads the two inputs, listens for clicks on the count-down text and the submit
 * button, and uses the toolbar as its action bar. The inflate and bind overloads mirror those of
 * the other bindings: versions without a component use the library default, and every path names
 * layout g so the library builds the matching concrete binding.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_mine.R;

/**
 * Abstract binding for layout g: the new phone number, the code, the send-code text, a submit button and a toolbar.
 */
public abstract class AcModifyPhoneNoBinding extends ViewDataBinding {
  @NonNull
  public final TextView countDownText;

  /**
   * Read as plain text on submit; an empty value stops the change with a toast.
   */
  @NonNull
  public final AppCompatEditText codeInput;

  /**
   * Its text must pass the mobile-number check both before a code is requested and before the
   * change is submitted.
   */
  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  protected AcModifyPhoneNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countDownText, AppCompatEditText codeInput, AppCompatEditText phoneInput, AppCompatButton submitButton, Toolbar toolbar) {
    // The concrete subclass passes these views after casting them from its mapped view array, so
    // the parameter order must match its casts.
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownText = countDownText;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AcModifyPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcModifyPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AcModifyPhoneNoBinding>inflateInternal(inflater, R.layout.g, parent, attachToParent, component);
  }

  @NonNull
  public static AcModifyPhoneNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcModifyPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not applied until it is added to
    // a container.
    return ViewDataBinding.<AcModifyPhoneNoBinding>inflateInternal(inflater, R.layout.g, null, false, component);
  }

  public static AcModifyPhoneNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcModifyPhoneNoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout g; another layout's root yields a different
    // binding or none.
    return (AcModifyPhoneNoBinding)bind(component, view, R.layout.g);
  }
}
