/*
 * Maps layout resource ids to generated binding classes for this module's data binding. A static
 * SparseIntArray turns each registered layout id into a local constant from 1 to 17. getDataBinder
 * switches on that constant, checks the root view's tag string and constructs the matching binding
 * class. getLayoutId performs the reverse lookup from tag string to layout id, and
 * convertBrIdToString turns BR variable ids back into names. collectDependencies lists the mappers
 * of other modules and libraries so their bindings can be found as well.
 */
package com.belravex.hitachit.tomoya.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_home.databinding.AcAddHomeSceneBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AcCustomDeviceBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AcCustomSceneBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AcHomeAddRemoveDevicesBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AcHomeAddSceneBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AcHomeSelectIconBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AcModifyNameBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AcPanelDetailBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AcSceneDeviceListBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AcUserdeviceDetailBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AdapterDeviceListBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.AdapterSceneListBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.FgHomeBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.ItemAddCustomSceneBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.ItemAddSceneBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.ItemHomeAddDeviceBindingImpl;
import com.belravex.hitachit.tomoya.module_home.databinding.ItemHomeCtrlDeviceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean a layout id this mapper does not handle.
   */
  private static final int LAYOUT_ACADDHOMESCENE = 1;

  private static final int LAYOUT_ACCUSTOMDEVICE = 2;

  private static final int LAYOUT_ACCUSTOMSCENE = 3;

  private static final int LAYOUT_ACHOMEADDREMOVEDEVICES = 4;

  private static final int LAYOUT_ACHOMEADDSCENE = 5;

  private static final int LAYOUT_ACHOMESELECTICON = 6;

  private static final int LAYOUT_ACMODIFYNAME = 7;

  private static final int LAYOUT_ACPANELDETAIL = 8;

  private static final int LAYOUT_ACSCENEDEVICELIST = 9;

  private static final int LAYOUT_ACUSERDEVICEDETAIL = 10;

  private static final int LAYOUT_ADAPTERDEVICELIST = 11;

  private static final int LAYOUT_ADAPTERSCENELIST = 12;

  private static final int LAYOUT_FGHOME = 13;

  private static final int LAYOUT_ITEMADDCUSTOMSCENE = 14;

  private static final int LAYOUT_ITEMADDSCENE = 15;

  private static final int LAYOUT_ITEMHOMEADDDEVICE = 16;

  private static final int LAYOUT_ITEMHOMECTRLDEVICE = 17;

  /**
   * The capacity of 17 equals the number of entries put in the static block below, one for each
   * constant above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // These ids must match those in InnerLayoutIdLookup, where the same ids are paired with tag
    // strings. Adding a layout therefore needs a constant, an entry here, an entry there and a
    // switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a, LAYOUT_ACADDHOMESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b, LAYOUT_ACCUSTOMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c, LAYOUT_ACCUSTOMSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e, LAYOUT_ACHOMEADDREMOVEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f, LAYOUT_ACHOMEADDSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g, LAYOUT_ACHOMESELECTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h, LAYOUT_ACMODIFYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i, LAYOUT_ACPANELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j, LAYOUT_ACSCENEDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k, LAYOUT_ACUSERDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l, LAYOUT_ADAPTERDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m, LAYOUT_ADAPTERSCENELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p, LAYOUT_FGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q, LAYOUT_ITEMADDCUSTOMSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r, LAYOUT_ITEMADDSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s, LAYOUT_ITEMHOMEADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t, LAYOUT_ITEMHOMECTRLDEVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the static block gives 0 here, so the whole branch is skipped
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered. A registered layout whose
      // root view has no tag is an error, not a layout this mapper ignores.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, an id registered under LAYOUT_FGHOME yields 13. That case compares the tag
      // with "layout/fg_home_0" and returns a new FgHomeBindingImpl; the same id with any other
      // tag throws IllegalArgumentException naming fg_home.
      switch(localizedLayoutId) {
        case  LAYOUT_ACADDHOMESCENE: {
          // Each case accepts exactly one tag string, and equals is called on the literal, so a
          // tag that is not an equal String falls through to the exception.
          if ("layout/ac_add_home_scene_0".equals(tag)) {
            return new AcAddHomeSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_add_home_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCUSTOMDEVICE: {
          if ("layout/ac_custom_device_0".equals(tag)) {
            return new AcCustomDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_custom_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCUSTOMSCENE: {
          if ("layout/ac_custom_scene_0".equals(tag)) {
            return new AcCustomSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_custom_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHOMEADDREMOVEDEVICES: {
          if ("layout/ac_home_add_remove_devices_0".equals(tag)) {
            return new AcHomeAddRemoveDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_home_add_remove_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHOMEADDSCENE: {
          if ("layout/ac_home_add_scene_0".equals(tag)) {
            return new AcHomeAddSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_home_add_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHOMESELECTICON: {
          if ("layout/ac_home_select_icon_0".equals(tag)) {
            return new AcHomeSelectIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_home_select_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMODIFYNAME: {
          if ("layout/ac_modify_name_0".equals(tag)) {
            return new AcModifyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_modify_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPANELDETAIL: {
          if ("layout/ac_panel_detail_0".equals(tag)) {
            return new AcPanelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_panel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSCENEDEVICELIST: {
          if ("layout/ac_scene_device_list_0".equals(tag)) {
            return new AcSceneDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_scene_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACUSERDEVICEDETAIL: {
          if ("layout/ac_userdevice_detail_0".equals(tag)) {
            return new AcUserdeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_userdevice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEVICELIST: {
          if ("layout/adapter_device_list_0".equals(tag)) {
            return new AdapterDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCENELIST: {
          if ("layout/adapter_scene_list_0".equals(tag)) {
            return new AdapterSceneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_scene_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FGHOME: {
          if ("layout/fg_home_0".equals(tag)) {
            return new FgHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDCUSTOMSCENE: {
          if ("layout/item_add_custom_scene_0".equals(tag)) {
            return new ItemAddCustomSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_custom_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDSCENE: {
          if ("layout/item_add_scene_0".equals(tag)) {
            return new ItemAddSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEADDDEVICE: {
          if ("layout/item_home_add_device_0".equals(tag)) {
            return new ItemHomeAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECTRLDEVICE: {
          if ("layout/item_home_ctrl_device_0".equals(tag)) {
            return new ItemHomeCtrlDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ctrl_device is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not registered, because every case in the switch either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered id whose first view has a tag still falls through
      // to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the switch in getDataBinder: "layout/fg_home_0" yields the id it is
    // paired with in InnerLayoutIdLookup. Any string not in the HashMap gives null, which becomes
    // 0 before any unboxing happens.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 3 gives null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of mappers added. The list covers the androidx base
    // adapters mapper, the mappers of the library_base and library_db modules, and the one from
    // com.wang.container, so bindings declared in those modules resolve too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belravex.hitachit.tomoya.library_base.DataBinderMapperImpl());
    result.add(new com.belravex.hitachit.tomoya.library_db.DataBinderMapperImpl());
    result.add(new com.wang.container.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the map is built only when convertBrIdToString first touches it. The
   * keys must stay equal to the constants in BR; for example, bean is 2 in both.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
      sKeys.put(3, "entity");
    }
  }

  /**
   * Built lazily on first use by getLayoutId. Its keys are the same tag strings that getDataBinder
   * compares against, and its values are the ids registered in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/ac_add_home_scene_0", R.layout.a);
      sKeys.put("layout/ac_custom_device_0", R.layout.b);
      sKeys.put("layout/ac_custom_scene_0", R.layout.c);
      sKeys.put("layout/ac_home_add_remove_devices_0", R.layout.e);
      sKeys.put("layout/ac_home_add_scene_0", R.layout.f);
      sKeys.put("layout/ac_home_select_icon_0", R.layout.g);
      sKeys.put("layout/ac_modify_name_0", R.layout.h);
      sKeys.put("layout/ac_panel_detail_0", R.layout.i);
      sKeys.put("layout/ac_scene_device_list_0", R.layout.j);
      sKeys.put("layout/ac_userdevice_detail_0", R.layout.k);
      sKeys.put("layout/adapter_device_list_0", R.layout.l);
      sKeys.put("layout/adapter_scene_list_0", R.layout.m);
      sKeys.put("layout/fg_home_0", R.layout.p);
      sKeys.put("layout/item_add_custom_scene_0", R.layout.q);
      sKeys.put("layout/item_add_scene_0", R.layout.r);
      sKeys.put("layout/item_home_add_device_0", R.layout.s);
      sKeys.put("layout/item_home_ctrl_device_0", R.layout.t);
    }
  }
}
