/*
 * Hands the controller screen's views to the abstract FgControllerBinding fields. The public
 * constructor walks the root once through mapBindings, and the private one casts the resulting
 * slots to the declared view types before marking the binding dirty. There are no variables or
 * observed fields, so executeBindings only clears the flag and a rebind changes no view.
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

import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.DragRecyclerView;
import com.belravex.hitachit.tomoya.module_controller.R;

/**
 * Binding without variables: it caches 5 views plus the private root and tracks one dirty bit.
 */
public class FgControllerBindingImpl extends FgControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array, 1 to 5; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the cast order in the private constructor: content_layout at 1
    // becomes the LinearLayout and toolbar at 5 becomes the Toolbar. Exchanging two entries whose
    // views differ in type fails a cast there, and exchanging two of the same type silently swaps
    // the fields.
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public FgControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 6 is one more than the highest slot (5), which leaves index 0 for the root; a
    // count of 5 would leave no index for toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FgControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (DragRecyclerView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (Toolbar) bindings[5]
        );
    // Slot 0 always holds the root, so the layout's root element must be a LinearLayout or this
    // cast throws.
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag is cleared only after mapBindings has used it to find the root; setRootTag then
    // stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This runs last, after every view field is assigned, so the scheduled rebind never sees a
    // half-built binding; it also replaces the initial -1 with 1.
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
      // The result stays true from construction until executeBindings stores 0, and becomes true
      // again on the next invalidateAll.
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
