/*
 * Resolves the data binding class for layouts in this module. getDataBinder maps a layout resource
 * id to a small internal index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the single tag string expected for that index, and constructs the matching binding
 * implementation. getLayoutId goes the other way, from a tag string to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns variable ids into names through
 * InnerBrLookup. collectDependencies returns the mappers of other modules for ids this class does
 * not know. The two layout tables must stay in step: each tag must map to the same resource id
 * whose index selects the case that expects that tag.
 */
package com.belravex.hitachit.tomoya.module_controller;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_controller.databinding.AcAddRemoveDevicesBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcAddSceneBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcAddWireControllerBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcAirConditionerPanelDetailBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcButtonConfigBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcControllerDetailBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcControllerInfoBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcCtrlCustomDeviceBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcCurtainPanelDetailBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcDeviceDetailBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcEditNavigationBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcModifyDeviceNameBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcSelectIconBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcSwitchPanelDetailBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcWireCtrlSceneDetailBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.FgControllerBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.FragmentListBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.ItemAddDeviceBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.ItemNavDeviceBindingImpl;
import com.belravex.hitachit.tomoya.module_controller.databinding.ItemNavSceneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every table is static and filled once, when this class or
 * its nested holder class is first loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean a
   * layout this mapper does not handle; the 20 values run from 1 to 20, and each one is used by
   * exactly one case below.
   */
  private static final int LAYOUT_ACADDREMOVEDEVICES = 1;

  private static final int LAYOUT_ACADDSCENE = 2;

  private static final int LAYOUT_ACADDWIRECONTROLLER = 3;

  private static final int LAYOUT_ACAIRCONDITIONERPANELDETAIL = 4;

  private static final int LAYOUT_ACBUTTONCONFIG = 5;

  private static final int LAYOUT_ACCONTROLLERDETAIL = 6;

  private static final int LAYOUT_ACCONTROLLERINFO = 7;

  private static final int LAYOUT_ACCTRLCUSTOMDEVICE = 8;

  private static final int LAYOUT_ACCURTAINPANELDETAIL = 9;

  private static final int LAYOUT_ACDEVICEDETAIL = 10;

  private static final int LAYOUT_ACEDITNAVIGATION = 11;

  private static final int LAYOUT_ACMODIFYDEVICENAME = 12;

  private static final int LAYOUT_ACSELECTICON = 13;

  private static final int LAYOUT_ACSWITCHPANELDETAIL = 14;

  private static final int LAYOUT_ACWIRECTRLSCENEDETAIL = 15;

  private static final int LAYOUT_FGCONTROLLER = 16;

  private static final int LAYOUT_FRAGMENTLIST = 17;

  private static final int LAYOUT_ITEMADDDEVICE = 18;

  private static final int LAYOUT_ITEMNAVDEVICE = 19;

  private static final int LAYOUT_ITEMNAVSCENE = 20;

  /**
   * Keyed by layout resource id and valued by the LAYOUT_ constants; the capacity of 20 equals the
   * number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each resource id may appear only once, because a second put with the same key would
    // overwrite the first and leave one binding unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a, LAYOUT_ACADDREMOVEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b, LAYOUT_ACADDSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c, LAYOUT_ACADDWIRECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d, LAYOUT_ACAIRCONDITIONERPANELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e, LAYOUT_ACBUTTONCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g, LAYOUT_ACCONTROLLERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h, LAYOUT_ACCONTROLLERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i, LAYOUT_ACCTRLCUSTOMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j, LAYOUT_ACCURTAINPANELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k, LAYOUT_ACDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l, LAYOUT_ACEDITNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m, LAYOUT_ACMODIFYDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n, LAYOUT_ACSELECTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o, LAYOUT_ACSWITCHPANELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p, LAYOUT_ACWIRECTRLSCENEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s, LAYOUT_FGCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u, LAYOUT_ITEMADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y, LAYOUT_ITEMNAVDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z, LAYOUT_ITEMNAVSCENE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table yields 0, which fails the check below and ends in a return
    // of null rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so unknown layouts never
      // throw here; a null tag is rejected with a RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string that InnerLayoutIdLookup pairs with the same
      // resource id, and any other tag throws IllegalArgumentException naming the layout and the
      // tag received. Every index from 1 to 20 has a case, so a positive index never reaches the
      // final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACADDREMOVEDEVICES: {
          // equals is called on the literal rather than on the tag, so a tag that is not a String
          // compares unequal and leads to the exception instead of a ClassCastException.
          if ("layout/ac_add_remove_devices_0".equals(tag)) {
            return new AcAddRemoveDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_add_remove_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACADDSCENE: {
          if ("layout/ac_add_scene_0".equals(tag)) {
            return new AcAddSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_add_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ACADDWIRECONTROLLER: {
          if ("layout/ac_add_wire_controller_0".equals(tag)) {
            return new AcAddWireControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_add_wire_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_ACAIRCONDITIONERPANELDETAIL: {
          if ("layout/ac_air_conditioner_panel_detail_0".equals(tag)) {
            return new AcAirConditionerPanelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_air_conditioner_panel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBUTTONCONFIG: {
          if ("layout/ac_button_config_0".equals(tag)) {
            return new AcButtonConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_button_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCONTROLLERDETAIL: {
          if ("layout/ac_controller_detail_0".equals(tag)) {
            return new AcControllerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_controller_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCONTROLLERINFO: {
          if ("layout/ac_controller_info_0".equals(tag)) {
            return new AcControllerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_controller_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCTRLCUSTOMDEVICE: {
          if ("layout/ac_ctrl_custom_device_0".equals(tag)) {
            return new AcCtrlCustomDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_ctrl_custom_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCURTAINPANELDETAIL: {
          if ("layout/ac_curtain_panel_detail_0".equals(tag)) {
            return new AcCurtainPanelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_curtain_panel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACDEVICEDETAIL: {
          if ("layout/ac_device_detail_0".equals(tag)) {
            return new AcDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACEDITNAVIGATION: {
          if ("layout/ac_edit_navigation_0".equals(tag)) {
            return new AcEditNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_edit_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMODIFYDEVICENAME: {
          if ("layout/ac_modify_device_name_0".equals(tag)) {
            return new AcModifyDeviceNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_modify_device_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSELECTICON: {
          if ("layout/ac_select_icon_0".equals(tag)) {
            return new AcSelectIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_select_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSWITCHPANELDETAIL: {
          if ("layout/ac_switch_panel_detail_0".equals(tag)) {
            return new AcSwitchPanelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_switch_panel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACWIRECTRLSCENEDETAIL: {
          if ("layout/ac_wire_ctrl_scene_detail_0".equals(tag)) {
            return new AcWireCtrlSceneDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_wire_ctrl_scene_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FGCONTROLLER: {
          if ("layout/fg_controller_0".equals(tag)) {
            return new FgControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDDEVICE: {
          if ("layout/item_add_device_0".equals(tag)) {
            return new ItemAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVDEVICE: {
          if ("layout/item_nav_device_0".equals(tag)) {
            return new ItemNavDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVSCENE: {
          if ("layout/item_nav_scene_0".equals(tag)) {
            return new ItemNavSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_scene is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for null, which throws as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a non-null tag still falls through to
      // return null; none of these layouts is resolved through the multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag. Android never assigns 0 as a resource id, so callers
    // can treat 0 as not found.
    if (tag == null) {
      return 0;
    }
    // A missing key gives a null Integer, and it becomes 0 here rather than throwing
    // NullPointerException on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so any id outside 0 to 3 gives null; for
    // example, 2 gives "bean".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added, and each call builds new instances rather
    // than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belravex.hitachit.tomoya.library_base.DataBinderMapperImpl());
    result.add(new com.belravex.hitachit.tomoya.library_db.DataBinderMapperImpl());
    result.add(new com.wang.container.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because it is a nested class, its static block runs only when sKeys is first read, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is bound to "_all", the name data binding uses for a change to every property; ids 1
      // to 3 name binding variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
      sKeys.put(3, "entity");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag; it must list the same 20 resource ids with
   * the tag strings the cases in getDataBinder expect, or getLayoutId and getDataBinder would
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // For example, the tag "layout/ac_add_scene_0" makes getLayoutId return R.layout.b; passing
      // that id to getDataBinder gives index 2, the LAYOUT_ACADDSCENE case, which accepts the same
      // tag and builds AcAddSceneBindingImpl.
      sKeys.put("layout/ac_add_remove_devices_0", R.layout.a);
      sKeys.put("layout/ac_add_scene_0", R.layout.b);
      sKeys.put("layout/ac_add_wire_controller_0", R.layout.c);
      sKeys.put("layout/ac_air_conditioner_panel_detail_0", R.layout.d);
      sKeys.put("layout/ac_button_config_0", R.layout.e);
      sKeys.put("layout/ac_controller_detail_0", R.layout.g);
      sKeys.put("layout/ac_controller_info_0", R.layout.h);
      sKeys.put("layout/ac_ctrl_custom_device_0", R.layout.i);
      sKeys.put("layout/ac_curtain_panel_detail_0", R.layout.j);
      sKeys.put("layout/ac_device_detail_0", R.layout.k);
      sKeys.put("layout/ac_edit_navigation_0", R.layout.l);
      sKeys.put("layout/ac_modify_device_name_0", R.layout.m);
      sKeys.put("layout/ac_select_icon_0", R.layout.n);
      sKeys.put("layout/ac_switch_panel_detail_0", R.layout.o);
      sKeys.put("layout/ac_wire_ctrl_scene_detail_0", R.layout.p);
      sKeys.put("layout/fg_controller_0", R.layout.s);
      sKeys.put("layout/fragment_list_0", R.layout.t);
      sKeys.put("layout/item_add_device_0", R.layout.u);
      sKeys.put("layout/item_nav_device_0", R.layout.y);
      sKeys.put("layout/item_nav_scene_0", R.layout.z);
    }
  }
}
