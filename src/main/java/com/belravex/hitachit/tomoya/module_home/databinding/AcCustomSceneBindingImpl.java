/*
 * Binds the custom-scene layout by mapping eleven view ids to slots 1 to 11 of the array that
 * mapBindings fills, with slot 0 holding the root LinearLayout. The private constructor casts each
 * slot and passes it to the AcCustomSceneBinding constructor in slot order. The layout declares no
 * variables, so the dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is still set.
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_widget.widget.NoMultiClickSwitchCompat;
import com.belravex.hitachit.tomoya.module_home.R;

public class AcCustomSceneBindingImpl extends AcCustomSceneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor; R.id.toolbar lands in slot
        // 8 and is passed as the Toolbar argument.
        viewIdMap.put(R.id.image_view, 1);
        viewIdMap.put(R.id.top_layout, 2);
        viewIdMap.put(R.id.content_layout, 3);
        viewIdMap.put(R.id.bottom_layout, 4);
        viewIdMap.put(R.id.name_text, 5);
        viewIdMap.put(R.id.recycler_view, 6);
        viewIdMap.put(R.id.switch_view, 7);
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(R.id.title_text, 9);
        viewIdMap.put(R.id.save_text, 10);
        viewIdMap.put(R.id.cancel_text, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, so a new binding counts as pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public AcCustomSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: root slot 0 plus the eleven mapped views; adding a view means
        // raising it and adding a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private AcCustomSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[6], (NoMultiClickSwitchCompat) bindings[7], (Toolbar) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int varId, Object var, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value, since the layout binds none.
        return true;
    }
}
