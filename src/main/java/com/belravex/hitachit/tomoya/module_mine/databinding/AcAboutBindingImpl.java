/*
 * Finds the views of R.layout.a and tracks one pending-bind flag, because this binding declares no
 * variables and watches no observable fields. The constructor collects views into a seven-slot
 * array and passes six of them up in the order the parent expects. It then calls invalidateAll,
 * and executeBindings later only clears the flag.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_mine.R;

@SuppressWarnings("unchecked")
public class AcAboutBindingImpl extends AcAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 has no entry here
        // and holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.J, 1);
        sViewsWithIds.put(R.id.K, 2);
        sViewsWithIds.put(R.id.l, 3);
        sViewsWithIds.put(R.id.O, 4);
        sViewsWithIds.put(R.id.a0, 5);
        sViewsWithIds.put(R.id.P, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AcAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and the six ids above in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.l sits in slot 3, so bindings[3] becomes iconImage, and R.id.a0 in slot 5
        // becomes agreementText. The 0 means there are no observable fields.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup of the binding on that view finds it.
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

    /**
     * Returns true for any id and ignores the value, because there are no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is updated; clearing the flag makes hasPendingBindings return false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
