/*
 * Carries one traffic sample, tx and rx, from the dispatcher to its listeners when the executor
 * runs it.
 */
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

    public TrafficUpdateTask(TrafficCallbackDispatcher dispatcher, long tx, long rx)
    {
        super();
        this.dispatcher = dispatcher;
        this.tx = tx;
        this.rx = rx;
    }

    @Override
    public final Object call()
    {
        // Reads the dispatcher's listener list when the task runs, not when the update was posted.
        for (TrafficListener listener : dispatcher.listeners)
        {
            try
            {
                listener.onTrafficUpdate(tx, rx);
            }
            catch (Throwable ex)
            {
            }
        }
        // The task result carries no value.
        return null;
    }
}
