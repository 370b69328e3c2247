package com.belravex.hitachit.tomoya.module_controller;

/**
 * Wrapper class for the resources of module_controller: each name the module's code uses points at
 * the app's resource of the same role (res/values/module_controller.xml, the layouts named by this
 * module's DataBinderMapperImpl and the ctrl_ layouts, menus and art).
 */
public final class R {

    /**
     * Don't instantiate me.
     */
    private R() {
        // Non instantiable
    }

    public static final class layout {
        private layout() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.layout.ac_add_remove_devices;
        public static final int b = com.belravex.hitachit.smarthome.R.layout.ac_add_scene;
        public static final int c = com.belravex.hitachit.smarthome.R.layout.ac_add_wire_controller;
        public static final int d = com.belravex.hitachit.smarthome.R.layout.ac_air_conditioner_panel_detail;
        public static final int e = com.belravex.hitachit.smarthome.R.layout.ac_button_config;
        public static final int g = com.belravex.hitachit.smarthome.R.layout.ac_controller_detail;
        public static final int h = com.belravex.hitachit.smarthome.R.layout.ac_controller_info;
        public static final int i = com.belravex.hitachit.smarthome.R.layout.ac_ctrl_custom_device;
        public static final int j = com.belravex.hitachit.smarthome.R.layout.ac_curtain_panel_detail;
        public static final int k = com.belravex.hitachit.smarthome.R.layout.ac_device_detail;
        public static final int l = com.belravex.hitachit.smarthome.R.layout.ac_edit_navigation;
        public static final int m = com.belravex.hitachit.smarthome.R.layout.ac_modify_device_name;
        public static final int n = com.belravex.hitachit.smarthome.R.layout.ac_select_icon;
        public static final int o = com.belravex.hitachit.smarthome.R.layout.ac_switch_panel_detail;
        public static final int p = com.belravex.hitachit.smarthome.R.layout.ac_wire_ctrl_scene_detail;
        public static final int q = com.belravex.hitachit.smarthome.R.layout.ctrl_dialog_air_conditioner;
        public static final int r = com.belravex.hitachit.smarthome.R.layout.ctrl_dialog_curtain;
        public static final int s = com.belravex.hitachit.smarthome.R.layout.fg_controller;
        public static final int t = com.belravex.hitachit.smarthome.R.layout.fragment_list;
        public static final int u = com.belravex.hitachit.smarthome.R.layout.item_add_device;
        public static final int v = com.belravex.hitachit.smarthome.R.layout.ctrl_item_device;
        public static final int w = com.belravex.hitachit.smarthome.R.layout.ctrl_item_scene;
        public static final int y = com.belravex.hitachit.smarthome.R.layout.item_nav_device;
        public static final int z = com.belravex.hitachit.smarthome.R.layout.item_nav_scene;
        public static final int A = com.belravex.hitachit.smarthome.R.layout.ctrl_item_title;
        public static final int B = com.belravex.hitachit.smarthome.R.layout.ctrl_item_box;
        public static final int C = com.belravex.hitachit.smarthome.R.layout.ctrl_item_box_footer;
        public static final int D = com.belravex.hitachit.smarthome.R.layout.ctrl_scan_overlay;
        public static final int ac_add_scene = com.belravex.hitachit.smarthome.R.layout.ac_add_scene;
        public static final int ac_controller_info = com.belravex.hitachit.smarthome.R.layout.ac_controller_info;
        public static final int ac_device_detail = com.belravex.hitachit.smarthome.R.layout.ac_device_detail;
        public static final int fragment_list = com.belravex.hitachit.smarthome.R.layout.fragment_list;
        public static final int item_ctrl_device = com.belravex.hitachit.smarthome.R.layout.ctrl_item_ctrl_device;
        public static final int item_icon = com.belravex.hitachit.smarthome.R.layout.ctrl_item_icon;
    }

    public static final class string {
        private string() {
        }

