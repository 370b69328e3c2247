/*
 * Binds layout g to typed view fields, with no variables or expressions. The public constructor
 * has mapBindings walk the inflated tree into a six-slot array, using sViewsWithIds to place each
 * id-tagged view in slots 1 to 5, with the root in slot 0. The private constructor casts those
 * slots into the superclass fields, and invalidateAll then marks the binding dirty and requests a
 * rebind, which executeBindings answers by clearing the mark.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_mine.R;

/**
 * Concrete binding for layout g with no variables; the binding pass only clears the dirty state.
 */
@SuppressWarnings("unchecked")
public class AcModifyPhoneNoBindingImpl extends AcModifyPhoneNoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot number must match the cast at the same index in the private constructor.
        // For example, R.id.o goes to slot 2 and is cast to AppCompatEditText; moving one without
        // the other fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p, 1);
        sViewsWithIds.put(R.id.o, 2);
        sViewsWithIds.put(R.id.m, 3);
        sViewsWithIds.put(R.id.b, 4);
        sViewsWithIds.put(R.id.J, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AcModifyPhoneNoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcModifyPhoneNoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched and onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (AppCompatButton) bindings[4]
            , (Toolbar) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding against the root view, whose own tag was cleared just above.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, so hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
