/*
 * Logs each traffic update and posts a TrafficUpdateTask to the given executor, so listeners run
 * on the executor instead of the caller's thread. This method returns without waiting for them.
 */
package net.dalvebex;

import tasks.Task;

import callbacks.TrafficListener;

import java.util.List;
import java.util.concurrent.Executor;

import logging.Logger2;

public class TrafficCallbackDispatcher implements TrafficListener
{

    public final List<TrafficListener> listeners;
    public final Logger2 logger;
    public final Executor executor;

    public TrafficCallbackDispatcher(List<TrafficListener> listeners, Logger2 logger, Executor executor)
    {
        this.listeners = listeners;
        this.logger = logger;
        this.executor = executor;
    }

    @Override
    public void onTrafficUpdate(long tx, long rx)
    {
        logger.debug("onTrafficUpdate tx: " + tx + " rx: " + rx);
        Task.call(new TrafficUpdateTask(this, tx, rx), executor);
    }
}
