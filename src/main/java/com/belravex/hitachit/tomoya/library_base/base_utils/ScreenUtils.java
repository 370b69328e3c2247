/*
 * Reads the default display's height through the window service of the shared application
 * instance.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.belravex.hitachit.tomoya.library_base.BaseApplication;

public class ScreenUtils {

    /**
     * Returns size.y from Display.getSize, or -1 when getSystemService yields no WindowManager.
     */
    public static int getAppScreenHeight() {
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        } else {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            return size.y;
        }
    }
}