        public static final int A = com.belravex.hitachit.smarthome.R.string.ctrl_press_back_again;
        public static final int B = com.belravex.hitachit.smarthome.R.string.ctrl_delete_failed;
        public static final int C = com.belravex.hitachit.smarthome.R.string.ctrl_ac_wind_fixed;
        public static final int D = com.belravex.hitachit.smarthome.R.string.ctrl_ac_mode_fixed;
        public static final int E = com.belravex.hitachit.smarthome.R.string.ctrl_ac_temperature_fixed;
        public static final int F = com.belravex.hitachit.smarthome.R.string.ctrl_ac_temperature_max;
        public static final int G = com.belravex.hitachit.smarthome.R.string.ctrl_hidden_items;
        public static final int H = com.belravex.hitachit.smarthome.R.string.ctrl_code_unknown;
        public static final int I = com.belravex.hitachit.smarthome.R.string.ctrl_looking_up_box;
        public static final int J = com.belravex.hitachit.smarthome.R.string.ctrl_ac_temperature_min;
        public static final int K = com.belravex.hitachit.smarthome.R.string.ctrl_scene_limit;
        public static final int L = com.belravex.hitachit.smarthome.R.string.ctrl_ac_mode_centralized;
        public static final int M = com.belravex.hitachit.smarthome.R.string.ctrl_ac_mode_unsupported;
        public static final int N = com.belravex.hitachit.smarthome.R.string.ctrl_ac_mode_locked;
        public static final int O = com.belravex.hitachit.smarthome.R.string.ctrl_rename_success;
        public static final int P = com.belravex.hitachit.smarthome.R.string.ctrl_box_name_label;
        public static final int Q = com.belravex.hitachit.smarthome.R.string.ctrl_network_unavailable;
        public static final int R = com.belravex.hitachit.smarthome.R.string.ctrl_unnamed_box;
        public static final int S = com.belravex.hitachit.smarthome.R.string.ctrl_no_lights;
        public static final int U = com.belravex.hitachit.smarthome.R.string.ctrl_status_offline;
        public static final int V = com.belravex.hitachit.smarthome.R.string.ctrl_delete_action;
        public static final int W = com.belravex.hitachit.smarthome.R.string.ctrl_status_online;
        public static final int X = com.belravex.hitachit.smarthome.R.string.ctrl_curtain_open;
        public static final int Y = com.belravex.hitachit.smarthome.R.string.ctrl_select_one_device;
        public static final int a = com.belravex.hitachit.smarthome.R.string.ctrl_add_device;
        public static final int b = com.belravex.hitachit.smarthome.R.string.ctrl_add_home_failed;
        public static final int c = com.belravex.hitachit.smarthome.R.string.ctrl_add_scene;
        public static final int d = com.belravex.hitachit.smarthome.R.string.ctrl_add_box;
        public static final int d0 = com.belravex.hitachit.smarthome.R.string.ctrl_please_wait;
        public static final int e = com.belravex.hitachit.smarthome.R.string.ctrl_add_home_success;
        public static final int e0 = com.belravex.hitachit.smarthome.R.string.ctrl_new_scene;
        public static final int f = com.belravex.hitachit.smarthome.R.string.ctrl_adding;
        public static final int f0 = com.belravex.hitachit.smarthome.R.string.ctrl_rename_scene;
        public static final int g = com.belravex.hitachit.smarthome.R.string.ctrl_ac_wind_centralized;
        public static final int g0 = com.belravex.hitachit.smarthome.R.string.ctrl_select_one_device;
        public static final int h = com.belravex.hitachit.smarthome.R.string.ctrl_ac_wind_unsupported;
        public static final int h0 = com.belravex.hitachit.smarthome.R.string.ctrl_select_icon;
        public static final int i = com.belravex.hitachit.smarthome.R.string.ctrl_ac_wind_locked;
        public static final int i0 = com.belravex.hitachit.smarthome.R.string.ctrl_loading;
        public static final int j = com.belravex.hitachit.smarthome.R.string.ctrl_device_offline;
        public static final int j0 = com.belravex.hitachit.smarthome.R.string.ctrl_curtain_stop;
        public static final int k = com.belravex.hitachit.smarthome.R.string.ctrl_button_label;
        public static final int k0 = com.belravex.hitachit.smarthome.R.string.ctrl_ac_power_centralized;
        public static final int l = com.belravex.hitachit.smarthome.R.string.ctrl_cancel;
        public static final int l0 = com.belravex.hitachit.smarthome.R.string.ctrl_ac_temperature_centralized;
        public static final int m = com.belravex.hitachit.smarthome.R.string.ctrl_temperature_format;
        public static final int m0 = com.belravex.hitachit.smarthome.R.string.ctrl_ac_temperature_locked;
        public static final int n = com.belravex.hitachit.smarthome.R.string.ctrl_curtain_close;
        public static final int n0 = com.belravex.hitachit.smarthome.R.string.ctrl_light_off;
        public static final int o = com.belravex.hitachit.smarthome.R.string.ctrl_done;
        public static final int o0 = com.belravex.hitachit.smarthome.R.string.ctrl_light_on;
        public static final int p = com.belravex.hitachit.smarthome.R.string.ctrl_delete_scene_message;
        public static final int p0 = com.belravex.hitachit.smarthome.R.string.ctrl_refreshing;
        public static final int r = com.belravex.hitachit.smarthome.R.string.ctrl_curtain_number;
        public static final int s0 = com.belravex.hitachit.smarthome.R.string.ctrl_rename_box;
        public static final int t = com.belravex.hitachit.smarthome.R.string.ctrl_delete_scene_title;
        public static final int u = com.belravex.hitachit.smarthome.R.string.scene_deleted;
        public static final int v = com.belravex.hitachit.smarthome.R.string.ctrl_removing;
        public static final int x = com.belravex.hitachit.smarthome.R.string.ctrl_rename_device;
        public static final int y = com.belravex.hitachit.smarthome.R.string.ctrl_device_count;
        public static final int z = com.belravex.hitachit.smarthome.R.string.ctrl_edit;
        public static final int cancel = com.belravex.hitachit.smarthome.R.string.ctrl_cancel;
        public static final int confirm = com.belravex.hitachit.smarthome.R.string.ctrl_confirm;
        public static final int ctrl_placeholder_name = com.belravex.hitachit.smarthome.R.string.ctrl_add_device;
        public static final int delete_box_message = com.belravex.hitachit.smarthome.R.string.ctrl_delete_box_message;
        public static final int delete_box_title = com.belravex.hitachit.smarthome.R.string.ctrl_delete_box_title;
        public static final int delete_success = com.belravex.hitachit.smarthome.R.string.ctrl_delete_success;
        public static final int deleting = com.belravex.hitachit.smarthome.R.string.ctrl_deleting;
        public static final int device_offline = com.belravex.hitachit.smarthome.R.string.ctrl_status_offline;
        public static final int device_online = com.belravex.hitachit.smarthome.R.string.ctrl_status_online;
        public static final int empty_device = com.belravex.hitachit.smarthome.R.string.ctrl_no_curtains;
        public static final int footer_title = com.belravex.hitachit.smarthome.R.string.ctrl_hidden_items;
        public static final int image_change_success = com.belravex.hitachit.smarthome.R.string.ctrl_image_change_success;
        public static final int loading_message = com.belravex.hitachit.smarthome.R.string.ctrl_refreshing;
        public static final int network_unavailable = com.belravex.hitachit.smarthome.R.string.ctrl_network_unavailable;
        public static final int no_sence = com.belravex.hitachit.smarthome.R.string.ctrl_no_scenes;
        public static final int not_visible_item = com.belravex.hitachit.smarthome.R.string.ctrl_hidden_items;
        public static final int refreshing = com.belravex.hitachit.smarthome.R.string.ctrl_refreshing;
        public static final int reset_image_message = com.belravex.hitachit.smarthome.R.string.ctrl_reset_image_message;
        public static final int reset_image_title = com.belravex.hitachit.smarthome.R.string.ctrl_reset_image_title;
        public static final int resetting_image = com.belravex.hitachit.smarthome.R.string.ctrl_resetting_image;
        public static final int a0 = com.belravex.hitachit.smarthome.R.string.ctrl_camera_permission;
        public static final int ctrl_scenes = com.belravex.hitachit.smarthome.R.string.ctrl_scenes;
        public static final int ctrl_devices = com.belravex.hitachit.smarthome.R.string.ctrl_devices;
    }

