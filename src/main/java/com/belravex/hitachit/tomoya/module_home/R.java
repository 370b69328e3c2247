package com.belravex.hitachit.tomoya.module_home;

/**
 * Wrapper class for the resources: each field points at the app's resource of the same role.
 */
public final class R {

    /**
     * Don't instantiate me.
     */
    private R() {
        // Non instantiable
    }

    /**
     * The array resources.
     */
    public static final class array {

        /**
         * Don't instantiate me.
         */
        private array() {
            // Non instantiable
        }

        public static final int d = com.belravex.hitachit.smarthome.R.array.scene_icons;
        public static final int e = com.belravex.hitachit.smarthome.R.array.scene_selected_icons;
        public static final int a = com.belravex.hitachit.smarthome.R.array.device_1030_offline_icons;
        public static final int b = com.belravex.hitachit.smarthome.R.array.device_1030_disconnected_icons;
        public static final int c = com.belravex.hitachit.smarthome.R.array.device_1030_online_icons;
        public static final int device_1030_offline_icons = com.belravex.hitachit.smarthome.R.array.device_1030_offline_icons;
        public static final int device_1030_disconnected_icons = com.belravex.hitachit.smarthome.R.array.device_1030_disconnected_icons;
        public static final int device_1030_online_icons = com.belravex.hitachit.smarthome.R.array.device_1030_online_icons;
    }

    /**
     * The color resources.
     */
    public static final class color {

        /**
         * Don't instantiate me.
         */
        private color() {
            // Non instantiable
        }

        public static final int a = com.belravex.hitachit.smarthome.R.color.navigation_bar_normal;
        public static final int b = com.belravex.hitachit.smarthome.R.color.menu_text_disabled;
        public static final int c = com.belravex.hitachit.smarthome.R.color.ac_option_selected;
        public static final int d = com.belravex.hitachit.smarthome.R.color.ac_option_normal;
        public static final int e = com.belravex.hitachit.smarthome.R.color.navigation_bar;
        public static final int f = com.belravex.hitachit.smarthome.R.color.ac_option_disabled;
        public static final int g = com.belravex.hitachit.smarthome.R.color.status_bar;
        public static final int h = com.belravex.hitachit.smarthome.R.color.navigation_bar_dialog;
        public static final int navigation_bar_normal = com.belravex.hitachit.smarthome.R.color.navigation_bar_normal;
        public static final int navigation_bar = com.belravex.hitachit.smarthome.R.color.navigation_bar;
        public static final int status_bar = com.belravex.hitachit.smarthome.R.color.status_bar;
        public static final int navigation_bar_dialog = com.belravex.hitachit.smarthome.R.color.navigation_bar_dialog;
    }

    /**
     * The dimen resources.
     */
    public static final class dimen {

        /**
         * Don't instantiate me.
         */
        private dimen() {
            // Non instantiable
        }

        public static final int a = com.belravex.hitachit.smarthome.R.dimen.list_first_margin_top;
        public static final int b = com.belravex.hitachit.smarthome.R.dimen.home_item_margin;
        public static final int c = com.belravex.hitachit.smarthome.R.dimen.home_item_margin_top;
        public static final int d = com.belravex.hitachit.smarthome.R.dimen.list_margin;
        public static final int list_first_margin_top = com.belravex.hitachit.smarthome.R.dimen.list_first_margin_top;
        public static final int list_margin = com.belravex.hitachit.smarthome.R.dimen.list_margin;
    }

    /**
     * The drawable resources.
     */
    public static final class drawable {

        /**
         * Don't instantiate me.
         */
        private drawable() {
            // Non instantiable
        }

        public static final int a = com.belravex.hitachit.smarthome.R.drawable.bg_option_selected;
        public static final int b = com.belravex.hitachit.smarthome.R.drawable.bg_option_normal;
        public static final int c = com.belravex.hitachit.smarthome.R.drawable.bg_scene_tile;
    }

    /**
     * The id resources.
     */
    public static final class id {

