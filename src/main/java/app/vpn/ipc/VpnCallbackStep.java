/*
 * Continuation with two jobs, picked by the constructor used. The controller constructor sets
 * action 0, which reports to a RunnableListener how a stop sequence ended. The ConfigManager
 * constructor sets action 1, which applies the config value produced by the previous task. owner
 * and callback are typed Object and cast back in then(), so each action only works with the
 * objects its own constructor stored.
 */
package app.vpn.ipc;

import com.anchorfree.vpnsdk.vpnservice.VpnController;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;

import callbacks.RunnableListener;
import config.ConfigManager;
import config.ConfigValue;
import config.EventListener;
import errors.VpnException;
import tasks.Continuation;
import tasks.Task;

public final class VpnCallbackStep implements Continuation {
    // selects which step then() runs
    public final int action;
    public final Object owner;
    public final boolean pausing;
    public final Object callback;

    public VpnCallbackStep(VpnController controller, boolean pausing, RunnableListener callback) {
        this.action = 0;
        this.owner = controller;
        this.pausing = pausing;
        this.callback = callback;
    }

    public VpnCallbackStep(ConfigManager manager, EventListener listener, boolean pausing) {
        this.action = 1;
        this.owner = manager;
        this.callback = listener;
        this.pausing = pausing;
    }

    @Override
    public final Object then(Task task) {
        switch (action) {
            case 0: {
                VpnController controller = (VpnController) owner;
                final boolean pausing = this.pausing;
                final RunnableListener listener = (RunnableListener) callback;
                controller.logger.info("Callback stop VPN commands sequence error: " + task.getError()
                        + " cancelled: " + task.isCancelled()
                        + " moveToPause: " + pausing);
                // A fault is checked before cancellation. An error is passed through
                // VpnException.cast, a cancelled task reports vpnStopCanceled, and only a task
                // that is neither faulted nor cancelled completes the listener.
                if (task.isFaulted()) {
                    VpnException vpnException = VpnException.cast(task.getError());
                    listener.error(vpnException);
                } else if (!task.isCancelled()) {
                    listener.complete();
                } else {
                    listener.error(VpnException.vpnStopCanceled());
                }

                // The pausing flag becomes this task's result for the next step.
                return pausing;
            }
            default: {
                ConfigManager manager = (ConfigManager) owner;
                EventListener listener = (EventListener) callback;
                final boolean pausing = this.pausing;
                ConfigValue value = (ConfigValue) task.getResult();
                // A null result falls back to the default value VpnConfigProvider gives for
                // manager.source.
                manager.apply(listener, value == null ? VpnConfigProvider.getDefault(manager.source) : value, pausing);
                return null;
            }
        }
    }
}
