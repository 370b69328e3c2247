/*
 * Checks that a queue of PublishBaseTask runs one task at a time, each holding the queue until
 * unLockBlock is called. It also checks that waiting tasks start by priority and then in enqueue
 * order. Tasks record their names in the shared started list, and startedAfter pumps the main
 * looper while polling that list.
 */
package com.belravex.hitachit.tomoya.library.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belravex.hitachit.tomoya.library.task.publish.PublishBaseTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublishQueueTest {

    /**
     * Guarded by synchronizing on itself, because doTask may add to it from a thread other than
     * the test's.
     */
    private final List<String> started = new ArrayList<>();

    private PublishBaseTask task(String name, TaskPriority priority) {
        PublishBaseTask task = new PublishBaseTask() {
            @Override
            public void doTask() {
                // The base doTask still runs before the name is recorded.
                super.doTask();
                synchronized (started) {
                    started.add(name);
                }
            }
        };
        task.setPriority(priority);
        return task;
    }

    /** Runs the main looper until `count` tasks have started, then a little longer. */
    private List<String> startedAfter(int count) throws InterruptedException {
        // Polls at most 300 rounds of 10 ms, about three seconds. It returns early only once count
        // tasks have started and more than 20 rounds, about 210 ms, have passed, so a task that
        // starts too soon still shows up. For example, startedAfter(2) while only first can run
        // waits all 300 rounds and returns [first].
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            synchronized (started) {
                if (started.size() >= count && i > 20) {
                    return new ArrayList<>(started);
                }
            }
        }
        return new ArrayList<>(started);
    }

    @Test
    public void tasksRunOneAtATimeByPriorityThenArrival() throws Exception {
        PublishBaseTask first = task("first", TaskPriority.DEFAULT);
        first.enqueue();
        assertEquals(Arrays.asList("first"), startedAfter(1));

        PublishBaseTask low = task("low", TaskPriority.LOW);
        PublishBaseTask default1 = task("default1", TaskPriority.DEFAULT);
        PublishBaseTask high = task("high", TaskPriority.HIGH);
        PublishBaseTask default2 = task("default2", TaskPriority.DEFAULT);
        low.enqueue();
        default1.enqueue();
        high.enqueue();
        default2.enqueue();
        // nothing else starts while the first task holds the queue
        assertEquals(Arrays.asList("first"), startedAfter(2));

        // Releasing first lets the highest waiting priority start: high, then default1 before
        // default2 by arrival, then low.
        first.unLockBlock();
        assertEquals(Arrays.asList("first", "high"), startedAfter(2));
        high.unLockBlock();
        assertEquals(Arrays.asList("first", "high", "default1"), startedAfter(3));
        default1.unLockBlock();
        assertEquals(Arrays.asList("first", "high", "default1", "default2"), startedAfter(4));
        default2.unLockBlock();
        assertEquals(Arrays.asList("first", "high", "default1", "default2", "low"), startedAfter(5));
        low.unLockBlock();
    }
}
