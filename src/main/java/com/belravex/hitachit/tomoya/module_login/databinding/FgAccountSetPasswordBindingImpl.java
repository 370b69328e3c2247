/*
 * Fills the parent's typed fields from a layout with eight mapped views. The static table assigns
 * each view id an index from 1 to 8, mapBindings gathers the views into a nine-slot array with the
 * root first, and the constructor casts each slot to its field type. Rebinding only toggles a
 * dirty flag, because no variables or observables are involved.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.CanSeeEditText;
import com.belravex.hitachit.tomoya.module_login.R;

public class FgAccountSetPasswordBindingImpl extends FgAccountSetPasswordBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.x, 1);
		viewIdMap.put(R.id.y, 2);
		viewIdMap.put(R.id.z, 3);
		viewIdMap.put(R.id.I, 4);
		viewIdMap.put(R.id.q, 5);
		viewIdMap.put(R.id.J, 6);
		viewIdMap.put(R.id.o, 7);
		// R.id.j at 8 becomes confirmButton, R.id.o at 7 becomes passwordEdit and R.id.q at 5
		// becomes confirmPasswordEdit, following the casts in the constructor.
		viewIdMap.put(R.id.j, 8);
	}

	@NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags;

	public FgAccountSetPasswordBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		// Nine array slots: eight ids from the table plus index 0 for the root.
		this(component, view, mapBindings(component, view, 9, includedLayouts, viewIdMap));
	}
	private FgAccountSetPasswordBindingImpl(DataBindingComponent component, View view, Object[] views) {
		// The slot indices must agree with the table. Moving an id to another index without
		// changing its cast would put a view of the wrong type into a field.
		super(component, view, 0, (AppCompatButton) views[8], (CanSeeEditText) views[7], (CanSeeEditText) views[5], (View) views[1], (Toolbar) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[6]);
		this.dirtyFlags = -1L;
		this.rootLayout = (LinearLayout) views[0];
		this.rootLayout.setTag(null);
		this.setRootTag(view);
		// Marks the binding dirty and schedules the first executeBindings.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Reading the flag under the same lock used by invalidateAll and executeBindings keeps
			// this check consistent with those writes.
			if (this.dirtyFlags != 0L) {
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
			// Resets the flag; there is no view state to apply.
			this.dirtyFlags = 0L;
		}
	}
}
