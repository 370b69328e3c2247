/*
 * Declares the views of a scene entry: an icon, an item container and two texts, using the same
 * field names as ItemNavDeviceBinding but a different layout id. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). Every inflate ends in inflateInternal,
 * and every bind ends in ViewDataBinding.bind with that id. Code holding the binding fills the
 * final view fields itself, since the binding carries no variables.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * One scene in the navigation editor for R.layout.z.
 */
public abstract class ItemNavSceneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvName;

  /**
   * ItemNavSceneBindingImpl passes its slots 1 to 4 here in this order, with 0 observed fields.
   */
  protected ItemNavSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout layoutItem, TextView tvBoxName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.layoutItem = layoutItem;
    this.tvBoxName = tvBoxName;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemNavSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // This always inflates with no parent and no attachment, through the component-taking overload
    // below.
    return ItemNavSceneBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNavSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only when it is non-null; with attachToParent true the inflated entry is
    // added to it.
    return ItemNavSceneBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.z here.
   */
  @Deprecated
  @NonNull
  public static ItemNavSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // Both the three-argument and two-argument paths funnel into this call, the latter with a null
    // parent and false.
    return ViewDataBinding.<ItemNavSceneBinding>inflateInternal(inflater, R.layout.z, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemNavSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemNavSceneBinding>inflateInternal(inflater, R.layout.z, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.z.
   */
  public static ItemNavSceneBinding bind(@NonNull View view) {
    // view must already be this layout's root; no views are created.
    return ItemNavSceneBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNavSceneBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only when the binding found for view was built for this layout id.
    return (ItemNavSceneBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.z);
  }
}