        /**
         * Don't instantiate me.
         */
        private id() {
            // Non instantiable
        }

        public static final int z = com.belravex.hitachit.smarthome.R.id.image_view;
        public static final int B = com.belravex.hitachit.smarthome.R.id.top_layout;
        public static final int X = com.belravex.hitachit.smarthome.R.id.content_layout;
        public static final int Y = com.belravex.hitachit.smarthome.R.id.bottom_layout;
        public static final int Z = com.belravex.hitachit.smarthome.R.id.footer_layout;
        public static final int i0 = com.belravex.hitachit.smarthome.R.id.recycler_view;
        public static final int t0 = com.belravex.hitachit.smarthome.R.id.toolbar;
        public static final int u0 = com.belravex.hitachit.smarthome.R.id.title_text;
        public static final int d1 = com.belravex.hitachit.smarthome.R.id.action_layout;
        public static final int f1 = com.belravex.hitachit.smarthome.R.id.save_text;
        public static final int g1 = com.belravex.hitachit.smarthome.R.id.cancel_text;
        public static final int p = com.belravex.hitachit.smarthome.R.id.icon_image;
        public static final int N = com.belravex.hitachit.smarthome.R.id.name_layout;
        public static final int Q = com.belravex.hitachit.smarthome.R.id.icon_layout;
        public static final int p0 = com.belravex.hitachit.smarthome.R.id.switch_view;
        public static final int J0 = com.belravex.hitachit.smarthome.R.id.model_text;
        public static final int K0 = com.belravex.hitachit.smarthome.R.id.device_label_text;
        public static final int L0 = com.belravex.hitachit.smarthome.R.id.type_text;
        public static final int M0 = com.belravex.hitachit.smarthome.R.id.status_text;
        public static final int N0 = com.belravex.hitachit.smarthome.R.id.value_text;
        public static final int O0 = com.belravex.hitachit.smarthome.R.id.box_text;
        public static final int A = com.belravex.hitachit.smarthome.R.id.scene_bg_image;
        public static final int A0 = com.belravex.hitachit.smarthome.R.id.wind_auto_text;
        public static final int B0 = com.belravex.hitachit.smarthome.R.id.mode_auto_text;
        public static final int C = com.belravex.hitachit.smarthome.R.id.mode_fan_layout;
        public static final int D = com.belravex.hitachit.smarthome.R.id.wind_auto_layout;
        public static final int E = com.belravex.hitachit.smarthome.R.id.mode_auto_layout;
        public static final int I0 = com.belravex.hitachit.smarthome.R.id.mode_dry_text;
        public static final int L = com.belravex.hitachit.smarthome.R.id.curtain_list_layout;
        public static final int M = com.belravex.hitachit.smarthome.R.id.mode_dry_layout;
        public static final int O = com.belravex.hitachit.smarthome.R.id.mode_heat_layout;
        public static final int P = com.belravex.hitachit.smarthome.R.id.wind_high_layout;
        public static final int Q0 = com.belravex.hitachit.smarthome.R.id.mode_heat_text;
        public static final int R0 = com.belravex.hitachit.smarthome.R.id.wind_high_text;
        public static final int T = com.belravex.hitachit.smarthome.R.id.wind_low_layout;
        public static final int U = com.belravex.hitachit.smarthome.R.id.wind_mid_layout;
        public static final int V = com.belravex.hitachit.smarthome.R.id.power_layout;
        public static final int W = com.belravex.hitachit.smarthome.R.id.mode_cool_layout;
        public static final int T0 = com.belravex.hitachit.smarthome.R.id.name_text;
        public static final int U0 = com.belravex.hitachit.smarthome.R.id.box_name_text;
        public static final int V0 = com.belravex.hitachit.smarthome.R.id.device_status_text;
        public static final int W0 = com.belravex.hitachit.smarthome.R.id.online_text;
        public static final int X0 = com.belravex.hitachit.smarthome.R.id.scene_name_text;
        public static final int Y0 = com.belravex.hitachit.smarthome.R.id.scene_subtitle_text;
        public static final int a = com.belravex.hitachit.smarthome.R.id.menu_confirm;
        public static final int b = com.belravex.hitachit.smarthome.R.id.menu_save;
        public static final int b1 = com.belravex.hitachit.smarthome.R.id.wind_low_text;
        public static final int c1 = com.belravex.hitachit.smarthome.R.id.wind_mid_text;
        public static final int e1 = com.belravex.hitachit.smarthome.R.id.mode_cool_text;
        public static final int g = com.belravex.hitachit.smarthome.R.id.select_icon_image;
        public static final int h1 = com.belravex.hitachit.smarthome.R.id.temperature_text;
        public static final int i = com.belravex.hitachit.smarthome.R.id.mode_fan_image;
        public static final int j = com.belravex.hitachit.smarthome.R.id.wind_auto_image;
        public static final int k = com.belravex.hitachit.smarthome.R.id.mode_auto_image;
        public static final int k0 = com.belravex.hitachit.smarthome.R.id.icon_item_layout;
        public static final int l = com.belravex.hitachit.smarthome.R.id.mode_dry_image;
        public static final int m = com.belravex.hitachit.smarthome.R.id.mode_heat_image;
        public static final int m0 = com.belravex.hitachit.smarthome.R.id.check_box;
        public static final int n = com.belravex.hitachit.smarthome.R.id.wind_high_image;
        public static final int o = com.belravex.hitachit.smarthome.R.id.device_icon;
        public static final int q = com.belravex.hitachit.smarthome.R.id.scene_icon;
        public static final int s = com.belravex.hitachit.smarthome.R.id.temperature_down;
        public static final int s0 = com.belravex.hitachit.smarthome.R.id.section_title;
        public static final int t = com.belravex.hitachit.smarthome.R.id.wind_low_image;
        public static final int u = com.belravex.hitachit.smarthome.R.id.wind_mid_image;
        public static final int v = com.belravex.hitachit.smarthome.R.id.temperature_up;
        public static final int w = com.belravex.hitachit.smarthome.R.id.power_image;
        public static final int x = com.belravex.hitachit.smarthome.R.id.mode_cool_image;
        public static final int z0 = com.belravex.hitachit.smarthome.R.id.mode_fan_text;
        public static final int tv_device_name = com.belravex.hitachit.smarthome.R.id.name_text;
        public static final int iv_device_icon = com.belravex.hitachit.smarthome.R.id.device_icon;
        public static final int tv_box_name = com.belravex.hitachit.smarthome.R.id.box_name_text;
        public static final int tv_device_status = com.belravex.hitachit.smarthome.R.id.device_status_text;
        public static final int toggle_button = com.belravex.hitachit.smarthome.R.id.switch_view;
        public static final int image_view = com.belravex.hitachit.smarthome.R.id.image_view;
        public static final int top_layout = com.belravex.hitachit.smarthome.R.id.top_layout;
        public static final int content_layout = com.belravex.hitachit.smarthome.R.id.content_layout;
        public static final int bottom_layout = com.belravex.hitachit.smarthome.R.id.bottom_layout;
        public static final int footer_layout = com.belravex.hitachit.smarthome.R.id.footer_layout;
        public static final int recycler_view = com.belravex.hitachit.smarthome.R.id.recycler_view;
        public static final int toolbar = com.belravex.hitachit.smarthome.R.id.toolbar;
        public static final int title_text = com.belravex.hitachit.smarthome.R.id.title_text;
        public static final int action_layout = com.belravex.hitachit.smarthome.R.id.action_layout;
        public static final int save_text = com.belravex.hitachit.smarthome.R.id.save_text;
        public static final int cancel_text = com.belravex.hitachit.smarthome.R.id.cancel_text;
        public static final int icon_image = com.belravex.hitachit.smarthome.R.id.icon_image;
        public static final int name_layout = com.belravex.hitachit.smarthome.R.id.name_layout;
        public static final int icon_layout = com.belravex.hitachit.smarthome.R.id.icon_layout;
        public static final int switch_view = com.belravex.hitachit.smarthome.R.id.switch_view;
        public static final int model_text = com.belravex.hitachit.smarthome.R.id.model_text;
        public static final int device_label_text = com.belravex.hitachit.smarthome.R.id.device_label_text;
        public static final int type_text = com.belravex.hitachit.smarthome.R.id.type_text;
        public static final int status_text = com.belravex.hitachit.smarthome.R.id.status_text;
        public static final int value_text = com.belravex.hitachit.smarthome.R.id.value_text;
        public static final int box_text = com.belravex.hitachit.smarthome.R.id.box_text;
        public static final int scene_bg_image = com.belravex.hitachit.smarthome.R.id.scene_bg_image;
        public static final int wind_auto_text = com.belravex.hitachit.smarthome.R.id.wind_auto_text;
        public static final int mode_auto_text = com.belravex.hitachit.smarthome.R.id.mode_auto_text;
        public static final int mode_fan_layout = com.belravex.hitachit.smarthome.R.id.mode_fan_layout;
        public static final int wind_auto_layout = com.belravex.hitachit.smarthome.R.id.wind_auto_layout;
        public static final int mode_auto_layout = com.belravex.hitachit.smarthome.R.id.mode_auto_layout;
        public static final int mode_dry_text = com.belravex.hitachit.smarthome.R.id.mode_dry_text;
        public static final int curtain_list_layout = com.belravex.hitachit.smarthome.R.id.curtain_list_layout;
        public static final int mode_dry_layout = com.belravex.hitachit.smarthome.R.id.mode_dry_layout;
        public static final int mode_heat_layout = com.belravex.hitachit.smarthome.R.id.mode_heat_layout;
        public static final int wind_high_layout = com.belravex.hitachit.smarthome.R.id.wind_high_layout;
        public static final int mode_heat_text = com.belravex.hitachit.smarthome.R.id.mode_heat_text;
        public static final int wind_high_text = com.belravex.hitachit.smarthome.R.id.wind_high_text;
        public static final int wind_low_layout = com.belravex.hitachit.smarthome.R.id.wind_low_layout;
        public static final int wind_mid_layout = com.belravex.hitachit.smarthome.R.id.wind_mid_layout;
        public static final int power_layout = com.belravex.hitachit.smarthome.R.id.power_layout;
        public static final int mode_cool_layout = com.belravex.hitachit.smarthome.R.id.mode_cool_layout;
        public static final int name_text = com.belravex.hitachit.smarthome.R.id.name_text;
        public static final int box_name_text = com.belravex.hitachit.smarthome.R.id.box_name_text;
        public static final int device_status_text = com.belravex.hitachit.smarthome.R.id.device_status_text;
        public static final int online_text = com.belravex.hitachit.smarthome.R.id.online_text;
        public static final int scene_name_text = com.belravex.hitachit.smarthome.R.id.scene_name_text;
        public static final int scene_subtitle_text = com.belravex.hitachit.smarthome.R.id.scene_subtitle_text;
        public static final int menu_confirm = com.belravex.hitachit.smarthome.R.id.menu_confirm;
        public static final int menu_save = com.belravex.hitachit.smarthome.R.id.menu_save;
        public static final int wind_low_text = com.belravex.hitachit.smarthome.R.id.wind_low_text;
        public static final int wind_mid_text = com.belravex.hitachit.smarthome.R.id.wind_mid_text;
        public static final int mode_cool_text = com.belravex.hitachit.smarthome.R.id.mode_cool_text;
        public static final int select_icon_image = com.belravex.hitachit.smarthome.R.id.select_icon_image;
        public static final int temperature_text = com.belravex.hitachit.smarthome.R.id.temperature_text;
        public static final int mode_fan_image = com.belravex.hitachit.smarthome.R.id.mode_fan_image;
        public static final int wind_auto_image = com.belravex.hitachit.smarthome.R.id.wind_auto_image;
        public static final int mode_auto_image = com.belravex.hitachit.smarthome.R.id.mode_auto_image;
        public static final int icon_item_layout = com.belravex.hitachit.smarthome.R.id.icon_item_layout;
        public static final int mode_dry_image = com.belravex.hitachit.smarthome.R.id.mode_dry_image;
        public static final int mode_heat_image = com.belravex.hitachit.smarthome.R.id.mode_heat_image;
        public static final int check_box = com.belravex.hitachit.smarthome.R.id.check_box;
        public static final int wind_high_image = com.belravex.hitachit.smarthome.R.id.wind_high_image;
        public static final int device_icon = com.belravex.hitachit.smarthome.R.id.device_icon;
        public static final int scene_icon = com.belravex.hitachit.smarthome.R.id.scene_icon;
        public static final int temperature_down = com.belravex.hitachit.smarthome.R.id.temperature_down;
        public static final int section_title = com.belravex.hitachit.smarthome.R.id.section_title;
        public static final int wind_low_image = com.belravex.hitachit.smarthome.R.id.wind_low_image;
        public static final int wind_mid_image = com.belravex.hitachit.smarthome.R.id.wind_mid_image;
        public static final int temperature_up = com.belravex.hitachit.smarthome.R.id.temperature_up;
        public static final int power_image = com.belravex.hitachit.smarthome.R.id.power_image;
        public static final int mode_cool_image = com.belravex.hitachit.smarthome.R.id.mode_cool_image;
        public static final int mode_fan_text = com.belravex.hitachit.smarthome.R.id.mode_fan_text;
        public static final int arrow_image = com.belravex.hitachit.smarthome.R.id.arrow_image;
        public static final int avatar_image = com.belravex.hitachit.smarthome.R.id.avatar_image;
        public static final int count_text = com.belravex.hitachit.smarthome.R.id.count_text;
        public static final int empty_text = com.belravex.hitachit.smarthome.R.id.empty_text;
        public static final int header_layout = com.belravex.hitachit.smarthome.R.id.header_layout;
        public static final int scene_recycler = com.belravex.hitachit.smarthome.R.id.scene_recycler;
        public static final int empty_layout = com.belravex.hitachit.smarthome.R.id.empty_layout;
        public static final int add_button = com.belravex.hitachit.smarthome.R.id.add_button;
        public static final int icon_recycler_view = com.belravex.hitachit.smarthome.R.id.icon_recycler_view;
        public static final int name_input = com.belravex.hitachit.smarthome.R.id.name_input;
        public static final int text_view = com.belravex.hitachit.smarthome.R.id.text_view;
        public static final int empty_view = com.belravex.hitachit.smarthome.R.id.empty_view;
        public static final int rv_devices = com.belravex.hitachit.smarthome.R.id.rv_devices;
        public static final int tv_title = com.belravex.hitachit.smarthome.R.id.tv_title;
        public static final int box_name = com.belravex.hitachit.smarthome.R.id.box_name;
        public static final int image_left = com.belravex.hitachit.smarthome.R.id.image_left;
        public static final int scene_name = com.belravex.hitachit.smarthome.R.id.scene_name;
    }

