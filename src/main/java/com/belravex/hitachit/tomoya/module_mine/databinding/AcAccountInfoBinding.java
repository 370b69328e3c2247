/*
 * Exposes twelve views of layout R.layout.b: one RoundImageView, four LinearLayouts, six TextViews
 * and a Toolbar. Static factories inflate that layout or attach to a view already inflated from
 * it. The factories without a component delegate with DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which name the layout id. The generated subclass supplies the views
 * through the protected constructor.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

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

import com.belravex.hitachit.tomoya.library_widget.widget.RoundImageView;
import com.belravex.hitachit.tomoya.module_mine.R;

public abstract class AcAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final LinearLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  /**
   * Arguments must come in exactly this order; the subclass picks each one out of its bindings
   * array by slot, not by its place in this list.
   */
  protected AcAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, LinearLayout layoutAvatar, LinearLayout layoutNickname,
      LinearLayout layoutPhone, LinearLayout layoutPassword, TextView nicknameText,
      TextView phoneText, Toolbar toolbar, TextView passwordText, TextView accountText,
      TextView idText, TextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.layoutAvatar = layoutAvatar;
    this.layoutNickname = layoutNickname;
    this.layoutPhone = layoutPhone;
    this.layoutPassword = layoutPassword;
    this.nicknameText = nicknameText;
    this.phoneText = phoneText;
    this.toolbar = toolbar;
    this.passwordText = passwordText;
    this.accountText = accountText;
    this.idText = idText;
    this.levelText = levelText;
  }

  @NonNull
  public static AcAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; attachToParent decides whether the root is added to
    // parent or parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.b and returns its binding typed as this class.
    return ViewDataBinding.<AcAccountInfoBinding>inflateInternal(inflater, R.layout.b, parent, attachToParent, component);
  }

  @NonNull
  public static AcAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the caller receives an unattached root and adds it to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcAccountInfoBinding>inflateInternal(inflater, R.layout.b, null, false, component);
  }

  public static AcAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from R.layout.b, cast to this
    // type.
    return (AcAccountInfoBinding)bind(component, view, R.layout.b);
  }
}
