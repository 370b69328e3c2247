/*
 * Concrete binding for FgAccountForgetPasswordBinding: a static table assigns slots 1 to 8 to
 * eight view ids, mapBindings fills a 9-slot array from the inflated tree, and the constructor
 * hands those views to the base fields. The root LinearLayout, in slot 0, is kept in a private
 * field. With no variables or observable fields, a binding pass only clears the dirty flag.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_login.R;

public class FgAccountForgetPasswordBindingImpl extends FgAccountForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.x, 1);
        sViewsWithIds.put(R.id.y, 2);
        sViewsWithIds.put(R.id.z, 3);
        sViewsWithIds.put(R.id.G, 4);
        sViewsWithIds.put(R.id.n, 5);
        sViewsWithIds.put(R.id.M, 6);
        sViewsWithIds.put(R.id.F, 7);
        sViewsWithIds.put(R.id.h, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FgAccountForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FgAccountForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot, not in table order: slot 8 becomes submitButton, slot 5
        // phoneEditText, slot 1 divider and slot 6 verifyCodeEditText. Editing the id table means
        // updating these indices.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.belravex.hitachit.tomoya.library_widget.widget.CanClearEditText) bindings[5]
            , (View) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.belravex.hitachit.tomoya.library_widget.widget.CountDownTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.belravex.hitachit.tomoya.library_widget.widget.SplitEditTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's marker tag on the root once mapBindings has used it.
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so the value is not stored; true is returned for any id.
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
