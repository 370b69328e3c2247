/*
 * Finds twelve views of R.layout.b plus the root and hands the twelve up to the parent
 * constructor, because this binding has no variables and no observed fields. It keeps a single
 * dirty flag, which executeBindings clears without changing any view.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.RoundImageView;
import com.belravex.hitachit.tomoya.module_mine.R;

@SuppressWarnings("unchecked")
public class AcAccountInfoBindingImpl extends AcAccountInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 are assigned here by view id. Slot 0 is not listed and holds the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.J, 1);
        sViewsWithIds.put(R.id.K, 2);
        sViewsWithIds.put(R.id.s, 3);
        sViewsWithIds.put(R.id.k, 4);
        sViewsWithIds.put(R.id.u, 5);
        sViewsWithIds.put(R.id.M, 6);
        sViewsWithIds.put(R.id.r, 7);
        sViewsWithIds.put(R.id.L, 8);
        sViewsWithIds.put(R.id.t, 9);
        sViewsWithIds.put(R.id.N, 10);
        sViewsWithIds.put(R.id.v, 11);
        sViewsWithIds.put(R.id.w, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AcAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root in slot 0 and the twelve ids above in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter list: R.id.k in slot 4 becomes
        // avatarImage, R.id.r in slot 7 becomes layoutAvatar, and R.id.s in slot 3 becomes
        // layoutNickname.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first bind pass, which has nothing to update, is
        // scheduled.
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
        // Returns true from construction until executeBindings runs, and again after each
        // invalidateAll.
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
        // With no observable fields, no field change ever triggers a rebind.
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
