/*
 * Receives Parcelable vpn call payloads and logs each one. It then posts an SdkTask, holding this
 * dispatcher and the payload, to the executor, so handling happens off the caller's thread. The
 * callbacks list and logger are kept as fields for use beyond this method.
 */
package net.dalvebex;

import android.os.Parcelable;

import tasks.Task;

import callbacks.TransportCallback;
import callbacks.VpnCallListener;

import java.util.List;
import java.util.concurrent.Executor;

import app.vpn.tasks2.SdkTask;

import logging.Logger2;

import text.TextBuilder;

/**
 * Dispatches vpn call to all listeners.
 */
public class VpnCallDispatcher extends VpnCallListener<Parcelable>
{

    public final List<TransportCallback> callbacks;
    public final Logger2 logger;
    public final Executor executor;

    public VpnCallDispatcher(List<TransportCallback> callbacks, Logger2 logger, Executor executor)
    {
        // Passes Parcelable.class to the base listener as the payload type.
        super(Parcelable.class);
        this.callbacks = callbacks;
        this.logger = logger;
        this.executor = executor;
    }

    @Override
    public void onVpnCall(Parcelable parcelable)
    {
        // A null payload fails here, before any task is posted.
        logger.debug(TextBuilder.create("onVpnCall ").append(parcelable.toString()).toString());
        Task.call(new SdkTask(this, parcelable), this.executor);
    }
}
