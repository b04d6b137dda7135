// Stand-in for gRPC's call options: the executor, interceptor and queue policy calls are made with; each with-call gives a changed copy.
package net;

import java.util.concurrent.Executor;

import stub.ExecutorConfig;
import support.TaskQueue;

public class CallOptions {
    public static final CallOptions DEFAULT = new CallOptions();

    public Executor executor;
    public ExecutorConfig.Kind kind;
    public Interceptor interceptor;
    public TaskQueue.Policy policy;

    public CallOptions() {
    }

    public CallOptions(CallOptions other) {
        this.executor = other.executor;
        this.kind = other.kind;
        this.interceptor = other.interceptor;
        this.policy = other.policy;
    }

    public CallOptions withExecutor(Executor executor, ExecutorConfig.Kind kind) {
        CallOptions copy = new CallOptions(this);
        copy.executor = executor;
        copy.kind = kind;
        return copy;
    }
}
