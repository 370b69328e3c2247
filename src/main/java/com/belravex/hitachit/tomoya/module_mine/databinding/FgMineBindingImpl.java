/*
 * Concrete binding for R.layout.k. The constructor gathers the thirteen views into one array,
 * passes twelve of them to the parent's fields and keeps the root itself. A dirty-flag word drives
 * the rebind cycle: invalidateAll sets one bit and schedules a rebind, hasPendingBindings checks
 * for non-zero, and executeBindings only clears it, since no view is bound to data.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.RoundImageView;
import com.belravex.hitachit.tomoya.module_mine.R;

public class FgMineBindingImpl extends FgMineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id's value is its slot in the bindings array. Slot 0 is reserved for the root view, so
   * these ids fill slots 1 to 12.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.H, 1);
    sViewsWithIds.put(R.id.n, 2);
    sViewsWithIds.put(R.id.U, 3);
    sViewsWithIds.put(R.id.q, 4);
    sViewsWithIds.put(R.id.y, 5);
    sViewsWithIds.put(R.id.T, 6);
    sViewsWithIds.put(R.id.z, 7);
    sViewsWithIds.put(R.id.b0, 8);
    sViewsWithIds.put(R.id.x, 9);
    sViewsWithIds.put(R.id.V, 10);
    sViewsWithIds.put(R.id.A, 11);
    sViewsWithIds.put(R.id.B, 12);
  }

  /**
   * The root is kept here rather than in the parent, which has no field for it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FgMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 13 is the root plus the twelve ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FgMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow slot positions from sViewsWithIds. For example, R.id.b0 was put at 8, so
    // bindings[8] becomes balanceText, and R.id.H at 1 becomes headerLayout.
    super(bindingComponent, root, 0, (RoundImageView) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[9], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (RelativeLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[8]);
    // Slot 0 is the root found by mapBindings. Its tag is cleared on the next line once the lookup
    // is done.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything, since this binding declares no variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the word completes the rebind, and hasPendingBindings then reports false.
      mDirtyFlags = 0;
    }
  }
}
