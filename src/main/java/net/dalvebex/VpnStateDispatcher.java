/*
 * For each state change or error, first records an event to the stats sink, then posts a task to
 * the executor. The task carries this dispatcher and the value, so listener handling runs
 * asynchronously.
 */
package net.dalvebex;

import com.anchorfree.sdk.l_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import tasks.Task;

import app.sdk.tasks.DispatchTask;

import callbacks.VpnStateListener;

import errors.VpnException;

import java.util.List;
import java.util.concurrent.Executor;

import app.vpn.tasks2.VpnErrorEvent;
import app.vpn.tasks2.VpnStateEvent;
import app.vpn.tasks2.SdkTask;

import logging.Logger2;

/**
 * Reports vpn state changes and errors and hands them to the listeners on the executor.
 */
public class VpnStateDispatcher implements VpnStateListener
{

    public final List<VpnStateListener> listeners;
    public final l_2 statsSink;
    public final Logger2 logger;
    public final Executor executor;

    public VpnStateDispatcher(List<VpnStateListener> listeners, l_2 statsSink, Logger2 logger, Executor executor)
    {
        this.listeners = listeners;
        this.statsSink = statsSink;
        this.logger = logger;
        this.executor = executor;
    }

    @Override
    public void vpnError(final VpnException exception)
    {
        // Errors are not wrapped in try/catch, so a failure while recording or posting reaches the
        // caller.
        statsSink.a(new VpnErrorEvent(exception));
        Task.call(new SdkTask(this, exception), executor);
    }

    @Override
    public void onStateChanged(final j_2 state)
    {
        try
        {
            logger.debug("Vpn state changed to " + state);
            statsSink.a(new VpnStateEvent(state));
            // State changes are posted as DispatchTask, while errors use SdkTask.
            Task.call(new DispatchTask(this, state), executor);
        }
        catch (Throwable th)
        {
            // Any failure in logging, recording or posting a state change is logged and swallowed,
            // so this method never throws to the caller.
            logger.error(th);
        }
    }
}
