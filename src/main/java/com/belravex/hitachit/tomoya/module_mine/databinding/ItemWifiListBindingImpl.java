/*
 * Concrete item binding that copies the SSID of its WifiInfo bean into ssidText each time it
 * rebinds. Two dirty bits record why a rebind is due: 0x1 means a new bean was set, and 0x2 means
 * the whole binding was invalidated. executeBindings acts when either bit is present. setBean and
 * invalidateAll both update the bits and then request the rebind that eventually calls
 * executeBindings.
 */
package com.belravex.hitachit.tomoya.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belravex.hitachit.tomoya.library_base.bean.WifiInfo;
import com.belravex.hitachit.tomoya.module_mine.BR;
import com.belravex.hitachit.tomoya.module_mine.R;

public class ItemWifiListBindingImpl extends ItemWifiListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the view with id R.id.R is found by id, landing in slot 2 as detailText. The root and
    // ssidText reach slots 0 and 1 through the base class's tag lookup.
    sViewsWithIds.put(R.id.R, 2);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemWifiListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root, ssidText and detailText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemWifiListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tag that was used to locate ssidText, now that the lookup is finished.
    this.ssidText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning drops any pending 0x1. That does no harm, because executeBindings treats
        // either bit the same way.
        mDirtyFlags = 0x2L;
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
    // Only BR.bean is accepted. Any other id returns false, so the caller can tell that the
    // variable does not belong to this layout.
    if (BR.bean == variableId) {
      setBean((WifiInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable WifiInfo Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // OR keeps a pending 0x2. For example, right after construction the word is 0x2, and setBean
      // makes it 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on BR.bean hear about the change first, and the view update follows on the
    // scheduled rebind.
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing under the lock means a setBean that arrives while views are
      // updating sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanSsid = null;
    com.belravex.hitachit.tomoya.library_base.bean.WifiInfo bean = mBean;

    // The mask 0x3 covers both bits. For example, with flags 0x3 or 0x2, the SSID is read and
    // written. With 0, neither step runs.
    if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves beanSsid null, and that null is passed on to ssidText.
                if (bean != null) {
                    // read bean.ssid
                    beanSsid = bean.getSsid();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidText, beanSsid);
    }
  }
}
