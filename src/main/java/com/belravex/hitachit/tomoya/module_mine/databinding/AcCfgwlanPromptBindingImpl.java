/*
 * Binds the Wi-Fi configuration prompt layout, layout d, which declares no variables and no
 * observable fields. The public constructor maps the tagged views into an array and the private
 * one hands them to the abstract binding's fields in a fixed index order, then marks the binding
 * dirty. The binding pass that follows only clears the dirty flag, since no values are bound to
 * the views.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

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
import com.belravex.hitachit.tomoya.library_widget.widget.CanClearEditText;
import com.belravex.hitachit.tomoya.module_mine.R;

/**
 * Concrete binding for layout d with no variables; the binding pass only clears the dirty state.
 */
@SuppressWarnings("unchecked")
public class AcCfgwlanPromptBindingImpl extends AcCfgwlanPromptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the private constructor casts with
        // the same numbers: 1 submit button, 2 phone input, 3 show-password field, 4 toolbar, 5
        // title text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.b, 1);
        sViewsWithIds.put(R.id.m, 2);
        sViewsWithIds.put(R.id.f, 3);
        sViewsWithIds.put(R.id.J, 4);
        sViewsWithIds.put(R.id.K, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AcCfgwlanPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root at index 0 plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcCfgwlanPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (CanClearEditText) bindings[2]
            , (CanSeeEditText) bindings[3]
            , (Toolbar) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then tagging it with this binding lets the data binding
        // library look this binding up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; requestRebind schedules executeBindings to clear
                // it.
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
        // No variable is stored, yet every id is reported as set.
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
