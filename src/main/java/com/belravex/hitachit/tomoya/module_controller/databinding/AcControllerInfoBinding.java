/*
 * Exposes fourteen views of R.layout.h as public final fields and supplies static factories that
 * inflate that layout or wrap an existing root. The overloads without a component read
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * inflateInternal or ViewDataBinding.bind with R.layout.h and cast the result to this type. The
 * fields are filled once, by the constructor, and no method here reads or changes them.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * Controller info for R.layout.h: picture, names and codes, the rename and picture rows and the delete button.
 */
public abstract class AcControllerInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView ivBoxImage;

  @NonNull
  public final LinearLayout layoutDefaultImage;

  @NonNull
  public final LinearLayout layoutModifyName;

  @NonNull
  public final LinearLayout layoutSelectPhoto;

  @NonNull
  public final LinearLayout layoutTakePhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvBoxId;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvMacAddr;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvProductModel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so a subclass calls it with views in exactly this order. Eight of the fourteen are
   * TextView and four are LinearLayout, so swapping two of the same type compiles but puts data in
   * the wrong view.
   */
  protected AcControllerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, ImageView ivBoxImage, LinearLayout layoutDefaultImage, LinearLayout layoutModifyName, LinearLayout layoutSelectPhoto, LinearLayout layoutTakePhoto, Toolbar toolbar, TextView tvBarCode, TextView tvBoxId, TextView tvBoxName, TextView tvMacAddr, TextView tvModel, TextView tvProductModel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivBoxImage = ivBoxImage;
    this.layoutDefaultImage = layoutDefaultImage;
    this.layoutModifyName = layoutModifyName;
    this.layoutSelectPhoto = layoutSelectPhoto;
    this.layoutTakePhoto = layoutTakePhoto;
    this.toolbar = toolbar;
    this.tvBarCode = tvBarCode;
    this.tvBoxId = tvBoxId;
    this.tvBoxName = tvBoxName;
    this.tvMacAddr = tvMacAddr;
    this.tvModel = tvModel;
    this.tvProductModel = tvProductModel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AcControllerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload, which inflates R.layout.h
    // with no parent and attachToParent false.
    return AcControllerInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcControllerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same default component and keeps the caller's parent and attach choice.
    return AcControllerInfoBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.h here.
   */
  @Deprecated
  @NonNull
  public static AcControllerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // A non-null parent provides the root's layout params; attachToParent true also adds the root
    // to parent.
    return ViewDataBinding.<AcControllerInfoBinding>inflateInternal(inflater, R.layout.h, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcControllerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcControllerInfoBinding>inflateInternal(inflater, R.layout.h, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.h.
   */
  public static AcControllerInfoBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has installed one.
    return AcControllerInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcControllerInfoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind returns the binding for view, and the cast succeeds only for a root of
    // R.layout.h.
    return (AcControllerInfoBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.h);
  }
}
