/*
 * Casts the slots that mapBindings fills from an inflated root into the nine fields of
 * AcCtrlCustomDeviceBinding and keeps slot 0 as a private LinearLayout. The binding holds no
 * variables. mDirtyFlags is its only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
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

import com.belravex.hitachit.tomoya.library_widget.widget.NoMultiClickSwitchCompat;
import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * Binding without variables: it caches 9 views plus the private root and tracks one dirty bit.
 */
public class AcCtrlCustomDeviceBindingImpl extends AcCtrlCustomDeviceBinding {

  /**
   * Null, so mapBindings is told of no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array, 1 to 9; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    // Slot 2 is cast to NoMultiClickSwitchCompat, so the view carrying switch_button must be of
    // that type.
    sViewsWithIds.put(R.id.switch_button, 2);
    sViewsWithIds.put(R.id.text_five, 3);
    sViewsWithIds.put(R.id.text_four, 4);
    sViewsWithIds.put(R.id.text_one, 5);
    sViewsWithIds.put(R.id.text_seven, 6);
    sViewsWithIds.put(R.id.text_six, 7);
    sViewsWithIds.put(R.id.text_two, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 marks all bits dirty until the constructor's invalidateAll sets the value to 1.
   */
  private long mDirtyFlags = -1L;
  public AcCtrlCustomDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root at 0 and nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AcCtrlCustomDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields are registered, so onFieldChange never has anything to react to and
    // returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (NoMultiClickSwitchCompat) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (Toolbar) bindings[9]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Queues executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or the last invalidateAll until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
