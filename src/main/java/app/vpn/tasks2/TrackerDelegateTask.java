package app.vpn.tasks2;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.EventBus;
import com.anchorfree.sdk.SdkCore;
import com.anchorfree.sdk.SessionState;
import tasks.Continuation;
import tasks.Task;
import l2.VpnState;
import app.vpn.tasks.Tracker;
import logging.Logger2;
import app.vpn.ipc.ConfigStore;
import z2.ConfigSerializer;
import z2.ConfigSource;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TrackerDelegateTask implements Continuation {
    public final int kind;
    public final SdkCore owner;

    public TrackerDelegateTask(SdkCore owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object run(Task task) {
        switch (this.kind) {
            default: {
                SdkCore sdkCore = this.owner;
                Objects.requireNonNull(sdkCore);
                SessionState sessionState = (SessionState) task.getResult();
                if (sessionState != null) {
                    EventBus eventBus = sdkCore.eventBus;
                    String virtualLocation = sessionState.sessionConfig.getVirtualLocation();
                    VpnState vpnState = sessionState.vpnState;
                    ConfigStore configStore = sessionState.configStore;
                    ClientInfo clientInfo = sessionState.clientInfo;
                    Executor executor = sdkCore.executor;
                    Objects.requireNonNull(eventBus);
                    Task.call(new VpnWorkItem(eventBus, configStore, virtualLocation, vpnState, clientInfo), executor);
                }
                return null;
            }
            case 0: {
                SdkCore sdkCore = this.owner;
                synchronized (sdkCore) {
                    try {
                        ConfigSource source = (ConfigSource) task.getResult();
                        if (source != null) {
                            try {
                                sdkCore.trackerDelegate = (Tracker.TrackerDelegate) ConfigSerializer.factory.create(source);
                                Logger2.printer.debug(SdkCore.LOGGER.tag, "Created tracker delegate");
                            }
                            catch (Throwable throwable) {
                                // Fall back to building the delegate reflectively from its class name
                                sdkCore.trackerDelegate = (Tracker.TrackerDelegate) Class.forName(source.getClassName())
                                        .getConstructor(Context.class).newInstance(sdkCore.context);
                                Logger2.printer.debug(SdkCore.LOGGER.tag, "Created tracker delegate");
                            }
                        } else {
                            Logger2.printer.debug(SdkCore.LOGGER.tag, "Set tracker delegate to null");
                            sdkCore.trackerDelegate = null;
                        }
                    }
                    catch (Throwable throwable) {
                        Logger2.printer.error(SdkCore.LOGGER.tag, "Failed to create delegate", throwable);
                    }
                    return null;
                }
            }
        }
    }
}
