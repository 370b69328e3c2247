/*
 * Binds the air conditioner panel detail layout. `mapBindings` finds the id-tagged views and puts
 * them in a 15-slot array, slots 1 to 14 go to the superclass fields, and slot 0 is kept as the
 * root. The dirty flag is set by `invalidateAll`, which then asks for a rebind, and cleared by
 * `executeBindings`. No view is ever written in that pass.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
 * Binding without variables: it caches 14 views plus the private root and tracks one dirty bit.
 */
public class AcAirConditionerPanelDetailBindingImpl extends AcAirConditionerPanelDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no included bindings to map.
    sIncludes = null;
    // Values are slots in the bindings array, 1 to 14; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the cast at the same index in the constructor; for example,
    // `power_switch` in slot 3 is cast to `NoMultiClickSwitchCompat`.
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.bottom_layout, 2);
    sViewsWithIds.put(R.id.power_switch, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.mode_text, 5);
    sViewsWithIds.put(R.id.fan_text, 6);
    sViewsWithIds.put(R.id.temperature_text, 7);
    sViewsWithIds.put(R.id.humidity_text, 8);
    sViewsWithIds.put(R.id.timer_text, 9);
    sViewsWithIds.put(R.id.status_text, 10);
    sViewsWithIds.put(R.id.swing_text, 11);
    sViewsWithIds.put(R.id.sleep_text, 12);
    sViewsWithIds.put(R.id.eco_text, 13);
    sViewsWithIds.put(R.id.lock_text, 14);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with all bits set; the constructor's `invalidateAll` then narrows it to 1.
   */
  private long mDirtyFlags = -1L;
  public AcAirConditionerPanelDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root slot plus the 14 id slots, so it must stay one above the highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private AcAirConditionerPanelDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable local fields, so no field ever triggers `onFieldChange`.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (NoMultiClickSwitchCompat) bindings[3]
        , (Toolbar) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding, so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under this lock in every method that touches it.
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
    // Reports every id as accepted even though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, so `hasPendingBindings` returns false after the
      // first pass.
      mDirtyFlags = 0L;
    }
  }
}