    public static final class color {
        private color() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.color.ctrl_navigation_bar_normal;
        public static final int b = com.belravex.hitachit.smarthome.R.color.ctrl_menu_text_disabled;
        public static final int c = com.belravex.hitachit.smarthome.R.color.ctrl_ac_option_selected;
        public static final int d = com.belravex.hitachit.smarthome.R.color.ctrl_ac_option_normal;
        public static final int e = com.belravex.hitachit.smarthome.R.color.ctrl_navigation_bar;
        public static final int f = com.belravex.hitachit.smarthome.R.color.ctrl_ac_option_disabled;
        public static final int g = com.belravex.hitachit.smarthome.R.color.ctrl_status_bar;
        public static final int h = com.belravex.hitachit.smarthome.R.color.ctrl_navigation_bar_dialog;
        public static final int status_bar_color = com.belravex.hitachit.smarthome.R.color.ctrl_status_bar;
        public static final int navigation_bar_color = com.belravex.hitachit.smarthome.R.color.ctrl_navigation_bar;
        public static final int dialog_navigation_bar_color = com.belravex.hitachit.smarthome.R.color.ctrl_navigation_bar_dialog;
        public static final int common_dialog_alpha_bg = com.belravex.hitachit.smarthome.R.color.ctrl_navigation_bar_dialog;
        public static final int disable_bg = com.belravex.hitachit.smarthome.R.color.ctrl_menu_text_disabled;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.drawable.ctrl_bg_box_label_image;
        public static final int b = com.belravex.hitachit.smarthome.R.drawable.ctrl_bg_box_label_plain;
        public static final int c = com.belravex.hitachit.smarthome.R.drawable.ctrl_bg_option_selected;
        public static final int d = com.belravex.hitachit.smarthome.R.drawable.ctrl_bg_option_normal;
        public static final int e = com.belravex.hitachit.smarthome.R.drawable.ctrl_ic_light_off;
        public static final int f = com.belravex.hitachit.smarthome.R.drawable.ctrl_ic_light_on;
        public static final int g = com.belravex.hitachit.smarthome.R.drawable.ctrl_bg_panel_row;
        public static final int h = com.belravex.hitachit.smarthome.R.drawable.ctrl_bg_scene_tile;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int A = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_status_device_disconnected;
        public static final int B = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_status_device_offline;
        public static final int C = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_status_device_online;
        public static final int D = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_dry_disabled;
        public static final int E = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_dry;
        public static final int F = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_dry_selected;
        public static final int G = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_edit_done;
        public static final int H = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_edit;
        public static final int I = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_extra_entry;
        public static final int J = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_device_count;
        public static final int K = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_heat_disabled;
        public static final int L = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_heat;
        public static final int M = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_heat_selected;
        public static final int N = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_device_offline;
        public static final int O = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_device_power_off;
        public static final int P = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_device_online;
        public static final int T = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_arrow;
        public static final int U = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_cool_disabled;
        public static final int V = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_cool;
        public static final int W = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_cool_selected;
        public static final int X = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_scene_default;
        public static final int Z = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_scene_badge;
        public static final int a = com.belravex.hitachit.smarthome.R.mipmap.ctrl_default_box_image;
        public static final int a0 = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_power_off;
        public static final int b = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_placeholder;
        public static final int b0 = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_power_on;
        public static final int c = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_power_device_offline;
        public static final int d = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_power_device_off;
        public static final int e = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_power_device_on;
        public static final int f = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_fan_disabled;
        public static final int g = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_fan;
        public static final int h = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_fan_selected;
        public static final int i = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_low_disabled;
        public static final int j = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_low;
        public static final int k = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_low_selected;
        public static final int l = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_mid_disabled;
        public static final int m = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_mid;
        public static final int n = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_mid_selected;
        public static final int o = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_high_disabled;
        public static final int p = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_high;
        public static final int q = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_high_selected;
        public static final int r = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_auto_disabled;
        public static final int s = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_auto;
        public static final int t = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_wind_auto_selected;
        public static final int u = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_auto_disabled;
        public static final int v = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_auto;
        public static final int w = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_ac_auto_selected;
        public static final int x = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_close;
        public static final int default_box_image = com.belravex.hitachit.smarthome.R.mipmap.ctrl_default_box_image;
        public static final int ic_ctrl_placeholder = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_placeholder;
        public static final int ic_device_offline = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_device_offline;
        public static final int ic_device_online = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_device_online;
        public static final int ic_device_power_off = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_device_power_off;
        public static final int ic_device_selected = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_device_selected;
        public static final int ic_power_device_off = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_power_device_off;
        public static final int ic_power_device_offline = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_power_device_offline;
        public static final int ic_power_device_on = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_power_device_on;
        public static final int ic_scene_default = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_scene_default;
        public static final int ic_scene_selected = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_scene_selected;
        public static final int ic_status_device_offline = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_status_device_offline;
        public static final int ic_status_device_online = com.belravex.hitachit.smarthome.R.mipmap.ctrl_ic_status_device_online;
    }

