package com.belravex.hitachit.tomoya.library_base.base_utils;

/**
 * description：app keep status
 */
public class AppStatus {
    /**
     * 正常-默认
     */
    public static int STATUS_NORMAL = 1;
    /**
     * app位于后台
     */
    public static boolean enabled = false;

    /**
     * 未知状态
     */
    public static int STATUS_UNKNOWN = -1;
}
