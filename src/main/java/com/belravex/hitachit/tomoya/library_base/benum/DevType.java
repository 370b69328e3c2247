/*
 * Maps each device type constant to a display name and an integer code, with linear lookups in
 * both directions over values(). The setters change a constant's name or code for the rest of the
 * process.
 */
package com.belravex.hitachit.tomoya.library_base.benum;

public enum DevType {

    TYPE_SWITCH_LIGHTS("开关灯", 1030),

    /**
     * 可调光灯
     */
    TYPE_DIMMABLE_LIGHT("可调光灯", 1031),

    TYPE_CURTAIN("窗帘", 1040),

    /**
     * 空调
     */
    TYPE_AIR_CONDITIONER("空调", 1050),

    /**
     * 地暖
     */
    TYPE_FLOOR_HEATING("地暖", 1060),

    /**
     * 新风
     */
    TYPE_FRESH_AIR("新风", 1070),
    TYPE_AIR_STATION("空气站",1130);

    private String name;
    private int index;

    private DevType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Returns the name of the first constant whose code matches, e.g. 1040 gives TYPE_CURTAIN's
     * name; an unmatched code gives null.
     */
    public static String getName(int index) {
        for (DevType c : DevType.values()) {
            if (c.getIndex() == index) {
                return c.name;
            }
        }
        return null;
    }

    /**
     * Reverse lookup: returns the code of the first constant whose name equals the argument, or -1
     * when none matches, including for a null argument.
     */
    public static int getName(String name) {
        for (DevType c : DevType.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return -1;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
