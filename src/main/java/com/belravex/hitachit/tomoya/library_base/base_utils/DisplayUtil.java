package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.widget.EditText;

/**
 * 界面显示
 */
public class DisplayUtil {

    /**
     * 初始化系统界面显示: the screen is shown at the device's default display settings, its
     * resources taking the device's stable density in place of a display size the user changed.
     */
    public static void setDefaultDisplay(Activity activity) {
        // DENSITY_DEVICE_STABLE exists only from API 24 (N); below that level the display is left
        // as it is.
        if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.N)) {
            Resources resources = activity.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
            // Changes these Resources in place, so only views inflated afterwards take the new
            // density.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * Shows the hint at its own text size (in dp), whatever the size of the typed text.
     */
    public static void setEditTextHintWithSize(EditText editText, String hintText, int size) {
        SpannableString hint = new SpannableString(hintText);
        // true makes size dp, not pixels. For example, size 14 shows the whole hint at 14dp.
        hint.setSpan(new AbsoluteSizeSpan(size, true), 0, hint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        editText.setHint(hint);
    }
}
