/*
 * Lazily created, process-wide holder of one int app status. It starts at AppStatus.STATUS_UNKNOWN
 * until setAppStatus stores a value such as AppStatus.STATUS_NORMAL.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

/**
 * description：APP状态保存
 */
public class AppStatusManager {
    public static AppStatusManager instance;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    /**
     * {@link AppStatus}
     */
    public int appStatus = AppStatus.STATUS_UNKNOWN;

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int status) {
        this.appStatus = status;
    }

}
