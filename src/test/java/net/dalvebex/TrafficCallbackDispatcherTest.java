/*
 * Tests that a traffic dispatcher hands each update to every listener through its executor, not
 * during the update call. Delivery must go on past a listener that throws.
 */
package net.dalvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import callbacks.TrafficListener;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrafficCallbackDispatcherTest {
    @Test
    public void reachesEveryListenerOnTheExecutor() {
        List<String> seen = new ArrayList<>();
        TrafficListener failing = (tx, rx) -> {
            seen.add("failing");
            throw new IllegalStateException("listener failed");
        };
        TrafficListener counting = (tx, rx) -> seen.add("counting " + tx + "/" + rx);
        List<Runnable> queued = new ArrayList<>();
        TrafficCallbackDispatcher dispatcher = new TrafficCallbackDispatcher(Arrays.asList(failing, counting),
                new Logger2("Traffic"), queued::add);

        dispatcher.onTrafficUpdate(100, 2048);
        // No listener runs inside onTrafficUpdate itself.
        assertTrue(seen.isEmpty());
        // Only the first queued task is run, so both listeners must be reached through that one
        // task.
        queued.get(0).run();
        // A listener that throws does not keep the next one from being told.
        assertEquals(Arrays.asList("failing", "counting 100/2048"), seen);
    }
}
