/*
 * Checks three widgets in a Robolectric activity, driving time with the paused main looper instead
 * of waiting in real time. The loading dialog and the countdown view both run on delayed
 * main-thread work, so idleFor moves the looper clock past their deadlines. The split edit view is
 * checked with plain appends and an input listener.
 */
package com.belravex.hitachit.tomoya.library_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.watcher.OnInputListener;
import com.belravex.hitachit.tomoya.library_widget.widget.CountDownTextView;
import com.belravex.hitachit.tomoya.library_widget.widget.SplitEditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadingDialogShowsItsTextAndDismissesItselfAfterItsTimeout() {
        // 10000L is the timeout the test name refers to; the text is android.R.string.ok so that
        // the expected label can be read back from the platform.
        LoadingDialog dialog = new LoadingDialog(activity, 10000L, R.style.LoadingDialog, android.R.string.ok, false, true);
        dialog.show();
        assertEquals(activity.getString(android.R.string.ok),
                ((TextView) dialog.findViewById(R.id.loading_text)).getText().toString());
        // 9900 ms is just under the 10000 ms timeout, so the dialog is still up; 200 ms more
        // brings the clock to 10100 ms, which is past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countDownTextViewCountsDownAndFinishes() {
        CountDownTextView view = new CountDownTextView(activity);
        List<String> events = new ArrayList<>();
        view.setNormalText("get code")
                .setCountDownText("wait ", " s")
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(() -> events.add("start"))
                .setOnCountDownTickListener(left -> events.add("tick " + left))
                .setOnCountDownFinishListener(() -> events.add("finish"));
        // Counts three units of SECONDS: the start listener and the first tick fire at once, and
        // after one idle the view shows "wait 3 s".
        view.startCountDown(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wait 3 s", view.getText().toString());
        // Each second of looper time lowers the count by one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("wait 2 s", view.getText().toString());
        // Three more seconds make four in all, past the end at three, so finish has run and the
        // normal text is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("get code", view.getText().toString());
        // The ticks show 3, 2 and 1; no tick for 0 comes before finish.
        assertEquals("[start, tick 3, tick 2, tick 1, finish]", events.toString());
    }

    @Test
    public void splitEditTextViewReportsTheFullCode() {
        SplitEditTextView view = new SplitEditTextView(activity);
        List<String> finished = new ArrayList<>();
        view.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputChanged(String code) {
            }

            @Override
            public void onInputFinished(String code) {
                finished.add(code);
            }
        });
        // Appending in two pieces checks that the view joins input across calls.
        view.append("12");
        view.append("345");
        // Only four characters are kept: the 5 from the second append is dropped, and the finish
        // callback fires once with 1234.
        assertEquals("1234", view.getContent());
        assertEquals("[1234]", finished.toString());
    }
}
