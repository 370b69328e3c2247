/*
 * Holds the three views of layout f, the avatar-change screen, and creates its binding. The
 * inflate overloads without a component pass the library's default component on to the deprecated
 * overloads, which inflate layout f through inflateInternal; the bind overloads attach to a view
 * already inflated. The concrete subclass supplies the three view fields.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_mine.R;

/**
 * Abstract binding for layout f: the album row, the camera row and a toolbar.
 */
public abstract class AcModifyAvatarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final Toolbar toolbar;

  protected AcModifyAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, Toolbar toolbar) {
    // The subclass passes 0 as the local field count because the layout has no observable fields
    // to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AcModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing a parent lets its layout parameters apply to the root even when attachToParent is
    // false.
    return ViewDataBinding.<AcModifyAvatarBinding>inflateInternal(inflater, R.layout.f, parent, attachToParent, component);
  }

  @NonNull
  public static AcModifyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater drops the root's layout parameters from the XML until the
    // view is added to a container.
    return ViewDataBinding.<AcModifyAvatarBinding>inflateInternal(inflater, R.layout.f, null, false, component);
  }

  public static AcModifyAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcModifyAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast assumes view is the
    // root of layout f.
    return (AcModifyAvatarBinding)bind(component, view, R.layout.f);
  }
}
