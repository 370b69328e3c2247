/*
 * Fills the fourteen fields of AcControllerInfoBinding from the array that mapBindings builds,
 * casting slot by slot and keeping slot 0 as a private root LinearLayout. The binding has no
 * variables and observes no fields. Its whole rebind cycle is mDirtyFlags: invalidateAll sets it
 * and requests a rebind, executeBindings zeroes it, and hasPendingBindings tests it.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * Binding without variables: it caches 14 views plus the private root and tracks one dirty bit.
 */
public class AcControllerInfoBindingImpl extends AcControllerInfoBinding {

  /**
   * Null, so mapBindings resolves no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array, 1 to 14; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_delete, 1);
    sViewsWithIds.put(R.id.iv_box_image, 2);
    sViewsWithIds.put(R.id.layout_default_image, 3);
    sViewsWithIds.put(R.id.layout_modify_name, 4);
    sViewsWithIds.put(R.id.layout_select_photo, 5);
    sViewsWithIds.put(R.id.layout_take_photo, 6);
    // Slot 7 is cast to Toolbar in the constructor, so moving this id to another slot means moving
    // that cast too.
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.tv_bar_code, 8);
    sViewsWithIds.put(R.id.tv_box_id, 9);
    sViewsWithIds.put(R.id.tv_box_name, 10);
    sViewsWithIds.put(R.id.tv_mac_addr, 11);
    sViewsWithIds.put(R.id.tv_model, 12);
    sViewsWithIds.put(R.id.tv_product_model, 13);
    sViewsWithIds.put(R.id.tv_title, 14);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Every bit is set at first; the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;
  public AcControllerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root at 0 plus ids up to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private AcControllerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (Toolbar) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then stores this binding on the root so it can be
    // found again from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Locked because a long write is not atomic in Java; the reads in hasPendingBindings and
      // executeBindings take the same lock.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids exist here, so the value is ignored and true is returned for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
