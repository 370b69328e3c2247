package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp与px的换算
 */
public class DensityUtil {

    /**
     * By the system's density, for views that have no Context at hand.
     */
    public static float dp2px(int dp) {
        // Not rounded: 10dp at density 2.75 gives 27.5.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 28,
        // not 27.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
