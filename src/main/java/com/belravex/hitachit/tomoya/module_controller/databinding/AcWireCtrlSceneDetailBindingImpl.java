/*
 * Builds the concrete binding for R.layout.p. The public constructor lets mapBindings walk the
 * root into a ten-slot array, with the root at slot 0 and the nine ids of the static table at
 * slots 1 to 9. The private constructor casts each slot into the parent's typed fields. With no
 * variables and no observed fields, the dirty flag only records whether the scheduled bind pass
 * has run: it is set on construction and by invalidateAll, and cleared by executeBindings.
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
public class AcWireCtrlSceneDetailBindingImpl extends AcWireCtrlSceneDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so no child bindings are mapped.
    sIncludes = null;
    // Values are slots in the bindings array, 1 to 9; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow alphabetical id order and must equal the index cast for each field in
    // the private constructor.
    sViewsWithIds.put(R.id.first_layout, 1);
    sViewsWithIds.put(R.id.icon_view, 2);
    sViewsWithIds.put(R.id.second_layout, 3);
    sViewsWithIds.put(R.id.subtitle_text, 4);
    sViewsWithIds.put(R.id.switch_button, 5);
    sViewsWithIds.put(R.id.third_layout, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.value_text, 9);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1L, every bit set, counts as dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public AcWireCtrlSceneDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus nine ids. A new id needs both a table entry and a higher count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AcWireCtrlSceneDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A cast that disagrees with the view's class in the layout makes construction throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        , (NoMultiClickSwitchCompat) bindings[5]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[7]
        , (Toolbar) bindings[8]
        , (TextView) bindings[9]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the root's mapping marker tag. setRootTag then records this binding on the root for
    // DataBindingUtil.getBinding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Flag to 1L and the first pass scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Deferred until the next frame or until executePendingBindings is called.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True after construction or invalidateAll until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables, any id is accepted, the value ignored and true returned.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so there is no observable whose change could request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass updates no view; zeroing the flag is its whole effect.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