    /**
     * The layout resources.
     */
    public static final class layout {

        /**
         * Don't instantiate me.
         */
        private layout() {
            // Non instantiable
        }

        public static final int a = com.belravex.hitachit.smarthome.R.layout.ac_add_home_scene;
        public static final int b = com.belravex.hitachit.smarthome.R.layout.ac_custom_device;
        public static final int c = com.belravex.hitachit.smarthome.R.layout.ac_custom_scene;
        public static final int d = com.belravex.hitachit.smarthome.R.layout.ac_home;
        public static final int e = com.belravex.hitachit.smarthome.R.layout.ac_home_add_remove_devices;
        public static final int f = com.belravex.hitachit.smarthome.R.layout.ac_home_add_scene;
        public static final int g = com.belravex.hitachit.smarthome.R.layout.ac_home_select_icon;
        public static final int h = com.belravex.hitachit.smarthome.R.layout.ac_modify_name;
        public static final int i = com.belravex.hitachit.smarthome.R.layout.ac_panel_detail;
        public static final int j = com.belravex.hitachit.smarthome.R.layout.ac_scene_device_list;
        public static final int k = com.belravex.hitachit.smarthome.R.layout.ac_userdevice_detail;
        public static final int l = com.belravex.hitachit.smarthome.R.layout.adapter_device_list;
        public static final int m = com.belravex.hitachit.smarthome.R.layout.adapter_scene_list;
        public static final int n = com.belravex.hitachit.smarthome.R.layout.dialog_air_conditioner;
        public static final int o = com.belravex.hitachit.smarthome.R.layout.dialog_curtain;
        public static final int p = com.belravex.hitachit.smarthome.R.layout.fg_home;
        public static final int q = com.belravex.hitachit.smarthome.R.layout.item_add_custom_scene;
        public static final int r = com.belravex.hitachit.smarthome.R.layout.item_add_scene;
        public static final int s = com.belravex.hitachit.smarthome.R.layout.item_home_add_device;
        public static final int t = com.belravex.hitachit.smarthome.R.layout.item_home_ctrl_device;
        public static final int u = com.belravex.hitachit.smarthome.R.layout.item_home_device;
        public static final int v = com.belravex.hitachit.smarthome.R.layout.item_home_scene;
        public static final int w = com.belravex.hitachit.smarthome.R.layout.item_home_icon;
        public static final int x = com.belravex.hitachit.smarthome.R.layout.item_home_title;
        public static final int ac_userdevice_detail = com.belravex.hitachit.smarthome.R.layout.ac_userdevice_detail;
        public static final int item_ctrl_device = com.belravex.hitachit.smarthome.R.layout.item_home_ctrl_device;
    }

