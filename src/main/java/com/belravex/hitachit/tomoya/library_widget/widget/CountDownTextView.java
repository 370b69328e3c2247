package com.belravex.hitachit.tomoya.library_widget.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A text view that counts down: startCountDown(time) shows prefix + time left + suffix once per
 * interval unit, then the normal text again. The setters return the view so they can be chained.
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        void onTick(long untilFinished);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private String normalText;
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable;
    private boolean showFormatTime;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private OnCountDownStartListener startListener;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String normalText) {
        // Kept for onFinish; it shows at once only when no count is running.
        this.normalText = normalText;
        if (timer == null) {
            setText(normalText);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.countDownPrefix = prefix;
        this.countDownSuffix = suffix;
        return this;
    }

    /**
     * true keeps the count going when the view leaves the window; false stops it there.
     */
    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    /**
     * Whether the view takes clicks while it counts.
     */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    /**
     * true shows the time left as mm:ss, false as a number of interval units.
     */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit intervalUnit) {
        this.intervalUnit = intervalUnit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        this.startListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        this.tickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    /**
     * Counts time interval units down to 0.
     */
    public void startCountDown(long time) {
        // Stops any running count first, so two timers never write the text at once.
        cancelCountDown();
        final long interval = intervalUnit.toMillis(1);
        // onFinish then sets clickable to true, not back to what it was before.
        setClickable(countDownClickable);
        // Both the total and the tick use intervalUnit: startCountDown(60) in SECONDS runs 60000
        // ms with a tick every 1000 ms.
        timer = new CountDownTimer(intervalUnit.toMillis(time), interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer fires a little after each whole unit, so round up to the unit shown.
                long left = (millisUntilFinished + interval - 1) / interval;
                // With 59400 ms left and a 1000 ms unit, left = (59400 + 999) / 1000 = 60. In
                // mm:ss, 60 units are turned back into milliseconds and show as 01:00.
                setText(countDownPrefix + (showFormatTime ? formatTime(intervalUnit.toMillis(left)) : left) + countDownSuffix);
                if (tickListener != null) {
                    tickListener.onTick(left);
                }
            }

            @Override
            public void onFinish() {
                // Cleared first so that setNormalText, even when called from the finish listener,
                // updates the text at once.
                timer = null;
                setClickable(true);
                setText(normalText);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        // The start listener runs before the timer is started.
        if (startListener != null) {
            startListener.onStart();
        }
        timer.start();
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so the countdown text and clickability stay as
     * they are.
     */
    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static String formatTime(long millis) {
        // Minutes have no cap: 3725 s shows as 62:05.
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!closeKeepCountDown) {
            cancelCountDown();
        }
    }
}
