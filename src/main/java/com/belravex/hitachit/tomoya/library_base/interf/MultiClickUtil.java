package com.belravex.hitachit.tomoya.library_base.interf;

import android.os.SystemClock;

/**
 * 防止快速点击: true means the click came too soon after the last one and is to be ignored.
 */
public class MultiClickUtil {

    private static final long INTERVAL = 500;
    private static long lastClickTime;
    private static int lastViewId;

    public static synchronized boolean isFastDoubleClick() {
        return isFastDoubleClick(0);
    }

    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // Only a repeat on the same viewId within 500 ms counts as fast. A click on another view
        // never does.
        boolean fast = viewId == lastViewId && now - lastClickTime < INTERVAL;
        // Updated even on a rejected click, so taps every 400 ms keep being rejected.
        lastClickTime = now;
        lastViewId = viewId;
        return fast;
    }
}