    /**
     * The menu resources.
     */
    public static final class menu {

        /**
         * Don't instantiate me.
         */
        private menu() {
            // Non instantiable
        }

        public static final int a = com.belravex.hitachit.smarthome.R.menu.menu_home_confirm;
        public static final int b = com.belravex.hitachit.smarthome.R.menu.menu_home_save;
    }

    /**
     * The mipmap resources.
     */
    public static final class mipmap {

        /**
         * Don't instantiate me.
         */
        private mipmap() {
            // Non instantiable
        }

        public static final int A = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_dry;
        public static final int B = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_dry_selected;
        public static final int C = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1031_off;
        public static final int D = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1031_on;
        public static final int E = com.belravex.hitachit.smarthome.R.mipmap.ic_home_edit_done;
        public static final int F = com.belravex.hitachit.smarthome.R.mipmap.ic_home_edit;
        public static final int G = com.belravex.hitachit.smarthome.R.mipmap.ic_extra_entry;
        public static final int H = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1060_off;
        public static final int I = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1060_offline;
        public static final int J = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1060_on;
        public static final int K = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_heat_disabled;
        public static final int L = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_heat;
        public static final int M = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_heat_selected;
        public static final int N = com.belravex.hitachit.smarthome.R.mipmap.ic_home_arrow;
        public static final int O = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1030_offline;
        public static final int P = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1030_disconnected;
        public static final int Q = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1030_online;
        public static final int R = com.belravex.hitachit.smarthome.R.mipmap.ic_home_rename;
        public static final int S = com.belravex.hitachit.smarthome.R.mipmap.ic_home_avatar;
        public static final int T = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_cool_disabled;
        public static final int U = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_cool;
        public static final int V = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_cool_selected;
        public static final int W = com.belravex.hitachit.smarthome.R.mipmap.ic_scene_default;
        public static final int X = com.belravex.hitachit.smarthome.R.mipmap.ic_scene_default_small;
        public static final int Y = com.belravex.hitachit.smarthome.R.mipmap.ic_add_scene_entry;
        public static final int Z = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_power_off;
        public static final int a = com.belravex.hitachit.smarthome.R.mipmap.ic_scene_extra_entry;
        public static final int a0 = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_power_on;
        public static final int b = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1050_offline;
        public static final int c = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1050_power_off;
        public static final int d = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1050_power_on;
        public static final int e = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_fan_disabled;
        public static final int f = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_fan;
        public static final int g = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_fan_selected;
        public static final int h = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_low_disabled;
        public static final int i = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_low;
        public static final int j = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_low_selected;
        public static final int k = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_mid_disabled;
        public static final int l = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_mid;
        public static final int m = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_mid_selected;
        public static final int n = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_high_disabled;
        public static final int o = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_high;
        public static final int p = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_high_selected;
        public static final int q = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_auto_disabled;
        public static final int r = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_auto;
        public static final int s = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_wind_auto_selected;
        public static final int t = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_auto_disabled;
        public static final int u = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_auto;
        public static final int v = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_auto_selected;
        public static final int w = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1040_disconnected;
        public static final int x = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1040_offline;
        public static final int y = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1040_online;
        public static final int z = com.belravex.hitachit.smarthome.R.mipmap.ic_ac_mode_dry_disabled;
        public static final int ic_device_1030_disconnected = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1030_disconnected;
        public static final int ic_device_1030_offline = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1030_offline;
        public static final int ic_device_1030_online = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1030_online;
        public static final int ic_device_1031_off = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1031_off;
        public static final int ic_device_1031_on = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1031_on;
        public static final int ic_device_1040_disconnected = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1040_disconnected;
        public static final int ic_device_1040_offline = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1040_offline;
        public static final int ic_device_1040_online = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1040_online;
        public static final int ic_device_1050_offline = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1050_offline;
        public static final int ic_device_1050_power_off = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1050_power_off;
        public static final int ic_device_1050_power_on = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1050_power_on;
        public static final int ic_device_1060_off = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1060_off;
        public static final int ic_device_1060_offline = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1060_offline;
        public static final int ic_device_1060_on = com.belravex.hitachit.smarthome.R.mipmap.ic_device_1060_on;
        public static final int ic_extra_entry = com.belravex.hitachit.smarthome.R.mipmap.ic_extra_entry;
    }

