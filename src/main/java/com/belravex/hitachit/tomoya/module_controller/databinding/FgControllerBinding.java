/*
 * Gives typed access to five views of the layout R.layout.s: a LinearLayout, a DragRecyclerView,
 * two TextViews and a Toolbar. The static inflate overloads narrow down to inflateInternal with
 * that layout id. The shorter overloads supply a null parent, no attach, or DataBindingUtil's
 * default component. bind wraps views already inflated instead of creating them. A concrete
 * subclass passes the mapped views to the protected constructor, and these fields then keep those
 * references for the binding's lifetime.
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

import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.DragRecyclerView;
import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * The controller tab for R.layout.s: the toolbar with its scan title and edit toggle, the list and the empty view.
 */
public abstract class FgControllerBinding extends ViewDataBinding {
  /**
   * Each of the five final fields is assigned once in the constructor from the views the subclass
   * passes in.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The binding sets no adapter or data on this list; callers must configure it after inflating.
   */
  @NonNull
  public final DragRecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * subtitleText and titleText are both TextViews, so passing them in swapped order would compile
   * yet bind each field to the other view.
   */
  protected FgControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, DragRecyclerView recyclerView, TextView subtitleText, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FgControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component, which is null unless one
    // was set.
    return FgControllerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent lends its layout params to the root; attachToParent true also adds the root to that
    // parent.
    return FgControllerBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate and bind path funnels into R.layout.s here.
   */
  @Deprecated
  @NonNull
  public static FgControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FgControllerBinding>inflateInternal(inflater, R.layout.s, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FgControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Equivalent to the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<FgControllerBinding>inflateInternal(inflater, R.layout.s, null, false, _bindingComponent);
  }

  /**
   * The view passed in must be the root of R.layout.s.
   */
  public static FgControllerBinding bind(@NonNull View view) {
    // Binds existing views and inflates nothing; the component comes from DataBindingUtil.
    return FgControllerBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgControllerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id passed here selects which binding DataBindingUtil builds, and the result is
    // cast to this type.
    return (FgControllerBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.s);
  }
}
