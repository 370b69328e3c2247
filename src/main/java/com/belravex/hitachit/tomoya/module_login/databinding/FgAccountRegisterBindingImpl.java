/*
 * Connects an inflated layout to typed view references without any bound variables. The table
 * built at class load gives each view id an array index. mapBindings collects the matching views
 * into a thirteen-slot array, and the private constructor passes slots 1 to 12 to the superclass
 * and keeps slot 0 as the root. Rebind state is one flag: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the object's own lock.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.CanClearEditText;
import com.belravex.hitachit.tomoya.library_widget.widget.CountDownTextView;
import com.belravex.hitachit.tomoya.library_widget.widget.SplitEditTextView;
import com.belravex.hitachit.tomoya.module_login.R;

public class FgAccountRegisterBindingImpl extends FgAccountRegisterBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// Each value is an index into the array that mapBindings returns. Index 0 is reserved for
		// the root view, so twelve ids plus the root give the size 13 used in the public
		// constructor.
		viewIdMap.put(R.id.x, 1);
		viewIdMap.put(R.id.y, 2);
		viewIdMap.put(R.id.z, 3);
		viewIdMap.put(R.id.G, 4);
		viewIdMap.put(R.id.r, 5);
		viewIdMap.put(R.id.M, 6);
		viewIdMap.put(R.id.F, 7);
		viewIdMap.put(R.id.h, 8);
		viewIdMap.put(R.id.u, 9);
		viewIdMap.put(R.id.k, 10);
		viewIdMap.put(R.id.K, 11);
		viewIdMap.put(R.id.L, 12);
	}

	@NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags;

	public FgAccountRegisterBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 13, includedLayouts, viewIdMap));
	}
	private FgAccountRegisterBindingImpl(DataBindingComponent component, View view, Object[] views) {
		// The casts pick slots by index, not by the order of the table. For example, R.id.h is put
		// at 8, so views[8] becomes the AppCompatButton argument. Each of slots 1 through 12 is
		// used exactly once.
		super(component, view, 0, (AppCompatButton) views[8], (CheckBox) views[10], (CanClearEditText) views[5], (LinearLayout) views[9], (View) views[1], (Toolbar) views[2], (TextView) views[3], (CountDownTextView) views[7], (TextView) views[4], (TextView) views[11], (TextView) views[12], (SplitEditTextView) views[6]);
		this.dirtyFlags = -1L;
		this.rootLayout = (LinearLayout) views[0];
		// The root's tag is cleared once the views have been collected, and setRootTag then
		// records this binding on the root view.
		this.rootLayout.setTag(null);
		this.setRootTag(view);
		// Replaces the -1 set just above with 1 and asks for a rebind, so hasPendingBindings
		// reports true until executeBindings has run once.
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
			// Clearing the flag is the whole job here, because no variables or expressions are
			// bound to these views.
			this.dirtyFlags = 0L;
		}
	}
}