    public static final class array {
        private array() {
        }

        public static final int b = com.belravex.hitachit.smarthome.R.array.ctrl_device_off_icons;
        public static final int c = com.belravex.hitachit.smarthome.R.array.ctrl_device_on_icons;
        public static final int d = com.belravex.hitachit.smarthome.R.array.ctrl_navigation_tabs;
        public static final int e = com.belravex.hitachit.smarthome.R.array.ctrl_scene_icons;
        public static final int f = com.belravex.hitachit.smarthome.R.array.ctrl_scene_icons;
        public static final int device_off_icons = com.belravex.hitachit.smarthome.R.array.ctrl_device_off_icons;
        public static final int device_offline_icons = com.belravex.hitachit.smarthome.R.array.ctrl_device_offline_icons;
        public static final int device_on_icons = com.belravex.hitachit.smarthome.R.array.ctrl_device_on_icons;
        public static final int scene_icons = com.belravex.hitachit.smarthome.R.array.ctrl_scene_icons;
        public static final int scene_selected_icons = com.belravex.hitachit.smarthome.R.array.ctrl_scene_selected_icons;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.dimen.ctrl_item_margin;
        public static final int b = com.belravex.hitachit.smarthome.R.dimen.ctrl_box_margin_top;
        public static final int c = com.belravex.hitachit.smarthome.R.dimen.ctrl_item_margin_top;
        public static final int d = com.belravex.hitachit.smarthome.R.dimen.ctrl_box_margin;
        public static final int e = com.belravex.hitachit.smarthome.R.dimen.ctrl_tab_text_size;
        public static final int nav_item_margin = com.belravex.hitachit.smarthome.R.dimen.ctrl_item_margin;
        public static final int nav_item_margin_top = com.belravex.hitachit.smarthome.R.dimen.ctrl_item_margin_top;
    }

