/*
 * Connects the views of the password layout to the typed fields of its abstract parent. The id
 * table maps eight view ids to indices 1 to 8. mapBindings fills a nine-slot array with the root
 * at index 0, and the private constructor casts each slot into the parent constructor. There are
 * no variables or observables, so the only state is the dirty flag, which goes from set to cleared
 * when executeBindings runs.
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

public class FgAccountResetPasswordBindingImpl extends FgAccountResetPasswordBinding {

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
		viewIdMap.put(R.id.s, 5);
		viewIdMap.put(R.id.J, 6);
		viewIdMap.put(R.id.o, 7);
		// The index decides which constructor argument a view becomes. R.id.i sits at 8 and
		// becomes confirmButton; R.id.o sits at 7 and becomes passwordEdit.
		viewIdMap.put(R.id.i, 8);
	}

	@NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags;

	public FgAccountResetPasswordBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		// Nine slots: eight mapped ids plus index 0 for the root.
		this(component, view, mapBindings(component, view, 9, includedLayouts, viewIdMap));
	}
	private FgAccountResetPasswordBindingImpl(DataBindingComponent component, View view, Object[] views) {
		// Each slot from 1 to 8 is cast once. If the order here changed without a matching change
		// to the table, a view would be cast to the wrong type or stored in the wrong field.
		super(component, view, 0, (AppCompatButton) views[8], (CanSeeEditText) views[7], (CanSeeEditText) views[5], (View) views[1], (Toolbar) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[6]);
		this.dirtyFlags = -1L;
		this.rootLayout = (LinearLayout) views[0];
		this.rootLayout.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The flag is written inside the lock but requestRebind is called outside it, so the
			// lock is never held while a rebind is scheduled.
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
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
			// Nothing needs to be written to the views, so running the bindings only marks them as
			// up to date.
			this.dirtyFlags = 0L;
		}
	}
}
