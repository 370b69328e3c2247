/*
 * Concrete binding for R.layout.b that resolves its sixteen views once, holds the root apart from
 * the base-class fields and keeps a dirty flag. It declares no variables and observes no fields,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear that flag.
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

import com.belravex.hitachit.tomoya.library_widget.widget.NoMultiClickSwitchCompat;
import com.belravex.hitachit.tomoya.module_controller.R;

public class AcAddSceneBindingImpl extends AcAddSceneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These ids map to slots 1 to 15. Slot 0 is the root, which is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.S0, 1);
    sViewsWithIds.put(R.id.T0, 2);
    sViewsWithIds.put(R.id.e0, 3);
    sViewsWithIds.put(R.id.t0, 4);
    sViewsWithIds.put(R.id.O0, 5);
    sViewsWithIds.put(R.id.z1, 6);
    sViewsWithIds.put(R.id.s0, 7);
    sViewsWithIds.put(R.id.E1, 8);
    sViewsWithIds.put(R.id.r0, 9);
    sViewsWithIds.put(R.id.K, 10);
    sViewsWithIds.put(R.id.q0, 11);
    sViewsWithIds.put(R.id.D1, 12);
    sViewsWithIds.put(R.id.P, 13);
    sViewsWithIds.put(R.id.H0, 14);
    sViewsWithIds.put(R.id.x0, 15);
  }

  /**
   * The root view from slot 0; the base class has no field for it.
   */
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public AcAddSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root plus the fifteen ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private AcAddSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order comes from the base constructor, not from slot number. For example, iconImage
    // takes slot 10, which R.id.K maps to.
    super(bindingComponent, root, 0
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[15]
        , (RecyclerView) bindings[14]
        , (NoMultiClickSwitchCompat) bindings[5]
        , (Toolbar) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first rebind, so hasPendingBindings returns true right
    // after construction.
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
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