    public static final class style {
        private style() {
        }

        public static final int b = com.belravex.hitachit.smarthome.R.style.CtrlCurtainButtonText;
        public static final int c = com.belravex.hitachit.smarthome.R.style.CtrlLoadingDialog;
        public static final int d = com.belravex.hitachit.smarthome.R.style.CtrlPanelValueText;
        public static final int e = com.belravex.hitachit.smarthome.R.style.CtrlPanelLabelText;
    }

    public static final class menu {
        private menu() {
        }

        public static final int a = com.belravex.hitachit.smarthome.R.menu.ctrl_menu_confirm;
        public static final int c = com.belravex.hitachit.smarthome.R.menu.ctrl_menu_save;
    }

    public static final class id {
        private id() {
        }

        public static final int A = com.belravex.hitachit.smarthome.R.id.iv_temp_down;
        public static final int G = com.belravex.hitachit.smarthome.R.id.iv_temp_up;
        public static final int F1 = com.belravex.hitachit.smarthome.R.id.tv_temperature;
        public static final int k0 = com.belravex.hitachit.smarthome.R.id.ll_wind_low;
        public static final int l0 = com.belravex.hitachit.smarthome.R.id.ll_wind_mid;
        public static final int g0 = com.belravex.hitachit.smarthome.R.id.ll_wind_high;
        public static final int R = com.belravex.hitachit.smarthome.R.id.ll_wind_auto;
        public static final int B = com.belravex.hitachit.smarthome.R.id.iv_wind_low;
        public static final int C = com.belravex.hitachit.smarthome.R.id.iv_wind_mid;
        public static final int v = com.belravex.hitachit.smarthome.R.id.iv_wind_high;
        public static final int o = com.belravex.hitachit.smarthome.R.id.iv_wind_auto;
        public static final int o0 = com.belravex.hitachit.smarthome.R.id.ll_mode_cool;
        public static final int b0 = com.belravex.hitachit.smarthome.R.id.ll_mode_dry;
        public static final int Q = com.belravex.hitachit.smarthome.R.id.ll_mode_fan;
        public static final int f0 = com.belravex.hitachit.smarthome.R.id.ll_mode_heat;
        public static final int S = com.belravex.hitachit.smarthome.R.id.ll_mode_auto;
        public static final int I = com.belravex.hitachit.smarthome.R.id.iv_mode_cool;
        public static final int s = com.belravex.hitachit.smarthome.R.id.iv_mode_dry;
        public static final int n = com.belravex.hitachit.smarthome.R.id.iv_mode_fan;
        public static final int u = com.belravex.hitachit.smarthome.R.id.iv_mode_heat;
        public static final int p = com.belravex.hitachit.smarthome.R.id.iv_mode_auto;
        public static final int n0 = com.belravex.hitachit.smarthome.R.id.ll_power;
        public static final int H = com.belravex.hitachit.smarthome.R.id.iv_power;
        public static final int v1 = com.belravex.hitachit.smarthome.R.id.tv_wind_low;
        public static final int w1 = com.belravex.hitachit.smarthome.R.id.tv_wind_mid;
        public static final int l1 = com.belravex.hitachit.smarthome.R.id.tv_wind_high;
        public static final int W0 = com.belravex.hitachit.smarthome.R.id.tv_wind_auto;
        public static final int A1 = com.belravex.hitachit.smarthome.R.id.tv_mode_cool;
        public static final int b1 = com.belravex.hitachit.smarthome.R.id.tv_mode_dry;
        public static final int V0 = com.belravex.hitachit.smarthome.R.id.tv_mode_fan;
        public static final int k1 = com.belravex.hitachit.smarthome.R.id.tv_mode_heat;
        public static final int X0 = com.belravex.hitachit.smarthome.R.id.tv_mode_auto;
        public static final int Z = com.belravex.hitachit.smarthome.R.id.ll_curtain_rows;
        public static final int V1 = com.belravex.hitachit.smarthome.R.id.tv_device_name;
        public static final int M = com.belravex.hitachit.smarthome.R.id.iv_device_icon;
        public static final int W1 = com.belravex.hitachit.smarthome.R.id.tv_device_box;
        public static final int X1 = com.belravex.hitachit.smarthome.R.id.tv_device_status;
        public static final int O0 = com.belravex.hitachit.smarthome.R.id.switch_toggle;
        public static final int L = com.belravex.hitachit.smarthome.R.id.iv_scene_icon;
        public static final int s1 = com.belravex.hitachit.smarthome.R.id.tv_scene_name;
        public static final int y = com.belravex.hitachit.smarthome.R.id.iv_scene_badge;
        public static final int n1 = com.belravex.hitachit.smarthome.R.id.tv_scene_sub;
        public static final int L0 = com.belravex.hitachit.smarthome.R.id.cb_scene;
        public static final int R0 = com.belravex.hitachit.smarthome.R.id.tv_section_title;
        public static final int i = com.belravex.hitachit.smarthome.R.id.card_box;
        public static final int Y1 = com.belravex.hitachit.smarthome.R.id.tv_box_name;
        public static final int c1 = com.belravex.hitachit.smarthome.R.id.tv_box_count;
        public static final int r = com.belravex.hitachit.smarthome.R.id.iv_box_image;
        public static final int U0 = com.belravex.hitachit.smarthome.R.id.tv_footer;
        public static final int q = com.belravex.hitachit.smarthome.R.id.iv_close;
        public static final int F = com.belravex.hitachit.smarthome.R.id.iv_album;
        public static final int G1 = com.belravex.hitachit.smarthome.R.id.tv_scan_title;
        public static final int h = com.belravex.hitachit.smarthome.R.id.ll_light;
        public static final int J = com.belravex.hitachit.smarthome.R.id.iv_light;
        public static final int C1 = com.belravex.hitachit.smarthome.R.id.tv_light;
        public static final int S0 = com.belravex.hitachit.smarthome.R.id.toolbar;
        public static final int T0 = com.belravex.hitachit.smarthome.R.id.title_text;
        public static final int e0 = com.belravex.hitachit.smarthome.R.id.device_layout;
        public static final int t0 = com.belravex.hitachit.smarthome.R.id.notice_layout;
        public static final int z1 = com.belravex.hitachit.smarthome.R.id.time_text;
        public static final int s0 = com.belravex.hitachit.smarthome.R.id.action_layout;
        public static final int E1 = com.belravex.hitachit.smarthome.R.id.summary_text;
        public static final int r0 = com.belravex.hitachit.smarthome.R.id.condition_layout;
        public static final int K = com.belravex.hitachit.smarthome.R.id.icon_image;
        public static final int q0 = com.belravex.hitachit.smarthome.R.id.time_layout;
        public static final int D1 = com.belravex.hitachit.smarthome.R.id.repeat_text;
        public static final int P = com.belravex.hitachit.smarthome.R.id.scene_name_layout;
        public static final int H0 = com.belravex.hitachit.smarthome.R.id.recycler_view;
        public static final int x0 = com.belravex.hitachit.smarthome.R.id.hint_text;
        public static final int D0 = com.belravex.hitachit.smarthome.R.id.devices_layout;
        public static final int F0 = com.belravex.hitachit.smarthome.R.id.select_all_icon;
        public static final int E0 = com.belravex.hitachit.smarthome.R.id.select_all_text;
        public static final int y0 = com.belravex.hitachit.smarthome.R.id.content_layout;
        public static final int R1 = com.belravex.hitachit.smarthome.R.id.type_hint_text;
        public static final int U1 = com.belravex.hitachit.smarthome.R.id.footer_text;
        public static final int Q1 = com.belravex.hitachit.smarthome.R.id.type_text;
        public static final int T1 = com.belravex.hitachit.smarthome.R.id.detail_text;
        public static final int P1 = com.belravex.hitachit.smarthome.R.id.status_text;
        public static final int N1 = com.belravex.hitachit.smarthome.R.id.model_text;
        public static final int a = com.belravex.hitachit.smarthome.R.id.menu_confirm;
        public static final int b = com.belravex.hitachit.smarthome.R.id.menu_save;
        public static final int tv_name = com.belravex.hitachit.smarthome.R.id.tv_name;
        public static final int iv_icon = com.belravex.hitachit.smarthome.R.id.iv_icon;
        public static final int tv_box_name = com.belravex.hitachit.smarthome.R.id.tv_box_name;
        public static final int tv_status = com.belravex.hitachit.smarthome.R.id.tv_status;
        public static final int toggle_button = com.belravex.hitachit.smarthome.R.id.toggle_button;
        public static final int iv_select_icon = com.belravex.hitachit.smarthome.R.id.iv_select_icon;
        public static final int rl_icon_item = com.belravex.hitachit.smarthome.R.id.rl_icon_item;
        public static final int bottom_layout = com.belravex.hitachit.smarthome.R.id.bottom_layout;
        public static final int box_image = com.belravex.hitachit.smarthome.R.id.box_image;
        public static final int btn_delete = com.belravex.hitachit.smarthome.R.id.btn_delete;
        public static final int check_box = com.belravex.hitachit.smarthome.R.id.check_box;
        public static final int child_container = com.belravex.hitachit.smarthome.R.id.child_container;
        public static final int content_layout = com.belravex.hitachit.smarthome.R.id.content_layout;
        public static final int eco_text = com.belravex.hitachit.smarthome.R.id.eco_text;
        public static final int edit_text = com.belravex.hitachit.smarthome.R.id.edit_text;
        public static final int empty_text = com.belravex.hitachit.smarthome.R.id.empty_text;
        public static final int empty_view = com.belravex.hitachit.smarthome.R.id.empty_view;
        public static final int fan_text = com.belravex.hitachit.smarthome.R.id.fan_text;
        public static final int first_layout = com.belravex.hitachit.smarthome.R.id.first_layout;
        public static final int first_recycler_view = com.belravex.hitachit.smarthome.R.id.first_recycler_view;
        public static final int footer_text = com.belravex.hitachit.smarthome.R.id.footer_text;
        public static final int header_layout = com.belravex.hitachit.smarthome.R.id.header_layout;
        public static final int hint_text = com.belravex.hitachit.smarthome.R.id.hint_text;
        public static final int humidity_text = com.belravex.hitachit.smarthome.R.id.humidity_text;
        public static final int icon = com.belravex.hitachit.smarthome.R.id.icon;
        public static final int icon_image = com.belravex.hitachit.smarthome.R.id.icon_image;
        public static final int icon_recycler = com.belravex.hitachit.smarthome.R.id.icon_recycler;
        public static final int icon_view = com.belravex.hitachit.smarthome.R.id.icon_view;
        public static final int iv_box_image = com.belravex.hitachit.smarthome.R.id.iv_box_image;
        public static final int label_text = com.belravex.hitachit.smarthome.R.id.label_text;
        public static final int layout_default_image = com.belravex.hitachit.smarthome.R.id.layout_default_image;
        public static final int layout_device_name = com.belravex.hitachit.smarthome.R.id.layout_device_name;
        public static final int layout_five = com.belravex.hitachit.smarthome.R.id.layout_five;
        public static final int layout_four = com.belravex.hitachit.smarthome.R.id.layout_four;
        public static final int layout_item = com.belravex.hitachit.smarthome.R.id.layout_item;
        public static final int layout_modify_name = com.belravex.hitachit.smarthome.R.id.layout_modify_name;
        public static final int layout_select_photo = com.belravex.hitachit.smarthome.R.id.layout_select_photo;
        public static final int layout_take_photo = com.belravex.hitachit.smarthome.R.id.layout_take_photo;
        public static final int lock_text = com.belravex.hitachit.smarthome.R.id.lock_text;
        public static final int magic_indicator = com.belravex.hitachit.smarthome.R.id.magic_indicator;
        public static final int mode_text = com.belravex.hitachit.smarthome.R.id.mode_text;
        public static final int name_input = com.belravex.hitachit.smarthome.R.id.name_input;
        public static final int navigation_text = com.belravex.hitachit.smarthome.R.id.navigation_text;
        public static final int note_text = com.belravex.hitachit.smarthome.R.id.note_text;
        public static final int power_switch = com.belravex.hitachit.smarthome.R.id.power_switch;
        public static final int recycler_view = com.belravex.hitachit.smarthome.R.id.recycler_view;
        public static final int second_layout = com.belravex.hitachit.smarthome.R.id.second_layout;
        public static final int second_recycler_view = com.belravex.hitachit.smarthome.R.id.second_recycler_view;
        public static final int sleep_text = com.belravex.hitachit.smarthome.R.id.sleep_text;
        public static final int status_text = com.belravex.hitachit.smarthome.R.id.status_text;
        public static final int subtitle_text = com.belravex.hitachit.smarthome.R.id.subtitle_text;
        public static final int summary_text = com.belravex.hitachit.smarthome.R.id.summary_text;
        public static final int swing_text = com.belravex.hitachit.smarthome.R.id.swing_text;
        public static final int switch_button = com.belravex.hitachit.smarthome.R.id.switch_button;
        public static final int temperature_text = com.belravex.hitachit.smarthome.R.id.temperature_text;
        public static final int text_box_name = com.belravex.hitachit.smarthome.R.id.text_box_name;
        public static final int text_device_id = com.belravex.hitachit.smarthome.R.id.text_device_id;
        public static final int text_device_name = com.belravex.hitachit.smarthome.R.id.text_device_name;
        public static final int text_device_type = com.belravex.hitachit.smarthome.R.id.text_device_type;
        public static final int text_five = com.belravex.hitachit.smarthome.R.id.text_five;
        public static final int text_four = com.belravex.hitachit.smarthome.R.id.text_four;
        public static final int text_one = com.belravex.hitachit.smarthome.R.id.text_one;
        public static final int text_seven = com.belravex.hitachit.smarthome.R.id.text_seven;
        public static final int text_six = com.belravex.hitachit.smarthome.R.id.text_six;
        public static final int text_title = com.belravex.hitachit.smarthome.R.id.text_title;
        public static final int text_two = com.belravex.hitachit.smarthome.R.id.text_two;
        public static final int third_layout = com.belravex.hitachit.smarthome.R.id.third_layout;
        public static final int timer_text = com.belravex.hitachit.smarthome.R.id.timer_text;
        public static final int title_text = com.belravex.hitachit.smarthome.R.id.title_text;
        public static final int toolbar = com.belravex.hitachit.smarthome.R.id.toolbar;
        public static final int tv_bar_code = com.belravex.hitachit.smarthome.R.id.tv_bar_code;
        public static final int tv_box_id = com.belravex.hitachit.smarthome.R.id.tv_box_id;
        public static final int tv_mac_addr = com.belravex.hitachit.smarthome.R.id.tv_mac_addr;
        public static final int tv_model = com.belravex.hitachit.smarthome.R.id.tv_model;
        public static final int tv_product_model = com.belravex.hitachit.smarthome.R.id.tv_product_model;
        public static final int tv_title = com.belravex.hitachit.smarthome.R.id.tv_title;
        public static final int value_text = com.belravex.hitachit.smarthome.R.id.value_text;
        public static final int view_pager = com.belravex.hitachit.smarthome.R.id.view_pager;
    }
}
