/*
 * Moves each listener event off the calling thread: every callback wraps the event, together with
 * this dispatcher, in its own task and hands it to the executor, so ordering and threading follow
 * that executor's rules.
 */
package app.vpn.ipc;

import app.vpn.data.StatusEvent;
import app.vpn.dispatch.SessionTask;
import app.vpn.events.SessionEvent;
import app.vpn.listeners.EventListener;
import app.vpn.server.ServerEvent;
import app.vpn.server.ServerTask;
import app.vpn.tasks.DispatchRunnable;

import vpn.client.RouterFactory;

import java.util.concurrent.Executor;

public class ExecutorEventDispatcher implements EventListener {

    public final Executor executor;
    /**
     * The methods here do not read this field; the queued tasks receive this dispatcher rather
     * than the listener itself.
     */
    public final EventListener listener;

    public ExecutorEventDispatcher(Executor executor, EventListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onStatus(StatusEvent event) {
        executor.execute(new DispatchRunnable(this, event));
    }

    @Override
    public void onSession(SessionEvent event, RouterFactory factory) {
        executor.execute(new SessionTask(this, event, factory));
    }

    @Override
    public void onServerEvent(ServerEvent event) {
        executor.execute(new ServerTask(this, event));
    }
}
