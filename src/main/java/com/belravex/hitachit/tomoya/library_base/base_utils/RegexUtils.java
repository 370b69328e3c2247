package com.belravex.hitachit.tomoya.library_base.base_utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class RegexUtils {

    /**
     * 手机号: 11 digits, starting 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 密码: 6 to 16 letters and digits, with at least one of each.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z\\d]{6,16}$");

    /**
     * The whole string must match and a null mobile throws. Example: 13800138000 passes, but
     * 12800138000 fails on its second digit.
     */
    public static boolean checkMobile(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }

    /**
     * Example: abc123 passes, abcdef fails with no digit, and a 17-character mix fails on length.
     * A null password throws.
     */
    public static boolean checkPsdFormat(String password) {
        return PASSWORD.matcher(password).matches();
    }
}
