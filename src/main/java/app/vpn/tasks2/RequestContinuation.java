/*
 * Continuation that replays a queued request once the preceding task yields a ConnectionOps,
 * forwarding the stored arguments unchanged.
 */
package app.vpn.tasks2;

import java.util.Map;
import java.util.Objects;

import callbacks.Callback;
import remote.ConnectionOps;
import tasks.Continuation;
import tasks.Task;

public final class RequestContinuation implements Continuation {

    /**
     * key carries the method argument and value the body, as ConnectionManager passes them.
     */
    public final String key;
    public final String value;
    public final Map headers;
    public final Callback callback;
    /**
     * 0 forwards through enqueueRequest; any other value through enqueueRetryRequest.
     */
    public final int kind;

    public RequestContinuation(String key, String value, Map headers, Callback callback, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public Object apply(Task task) {
        switch (this.kind) {
            case 0: {
                ConnectionOps connectionOps = (ConnectionOps) task.getResult();
                // A null result throws NullPointerException here, so the request is never sent and
                // its callback never called.
                Objects.requireNonNull(connectionOps);
                connectionOps.enqueueRequest(key, value, headers, callback);
                break;
            }
            default: {
                ConnectionOps connectionOps2 = (ConnectionOps) task.getResult();
                Objects.requireNonNull(connectionOps2);
                connectionOps2.enqueueRetryRequest(key, value, headers, callback);
                break;
            }
        }

        return null;
    }
}
