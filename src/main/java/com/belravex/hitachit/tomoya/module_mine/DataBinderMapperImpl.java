/*
 * Maps this module's eleven layout resources to their data-binding classes for the androidx
 * data-binding runtime. layoutIdMap turns a resource id into a local index from 1 to 11;
 * getDataBinder switches on that index and checks the root view's tag string before constructing
 * the matching BindingImpl. getLayoutId does the reverse, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves BR ids through InnerBrLookup.
 * collectDependencies supplies the mappers of the libraries whose layouts can also be bound.
 */
package com.belravex.hitachit.tomoya.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_mine.databinding.AcAboutBindingImpl;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcAccountInfoBindingImpl;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcCfgwlanBindingImpl;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcCfgwlanPromptBindingImpl;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcModifyAvatarBindingImpl;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcModifyPhoneNoBindingImpl;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcModifyPsdBindingImpl;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcModifyUsernameBindingImpl;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcWifiInfoListBindingImpl;
import com.belravex.hitachit.tomoya.module_mine.databinding.FgMineBindingImpl;
import com.belravex.hitachit.tomoya.module_mine.databinding.ItemWifiListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local indexes start at 1 and 0 means
   * the layout does not belong to this module.
   */
  private static final SparseIntArray layoutIdMap;

  static {
    layoutIdMap = new SparseIntArray(11);
    layoutIdMap.put(R.layout.a, 1);
    layoutIdMap.put(R.layout.b, 2);
    layoutIdMap.put(R.layout.c, 3);
    layoutIdMap.put(R.layout.d, 4);
    layoutIdMap.put(R.layout.f, 5);
    layoutIdMap.put(R.layout.g, 6);
    layoutIdMap.put(R.layout.h, 7);
    layoutIdMap.put(R.layout.i, 8);
    layoutIdMap.put(R.layout.j, 9);
    layoutIdMap.put(R.layout.k, 10);
    layoutIdMap.put(R.layout.l, 11);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added, which cover layouts bound outside this
    // module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belravex.hitachit.tomoya.library_base.DataBinderMapperImpl());
    result.add(new com.belravex.hitachit.tomoya.library_db.DataBinderMapperImpl());
    result.add(new com.wang.container.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in layoutIdMap yields 0, skips the switch and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A matched layout whose root view has no tag cannot be checked, so it throws rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: the id stored for R.layout.a gives index 1, and the tag must equal
      // "layout/ac_about_0" to build AcAboutBindingImpl; any other tag throws
      // IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/ac_about_0".equals(tag)) {
            return new AcAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ac_account_info_0".equals(tag)) {
            return new AcAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_account_info is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/ac_cfgwlan_0".equals(tag)) {
            return new AcCfgwlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cfgwlan is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/ac_cfgwlan_prompt_0".equals(tag)) {
            return new AcCfgwlanPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cfgwlan_prompt is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/ac_modify_avatar_0".equals(tag)) {
            return new AcModifyAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_modify_avatar is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/ac_modify_phone_no_0".equals(tag)) {
            return new AcModifyPhoneNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_modify_phone_no is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/ac_modify_psd_0".equals(tag)) {
            return new AcModifyPsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_modify_psd is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/ac_modify_username_0".equals(tag)) {
            return new AcModifyUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_modify_username is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/ac_wifi_info_list_0".equals(tag)) {
            return new AcWifiInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_wifi_info_list is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fg_mine_0".equals(tag)) {
            return new FgMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_wifi_list_0".equals(tag)) {
            return new ItemWifiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to bind, so null is returned before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a matched layout with a tagged first view still falls through
      // to return null; only an untagged first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fg_mine_0" gives R.layout.k; an unknown tag gets null from the HashMap and
    // becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * These pairs repeat the constants in BR and must stay in step with them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so adding a layout means
     * updating this table, layoutIdMap and the switch together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/ac_about_0", R.layout.a);
      sKeys.put("layout/ac_account_info_0", R.layout.b);
      sKeys.put("layout/ac_cfgwlan_0", R.layout.c);
      sKeys.put("layout/ac_cfgwlan_prompt_0", R.layout.d);
      sKeys.put("layout/ac_modify_avatar_0", R.layout.f);
      sKeys.put("layout/ac_modify_phone_no_0", R.layout.g);
      sKeys.put("layout/ac_modify_psd_0", R.layout.h);
      sKeys.put("layout/ac_modify_username_0", R.layout.i);
      sKeys.put("layout/ac_wifi_info_list_0", R.layout.j);
      sKeys.put("layout/fg_mine_0", R.layout.k);
      sKeys.put("layout/item_wifi_list_0", R.layout.l);
    }
  }
}
