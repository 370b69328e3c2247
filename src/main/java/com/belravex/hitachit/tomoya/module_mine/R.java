package com.belravex.hitachit.tomoya.module_mine;

/**
 * Wrapper class for the resources of module_mine: each name the module's code uses points at the
 * app's resource (res/values/module_mine.xml, the layouts its mapper names, res/menu/mine_save.xml).
 */
public final class R {

    /**
     * Don't instantiate me.
     */
    private R() {
        // Non instantiable
    }

    public static final class color {
        private color() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.color.mine_menu_disabled;
        public static final int b = com.belravex.hitachit.smarthome.R.color.mine_wifi_connected;
        public static final int c = com.belravex.hitachit.smarthome.R.color.mine_navigation_bar;
        public static final int d = com.belravex.hitachit.smarthome.R.color.mine_wifi_normal;
        public static final int e = com.belravex.hitachit.smarthome.R.color.mine_status_bar;
        public static final int f = com.belravex.hitachit.smarthome.R.color.mine_navigation_bar_dialog;
        public static final int disabled_text_color = com.belravex.hitachit.smarthome.R.color.mine_menu_disabled;
        public static final int highlight_color = com.belravex.hitachit.smarthome.R.color.mine_navigation_bar_dialog;
        public static final int nav_bar_dialog = com.belravex.hitachit.smarthome.R.color.mine_navigation_bar_dialog;
        public static final int nav_bar_normal = com.belravex.hitachit.smarthome.R.color.mine_navigation_bar;
        public static final int navigation_bar_color = com.belravex.hitachit.smarthome.R.color.mine_navigation_bar;
        public static final int status_bar_color = com.belravex.hitachit.smarthome.R.color.mine_status_bar;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int b = com.belravex.hitachit.smarthome.R.dimen.mine_hint_text_size;
        public static final int hint_text_size = com.belravex.hitachit.smarthome.R.dimen.mine_hint_text_size;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_button_disabled = com.belravex.hitachit.smarthome.R.drawable.mine_bg_button_disabled;
        public static final int bg_button_enabled = com.belravex.hitachit.smarthome.R.drawable.mine_bg_button_enabled;
        public static final int scan_light_off = com.belravex.hitachit.smarthome.R.drawable.mine_scan_light_off;
        public static final int scan_light_on = com.belravex.hitachit.smarthome.R.drawable.mine_scan_light_on;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int b = com.belravex.hitachit.smarthome.R.drawable.mine_default_avatar;
        public static final int default_avatar = com.belravex.hitachit.smarthome.R.drawable.mine_default_avatar;
        public static final int scan_back = com.belravex.hitachit.smarthome.R.drawable.mine_scan_back;
    }

    public static final class id {
        private id() {
        }

        public static final int A = com.belravex.hitachit.smarthome.R.id.menu_settings;
        public static final int B = com.belravex.hitachit.smarthome.R.id.menu_service;
        public static final int E = com.belravex.hitachit.smarthome.R.id.back_image;
        public static final int F = com.belravex.hitachit.smarthome.R.id.wifi_list_layout;
        public static final int G = com.belravex.hitachit.smarthome.R.id.wifi_recycler;
        public static final int H = com.belravex.hitachit.smarthome.R.id.header_layout;
        public static final int J = com.belravex.hitachit.smarthome.R.id.toolbar;
        public static final int K = com.belravex.hitachit.smarthome.R.id.title_text;
        public static final int L = com.belravex.hitachit.smarthome.R.id.account_text;
        public static final int M = com.belravex.hitachit.smarthome.R.id.id_text;
        public static final int N = com.belravex.hitachit.smarthome.R.id.level_text;
        public static final int O = com.belravex.hitachit.smarthome.R.id.copyright_text;
        public static final int P = com.belravex.hitachit.smarthome.R.id.privacy_text;
        public static final int R = com.belravex.hitachit.smarthome.R.id.detail_text;
        public static final int T = com.belravex.hitachit.smarthome.R.id.name_text;
        public static final int U = com.belravex.hitachit.smarthome.R.id.phone_text;
        public static final int V = com.belravex.hitachit.smarthome.R.id.level_text;
        public static final int W = com.belravex.hitachit.smarthome.R.id.subtitle_text;
        public static final int Z = com.belravex.hitachit.smarthome.R.id.count_text;
        public static final int a = com.belravex.hitachit.smarthome.R.id.save;
        public static final int a0 = com.belravex.hitachit.smarthome.R.id.agreement_text;
        public static final int b = com.belravex.hitachit.smarthome.R.id.submit_button;
        public static final int b0 = com.belravex.hitachit.smarthome.R.id.balance_text;
        public static final int c = com.belravex.hitachit.smarthome.R.id.first_layout;
        public static final int d = com.belravex.hitachit.smarthome.R.id.second_layout;
        public static final int e = com.belravex.hitachit.smarthome.R.id.password_input;
        public static final int f = com.belravex.hitachit.smarthome.R.id.show_password_edit_text;
        public static final int g = com.belravex.hitachit.smarthome.R.id.old_password_edit;
        public static final int h = com.belravex.hitachit.smarthome.R.id.new_password_edit;
        public static final int i = com.belravex.hitachit.smarthome.R.id.confirm_password_edit;
        public static final int j = com.belravex.hitachit.smarthome.R.id.username_edit;
        public static final int k = com.belravex.hitachit.smarthome.R.id.avatar_image;
        public static final int l = com.belravex.hitachit.smarthome.R.id.icon_image;
        public static final int m = com.belravex.hitachit.smarthome.R.id.phone_input;
        public static final int n = com.belravex.hitachit.smarthome.R.id.avatar_image;
        public static final int o = com.belravex.hitachit.smarthome.R.id.code_input;
        public static final int p = com.belravex.hitachit.smarthome.R.id.count_down_text;
        public static final int q = com.belravex.hitachit.smarthome.R.id.menu_orders;
        public static final int r = com.belravex.hitachit.smarthome.R.id.layout_avatar;
        public static final int s = com.belravex.hitachit.smarthome.R.id.layout_nickname;
        public static final int t = com.belravex.hitachit.smarthome.R.id.layout_phone;
        public static final int u = com.belravex.hitachit.smarthome.R.id.layout_password;
        public static final int v = com.belravex.hitachit.smarthome.R.id.nickname_text;
        public static final int w = com.belravex.hitachit.smarthome.R.id.phone_text;
        public static final int x = com.belravex.hitachit.smarthome.R.id.menu_coupons;
        public static final int y = com.belravex.hitachit.smarthome.R.id.menu_favorites;
        public static final int z = com.belravex.hitachit.smarthome.R.id.menu_address;
        public static final int iv_scan_album = com.belravex.hitachit.smarthome.R.id.iv_scan_album;
        public static final int iv_scan_back = com.belravex.hitachit.smarthome.R.id.iv_scan_back;
        public static final int iv_scan_light = com.belravex.hitachit.smarthome.R.id.iv_scan_light;
        public static final int ll_scan_light = com.belravex.hitachit.smarthome.R.id.ll_scan_light;
        public static final int tv_scan_hint = com.belravex.hitachit.smarthome.R.id.tv_scan_hint;
        public static final int tv_scan_light = com.belravex.hitachit.smarthome.R.id.tv_scan_light;
    }

