/*
 * Builds the concrete binding for the web-page layout. Five view ids are mapped to indices 1 to 5,
 * mapBindings fills a six-slot array, and the constructor casts those slots into the parent's
 * fields while keeping slot 0 as the root. A single dirty flag tracks whether a rebind is pending.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_login.R;

public class FgAccountServicePrivacyBindingImpl extends FgAccountServicePrivacyBinding {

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
		viewIdMap.put(R.id.v, 4);
		// R.id.N at 5 ends up as the WebView argument, and R.id.v at 4 as the ProgressBar
		// argument.
		viewIdMap.put(R.id.N, 5);
	}

	@NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags;

	public FgAccountServicePrivacyBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		// Six slots cover the five mapped ids and the root at index 0.
		this(component, view, mapBindings(component, view, 6, includedLayouts, viewIdMap));
	}
	private FgAccountServicePrivacyBindingImpl(DataBindingComponent component, View view, Object[] views) {
		super(component, view, 0, (ProgressBar) views[4], (View) views[1], (Toolbar) views[2], (TextView) views[3], (WebView) views[5]);
		this.dirtyFlags = -1L;
		this.rootLayout = (LinearLayout) views[0];
		this.rootLayout.setTag(null);
		this.setRootTag(view);
		// The flag starts at -1 and invalidateAll sets it to 1, so the first scheduled
		// executeBindings is what brings it to zero.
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
			// Any nonzero value counts as pending, including the initial -1 if this is read before
			// invalidateAll runs.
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
			// No expressions are bound, so a rebind only resets the flag.
			this.dirtyFlags = 0L;
		}
	}
}
