package com.belravex.hitachit.tomoya.library_network;

/**
 * Wrapper class for the resources.
 */
public final class R {

    /**
     * Don't instantiate me.
     */
    private R() {
        // Non instantiable
    }

    /**
     * The string resources.
     */
    public static final class string {
        public static final int a = com.belravex.hitachit.smarthome.R.string.network_service_channel;
        public static final int d = com.belravex.hitachit.smarthome.R.string.network_parse_error;
        public static final int e = com.belravex.hitachit.smarthome.R.string.network_main_thread;
        public static final int f = com.belravex.hitachit.smarthome.R.string.network_unknown_host;
        public static final int g = com.belravex.hitachit.smarthome.R.string.network_request_failed;
        public static final int h = com.belravex.hitachit.smarthome.R.string.network_timeout;
        public static final int i = com.belravex.hitachit.smarthome.R.string.network_http_307;
        public static final int j = com.belravex.hitachit.smarthome.R.string.network_http_403;
        public static final int k = com.belravex.hitachit.smarthome.R.string.network_http_404;
        public static final int l = com.belravex.hitachit.smarthome.R.string.network_http_500;
        public static final int c = com.belravex.hitachit.smarthome.R.string.network_custom_scene_box;
        public static final int n = com.belravex.hitachit.smarthome.R.string.network_login_expired;
        public static final int q = com.belravex.hitachit.smarthome.R.string.network_config_load_failed;
        public static final int cannot_connectto_server = com.belravex.hitachit.smarthome.R.string.cannot_connectto_server;
        public static final int no_nwconnection_msg = com.belravex.hitachit.smarthome.R.string.no_nwconnection_msg;
        public static final int cannot_publish_msg = com.belravex.hitachit.smarthome.R.string.cannot_publish_msg;
        public static final int permission_phone_reasone = com.belravex.hitachit.smarthome.R.string.permission_phone_reasone;
        public static final int box_info_load_failed = com.belravex.hitachit.smarthome.R.string.box_info_load_failed;

        /**
         * Don't instantiate me.
         */
        private string() {
            // Non instantiable
        }
    }
}