    public static final class layout {
        private layout() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.layout.ac_about;
        public static final int b = com.belravex.hitachit.smarthome.R.layout.ac_account_info;
        public static final int c = com.belravex.hitachit.smarthome.R.layout.ac_cfgwlan;
        public static final int d = com.belravex.hitachit.smarthome.R.layout.ac_cfgwlan_prompt;
        public static final int f = com.belravex.hitachit.smarthome.R.layout.ac_modify_avatar;
        public static final int g = com.belravex.hitachit.smarthome.R.layout.ac_modify_phone_no;
        public static final int h = com.belravex.hitachit.smarthome.R.layout.ac_modify_psd;
        public static final int i = com.belravex.hitachit.smarthome.R.layout.ac_modify_username;
        public static final int j = com.belravex.hitachit.smarthome.R.layout.ac_wifi_info_list;
        public static final int k = com.belravex.hitachit.smarthome.R.layout.fg_mine;
        public static final int l = com.belravex.hitachit.smarthome.R.layout.item_wifi_list;
        public static final int ac_cfgwlan = com.belravex.hitachit.smarthome.R.layout.ac_cfgwlan;
        public static final int fg_mine = com.belravex.hitachit.smarthome.R.layout.fg_mine;
        public static final int layout_scan_custom = com.belravex.hitachit.smarthome.R.layout.layout_scan_custom;
    }

    public static final class menu {
        private menu() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.menu.mine_save;
    }

    public static final class string {
        private string() {
        }

