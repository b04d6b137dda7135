/*
 * Moves each text callback onto the given Executor: onText wraps this wrapper and the text in a
 * ServerTask and submits it, rather than calling delegate directly.
 */
package app.vpn.ipc;

import java.util.concurrent.Executor;

import dispatch.ServerTask;
import listeners.TextListener;

public class StringCallbacks implements TextListener {

    public final TextListener delegate;
    public final Executor executor;

    public StringCallbacks(TextListener delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onText(String text) {
        executor.execute(new ServerTask(this, text));
    }
}
