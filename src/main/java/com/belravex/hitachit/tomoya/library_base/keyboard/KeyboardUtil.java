package com.belravex.hitachit.tomoya.library_base.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏
 */
public class KeyboardUtil {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Shows the keyboard for the field once it is laid out: some phones (Huawei) ignore a request
     * made while the screen is still opening.
     */
    public static void showHuaWeiSoftInput(EditText editText) {
        // The 200 ms gives the window time to take focus. The field stays referenced until the
        // post runs.
        editText.postDelayed(() -> showSoftKeyboard(editText), 200);
    }

    public static void showSoftKeyboard(EditText editText) {
        // showSoftInput is ignored unless the view has input focus, so focus is requested first.
        editText.requestFocus();
        imm(editText.getContext()).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard the field opened.
     */
    public static void disableShowInput(EditText editText) {
        // Uses the field's window token, so the keyboard closes for whichever field of that window
        // has it.
        imm(editText.getContext()).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyboard(boolean show, Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no token to hide with and nothing to show on.
        if (view == null) {
            return;
        }
        if (show) {
            imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void closeKeyboard(Activity activity) {
        showKeyboard(false, activity);
    }

    /**
     * Closes the keyboard before a toast, which some phones (Huawei) draw under it.
     */
    public static void doHuaWeiToastCovered(Activity activity) {
        closeKeyboard(activity);
    }
}
