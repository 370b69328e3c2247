/*
 * Builds the concrete binding for R.layout.l. The public constructor walks the root view once with
 * mapBindings, filling a four-slot array whose slots 1 to 3 come from the id table in the static
 * block. The private constructor then casts those slots into the parent's fields. With no
 * variables and no observed fields, the dirty-flag methods only record whether the scheduled bind
 * pass has run: construction and invalidateAll set the flag and request a rebind, and
 * executeBindings clears it.
 */
package com.belravex.hitachit.tomoya.module_controller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belravex.hitachit.tomoya.module_controller.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding without variables: it caches 3 views plus the private root and tracks one dirty bit.
 */
public class AcEditNavigationBindingImpl extends AcEditNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings has no child bindings to resolve.
    sIncludes = null;
    // Values are slots in the bindings array, 1 to 3; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.magic_indicator, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1L with every bit set, so the binding counts as dirty even before the constructor's
   * invalidateAll narrows it to 1L.
   */
  private long mDirtyFlags = -1L;
  public AcEditNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 4 is slot 0 for the root plus the three ids in sViewsWithIds. Adding an id to the
    // table without raising this count would put its slot out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AcEditNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MagicIndicator) bindings[1]
        , (Toolbar) bindings[2]
        , (ViewPager) bindings[3]
        );
    // If the layout changes a view's type, these casts throw ClassCastException when the binding
    // is built.
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the marker tag left on the root layout after mapping. setRootTag then stores this
    // binding on the root, so DataBindingUtil.getBinding(root) can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // requestRebind only schedules executeBindings; executePendingBindings runs it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads true from construction until the first executeBindings; for example, the flag is 1L
      // right after invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so any id is accepted, the value is ignored and true comes
    // back.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered (local field count 0), so no field change ever requests a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write to the views. Clearing the flag is the only effect, and it turns
    // hasPendingBindings false.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
