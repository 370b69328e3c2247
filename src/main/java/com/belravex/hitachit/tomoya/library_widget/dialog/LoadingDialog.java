/*
 * A modal loading dialog whose text comes from a string resource. show() arms a main-thread timer
 * when timeout is positive, and dismiss() always disarms it, so the dialog never closes twice from
 * a stale timer.
 */
package com.belravex.hitachit.tomoya.library_widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.belravex.hitachit.tomoya.library_widget.R;

/**
 * A spinner with one line of text. Given a timeout, it dismisses itself that many milliseconds
 * after show(); showDelayDismiss() does the same with DEFAULT_TIMEOUT when none was given.
 */
public class LoadingDialog extends Dialog {

    private static final long DEFAULT_TIMEOUT = 10000L;

    /**
     * Bound to the main looper, so the timed dismiss runs on the UI thread whatever thread called
     * show().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance kept in a field, so removeCallbacks can find and cancel the exact task
     * that was posted.
     */
    private final Runnable dismissTask = this::dismiss;
    private long timeout;

    public LoadingDialog(Context context, @StringRes int msgRes, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context, R.style.LoadingDialog, msgRes, cancelable, canceledOnTouchOutside);
    }

    public LoadingDialog(Context context, @StyleRes int themeRes, @StringRes int msgRes, boolean cancelable,
                         boolean canceledOnTouchOutside) {
        // A timeout of 0 means show() never schedules a dismiss.
        this(context, 0, themeRes, msgRes, cancelable, canceledOnTouchOutside);
    }

    public LoadingDialog(Context context, long timeout, @StyleRes int themeRes, @StringRes int msgRes, boolean cancelable,
                         boolean canceledOnTouchOutside) {
        super(context, themeRes);
        this.timeout = timeout;
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.loading_text)).setText(msgRes);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void show() {
        super.show();
        if (timeout > 0) {
            // Dropping any pending task first means each show() restarts the countdown instead of
            // queuing a second, earlier dismiss.
            handler.removeCallbacks(dismissTask);
            handler.postDelayed(dismissTask, timeout);
        }
    }

    public void showDelayDismiss() {
        // The default is written into the field, so later plain show() calls also close after
        // 10000 ms; a positive timeout from the constructor is kept.
        if (timeout <= 0) {
            timeout = DEFAULT_TIMEOUT;
        }
        show();
    }

    @Override
    public void dismiss() {
        // Cancelling here keeps a dialog dismissed by hand from getting a late second dismiss.
        // When the timer itself calls dismiss(), the task is already running, so the removal does
        // nothing.
        handler.removeCallbacks(dismissTask);
        super.dismiss();
    }
}
