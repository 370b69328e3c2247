/*
 * Declares typed view fields and static factories for layout R.layout.d. The factories that take
 * no component delegate with DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * name the layout id. A generated subclass passes the views into the protected constructor.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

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
import com.belravex.hitachit.tomoya.library_widget.widget.CanSeeEditText;
import com.belravex.hitachit.tomoya.module_mine.R;

/**
 * Abstract binding for layout d: a submit button, a phone field of type CanClearEditText, a
 * CanSeeEditText, a toolbar and a title.
 */
public abstract class AcCfgwlanPromptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * AcCfgwlanBinding holds an AppCompatEditText named passwordInput where this class holds a
   * CanClearEditText, so code written for both bindings cannot treat that field as one type.
   */
  @NonNull
  public final CanClearEditText phoneInput;

  @NonNull
  public final CanSeeEditText showPasswordEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Each view is stored once in a final field; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected AcCfgwlanPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, CanClearEditText phoneInput, CanSeeEditText showPasswordEditText,
      Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.showPasswordEditText = showPasswordEditText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static AcCfgwlanPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCfgwlanPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AcCfgwlanPromptBinding>inflateInternal(inflater, R.layout.d, parent, attachToParent, component);
  }

  @NonNull
  public static AcCfgwlanPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCfgwlanPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcCfgwlanPromptBinding>inflateInternal(inflater, R.layout.d, null, false, component);
  }

  public static AcCfgwlanPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCfgwlanPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from R.layout.d and casts it to
    // this class.
    return (AcCfgwlanPromptBinding)bind(component, view, R.layout.d);
  }
}
