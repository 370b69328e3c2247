/*
 * Concrete binding for R.layout.j. The constructor resolves the layout's views once into an array,
 * hands them to the parent's fields and then starts a first rebind. A single dirty-flag word is
 * shared by the lifecycle methods: invalidateAll sets one bit and schedules a rebind,
 * hasPendingBindings checks whether the word is non-zero, and executeBindings only clears it
 * because nothing here is bound to data.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.module_mine.R;

public class AcWifiInfoListBindingImpl extends AcWifiInfoListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 holds the root view, so these ids
   * fill slots 1 to 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x1
   * before anything reads it.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.J, 1);
    sViewsWithIds.put(R.id.K, 2);
    sViewsWithIds.put(R.id.G, 3);
    sViewsWithIds.put(R.id.F, 4);
    sViewsWithIds.put(R.id.E, 5);
    sViewsWithIds.put(R.id.W, 6);
    sViewsWithIds.put(R.id.Z, 7);
  }

  public AcWifiInfoListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 8 is the root plus the seven ids mapped above, one array slot per view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AcWifiInfoListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow sViewsWithIds, not the parent's parameter order. For example, R.id.G was put at
    // 3, so bindings[3] becomes wifiRecycler, and the root in bindings[0] becomes rootLayout.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (RelativeLayout) bindings[0], (Toolbar) bindings[1], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[7]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The word is guarded by this binding's monitor because a rebind can be requested while
    // executeBindings is clearing it.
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
    // Returns true for any id and stores nothing, since this binding holds no variable to assign.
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
      // Clearing the word is the whole rebind, and it makes hasPendingBindings report false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
