/*
 * Concrete binding for the control item: five view ids map to slots after the root, and one local
 * field tracks a UserDevice. Dirty flags, read and written only inside synchronized(this), link
 * the steps: the constructor and invalidateAll set bit 1, an entity change callback sets bit 0,
 * hasPendingBindings tests for any set bit, and executeBindings resets them.
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_home.BR;
import com.belravex.hitachit.tomoya.module_home.R;

public class ItemHomeCtrlDeviceBindingImpl extends ItemHomeCtrlDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 of the bindings array is the root card view; the ids here take slots 1 to 5, matching
    // the casts below, so bindings[5] becomes the toggle button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.o, 1);
    sViewsWithIds.put(R.id.T0, 2);
    sViewsWithIds.put(R.id.U0, 3);
    sViewsWithIds.put(R.id.V0, 4);
    sViewsWithIds.put(R.id.p0, 5);
  }

  // bit 0: entity changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  public ItemHomeCtrlDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are requested: the root plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemHomeCtrlDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.belravex.hitachit.tomoya.library_widget.widget.SquareCardView) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    // Clears the root's tag before setRootTag stores this binding on it.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so an entity bit already set is replaced by the full-rebind
        // bit.
        mDirtyFlags = 0x2L;
    }
    // requestRebind schedules executeBindings rather than running it at once.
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
    // Returns false for any id other than BR.entity, so callers know the variable was not taken. A
    // value that is not a UserDevice throws ClassCastException on the cast.
    boolean variableSet = true;
    if (BR.entity == variableId) {
      setEntity((com.belravex.hitachit.tomoya.library_db.entity.UserDevice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable com.belravex.hitachit.tomoya.library_db.entity.UserDevice Entity) {
    this.entity = Entity;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the only tracked field, matching the count of 1 given to the base constructor; any
    // other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeEntity((com.belravex.hitachit.tomoya.library_db.entity.UserDevice) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEntity(com.belravex.hitachit.tomoya.library_db.entity.UserDevice Entity, int fieldId) {
    // Only BR._all marks the entity bit and returns true. Other field ids request nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Afterwards hasPendingBindings returns false until the flags are set again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
