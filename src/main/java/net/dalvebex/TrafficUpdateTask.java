package net.dalvebex;

import callbacks.TrafficListener;

import java.util.concurrent.Callable;

/**
 * Notifies every traffic listener of the dispatcher; listener failures are ignored.
 */
public final class TrafficUpdateTask implements Callable
{

    public final TrafficCallbackDispatcher dispatcher;
    public final long tx;
    public final long rx;

    public TrafficUpdateTask(TrafficCallbackDispatcher trafficCallbackDispatcher, long tx, long rx)
    {
        super();
        this.dispatcher = trafficCallbackDispatcher;
        this.tx = tx;
        this.rx = rx;
    }

    @Override
    public final Object call()
    {

        TrafficCallbackDispatcher trafficCallbackDispatcher = this.dispatcher;
        long tx = this.tx;
        long rx = this.rx;
        // Each listener has its own try, so one that throws neither stops the rest nor fails the
        // task.
        for (TrafficListener listener : trafficCallbackDispatcher.listeners)
        {
            try
            {
                listener.onTrafficUpdate(tx, rx);
            }
            catch (Throwable ex)
            {
            }
        }
        // The task result is always null.
        return null;
    }
}
