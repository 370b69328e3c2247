/*
 * Concrete binding for FgAccountLoginBinding: a static table assigns slots 1 to 15 to fifteen view
 * ids, mapBindings fills a 16-slot array from the inflated tree, and the constructor hands each
 * slot to its base field. Slot 0 is the root ScrollView, which is also the exposed scrollView
 * field. With no variables or observable fields, a binding pass only clears the dirty flag.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_login.R;

public class FgAccountLoginBindingImpl extends FgAccountLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.t, 1);
        sViewsWithIds.put(R.id.G, 2);
        sViewsWithIds.put(R.id.n, 3);
        sViewsWithIds.put(R.id.H, 4);
        sViewsWithIds.put(R.id.p, 5);
        sViewsWithIds.put(R.id.l, 6);
        sViewsWithIds.put(R.id.v, 7);
        sViewsWithIds.put(R.id.g, 8);
        sViewsWithIds.put(R.id.w, 9);
        sViewsWithIds.put(R.id.B, 10);
        sViewsWithIds.put(R.id.A, 11);
        sViewsWithIds.put(R.id.u, 12);
        sViewsWithIds.put(R.id.k, 13);
        sViewsWithIds.put(R.id.K, 14);
        sViewsWithIds.put(R.id.L, 15);
    }

    public FgAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots: the root at 0 plus the fifteen mapped ids. A size smaller than
        // the highest slot number plus one would leave no room for the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FgAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: for example, slot 8 becomes loginButton,
        // 13 rememberCheckBox, 3 phoneEditText, 5 passwordEditText and 0 scrollView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.belravex.hitachit.tomoya.library_widget.widget.CanClearEditText) bindings[3]
            , (com.belravex.hitachit.tomoya.library_widget.widget.CanSeeEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // The root is reached through scrollView because no separate private root field exists;
        // clearing its tag removes the layout marker after mapping.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings run sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
