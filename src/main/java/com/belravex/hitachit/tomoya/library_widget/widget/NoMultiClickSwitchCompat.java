package com.belravex.hitachit.tomoya.library_widget.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A SwitchCompat that ignores a tap coming within MIN_CLICK_INTERVAL of the one before, so a quick
 * double tap does not switch it twice.
 */
public class NoMultiClickSwitchCompat extends SwitchCompat {

    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starts at 0, and elapsedRealtime counts from boot, so the first tap goes through.
     */
    private long lastClickTime;

    public NoMultiClickSwitchCompat(Context context) {
        super(context);
    }

    public NoMultiClickSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime always moves forward, so changing the wall clock cannot block a tap or
        // let one through.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            // Returning false reports the click as not handled and leaves the checked state
            // unchanged.
            return false;
        }
        lastClickTime = now;
        return super.performClick();
    }
}
