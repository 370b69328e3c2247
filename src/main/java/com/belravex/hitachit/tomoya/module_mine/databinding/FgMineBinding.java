/*
 * Exposes typed references to twelve views of the layout R.layout.k: a header with avatar, name,
 * phone, level and balance fields, plus six menu rows. The root view is not among these fields; a
 * concrete subclass keeps it privately. Static factories either inflate R.layout.k or attach to a
 * view already inflated from it. Each overload without a component argument substitutes
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * calls the ViewDataBinding helper and casts the result to this type.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.RoundImageView;
import com.belravex.hitachit.tomoya.module_mine.R;

public abstract class FgMineBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final LinearLayout menuOrders;

  @NonNull
  public final LinearLayout menuCoupons;

  @NonNull
  public final LinearLayout menuFavorites;

  @NonNull
  public final LinearLayout menuAddress;

  @NonNull
  public final LinearLayout menuSettings;

  @NonNull
  public final LinearLayout menuService;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView balanceText;

  /**
   * Parameters arrive in this fixed order from the subclass, which reads each one out of its own
   * bindings array. Reordering them here would silently swap views of the same type, such as two
   * LinearLayout menu rows.
   */
  protected FgMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, LinearLayout menuOrders, LinearLayout menuCoupons,
      LinearLayout menuFavorites, LinearLayout menuAddress, LinearLayout menuSettings,
      LinearLayout menuService, RelativeLayout headerLayout, TextView nameText, TextView phoneText,
      TextView levelText, TextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.menuOrders = menuOrders;
    this.menuCoupons = menuCoupons;
    this.menuFavorites = menuFavorites;
    this.menuAddress = menuAddress;
    this.menuSettings = menuSettings;
    this.menuService = menuService;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.levelText = levelText;
    this.balanceText = balanceText;
  }

  /**
   * Attaches to an existing view inflated from R.layout.k, using the default component.
   */
  public static FgMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class produced a binding of this type for R.layout.k.
    return (FgMineBinding)bind(component, view, R.layout.k);
  }

  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root. Otherwise root only provides
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload below, each passing R.layout.k to
    // inflateInternal.
    return (FgMineBinding)inflateInternal(inflater, R.layout.k, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflating with no parent and attachToRoot false, so the view is returned
    // detached.
    return (FgMineBinding)inflateInternal(inflater, R.layout.k, null, false, component);
  }
}
