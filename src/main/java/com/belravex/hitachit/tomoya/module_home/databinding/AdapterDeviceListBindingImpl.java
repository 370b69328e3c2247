/*
 * Concrete binding for R.layout.l that copies the box name of its DeviceList into the header text.
 * setBean, or setVariable with BR.bean, stores the bean, marks bit 0x1 dirty and calls
 * requestRebind. The library later runs executeBindings, which snapshots bean under the lock,
 * clears dirtyFlags and sets the text. invalidateAll marks bit 0x2 instead, so after construction
 * and a first setBean the flags read 0x3 until the rebind runs.
 */
package com.belravex.hitachit.tomoya.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_db.bean.DeviceList;
import com.belravex.hitachit.tomoya.module_home.BR;
import com.belravex.hitachit.tomoya.module_home.R;

public class AdapterDeviceListBindingImpl extends AdapterDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recycler_view, 1);
        viewIdMap.put(R.id.text_view, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 means bean changed and 0x2 means a full refresh. executeBindings treats both the
     * same and clears them together.
     */
    private long dirtyFlags = -1L;

    public AdapterDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private AdapterDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBean(@Nullable DeviceList bean) {
        this.bean = bean;
        synchronized (this) {
            // ORing keeps any pending 0x2 from invalidateAll, so hasPendingBindings stays true.
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        DeviceList bean;
        synchronized (this) {
            // Copying under the lock gives this pass a consistent bean. A setBean arriving after
            // the flags are cleared sets its bit again and schedules another pass.
            bean = this.bean;
            this.dirtyFlags = 0L;
        }
        // The group header shows the name of the box the group belongs to.
        if (bean != null) {
            // With a null bean the text is left as it was, so clearing the bean does not blank the
            // header.
            this.textView.setText(bean.getBoxName());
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int varId, Object var, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.bean == variableId) {
            // A value that is not a DeviceList throws ClassCastException here; null passes and is
            // stored.
            setBean((DeviceList) variable);
            return true;
        }
        // Any other id is refused with false, telling the caller this binding has no such
        // variable.
        return false;
    }
}
