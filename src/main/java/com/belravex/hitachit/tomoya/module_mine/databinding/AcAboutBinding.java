/*
 * Exposes six views of layout R.layout.a as @NonNull final fields and offers static factories that
 * inflate that layout or attach to an already inflated view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which are the only place the
 * layout id is named. The generated subclass hands the views in through the protected constructor.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_mine.R;

public abstract class AcAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView agreementText;

  /**
   * The views arrive already found and cast by the subclass and are stored only once.
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected AcAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, Toolbar toolbar, TextView versionText, TextView copyrightText,
      TextView privacyText, TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.versionText = versionText;
    this.copyrightText = copyrightText;
    this.privacyText = privacyText;
    this.agreementText = agreementText;
  }

  @NonNull
  public static AcAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent; with false, parent only
    // supplies layout parameters and the caller adds the root later.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AcAboutBinding>inflateInternal(inflater, R.layout.a, parent, attachToParent, component);
  }

  @NonNull
  public static AcAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout parameters.
    return ViewDataBinding.<AcAboutBinding>inflateInternal(inflater, R.layout.a, null, false, component);
  }

  public static AcAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from R.layout.a; the cast expects
    // that layout to map to this class.
    return (AcAboutBinding)bind(component, view, R.layout.a);
  }
}