    /**
     * The string resources.
     */
    public static final class string {

        /**
         * Don't instantiate me.
         */
        private string() {
            // Non instantiable
        }

        public static final int a = com.belravex.hitachit.smarthome.R.string.extra_entry_name;
        public static final int b = com.belravex.hitachit.smarthome.R.string.add_scene_entry;
        public static final int c = com.belravex.hitachit.smarthome.R.string.please_wait;
        public static final int d = com.belravex.hitachit.smarthome.R.string.ac_wind_centralized;
        public static final int e = com.belravex.hitachit.smarthome.R.string.ac_wind_unsupported;
        public static final int f = com.belravex.hitachit.smarthome.R.string.ac_wind_locked;
        public static final int g = com.belravex.hitachit.smarthome.R.string.scene_no_device_online;
        public static final int h = com.belravex.hitachit.smarthome.R.string.device_offline;
        public static final int i = com.belravex.hitachit.smarthome.R.string.cancel_action;
        public static final int j = com.belravex.hitachit.smarthome.R.string.temperature_format;
        public static final int k = com.belravex.hitachit.smarthome.R.string.curtain_close;
        public static final int l = com.belravex.hitachit.smarthome.R.string.home_devices_title;
        public static final int m = com.belravex.hitachit.smarthome.R.string.home_scenes_title;
        public static final int n = com.belravex.hitachit.smarthome.R.string.edit_done;
        public static final int o = com.belravex.hitachit.smarthome.R.string.delete_scene_message;
        public static final int p = com.belravex.hitachit.smarthome.R.string.custom_scene;
        public static final int q = com.belravex.hitachit.smarthome.R.string.delete_scene_title;
        public static final int r = com.belravex.hitachit.smarthome.R.string.delete_success;
        public static final int t = com.belravex.hitachit.smarthome.R.string.edit_home;
        public static final int u = com.belravex.hitachit.smarthome.R.string.press_back_again;
        public static final int v = com.belravex.hitachit.smarthome.R.string.delete_failed;
        public static final int w = com.belravex.hitachit.smarthome.R.string.ac_wind_fixed;
        public static final int x = com.belravex.hitachit.smarthome.R.string.ac_mode_fixed;
        public static final int y = com.belravex.hitachit.smarthome.R.string.ac_temperature_fixed;
        public static final int z = com.belravex.hitachit.smarthome.R.string.ac_temperature_max;
        public static final int A = com.belravex.hitachit.smarthome.R.string.house_name_title;
        public static final int B = com.belravex.hitachit.smarthome.R.string.syncing_data;
        public static final int C = com.belravex.hitachit.smarthome.R.string.ac_temperature_min;
        public static final int D = com.belravex.hitachit.smarthome.R.string.custom_scene_limit;
        public static final int E = com.belravex.hitachit.smarthome.R.string.ac_mode_centralized;
        public static final int F = com.belravex.hitachit.smarthome.R.string.ac_mode_unsupported;
        public static final int G = com.belravex.hitachit.smarthome.R.string.ac_mode_locked;
        public static final int H = com.belravex.hitachit.smarthome.R.string.rename_failed;
        public static final int I = com.belravex.hitachit.smarthome.R.string.rename_success;
        public static final int J = com.belravex.hitachit.smarthome.R.string.my_house;
        public static final int L = com.belravex.hitachit.smarthome.R.string.network_unavailable;
        public static final int M = com.belravex.hitachit.smarthome.R.string.status_offline;
        public static final int N = com.belravex.hitachit.smarthome.R.string.delete_action;
        public static final int O = com.belravex.hitachit.smarthome.R.string.status_online;
        public static final int P = com.belravex.hitachit.smarthome.R.string.curtain_open;
        public static final int Q = com.belravex.hitachit.smarthome.R.string.scene_no_device;
        public static final int R = com.belravex.hitachit.smarthome.R.string.save_failed;
        public static final int S = com.belravex.hitachit.smarthome.R.string.save_success;
        public static final int T = com.belravex.hitachit.smarthome.R.string.saving;
        public static final int V = com.belravex.hitachit.smarthome.R.string.select_one_device;
        public static final int W = com.belravex.hitachit.smarthome.R.string.select_icon;
        public static final int X = com.belravex.hitachit.smarthome.R.string.loading;
        public static final int Y = com.belravex.hitachit.smarthome.R.string.curtain_stop;
        public static final int Z = com.belravex.hitachit.smarthome.R.string.ac_power_centralized;
        public static final int a0 = com.belravex.hitachit.smarthome.R.string.ac_temperature_centralized;
        public static final int b0 = com.belravex.hitachit.smarthome.R.string.ac_temperature_locked;
        public static final int extra_entry_name = com.belravex.hitachit.smarthome.R.string.extra_entry_name;
        public static final int device_offline = com.belravex.hitachit.smarthome.R.string.device_offline;
        public static final int status_offline = com.belravex.hitachit.smarthome.R.string.status_offline;
        public static final int status_online = com.belravex.hitachit.smarthome.R.string.status_online;
        public static final int loading = com.belravex.hitachit.smarthome.R.string.loading;
        public static final int scene_name_title = com.belravex.hitachit.smarthome.R.string.scene_name_title;
        public static final int device_name_title = com.belravex.hitachit.smarthome.R.string.device_name_title;
    }

    /**
     * The style resources.
     */
    public static final class style {

        /**
         * Don't instantiate me.
         */
        private style() {
            // Non instantiable
        }

        public static final int a = com.belravex.hitachit.smarthome.R.style.CurtainButtonText;
        public static final int b = com.belravex.hitachit.smarthome.R.style.LoadingDialog;
        public static final int LoadingDialog = com.belravex.hitachit.smarthome.R.style.LoadingDialog;
    }
}
