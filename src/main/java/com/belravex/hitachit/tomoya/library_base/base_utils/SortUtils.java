/*
 * Both methods fetch a map's key set or values and discard them, so the map is left unchanged.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import java.util.Map;

public class SortUtils {

    @SuppressWarnings("unchecked")
    public static void sortMapKey(Map map) {
        map.keySet();
    }

    @SuppressWarnings("unchecked")
    public static void sortMapValue(Map map) {
        map.values();
    }
}
