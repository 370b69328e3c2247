/*
 * Concrete binding for the add-device item: the constructor finds the item's views, tags the root
 * with this binding and marks everything dirty. A bit mask of dirty flags, changed only inside
 * synchronized(this), links the steps: change callbacks set bits, hasPendingBindings reads them
 * and executeBindings clears them. Only the entity variable is recognised, under local field id 0
 * and variable id BR.entity.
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

public class ItemHomeAddDeviceBindingImpl extends ItemHomeAddDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so these six ids
    // fill slots 1 to 6, matching the casts in the private constructor, where slot 1 becomes
    // iconImage and slot 6 becomes checkBox.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.o, 1);
    sViewsWithIds.put(R.id.T0, 2);
    sViewsWithIds.put(R.id.U0, 3);
    sViewsWithIds.put(R.id.V0, 4);
    sViewsWithIds.put(R.id.p0, 5);
    sViewsWithIds.put(R.id.m0, 6);
  }

  // bit 0: entity changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  public ItemHomeAddDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are requested: the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemHomeAddDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the base class a single tracked field, which comes back to
    // onFieldChange as id 0.
    super(bindingComponent, root, 1
      , (com.belravex.hitachit.tomoya.library_widget.widget.SquareCardView) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (com.belravex.hitachit.tomoya.library_widget.widget.RoundCheckBox) bindings[6]
      , (com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    // Clears the root view's tag before setRootTag stores this binding on it.
    this.cardView.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 right away, replacing the initial -1, so the first hasPendingBindings
    // call returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // A false result tells the caller BR.entity was not the id given; a variable that is not a
    // DeviceEntity fails on the cast below.
    boolean variableSet = true;
    if (BR.entity == variableId) {
      setEntity((com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity Entity) {
    this.entity = Entity;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEntity((com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEntity(com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity Entity, int fieldId) {
    // Only BR._all sets the entity bit and reports a change. Any other field id returns false and
    // leaves the flags alone.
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
    // Clearing to 0 makes hasPendingBindings report false until invalidateAll or an entity change
    // sets a bit again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
