/*
 * Gives typed access to four views of the layout R.layout.m: an EditText, a Toolbar and two
 * TextViews. Its static inflate overloads narrow to inflateInternal with that layout id,
 * defaulting the parent to null, attach to false and the component to DataBindingUtil's default.
 * bind instead attaches to views already inflated. AcModifyDeviceNameBindingImpl extends the class
 * and hands the mapped views to the constructor in slot order.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * Rename screen for R.layout.m: the name field, the toolbar, its title and the field's label.
 */
public abstract class AcModifyDeviceNameBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once from slots 1 to 4 of the Impl's mapped array. The
   * text typed into nameInput is read from the view itself, since the binding holds no variable
   * for it.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  /**
   * The two TextView parameters share a type, so swapping titleText and labelText here or in the
   * Impl would still compile but bind the wrong views.
   */
  protected AcModifyDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput, Toolbar toolbar, TextView titleText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.labelText = labelText;
  }

  @NonNull
  public static AcModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, using the default component, which is null unless one was
    // set.
    return AcModifyDeviceNameBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params to the root; attachToParent true also adds the root
    // to that parent.
    return AcModifyDeviceNameBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.m here.
   */
  @Deprecated
  @NonNull
  public static AcModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcModifyDeviceNameBinding>inflateInternal(inflater, R.layout.m, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Matches the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<AcModifyDeviceNameBinding>inflateInternal(inflater, R.layout.m, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.m.
   */
  public static AcModifyDeviceNameBinding bind(@NonNull View view) {
    // Binds existing views and inflates nothing; the component comes from DataBindingUtil as in
    // inflate.
    return AcModifyDeviceNameBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcModifyDeviceNameBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (AcModifyDeviceNameBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.m);
  }
}
