/*
 * Defers one of two callbacks onto an executor thread: either a server event for
 * ExecutorEventDispatcher's listener or a connection state for ExecutorCallbacks' delegate. The
 * constructor that is used sets kind. target and argument are typed Object so one class serves
 * both cases, and run casts them back according to kind.
 */
package app.vpn.server;

import app.vpn.common.ConnectionState;
import app.vpn.ipc.ExecutorCallbacks;
import app.vpn.ipc.ExecutorEventDispatcher;

/**
 * Runnable that one of the executor relays posts, selected by {@link #kind}: kind 0 hands a server
 * event to ExecutorEventDispatcher's listener, kind 1 hands a transport state to ExecutorCallbacks'
 * delegate.
 */
public final class ServerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ServerTask(ExecutorEventDispatcher dispatcher, ServerEvent event) {
        this.kind = 0;
        this.target = dispatcher;
        this.argument = event;
    }

    public ServerTask(ExecutorCallbacks callbacks, ConnectionState state) {
        this.kind = 1;
        this.target = callbacks;
        this.argument = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ExecutorEventDispatcher dispatcher = (ExecutorEventDispatcher) this.target;
                dispatcher.listener.onServerEvent((ServerEvent) this.argument);
                return;
            }
            // Every kind other than 0 takes this branch. Only the two constructors set kind, so
            // the casts here match what the second constructor stored.
            default: {
                ExecutorCallbacks callbacks = (ExecutorCallbacks) this.target;
                callbacks.delegate.onStateChanged((ConnectionState) this.argument);
                return;
            }
        }
    }
}
