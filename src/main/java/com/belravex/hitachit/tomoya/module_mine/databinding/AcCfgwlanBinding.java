/*
 * Holds five views of layout R.layout.c: an AppCompatButton, an AppCompatEditText, a
 * CanSeeEditText, a Toolbar and a TextView. Static factories inflate that layout or attach to a
 * view already inflated from it. The factories without a component delegate with
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which name the layout id. The
 * generated subclass supplies the views.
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

import com.belravex.hitachit.tomoya.library_widget.widget.CanSeeEditText;
import com.belravex.hitachit.tomoya.module_mine.R;

public abstract class AcCfgwlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final CanSeeEditText showPasswordEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Each view is stored once in a final field, so a different view can only come from a new
   * binding.
   */
  protected AcCfgwlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatEditText passwordInput,
      CanSeeEditText showPasswordEditText, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.showPasswordEditText = showPasswordEditText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static AcCfgwlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes through the deprecated overload with DataBindingUtil.getDefaultComponent(). With
    // attachToParent false, parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCfgwlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.c and returns its binding typed as this class.
    return ViewDataBinding.<AcCfgwlanBinding>inflateInternal(inflater, R.layout.c, parent, attachToParent, component);
  }

  @NonNull
  public static AcCfgwlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCfgwlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with a null parent and false, so the root is returned unattached.
    return ViewDataBinding.<AcCfgwlanBinding>inflateInternal(inflater, R.layout.c, null, false, component);
  }

  public static AcCfgwlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCfgwlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view already inflated from R.layout.c.
    return (AcCfgwlanBinding)bind(component, view, R.layout.c);
  }
}
