/*
 * Gives typed access to the nine views of layout R.layout.c: a LinearLayout, a Toolbar and seven
 * TextViews. inflate builds a new tree from R.layout.c, and bind wraps an existing one. The
 * overloads without a component argument fill in the default binding component and forward to the
 * deprecated forms, which make the single call into ViewDataBinding. A concrete subclass sets all
 * fields through the protected constructor.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_controller.R;

public abstract class AcAddWireControllerBinding extends ViewDataBinding {
  /**
   * Holds whatever view the subclass passes first; in the concrete binding that is slot 3, not the
   * layout root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Assigns each argument to the field of the same name with no checks, so the order must match
   * the subclass's call.
   */
  protected AcAddWireControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Toolbar toolbar, TextView nameText, TextView modelText,
      TextView statusText, TextView typeText, TextView hintText, TextView detailText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.modelText = modelText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @NonNull
  public static AcAddWireControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, through the component form that passes a null parent.
    return AcAddWireControllerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAddWireControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return AcAddWireControllerBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAddWireControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // When attachToParent is true the new root is added to parent; when it is false, parent only
    // lends its layout parameters.
    return ViewDataBinding.<AcAddWireControllerBinding>inflateInternal(inflater, R.layout.c, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcAddWireControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcAddWireControllerBinding>inflateInternal(inflater, R.layout.c, null, false, _bindingComponent);
  }

  public static AcAddWireControllerBinding bind(@NonNull View view) {
    return AcAddWireControllerBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAddWireControllerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only for a view inflated from R.layout.c, because the binding is chosen by
    // that layout id.
    return (AcAddWireControllerBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.c);
  }
}
