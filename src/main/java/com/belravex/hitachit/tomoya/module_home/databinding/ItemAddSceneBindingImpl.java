/*
 * Builds the scene-picker row binding by mapping layout r's tree once. mapBindings fills a
 * five-slot array with the root at 0 and each id in viewIdMap at its listed index, and the
 * constructor casts slots 1 to 4 into the parent's fields. The layout has no variables, so binding
 * work amounts to clearing dirtyFlags, while invalidateAll and hasPendingBindings mark and report
 * that work under the instance lock.
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.RoundCheckBox;
import com.belravex.hitachit.tomoya.module_home.R;

public class ItemAddSceneBindingImpl extends ItemAddSceneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Indices here must match the casts below: check_box at 2 becomes the RoundCheckBox
        // argument and scene_name at 4 the second TextView.
        viewIdMap.put(R.id.box_name, 1);
        viewIdMap.put(R.id.check_box, 2);
        viewIdMap.put(R.id.image_left, 3);
        viewIdMap.put(R.id.scene_name, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ItemAddSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ItemAddSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RoundCheckBox) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping; setRootTag then records this binding on the
        // root instead.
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
        return true;
    }
}
