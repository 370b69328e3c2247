/*
 * Tells the data-binding runtime which binding class belongs to each of module_login's seven
 * layouts, and translates between layout tags, layout ids and variable ids. getDataBinder first
 * turns a resource layout id into a local number from 1 to 7, then checks the root view's tag
 * against that layout's expected tag before constructing the matching implementation. getLayoutId
 * works in the reverse direction, from tag to layout id, and convertBrIdToString names variable
 * ids. Lookups that miss return null or 0, so the runtime can try the mapper returned by
 * collectDependencies.
 */
package com.belravex.hitachit.tomoya.module_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_login.databinding.AcLoginBindingImpl;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountForgetPasswordBindingImpl;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountLoginBindingImpl;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountRegisterBindingImpl;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountResetPasswordBindingImpl;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountServicePrivacyBindingImpl;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountSetPasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * module_login's layouts and their bindings, as the data-binding compiler generates the mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACLOGIN = 1;

  private static final int LAYOUT_FGACCOUNTFORGETPASSWORD = 2;

  private static final int LAYOUT_FGACCOUNTLOGIN = 3;

  private static final int LAYOUT_FGACCOUNTREGISTER = 4;

  private static final int LAYOUT_FGACCOUNTRESETPASSWORD = 5;

  private static final int LAYOUT_FGACCOUNTSERVICEPRIVACY = 6;

  private static final int LAYOUT_FGACCOUNTSETPASSWORD = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a, LAYOUT_ACLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c, LAYOUT_FGACCOUNTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d, LAYOUT_FGACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e, LAYOUT_FGACCOUNTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f, LAYOUT_FGACCOUNTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g, LAYOUT_FGACCOUNTSERVICEPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h, LAYOUT_FGACCOUNTSETPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module misses here and yields 0, which skips the switch and falls through
    // to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root must carry its layout tag; a view inflated without one cannot be matched, so this
      // fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.d gives 3, so only the tag "layout/fg_account_login_0" yields
      // an FgAccountLoginBindingImpl; any other tag throws IllegalArgumentException naming the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACLOGIN: {
          if ("layout/ac_login_0".equals(tag)) {
            return new AcLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FGACCOUNTFORGETPASSWORD: {
          if ("layout/fg_account_forget_password_0".equals(tag)) {
            return new FgAccountForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_account_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FGACCOUNTLOGIN: {
          if ("layout/fg_account_login_0".equals(tag)) {
            return new FgAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FGACCOUNTREGISTER: {
          if ("layout/fg_account_register_0".equals(tag)) {
            return new FgAccountRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_account_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FGACCOUNTRESETPASSWORD: {
          if ("layout/fg_account_reset_password_0".equals(tag)) {
            return new FgAccountResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_account_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FGACCOUNTSERVICEPRIVACY: {
          if ("layout/fg_account_service_privacy_0".equals(tag)) {
            return new FgAccountServicePrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_account_service_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FGACCOUNTSETPASSWORD: {
          if ("layout/fg_account_set_password_0".equals(tag)) {
            return new FgAccountSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_account_set_password is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags are matched exactly, including the _0 suffix; an unknown tag gives null from the map
    // and therefore 0 from this method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 (_all) has a name; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is returned so the runtime also consults it for layouts and ids
    // this module does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the map is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Must stay consistent with INTERNAL_LAYOUT_ID_LOOKUP and the tags checked in getDataBinder;
     * adding a layout means updating all three.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/ac_login_0", R.layout.a);
      sKeys.put("layout/fg_account_forget_password_0", R.layout.c);
      sKeys.put("layout/fg_account_login_0", R.layout.d);
      sKeys.put("layout/fg_account_register_0", R.layout.e);
      sKeys.put("layout/fg_account_reset_password_0", R.layout.f);
      sKeys.put("layout/fg_account_service_privacy_0", R.layout.g);
      sKeys.put("layout/fg_account_set_password_0", R.layout.h);
    }
  }
}
