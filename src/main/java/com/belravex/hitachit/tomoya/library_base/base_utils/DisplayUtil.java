package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * 界面显示
 */
public class DisplayUtil {

    /**
     * 初始化系统界面显示: the screen keeps the system's own density and window settings.
     */
    public static void setDefaultDisplay(Activity activity) {
    }

    /**
     * Shows the hint at its own text size (in dp), whatever the size of the typed text.
     */
    public static void setEditTextHintWithSize(EditText editText, String hintText, int size) {
        SpannableString hint = new SpannableString(hintText);
        hint.setSpan(new AbsoluteSizeSpan(size, true), 0, hint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        editText.setHint(hint);
    }
}
