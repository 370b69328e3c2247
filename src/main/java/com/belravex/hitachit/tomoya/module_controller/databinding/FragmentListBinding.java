/*
 * Declares the views of a list screen: a content container, an empty-state text, two recycler
 * views and a footer text, along with the static factories that produce the binding. Every inflate
 * overload ends in inflateInternal, and every bind overload ends in ViewDataBinding.bind, always
 * with the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() down the chain. The fields are final and are set once in
 * the protected constructor, which only a subclass such as FragmentListBindingImpl calls.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * One navigation tab for R.layout.t: the shown list, the hidden list under its footer, and the empty view.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; FragmentListBindingImpl
   * passes 0. The view arguments arrive in this order from its slots 1 to 5.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView emptyText, RecyclerView firstRecyclerView, TextView footerText, RecyclerView secondRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.firstRecyclerView = firstRecyclerView;
    this.footerText = footerText;
    this.secondRecyclerView = secondRecyclerView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent with attachToParent false, so the root's layout_
    // attributes are not resolved against any container.
    return FragmentListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated view is added to parent. Either way the returned
    // binding belongs to the inflated layout root, not to parent.
    return FragmentListBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.t here.
   */
  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // The binding component may be null. The result is cast to FragmentListBinding through the
    // type argument.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.t, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The fixed null parent and false flag make this the base case reached from the one-argument
    // inflate.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.t, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.t.
   */
  public static FragmentListBinding bind(@NonNull View view) {
    return FragmentListBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the binding found for view belongs to this layout, which holds only when
    // view is that layout's root.
    return (FragmentListBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.t);
  }
}
