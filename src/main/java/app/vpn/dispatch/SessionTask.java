/*
 * Carries one session event and its RouterFactory from ExecutorEventDispatcher onto that
 * dispatcher's executor. The three fields are fixed at construction. run reads the dispatcher's
 * listener only when it executes, so whichever listener is set at that moment gets the call.
 */
package app.vpn.dispatch;

import app.vpn.events.SessionEvent;
import app.vpn.ipc.ExecutorEventDispatcher;

import vpn.client.RouterFactory;

/**
 * The session event that ExecutorEventDispatcher posts to its executor: on run it hands the event
 * and the factory to the dispatcher's listener.
 */
public final class SessionTask implements Runnable {
    public final ExecutorEventDispatcher dispatcher;
    public final SessionEvent event;
    public final RouterFactory factory;

    public SessionTask(ExecutorEventDispatcher dispatcher, SessionEvent event, RouterFactory factory) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.factory = factory;
    }

    @Override
    public final void run() {
        dispatcher.listener.onSession(event, factory);
    }
}