        public static final int B = com.belravex.hitachit.smarthome.R.string.mine_password_changed;
        public static final int C = com.belravex.hitachit.smarthome.R.string.mine_password_change_failed;
        public static final int G = com.belravex.hitachit.smarthome.R.string.mine_repeat_password_empty;
        public static final int H = com.belravex.hitachit.smarthome.R.string.mine_new_password_empty;
        public static final int I = com.belravex.hitachit.smarthome.R.string.mine_current_password_empty;
        public static final int Q = com.belravex.hitachit.smarthome.R.string.mine_camera_permission_denied;
        public static final int T = com.belravex.hitachit.smarthome.R.string.mine_logout_title;
        public static final int U = com.belravex.hitachit.smarthome.R.string.mine_logout_message;
        public static final int V = com.belravex.hitachit.smarthome.R.string.mine_storage_permission_denied;
        public static final int Z = com.belravex.hitachit.smarthome.R.string.mine_password_mismatch;
        public static final int a = com.belravex.hitachit.smarthome.R.string.mine_cancel;
        public static final int a0 = com.belravex.hitachit.smarthome.R.string.mine_saving;
        public static final int b0 = com.belravex.hitachit.smarthome.R.string.mine_delete_account_message;
        public static final int c0 = com.belravex.hitachit.smarthome.R.string.mine_avatar_failed;
        public static final int d0 = com.belravex.hitachit.smarthome.R.string.mine_avatar_changed;
        public static final int e0 = com.belravex.hitachit.smarthome.R.string.mine_uploading;
        public static final int f0 = com.belravex.hitachit.smarthome.R.string.mine_nickname_empty;
        public static final int i = com.belravex.hitachit.smarthome.R.string.mine_logging_out;
        public static final int j = com.belravex.hitachit.smarthome.R.string.mine_logout_failed;
        public static final int m = com.belravex.hitachit.smarthome.R.string.mine_password_format;
        public static final int p = com.belravex.hitachit.smarthome.R.string.mine_wifi_scanning;
        public static final int r = com.belravex.hitachit.smarthome.R.string.mine_logged_out;
        public static final int t = com.belravex.hitachit.smarthome.R.string.mine_delete_account_title;
        public static final int u = com.belravex.hitachit.smarthome.R.string.mine_nickname_failed;
        public static final int v = com.belravex.hitachit.smarthome.R.string.mine_nickname_changed;
        public static final int w = com.belravex.hitachit.smarthome.R.string.mine_no_network;
        public static final int y = com.belravex.hitachit.smarthome.R.string.mine_confirm;
        public static final int ap_connected_message = com.belravex.hitachit.smarthome.R.string.mine_ap_connected_message;
        public static final int ap_connected_title = com.belravex.hitachit.smarthome.R.string.mine_ap_connected_title;
        public static final int camera_permission_denied = com.belravex.hitachit.smarthome.R.string.mine_camera_permission_denied;
        public static final int cancel = com.belravex.hitachit.smarthome.R.string.mine_cancel;
        public static final int cfg_network_fail = com.belravex.hitachit.smarthome.R.string.mine_cfg_network_fail;
        public static final int cfg_network_success = com.belravex.hitachit.smarthome.R.string.mine_cfg_network_success;
        public static final int cfg_network_title = com.belravex.hitachit.smarthome.R.string.mine_cfg_network_title;
        public static final int code_sent = com.belravex.hitachit.smarthome.R.string.mine_code_sent;
        public static final int confirm = com.belravex.hitachit.smarthome.R.string.mine_confirm;
        public static final int get_verification_code = com.belravex.hitachit.smarthome.R.string.mine_get_verification_code;
        public static final int gps_dialog_message = com.belravex.hitachit.smarthome.R.string.mine_gps_message;
        public static final int gps_dialog_title = com.belravex.hitachit.smarthome.R.string.mine_gps_title;
        public static final int hotspot_dialog_title = com.belravex.hitachit.smarthome.R.string.mine_hotspot_dialog_title;
        public static final int input_password_tip = com.belravex.hitachit.smarthome.R.string.mine_input_password_tip;
        public static final int input_ssid_tip = com.belravex.hitachit.smarthome.R.string.mine_input_ssid_tip;
        public static final int loading_text = com.belravex.hitachit.smarthome.R.string.mine_loading_text;
        public static final int location_permission_denied = com.belravex.hitachit.smarthome.R.string.mine_location_permission_denied;
        public static final int location_permission_message = com.belravex.hitachit.smarthome.R.string.mine_location_permission_denied;
        public static final int no_network_title = com.belravex.hitachit.smarthome.R.string.mine_no_network_title;
        public static final int open_gps_message = com.belravex.hitachit.smarthome.R.string.mine_gps_message;
        public static final int open_gps_title = com.belravex.hitachit.smarthome.R.string.mine_gps_title;
        public static final int phone_changed = com.belravex.hitachit.smarthome.R.string.mine_phone_changed;
        public static final int phone_invalid = com.belravex.hitachit.smarthome.R.string.mine_phone_invalid;
        public static final int phone_registered = com.belravex.hitachit.smarthome.R.string.mine_phone_registered;
        public static final int qr_code_invalid = com.belravex.hitachit.smarthome.R.string.mine_qr_code_invalid;
        public static final int scan_cancel = com.belravex.hitachit.smarthome.R.string.mine_scan_cancel;
        public static final int scan_hint = com.belravex.hitachit.smarthome.R.string.mine_scan_hint;
        public static final int scan_light_close = com.belravex.hitachit.smarthome.R.string.mine_scan_light_close;
        public static final int scan_light_open = com.belravex.hitachit.smarthome.R.string.mine_scan_light_open;
        public static final int switch_network_message = com.belravex.hitachit.smarthome.R.string.mine_switch_network_message;
        public static final int verify_code_empty = com.belravex.hitachit.smarthome.R.string.mine_verify_code_empty;
        public static final int wifi_connect_failed = com.belravex.hitachit.smarthome.R.string.mine_wifi_connect_failed;
        public static final int wifi_connected_title = com.belravex.hitachit.smarthome.R.string.mine_wifi_connected_title;
        public static final int wifi_connecting = com.belravex.hitachit.smarthome.R.string.mine_wifi_connecting;
    }

    public static final class style {
        private style() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.style.MineLoadingDialog;
        public static final int LoadingDialogStyle = com.belravex.hitachit.smarthome.R.style.MineLoadingDialog;
    }
}
