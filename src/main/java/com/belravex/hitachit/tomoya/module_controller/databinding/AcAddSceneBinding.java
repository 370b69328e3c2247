/*
 * Gives typed access to the fifteen views of layout R.layout.b, including a
 * NoMultiClickSwitchCompat and a RecyclerView, so callers read fields rather than searching the
 * tree. The static inflate overloads create a fresh tree from R.layout.b, and the bind overloads
 * wrap a tree that already exists. Each form without a component argument fills in the default
 * binding component and forwards to a deprecated form that names the component explicitly. The
 * protected constructor is the only place the fields are set, and a concrete subclass calls it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_widget.widget.NoMultiClickSwitchCompat;
import com.belravex.hitachit.tomoya.module_controller.R;

public abstract class AcAddSceneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout sceneNameLayout;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView actionRecycler;

  @NonNull
  public final NoMultiClickSwitchCompat enableSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final TextView summaryText;

  protected AcAddSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout sceneNameLayout, LinearLayout deviceLayout,
      LinearLayout timeLayout, LinearLayout conditionLayout, LinearLayout actionLayout,
      LinearLayout noticeLayout, TextView hintText, RecyclerView actionRecycler,
      NoMultiClickSwitchCompat enableSwitch, Toolbar toolbar, TextView nameText, TextView timeText,
      TextView repeatText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.sceneNameLayout = sceneNameLayout;
    this.deviceLayout = deviceLayout;
    this.timeLayout = timeLayout;
    this.conditionLayout = conditionLayout;
    this.actionLayout = actionLayout;
    this.noticeLayout = noticeLayout;
    this.hintText = hintText;
    this.actionRecycler = actionRecycler;
    this.enableSwitch = enableSwitch;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.timeText = timeText;
    this.repeatText = repeatText;
    this.summaryText = summaryText;
  }

  @NonNull
  public static AcAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component form, which passes null for parent and false for attachToParent,
    // so the new root stands alone.
    return AcAddSceneBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the new root is added to parent or parent only lends its
    // layout parameters.
    return AcAddSceneBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // Inflation and binding both happen here, against R.layout.b.
    return ViewDataBinding.<AcAddSceneBinding>inflateInternal(inflater, R.layout.b, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AcAddSceneBinding>inflateInternal(inflater, R.layout.b, null, false, _bindingComponent);
  }

  public static AcAddSceneBinding bind(@NonNull View view) {
    return AcAddSceneBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAddSceneBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The binding is found by R.layout.b, so the view passed in must have been inflated from that
    // layout for the cast to succeed.
    return (AcAddSceneBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.b);
  }
}
