package com.belravex.hitachit.tomoya.module_login;

/**
 * module_login's resources: each field points at the app's resource of that role (a letter names
 * the same thing as the descriptive name beside it; the layout letters follow the binding classes).
 */
public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int shake = com.belravex.hitachit.smarthome.R.anim.shake;
    }

    public static final class color {
        private color() {}

        public static final int a = com.belravex.hitachit.smarthome.R.color.status_bar_color;
        public static final int c = com.belravex.hitachit.smarthome.R.color.button_text_disabled;
        public static final int e = com.belravex.hitachit.smarthome.R.color.button_text_enabled;
        public static final int button_text_disabled = com.belravex.hitachit.smarthome.R.color.button_text_disabled;
        public static final int button_text_enabled = com.belravex.hitachit.smarthome.R.color.button_text_enabled;
        public static final int status_bar_color = com.belravex.hitachit.smarthome.R.color.status_bar_color;
    }

    public static final class dimen {
        private dimen() {}

        public static final int a = com.belravex.hitachit.smarthome.R.dimen.hint_text_size;
        public static final int hint_text_size = com.belravex.hitachit.smarthome.R.dimen.hint_text_size;
    }

    public static final class drawable {
        private drawable() {}

        public static final int a = com.belravex.hitachit.smarthome.R.drawable.bg_button_disabled;
        public static final int d = com.belravex.hitachit.smarthome.R.drawable.bg_button_enabled;
        public static final int bg_button_disabled = com.belravex.hitachit.smarthome.R.drawable.bg_button_disabled;
        public static final int bg_button_enabled = com.belravex.hitachit.smarthome.R.drawable.bg_button_enabled;
        public static final int bg_count_down_disabled = com.belravex.hitachit.smarthome.R.drawable.bg_count_down_disabled;
        public static final int bg_count_down_enabled = com.belravex.hitachit.smarthome.R.drawable.bg_count_down_enabled;
    }

    public static final class id {
        private id() {}

        public static final int a = com.belravex.hitachit.smarthome.R.id.accountForgePasswordFg;
        public static final int c = com.belravex.hitachit.smarthome.R.id.accountRegisterFg;
        public static final int d = com.belravex.hitachit.smarthome.R.id.accountResetPasswordFg;
        public static final int f = com.belravex.hitachit.smarthome.R.id.accountSetPasswordFg;
        public static final int g = com.belravex.hitachit.smarthome.R.id.login_button;
        public static final int h = com.belravex.hitachit.smarthome.R.id.submit_button;
        public static final int i = com.belravex.hitachit.smarthome.R.id.reset_confirm_button;
        public static final int j = com.belravex.hitachit.smarthome.R.id.confirm_button;
        public static final int k = com.belravex.hitachit.smarthome.R.id.agreement_check_box;
        public static final int l = com.belravex.hitachit.smarthome.R.id.password_row;
        public static final int n = com.belravex.hitachit.smarthome.R.id.phone_edit_text;
        public static final int o = com.belravex.hitachit.smarthome.R.id.password_edit;
        public static final int p = com.belravex.hitachit.smarthome.R.id.password_edit_text;
        public static final int q = com.belravex.hitachit.smarthome.R.id.confirm_password_edit;
        public static final int r = com.belravex.hitachit.smarthome.R.id.register_phone_edit_text;
        public static final int s = com.belravex.hitachit.smarthome.R.id.reset_confirm_password_edit;
        public static final int t = com.belravex.hitachit.smarthome.R.id.phone_row;
        public static final int u = com.belravex.hitachit.smarthome.R.id.form_layout;
        public static final int v = com.belravex.hitachit.smarthome.R.id.progress_bar;
        public static final int w = com.belravex.hitachit.smarthome.R.id.bottom_row;
        public static final int x = com.belravex.hitachit.smarthome.R.id.divider;
        public static final int y = com.belravex.hitachit.smarthome.R.id.toolbar;
        public static final int z = com.belravex.hitachit.smarthome.R.id.title_text;
        public static final int A = com.belravex.hitachit.smarthome.R.id.login_title_text;
        public static final int B = com.belravex.hitachit.smarthome.R.id.agreement_text;
        public static final int F = com.belravex.hitachit.smarthome.R.id.count_down_text;
        public static final int G = com.belravex.hitachit.smarthome.R.id.first_hint_text;
        public static final int H = com.belravex.hitachit.smarthome.R.id.forget_password_text;
        public static final int I = com.belravex.hitachit.smarthome.R.id.hint_text;
        public static final int J = com.belravex.hitachit.smarthome.R.id.message_text;
        public static final int K = com.belravex.hitachit.smarthome.R.id.service_agreement_text;
        public static final int L = com.belravex.hitachit.smarthome.R.id.user_agreement_text;
        public static final int M = com.belravex.hitachit.smarthome.R.id.verify_code_edit_text;
        public static final int N = com.belravex.hitachit.smarthome.R.id.web_view;
        public static final int action_after_register = com.belravex.hitachit.smarthome.R.id.action_after_register;
        public static final int action_reset_password_success = com.belravex.hitachit.smarthome.R.id.action_reset_password_success;
        public static final int action_second_hint = com.belravex.hitachit.smarthome.R.id.action_second_hint;
        public static final int login_nav_host = com.belravex.hitachit.smarthome.R.id.login_nav_host;
    }

    public static final class layout {
        private layout() {}

        public static final int a = com.belravex.hitachit.smarthome.R.layout.ac_login;
        public static final int c = com.belravex.hitachit.smarthome.R.layout.fg_account_forget_password;
        public static final int d = com.belravex.hitachit.smarthome.R.layout.fg_account_login;
        public static final int e = com.belravex.hitachit.smarthome.R.layout.fg_account_register;
        public static final int f = com.belravex.hitachit.smarthome.R.layout.fg_account_reset_password;
        public static final int g = com.belravex.hitachit.smarthome.R.layout.fg_account_service_privacy;
        public static final int h = com.belravex.hitachit.smarthome.R.layout.fg_account_set_password;
        public static final int fg_account_forget_password = com.belravex.hitachit.smarthome.R.layout.fg_account_forget_password;
        public static final int fg_account_register = com.belravex.hitachit.smarthome.R.layout.fg_account_register;
        public static final int fg_account_reset_password = com.belravex.hitachit.smarthome.R.layout.fg_account_reset_password;
        public static final int fg_account_service_privacy = com.belravex.hitachit.smarthome.R.layout.fg_account_service_privacy;
        public static final int fg_account_set_password = com.belravex.hitachit.smarthome.R.layout.fg_account_set_password;
    }

    public static final class string {
        private string() {}

        public static final int d = com.belravex.hitachit.smarthome.R.string.password_format_invalid;
        public static final int e = com.belravex.hitachit.smarthome.R.string.login;
        public static final int f = com.belravex.hitachit.smarthome.R.string.login_wrong_password;
        public static final int g = com.belravex.hitachit.smarthome.R.string.login_success;
        public static final int h = com.belravex.hitachit.smarthome.R.string.login_loading;
        public static final int i = com.belravex.hitachit.smarthome.R.string.network_unavailable;
        public static final int k = com.belravex.hitachit.smarthome.R.string.password_empty;
        public static final int n = com.belravex.hitachit.smarthome.R.string.phone_number_invalid;
        public static final int p = com.belravex.hitachit.smarthome.R.string.login_agreement_required;
        public static final int w = com.belravex.hitachit.smarthome.R.string.phone_number_empty;
        public static final int count_down_prefix = com.belravex.hitachit.smarthome.R.string.count_down_prefix;
        public static final int count_down_suffix = com.belravex.hitachit.smarthome.R.string.count_down_suffix;
        public static final int forget_password_submit = com.belravex.hitachit.smarthome.R.string.forget_password_submit;
        public static final int get_verification_code = com.belravex.hitachit.smarthome.R.string.get_verification_code;
        public static final int network_unavailable = com.belravex.hitachit.smarthome.R.string.network_unavailable;
        public static final int password_format_invalid = com.belravex.hitachit.smarthome.R.string.password_format_invalid;
        public static final int password_not_match = com.belravex.hitachit.smarthome.R.string.password_not_match;
        public static final int phone_number_empty = com.belravex.hitachit.smarthome.R.string.phone_number_empty;
        public static final int phone_number_exist = com.belravex.hitachit.smarthome.R.string.phone_number_exist;
        public static final int phone_number_invalid = com.belravex.hitachit.smarthome.R.string.phone_number_invalid;
        public static final int register = com.belravex.hitachit.smarthome.R.string.register;
        public static final int register_failed = com.belravex.hitachit.smarthome.R.string.register_failed;
        public static final int register_service_unavailable = com.belravex.hitachit.smarthome.R.string.register_service_unavailable;
        public static final int register_submit = com.belravex.hitachit.smarthome.R.string.register_submit;
        public static final int register_success = com.belravex.hitachit.smarthome.R.string.register_success;
        public static final int reset_password = com.belravex.hitachit.smarthome.R.string.reset_password;
        public static final int reset_password_success = com.belravex.hitachit.smarthome.R.string.reset_password_success;
        public static final int send_code_result_1000 = com.belravex.hitachit.smarthome.R.string.send_code_result_1000;
        public static final int send_code_result_1020 = com.belravex.hitachit.smarthome.R.string.send_code_result_1020;
        public static final int verification_code_empty = com.belravex.hitachit.smarthome.R.string.verification_code_empty;
        public static final int verification_code_sent_to = com.belravex.hitachit.smarthome.R.string.verification_code_sent_to;
        public static final int verification_code_too_short = com.belravex.hitachit.smarthome.R.string.verification_code_too_short;
        public static final int verify_code_error = com.belravex.hitachit.smarthome.R.string.verify_code_error;
        public static final int verify_code_network_error = com.belravex.hitachit.smarthome.R.string.verify_code_network_error;
    }

    public static final class xml {
        private xml() {}

        public static final int login_navigation = com.belravex.hitachit.smarthome.R.xml.login_navigation;
    }
}
