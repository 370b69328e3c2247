/*
 * Pairs each mode with a numeric code, running without gaps from 0x01 to 0x10, and a Chinese
 * label, with linear lookups in both directions.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

public enum ACMode {
    AIR_MODE_FAN(0x01, "送风模式"),
    AIR_MODE_COOLING(0x02, "制冷模式"),
    AIR_MODE_CONVENTIONAL_DRY(0x03, "常规除湿"),
    AIR_MODE_DRY_AUTO(0x04, "自动除湿"),
    AIR_MODE_FLOOR_DRY(0x05, "除湿+地暖"),
    AIR_MODE_NORMAL_DRY(0x06, "普通除湿"),
    AIR_MODE_DRY(0x07, "干爽除湿"),
    AIR_MODE_DRY_STRONG(0x08, "强力除湿"),
    AIR_MODE_HUM_YEAR(0x09, "全年除湿"),
    AIR_MODE_COMFORT(0x0A, "舒爽模式"),
    AIR_MODE_SLEEP(0x0B, "舒心睡眠"),
    AIR_MODE_HEARTING(0x0C, "制热"),
    AIR_MODE_SUPPLY_HEARTING(0x0D, "供暖"),
    AIR_MODE_AUTO(0x0E, "自动"),
    AIR_MODE_FLOOR(0x0F, "地暖"),
    AIR_MODE_FLOOR_HEART(0x10, "制热+地暖"),;

    private final Integer key;
    private final String val;

    ACMode(Integer key, String val) {
        this.key = key;
        this.val = val;
    }

    public Integer key() {
        return key;
    }

    public String val() {
        return val;
    }

    /**
     * Returns the code of the first constant whose label equals val, or null when none does,
     * including when val is null.
     */
    public static Integer getKey(String val) {
        for (ACMode c : ACMode.values()) {
            if (c.val().equals(val)) {
                return c.key();
            }
        }
        return null;
    }

    /**
     * Uses Integer.equals, so codes compare by value, not by reference, and a null key finds
     * nothing and returns null.
     */
    public static String getVal(Integer key) {
        for (ACMode c : ACMode.values()) {
            if (c.key().equals(key)) {
                return c.val();
            }
        }
        return null;
    }
}
