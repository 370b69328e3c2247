/*
 * Watches layout changes of one activity's decor view and shifts a chosen button up by the
 * keyboard's height, resetting it when the keyboard goes. Use it in this order: getInstance,
 * setBtnView and register, then unRegister and recycle.
 */
package com.belravex.hitachit.tomoya.library_base.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 防止软键盘遮挡按钮: while the keyboard is up, the button view is moved up above it.
 */
public class PreventKeyboardBlockUtil {

    private static PreventKeyboardBlockUtil instance;
    private final View rootView;
    private View btnView;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = this::onLayout;

    private PreventKeyboardBlockUtil(Activity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    /**
     * The activity is used only on first creation. Later calls return the old instance with its
     * old root view until recycle() clears it.
     */
    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null) {
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    public static void recycle() {
        instance = null;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void unRegister() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        if (btnView != null) {
            btnView.setTranslationY(0);
        }
    }

    /**
     * btnView must be set before register. The keyboard height is the decor height minus the
     * visible frame's bottom: with 2000 - 1200 = 800, which is more than 333, the button moves up
     * 800 px.
     */
    private void onLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = rootView.getHeight() - visible.bottom;
        // Less than a sixth of the screen is taken to be the navigation bar, not a keyboard.
        btnView.setTranslationY(keyboardHeight > rootView.getHeight() / 6 ? -keyboardHeight : 0);
    }
}
