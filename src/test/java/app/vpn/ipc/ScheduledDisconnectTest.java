/*
 * JUnit tests of ScheduledDisconnect as a TransportListener. When the transport reports a stop or
 * an error state, the listener cancels the timeout future it was given and completes the connect
 * TaggedWrapper's task. A stop completes the task with a null result; an error state completes it
 * with that state as the error. A single-thread scheduler supplies a timeout an hour away, so only
 * the listener can cancel it, and the scheduler is shut down after each test. TestTransport
 * delivers events to every added listener before notify returns.
 */
package app.vpn.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcelable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import app.multi.TaggedWrapper;
import app.vpn.common.ConnectionState;
import tasks.Task;

/** The connect listener: the transport's events end the pending connect task and its timeout. */
public class ScheduledDisconnectTest {

    /**
     * Shut down after each test so its thread does not outlive the test.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final TestTransport transport = new TestTransport();

    @After
    public void tearDown() {
        scheduler.shutdownNow();
    }

    @Test
    public void stopCompletesTheConnectTaskAndCancelsTheTimeout() {
        TaggedWrapper connect = new TaggedWrapper(3);
        // A no-op task an hour out, so isCancelled reflects only what the listener did.
        ScheduledFuture<?> timeout = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
        transport.addListener(new ScheduledDisconnect(null, timeout, connect));

        transport.notifyStopped();

        Task task = (Task) connect.payload;
        assertTrue(timeout.isCancelled());
        assertTrue(task.isCompleted());
        assertFalse(task.isFaulted());
        assertNull(task.getResult());
    }

    @Test
    public void stateErrorFailsTheConnectTaskAndLaterEventsLeaveItSo() {
        TaggedWrapper connect = new TaggedWrapper(3);
        ScheduledFuture<?> timeout = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
        transport.addListener(new ScheduledDisconnect(null, timeout, connect));
        TestTransport.Counting next = new TestTransport.Counting();
        // Added after ScheduledDisconnect, so it checks that later listeners still hear events.
        transport.addListener(next);
        ConnectionState error = new ConnectionState("connection lost");

        transport.notifyStateChanged(error);
        // A stop after the error neither changes the outcome nor keeps the next listener from hearing it.
        transport.notifyStopped();

        Task task = (Task) connect.payload;
        assertTrue(timeout.isCancelled());
        // The error is the ConnectionState instance itself, not a wrapped copy.
        assertSame(error, task.getError());
        // The stop after the error still reached the second listener once.
        assertEquals(1, next.stops);

        // Without a pending timeout the task is still completed.
        TaggedWrapper untimed = new TaggedWrapper(3);
        // A null timeout is accepted, and onStopped is called directly with no transport involved.
        new ScheduledDisconnect(null, null, untimed).onStopped();
        assertTrue(((Task) untimed.payload).isCompleted());
    }

    /** A transport with nothing behind it: its listeners are told what a test makes it report. */
    static class TestTransport extends TransportBase {
        @Override
        public String getName() {
            return "test";
        }

        @Override
        public ConfigStore getStatus() {
            return ConfigStore.empty();
        }

        @Override
        public void connect(app.vpn.data.ConnectRequest request, ConnectParams params) {
        }

        @Override
        public void disconnect() {
        }

        /** Counts the stops it is told of. */
        static class Counting implements TransportListener {
            int stops;

            @Override
            public void onStopped() {
                stops++;
            }

            @Override
            public void onStateChanged(ConnectionState state) {
            }

            @Override
            public void onDataReceived(Parcelable data) {
            }

            @Override
            public void onTrafficUpdated(long bytesTx, long bytesRx) {
            }
        }
    }
}
