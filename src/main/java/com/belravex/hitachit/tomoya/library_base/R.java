package com.belravex.hitachit.tomoya.library_base;

/**
 * Wrapper class for the resources of library_base: each name the library's code uses points at the
 * app's resource (res/values/library_base.xml, res/anim/base_enter.xml, the LoadSir pages in
 * res/layout, and DialogX's own PopTip layouts).
 */
public final class R {

    /**
     * Don't instantiate me.
     */
    private R() {
        // Non instantiable
    }

    public static final class anim {
        private anim() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.anim.base_enter;
    }

    public static final class layout {
        private layout() {
        }

        public static final int d = com.belravex.hitachit.smarthome.R.layout.layout_dialogx_poptip_material;
        public static final int e = com.belravex.hitachit.smarthome.R.layout.layout_dialogx_poptip_material_dark;
        public static final int base_empty = com.belravex.hitachit.smarthome.R.layout.base_empty;
        public static final int base_error = com.belravex.hitachit.smarthome.R.layout.base_error;
        public static final int base_loading = com.belravex.hitachit.smarthome.R.layout.base_loading;
    }

    public static final class string {
        private string() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.string.base_cancel;
        public static final int b = com.belravex.hitachit.smarthome.R.string.base_permission_title;
        public static final int c = com.belravex.hitachit.smarthome.R.string.base_go_settings;
    }
}
