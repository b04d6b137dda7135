/*
 * Continuations tied to a d0_2 core, chosen by kind. Kind 0 builds the core's tracker delegate
 * from a ConfigSource result while holding the core's lock. It tries ConfigSerializer's factory
 * first and, if that throws, calls the named class's Context constructor; a null source clears the
 * delegate. Other kinds take a b0_2 session result and schedule a VpnWorkItem on the core's
 * executor with its event bus, config store, virtual location, server info and client info.
 */
package app.vpn.tasks2;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.p_2;
import com.anchorfree.sdk.d0_2;
import com.anchorfree.sdk.b0_2;
import tasks.Continuation;
import tasks.Task;
import servers.ServerInfo;
import app.vpn.tasks.Tracker;
import logging.Logger2;
import app.vpn.ipc.ConfigStore;
import z2.ConfigSerializer;
import z2.ConfigSource;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TrackerDelegateTask implements Continuation {
    public final int kind;
    public final d0_2 owner;

    public TrackerDelegateTask(d0_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object run(Task task) {
        switch (this.kind) {
            default: {
                d0_2 sdkCore = this.owner;
                Objects.requireNonNull(sdkCore);
                b0_2 sessionState = (b0_2) task.getResult();
                // A null session result schedules nothing and still returns null.
                if (sessionState != null) {
                    p_2 eventBus = sdkCore.eventBus;
                    String virtualLocation = sessionState.sessionConfig.getVirtualLocation();
                    ServerInfo vpnState = sessionState.vpnState;
                    ConfigStore configStore = sessionState.configStore;
                    ClientInfo clientInfo = sessionState.clientInfo;
                    Executor executor = sdkCore.executor;
                    Objects.requireNonNull(eventBus);
                    // The work item is only scheduled here; the returned Task is not awaited, so
                    // this continuation finishes before the work runs.
                    Task.call(new VpnWorkItem(eventBus, configStore, virtualLocation, vpnState, clientInfo), executor);
                }
                return null;
            }
            case 0: {
                d0_2 sdkCore = this.owner;
                // Locking on the core makes the delegate swap exclusive with any other code that
                // synchronizes on the same object.
                synchronized (sdkCore) {
                    try {
                        ConfigSource source = (ConfigSource) task.getResult();
                        if (source != null) {
                            try {
                                sdkCore.trackerDelegate = (Tracker.TrackerDelegate) ConfigSerializer.factory.create(source);
                                Logger2.printer.debug(d0_2.LOGGER.tag, "Created tracker delegate");
                            }
                            catch (Throwable throwable) {
                                // Fall back to building the delegate reflectively from its class name
                                sdkCore.trackerDelegate = (Tracker.TrackerDelegate) Class.forName(source.getClassName())
                                        .getConstructor(Context.class).newInstance(sdkCore.context);
                                Logger2.printer.debug(d0_2.LOGGER.tag, "Created tracker delegate");
                            }
                        } else {
                            Logger2.printer.debug(d0_2.LOGGER.tag, "Set tracker delegate to null");
                            sdkCore.trackerDelegate = null;
                        }
                    }
                    catch (Throwable throwable) {
                        Logger2.printer.error(d0_2.LOGGER.tag, "Failed to create delegate", throwable);
                    }
                    return null;
                }
            }
        }
    }
}
