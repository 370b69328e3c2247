/*
 * Concrete binding for R.layout.a that finds its views once and tracks a dirty flag but binds no
 * variables, so a rebind only clears the flag. Construction maps the tree into a seven-slot array,
 * passes the slots to the base constructor and schedules a first rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_controller.R;

public class AcAddRemoveDevicesBindingImpl extends AcAddRemoveDevicesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot. Slot 0 is not listed; it holds the root, which becomes
    // rootLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.S0, 1);
    sViewsWithIds.put(R.id.T0, 2);
    sViewsWithIds.put(R.id.H0, 3);
    sViewsWithIds.put(R.id.D0, 4);
    sViewsWithIds.put(R.id.F0, 5);
    sViewsWithIds.put(R.id.E0, 6);
  }

  /**
   * Starts at -1, with every bit dirty, until the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;
  public AcAddRemoveDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AcAddRemoveDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots do not follow field order: for example, devicesLayout is slot 4, which R.id.D0 maps
    // to.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (TextView) bindings[6]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[3]
        , (LinearLayout) bindings[0]
        , (Toolbar) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Accepts any variable id without storing anything, because this binding holds no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to push into views, clearing the flags is the whole rebind.
      mDirtyFlags = 0L;
    }
  }
}
