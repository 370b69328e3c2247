package com.belravex.hitachit.tomoya.library_belravex2;

/**
 * library_belravex2's resources, pointing at the app's (res/values/library_belravex2.xml).
 */
public final class R {

    private R() {
    }

    public static final class string {

        private string() {
        }

        public static final int scene_added = com.belravex.hitachit.smarthome.R.string.scene_added;
        public static final int scene_deleted = com.belravex.hitachit.smarthome.R.string.scene_deleted;
        public static final int update_success = com.belravex.hitachit.smarthome.R.string.update_success;
        public static final int mqtt_response_error = com.belravex.hitachit.smarthome.R.string.mqtt_response_error;
        public static final int auth_code_mismatch = com.belravex.hitachit.smarthome.R.string.auth_code_mismatch;
    }
}
