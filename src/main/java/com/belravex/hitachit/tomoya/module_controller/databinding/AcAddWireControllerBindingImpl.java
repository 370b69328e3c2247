/*
 * Concrete binding for R.layout.c that maps its ten views once and keeps a dirty flag, with no
 * variables or observed fields, so a rebind just clears the flag. The true root stays in
 * rootLayout2, apart from the inherited fields.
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

import com.belravex.hitachit.tomoya.module_controller.R;

public class AcAddWireControllerBindingImpl extends AcAddWireControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 come from these ids. Slot 0, the root, is not listed.
    sViewsWithIds.put(R.id.S0, 1);
    sViewsWithIds.put(R.id.T0, 2);
    sViewsWithIds.put(R.id.y0, 3);
    sViewsWithIds.put(R.id.R1, 4);
    sViewsWithIds.put(R.id.U1, 5);
    sViewsWithIds.put(R.id.Q1, 6);
    sViewsWithIds.put(R.id.T1, 7);
    sViewsWithIds.put(R.id.P1, 8);
    sViewsWithIds.put(R.id.N1, 9);
  }

  /**
   * Slot 0, the view the layout inflates as its root. It is distinct from the inherited
   * rootLayout, which receives slot 3 from R.id.y0.
   */
  @NonNull
  private final LinearLayout rootLayout2;

  /**
   * Begins at -1 and is set to 1 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;
  public AcAddWireControllerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AcAddWireControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // An example of the slot-to-field mapping: modelText is slot 9 via R.id.N1, and footerText is
    // slot 5 via R.id.U1.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (Toolbar) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        );
    this.rootLayout2 = (LinearLayout) bindings[0];
    this.rootLayout2.setTag(null);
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
    // Any variable id is reported as accepted, and nothing is stored.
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
